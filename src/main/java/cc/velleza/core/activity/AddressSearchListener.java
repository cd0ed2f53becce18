/*
 * Handles reverse-geocode results by writing the resolved address, or a fallback text, into the
 * map screen's address label. Forward-geocode results are ignored.
 */
package cc.velleza.core.activity;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

import cc.velleza.core.util.ResourceUtil;

class AddressSearchListener implements GeocodeSearch.OnGeocodeSearchListener{

	final GaodeMapActivity host;
	
	AddressSearchListener(GaodeMapActivity host){
		this.host=host;
	}
	
	@Override
	public void onGeocodeSearched(GeocodeResult arg0, int arg1) {
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		String addressInfo;
		// A result code of 0 counts as success. Any other code gives the fallback text, and so
		// does a null result, address or formatted address.
		if (rCode == 0) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				addressInfo = result.getRegeocodeAddress().getFormatAddress()+ "附近";
			} else {
				addressInfo = "未能加载到地址";
			}
		} else {
			addressInfo = "未能加载到地址";
		}
		// The label reads as the localized "current_location" string followed by the address text.
		// Its width is then fixed at 200 pixels.
		host.addressText.setText(host.getString(ResourceUtil.getStringId(host.self, "current_location")) +addressInfo);
		host.addressText.setWidth(200);
	}

}
