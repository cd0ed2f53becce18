// Stand-in for AChartEngine's point styles (org.achartengine.chart.PointStyle).
package org.achartengine.chart;

/**
 * Fewer styles than AChartEngine's.
 */
public enum PointStyle {
    POINT, CIRCLE, DIAMOND
}
