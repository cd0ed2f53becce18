/*
 * Application entry point. onCreate configures the shared core with this app's package, loading
 * activity, domains and credentials, records the singleton and context, then sets up the image
 * loader. getStoredValue looks up a keyed value in the in-memory cache and falls back to persisted
 * configuration or the systemSet preferences.
 */
package cc.vset.zixing.common;

import android.content.Context;

import cc.velleza.core.config.VellezaCoreApplication;
import cc.velleza.core.config.VellezaCoreConfig;
import cc.vset.zixing.activity.a0_1_RunLoadingActivity;
import cc.velleza.core.entity.R_Users;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.yuntongxun.kitsdk.core.CCPAppManager;

import java.io.File;

import org.apache.http.impl.client.BasicCookieStore;

public class MyApplication extends VellezaCoreApplication  {
	private String pendingKey = null;

	private static Context appContext = null;
	private static MyApplication instance;

    public MyApplication() {
    }

    /**
     * Before onCreate runs, this builds a plain instance with the public constructor. onCreate
     * later replaces it with the instance the system created, so early callers hold a different
     * object.
     */
    public static MyApplication getInstance() {
		if (instance == null)
			instance = new MyApplication();
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		VellezaCoreConfig.config(VellezaConfig.APP_PACKAGE_NAME, a0_1_RunLoadingActivity.class,
				VellezaConfig.GPS_DOMAIN, VellezaConfig.XSK_DOMAIN, VellezaCoreConfig.WEBPAGE, VellezaConfig.KEY,VellezaConfig.GPS_LoginName,VellezaConfig.GPS_Password,VellezaCoreConfig.PROJECT_TYPE_XSK);

		instance = this;
		appContext = getApplicationContext();

		initImageLoader();
	}

	/**
	 * When the card is unavailable or not writable, the app's internal cache directory is used.
	 */
	private void initImageLoader() {
		// sd卡/ECSDK_Demo/image为图片缓存的目录
		File cacheDir = StorageUtils.getExternalDir(getApplicationContext(),
				"ECSDK_Demo/image");
		if (cacheDir == null) cacheDir = getCacheDir();

		// Uses one loader thread at low priority, a weakly held memory cache and LIFO order, so
		// the most recently requested image loads first. Disk files are named by MD5, and the disk
		// cache has no size limit.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				.threadPoolSize(1)
				.threadPriority(3)
				.memoryCache(new WeakMemoryCache())

				// 将保存的时候的URI名称用MD5加密
				.diskCacheFileNameGenerator(CCPAppManager.md5FileNameGenerator)

				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.diskCache(new UnlimitedDiskCache(cacheDir, null,
						CCPAppManager.md5FileNameGenerator))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple()).build();

		ImageLoader.getInstance().init(config);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	/**
	 * Lookup order is the cache, then the stored user or cookie store for those keys, otherwise
	 * the systemSet preferences, with Token and Serialnumber falling back to the config file.
	 * Found values are not put back into the cache, and null means none of these held the key.
	 */
	public Object getStoredValue(String key){
		Object cachedValue = chache.get(key);
		if (cachedValue == null) {
			if ("user".equals(key)) {
				cachedValue = VellezaConfig.getFromConfig(this,
						key, R_Users.class);
			} else if ("cookies".equals(key)) {
				cachedValue = VellezaConfig.getFromConfig(this,
						key, BasicCookieStore.class);
			}else {
				cachedValue = getSharedPreferences("systemSet", Context.MODE_PRIVATE)
						.getAll().get(key);
				if (cachedValue == null) {
					if("Token".equals(key)){
						cachedValue=VellezaConfig.getFromConfig(this, "Token", String.class);
					}else if("Serialnumber".equals(key)){
						cachedValue=VellezaConfig.getFromConfig(this, "Serialnumber", String.class);
					}
					
				}
			}
		}
		return cachedValue;
	}
}
