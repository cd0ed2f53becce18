// Stand-in for the com.common.lib image origin (com.common.lib.bitmap.callback.LoadSource).
package com.common.lib.bitmap.callback;

public enum LoadSource {
    DISK_CACHE, URI
}
