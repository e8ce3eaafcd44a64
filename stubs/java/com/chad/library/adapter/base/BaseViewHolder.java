/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's com.chad.library.adapter.base.BaseViewHolder
 * (2.x is not served): the served 3.x (io.github.cymchad:BaseRecyclerViewAdapterHelper:3.0.14)
 * keeps BaseQuickAdapter in this package but moved the holder to .viewholder; this class puts it
 * back under the 2.x name. BaseQuickAdapter creates it through its (View) constructor.
 */
package com.chad.library.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;

public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
    public BaseViewHolder(@NonNull View view) {
        super(view);
    }
}
