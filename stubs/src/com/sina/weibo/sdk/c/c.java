package com.sina.weibo.sdk.c;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for the Weibo SDK's resources (the SDK is not rebuilt here): its texts, and plain
 * shapes for the auth dialog's close image and frame.
 */
public final class c {
	/** 1: loading text; 2: no network text. */
	public static String a(int n) {
		return n == 1 ? "加载中..." : "无法连接到网络，请检查网络配置";
	}

	/** Close image: a 30dp red circle. */
	public static Drawable a(Context context) {
		GradientDrawable d = new GradientDrawable();
		d.setShape(GradientDrawable.OVAL);
		d.setColor(Color.rgb(0xd0, 0x30, 0x30));
		int size = (int) (30 * context.getResources().getDisplayMetrics().density);
		d.setSize(size, size);
		return d;
	}

	/** Frame: white with a grey border and round corners. */
	public static Drawable b(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		GradientDrawable d = new GradientDrawable();
		d.setColor(Color.WHITE);
		d.setStroke((int) (2 * density), Color.GRAY);
		d.setCornerRadius(6 * density);
		return d;
	}
}
