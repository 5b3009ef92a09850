package mx.valmevan.flashmanagerv2

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TableLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.navigation.NavigationView
import mx.valmevan.flashmanagerv2.ui.login.LoginView
import mx.valmevan.flashmanagerv2.ui.main.MainView
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Sales history and ADT coverage (issue 7), as account 123456 sees them. */
@RunWith(RobolectricTestRunner::class)
class SalesCoverageTest : AppTest() {

    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Ends the activities, so they stop observing MainViewModel's shared LiveData in later tests,
     * and drops the top-up result it keeps, which a later test's MainView would replay as a dialog.
     */
    @After
    fun closeActivities() {
        opened.asReversed().forEach { it.pause().stop().destroy() }
        MainViewModel.successPurchase.value = null
    }

    private fun logIn(): MainView {
        val login = Robolectric.buildActivity(LoginView::class.java).also { opened += it }.setup().get()
        login.findViewById<AppCompatEditText>(R.id.txtUser).setText("123456")
        login.findViewById<AppCompatEditText>(R.id.txtPwd).setText("flash123")
        waitUntil("login enabled") { login.findViewById<AppCompatButton>(R.id.btnLogin).isEnabled }
        login.findViewById<AppCompatButton>(R.id.btnLogin).performClick()
        var intent: Intent? = null
        waitUntil("MainView started") { intent = shadowOf(login).nextStartedActivity; intent != null }
        return Robolectric.buildActivity(MainView::class.java, intent).also { opened += it }.setup().get()
    }

    private fun open(main: MainView, item: Int) =
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)

    @Test
    fun topUpThenSalesShowsItsRow() {
        val main = logIn()
        main.findViewById<AppCompatEditText>(R.id.flashDN).setText("5511112222")
        main.findViewById<AppCompatEditText>(R.id.flashDNC).setText("5511112222")
        main.findViewById<AppCompatEditText>(R.id.monto).setText("50")
        waitUntil("recharge enabled") { main.findViewById<View>(R.id.btnRecargar).isEnabled }
        main.findViewById<View>(R.id.btnRecargar).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("top-up confirmed") {
            ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.txtPlanOkCargo) != null }
        }

        open(main, R.id.nav_sales)
        val table = main.findViewById<TableLayout>(R.id.SalesTableContent)
        waitUntil("sales rows") { table.childCount > 1 }
        // Row 0 is the header; the stand-in lists the newest sale first: date, number, description, cost.
        assertEquals(listOf("5511112222", "Recarga50", "50.00"), texts(table.getChildAt(1)).drop(1))
    }

    @Test
    fun coverageShowsTheTextOfEachAnswerAndItsHelp() {
        val main = logIn()
        open(main, R.id.nav_adt_location)
        val states = main.findViewById<AppCompatSpinner>(R.id.spinnerEstado)
        val places = main.findViewById<AppCompatSpinner>(R.id.spinnerMunicipio)
        val validation = main.findViewById<AppCompatTextView>(R.id.txtViewValidacion)
        val verified = main.findViewById<AppCompatTextView>(R.id.txtViewVerificada)
        states.setSelection((0 until states.count).first { states.getItemAtPosition(it) == "Jalisco" })
        waitUntil("municipalities") { places.count > 1 }
        fun choose(place: String): List<Any> {
            places.setSelection((0 until places.count).first { places.getItemAtPosition(it) == place })
            waitUntil("answer for $place") { validation.text.isNotEmpty() }
            return listOf(validation.text, validation.currentTextColor, verified.text, verified.currentTextColor)
                .map { if (it is CharSequence) it.toString() else it }
        }
        val (green, red) = Color.GREEN to Color.RED
        fun text(id: Int) = app.getString(id)
        // The stand-in answers AUTORIZADA|VERIFICADA, AUTORIZADA|NO VERIFICADA, NO AUTORIZADA, EN REVISION.
        assertEquals(listOf(text(R.string.coverage_text6), green, text(R.string.coverage_text7), green), choose("Guadalajara"))
        assertEquals(listOf(text(R.string.coverage_text6), green, text(R.string.coverage_text8), red), choose("Zapopan"))
        assertEquals(listOf(text(R.string.coverage_text5), red, ""), choose("Tlaquepaque").take(3))
        assertEquals(listOf(text(R.string.coverage_text9), red, ""), choose("Tonalá").take(3))

        main.findViewById<View>(R.id.txtViewCovWhatsThis).performClick()
        waitUntil("help dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.textView35) != null }
        ShadowDialog.getLatestDialog().dismiss()
        waitUntil("help closed") { MainViewModel.showInfoDialog.value == false }
    }
}
