/*
 * Declares the Retrofit endpoints of the FlashManagerBE backend. Each one is a suspend GET call
 * that takes its inputs only as query parameters and returns the body as a raw String inside
 * Response, so callers must check the status and parse the text themselves. The client built by
 * FlashManagerRepository.getClient supplies the scalars converter that makes the String result
 * possible.
 */
package mx.valmevan.flashmanagerv2.rest

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface API {

    /**
     * Paths that start with a slash resolve against the host root of BASE_URL, so any path segment
     * in that base URL is dropped.
     */
    @GET("/FlashManagerBE/GetMyFlash2")
    suspend fun getMyFlash2(@Query("tid") tid: String): Response<String>

    @GET("/FlashManagerBE/GetPlans")
    suspend fun getPlans(@Query("dn") dn: String): Response<String>

    @GET("/FlashManagerBE/GetBundles")
    suspend fun getBundles(@Query("dn") dn: String): Response<String>

    @GET("/FlashManagerBE/GetMyCustomers")
    suspend fun getCustomers(@Query("tid") myTeamId: String): Response<String>

    @GET("/FlashManagerBE/CustomerDetails")
    suspend fun getCustomerDetail(@Query("dn") dn: String): Response<String>

    @GET("/FlashManagerBE/ActivatePlan")
    suspend fun activatePlan(@Query("dn") dn: String,
                             @Query("id") productId: String): Response<String>

    @GET("/FlashManagerBE/ActivateBundle")
    suspend fun activateBundle(@Query("dn") dn: String,
                               @Query("id") productId: String): Response<String>

    /**
     * Every value goes as a String, the amount included. productName travels under the opt key and
     * the team id under tid.
     */
    @GET("/FlashManagerBE/Topup")
    suspend fun purchaseProduct(@Query("src") src: String,
                                @Query("dst") dst: String,
                                @Query("amount") amount: String,
                                @Query("tid") myTeamId: String,
                                @Query("opt") productName: String): Response<String>


    @GET("/FlashManagerBE/GetBalance")
    suspend fun getBalance(@Query("dn") dn: String): Response<String>


    @GET("/FlashManagerBE/GetSales")
    suspend fun getSales(@Query("tid") myTeamId: String): Response<String>


    //Adt
    @GET("/FlashManagerBE/GetAdtProspects")
    suspend fun getAdtProspects(@Query("tid") myTeamId: String): Response<String>

    @GET("/FlashManagerBE/GetAdtMunicipios")
    suspend fun getMunicipios(@Query("estado") state: String): Response<String>

    @GET("/FlashManagerBE/GetAdtCustomers")
    suspend fun getAdtCustomers(@Query("tid") myTeamId: String): Response<String>

    /**
     * Uses the same estado key as getMunicipios, plus a municipio value.
     */
    @GET("/FlashManagerBE/GetAdtValidacion")
    suspend fun getValidation(@Query("estado") state: String,
                              @Query("municipio") municipality: String): Response<String>
}
