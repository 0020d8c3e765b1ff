/*
 * Scales the views in the given layout map using a fixed scale rate of 0.3.
 */
package gay.twist.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ww2bam {
  public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height,float scale) {
// The rate is set before scaleAll so that call applies it.
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
  }


}
