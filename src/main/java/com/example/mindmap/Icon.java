/*
 * Pairs a bitmap with the ImageView that shows it, plus a name string. setData replaces the bitmap
 * and view together, and the public fields can also be read or set directly without the getters.
 */
package com.example.mindmap;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class Icon {
    private String name;
    public Bitmap icon = null;
    public ImageView view = null;

    public Icon(Bitmap _icon, ImageView mview) {
        this.icon = _icon;
        this.view = mview;
    }

    public void setData(Bitmap _icon, ImageView mview) {
        this.icon = _icon;
        this.view = mview;
    }

    public Bitmap GetIcon() {
        return this.icon;
    }

    public ImageView GetView() {
        return this.view;
    }

    public String getname() {
        return name;
    }

    public void setname(String id) {
        this.name = id;
    }
}
