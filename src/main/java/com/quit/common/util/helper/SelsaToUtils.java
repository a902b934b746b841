package com.quit.common.util.helper;

import android.graphics.PointF;

import com.blankj.utilcode.util.TimeUtils;
import com.jallenia.base.db.entity.SelsaToDailyData;

import app.chart.data.LineSeries;
import app.nordevio.util.SmokeDataHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Chart pieces of the share posters, built like SmokeDataHelper.buildChartData builds the home
 * chart: x is the day of the plan, y a count of cigarettes.
 */
public class SelsaToUtils {

    /**
     * The stored counts: each day at its offset from the first stored day plus one, and a start
     * point at x 0 with the first day's count. maxY carries the largest count.
     */
    public static LineSeries createControlledLine(List<SelsaToDailyData> list) {
        SimpleDateFormat format = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
        LineSeries line = new LineSeries();
        line.color = 0xFFF5891B;
        List<PointF> points = new ArrayList<>();
        for (SelsaToDailyData one : list) {
            String span = TimeUtils.getFitTimeSpan(one.getDate(), list.get(0).getDate(), format, 1);
            int x = Integer.parseInt(span.substring(0, span.length() - 1)) + 1;
            points.add(new PointF(x, one.getCigatetteNum()));
            line.maxY = Math.max(line.maxY, one.getCigatetteNum());
        }
        if (!points.isEmpty()) {
            points.add(0, new PointF(0, points.get(0).y));
        }
        line.controlPoints = points;
        return line;
    }

    /**
     * The plan's curve from the initial to the target count, sampled every half day over the plan
     * days. maxY carries its largest value.
     */
    public static LineSeries createPlanLine() {
        int noSmokeDays = SmokeDataHelper.getNoSmokeDays();
        LineSeries line = new LineSeries();
        line.color = 0xFF16C4C4;
        List<PointF> points = new ArrayList<>();
        for (double x = 0; x <= noSmokeDays; x += 0.5) {
            PointF point = new PointF((float) x, (float) SmokeDataHelper.curveValue((float) x,
                    SmokeDataHelper.getOriginalNum(), SmokeDataHelper.getTargetNum(), noSmokeDays));
            line.maxY = Math.max(line.maxY, point.y);
            points.add(point);
        }
        line.controlPoints = points;
        return line;
    }

    /**
     * The top of the value axis: the largest value rounded, then up to a multiple of 4 (13 gives
     * 16).
     */
    public static float getAxisMax(float maxValue) {
        int value = Math.round(maxValue);
        return value % 4 == 0 ? value : (value / 4 + 1) * 4;
    }

    /**
     * The five value-axis labels from the top down: with a top of 16, "16", "12", "8", "4", "0".
     * In Chinese the top one reads "支/16".
     */
    public static ArrayList<String> getAxisLabels(boolean isChineseLanguage, float maxValue) {
        int step = (int) getAxisMax(maxValue) / 4;
        ArrayList<String> labels = new ArrayList<>();
        labels.add(isChineseLanguage ? "支/" + step * 4 : String.valueOf(step * 4));
        for (int i = 3; i >= 0; i--) {
            labels.add(String.valueOf(i * step));
        }
        return labels;
    }

    /**
     * The day a day-axis label names: its leading digits, so "30/天" gives 30.
     */
    public static int getDayIndex(String label) {
        int day = 0;
        for (int i = 0; i < label.length() && Character.isDigit(label.charAt(i)); i++) {
            day = day * 10 + label.charAt(i) - '0';
        }
        return day;
    }
}
