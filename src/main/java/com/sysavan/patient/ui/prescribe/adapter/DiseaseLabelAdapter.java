/*
 * A RecyclerView adapter that lists diagnosis beans by name and reports a tap on a row to an
 * optional listener. It keeps the list given to the constructor and changes it in place through
 * setListData and clearAdapter. setInputData stores the current search text and rebinds every row.
 * While that text is non-empty, each name is passed to TextHighLight.matcherSearchTitle with the
 * text's characters and an orange colour.
 */
package com.sysavan.patient.ui.prescribe.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavan.patient.R;
import com.sysavan.patient.bean.DiagnosisBean;
import com.fh.baselib.utils.TextHighLight;

import java.util.ArrayList;
import java.util.List;

public class DiseaseLabelAdapter extends RecyclerView.Adapter<DiseaseLabelAdapter.DiagnosisHolder> {

    private List<DiagnosisBean> diagnosisBeans;
    private String inputInfo;
    private Context context;
    private OnItemViewClickListener itemClickListener;

    public DiseaseLabelAdapter(Context context, List<DiagnosisBean> diagnosisBeans) {
        this.context = context;
        this.diagnosisBeans = diagnosisBeans;
    }

    public void setInputData(String inputData) {
        this.inputInfo = inputData;
        notifyDataSetChanged();
    }

    /**
     * When the held list is null or empty, the field is replaced with a new ArrayList. That list
     * is returned, and later setListData calls fill it instead of the caller's original list.
     */
    public List<DiagnosisBean> getData() {
        if (diagnosisBeans != null && !diagnosisBeans.isEmpty()) {
            return diagnosisBeans;
        }

        return diagnosisBeans = new ArrayList<>();
    }

    @Override
    public DiagnosisHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_disease_pop, parent, false);
        DiagnosisHolder diagnosisHolder = new DiagnosisHolder(itemView);
        return diagnosisHolder;
    }

    @Override
    public void onBindViewHolder(DiagnosisHolder holder, int position) {
        Log.e("aabb", "标签2");
        DiagnosisBean bean = diagnosisBeans.get(position);
        // A null or empty search text shows the plain name. Otherwise the text is split into
        // single characters, so input "ab" passes ['a', 'b'] to the highlighter along with the
        // name.
        if (TextUtils.isEmpty(inputInfo))
            holder.tvPatientName.setText(bean.getName());
        else {
            char[] inputInfoArray = inputInfo.toCharArray();
            if (inputInfoArray != null && inputInfoArray.length > 0) {
                SpannableString spannableString = TextHighLight.matcherSearchTitle(Color.parseColor("#FA541C"), bean.getName(), inputInfoArray);
                holder.tvPatientName.setText(spannableString);
            } else {
                holder.tvPatientName.setText(bean.getName());
            }
        }

        // The listener is read when the tap happens, so one set after binding still gets clicks.
        // The bean passed is the one bound to this holder at this position.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data exists.
        if (diagnosisBeans != null && !(diagnosisBeans.isEmpty())) {
            return diagnosisBeans.size();
        }

        return 0;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemViewClickListener {
        void onItemClick(DiagnosisBean diagnosisBean);
    }

    static class DiagnosisHolder extends RecyclerView.ViewHolder {
        TextView tvPatientName;
        public DiagnosisHolder(View itemView) {
            super(itemView);
            tvPatientName = itemView.findViewById(R.id.tvPatientName);
        }
    }

    /**
     * Clears the held list and copies every element of l into it, so the list must be non-null,
     * either from the constructor or from getData.
     */
    public void setListData(List<DiagnosisBean> l) {
        diagnosisBeans.clear();
        diagnosisBeans.addAll(l);
        notifyDataSetChanged();
    }

    /**
     * Also needs a non-null held list.
     */
    public void clearAdapter(){
        diagnosisBeans.clear();
        notifyDataSetChanged();
    }
}
