/*
 * Mutable record of a product's id, name, amount text and type.
 */
package mx.valmevan.flashmanagerv2

data class FlashProduct(var id: String, var name: String, var amount: String, var productType: ProductType)
