/*
 * Edits a list of follow-up dates in a RecyclerView, with one row per FollowupBean plus a trailing
 * footer row that appends a new empty entry. The adapter changes the caller's list in place, so
 * getFollowupBeans returns the edited data. Tapping a row's date opens a CustomDatePicker; the
 * chosen day is stored as epoch seconds at that day's last second. It is kept only if it is later
 * than every earlier entry and earlier than every later dated one. Deleting a row removes it and
 * redraws all rows, renumbering them.
 */
package com.hx.chat.ui.activity.followup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fh.baselib.utils.DateUtils;
import com.fh.baselib.utils.ToastUtil;
import com.hx.chat.R;
import com.hyphenate.easeui.entity.FollowupBean;
import com.dralerix.common.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FollowupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<FollowupBean> followupBeans;
    /**
     * View types: BODY_TYPE for a date row, FOOT_TYPE for the add-footer.
     */
    private static final int BODY_TYPE = 1;
    private static final int FOOT_TYPE = 2;

    public FollowupAdapter(Context context, List<FollowupBean> followupBeans) {
        this.context = context;
        this.followupBeans = followupBeans;
    }

    public List<FollowupBean> getFollowupBeans() {
        return followupBeans;
    }

    @Override
    public int getItemViewType(int position) {

        // With an empty list the only position, 0, is the footer; otherwise the position equal to
        // size() is the footer, matching the extra row counted in getItemCount.
        if (followupBeans != null && followupBeans.size() > 0) {
            if (position == followupBeans.size()) {
                return FOOT_TYPE;
            } else {
                return BODY_TYPE;
            }
        } else {
            return FOOT_TYPE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        if (viewType == BODY_TYPE) {
            View view = layoutInflater.inflate(R.layout.item_followup, parent, false);
            return new FollowupHolder(view);
        } else {
            View view = layoutInflater.inflate(R.layout.layout_follow_bottom, parent, false);
            return new FollowupBottomHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FollowupHolder) {
            final FollowupHolder followupHolder = (FollowupHolder) holder;
            // Numbering starts at 1, so position 0 is labelled as the first follow-up.
            followupHolder.tvFrequency.setText("第" + (position + 1) + "次随访日期");
            FollowupBean followupBean = followupBeans.get(position);
            // Times are in seconds; 0 or less means no date picked yet, which shows an empty
            // field.
            if (followupBean.getTime() > 0) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // Seconds times 1000 gives the milliseconds Date expects, e.g. 1700000000 becomes
                // 1700000000000.
                Date date = new Date(Long.valueOf(followupBean.getTime() * 1000));
                followupHolder.tvTime.setText(format.format(date));
            } else {
                followupHolder.tvTime.setText("");
            }
            followupHolder.imageDelect.setOnClickListener(v -> {
                // The removal uses the position captured at bind time; notifyDataSetChanged
                // rebinds every row so labels and captured positions are refreshed.
                followupBeans.remove(position);
                notifyDataSetChanged();
            });
            followupHolder.timeLayout.setOnClickListener(v -> {
                selectDate(followupBean, position);
            });
        } else if (holder instanceof FollowupBottomHolder) {
            FollowupBottomHolder followupBottomHolder = (FollowupBottomHolder) holder;
            followupBottomHolder.addFollowLayout.setOnClickListener(v -> {
                // A new entry is allowed only when the last one already has a date, so entries
                // added here leave at most one undated entry, at the end.
                if (followupBeans.size() > 0) {
                    if (followupBeans.get(followupBeans.size() - 1).getTime() <= 0) {
                        ToastUtil.Companion.show("请先选择随访日期");
                        return;
                    }
                }
                followupBeans.add(new FollowupBean());
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, even when the list is empty.
        return followupBeans.size() + 1;
    }

    static class FollowupHolder extends RecyclerView.ViewHolder {

        ImageView imageDelect;
        TextView tvFrequency;
        LinearLayout timeLayout;
        TextView tvTime;

        FollowupHolder(@NonNull View itemView) {
            super(itemView);
            imageDelect = itemView.findViewById(R.id.imageDelect);
            tvFrequency = itemView.findViewById(R.id.tvFrequency);
            timeLayout = itemView.findViewById(R.id.timeLayout);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }

    static class FollowupBottomHolder extends RecyclerView.ViewHolder {

        LinearLayout addFollowLayout;

        public FollowupBottomHolder(@NonNull View itemView) {
            super(itemView);
            addFollowLayout = itemView.findViewById(R.id.addFollowLayout);
        }
    }

    private void selectDate(FollowupBean followupBean, int position) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar cal = Calendar.getInstance();
        // The picker's upper bound is 100 years from now; the lower bound is the fixed string
        // passed below.
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 100);
        String end = sdf.format(cal.getTimeInMillis());
        long time = System.currentTimeMillis();
        // The picker opens on the entry's existing date if it has one, else now; the stored
        // seconds are converted to milliseconds first.
        if (followupBean.getTime() > 0) {
            time = followupBean.getTime() * 1000;
        }

        long defaultTime = DateUtils.getDayHourZero(time);
        CustomDatePicker customDatePicker = new CustomDatePicker(context, timestamp -> {

            //过滤掉多余秒数，落到当天最后一秒
            timestamp = timestamp / 1000 + (24 * 60 * 60) - 1;
            // On a conflict the entry keeps its old time.
            if (!checkTime(position, timestamp)) {
                ToastUtil.Companion.show("存在冲突的日期");
            } else {
                followupBean.setTime(timestamp);
                notifyItemChanged(position);
            }
        }, "2016-01-01 00:00", end);

        customDatePicker.setTitle("选择随访日期");
        customDatePicker.setCanShowPreciseTime(false);
        customDatePicker.setCanShowAnim(false);
        customDatePicker.setScrollLoop(false);
        customDatePicker.show(defaultTime);
    }


    /**
     * Earlier rows must be strictly before the new time, and an undated earlier row with time 0
     * always passes. Later rows count only when dated and must be strictly after it. With
     * neighbours at 100 and 300, a value of 200 passes, while 100 or 300 fails.
     */
    private boolean checkTime(int postion, Long timestamp) {
        for (int i = 0; i < followupBeans.size(); i++) {
            if (i < postion) {
                if (timestamp <= followupBeans.get(i).getTime()) {
                    return false;
                }
            } else if (i > postion) {
                if (followupBeans.get(i).getTime() > 0 && timestamp >= followupBeans.get(i).getTime()) {
                    return false;
                }
            }
        }
        return true;
    }
}
