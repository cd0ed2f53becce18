// Stand-in for AChartEngine's PointStyle under its obfuscated name (org.achartengine.a.d).
package org.achartengine.a;

import org.achartengine.chart.PointStyle;

public class d {
    public static final PointStyle POINT = PointStyle.POINT;
}
