/*
 * Shows one expandable row per doctor, each with a nested list of that doctor's patients, or a
 * single placeholder row when there are no doctors. getItemCount and getItemViewType use the same
 * null-or-empty test, so an empty list yields exactly one EMPTY_TYPE row. Tapping a doctor's
 * header flips the bean's open flag and rebinds every row. Binding then sets the arrow icon and
 * the nested list's visibility from that flag, so the open state lives in the beans and survives
 * view recycling.
 */
package com.sysavan.patient.ui.doctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavan.patient.R;
import com.fh.baselib.entity.DoctorListBean;

import java.util.List;

public class DoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final int BODY_TYPE = 1;//内容布局
    private static final int EMPTY_TYPE = 2;//空布局
    private Context context;
    /**
     * Kept by reference; the click handler writes its open flags into these beans.
     */
    private List<DoctorListBean> doctorListBeans;

    public DoctorAdapter(Context context, List<DoctorListBean> doctorListBeans) {
        this.context = context;
        this.doctorListBeans = doctorListBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any view type other than BODY_TYPE gets the empty layout.
        if (viewType == BODY_TYPE) {
            View inflate = inflater.inflate(R.layout.item_counsel_doctors, parent, false);
            return new DoctorsHolder(inflate);
        }
        View inflate = inflater.inflate(R.layout.layout_rv_empty, parent, false);
        return new EmptyHolder(inflate);
    }

    @Override
    public int getItemViewType(int position) {
        if (doctorListBeans != null && doctorListBeans.size() > 0) {
            return BODY_TYPE;
        }
        return EMPTY_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof DoctorsHolder) {
            DoctorsHolder doctorsHolder = (DoctorsHolder) holder;
            final DoctorListBean bean = doctorListBeans.get(position);
            // With at least one patient the header shows the count in brackets, so a doctor with
            // three patients reads as the name followed by (3人); with none it shows the name only.
            if (bean.pats.size() > 0) {
                doctorsHolder.tvDoctorName.setText(bean.getDocname() + "(" + bean.pats.size() + "人)");
            } else {
                doctorsHolder.tvDoctorName.setText(bean.getDocname());
            }

            // A fresh nested adapter and layout manager are built on each bind, so the patient
            // list always matches the bean just bound, even in a recycled holder.
            CounselAdapter mAdapter = new CounselAdapter(context, bean.pats);
            doctorsHolder.counselRv.setLayoutManager(new LinearLayoutManager(context));
            doctorsHolder.counselRv.setAdapter(mAdapter);
            if (bean.isOpen()) {
                doctorsHolder.tipsImage.setBackground(context.getResources().getDrawable(R.drawable.icon_arrow_up));
                doctorsHolder.counselRv.setVisibility(View.VISIBLE);
            } else {
                doctorsHolder.tipsImage.setBackground(context.getResources().getDrawable(R.drawable.icon_arrow_down));
                doctorsHolder.counselRv.setVisibility(View.GONE);
            }
            doctorsHolder.lineCounselDoctors.setOnClickListener(



                    v -> {
                        if (bean.isOpen()) {
                            bean.setOpen(false);
                            doctorsHolder.lineView.setVisibility(View.GONE);

                        } else {
                            doctorsHolder.lineView.setVisibility(View.VISIBLE);
                            bean.setOpen(true);
                        }
                        // Rebinding all rows is what moves the arrow and shows or hides the
                        // patient list, because the listener itself only changes the flag and the
                        // divider.
                        notifyDataSetChanged();
                    });
        } else if (holder instanceof EmptyHolder) {
            EmptyHolder emptyHolder = (EmptyHolder) holder;
            emptyHolder.empty_view_message.setText("你还没有患者咨询哦～");

        }


    }

    @Override
    public int getItemCount() {
        if (doctorListBeans != null && doctorListBeans.size() > 0) {
            return doctorListBeans.size();
        }
        // One slot for the placeholder row when the list is null or empty.
        return 1;
    }


    static class DoctorsHolder extends RecyclerView.ViewHolder {
        RelativeLayout lineCounselDoctors;
        TextView tvDoctorName;
        RecyclerView counselRv;
        ImageView tipsImage;
        View lineView;


        public DoctorsHolder(View itemView) {
            super(itemView);
            lineCounselDoctors = itemView.findViewById(R.id.lineCounselDoctors);
            tvDoctorName = itemView.findViewById(com.dralerix.assistant.R.id.tvDoctorName);
            tipsImage = itemView.findViewById(R.id.tipsImage);
            counselRv = itemView.findViewById(R.id.counselRv);
            lineView = itemView.findViewById(R.id.lineView);

        }
    }

    //空布局
    static class EmptyHolder extends RecyclerView.ViewHolder {
        TextView empty_view_message;

        public EmptyHolder(View itemView) {
            super(itemView);
            empty_view_message = itemView.findViewById(R.id.empty_view_message);
        }
    }


}
