// Stand-in for the com.common.lib image size (com.common.lib.bitmap.ImageSize).
package com.common.lib.bitmap;

public class ImageSize {
    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
