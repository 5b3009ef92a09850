package mx.valmevan.flashmanagerv2.rest.exceptions

/**
 * Unchecked, so callers are not forced to catch it; the message defaults when omitted.
 */
class NotNetworkAvailableException(private val errorMessage: String = "Not network available"):RuntimeException(errorMessage){
}
