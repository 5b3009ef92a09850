/*
 * Names the two kinds a FlashProduct can be: PLAN or BUNDLE.
 */
package mx.valmevan.flashmanagerv3

enum class ProductType {
    PLAN, BUNDLE
}
