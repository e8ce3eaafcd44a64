/*
 * Hosts a HistoryFragment for a past conversation and hands it the launch extras. If the intent
 * has no orderBean, it shows a toast, records an analytics event through UMengBuriedPoint and
 * finishes. On destroy it clears the selected doctor's chat name in User before unregistering from
 * ActivityManagers.
 */
package com.hx.chat.ui.activity;

import android.os.Bundle;

import com.fh.baselib.manager.User;
import com.fh.baselib.utils.ToastUtil;
import com.fh.baselib.utils.dy.UMengBuriedPoint;
import com.hx.chat.R;
import com.hx.chat.ui.fragment.HistoryFragment;
import com.hyphenate.easeui.ui.fragment.EaseHistoryFragment;
import com.dralerix.common.bean.OrderBean;
import com.dralerix.common.utils.ActivityManagers;

/**
 * 历史会话界面
 */
public class HistoryActivity extends BaseActivity {

    private EaseHistoryFragment historyFragment;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_chat);
        ActivityManagers.Companion.getInstance().addActivity(this);
        OrderBean orderBean = (OrderBean) getIntent().getExtras().getSerializable("orderBean");
        if(orderBean != null){
            //new一个聊天fragment
            historyFragment = new HistoryFragment();
            //传参
            historyFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.container, historyFragment).commit();
        }else{
            ToastUtil.Companion.show("获取患者信息失败");
            // 从本地数据库查询不到该患者信息
            UMengBuriedPoint.INSTANCE.umengPointInfo(this, UMengBuriedPoint.INSTANCE.getEvent_GetChatFriendsBean_Error(),"chat","医助端本地数据库查询不到该患者信息");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // As in ChatActivity, back goes to the fragment first and then always closes the screen.
        historyFragment.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Reset here so the doctor selection does not outlast this screen.
        User.INSTANCE.setSelectDocHxName("");
        ActivityManagers.Companion.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
