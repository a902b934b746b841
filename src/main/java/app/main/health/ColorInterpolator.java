/*
 * Interpolates between two ARGB colors channel by channel. The constructor keeps a color list and
 * the progress width between neighbouring colors. The static method does not read those fields.
 */
package app.main.health;

import android.graphics.Color;

import androidx.annotation.NonNull;

public class ColorInterpolator {

    public int[] colors;
    public int colorCount;
    public float step;

    public ColorInterpolator(@NonNull int[] colors) {
        this.colors = colors;
        this.colorCount = colors.length;
        // For 5 colors the step is 1 / 4 = 0.25, so progress 0.5 falls on the third color's
        // boundary.
        this.step = 1f / (colorCount - 1);
    }

    // scale progress from 2 colors interpolation
    public static int interpolateColor(int start, int end, float progress) {

        int s_a = Color.alpha(start);
        int s_r = Color.red(start);
        int s_g = Color.green(start);
        int s_b = Color.blue(start);

        int e_a = Color.alpha(end);
        int e_r = Color.red(end);
        int e_g = Color.green(end);
        int e_b = Color.blue(end);

        // Each channel is start + (end - start) * progress, and adding 0.5 before the int cast
        // rounds to nearest. For example, red 0 to 255 at progress 0.5 gives 127.5 + 0.5, which is
        // 128. Progress is not clamped to 0..1.
        int d_a = (int) ((e_a - s_a) * progress + 0.5 + s_a);
        int d_r = (int) ((e_r - s_r) * progress + 0.5 + s_r);
        int d_g = (int) ((e_g - s_g) * progress + 0.5 + s_g);
        int d_b = (int) ((e_b - s_b) * progress + 0.5 + s_b);

        return Color.argb(d_a, d_r, d_g, d_b);
    }
}
