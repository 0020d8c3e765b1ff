/*
 * Runs a ten-question word-scramble quiz screen: each answer is split into letter tiles shown in
 * shuffled order, the player taps tiles to fill the answer slots left to right, taps a filled slot
 * to take back the latest letter, and presses OK to be scored. The lifecycle code builds a shared
 * processBA once per process, then polls until the root layout has a size, and only then runs the
 * globals setup and activity_create, in that order. Pause, resume, key, menu and result callbacks
 * are passed on by event name. The quiz state lives in static fields shared by all handlers, and
 * mostCurrent points at the live instance whose views those handlers change.
 */
package gay.twist.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class twist extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the posted runnables compare against it
	 * to ignore stale instances, and the quiz handlers reach every view through it.
	 */
	public static twist mostCurrent;
	/**
	 * False from each onCreate until WaitForLayout sees a non-zero width, so the layout step runs
	 * once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised; it selects the one-time process setup
	 * in onCreate and is passed to activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Held weakly after a pause that is not a finish, so a later onCreate can finish that older
     * instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null until the first key press, then caches whether an activity_keypress handler exists, so
     * the lookup runs once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    ArrayList<B4AMenuItem> menuItems;
    public static int _h = 0;
    public static int _w = 0;
    public static int _bw = 0;
    /**
     * Question texts, indexed by _a alongside _ans; sized 100 and filled with empty strings in
     * _globals.
     */
    public static String[] _q = null;
    public static String _scr = "";
    /**
     * Shuffled letter positions kept as numeric strings: entry i is the index in the answer of the
     * letter shown on tile i, and an empty entry means no position has been chosen yet.
     */
    public static String[] _rnum = null;
    /**
     * For each filled answer slot, the index (as text) of the tile whose letter went there, so
     * erasing can bring that tile back.
     */
    public static String[] _seqnum = null;
    public static String[] _ans = null;
    /**
     * Number of filled answer slots, kept as a numeric string; it is also the index of the next
     * slot to fill.
     */
    public static String _ansnum = "";
    public static String _fans = "";
    public static int _b = 0;
    public static int _a = 0;
    public static int _dup = 0;
    public static int _c = 0;
    public static int _numerr = 0;
    /**
     * Reused as the random pick while shuffling and then as the column counter while placing
     * tiles.
     */
    public static int _x = 0;
    public static int _y = 0;
    public Common __c = null;
    public CanvasWrapper.BitmapWrapper _img = null;
    public CanvasWrapper.BitmapWrapper _imga = null;
    public CanvasWrapper.BitmapWrapper _imgb = null;
    public LabelWrapper _lblque = null;
    public LabelWrapper[] _lblltr = null;
    public LabelWrapper[] _lblans = null;
    public ImageViewWrapper[] _imgltr = null;
    public ImageViewWrapper[] _imgans = null;
    public ButtonWrapper _chck = null;
    public main _main = null;

	/**
	 * Looks up the main class in this package by name and calls its static
	 * initializeProcessGlobals; any reflection failure is rethrown unchecked, which stops the
	 * create step.
	 */
	public static void initializeProcessGlobals() {
		try {
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
            } catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first instance in the process builds processBA and loads handler methods from
        // this class; later instances reuse it and finish the instance saved by onPause if that
        // one is still alive and is not this one.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "gay.twist.com", "gay.twist.com.twist");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (twist).");
                p.finish();
			}
		}
		// Window features have to be requested before setContentView below, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        mostCurrent = this;
        // Drops the old activity link until afterFirstLayout installs one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The content view has no size yet, so creation continues in a runnable that checks every
		// 5 ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means layout has not happened yet, so the runnable reposts itself and
			// tries again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before the create handlers run.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; in that case
        // this one stops here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "gay.twist.com", "gay.twist.com.twist");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "gay.twist.com.twist", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process and screen globals are set up before activity_create, because _activity_create
        // writes into the arrays that _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (twist) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so the next onCreate takes the previousOne branch.
		isFirst = false;
		// Checked again because the create handler has run in between.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (twist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so items added
        // during create appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; reflection failures are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// Returning false when no items were added keeps the menu from showing.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click on each item raises its event name, lowercased, with _click appended,
			// passing the item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is reported through activity_actionbarhomeclick; every other item goes to
    // the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return twist.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and the handler runs from a posted
            // runnable instead of inside the key callback; other keys are handled inline.
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key; false on Back finishes the activity, and
            // false on any other key lets the default handling run.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
            
        }
        
    }
	@Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        // Same consume rule as for key presses, but without the Back special case.
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls return it.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null) //activity was not created yet
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (twist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a pause that is not a finish is remembered, so a recreated instance can finish this
        // one.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
    }
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume event if another instance became current, or this one paused,
			// before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (twist) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // Results go straight to processBA; super is not called.
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Resets the counters, fills the ten question and answer pairs, loads the twist layout, places the
 * question label, builds the first word's tiles and adds the OK button. The label is 62.5% of the
 * width and 27% of the height, placed 8 px in from the right edge with its bottom 8 px above the
 * 69% line where the answer slots begin.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
_ansnum = BA.NumberToString(0);
_scr = BA.NumberToString(0);
_a = 0;
_q[0] = "Philosophical study of values";
_ans[0] = "ETHICS";
_q[1] = "Thought, Word, Science";
_ans[1] = "LOGOS";
_q[2] = "Structure, Correctness, Rules (Logic)";
_ans[2] = "FORMAL";
_q[3] = "Correct Thinking and Reasoning";
_ans[3] = "LOGIC";
_q[4] = "It is a product of simple apprehension";
_ans[4] = "CONCEPT";
_q[5] = "Philippine National Hero";
_ans[5] = "RIZAL";
_q[6] = "Philippine National Animal";
_ans[6] = "CARABAO";
_q[7] = "It is a Mobile Operating System";
_ans[7] = "SYMBIAN";
_q[8] = "It is a Web Browser";
_ans[8] = "MOZILLA";
_q[9] = "He is an NBA Player";
_ans[9] = "JORDAN";
mostCurrent._activity.LoadLayout("twist",mostCurrent.activityBA);
mostCurrent._img.Initialize(Common.File.getDirAssets(),"ltquestionback.gif");
mostCurrent._lblque.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblque.SetBackgroundImage(mostCurrent._img.getObject());
mostCurrent._lblque.setTextSize(12);
mostCurrent._lblque.setTextColor(Common.Colors.White);
mostCurrent._lblque.setText(_q[_a]);
mostCurrent._lblque.setGravity(Common.Gravity.CENTER);
_h = Common.PerYToCurrent(27,mostCurrent.activityBA);
_w = Common.PerXToCurrent(62.5f,mostCurrent.activityBA);
mostCurrent._activity.AddView(mostCurrent._lblque.getObject(),mostCurrent._activity.getWidth()-(_w+8),Common.PerYToCurrent(69,mostCurrent.activityBA)-(_h+8),_w,_h);
// Clears the positions for this word's length so picks from an earlier word cannot block the
// shuffle.
for (_b = 0; _b < _ans[_a].length(); _b++) {
_rnum[_b] = "";
}
// pick a random, not yet used letter position for every slot
for (_b = 0; _b < _ans[_a].length(); _b++) {
// Keeps drawing until the value matches no entry in _rnum; unfilled entries are empty and never
// match, so each accepted position differs from all earlier picks. For LOGIC, _rnum might become
// 3,0,4,1,2, so the tiles read I, L, C, O, G.
_dup = 1;
while (_dup == 1) {
_numerr = 0;
_x = Common.Rnd(0,_ans[_a].length());
for (_c = 0; _c < _ans[_a].length(); _c++) {
if (_rnum[_c].equals(BA.NumberToString(_x))) {
_numerr++;
}
}
if (_numerr > 0) {
_dup = 1;
} else {
_dup = 0;
}
}
_rnum[_b] = BA.NumberToString(_x);
}
// Centers the row of tiles, each 12.5% of the width: on an 800 px screen a tile is 100 px, and a
// five-letter word gives (800 - (500 - 1)) / 2 = 150.5, which the cast turns into 150.
int startx = (int) ((mostCurrent._activity.getWidth()-(Common.PerXToCurrent(12.5f,mostCurrent.activityBA)*_ans[_a].length()-1))/2.0);
_x = 0;
// Loaded once here; addLetterViews uses them as backgrounds for the tiles of every later word as
// well.
mostCurrent._imgb.Initialize(Common.File.getDirAssets(),"ltletterfill.jpg");
mostCurrent._imga.Initialize(Common.File.getDirAssets(),"ltletter.gif");
for (_c = 0; _c < _ans[_a].length(); _c++) {
addLetterViews(startx);
_x++;
}
// Registered under the event name btncheck, which matches _btncheck_click.
mostCurrent._chck.Initialize(mostCurrent.activityBA,"btncheck");
mostCurrent._chck.setTextSize(15);
mostCurrent._chck.setText("OK");
mostCurrent._chck.setGravity(Common.Gravity.CENTER);
// The button is 25% of the width, centered horizontally, at 89% of the height.
_bw = Common.PerXToCurrent(25,mostCurrent.activityBA);
mostCurrent._activity.AddView(mostCurrent._chck.getObject(),(int) ((mostCurrent._activity.getWidth()-_bw)/2.0),Common.PerYToCurrent(89,mostCurrent.activityBA),_bw,Common.PerYToCurrent(8.33f,mostCurrent.activityBA));
return "";
}
// adds the answer slot and the shuffled letter tile at index _c, column _x
private static void addLetterViews(int startx) throws Exception{
// Reads _c as the tile index and _x as the column, both set by the caller's loop; each column
// stacks an empty slot image with its hidden answer label at 69% of the height, and a tile image
// with its letter label at 79%.
mostCurrent._imgans[_c].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgans[_c].SetBackgroundImage(mostCurrent._imgb.getObject());
mostCurrent._imgans[_c].setGravity(Common.Gravity.FILL);
mostCurrent._activity.AddView(mostCurrent._imgans[_c].getObject(),_x*Common.PerXToCurrent(12.5f,mostCurrent.activityBA)+startx,Common.PerYToCurrent(69,mostCurrent.activityBA),Common.PerXToCurrent(12.5f,mostCurrent.activityBA),Common.PerYToCurrent(8.33f,mostCurrent.activityBA));
// Answer labels start hidden and blank, and raise eraseans when clicked.
mostCurrent._lblans[_c].Initialize(mostCurrent.activityBA,"eraseans");
mostCurrent._lblans[_c].SetBackgroundImage(mostCurrent._imga.getObject());
mostCurrent._lblans[_c].setTextSize(25);
mostCurrent._lblans[_c].setTextColor(Common.Colors.White);
mostCurrent._lblans[_c].setText("");
mostCurrent._lblans[_c].setVisible(false);
mostCurrent._lblans[_c].setGravity(Common.Gravity.CENTER);
mostCurrent._activity.AddView(mostCurrent._lblans[_c].getObject(),_x*Common.PerXToCurrent(12.5f,mostCurrent.activityBA)+startx,Common.PerYToCurrent(69,mostCurrent.activityBA),Common.PerXToCurrent(12.5f,mostCurrent.activityBA),Common.PerYToCurrent(8.33f,mostCurrent.activityBA));
mostCurrent._imgltr[_c].Initialize(mostCurrent.activityBA,"");
mostCurrent._imgltr[_c].SetBackgroundImage(mostCurrent._imgb.getObject());
mostCurrent._imgltr[_c].setGravity(Common.Gravity.FILL);
mostCurrent._activity.AddView(mostCurrent._imgltr[_c].getObject(),_x*Common.PerXToCurrent(12.5f,mostCurrent.activityBA)+startx,Common.PerYToCurrent(79,mostCurrent.activityBA),Common.PerXToCurrent(12.5f,mostCurrent.activityBA),Common.PerYToCurrent(8.33f,mostCurrent.activityBA));
mostCurrent._lblltr[_c].Initialize(mostCurrent.activityBA,"btnletter");
mostCurrent._lblltr[_c].SetBackgroundImage(mostCurrent._imga.getObject());
mostCurrent._lblltr[_c].setTextSize(25);
mostCurrent._lblltr[_c].setTextColor(Common.Colors.White);
// The tile's letter is the single character at the shuffled position stored in _rnum[_c].
mostCurrent._lblltr[_c].setText(_ans[_a].substring((int) (Double.parseDouble(_rnum[_c])),(int) (Double.parseDouble(_rnum[_c])+1.0)));
mostCurrent._lblltr[_c].setGravity(Common.Gravity.CENTER);
// The tag holds the tile index, which _btnletter_click copies into _seqnum when the tile is
// placed.
mostCurrent._lblltr[_c].setTag(_c);
mostCurrent._activity.AddView(mostCurrent._lblltr[_c].getObject(),_x*Common.PerXToCurrent(12.5f,mostCurrent.activityBA)+startx,Common.PerYToCurrent(79,mostCurrent.activityBA),Common.PerXToCurrent(12.5f,mostCurrent.activityBA),Common.PerYToCurrent(8.33f,mostCurrent.activityBA));
}
/**
 * Nothing to save on pause; all quiz state is in static fields.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/**
 * Builds the guess from the visible answer labels in slot order, compares it with the answer,
 * updates the score, then replaces the tiles with those of the next question.
 */
public static String _btncheck_click() throws Exception{
_fans = "";
// Only placed letters are visible, so a partly filled row gives a shorter guess that cannot equal
// the answer.
for (_c = 0; _c < _ans[_a].length(); _c++) {
if (mostCurrent._lblans[_c].getVisible()) {
_fans = _fans+mostCurrent._lblans[_c].getText();
}
}
if (_fans.equals(_ans[_a])) {
Common.Msgbox("Correct","",mostCurrent.activityBA);
// The score is kept as a numeric string and parsed back to add one.
_scr = BA.NumberToString(Double.parseDouble(_scr)+1.0);
} else {
Common.Msgbox("Incorrect","",mostCurrent.activityBA);
}
// The final tally is shown after the tenth question, index 9.
if (_a == 9) {
Common.Msgbox("Your Score is: "+_scr+"/10","",mostCurrent.activityBA);
mostCurrent._activity.Finish();
}
// Removal uses the current word's length, so it has to run before _a is advanced.
for (_c = 0; _c < _ans[_a].length(); _c++) {
mostCurrent._lblans[_c].RemoveView();
mostCurrent._lblltr[_c].RemoveView();
mostCurrent._imgltr[_c].RemoveView();
mostCurrent._imgans[_c].RemoveView();
}
_a++;
mostCurrent._lblque.setText(_q[_a]);
// The new word starts with no filled slots.
_ansnum = BA.NumberToString(0);
for (_b = 0; _b < _ans[_a].length(); _b++) {
_rnum[_b] = "";
}
// pick a random, not yet used letter position for every slot
for (_b = 0; _b < _ans[_a].length(); _b++) {
// Same shuffle as in _activity_create, now for the new word's length.
_dup = 1;
while (_dup == 1) {
_numerr = 0;
_x = Common.Rnd(0,_ans[_a].length());
for (_c = 0; _c < _ans[_a].length(); _c++) {
if (_rnum[_c].equals(BA.NumberToString(_x))) {
_numerr++;
}
}
if (_numerr > 0) {
_dup = 1;
} else {
_dup = 0;
}
}
_rnum[_b] = BA.NumberToString(_x);
}
// Same centering as in _activity_create, for the new word's length.
int startx = (int) ((mostCurrent._activity.getWidth()-(Common.PerXToCurrent(12.5f,mostCurrent.activityBA)*_ans[_a].length()-1))/2.0);
_x = 0;
// Reuses the bitmaps loaded in _activity_create.
for (_c = 0; _c < _ans[_a].length(); _c++) {
addLetterViews(startx);
_x++;
}
return "";
}
/**
 * Moves the letter of a tapped tile into the next free slot: the tile is hidden, slot _ansnum
 * shows the letter and takes _ansnum as its tag, and _seqnum remembers the tile index so the
 * letter can be taken back. With two letters placed, _ansnum is 2, so the letter goes into slot 2
 * and _ansnum becomes 3.
 */
public static String _btnletter_click() throws Exception{
LabelWrapper _l = new LabelWrapper();
// The clicked view is a tile label, so the sender is wrapped as a TextView to read its text and
// tag.
_l.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
_l.setVisible(false);
mostCurrent._lblans[(int) (Double.parseDouble(_ansnum))].setText(_l.getText());
mostCurrent._lblans[(int) (Double.parseDouble(_ansnum))].setVisible(true);
mostCurrent._lblans[(int) (Double.parseDouble(_ansnum))].setTag(_ansnum);
_seqnum[(int) (Double.parseDouble(_ansnum))] = BA.ObjectToString(_l.getTag());
_ansnum = BA.NumberToString(Double.parseDouble(_ansnum)+1.0);
return "";
}
public static String _eraseans_click() throws Exception{
LabelWrapper _l = new LabelWrapper();
_l.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
// only the most recently placed letter can be taken back
if (BA.ObjectToNumber(_l.getTag())>=Double.parseDouble(_ansnum)-1.0) {
// With three letters placed, _ansnum is 3, so only the slot tagged 2 passes the check; it is
// hidden, the tile at index _seqnum[2] is shown again, and _ansnum drops to 2.
_l.setVisible(false);
mostCurrent._lblltr[(int) (Double.parseDouble(_seqnum[(int) (Double.parseDouble(_ansnum)-1.0)]))].setVisible(true);
_ansnum = BA.NumberToString(Double.parseDouble(_ansnum)-1.0);
}
return "";
}
/**
 * Allocates every view wrapper and state array before activity_create fills them; each array has
 * 100 entries, which caps the number of questions and the letters per word.
 */
public static String _globals() throws Exception{
mostCurrent._img = new CanvasWrapper.BitmapWrapper();
mostCurrent._imga = new CanvasWrapper.BitmapWrapper();
mostCurrent._imgb = new CanvasWrapper.BitmapWrapper();
mostCurrent._lblque = new LabelWrapper();
mostCurrent._lblltr = new LabelWrapper[100];
{
int length = mostCurrent._lblltr.length;
for (int i = 0;i < length;i++) {
mostCurrent._lblltr[i] = new LabelWrapper();
}
}
mostCurrent._lblans = new LabelWrapper[100];
{
int length = mostCurrent._lblans.length;
for (int i = 0;i < length;i++) {
mostCurrent._lblans[i] = new LabelWrapper();
}
}
mostCurrent._imgltr = new ImageViewWrapper[100];
{
int length = mostCurrent._imgltr.length;
for (int i = 0;i < length;i++) {
mostCurrent._imgltr[i] = new ImageViewWrapper();
}
}
mostCurrent._imgans = new ImageViewWrapper[100];
{
int length = mostCurrent._imgans.length;
for (int i = 0;i < length;i++) {
mostCurrent._imgans[i] = new ImageViewWrapper();
}
}
_h = 0;
_w = 0;
_bw = 0;
_q = new String[100];
// Filling with empty strings lets the shuffle call equals on any entry without checking for null.
Arrays.fill(_q,"");
_scr = "";
_rnum = new String[100];
Arrays.fill(_rnum,"");
_seqnum = new String[100];
Arrays.fill(_seqnum,"");
_ans = new String[100];
Arrays.fill(_ans,"");
_ansnum = "";
_fans = "";
_b = 0;
_a = 0;
_dup = 0;
_c = 0;
_numerr = 0;
_x = 0;
_y = 0;
mostCurrent._chck = new ButtonWrapper();
return "";
}
/**
 * There are no process-wide variables to set.
 */
public static String _process_globals() throws Exception{
return "";
}
}
