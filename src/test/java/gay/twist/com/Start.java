/*
 * Launches the launcher activity through TwistTest.launch under Robolectric's native graphics
 * mode, prints the text of every shown TextView in the window, then draws the window into a bitmap
 * and writes it as target/twist.png.
 */
package gay.twist.com;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start, not a test: does what the launcher does, prints the texts on screen and saves target/twist.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        View screen = TwistTest.launch().get().getWindow().getDecorView();
        print(screen);
        // The bitmap takes the decor view's laid-out size, so the window must already have been
        // measured and laid out, which launch idles for.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/twist.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/twist.png");
    }

    private static void print(View view) {
        // isShown is true only when the view and every ancestor are visible; Button extends
        // TextView, so button labels print too.
        if (view instanceof TextView text && view.isShown())
            System.out.println(text.getText());
        // Depth-first in child index order, so lines follow the order the views were added, not
        // their places on screen.
        if (view instanceof ViewGroup group)
            for (int i = 0; i < group.getChildCount(); i++)
                print(group.getChildAt(i));
    }
}
