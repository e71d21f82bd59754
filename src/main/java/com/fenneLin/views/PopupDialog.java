/*
 * Shows a dialog anchored to the bottom of the screen over a tinted mask view, with a sliding
 * content animation and a fade on the mask. Callers construct it, can pick bottom animations with
 * setOpenAnimations, and call showWithHeight to size the window and find the content view before
 * show(); onAttachedToWindow then attaches the enter animations. dismissWithAnimation, used by the
 * back key, outside taps and callers, plays the exit animations. DismissRunnable then cancels the
 * dialog once the exit animation's duration has passed.
 */
package com.fenneLin.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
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

public final class PopupDialog
extends Dialog {
    private Animation enterAnimation;
    private Animation exitAnimation;
    private Drawable backgroundDrawable;
    private Rect touchRect = new Rect();
    /**
     * Cleared by setNotCancelable; when false, neither keys nor outside taps dismiss the dialog.
     */
    private boolean cancelable = true;
    /**
     * First child of the window's content frame, found in showWithHeight; null until then.
     */
    private ViewGroup contentView;
    /**
     * Added behind the content in showWithHeight. Its visibility marks, in dismissWithAnimation,
     * that an exit has started.
     */
    private ViewGroup maskView;
    private int margin = AppUtils.dpToPx(15.0f);
    private int layoutResId;
    private int enterAnimResId;
    private int exitAnimResId;

    public PopupDialog(Context context, int layoutResId) {
        super(context, R.style.customdlg_style_nobg);
        this.layoutResId = layoutResId;
        this.setContentView(this.layoutResId);
        // Top-slide animations are the default; setOpenAnimations swaps in bottom-slide ones.
        this.enterAnimResId = R.anim.translate_in_from_top;
        this.exitAnimResId = R.anim.translate_out_to_top;
        // Keeps Dialog's own outside-touch cancel off, so onTouchEvent below decides and can
        // animate first.
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        window.setWindowAnimations(R.style.topdlg_showanim);
    }

    public final void resetMargin() {
        this.margin = AppUtils.dpToPx(15.0f);
    }

    public final void showWithHeight(int height) {
        // Animations are loaded here from the current ids, so setOpenAnimations must be called
        // earlier to take effect.
        this.enterAnimation = AnimationUtils.loadAnimation(this.getContext(), this.enterAnimResId);
        this.exitAnimation = AnimationUtils.loadAnimation(this.getContext(), this.exitAnimResId);
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        AppUtils.setTranslucentStatus(layoutParams);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.x = 0;
        layoutParams.y = 0;
        window.setAttributes(layoutParams);
        ViewGroup decorView = (ViewGroup)this.getWindow().getDecorView();
        this.contentView = (ViewGroup)((ViewGroup)decorView.findViewById(android.R.id.content)).getChildAt(0);
        this.contentView.setTag(this);
        // Setting a background can replace the view's padding with the drawable's padding, so the
        // old padding is saved and added on top. Example: padding 8 and a drawable padding of 12
        // give 20.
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
        contentParams.gravity = Gravity.BOTTOM;
        this.maskView = new RelativeLayout(this.getContext());
        this.maskView.setBackgroundColor(788529152);
        // Index 0 puts the mask under the content in the decor view.
        decorView.addView(this.maskView, 0);
    }

    public final void setBackground(Drawable drawable) {
        // Before showWithHeight the drawable is not stored either, so a call that early is lost.
        if (this.contentView != null) {
            // keep only the padding that the old background did not contribute
            Rect rect = new Rect();
            if (this.backgroundDrawable != null) {
                this.backgroundDrawable.getPadding(rect);
            }
            // Example: padding 14 with an old background padding of 10 keeps 4; a new background
            // padding of 6 then gives 10.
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
        this.enterAnimResId = R.anim.translate_in_from_bottom;
        this.exitAnimResId = R.anim.translate_out_to_bottom;
    }

    public final void setNotCancelable() {
        this.cancelable = false;
    }

    public final void dimBackground() {
        if (this.maskView != null) {
            this.maskView.setBackgroundColor(1711276032);
        }
    }

    public final void dismissWithAnimation() {
        // A mask already GONE means an exit was started earlier, so the dialog is
        // cancelled at once.
        if (this.maskView != null && this.maskView.getVisibility() == View.GONE) {
            super.cancel();
            return;
        }
        // Like the rest of this method, this needs showWithHeight to have run. A request is
        // ignored while the content is still animating, for example during the enter slide.
        if (this.contentView.getAnimation() != null && !this.contentView.getAnimation().hasEnded()) {
            return;
        }
        if (this.maskView != null) {
            this.maskView.setVisibility(View.GONE);
            this.maskView.startAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.dlg_fade_out_anim));
        }
        // The content is hidden at once and the exit animation plays on it; DismissRunnable
        // cancels the dialog after that animation's duration.
        this.contentView.setVisibility(View.GONE);
        this.contentView.startAnimation(this.exitAnimation);
        this.contentView.postDelayed(new DismissRunnable(this), this.exitAnimation.getDuration());
    }

    @Override
    public final void onAttachedToWindow() {
        // setAnimation attaches the fade and slide so they run as the window first draws.
        super.onAttachedToWindow();
        if (this.maskView != null) {
            this.maskView.setAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.dlg_fade_in_anim));
        }
        this.contentView.setAnimation(this.enterAnimation);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // A non-cancelable dialog returns false for every key without passing it to Dialog, so the
        // back key does nothing.
        if (!this.cancelable) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dismissWithAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Only a press outside the content's bounds dismisses. Presses inside, and any touch when
        // not cancelable, go to Dialog.
        if (this.cancelable && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.contentView.getDrawingRect(this.touchRect);
            int[] location = new int[2];
            this.contentView.getLocationOnScreen(location);
            // The drawing rect is in local coordinates; only the vertical screen offset is added
            // before comparing with raw screen coordinates.
            this.touchRect.offset(0, location[1]);
            if (!this.touchRect.contains((int)motionEvent.getRawX(), (int)motionEvent.getRawY())) {
                this.dismissWithAnimation();
                return true;
            }
        }
        return super.onTouchEvent(motionEvent);
    }
}
