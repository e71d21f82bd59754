package com.b.a;

import android.content.Context;

/**
 * Stand-in for the analytics SDK that no registry serves: the app reports each page's pause and
 * resume here. It only counts them, so a running app can tell how many pages are in front.
 */
public final class b {
	private static int resumed;

	/** A page went to the background. */
	public static void a(Context context) {
		resumed--;
	}

	/** A page came to the front. */
	public static void b(Context context) {
		resumed++;
	}
}
