package mx.valmevan.flashmanagerv2

/**
 * International calling codes, stored without a leading plus sign.
 */
const val PREFIX_MEX = "52"

const val PREFIX_COL = "57"
