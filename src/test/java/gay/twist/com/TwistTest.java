/*
 * Drives the twist activity as a user would, under Robolectric. launch resolves and starts the
 * launcher activity; row and texts pick views by their top edge as a percent of the layout height;
 * tap, ok and closeBox click tiles, the OK button and the message box. The rows at 69, 79 and 89
 * percent hold the answer slots, the letter tiles and the OK button. Each test starts a fresh
 * activity and checks the question label, the slots, the tiles, the score and the boxes shown.
 */
package gay.twist.com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TwistTest {
    /** Starts the launcher activity as the launcher does, and runs the main looper past the first layout. */
    static ActivityController<? extends Activity> launch() throws Exception {
        // Limiting the intent to this package makes resolveActivity return this app's launcher
        // activity, so the class to build is taken from the manifest.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("gay.twist.com");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // setup takes the activity through create, start, post-create, resume and visible, as a
        // real launch would.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup();
        // Work posted to the main looper runs only when the test advances it; this runs whatever
        // is due within 50 ms.
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static twist start() throws Exception {
        return (twist) launch().get();
    }

    /** The views on the row at percent of the height, left to right. */
    private static List<View> row(twist activity, double percent) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < activity.layout.getChildCount(); i++) {
            View v = activity.layout.getChildAt(i);
            // A view is on the row only if its top equals the layout height times percent over
            // 100, truncated to an int as Common.PerYToCurrent does; with a 1000 px high layout,
            // the tiles row is y 790.
            if (((AbsoluteLayout.LayoutParams) v.getLayoutParams()).y == (int) (activity.layout.getHeight() * percent / 100))
                views.add(v);
        }
        // Children come in the order they were added, so sorting by left edge gives screen order;
        // getLeft is only meaningful once the views have been laid out.
        views.sort((a, b) -> a.getLeft() - b.getLeft());
        return views;
    }

    /**
     * With visible false this finds hidden views, the empty slots; with true, the filled slots or
     * the tiles still offered.
     */
    private static List<TextView> texts(twist activity, double percent, boolean visible) {
        List<TextView> texts = new ArrayList<>();
        for (View v : row(activity, percent))
            if (v instanceof TextView && v.isShown() == visible)
                texts.add((TextView) v);
        return texts;
    }

    private static String word(List<TextView> texts) {
        StringBuilder s = new StringBuilder();
        for (TextView t : texts)
            s.append(t.getText());
        return s.toString();
    }

    /**
     * Tiles are shuffled, so their letters are compared after sorting: ETHICS sorts to CEHIST.
     */
    private static String sorted(String s) {
        char[] c = s.toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** Taps the visible tiles that show these letters, in this order. */
    private static void tap(twist activity, String letters) {
        // Each letter rescans the row and clicks the first visible tile with that text; a tapped
        // tile is hidden, so a repeated letter takes the next tile, and a letter with no visible
        // tile is skipped.
        for (char letter : letters.toCharArray()) {
            for (TextView tile : texts(activity, 79, true)) {
                if (tile.getText().toString().equals(String.valueOf(letter))) {
                    tile.performClick();
                    break;
                }
            }
        }
    }

    /**
     * The OK button is expected to be the first view on the 89 percent row; idle lets work the
     * click posted run before anything is checked.
     */
    private static void ok(twist activity) {
        ((Button) row(activity, 89).get(0)).performClick();
        idle();
    }

    /** The message of the box on screen, which is then closed with its OK button. */
    private static String closeBox() {
        // Robolectric records a dialog as latest when it is shown, so this is the box Msgbox put
        // on screen most recently.
        AlertDialog box = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(box.isShowing());
        String message = shadowOf(box).getMessage().toString();
        // The click dismisses the box; Msgbox's dismiss listener then shows the next waiting box
        // or finishes the activity left to finish.
        box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }

    @Test
    public void startShowsQuestionOneWithSlotsTilesAndOk() throws Exception {
        twist activity = start();
        assertEquals("Philosophical study of values", activity._lblque.getText());
        // Six hidden slots and six visible tiles, one of each per letter of ETHICS.
        assertEquals(6, texts(activity, 69, false).size());
        assertEquals(0, texts(activity, 69, true).size());
        assertEquals(6, texts(activity, 79, true).size());
        assertEquals("CEHIST", sorted(word(texts(activity, 79, true))));
        Button ok = (Button) row(activity, 89).get(0);
        assertEquals("OK", ok.getText().toString());
    }

    @Test
    public void tappingTilesFillsSlotsLeftToRight() throws Exception {
        twist activity = start();
        tap(activity, "HE");
        assertEquals("HE", word(texts(activity, 69, true)));
        assertEquals("CIST", sorted(word(texts(activity, 79, true))));
        // Two of the six slots are filled, so four are still hidden.
        assertEquals(4, texts(activity, 69, false).size());
    }

    @Test
    public void onlyTheLastFilledSlotGivesItsTileBack() throws Exception {
        twist activity = start();
        tap(activity, "HEC");
        // Clicking the middle filled slot changes nothing; only the last one, index 2 here, sends
        // its letter back to the tiles.
        texts(activity, 69, true).get(1).performClick();
        assertEquals("HEC", word(texts(activity, 69, true)));
        texts(activity, 69, true).get(2).performClick();
        assertEquals("HE", word(texts(activity, 69, true)));
        assertEquals("CIST", sorted(word(texts(activity, 79, true))));
        tap(activity, "S");
        assertEquals("HES", word(texts(activity, 69, true)));
    }

    @Test
    public void okJudgesTheWordAndMovesToTheNextQuestion() throws Exception {
        twist activity = start();
        tap(activity, "ETHICS");
        ok(activity);
        assertEquals("Correct", closeBox());
        // _scr is a static String of twist, so the score is read from the class.
        assertEquals("1", twist._scr);
        assertEquals("Thought, Word, Science", activity._lblque.getText());
        assertEquals(5, texts(activity, 69, false).size());
        assertEquals("GLOOS", sorted(word(texts(activity, 79, true))));
        // LOG fills only three of the five slots; it is judged incorrect and the next question
        // still comes.
        tap(activity, "LOG");
        ok(activity);
        assertEquals("Incorrect", closeBox());
        assertEquals("1", twist._scr);
        assertEquals("Structure, Correctness, Rules (Logic)", activity._lblque.getText());
        assertEquals("AFLMOR", sorted(word(texts(activity, 79, true))));
    }

    @Test
    public void okOnTheLastQuestionShowsTheScoreThenFinishes() throws Exception {
        twist activity = start();
        for (int question = 1; question <= 10; question++) {
            // Only questions 1 and 10 get their answers; the other eight press OK with empty
            // slots, so the score must be 2.
            tap(activity, question == 1 ? "ETHICS" : question == 10 ? "JORDAN" : "");
            ok(activity);
        }
        List<String> messages = new ArrayList<>();
        // Boxes come up one at a time; each is closed until the latest one no longer shows.
        while (ShadowAlertDialog.getLatestDialog().isShowing()) {
            // The activity must stay open while any box is pending, even though the last OK asked
            // it to finish.
            assertFalse(activity.isFinishing());
            messages.add(closeBox());
        }
        assertEquals(Arrays.asList("Correct", "Incorrect", "Incorrect", "Incorrect", "Incorrect", "Incorrect",
                "Incorrect", "Incorrect", "Incorrect", "Correct", "Your Score is: 2/10"), messages);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseClosesBoxesResumeTakesTapsAndBackFinishes() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        twist activity = (twist) controller.get();
        // OK with no letters opens a box, so pause has one to close.
        ok(activity);
        controller.pause();
        idle();
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
        // The test expects taps to be ignored while the activity is paused.
        tap(activity, "L");
        assertEquals("", word(texts(activity, 69, true)));
        controller.resume();
        idle();
        tap(activity, "L");
        assertEquals("L", word(texts(activity, 69, true)));
        // Back is sent as a down then an up event, as a real key press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewInstanceFinishesThePausedOneAndStartsAfresh() throws Exception {
        ActivityController<? extends Activity> first = launch();
        ok((twist) first.get());
        first.pause();
        // Starting a second instance while the first is paused must finish the first and begin
        // again at question one.
        twist second = start();
        assertTrue(first.get().isFinishing());
        assertEquals("Philosophical study of values", second._lblque.getText());
        assertEquals("CEHIST", sorted(word(texts(second, 79, true))));
    }
}
