/*
 * Builds a bottom popup calendar that lets the user pick days from a start date through the day
 * before the same day of the month twelve months later. The constructor fills one entry per month
 * (thirteen in all) into mList, and DateAdapter shows each month as a title plus a seven-column
 * TempAdapter grid. Tapping an enabled day toggles its select flag and adds or removes a
 * SelectDateInfo in the caller's selectList. Confirm passes selectList to the DateOnClickListener,
 * while close passes the snapshot taken when the window was built. The activity window is dimmed
 * while the popup shows and restored on dismiss.
 */
package com.sysavan.patient.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysavan.patient.R;
import com.sysavan.patient.bean.SelectDateInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 安排页面  日期日历控件
 *
 */
public class ArrangeDatePopupWindow extends PopupWindow {

    private final Activity activity;
    private final View rootView;
    private RecyclerView rv;
    private List<DateInfo> mList;
    private DateAdapter mDateAdapter;
    /**
     * Start date parsed back from currentDate; initData reads its year, month and day to lay out
     * the months.
     */
    private Date mSetDate;
    /**
     * Start date as a "yyyy-MM-dd" string, always produced by the Builder from a Date.
     */
    private final String currentDate;
    /**
     * Dates in the same "yyyy-MM-dd" form that get disabled and flagged as arranged; it must be
     * non-null because initData calls contains on it for every day.
     */
    private final List<String> enableDay;
    private DateOnClickListener mOnClickListener = null;
    /**
     * The caller's own list, which clicks, clear and confirm change in place; the constructor
     * copies it, so it must be non-null.
     */
    private final List<SelectDateInfo> selectList;
    /**
     * Shallow copy of selectList taken in the constructor, so close can report the selection as it
     * was before any taps.
     */
    private final List<SelectDateInfo> oldList;

    /**
     * initView must run before setInit, because setInit indexes into the months that initData
     * fills; create runs last and shows the popup at once.
     */
    private ArrangeDatePopupWindow(Builder builder) {
        this.activity = builder.context;
        this.currentDate = builder.date;
        this.selectList = builder.selectList;
        this.oldList = new ArrayList<>();
        oldList.addAll(selectList);
        this.enableDay = builder.enableDay;
        this.mOnClickListener = builder.mOnClickListener;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rootView = inflater.inflate(R.layout.popupwindow_arrange_date, null);
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.Animation_Design_BottomSheetDialog);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOnDismissListener(new ShareDismissListener());
        // Dims the host activity to half opacity; ShareDismissListener sets it back to 1 on any
        // dismiss.
        backgroundAlpha(activity, 0.5f);
        initView();
        setInit();
        create();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0~1.0 1表示不透明
     */
    private void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the alpha of the whole activity window, not just the popup, by writing back its
        // layout attributes.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Creates a fresh mList and DateAdapter, attaches them to the outer list, fills the months
     * through initData and wires the three buttons.
     */
    private void initView() {
        TextView tvOk = rootView.findViewById(com.hx.chat.R.id.tv_ok);
        ImageView btnClose = rootView.findViewById(com.hx.chat.R.id.iv_close);
        TextView btnClear = rootView.findViewById(R.id.btn_clear);
        mList = new ArrayList<>();
        mDateAdapter = new DateAdapter(mList);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv = rootView.findViewById(com.hx.chat.R.id.rv);
        rv.setLayoutManager(manager);
        rv.setAdapter(mDateAdapter);
        rv.setItemViewCacheSize(200);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        initData();

        //关闭事件
        btnClose.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.getDate(oldList);
            }
            dismiss();
        });
        //清空
        btnClear.setOnClickListener(v -> {
            initView();
            selectList.clear();
        });
        //确定
        tvOk.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.getDate(selectList);
            }
            dismiss();
        });
    }

    /**
     * Appends thirteen DateInfo entries to mList: the start month, then twelve more. Each holds
     * blank leading cells followed by one DayInfo per day.
     */
    private void initData() {
        SimpleDateFormat ymd_sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // A null start date returns before any month is built, leaving the calendar empty.
            if (currentDate == null) {
                new Throwable("please set one start time");
                return;
            }
            mSetDate = ymd_sdf.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(mSetDate);

        // Calendar.MONTH is zero-based, so one is added for the displayed title; days is the start
        // day, which is later used as the cutoff in both the first and the last month.
        int firstM = c.get(Calendar.MONTH) + 1;
        int days = c.get(Calendar.DAY_OF_MONTH);
        int weeks = c.get(Calendar.DAY_OF_WEEK);
        int maxDys = c.getActualMaximum(Calendar.DAY_OF_MONTH);

        DateInfo info = new DateInfo();
        List<DayInfo> dayList = new ArrayList<>();
        info.setDate(c.get(Calendar.YEAR) + "年" + (firstM) + "月");
        //获取月份第一天 当前周几
        String first = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-01";
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so the blank count is 0 for a Sunday
        // and 6 for a Saturday. The grid therefore starts its weeks on Sunday.
        int firstWeek = getWeekNoFormat(first) - 1;
        //预填充空位
        for (int t = 0; t < firstWeek; t++) {
            DayInfo dayInfo = new DayInfo();
            dayInfo.setName("");
            dayInfo.setEnable(false);
            dayInfo.setDate("");
            dayList.add(dayInfo);
        }

        for (int i = 1; i <= maxDys; i++) {
            // Zero-pads the month so the date matches the "yyyy-MM-dd" strings in enableDay:
            // zero-based month 2 gives "03", and 10 gives "11".
            String month = c.get(Calendar.MONTH) < 9 ? "0" + (c.get(Calendar.MONTH) + 1) : (c.get(Calendar.MONTH) + 1) + "";
            String day = i < 10 ? "0" + i : "" + i;

            DayInfo dayInfo = new DayInfo();
            dayInfo.setName("" + i);
            dayInfo.setDate(c.get(Calendar.YEAR) + "-" + month + "-" + day);
            // In the start month, days before the start day stay disabled. For a start of the
            // 15th, day 14 is disabled and day 15 is enabled.
            if (i >= days) {
                dayInfo.setEnable(true);  // 可选日期
            } else {
                dayInfo.setEnable(false);  // 不可选日期
            }

            // A match in enableDay overrides the enabled state and marks the day as arranged.
            if (enableDay.contains(dayInfo.getDate())) {
                dayInfo.setEnable(false);// 不可选日期
                dayInfo.setArrangeFlag(true);
            }
            dayList.add(dayInfo);
        }

        info.setList(dayList);
        mList.add(info);

        // Each pass moves the calendar forward one month. Year rollover is handled by
        // Calendar.add, so the titles and dates follow the right year.
        for (int i = 1; i < 13; i++) {
            c.add(Calendar.MONTH, 1);
            DateInfo nextInfo = new DateInfo();
            List<DayInfo> nextdayList = new ArrayList<>();
            int maxDays = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            nextInfo.setDate(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月");

            //获取月份第一天 当前周几
            first = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-01";
            firstWeek = getWeekNoFormat(first) - 1;
            //预填充空位
            for (int t = 0; t < firstWeek; t++) {
                DayInfo dayInfo = new DayInfo();
                dayInfo.setName("");
                dayInfo.setEnable(false);
                dayInfo.setDate("");
                nextdayList.add(dayInfo);
            }
            for (int j = 0; j < maxDays; j++) {

                String month = c.get(Calendar.MONTH) < 9 ? "0" + (c.get(Calendar.MONTH) + 1) : (c.get(Calendar.MONTH) + 1) + "";
                String day = j < 9 ? "0" + (j + 1) : (j + 1) + "";

                DayInfo dayInfo = new DayInfo();
                dayInfo.setName((j + 1) + "");
                dayInfo.setEnable(true);
                dayInfo.setDate(c.get(Calendar.YEAR) + "-" + month + "-" + day);

                if (enableDay.contains(dayInfo.getDate())) {
                    dayInfo.setEnable(false);
                    dayInfo.setArrangeFlag(true);
                }

                // In the twelfth following month, day j+1 is disabled once it reaches the start
                // day. For a start of 2024-03-15, March 2025 keeps days 1–14 selectable and
                // disables days 15 onward.
                if (i == 12) {
                    if (j >= (days - 1)) {
                        dayInfo.setEnable(false);  // 不可选日期
                    }
                }

                nextdayList.add(dayInfo);
            }
            nextInfo.setList(nextdayList);

            mList.add(nextInfo);
        }
        mDateAdapter.updateData();
    }

    /**
     * Marks the given selections on the built months and scrolls to the earliest month among them.
     * It does nothing for an empty list.
     */
    private void setInit() {
        if (selectList == null) {
            return;
        }
        if (selectList.size() <= 0) {
            return;
        }
        // Thirteen is one past the last month index (0–12), so any real group position replaces
        // it.
        int groupPosition = 13;
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getGroupPosition() < groupPosition) {
                groupPosition = selectList.get(i).getGroupPosition();
            }
            // The child position is a grid index that counts the blank leading cells, as recorded
            // by the click handler, rather than the day number.
            mList.get(selectList.get(i).getGroupPosition())
                    .getList()
                    .get(selectList.get(i).getChildPosition())
                    .setSelect(true);
        }
        mDateAdapter.notifyDataSetChanged();
        rv.scrollToPosition(groupPosition);
    }

    /**
     * The popup is anchored to the activity's content view at the bottom, centred horizontally
     * with no offset.
     */
    private void create() {
        // 设置显示在底部
        View parentView = activity.findViewById(android.R.id.content);
        this.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 获取指定日期是星期几
     */
    public static int getWeekNoFormat(String pTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * One grid cell. Blank cells have an empty name and date and are never enabled.
     */
    private static class DayInfo {
        /**
         * Day number as text, shown in the cell.
         */
        private String name;
        private String date;  //日期
        private boolean isEnable; // 是否可选
        private boolean select; // 是否被选中
        private boolean arrangeFlag;//标记是否已被安排

        private int status = 0;

        public boolean isSelect() {
            return this.select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isEnable() {
            return isEnable;
        }

        public void setEnable(boolean enable) {
            isEnable = enable;
        }

        public boolean isArrangeFlag() {
            return arrangeFlag;
        }

        public void setArrangeFlag(boolean arrangeFlag) {
            this.arrangeFlag = arrangeFlag;
        }
    }

    /**
     * One month: its title in the form "YYYY年M月" and its grid cells.
     */
    private static class DateInfo {
        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<DayInfo> getList() {
            return list;
        }

        public void setList(List<DayInfo> list) {
            this.list = list;
        }

        private List<DayInfo> list;
    }

    private class ShareDismissListener implements OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(activity,1f);
        }
    }

    /**
     * 具体日期
     */
    private class TempAdapter extends BaseQuickAdapter<DayInfo, BaseViewHolder> {

        /**
         * Shows the arranged flag and the day number. Selected cells use the highlight background
         * with white text; other cells get a text colour based on whether they are enabled and on
         * their column.
         */
        @Override
        protected void convert(BaseViewHolder helper, DayInfo item) {
            FrameLayout llBg = helper.getView(com.hx.chat.R.id.ll_bg);
            TextView tvdDate = helper.getView(com.hx.chat.R.id.tv_date);
            TextView tvFlag = helper.getView(R.id.tv_flag);
            tvFlag.setVisibility(item.isArrangeFlag() ? View.VISIBLE : View.GONE);

            String name = item.getName();
            tvdDate.setText(name);

            if (item.isSelect()) {
                llBg.setBackgroundResource(R.drawable.bg_arrange_date);
                tvdDate.setTextColor(activity.getResources().getColor(R.color.white));
            } else {
                llBg.setBackgroundColor(activity.getResources().getColor(R.color.white));
                if (item.isEnable()) {
                    // Because the blank cells align day 1 with its weekday, column 0 is Sunday and
                    // column 6 is Saturday. For example, position 13 gives 13 % 7 == 6.
                    if (helper.getAdapterPosition() % 7 == 6 || helper.getAdapterPosition() % 7 == 0) {
                        //周末
                        tvdDate.setTextColor(activity.getResources().getColor(R.color.color_FA541C));
                    } else {
                        tvdDate.setTextColor(activity.getResources().getColor(R.color.color_D9000000));
                    }
                } else {
                    tvdDate.setTextColor(activity.getResources().getColor(R.color.color_40000000));
                }
            }

        }

        TempAdapter(List<DayInfo> data) {
            super(R.layout.adapter_arrange_select_date_child, data);
        }

    }

    /**
     * 年月
     */
    private class DateAdapter extends BaseQuickAdapter<DateInfo, BaseViewHolder> {

        /**
         * Sets the month title from mList by position after the base binding.
         */
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int positions) {
            super.onBindViewHolder(holder, positions);
            TextView tv = holder.getView(com.hx.chat.R.id.tv_date);
            tv.setText(mList.get(positions).getDate());
        }

        /**
         * Each bind creates a new seven-column grid and TempAdapter over that month's DayInfo
         * list, so the select flags live in the shared mList objects.
         */
        @Override
        protected void convert(BaseViewHolder helper, DateInfo item) {
            RecyclerView rv = helper.getView(R.id.rv_date);
            GridLayoutManager manager = new GridLayoutManager(activity, 7);
            TempAdapter groupAdapter = new TempAdapter(item.getList());
            rv.setLayoutManager(manager);
            rv.setAdapter(groupAdapter);
            rv.setItemViewCacheSize(200);
            rv.setHasFixedSize(true);
            rv.setNestedScrollingEnabled(false);

            // Taps on disabled, blank or dateless cells are ignored.
            groupAdapter.setOnItemClickListener(((adapter, view, position) -> {
                //禁止点击
                if (!item.getList().get(position).isEnable()) {
                    return;
                }
                if (TextUtils.isEmpty(item.getList().get(position).getName())) {
                    return;
                }
                if (TextUtils.isEmpty(item.getList().get(position).getDate())) {
                    return;
                }

                boolean isSelect = item.getList().get(position).isSelect();
                item.getList().get(position).setSelect(!isSelect);

                // The group is this month's adapter position and the child is the grid position,
                // the same pair setInit uses to restore a selection.
                if (!isSelect) {
                    selectList.add(new SelectDateInfo(helper.getAdapterPosition(), position, mList.get(helper.getAdapterPosition()).getList().get(position).getDate()));
                } else {
                    for (int i = 0; i < selectList.size(); i++) {
                        if (helper.getAdapterPosition() == selectList.get(i).getGroupPosition() && position == selectList.get(i).getChildPosition()) {
                            selectList.remove(i);
                        }
                    }
                }
                // Only the tapped cell is redrawn, since the month's other cells are unchanged.
                adapter.notifyItemChanged(position);
            }));
        }

        DateAdapter(List<DateInfo> data) {
            super(R.layout.adapter_hotel_select_date, data);
        }

        /**
         * Redraws every month after initData refills mList.
         */
        public void updateData() {
            notifyDataSetChanged();
        }

    }

    /**
     * Receives selectList on confirm or the constructor's snapshot on close.
     */
    public interface DateOnClickListener {
        void getDate(List<SelectDateInfo> selectList);
    }

    public static class Builder {

        private final Activity context;
        private final String date;
        private DateOnClickListener mOnClickListener = null;
        private List<SelectDateInfo> selectList;
        private List<String> enableDay;

        /**
         * The Date is stored as "yyyy-MM-dd" text, which initData parses back.
         */
        public Builder(Activity context, Date date) {
            this.date = new SimpleDateFormat("yyyy-MM-dd").format(date);
            this.context = context;
        }

        /**
         * Building also shows the popup, because the constructor calls create.
         */
        public ArrangeDatePopupWindow builder() {
            return new ArrangeDatePopupWindow(this);
        }

        /**
         * The list is used as is, not copied, so the caller sees every later change; it must be
         * non-null before builder().
         */
        public Builder setInitSelect(List<SelectDateInfo> selectList) {
            this.selectList = selectList;
            return this;
        }

        /**
         * Must be set before builder(); each listed date is shown as arranged and cannot be
         * picked.
         */
        public Builder setEnableDay(List<String> enableDay) {
            this.enableDay = enableDay;
            return this;
        }


        public Builder setDateOnClickListener(DateOnClickListener mlListener) {
            mOnClickListener = mlListener;
            return this;
        }

    }

}
