/*
 * Shows a bottom-anchored dialog with a scrolling calendar of about two years of months around a
 * reference date, and hands a picked day back as a yyyy-MM-dd string. The fragment takes its date,
 * host Activity, date-to-count map, mode flag and listener from a Builder. When the view is
 * created, initView wires the outer month list and the buttons, then initData fills the month list
 * that the outer adapter reads. Each month row builds its own seven-column grid of day cells.
 * Selection lives in the day cells' flags and in selectDate, which the OK button reads.
 */
package com.dralerix.common.widget;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralerix.common.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Has two modes set by enableFlag. When false, only dates present in enableDay can be tapped, and
 * a tap reports the date and closes. When true, the bottom bar is shown, every day from
 * currentDate onward can be tapped, one day stays selected and the OK button reports it.
 */
public class VisitDateDialogFragment extends DialogFragment {

    private View rootView;
    private RecyclerView rv;
    /**
     * Reference date as yyyy-MM-dd, formatted by the Builder; it marks the 今日 cell and fixes where
     * the calendar starts.
     */
    public final String currentDate;
    /**
     * Maps a yyyy-MM-dd date to a count shown under that day with 人 appended; when enableFlag is
     * false its keys are also the only tappable days.
     */
    private final HashMap<String, String> enableDay;
    private final Boolean enableFlag;
    /**
     * Used for the layout managers and the color lookups in the adapters; null when the
     * no-argument constructor is used.
     */
    private final Activity activity;
    /**
     * oldDate is the first shown month's day, one year before mSetDate, which is currentDate
     * parsed.
     */
    private Date oldDate, mSetDate;
    /**
     * One entry per month, shared by reference with mDateAdapter, so initData fills it and then
     * notifies the adapter.
     */
    private List<DateInfo> mList;
    private TextView tvOk;
    private String oldDateStr = "2022-01-01";
    private DateAdapter mDateAdapter;
    /**
     * Date of the selected day, or null once it is deselected; the OK button reads it.
     */
    private String selectDate;
    /**
     * Index in mList of the month holding currentDate; it is the first scroll target and the clear
     * button's target.
     */
    private int currentPosition = 0;
    private final DateOnClickListener mOnClickListener;

    @Override
    public void onStart() {
        // Full screen width with the height fitted to the content, matching the bottom gravity set
        // in onCreateView.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the fragment manager (rotation, process restore) it has lost its listener,
        // so it closes instead of offering dates that go nowhere.
        if (savedInstanceState != null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 设置 Dialog 自定义动画
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The window background is transparent so only the inflated layout's own background is
        // visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = Objects.requireNonNull(getDialog()).getWindow().getAttributes();
        // Anchors the dialog to the bottom of the screen and uses the design library's
        // bottom-sheet window animation for showing and hiding.
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.Animation_Design_BottomSheetDialog;

        rootView = inflater.inflate(R.layout.popwindow_visit_date, null);
        initView();

        return rootView;
    }


    public VisitDateDialogFragment() {
        // Uses no Activity, today's date, a null enableDay and enableFlag false; the fragment
        // manager calls this constructor when it re-creates the fragment, which onCreate then
        // dismisses.
        this(new Builder(null, new Date()));
    }

    /**
     * Reached through Builder.builder() and the no-argument constructor.
     */
    private VisitDateDialogFragment(Builder builder) {
        this.activity = builder.context;
        this.currentDate = builder.date;
        this.enableDay = builder.enableDay;
        this.enableFlag = builder.enableFlag;
        this.mOnClickListener = builder.mOnClickListener;
    }


    private void initView() {
        tvOk = rootView.findViewById(R.id.tv_ok);
        ImageView btnClose = rootView.findViewById(R.id.iv_close);
        TextView btnClear = rootView.findViewById(R.id.btn_clear);
        LinearLayout llBottom = rootView.findViewById(R.id.llBottom);
        // The bottom bar is shown only when enableFlag is true.
        llBottom.setVisibility(enableFlag ? View.VISIBLE : View.GONE);


        mList = new ArrayList<>();
        mDateAdapter = new DateAdapter(mList);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv = rootView.findViewById(R.id.rv);
        rv.setLayoutManager(manager);
        rv.setAdapter(mDateAdapter);
        // Keeps up to 200 off-screen month rows, more than the 25 normally built, so rows are kept
        // rather than rebound while scrolling.
        rv.setItemViewCacheSize(200);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        // initData runs after rv has its adapter because it ends by notifying that adapter and
        // scrolling rv.
        initData();


        btnClose.setOnClickListener(view -> dismiss());
        // This button does not clear the selection; it scrolls back to the month containing
        // currentDate.
        btnClear.setOnClickListener(view -> rv.scrollToPosition(currentPosition));

        // With no listener nothing happens; with no selection a toast asks for a date first;
        // otherwise the date goes to the listener and the dialog stays open.
        tvOk.setOnClickListener(view -> {
            if (mOnClickListener != null) {
                if (TextUtils.isEmpty(selectDate)) {
                    Toast.makeText(getContext(), "请先选择置顶日期", Toast.LENGTH_SHORT).show();
                } else {
                    mOnClickListener.getDate(selectDate);
                }
            }
        });
    }

    private void initData() {
        SimpleDateFormat ymd_sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (currentDate != null) {
                mSetDate = ymd_sdf.parse(currentDate);
                //默认起始时间为去年的今日
                int year = Integer.parseInt(currentDate.substring(0, 4)) - 1;
                // The start is the same day one year back, e.g. 2024-05-17 gives 2023-05-17. For
                // 2024-02-29 the string 2023-02-29 is parsed leniently by SimpleDateFormat into
                // 2023-03-01.
                oldDateStr = year + currentDate.substring(4);
                oldDate = ymd_sdf.parse(oldDateStr);
            } else {
                new Throwable("please set one start time");
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // 显示的月份总数
        int monthCount = (mSetDate.getYear() * 12 + mSetDate.getMonth()) - (oldDate.getYear() * 12 + oldDate.getMonth()) + 13;
        //获取日历实例以及设置起始时间
        Calendar c = Calendar.getInstance();
        // monthCount is the month gap from start to reference plus 13. For 2024-05-17 that is 12 +
        // 13 = 25 months, 2023-05 through 2025-05, with the reference month at index 12. For
        // 2024-02-29 the gap is 11, giving 24 months.
        c.setTime(oldDate);
        // 1-based month number, used only in the first month's title.
        final int firstM = c.get(Calendar.MONTH) + 1;
        final int maxDys = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        DateInfo dateInfo = new DateInfo();
        List<DayInfo> dayList = new ArrayList<>();
        dateInfo.setDate(c.get(Calendar.YEAR) + "年" + firstM + "月");
        // Blank cells before day 1 put it in its weekday column of a Sunday-first grid:
        // DAY_OF_WEEK is 1 for Sunday, so a month starting on Wednesday (4) gets 3 blanks.
        int w = getWeekNoFormat(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + "01") - 1;
        for (int t = 0; t < w; t++) {
            DayInfo dayInfo = new DayInfo();
            dayInfo.setName("");
            dayInfo.setDate("");
            dayList.add(dayInfo);
        }
        for (int i = 1; i <= maxDys; i++) {
            // Month and day are zero-padded so cell dates match the yyyy-MM-dd keys of enableDay
            // and currentDate.
            String m = c.get(Calendar.MONTH) < 9 ? "0" + (c.get(Calendar.MONTH) + 1) : (c.get(Calendar.MONTH) + 1) + "";
            String d = i < 10 ? "0" + i : i + "";
            DayInfo dayInfo = new DayInfo();
            dayInfo.setName("" + i);
            dayInfo.setDate(c.get(Calendar.YEAR) + "-" + m + "-" + d);
            // First-month cells are enabled only when enableFlag is false and the date is in
            // enableDay; when it is true they stay disabled, as this month lies a year before
            // currentDate.
            dayInfo.setEnable(!enableFlag && enableDay.get(dayInfo.getDate()) != null);
            if (enableDay.get(dayInfo.getDate()) != null) {
                dayInfo.setNumPeople(enableDay.get(dayInfo.getDate()) + "人");
            }
            dayList.add(dayInfo);

        }
        dateInfo.setList(dayList);
        mList.add(dateInfo);

        // Each further month advances c by one, and its day count is read again because month
        // lengths differ.
        for (int i = 1; i < monthCount; i++) {
            c.add(Calendar.MONTH, 1);//月份增加
            DateInfo dateInfo2 = new DateInfo();
            List<DayInfo> dayList2 = new ArrayList<>();
            int maxDays = c.getActualMaximum(Calendar.DAY_OF_MONTH);// 月份的总天数
            dateInfo2.setDate(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月");//获取月份
            int weeks = getWeekNoFormat(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + "01") - 1;
            for (int t = 0; t < weeks; t++) {
                DayInfo dayInfo = new DayInfo();
                dayInfo.setName("");
                dayInfo.setDate("");
                dayList2.add(dayInfo);
            }
            for (int j = 0; j < maxDays; j++) {
                String m = c.get(Calendar.MONTH) < 9 ? "0" + (c.get(Calendar.MONTH) + 1) : (c.get(Calendar.MONTH) + 1) + "";
                // j is zero-based, so j < 9 pads days 1 to 9.
                String d = j < 9 ? "0" + (j + 1) : (j + 1) + "";
                DayInfo dayInfo = new DayInfo();
                dayInfo.setName("" + (j + 1));
                dayInfo.setDate(c.get(Calendar.YEAR) + "-" + m + "-" + d);
                // currentDate falls in a month after the first, so currentPosition becomes that
                // month's index and stays set for every later cell.
                if (dayInfo.date.equals(currentDate)) {
                    currentPosition = i;
                }
                // When enableFlag is true this enables the current date's cell and every later
                // cell, because currentPosition stays nonzero once set; earlier cells stay
                // disabled.
                if (enableFlag && currentPosition != 0) {
                    dayInfo.setEnable(true);
                }
                if (enableDay.get(dayInfo.getDate()) != null) {
                    dayInfo.setNumPeople(enableDay.get(dayInfo.getDate()) + "人");
                    if (!enableFlag) {
                        dayInfo.setEnable(true);
                    }
                }
                dayList2.add(dayInfo);
            }

            dateInfo2.setList(dayList2);
            mList.add(dateInfo2);
        }
        // The whole list was filled at once, so a full refresh follows, then a jump to the
        // reference month.
        mDateAdapter.updateData();
        rv.scrollToPosition(currentPosition);
    }

    /**
     * Returns Calendar.DAY_OF_WEEK, 1 for Sunday to 7 for Saturday. Callers pass unpadded months
     * such as 2024-5-01, which the numeric pattern still parses. On a parse failure the calendar
     * keeps the current time, and today's weekday is returned.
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
     * Binds one row per month: a title plus a nested day grid. oldView and oldPosition remember
     * the last selected cell and its index within its month, across all months, so the next pick
     * can deselect it.
     */
    private class DateAdapter extends BaseQuickAdapter<DateInfo, BaseViewHolder> {
        View oldView = null;
        int oldPosition = -1;

        DateAdapter(List<DateInfo> data) {
            super(R.layout.item_date_visit_month, data);
        }


        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int positions) {
            super.onBindViewHolder(holder, positions);
            TextView tv = holder.getView(R.id.tv_date);
            tv.setText(mList.get(positions).getDate());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DateInfo item) {
            RecyclerView rv = helper.getView(R.id.rv_date);
            // Each bind makes a new seven-column grid adapter backed by item.getList(), so select
            // flags the click handler writes show when a cell is redrawn.
            GridLayoutManager manager = new GridLayoutManager(activity, 7);
            TempAdapter groupAdapter = new TempAdapter(item.getList());
            rv.setLayoutManager(manager);
            rv.setAdapter(groupAdapter);
            rv.setItemViewCacheSize(200);
            rv.setHasFixedSize(true);
            rv.setNestedScrollingEnabled(false);

            groupAdapter.setOnItemClickListener((adapter, view, position2) -> {
                int position = position2;
                // A position of -1 is replaced with oldPosition, the index of the previously
                // selected cell.
                if (position == -1) {
                    position = oldPosition;
                }
                // Disabled cells and blank padding cells ignore taps.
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
                if (!isSelect) {
                    // The month is looked up through the row's adapter position in mList, which
                    // points at this row's entry.
                    selectDate = mList.get(helper.getAdapterPosition()).getList().get(position).getDate();
                    // When enableFlag is false the date is reported to the listener and the dialog
                    // closes.
                    if (!enableFlag) {
                        if (mOnClickListener != null) {
                            mOnClickListener.getDate(selectDate);
                            dismiss();
                        }
                        return;
                    }
                    if (oldView != null) {
                        // Clicking the remembered view reruns this handler for the old cell. That
                        // cell is deselected and redrawn, and oldView and oldPosition are reset.
                        // selectDate already holds the new date and no longer matches, so it is
                        // kept. The outer call then records the new cell, leaving one day
                        // selected.
                        oldView.performClick();
                    }
                } else if (item.getList().get(position).getDate().equals(selectDate)) {
                    // Tapping the selected day again deselects it and clears selectDate, so OK
                    // then shows the toast.
                    selectDate = null;
                }

                // Only the tapped cell is redrawn. oldView and oldPosition then point at it if it
                // was just selected, or are cleared if it was deselected.
                adapter.notifyItemChanged(position);
                oldView = isSelect ? null : view;
                oldPosition = isSelect ? -1 : position;
            });
        }

        //刷新UI
        public void updateData() {
            notifyDataSetChanged();
        }
    }


    /**
     * Draws one day cell of a month grid from its DayInfo.
     */
    private class TempAdapter extends BaseQuickAdapter<DayInfo, BaseViewHolder> {
        TempAdapter(List<DayInfo> data) {
            super(R.layout.item_date_visit_day, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DayInfo item) {
            LinearLayout llBg = helper.getView(R.id.ll_bg);
            TextView tvdDate = helper.getView(R.id.tv_date);
            TextView tvFlag = helper.getView(R.id.tv_flag);
            tvFlag.setText(item.getNumPeople());
            String name = item.getName();
            tvdDate.setText(name);

            // The selected look wins over the 今日 look. Padding cells have an empty date, which
            // never equals currentDate, so they get the plain white background.
            if (item.isSelect()) {
                llBg.setBackgroundResource(R.drawable.bg_encounter_date);
                tvdDate.setTextColor(activity.getResources().getColor(R.color.white));
                tvFlag.setTextColor(activity.getResources().getColor(R.color.white));

            } else {
                if (item.date.equals(currentDate)) {
                    tvdDate.setText("今日");
                    llBg.setBackgroundResource(R.drawable.bg_shape_date_8);
                } else {
                    llBg.setBackgroundColor(activity.getResources().getColor(R.color.white));
                }
                tvFlag.setTextColor(activity.getResources().getColor(R.color.base_text_35));
                // Date text is darker for enabled days than for disabled ones.
                if (item.isEnable()) {
                    tvdDate.setTextColor(activity.getResources().getColor(R.color.base_text_85));
                } else {
                    tvdDate.setTextColor(activity.getResources().getColor(R.color.base_text_25));
                }

            }

        }
    }


    /**
     * One month: a title such as 2024年5月 and its cells, leading blanks first.
     */
    private static class DateInfo {
        private String date;
        private List<DayInfo> list;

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
    }

    /**
     * One grid cell. date and name are empty for leading blanks; otherwise they hold yyyy-MM-dd
     * and the day number.
     */
    private static class DayInfo {
        private String date;
        private String name;
        /**
         * Count from enableDay with 人 appended, or null when the date is not in the map.
         */
        private String numPeople;
        private boolean isEnable = false;
        private boolean select;
        private int status = 0;


        public boolean isSelect() {
            return select;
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

        public String getNumPeople() {
            return numPeople;
        }

        public void setNumPeople(String numPeople) {
            this.numPeople = numPeople;
        }
    }

    /**
     * Collects the fragment's settings; builder() creates the fragment from them.
     */
    public static class Builder {
        private HashMap<String, String> enableDay;
        private Boolean enableFlag = false;
        private DateOnClickListener mOnClickListener = null;
        private final Activity context;
        private final String date;

        public Builder(Activity context, Date date) {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            // The Date is reduced to yyyy-MM-dd in the default time zone, which fixes both the 今日
            // cell and the span of months shown.
            this.date = df.format(date);
            this.context = context;
        }

        public VisitDateDialogFragment builder() {
            return new VisitDateDialogFragment(this);
        }

        /**
         * Keys must be yyyy-MM-dd strings to match cell dates; values are shown as counts under
         * those days.
         */
        public Builder setEnableDay(HashMap<String, String> enableDay) {
            this.enableDay = enableDay;
            return this;
        }

        /**
         * true selects the mode with the bottom bar, where picks are confirmed with OK.
         */
        public Builder setEnableFlag(Boolean enableFlag) {
            this.enableFlag = enableFlag;
            return this;
        }

        public Builder setDateOnClickListener(DateOnClickListener mlListener) {
            this.mOnClickListener = mlListener;
            return this;
        }

    }

    /**
     * Receives the picked day as yyyy-MM-dd, from a tap when enableFlag is false or from the OK
     * button when it is true.
     */
    public interface DateOnClickListener {
        void getDate(String date);
    }
}
