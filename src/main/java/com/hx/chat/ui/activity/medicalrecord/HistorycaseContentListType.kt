package com.hx.chat.ui.activity.medicalrecord

import com.fh.baselib.entity.HistorycaseNew
import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic List<ContentBean?> type for Gson's runtime deserialization.
 */
class HistorycaseContentListType : TypeToken<List<HistorycaseNew.ContentBean?>?>()
