/*
 * Tests the bank card flow, with each test starting its own stub server on the port shared through
 * the companion and logging in through it. setUp also points the app at that server and keeps the
 * logged-in assistant's id. Cards are saved by filling the BankCardManagementActivity form. The
 * tests then read the account screen or look the card up in the server store directly. Replies
 * come asynchronously, so waitFor keeps idling the main looper until a condition holds or ten
 * seconds pass.
 */
package com.sysavan.patient.ui.mine.account

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.fh.baselib.BaseApplication
import com.fh.baselib.utils.dy.CommonParam
import com.google.gson.JsonObject
import com.sysavan.patient.AppStart
import com.sysavan.patient.R
import com.sysavan.patient.bean.BankInfoBean
import com.sysavan.patient.widget.ItemEditView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** the bank card the income is paid to, saved on its screen and shown masked on the account screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BaseApplication::class)
class BankCardAndAccountTest {
    private lateinit var server: StubServer
    /**
     * The logged-in assistant's id, read in setUp; cards on the server are stored under it in
     * ass_id, which is how the store lookup finds them.
     */
    private var assId = ""

    companion object {
        /** The app reads the server address once per process, so every test's server takes the first one's port. */
        var port = 0
    }

    @Before
    fun setUp() {
        // port is 0 only before the first test; after that, start is given the port recorded on
        // the next line.
        server = StubServer.start(port)
        port = server.port()
        System.setProperty("app.server", server.baseUrl().removeSuffix("/"))
        val data = AppStart.logIn(backend = server)
        // The log-in reply carries the assistant object, and its id is read as a string.
        assId = data["assistants"].asJsonObject["id"].asString
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 20 ms each round; the
     * closing assertTrue checks again, so a timeout fails with the message instead of passing
     * silently.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no reply from the stub server", done())
    }

    private fun openAccount(): AccountActivity {
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        val noCard = account.findViewById<TextView>(R.id.tv_no_bank)
        val card = account.findViewById<View>(R.id.llyt_bank)
        // The screen shows either the no-card text or the card block; the test takes differing
        // visibilities as the sign that the card query has been answered.
        waitFor { noCard.visibility != card.visibility }
        return account
    }

    /** Fills the card form with [bank]'s card [number] (its Beijing branch, the assistant's ID and phone) and saves it. */
    private fun saveCard(screen: BankCardManagementActivity, bank: String, number: String) {
        screen.findViewById<EditText>(R.id.edt_id_no).setText("11010119900101123X")
        screen.findViewById<ItemEditView>(R.id.ie_bankname).textValue = bank
        screen.findViewById<EditText>(R.id.edt_bank_no).setText(number)
        screen.findViewById<ItemEditView>(R.id.ie_account_opening).textValue = "${bank}北京分行"
        screen.findViewById<ItemEditView>(R.id.ie_bank_address).textValue = "北京 北京 东城区"
        screen.findViewById<EditText>(R.id.edt_phone).setText("13800000001")
        screen.findViewById<Button>(R.id.btn_save).performClick()
        // The screen finishing is taken as the sign that the save went through.
        waitFor { screen.isFinishing }
    }

    /** A card saved on the card screen is what the account screen shows, its number masked but for four digits at each end. */
    @Test
    fun savedCardShowsMaskedOnTheAccountScreen() {
        // Before any card is saved, the account screen shows the no-card text.
        assertEquals(View.VISIBLE, openAccount().findViewById<TextView>(R.id.tv_no_bank).visibility)

        val screen = Robolectric.buildActivity(BankCardManagementActivity::class.java).setup().get()
        AppStart.show(screen, "bank-card")
        saveCard(screen, "招商银行", "6222021234567890")

        val account = openAccount()
        assertEquals(View.GONE, account.findViewById<TextView>(R.id.tv_no_bank).visibility)
        assertEquals("招商银行北京分行", account.findViewById<TextView>(R.id.tv_bank_name).text.toString())
        // For the 16-digit number "6222021234567890", the first four digits (6222) and the last
        // four (7890) stay, and the middle eight show as two groups of four asterisks.
        assertEquals("6222 **** **** 7890", account.findViewById<TextView>(R.id.tv_bank_no).text.toString())
        AppStart.show(account, "account")
    }

    /** A 19-digit card number is saved whole. */
    @Test
    fun nineteenDigitCardNumberIsSavedWhole() {
        saveCard(Robolectric.buildActivity(BankCardManagementActivity::class.java).setup().get(), "工商银行", "6212261234567890123")
        // Reads the stored record by ass_id, so it checks the number that was sent to the server,
        // not what a screen displays.
        assertEquals("6212261234567890123", server.store.find("bank_cards", "ass_id", assId)["banknum"].asString)
    }

    /** Editing a card shows its numbers masked; saving with the mask still in place is refused and nothing is sent. */
    @Test
    fun maskedNumbersAreNotSaved() {
        // Seeds the card straight into the store; reading card["id"] below relies on add having
        // given the record an id.
        val card = JsonObject().apply {
            addProperty("ass_id", assId); addProperty("idcard", "11010119900101123X"); addProperty("banknum", "6222021234567890")
            addProperty("bankname", "招商银行"); addProperty("openbank", "招商银行北京分行"); addProperty("openplace", "北京"); addProperty("mobile", "13800000001")
        }
        server.store.add("bank_cards", card)
        val info = BankInfoBean().apply {
            id = card["id"].asString; idcard = "11010119900101123X"; banknum = "6222021234567890"
            bankname = "招商银行"; openbank = "招商银行北京分行"; openplace = "北京"; mobile = "13800000001"
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), BankCardManagementActivity::class.java)
            .putExtra(CommonParam.BANK_INFO, info)
        val screen = Robolectric.buildActivity(BankCardManagementActivity::class.java, intent).setup().get()
        // When opened with an existing BankInfoBean, the number field holds a masked value
        // containing an asterisk.
        assertTrue(screen.findViewById<EditText>(R.id.edt_bank_no).text.contains("*"))

        // Only the branch changes, so the card number and ID fields keep their masked text.
        screen.findViewById<ItemEditView>(R.id.ie_account_opening).textValue = "招商银行上海分行"
        screen.findViewById<Button>(R.id.btn_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A refused save finishes nothing, so there is no condition to wait for; the test idles,
        // allows 300 ms for any stray request, and idles again before checking that nothing
        // changed.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
        // The stored record still holds the original branch.
        assertEquals("招商银行北京分行", card["openbank"].asString)
    }
}
