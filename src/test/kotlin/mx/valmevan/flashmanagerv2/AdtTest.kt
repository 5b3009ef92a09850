/*
 * Robolectric tests of the two ADT drawer screens. After logging in, each screen must list its own
 * business names from the backend, and an account without ADT data must get an unavailable dialog
 * on each screen.
 */
package mx.valmevan.flashmanagerv2

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdtTest : AppTest() {

    @Test
    fun adtScreensListTheBusinessNamesOfTheAccountsCustomersAndProspects() {
        val main = logIn()
        main.nav(R.id.nav_customers_hmsec)
        val customers = listOf("Abarrotes La Esperanza", "Farmacia San Jorge", "Papeleria El Lapiz")
        waitUntil("ADT customers") { texts(main).containsAll(customers) }
        // The customers screen shows the account's user, 123456, after recharge_subtitle_7 in the
        // toolbar subtitle.
        assertEquals("${main.getString(R.string.recharge_subtitle_7)} 123456", main.supportActionBar!!.subtitle)

        main.nav(R.id.nav_prospect_hmsec)
        val prospects = listOf("Taller Mecanico Hernandez", "Cafeteria Luna", "Estetica Bella", "Panaderia El Trigal")
        waitUntil("ADT prospects") { texts(main).containsAll(prospects) }
        // No customer name may remain on the prospects screen, which shows that switching screens
        // replaces the list instead of adding to it.
        assertFalse(texts(main).any { it in customers })
    }

    @Test
    fun accountWithoutAdtDataGetsTheUnavailableMessageOnBothScreens() {
        val main = logIn("680001", "colflash1")
        val message = "Servicio no disponible actualmente, intente más tarde"
        for (item in listOf(R.id.nav_customers_hmsec, R.id.nav_prospect_hmsec)) {
            main.nav(item)
            waitUntil("unavailable message") { message in dialogTexts() }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }
}
