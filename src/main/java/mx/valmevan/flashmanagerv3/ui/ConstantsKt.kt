@file:JvmName("ConstantsKt")

package mx.valmevan.flashmanagerv3.ui

/**
 * The Remote Config parameter holding the latest version. It must match the parameter name
 * configured in Firebase.
 */
const val LAST_VERSION_KEY = "last_version_prod"
