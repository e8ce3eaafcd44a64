package com.sysavan.patient

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * The program's start under Robolectric, its host here. [backend] starts the stand-in backend and points the
 * app's addresses at it (before the Application exists); Robolectric creates the Application the manifest names;
 * [launch] starts the activity of the manifest's MAIN/LAUNCHER intent, and [next] the activity the app itself
 * started last (ARouter's intents), so a run follows the app's own navigation. [run] is the whole start:
 * splash, guide, log-in with the seeded phone number and the code the server sent, home.
 */
object AppStart {
    /** The seeded assistant's phone number (stubs/server/seed.json). */
    const val PHONE = "13800000001"
    lateinit var server: StubServer

    @JvmStatic
    fun backend(): StubServer {
        server = StubServer.start(0)
        System.setProperty("app.server", server.baseUrl().trimEnd('/'))
        System.setProperty("app.ws", server.wsUrl())
        System.setProperty("qiniu.up", server.baseUrl() + "up")   // where pictures go (the Qiniu stand-in's upload address)
        return server
    }

    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    /** Starts the last activity the app asked for since the previous call, or returns null if it asked for none. */
    fun next(): Activity? {
        val shadow = shadowOf(RuntimeEnvironment.getApplication())
        var last: Intent? = null
        while (true) last = shadow.nextStartedActivity?.takeIf { it.component != null } ?: break
        return last?.let { start(it) }
    }

    fun idle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Runs the main looper until [done] holds (the app's requests answer on other threads), for at most 10 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) idle(100)
    }

    fun id(name: String) = RuntimeEnvironment.getApplication().resources.getIdentifier(name, "id", RuntimeEnvironment.getApplication().packageName)

    /** The views of the activity's window and of its showing dialog fragments, top-most last. */
    fun roots(activity: Activity): List<View> {
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }
        return listOf(activity.window.decorView) + dialogs
    }

    fun find(activity: Activity, name: String): View? = roots(activity).reversed().firstNotNullOfOrNull { it.findViewById<View>(id(name)) }

    fun click(activity: Activity, name: String) {
        find(activity, name)!!.performClick()
        idle()
    }

    fun type(activity: Activity, name: String, text: String) {
        (find(activity, name) as EditText).setText(text)
        idle(200)
    }

    /** Drags [layout] up from its middle past its footer, as a finger pulling to load more. */
    fun pullUp(layout: View) {
        val x = layout.width / 2f
        val y = layout.height / 2f
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y - 50, MotionEvent.ACTION_MOVE to y - 600, MotionEvent.ACTION_UP to y - 600))
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, at, 0))
        idle()
    }

    /** The view's text when the whole view is on the screen (not cut off below it), else null. */
    fun wholeOnScreen(v: TextView): String? =
        v.takeIf { android.graphics.Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height } }?.text?.toString()

    /** The text the screen shows: every visible TextView's text (or hint), in layout order. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) (v.text?.toString()?.takeIf { it.isNotBlank() } ?: v.hint?.toString())?.let { out += it.trim() }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots(activity).forEach { walk(it) }
        return out
    }

    /** Types into one diagnosis field of the prescribing page, waits for the server's matches and picks the first. */
    fun diagnose(panel: androidx.fragment.app.Fragment, text: String) {
        panel.requireView().findViewById<EditText>(id("edtAilment")).setText(text)
        val results = panel.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(id("rvAilment"))
        waitFor { (results.adapter?.itemCount ?: 0) > 0 }
        idle(200)
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    /** Prints what the screen shows and saves its picture as target/screens/<step>.png. */
    fun show(activity: Activity, step: String) {
        println("[$step] ${activity.javaClass.simpleName}: ${texts(activity).joinToString(" | ")}")
        val root = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        if (root.width == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots(activity).forEach { it.draw(canvas) }
        // a showing popup window (the schedule's date picker) is drawn where it sits on the screen
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.rootView?.let {
            val at = IntArray(2).also { a -> it.getLocationOnScreen(a) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); it.draw(canvas); canvas.restore()
        }
        val file = File("target/screens/$step.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** First run: splash and its consent tips, the guide, log-in with the code the server sends, home. */
    fun run(): Activity {
        val splash = launch()
        show(splash, "1-splash")
        click(splash, "tv_back")
        val guide = next()!!
        show(guide, "2-guide")
        clickLastGuidePage(guide)
        val login = next()!!
        show(login, "3-login")
        val home = logIn(login)
        skipGuide()
        return home
    }

    /** On a first start home shows the server's guide pictures over it; the user skips them (跳过). */
    fun skipGuide() {
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val guide = next() ?: return
        waitFor { (find(guide, "img") as? android.widget.ImageView)?.drawable != null }
        show(guide, "5-guide")
        click(guide, "btnNext")
    }

    /** The guide's last page carries the button that leads to log-in: the banner's adapter binds that page, and it is tapped. */
    fun clickLastGuidePage(guide: Activity) {
        val banner = guide.findViewById<com.youth.banner.Banner<*, *>>(id("guide"))
        val adapter = banner.adapter as com.sysavan.patient.ui.splash.GuidePageAdapter
        val pages = (guide as com.sysavan.patient.ui.splash.GuidePageActivity).list
        val holder = adapter.onCreateHolder(banner.viewPager2, 0)
        adapter.onBindView(holder, pages.last(), pages.size - 1, pages.size)
        holder.itemView.findViewById<View>(id("btn")).performClick()
        idle()
    }

    /**
     * Logs [phone] in over HTTP as the log-in screen does (send_code, then login with the code the server sent) and
     * keeps the token where the app's parts read it (fh-baselib's User and xbaselib's XSPObjUtil); returns the log-in data.
     * The assistant is past its first run: the guide pictures its first home showed are seen.
     */
    fun logIn(phone: String = PHONE, backend: StubServer = server): com.google.gson.JsonObject {
        val client = okhttp3.OkHttpClient()
        fun post(path: String) = client.newCall(okhttp3.Request.Builder().url(backend.baseUrl() + path)
            .post("".toRequestBody()).build())
            .execute().use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject }
        post("app/assistants/send_code?mobile=$phone")
        val data = post("app/assistants/login?mobile=$phone&code=${backend.lastCode(phone)}")["data"].asJsonObject
        val token = data["token"].asString
        // its first home has shown the guide, which the server shows once a version
        client.newCall(okhttp3.Request.Builder().url(backend.baseUrl() + "app/assistants/check_guide?version="
            + com.fh.baselib.utils.AppUtil.getVersionName(RuntimeEnvironment.getApplication()))
            .header("Authorization", "Bearer $token").post("".toRequestBody()).build()).execute().close()
        com.fh.baselib.manager.User.saveToken(token)
        com.dralerix.xbaselib.utils.XSPObjUtil.putString(RuntimeEnvironment.getApplication(), "token", token)
        return data
    }

    /** Types the phone number, asks for a code, types the code the server sent and logs in; returns home. */
    fun logIn(login: Activity, phone: String = PHONE): Activity {
        type(login, "edt_phone", phone)
        click(login, "tv_code")
        waitFor { server.lastCode(phone) != null }
        type(login, "edt_password", server.lastCode(phone))
        (find(login, "ck_permission") as android.widget.CompoundButton).isChecked = true
        click(login, "btn_login")
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val home = next()!!
        idle(1500)
        show(home, "4-home")
        return home
    }
}
