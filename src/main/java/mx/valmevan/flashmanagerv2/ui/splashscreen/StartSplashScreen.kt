/*
 * Shows the last intro screen, whose start button opens LoginView. This activity is not finished,
 * so back returns to it.
 */
package mx.valmevan.flashmanagerv2.ui.splashscreen

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.ui.login.LoginView

class StartSplashScreen : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_splash_screen)

        findViewById<Button>(R.id.btnStartSplash).apply {
            setOnClickListener {
                // This path opens login without checking stored credentials, unlike SplashScreen.
                val intent = Intent(this@StartSplashScreen, LoginView::class.java)
                startActivity(intent)
            }
        }
    }
}
