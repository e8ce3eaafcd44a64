/*
 * Robolectric tests of ARouter routing, each run after a route cache has been written into the
 * app's preferences and ARouter initialised. They check that init loads the root tables from that
 * cache, that an unknown path goes to onLost, that the added group tables start their activities
 * with the caller's extras, and that inject fills annotated fields from an Intent.
 */
package com.alibaba.android.arouter.routes

import android.app.Application
import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.launcher.ARouter
import com.dralerix.prescription.ui.prescription.treatmentplan.TreatmentPlanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteTablesTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // init reads the cache while it runs, so the cache has to be primed before ARouter.init is
        // called.
        RouteTableCache.prime(app)
        ARouter.init(app)
    }

    /** With its cache filled as on an installed app, ARouter's init loads the root tables without a dex scan. */
    @Test
    fun initLoadsTheRootTablesFromItsCache() {
        // The route class names sit in preferences SP_AROUTER_CACHE under key ROUTER_MAP; the
        // backslashes below keep Kotlin from reading the dollar signs as string templates.
        val cached = app.getSharedPreferences("SP_AROUTER_CACHE", 0).getStringSet("ROUTER_MAP", null)!!
        assertTrue(cached.contains("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi"))
        assertTrue(cached.contains("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$visit"))
        // Resolving AutowiredService needs the provider registered through the arouterapi root, so
        // a non-null service shows that root was loaded from the cache.
        assertNotNull(ARouter.getInstance().navigation(AutowiredService::class.java))
    }

    /** A path no table holds takes ARouter's lost-route branch: onLost is called and nothing starts. */
    @Test
    fun unknownPathIsLostWithoutACrash() {
        var lost: String? = null
        val result = ARouter.getInstance().build("/nowhere/page").navigation(app, object : NavCallback() {
            override fun onArrival(postcard: Postcard) {}
            override fun onLost(postcard: Postcard) {
                lost = postcard.path
            }
        })
        // A lost route makes navigation return null, and Robolectric records no started activity.
        assertNull(result)
        assertEquals("/nowhere/page", lost)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** Paths of groups that had no table open the screens matched to them, with the caller's extras. */
    @Test
    fun addedTablePathsOpenTheirActivities() {
        // withString puts roomId into the postcard's extras, which reach the started Intent as a
        // String extra read back below.
        ARouter.getInstance().build("/trtc/pzVideo").withString("roomId", "r1").navigation(app)
        val video = shadowOf(app).nextStartedActivity
        assertEquals("com.tencent.liteav.trtccalling.ui.videocall.pz.PzVideoActivity", video.component!!.className)
        assertEquals("r1", video.getStringExtra("roomId"))
        // Each navigation records one start, and nextStartedActivity takes them off in order, so
        // this reads the second start.
        ARouter.getInstance().build("/visit/sortSearch").navigation(app)
        assertEquals("com.dralerix.visit.ui.sort.VisitSortSearchActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    /** inject() finds the kept injector under its generated name and fills the @Autowired fields from the extras. */
    @Test
    fun injectorFillsAutowiredFieldsFromExtras() {
        // mdtPrescription goes in as a Boolean and every other key as the String "v-" plus the
        // key, so each assertion shows which extra reached which field even where field and key
        // names differ.
        val intent = Intent(app, TreatmentPlanActivity::class.java).putExtra("mdtPrescription", true)
        listOf("fromType", "prescription_type", "prescription_order_id", "prescriptionStatus", "prescriptionPayStatus",
            "prescriptionShared", "mdtTeamId").forEach { intent.putExtra(it, "v-$it") }
        // get() without create() returns the activity without running onCreate, so only inject can
        // have set the fields checked below.
        val activity = Robolectric.buildActivity(TreatmentPlanActivity::class.java, intent).get()
        ARouter.getInstance().inject(activity)
        assertEquals("v-prescription_order_id", activity.prescriptionOrderId)
        assertEquals("v-prescriptionPayStatus", activity.payStatus)
        assertTrue(activity.mdtPrescription)
    }
}
