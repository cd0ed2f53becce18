/*
 * Background job that downloads the car brand image for the car type screen and hands it to that
 * screen. The URL is the configured CAR_BRAND_IMAGE_URL prefix followed by the brand image name
 * from the device config, which is reached through the task's outer screen. The stream is decoded
 * into a bitmap, wrapped in a drawable and passed to setCarBrandImage.
 */
package cc.velleza.core.activity.shoukuxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import cc.velleza.core.config.VellezaCoreConfig;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class BrandImageLoader implements Runnable {
	final DeviceDetailCarTypeSetting.LoadCarDataTask task;
	
	BrandImageLoader(DeviceDetailCarTypeSetting.LoadCarDataTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		try {

			URL url = new URL(
					VellezaCoreConfig.getFieldValue(VellezaCoreConfig.getVellezaConfigClassName(), "CAR_BRAND_IMAGE_URL")
					+ task.outer.device.getSHX913Device_Config().getBrandImg());
			URLConnection connection = url.openConnection();
			connection.connect();
			InputStream in = connection.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			BitmapDrawable drawable = new BitmapDrawable(bitmap);
			task.outer.setCarBrandImage(drawable);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
