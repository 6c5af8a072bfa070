package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the AutoLayout library's AutoUtils, which Maven Central does not serve. Layout
 * sizes are written for a screen DESIGN_WIDTH pixels wide; auto scales a view and the views
 * inside it to the width of the screen it is shown on.
 */
public class AutoUtils {

    public static final float DESIGN_WIDTH = 1080f;

    public static void auto(View view) {
        float ratio = view.getResources().getDisplayMetrics().widthPixels / DESIGN_WIDTH;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = Math.round(params.width * ratio);
            }
            if (params.height > 0) {
                params.height = Math.round(params.height * ratio);
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * ratio);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                auto(group.getChildAt(i));
            }
        }
    }
}
