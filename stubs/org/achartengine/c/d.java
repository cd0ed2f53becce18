// Stand-in for AChartEngine's XYMultipleSeriesRenderer under its obfuscated name (org.achartengine.c.d).
package org.achartengine.c;

import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class d extends XYMultipleSeriesRenderer {

    /** addSeriesRenderer */
    public void a(XYSeriesRenderer renderer) {
        addSeriesRenderer(renderer);
    }

    /** setXAxisMin */
    public void a(double min) {
        setXAxisMin(min);
    }

    /** setXAxisMax */
    public void b(double max) {
        setXAxisMax(max);
    }

    /** setYAxisMin */
    public void c(double min) {
        setYAxisMin(min);
    }

    /** setYAxisMax */
    public void d(double max) {
        setYAxisMax(max);
    }

    /** setChartTitle */
    public void a(String title) {
        setChartTitle(title);
    }

    /** setShowGrid */
    public void c(boolean showGrid) {
        setShowGrid(showGrid);
    }

    /** setXLabels */
    public void m(int labels) {
        setXLabels(labels);
    }

    /** setPanEnabled */
    public void a(boolean enabledX, boolean enabledY) {
        setPanEnabled(enabledX, enabledY);
    }
}
