/*
 * Checks that each of the designer scripts LS_hanggeek and LS_ww2bam scales a lone label by the
 * screen size: a label at 10, 20, sized 100 by 50 with 10 px text, must end at 13, 26, sized 130
 * by 65 with 13 px text.
 */
package gay.twist.com.designerscripts;

import static org.junit.Assert.assertEquals;

import android.util.TypedValue;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;

@RunWith(RobolectricTestRunner.class)
public class DesignerScriptsTest {
    /** (480 + 1020) / (320 + 430) is 2, so a rate of 0.3 scales by 1.3. */
    @Test
    @Config(qualifiers = "w480dp-h1020dp")
    public void scriptsScaleTheirViewsByTheScreenSize() {
        for (String script : new String[] {"hanggeek", "ww2bam"}) {
            TextView label = new TextView(RuntimeEnvironment.getApplication());
            label.setLayoutParams(new AbsoluteLayout.LayoutParams(100, 50, 10, 20));
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10);
            LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
            views.put("label", new LayoutBuilder.ViewWrapperAndAnchor(label));
            // The scale rate is static and outlives each script, so it is reset to 0 before each
            // run; the expected 1.3 can then come only from the rate the script itself sets.
            LayoutBuilder.setScaleRate(0);
            if (script.equals("hanggeek"))
                LS_hanggeek.LS_general(views, 480, 1020, 1);
            else
                LS_ww2bam.LS_general(views, 480, 1020, 1);
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) label.getLayoutParams();
            // The script name is the assert message, so a failure tells which script; x, y, width
            // and height are ints, so the scaled values are truncated.
            assertEquals(script, "13 26 130 65 13.0", lp.x + " " + lp.y + " " + lp.width + " " + lp.height + " " + label.getTextSize());
        }
    }
}
