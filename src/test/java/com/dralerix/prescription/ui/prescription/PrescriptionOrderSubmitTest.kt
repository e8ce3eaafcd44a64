/*
 * Submits prescription orders through OrdonnanceViewModel.addPrescriptionOrder against a
 * StubServer and checks both the view model's reply and the record the server stored. setUp starts
 * the server on the shared port, saves its base URL under SERVER_ADDRESS, logs in against it and
 * sets the global libType to ASS; tearDown puts DOCTOR back and stops the server. request builds
 * the order bean, and submit blocks by pumping the main looper until the success or failure
 * callback has fired. One test adds an order and then modifies it, and the other modifies an order
 * id the server does not hold.
 */
package com.dralerix.prescription.ui.prescription

import android.os.Looper
import com.dralerix.common.bean.StateStorePrescriptionItems
import com.dralerix.common.bean.def.LibType
import com.dralerix.common.config.XCommonConfig
import com.dralerix.prescription.bean.PrescriptionOrderRequest
import com.dralerix.prescription.bean.PrescriptionRequest
import com.dralerix.xbaselib.XBaseApplication
import com.dralerix.xbaselib.net.BaseResp
import com.dralerix.xbaselib.utils.XSPObjUtil
import com.daltetia.kdemo.net.SERVER_ADDRESS
import com.sysavan.patient.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Submitting a prescription order through OrdonnanceViewModel against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PrescriptionOrderSubmitTest {
    /**
     * Robolectric's Application for this test, used as the app context and for the saved server
     * address.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    /**
     * port starts at 0 and, once the first server reports its port, every later StubServer.start
     * in this class and in PrescriptionScreensTest asks for that same port.
     */
    companion object {
        /** The prescription API reads its address once per process, so every test's server takes the first one's port. */
        var port = 0
    }

    @Before
    fun setUp() {
        // The server starts before its port is recorded, so each later setUp reuses the port the
        // first server reported.
        server = StubServer.start(port)
        port = server.port()
        XBaseApplication.appContext = app
        // The address is saved before AppStart.logIn, so login and every later request go to this
        // server.
        XSPObjUtil.putString(app, SERVER_ADDRESS, server.baseUrl())
        AppStart.logIn(backend = server)
        // libType is a global setting that outlives the test, which is why tearDown resets it.
        XCommonConfig.libType = LibType.ASS
    }

    @After
    fun tearDown() {
        XCommonConfig.libType = LibType.DOCTOR
        server.stop()
    }

    /**
     * Builds a flag-1 order for patient 3001 with a 10.00 consulting fee and one
     * PrescriptionRequest with empty items for each drugMoney; request(null, "12.50", "7.50")
     * gives a new order with two prescriptions.
     */
    private fun request(orderId: String?, vararg drugMoney: String) = PrescriptionOrderRequest().apply {
        flag = 1
        baseInfo = PrescriptionOrderRequest.BaseInfoBean().apply {
            order_id = orderId
            patient_id = "3001"
            consulting_fee = "10.00"
        }
        prescriptions = drugMoney.map {
            PrescriptionRequest().apply {
                drug_money = it
                prescription_items = StateStorePrescriptionItems(listOf(), listOf())
            }
        }
    }

    /** Runs one submit and waits for whichever callback the view model reports. */
    private fun submit(vm: OrdonnanceViewModel, doctorId: String?, bean: PrescriptionOrderRequest, type: Int): Any {
        // Both callbacks write the same variable, so the result is Any: a
        // PrescriptionOrderResponse on success, a BaseResp on failure.
        var result: Any? = null
        vm.addPrescriptionOrder(doctorId, bean, type, { result = it }, { result = it })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            // Callbacks run only when the paused main looper is idled, and the short sleep gives
            // the request time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A null result after 10 seconds means neither callback fired.
        return result ?: throw AssertionError("no reply from the stub server")
    }

    @Test
    fun submitThenModifyAnOrder() {
        val vm = OrdonnanceViewModel()
        val added = submit(vm, "2001", request(null, "12.50", "7.50"), 0)
                as com.dralerix.prescription.bean.prescriptionorder.PrescriptionOrderResponse
        // consulting fee plus both prescriptions; an assistant sends the doctor it prescribes for
        assertEquals("30.00", added.order_total_money)
        // The newest stored order shows the doctorId that submit passed in.
        val stored = server.store.list("prescription_orders").last().asJsonObject
        assertEquals("2001", stored["doctor_id"].asString)

        // type 3 modifies the submitted order (prescriptionOrder/update) instead of adding one
        val modified = submit(vm, "2001", request(added.order_id.toString(), "12.50"), 3)
                as com.dralerix.prescription.bean.prescriptionorder.PrescriptionOrderResponse
        // Modifying keeps the order id and recomputes the total: 10.00 + 12.50 = 22.50, against
        // 10.00 + 12.50 + 7.50 = 30.00 before.
        assertEquals(added.order_id, modified.order_id)
        assertEquals("22.50", modified.order_total_money)
        // The update replaced the stored order, so there is still just one record.
        assertEquals(1, server.store.list("prescription_orders").size())
    }

    @Test
    fun modifyingAnUnknownOrderReachesFailure() {
        // Order id 999 is not in the store, so the type-3 update has nothing to modify.
        val failed = submit(OrdonnanceViewModel(), "2001", request("999", "12.50"), 3)
        assertTrue(failed is BaseResp<*>)
        // The failure callback gets the stub server's BaseResp with its error code.
        assertEquals(40400, (failed as BaseResp<*>).code)
        // The failed update stored nothing.
        assertTrue(server.store.list("prescription_orders").size() == 0)
    }
}
