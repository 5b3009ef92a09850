/*
 * Shows an alert screen whose title and body come from the "titulo" and "body" string extras of
 * the launching intent.
 */
package mx.valmevan.flashmanagerv2.ui.notifications

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import mx.valmevan.flashmanagerv2.R

class AlertsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts)

        // If an extra is missing this is null, and the TextView then shows empty text.
        val alertTitle = intent.getStringExtra("titulo")
        findViewById<TextView>(R.id.txtViewAlertTitle).apply {
            text = alertTitle
        }

        val alertBody = intent.getStringExtra("body")
        findViewById<TextView>(R.id.txtViewAlertBody).apply {
            text = alertBody
        }

    }
}
