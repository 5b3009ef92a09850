/*
 * Gson maps the JSON keys success, message and statusCode onto these properties.
 */
package mx.valmevan.flashmanagerv2.models

import com.google.gson.annotations.SerializedName

data class LoginResponse(
        @SerializedName("success") val success: Boolean,
        @SerializedName("message") val message: String,
        @SerializedName("statusCode") val statusCode: Int
)
