package cc.vset.zixing.gaode;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	public static void show(Context context, String info) {
		// Always the long duration; Toast needs a thread with a Looper, normally the main thread.
		Toast.makeText(context, info, Toast.LENGTH_LONG).show();
	}
}
