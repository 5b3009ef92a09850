/*
 * Mutable record of a product, with its amount held as text.
 */
package mx.valmevan.flashmanagerv3

data class FlashProduct(var id: String,
                        var name: String,
                        var amount: String,
                        var productType: ProductType)
