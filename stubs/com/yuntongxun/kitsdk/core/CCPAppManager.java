// Stand-in for the Yuntongxun IM kit app manager (com.yuntongxun.kitsdk.core.CCPAppManager).
package com.yuntongxun.kitsdk.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.yuntongxun.kitsdk.beans.ClientUser;
import com.yuntongxun.kitsdk.beans.ViewImageInfo;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds the signed-in kit user and opens files and images with the system viewers.
 */
public class CCPAppManager {

    public static final FileNameGenerator md5FileNameGenerator = new Md5FileNameGenerator();

    private static ClientUser clientUser;

    public static synchronized ClientUser getClientUser() {
        return clientUser;
    }

    public static synchronized void setClientUser(ClientUser user) {
        clientUser = user;
    }

    public static void doViewFilePrevieIntent(Context context, String path) {
        File file = new File(path);
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        startView(context, Uri.fromFile(file), type != null ? type : "*/*");
    }

    public static void startChattingImageViewAction(Context context, int position, ArrayList<ViewImageInfo> infos) {
        startView(context, Uri.parse(infos.get(position).getPicUrl()), "image/*");
    }

    private static void startView(Context context, Uri uri, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("CCPAppManager", "no viewer for " + uri);
        }
    }
}
