/*
 * Adapter for a list of patient records. Each row shows the nickname, sex and age, the phone and
 * ID number, and how many consultations and prescriptions the patient has. mList backs getCount,
 * getItem and getView, and at construction data refers to the same list object. Each call to
 * getFilter returns a new filter that collects the patients whose nickname contains the typed
 * text.
 */
package com.dralerix.prescription.ui.prescription.patientinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dralerix.common.bean.PatientBean;
import com.dralerix.prescription.R;

import java.util.ArrayList;
import java.util.List;

public class AutoPaitentNameAdapter extends BaseAdapter implements Filterable {
    Context mContext;
    List<PatientBean> mList;
    List<PatientBean> listAll;
    List<PatientBean> data;
    int mResource;
    private boolean isDoctor;

    public AutoPaitentNameAdapter(Context context, int resource, List<PatientBean> data, boolean isDoctor) {
        mContext = context;
        this.data = mList = data;
        mResource = resource;
        this.isDoctor = isDoctor;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public PatientBean getItem(int postion) {
        return mList.get(postion);
    }

    @Override
    public long getItemId(int postion) {
        // The position is used as the id, so ids follow positions rather than patients when the
        // list changes.
        return postion;
    }

    @SuppressLint("ResourceType")
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with a null parent means the layout params on the layout's root are not
        // applied.
        View view = inflater.inflate(mResource, null);
        TextView tvAuto = (TextView) view.findViewById(R.id.tvPatientName);
        PatientBean patientBean = mList.get(position);
        String sex = patientBean.getPatientSexValue();
        // The three fields are joined with two spaces each: nickname, sex value, age.
        tvAuto.setText(patientBean.getNickname() + "  " + sex + "  " + patientBean.getAge());

        TextView tvNum = (TextView) view.findViewById(R.id.tvNum);
        View viewMargin = view.findViewById(R.id.viewMargin);
        TextView tvPhone = (TextView) view.findViewById(R.id.tvPhone);
        TextView tvIdNumber = (TextView) view.findViewById(R.id.tvIdNumber);

        // A null or empty phone or ID number shows 无 in place of the value.
        tvPhone.setText("手机号：" + (TextUtils.isEmpty(patientBean.getTelphone()) ? "无" : patientBean.getTelphone()));
        tvIdNumber.setText("身份证：" + (TextUtils.isEmpty(patientBean.getIdcard()) ? "无" : patientBean.getIdcard()));
        // Every row sets the count line visible and hides the margin view, whatever the layout
        // declares.
        tvNum.setVisibility(View.VISIBLE);
        viewMargin.setVisibility(View.GONE);
        // For example, 3 consultations and 2 prescriptions read 问诊3次   开处方2次.
        tvNum.setText("问诊" + patientBean.getRegister_orders_num() + "次" + "   开处方" + patientBean.getPre_orders_num() + "次");


        return view;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<PatientBean> list = new ArrayList<>();
                // A null constraint gives an empty result, not every patient.
                if (constraint != null) {
                    for (PatientBean s : mList) {
                        // Matching is a case-sensitive substring test on the nickname over mList.
                        // For example, the constraint ab matches a nickname xaby but not xABy.
                        if (s.getNickname().contains(constraint)) {
                            list.add(s);
                        }
                    }
                }
                // The count and values come from the same list, so they always agree.
                filterResults.count = list.size();
                filterResults.values = list;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
            }
        };
        return filter;
    }

}
