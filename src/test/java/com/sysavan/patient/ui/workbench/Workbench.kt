/*
 * Holds the steps that the workbench tests share. open hosts a WorkbenchFragment in a fresh
 * FragmentActivity and returns it once the assistant's doctors have loaded. pick taps a tile of
 * the fragment's grid and then an item in the HomeItemDialogFragment sheet that the tile shows.
 * Call open after logging in, and pass its fragment to pick.
 */
package com.sysavan.patient.ui.workbench

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.manager.User
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import com.sysavan.patient.ui.dialog.HomeItemDialogFragment
import org.robolectric.Robolectric

/** Steps the workbench jobs' tests share: open the workbench tab, pick an item of one of its menu sheets. */
object Workbench {
    /** The workbench tab in a host activity, once it has loaded the assistant's doctors from the server. */
    fun open(): WorkbenchFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WorkbenchFragment()
        // commitNow attaches the fragment at once, so its view exists on return.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Waits until User.doctorList is filled from the server, then idles so work queued after
        // loading also runs.
        AppStart.waitFor { User.doctorList.isNotEmpty() }
        AppStart.idle()
        return fragment
    }

    /** Taps the workbench tile at [tile] (0 invite patients … 3 doctor management) and, in the sheet it opens, the item at [item]. */
    fun pick(fragment: WorkbenchFragment, tile: Int, item: Int) {
        // findViewHolderForAdapterPosition returns null for a tile that is not laid out, so the !!
        // fails there.
        fragment.requireView().findViewById<RecyclerView>(R.id.rv_grid).findViewHolderForAdapterPosition(tile)!!.itemView.performClick()
        AppStart.idle()
        // The sheet is found by its "homeItemDialog" tag; the cast fails if the tile showed
        // something else.
        val sheet = fragment.childFragmentManager.findFragmentByTag("homeItemDialog") as HomeItemDialogFragment
        // The item is again reached through its view holder in the dialog's rvView list.
        sheet.dialog!!.findViewById<RecyclerView>(R.id.rvView).findViewHolderForAdapterPosition(item)!!.itemView.performClick()
        AppStart.idle()
    }
}
