/*
 * Declares the one authentication call, a POST that the Gson converter in getClientLogin maps to
 * LoginRequest and LoginResponse.
 */
package mx.valmevan.flashmanagerv3.rest

import mx.valmevan.flashmanagerv3.models.LoginRequest
import mx.valmevan.flashmanagerv3.models.LoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface APILOGIN {

    //Metodo de autenticacion
    @POST("/acnauth/login")
    suspend fun login(@Body loginRequest: LoginRequest): Response<LoginResponse>
}
