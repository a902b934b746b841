package app.chart.data;

import java.util.ArrayList;
import java.util.List;

public class ChartData {
    public List<LineSeries> series;
    public float selectedValue = -1;
    /**
     * Default to 0; nothing here derives them from series.
     */
    public float minValue, maxValue;
    public ArrayList<String> yLabels, xLabels;
}
