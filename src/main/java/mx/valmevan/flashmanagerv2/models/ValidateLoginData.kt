/*
 * Holds login credentials plus a mutable error message for each field.
 */
package mx.valmevan.flashmanagerv2.models

data class ValidateLoginData(val username: String,
                             val password: String,
                             var errorUser: String,
                             var errorPass: String)
