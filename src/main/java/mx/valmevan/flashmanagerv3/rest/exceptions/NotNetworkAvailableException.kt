/*
 * Unchecked exception for missing network; its default message reaches RuntimeException.
 */
package mx.valmevan.flashmanagerv3.rest.exceptions

class NotNetworkAvailableException(
    private val errorMessage: String = "Not network available"
) : RuntimeException(errorMessage)
