/*
 * Robolectric tests of signing in, both from the launcher with credentials stored in shared
 * preferences and from LoginView with typed ones. They also cover field validation, the login
 * error, the version dialog driven by a served config value, log out, and LoginViewModel called
 * directly. Waits use peekNextStartedActivity so the intent is still queued to be taken
 * afterwards.
 */
package mx.valmevan.flashmanagerv2

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import mx.valmevan.flashmanagerv2.models.LoginRequest
import mx.valmevan.flashmanagerv2.models.MyFlashData
import mx.valmevan.flashmanagerv2.ui.Constants
import mx.valmevan.flashmanagerv2.ui.login.LoginView
import mx.valmevan.flashmanagerv2.ui.login.LoginViewModel
import mx.valmevan.flashmanagerv2.ui.main.MainView
import mx.valmevan.flashmanagerv2.ui.splashscreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    private fun storeCredentials(tid: String, pwd: String) {
        // commit writes synchronously, so the values are in place before the launcher reads them.
        app.sharedPreferences.edit().putString("tid", tid).putString("pwd", pwd).commit()
    }

    /** Starts the launcher, which (with stored credentials, once Remote Config is in) opens LoginView. */
    private fun loginFromLauncher(): LoginView {
        val splash = open(SplashScreenActivity::class.java)
        // Peeking leaves the intent queued, so nextStartedActivity on the next line still returns
        // it.
        waitUntil("LoginView started") { shadowOf(splash).peekNextStartedActivity() != null }
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(LoginView::class.java.name, intent.component!!.className)
        return open(LoginView::class.java, intent)
    }

    @Test
    fun storedCredentialsSkipTheIntroAndLoginOpensMainViewWithAccountAndBalance() {
        storeCredentials("680001", "colflash1")
        val login = loginFromLauncher()
        assertNull(ShadowDialog.getLatestDialog()) // served last_version_prod equals 4.0.0
        assertEquals("680001", login.findViewById<AppCompatEditText>(R.id.txtUser).text.toString())
        val button = login.findViewById<AppCompatButton>(R.id.btnLogin)
        assertTrue(button.isEnabled)

        button.performClick()
        waitUntil("MainView started") { shadowOf(login).peekNextStartedActivity() != null }
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(MainView::class.java.name, intent.component!!.className)
        val main = open(MainView::class.java, intent)

        // Account 680001 logs in to a balance of 800.00, which is appended with no space to
        // recharge_subtitle_3.
        waitUntil("balance subtitle") { main.supportActionBar?.subtitle == main.getString(R.string.recharge_subtitle_3) + "800.00" }
        // The login keeps the user but not the password.
        assertEquals("680001", app.sharedPreferences.getString("tid", null))
        assertNull(app.sharedPreferences.getString("pwd", null))
        assertEquals("María Gómez Ruiz", main.findViewById<AppCompatTextView>(R.id.txtBLName).text.toString())
        assertEquals("BL ID: 680001", main.findViewById<AppCompatTextView>(R.id.txtBLID).text.toString())
        val flag = main.findViewById<Toolbar>(R.id.main_toolbar).menu.getItem(1).icon!!
        // The second toolbar menu item's icon is expected to be co30x30 for account 680001.
        assertEquals(R.drawable.co30x30, shadowOf(flag).createdFromResId)
    }

    @Test
    fun wrongPasswordShowsLoginError() {
        val login = open(LoginView::class.java)
        login.findViewById<AppCompatEditText>(R.id.txtUser).setText("123456")
        login.findViewById<AppCompatEditText>(R.id.txtPwd).setText("flash999")
        waitUntil { login.findViewById<AppCompatButton>(R.id.btnLogin).isEnabled }
        login.findViewById<AppCompatButton>(R.id.btnLogin).performClick()

        // Only the dialog text is checked, and no activity may have started, so a rejected
        // password keeps the user on LoginView.
        waitUntil("error dialog") { login.getString(R.string.login_err5) in dialogTexts() }
        assertNull(shadowOf(login).peekNextStartedActivity())
    }

    @Test
    fun shortUserOrPasswordShowsFieldErrorAndKeepsButtonDisabled() {
        val login = open(LoginView::class.java)
        val user = login.findViewById<AppCompatEditText>(R.id.txtUser)
        val pwd = login.findViewById<AppCompatEditText>(R.id.txtPwd)
        val button = login.findViewById<AppCompatButton>(R.id.btnLogin)

        pwd.setText("flash123")
        // A five-digit user draws login_err2, and the button stays disabled even though the
        // password is valid.
        user.setText("12345")
        waitUntil { user.error != null }
        assertEquals(login.getString(R.string.login_err2), user.error.toString())
        assertFalse(button.isEnabled)

        user.setText("123456")
        // flash is rejected with login_err4, while flash1, one character longer, enables the
        // button.
        pwd.setText("flash")
        waitUntil { pwd.error != null }
        assertEquals(login.getString(R.string.login_err4), pwd.error.toString())
        assertFalse(button.isEnabled)

        pwd.setText("flash1")
        waitUntil("button enabled") { button.isEnabled }
    }

    @Test
    fun newerServedVersionShowsTheVersionDialog() {
        // The served version is raised above the 4.0.0 that the first test relies on, so the
        // launcher path should end in the error_version dialog.
        backend.config("last_version_prod", "4.1.0")
        storeCredentials("123456", "flash123")
        val login = loginFromLauncher()
        waitUntil("version dialog") { dialogTexts().any { it.startsWith(login.getString(R.string.error_version)) } }
    }

    @Test
    fun logOutBlanksStoredCredentialsAndFinishes() {
        storeCredentials("123456", "flash123")
        // MainView is opened without logging in, so Constants.myFlashData is filled by hand first.
        Constants.myFlashData = MyFlashData("123456", "5512345678", "tiendajuan", "Juan Pérez López",
            "juan.perez@example.com", "https://photos.example/123456.png")
        val main = open(MainView::class.java)

        main.nav(R.id.nav_close)

        // Log out writes empty strings instead of removing the keys, so getString returns "" and
        // not the null default.
        assertEquals("", app.sharedPreferences.getString("tid", null))
        assertEquals("", app.sharedPreferences.getString("pwd", null))
        assertTrue(main.isFinishing)
    }

    @Test
    fun restLoginChecksTheAccountAtAcnauth() {
        // The view model is used without any screen, and its error and data values are read after
        // waiting.
        val viewModel = LoginViewModel()
        viewModel.login(LoginRequest("MX", "123456", "wrong1"), app)
        waitUntil("rejection") { viewModel.error.value != null }
        // A wrong password surfaces as login_err5, the same text the login screen's dialog shows.
        assertEquals(app.getString(R.string.login_err5), viewModel.error.value)

        viewModel.login(LoginRequest("MX", "123456", "flash123"), app)
        waitUntil("account data") { viewModel.data.value != null }
        assertEquals("5512345678", viewModel.data.value!!.dn)
    }
}
