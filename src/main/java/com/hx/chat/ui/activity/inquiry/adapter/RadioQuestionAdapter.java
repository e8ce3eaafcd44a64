/*
 * Shows the options of a single-choice question as CheckBox rows, backed by the shared option list
 * passed in by the caller. Each click, whether on the row or on the CheckBox, first clears the
 * checked flag on every option in the list and then marks the clicked one. The registered listener
 * receives only the option's id and name. Rows are re-bound from the stored flags, with the
 * CheckBox listener detached during the restore so that it does not fire.
 */
package com.hx.chat.ui.activity.inquiry.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hx.chat.R;
import com.hyphenate.easeui.entity.QuestionDateBean;

import java.util.List;

public class RadioQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    // 数据集合
    private List<QuestionDateBean.Date.QuestionOptionData> questionBeans;


    public RadioQuestionAdapter(Context context, List<QuestionDateBean.Date.QuestionOptionData> questionBeans) {
        this.context = context;
        this.questionBeans = questionBeans;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_radio_question, parent, false);
        return new RadioQuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RadioQuestionHolder) {
            RadioQuestionHolder radioQuestionHolder = (RadioQuestionHolder) holder;
            QuestionDateBean.Date.QuestionOptionData bean = questionBeans.get(position);
            // Cleared before setChecked so that restoring this row's state cannot run the previous
            // option's handler, which would reset the whole list.
            radioQuestionHolder.radioQuestionCheckBox.setOnCheckedChangeListener(null);
            radioQuestionHolder.tvRadioQuestionName.setText(bean.getName());
            radioQuestionHolder.radioQuestionCheckBox.setChecked(bean.isChecked());

            // A row click always ends with exactly this option marked. For options A, B and C with
            // B marked, clicking C clears A, B and C and then marks C.
            radioQuestionHolder.itemView.setOnClickListener(v -> {
                if (onCheckedChangeListener != null) {
                    for (QuestionDateBean.Date.QuestionOptionData data : questionBeans) {
                        data.setChecked(false);
                    }
                    bean.setChecked(true);
                    onCheckedChangeListener.setOnCheckedChangeListener(bean.getId(), bean.getName());
                }
            });
            // Unlike the row click, the result follows isChecked. Unchecking the marked option
            // leaves no option marked, yet the listener still receives that option's id and name.
            radioQuestionHolder.radioQuestionCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (onCheckedChangeListener != null) {
                    for (QuestionDateBean.Date.QuestionOptionData data : questionBeans) {
                        data.setChecked(false);
                    }
                    bean.setChecked(isChecked);
                    onCheckedChangeListener.setOnCheckedChangeListener(bean.getId(), bean.getName());
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // Returns zero for a null or empty list instead of failing on null.
        return questionBeans != null && !questionBeans.isEmpty() ? questionBeans.size() : 0;
    }

    static class RadioQuestionHolder extends RecyclerView.ViewHolder {

        //checkbox
        CheckBox radioQuestionCheckBox;
        //name
        TextView tvRadioQuestionName;

        public RadioQuestionHolder(@NonNull View itemView) {
            super(itemView);
            radioQuestionCheckBox = itemView.findViewById(R.id.radioQuestionCheckBox);
            tvRadioQuestionName = itemView.findViewById(R.id.tvRadioQuestionName);
        }
    }


    /**
     * checkbox选中监听以及父级item点击事件回调
     */
    private OnCheckedChangeListener onCheckedChangeListener;


    /**
     * Both click handlers do nothing until a listener is set here, including leaving the stored
     * flags untouched.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /**
     * 自定义的复选框监听事件
     */
    public interface OnCheckedChangeListener {
        /**
         * 复选框的选中监听之后回调方法
         *
         * @param stringId  选项的Id
         * @param stringName 选项的内容
         */
        void setOnCheckedChangeListener(String stringId, String stringName);
    }
}
