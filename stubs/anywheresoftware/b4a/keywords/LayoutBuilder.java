// Stands in for the Basic4Android runtime class keywords.LayoutBuilder. The runtime's designer files are
// its own binary format and none is read: loading a layout runs the layout's designer script, if the app
// has one, over the views that the layout holds.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;

    /** One view of a layout. */
    public static class ViewWrapperAndAnchor {
        public final View view;

        public ViewWrapperAndAnchor(View view) {
            this.view = view;
        }
    }

    public static void loadLayout(String name, BA ba) throws Exception {
        // no designer file is read, so the layout holds no views; its views are added in code
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        Class<?> script;
        try {
            script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + name);
        } catch (ClassNotFoundException e) {
            return;
        }
        script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, ba.vg.getWidth(), ba.vg.getHeight(), Common.Density);
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales each view's place, size and text size by how much the screen exceeds 320 x 430 dip. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 430) - 1);
        for (ViewWrapperAndAnchor vwa : views.values()) {
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) vwa.view.getLayoutParams();
            lp.x *= scale;
            lp.y *= scale;
            lp.width *= scale;
            lp.height *= scale;
            vwa.view.setLayoutParams(lp);
            if (vwa.view instanceof TextView tv)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
        }
    }
}
