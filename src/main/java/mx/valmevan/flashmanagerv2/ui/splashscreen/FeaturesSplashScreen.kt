/*
 * Shows the feature-introduction screen, whose skip button opens StartSplashScreen. This activity
 * is not finished, so pressing back returns here.
 */
package mx.valmevan.flashmanagerv2.ui.splashscreen

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import mx.valmevan.flashmanagerv2.R

class FeaturesSplashScreen : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_features_splash_screen)

        findViewById<Button>(R.id.btnFeatureSkip).setOnClickListener {
            // Inside the listener lambda, this still refers to the activity, so it serves directly
            // as the intent's context.
            val intent = Intent(this, StartSplashScreen::class.java)
            startActivity(intent)
        }

    }
}
