package lib.support.core.util;

/**
 * Small string and number helpers used by the chart and the time widget.
 */
public class StringUtils {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Value at fraction t of the way from a to b, started at a0 (a0 is a itself for a plain lerp).
     */
    public static float interpolate(float b, float a, float t, float a0) {
        return a0 + (b - a) * t;
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
