/*
 * Binds a list of registration orders to expandable cards in a RecyclerView and turns button taps
 * on those cards into order status requests. Each bind reads one RegisterOrderBean and fills the
 * texts, then settles button visibility in a fixed order, where later steps override earlier ones.
 * Queue buttons post a numeric status code through updateStatus, but only after isSelectAll
 * confirms a floor, room and case room are chosen in the owning fragment. A successful reply
 * reloads that fragment's list. The adapter-wide time_type set through setTimeType decides which
 * rows get enabled buttons.
 */
package com.sysavan.patient.ui.workbench.registered;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavan.patient.R;
import com.sysavan.patient.bean.BeanSavedocarea;
import com.sysavan.patient.bean.RegisterOrderBean;
import com.sysavan.patient.net.DyServiceFactory;
import com.sysavan.patient.utils.CommonUtil;
import com.fh.baselib.base.BaseActivity;
import com.fh.baselib.entity.RegistrationComResultBean;
import com.fh.baselib.net.BaseObserver;
import com.fh.baselib.utils.ToastUtil;
import com.fh.baselib.utils.dy.CommonParam;
import com.fh.baselib.utils.dy.JumpUtil;
import com.fh.baselib.utils.rx.MyRxScheduler;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

/**
 * One view type only; every row is an OrderHolder. The context passed in must be a
 * RegisteredOrderActivity (and so a BaseActivity) for the payment dialog to work.
 */
public class RegisterOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, not copied. Changes to it appear after a notify
     * call.
     */
    private List<RegisterOrderBean> data;
    /**
     * All three formatters use the default locale and time zone. Each turns a millisecond number
     * into text.
     */
    private SimpleDateFormat ymdmfFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Maps a status code string to its card label. A code absent here leaves the label from the
     * previous binding of a recycled holder.
     */
    private HashMap<String, String> statusText = new HashMap<>();
    /**
     * Status code to background resource. Applied only when the code is a key, otherwise the old
     * background stays.
     */
    private HashMap<String, Integer> statusIcon = new HashMap<>();
    /**
     * Keyed by pay_method. Codes 1, 3 and 4 all read as online payment; 2 reads as pay at clinic.
     */
    private HashMap<Integer, String> payType = new HashMap<>();
    /**
     * Prefix put before the queue number: "0" and "1" give a half-day label, "2" and "3" give
     * none.
     */
    private HashMap<String, String> timeTypeMap = new HashMap<>();
    /**
     * Compared with each bean's time_type to enable the queue buttons. "5" enables them on every
     * row.
     */
    private String time_type = "0";

    private OrderListFragment fragment;
    /**
     * Optional. Every tap that uses it checks for null first.
     */
    private SetOnCheckedListener setOnCheckedListener;


    /**
     * The maps are filled once here, and bind only ever reads them.
     */
    public RegisterOrderAdapter(Context context, List<RegisterOrderBean> data, OrderListFragment fragment) {
        this.context = context;
        this.data = data;
        this.fragment = fragment;

        statusText.put("-1", "已失效");
        statusText.put("11", "待就诊");
        statusText.put("12", "待支付");
        statusText.put("13", "已取消");
        statusText.put("14", "已就诊");
        statusText.put("15", "待报到");
        statusText.put("16", "已失效");
        statusText.put("17", "已取消");
        statusText.put("10", "所有");

        payType.put(1, "在线支付");
        payType.put(2, "门诊支付");
        payType.put(3, "在线支付");
        payType.put(4, "在线支付");
        timeTypeMap.put("0", "上午");
        timeTypeMap.put("1", "下午");
        timeTypeMap.put("2", "");
        timeTypeMap.put("3", "");
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_guahao_order, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.e("aabb", "adapter");
        OrderHolder orderHolder = (OrderHolder) holder;
        // The holder was made by onCreateViewHolder, so the cast to OrderHolder always holds.
        RegisterOrderBean bean = data.get(position);


        orderHolder.patient_name.setText(bean.getPatient_name());
        // Only "1" gives 男; any other value, including null, gives 女.
        orderHolder.sex.setText("1".equals(bean.getSex()) ? "男" : "女");
        // Example: time_type "0" and ser_num "7" show 上午7, while time_type "2" shows just 7.
        orderHolder.num.setText(timeTypeMap.get(bean.getTime_type()) + bean.getSer_num());
        // Hidden for an empty serial or "0". getSer_num must not be null here, since isEmpty is
        // called on it.
        orderHolder.num.setVisibility(bean.getSer_num().isEmpty() || "0".equals(bean.getSer_num()) ? View.GONE : View.VISIBLE);
        orderHolder.age.setText(bean.getAge() + "");
        orderHolder.phone.setText(bean.getTelphone());
        orderHolder.doctor_name.setText(bean.getDoctor_name());
        // Date and time come from start_time and end_time passed straight to the formatter, so
        // they must already be in milliseconds.
        orderHolder.see_doctor_date.setText(ymdFormat.format(bean.getStart_time()));
        orderHolder.see_doctor_time.setText(timeFormat.format(bean.getStart_time()) + "-" + timeFormat.format(bean.getEnd_time()));
        // created_at is the order's creation time as text (a String, which a DateFormat can't format).
        orderHolder.order_date.setText(bean.getCreated_at());
        orderHolder.des.setText(bean.getDescription());
        orderHolder.first_time.setText(bean.getFirst_ts());
        // Countdown shows only for unpaid status "12". last_time is in seconds: 125 gives 2
        // minutes and 5 seconds by integer division and remainder.
        if (bean.getLast_time() > 0 && "12".equals(bean.getStatus())) {
            orderHolder.message.setText("*剩余" + bean.getLast_time() / 60 + "分钟，" + bean.getLast_time() % 60 + "秒后失效！");
        } else {
            orderHolder.message.setText("");
        }
        // Type 2 marks the online visit kind, which also drives the override further down.
        orderHolder.video.setVisibility(bean.getType() == 2 ? View.VISIBLE : View.GONE);
        orderHolder.menu.setVisibility(View.GONE);
        if (statusIcon.containsKey(bean.getStatus())) {
            orderHolder.icon.setBackgroundResource(statusIcon.get(bean.getStatus()));
        }
        if (statusText.containsKey(bean.getStatus())) {
            orderHolder.icon.setText(statusText.get(bean.getStatus()));
        }
        orderHolder.menu.setVisibility("12".equals(bean.getStatus()) ? View.VISIBLE : View.GONE);
        orderHolder.cid.setText(bean.getIdcard());
        orderHolder.order_create_date.setText(bean.getCreated_at());
        orderHolder.order_id.setText(bean.getOrder_sn());

        // Statuses "12" and "16" count as unpaid.
        boolean notPay = "12".equals(bean.getStatus()) || "16".equals(bean.getStatus());
        if (!notPay) {
            // charge_time is in seconds and times 1000 makes milliseconds. The long multiply keeps
            // large values from overflowing int.
            orderHolder.pay_date.setText(ymdmfFormat.format(bean.getCharge_time() * 1000L));
            orderHolder.pay_type.setText(payType.get(bean.getPay_method()));
            // amount is a cent string. "1250" parses to 1250.0, and 1250.0/100 displays as ￥12.5.
            // A non-numeric amount throws NumberFormatException.
            orderHolder.pay_price.setText("￥" + Float.parseFloat(bean.getAmount()) / 100f);
        }
        // These three lines run for every status. What a row shows is what they set, and pay_date
        // falls back to "--" when charge_time is 0.
        orderHolder.pay_type.setText(payType.get(bean.getPay_method()));
        orderHolder.pay_price.setText("￥" + Float.parseFloat(bean.getAmount()) / 100f);
        orderHolder.pay_date.setText(bean.getCharge_time() == 0 ? "--" : ymdmfFormat.format(bean.getCharge_time() * 1000L));

        // Category "1" shows 初 disabled; anything else shows 复 enabled, so the button state tracks
        // the text.
        if ("1".equals(bean.getCategory())) {
            orderHolder.isFirst.setText("初");
            orderHolder.isFirst.setEnabled(false);
        } else {
            orderHolder.isFirst.setText("复");
            orderHolder.isFirst.setEnabled(true);
        }
        // All four queue buttons are hidden before the status checks so a recycled holder never
        // shows buttons from the last order.
        orderHolder.visited.setVisibility(View.GONE);
        orderHolder.sortingRecords.setVisibility(View.GONE);
        orderHolder.finishSortingRecords.setVisibility(View.GONE);
        orderHolder.callNum.setVisibility(View.GONE);
        // Queue buttons only for statuses "11" and "10". Visit status 1 or 2 offers the two
        // sorting buttons, 3 or 4 offers visited and call. Any other value leaves them hidden.
        if ("11".equals(bean.getStatus()) || "10".equals(bean.getStatus())) {
            if (bean.getVisit_status() == 1 || bean.getVisit_status() == 2) {
                orderHolder.menu.setVisibility(View.VISIBLE);
                orderHolder.sortingRecords.setVisibility(View.VISIBLE);
                orderHolder.finishSortingRecords.setVisibility(View.VISIBLE);
            } else if (bean.getVisit_status() == 3 || bean.getVisit_status() == 4) {
                orderHolder.menu.setVisibility(View.VISIBLE);
                orderHolder.visited.setVisibility(View.VISIBLE);
                orderHolder.callNum.setVisibility(View.VISIBLE);
            }
        }
        // Payment link only for unpaid status "12" paid by method 1 or 3. Method 4 also counts as
        // online but gets no link.
        orderHolder.payLink.setVisibility("12".equals(bean.getStatus()) && (1 == bean.getPay_method() || 3 == bean.getPay_method()) ? View.VISIBLE : View.GONE);
        // Each listener captures this bind's bean, so a tap acts on the order shown when the row
        // was last bound.
        orderHolder.payLink.setOnClickListener(view -> dialog(bean));
        //已就诊、分诊记录，完成分诊
        orderHolder.visited.setOnClickListener(view -> {
            if (isSelectAll()) {
                // Visited sends code 23. Sorting, finish sorting, call and pass send 21, 22, 20
                // and 24 below.
                updateStatus(bean.getOrder_id(), 23);
            }
        });
        orderHolder.sortingRecords.setOnClickListener(new View.OnClickListener() {
            // pre belongs to this listener instance, and a new one is made on every bind, so
            // rebinding resets the 2.5 second window.
            long pre = 0;

            @Override
            public void onClick(View view) {
                // ignore repeated clicks within 2.5 seconds
                if (System.currentTimeMillis() - pre < 2500 && pre > 0) return;
                // Stamped before the request is sent, so a second tap is blocked even if the
                // request fails.
                pre = System.currentTimeMillis();
                if (isSelectAll()) {
                    updateStatus(bean.getOrder_id(), 21);
                }
            }
        });
        // Unlike sorting and call, this button and visited have no repeat-tap guard.
        orderHolder.finishSortingRecords.setOnClickListener(view -> {
            if (isSelectAll()) {
                updateStatus(bean.getOrder_id(), 22);
            }
        });

        orderHolder.callNum.setOnClickListener(new View.OnClickListener() {
            long pre = 0;

            @Override
            public void onClick(View view) {
                // ignore repeated clicks within 2.5 seconds
                if (System.currentTimeMillis() - pre < 2500 && pre > 0) return;
                pre = System.currentTimeMillis();
                if (isSelectAll()) {
                    updateStatus(bean.getOrder_id(), 20);
                }
            }
        });
        //线上问诊就诊状态显示已就诊（按钮变成已就诊）其它状态一样
        if (bean.getType() == 2) {
            orderHolder.menu.setVisibility(View.VISIBLE);
            orderHolder.visited.setVisibility(View.VISIBLE);
            orderHolder.callNum.setVisibility(View.GONE);
            orderHolder.sortingRecords.setVisibility(View.GONE);
            orderHolder.finishSortingRecords.setVisibility(View.GONE);
        }
        // Runs last, so an unpaid order never shows visited, even with the online override.
        if ("12".equals(bean.getStatus()))
            orderHolder.visited.setVisibility(View.GONE);

        orderHolder.item.setOnClickListener(view -> {
            // Opens the detail page, passing the whole bean as a Serializable extra.
            JumpUtil.INSTANCE.jumpActivitywithSerializable("/workbench/registered/registeredOrderInfo", bean);
        });

        // Pass button only when pass_show is "1" and the visit is not online.
        orderHolder.pass_number.setVisibility("1".equals(bean.getPass_show()) && bean.getType() != 2 ? View.VISIBLE : View.GONE);

        orderHolder.pass_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectAll()) {
                    updateStatus(bean.getOrder_id(), 24);
                }
            }
        });

        // Example: pass_num "2" shows 过号2次; "0" hides the line.
        if (!"0".equals(bean.getPass_num())) {
            orderHolder.tv_number_of_passes.setVisibility(View.VISIBLE);
            orderHolder.tv_number_of_passes.setText("过号" + bean.getPass_num() + "次");
        } else {
            orderHolder.tv_number_of_passes.setVisibility(View.GONE);
        }

        Log.e("aabb", "type:" + time_type);
        // Example: adapter time_type "0" enables these buttons on rows with time_type "0" only,
        // and "5" enables them on all rows. Disabled buttons stay visible.
        orderHolder.pass_number.setEnabled(time_type.equals(bean.getTime_type()) || "5".equals(time_type));
        orderHolder.callNum.setEnabled(time_type.equals(bean.getTime_type()) || "5".equals(time_type));
        orderHolder.finishSortingRecords.setEnabled(time_type.equals(bean.getTime_type()) || "5".equals(time_type));
        orderHolder.sortingRecords.setEnabled(time_type.equals(bean.getTime_type()) || "5".equals(time_type));
        orderHolder.visited.setEnabled(time_type.equals(bean.getTime_type()) || "5".equals(time_type));

        orderHolder.phone.setOnClickListener(v -> {
            if (setOnCheckedListener != null) {
                setOnCheckedListener.callPhone(bean.getTelphone());
            }
        });

        orderHolder.lineOpen.setOnClickListener(v -> {
            if (setOnCheckedListener != null) {
                // Both toggles send the same bean and the bind-time position. The adapter never
                // changes is_show itself, so the row only changes when is_show changes and the row
                // is rebound.
                setOnCheckedListener.setIsShow(bean, position);
            }
        });
        orderHolder.lineClose.setOnClickListener(v -> {
            if (setOnCheckedListener != null) {
                setOnCheckedListener.setIsShow(bean, position);
            }
        });
        // is_show "1" shows the detail block with the collapse link; any other value shows only
        // the expand link.
        if (TextUtils.equals(bean.getIs_show(), "1")) {
            orderHolder.lineOpen.setVisibility(View.GONE);
            orderHolder.layoutInfo.setVisibility(View.VISIBLE);
            orderHolder.lineClose.setVisibility(View.VISIBLE);
        } else {
            orderHolder.lineOpen.setVisibility(View.VISIBLE);
            orderHolder.layoutInfo.setVisibility(View.GONE);
            orderHolder.lineClose.setVisibility(View.GONE);
        }
    }


    /**
     * Checks floor, then room, then case room on the fragment's floorFragment. The first missing
     * one gets a toast and blocks the request; all three must be set to return true.
     */
    private boolean isSelectAll() {
        if (fragment.floorFragment.getDefaultFloor() == null) {
            ToastUtil.Companion.show("请选择楼层");
            return false;
        } else if (fragment.floorFragment.getDefaultRoom() == null) {
            ToastUtil.Companion.show("请选择诊室");
            return false;
        } else if (fragment.floorFragment.getDefaultCaseRoom() == null) {
            ToastUtil.Companion.show("请选择病历室");
            return false;
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Sends the order's payment message through the service. The subscribe line asks for io, and
     * MyRxScheduler.ioMain then applies its own scheduling, passed context and false. Outcome is
     * only a toast.
     */
    private void sendMessage(int order_id) {
        DyServiceFactory.INSTANCE.getService()
                .orderSendMessage(order_id)
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(context, false))
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        ToastUtil.Companion.show("短信发送成功");
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.Companion.show(msg);
                    }
                });
    }

    /**
     * Builds the payment link dialog. Each of its three choices first records the chosen pay
     * method on the activity through changeOrder, then shares or sends the link.
     */
    public void dialog(RegisterOrderBean orderBean) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

        RegistrationCommitDialog dialog = new RegistrationCommitDialog();
        dialog.setFinishClickListener(new RegistrationCommitDialog.FinishClickListener() {
            @Override
            public void payHospital() {
                // This result bean carries the hospital name, which the pay-at-hospital share
                // needs and the preview bean below does not.
                RegistrationComResultBean registrationComResultBean = new RegistrationComResultBean();
                registrationComResultBean.setShare_url(orderBean.getShare_url());
                registrationComResultBean.setHospital_name(orderBean.getHospital_name());
                registrationComResultBean.setDocname(orderBean.getDoctor_name());
                registrationComResultBean.setDay(ymdFormat.format(orderBean.getStart_time()));
                registrationComResultBean.setStart_time(timeFormat.format(orderBean.getStart_time()));
                registrationComResultBean.setEnd_time(timeFormat.format(orderBean.getEnd_time()));
                ((RegisteredOrderActivity) context).changeOrder(Integer.parseInt(orderBean.getOrder_id()),CommonParam.INSTANCE.getHOSPITAL_PAY());
                ((RegisteredOrderActivity) context).payHospitalShare(registrationComResultBean);
            }

            @Override
            public void copyClick() {
                ((RegisteredOrderActivity) context).changeOrder(Integer.parseInt(orderBean.getOrder_id()),CommonParam.INSTANCE.getSMS_PAY());
                sendMessage(Integer.parseInt(orderBean.getOrder_id()));
            }

            @Override
            public void weixinClick() {
                // If WeChat is missing, changeOrder is skipped, so the pay method stays as it was.
                if (((RegisteredOrderActivity) context).isInstallWeixin()) {
                    ((RegisteredOrderActivity) context).changeOrder(Integer.parseInt(orderBean.getOrder_id()),CommonParam.INSTANCE.getWECHAT_PAY());
                    ((RegisteredOrderActivity)context).shareToWx(orderBean.getShare_url());
                } else {
                    ToastUtil.Companion.show("应用未安装，请安装微信！");
                }
            }
        });
        // Preview data the dialog shows. The day, times, share link and doctor match what
        // payHospital sends; the patient name is extra.
        RegistrationComResultBean bean = new RegistrationComResultBean();
        bean.setDocname(orderBean.getDoctor_name());
        bean.setReal_name(orderBean.getPatient_name());
        bean.setStart_time(timeFormat.format(orderBean.getStart_time()));
        bean.setEnd_time(timeFormat.format(orderBean.getEnd_time()));
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        bean.setDay(ymd.format(orderBean.getStart_time()));
        bean.setShare_url(orderBean.getShare_url());
        // The order type goes along with the data.
        dialog.setData(bean,orderBean.getType());
        dialog.setTitle("付款链接");

        // The cast needs the context to be a BaseActivity to reach its fragment manager.
        dialog.show(((BaseActivity) context).getSupportFragmentManager(), "registrationCommitDialog");
    }

    /**
     * Posts the status code as a string with the current token. A reply code "0" reloads the
     * fragment's list so rows show the new state; any reply's message is toasted.
     */
    private void updateStatus(String orderId, int call_status) {

        DyServiceFactory.INSTANCE.getService()
                .orderMessround(CommonUtil.INSTANCE.getToken(),orderId,call_status + "")
                .subscribeOn(Schedulers.io())
                .compose(MyRxScheduler.ioMain(context, false))
                .subscribe(new Observer<BeanSavedocarea>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BeanSavedocarea beanSavedocarea) {
                        Log.i("orderstatus","onNext。。。。");
                        // Every reply toasts its message, success or not. getData must be non-null
                        // here.
                        ToastUtil.Companion.show(beanSavedocarea.getData().getMessage());
                        if("0".equals(beanSavedocarea.getData().getCode())){
                            fragment.loadData(true);
                        }
                        Log.i("orderstatus","onNext。。。。22");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors are only logged. The user gets no toast and the list is
                        // not reloaded.
                        Log.i("orderstatus","onError。。。。");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Rebinds every row, since the enabled state of each row's queue buttons depends on this
     * value.
     */
    public void setTimeType(String time_type) {
        this.time_type = time_type;
        notifyDataSetChanged();
    }


    /**
     * Caches the view lookups so binding does not search the layout again.
     */
    static class OrderHolder extends RecyclerView.ViewHolder {
        TextView isFirst;
        View item;
        TextView num;
        TextView patient_name;
        RadioButton icon;
        TextView sex;
        TextView age;
        TextView phone;
        TextView video;
        TextView doctor_name;
        TextView see_doctor_date;
        TextView see_doctor_time;
        TextView order_date;
        TextView des;
        TextView message;
        Button payLink;
        Button visited;
        Button sortingRecords;
        Button finishSortingRecords;
        Button callNum;
        LinearLayout menu;
        TextView cid;
        TextView pay_price;
        TextView pay_type;
        TextView pay_date;
        TextView order_id;
        TextView order_create_date;
        TextView tv_pay_type;
        TextView tv_pay_date;
        TextView first_time;
        Button pass_number;
        TextView tv_number_of_passes;
        LinearLayout lineOpen;
        LinearLayout lineClose;
        ConstraintLayout layoutInfo;

        public OrderHolder(View itemView) {
            super(itemView);

            isFirst = itemView.findViewById(R.id.isFirst);
            item = itemView.findViewById(R.id.item);
            num = itemView.findViewById(R.id.num);
            patient_name = itemView.findViewById(R.id.patient_name);
            icon = itemView.findViewById(R.id.icon);
            sex = itemView.findViewById(R.id.sex);
            age = itemView.findViewById(R.id.age);
            phone = itemView.findViewById(R.id.phone);
            video = itemView.findViewById(R.id.video);
            doctor_name = itemView.findViewById(R.id.doctor_name);
            see_doctor_date = itemView.findViewById(R.id.see_doctor_date);
            see_doctor_time = itemView.findViewById(R.id.see_doctor_time);
            order_date = itemView.findViewById(R.id.order_date);
            des = itemView.findViewById(R.id.des);
            message = itemView.findViewById(R.id.message);
            payLink = itemView.findViewById(R.id.pay_link);
            visited = itemView.findViewById(R.id.visited);
            sortingRecords = itemView.findViewById(R.id.sortingRecords);
            finishSortingRecords = itemView.findViewById(R.id.finishSortingRecords);
            callNum = itemView.findViewById(R.id.callNum);
            menu = itemView.findViewById(R.id.menu);
            cid = itemView.findViewById(R.id.cid);
            pay_price = itemView.findViewById(R.id.pay_price);
            pay_type = itemView.findViewById(R.id.pay_type);
            pay_date = itemView.findViewById(R.id.pay_date);
            order_id = itemView.findViewById(R.id.order_id);
            order_create_date = itemView.findViewById(R.id.order_create_date);
            tv_pay_type = itemView.findViewById(R.id.tv_pay_type);
            tv_pay_date = itemView.findViewById(R.id.tv_pay_date);
            first_time = itemView.findViewById(R.id.first_time);
            pass_number = itemView.findViewById(R.id.pass_number);
            tv_number_of_passes = itemView.findViewById(R.id.tv_number_of_passes);

            // These two are looked up under item, not itemView, so they must sit inside the
            // R.id.item view in the layout.
            lineOpen = item.findViewById(R.id.lineOpen);
            lineClose = item.findViewById(R.id.lineClose);
            layoutInfo = itemView.findViewById(R.id.layoutInfo);

        }
    }

    /**
     * Lets the host handle phone taps and expand or collapse taps.
     */
    public interface SetOnCheckedListener {

        void callPhone(String phone);

        void setIsShow(RegisterOrderBean orderBean,int index);
    }

    /**
     * Replaces any earlier listener. Null turns phone and toggle taps into no-ops.
     */
    public void setOnCheckedListener(SetOnCheckedListener listener) {
        this.setOnCheckedListener = listener;
    }


}
