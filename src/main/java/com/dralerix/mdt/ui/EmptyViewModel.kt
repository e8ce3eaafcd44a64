/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.dralerix.mdt.ui

import com.dralerix.xbaselib.mvvm.BaseViewModel

class EmptyViewModel :BaseViewModel()
