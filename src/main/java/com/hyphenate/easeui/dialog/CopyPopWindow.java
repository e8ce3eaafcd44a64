/*
 * Shows a small popup menu with copy and withdraw entries and passes the tapped entry to a
 * SelectMenu callback. The constructor inflates the layout and finds the views, then shows or
 * hides copy with its divider. It then wires the clicks in initView and sets up the window in
 * initPopWindow, which needs view to be inflated already. Each click calls the callback first and
 * only then dismisses the popup.
 */
package com.hyphenate.easeui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hyphenate.easeui.R;

public class CopyPopWindow extends PopupWindow {


    private Context context;
    private View view;
    private View tvCopy;
    private View withdraw;
    private View lineView;


    /**
     * Callback for the two entries; the popup dismisses itself after calling either method.
     */
    public interface SelectMenu{
        void copy();
        void withdraw();
    }



    public CopyPopWindow(Context mContext, boolean isShowCopy,SelectMenu selectMenu){
        super(mContext);
        this.context = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_context_menu_for_text, null);
        tvCopy = view.findViewById(R.id.copy);
        lineView = view.findViewById(R.id.lineview);
        withdraw = view.findViewById(R.id.withdraw);

        // The divider is hidden together with copy, so it never shows on its own.
        if(isShowCopy){
            tvCopy.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        }else{
            tvCopy.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }


        initView(selectMenu);
        initPopWindow();
    }



    private void initView(SelectMenu selectMenu){
        if(tvCopy!=null){
            tvCopy.setOnClickListener(v -> {
                // With a null selectMenu a tap does nothing and the popup stays open.
                if(selectMenu!=null){
                    selectMenu.copy();
                    dismiss();
                }
            });
        }
        if(withdraw!=null){
            withdraw.setOnClickListener(v -> {
                if(selectMenu!=null){
                    selectMenu.withdraw();
                    dismiss();
                }
            });
        }
    }

    private void initPopWindow(){
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_context_menu));
    }



}
