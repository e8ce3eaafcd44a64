/*
 * Keeps one shared follow flag per doctor and notifies the views bound to that doctor when it
 * changes. register binds a view to the doctor's key in map and also records it under its owner in
 * registeList, so unregister can detach all of that owner's views at once. attention only posts
 * the current flag on RxBus; the flag itself changes only through onAttentionChanged, logout and
 * login.
 */
package com.sysavan.patient.utils

import com.sysavan.patient.bean.DoctorBean
import com.sysavan.patient.event.AttentionEvent
import com.sysavan.patient.widget.AttentionView
import gorden.rxbus2.RxBus

object AttentionManager {

    /**
     * Keyed by doctor ID alone, so any AttentionKey with the same ID reaches the same watcher
     * list.
     */
    private val map: MutableMap<AttentionKey, MutableList<AttentionWatcher>> by lazy {
        mutableMapOf<AttentionKey, MutableList<AttentionWatcher>>()
    }

    /**
     * Maps each owner object to the views it registered, so unregister knows which views to
     * detach.
     */
    private val registeList: MutableMap<Any, MutableList<AttentionView>> by lazy {
        mutableMapOf<Any, MutableList<AttentionView>>()
    }

    /**
     * 关注/取关
     *
     * @param[doctorId] 医生ID
     */
    fun attention(doctorId: String?) {
        doctorId ?: return
        // An ID that was never registered produces no event.
        map.keys.firstOrNull { it.doctorId == doctorId }?.let {
            //通知service
            RxBus.get().send(AttentionEvent(doctorId, it.isFan))
        }
    }

    var logout: Boolean = false

    fun login(doctor: List<DoctorBean>) {
        // Acts only once after each logout call. It sets flags to true for listed doctors and
        // never clears the doctors that are not in the list.
        if (logout) {
            logout = false
        } else {
            return
        }
        for (key in map.keys) {
            if (doctor.any { key.doctorId == it.doctorId }) {
                key.isFan = true
                map[key]?.also { list ->
                    list.forEach { watcher ->
                        watcher.stateChanged(key.isFan)
                    }
                }
            }
        }
    }


    fun logout() {
        logout = true
        for (key in map.keys) {
            // Only keys that are followed are flipped and notified, so watchers of unfollowed
            // doctors get no call.
            if (key.isFan) {
                key.isFan = false
                map[key]?.also { list ->
                    list.forEach { watcher ->
                        watcher.stateChanged(key.isFan)
                    }
                }
            }
        }
    }


    /**
     * 关注/取关Service会调用
     *
     * @param[doctorId] 医生ID
     */
    fun onAttentionChanged(doctorId: String?, isFan: Boolean?) {
        doctorId ?: return
        isFan ?: return

        map.keys.firstOrNull { it.doctorId == doctorId }?.let { key ->
            if (key.isFan != isFan) {
                key.isFan = isFan
                // A new key built from the same ID equals the stored key, so this finds the same
                // list.
                map[AttentionKey(doctorId, isFan)]?.also { list ->
                    list.forEach { view ->
                        view.stateChanged(isFan)
                    }
                }
            }
        }
    }

    /**
     * 注册
     *
     * @param[any] 注册者
     * @param[doctorId] 医生ID
     * @param[isFan] 是否关注
     * @param[attentionView] 相应控件
     */
    //TODO 这里的key需要考虑哈希问题(区分Key的规则主要取决于hashCode和equals)
    fun register(
        any: Any,
        doctorId: String?,
        isFan: Boolean?,
        attentionView: AttentionView?

    ) {
        doctorId ?: return
        isFan ?: return
        attentionView ?: return
        // The view is first detached from every doctor, so if it is registered again for another
        // doctor it stops getting the old doctor's changes.
        for (key in map.values) {
            key.remove(attentionView)
        }
        if (registeList.containsKey(any)) {
            var list = registeList[any]
            if (list == null) {
                list = mutableListOf(attentionView)
                registeList[any] = list
            }
            if (!list.contains(attentionView)) {
                list.add(attentionView)
            }
        } else {
            registeList[any] = mutableListOf(attentionView)
        }
        map.keys.firstOrNull { it.doctorId == doctorId }.let {
            var key = it
            if (key == null) {
                key = AttentionKey(doctorId, isFan)
                map.put(AttentionKey(doctorId, isFan), mutableListOf(attentionView))
            }
            // A stored key's flag wins over the passed isFan: if a doctor is stored as followed,
            // registering with false still shows the view as followed.
            attentionView.stateChanged(key.isFan)
            map[key]?.let {
                if (!it.contains(attentionView)) {
                    it.add(attentionView)
                }
            }
            var count = 0
            for (key in map.values) {
                count += key.size
            }
        }
    }

    /**
     * 取消注册
     *
     * @param[any] 注册者
     */
    fun unregister(any: Any) {
        // Each view of this owner is removed from every doctor's list; lists left empty and their
        // keys stay in map.
        registeList[any]?.forEach { atv ->
            for (list in map.values) {
                list.remove(atv)
            }
        }
        registeList.remove(any)?.clear()
    }
}
