package com.example.mindmap;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * 节点两侧的折叠圆点
 * <p>
 * A filled paint shows the side open, a stroked one shows it folded. unfold starts true, so the
 * children on that side can be chosen.
 */
public class Circle {
	private float circle_x;
	private float circle_y;
	public Paint paint;
	public boolean unfold = true;

	public Circle() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.rgb(70, 228, 51));
		paint.setStrokeWidth(4f);
		paint.setStyle(Paint.Style.FILL);
	}

	public float getCircle_x() {
		return circle_x;
	}

	public void setCircle_x(float circle_x) {
		this.circle_x = circle_x;
	}

	public float getCircle_y() {
		return circle_y;
	}

	public void setCircle_y(float circle_y) {
		this.circle_y = circle_y;
	}
}
