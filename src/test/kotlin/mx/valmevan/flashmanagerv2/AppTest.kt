package mx.valmevan.flashmanagerv2

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.navigation.NavigationView
import mx.valmevan.flashmanagerv2.ui.Constants
import mx.valmevan.flashmanagerv2.ui.login.LoginView
import mx.valmevan.flashmanagerv2.ui.main.MainView
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.net.URL

/**
 * Base of the app's tests: the backend stand-in runs on the address BuildConfig points at, fresh
 * for each test. MainViewModel's companion LiveData and Constants live as long as the JVM, so
 * each test starts them empty and ends the activities it opened, which observe them.
 */
abstract class AppTest {
    lateinit var backend: BackendServer
    private val opened = mutableListOf<ActivityController<*>>()

    val app: FlashManagerApp get() = RuntimeEnvironment.getApplication() as FlashManagerApp

    @Before
    fun startBackend() {
        backend = BackendServer.start(URL(BuildConfig.BASE_URL).port)
        listOf(MainViewModel.productSelect, MainViewModel.loading, MainViewModel.changeFragment,
            MainViewModel.balance, MainViewModel.successPurchase, MainViewModel.error,
            MainViewModel.rechargeNumber, MainViewModel.showAlertDialog, MainViewModel.showInfoDialog)
            .forEach { it.value = null }
        Constants.myFlashData = null
        Constants.productPurchased = null
    }

    @After
    fun stopBackend() {
        opened.asReversed().forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    /** Creates, starts and resumes an activity, as the platform does for [intent]. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /** Recreates [activity] as a rotation does, saving and restoring its state; returns the new one. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreate(activity: T): T =
        (opened.first { it.get() === activity } as ActivityController<T>).recreate().get()

    /** Logs in through LoginView and opens the MainView it starts, once the balance is shown. */
    fun logIn(user: String = "123456", password: String = "flash123"): MainView {
        val login = open(LoginView::class.java)
        login.findViewById<AppCompatEditText>(R.id.txtUser).setText(user)
        login.findViewById<AppCompatEditText>(R.id.txtPwd).setText(password)
        waitUntil("login enabled") { login.findViewById<View>(R.id.btnLogin).isEnabled }
        login.findViewById<View>(R.id.btnLogin).performClick()
        var intent: Intent? = null
        waitUntil("MainView started") { intent = shadowOf(login).nextStartedActivity; intent != null }
        val main = open(MainView::class.java, intent)
        waitUntil("balance") { main.subtitle().startsWith(main.getString(R.string.recharge_subtitle_3)) }
        return main
    }

    fun MainView.subtitle() = supportActionBar?.subtitle?.toString() ?: ""

    /** Taps a drawer item. */
    fun MainView.nav(item: Int) = findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)

    fun MainView.type(number: String, confirm: String, amount: String) {
        findViewById<AppCompatEditText>(R.id.flashDN).setText(number)
        findViewById<AppCompatEditText>(R.id.flashDNC).setText(confirm)
        findViewById<AppCompatEditText>(R.id.monto).setText(amount)
        waitUntil("validation") { true }
    }

    /** Types [number] twice and [amount], taps btnRecargar and accepts the confirmation. */
    fun MainView.topUp(number: String, amount: String) {
        type(number, number, amount)
        findViewById<View>(R.id.btnRecargar).performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("¿Confirmas la recarga de $$amount?", shadowOf(confirm).message.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The shown dialog holding the view [id], with that view's text. */
    fun dialogText(id: Int): String? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .mapNotNull { it.findViewById<TextView>(id) }.lastOrNull()?.text?.toString()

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

    /** The texts of the dialog on screen, if any. */
    fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { texts(it.window!!.decorView) } ?: emptyList()
}
