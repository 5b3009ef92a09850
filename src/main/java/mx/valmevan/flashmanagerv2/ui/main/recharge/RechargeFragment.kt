package mx.valmevan.flashmanagerv2.ui.main.recharge

/**
 * Marks that no amount was chosen. It lies outside the 49..1001 range that validateData accepts.
 */
const val EMPTY_AMOUNT = -10
