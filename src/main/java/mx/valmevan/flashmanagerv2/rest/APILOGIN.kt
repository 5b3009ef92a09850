/*
 * Declares the login POST, whose LoginRequest body and LoginResponse result are mapped to and from
 * JSON by the Gson converter of getClientLogin.
 */
package mx.valmevan.flashmanagerv2.rest

import mx.valmevan.flashmanagerv2.models.LoginRequest
import mx.valmevan.flashmanagerv2.models.LoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface APILOGIN {
    @POST("/acnauth/login")
    suspend fun login(@Body loginRequest: LoginRequest): Response<LoginResponse>
}
