/*
 * Shows a chat row announcing that the patient uploaded tongue/face photos or examination
 * material. onSetUpView reads two boolean flags, the register order and patient case ids, and a
 * JSON array of picture URLs from the message attributes. It fills a five-column grid with up to
 * five thumbnails and picks the title and reminder texts from the flags. The button opens the
 * inquiry info route, carrying both flags. initAdapter builds a new adapter on every setup, and
 * onViewUpdate is empty.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.fh.baselib.adapter.BaseAdapter;
import com.fh.baselib.utils.GsonUtil;
import com.fh.baselib.utils.dy.CommonParam;
import com.fh.baselib.utils.img.ImgUtil;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者已上传舌照/面照或检查资料
 */

public class EaseChatInquiryTonguePic extends EaseChatRow {

    /**
     * Grid of picture thumbnails, despite its name. It gets a new adapter only when the picture
     * list attribute parses to a non-empty array.
     */
    private RecyclerView rvQuestion;
    private Button btnRemind;
    private BaseAdapter<String> picAdapter;
    private TextView tvInquiry;
    private TextView tvRemind;

    public EaseChatInquiryTonguePic(Context context, EMMessage message, int position, android.widget.BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(R.layout.ease_row_inquiry_tongue_pic, this);
    }

    @Override
    protected void onFindViewById() {
        rvQuestion = (RecyclerView) findViewById(R.id.rvQuestion);
        tvRemind = (TextView) findViewById(R.id.tvRemind);
        btnRemind = (Button) findViewById(R.id.btnRemind);
        tvInquiry = (TextView) findViewById(R.id.tvInquiry);

    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }

    @Override
    protected void onSetUpView() {
        boolean inspectPhoto = message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_INSPECTPHOTO(), false);
        boolean tongueFacePhoto = message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_TONGUEFACEPHOTO(), false);
        String register_id = message.getStringAttribute(CommonParam.INSTANCE.getMSG_REGISTER_ORDER_ID(), "");
        String patientCaseId = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PATIENT_CASE_ID(), "");
        String picListStr = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PIC_LIST(), "");

        if (!TextUtils.isEmpty(picListStr)) {
            // Any exception from parsing or binding is caught and ignored. The grid then gets no
            // new adapter, while the texts and button below are still set up.
            try {
                List<String> picList = GsonUtil.fromJsonArray(picListStr, String.class);
                List<String> inquiryImage = new ArrayList<>();
                if (!picList.isEmpty()) {
                    // Seven URLs keep indices 0 to 4, and three URLs are kept whole. Five items
                    // across five grid columns make a single row.
                    if (picList.size() > 5) {
                        inquiryImage.addAll(picList.subList(0, 5));
                    } else {
                        inquiryImage.addAll(picList);
                    }
                    initAdapter(inquiryImage);
                    rvQuestion.setLayoutManager(new GridLayoutManager(context, 5));
                    rvQuestion.setAdapter(picAdapter);
                }
            } catch (Exception e) {
            }
        }
        // tongueFacePhoto wins when both flags are true. When neither flag is set, both texts are
        // left untouched.
        if (tongueFacePhoto) {
            tvInquiry.setText("已补充舌照/面照");
            tvRemind.setText("患者已上传【舌照/面照】");
        } else if (inspectPhoto) {
            tvInquiry.setText("已补充检查资料");
            tvRemind.setText("患者已上传【检查资料】");
        }
        btnRemind.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(register_id)) {
                // Both flags are sent as extras keyed by the same attribute names used to read
                // them, so the target gets the same keys. Nothing is opened when register_id is
                // empty.
                ARouter.getInstance().build("/inquiry/info")
                        .withString("registerId", register_id)
                        .withBoolean(CommonParam.INSTANCE.getMSG_TONGUEFACEPHOTO(), tongueFacePhoto)
                        .withBoolean(CommonParam.INSTANCE.getMSG_INSPECTPHOTO(), inspectPhoto)
                        .navigation();
            }
        });

    }

    private void initAdapter(List<String> picList) {
        picAdapter = new BaseAdapter<>(R.layout.ease_item_inquiry_picture, picList, (itemView, bean, postion) -> {
            ImageView inquiryImage = (ImageView) itemView.findViewById(R.id.inquiryImage);
            // 第五张位置显示"加载更多"
            if (postion.intValue() == 4) {
                // Position 4 is the fifth cell. With five or more URLs, the fifth URL is never
                // loaded, so at most four real photos appear. With four or fewer URLs this branch
                // is never reached.
                Glide.with(context).load(Integer.valueOf(R.drawable.icon_load_more)).into(inquiryImage);

            } else {
                // Each other cell loads its URL, with the same drawable used as placeholder and as
                // error image.
                ImgUtil.loadImgPlaceHolderError(context, bean, inquiryImage, R.drawable.ic_qr_place_holder, R.drawable.ic_qr_place_holder);
            }
            return null;
        });
        picAdapter.setShowEmptyView(false);
    }
}
