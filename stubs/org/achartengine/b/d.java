// Stand-in for AChartEngine's XYMultipleSeriesDataset under its obfuscated name (org.achartengine.b.d).
package org.achartengine.b;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;

public class d extends XYMultipleSeriesDataset {

    /** clear */
    public void a() {
        clear();
    }

    /** addSeries */
    public void a(XYSeries s) {
        addSeries(s);
    }

    /** removeSeries */
    public void b(XYSeries s) {
        removeSeries(s);
    }
}
