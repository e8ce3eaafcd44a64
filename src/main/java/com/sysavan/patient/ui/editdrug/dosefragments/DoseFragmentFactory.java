/*
 * Maps an integer dose type code to a newly built instance of the matching AbsDoseFragment
 * subclass, creating a fresh fragment on every call.
 */
package com.sysavan.patient.ui.editdrug.dosefragments;

public final class DoseFragmentFactory {
    /**
     * Static and mutable; create does not read it, because its parameter of the same name shadows
     * this field.
     */
    public static int defaultType = 5;

    public static AbsDoseFragment create(int defaultType) {
        if (defaultType == 7) {
            return new FenJiDoseFragment();
        } else if (defaultType == 6) {
            return new GaoFangDoseFragment();
        } else if (defaultType == 2) {
            return new KeLiDoseFragment();
        } else if (defaultType == 8) {
            return new MiWanDoseFragment();
        } else if (defaultType == 5) {
            return new ShuiWanDoseFragment();
        } else if (defaultType == 9) {
            return new XiaoMiWanDoseFragment();
        } else if (defaultType == 1) {
            return new YinPianDoseFragment();
        } else {
            // Codes outside 1, 2 and 5 to 9 (for example 3 or 4) return null, so callers must
            // check before using the fragment.
            return null;
        }

    }
}
