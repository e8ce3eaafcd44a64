/*
 * Drives a doctor-side chat screen on top of the EaseUI chat fragment, registering itself as the
 * fragment's helper and supplying a row provider that turns flagged text messages into custom
 * cards. RxBus events drive most of its work: they add local video-call messages, refill the input
 * box after a recall, update the visit counters and reload the patient record. Backend calls go
 * through ChatServiceFactory and share inherited state such as orderBean, pReasonBean, nonFuzBeans
 * and contextMenuMessage. getReasonList and getPatientsReason fill nonFuzBeans and pReasonBean,
 * which showCauseSelectDialog reads. Long-pressing a sent bubble offers copy and recall; a recall
 * swaps the message for a placeholder row.
 */
package com.hx.chat.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.fh.baselib.base.TipDialogFragment;
import com.fh.baselib.entity.CauseBean;
import com.fh.baselib.entity.RecallBean;
import com.fh.baselib.entity.UpdateRecordEvent;
import com.fh.baselib.event.FnumYnumEvent;
import com.fh.baselib.event.RecallMessageEvent;
import com.fh.baselib.event.RefreshAssistantMessageEvent;
import com.fh.baselib.event.VideoCallEvent;
import com.fh.baselib.event.VideoCallStatusEvent;
import com.fh.baselib.event.WithdrawMessageEvent;
import com.fh.baselib.manager.User;
import com.fh.baselib.net.BaseObserver;
import com.fh.baselib.utils.ToastUtil;
import com.fh.baselib.utils.dy.CommonParam;
import com.fh.baselib.utils.rx.MyRxScheduler;
import com.hx.chat.ChatHelper;
import com.hx.chat.R;
import com.hx.chat.net.ChatServiceFactory;
import com.hx.chat.widget.EaseChatRecallPresenter;
import com.hx.chat.widget.MenuPopWindow;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.dialog.CopyPopWindow;
import com.hyphenate.easeui.dialog.EaseTipsDialog;
import com.hyphenate.easeui.dialog.PublicCauseSelectDialog;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.ui.SelectPicFragment;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.SharePreferencesUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayer;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatAdminConfirmConsultationPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatAssConsultationCompletedPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatConsultationBuyTreatmentPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatConsultationCompletedPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatConsultationConfirmPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatConsultationNotFilledInPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatConsultationReportPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatConsultationTreatmentPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatConsultationUpdateTreatmentPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatEmptyPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatEndServicePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatInquirySheetPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatPurchaseServicePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRefundPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRemindPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatReminderPaymentPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatSupplementaryPricePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTelCancelPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTelDetailsPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTongueRemindPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTongueUploadPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTreatmentPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatUpdateTreatmentPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatUploadRecordsPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatVideoConsultationPresenter;
import com.dralerix.common.bean.OrderBean;
import com.dralerix.prescription.ui.dialog.ConsultationAndDrugPurchaseDialog;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses the EaseUI chat fragment and also implements its helper interface, so one object both
 * extends the base screen and answers the base's helper callbacks.
 */
public class ChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Passed to ImageSelector as the pre-selected set; selectPic clears it before each album
     * launch, so the album always opens with nothing ticked.
     */
    private ArrayList<String> picPath = new ArrayList<>();
    /**
     * Kept in a field only so the click lambda can dismiss the window it belongs to; each
     * initMenuPopWindow call replaces it.
     */
    private MenuPopWindow menuPopWindow;

    @Override
    protected void setUpView() {
        // The helper is registered before super.setUpView() runs, so it is already set while the
        // base class performs its setup.
        setChatFragmentHelper(this);
        super.setUpView();
    }

    @Override
    protected void onConversationInit() {
        // The badge refresh runs only after the base class has finished initialising the
        // conversation, which the inline note ties to zeroing the icon badge.
        super.onConversationInit();
        //至零（更新角标）
        ChatHelper.getInstance().updateBadger();
    }

    //接收消息
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Each batch is handed to the base first, and the badge is recomputed once per batch
        // rather than once per message.
        super.onMessageReceived(messages);
        ChatHelper.getInstance().updateBadger();
    }

    @Override
    protected void registerExtendMenuItem() {
        // Adds no items of its own; the extend menu is exactly what the base registers.
        super.registerExtendMenuItem();
    }

    /**
     * Left empty, so outgoing messages get no extra attributes from this helper.
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {

    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // A new provider is built on each call; it has no fields, so separate instances behave
        // identically.
        return new CustomChatRowProvider();
    }

    @Override
    public boolean onMessageBubbleClick(View v, EMMessage message) {
        // Returns false and does nothing else, so this fragment adds no bubble-click behaviour of
        // its own.
        return false;
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
    }

    @Override
    public void onMessageBubbleLongClick(View v, EMMessage message) {
        // Only messages this user sent get a popup; received messages get none. Image, voice and
        // file bubbles get the menu without copy, video, location and command bubbles get nothing,
        // and text bubbles get the copy variant.
        if (message.direct() == EMMessage.Direct.SEND) {
            switch (message.getType()) {
                case IMAGE:
                    initCopyPopWindow(v, false);
                    break;
                case VOICE:
                    initCopyPopWindow(v, false);
                    break;
                case VIDEO:
                    break;
                case LOCATION:
                    break;
                case FILE:
                    initCopyPopWindow(v, false);
                    break;
                case TXT:
                    // Text messages flagged as custom (cards rendered by the row provider) get no
                    // popup at all, so copy is never offered for them.
                    if(!message.getBooleanAttribute(CommonParam.INSTANCE.getMESSAGE_ISCUSTOM(),false)){
                        initCopyPopWindow(v, true);
                    }
                    break;
                case CMD:
                    break;
            }
        }
    }

    /**
     * Refresh and first-load events both end with firstLoadMsgFromServerFinish; only an event with
     * both flags false, such as a paging load, ends with loadMsgFromServerFinish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadMsg(RefreshAssistantMessageEvent event) {
        if (event.isRefresh()) {
            super.firstLoadMsgFromServerFinish();
        } else if (event.isFirstLoad()) {
            super.firstLoadMsgFromServerFinish();
        } else {
            super.loadMsgFromServerFinish();
        }
    }


    /**
     * Bus event code 3017 carries no payload; it stops further paging by clearing haveMoreData,
     * ends the pull-to-refresh spinner and redraws the list. The null checks let the event arrive
     * before or after the views exist.
     */
    @Subscribe(code = 3017)
    public void loadMsgFinish() {
        haveMoreData = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.finishRefresh();
        }
        if (messageList != null) {
            messageList.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the inherited isFlag again each time the fragment returns to the foreground, after
        // the base onResume has run.
        isFlag = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Voice playback is stopped whenever the screen pauses, so a clip does not keep playing
        // once the chat is no longer in front.
        EaseChatRowVoicePlayer voicePlayer = EaseChatRowVoicePlayer.getInstance(mActivity);
        voicePlayer.stop();
        // The draft is stored under the conversation id in the ConversationDraft preferences, and
        // empty text is saved too, so clearing the box also clears the stored draft. The null
        // chain covers an input menu that is not built yet.
        if (inputMenu != null && inputMenu.getPrimaryMenu() != null && inputMenu.getPrimaryMenu().getEditText() != null) {
            //记录编辑草稿记录
            SharePreferencesUtils.saveString(mActivity, "ConversationDraft", toChatUsername, inputMenu.getPrimaryMenu().getEditText().getText().toString());
        }
    }

    /**
     * The popup's click handler reads contextMenuMessage when it is clicked, not when the popup is
     * built. Only prescription messages lead to the confirm dialog; for any other message the
     * click just closes the popup.
     */
    private void initMenuPopWindow(View v) {
        menuPopWindow = new MenuPopWindow(mActivity, view -> {
            menuPopWindow.dismiss();
            if (contextMenuMessage.getBooleanAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPT(), false)) {
                // The dialog callbacks return null because the builder takes function values that
                // must return something. The left button recalls the plan, and the right button
                // only closes the dialog.
                new TipDialogFragment.TipDialogBuilder()
                        .content("是否撤回该治疗方案？", 0)
                        .leftBtnText("是")
                        .rightBtnText("否")
                        .leftClick(() -> {
                            String orderId = contextMenuMessage.getStringAttribute(CommonParam.INSTANCE.getMSG_ORDERID(), "");
                            // An empty or absent order id means nothing is sent to the server.
                            if (!TextUtils.isEmpty(orderId)) {
                                revisitRecall(orderId);
                            }
                            return null;
                        }, true)
                        .rightClick(() -> {
                            return null;
                        }, true)
                        .show(getChildFragmentManager());
            }
        });
        // Anchors the popup above the bubble: x is half the bubble width and y is minus 1.3 times
        // its height, so a 100 px tall bubble gives an offset of -130 px.
        menuPopWindow.showAsDropDown(v, v.getWidth() / 2, -(int) (1.3 * v.getHeight()), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected void selectPic() {
        // Type "2" configures the chooser. A choice of "1" takes a photo through the base camera
        // flow; any other value opens the album for up to 8 images, and request code 3 tags that
        // picker's result.
        SelectPicFragment selectPicFragment = new SelectPicFragment();
        selectPicFragment.setType("2");
        selectPicFragment.setOnCheckedListener(s -> {
            if (TextUtils.equals("1", s)) {
                super.selectPicFromCamera();
            } else {
                picPath.clear();
                ImageSelector.builder()
                        .useCamera(false) // 设置是否使用拍照
                        .setSingle(false)  //设置是否单选
                        .canPreview(true) //是否点击放大图片查看
                        .setMaxSelectCount(8)
                        .setSelected(picPath) // 把已选的图片传入默认选中。
                        .start(this, 3); // 打开相册
            }
        });
        selectPicFragment.show(getChildFragmentManager(), "");
    }

    @Override
    protected void getPatientsReason() {
        // Looks up the patient's revisit record with the patient, doctor and user-info ids from
        // orderBean, which must be set before this is called.
        ChatServiceFactory.INSTANCE.getService()
                .getRevisitPatient(orderBean.getPatient_id(), orderBean.getDoctor_id(), orderBean.getUser_info_id(), "")
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(mActivity, false))
                .subscribe(new BaseObserver<OrderBean>() {

                    @Override
                    public void onSuccess(OrderBean t) {
                        // Assigned before the null check, so a null response also replaces the
                        // previous pReasonBean.
                        pReasonBean = t;
                        if (mActivity != null) {
                            // View updates are posted to the UI thread and skipped entirely when
                            // the fragment has no activity.
                            mActivity.runOnUiThread(() -> {
                                if (t != null) {
                                    // With no follow-up time the appointment row is hidden; with a
                                    // time such as 10-12 it reads "下次随访·10-12".
                                    if (TextUtils.isEmpty(t.getFollow_up_time())) {
                                        lineAppointment.setVisibility(View.GONE);
                                    } else {
                                        lineAppointment.setVisibility(View.VISIBLE);
                                        tvAppointment.setText("下次随访·" + t.getFollow_up_time());
                                    }

                                    // An empty reason leaves the reason text as it was instead of
                                    // blanking it.
                                    if (!TextUtils.isEmpty(t.getNot_follow_up_reason())) {
                                        tvReason.setText(t.getNot_follow_up_reason());
                                    }

                                    // emrId changes only when a non-null record came back.
                                    emrId = t.getEmr_id();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // Failures surface the server's message as a toast; pReasonBean and the
                        // views stay unchanged.
                        ToastUtil.Companion.show(message);
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FnumYnum(FnumYnumEvent event) {
        if (event != null) {
            if (event.getFnum() > 0) {
                tvInterrogation.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvInterrogation.setText("问诊" + event.getFnum() + "次");
                tvInterrogation.setClickable(true);
            } else {
                tvInterrogation.setTextColor(getResources().getColor(R.color.color_40000000));
                tvInterrogation.setText("问诊0次");
                tvInterrogation.setClickable(false);
            }
            // Paint.setFlags replaces every paint flag, anti-aliasing included, so anti-aliasing
            // is switched back on right after the underline is set.
            tvInterrogation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvInterrogation.getPaint().setAntiAlias(true);

            // Same rules as the consultation counter, applied to the purchase count; ynum 2 gives
            // "购药2次".
            if (event.getYnum() > 0) {
                tvBuyMedicine.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvBuyMedicine.setText("购药" + event.getYnum() + "次");
                tvBuyMedicine.setClickable(true);
            } else {
                tvBuyMedicine.setTextColor(getResources().getColor(R.color.color_40000000));
                tvBuyMedicine.setText("购药0次");
                tvBuyMedicine.setClickable(false);
            }
            tvBuyMedicine.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvBuyMedicine.getPaint().setAntiAlias(true);
        }
    }


    @Override
    protected void getReasonList() {
        ChatServiceFactory.INSTANCE.getService()
                .reasonFuzList(1)
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(mActivity, true))
                .subscribe(new BaseObserver<ArrayList<CauseBean>>() {

                    @Override
                    public void onSuccess(ArrayList<CauseBean> t) {
                        // The list is cleared before the emptiness check, so a null or empty
                        // response leaves no choices rather than stale ones.
                        nonFuzBeans.clear();
                        if (t == null || t.isEmpty()) return;
                        nonFuzBeans.addAll(t);
                    }

                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendVideoCallEvent(VideoCallEvent videoCallEvent) {
        EMMessage message = EMMessage.createTxtSendMessage("[视频问诊]", toChatUsername);
        // Marked read and SUCCESS before being handed to the base sendMessage.
        message.setUnread(false);
        message.setAttribute(CommonParam.INSTANCE.getMSG_VIDEO_CALL(), true);
        message.setAttribute(CommonParam.INSTANCE.getMSG_PERSONNAME(), videoCallEvent.getPersonName());
        message.setAttribute(CommonParam.INSTANCE.getMSG_GROUP_ID(), videoCallEvent.getGroupid());
        message.setStatus(EMMessage.Status.SUCCESS);
        sendMessage(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getVideoCallStatusEvent(VideoCallStatusEvent videoCallStatusEvent) {
        EMMessage message = null;
        if (TextUtils.equals(videoCallStatusEvent.getStatusDesc(), "1")) {
            message = EMMessage.createTxtSendMessage("[视频问诊]", toChatUsername);
            message.setAttribute(CommonParam.INSTANCE.getMSG_TIME(), videoCallStatusEvent.getCallDuration());
        } else if (TextUtils.equals(videoCallStatusEvent.getStatusDesc(), "2")) {
            message = EMMessage.createTxtSendMessage("[视频问诊]", toChatUsername);
        } else if (TextUtils.equals(videoCallStatusEvent.getStatusDesc(), "3")) {
            message = EMMessage.createTxtSendMessage("[视频问诊]", toChatUsername);
        } else if (TextUtils.equals(videoCallStatusEvent.getStatusDesc(), "4")) {
            message = EMMessage.createTxtSendMessage("[视频问诊]", toChatUsername);
        } else if (TextUtils.equals(videoCallStatusEvent.getStatusDesc(), "5")) {
            message = EMMessage.createTxtSendMessage("[视频问诊]", toChatUsername);
        }
        if (message == null) {
            return;
        }
        message.setUnread(false);
        // The MSG_VIDEO_CHAT_STATUS flag and the status code route this message to the video
        // consultation row.
        message.setAttribute(CommonParam.INSTANCE.getMSG_VIDEO_CHAT_STATUS(), true);
        message.setAttribute(CommonParam.INSTANCE.getMSG_STATUS_DESC(), videoCallStatusEvent.getStatusDesc());
        message.setStatus(EMMessage.Status.SUCCESS);
        sendMessage(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RecallMessageEvent(WithdrawMessageEvent withdrawMessageEvent) {
        if (inputMenu != null && inputMenu.getPrimaryMenu() != null && inputMenu.getPrimaryMenu().getEditText() != null) {
            inputMenu.getPrimaryMenu().getEditText().setText(withdrawMessageEvent.getInfo());
            inputMenu.getPrimaryMenu().getEditText().setSelection(withdrawMessageEvent.getInfo().length());
        }
    }

    /**
     * Asks the server to recall a prescription by order id, using the current user's token.
     * Success is only logged, and no local message is changed here.
     */
    protected void revisitRecall(String orderId) {
        ChatServiceFactory.INSTANCE.getService()
                .revisitRecall(User.INSTANCE.getToken(), orderId)
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(mActivity, true))
                .subscribe(new BaseObserver<RecallBean>() {
                    @Override
                    public void onSuccess(RecallBean t) {
                        Log.e("ChatFragment", "消息撤回成功");
                    }
                });
    }

    @Subscribe(code = 9003)
    public void takeMedicineSuccess() {
        if (messageList != null) {
            messageList.refreshSelectLast();
        }
    }

    @Override
    protected void setUserName(OrderBean bean) {
        if (bean != null) {
            tvName.setText(bean.getPatientName());
            tvPatientInfo.setText(bean.getPatientInfo());
            tvRemark.setVisibility(TextUtils.isEmpty(bean.getRemark())?View.GONE:View.VISIBLE);
            tvRemark.setText("(" + bean.getRemark() + ")");
        }
    }

    @Override
    protected void followUpSettings() {
        // Without an order there is nothing to pass on, so a toast is shown and no navigation
        // happens.
        if (orderBean == null) {
            ToastUtil.Companion.show(mActivity, "获取患者信息失败");
            return;
        }
        // The whole order bean travels to the follow-up screen as a Serializable extra.
        ARouter.getInstance().build("/followup/followup")
                .withSerializable("bean", orderBean)
                .navigation();
    }

    @Override
    protected void judgeGotoTakeMedicineActivity() {
        // Inquiry status "1" stops the flow with a tip asking the doctor to talk to the patient
        // first. Every other status, including null, stores the order's doctor as the selected
        // doctor and continues.
        mActivity.runOnUiThread(() -> {
            if (TextUtils.equals(orderBean.getInquiry_status(), "1")) {
                EaseTipsDialog dialog = new EaseTipsDialog();
                dialog.setContent("医生还没有与患者沟通，请与患者沟通病情后开方。");
                dialog.show(getChildFragmentManager(), "easetipsdialog");
            } else {
                User.INSTANCE.setSelectDocId(orderBean.getDoctor_id());
                User.INSTANCE.setSelectDocName(orderBean.getDoctor_name());
                gotoTakeMedicineActivity();
            }
        });
    }

    @Override
    protected void showDialog(String type) {
        // Hands the dialog the caller's type plus the patient and doctor from orderBean, which
        // must not be null here.
        ConsultationAndDrugPurchaseDialog consultationAndDrugPurchaseDialog = new ConsultationAndDrugPurchaseDialog();
        consultationAndDrugPurchaseDialog.setType(type);
        consultationAndDrugPurchaseDialog.setPid(orderBean.getPatient_id());
        consultationAndDrugPurchaseDialog.setDocId(orderBean.getDoctor_id());
        consultationAndDrugPurchaseDialog.setDocName(orderBean.getDoctor_name());
        consultationAndDrugPurchaseDialog.show(getChildFragmentManager(), "consultationAndDrugPurchaseDialog");
    }

    @Override
    protected void gotoTakeMedicineActivity() {
        // Stores the selected doctor on the User singleton even when the patient id turns out to
        // be empty.
        mActivity.runOnUiThread(() -> {
            User.INSTANCE.setSelectDocId(orderBean.getDoctor_id());
            User.INSTANCE.setSelectDocName(orderBean.getDoctor_name());
            if (!TextUtils.isEmpty(orderBean.getPatient_id())) {
                // prescritionType is 2 only when is_qtype equals "2"; "3", "" or null all give 1.
                // The register id comes from the order's own id.
                ARouter.getInstance()
                        .build("/related/ordonnance")
                        .withInt("prescritionType", "2".equals(orderBean.getIs_qtype()) ? 2 : 1)
                        .withString("patientId", orderBean.getPatient_id())
                        .withString("register_id", orderBean.getId())
                        .withString("doctorId", orderBean.getDoctor_id())
                        .withString("doctorName", orderBean.getDoctor_name())
                        .navigation();
            } else {
                // An empty or null patient id blocks the prescription screen with a toast.
                ToastUtil.Companion.show("患者id为null，无法开处方");
            }
        });
    }

    /**
     * The popup's callbacks act on contextMenuMessage, the message that was long-pressed. The
     * long-click handler passes true for isShowCopy only for TXT messages, and copy casts the body
     * to a text body.
     */
    private void initCopyPopWindow(View v, boolean isShowCopy) {
        CopyPopWindow copyPopWindow = new CopyPopWindow(mActivity, isShowCopy, new CopyPopWindow.SelectMenu() {
            @Override
            public void copy() {
                EMTextMessageBody txtBody = (EMTextMessageBody) contextMenuMessage.getBody();
                // EaseSmileUtils turns the message text into a Spannable carrying its emoji spans,
                // and that spanned text is what goes to the clipboard.
                Spannable span = EaseSmileUtils.getSmiledText(mActivity, txtBody.getMessage());
                // 设置文本到剪贴板
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(span);
            }

            @Override
            public void withdraw() {
                // Asks for confirmation first; only the left button starts the recall, and the
                // right one just closes the dialog.
                new TipDialogFragment.TipDialogBuilder()
                        .content("是否撤回该消息？", 0)
                        .leftBtnText("是")
                        .rightBtnText("否")
                        .leftClick(() -> {
                            recallMessage();
                            return null;
                        }, true)
                        .rightClick(() -> {
                            return null;
                        }, true)
                        .show(getChildFragmentManager());
            }
        });
        // Places the popup 80 px plus the bubble height above the anchor; a 120 px bubble gives a
        // y offset of -200 px.
        copyPopWindow.showAsDropDown(v, v.getWidth() / 2, -80 - v.getHeight(), Gravity.TOP);
    }

    /**
     * Builds the local row that replaces a recalled message. It takes the original's id and send
     * time, carries message_recall so the row provider draws it with the recall presenter, and for
     * text messages keeps the old text in message_recall_info.
     */
    private void recallMessage() {
        // The blank text is only a placeholder; addBody then gives the message the localized
        // recall notice.
        final EMMessage msgNotification = EMMessage.createTxtSendMessage(" ", contextMenuMessage.getTo());
        EMTextMessageBody txtBody = new EMTextMessageBody(getResources().getString(R.string.msg_recall_by_self));
        msgNotification.addBody(txtBody);
        msgNotification.setMsgTime(contextMenuMessage.getMsgTime());
        msgNotification.setLocalTime(contextMenuMessage.getMsgTime());
        msgNotification.setAttribute("message_recall", true);
        msgNotification.setMsgId(contextMenuMessage.getMsgId());
        msgNotification.setStatus(EMMessage.Status.SUCCESS);
        // Only text messages have a text body to keep, so other types carry no recall info.
        if (contextMenuMessage.getType() == EMMessage.Type.TXT) {
            EMTextMessageBody emTextMessageBody = (EMTextMessageBody) contextMenuMessage.getBody();
            msgNotification.setAttribute("message_recall_info", emTextMessageBody.getMessage());
        }
        // The SDK recalls the message on the server. Results are posted to the UI thread before
        // touching views, and the placeholder is saved only after a successful recall.
        EMClient.getInstance().chatManager().asyncRecallMessage(contextMenuMessage, new EMCallBack() {
            @Override
            public void onSuccess() {
                mActivity.runOnUiThread(() -> {
                    // After the recall, the ding-ack record is removed, the placeholder is saved,
                    // the list is redrawn and other screens get the recalled id through RxBus, in
                    // that order.
                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                    EMClient.getInstance().chatManager().saveMessage(msgNotification);
                    messageList.refreshList();
                    RxBus.get().send(new RecallMessageEvent(contextMenuMessage.getMsgId()));
                });

            }

            @Override
            public void onError(int error, String errorMsg) {
                // Every error code shows the same toast saying the message is too old to recall.
                mActivity.runOnUiThread(() -> ToastUtil.Companion.show("发送时间过长,不能撤回"));
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMedicalRecord(UpdateRecordEvent updateRecordEvent) {
        ChatServiceFactory.INSTANCE.getService()
                .getRevisitPatient(updateRecordEvent.getPid(), updateRecordEvent.getDocid(), updateRecordEvent.getUid(), "")
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(mActivity, true))
                .subscribe(new BaseObserver<OrderBean>() {

                    @Override
                    public void onSuccess(OrderBean t) {
                        if (t != null) {
                            ChatHelper.getInstance().saveOrderBean(t, "2");
                            orderBean = t;
                            setUserName(t);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtil.Companion.show(message);
                    }
                });
    }

    @Override
    protected void sendWelcome() {
        ChatServiceFactory.INSTANCE.getService()
                .sendWelcome(
                        User.INSTANCE.getAssId(),
                        orderBean.getDoctor_id(),
                        orderBean.getHxgroupid()
                )
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(mActivity, true))
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onSuccess(Object t) {

                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtil.Companion.show(message);
                    }
                });
    }

    @Override
    protected void showCauseSelectDialog() {
        PublicCauseSelectDialog publicCauseSelectDialog = new PublicCauseSelectDialog();
        publicCauseSelectDialog.setTitle("患者不复诊原因");
        publicCauseSelectDialog.setFinishClickListener((id, text) -> {
            if (orderBean != null) {
                saveRevisitReason(id, text);
            }
        });
        publicCauseSelectDialog.setData(nonFuzBeans,
                pReasonBean.getNot_follow_up_reason_id() == null ? "" : pReasonBean.getNot_follow_up_reason_id(),
                pReasonBean.getNot_follow_up_reason() == null ? "" : pReasonBean.getNot_follow_up_reason());
        publicCauseSelectDialog.show(getChildFragmentManager(), "publicCauseSelectDialog");
    }

    /**
     * Only the reason text and the order's register id go to the server, with 1 as the first
     * argument; the chosen id is kept locally. On success the cached reason and the reason label
     * both take the new value.
     */
    private void saveRevisitReason(String id, String text) {
        ChatServiceFactory.INSTANCE.getService()
                .saveFuzReason(1, text, orderBean.getRegister_orders_id())
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(mActivity, true))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        pReasonBean.setNot_follow_up_reason_id(id);
                        pReasonBean.setNot_follow_up_reason(text);
                        tvReason.setText(text);
                        ToastUtil.Companion.show("保存成功");
                    }
                });
    }

    /**
     * The two lookups below apply the same checks in the same order, one giving the row type and
     * one the presenter. A new card kind has to be added to both at the same position, with a type
     * below the count.
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            // This count must stay larger than every value getCustomChatRowType returns, including
            // the CommonParam constants and EaseConstant's 13, 14 and 33 to 40. Otherwise the
            // adapter gets a row type outside its range.
            return 45;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            // Only text messages can become custom rows; every other type gives 0 here and null
            // from getCustomChatRow, meaning this provider has no custom row for it.
            if (message.getType() == EMMessage.Type.TXT) {
                // The recall flag is checked first, so a recalled placeholder is drawn as a recall
                // notice whatever other flags it carries.
                if (message.getBooleanAttribute("message_recall", false)) {
                    return EaseConstant.MESSAGE_TYPE_RECALL_TYPE;
                }
                if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_HIDDEN(), false)) {
                    return EaseConstant.MESSAGE_TYPE_EMPTY;
                }
                if (message.getBooleanAttribute(CommonParam.INSTANCE.getTREATMENT(), false)) {
                    return CommonParam.INSTANCE.getMESSAGE_TYPE_PURCHASESERVICE();
                }
                //通知类型的消息
                if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_TIP(), false)) {
                    // Tip messages are split by their MSG_TYPE code. A code with no branch here,
                    // such as "5", leaves the chain and gets 0, even if the message also carries a
                    // later flag such as MSG_PRESCRIPT, because those flags sit in the else
                    // branches.
                    if (TextUtils.equals("1", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        //结束服务
                        return CommonParam.INSTANCE.getMESSAGE_TYPE_ENDSERVICE();
                    } else if (TextUtils.equals("2", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        //提醒上传就医记录
                        return CommonParam.INSTANCE.getMESSAGE_TYPE_REMINDER_UPLOAD();
                    } else if (TextUtils.equals("3", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        //提醒上传复诊资料
                        return CommonParam.INSTANCE.getMESSAGE_TYPE_REMIND_UPLOAD();
                    } else if (TextUtils.equals("4", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        //提问表消息类型
                        return CommonParam.INSTANCE.getMESSAGE_TYPE_INQUIRYSHEET();
                    } else if (TextUtils.equals("6", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        // Codes "6", "7", "8", "14", "101" and "102" map to payment reminder,
                        // tongue photo reminder, tongue photo upload, price top-up and the two
                        // confirmation cards.
                        return CommonParam.INSTANCE.getMESSAGE_TYPE_REMINDERPAYMENT();
                    } else if (TextUtils.equals("7", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        return EaseConstant.MESSAGE_TYPE_TONGUE_REMIND;
                    } else if (TextUtils.equals("8", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        return EaseConstant.MESSAGE_TYPE_TONGUE_UPLOAD;
                    } else if (TextUtils.equals("14", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        return EaseConstant.MESSAGE_TYPE_SUPPLEMENTARY_PRICE;
                    } else if (TextUtils.equals("101", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        return EaseConstant.MESSAGE_TYPE_CONSULTATION_DETAILS_CONFIRMED;
                    } else if (TextUtils.equals("102", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        return EaseConstant.MESSAGE_TYPE_ADMIN_CONSULTATION_DETAILS_CONFIRMED;
                    }
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPT(), false)) {
                    //处方消息
                    return CommonParam.INSTANCE.getMESSAGE_TYPE_TREATMENT_PLAN();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_REFUNDDETAILS(), false)) {
                    //退款消息
                    return CommonParam.INSTANCE.getMESSAGE_TYPE_REFUND();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_EDITPRESCRIPT(), false)) {
                    //处方消息
                    return CommonParam.INSTANCE.getMESSAGE_TYPE_PURCHASED_MEDICINE();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_PLACEHOLDER(), false)) {
                    //占位消息
                    return CommonParam.INSTANCE.getMESSAGE_TYPE_PLACEHOLDER();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_TELCOUNSELING(), false)) {
                    //电话咨询详情
                    return CommonParam.INSTANCE.getMESSAGE_TYPE_TEL_DETAILS();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_VIDEO_CALL(), false)) {
                    //视频问诊
                    return CommonParam.INSTANCE.getMESSAGE_TYPE_VIDEO_CALL();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_VIDEO_CHAT_STATUS(), false)) {
                    //视频问诊开始与结束
                    return CommonParam.INSTANCE.getMESSAGE_TYPE_VIDEO_CHAT_STATUS();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMESSAGE_TYPE_TELCANCEL(), false)) {
                    //电话咨询取消
                    return CommonParam.INSTANCE.getMESSAGE_TYPE_TELCANCELS();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMESSAGE_TYPE_ISSTARTTIPS(), false)) {
                    //已开始
                    return CommonParam.INSTANCE.getMESSAGE_TYPE_ISSTARTTIPSES();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONSERVICE(), false)) {
                    //问诊卡片
                    return CommonParam.INSTANCE.getMESSAGE_TYPE_CONSULTATION_DETAILS_NOT_FILLED_IN();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_TREATMENTPLAN(), false)) {
                    //问诊卡片（治疗方案）
                    return CommonParam.INSTANCE.getMESSAGE_TYPE_CONSULTATION_TREATMENT_BOUGHT();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_UPDATETREATMENTPLAN(), false)) {
                    //问诊卡片（修改方案）
                    String prescriptStatusType = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTSTATUSTYPE(), "");
                    //购买治疗方案
                    if (TextUtils.equals("1", prescriptStatusType)) {
                        return CommonParam.INSTANCE.getMESSAGE_TYPE_BUY_CONSULTATION_TREATMENT_BOUGHT();
                    } else {
                        return CommonParam.INSTANCE.getMESSAGE_TYPE_UPDATE_CONSULTATION_TREATMENT_BOUGHT();
                    }
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_ASSCONSULTATIONSERVICE(), false)) {
                    //问诊卡片-完结详情
                    return CommonParam.INSTANCE.getMESSAGE_TYPE_CONSULTATION_DETAILS_ASS_COMPLETED();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONREPORT(), false)) {
                    //复诊报告
                    return CommonParam.INSTANCE.getMESSAGE_TYPE_CONSULTATION_REPORT();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONEDITEDSERVICE(), false)) {
                    //问诊卡片(已完结)
                    return CommonParam.INSTANCE.getMESSAGE_TYPE_CONSULTATION_DETAILS_COMPLETED();
                }
            }
            // Also reached when a text message matches no flag. When several flags are set, the
            // first matching check wins, so a message flagged both MSG_PRESCRIPT and
            // MSG_REFUNDDETAILS becomes a treatment-plan row.
            return 0;
        }

        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            // Mirrors getCustomChatRowType branch for branch. For example, a tip message with code
            // "14" gets the SUPPLEMENTARY_PRICE type there and the supplementary price presenter
            // here.
            if (message.getType() == EMMessage.Type.TXT) {
                if (message.getBooleanAttribute("message_recall", false)) {
                    return new EaseChatRecallPresenter();
                }
                if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_HIDDEN(), false)) {
                    // Hidden messages, placeholders, video-call markers and the started notice all
                    // use the empty presenter, though the type lookup gives several of them
                    // distinct row types.
                    return new EaseChatEmptyPresenter();
                }
                if (message.getBooleanAttribute(CommonParam.INSTANCE.getTREATMENT(), false)) {
                    return new EaseChatPurchaseServicePresenter();
                }
                //通知类型的消息
                if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_TIP(), false)) {
                    if (TextUtils.equals("1", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        //结束服务
                        return new EaseChatEndServicePresenter();
                    } else if (TextUtils.equals("2", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        //提醒上传就医记录
                        return new EaseChatUploadRecordsPresenter();
                    } else if (TextUtils.equals("3", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        //提醒上传复诊资料
                        return new EaseChatRemindPresenter();
                    } else if (TextUtils.equals("4", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        //提问表消息类型
                        return new EaseChatInquirySheetPresenter();
                    } else if (TextUtils.equals("6", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        //催支付
                        return new EaseChatReminderPaymentPresenter();
                    } else if (TextUtils.equals("7", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        //上传舌苔提醒
                        return new EaseChatTongueRemindPresenter();
                    } else if (TextUtils.equals("8", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        //上传舌苔
                        return new EaseChatTongueUploadPresenter();
                    } else if (TextUtils.equals("14", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        //补差价
                        return new EaseChatSupplementaryPricePresenter();
                    } else if (TextUtils.equals("101", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        //医生发表后管理员确认大处方
                        return new EaseChatConsultationConfirmPresenter();
                    } else if (TextUtils.equals("102", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        //管理员药房发药
                        return new EaseChatAdminConfirmConsultationPresenter();
                    }
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPT(), false)) {
                    //处方消息
                    return new EaseChatTreatmentPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_REFUNDDETAILS(), false)) {
                    //退款消息
                    return new EaseChatRefundPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_EDITPRESCRIPT(), false)) {
                    //处方消息
                    return new EaseChatUpdateTreatmentPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_PLACEHOLDER(), false)) {
                    //占位消息
                    return new EaseChatEmptyPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_TELCOUNSELING(), false)) {
                    //电话咨询详情
                    return new EaseChatTelDetailsPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_VIDEO_CALL(), false)) {
                    //视频咨询
                    return new EaseChatEmptyPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_VIDEO_CHAT_STATUS(), false)) {
                    //视频问诊开始与结束
                    return new EaseChatVideoConsultationPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMESSAGE_TYPE_TELCANCEL(), false)) {
                    //电话咨询取消
                    return new EaseChatTelCancelPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMESSAGE_TYPE_ISSTARTTIPS(), false)) {
                    //电话咨询已开始
                    return new EaseChatEmptyPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONSERVICE(), false)) {
                    //问诊卡片
                    return new EaseChatConsultationNotFilledInPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_TREATMENTPLAN(), false)) {
                    //问诊卡片（治疗方案）
                    return new EaseChatConsultationTreatmentPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_UPDATETREATMENTPLAN(), false)) {
                    //问诊卡片（修改方案）
                    String prescriptStatusType = message.getStringAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPTSTATUSTYPE(), "");
                    //购买治疗方案
                    if (TextUtils.equals("1", prescriptStatusType)) {
                        // Same split as in the type lookup: "1" gives the purchase card, and any
                        // other value gives the update card.
                        return new EaseChatConsultationBuyTreatmentPresenter();
                    } else {
                        return new EaseChatConsultationUpdateTreatmentPresenter();
                    }
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_ASSCONSULTATIONSERVICE(), false)) {
                    //问诊卡片-完结详情
                    return new EaseChatAssConsultationCompletedPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONREPORT(), false)) {
                    //复诊报告
                    return new EaseChatConsultationReportPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_CONSULTATIONEDITEDSERVICE(), false)) {
                    //问诊卡片(已完结)
                    return new EaseChatConsultationCompletedPresenter();
                }
            }
            // Null pairs with the 0 from the type lookup, covering non-text messages, unflagged
            // text and tip codes without a branch.
            return null;
        }
    }

}
