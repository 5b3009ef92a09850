/*
 * Robolectric tests that log in and then drive the main screen as a user would, checking what the
 * sales and coverage screens show. The first test makes a top-up and waits for its confirmation.
 * It then opens the sales table, checks the newest row, recreates the activity and checks that the
 * table has the same number of rows. The second test picks Jalisco and four of its municipalities
 * on the coverage screen, checks the text and colour of each answer, and opens and closes the help
 * dialog.
 */
package mx.valmevan.flashmanagerv2

import android.graphics.Color
import android.view.View
import android.widget.TableLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Sales history and ADT coverage, as account 123456 sees them. */
@RunWith(RobolectricTestRunner::class)
class SalesCoverageTest : AppTest() {

    @Test
    fun topUpThenSalesShowsItsRow() {
        val main = logIn()
        main.topUp("5511112222", "50")
        waitUntil("top-up confirmed") { dialogText(R.id.txtPlanOkCargo) != null }

        main.nav(R.id.nav_sales)
        val table = main.findViewById<TableLayout>(R.id.SalesTableContent)
        // The rows come from a background request, so the test waits for more than the header row.
        // The first cell, the date, is dropped because it is taken from the clock when the sale is
        // recorded. "Recarga50" is the description built from "Recarga" plus the amount text when
        // the top-up carries no opt, and "50.00" is the amount at two decimals.
        waitUntil("sales rows") { table.childCount > 1 }
        // Row 0 is the header; the stand-in lists the newest sale first: date, number, description, cost.
        assertEquals(listOf("5511112222", "Recarga50", "50.00"), texts(table.getChildAt(1)).drop(1))

        // After a rotation each sale is listed once.
        val rows = table.childCount
        // Recreating the activity is how Robolectric mimics a rotation. If the sales were loaded
        // again on top of the rows kept from before, the count would grow and the next assertion
        // would fail.
        val rotated = recreate(main).findViewById<TableLayout>(R.id.SalesTableContent)
        waitUntil("sales rows after rotation") { rotated.childCount > 1 }
        assertEquals(rows, rotated.childCount)
    }

    @Test
    fun coverageShowsTheTextOfEachAnswerAndItsHelp() {
        val main = logIn()
        main.nav(R.id.nav_adt_location)
        val states = main.findViewById<AppCompatSpinner>(R.id.spinnerEstado)
        val places = main.findViewById<AppCompatSpinner>(R.id.spinnerMunicipio)
        val validation = main.findViewById<AppCompatTextView>(R.id.txtViewValidacion)
        val verified = main.findViewById<AppCompatTextView>(R.id.txtViewVerificada)
        // The position is found by matching the item text, so the test does not depend on the
        // order of the states; first throws NoSuchElementException if Jalisco is not listed.
        states.setSelection((0 until states.count).first { states.getItemAtPosition(it) == "Jalisco" })
        waitUntil("municipalities") { places.count > 1 }
        // Selects the municipality by its item text and waits for an answer. It returns the
        // validation text and colour, then the verified text and colour. Texts are turned into
        // String so that they compare equal to the expected strings whatever CharSequence type the
        // views hold.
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
        // With no verification part in the answer, the verified text stays empty and its colour is
        // not compared, hence take(3).
        assertEquals(listOf(text(R.string.coverage_text5), red, ""), choose("Tlaquepaque").take(3))
        assertEquals(listOf(text(R.string.coverage_text9), red, ""), choose("Tonalá").take(3))

        main.findViewById<View>(R.id.txtViewCovWhatsThis).performClick()
        waitUntil("help dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.textView35) != null }
        ShadowDialog.getLatestDialog().dismiss()
        // The wait checks that dismissing the dialog also sets MainViewModel.showInfoDialog to
        // false, not just that the dialog has gone.
        waitUntil("help closed") { MainViewModel.showInfoDialog.value == false }
    }
}
