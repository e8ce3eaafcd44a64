/*
 * A ServiceConnection that ignores both callbacks; binding with it only keeps
 * MdtFloatVideoWindowService bound.
 */
package com.tencent.liteav.trtccalling.ui.videocall.mdt

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/**
 * Binding of MdtFloatVideoWindowService: the floating window lives while bound, the screen needs
 * nothing from it.
 */
class MdtVideoCallServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }
}
