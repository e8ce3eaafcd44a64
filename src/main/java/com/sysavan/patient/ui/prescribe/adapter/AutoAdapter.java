/*
 * Feeds a list of matched patients to a list view, showing each patient as one line of name, sex
 * and age, and supplies a Filter that picks patients whose name contains the typed text. The
 * constructor stores the caller's list reference in both mList and data, so getCount, getItem and
 * getView all read that same list object.
 */
package com.sysavan.patient.ui.prescribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.sysavan.patient.bean.MatchPatientsBean;
import com.dralerix.assistant.R;

import java.util.ArrayList;
import java.util.List;

public class AutoAdapter  extends BaseAdapter implements Filterable {
    List<MatchPatientsBean> mList;
    Context mContext;
    int mResource;
    List<MatchPatientsBean> data,listAll;

    public AutoAdapter(Context mContext, int mResource, List<MatchPatientsBean> list) {
        this.mContext = mContext;
        this.mList=list;
        data=list;
        this.mResource=mResource;
    }

    @Override
    public int getCount() {
        // A null list is reported as empty.
        return mList==null?0:mList.size();
    }

    @Override
    public MatchPatientsBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v=null;
        // A new row is inflated from mResource on every call and convertView is not reused, so the
        // layout must contain tvPatientName.
        v= LayoutInflater.from(mContext).inflate(mResource,null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvPatientName);
        String sex="";
        MatchPatientsBean bean=mList.get(position);
        if(bean.getPatient_sex()==1){   //1是男的，其他为女的
            sex="男";
        }else{
            sex="女";
        }
        // For example, name 张三 with sex 1 and age 30 shows as "张三  男  30岁"; any sex value other
        // than 1 shows 女.
        tvTitle.setText(bean.getPatient_name()+"  "+sex+"  "+bean.getPatient_age()+"岁");
        return v;
    }
    @Override
    public Filter getFilter() {
        Filter myFilter = new Filter() {  //执行过滤操作  (输入的字符，过滤的结果)
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<MatchPatientsBean> tempList = new ArrayList();

                // A null constraint skips the scan, so the result holds an empty list with count
                // 0.
                if (constraint != null) {
                    for (MatchPatientsBean al : mList) {//输入的字符在集合中，则保存到临时集合中
                        // This is a case-sensitive substring test, so an empty constraint matches
                        // every patient.
                        boolean contains = al.getPatient_name().contains(constraint);
                        if (contains)
                            tempList.add(al);
                    }
                }
                filterResults.values = tempList;//将临时赋值给运行结果对象
                filterResults.count = tempList.size();//将临时数量集合大小赋值给运行结果对象
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
            }
        };
        return myFilter;
    }
}
