/*
 * An intro built on AppIntro2 that shows three slides reusing the splash layouts and loads Remote
 * Config through SplashScreenViewModel. After a successful load, stored credentials skip the intro
 * and open LoginView. A failed load closes the task. Pressing done on the last slide also opens
 * LoginView.
 */
package mx.valmevan.flashmanagerv3.ui.splashscreen

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.github.paolorotolo.appintro.AppIntro2
import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.ui.login.LoginView

class SplashScreenActivity : AppIntro2() {

    private lateinit var viewModel: SplashScreenViewModel;

    private fun navigateToLogin() {
        val intent = Intent(this, LoginView::class.java)
        startActivity(intent)
        finish()
    }

    private fun observeInitialization() {
        viewModel.isInitialized().observe(this@SplashScreenActivity, Observer { isInitialized ->
            isInitialized?.let {
                if(it) {
                    val credentials = viewModel.recoverCredentials()
                    // Either value being non-empty is enough, so a saved tid with an empty pwd
                    // still goes to login.
                    if(credentials[0].isNotEmpty() || credentials[1].isNotEmpty())
                        navigateToLogin()
                }
                else finishAffinity()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The slides appear in the order they are added: splash, then features, then start.
        addSlide(Slider.newInstance(R.layout.activity_splash_screen))
        addSlide(Slider.newInstance(R.layout.activity_features_splash_screen))
        addSlide(Slider.newInstance(R.layout.activity_start_splash_screen))

        // Hides the status bar and the skip button, so the user can only swipe through the slides
        // or press done.
        showStatusBar(false)
        showSkipButton(false)
        setSlideOverAnimation()

        viewModel = ViewModelProvider(this).get(SplashScreenViewModel::class.java)
        observeInitialization()
        viewModel.initializedFirebaseRemoteConfig(this);
    }

    override fun onDonePressed() {
        super.onDonePressed()
        navigateToLogin()
    }

}
