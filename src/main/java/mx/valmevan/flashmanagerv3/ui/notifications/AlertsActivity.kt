/*
 * Shows an alert screen whose title and body come from the "titulo" and "body" string extras of
 * the launching intent.
 */
package mx.valmevan.flashmanagerv3.ui.notifications

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import mx.valmevan.flashmanagerv3.R

class AlertsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts)
        // If an extra is missing, getStringExtra yields null and the TextView shows no text.
        findViewById<TextView>(R.id.txtViewAlertTitle).text = intent.getStringExtra("titulo")
        findViewById<TextView>(R.id.txtViewAlertBody).text = intent.getStringExtra("body")
    }
}
