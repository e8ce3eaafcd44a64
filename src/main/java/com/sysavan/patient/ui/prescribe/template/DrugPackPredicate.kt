/*
 * A predicate that matches drugs whose dose is not an integer, by negating DrugsBean.isDoseInt.
 */
package com.sysavan.patient.ui.prescribe.template

import com.sysavan.patient.ui.editdrug.DrugsBean
import java.util.function.Predicate

/**
 * @Description 筛选剂量非整数的药品
 */
internal object DrugPackPredicate:Predicate<DrugsBean> {
    override fun test(t: DrugsBean): Boolean {
        return !t.isDoseInt
    }
}
