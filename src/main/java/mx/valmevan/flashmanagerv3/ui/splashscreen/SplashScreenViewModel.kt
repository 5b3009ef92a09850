/*
 * Loads Firebase Remote Config and exposes whether the load succeeded as LiveData. It also reads
 * the saved tid and pwd for the splash screens. The completion listener posts true or false once,
 * when fetchAndActivate finishes. Observers registered before or after that still receive the
 * latest value.
 */
package mx.valmevan.flashmanagerv3.ui.splashscreen

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import mx.valmevan.flashmanagerv3.FlashManagerApp
import mx.valmevan.flashmanagerv3.R

class SplashScreenViewModel : ViewModel() {

    private val tag = SplashScreenViewModel::class.java.simpleName
    private val initializedState = MutableLiveData<Boolean>()

    fun initializedFirebaseRemoteConfig(activity: Activity) {
        val remoteConfig = Firebase.remoteConfig;

        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // Fetches made within 60 seconds of the last successful one are served from cached
            // values.
            minimumFetchIntervalInSeconds = 60
        })
        // Defaults from the XML resource apply until fetched values are activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_configs)

        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity) { task ->
                    if(task.isSuccessful) {
                        Log.d(tag, "Remote configs success")
                        val updated = task.result
                        Log.d(tag, "Config params updated: $updated")
                        // postValue hands the result to observers on the main thread.
                        initializedState.postValue(true);
                    }
                    else {
                        Log.d(tag, "Cannot recover remote configs")
                        initializedState.postValue(false)
                    }
                }
    }

    fun isInitialized() : LiveData<Boolean> = this@SplashScreenViewModel.initializedState

    /**
     * Returns a two-item list [tid, pwd] in which missing or null values become "". For example,
     * if only tid "A1" is saved, the result is ["A1", ""].
     */
    fun recoverCredentials() : List<String> {
        val credentials = mutableListOf<String>()

        val sharedPreferences = FlashManagerApp.instance.sharedPreferences
        val tid = sharedPreferences.getString("tid", "");
        val pwd = sharedPreferences.getString("pwd", "");

        credentials.add(tid ?: "")
        credentials.add(pwd ?: "")
        return credentials.toList()
    }

}
