/*
 * Robolectric tests of the My customers list for account 123456. Each test logs in, opens the
 * screen from the drawer and waits until the RecyclerView has settled and every card's own
 * customerLoading spinner is gone. Cards are compared as strings built by describe, so one
 * assertion covers every field and which alerts are shown.
 */
package mx.valmevan.flashmanagerv2

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import mx.valmevan.flashmanagerv2.ui.main.MainView
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** My customers, as account 123456 sees it; a tall screen so every card is laid out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class CustomersTest : AppTest() {

    /** Opens My customers from the drawer and waits until every card shows its details. */
    private fun openCustomers(main: MainView): RecyclerView {
        main.nav(R.id.nav_customers)
        return main.findViewById<RecyclerView>(R.id.customerRecyclerView).also { waitForDetails(it) }
    }

    /**
     * This holds only when rows exist, no adapter change is pending and every laid-out card's
     * spinner is GONE. An empty list never satisfies it.
     */
    private fun waitForDetails(list: RecyclerView) = waitUntil("customer details") {
        list.childCount > 0 && !list.hasPendingAdapterUpdates() && cards(list).all {
            it.findViewById<ProgressBar>(R.id.customerLoading).visibility == View.GONE
        }
    }

    /**
     * This covers only the children laid out right now, not the adapter's full count. If fewer
     * rows were laid out, the lists compared below would come up short.
     */
    private fun cards(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun numbers(list: RecyclerView) = cards(list).map { text(it, R.id.customerNumber) }

    private fun text(card: View, id: Int) = card.findViewById<AppCompatTextView>(id).text.toString()

    /** The card as number, second number, plan, activation, balance, validity, then the alerts shown. */
    private fun describe(card: View): String {
        // Alerts are reported by position 1 to 4. For example, [2, 4] means customerAlert2 and
        // customerAlert4 are VISIBLE, while GONE and INVISIBLE alerts are both left out.
        val alerts = listOf(R.id.customerAlert, R.id.customerAlert2, R.id.customerAlert3, R.id.customerAlert4)
            .mapIndexedNotNull { i, id -> if (card.findViewById<View>(id).visibility == View.VISIBLE) i + 1 else null }
        return listOf(R.id.customerNumber, R.id.customerNumber2, R.id.customerPlan, R.id.customerDate,
            R.id.customerBalance, R.id.customerValidity).joinToString("|") { text(card, it) } + " alerts $alerts"
    }

    @Test
    fun listShowsEachCustomerWithDetailsAndAlerts() {
        val list = openCustomers(logIn())
        assertEquals(
            listOf(
                "525511112222|525511113333|Plan Flash 200|2023-03-15|$85.5|2026-12-31 alerts []",
                "525522223333||Plan Flash 100|2022-11-02|$40.0|2026-11-30 alerts [1]",
                "525533334444||Sin plan|2024-01-20|$12.0|N/A alerts [2, 4]",
                "525544445555|525544446666|Plan Flash Ilimitado|2023-07-08|$0.0|2026-12-20 alerts [3]",
                "573001112222||Paquete 3GB|2023-09-30|$15000.0|2026-11-03 alerts [4]"
            ),
            cards(list).map { describe(it) })
    }

    @Test
    fun searchFiltersByCountryOrDigitsAndStarShowsAll() {
        val main = logIn()
        val list = openCustomers(main)
        val search = main.findViewById<SearchView>(R.id.customerSearchView)
        val all = numbers(list)
        fun submit(query: String): List<String> {
            search.setQuery(query, true)
            waitForDetails(list)
            return numbers(list)
        }
        // As the expected results show, Colombia leaves the one 57 number, and méxico, in lower
        // case with an accent, leaves every 52 number.
        assertEquals(listOf("573001112222"), submit("Colombia"))
        assertEquals(all.filter { it.startsWith("52") }, submit("méxico"))
        // 3333 matches 525522223333 and 525533334444 but not the first card, even though its
        // second number 525511113333 contains 3333, so only the main number is searched.
        assertEquals(listOf("525522223333", "525533334444"), submit("3333"))
        // With no card left, waitForDetails would never finish, so the wait here is for an empty
        // list instead.
        search.setQuery("999999", true)
        waitUntil("no rows for a search without matches") { list.childCount == 0 }
        assertEquals(all, submit("*"))
    }

    @Test
    fun rowLinksOpenRechargeWithTheNumberAndTheAlertsHelp() {
        val main = logIn()
        // Index 4 is the card for 573001112222, whose link should fill both recharge fields with
        // 3001112222, the number without its 57.
        val card = cards(openCustomers(main))[4]

        card.findViewById<View>(R.id.customerTV3).performClick()
        waitUntil("alerts help") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.textView28) != null }
        ShadowDialog.getLatestDialog().dismiss()
        waitUntil("help closed") { MainViewModel.showAlertDialog.value == false }

        card.findViewById<View>(R.id.customerLink).performClick()
        waitUntil("recharge screen") { main.findViewById<View>(R.id.flashDN) != null }
        assertEquals("3001112222", main.findViewById<AppCompatEditText>(R.id.flashDN).text.toString())
        assertEquals("3001112222", main.findViewById<AppCompatEditText>(R.id.flashDNC).text.toString())
    }

    @Test
    fun secondVisitListsEachCustomerOnce() {
        val main = logIn()
        val first = numbers(openCustomers(main))
        main.nav(R.id.nav_sales)
        val list = openCustomers(main)
        // An adapter count of exactly 5 shows that the second visit replaced the rows instead of
        // appending the same five again.
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals(first, numbers(list))
    }
}
