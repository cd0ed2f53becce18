/*
 * Base activity for the app's screens, which handles shared startup and teardown and the loading
 * dialog. It also handles settings storage and the pop-message service. onCreate drops the title
 * bar, sets the image cache path and, in the XSK project type, computes the static role flags.
 * Values are read from an app-wide in-memory cache first, then from SharedPreferences. The keys
 * "user", "cookies", "Token" and "Serialnumber" may instead come from an app config class. That
 * class, like the menu dialog, DBManager and PopMessageBusiness, is called by reflection on class
 * names under APP_PACKAGE_NAME. Most of these reflective calls happen only when PROJECT_TYPE is
 * XSK.
 */
package cc.velleza.core.activity.automation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.Window;
import android.widget.Toast;

import cc.velleza.core.activity.VellezaBaseActivity;
import cc.velleza.core.config.VellezaCoreApplication;
import cc.velleza.core.config.VellezaCoreConfig;
import cc.velleza.core.entity.R_Users;
import cc.velleza.core.util.DensityUtil;
import cc.velleza.core.util.LogHelper;
import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.util.ServiceClient;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.impl.client.BasicCookieStore;

public abstract class BaseActivity extends VellezaBaseActivity {

    /**
     * Static, so one running state is shared by every activity. It is mirrored into
     * PopMessageBusiness.isRunning whenever it changes.
     */
    protected static Boolean popMessageRunning = true;
    public String activityName = this.getClass().getSimpleName();// 当前Activity名称
    /**
     * Both flags stay null until an activity's onCreate runs in the XSK project type.
     */
    public static Boolean debugFlag = null;
    public static Boolean releaseFlag = null;
    protected BaseActivity context = this;// 上下文对象
    /**
     * A reused buffer that the screen-size methods refill from the display on every call.
     */
    private DisplayMetrics metrics2 = new DisplayMetrics();
    protected LogHelper.TagLogger logger = LogHelper.getLogger(this);
    /**
     * Created on first use by handleCommand and keyed by task id, so a later result for the same
     * task replaces the earlier one.
     */
    protected Map<Integer, Object> pageData;
    protected ProgressDialog progressDialog;
    protected long lastTime = 0;
    /**
     * Set in onCreate to "<external storage>/<package name>/image/", ending with a separator so
     * file names can be appended.
     */
    protected String imageDir;// 图片缓存位置

    abstract protected void initViews();

    abstract protected void bindListeners();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // In XSK builds a single "menu" item is added so the options menu has an entry and can
        // open.
        if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_XSK) {
            menu.add("menu");
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_XSK) {
            Boolean flag = (Boolean) VellezaCoreConfig.callMethod(VellezaCoreConfig.APP_PACKAGE_NAME + ".view.MyDialog", "onMenuOpened",
                    new Class<?>[] { Context.class, Integer.class, Menu.class }, new Object[] { this, featureId, menu });
            // A null result from the reflective MyDialog call falls back to the default menu
            // handling.
            if (flag != null) {
                return flag;
            }
        }

        return super.onMenuOpened(featureId, menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Does nothing outside the XSK project type, so values sent there are dropped.
     */
    protected void putConfig(Context context, String key, Object value) {
        if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_XSK) {
            VellezaCoreConfig.callMethod(VellezaCoreConfig.APP_PACKAGE_NAME + ".common.VellezaConfig", "putInConfig",
                    new Class<?>[] { Context.class, String.class, Object.class }, new Object[] { context, key, value });
        }
    }

    /**
     * Returns null outside XSK; the reflective result is cast to T without a check.
     */
    protected <T> T getConfig(Context context, String key, Class<T> clazz) {
        if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_XSK) {
            return (T) VellezaCoreConfig.callMethod(VellezaCoreConfig.APP_PACKAGE_NAME + ".common.VellezaConfig", "getFromConfig",
                    new Class<?>[] { Context.class, String.class, Class.class }, new Object[] { context, key, clazz });
        } else {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes this activity directly.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger.info(this.getClass().getSimpleName(), this.getClass().getSimpleName() + "启动了");

        imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getPackageName() + File.separator
                + "image" + File.separator;

        // Android requires window features to be requested before a content view is set, so this
        // must stay ahead of any setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_XSK) {
            // the app's bar (a1_Parent): shown; a teacher with no device gets personal centre and settings tabs
            String config = VellezaCoreConfig.getVellezaConfigClassName();
            // Integer.equals is false for a null or non-Integer field value, so debugFlag is true
            // only when USER_ROLE is 2722 and CurDeviceType is -1.
            debugFlag = Integer.valueOf(2722).equals(VellezaCoreConfig.getFieldValue(config, "USER_ROLE"))
                    && Integer.valueOf(-1).equals(VellezaCoreConfig.getFieldValue(config, "CurDeviceType"));
            releaseFlag = true;
        }
    }

    public void showResultToast(boolean re, String msg) {
        if (re) {
            // A null message is replaced by the default success or failure text, depending on re.
            msg = msg == null ? "数据加载完毕!" : msg;
        } else {
            msg = msg == null ? "数据加载失败!" : msg;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // The activity leaves the app-wide list, and its loading dialog is dismissed so it does
        // not outlive the window. DBManager is then closed by reflection, whatever the project
        // type.
        if (VellezaCoreApplication.activityList.contains(this)) {
            VellezaCoreApplication.activityList.remove(this);
        }
        this.onRefresh();
        VellezaCoreConfig.callMethod(VellezaCoreConfig.APP_PACKAGE_NAME + ".common.DBManager", "close", new Class<?>[] { Context.class },
                new Object[] { context });
        logger.info("onDestroy()", activityName + "被销毁了");
        super.onDestroy();
    }

    @Override
    public int getContentLayoutId() {
        getWindowManager().getDefaultDisplay().getMetrics(metrics2);
        // The current screen height in pixels, converted through DensityUtil.
        return DensityUtil.convert(this, metrics2.heightPixels);
    }

    @Override
    public int getScreenWidth() {
        getWindowManager().getDefaultDisplay().getMetrics(metrics2);
        return metrics2.widthPixels;
    }

    @Override
    public int getScreenHeight() {
        getWindowManager().getDefaultDisplay().getMetrics(metrics2);
        return metrics2.heightPixels;
    }

    @Override
    protected boolean shouldLoadData() {
        // Data loading is allowed only while ServiceClient reports a network connection.
        return ServiceClient.isNetworkAvailable(this);

    }

    @Override
    public synchronized void handleCommand(int taskId, Map<String, Object> map) {
        if (pageData == null) {
            pageData = new HashMap<Integer, Object>();
        }
        pageData.put(taskId, map);
    }

    @Override
    public void onSetValue(String key, Object value) {
        VellezaCoreApplication.chache.put(key, value);
    }

    @Override
    public Object getValue(String key) {
        // The in-memory cache is checked first; on a miss the value is looked up in the
        // "systemSet" preferences, which can also route to the config class.
        Object value = VellezaCoreApplication.chache.get(key);
        if (value == null) {
            value = getValueByKey("systemSet", key);
        }

        return value;
    }

    @Override
    public void sendData(String pkgName, String key, Object object) {
        // "user" and "cookies" go to the app config class instead of SharedPreferences.
        if ("user".equals(key) || "cookies".equals(key)) {
            putConfig(this, key, object);
        } else {
            SharedPreferences espUtils = this.getSharedPreferences(pkgName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = espUtils.edit();
            if (object instanceof Boolean) {
                editor.putBoolean(key, (Boolean) object);
            } else if (object instanceof Float) {
                editor.putFloat(key, (Float) object);
            } else if (object instanceof Integer) {
                editor.putInt(key, (Integer) object);
            } else if (object instanceof Long) {
                editor.putLong(key, (Long) object);
            } else if (object instanceof String) {
                editor.putString(key, (String) object);
            }
            editor.commit();
        }

    }

    protected void loadData() {
    }

    @Override
    public void onSetPair(String pkgName, String key) {
        // Removes the key from the named preferences file rather than setting a pair.
        SharedPreferences espUtils = this.getSharedPreferences(pkgName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = espUtils.edit();
        editor.remove(key);
        editor.commit();
    }

    @Override
    public Object getValueByKey(String pkgName, String key) {
        Object ret = null;

        // "user" and "cookies" come back typed from the config class. Other keys come from
        // SharedPreferences, and only a missing "Token" or "Serialnumber" falls back to the config
        // class.
        if ("user".equals(key)) {
            ret = getConfig(this, key, R_Users.class);
        } else if ("cookies".equals(key)) {
            ret = getConfig(this, key, BasicCookieStore.class);
        } else {
            SharedPreferences espUtils = this.getSharedPreferences(pkgName, Context.MODE_PRIVATE);
            Map<String, ?> all = espUtils.getAll();
            ret = all.get(key);

            if (ret == null) {
                if ("Token".equals(key)) {
                    ret = getConfig(this, "Token", String.class);
                } else if ("Serialnumber".equals(key)) {
                    ret = getConfig(this, "Serialnumber", String.class);
                }
            }
        }

        return ret;
    }

    @Override
    public boolean checkValue(String pkgName, String key) {
        // Uses the same lookup routing as getValueByKey, so a key stored only in the config class
        // still counts as present.
        return this.getValueByKey(pkgName, key) != null;
    }

    @Override
    public void setStates(boolean flag, Map<String, Serializable> parms) {
        if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_XSK) {
            popMessageRunning = flag;
            VellezaCoreConfig.setField(VellezaCoreConfig.APP_PACKAGE_NAME + "." + "business.PopMessageBusiness", "isRunning",
                    popMessageRunning);
            if (popMessageRunning) {
                Intent popMessageServiceIntent = new Intent(VellezaCoreConfig.APP_PACKAGE_NAME + "." + "SERVICE_POP_MESSAGE");
                popMessageServiceIntent.addCategory("android.intent.category.default");
                if (parms == null) {
                    // A null parameter map is replaced so the token can always be added.
                    parms = new HashMap<String, Serializable>();
                }
                // The current "Token" goes under "Str" and may be null if no token is stored.
                parms.put("Str", (Serializable) this.getValue("Token"));
                popMessageServiceIntent.putExtra("parms", (Serializable) parms);
                startService(popMessageServiceIntent);
            } else {
                setFlag(false);
            }
        }

    }

    @Override
    public void setFlag(boolean flag) {
        if (VellezaCoreConfig.PROJECT_TYPE == VellezaCoreConfig.PROJECT_TYPE_XSK) {
            popMessageRunning = flag;
            VellezaCoreConfig.setField(VellezaCoreConfig.APP_PACKAGE_NAME + "." + "business.PopMessageBusiness", "isRunning",
                    popMessageRunning);

            if (flag) {
                this.setStates(true, null);

            } else {
                Intent popMessageServiceIntent = new Intent(VellezaCoreConfig.APP_PACKAGE_NAME + "." + "SERVICE_POP_MESSAGE");
                popMessageServiceIntent.addCategory("android.intent.category.default");
                stopService(popMessageServiceIntent);
            }
        }
    }

    /**
     * 设置ProgressDialog内容
     *
     * @param tag 如null则默认为"数据加载中..."
     */
    @Override
    public void onSetTag(String tag) {

        // Each call makes a new dialog and replaces the field, so onRefresh dismisses only the
        // latest one.
        progressDialog = new ProgressDialog(this);
        if (tag != null) {
            progressDialog.setMessage(tag);
        } else {
            progressDialog.setMessage("数据加载中...");
        }
        // The user can cancel the dialog with back, which leaves the request itself running.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public void onRefresh() {

        // Guards against calls made before any onSetTag, such as from onDestroy.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void startActivityWithZoom(Intent intent) {
        startActivity(intent);
        // The transition has to be set right after startActivity to apply to this change of
        // screen.
        overridePendingTransition(ResourceUtil.getAnim(context, "activity_page_zoomin"), ResourceUtil.getAnim(context, "activity_page_zoomout"));
    }
}
