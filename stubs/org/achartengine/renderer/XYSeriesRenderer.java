// Stand-in for AChartEngine's series renderer (org.achartengine.renderer.XYSeriesRenderer).
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

import java.io.Serializable;

/**
 * How one series is drawn. The one-letter methods are the obfuscated names some callers use.
 */
public class XYSeriesRenderer implements Serializable {

    /**
     * Color starts at 0 (transparent) here; in AChartEngine it starts blue.
     */
    private int color;
    private boolean fillBelowLine;
    private int fillBelowLineColor;
    private boolean fillPoints;
    private PointStyle pointStyle = PointStyle.POINT;
    private float lineWidth = 1;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setFillBelowLine(boolean fill) {
        fillBelowLine = fill;
    }

    public void setFillBelowLineColor(int color) {
        fillBelowLineColor = color;
    }

    public void setFillPoints(boolean fill) {
        fillPoints = fill;
    }

    public void setPointStyle(PointStyle style) {
        pointStyle = style;
    }

    public PointStyle getPointStyle() {
        return pointStyle;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /** setColor */
    public void a(int color) {
        setColor(color);
    }

    /** setFillPoints */
    public void b(boolean fill) {
        setFillPoints(fill);
    }

    /** setLineWidth */
    public void a(float width) {
        setLineWidth(width);
    }
}
