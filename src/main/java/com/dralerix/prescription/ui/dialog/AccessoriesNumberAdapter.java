/*
 * RecyclerView adapter that shows accessory-number beans through data binding and keeps at most
 * one of them selected. A click on a row clears the select flag on every bean and sets it on the
 * clicked bean. It then passes the position to the registered listener and redraws the whole list,
 * so each row rebinds to its new flag. The list belongs to the caller and is changed in place.
 */
package com.dralerix.prescription.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerix.common.bean.AccessoriesNumberBean;
import com.dralerix.prescription.R;
import com.dralerix.prescription.databinding.ItemAccessoriesNumberBinding;

import java.util.List;

public class AccessoriesNumberAdapter extends RecyclerView.Adapter<AccessoriesNumberAdapter.AccessoriesNumberHolder> {

    private final List<AccessoriesNumberBean> list;
    private final Context mContext;
    private OnItemViewClickListener itemClickListener;

    public AccessoriesNumberAdapter(Context mContext, List<AccessoriesNumberBean> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public AccessoriesNumberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAccessoriesNumberBinding itemAccessoriesNumberBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_accessories_number, parent, false);
        // The holder keeps only the root view, and onBindViewHolder gets the binding back from it
        // with DataBindingUtil.getBinding.
        return new AccessoriesNumberHolder(itemAccessoriesNumberBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(AccessoriesNumberHolder holder, int position) {
        ItemAccessoriesNumberBinding itemAccessoriesNumberBinding = DataBindingUtil.getBinding(holder.itemView);
        itemAccessoriesNumberBinding.setBean(list.get(position));

        itemAccessoriesNumberBinding.getRoot().setOnClickListener(v -> {
            // Clearing every bean first keeps at most one selected at a time.
            list.forEach(accessoriesNumberBean -> accessoriesNumberBean.setSelect(false));
            list.get(position).setSelect(true);
            // setOnItemViewClickListener must be called before any click, because the field is
            // used directly here.
            itemClickListener.onItemClick(position);
            // A full refresh is needed because the earlier selection can be on any row. For
            // example, moving the selection from row 0 to row 3 changes the flags on both rows.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.itemClickListener = onItemViewClickListener;
    }

    public static class AccessoriesNumberHolder extends RecyclerView.ViewHolder {

        public AccessoriesNumberHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemViewClickListener {

        void onItemClick(Integer position);

    }
}
