// Stand-in, in this project, for Firebase Remote Config's settings (com.google.firebase:firebase-config):
// only the minimum interval between two fetches from the server.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(builder: Builder) {

    val minimumFetchIntervalInSeconds: Long = builder.minimumFetchIntervalInSeconds

    class Builder {
        /** Defaults to 12 hours, as Firebase does. */
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60

        fun build(): FirebaseRemoteConfigSettings {
            require(minimumFetchIntervalInSeconds >= 0) { "Minimum interval between fetches must be >= 0" }
            return FirebaseRemoteConfigSettings(this)
        }
    }
}
