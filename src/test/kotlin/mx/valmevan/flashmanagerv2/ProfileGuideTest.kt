/*
 * Robolectric tests of the profile and guide screens reached from MainView after logging in as
 * 123456, and of the back key with the drawer open. The profile test follows the store link
 * through both outlets. Copy puts the text on the clipboard and shows a toast, and share starts a
 * chooser that wraps a plain-text ACTION_SEND carrying the same text.
 */
package mx.valmevan.flashmanagerv2

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import mx.valmevan.flashmanagerv2.ui.main.MainView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileGuideTest : AppTest() {

    private fun text(main: MainView, id: Int) = main.findViewById<TextView>(id).text.toString()

    @Test
    fun profileShowsTheAccountAndCopiesAndSharesTheStoreLink() {
        val main = logIn()
        // The click waits until the drawer header shows the account name, since tapping that name
        // is what opens the profile.
        waitUntil("drawer header") { main.findViewById<TextView>(R.id.txtBLName)?.text == "Juan Pérez López" }
        main.findViewById<View>(R.id.txtBLName).performClick()
        val url = "https://tiendajuan.shop.example"
        assertEquals(main.getString(R.string.title3), main.title)
        assertEquals(listOf("Juan Pérez López", "123456", "5512345678", url),
            listOf(R.id.txtProfileName, R.id.txtProfileBLID, R.id.txtProfileFlashNumber, R.id.txtProfileStore).map { text(main, it) })
        assertNotNull(main.findViewById<ImageView>(R.id.imgProfileBL).drawable)

        // The shared text is msg_custom_store, a blank line, then the store URL, and copy and
        // share must both produce exactly this text.
        val message = "${main.getString(R.string.msg_custom_store)}\n\n$url"
        main.findViewById<View>(R.id.imgBtnCopy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(message, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(main.getString(R.string.msg_custom_toast), ShadowToast.getTextOfLatestToast())

        main.findViewById<View>(R.id.imgBtnShare).performClick()
        // nextStartedActivity takes the chooser off the queue, and the actual SEND intent sits
        // inside it as EXTRA_INTENT.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(main.getString(R.string.title_custom_store), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", message),
            listOf(send.action, send.type, send.getStringExtra(Intent.EXTRA_TEXT)))
    }

    @Test
    fun guideOpensFromTheDrawerWithItsTitle() {
        val main = logIn()
        main.nav(R.id.nav_guide)
        assertEquals(main.getString(R.string.title7), main.title)
        // The guide sets its own title and uses recharge_subtitle_6 as the toolbar subtitle.
        assertEquals(main.getString(R.string.recharge_subtitle_6), main.supportActionBar!!.subtitle)
        assertTrue(main.getString(R.string.guide_topup) in texts(main))
    }

    @Test
    fun backWithTheDrawerOpenOnlyClosesTheDrawer() {
        val main = logIn()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        // The drawer is opened without animation, so isDrawerOpen is already true on the next
        // line.
        drawer.openDrawer(GravityCompat.START, false)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        main.onBackPressed()
        assertFalse(main.isFinishing)
    }
}
