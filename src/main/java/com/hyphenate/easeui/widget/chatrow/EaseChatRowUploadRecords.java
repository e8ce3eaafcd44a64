/*
 * Shows a row whose tappable area opens an inspection-data screen through ARouter. onFindViewById
 * has to run before onSetUpView, because the click listener is attached to the layout it looks up.
 * The case id and fuzhen id are read when the row is set up and captured by the listener, so a tap
 * uses the values from that setup.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

public class EaseChatRowUploadRecords extends EaseChatRow {
    private LinearLayout lineUploadRecords;

    public EaseChatRowUploadRecords(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_upload_records, this);
    }

    @Override
    protected void onFindViewById() {
        lineUploadRecords = (LinearLayout) findViewById(R.id.lineUploadRecords);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        String fuzhenId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_FUZHEN_ID(),"");

        String caseId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CASE_ID(),"");
        lineUploadRecords.setOnClickListener(v -> {
            // An empty case id makes the tap do nothing. fuzhenId is passed along even when it is
            // empty.
            if (!android.text.TextUtils.isEmpty(caseId)){
                ARouter.getInstance().build("/inspection/data")
                        .withInt("fromType",1)
                        .withString("register_id",caseId)
                        .withString("inquiryDetailsId",fuzhenId)
                        .navigation();
            }
        });
    }
}
