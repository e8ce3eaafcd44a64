/*
 * Banner adapter that shows each string in its data list as an image. Each page inflates an
 * item_new_guide row and uses Glide to load the page's string into that row's ImageView.
 */
package com.dralerix.prescription.ui.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dralerix.prescription.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GuideAdapter extends BannerAdapter<String, GuideAdapter.HomeBannerHolder> {

    private Context mContext;

    public GuideAdapter(List<String> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);

    }


    /**
     * Use this constructor when pages will be bound, because onBindView passes mContext to
     * Glide.with and only this constructor sets it.
     */
    public GuideAdapter(List<String> mDatas, Context context) {
        this(mDatas);
        mContext = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public HomeBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_guide, parent, false);
        return new HomeBannerHolder(view);
    }

    @Override
    public void onBindView(HomeBannerHolder holder, String data, int position, int size) {
        // The string itself is the Glide load source; position and size are not used.
        Glide.with(mContext).load(data).into(holder.img);
    }

    public class HomeBannerHolder extends RecyclerView.ViewHolder {

        ImageView img;

        public HomeBannerHolder(@NonNull View itemView) {
            super(itemView);
            // The ImageView is looked up once per holder, so every later bind reuses it.
            img = itemView.findViewById(R.id.img);
        }
    }


}
