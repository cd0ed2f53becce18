// Stand-in for AChartEngine's ChartFactory under its obfuscated name (org.achartengine.a_2).
package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class a_2 extends ChartFactory {

    /** getLineChartView */
    public static b_2 a(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        return new b_2(context, dataset, renderer);
    }
}
