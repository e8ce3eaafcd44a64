/*
 * A full-width popup that lists PullDownListBean rows in a RecyclerView and reports a choice when
 * it closes. The constructor inflates the layout, builds the adapter over the shared
 * assDoctorBeans list and then configures the window. setData refills that list in place. Binding
 * a selected row records its name and id, and tapping a row records them, sets isChange and
 * dismisses. Every dismissal passes the last recorded id, name and flag to the listener, whether
 * it comes from a tap, the close view or an outside touch.
 */
package com.dralerix.mdt.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fh.baselib.adapter.BaseAdapter;
import com.dralerix.mdt.R;
import com.dralerix.mdt.bean.PullDownListBean;

import java.util.ArrayList;
import java.util.List;

public class PullDownListDialog extends PopupWindow {


    private RecyclerView rvPrescription;
    private Context context;
    private View v_close;
    /**
     * The adapter is built over this exact list instance, so setData clears and refills it rather
     * than reassigning the field, or the adapter would keep showing the old rows.
     */
    private List<PullDownListBean> assDoctorBeans = new ArrayList<>();
    private BaseAdapter<PullDownListBean> adapter;
    private String id_2;
    /**
     * Becomes true on the first row tap; nothing in this class sets it back to false, so later
     * dismissals of the same instance also report true.
     */
    private boolean isChange = false;
    private String name;
    private SetOnCheckedListener setOnCheckedListener;

    public PullDownListDialog(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_pull_down,null);
        rvPrescription = view.findViewById(R.id.rvPrescription);
        v_close = view.findViewById(R.id.v_close);
        rvPrescription.setLayoutManager(new LinearLayoutManager(context));
        // initAdapter must run after v_close is found, because it attaches the close handler, and
        // before setAdapter, which needs the built adapter.
        initAdapter();
        rvPrescription.setAdapter(adapter);
        initPopWindow(view);
    }

    /**
     * Passing null throws from addAll; an empty list clears the rows, and the dismiss callback
     * then reports whatever id and name were recorded earlier.
     */
    public void setData(List<PullDownListBean> assDoctorBeanList) {
        assDoctorBeans.clear();
        assDoctorBeans.addAll(assDoctorBeanList);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initAdapter() {
        // Row binding doubles as selection tracking: each bound row with isSelected true
        // overwrites name and id_2, so before any tap the callback reports the last selected row
        // that has been drawn.
        adapter = new BaseAdapter<PullDownListBean>(R.layout.item_dialog_pull_down, assDoctorBeans, (view, bean, i) -> {
            TextView tvContent = view.findViewById(R.id.tvContent);
            tvContent.setText(bean.getZname());
            if (bean.isSelected()) {
                name = bean.getZname();
                id_2 = bean.getId();
                tvContent.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                tvContent.setTextColor(context.getResources().getColor(R.color.base_text_65));
            }

            // A tap records the row, marks the choice as changed and dismisses, which runs the
            // dismiss listener with these values.
            view.setOnClickListener(v -> {
                name = bean.getZname();
                id_2 = bean.getId();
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
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Runs on every dismissal, so an outside touch or the close view reports the current id_2
        // and name with isChange still false if no row was tapped.
        setOnDismissListener(() -> {
            if (setOnCheckedListener != null) {
                setOnCheckedListener.setCheckedItem(id_2,name,isChange);
            }
        });
    }

    public void setOnCheckedListener(SetOnCheckedListener setOnCheckedListener) {
        this.setOnCheckedListener = setOnCheckedListener;
    }

    /**
     * Receives the chosen id and name plus whether a row was actually tapped, so a caller can tell
     * a real pick from a plain close.
     */
    public interface SetOnCheckedListener {
        void setCheckedItem(String id,String name,boolean isChange);
    }

}
