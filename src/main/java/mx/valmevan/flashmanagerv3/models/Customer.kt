/*
 * Turns a raw response string into a Customer by splitting it with ResponseConverter and assigning
 * chunks zero to seven to the fields in declaration order.
 */
package mx.valmevan.flashmanagerv3.models

import mx.valmevan.flashmanagerv3.tools.ResponseConverter

data class Customer(
        val numberOne: String,
        val activationDate: String,
        val portability: String,
        val balance: String,
        val activePlan: String,
        val validity: String,
        val days: String,
        val numberTwo: String
){

	companion object {
		/**
		 * Yields null when the chunks are empty or on any exception, such as when there are fewer
		 * than eight chunks; chunks past the eighth are ignored.
		 */
		fun getNewObject(data: String): Customer? {
			var customer: Customer? = null

			try {
				val chunks = ResponseConverter.convert(data)

				if (chunks.isNotEmpty())
					customer = Customer(chunks[0], chunks[1], chunks[2], chunks[3], chunks[4], chunks[5], chunks[6], chunks[7])
			} catch (exception: Exception) { }

			return customer
		}
	}

}
