/*
 * Finds a page's ViewModel class by reflection on generic superclass declarations, nearest class
 * first.
 */
package com.dralerix.xbaselib.mvvm

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {

    /**
     * 取页面类声明的泛型参数中的 ViewModel 类 (如 BaseMVVMActivity<DB, VM> 的 VM)，
     * 从自身向父类逐级查找
     */
    fun getVmClass(obj: Any): Class<*> {
        var cls: Class<*>? = obj.javaClass
        while (cls != null) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                type.actualTypeArguments.forEach {
                    // Only plain class arguments count. For class A : BaseMVVMActivity<ADB, AVM>,
                    // ADB is no ViewModel and is skipped, and AVM is returned.
                    if (it is Class<*> && ViewModel::class.java.isAssignableFrom(it)) {
                        return it
                    }
                }
            }
            cls = cls.superclass
        }
        throw IllegalArgumentException("${obj.javaClass.name} declares no ViewModel type argument")
    }
}
