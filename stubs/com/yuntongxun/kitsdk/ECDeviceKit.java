// Stand-in for the Yuntongxun IM kit entry point (com.yuntongxun.kitsdk.ECDeviceKit).
package com.yuntongxun.kitsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.kitsdk.beans.ClientUser;
import com.yuntongxun.kitsdk.beans.ECAuthParameters;
import com.yuntongxun.kitsdk.core.CCPAppManager;
import com.yuntongxun.kitsdk.listener.OnConnectSDKListener;
import com.yuntongxun.kitsdk.listener.OnInitSDKListener;
import com.yuntongxun.kitsdk.listener.OnLogoutSDKListener;

/**
 * Initialises the kit, signs the user in and out. There is no cloud service behind it: init and
 * login succeed and call back on the main thread, as the SDK does.
 */
public class ECDeviceKit {

    private static Context context;
    private static String userId;
    private static boolean initialized;
    private static IMKitManager imKitManager;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(String userId, Context context, final OnInitSDKListener listener) {
        synchronized (ECDeviceKit.class) {
            ECDeviceKit.userId = userId;
            ECDeviceKit.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            imKitManager = new IMKitManager(ECDeviceKit.context);
            initialized = true;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitialized();
            }
        });
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized Context getContext() {
        return context;
    }

    public static synchronized String getUserId() {
        return userId;
    }

    public static void login(ECAuthParameters params, final OnConnectSDKListener listener) {
        synchronized (ECDeviceKit.class) {
            userId = params.getUserId();
        }
        CCPAppManager.setClientUser(new ClientUser(params.getUserId()));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConnectState(ECDevice.ECConnectState.CONNECT_SUCCESS, new ECError(200, ""));
                listener.onConnect();
            }
        });
    }

    public static void logout(final OnLogoutSDKListener listener) {
        CCPAppManager.setClientUser(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLogout();
            }
        });
    }

    public static synchronized void unInitial() {
        initialized = false;
        imKitManager = null;
        ECDevice.unInitial();
    }

    public static synchronized IMKitManager getIMKitManager() {
        return imKitManager;
    }
}
