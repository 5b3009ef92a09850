package mx.valmevan.flashmanagerv2

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.net.URL

/**
 * Base of the app's tests: the backend stand-in runs on the address BuildConfig points at, fresh
 * for each test, and the stored credentials start empty.
 */
abstract class AppTest {
    lateinit var backend: BackendServer

    val app: FlashManagerApp get() = RuntimeEnvironment.getApplication() as FlashManagerApp

    @Before
    fun startBackend() {
        backend = BackendServer.start(URL(BuildConfig.BASE_URL).port)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Runs the main looper until [done] holds, as the app's background calls answer. */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The texts of the visible text views under [view]. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
