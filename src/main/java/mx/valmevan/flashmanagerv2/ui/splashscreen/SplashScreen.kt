/*
 * Runs a splash screen that gets SplashScreenViewModel, observes its initialization result and
 * then starts the remote config fetch. On success it wires the skip button to
 * FeaturesSplashScreen, and a stored "tid" sends the user straight to login. On failure the
 * activity finishes. Pressing back closes the whole task.
 */
package mx.valmevan.flashmanagerv2.ui.splashscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.ui.login.LoginView

class SplashScreen : AppCompatActivity() {
    private lateinit var viewModel: SplashScreenViewModel

    private fun observeInitialization() {
        // Until a success value arrives, this code sets no listener on the skip button.
        viewModel.isInitialized.observe(this, Observer {
            it?.let {
                if (it) {
                    findViewById<Button>(R.id.btnSplashSkip).apply {
                        setOnClickListener {
                            val intent = Intent(this@SplashScreen, FeaturesSplashScreen::class.java)
                            startActivity(intent)
                        }
                    }
                    val tid = applicationContext.getSharedPreferences("mx.valmevan.flashmanager", Context.MODE_PRIVATE).getString("tid", "")
                    if (tid != null) {
                        // A stored non-empty "tid" skips the intro and opens LoginView. Finishing
                        // here means back does not return to the splash.
                        if (!tid.equals("", true)) {
                            val intent = Intent(this@SplashScreen, LoginView::class.java)
                            startActivity(intent)
                            finish()
                        }
                    }
                } else {
                    finish()
                }
            }
        })
    }

    override fun onBackPressed() {
        // finishAffinity closes this activity and those below it in the task, instead of only this
        // one.
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        viewModel = ViewModelProvider(this).get(SplashScreenViewModel::class.java)
        observeInitialization()

        viewModel.initializedFirebaseRemoteConfig(this)
    }

}
