// Stand-in for the Yuntongxun IM kit image table (com.yuntongxun.kitsdk.db.ImgInfoSqlManager).
package com.yuntongxun.kitsdk.db;

import com.yuntongxun.kitsdk.beans.ViewImageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImgInfoSqlManager {

    private static final ImgInfoSqlManager instance = new ImgInfoSqlManager();
    private final Map<String, ViewImageInfo> infos = new HashMap<String, ViewImageInfo>();

    public static ImgInfoSqlManager getInstance() {
        return instance;
    }

    public synchronized void insertImageInfo(ViewImageInfo info) {
        infos.put(info.getMsgLocalId(), info);
    }

    /** The image infos of the given message ids, in their order; ids without an image are skipped. */
    public synchronized List<ViewImageInfo> getViewImageInfos(List<String> msgIds) {
        List<ViewImageInfo> result = new ArrayList<ViewImageInfo>();
        for (String id : msgIds) {
            if (infos.containsKey(id)) {
                result.add(infos.get(id));
            }
        }
        return result;
    }
}
