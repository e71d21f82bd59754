package com.fenneLin.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.fenneLin.activityComm.AppUtils;

/**
 * Bottom-anchored dialog that animates in and out. showWithHeight must run before show(), since
 * the touch, key, attach and dismiss paths all read the content view it sets.
 */
public final class PopupDialog
extends Dialog {
    private Animation enterAnimation;
    private Animation exitAnimation;
    private Drawable backgroundDrawable;
    private Rect touchRect = new Rect();
    private boolean cancelable = true;
    private ViewGroup contentView;
    private ViewGroup maskView;
    private int margin = AppUtils.dpToPx(15.0f);
    private int layoutResId;
    private int enterAnimResId;
    private int exitAnimResId;

    public PopupDialog(Context context, int layoutResId) {
        super(context, 2131296263);
        this.layoutResId = layoutResId;
        this.setContentView(this.layoutResId);
        this.enterAnimResId = 2130968580;
        this.exitAnimResId = 2130968582;
        // Outside touches are handled in onTouchEvent instead, so they can dismiss with the exit
        // animation.
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        // This window flag is only set on API level 11 and above.
        if (Build.VERSION.SDK_INT >= 11) {
            window.setFlags(16777216, 16777216);
        }
        window.setWindowAnimations(2131296264);
    }

    public final void resetMargin() {
        this.margin = AppUtils.dpToPx(15.0f);
    }

    public final void showWithHeight(int height) {
        // The animations are loaded here, so setOpenAnimations only takes effect when called
        // before this method.
        this.enterAnimation = AnimationUtils.loadAnimation(this.getContext(), this.enterAnimResId);
        this.exitAnimation = AnimationUtils.loadAnimation(this.getContext(), this.exitAnimResId);
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        AppUtils.setTranslucentStatus(layoutParams);
        layoutParams.width = -1;
        layoutParams.height = height;
        layoutParams.gravity = 80;
        layoutParams.x = 0;
        layoutParams.y = 0;
        window.setAttributes(layoutParams);
        ViewGroup viewGroup = (ViewGroup)this.getWindow().getDecorView();
        View view = viewGroup.findViewById(16908290);
        this.contentView = (ViewGroup)((ViewGroup)view).getChildAt(0);
        this.contentView.setTag(this);
        // Setting a background can replace the view's padding, so the padding held before is added
        // back on top. Example: 10 before and 4 after gives 14.
        if (this.backgroundDrawable != null) {
            int paddingLeft = this.contentView.getPaddingLeft();
            int paddingRight = this.contentView.getPaddingRight();
            int paddingTop = this.contentView.getPaddingTop();
            int paddingBottom = this.contentView.getPaddingBottom();
            this.contentView.setBackgroundDrawable(this.backgroundDrawable);
            int newLeft = this.contentView.getPaddingLeft();
            int newTop = this.contentView.getPaddingTop();
            int newRight = this.contentView.getPaddingRight();
            int newBottom = this.contentView.getPaddingBottom();
            this.contentView.setPadding(newLeft + paddingLeft, newTop + paddingTop, newRight + paddingRight, newBottom + paddingBottom);
        }
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams)this.contentView.getLayoutParams();
        contentParams.gravity = 80;
        // The mask goes in at index 0 of the decor view so it is drawn behind the content.
        this.maskView = new RelativeLayout(this.getContext());
        this.maskView.setBackgroundColor(788529152);
        viewGroup.addView((View)this.maskView, 0);
    }

    /**
     * Has no effect before showWithHeight; in that case the drawable is not even stored.
     */
    public final void setBackground(Drawable drawable) {
        if (this.contentView != null) {
            // keep only the padding that the old background did not contribute
            Rect rect = new Rect();
            if (this.backgroundDrawable != null) {
                this.backgroundDrawable.getPadding(rect);
            }
            // Example: padding 14, of which the old background gave 4, keeps 10. If the new
            // background gives 6, the result is 16.
            int left = this.contentView.getPaddingLeft() - rect.left;
            int right = this.contentView.getPaddingRight() - rect.right;
            int top = this.contentView.getPaddingTop() - rect.top;
            int bottom = this.contentView.getPaddingBottom() - rect.bottom;
            this.backgroundDrawable = drawable;
            this.contentView.setBackgroundDrawable(this.backgroundDrawable);
            this.contentView.setPadding(left + this.contentView.getPaddingLeft(), top + this.contentView.getPaddingTop(), right + this.contentView.getPaddingRight(), bottom + this.contentView.getPaddingBottom());
        }
    }

    public final View getContentView() {
        return this.contentView;
    }

    public final void setOpenAnimations() {
        this.enterAnimResId = 2130968579;
        this.exitAnimResId = 2130968581;
    }

    public final void setNotCancelable() {
        this.cancelable = false;
    }

    /**
     * Only acts after showWithHeight has created the mask.
     */
    public final void dimBackground() {
        if (this.maskView != null) {
            this.maskView.setBackgroundColor(1711276032);
        }
    }

    public final void dismissWithAnimation() {
        // A mask already at visibility 8 means an exit was started earlier, so the dialog is
        // cancelled at once.
        if (this.maskView != null && this.maskView.getVisibility() == 8) {
            super.cancel();
            return;
        }
        // Calls made while an animation is still running on the content are ignored, so repeated
        // taps do not restart it.
        if (this.contentView.getAnimation() != null && !this.contentView.getAnimation().hasEnded()) {
            return;
        }
        if (this.maskView != null) {
            this.maskView.setVisibility(8);
            this.maskView.startAnimation(AnimationUtils.loadAnimation(this.getContext(), 2130968577));
        }
        this.contentView.setVisibility(8);
        this.contentView.startAnimation(this.exitAnimation);
        // Cancels the dialog only after the exit animation's duration has passed.
        this.contentView.postDelayed((Runnable)new DismissRunnable(this), this.exitAnimation.getDuration());
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.maskView != null) {
            this.maskView.setAnimation(AnimationUtils.loadAnimation(this.getContext(), 2130968576));
        }
        this.contentView.setAnimation(this.enterAnimation);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // When not cancelable, every key returns false here, not just the back key.
        if (!this.cancelable) {
            return false;
        }
        if (keyCode == 4) {
            this.dismissWithAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.cancelable && motionEvent.getAction() == 0) {
            this.contentView.getDrawingRect(this.touchRect);
            int[] location = new int[2];
            this.contentView.getLocationOnScreen(location);
            // Only the vertical screen offset is applied, so the hit test assumes the content
            // starts at screen x 0.
            this.touchRect.offset(0, location[1]);
            if (!this.touchRect.contains((int)motionEvent.getRawX(), (int)motionEvent.getRawY())) {
                this.dismissWithAnimation();
                return true;
            }
        }
        return super.onTouchEvent(motionEvent);
    }
}
