// Stand-in for AChartEngine's GraphicalView under its obfuscated name (org.achartengine.b_2).
package org.achartengine;

import android.content.Context;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class b_2 extends GraphicalView {

    public b_2(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context, dataset, renderer);
    }

    /** repaint */
    public void d() {
        repaint();
    }
}
