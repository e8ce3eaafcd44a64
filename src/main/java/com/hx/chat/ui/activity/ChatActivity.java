/*
 * Hosts a ChatFragment for one conversation and hands it the launch intent's extras unchanged. The
 * intent must carry a Serializable orderBean; without it the activity shows a toast and closes. A
 * soft-keyboard listener passes keyboard show and hide events on to the fragment's input panel.
 * The activity registers with ActivityManagers on create and removes itself on destroy.
 */
package com.hx.chat.ui.activity;

import android.os.Bundle;

import com.fh.baselib.utils.ToastUtil;
import com.hx.chat.R;
import com.hx.chat.ui.fragment.ChatFragment;
import com.hx.chat.utils.SoftKeyBoardListener;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.dralerix.common.bean.OrderBean;
import com.dralerix.common.utils.ActivityManagers;

/**
 * 会话界面
 */
public class ChatActivity extends BaseActivity {

    private EaseChatFragment chatFragment;
    //是否是会诊号带过来的
    private boolean isConsultationOrder;
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_chat);
        ActivityManagers.Companion.getInstance().addActivity(this);
        SoftKeyBoardListener.setListener(this,onSoftKeyBoardChangeListener);
        // getExtras() must be non-null here; orderBean is only checked for presence, because the
        // fragment reads the extras itself.
        OrderBean orderBean = (OrderBean) getIntent().getExtras().getSerializable("orderBean");
        isConsultationOrder = getIntent().getBooleanExtra("isConsultationOrder",false);
        if(orderBean != null){
            //new一个聊天fragment
            chatFragment = new ChatFragment();
            //传参
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
        }else{
            ToastUtil.Companion.show("获取患者信息失败");
            finish();
        }

    }

    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
            // The listener is registered before the fragment exists, so events can arrive while
            // chatFragment is still null.
            if(chatFragment != null){
                chatFragment.hideInputKeyboard();
            }
        }

        @Override
        public void keyBoardHide(int height) {

            // For consultation orders the fragment's input panel is not reopened when the system
            // keyboard hides.
            if(chatFragment != null && !isConsultationOrder){
                chatFragment.showInputKeyboard();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The fragment handles back first, then the activity always finishes.
        chatFragment.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManagers.Companion.getInstance().removeActivity(this);
    }
}
