/*
 * Application entry point: onCreate runs the base class setup first, then calls initViews, which
 * is empty.
 */
package com.dralerix.prescription

import com.dralerix.xbaselib.XBaseApplication

class PrescriptionApplication : XBaseApplication() {

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    private fun initViews() {
    }

}
