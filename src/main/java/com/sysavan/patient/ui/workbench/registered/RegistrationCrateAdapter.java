/*
 * Rows are inflated from the layout id given to the constructor, and each shows getZname in
 * tvPatientName. The list is the caller's own reference, not a copy, so changes the caller makes
 * show after notifyDataSetChanged. getFilter hands back the whole list whatever is typed.
 */
package com.sysavan.patient.ui.workbench.registered;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.fh.baselib.entity.AssDoctorBean;
import com.dralerix.mdt.R;

import java.util.List;

/**
 * Drop-down of the doctors to register with (tv_reg_doctor); each row shows the doctor's name. The
 * whole list always shows: the filter keeps every doctor, so the drop-down opens with no text typed.
 */
public class RegistrationCrateAdapter extends BaseAdapter implements Filterable {

    Context mContext;
    List<AssDoctorBean> mList;
    int mResource;

    public RegistrationCrateAdapter(Context context, int resource, List<AssDoctorBean> list) {
        mContext = context;
        mList = list;
        mResource = resource;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public AssDoctorBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated with a null parent, so the layout root's own layout params are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(mResource, null);
        TextView tvAuto = view.findViewById(R.id.tvPatientName);
        tvAuto.setText(mList.get(position).getZname());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Whatever the constraint, the result is the full list with its current size.
                results.count = getCount();
                results.values = mList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
