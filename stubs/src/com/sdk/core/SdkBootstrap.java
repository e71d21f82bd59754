package com.sdk.core;

/**
 * Stand-in for the start-up SDK that no registry serves: prepare() readies it once and
 * configure(Object) keeps the app's current configuration for it.
 */
public final class SdkBootstrap {
	private static boolean prepared;
	private static Object config;

	public static void prepare() {
		prepared = true;
	}

	public static void configure(Object current) {
		if (prepared) {
			config = current;
		}
	}
}
