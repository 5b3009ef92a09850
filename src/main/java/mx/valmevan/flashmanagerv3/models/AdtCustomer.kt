/*
 * Immutable single-name record; the data class supplies equals, hashCode, copy and toString.
 */
package mx.valmevan.flashmanagerv3.models

data class AdtCustomer (
    val name: String
)
