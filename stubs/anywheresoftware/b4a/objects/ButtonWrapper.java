// Stands in for the Basic4Android runtime class objects.ButtonWrapper: a Button, with a label's members.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

public class ButtonWrapper extends LabelWrapper {
    protected TextView newView(Context context) {
        return new Button(context);
    }
}
