/*
 * Parses a raw response string into a Description, mapping the first four ResponseConverter chunks
 * to date, numberFlash, description and cost.
 */
package mx.valmevan.flashmanagerv3.models

import mx.valmevan.flashmanagerv3.tools.ResponseConverter

data class Description(
        val date: String,
        val numberFlash: String,
        val description: String,
        val cost: String
){

    companion object {
        /**
         * Returns null for empty chunks or any thrown exception, for example when there are only
         * three chunks; extra chunks are ignored.
         */
        fun getNewObject(data: String): Description? {
            var description: Description? = null

            try {
                val chunks = ResponseConverter.convert(data)

                if (chunks.isNotEmpty())
                    description = Description(chunks[0], chunks[1], chunks[2], chunks[3])
            } catch (exception: Exception) { }

            return description
        }
    }

}
