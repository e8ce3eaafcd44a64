/*
 * Empty view model supplying GuideActivity the type its base requires.
 */
package com.dralerix.prescription.ui.guide

import com.dralerix.xbaselib.mvvm.BaseViewModel

class GuideViewModel:BaseViewModel() {
}
