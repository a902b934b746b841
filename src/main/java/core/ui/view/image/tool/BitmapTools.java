package core.ui.view.image.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Bitmap helpers of the share screen.
 */
public class BitmapTools {

    /**
     * Draws the laid-out view into a bitmap of its own size; where the view draws nothing the
     * bitmap stays transparent.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
