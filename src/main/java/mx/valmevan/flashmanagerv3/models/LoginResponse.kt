/*
 * Login reply that Gson fills from the JSON keys success, message and statusCode.
 */
package mx.valmevan.flashmanagerv3.models

import com.google.gson.annotations.SerializedName

data class LoginResponse(
		@SerializedName("success")
		val success: Boolean,
		@SerializedName("message")
		val message: String,
		@SerializedName("statusCode")
		val statusCode: Int
)
