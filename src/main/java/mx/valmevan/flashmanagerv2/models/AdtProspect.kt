/*
 * Holds only a name, with data-class equality, hashing and copy over that field.
 */
package mx.valmevan.flashmanagerv2.models

data class AdtProspect(
        val name: String
)
