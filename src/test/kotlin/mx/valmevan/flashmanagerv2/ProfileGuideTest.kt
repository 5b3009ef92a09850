package mx.valmevan.flashmanagerv2

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.navigation.NavigationView
import mx.valmevan.flashmanagerv2.ui.login.LoginView
import mx.valmevan.flashmanagerv2.ui.main.MainView
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileGuideTest : AppTest() {

    private val mainViews = mutableListOf<ActivityController<MainView>>()

    /** A MainView left running keeps observing MainViewModel's shared LiveData in later tests. */
    @After
    fun closeMainViews() = mainViews.forEach { it.pause().stop().destroy() }

    private fun mainView(): MainView {
        val login = Robolectric.buildActivity(LoginView::class.java).setup().get()
        login.findViewById<AppCompatEditText>(R.id.txtUser).setText("123456")
        login.findViewById<AppCompatEditText>(R.id.txtPwd).setText("flash123")
        login.findViewById<AppCompatButton>(R.id.btnLogin).performClick()
        var next: Intent? = null
        waitUntil("MainView") { next = shadowOf(login).nextStartedActivity; next != null }
        MainViewModel.balance.value = null // a value left by an earlier test would replay
        val main = Robolectric.buildActivity(MainView::class.java, next).setup().also { mainViews += it }.get()
        // The balance answer rewrites the subtitle: wait for it before opening other screens.
        waitUntil("balance") { main.supportActionBar!!.subtitle?.startsWith(main.getString(R.string.recharge_subtitle_3)) == true }
        return main
    }

    private fun text(main: MainView, id: Int) = main.findViewById<TextView>(id).text.toString()

    @Test
    fun profileShowsTheAccountAndCopiesAndSharesTheStoreLink() {
        val main = mainView()
        waitUntil("drawer header") { main.findViewById<TextView>(R.id.txtBLName)?.text == "Juan Pérez López" }
        main.findViewById<View>(R.id.txtBLName).performClick()
        val url = "https://tiendajuan.shop.example"
        assertEquals(main.getString(R.string.title3), main.title)
        assertEquals(listOf("Juan Pérez López", "123456", "5512345678", url),
            listOf(R.id.txtProfileName, R.id.txtProfileBLID, R.id.txtProfileFlashNumber, R.id.txtProfileStore).map { text(main, it) })
        assertNotNull(main.findViewById<ImageView>(R.id.imgProfileBL).drawable)

        val message = "${main.getString(R.string.msg_custom_store)}\n\n$url"
        main.findViewById<View>(R.id.imgBtnCopy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(message, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(main.getString(R.string.msg_custom_toast), ShadowToast.getTextOfLatestToast())

        main.findViewById<View>(R.id.imgBtnShare).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(main.getString(R.string.title_custom_store), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", message),
            listOf(send.action, send.type, send.getStringExtra(Intent.EXTRA_TEXT)))
    }

    @Test
    fun guideOpensFromTheDrawerWithItsTitle() {
        val main = mainView()
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_guide, 0)
        assertEquals(main.getString(R.string.title7), main.title)
        assertEquals(main.getString(R.string.recharge_subtitle_6), main.supportActionBar!!.subtitle)
        assertTrue(main.getString(R.string.guide_topup) in texts(main))
    }
}
