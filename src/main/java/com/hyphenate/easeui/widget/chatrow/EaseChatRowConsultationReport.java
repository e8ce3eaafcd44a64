/*
 * Shows a consultation report message as a row with the report's creation time and a button that
 * opens the report URL through the PDF viewer route. Both values are read from message attributes
 * when the row is set up.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.fh.baselib.utils.dy.CommonParam;
import com.fh.baselib.utils.dy.JumpUtil;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

public class EaseChatRowConsultationReport extends EaseChatRow {
    private TextView tvReportTime;
    private Button btnPdf;
    private Context context;
    public EaseChatRowConsultationReport(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        this.context = context;
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_consultation_report, this);
    }

    @Override
    protected void onFindViewById() {
        tvReportTime = (TextView) findViewById(R.id.tvReportTime);
        btnPdf = (Button) findViewById(R.id.btnPdf);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        // Both attributes default to an empty string, and an empty URL is still passed to the
        // viewer route on click.
        String createTime = message.getStringAttribute(CommonParam.INSTANCE.getMSG_CREATETIME(), "");
        String reportUrl = message.getStringAttribute(CommonParam.INSTANCE.getMSG_REPORT_URL(), "");
        tvReportTime.setText(createTime);
        // The URL is captured when the row is set up, so a click opens the report of the message
        // the row was last bound to.
        btnPdf.setOnClickListener(v -> {
            JumpUtil.INSTANCE.jumpActivityWithString("/web/pdfView",
                    reportUrl);
        });
    }
}
