/*
 * Shows each option of a multiple-choice question as a row with a CheckBox and a label, and keeps
 * each option's checked flag in the option list the caller passes in. Binding detaches the
 * CheckBox listener, restores the label and the saved checked state, and then attaches two
 * handlers. A row click flips the stored flag, and a CheckBox toggle copies the new state. Both
 * handlers report the new state, id and name to the one listener set through
 * setOnCheckedChangeListener. If no listener is set, neither handler changes the stored flag.
 */
package com.hx.chat.ui.activity.inquiry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hx.chat.R;
import com.hyphenate.easeui.entity.QuestionDateBean;

import java.util.List;

public class MultipleChoiceQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to get the LayoutInflater that builds each row.
     */
    private Context context;
    // 数据集合
    private List<QuestionDateBean.Date.QuestionOptionData> questionBeans;


    /**
     * The list is held by reference, so flag changes made here are visible to whoever owns the
     * list.
     */
    public MultipleChoiceQuestionAdapter(Context context, List<QuestionDateBean.Date.QuestionOptionData> questionBeans) {
        this.context = context;
        this.questionBeans = questionBeans;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_multiple_choice_questions, parent, false);
        return new MultipleChoiceQuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MultipleChoiceQuestionHolder) {
            MultipleChoiceQuestionHolder multipleChoiceQuestionHolder = (MultipleChoiceQuestionHolder) holder;
            QuestionDateBean.Date.QuestionOptionData bean = questionBeans.get(position);
            // Detach first because setChecked below would otherwise fire the listener left on this
            // recycled holder by another option, and write this option's state into that other
            // option.
            multipleChoiceQuestionHolder.multipleChoiceQuestionCheckBox.setOnCheckedChangeListener(null);
            multipleChoiceQuestionHolder.tvmultipleChoiceQuestionName.setText(bean.getName());
            multipleChoiceQuestionHolder.multipleChoiceQuestionCheckBox.setChecked(bean.isChecked());
            // Flips the stored flag and reports the new value, so an unchecked option reports
            // true. Only the data changes here; the CheckBox picks up the flag the next time the
            // row is bound.
            multipleChoiceQuestionHolder.itemView.setOnClickListener(v -> {
                if (onCheckedChangeListener != null) {
                    boolean isChecked = bean.isChecked();
                    bean.setChecked(!isChecked);
                    onCheckedChangeListener.setOnCheckedChangeListener(!isChecked, bean.getId(), bean.getName());
                }
            });
            // Attached after setChecked so that restoring the saved state does not itself trigger
            // a callback.
            multipleChoiceQuestionHolder.multipleChoiceQuestionCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (onCheckedChangeListener != null) {
                    bean.setChecked(isChecked);
                    onCheckedChangeListener.setOnCheckedChangeListener(isChecked,bean.getId(),bean.getName());
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so the adapter can be created before the data
        // exists.
        return questionBeans != null && !questionBeans.isEmpty() ? questionBeans.size() : 0;
    }

    static class MultipleChoiceQuestionHolder extends RecyclerView.ViewHolder {

        LinearLayout layoutmultipleChoice;

        //checkbox
        CheckBox multipleChoiceQuestionCheckBox;
        //多选题name
        TextView tvmultipleChoiceQuestionName;

        /**
         * Looks the views up once per holder, and binding then reuses them for every option shown
         * in that row.
         */
        public MultipleChoiceQuestionHolder(@NonNull View itemView) {
            super(itemView);
            layoutmultipleChoice = itemView.findViewById(R.id.layoutmultipleChoice);
            multipleChoiceQuestionCheckBox = itemView.findViewById(R.id.multipleChoiceQuestionCheckBox);
            tvmultipleChoiceQuestionName = itemView.findViewById(R.id.tvmultipleChoiceQuestionName);
        }
    }


    /**
     * checkbox选中监听以及父级item点击事件回调
     */
    private MultipleChoiceQuestionAdapter.OnCheckedChangeListener onCheckedChangeListener;


    /**
     * The listener is read at click time, not at bind time, so setting or replacing it after rows
     * are bound still applies to them.
     */
    public void setOnCheckedChangeListener(MultipleChoiceQuestionAdapter.OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /**
     * 自定义的复选框监听事件
     */
    public interface OnCheckedChangeListener {
        /**
         * 复选框的选中监听之后回调方法
         *
         * @param checked    是否选中
         * @param stringId  选项的Id
         * @param stringName 选项的内容
         */
        void setOnCheckedChangeListener(boolean checked,String stringId, String stringName);
    }
}
