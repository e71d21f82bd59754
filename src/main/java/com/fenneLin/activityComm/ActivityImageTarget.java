package com.fenneLin.activityComm;

import android.graphics.Bitmap;

/**
 * Target that puts the delivered Bitmap into the activity's avatarView.
 */
final class ActivityImageTarget extends com.a.a.h.b.c {
    
    final MainSlidingActivity activity;

    ActivityImageTarget(MainSlidingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object obj) {
        Bitmap resource = (Bitmap) obj;
        activity.avatarView.setImageBitmap(resource);
    }
}
