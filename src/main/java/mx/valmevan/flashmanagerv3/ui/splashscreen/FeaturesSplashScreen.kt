/*
 * Shows the features splash screen; its skip button opens StartSplashScreen.
 */
package mx.valmevan.flashmanagerv3.ui.splashscreen

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import mx.valmevan.flashmanagerv3.R

class FeaturesSplashScreen : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_features_splash_screen)

        val btnSkip: Button = findViewById(R.id.btnFeatureSkip)
        btnSkip.setOnClickListener {
            // This activity is not finished here, so it stays in the back stack beneath
            // StartSplashScreen and back returns to it.
            val intent = Intent(this, StartSplashScreen::class.java)
            startActivity(intent)
        }
    }
}
