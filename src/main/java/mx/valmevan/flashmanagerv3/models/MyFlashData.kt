/*
 * Builds MyFlashData from a raw response string, mapping the first six ResponseConverter chunks
 * onto tid, dn, webAlias, name, email and photo in order.
 */
package mx.valmevan.flashmanagerv3.models

import mx.valmevan.flashmanagerv3.tools.ResponseConverter

data class MyFlashData(
        val tid: String,
        val dn: String,
        val webAlias: String,
        val name: String,
        val email: String,
        val photo: String
){

    companion object {
        /**
         * The result is null for empty chunks or any exception, such as when there are only four
         * chunks; later chunks are dropped.
         */
        fun getNewObject(data: String): MyFlashData? {
            var flashData: MyFlashData? = null

            try {
                val chunks = ResponseConverter.convert(data)

                if (chunks.isNotEmpty())
                    flashData = MyFlashData(chunks[0], chunks[1], chunks[2], chunks[3], chunks[4], chunks[5])
            } catch (exception: Exception) { }

            return flashData
        }
    }

}
