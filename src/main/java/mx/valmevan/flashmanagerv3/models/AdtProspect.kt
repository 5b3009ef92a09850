/*
 * Immutable single-name record; equality and copies come from the data class.
 */
package mx.valmevan.flashmanagerv3.models

data class AdtProspect(
    val name: String
)
