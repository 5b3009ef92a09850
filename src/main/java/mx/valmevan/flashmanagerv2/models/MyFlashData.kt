/*
 * Holds six text fields of profile data and builds them by position from a raw response string
 * through ResponseConverter.
 */
package mx.valmevan.flashmanagerv2.models

import mx.valmevan.flashmanagerv2.tools.ResponseConverter

data class MyFlashData(
        val tid: String,
        val dn: String,
        val webAlias: String,
        val name: String,
        val email: String,
        val photo: String
) {
    companion object {
        /**
         * Elements 0 to 5 fill tid, dn, webAlias, name, email and photo in order, and later
         * elements are ignored. An empty conversion result, or any exception such as an index
         * error from fewer than six elements, leaves the result null.
         */
        fun getNewObject(data: String): MyFlashData? {
            var myFlashData: MyFlashData? = null
            try {
                val stringArray = ResponseConverter.convert(data)
                if (stringArray.size != 0) {
                    myFlashData = MyFlashData(
                            stringArray[0],
                            stringArray[1],
                            stringArray[2],
                            stringArray[3],
                            stringArray[4],
                            stringArray[5]
                    )
                }
            } catch (ex: Exception) {
                // malformed or incomplete data yields null
            }
            return myFlashData
        }
    }
}
