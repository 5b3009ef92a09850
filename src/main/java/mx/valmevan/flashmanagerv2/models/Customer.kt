/*
 * Holds one customer record of eight text fields and builds it by position from a raw response
 * string through ResponseConverter.
 */
package mx.valmevan.flashmanagerv2.models

import mx.valmevan.flashmanagerv2.tools.ResponseConverter

data class Customer(
        val numberOne: String,
        val activationDate: String,
        val portability: String,
        val balance: String,
        val activePlan: String,
        val validity: String,
        val days: String,
        val numberTwo: String
) {
    companion object {
        /**
         * Maps converted elements 0 to 7 onto the fields in declaration order and ignores any
         * extra elements. An empty result gives null. Any exception is caught, so the caller also
         * gets null, for example an index error when fewer than eight elements come back.
         */
        fun getNewObject(data: String): Customer? {
            var customer: Customer? = null
            try {
                val stringArray = ResponseConverter.convert(data)
                if (stringArray.size != 0) {
                    customer = Customer(
                            stringArray[0],
                            stringArray[1],
                            stringArray[2],
                            stringArray[3],
                            stringArray[4],
                            stringArray[5],
                            stringArray[6],
                            stringArray[7]
                    )
                }
            } catch (ex: Exception) {
                // malformed or incomplete data yields null
            }
            return customer
        }
    }
}
