/*
 * The image is clipped to a circle centred in the view, with a radius of half the smaller side.
 * The border ring is stroked over that edge afterwards, only when its width is above zero. The
 * setters change the paint and redraw.
 */
package com.fenneLin.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView cut to the largest centred circle, with a border ring (border_width, border_color).
 */
public class CircleImageView extends ImageView {
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path clip = new Path();

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
		borderPaint.setStyle(Paint.Style.STROKE);
		// The default width of 0 means no ring is drawn.
		borderPaint.setStrokeWidth(a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0));
		borderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, 0));
		a.recycle();
	}

	/** Border colour. */
	public final void setBorderColor(int color) {
		borderPaint.setColor(color);
		invalidate();
	}

	/** Border width in pixels. */
	public final void setBorderWidth(int width) {
		borderPaint.setStrokeWidth(width);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		clip.reset();
		clip.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
		// save/restore confines the clip to the image, so the border is drawn unclipped.
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
		float stroke = borderPaint.getStrokeWidth();
		// A stroke is centred on its circle, so the radius is cut by half the stroke to keep the
		// ring inside. For a 100 px view with a 4 px border: radius 50, ring at 48, painted from
		// 46 to 50.
		if (stroke > 0)
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - stroke / 2, borderPaint);
	}
}
