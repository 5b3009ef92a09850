/*
 * The two kinds a FlashProduct can be: plan or bundle.
 */
package mx.valmevan.flashmanagerv2

enum class ProductType {
    PLAN, BUNDLE
}
