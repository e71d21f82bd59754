/*
 * Builds and drives a bottom popup dialog with a title, confirm, cancel and optional extra button,
 * using PopupDialog to show it and to dismiss it with animation. show() creates a new helper,
 * stores it in a static field and wires all three buttons to itself; the chained setters then
 * return that stored helper. A click starts the dialog's exit animation and, if a listener is set,
 * posts ButtonClickRunnable to report the button.
 */
package com.fenneLin.views;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.fenneLin.activityComm.AppUtils;

public final class MessageDialogHelper
implements View.OnClickListener {
    /**
     * Replaced on each show() call; the setters return this field for chaining.
     */
    private static MessageDialogHelper instance;
    private PopupDialog dialog;
    private TextView titleView;
    TextView confirmView, cancelView;
    private TextView extraView;
    private boolean autoDismiss = true;
    private FrameLayout dividerLayout;
    OnButtonClickListener listener;
    final int buttonHeight = AppUtils.dpToPx(83.0f);

    public static MessageDialogHelper show(Activity activity) {
        instance = new MessageDialogHelper();
        instance.dialog = new PopupDialog(activity, R.layout.dialog_titlebase);
        // Animation ids must be switched before showWithHeight, which loads them. showWithHeight
        // must also run before show(), because it finds the content view that onAttachedToWindow
        // animates.
        instance.dialog.setOpenAnimations();
        instance.dialog.showWithHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        instance.dialog.show();
        // setBackground does nothing until showWithHeight has found the content view, so it comes
        // after that call.
        instance.dialog.setBackground(activity.getResources().getDrawable(R.drawable.bottomdlg_bg));
        instance.dialog.findViewById(R.id.btngroup_ll).setBackgroundDrawable(AppUtils.createRoundedDrawable(Color.WHITE));
        instance.dialog.findViewById(R.id.btnclosegroup_ll).setBackgroundDrawable(AppUtils.createRoundedDrawable(Color.WHITE));
        instance.dialog.findViewById(R.id.extgroup_ll).setBackgroundDrawable(AppUtils.createRoundedDrawable(Color.WHITE));
        instance.titleView = (TextView)instance.dialog.findViewById(R.id.title_tv);
        instance.titleView.setTextColor(-10066330);
        instance.extraView = (TextView)instance.dialog.findViewById(R.id.ext_tv);
        // The helper is each button's click listener; onClick tells the buttons apart by
        // reference.
        instance.extraView.setOnClickListener(instance);
        instance.extraView.setTextColor(-11776948);
        instance.extraView.setBackgroundDrawable(AppUtils.createStateDrawable(null, null, AppUtils.createRoundedDrawable(536870912)));
        instance.confirmView = (TextView)instance.dialog.findViewById(R.id.confirm_tv);
        instance.confirmView.setOnClickListener(instance);
        instance.confirmView.setTextColor(-11776948);
        instance.confirmView.setBackgroundDrawable(AppUtils.createStateDrawable(null, null, AppUtils.createRoundedDrawable(536870912)));
        instance.cancelView = (TextView)instance.dialog.findViewById(R.id.close_tv);
        instance.cancelView.setOnClickListener(instance);
        instance.cancelView.setTextColor(-11776948);
        instance.cancelView.setBackgroundDrawable(AppUtils.createStateDrawable(null, null, AppUtils.createRoundedDrawable(536870912)));
        return instance;
    }

    /**
     * Turns off back-key and outside-touch dismissal in PopupDialog.
     */
    public final MessageDialogHelper disableCancel() {
        this.dialog.setNotCancelable();
        return instance;
    }

    public final MessageDialogHelper setListener(OnButtonClickListener onButtonClickListener) {
        this.listener = onButtonClickListener;
        return instance;
    }

    public final MessageDialogHelper setTitle(String title) {
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
        return instance;
    }

    public final MessageDialogHelper setButtons(String confirmText, String cancelText, String ... extraTexts) {
        // Hides the parent of the confirm or cancel view when its text is null or empty, and
        // counts the buttons left. Example: setButtons("OK", null) hides the cancel row and leaves
        // one button; with both texts empty the count reaches 0 and the dialog's margin is reset.
        // Only the first extra text is used, and it reveals the extra group.
        int visibleButtons = 2;
        if (confirmText != null && confirmText.length() > 0) {
            this.confirmView.setText(confirmText);
        } else {
            ((View)this.confirmView.getParent()).setVisibility(View.GONE);
            if (this.dividerLayout != null) {
                this.dividerLayout.setVisibility(View.GONE);
            }
            --visibleButtons;
        }
        if (cancelText != null && cancelText.length() > 0) {
            this.cancelView.setText(cancelText);
        } else {
            ((View)this.cancelView.getParent()).setVisibility(View.GONE);
            if (this.dividerLayout != null) {
                this.dividerLayout.setVisibility(View.GONE);
            }
            --visibleButtons;
        }
        if (visibleButtons <= 0) {
            this.dialog.resetMargin();
        }
        if (extraTexts.length > 0 && this.extraView != null) {
            this.extraView.setText(extraTexts[0]);
            this.dialog.findViewById(R.id.extgroup_ll).setVisibility(View.VISIBLE);
        }
        return instance;
    }

    /**
     * Darkens the mask behind the dialog; it has no effect before showWithHeight creates the mask.
     */
    public final MessageDialogHelper showMask() {
        this.dialog.dimBackground();
        return instance;
    }

    public final PopupDialog getDialog() {
        return this.dialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismissal starts first. With auto-dismiss on, the listener call is posted 200 ms later;
        // otherwise it is posted with no delay to the view's message queue.
        if (this.autoDismiss) {
            this.dialog.dismissWithAnimation();
        }
        if (view == this.confirmView || view == this.cancelView || view == this.extraView) {
            // Without a listener, a click does nothing beyond the dismissal above.
            if (this.listener == null) {
                return;
            }
            view.postDelayed(new ButtonClickRunnable(this, view), this.autoDismiss ? 200 : 0);
            return;
        }
    }
}
