/*
 * Holds a private log-tag constant, compiled into class ChargeDrugAdapterKt.
 */
@file:JvmName("ChargeDrugAdapterKt")

package com.dralerix.prescription.ui.prescription.medicaladvice

private const val TAG = "ChargeDrugAdapter"
