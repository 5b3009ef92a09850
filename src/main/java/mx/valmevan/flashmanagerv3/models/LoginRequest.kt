/*
 * Login payload; Gson writes code, user and pass as countryCode, username and password.
 */
package mx.valmevan.flashmanagerv3.models

import com.google.gson.annotations.SerializedName

data class LoginRequest(
        @SerializedName("countryCode")
		val code: String,
        @SerializedName("username")
		val user: String,
        @SerializedName("password")
		val pass: String
)
