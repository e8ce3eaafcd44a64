/*
 * A popup window that lists AssDoctorBean entries by their zname. A row flagged selected is drawn
 * in the primary colour, and its name and id are remembered as the current choice. Tapping a row
 * records that row's name and id, sets isChange and dismisses the popup. Every dismissal, whether
 * from a row tap, the close view or a touch outside, passes title, content and isChange to the
 * checked listener. setData replaces the items inside the same list the adapter was built on.
 */
package com.sysavan.patient.ui.prescription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavan.patient.R;
import com.fh.baselib.adapter.BaseAdapter;
import com.fh.baselib.entity.AssDoctorBean;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionDialog extends PopupWindow {

    /**
     * The adapter holds this list by reference, so setData must change it in place rather than
     * assign a new list.
     */
    private List<AssDoctorBean> assDoctorBeans = new ArrayList<>();
    private RecyclerView rvPrescription;
    private BaseAdapter<AssDoctorBean> adapter;
    private String title;
    private String content;
    /**
     * Set true by the first row tap and never cleared, so later dismissals of the same window also
     * report true.
     */
    private boolean isChange;
    private Context context;
    private SetOnCheckedListener setOnCheckedListener;
    private View v_close;


    public PrescriptionDialog(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_prescription, null);
        rvPrescription = view.findViewById(R.id.rvPrescription);
        v_close = view.findViewById(R.id.v_close);
        rvPrescription.setLayoutManager(new LinearLayoutManager(context));
        // Must run after v_close is looked up, because initAdapter sets its click listener, and
        // before setAdapter, which needs the adapter.
        initAdapter();
        rvPrescription.setAdapter(adapter);
        initPopWindow(view);
    }

    public void setData(List<AssDoctorBean> assDoctorBeanList) {
        assDoctorBeans.clear();
        assDoctorBeans.addAll(assDoctorBeanList);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initAdapter() {
        adapter = new BaseAdapter<>(R.layout.item_dialog_prescription_app, assDoctorBeans, (holder, bean, position) -> {
            TextView tvContent = holder.findViewById(R.id.tvContent);
            tvContent.setText(bean.getZname());
            // Binding a selected row stores its name and id. A dismissal with no tap then reports
            // the last bound selected row with isChange still false.
            if (bean.isSelected()) {
                title = bean.getZname();
                content = bean.getId();
                tvContent.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                tvContent.setTextColor(context.getResources().getColor(R.color.base_text_45));
            }
            holder.setOnClickListener(v -> {
                title = bean.getZname();
                content = bean.getId();
                isChange = true;
                dismiss();
            });
            return null;
        });
        v_close.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void initPopWindow(View view) {
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        setTouchable(true);
        // Because the window is focusable and touchable outside, a touch outside it dismisses the
        // popup and fires the dismiss listener below.
        setOutsideTouchable(true);
        // The only place results leave the popup. Nothing is reported if no listener has been set
        // by the time of dismissal.
        setOnDismissListener(() -> {
            if (setOnCheckedListener != null) {
                setOnCheckedListener.setCheckedItem(title, content, isChange);
            }
        });
    }


    public void setOnCheckedListener(SetOnCheckedListener setOnCheckedListener) {
        this.setOnCheckedListener = setOnCheckedListener;
    }

    /**
     * Package-private, so only types in this package can implement it and register through
     * setOnCheckedListener.
     */
    interface SetOnCheckedListener {
        void setCheckedItem(String title, String content, boolean isChange);
    }
}
