// Stands in for the Basic4Android runtime class Msgbox. The runtime's message box is modal; a stand-in
// can't block, so boxes show one at a time in the order called, and an activity finished while a box is
// open finishes when the last box is closed.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayDeque;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayDeque<AlertDialog> boxes = new ArrayDeque<AlertDialog>();
    private static Activity toFinish;

    public static void show(CharSequence message, CharSequence title, BA ba) {
        AlertDialog box = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).create();
        box.setOnDismissListener(d -> {
            boxes.remove(box);
            if (!boxes.isEmpty())
                boxes.peek().show();
            else if (toFinish != null) {
                toFinish.finish();
                toFinish = null;
            }
        });
        boxes.add(box);
        if (boxes.size() == 1)
            box.show();
    }

    public static void finishAfterBoxes(Activity activity) {
        if (boxes.isEmpty())
            activity.finish();
        else
            toFinish = activity;
    }

    /** Closes the box on screen and, with all, the ones waiting too. */
    public static void dismiss(boolean all) {
        AlertDialog shown = boxes.peek();
        if (all)
            boxes.clear();
        if (shown != null)
            shown.dismiss();
    }
}
