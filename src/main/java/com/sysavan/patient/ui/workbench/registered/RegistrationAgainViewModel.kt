package com.sysavan.patient.ui.workbench.registered

import com.dralerix.xbaselib.mvvm.BaseViewModel

/**
 * 再次挂号 viewModel
 */
class RegistrationAgainViewModel : BaseViewModel()
