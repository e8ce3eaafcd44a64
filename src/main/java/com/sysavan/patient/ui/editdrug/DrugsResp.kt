package com.sysavan.patient.ui.editdrug

/**
 * Response body of the matching DyApiService call; members are added as the screens read them.
 */
class DrugsResp
