/*
 * A banner adapter for guide pages. Each data item is a drawable resource id that is shown as the
 * page image. The button appears only on the last page, and tapping it calls the jumpLogin
 * callback if one is set.
 */
package com.sysavan.patient.ui.splash;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavan.patient.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GuidePageAdapter extends BannerAdapter<Integer, GuidePageAdapter.HomeBannerHolder> {

    private Context mContext;
    /**
     * Public and named like its setter, so it can be assigned directly or through
     * setOnClickListener. It is read when the button is tapped.
     */
    public SetOnClickListener setOnClickListener;

    public GuidePageAdapter(List<Integer> datas) {
        super(datas);
    }

    public GuidePageAdapter(List<Integer> datas, Context context) {
        this(datas);
        this.mContext = context;
    }

    @Override
    public HomeBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide, parent, false);
        HomeBannerHolder homeBannerHolder = new HomeBannerHolder(view);
        return homeBannerHolder;
    }

    @Override
    public void onBindView(HomeBannerHolder holder, Integer data, int position, int size) {
        holder.img.setImageResource(data);
        // The button shows only when the position equals the last index of mDatas. With three
        // pages, only position 2 shows it, and positions 0 and 1 set it to GONE.
        holder.btn.setVisibility(position==mDatas.size()-1?View.VISIBLE:View.GONE);
        holder.btn.setOnClickListener(v -> {
            if (setOnClickListener != null){
                setOnClickListener.jumpLogin();
            }
        });
    }


    public void setOnClickListener(SetOnClickListener setOnClickListener) {
        this.setOnClickListener = setOnClickListener;
    }

    public interface SetOnClickListener {
        void jumpLogin();
    }

    public class HomeBannerHolder extends RecyclerView.ViewHolder {

        ImageView img;
        Button btn;

        public HomeBannerHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            btn = itemView.findViewById(R.id.btn);
        }
    }
}
