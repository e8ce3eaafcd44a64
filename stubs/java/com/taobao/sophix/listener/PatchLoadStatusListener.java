/*
 * Stand-in for Aliyun's Sophix hot-fix SDK (com.taobao.sophix), which no registry serves: told the
 * outcome of loading a patch.
 */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
