/*
 * Checks the static activity registry with two stub Activity classes: both are registered, one is
 * finished by class, and AppExit closes what remains.
 */
package com.dralerix.common.utils

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityManagersTest {

    /**
     * Two distinct classes, so finishing by class can be seen to leave the other screen open.
     */
    class HomeScreen : Activity()
    class OtherScreen : Activity()

    /** finishActivity(Class) closes only the open screens of that class; AppExit closes the rest. */
    @Test
    fun finishByClassThenExit() {
        val home = Robolectric.buildActivity(HomeScreen::class.java).setup().get()
        val other = Robolectric.buildActivity(OtherScreen::class.java).setup().get()
        val managers = ActivityManagers.getInstance()
        managers.addActivity(home)
        managers.addActivity(other)
        assertSame(home, ActivityManagers.getActivity(HomeScreen::class.java))

        managers.finishActivity(HomeScreen::class.java)
        assertTrue(home.isFinishing)
        assertFalse(other.isFinishing)
        /**
         * Finishing by class also drops that entry from the registry, so the lookup now returns
         * null.
         */
        assertNull(ActivityManagers.getActivity(HomeScreen::class.java))

        /**
         * instance and getInstance() reach the same registry here: activities added through one
         * are closed through the other.
         */
        ActivityManagers.instance.AppExit()
        assertTrue(other.isFinishing)
        assertNull(ActivityManagers.getActivity(OtherScreen::class.java))
    }
}
