/*
 * Works out per-dose grams and prices for a prescription's drug list and auxiliary list, using
 * BigDecimal arithmetic on numeric strings. Each drug's quantity comes from drugTotalGrams,
 * auxiliaryDrugTotalGrams or showDrugNum. The cumsum helpers add these into a running string
 * total, and the list loops skip entries whose drug_id is blank. Drugs of type "2" go through a
 * particle conversion: the quantity is multiplied by a ratio from ParticleDoseBean and rounded up
 * to a whole number. The prescription-level methods add the drug list and the auxiliary list
 * together, and prescriptionPrice uses drug_type_id and the use limit to choose whether the total
 * is multiplied by the dose count.
 */
package com.dralerix.common.bean.def

import android.text.TextUtils
import com.dralerix.common.bean.OrdonnanceBean
import com.dralerix.common.bean.ParticleDoseBean
import com.dralerix.common.bean.XDrugBean
import java.math.BigDecimal
import java.math.RoundingMode

object XDrugUtil {

    /**
     * Only the exact string "1" gives true, so "0", "" or any other value all mean the ratio is
     * off.
     */
    fun drugConversionStatusBool(ratioStatus: String) :Boolean {
        return "1" == ratioStatus
    }

    /**
     * 换算比例：未开启比例换算时为1，先判断毒麻(2)再判断腹泻(2)，都不是则为普通比例
     */

    fun getParticleDrugConversion(d: XDrugBean, particleDoseBean : ParticleDoseBean): String {
        // With the ratio switched off the factor is 1, so the quantity passes through unchanged
        // apart from the round-up in numParticleConversionValue.
        if (!particleDoseBean.statusRatioBool) {
            return "1"
        }
        // The toxic check runs first, so a drug whose toxicValue and diarrheaValue are both 2 uses
        // toxicRatio.
        if (d.toxicValue == 2) {
            return particleDoseBean.toxicRatio
        }
        if (d.diarrheaValue == 2) {
            return particleDoseBean.diarrheaRatio
        }
        return particleDoseBean.ordinaryRatio
    }

    /**
     * Converts from original_drug_num instead of the current drugNumValue, falling back to "1"
     * when original_drug_num is null.
     */
    fun numParticleConversionValueByOriginalDrugNum(drug: XDrugBean, particleDoseBean:  ParticleDoseBean): String{
        return numParticleConversionValue(drug,particleDoseBean,false);
    }

    /**
     * 饮片换算 单品数量*比例，向上取整；useDrugNum 为 false 时使用原始数量
     */
    fun numParticleConversionValue(drug: XDrugBean, particleDoseBean:  ParticleDoseBean, useDrugNum: Boolean = true): String{
        // The elvis operator binds only to the else branch, so the "1" fallback applies only on
        // the original_drug_num path. BigDecimal throws NumberFormatException if either quantity
        // string is not numeric.
        val drugNumValue : String = if (useDrugNum) drug.drugNumValue else drug.original_drug_num ?: "1"
        val originalNum = BigDecimal(drugNumValue)
        val particleDrugConversion : String =
            this.getParticleDrugConversion(drug,particleDoseBean)
        val conversionBigDecimal = BigDecimal(particleDrugConversion)
        val valueNum : BigDecimal = originalNum.multiply(conversionBigDecimal)
        // RoundingMode.UP rounds away from zero to an integer. For example, 10 × ratio 0.35 = 3.50
        // gives "4", while 10 × 0.3 = 3.0 gives "3".
        val resultValue: BigDecimal = valueNum.setScale(0, RoundingMode.UP)
        return resultValue.toString()
    }

    /**
     * 药品数量 - 展示药品个数
     */
    fun showDrugNum(drug: XDrugBean, drugTypeId: String, particleDoseBean:  ParticleDoseBean): String{
        // Type "2" shows the converted, rounded-up count; every other type shows drugNumValue as
        // entered.
        if (drugTypeId == "2") {
            return numParticleConversionValue(drug, particleDoseBean)
        }
        return drug.drugNumValue;
    }


    /**
     * 单剂药品总克数
     */
    fun singleDosageDrugTotalGrams(drugList: List<XDrugBean>?, drugTypeId: String, particleDoseBean:  ParticleDoseBean): String{
        //判空
        if (drugList == null || drugList.isEmpty()) {
            return "0"
        }

        // The start value is "0" without decimals, so if every drug has a blank drug_id the result
        // stays "0". Once any drug is counted, the result has one decimal, such as "12.5".
        var strGram = "0"
        for (drug in drugList) {
            if (drug.drug_id.isNullOrBlank()) {
                continue
            }
            strGram = cumsumDrugTotalGrams(strGram, drug, drugTypeId, particleDoseBean)
        }
        return strGram
    }

    /**
     * Same loop as singleDosageDrugTotalGrams but with no type-"2" conversion, because auxiliary
     * items are always converted by unit only.
     */
    fun singleDosageAuxiliaryTotalGrams(drugList: List<XDrugBean>?): String{
        //判空
        if (drugList == null || drugList.isEmpty()) {
            return "0"
        }

        var strGram = "0"
        for (drug in drugList) {
            if (drug.drug_id.isNullOrBlank()) {
                continue
            }
            strGram = cumsumAuxiliaryTotalGrams(strGram, drug)
        }
        return strGram
    }

    /**
     * Each step rounds the running total HALF_UP to one decimal, so rounding happens on every
     * addition. For example, "0" plus a gram amount of "3.25" gives "3.3".
     */
    fun cumsumDrugTotalGrams(g: String, drug: XDrugBean, drugTypeId: String, particleDoseBean: ParticleDoseBean): String{
        val totalDecimal = BigDecimal(g).add(BigDecimal(drugTotalGrams(drug, drugTypeId, particleDoseBean)))
        return totalDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString()
    }

    fun cumsumAuxiliaryTotalGrams(g: String, drug: XDrugBean ): String{
        val totalDecimal = BigDecimal(g).add(BigDecimal(auxiliaryDrugTotalGrams(drug)))
        return totalDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString()
    }


    /**
     * For type "2" the grams equal the converted whole-number count. Otherwise drugNumValue is
     * taken as grams when the unit is grams, or transformG multiplies it by the spec.
     */
    fun drugTotalGrams(drug: XDrugBean, drugTypeId: String, particleDoseBean: ParticleDoseBean): String {
        if (drugTypeId == "2") {
            return numParticleConversionValue(drug, particleDoseBean)
        }
        val content: String = if (isUnitG(drug)) {
            drug.drugNumValue
        } else {
            transformG(drug)
        }
        return content
    }

    fun auxiliaryDrugTotalGrams(drug: XDrugBean): String {
        val content: String = if (isUnitG(drug)) {
            drug.drugNumValue
        } else {
            transformG(drug)
        }
        return content
    }


    /**
     * The emptiness check is on drug_num, but the product uses spec_number and drugNumValue. For
     * example, spec 0.5 × 3 gives "1.5".
     */
    fun transformG(drug: XDrugBean): String {
        if (drug.drug_num.isNullOrEmpty()) {
            return "0"
        }
        val totalDecimal =
            BigDecimal(drug.spec_number).multiply(BigDecimal(drug.drugNumValue))
        return totalDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString()
    }

    /**
     * The match is exact and case-sensitive, so a unit of "G" or "grams" goes down the transformG
     * path.
     */
    fun isUnitG(drug: XDrugBean): Boolean {
        return "g" == drug.unit_name || "克" == drug.unit_name
    }


    /**
     * A null or empty list gives "0.000". A list where every drug_id is blank gives "0", and
     * otherwise each addition keeps three decimals.
     */
    fun singleDosageDrugTotalPrice(drugList: List<XDrugBean>?, drugTypeId: String, particleDoseBean: ParticleDoseBean): String{
        if (drugList == null || drugList.isEmpty()) {
            return "0.000"
        } else {
            var strPrice = "0"
            for (drug in drugList) {
                if (drug.drug_id.isNullOrBlank()) {
                    continue
                }
                strPrice = cumsumDrugTotalPrice(strPrice, drug, drugTypeId, particleDoseBean)
            }
            return strPrice
        }
    }

    fun singleDosageDrugTotalPriceTwoDecimalPlaces(drugList: List<XDrugBean>?, drugTypeId: String, particleDoseBean: ParticleDoseBean): String{
        val singleDosageDrugTotalPrice = singleDosageDrugTotalPrice(drugList, drugTypeId, particleDoseBean)
        // Rounds the three-decimal total HALF_UP to two, e.g. "12.345" to "12.35".
        val pricePrice = BigDecimal(singleDosageDrugTotalPrice).setScale(2, BigDecimal.ROUND_HALF_UP)
        return pricePrice.toString()
    }


    /**
     * Auxiliary counterpart of singleDosageDrugTotalPrice, pricing each item on drugNumValue with
     * no particle conversion.
     */
    fun singleDosageAuxiliaryTotalPrice(drugList: List<XDrugBean>?): String{
        if (drugList == null || drugList.isEmpty()) {
            return "0.000"
        } else {
            var strPrice = "0"
            for (drug in drugList) {
                if (drug.drug_id.isNullOrBlank()) {
                    continue
                }
                strPrice = cumsumAuxiliaryTotalPrice(strPrice, drug)
            }
            return strPrice
        }
    }


    fun singleAuxiliaryTotalPriceTwoDecimalPlaces(drugList: List<XDrugBean>?): String{
        val singleDosageDrugTotalPrice = singleDosageAuxiliaryTotalPrice(drugList)
        val pricePrice = BigDecimal(singleDosageDrugTotalPrice).setScale(2, BigDecimal.ROUND_HALF_UP)
        return pricePrice.toString()
    }

    fun cumsumDrugTotalPrice(oPrice: String, drug: XDrugBean, drugTypeId: String, particleDoseBean: ParticleDoseBean): String{
        // Keeps three decimals at every step so that cent rounding is left until the list total is
        // complete.
        return BigDecimal(oPrice).add(BigDecimal(singleDrugPrice(drug, drugTypeId, particleDoseBean))).setScale(3, BigDecimal.ROUND_HALF_UP).toString()
    }

    /**
     * Pricing goes through showDrugNum, so type "2" drugs are charged on the converted, rounded-up
     * count rather than the entered quantity.
     */
    fun singleDrugPrice(drug: XDrugBean, drugTypeId: String, particleDoseBean: ParticleDoseBean): String{
        val numCount: String  = showDrugNum(drug, drugTypeId, particleDoseBean);
        return calculatePrice(numCount, drug)
    }

    fun cumsumAuxiliaryTotalPrice(oPrice: String, drug: XDrugBean): String{
        return BigDecimal(oPrice).add(BigDecimal(singleAuxiliaryPrice(drug))).setScale(3, BigDecimal.ROUND_HALF_UP).toString()
    }

    fun singleAuxiliaryPrice(drug: XDrugBean): String{
        val numCount: String  = drug.drugNumValue;
        return calculatePrice(numCount, drug)
    }

    fun calculatePrice(numCount: String, drug: XDrugBean) : String {
        var price = "0.000";
        // An empty or "?" quantity prices as "0.000". Otherwise the result is count × sale_price
        // rounded HALF_UP to three decimals, e.g. "4" × "0.125" gives "0.500".
        if (!TextUtils.isEmpty(numCount) && "?" != numCount) {
            price = BigDecimal(numCount).multiply(BigDecimal(drug.sale_price)).setScale(3, BigDecimal.ROUND_HALF_UP).toString()
        }
        return price
    }

    fun singleDosagePrescriptionGrams(ordonnanceBean : OrdonnanceBean, particleDoseBean: ParticleDoseBean): String {
        val decimal = singleDosagePrescriptionGramsBigDecimal(ordonnanceBean, particleDoseBean)
        return decimal.toString()
    }

    /**
     * A missing drug object passes type "", so no particle conversion is applied. The scale of the
     * sum follows its parts, either 0 or 1 decimal.
     */
    fun singleDosagePrescriptionGramsBigDecimal(ordonnanceBean : OrdonnanceBean, particleDoseBean: ParticleDoseBean): BigDecimal {
        val singleDosageDrugTotalGrams = singleDosageDrugTotalGrams(
            ordonnanceBean.prescription_items?.drugList,
            ordonnanceBean.drug?.drug_type_id ?: "", particleDoseBean)
        var decimal = BigDecimal(singleDosageDrugTotalGrams)
        val singleDosageAuxiliaryTotalGrams = singleDosageAuxiliaryTotalGrams(ordonnanceBean.prescription_items?.auxiliaryList)
        decimal = decimal.add(BigDecimal(singleDosageAuxiliaryTotalGrams))
        return decimal
    }


    fun singleDosagePrescriptionPrice(ordonnanceBean : OrdonnanceBean, particleDoseBean: ParticleDoseBean): String {
        val decimal = singleDosagePrescriptionPriceBigDecimal(ordonnanceBean, particleDoseBean)
        return decimal.toString()
    }

    /**
     * Gives the same value as singleDosagePrescriptionPrice. Both parts are already rounded to two
     * decimals, so the sum has two decimals.
     */
    fun singleDosagePrescriptionPriceTwoDecimalPlaces(ordonnanceBean : OrdonnanceBean, particleDoseBean: ParticleDoseBean): String {
        val decimal = singleDosagePrescriptionPriceBigDecimal(ordonnanceBean, particleDoseBean)
        return decimal.toString()
    }


    /**
     * Each list is rounded to cents on its own before the two are added, so 1.005 + 1.005 gives
     * 2.02 here instead of 2.01.
     */
    fun singleDosagePrescriptionPriceBigDecimal(ordonnanceBean : OrdonnanceBean, particleDoseBean: ParticleDoseBean): BigDecimal {
        val singleDosageDrugTotalPrice = singleDosageDrugTotalPriceTwoDecimalPlaces(
            ordonnanceBean.prescription_items?.drugList,
            ordonnanceBean.drug?.drug_type_id ?: "", particleDoseBean)
        var decimal = BigDecimal(singleDosageDrugTotalPrice)
        val singleDosageAuxiliaryTotalPrice = singleAuxiliaryTotalPriceTwoDecimalPlaces(ordonnanceBean.prescription_items?.auxiliaryList)
        decimal = decimal.add(BigDecimal(singleDosageAuxiliaryTotalPrice))
        return decimal
    }

    fun prescriptionPrice(particleDoseBean: ParticleDoseBean, bean: OrdonnanceBean): String {
        var prescriptionPrice = "0";
        // Without a drug object the price is "0" and neither list is read.
        val drug = bean.drug ?: return "0";
        if (drug.drug_type_id == "1"
            || drug.drug_type_id == "2"
        ) {
            // 类型 1、2：按剂数计算
            val prescriptionNumber = bean.doseNumber //处方单数量
            // When use_limit_id is "1", the per-dose price is multiplied by doseNumber, and an
            // empty doseNumber yields "0.00". For example, 12.35 × 7 gives "86.45". A non-numeric
            // doseNumber throws.
            if ("1" == drug.use_limit?.use_limit_id) {
                prescriptionPrice = BigDecimal(singleDosagePrescriptionPriceTwoDecimalPlaces(bean, particleDoseBean))
                    .multiply(BigDecimal(if (TextUtils.isEmpty(prescriptionNumber)) "0" else prescriptionNumber))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toString()
            } else {
                // Any other use limit charges a single dose, including the auxiliary list, with no
                // dose multiplier.
                val p = singleDosagePrescriptionPriceTwoDecimalPlaces(bean, particleDoseBean)
                val singlePrescriptionTotalPrice = BigDecimal(p).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                prescriptionPrice = singlePrescriptionTotalPrice
            }
        } else if (drug.drug_type_id == "3"
            || drug.drug_type_id == "4"
            || drug.drug_type_id == "5"
            || drug.drug_type_id == "6"
        ) {
            // 类型 3-6：只计算药品列表
            val drugList = bean.prescription_items?.drugList
            // Types 3 to 6 price only drugList, so the auxiliary list is left out of the total
            // here.
            val singleDosageDrugTotalPrice = singleDosageDrugTotalPriceTwoDecimalPlaces(
                drugList,
                drug.drug_type_id ?: "", particleDoseBean)
            prescriptionPrice = BigDecimal(singleDosageDrugTotalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        } else {
            // Unrecognised types, including a null drug_type_id, get one dose's price from both
            // lists, rounded to two decimals.
            val p = singleDosagePrescriptionPriceTwoDecimalPlaces(bean, particleDoseBean)
            prescriptionPrice = BigDecimal(p).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        }

        return prescriptionPrice
    }

}
