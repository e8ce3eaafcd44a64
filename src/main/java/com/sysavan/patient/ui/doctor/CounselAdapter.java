/*
 * Fills a RecyclerView list of a doctor's consultation orders, binding each OrderBean to one row.
 * Each row shows the patient's avatar, age and sex, an inquiry-method badge, tags for the form,
 * record and prescription status, the claim state, a waiting or appointment line, and a preview of
 * the last chat message. Badge drawables and colours come from the two inquiry-method lookups, and
 * status sentences come from getInquiryStatusDes, which wraps InquiryStatusDef. Tapping a row
 * stores the order and the selected doctor in shared user state, then routes to the chat history
 * screen.
 */
package com.sysavan.patient.ui.doctor;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sysavan.patient.R;
import com.fh.baselib.entity.LastmsgBean;
import com.fh.baselib.manager.User;
import com.fh.baselib.utils.GsonUtil;
import com.fh.baselib.utils.ToastUtil;
import com.fh.baselib.utils.img.ImgUtil;
import com.hx.chat.ChatHelper;
import com.hx.chat.utils.SaveChatHistory;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.CommonUtils;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.dralerix.common.bean.OrderBean;
import com.dralerix.common.bean.def.InquiryMethodDef;

import java.util.List;

public class CounselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Backing list held by reference, not copied; adapter positions index straight into it, so the
     * caller must notify the adapter after changing it.
     */
    private List<OrderBean> orderBeans;

    public CounselAdapter(Context context, List<OrderBean> orderBeans) {
        this.context = context;
        this.orderBeans = orderBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_counsel_reply, parent, false);
        return new CounselHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only CounselHolder is ever created in onCreateViewHolder, so this check passes for every
        // holder this adapter makes.
        if (holder instanceof CounselHolder) {
            CounselHolder counselHolder = (CounselHolder) holder;
            OrderBean bean = orderBeans.get(position);
            // With no avatar URL, a sex-based drawable is shown instead: "1" gives the man icon
            // and any other value the woman icon, both circle-cropped.
            if (TextUtils.isEmpty(bean.getAvatar())) {
                Glide.with(context).load(bean.getSex().equals("1") ? R.drawable.icon_man : R.drawable.icon_woman).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(counselHolder.avatar);
            } else {
                ImgUtil.loadImgHeadCircle(context, bean.getAvatar(), counselHolder.avatar, R.drawable.ic_qr_place_holder, R.drawable.ic_qr_place_holder);
            }
            counselHolder.name.setText(bean.getNickname());
            // An empty age sets empty text rather than leaving the view alone, so a recycled row
            // never keeps a previous patient's age.
            counselHolder.tvAge.setText(TextUtils.isEmpty(bean.getAge()) ? "" : bean.getAge() + "岁");
            counselHolder.imageSex.setText(TextUtils.equals("1", bean.getSex()) ? "男" : "女");
            // The remark view collapses when there is no remark, so it takes no space in the row.
            counselHolder.tvRemarks.setVisibility(TextUtils.isEmpty(bean.getRemark()) ? View.GONE : View.VISIBLE);
            counselHolder.tvRemarks.setText(bean.getRemark());
            int inquiryMethod = TextUtils.isEmpty(bean.getInquiry_method()) ? 3 : Integer.parseInt(bean.getInquiry_method());/**服务方式*/
            // Label, background and text colour are all keyed off the same raw inquiry_method
            // string; the two lookups below must stay in step with each other.
            counselHolder.tvType.setText(InquiryMethodDef.Companion.getInquiryMethodDesc(bean.getInquiry_method(), false));
            counselHolder.tvType.setBackgroundResource(getInquiryMethodBackground(bean.getInquiry_method()));
            counselHolder.tvType.setTextColor(context.getResources().getColor(getInquiryMethodTextColor(bean.getInquiry_method())));
            /**问诊单状态*/
            counselHolder.tvInquiryStatus.setText(TextUtils.equals("0", bean.getIs_writ_inquiry()) ? "未填写问诊单" : "已填写问诊单");
            // Form status "0" means not filled and gets the orange-red colour and the unsquare
            // background; every other value, including empty, counts as filled and gets blue.
            counselHolder.tvInquiryStatus.setTextColor(context.getResources().getColor(TextUtils.equals("0", bean.getIs_writ_inquiry()) ? R.color.color_FA541C : R.color.color_1890FF));
            counselHolder.tvInquiryStatus.setBackgroundResource(TextUtils.equals("0", bean.getIs_writ_inquiry()) ? R.drawable.bg_diagnosis_unsquare : R.drawable.bg_diagnosis_square);
            /**病历首诊*/
            int emrStatus = TextUtils.isEmpty(bean.getEmr_status()) ? 1 : Integer.parseInt(bean.getEmr_status());
            counselHolder.tvRecordType.setText(bean.getEmr_statusText());
            // Record statuses 3 to 5 count as done and show blue, and anything else shows
            // orange-red; an empty status defaults to 1, so it shows orange-red.
            counselHolder.tvRecordType.setTextColor(context.getResources().getColor(emrStatus >= 3 && emrStatus <= 5 ? R.color.color_1890FF : R.color.color_FA541C));
            counselHolder.tvRecordType.setBackgroundResource(emrStatus >= 3 && emrStatus <= 5 ? R.drawable.bg_diagnosis_square : R.drawable.bg_diagnosis_unsquare);
            /**处方单状态*/
            counselHolder.tvDiagnosis.setText(bean.getPrescription_status().equals("2") ? "已开处方" : "未开处方");
            // Only prescription status "2" counts as issued; every other value shows the
            // not-issued style.
            counselHolder.tvDiagnosis.setTextColor(context.getResources().getColor(bean.getPrescription_status().equals("2") ? R.color.color_1890FF : R.color.color_FA541C));
            counselHolder.tvDiagnosis.setBackgroundResource(bean.getPrescription_status().equals("2") ? R.drawable.bg_diagnosis_square : R.drawable.bg_diagnosis_unsquare);
            /**认领状态*/
            counselHolder.tvClaim.setVisibility(bean.getInquiry_status().equals("8") ? View.GONE : View.VISIBLE);
            // The text is cleared before the branch, so a row in status "8" (hidden claim view)
            // never carries claim text from a recycled row.
            counselHolder.tvClaim.setText("");
            if(!bean.getInquiry_status().equals("8")){
                // An empty claim value defaults to 3, which falls to "未认领". A value of 1 means the
                // doctor claimed the order, and 2 means an assistant did, named from ass_name.
                int is_claim = TextUtils.isEmpty(bean.getIs_claim()) ? 3 : Integer.parseInt(bean.getIs_claim());
                counselHolder.tvClaim.setText(is_claim == 1 ? "我已认领" : is_claim == 2 ? "医助" + bean.getAss_name() + "已认领" : "未认领");
                counselHolder.tvClaim.setBackgroundResource(is_claim == 1 ? R.drawable.bg_consult_claim2 : is_claim == 2 ? R.drawable.bg_consult_claim3 : R.drawable.bg_consult_claim1);
                counselHolder.tvClaim.setTextColor(context.getResources().getColor(is_claim == 1 ? R.color.color_00CCD2 : is_claim == 2 ? R.color.color_0FB10A : R.color.color_EE006E));
            }

            /**等待时长（分钟）*/
            long waitTime = Long.parseLong(bean.getWait_time());
            // wait_time is in minutes and is split into whole hours and the remainder, e.g. 135
            // gives 2 and 15. A zero part is left out of the text, so 120 reads only "2小时".
            long hour = waitTime / 60;
            long minute = waitTime % 60;
            String hourTxt = "";
            String minuteTxt = "";
            if (hour > 0) {
                hourTxt = hour + "小时";
            }
            if (minute > 0) {
                minuteTxt = minute + "分钟";
            }
            // is_classes "1" selects the scheduled-appointment wording; any other value uses the
            // queue-waiting wording in the else branch.
            if (TextUtils.equals("1", bean.getIs_classes())) {
                if (TextUtils.equals("1", bean.getIs_day()) || TextUtils.equals("1", bean.getInquiry_status())) {/**预约时间*/
                    // A positive wait on an appointment means it is past its time, so a red "已超时"
                    // suffix is appended through Html.fromHtml.
                    if (Long.parseLong(bean.getWait_time()) > 0) {
                        counselHolder.tvAppointment.setText(Html.fromHtml("预约时间：" + bean.getAppointmentTime() + "<font color='#FF4D4F'>(已超时)</font>"));
                    } else {
                        counselHolder.tvAppointment.setText("预约时间：" + bean.getAppointmentTime());
                    }
                } else if (TextUtils.equals("8", bean.getInquiry_status())) {/**已结束问诊*/
                    counselHolder.tvAppointment.setText(getInquiryStatusDes(bean.getInquiry_status(), bean.getInquiry_method()));

                } else {//正常排队
                    // In the queue branch a wait of zero or less has no elapsed time to show, so
                    // the row asks the user to contact an administrator.
                    if (waitTime <= 0) {
                        counselHolder.tvAppointment.setText("尚未问诊，请联系管理员");
                    } else {
                        counselHolder.tvAppointment.setText("已问诊" + hourTxt + minuteTxt + "，" + getInquiryStatusDes(bean.getInquiry_status(), bean.getInquiry_method()));

                    }
                }

            } else {
                if (TextUtils.equals("1", bean.getInquiry_status())) {/**待问诊*/
                    // A patient waiting 48 hours or more is shown in red. The hour count is
                    // truncated, so 2880 minutes (exactly 48 hours) already triggers it.
                    if (hour >= 48) {
                        counselHolder.tvAppointment.setText(Html.fromHtml("<font color='#FF4D4F'>已候诊" + hourTxt + minuteTxt + "</font>"));
                    } else {
                        counselHolder.tvAppointment.setText("已候诊" + hourTxt + minuteTxt);
                    }
                } else if (TextUtils.equals("8", bean.getInquiry_status())) {/**已结束问诊*/
                    counselHolder.tvAppointment.setText(getInquiryStatusDes(bean.getInquiry_status(), bean.getInquiry_method()));
                } else {/**正常排队*/
                    String txt = "已问诊" + hourTxt + minuteTxt + "，" + getInquiryStatusDes(bean.getInquiry_status(), bean.getInquiry_method());
                    // Ongoing consultations turn red only past 72 whole hours: 72h59m gives hour
                    // 72 and stays plain, while 73h turns red.
                    if (hour > 72) {
                        counselHolder.tvAppointment.setText(Html.fromHtml("<font color='#FF4D4F'>" + txt + "</font>"));

                    } else {
                        counselHolder.tvAppointment.setText(txt);
                    }

                }
            }

            if (!TextUtils.isEmpty(bean.getHxgroupid())) {
                // The group conversation (type code 2) is requested with the create flag set. Only
                // when that still returns null is saveOldEmptyMessage called for the group id.
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(bean.getHxgroupid(), EaseCommonUtils.getConversationType(2), true);
                if (conversation == null) {
                    SaveChatHistory.INSTANCE.saveOldEmptyMessage(bean.getHxgroupid());
                }
            }

            // The listener is set on every bind and replaces the previous one, so it always
            // captures the bean for the row's current position.
            counselHolder.itemView.setOnClickListener(v -> {
                // The tap is handled only when CommonUtils.isFastClick returns true.
                if (CommonUtils.INSTANCE.isFastClick()) {
                    // Navigation needs both a group id and a patient id; without them a toast
                    // tells the user no chat was created.
                    if (!TextUtils.isEmpty(bean.getHxgroupid())&&!TextUtils.isEmpty(bean.getPatient_id())) {
                        // The order and the selected doctor's id, name and chat account are stored
                        // in shared state before navigation starts.
                        ChatHelper.getInstance().saveOrderBean(bean, "1");
                        User.INSTANCE.setSelectDocId(bean.getDoctor_id());
                        User.INSTANCE.setSelectDocName(bean.getDoctor_name());
                        User.INSTANCE.setSelectDocHxName(bean.getHxaccount());
                        // Opens the chat history route with the group id as userId and chatType 2,
                        // passing the whole bean and the same "1" source tag given to
                        // saveOrderBean.
                        ARouter.getInstance()
                                .build("/chat/history")
                                .withString("userId", bean.getHxgroupid())
                                .withInt("chatType", 2)
                                .withSerializable("orderBean", bean)
                                .withString("chatFrom", "1")
                                .navigation();
                    } else {
                        ToastUtil.Companion.show("未创建医患环信消息，请联系管理员");
                    }
                }
            });

            //判断是否展示最后消息
            if (!TextUtils.isEmpty(bean.getLastmsg())) {
                // lastmsg holds a JSON string, which is parsed into a LastmsgBean to build the
                // preview.
                LastmsgBean msg = GsonUtil.GsonToBean(bean.getLastmsg(), LastmsgBean.class);
                if (!TextUtils.isEmpty(bean.getHxgroupid())
                        && bean.getLastmsg() != null) {
                    counselHolder.message.setVisibility(View.VISIBLE);
                    counselHolder.time.setText(EaseDateUtils.getMessageTime(msg.getTimestamp()));
                    // For a recalled message the wording depends on the sender: if it matches the
                    // order's hxaccount it reads "you recalled", otherwise "the other side
                    // recalled".
                    if (msg.getIs_backInfo()) {
                        //撤回消息处理
                        counselHolder.message.setText(TextUtils.equals(msg.getFrom(), bean.getHxaccount()) ?
                                "[您撤回了一条消息]" : "[对方撤回一条消息]");
                    } else {
                        //判断类型
                        if (msg.isImg()) {
                            counselHolder.message.setText("[图片]");
                        } else if (msg.isVideo()) {
                            counselHolder.message.setText("[视频]");
                        } else if (msg.isVoice()) {
                            counselHolder.message.setText("[语音]");
                        } else if (!TextUtils.isEmpty(msg.getContent())) {
                            counselHolder.message.setText(msg.getContent());
                        }
                    }
                } else {
                    // Without a group id the preview is hidden and its time cleared, so recycled
                    // rows show no stale message.
                    counselHolder.time.setText("");
                    counselHolder.message.setVisibility(View.GONE);
                }
            } else {
                counselHolder.time.setText("");
                counselHolder.message.setVisibility(View.GONE);
            }

        }
    }

    /**状态备注*/
    private String getInquiryStatusDes(String inquiry_status, String type) {
        // Builds a method-specific suffix. "1" adds nothing, "2" and "10" add "not called by
        // phone", and "8" adds "phone/video". Any other value adds "video", and an empty method
        // counts as "3".
        String alc = "";
        switch (TextUtils.isEmpty(type) ? "3" : type) {
            case "1":
                alc = "";
                break;
            case "2":
            case "10":
                alc = ",未拨打电话";
                break;
            case "8":
                alc = ",未拨打电话/视频";
                break;
            default:
                alc = ",未拨打视频";
                break;

        }
        // The suffix is used only for statuses 2 and 3. For example, status "3" with method "2"
        // gives "沟通中,未拨打电话", and status "1" gives "待问诊" with no suffix.
        if (TextUtils.equals("2", inquiry_status) || TextUtils.equals("3", inquiry_status)) {
            return new InquiryStatusDef().getInquiryStatusDes(Integer.parseInt(inquiry_status)) + alc;
        }
        return new InquiryStatusDef().getInquiryStatusDes(Integer.parseInt(inquiry_status));
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the backing list, so it stays in step with the positions
        // onBindViewHolder reads.
        return orderBeans.size();
    }


    /**
     * Codes 2, 3, 6 and 7 are checked before isQuickInquiry, so they always get their own badge.
     * Any code left unmatched falls back to the image-text badge.
     */
    private int getInquiryMethodBackground(String method) {
        if ("2".equals(method)) {
            return R.drawable.tv_phone_type;
        }
        if ("3".equals(method)) {
            return R.drawable.tv_video_type;
        }
        if ("6".equals(method)) {
            return R.drawable.tv_special_video_type;
        }
        if ("7".equals(method)) {
            return R.drawable.tv_clinic_type;
        }
        if (InquiryMethodDef.Companion.isQuickInquiry(method)) {
            return R.drawable.tv_quick_inquiry_type;
        }
        return R.drawable.tv_image_text;
    }

    /**
     * Checks the same codes in the same order as getInquiryMethodBackground, so each badge's text
     * colour matches its background; a new code must be added to both.
     */
    private int getInquiryMethodTextColor(String method) {
        if ("2".equals(method)) {
            return R.color.color_00AF2C;
        }
        if ("3".equals(method)) {
            return R.color.color_FF4D4F;
        }
        if ("6".equals(method)) {
            return R.color.color_C76308;
        }
        if ("7".equals(method)) {
            return R.color.color_341AFF;
        }
        if (InquiryMethodDef.Companion.isQuickInquiry(method)) {
            return R.color.color_8F15B3;
        }
        return R.color.color_1890FF;
    }

    /**
     * Caches every row view once, so binding does no view lookups while scrolling.
     */
    static class CounselHolder extends RecyclerView.ViewHolder {
        EaseImageView avatar;
        TextView tvType;
        TextView imageSex;
        TextView tvAge;
        TextView name;
        TextView tvRemarks;

        TextView tvClaim;
        TextView tvDiagnosis;
        TextView tvRecordType;
        TextView tvInquiryStatus;
        TextView tvAppointment;

        TextView time;
        TextView message;

        public CounselHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            imageSex = itemView.findViewById(R.id.imageSex);
            tvAge = itemView.findViewById(R.id.tvAge);
            name = itemView.findViewById(R.id.name);
            tvRemarks = itemView.findViewById(R.id.tvRemarks);

            tvDiagnosis = itemView.findViewById(R.id.tvDiagnosis);
            time = itemView.findViewById(R.id.time);
            tvAppointment = itemView.findViewById(R.id.tvAppointment);
            message = itemView.findViewById(R.id.message);
            tvType = itemView.findViewById(R.id.tvType);
            tvRecordType = itemView.findViewById(R.id.tvRecordType);
            tvInquiryStatus = itemView.findViewById(R.id.tvInquiryStatus);
            tvClaim = itemView.findViewById(R.id.tvClaim);

        }
    }
}
