/*
 * Login credentials that Gson serializes under the JSON keys countryCode, username and password.
 */
package mx.valmevan.flashmanagerv2.models

import com.google.gson.annotations.SerializedName

data class LoginRequest(
        @SerializedName("countryCode") val code: String,
        @SerializedName("username") val user: String,
        @SerializedName("password") val pass: String
)
