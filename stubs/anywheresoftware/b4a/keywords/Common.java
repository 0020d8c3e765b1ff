// Stands in for the Basic4Android runtime class keywords.Common: the keywords that the program calls.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;

import anywheresoftware.b4a.BA;

import java.util.Random;

public class Common {
    public static float Density = 1;
    private static final Random random = new Random();

    public static class File {
        public static String getDirAssets() {
            return "AssetsDir";
        }
    }

    public static class Colors {
        public static final int White = Color.WHITE;
    }

    public static class Gravity {
        public static final int CENTER = android.view.Gravity.CENTER;
        public static final int FILL = android.view.Gravity.FILL;
    }

    /** Percent of the activity's width. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    /** Percent of the activity's height. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    /** A random number from min up to, and not including, max. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static Object Sender(BA ba) {
        return ba.processBA.sender;
    }

    public static void Msgbox(String message, String title, BA ba) {
        anywheresoftware.b4a.Msgbox.show(message, title, ba);
    }
}
