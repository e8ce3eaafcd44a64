/*
 * Builds its bottom dialog of five NumberPicker wheels on the first show() and reuses it
 * afterwards. The Calendar mSelected is the single picked time. show() clamps its argument into
 * the range and stores it there. Each wheel's listener changes one field of it, and updateColumns
 * then re-bounds and clamps the wheels to the right of the changed one. The confirm button passes
 * getSelectedTime() to the Callback and closes the dialog; cancel only closes it.
 */
package com.dralerix.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog for picking a date, optionally with hour and minute, between a begin and an end
 * time. Columns are year, month, day, hour, minute; each column only offers values that keep the
 * whole time inside the range. Confirming reports the picked time (seconds zero, hour and minute
 * zero when precise time is off) to the callback.
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    /**
     * str2Long picks between these by trimmed length: text up to 10 characters uses the date-only
     * pattern, and longer text uses the one with hour and minute.
     */
    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";
    /**
     * Wheel order, largest unit first; mPickers[i] shows FIELDS[i], and sameUpTo depends on this
     * order, so matching every earlier wheel means sharing the same date prefix.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private final Context mContext;
    private final Callback mCallback;
    private final Calendar mBegin = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    /**
     * The picked time; written by show(), the wheel listeners and updateColumns, and read by
     * getSelectedTime().
     */
    private final Calendar mSelected = Calendar.getInstance();
    private boolean mCanInit;
    /**
     * Read by show() and by getSelectedTime(), so changing it while the dialog is open alters the
     * reported time at once, but the hour and minute wheels change only at the next show().
     */
    private boolean mCanShowPreciseTime = true;
    private boolean mCanShowYear;
    private boolean mCanShowAnim = true;
    private boolean mScrollLoop = true;
    private String mTitle = "";

    private Dialog mDialog;
    private TextView mTvTitle;
    private final NumberPicker[] mPickers = new NumberPicker[FIELDS.length];

    /**
     * Dates as "yyyy-MM-dd HH:mm" (or "yyyy-MM-dd"); if either does not parse, or the end is
     * before the begin, show() does nothing.
     */
    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        this(context, callback, str2Long(beginDateStr), str2Long(endDateStr));
    }

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mContext = context;
        mCallback = callback;
        // Negative values, including the -1 that str2Long returns on failure, disable the picker,
        // as does a null context; begin equal to end is allowed and pins every wheel to one value.
        mCanInit = context != null && beginTimestamp >= 0 && endTimestamp >= 0 && beginTimestamp <= endTimestamp;
        if (mCanInit) {
            mBegin.setTimeInMillis(beginTimestamp);
            mEnd.setTimeInMillis(endTimestamp);
            // Seconds and milliseconds are dropped so that show()'s clamp and sameUpTo compare
            // whole minutes, the same granularity mSelected is cut to.
            mBegin.set(Calendar.SECOND, 0);
            mBegin.set(Calendar.MILLISECOND, 0);
            mEnd.set(Calendar.SECOND, 0);
            mEnd.set(Calendar.MILLISECOND, 0);
        }
    }

    /**
     * Parses in the default time zone and returns epoch milliseconds, or -1 for null or text that
     * does not parse; SimpleDateFormat is lenient by default, so an out-of-range month or day
     * rolls over instead of failing.
     */
    private static long str2Long(String dateStr) {
        if (dateStr == null) {
            return -1;
        }
        String pattern = dateStr.trim().length() > 10 ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr.trim()).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public void setTitle(String title) {
        mTitle = title == null ? "" : title;
        if (mTvTitle != null) {
            mTvTitle.setText(mTitle);
        }
    }

    /**
     * false hides hour and minute; the picked time is then the start of the day.
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
    }

    /**
     * Shows the year column even when the range lies within one year.
     */
    public void setCanShowYear() {
        mCanShowYear = true;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        mCanShowAnim = canShowAnim;
    }

    /**
     * true lets each column wrap round from its last value to its first.
     */
    public void setScrollLoop(boolean scrollLoop) {
        mScrollLoop = scrollLoop;
    }

    /**
     * Opens on the given time, moved into the range when it lies outside it (e.g. 0 opens on the
     * begin).
     */
    public void show(long timestamp) {
        if (!mCanInit) {
            return;
        }
        if (mDialog == null) {
            initDialog();
        }
        long time = Math.max(mBegin.getTimeInMillis(), Math.min(mEnd.getTimeInMillis(), timestamp));
        mSelected.setTimeInMillis(time);
        mSelected.set(Calendar.SECOND, 0);
        mSelected.set(Calendar.MILLISECOND, 0);
        mTvTitle.setText(mTitle);
        // The year wheel is hidden when begin and end share a year, unless setCanShowYear() was
        // called; mSelected still carries that year.
        mPickers[0].setVisibility(mCanShowYear || mBegin.get(Calendar.YEAR) != mEnd.get(Calendar.YEAR) ? View.VISIBLE : View.GONE);
        mPickers[3].setVisibility(mCanShowPreciseTime ? View.VISIBLE : View.GONE);
        mPickers[4].setVisibility(mCanShowPreciseTime ? View.VISIBLE : View.GONE);
        updateColumns(0);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(mCanShowAnim ? android.R.style.Animation_InputMethod : 0);
        }
        mDialog.show();
    }

    /**
     * Builds the views in code and must run before show() touches mTvTitle or mPickers, which stay
     * null until then.
     */
    private void initDialog() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(16);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(mContext);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvCancel = textView("取消", Color.parseColor("#73000000"));
        tvCancel.setPadding(pad, pad, pad, pad);
        tvCancel.setOnClickListener(v -> mDialog.dismiss());
        mTvTitle = textView(mTitle, Color.parseColor("#D9000000"));
        mTvTitle.setGravity(Gravity.CENTER);
        TextView tvConfirm = textView("确定", Color.parseColor("#1890FF"));
        tvConfirm.setPadding(pad, pad, pad, pad);
        // The callback runs before dismiss, and the value it gets comes from getSelectedTime(),
        // not from mSelected directly.
        tvConfirm.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onTimeSelected(getSelectedTime());
            }
            mDialog.dismiss();
        });
        top.addView(tvCancel);
        top.addView(mTvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(tvConfirm);
        root.addView(top);

        LinearLayout columns = new LinearLayout(mContext);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            NumberPicker picker = new NumberPicker(mContext);
            // Keeps the picker's text field from taking focus, so values change only by scrolling
            // and no keyboard opens.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                // The day is saved and set to 1 while the year or month changes, so the lenient
                // Calendar cannot roll into the next month: without it, 31 January moved to April
                // would become 1 May. Afterwards the day is restored and capped at the new month's
                // length, so here it becomes 30. The month wheel's 1 to 12 becomes Calendar's 0 to
                // 11 through newVal - 1.
                int day = mSelected.get(Calendar.DAY_OF_MONTH);
                if (index < 2) {
                    mSelected.set(Calendar.DAY_OF_MONTH, 1);
                }
                mSelected.set(FIELDS[index], index == 1 ? newVal - 1 : newVal);
                if (index < 2) {
                    mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                // Only wheels to the right depend on this one, so only they are recomputed.
                updateColumns(index + 1);
            });
            mPickers[i] = picker;
            columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(columns);

        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Recomputes the allowed values of the columns from index on. A column keeps its bound from the
     * begin (or end) only while every column before it equals the begin (or end); the selection is
     * moved into the new bounds first, so e.g. 31 March becomes 30 April when the month changes.
     */
    private void updateColumns(int from) {
        // Runs left to right so each wheel's bounds use earlier fields that are already clamped;
        // naturalMax for the day, for instance, reads the month set one step before.
        for (int i = from; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            // Example with a range from 10 March 14:30 to 20 May 09:00 in one year and a selection
            // on 10 March: the month wheel gets March to May, and the day wheel gets 10 to 31
            // because March is not the end month. The hour wheel gets 14 to 23, and the minute
            // wheel 30 to 59 when the hour is 14.
            int min = sameUpTo(mBegin, i) ? mBegin.get(field) : naturalMin(field);
            int max = sameUpTo(mEnd, i) ? mEnd.get(field) : naturalMax(field);
            int value = Math.max(min, Math.min(max, mSelected.get(field)));
            if (field == Calendar.MONTH) {
                // Keep the day valid for the new month before setting it.
                Calendar probe = (Calendar) mSelected.clone();
                probe.set(Calendar.DAY_OF_MONTH, 1);
                probe.set(Calendar.MONTH, value);
                int day = Math.min(mSelected.get(Calendar.DAY_OF_MONTH), probe.getActualMaximum(Calendar.DAY_OF_MONTH));
                mSelected.set(Calendar.DAY_OF_MONTH, 1);
                mSelected.set(Calendar.MONTH, value);
                mSelected.set(Calendar.DAY_OF_MONTH, day);
            } else {
                mSelected.set(field, value);
            }
            NumberPicker picker = mPickers[i];
            int shift = field == Calendar.MONTH ? 1 : 0;
            // Clears any displayed-values array so the picker shows the formatter's text for the
            // new range.
            picker.setDisplayedValues(null);
            picker.setMinValue(min + shift);
            picker.setMaxValue(max + shift);
            picker.setValue(value + shift);
            picker.setWrapSelectorWheel(mScrollLoop);
            // Year text is the plain number plus a suffix; other fields are zero-padded to two
            // digits plus the unit() suffix, so month value 3 shows as 03 followed by its suffix.
            picker.setFormatter(v -> field == Calendar.YEAR ? v + "年"
                    : String.format(Locale.CHINA, "%02d", v) + unit(field));
        }
    }

    /**
     * True when bound and mSelected agree on every wheel left of index; with index 0 the loop does
     * not run, so the year wheel always spans the begin year to the end year.
     */
    private boolean sameUpTo(Calendar bound, int index) {
        for (int i = 0; i < index; i++) {
            if (bound.get(FIELDS[i]) != mSelected.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private int naturalMin(int field) {
        return field == Calendar.DAY_OF_MONTH ? 1 : 0;
    }

    /**
     * The day's maximum comes from mSelected's current year and month, so it is right only after
     * the month wheel was clamped earlier in the same pass.
     */
    private int naturalMax(int field) {
        switch (field) {
            case Calendar.MONTH:
                return 11;
            case Calendar.DAY_OF_MONTH:
                return mSelected.getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 23;
            case Calendar.MINUTE:
                return 59;
            default:
                return mEnd.get(Calendar.YEAR);
        }
    }

    private static String unit(int field) {
        switch (field) {
            case Calendar.MONTH:
                return "月";
            case Calendar.DAY_OF_MONTH:
                return "日";
            case Calendar.HOUR_OF_DAY:
                return "时";
            default:
                return "分";
        }
    }

    /**
     * Works on a copy so mSelected, and the wheels built from it, keep their hour and minute.
     */
    private long getSelectedTime() {
        Calendar result = (Calendar) mSelected.clone();
        if (!mCanShowPreciseTime) {
            result.set(Calendar.HOUR_OF_DAY, 0);
            result.set(Calendar.MINUTE, 0);
        }
        return result.getTimeInMillis();
    }

    private TextView textView(String text, int color) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        return tv;
    }

    /**
     * Rounds to the nearest pixel, e.g. 5dp at density 1.5 is 7.5 + 0.5, truncated to 8.
     */
    private int dp(float value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
