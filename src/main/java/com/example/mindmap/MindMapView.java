package com.example.mindmap;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * 新建导图的绘图表面
 * <p>
 * MainActivity2 draws a new map's root node straight onto this surface.
 */
public class MindMapView extends SurfaceView {

	public Paint m_textpaint;

	public MindMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		m_textpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		m_textpaint.setColor(Color.BLACK);
		m_textpaint.setTextSize(30);
		m_textpaint.setTypeface(Typeface.DEFAULT_BOLD);
	}
}
