// Stands in for the Basic4Android runtime class objects.ImageViewWrapper: an ImageView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    protected ImageView newView(Context context) {
        return new ImageView(context);
    }

    /** The gravity of the background image set before. */
    public void setGravity(int gravity) {
        ((BitmapDrawable) view.getBackground()).setGravity(gravity);
    }
}
