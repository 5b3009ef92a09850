/*
 * Holds the splash initialization state. initializedFirebaseRemoteConfig applies settings and
 * defaults to Firebase Remote Config, then fetches and activates, and posts true or false to a
 * LiveData that activities read through isInitialized. recoverCredentials reads the "tid" and
 * "pwd" entries from the app's shared preferences.
 */
package mx.valmevan.flashmanagerv2.ui.splashscreen

import android.app.Activity
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import mx.valmevan.flashmanagerv2.FlashManagerApp
import mx.valmevan.flashmanagerv2.R

class SplashScreenViewModel : ViewModel() {

    /** Tag for log messages */
    private val logTag = SplashScreenViewModel::class.java.simpleName

    /**
     * Stays unset until the fetch completes, so observers get no value before then.
     */
    private val initialized = MutableLiveData<Boolean>()

    fun initializedFirebaseRemoteConfig(activity: Activity) {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // With a 60-second minimum, launches within a minute of the last fetch reuse cached
            // values.
            minimumFetchIntervalInSeconds = 60
        }
        remoteConfig.apply {
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.remote_configs)

            // Passing the activity ties the listener to it, so if the activity stops first the
            // callback is removed and initialized stays unset.
            fetchAndActivate().addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    Log.d(logTag, "Remote configs success")
                    val updated = task.result
                    Log.d(logTag, "Config params updated: $updated")
                    initialized.postValue(true)
                } else {
                    Log.d(logTag, "Cannot recover remote configs")
                    initialized.postValue(false)
                }
            }
        }
    }

    val isInitialized: LiveData<Boolean>
        get() = initialized

    /**
     * Always returns two entries, index 0 from "tid" and index 1 from "pwd". A missing or null
     * value becomes "".
     */
    fun recoverCredentials(): List<String> {
        return mutableListOf<String>().apply {
            val preferences: SharedPreferences = FlashManagerApp.instance.sharedPreferences
            add(preferences.getString("tid", "") ?: "")
            add(preferences.getString("pwd", "") ?: "")
        }.toList()
    }

}
