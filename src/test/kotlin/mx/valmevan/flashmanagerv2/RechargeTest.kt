/*
 * Drives MainView with AppTest's typing and tapping helpers for two accounts: 123456 starting at
 * 500.00 and 654321 at 20.00. Each purchase is checked by the toolbar subtitle and the dialog it
 * opens. Plan purchases are also checked by asking the backend's CustomerDetails endpoint what the
 * line now carries.
 */
package mx.valmevan.flashmanagerv2

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import mx.valmevan.flashmanagerv2.ui.main.MainView
import mx.valmevan.flashmanagerv2.ui.main.products.ProductsViewModel
import mx.valmevan.flashmanagerv2.ui.main.recharge.RechargeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** Topping up airtime, and buying a plan or bundle, from the recharge screen. */
@RunWith(RobolectricTestRunner::class)
class RechargeTest : AppTest() {

    /**
     * Reads a line's record straight from the backend over HTTP without going through the app. The
     * plan tests read field 4 of the bar-separated reply as the line's product.
     */
    private fun lineDetails(dn: String) = URL(URL(BuildConfig.BASE_URL), "/FlashManagerBE/CustomerDetails?dn=$dn").readText().split("|")

    /**
     * The fragment currently in fragment_content, which tells the tests which screen is shown.
     */
    private fun MainView.current() = supportFragmentManager.findFragmentById(R.id.fragment_content)

    @Test
    fun topUpChargesTheBalanceAndShowsTheSuccessDialog() {
        val main = logIn("123456", "flash123")
        waitUntil("balance") { main.subtitle() == "Saldo: $500.00" }
        main.topUp("5511112222", "100")

        waitUntil("success dialog") { dialogText(R.id.txtPlanOkCargo) != null }
        // Charging 100 from 500.00 leaves 400.00, and the amount field is emptied after success.
        assertEquals("Cargo: $100", dialogText(R.id.txtPlanOkCargo))
        waitUntil("new balance") { main.subtitle() == "Saldo: $400.00" }
        assertEquals("", main.findViewById<AppCompatEditText>(R.id.monto).text.toString())
    }

    @Test
    fun topUpBeyondTheBalanceShowsTheError() {
        val main = logIn("654321", "ahorro99")
        waitUntil("balance") { main.subtitle() == "Saldo: $20.00" }
        main.topUp("5511112222", "100")

        waitUntil("error dialog") { dialogText(R.id.errLine2) != null }
        // With only 20.00, a 100 top-up is refused: the error dialog shows, no success dialog
        // appears, and the balance is unchanged.
        assertEquals("Error en el servidor", dialogText(R.id.errLine1))
        assertEquals("ERROR", dialogText(R.id.errLine2))
        assertEquals(null, dialogText(R.id.txtPlanOkCargo))
        assertEquals("Saldo: $20.00", main.subtitle())
    }

    @Test
    fun numbersThatDifferKeepTheButtonsDisabled() {
        val main = logIn("123456", "flash123")
        // A confirmation that differs in the last digit, and then one that is a digit short, both
        // set recharge_error2 and keep the buttons disabled.
        main.type("5511112222", "5511112223", "100")
        assertEquals(app.getString(R.string.recharge_error2), main.findViewById<AppCompatEditText>(R.id.flashDNC).error)
        assertFalse(main.findViewById<View>(R.id.btnRecargar).isEnabled)
        assertFalse(main.findViewById<View>(R.id.btnPlan).isEnabled)

        main.type("5511112222", "551111222", "100")
        assertEquals(app.getString(R.string.recharge_error2), main.findViewById<AppCompatEditText>(R.id.flashDNC).error)
        assertFalse(main.findViewById<View>(R.id.btnRecargar).isEnabled)
    }

    @Test
    fun afterARotationTheResultIsNotShownAgainAndATopUpOnTheRestoredScreenShowsItsCharge() {
        val first = logIn("123456", "flash123")
        first.topUp("5511112222", "100")
        waitUntil("success dialog") { dialogText(R.id.txtPlanOkCargo) != null }
        // Every dialog is closed before recreating, so any dialog seen afterwards can only come
        // from the restored screen.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        val main = recreate(first)
        waitUntil("balance") { main.subtitle() == "Saldo: $400.00" }
        assertEquals(null, dialogText(R.id.txtPlanOkCargo))

        main.topUp("5511112222", "50")
        waitUntil("success dialog") { dialogText(R.id.txtPlanOkCargo) != null }
        // The charge shown is this top-up's 50, not the earlier 100.
        assertEquals("Cargo: $50", dialogText(R.id.txtPlanOkCargo))
    }

    @Test
    fun plansEndTheLoading() {
        val viewModel = ProductsViewModel()
        viewModel.getPlans("5511112222")
        waitUntil("plans") { viewModel.plans.value != null }
        // Only the view model is used, and loading must be back to false once the plans arrive.
        assertEquals(false, viewModel.loading.value)
    }

    /** From the recharge screen with [number] typed, opens the products and taps [product]. */
    private fun MainView.chooseProduct(number: String, product: String) {
        // Fails at once if another fragment is on screen, since the recharge fields would not be
        // found.
        if (current() !is RechargeFragment) error("not on the recharge screen")
        type(number, number, "")
        findViewById<View>(R.id.btnPlan).performClick()
        waitUntil("products listed") { productButton(product) != null }
        productButton(product)!!.performClick()
        waitUntil("confirm screen") { current()?.view?.findViewById<View>(R.id.btnContinuar) != null }
    }

    /**
     * Returns null until both the plans and bundles lists exist, so waitUntil keeps retrying.
     * After that it returns the first laid-out product_button whose text equals the name.
     */
    private fun MainView.productButton(name: String): View? = listOf(R.id.rec_planes, R.id.rec_paquetes)
        .map { findViewById<RecyclerView>(it) ?: return null }
        .flatMap { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<AppCompatButton>(R.id.product_button) } }
        .firstOrNull { it.text.toString() == name }

    @Test
    fun buyingAPlanChargesActivatesItOnTheLineAndShowsSuccess() {
        val main = logIn("123456", "flash123")
        waitUntil("balance") { main.subtitle() == "Saldo: $500.00" }
        main.chooseProduct("5533334444", "Plan Flash 100")
        assertEquals("Plan Flash 100", main.findViewById<TextView>(R.id.txtConfProduct).text.toString())
        assertTrue(main.findViewById<TextView>(R.id.txtConfAmount).text.endsWith("100"))
        main.findViewById<View>(R.id.btnContinuar).performClick()

        waitUntil("success dialog") { dialogText(R.id.txtPlanOkCargo) != null }
        // A plan charge shows the amount, a space and a newline, then the plan name.
        assertEquals("Cargo: $100 \nPlan Flash 100", dialogText(R.id.txtPlanOkCargo))
        assertTrue(main.current() is RechargeFragment)
        waitUntil("new balance") { main.subtitle() == "Saldo: $400.00" }
        // The backend now records Plan Flash 100 on 5533334444, while aFailedPurchaseShowsTheError
        // expects Sin plan there. Each test starts a fresh backend, so the two do not clash.
        assertEquals("Plan Flash 100", lineDetails("5533334444")[4])
    }

    @Test
    fun cancelReturnsToRechargeWhereATopUpShowsOnlyItsOwnCharge() {
        val main = logIn("123456", "flash123")
        main.chooseProduct("5533334444", "Plan Flash 100")
        main.findViewById<View>(R.id.btnCancelar).performClick()
        waitUntil("recharge screen") { main.current() is RechargeFragment }

        main.topUp("5511112222", "50")
        waitUntil("success dialog") { dialogText(R.id.txtPlanOkCargo) != null }
        assertEquals("Cargo: $50", dialogText(R.id.txtPlanOkCargo))
        // Cancelling bought nothing, so 500.00 minus only the 50 top-up leaves 450.00.
        waitUntil("new balance") { main.subtitle() == "Saldo: $450.00" }
    }

    @Test
    fun aFailedPurchaseShowsTheError() {
        val main = logIn("654321", "ahorro99")
        waitUntil("balance") { main.subtitle() == "Saldo: $20.00" }
        main.chooseProduct("5533334444", "Plan Flash 100")
        main.findViewById<View>(R.id.btnContinuar).performClick()

        waitUntil("error dialog") { dialogText(R.id.txtPlanErrorDetail) != null }
        assertEquals("Saldo insuficiente", dialogText(R.id.txtPlanErrorDetail))
        // The insufficient-balance text appears both in the plan error detail and in an error
        // dialog's errLine2.
        assertEquals("Saldo insuficiente", dialogText(R.id.errLine2))
        assertTrue(main.current() is RechargeFragment)
        assertEquals("Sin plan", lineDetails("5533334444")[4])
    }
}
