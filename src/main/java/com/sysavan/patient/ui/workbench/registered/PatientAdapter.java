/*
 * A ListView-style adapter that also offers a Filter. Each row shows the patient's user info and
 * phone, with "无" when the phone is empty. The ID card line appears only when showIdCardFlag is
 * set. The filter collects patients whose realname contains the query, but publishResults does
 * nothing with them. Rows therefore always come from mList.
 */
package com.sysavan.patient.ui.workbench.registered;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.sysavan.patient.bean.register.RegisterPatientsBean;
import com.dralerix.mdt.R;

import java.util.ArrayList;
import java.util.List;

public class PatientAdapter extends BaseAdapter implements Filterable {

    /**
     * data and mList both refer to the list given to the constructor, so changes to that list show
     * in both.
     */
    List<RegisterPatientsBean> data;
    List<RegisterPatientsBean> listAll;
    Context mContext;
    List<RegisterPatientsBean> mList;
    int mResource;
    boolean showIdCardFlag = false;

    public PatientAdapter(Context context, int resource, List<RegisterPatientsBean> list, boolean showIdCardFlag) {
        mContext = context;
        mList = list;
        this.data = list;
        mResource = resource;
        this.showIdCardFlag = showIdCardFlag;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public RegisterPatientsBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so it changes whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(mResource, null);
        //获取文字控件。
        TextView tvAuto = (TextView) view.findViewById(R.id.tvPatientName);
        //获取item。
        RegisterPatientsBean bean = mList.get(position);
        //获取文字控件。
        TextView tvPhone = view.findViewById(com.sysavan.patient.R.id.tvPhone);
        // The phone line is always shown; the ID card line only when showIdCardFlag is set.
        TextView tvIdNumber = view.findViewById(com.sysavan.patient.R.id.tvIdNumber);
        tvPhone.setVisibility(View.VISIBLE);
        tvIdNumber.setVisibility(showIdCardFlag ? View.VISIBLE : View.GONE);
        // A null or empty phone shows "无" after the label. For example, "138..." gives
        // "手机号：138...".
        tvPhone.setText("手机号：" + (TextUtils.isEmpty(bean.getTelphone()) ? "无" : bean.getTelphone()));
        tvIdNumber.setText("身份证：" + ((!TextUtils.isEmpty(bean.getIdcard())) ? bean.getIdcard() : "无"));

        tvAuto.setText(bean.getUserInfo());
        return view;
    }

    @Override
    public Filter getFilter() {
        //创建一个过滤器。
        Filter filter = new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                //不更新列表数据。
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                //创建一个FilterResults对象。
                FilterResults results = new FilterResults();
                //创建一个集合，用来存放过滤后的数据。
                List<RegisterPatientsBean> list = new ArrayList<>();
                // A null query produces an empty result with count 0 instead of matching
                // everything.
                if (constraint != null) {//如果查询条件不等于空的话。
                    for (RegisterPatientsBean s : mList) {
                        // A case-sensitive substring match on realname. The query "张" matches "张三"
                        // and "李张" but not "王五".
                        if (s.getRealname().contains(constraint)) {
                            list.add(s);
                        }
                    }
                }
                // The count and values are built here but reach only publishResults, which leaves
                // the displayed list unchanged.
                results.count = list.size();
                //赋给FilterResults对象的values。
                results.values = list;
                return results;
            }
        };
        return filter;
    }

}
