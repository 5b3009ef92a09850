package mx.valmevan.flashmanagerv3.ui.main

const val DN = "msisdn"
const val NAME = "nombreBL"
const val MAIL = "emailBL"
const val PHOTO = "fotografia"
/**
 * TID is also the shared-preferences key that closeSession blanks on logout.
 */
const val TID = "tid"
const val WEB = "webalias"
