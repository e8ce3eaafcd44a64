/*
 * Concrete presenter for the mine screen; adds nothing beyond its contract base.
 */
package com.sysavan.patient.ui.mine

class MinePresenter : MineContract.MinePresenter(){


}
