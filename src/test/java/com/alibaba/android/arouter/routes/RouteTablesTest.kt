package com.alibaba.android.arouter.routes

import android.app.Application
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteTablesTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        RouteTableCache.prime(app)
        ARouter.init(app)
    }

    /** With its cache filled as on an installed app, ARouter's init loads the root tables without a dex scan. */
    @Test
    fun initLoadsTheRootTablesFromItsCache() {
        val cached = app.getSharedPreferences("SP_AROUTER_CACHE", 0).getStringSet("ROUTER_MAP", null)!!
        assertTrue(cached.contains("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi"))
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
        assertNull(result)
        assertEquals("/nowhere/page", lost)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
