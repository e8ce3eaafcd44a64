/*
 * Shows a dropdown list of mode strings. Tapping a row builds a comma-terminated text from the
 * last value given to setData and the tapped string, passes it to the SelectModeClickListener and
 * closes the popup. The window does not take focus, and touches outside it are allowed.
 */
package com.sysavan.patient.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavan.patient.R;
import com.fh.baselib.adapter.BaseAdapter;

import java.util.List;

public class SelectedModeDialog extends PopupWindow {

    private View view;
    /**
     * Current mode text; setData must give it a non-null value before a row is tapped while a
     * listener is set.
     */
    private String mode;

    public void setData(String mode) {
        this.mode = mode;
    }

    public SelectedModeDialog(Context context, List<String> searchModeList) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.layout_selected_mode, null);
        RecyclerView rvMode = view.findViewById(R.id.modeRv);
        rvMode.setLayoutManager(new LinearLayoutManager(context));
        // The row binder sets the label and a click handler for each mode string.
        final BaseAdapter selectedModeAdapter = new BaseAdapter<String>(R.layout.item_mode, searchModeList, (view, bean, integer) -> {
            TextView tvMode = view.findViewById(R.id.tvMode);
            LinearLayout lineMode = view.findViewById(R.id.lineMode);
            tvMode.setText(bean);
            lineMode.setOnClickListener(v -> {
                if (selectModeClickListener != null) {
                    // Replaces the text after the last comma with the tapped mode. "a,b" becomes
                    // "a,X,", while "a,b," keeps "a,b" and gives "a,b,X,". Text with no comma is
                    // replaced by "X,".
                    if (mode.contains(",")) {
                        selectModeClickListener.setModeInfo(mode.substring(0, mode.lastIndexOf(",")) + "," + bean + ",");
                    } else {
                        selectModeClickListener.setModeInfo(bean + ",");
                    }
                }
                dismiss();
            });
            return null;
        });
        selectedModeAdapter.setIsShowEmptyView(false);
        rvMode.setAdapter(selectedModeAdapter);
        initPopWindow(context);
    }

    private void initPopWindow(Context context) {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without focus the popup leaves input with the window beneath it; together with the
        // background drawable, outside touches can close it.
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_select_sex));
    }

    private SelectModeClickListener selectModeClickListener;

    public void setSelectModeClickListener(SelectModeClickListener selectModeClickListener) {
        this.selectModeClickListener = selectModeClickListener;
    }

    public interface SelectModeClickListener {
        void setModeInfo(String modeInfo);
    }
}
