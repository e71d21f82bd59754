/*
 * Quintic ease-out curve (t-1)^5+1 that starts fast and slows into 1; for example t=0.5 gives
 * 0.96875.
 */
package com.fenneLin.views;

import android.view.animation.Interpolator;

final class QuinticEaseOutInterpolator implements Interpolator {
	
    @Override
    public final float getInterpolation(float t) {
        float f = t - 1.0F;
        return f * (f * f * f * f) + 1.0F;
      }

  }
