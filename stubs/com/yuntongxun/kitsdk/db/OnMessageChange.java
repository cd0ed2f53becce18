// Stand-in for the Yuntongxun IM kit change observer (com.yuntongxun.kitsdk.db.OnMessageChange).
package com.yuntongxun.kitsdk.db;

public interface OnMessageChange {
    void onChanged(String key);
}
