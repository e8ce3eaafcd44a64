/*
 * A banner adapter for advertising beans. Each page loads the bean's picture as a rounded image,
 * with the same placeholder drawable used in both placeholder arguments. Tapping the image opens
 * the bean's link through the "/web/webView" route, but only when the link is non-empty. The title
 * text is set and then hidden.
 */
package com.sysavan.patient.ui.workbench;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavan.patient.R;
import com.sysavan.patient.bean.AdvertisingBean;
import com.fh.baselib.utils.SingleClickUtil;
import com.fh.baselib.utils.dy.JumpUtil;
import com.fh.baselib.utils.img.ImgUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<AdvertisingBean, HomeBannerAdapter.HomeBannerHolder> {

    private Context mContext;

    /**
     * Leaves mContext null, and onBindView passes mContext to ImgUtil.loadRoundImg. The
     * two-argument constructor sets it.
     */
    public HomeBannerAdapter(List<AdvertisingBean> datas) {
        super(datas);
    }

    public HomeBannerAdapter(List<AdvertisingBean> datas, Context context) {
        this(datas);
        this.mContext = context;
    }

    @Override
    public HomeBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        HomeBannerHolder homeBannerHolder = new HomeBannerHolder(view);
        return homeBannerHolder;
    }

    @Override
    public void onBindView(HomeBannerHolder holder, AdvertisingBean data, int position, int size) {
        holder.tv.setText(data.getTitle());
        ImgUtil.loadRoundImg(mContext, data.getPic(), holder.img, R.drawable.ic_placeholder_figure, R.drawable.ic_placeholder_figure);
        // The tap goes through SingleClickUtil's proxy instead of a plain listener. A null or
        // empty link makes the tap do nothing.
        SingleClickUtil.proxyOnClickListener(holder.img, (View view) -> {
            if (data.getLink() != null && !"".equals(data.getLink())) {
                JumpUtil.INSTANCE.jumpActivityWithString("/web/webView", data.getLink());
            }
        });
        //不显示Banner标题
        holder.tv.setVisibility(View.GONE);
    }

    public class HomeBannerHolder extends RecyclerView.ViewHolder {

        ImageView img;
        TextView tv;

        public HomeBannerHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            tv = itemView.findViewById(R.id.tv);
        }
    }
}
