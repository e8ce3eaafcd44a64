package com.dralerix.common.bean

/**
 * Fields default to null, while per_page starts at "20"; all are sent as strings.
 */
class TemplateRequestBodyBean {
    var name: String? = null//模板名称
    var classic: String? = null//经方
    var current_page: String? = null//当前第几页
    var doctor_id: String? = null//医生id
    /**
     * Page size is text, so callers must set it to a numeric string.
     */
    var per_page: String = "20"//1页20条
    var drug_process_id: String? = null//中药颗粒剂剂型id
}
