/*
 * Glide target that, once a bitmap has finished loading, puts it straight into the avatarView of
 * the MainSlidingActivity it was built with.
 */
package com.fenneLin.activityComm;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

final class ActivityImageTarget extends SimpleTarget<Bitmap> {
    
    final MainSlidingActivity activity;

    ActivityImageTarget(MainSlidingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
        activity.avatarView.setImageBitmap(resource);
    }
}
