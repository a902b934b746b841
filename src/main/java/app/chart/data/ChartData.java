package app.chart.data;

import java.util.ArrayList;
import java.util.List;

public class ChartData {
    public List<LineSeries> series;
    public float selectedValue = -1;
    /**
     * The top of the value axis and the last day. Default to 0; nothing here derives them from
     * series.
     */
    public float maxY, maxX;
    public ArrayList<String> dayLabels, valueLabels;
}
