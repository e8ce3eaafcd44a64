/*
 * Runs the whole app once under Robolectric with native graphics, through AppStart.run after the
 * backend is up; the single method is only an entry point and asserts nothing.
 */
package com.sysavan.patient

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): `mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false`.
 * Starts the stand-in backend and the app from its manifest under Robolectric, prints each screen and saves
 * its picture under target/screens/. Not a test: its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            AppStart.backend()
        }
    }

    @Test
    fun run() {
        AppStart.run()
    }
}
