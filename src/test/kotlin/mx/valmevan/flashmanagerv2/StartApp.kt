/*
 * Drives the whole app in Robolectric from a script. start brings up BackendServer on the port of
 * BuildConfig.BASE_URL, launches the launcher activity, then runs each step and prints the screen
 * after it. Every activity the runner builds goes on the activities list. top, the newest one not
 * finishing, is the screen the steps act on, and a showing dialog is searched first when looking
 * up views. After each launch and step, settle idles the main looper in rounds and builds every
 * in-app activity the app has started. It also finishes all tracked activities once TaskShadow has
 * set the shared taskClosed flag.
 */
package mx.valmevan.flashmanagerv2

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import mx.valmevan.flashmanagerv2.firebase.FlashManagerMessagingService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.net.URL

/**
 * The start command (tools/start), not a test: runs the backend stand-in on loopback, lets
 * Robolectric create the manifest's Application and launch its launcher activity, then does the
 * steps of target/start-steps.txt as a user would, printing what the screen shows after each one
 * and writing the last screen to target/screen.png. Steps, one a line:
 *   type:ID=TEXT   click:ID   tap:TEXT   nav:ID   select:ID=TEXT   back   push:TITLE=BODY
 *   notification   restart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [StartApp.TaskShadow::class])
class StartApp {
    /** finishAffinity closes the whole task on a device: the activities beneath go too. */
    @Implements(Activity::class)
    class TaskShadow : ShadowActivity() {
        @Implementation
        override fun finishAffinity() {
            // The flag is kept on the companion so that settle, running in the test, can see it
            // and finish every activity it has launched, the ones below included.
            taskClosed = true
            super.finishAffinity()
        }
    }

    companion object {
        var taskClosed = false
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every activity that launch has built, oldest first. Finished ones stay in the list, which is
     * why top skips those that are finishing.
     */
    private val activities = mutableListOf<Activity>()
    private var lastToast: android.widget.Toast? = null

    /** The screen in front: the newest activity that is not closed. */
    private val top: Activity get() = activities.lastOrNull { !it.isFinishing } ?: activities.last()

    @Test
    fun start() {
        // The server listens on the port of BuildConfig.BASE_URL so that the app's requests reach
        // it on loopback.
        val backend = stubs.backend.BackendServer.start(URL(BuildConfig.BASE_URL).port)
        try {
            launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            show("start")
            // Without the steps file, the run only prints the first screen and takes the
            // screenshot.
            val steps = File("target/start-steps.txt").takeIf { it.exists() }?.readLines() ?: emptyList()
            for (step in steps.filter { it.isNotBlank() }) {
                step(step.trim())
                show(step.trim())
            }
            screenshot(File("target/screen.png"))
        } finally {
            // Stops the server even when a step throws, so its port is freed.
            backend.stop()
        }
    }

    private fun launch(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start, resume and visible before settle runs.
        activities += Robolectric.buildActivity(type, intent).setup().get()
        settle()
    }

    private fun step(step: String) {
        val name = step.substringBefore(':')
        // The name is the text before the first ':' and the argument is the rest, which is empty
        // when there is no ':' (back, notification, restart). For type and select, the argument
        // splits at its first '=', so "type:txtUser=a=b" puts "a=b" into txtUser.
        val arg = step.substringAfter(':', "")
        // tap matches the whole text of the first TextView in the front window, a showing dialog
        // included, and throws if none matches. back dismisses a showing dialog instead of
        // pressing back. push hands a notification message straight to a newly created
        // FlashManagerMessagingService. notification fires the content intent of the last
        // notification the NotificationManager lists.
        when (name) {
            "type" -> (find(arg.substringBefore('=')) as TextView).text = arg.substringAfter('=')
            "click" -> find(arg).performClick()
            "tap" -> all(root()).first { it is TextView && it.text.toString() == arg }.performClick()
            "nav" -> top.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id(arg), 0)
            "select" -> (find(arg.substringBefore('=')) as AdapterView<*>).let { spinner ->
                val items = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }
                spinner.setSelection(items.indexOf(arg.substringAfter('=')))
            }
            "back" -> dialog()?.dismiss() ?: top.onBackPressed()
            "push" -> Robolectric.buildService(FlashManagerMessagingService::class.java).create().get()
                .onMessageReceived(RemoteMessage.Builder().setNotification(arg.substringBefore('='), arg.substringAfter('=')).build())
            "notification" -> shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
                .contentIntent.send()
            "restart" -> launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            else -> error("unknown step $step")
        }
        // Settling after every step lets background replies, and any activity the step started,
        // arrive before show prints the screen.
        settle()
    }

    /** Lets the background calls answer, and follows each activity the app starts. */
    private fun settle() {
        // Forty rounds with a 50 ms sleep each give at least 2 seconds per settle. That leaves
        // time for replies that come back on other threads to be posted to the main looper.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            // When finishAffinity was called, every tracked activity is finished and the flag is
            // cleared, so show then reports the app as closed.
            if (taskClosed) activities.forEach { it.finish() }.also { taskClosed = false }
            // Each round takes at most one started activity off the queue, so a chain of starts is
            // followed one per round.
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                // Only activities of this package are built; any other start is just printed with
                // its action and the type of its EXTRA_INTENT.
                if (next.component?.packageName == app.packageName) launch(next)
                else println("  (started outside the app: ${next.action} ${next.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.type ?: ""})")
            }
            Thread.sleep(50)
        }
    }

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun root(): View = dialog()?.window?.decorView ?: top.window.decorView

    /**
     * getIdentifier gives 0 for an unknown name, so the app's ids are tried first and then the
     * framework's, such as button1 of an AlertDialog.
     */
    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)
        .takeIf { it != 0 } ?: app.resources.getIdentifier(name, "id", "android")

    private fun find(name: String): View =
        dialog()?.findViewById<View>(id(name)) ?: top.findViewById(id(name)) ?: error("no view $name on screen")

    /**
     * Depth-first, each view before its children, so tap picks the first match in layout order.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /**
     * Only visible, non-blank texts are kept, and newlines become " / " so that each screen prints
     * on one line.
     */
    private fun texts(view: View): List<String> = all(view)
        .filter { it is TextView && it.isShown && it.text.isNotBlank() }
        .map { (it as TextView).text.toString().replace("\n", " / ") }

    private fun show(step: String) {
        if (top.isFinishing) return println("== after $step: the app is closed")
        println("== after $step: ${top.javaClass.simpleName}")
        println("  screen: " + texts(top.window.decorView).joinToString(" | "))
        dialog()?.let { println("  dialog: " + texts(it.window!!.decorView).joinToString(" | ")) }
        // A toast is printed only when it differs from the last one printed, so it is not repeated
        // after every later step.
        ShadowToast.getLatestToast()?.takeIf { it != lastToast }?.let {
            lastToast = it
            println("  toast: ${ShadowToast.getTextOfLatestToast()}")
        }
    }

    private fun screenshot(file: File) {
        val screen = top.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        screen.draw(canvas)
        dialog()?.window?.decorView?.let { box ->
            canvas.drawColor(0x66000000)
            canvas.translate((screen.width - box.width) / 2f, (screen.height - box.height) / 2f)
            box.draw(canvas)
        }
        // PNG is lossless, so the quality argument of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }
}
