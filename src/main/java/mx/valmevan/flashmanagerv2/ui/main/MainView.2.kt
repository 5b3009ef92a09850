package mx.valmevan.flashmanagerv2.ui.main

/**
 * Key names; closeSession stores TID as a preference key.
 */
const val TID : String = "tid"
const val DN : String = "msisdn"
const val NAME : String = "nombreBL"
const val PHOTO : String = "fotografia"
const val MAIL : String = "emailBL"
const val WEB : String = "webalias"
