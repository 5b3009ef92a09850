@file:JvmName("FlashManagerAppKt")

package mx.valmevan.flashmanagerv3

/**
 * Country dialing prefixes, kept as digits without a leading plus sign.
 */
const val PREFIX_MEX = "52"
const val PREFIX_COL = "57"
