/*
 * Holds an image name and whether it is selected. changestatus flips the selection, so two calls
 * restore the starting state, while setIsselect sets it directly.
 */
package com.example.mindmap;

/**
 * 添加图像选择项
 */

public class ImageViewItem {
    private String imagename;
    private boolean isselect;

    public ImageViewItem(String imagename, boolean isselect) {
        this.imagename = imagename;
        this.isselect = isselect;

    }

    public String getImagename() {
        return imagename;
    }

    public void setImagename(String imagename) {
        this.imagename = imagename;
    }

    public boolean isIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public void changestatus() {
        this.isselect = !this.isselect;
    }
}
