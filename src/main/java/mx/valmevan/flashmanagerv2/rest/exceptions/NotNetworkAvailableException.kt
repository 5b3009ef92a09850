package mx.valmevan.flashmanagerv2.rest.exceptions

/**
 * An IOException, so OkHttp reports it as a failed call; the message defaults when omitted.
 */
class NotNetworkAvailableException(private val errorMessage: String = "Not network available"):java.io.IOException(errorMessage){
}
