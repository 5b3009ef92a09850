/*
 * The last splash screen. Its start button opens LoginView.
 */
package mx.valmevan.flashmanagerv3.ui.splashscreen

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.ui.login.LoginView

class StartSplashScreen : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_splash_screen)

        val btnStart: Button = findViewById(R.id.btnStartSplash)
        btnStart.setOnClickListener {
            // This screen is not finished, so it stays in the back stack beneath LoginView.
            val intent = Intent(this, LoginView::class.java)
            startActivity(intent)
        }
    }
}
