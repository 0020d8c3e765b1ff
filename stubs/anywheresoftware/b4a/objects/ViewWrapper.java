// Stands in for the Basic4Android runtime class objects.ViewWrapper: holds one view, and raises
// <eventname>_click with the view as sender when it is clicked.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

public abstract class ViewWrapper<T extends View> {
    public static int lastId;
    protected T view;

    protected abstract T newView(Context context);

    public void Initialize(BA ba, String eventName) {
        view = newView(ba.activity);
        view.setId(++lastId);
        if (!eventName.isEmpty()) {
            String event = eventName.toLowerCase(BA.cul) + "_click";
            view.setOnClickListener(v -> ba.raiseEvent(v, event));
        }
    }

    public T getObject() {
        return view;
    }

    public void setObject(T view) {
        this.view = view;
    }

    public void SetBackgroundImage(Bitmap bitmap) {
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void setTag(Object tag) {
        view.setTag(tag);
    }

    public Object getTag() {
        return view.getTag();
    }

    public void RemoveView() {
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
