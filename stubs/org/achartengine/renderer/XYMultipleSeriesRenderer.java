// Stand-in for AChartEngine's chart renderer (org.achartengine.renderer.XYMultipleSeriesRenderer).
package org.achartengine.renderer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The chart's settings and its series renderers (paired with the dataset's series by position).
 * The one-letter methods are the obfuscated names some callers use.
 */
public class XYMultipleSeriesRenderer implements Serializable {

    private final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
    private String chartTitle = "";
    private float chartTitleTextSize = 15;
    private float labelsTextSize = 10;
    private float legendTextSize = 12;
    private float axisTitleTextSize = 12;
    private float pointSize = 3;
    private double xAxisMin = Double.MAX_VALUE;
    private double xAxisMax = -Double.MAX_VALUE;
    private double yAxisMin = Double.MAX_VALUE;
    private double yAxisMax = -Double.MAX_VALUE;
    private boolean showGrid;
    private int xLabels = 5;
    private int marginsColor;
    private boolean panXEnabled = true;
    private boolean panYEnabled = true;

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public XYSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public void setChartTitle(String title) {
        chartTitle = title;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public void setChartTitleTextSize(float size) {
        chartTitleTextSize = size;
    }

    public void setLabelsTextSize(float size) {
        labelsTextSize = size;
    }

    public void setLegendTextSize(float size) {
        legendTextSize = size;
    }

    public void setAxisTitleTextSize(float size) {
        axisTitleTextSize = size;
    }

    public void setPointSize(float size) {
        pointSize = size;
    }

    public void setXAxisMin(double min) {
        xAxisMin = min;
    }

    public void setXAxisMax(double max) {
        xAxisMax = max;
    }

    public void setYAxisMin(double min) {
        yAxisMin = min;
    }

    public void setYAxisMax(double max) {
        yAxisMax = max;
    }

    public double getYAxisMin() {
        return yAxisMin;
    }

    public double getYAxisMax() {
        return yAxisMax;
    }

    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
    }

    public void setXLabels(int labels) {
        xLabels = labels;
    }

    public void setMarginsColor(int color) {
        marginsColor = color;
    }

    public int getMarginsColor() {
        return marginsColor;
    }

    public void setPanEnabled(boolean enabledX, boolean enabledY) {
        panXEnabled = enabledX;
        panYEnabled = enabledY;
    }

    /** setChartTitleTextSize */
    public void a(float size) {
        setChartTitleTextSize(size);
    }

    /** setLabelsTextSize */
    public void b(float size) {
        setLabelsTextSize(size);
    }

    /** setLegendTextSize */
    public void c(float size) {
        setLegendTextSize(size);
    }

    /** setAxisTitleTextSize */
    public void e(float size) {
        setAxisTitleTextSize(size);
    }

    /** setPointSize */
    public void f(float size) {
        setPointSize(size);
    }

    /** setMarginsColor */
    public void o(int color) {
        setMarginsColor(color);
    }
}
