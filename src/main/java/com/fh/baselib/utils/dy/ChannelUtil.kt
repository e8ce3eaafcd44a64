package com.fh.baselib.utils.dy

import android.content.Context
import android.view.View

import com.fh.baselib.utils.SPObjUtil

object ChannelUtil{
        // Hides the view while the app is under review on one of the app markets
        fun waitingForMarcket(context: Context, view:View?=null):Boolean{
            // Only five exact channel names count, and the stored "isHuaWei" flag must also be 1;
            // a missing flag defaults to 1, so a fresh install on these channels reports true.
            val isMarket =((CommonParam.channel== "HuaWei")||
                    (CommonParam.channel== "YingYongBao")||(CommonParam.channel== "XiaoMi")||
                    (CommonParam.channel== "ALi")||(CommonParam.channel== "DouYin")
                    )&&(SPObjUtil.getInt(context,"isHuaWei",1)==1)
            // The view is only ever hidden here, never shown again, so a false result leaves its
            // current visibility untouched.
            if(null!=view){
                if (isMarket) view.visibility = View.GONE
            }

            return isMarket
        }
}
