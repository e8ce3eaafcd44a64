/*
 * Declares a view model that adds nothing beyond what BaseViewModel provides.
 */
package com.dralerix.prescription.ui.prescription

import com.dralerix.xbaselib.mvvm.BaseViewModel

class EmptyViewModel: BaseViewModel() {
}
