/*
 * Holds one four-field text entry and builds it by position from a raw response string through
 * ResponseConverter.
 */
package mx.valmevan.flashmanagerv2.models

import mx.valmevan.flashmanagerv2.tools.ResponseConverter

data class Description(
        val date: String,
        val numberFlash: String,
        val description: String,
        val cost: String
) {
    companion object {
        /**
         * Elements 0 to 3 fill date, numberFlash, description and cost in that order. An empty
         * result, or any exception such as too few elements, returns null.
         */
        fun getNewObject(data: String): Description? {
            var description: Description? = null
            try {
                val stringArray = ResponseConverter.convert(data)
                if (stringArray.size != 0) {
                    description = Description(
                            stringArray[0],
                            stringArray[1],
                            stringArray[2],
                            stringArray[3]
                    )
                }
            } catch (ex: Exception) {
                // malformed or incomplete data yields null
            }
            return description
        }
    }
}
