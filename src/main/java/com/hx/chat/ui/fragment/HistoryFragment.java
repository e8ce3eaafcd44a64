/*
 * Shows a patient consultation's chat history on top of the inherited EaseHistoryFragment, and
 * adds the doctor-side actions around it. It registers itself as the base fragment's helper. Its
 * CustomChatRowProvider maps flagged text messages to custom row presenters, and RxBus subscribers
 * finish message loads, refresh the list, update visit and purchase counters and open follow-up
 * dialogs. Most actions call ChatServiceFactory's service on an io thread, get results on the main
 * thread through MyRxScheduler.ioMain, and then update the shared orderBean, the header views or
 * navigate with ARouter. Some state must be set by earlier steps: joinVideo needs roomId from a
 * FnumYnumEvent, and enterRoom needs videoShareUrl from checkOrderShare.
 */
package com.hx.chat.ui.fragment;

import android.Manifest;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fh.baselib.base.TipDialogFragment;
import com.fh.baselib.entity.CauseBean;
import com.fh.baselib.entity.UpdateRecordEvent;
import com.fh.baselib.entity.def.MessageBean;
import com.fh.baselib.event.FnumYnumEvent;
import com.fh.baselib.event.RefreshMessageEvent;
import com.fh.baselib.manager.User;
import com.fh.baselib.net.BaseObserver;
import com.fh.baselib.permissions.EsayPermissions;
import com.fh.baselib.permissions.OnPermission;
import com.fh.baselib.utils.ToastUtil;
import com.fh.baselib.utils.dy.CommonParam;
import com.fh.baselib.utils.dy.UMengBuriedPoint;
import com.fh.baselib.utils.rx.MyRxScheduler;
import com.google.gson.JsonObject;
import com.hx.chat.ChatHelper;
import com.hx.chat.R;
import com.hx.chat.net.ChatServiceFactory;
import com.hx.chat.widget.EaseHistoryChatRecallPresenter;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.dialog.EaseTipsDialog;
import com.hyphenate.easeui.dialog.PublicCauseSelectDialog;
import com.hyphenate.easeui.dialog.VideoSelectDialog;
import com.hyphenate.easeui.ui.fragment.EaseHistoryFragment;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayer;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatChangeContractPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatConsultationPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatEmptyPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatEndServicePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatInquiryQuestionsPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatInquirySheetPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatInquiryTonguePicPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatOldConsultationPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatOldTreatmentPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatOldUpdateTreatmentPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatPurchaseServicePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRefundPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRemindPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTelCancelPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTelDetailsPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTongueRemindPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTongueUploadPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTreatmentPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTxVideoPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatUpdateTreatmentPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatUploadRecordsPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatVideoConsultationPresenter;
import com.tencent.liteav.trtccalling.ui.videocall.pz.PzVideoActivity;
import com.dralerix.common.bean.OrderBean;
import com.dralerix.prescription.event.SubsequentVisitEvent;
import com.dralerix.prescription.ui.dialog.ConsultationAndDrugPurchaseDialog;
import com.dralerix.prescription.ui.dialog.SubsequentSelectTimeDialog;
import com.dralerix.prescription.ui.dialog.SubsequentVisitDialog;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the history screen and its own EaseHistoryFragmentHelper. Fields used but not
 * declared here, such as orderBean, causeBeans, tvClaim and chatType, are inherited.
 */
public class HistoryFragment extends EaseHistoryFragment implements EaseHistoryFragment.EaseHistoryFragmentHelper {

    /**
     * Only read, always behind a null check. It supplies the previously saved no-prescription
     * reason to the cause dialog, and saveRevisitReason writes the new reason back into it.
     */
    private MessageBean messageBean;
    /**
     * Replaced by every FnumYnumEvent. joinVideo rejects it when empty or "0", and enterRoom
     * passes it through Integer.parseInt, so it has to hold decimal digits by the time a call
     * starts.
     */
    private String roomId;
    /**
     * Requested together by joinVideo. The video flow continues only when every one of them is
     * granted.
     */
    String[] permissionKList = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.SYSTEM_ALERT_WINDOW};
    /**
     * Filled from the "url" field of a successful checkOrderShare call before enterRoom runs, then
     * forwarded to the share route.
     */
    private String videoShareUrl;

    @Override
    protected void setUpView() {
        // The helper is registered before super.setUpView() runs, so it is already in place while
        // the base setup executes.
        setChatFragmentHelper(this);
        super.setUpView();
    }

    @Override
    protected void onConversationInit() {
        super.onConversationInit();
        // Recounts the badge once the base class has initialised the conversation.
        ChatHelper.getInstance().updateBadger();
    }

    @Override
    protected void registerExtendMenuItem() {
        // Pure delegation; no extra menu items are added here.
        super.registerExtendMenuItem();
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // A fresh provider is returned on each call; it keeps no state, so instances are
        // interchangeable.
        return new CustomChatRowProvider();
    }

    /**
     * Runs on the main thread because the base load callbacks touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadMsg(RefreshMessageEvent event) {
        // A refresh and a first load both end through firstLoadMsgFromServerFinish; only an event
        // that is neither goes to loadMsgFromServerFinish.
        if (event.isRefresh()) {
            super.firstLoadMsgFromServerFinish();
        } else if (event.isFirstLoad()) {
            super.firstLoadMsgFromServerFinish();
        } else {
            super.loadMsgFromServerFinish();
        }
    }

    /**
     * A payload-free bus code. It marks paging as exhausted by clearing haveMoreData, stops the
     * pull-to-refresh animation and redraws the list.
     */
    @Subscribe(code = 3016)
    public void loadMsgFinish() {
        haveMoreData = false;
        // Both views are null-checked because the code can arrive when they are not set.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.finishRefresh();
        if (messageList != null)
            messageList.refresh();
    }

    /**
     * Reloads local messages after an edited message has been sent.
     */
    @Subscribe(code = 9042)
    public void editInquirySuccess() {//发送修改后消息之后 刷新消息
        // new Handler() binds to the Looper of the thread that delivers the event, and the reload
        // runs 1000 ms later on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadMoreLocalMessage();
            }
        }, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing, so audio does not continue after the fragment
        // leaves the foreground.
        EaseChatRowVoicePlayer voicePlayer = EaseChatRowVoicePlayer.getInstance(mActivity);
        voicePlayer.stop();
    }

    /**
     * On bus code 9003, refreshes the list and selects its last row.
     */
    @Subscribe(code = 9003)
    public void takeMedicineSuccess() {
        if (messageList != null)
            messageList.refreshSelectLast();
    }

    /**
     * Looks up the current order again before acting. A type of "0" leads to prescribing, and any
     * other value, null included, leads to ending the service.
     */
    @Override
    protected void getChatFriendInfo(String type) {
        ChatServiceFactory.INSTANCE.getService()
                .getRevisitPatient(orderBean.getPatient_id(), orderBean.getDoctor_id(), orderBean.getUser_info_id(), "")
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(mActivity, true))
                .subscribe(new BaseObserver<OrderBean>() {
                    @Override
                    public void onSuccess(OrderBean t) {
                        // A null order means the lookup gave nothing usable. The user gets a
                        // toast, and an analytics event records the patient and doctor ids.
                        if (t != null) {
                            if (TextUtils.equals("0", type)) {
                                gotoTakeMedicineActivity(t);
                            } else {
                                endServiceNow(t);
                            }
                        } else {
                            ToastUtil.Companion.show(mActivity, "获取患者信息失败");
                            UMengBuriedPoint.INSTANCE.umengPointInfo(getActivity(), UMengBuriedPoint.INSTANCE.getEvent_Patient_Info(), "error", "获取患者信息失败： 调用接口：revisit/patients 返回值为null"
                                    + "---->pid:" + orderBean.getPatient_id() + "doctorid:" + orderBean.getDoctor_id());

                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.Companion.show(msg);
                    }
                });
    }

    /**
     * Chooses by inquiry_status. For "1" a tip dialog says the doctor has not yet talked with the
     * patient. For "8" a toast says the service is already over. Any other value, for example "3",
     * asks for confirmation first.
     */
    protected void endServiceNow(OrderBean bean) {
        if (TextUtils.equals(bean.getInquiry_status(), "1")) {
            EaseTipsDialog dialog = new EaseTipsDialog();
            dialog.setContent("医生还没有与患者沟通，无法结束问诊服务。");
            dialog.show(getChildFragmentManager(), "easetipsdialog");
        } else if (TextUtils.equals(bean.getInquiry_status(), "8")) {
            ToastUtil.Companion.show("服务已结束，请勿重新结束");
        } else {
            new TipDialogFragment.TipDialogBuilder()
                    .content("是否确认结束问诊?", 0)
                    .leftBtnText("是")
                    .rightBtnText("否")
                    .leftClick(() -> {
                        endService(bean.getPatient_id(), bean.getDoctor_id());
                        return null;
                    }, true)
                    .rightClick(() -> null, true)
                    .show(getChildFragmentManager());
        }
    }

    /**
     * The caller passes the patient id first, but revisitOver takes the doctor id first, so the
     * arguments are swapped here on purpose.
     */
    private void endService(String pid, String docId) {
        ChatServiceFactory.INSTANCE.getService()
                .revisitOver(docId, pid)
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(mActivity, true))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object t) {
                        ToastUtil.Companion.show("结束成功");
                        // On success the shared orderBean, not the bean that was passed in, is
                        // marked status "4" and saved through ChatHelper with "1".
                        orderBean.setStatus("4");
                        ChatHelper.getInstance().saveOrderBean(orderBean, "1");
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.Companion.show(msg);
                    }
                });
    }

    @Override
    protected void getReasonlist() {
        ChatServiceFactory.INSTANCE.getService().reasonList()
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(mActivity, true))
                .subscribe(new BaseObserver<ArrayList<CauseBean>>() {
                    @Override
                    public void onSuccess(ArrayList<CauseBean> t) {
                        // Replaces the whole list with the server's result. There is no onFail
                        // override here, so a failed call leaves causeBeans with its previous
                        // contents.
                        causeBeans.clear();
                        causeBeans.addAll(t);
                    }
                });
    }

    @Override
    protected void setUserName(OrderBean bean) {
        if (bean != null) {
            tvName.setText(bean.getNickname());
            tvPatientInfo.setText(bean.getPatientInfo());
            // The remark line is hidden when empty but always gets text, wrapped in parentheses,
            // so it is ready if it becomes visible.
            tvRemark.setVisibility(TextUtils.isEmpty(bean.getRemark()) ? View.GONE : View.VISIBLE);
            tvRemark.setText("(" + bean.getRemark() + ")");
            tvAppointment.setText(bean.getInquiryStatus());
            // For an order with inquiry_status "8" the claim label is hidden. Otherwise is_claim
            // chooses the label: "3" becomes claim-now, "1" becomes unbind, and anything else
            // becomes claimed-by-someone.
            if (!bean.getInquiry_status().equals("8")) {
                tvClaim.setText("3".equals(bean.getIs_claim()) ? "立即认领" : ("1".equals(bean.getIs_claim()) ? "解绑" : "已被认领"));
                // Only is_claim "2" gets the orange colour. For example, "1" shows the unbind
                // label in red.
                tvClaim.setTextColor(getResources().getColor("2".equals(bean.getIs_claim()) ? R.color.color_FFA800 : R.color.color_FF4303));//已被认领（2）橘色，其他红色
                // An unclaimed patient immediately gets the claim prompt, so every call to this
                // method with is_claim "3", including the refresh from refreshMedicalRecord, shows
                // it again.
                if ("3".equals(bean.getIs_claim())) showClaimDialog(3);
            } else {
                tvClaim.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void showCauseSelectDialog() {
        PublicCauseSelectDialog publicCauseSelectDialog = new PublicCauseSelectDialog();
        publicCauseSelectDialog.setTitle("未开方原因");
        publicCauseSelectDialog.setFinishClickListener((id, text) -> {
            // Saving needs orderBean because the request is keyed by its id.
            if (orderBean != null)
                saveRevisitReason(id, text);
        });
        publicCauseSelectDialog.setData(causeBeans, messageBean == null ? "" : messageBean.getUn_reason_type(), messageBean == null ? "" : messageBean.getUn_reason());
        publicCauseSelectDialog.show(getChildFragmentManager(), "publicCauseSelectDialog");
    }

    private void saveRevisitReason(String id, String text) {
        // Saves the chosen reason under the current order id.
        ChatServiceFactory.INSTANCE.getService().saveReason(orderBean.getId(), id, text)
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(mActivity, true))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The picked values are mirrored into messageBean, so reopening the dialog
                        // preselects them without another fetch.
                        if (messageBean != null) {
                            messageBean.setUn_reason_type(id);
                            messageBean.setUn_reason(text);
                        }
                        ToastUtil.Companion.show("保存成功");
                    }
                });
    }

    /**
     * Validates a freshly fetched order on the UI thread before prescribing.
     */
    protected void gotoTakeMedicineActivity(OrderBean bean) {
        mActivity.runOnUiThread(() -> {
            // Both ids must be non-empty and not "0". For example, a patient_id of "0" shows the
            // failure toast and logs both ids to analytics instead of navigating.
            if (!TextUtils.isEmpty(bean.getPatient_id()) && !TextUtils.equals("0", bean.getPatient_id())
                    && !TextUtils.isEmpty(bean.getDoctor_id()) && !TextUtils.equals("0", bean.getDoctor_id())) {
                // inquiry_status "1" blocks prescribing with a tip dialog.
                if (TextUtils.equals(bean.getInquiry_status(), "1")) {
                    EaseTipsDialog dialog = new EaseTipsDialog();
                    dialog.setContent("医生还没有与患者沟通，请与患者沟通病情后开方。");
                    dialog.show(getChildFragmentManager(), "easetipsdialog");
                } else {
                    // The fetched order replaces the shared orderBean before the no-argument
                    // overload reads it, so that overload always sees the validated data.
                    orderBean = bean;
                    gotoTakeMedicineActivity();
                }
            } else {
                ToastUtil.Companion.show(mActivity, "获取患者信息失败");
                UMengBuriedPoint.INSTANCE.umengPointInfo(getContext(), UMengBuriedPoint.INSTANCE.getEvent_Patient_Info(), "error", "获取患者信息失败： 跳转在线开方失败原因 pid或者 doctorid 非法参数,pid:" + bean.getPatient_id() + "--->:doctorId:" + bean.getDoctor_id());
            }
        });
    }

    @Override
    protected void gotoTakeMedicineActivity() {
        mActivity.runOnUiThread(() -> {
            // The selected doctor is stored on the global User before navigation, whether or not
            // the patient id check below passes.
            User.INSTANCE.setSelectDocId(orderBean.getDoctor_id());
            User.INSTANCE.setSelectDocName(orderBean.getDoctor_name());
            // Navigation needs a patient id. The extras pass the order id as register_id, use
            // prescritionType 1 and set visitDialogFlag.
            if (!TextUtils.isEmpty(orderBean.getPatient_id())) {
                ARouter.getInstance().build("/related/ordonnance")
                        .withInt("prescritionType", 1)
                        .withString("patientId", orderBean.getPatient_id())
                        .withString("register_id", orderBean.getId())
                        .withString("doctorId", orderBean.getDoctor_id())
                        .withString("doctorName", orderBean.getDoctor_name())
                        .withBoolean("visitDialogFlag", true)
                        .navigation();
            } else {
                ToastUtil.Companion.show("患者id为null，无法开处方");
            }
        });
    }

    @Override
    protected void gotoChatActivity() {
        ChatServiceFactory.INSTANCE.getService()
                .getRevisitPatient(orderBean.getPatient_id(), orderBean.getDoctor_id(), orderBean.getUser_info_id(), "")
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(mActivity, true))
                .subscribe(new BaseObserver<OrderBean>() {
                    @Override
                    public void onSuccess(OrderBean t) {
                        // The UI work is skipped when the fragment has no activity by the time the
                        // response arrives.
                        if (mActivity != null)
                            mActivity.runOnUiThread(() -> {
                                if (t != null) {
                                    // The fetched order is saved with "2" before navigation. The
                                    // group id becomes the chat's userId, and the whole order is
                                    // passed as a serializable extra.
                                    ChatHelper.getInstance().saveOrderBean(t, "2");
                                    ARouter.getInstance().build("/conversation/free")
                                            .withString("userId", t.getHxgroupid())
                                            .withInt("chatType", chatType)
                                            .withString("pid", t.getPatient_id())
                                            .withSerializable("orderBean", t)
                                            .navigation();
                                } else {
                                    // A null order shows a toast and logs the ids of the current
                                    // orderBean, not of the empty result.
                                    ToastUtil.Companion.show("获取患者信息失败");
                                    UMengBuriedPoint.INSTANCE.umengPointInfo(getActivity(), UMengBuriedPoint.INSTANCE.getEvent_Patient_Info(), "error", "获取患者信息失败： 调用接口：revisit/patients 返回值为null"
                                            + "---->pid:" + orderBean.getPatient_id() + "doctorId:" + orderBean.getDoctor_id());
                                }
                            });
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.Companion.show(msg);
                    }
                });
    }

    /**
     * Like the other getRevisitPatient calls, this one passes the patient, doctor and user info
     * ids. Only a non-null result refreshes the header.
     */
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
                            // Passes through setUserName, so the header, and possibly the claim
                            // prompt, are refreshed from the newest data.
                            setUserName(t);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.Companion.show(msg);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FnumYnum(FnumYnumEvent event) { //刷新问诊/购药次数
        roomId = event.getRoomId();
        if (event != null) {
            // A positive count shows the number in the primary colour and makes the label
            // clickable. Zero or less shows a grey "0" label that ignores taps. For example, Fnum
            // 3 gives "问诊3次".
            if (event.getFnum() > 0) {
                tvInterrogation.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.colorPrimary));
                tvInterrogation.setText("问诊" + event.getFnum() + "次");
                tvInterrogation.setClickable(true);
            } else {
                tvInterrogation.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.color_40000000));
                tvInterrogation.setText("问诊0次");
                tvInterrogation.setClickable(false);
            }
            // The underline and anti-aliasing are set in both branches, so the label always looks
            // like a link even when it is disabled.
            tvInterrogation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvInterrogation.getPaint().setAntiAlias(true);

            // The purchase counter follows the same rule, driven by Ynum.
            if (event.getYnum() > 0) {
                tvBuyMedicine.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.colorPrimary));
                tvBuyMedicine.setText("购药" + event.getYnum() + "次");
                tvBuyMedicine.setClickable(true);
            } else {
                tvBuyMedicine.setTextColor(getResources().getColor(com.hyphenate.easeui.R.color.color_40000000));
                tvBuyMedicine.setText("购药0次");
                tvBuyMedicine.setClickable(false);
            }
            tvBuyMedicine.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvBuyMedicine.getPaint().setAntiAlias(true);
        }
    }

    @Override
    protected void gotoMedicalRecord() {
        // Opens the medical records screen, keyed by the current order's patient, order, user
        // info, doctor and record ids.
        ARouter.getInstance().build("/medicals/records").
                withString("pid", orderBean.getPatient_id()).
                withString("register_order_id", orderBean.getId()).
                withString("userInfoId", orderBean.getUser_info_id()).
                withString("docId", orderBean.getDoctor_id()).
                withString("medical_record_id", orderBean.getEmr_id()).
                navigation();
    }

    @Override
    protected void joinVideo() {
        if (TextUtils.isEmpty(roomId) || roomId.equals("0")) {
            ToastUtil.Companion.show("诊室异常");
            return;
        }
        EsayPermissions.with(mActivity)
                .permission(permissionKList)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // A partial grant is treated like a denial: both paths end in the settings
                        // prompt.
                        if (isAll) {
                            ChatServiceFactory.INSTANCE.getService().checkOrderShare(orderBean.getId(), roomId)
                                    .subscribeOn(Schedulers.io())
                                    .compose(MyRxScheduler.ioMain(mActivity, true))
                                    .subscribe(new BaseObserver<JsonObject>() {
                                        @Override
                                        public void onSuccess(JsonObject t) {
                                            // The check reads the text of the JsonElement. A JSON
                                            // number 1 gives "1", but a JSON string keeps its
                                            // quotes, so only numeric statuses match "1" or "2".
                                            String status = t.get("status").toString();
                                            // Status "1" (refunded) and "2" (cancelled) block
                                            // sharing with a toast. Any other status stores the
                                            // share url and opens the room dialog.
                                            if (!(status.equals("1") || status.equals("2"))) {
                                                videoShareUrl = t.get("url").getAsString();
                                                enterRoom();
                                            } else {
                                                ToastUtil.Companion.show(mActivity, "咨询单" + (status.equals("1") ? "已退款" : "已取消") + "，不能分享");
                                            }
                                        }

                                        @Override
                                        public void onFail(String msg) {
                                            ToastUtil.Companion.show(mActivity, msg);
                                        }
                                    });
                        } else {
                            getPermissions();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        getPermissions();
                    }
                });
    }

    @Override
    protected void showDialog(String type) {
        ConsultationAndDrugPurchaseDialog dialog = new ConsultationAndDrugPurchaseDialog();
        dialog.setType(type);
        dialog.setPid(orderBean.getPatient_id());
        dialog.setDocId(orderBean.getDoctor_id());
        dialog.setDocName(orderBean.getDoctor_name());
        dialog.show(getChildFragmentManager(), "consultationAndDrugPurchaseDialog");

    }

    @Override
    protected void showClaimDialog(int type) {
        if (type == 1) {
            confirmClaim(1);
        } else {
            if (mActivity != null)
                mActivity.runOnUiThread(() -> {
                    new TipDialogFragment.TipDialogBuilder()
                            .content(type == 3 ? "患者尚未被认领，是否立即认领？" : "您确认要解绑该患者么？\n解绑后该患者与您再无绑定关系。", 0)
                            .leftBtnText(type == 3 ? "不认领" : "继续解绑")
                            .rightBtnText(type == 3 ? "立即认领" : "不解绑")
                            .rightTextColor(getResources().getColor(type == 3 ? R.color.colorPrimary : R.color.base_text_85))
                            .leftClick(() -> {
                                if (type == 2) confirmClaim(2);
                                return null;
                            }, true)
                            .rightClick(() -> {
                                if (type == 3) confirmClaim(1);
                                return null;
                            }, true)
                            .show(getChildFragmentManager());
                });
        }
    }

    /**
     * Sends a claim (type 1) or an unbind (type 2) for the current order.
     */
    private void confirmClaim(int type) {
        ChatServiceFactory.INSTANCE.getService().confirmClaim(orderBean.getId(), type)
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(mActivity, true))
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject t) {
                        if (mActivity != null)
                            mActivity.runOnUiThread(() -> {
                                // Bus code 9044 is sent on every success, before the label
                                // changes.
                                RxBus.get().send(9044);
                                // After an unbind the label goes back to claim-now. A claim
                                // returns status "1" when it succeeded, and the label becomes
                                // unbind.
                                if (type == 2) {
                                    tvClaim.setText("立即认领");
                                    ToastUtil.Companion.show(mActivity, "解绑成功");
                                } else if (t.get("status").toString().equals("1")) {
                                    tvClaim.setText("解绑");
                                    ToastUtil.Companion.show(mActivity, "认领成功");
                                } else {
                                    // Any other status means another assistant already holds the
                                    // patient. The label turns orange, and a dialog shows the
                                    // ass_name from the response.
                                    String assName = t.get("ass_name").getAsString();
                                    tvClaim.setText("已被认领");
                                    tvClaim.setTextColor(getResources().getColor(R.color.color_FFA800));
                                    new TipDialogFragment.TipDialogBuilder()
                                            .content("此患者已被" + assName + "医助认领。", 0)
                                            .leftBtnText("")
                                            .rightBtnText("知道了")
                                            .rightClick(() -> null, true)
                                            .show(getChildFragmentManager());
                                }
                            });
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.Companion.show(mActivity, msg);
                    }
                });
    }

    /**
     * Offers two choices for the validated room. Both use roomId and orderBean, and the share
     * choice also uses videoShareUrl.
     */
    private void enterRoom() {
        VideoSelectDialog videoDialog = new VideoSelectDialog();
        videoDialog.setFinishClickListener(new VideoSelectDialog.FinishClickListener() {
            @Override
            public void shareClick() {
                // Sharing navigates first and dismisses the dialog afterwards.
                ARouter.getInstance().build("/share/shareVideo")
                        .withString("roomId", roomId)
                        .withString("shareUrl", videoShareUrl)
                        .withSerializable("orderBean", orderBean)
                        .navigation();
                videoDialog.dismiss();
            }

            @Override
            public void startClick() {
                videoDialog.dismiss();
                // The dialog is dismissed before the call activity starts. parseInt throws if
                // roomId holds anything but digits.
                PzVideoActivity.Companion.startCallSomeone(mActivity, Integer.parseInt(roomId), orderBean);
            }
        });
        videoDialog.show(getChildFragmentManager(), "videoDialog");
    }

    /**
     * Shows the missing-permission prompt rather than requesting anything. Its right button ("设置")
     * opens the system permission settings, and the left one only closes.
     */
    private void getPermissions() {
        if (mActivity != null)
            new TipDialogFragment.TipDialogBuilder()
                    .content("当前应用缺少必要权限,请点击“设置”-“权限”-“权限管理”打开所需权限", 0)
                    .leftBtnText("退出")
                    .rightBtnText("设置")
                    .leftClick(() -> null, true)
                    .rightClick(() -> {
                        EsayPermissions.gotoPermissionSettings(getActivity());
                        return null;
                    }, true)
                    .show(getChildFragmentManager());
    }

    @Override
    protected void showSubsequentVisitDialog(String prescription_id) {
        showSelectTimeDialog(prescription_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSubsequentVisit(SubsequentVisitEvent event) {
        SubsequentVisitDialog fragment = new SubsequentVisitDialog();
        fragment.setOnConfirmListener(() -> {
            showSelectTimeDialog(event.getOrderId());//展示选择随访时间弹窗
            return null;
        });
        // The dialog is shown 100 ms later through a Handler, not in the event handler itself.
        new Handler().postDelayed(() -> fragment.show(getChildFragmentManager(), "assSubsequentVisitDialog"), 100);
    }

    /**
     * The picker gets the doctor, patient and register order ids from orderBean, plus the
     * prescription id supplied by the caller.
     */
    private void showSelectTimeDialog(String prescription_id) {
        SubsequentSelectTimeDialog timeDialog = new SubsequentSelectTimeDialog();
        timeDialog.setData(orderBean.getDoctor_id(), orderBean.getPatient_id(), prescription_id, orderBean.getRegister_orders_id());//填充弹窗数据
        timeDialog.setOnSuccessListener(() -> {//随访成功弹窗
            // On success a second SubsequentVisitDialog is shown in success mode, under a
            // different tag from the confirmation dialog.
            SubsequentVisitDialog susFragment = new SubsequentVisitDialog();
            susFragment.setSuccess(true);
            susFragment.show(getChildFragmentManager(), "assSusSubsequentVisitDialog");
            return null;
        });
        timeDialog.show(getChildFragmentManager(), "assSubsequentSelectTimeDialog");
    }

    @Override
    @Subscribe(code = 9051)
    public void getSubsequentFlag() {
        ChatServiceFactory.INSTANCE.getService().getSubsequentFlag(orderBean.getPatient_id(), orderBean.getDoctor_id())
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(mActivity, true))
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject t) {
                        if (t != null) {
                            // allow controls whether the follow-up entry is visible. The
                            // prescription order id is kept as the view's hint.
                            boolean flag = t.get("allow").getAsBoolean();
                            String prescription_order_id = t.get("prescription_order_id").getAsString();
                            tvSubsequent.setVisibility(flag ? View.VISIBLE : View.GONE);
                            tvSubsequent.setHint(prescription_order_id);
                        }
                    }

                    // Failures are ignored, so the follow-up entry keeps whatever visibility it
                    // had.
                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    /**
     * getCustomChatRowType and getCustomChatRow test the same attributes in the same order, so
     * each type number matches exactly one presenter choice. Any new branch must be added to both
     * at the same place in the chain.
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            // This count has to stay above every row type that getCustomChatRowType can return.
            // The highest returned below is 39, so adding a higher type means raising this value
            // too.
            return 41;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            //如果返回0，则不需要自定义样式
            if (message.getType() == EMMessage.Type.TXT) {
                // The first matching flag wins. A recalled message that is also marked hidden
                // still gets type 13.
                if (message.getBooleanAttribute("message_recall", false)) {
                    return 13;
                } else if(!"".equals(message.getStringAttribute("getPatient", ""))){
                    return 15;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_HIDDEN(), false)) {
                    return 14;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_PURCHASESERVICE(), false)) {
                    return 9;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_TREATMENT(), false)) {
                    return 26;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPT(), false)) {
                    return 12;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_EDITPRESCRIPT(), false)) {
                    return 10;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_TIP(), false)) {//TIP
                    if (TextUtils.equals("1", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {//结束服务
                        return 16;
                    } else if (TextUtils.equals("2", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {//上传记录
                        return 19;
                    } else if (TextUtils.equals("3", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {//提醒
                        return 21;
                    } else if (TextUtils.equals("4", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {//问诊单
                        return 30;
                    } else if (TextUtils.equals("7", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), "")) ||
                            TextUtils.equals("9", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), "")) ||
                            TextUtils.equals("10", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), "")) ||
                            TextUtils.equals("11", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        // Sub-types 7, 9, 10 and 11 share one row type and one presenter.
                        return 33;
                    } else if (TextUtils.equals("12", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {//转会话
                        return 37;
                    } else if (TextUtils.equals("8", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        return 8;
                    }
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_SENDPRESCRIPTION(), false)) {//自定义处方单（开处方时）
                    return 20;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_REFUNDDETAILS(), false)) {
                    return 22;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_UPDATEPRESCRIPT(), false)) {
                    return 23;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_PLACEHOLDER(), false)) {
                    return 24;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_TELCOUNSELING(), false)) {
                    return 25;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_NEW_CONSULTATIONSERVICE(), false)) {
                    return 17;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_VIDEO_CALL(), false)) {
                    return 18;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_VIDEO_CHAT_STATUS(), false)) {
                    return 27;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMESSAGE_TYPE_TELCANCEL(), false)) {
                    return 28;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMESSAGE_TYPE_ISSTARTTIPS(), false)) {
                    return 29;
                } else if (TextUtils.equals(message.getStringAttribute(CommonParam.INSTANCE.getMSG_VIDEO_TX_TYPE(), ""), "tx_sky") ||
                        TextUtils.equals(message.getStringAttribute(CommonParam.INSTANCE.getMSG_VIDEO_TX_TYPE(), ""), "tx")) {
                    return 31;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_INSPECTPHOTO(), false) || message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_TONGUEFACEPHOTO(), false)) {
                    return 34;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_INQUIRYQUESTIONS(), false)) {
                    return 35;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_ORDERCHANGE(), false) || message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_ORDERCHANGE_TYPE(), false)
                        || message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_ORDERCHANGE_TIME(), false)) {//修改随访时间
                    return 32;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMESSAGE_ASS_INQUIRY(), false)) {
                    return 38;
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMESSAGE_STOP_STUDENT_SERVICE(), false)) {//结束学生服务
                    return 39;
                }
            }
            // Messages that are not text, and text messages with no matching flag, get 0.
            return 0;
        }

        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT) {
                // Recalled messages use the history-specific recall presenter, defined in this
                // module rather than in the easeui package.
                if (message.getBooleanAttribute("message_recall", false)) {
                    //消息被撤销 显示撤销的布局
                    return new EaseHistoryChatRecallPresenter();
                } else if (!"".equals(message.getStringAttribute("getPatient", ""))){
                    return new EaseChatEmptyPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_HIDDEN(), false)) {//隐藏消息
                    return new EaseChatEmptyPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_PURCHASESERVICE(), false)) {//自定义消息（下单成功）
                    return new EaseChatOldConsultationPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_TREATMENT(), false)) {
                    // The treatment flag and the assistant-inquiry flag, further down, both use
                    // EaseChatPurchaseServicePresenter, under types 26 and 38.
                    return new EaseChatPurchaseServicePresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_PRESCRIPT(), false)) {//自定义消息（处方开出后）
                    return new EaseChatOldTreatmentPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_EDITPRESCRIPT(), false)) {
                    return new EaseChatOldUpdateTreatmentPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_TIP(), false)) {
                    if (TextUtils.equals("1", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {//结束服务
                        return new EaseChatEndServicePresenter();
                    } else if (TextUtils.equals("2", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {//上传病历
                        return new EaseChatUploadRecordsPresenter();
                    } else if (TextUtils.equals("3", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {//提醒
                        return new EaseChatRemindPresenter();
                    } else if (TextUtils.equals("4", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {//发送问诊单
                        return new EaseChatInquirySheetPresenter();
                    } else if (TextUtils.equals("7", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), "")) ||
                            TextUtils.equals("9", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), "")) ||
                            TextUtils.equals("10", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), "")) ||
                            TextUtils.equals("11", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {
                        return new EaseChatTongueRemindPresenter();
                    } else if (TextUtils.equals("12", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {//转会话提示消息不显示
                        return new EaseChatEmptyPresenter();
                    } else if (TextUtils.equals("8", message.getStringAttribute(CommonParam.INSTANCE.getMSG_TYPE(), ""))) {//舌面照提醒
                        return new EaseChatTongueUploadPresenter();
                    }
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_SENDPRESCRIPTION(), false)) {//自定义处方单（开处方时）
                    return new EaseChatTreatmentPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_REFUNDDETAILS(), false)) {//退费提示
                    return new EaseChatRefundPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_UPDATEPRESCRIPT(), false)) {//修改处方后提醒
                    return new EaseChatUpdateTreatmentPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_PLACEHOLDER(), false)) {//占位消息
                    return new EaseChatEmptyPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_TELCOUNSELING(), false)) {//购买电话咨询返回的支付消息
                    return new EaseChatTelDetailsPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_NEW_CONSULTATIONSERVICE(), false)) {//新版支付消息
                    return new EaseChatConsultationPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_VIDEO_CALL(), false)) {//视频号
                    return new EaseChatEmptyPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_VIDEO_CHAT_STATUS(), false)) {//腾讯云视频
                    return new EaseChatVideoConsultationPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMESSAGE_TYPE_TELCANCEL(), false)) {//电话咨询退款
                    return new EaseChatTelCancelPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMESSAGE_TYPE_ISSTARTTIPS(), false)) {
                    return new EaseChatEmptyPresenter();
                } else if (TextUtils.equals(message.getStringAttribute(CommonParam.INSTANCE.getMSG_VIDEO_TX_TYPE(), ""), "tx_sky") ||//视频问诊提示消息
                        TextUtils.equals(message.getStringAttribute(CommonParam.INSTANCE.getMSG_VIDEO_TX_TYPE(), ""), "tx")) {
                    return new EaseChatTxVideoPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_INSPECTPHOTO(), false) || message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_TONGUEFACEPHOTO(), false)) {//检查照
                    return new EaseChatInquiryTonguePicPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_INQUIRYQUESTIONS(), false)) {//问诊问题
                    return new EaseChatInquiryQuestionsPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_ORDERCHANGE(), false) || message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_ORDERCHANGE_TYPE(), false)
                        || message.getBooleanAttribute(CommonParam.INSTANCE.getMSG_ORDERCHANGE_TIME(), false)) {//修改随访时间
                    return new EaseChatChangeContractPresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMESSAGE_ASS_INQUIRY(), false)) {
                    return new EaseChatPurchaseServicePresenter();
                } else if (message.getBooleanAttribute(CommonParam.INSTANCE.getMESSAGE_STOP_STUDENT_SERVICE(), false)) {//结束学生服务
                    return new EaseChatEmptyPresenter();
                }
            }

            // null goes with type 0: no custom presenter for this message.
            return null;
        }
    }

}
