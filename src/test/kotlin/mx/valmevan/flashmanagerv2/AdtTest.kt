package mx.valmevan.flashmanagerv2

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.navigation.NavigationView
import mx.valmevan.flashmanagerv2.ui.login.LoginView
import mx.valmevan.flashmanagerv2.ui.main.MainView
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdtTest : AppTest() {

    private val mainViews = mutableListOf<ActivityController<MainView>>()

    /** A MainView left running keeps observing MainViewModel's shared LiveData in later tests. */
    @After
    fun closeMainViews() = mainViews.forEach { it.pause().stop().destroy() }

    private fun mainView(user: String, pwd: String): MainView {
        val login = Robolectric.buildActivity(LoginView::class.java).setup().get()
        login.findViewById<AppCompatEditText>(R.id.txtUser).setText(user)
        login.findViewById<AppCompatEditText>(R.id.txtPwd).setText(pwd)
        login.findViewById<AppCompatButton>(R.id.btnLogin).performClick()
        var next: Intent? = null
        waitUntil("MainView") { next = shadowOf(login).nextStartedActivity; next != null }
        MainViewModel.balance.value = null // a value left by an earlier test would replay
        val main = Robolectric.buildActivity(MainView::class.java, next).setup().also { mainViews += it }.get()
        // The balance answer rewrites the subtitle: wait for it before opening other screens.
        waitUntil("balance") { main.supportActionBar!!.subtitle?.startsWith(main.getString(R.string.recharge_subtitle_3)) == true }
        return main
    }

    private fun open(main: MainView, item: Int) =
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)

    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { texts(it.window!!.decorView) } ?: emptyList()

    @Test
    fun adtScreensListTheBusinessNamesOfTheAccountsCustomersAndProspects() {
        val main = mainView("123456", "flash123")
        open(main, R.id.nav_customers_hmsec)
        val customers = listOf("Abarrotes La Esperanza", "Farmacia San Jorge", "Papeleria El Lapiz")
        waitUntil("ADT customers") { texts(main).containsAll(customers) }
        assertEquals("${main.getString(R.string.recharge_subtitle_7)} 123456", main.supportActionBar!!.subtitle)

        open(main, R.id.nav_prospect_hmsec)
        val prospects = listOf("Taller Mecanico Hernandez", "Cafeteria Luna", "Estetica Bella", "Panaderia El Trigal")
        waitUntil("ADT prospects") { texts(main).containsAll(prospects) }
        assertFalse(texts(main).any { it in customers })
    }

    @Test
    fun accountWithoutAdtDataGetsTheUnavailableMessageOnBothScreens() {
        val main = mainView("680001", "colflash1")
        val message = "Servicio no disponible actualmente, intente más tarde"
        for (item in listOf(R.id.nav_customers_hmsec, R.id.nav_prospect_hmsec)) {
            open(main, item)
            waitUntil("unavailable message") { message in dialogTexts() }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }
}
