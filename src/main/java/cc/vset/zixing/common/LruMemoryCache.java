/*
 * Holds only a maximum size, which its string form reports.
 */
package cc.vset.zixing.common;

public class LruMemoryCache {
    private int maxSize;

    @Override
    public final synchronized String toString() {
        return String.format("LruCache[maxSize=%d]", maxSize);
    }
}
