/*
 * Dialog that collects a short remark, pre-filled with the given text, and reports the outcome
 * through AlertDialogUser. OK accepts empty text or up to 12 characters and otherwise keeps the
 * dialog open with a toast, while cancel reports false. Views are looked up in onCreate, so
 * editRemarks stays null and onOk cannot work until the dialog has been created.
 */
package com.hyphenate.easeui.widget.presenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fh.baselib.utils.ToastUtil;
import com.hyphenate.easeui.R;

public class EaseRemarksDialog extends Dialog {
        private EditText editRemarks;
        private String msg;
        private String remarksData;
        private Context context;
        private AlertDialogUser user;

        /**
         * When false, onCreate hides the cancel button with GONE, leaving OK as the only button.
         */
        private boolean showCancel;

        public EaseRemarksDialog(Context context, String msg, String remarksData, AlertDialogUser user, boolean showCancel) {
            super(context);
            this.context = context;
            this.msg = msg;
            this.remarksData = remarksData;
            this.user = user;
            this.showCancel = showCancel;
            // An outside tap closes the dialog without calling onResult, because only onOk and
            // onCancel notify the callback.
            this.setCanceledOnTouchOutside(true);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView,
            // or the platform throws.
            this.requestWindowFeature(1);
            this.setContentView(R.layout.remarks_alert_dialog);
            editRemarks = (EditText) this.findViewById(R.id.edit_remarks);
            // The filter goes on before the pre-fill, but filters apply to input rather than
            // setText, so stored remarks containing spaces still show in full.
            setEditTextInputSpace(editRemarks);
            if (!TextUtils.isEmpty(remarksData)) {
                editRemarks.setText(remarksData);
                editRemarks.setSelection(remarksData.length());//将光标移至文字末尾
            }

            Button cancel = (Button) this.findViewById(R.id.btn_cancel);
            Button ok = (Button) this.findViewById(R.id.btn_ok);
            View.OnClickListener listener = view -> {
                if (view.getId() == R.id.btn_ok) {
                    onOk();
                } else if (view.getId() == R.id.btn_cancel) {
                    onCancel();
                }
            };
            cancel.setOnClickListener(listener);
            ok.setOnClickListener(listener);
            if (showCancel) {
                cancel.setVisibility(View.VISIBLE);
            } else {
                cancel.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(msg)) {
                ((TextView) this.findViewById(R.id.alert_message)).setText(msg);
            }
        }

        /**
         * Empty input counts as a confirmed empty remark. Longer text is measured by String length
         * in UTF-16 units, so 12 characters pass while 13 only show a toast and leave the dialog
         * open.
         */
        public void onOk() {
            if (TextUtils.isEmpty(editRemarks.getText().toString())) {
                EaseRemarksDialog.this.dismiss();
                if (user != null) {
                    user.onResult(true, "");
                }
            } else if (editRemarks.getText().toString().length() > 12) {
                ToastUtil.Companion.show(context, "不能超过12个字");
            } else {
                EaseRemarksDialog.this.dismiss();
                if (user != null) {
                    user.onResult(true, editRemarks.getText().toString());
                }
            }

        }

        /**
         * Dismisses, then reports confirm=false with an empty string.
         */
        public void onCancel() {
            EaseRemarksDialog.this.dismiss();
            if (user != null) {
                user.onResult(false, "");
            }
        }

        public interface AlertDialogUser {
            void onResult(boolean confirm, String data);
        }

        /**
         * Drops an insertion whose whole source is exactly one space or one newline, so typed
         * spaces are blocked but a pasted "a b" is kept whole. Returning null accepts the input
         * unchanged, and setFilters replaces any filters already on the field.
         */
        public static void setEditTextInputSpace(EditText editText) {
            InputFilter filter = (source, start, end, dest, dstart, dend) -> {
                if (" ".contentEquals(source) || source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            };
            editText.setFilters(new InputFilter[]{filter});
        }

    }
