/*
 * Shows an inquiry questionnaire as a chat row. onSetUpView reads three message attributes: a
 * register order id, a JSON array of question strings and a patient case id. It lists at most the
 * first two questions in a vertical RecyclerView, numbered from 1. The button opens the inquiry
 * info route for that order. The method depends on rvQuestion and btnRemind having been found in
 * onFindViewById, and onViewUpdate does nothing.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fh.baselib.adapter.BaseAdapter;
import com.fh.baselib.utils.GsonUtil;
import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷
 */

public class EaseChatInquiryQuestion extends EaseChatRow {

    private RecyclerView rvQuestion;
    private Button btnRemind;
    private BaseAdapter<String> questionAdapter;

    public EaseChatInquiryQuestion(Context context, EMMessage message, int position, android.widget.BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_inquiry_question, this);
    }

    @Override
    protected void onFindViewById() {
        rvQuestion = (RecyclerView) findViewById(R.id.rvQuestion);
        btnRemind = (Button) findViewById(R.id.btnRemind);

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        // Each attribute defaults to an empty string when absent. An empty register id later makes
        // the click do nothing.
        String register_id = message.getStringAttribute(CommonParam.INSTANCE.getMSG_REGISTER_ORDER_ID(), "");
        String questionListStr = message.getStringAttribute(CommonParam.INSTANCE.getMSG_QUESTION(), "");
        String patientCaseId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PATIENT_CASE_ID(), "");
        if (!TextUtils.isEmpty(questionListStr)) {
            List<String> questionList = GsonUtil.fromJsonArray(questionListStr, String.class);
            List<String> inquiryQuestion = new ArrayList<>();
            if (!questionList.isEmpty()) {
                // Only a preview is kept. With five questions, indices 0 and 1 are copied, and one
                // or two questions are copied whole. addAll copies the elements, so the adapter
                // holds its own list rather than a view of the parsed one.
                if (questionList.size() > 2) {
                    inquiryQuestion.addAll(questionList.subList(0, 2));
                } else {
                    inquiryQuestion.addAll(questionList);
                }
                // When the attribute is empty or parses to an empty array, this block is skipped
                // and the RecyclerView's adapter is not touched.
                initAdapter(inquiryQuestion);
                rvQuestion.setLayoutManager(new LinearLayoutManager(context));
                rvQuestion.setAdapter(questionAdapter);
            }
        }
        // The listener captures the values read above. patientCaseId is passed even when empty,
        // but no route is opened unless register_id is non-empty.
        btnRemind.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(register_id)) {
                ARouter.getInstance().build("/inquiry/info")
                        .withString("registerId", register_id)
                        .withString("inquiryDetailsId", patientCaseId)
                        .withBoolean("inquiryQuestions", true)
                        .navigation();
            }
        });

    }

    private void initAdapter(List<String> questionList) {
        // Positions are zero-based, so item 0 shows as "1.<question>" and item 1 as
        // "2.<question>".
        questionAdapter = new BaseAdapter<>(R.layout.ease_item_inquiry_question, questionList, (itemView, bean, postion) -> {
            TextView tvInquiryQuestion = (TextView) itemView.findViewById(R.id.tvInquiryQuestion);
            int num = postion.intValue() + 1;
            tvInquiryQuestion.setText(num + "." + bean);
            return null;
        });
        questionAdapter.setShowEmptyView(false);
    }
}
