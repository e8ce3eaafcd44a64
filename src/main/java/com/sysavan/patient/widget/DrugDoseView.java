/*
 * Builds a wrapping row of text labels and numeric input boxes from a "#"-separated template,
 * where each odd-indexed piece becomes an EditText whose leading letter picks its behaviour. Boxes
 * tagged T and G feed updateDays. updateDays divides the two total weights passed to setSumWeight
 * by times × grams and writes a day count or a day range into the read-only D box. A box tagged *
 * reports its parsed number to the registered OnDoseChangListener on every edit. getPushData joins
 * the current text of all the boxes with "_".
 */
package com.sysavan.patient.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sysavan.patient.R;
import com.fh.baselib.utils.ExtendFunKt;
import com.fh.baselib.utils.ToastUtil;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

public class DrugDoseView extends FlexboxLayout {
    /**
     * setValue assigns these from the T, D, G and N pieces, and updateDays requires the first
     * three.
     */
    private EditText timesEdit, dayEdit, gEdit, doseNumEdit;//次、天、g、服用次数
    /**
     * Lower and upper total weight: index 0 gives the low day count and index 1 the high one.
     */
    private double[] sumWeight = new double[2];//总体克
    private OnDoseChangListener changListener;
    /**
     * inflateEdit compares this with "8" to choose the minimum width of each box, so it must be
     * set before setValue.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public DrugDoseView(Context context) {
        super(context);
    }


    public DrugDoseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrugDoseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 按"#"分割，奇数位为输入框（前缀 * M T G D N 决定行为），偶数位为文字
     */
    public void setValue(String value) {
        setFlexWrap(FlexWrap.WRAP);
        setAlignItems(AlignItems.CENTER);
        removeAllViews();
        // Example: "Take #T3# times, #G10# g each, for #D# days" splits so that indices 1, 3 and 5
        // become boxes and 0, 2, 4 and 6 become labels.
        String[] split = value.split("#");
        for (int i = 0; i < split.length; i++) {
            if (i % 2 != 0) {
                EditText editText = inflateEdit();
                String string = split[i];
                //显示处理
                if (string.startsWith("*")) {
                    // replace strips every occurrence of the marker, not only the leading one, and
                    // each branch below does the same.
                    string = string.replace("*", "");
                    watchDose(editText);
                    // Two digits at most, so the listener sees values from 0 to 99.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                    editText.setText(string);
                } else if (string.startsWith("M")) {
                    string = string.replace("M", "");
                    editText.setText(string);
                    editText.setEnabled(true);
                } else if (string.startsWith("T")) {
                    string = string.replace("T", "");
                    // The text is set before the watcher is attached, so filling the template does
                    // not run updateDays while the D box may not exist yet.
                    editText.setText(string);
                    timesEdit = editText;
                    watchDays(timesEdit);
                } else if (string.startsWith("G")) {
                    string = string.replace("G", "");
                    editText.setText(string);
                    gEdit = editText;
                    watchDays(gEdit);
                } else if (string.startsWith("D")) {
                    string = string.replace("D", "");
                    editText.setText(string);
                    // The day count is computed rather than typed, so the box is disabled and
                    // drawn without its underline.
                    editText.setEnabled(false);
                    editText.setBackground(null);
                    dayEdit = editText;
                } else if (string.startsWith("N")) {
                    string = string.replace("N", "");
                    editText.setText(string);
                    editText.setFilters(new InputFilter[]{new InputFilter() {
                        @Nullable
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            // When existing text is being replaced, returning "" lets the deletion
                            // through but drops any new characters.
                            if (dend > dstart) {
                                return "";//删除
                            }
                            if (!("1234567890").contains(source)) {
                                return "";//干掉非数字
                            }
                            // Example: the box holds "3" and "4" is typed; 1 + 1 > 1, so the
                            // source is kept, and the one-character length filter that follows
                            // then rejects it.
                            if (dest.length() + source.length() > 1) {
                                ToastUtil.Companion.show("服用次数不能大于5次");
                                return null;
                            }
                            // Example: typing "7" into an empty box parses to 7, is clamped to 5
                            // with a toast, and "5" is inserted, while "0" becomes "1".
                            int res = 1;
                            try {
                                res = Integer.parseInt(source.toString());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (res > 5) {
                                ToastUtil.Companion.show("服用次数不能大于5次");
                                res = 5;
                            }
                            if (res <= 0) {
                                ToastUtil.Companion.show("服用次数必须大于0次");
                                res = 1;
                            }
                            return res + "";
                        }
                    }, new InputFilter.LengthFilter(1)});
                    doseNumEdit = editText;
                } else {
                    editText.setText(string);
                }
                addView(editText);
            } else {
                TextView textView = inflateText();
                textView.setText(split[i]);
                addView(textView);
            }
        }
    }

    /**
     * 验证服用次数是否正确
     * 1剂最多5次服用
     */
    public boolean checkDoseNum() {
        if (doseNumEdit == null)
            return true;  //无此字段
        String string = doseNumEdit.getText().toString();
        int result = 0;
        // An empty box counts as 0 and passes, because only values above 5 are rejected.
        if (!TextUtils.isEmpty(string))
            result = Integer.parseInt(string);
        if (result > 5) {
            ToastUtil.Companion.show("1剂最多5次服用");
            return false;
        }
        return true;
    }

    public void setSumWeight(String[] sumWeight) {
        // Exactly two entries are required, the lower and the upper total weight.
        if (sumWeight == null || sumWeight.length != 2)
            throw new NullPointerException("sumWeight is null ,check it");
        // Both bounds are reset first, so an entry that fails to parse counts as 0 instead of
        // keeping the previous value.
        this.sumWeight[0] = 0;
        this.sumWeight[1] = 0;
        for (int i = 0; i < sumWeight.length; i++) {
            try {
                this.sumWeight[i] = Double.parseDouble(sumWeight[i]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // This recomputes at once, so setValue must already have created the T, G and D boxes, or
        // updateDays throws.
        updateDays();
    }

    private void updateDays() {
        if (timesEdit == null)
            throw new NullPointerException("T协议有误，请检查协议格式");
        if (gEdit == null)
            throw new NullPointerException("G协议有误，请检查协议格式");
        if (dayEdit == null)
            throw new NullPointerException("D协议有误，请检查协议格式");
        int times = getEditInt(timesEdit);
        int g = getEditInt(gEdit);
        // Example: totals 300 and 360 at 3 times × 10 g give floor(300/30)=10 and
        // floor(360/30)=12, shown as "10-12", while totals 300 and 310 both give 10 and show "10".
        // A 0 in T or G makes the double division infinite, and the int cast turns that into
        // Integer.MAX_VALUE.
        int minSize = (int) Math.floor(sumWeight[0] / (times * g));
        int maxSize = (int) Math.floor(sumWeight[1] / (times * g));
        dayEdit.setMinWidth(ExtendFunKt.dp2pix(30, getContext()));
        if (minSize == maxSize) {
            dayEdit.setText(minSize + "");
            return;
        }
        dayEdit.setText(minSize + "" + "-" + maxSize);
    }

    /**
     * Empty or non-numeric text yields 1, so a cleared T or G box is computed as if it held 1.
     */
    private int getEditInt(EditText edit) {
        String timesStr = edit.getText().toString();
        int times = 1;
        try {
            times = Integer.parseInt(timesStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return times;
    }


    private void watchDays(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke in a T or G box, so the D box always reflects their
                // current values.
                updateDays();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void watchDose(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (changListener != null) {
                    // A cleared box reports a dose of 0, and text that fails to parse also reports
                    // 0 after the toast.
                    if (TextUtils.isEmpty(s)) {
                        changListener.onChange(0);
                    } else {
                        String string = s.toString();
                        int res = 0;
                        try {
                            res = Integer.parseInt(string);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            if (!TextUtils.isEmpty(string))
                                ToastUtil.Companion.show("请输入数字");
                        }
                        changListener.onChange(res);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private TextView inflateText() {
        TextView tv = new TextView(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(lp);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        ExtendFunKt.setTextColorResource(tv, R.color.txtBlackD8);
        tv.setTextSize(18);
        return tv;
    }

    private EditText inflateEdit() {
        EditText editText = new EditText(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editText.setLayoutParams(lp);
        editText.setBackgroundResource(R.drawable.bg_et_underline);
        editText.setGravity(Gravity.CENTER);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setLines(1);
        // Type "8" gets an 80dp minimum width and any other type gets 30dp.
        if (!TextUtils.isEmpty(type) && TextUtils.equals(type, "8")){
            editText.setMinWidth(ExtendFunKt.dp2pix(80, getContext()));
        }else {
            editText.setMinWidth(ExtendFunKt.dp2pix(30, getContext()));
        }

        ExtendFunKt.setTextColorResource(editText, R.color.color_FA541C);
        editText.setTextSize(22);
        return editText;
    }

    /**
     * 获取处方后推数据
     *
     * @return 各输入框内容，以"_"连接
     */
    public String getPushData() {
        // Only EditText children are collected, in layout order, so labels are skipped; for
        // example, boxes holding 3, 10 and 12 yield "3_10_12".
        int childCount = getChildCount();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                sb.append(text);
                sb.append("_");
            }
        }
        // Drops the trailing separator, and with no boxes the result is an empty string.
        if (sb.length() > 0)
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public void setChangListener(OnDoseChangListener changListener) {
        this.changListener = changListener;
    }

    /**
     * Declares no members, so each subclass still implements onChange itself.
     */
    public abstract static class AbsDochListener implements OnDoseChangListener {
    }

    public interface OnDoseChangListener {
        /**
         * Receives the parsed value of a * box on each text change, and 0 when the box is empty or
         * cannot be parsed.
         */
        void onChange(int dose);
    }
}
