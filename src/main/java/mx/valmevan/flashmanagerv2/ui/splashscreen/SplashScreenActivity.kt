/*
 * Runs a three-slide AppIntro2 intro, each slide a Slider over one of the splash layouts, while
 * fetching remote config through SplashScreenViewModel. After a successful fetch, stored
 * credentials send the user straight to LoginView. A failed fetch closes the task. Otherwise the
 * user pages through the slides, and Done opens login.
 */
package mx.valmevan.flashmanagerv2.ui.splashscreen

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.github.paolorotolo.appintro.AppIntro2
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.ui.login.LoginView

class SplashScreenActivity : AppIntro2() {
    private lateinit var viewModel: SplashScreenViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Slides appear in the order they are added: splash, features, then start.
        addSlide(Slider.newInstance(R.layout.activity_splash_screen))
        addSlide(Slider.newInstance(R.layout.activity_features_splash_screen))
        addSlide(Slider.newInstance(R.layout.activity_start_splash_screen))

        showStatusBar(false)
        showSkipButton(false)
        setSlideOverAnimation()

        viewModel = ViewModelProvider(this).get(SplashScreenViewModel::class.java)
        observeInitialization()

        viewModel.initializedFirebaseRemoteConfig(this)
    }

    private fun openLogin() {
        val intent = Intent(this, LoginView::class.java)
        startActivity(intent)
        // Finishing drops the intro, so it is not resumed when the user leaves login.
        finish()
    }

    private fun observeInitialization() {
        viewModel.isInitialized.observe(this, Observer {
            it?.let {
                if (it) {
                    viewModel.recoverCredentials().also { credentials ->
                        if (credentials[0].isNotEmpty() || credentials[1].isNotEmpty()) {
                            openLogin()
                        }
                    }
                } else {
                    finishAffinity()
                }
            }
        })
    }

    override fun onDonePressed() {
        super.onDonePressed()
        openLogin()
    }

}
