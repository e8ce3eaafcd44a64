/*
 * Holds one process-wide instance that carries the order lookup and reports whether the current
 * process is the app's main one. The chat module installs an OrderBeanProvider, and readers fetch
 * it with getOrderBeanProvider. Readers must handle null until it is set.
 */
package com.hyphenate.easeui;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.dralerix.common.bean.OrderBean;

/**
 * The kit's settings for the app: which order a conversation belongs to (set by the chat module,
 * read by the rows through EaseUserUtils).
 */
public class EaseUI {
    /**
     * Created eagerly with the class, so getInstance never returns null and needs no locking.
     */
    private static final EaseUI INSTANCE = new EaseUI();

    /**
     * Null until setOrderBeanProvider runs; a later call replaces the earlier provider.
     */
    private OrderBeanProvider orderBeanProvider;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    /** True in the app's own process (named as its package), false in its service processes. */
    public boolean isMainProcess(Context context) {
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without process data the answer defaults to true, so the caller is treated as the main
        // process.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // A process whose name differs from the package, such as the package name plus a
                // ':service' suffix, gives false.
                return context.getApplicationInfo().packageName.equals(info.processName);
            }
        }
        // If the own pid is not listed, the caller is also treated as the main process.
        return true;
    }

    public void setOrderBeanProvider(OrderBeanProvider provider) {
        orderBeanProvider = provider;
    }

    public OrderBeanProvider getOrderBeanProvider() {
        return orderBeanProvider;
    }

    /** The order of a conversation (by its IM group id), null when unknown. */
    public interface OrderBeanProvider {
        OrderBean getOrderBean(String conversationId);
    }
}
