/*
 * Robolectric tests of push messages fed to FlashManagerMessagingService as start intents whose
 * extras carry the title and body. They check the notification and the AlertsActivity it opens,
 * then log in and check that the inbox lists every stored message with a time, including after a
 * rotation. A message with neither title nor body produces no notification, while a title alone
 * does.
 */
package mx.valmevan.flashmanagerv2

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import mx.valmevan.flashmanagerv2.firebase.FlashManagerMessagingService
import mx.valmevan.flashmanagerv2.ui.notifications.AlertsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {

    /** Delivers a message as the platform does: a start intent whose extras are the message. */
    private fun deliver(title: String?, body: String?) {
        val intent = Intent(app, FlashManagerMessagingService::class.java)
            .putExtra(RemoteMessage.TITLE_KEY, title).putExtra(RemoteMessage.BODY_KEY, body)
        // A fresh service instance is created for each delivery and given one start command.
        Robolectric.buildService(FlashManagerMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun messagesAreNotifiedOpenTheAlertScreenAndFillTheInbox() {
        deliver("Promo de julio", "Recarga doble este fin")
        deliver("Aviso", "Mantenimiento el domingo")

        // One notification, id 123: the second message replaced the first.
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals(1, notifications.size())
        // The notification's content intent is read back as the intent it wraps, which must target
        // AlertsActivity and carry the last message's title and body.
        val tap = shadowOf(notifications.getNotification(123).contentIntent).savedIntent
        assertEquals(AlertsActivity::class.java.name, tap.component!!.className)
        val alerts = open(AlertsActivity::class.java, tap)
        assertEquals(listOf("Aviso", "Mantenimiento el domingo"),
            listOf(R.id.txtViewAlertTitle, R.id.txtViewAlertBody).map { alerts.findViewById<TextView>(it).text.toString() })

        val main = logIn()
        main.nav(R.id.nav_inbox)
        val list = main.findViewById<RecyclerView>(R.id.notif_recyclerView)
        waitUntil("inbox rows") { list.childCount == 2 }
        val rows = (0 until 2).map { texts(list.getChildAt(it)) }
        // Inbox rows keep arrival order, with the title first, then a time in the form yyyy-MM-dd
        // HH:mm:ss.
        assertEquals(listOf("Promo de julio", "Aviso"), rows.map { it[0] })
        assertTrue(rows.all { it[1].matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) })
        // A toast reports the row count before notification_text1.
        assertEquals("2 ${main.getString(R.string.notification_text1)}", ShadowToast.getTextOfLatestToast())

        // A rotation shows each stored message once.
        val rotated = recreate(main)
        val inbox = rotated.findViewById<RecyclerView>(R.id.notif_recyclerView)
        waitUntil("inbox after rotation") { inbox.childCount > 0 }
        // The adapter count, not the laid-out rows, proves the rotation did not load the two
        // messages a second time.
        assertEquals(2, inbox.adapter!!.itemCount)
    }

    @Test
    fun aMessageWithoutBodyIsKeptAndADataOnlyMessageIsIgnored() {
        deliver(null, null)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // A delivery with no title and no body posts no notification.
        assertEquals(0, notifications.size())

        deliver("Solo título", null)
        assertEquals(1, notifications.size())
        val main = logIn()
        main.nav(R.id.nav_inbox)
        val list = main.findViewById<RecyclerView>(R.id.notif_recyclerView)
        waitUntil("inbox row") { list.childCount == 1 }
        assertEquals("Solo título", texts(list.getChildAt(0))[0])
    }
}
