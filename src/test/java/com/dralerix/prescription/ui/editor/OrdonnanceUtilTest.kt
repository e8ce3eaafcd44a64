/*
 * Checks OrdonnanceUtil's selection rules on hand-built beans, with no page or server involved.
 * parseDurgStateStoreList sets the `selected` flags on the very state and store objects it is
 * given, then reports the chosen state's index through its first callback and the list through its
 * second. The tests read those flags back from the same objects. The other helpers each map one
 * input to a boolean: which editor opens, whether a type switch asks to clear the drugs, whether
 * an order counts as placed, and which dialog an error code leads to.
 */
package com.dralerix.prescription.ui.editor

import com.dralerix.common.bean.DrugStateStoreBean
import com.dralerix.common.bean.DrugStoreBean
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionErrMsgBean
import com.dralerix.prescription.bean.prescriptionorder.PrescriptionOrderResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The store/state picker of the editor: which drug state and which pharmacy come pre-selected when
 * the doctor switches, and which editor a state opens.
 */
@RunWith(RobolectricTestRunner::class)
class OrdonnanceUtilTest {

    /**
     * The picker looks at the store id and show_status. These tests treat 1 as a store that may be
     * pre-selected and 0 as one that may not.
     */
    private fun store(id: String, recommended: Boolean) = DrugStoreBean().apply {
        drugstore_id = id
        show_status = if (recommended) 1 else 0
    }

    /**
     * The stores keep their vararg order, which matters because the fallback cases expect the
     * first store in that order to be chosen.
     */
    private fun state(processId: String, vararg stores: DrugStoreBean) = DrugStateStoreBean().apply {
        drug_process_id = processId
        drugstoreList = stores.toList()
    }

    @Test
    fun previousStateKeepsItsAllocatableStore() {
        // The earlier choice is a separate bean that carries only ids, so the match is made on
        // drug_process_id and drugstore_id, not on object identity.
        val previous = DrugStateStoreBean().apply { drug_process_id = "2"; drugstore_id = "s2" }
        val states = mutableListOf(state("1", store("s1", true)), state("2", store("s1", true), store("s2", true)))
        var position = -1
        var handedBack: List<DrugStateStoreBean>? = null

        // The first lambda receives the index of the chosen state; the second receives the list
        // that holds the selections.
        OrdonnanceUtil.parseDurgStateStoreList(previous, states, { position = it }, { handedBack = it })

        // Index 1 is chosen because process id "2" is the second state. The first state also
        // offers s1, but it stays unselected.
        assertEquals(1, position)
        assertTrue(states[1].selected)
        assertFalse(states[0].selected)
        assertFalse(states[1].drugstoreList!![0].selected)
        assertTrue(states[1].drugstoreList!![1].selected)
        // The second callback gets the same list instance that was passed in, so the caller sees
        // the selections without copying anything back.
        assertSame(states, handedBack)
    }

    @Test
    fun previousStoreNoLongerAllocatableFallsBackToFirstStore() {
        val previous = DrugStateStoreBean().apply { drug_process_id = "2"; drugstore_id = "s2" }
        // Neither store has show_status 1, so the earlier store s2 cannot be kept as the choice.
        val states = mutableListOf(state("2", store("s1", false), store("s2", false)))

        OrdonnanceUtil.parseDurgStateStoreList(previous, states, {}, {})

        // With no store allowed, the previous id is ignored and the first store in the list is
        // selected.
        assertTrue(states[0].drugstoreList!![0].selected)
        assertFalse(states[0].drugstoreList!![1].selected)
    }

    @Test
    fun unknownStateSelectsFirstStateAndFirstAllocatableStore() {
        val states = mutableListOf(state("1", store("s1", false), store("s2", true)), state("2", store("s3", true)))
        var position = -1

        // With no earlier choice, the first state wins. Inside it, s1 (status 0) is skipped and s2
        // (status 1) is selected.
        OrdonnanceUtil.parseDurgStateStoreList(null, states, { position = it }, {})

        assertEquals(0, position)
        assertTrue(states[0].selected)
        assertFalse(states[0].drugstoreList!![0].selected)
        assertTrue(states[0].drugstoreList!![1].selected)
        assertFalse(states[1].selected)
    }

    /** Western types 3–6 open the western editor; everything else, and no state, the herbal one. */
    @Test
    fun drugTypeChoosesTheEditor() {
        // No state at all falls back to the herbal editor.
        assertTrue(OrdonnanceUtil.isHerbalEditor(null))
        assertTrue(OrdonnanceUtil.isHerbalEditor(DrugStateStoreBean().apply { drug_type_id = "2" }))
        assertFalse(OrdonnanceUtil.isHerbalEditor(DrugStateStoreBean().apply { drug_type_id = "6" }))
    }

    /** Switching between types 1 and 2 keeps the drugs; any other switch asks to clear them. */
    @Test
    fun onlyHerbalTypesSwitchWithoutClearing() {
        // In this call the last two arguments differ, while in the two calls below they match. The
        // result therefore follows the two type ids alone: switching from 2 to 1 keeps the drugs.
        assertFalse(OrdonnanceUtil.switchDrugTypeShowClearDrugDialog("2", "1", "a", "b"))
        assertTrue(OrdonnanceUtil.switchDrugTypeShowClearDrugDialog("3", "1", "a", "a"))
        // Even re-selecting the same Western type 3 asks to clear the drugs.
        assertTrue(OrdonnanceUtil.switchDrugTypeShowClearDrugDialog("3", "3", "a", "a"))
    }

    /** A submitted order counts as placed only when the server returned no check errors. */
    @Test
    fun orderWithCheckErrorsIsNotPlaced() {
        // A fresh response has no errMsg, and that alone counts as placed.
        assertTrue(OrdonnanceUtil.submitPrescriptionOrderSuccess(PrescriptionOrderResponse()))
        val refused = PrescriptionOrderResponse().apply { errMsg = listOf(PrescriptionErrMsgBean()) }
        assertFalse(OrdonnanceUtil.submitPrescriptionOrderSuccess(refused))
    }

    /** Warnings 107–112 go through the signing dialog; the fix-it errors stop the save instead. */
    @Test
    fun errorCodesChooseTheDialog() {
        // 109 falls inside the signing range and 102 does not.
        assertTrue(OrdonnanceUtil.errorSignDailogBool(109))
        assertFalse(OrdonnanceUtil.errorSignDailogBool(102))
        // 107 opens the signing dialog, not the price one, so the two predicates do not overlap on
        // it.
        assertTrue(OrdonnanceUtil.priceDialogBool(1001))
        assertFalse(OrdonnanceUtil.priceDialogBool(107))
    }
}
