/*
 * Confirm/cancel dialog that shows a message and hands an opaque Bundle back to its
 * AlertDialogUser along with which button was pressed. Constructors only store values; onCreate
 * applies them, replacing a button label only when leftMsg or rightMsg is non-empty and tinting OK
 * with rightColor. Both buttons dismiss the dialog before calling back, and with a null user a
 * click only closes it.
 */
package com.hyphenate.easeui.widget.presenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hyphenate.easeui.R;

public class EaseRepeatDialog extends Dialog {
    private String msg;
    private String leftMsg;
    private String rightMsg;

    /**
     * Returned to onResult from either button; it is null when a constructor without a bundle was
     * used.
     */
    private Bundle bundle;
    private EaseRepeatDialog.AlertDialogUser user;

    /**
     * Only true changes the cancel button, making it VISIBLE; false leaves the layout's own
     * visibility.
     */
    private boolean showCancel = false;

    /**
     * Boxed so null can mean no custom colour; it applies only together with a non-empty rightMsg.
     */
    private Integer rightColor;

    public EaseRepeatDialog(Context context, int msgId) {
        super(context);
        // msgId is resolved to text at once, so it must name an existing string resource or
        // construction throws.
        this.msg = context.getResources().getString(msgId);
        this.setCanceledOnTouchOutside(true);
    }

    public EaseRepeatDialog(Context context, int titleId, int msgId) {
        super(context);
        this.msg = context.getResources().getString(msgId);
        this.setCanceledOnTouchOutside(true);
    }

    public EaseRepeatDialog(Context context, int msgId, Bundle bundle, EaseRepeatDialog.AlertDialogUser user, boolean showCancel) {
        super(context);
        this.msg = context.getResources().getString(msgId);
        this.user = user;
        this.bundle = bundle;
        this.showCancel = showCancel;
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * The only constructor that sets button labels and colour; the others leave leftMsg, rightMsg
     * and rightColor null, so the layout's defaults stay.
     */
    public EaseRepeatDialog(Context context, Bundle bundle, String msg, String leftMsg, String rightMsg, Integer rightColor, EaseRepeatDialog.AlertDialogUser user, boolean showCancel) {
        super(context);
        this.msg = msg;
        this.leftMsg = leftMsg;
        this.rightMsg = rightMsg;
        this.bundle = bundle;
        this.user = user;
        this.rightColor = rightColor;
        this.showCancel = showCancel;
        this.setCanceledOnTouchOutside(true);
    }

    public EaseRepeatDialog(Context context, String msg) {
        super(context);
        this.msg = msg;
        this.setCanceledOnTouchOutside(true);
    }

    public EaseRepeatDialog(Context context, String msg, Bundle bundle, EaseRepeatDialog.AlertDialogUser user, boolean showCancel) {
        super(context);
        this.msg = msg;
        this.user = user;
        this.bundle = bundle;
        this.showCancel = showCancel;
        this.setCanceledOnTouchOutside(true);
    }

    public EaseRepeatDialog(Context context, String title, String msg) {
        super(context);
        this.msg = msg;
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(1);
        this.setContentView(R.layout.repeat_alert_dialog);
        Button cancel = (Button) this.findViewById(R.id.btn_cancel);
        if (!TextUtils.isEmpty(leftMsg)) {
            cancel.setText(leftMsg);
        }
        Button ok = (Button) this.findViewById(R.id.btn_ok);
        if (!TextUtils.isEmpty(rightMsg)) {
            // The colour is set only inside the label branch, so a rightColor given with an empty
            // rightMsg has no effect.
            if (rightColor != null) {
                ok.setTextColor(rightColor);
            }
            ok.setText(rightMsg);
        }
        View.OnClickListener listener = view -> {
            if (view.getId() == R.id.btn_ok) {
                onOk(view);
            } else if (view.getId() == R.id.btn_cancel) {
                onCancel(view);
            }
        };
        cancel.setOnClickListener(listener);
        ok.setOnClickListener(listener);
        if (showCancel) {
            cancel.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) this.findViewById(R.id.alert_message)).setText(msg);
        }
    }

    /**
     * Dismisses first, then reports confirm=true with the stored bundle.
     */
    public void onOk(View view) {
        this.dismiss();
        if (user != null) {
            user.onResult(true, bundle);
        }
    }

    /**
     * Same as onOk but reports confirm=false.
     */
    public void onCancel(View view) {
        this.dismiss();
        if (user != null) {
            user.onResult(false, bundle);
        }
    }

    public interface AlertDialogUser {
        void onResult(boolean confirm, Bundle bundle);
    }
}
