// Stand-in for AChartEngine's XYSeriesRenderer under its obfuscated name (org.achartengine.c.e).
package org.achartengine.c;

import org.achartengine.chart.PointStyle;
import org.achartengine.renderer.XYSeriesRenderer;

public class e extends XYSeriesRenderer {

    /** setFillBelowLine */
    public void a(boolean fill) {
        setFillBelowLine(fill);
    }

    /** setFillBelowLineColor */
    public void b(int color) {
        setFillBelowLineColor(color);
    }

    /** setPointStyle */
    public void a(PointStyle style) {
        setPointStyle(style);
    }
}
