package com.dralerix.prescription.ui.medicalrecord.edit

import com.dralerix.xbaselib.mvvm.BaseViewModel

//活动类或片段类对应的 ViewModel 类
class EditRecordDiseaseViewModel : BaseViewModel() {
}
