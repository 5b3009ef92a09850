/*
 * Checks the first run. The launch intent resolves to SplashScreenActivity, and the intro's next
 * and done buttons lead to a start of LoginView. The login form then shows its user and password
 * fields with the login button disabled.
 */
package mx.valmevan.flashmanagerv2

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import mx.valmevan.flashmanagerv2.ui.login.LoginView
import mx.valmevan.flashmanagerv2.ui.splashscreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun launcherShowsIntroWhoseDoneOpensTheLoginForm() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launch.component!!.className)

        val intro = open(SplashScreenActivity::class.java, launch)
        val next = intro.findViewById<View>(com.github.paolorotolo.appintro.R.id.next)
        // Two next clicks move through the intro before done is pressed.
        next.performClick()
        next.performClick()
        intro.findViewById<View>(com.github.paolorotolo.appintro.R.id.done).performClick()

        // Robolectric only records the start, so the test opens LoginView itself from the recorded
        // intent.
        val started: Intent = shadowOf(intro).nextStartedActivity
        assertEquals(LoginView::class.java.name, started.component!!.className)
        val login = open(LoginView::class.java, started)
        assertEquals(View.VISIBLE, login.findViewById<AppCompatEditText>(R.id.txtUser).visibility)
        assertEquals(View.VISIBLE, login.findViewById<AppCompatEditText>(R.id.txtPwd).visibility)
        // The button starts disabled, before anything has been typed into either field.
        assertFalse(login.findViewById<AppCompatButton>(R.id.btnLogin).isEnabled)
    }
}
