/*
 * Starts Remote Config loading through SplashScreenViewModel and reacts to the LiveData result. On
 * success it wires the skip button to FeaturesSplashScreen. If the "tid" preference is non-empty,
 * it goes straight to LoginView and finishes. If loading fails, the activity finishes.
 */
package mx.valmevan.flashmanagerv3.ui.splashscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.ui.login.LoginView

class SplashScreen : AppCompatActivity() {

    private lateinit var viewModel: SplashScreenViewModel;

    private fun observeInitialization() {
        viewModel.isInitialized().observe(this, Observer { isInitialized ->
            isInitialized?.let {
                if (it) {
                    // The skip button gets a listener only after Remote Config reports success, so
                    // before then tapping it does nothing.
                    val btnSkip = findViewById<Button>(R.id.btnSplashSkip)
                    btnSkip.setOnClickListener {
                        val intent = Intent(this, FeaturesSplashScreen::class.java)
                        startActivity(intent)
                    }

                    // Reads the preferences file with that exact name. A missing "tid" key falls
                    // back to "".
                    val preferences = applicationContext.getSharedPreferences("mx.valmevan.flashmanager", Context.MODE_PRIVATE)
                    val tid: String? = preferences.getString("tid", "")

                    // For example, a "tid" of "" keeps the user here, while "A1" opens LoginView
                    // and removes this screen.
                    if(tid != null && !tid.equals("", ignoreCase = true)) {
                        val intent = Intent(this, LoginView::class.java);
                        startActivity(intent);
                        finish();
                    }
                } else
                    finish()
            }
        })
    }

    /**
     * Back closes this activity and every activity below it in the task.
     */
    override fun onBackPressed() { finishAffinity(); }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        viewModel = ViewModelProvider(this).get(SplashScreenViewModel::class.java)
        observeInitialization()
        viewModel.initializedFirebaseRemoteConfig(this);
    }
}
