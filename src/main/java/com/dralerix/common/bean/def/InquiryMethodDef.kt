/*
 * Defines inquiry method codes as strings, with lookups that turn a code into a text label, a
 * one-character tag or a background drawable. Each lookup is a when over the same constants with
 * early returns and a fallback after it, so null or an unknown code gives the picture-and-text
 * (TXT) result. Only getInquiryMethodDesc and isQuickInquiry handle the quick codes 8–10. The
 * icon, tag and background lookups treat those codes like TXT.
 */
package com.dralerix.common.bean.def

import androidx.annotation.DrawableRes
import androidx.annotation.StringDef
import com.dralerix.common.R

@StringDef(
    InquiryMethodDef.TXT,
    InquiryMethodDef.PHONE,
    InquiryMethodDef.VIDEO,
    InquiryMethodDef.SPECIAL_VIDEO,
    InquiryMethodDef.CLINIC,
    InquiryMethodDef.QUICK_FREE,
    InquiryMethodDef.QUICK_VIDEO,
    InquiryMethodDef.QUICK_PHONE,
    InquiryMethodDef.QUICK_INQUIRY_REQUEST
)
@Retention(AnnotationRetention.SOURCE)
annotation class InquiryMethodDef {
    companion object {
        //图文问诊
        const val TXT: String = "1"

        //电话预约问诊
        const val PHONE: String = "2"

        //视频预约问诊
        const val VIDEO: String = "3"

        //特需问诊
        const val SPECIAL_VIDEO: String = "6"

        //门诊号
        const val CLINIC: String = "7"

        //快速问诊
        const val QUICK_FREE: String = "8"

        //快速问诊
        const val QUICK_VIDEO: String = "9"

        //快速问诊
        const val QUICK_PHONE: String = "10"

        //快速问诊请求标识
        const val QUICK_INQUIRY_REQUEST: String = "100"


        //根据问诊方式id获取对应的问诊方式名称
        fun getInquiryMethodDesc(
            @InquiryMethodDef methodDef: String?,
            isSearchUse: Boolean = false
        ): String {
            //搜索时不加分隔符，其他地方用"·"
            val spaceSymbol = if (isSearchUse) "" else "·"
            // For example, QUICK_VIDEO ("9") gives 快速·视频 normally and 快速视频 when isSearchUse is
            // true. Labels for non-quick methods ignore the separator.
            when (methodDef) {
                TXT -> {
                    return "图文"
                }

                PHONE -> {
                    return "电话"
                }

                VIDEO -> {
                    return "视频"
                }

                SPECIAL_VIDEO -> {
                    return "特需"
                }

                CLINIC -> {
                    return "诊所"
                }

                QUICK_FREE -> {
                    return "快速${spaceSymbol}义诊"
                }

                QUICK_VIDEO -> {
                    return "快速${spaceSymbol}视频"
                }

                QUICK_PHONE -> {
                    return "快速${spaceSymbol}电话"
                }

                // The request marker "100" returns just 快速, with no separator.
                QUICK_INQUIRY_REQUEST -> {
                    return "快速"
                }

            }

            // Reached for null and for unlisted codes such as "4" or "5", which have no constant
            // here.
            return "图文"
        }

        //根据问诊方式id获取对应的问诊方式名称
        fun getInquiryIconDesc(@InquiryMethodDef methodDef: String?): String {
            // Matches getVisitTypeTagDesc case for case, so the two return the same character for
            // every input.
            when (methodDef) {
                TXT -> {
                    return "图"
                }

                PHONE -> {
                    return "电"
                }

                VIDEO -> {
                    return "视"
                }

                SPECIAL_VIDEO -> {
                    return "特"
                }

                CLINIC -> {
                    return "诊"
                }

            }
            // Quick codes "8", "9", "10" and "100" also land here and show 图.
            return "图"
        }

        //根据问诊方式获取对应的背景
        @DrawableRes
        fun getVisitTypeBg(@InquiryMethodDef methodDef: String?): Int {
            // Returns a drawable resource id from this module's R. Quick methods fall back to the
            // picture-and-text background.
            when (methodDef) {
                TXT -> {
                    return R.drawable.bg_shape_visit_img
                }

                PHONE -> {
                    return R.drawable.bg_shape_visit_phone
                }

                VIDEO -> {
                    return R.drawable.bg_shape_visit_video
                }
                SPECIAL_VIDEO -> {
                    return R.drawable.bg_shape_visit_video_special
                }
                CLINIC -> {
                    return R.drawable.bg_shape_visit_clinic
                }
            }
            return R.drawable.bg_shape_visit_img
        }

        //根据问诊方式获取对应的tag
        fun getVisitTypeTagDesc(@InquiryMethodDef methodDef: String?): String {
            // Uses the same mapping and fallback as getInquiryIconDesc.
            when (methodDef) {
                TXT -> {
                    return "图"
                }

                PHONE -> {
                    return "电"
                }

                VIDEO -> {
                    return "视"
                }

                SPECIAL_VIDEO -> {
                    return "特"
                }

                CLINIC -> {
                    return "诊"
                }

            }
            return "图"
        }


        /**
         * 判断是否时快速问诊（包括快速电话视频义诊）
         *
         * @param methodDef
         * @return true 快速问诊
         */
        fun isQuickInquiry(@InquiryMethodDef methodDef: String?): Boolean {
            // QUICK_INQUIRY_REQUEST ("100") does not count as quick here, even though
            // getInquiryMethodDesc labels it 快速.
            when (methodDef) {
                QUICK_VIDEO, QUICK_PHONE, QUICK_FREE -> {
                    return true
                }

            }

            return false
        }
    }
}
