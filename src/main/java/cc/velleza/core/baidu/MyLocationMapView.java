/*
 * A map view usable from layout XML; both constructors only pass through to the SDK MapView.
 */
package cc.velleza.core.baidu;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.mapapi.map.MapView;

/**
 * 布局中使用的地图控件（显示我的位置的地图）。
 */
public class MyLocationMapView extends MapView {

	public MyLocationMapView(Context context) {
		super(context);
	}

	public MyLocationMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
