package com.fenneLin.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wait dialog's picture: an open book whose right page turns over to the left once a second,
 * for as long as the view is visible.
 */
public final class BookLoadingPageTurningView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BookLoadingPageTurningView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		float spine = width / 2f;
		paint.setColor(0xFFFFFFFF);
		canvas.drawRect(0, 0, width, height, paint);
		// The turning page spans from the spine to its free edge, which moves from right to left.
		float edge = width - width * (SystemClock.uptimeMillis() % 1000) / 1000f;
		paint.setColor(0xFF4A90D9);
		canvas.drawRect(Math.min(spine, edge), 0, Math.max(spine, edge), height, paint);
		paint.setColor(0xFF333333);
		canvas.drawLine(spine, 0, spine, height, paint);
		if (getVisibility() == VISIBLE) {
			postInvalidateDelayed(50);
		}
	}
}
