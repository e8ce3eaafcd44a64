/*
 * Chat row for a tongue-image upload: a tap on the upload-records area uses ARouter to open
 * "/inspection/data" with fromType 2 and the message's case and fuzhen IDs.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

/**
 * 舌象上传
 *
 */
public class EaseChatRowTongueUpload extends EaseChatRow {

    private LinearLayout lineUploadRecords;

    public EaseChatRowTongueUpload(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_upload_tongue, this);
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
        // Both IDs are read once per setup and captured by the click listener.
        String caseId = message.getStringAttribute(CommonParam.INSTANCE.getCASE_ID(),"");
        String fuzhenId = message.getStringAttribute(CommonParam.INSTANCE.getFUZHEN_ID(),"");
        lineUploadRecords.setOnClickListener(v -> {
            //检验资料
            if (!TextUtils.isEmpty(caseId)){
                ARouter.getInstance()
                        .build("/inspection/data")
                        .withInt("fromType", 2)
                        .withString("register_id", fuzhenId)
                        .withString("inquiryDetailsId",caseId)
                        .navigation();
            }
        });
    }




}
