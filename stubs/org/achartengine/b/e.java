// Stand-in for AChartEngine's XYSeries under its obfuscated name (org.achartengine.b.e).
package org.achartengine.b;

import org.achartengine.model.XYSeries;

public class e extends XYSeries {

    public e(String title) {
        super(title);
    }

    /** add */
    public void a(double x, double y) {
        add(x, y);
    }

    /** clear */
    public void d() {
        clear();
    }
}
