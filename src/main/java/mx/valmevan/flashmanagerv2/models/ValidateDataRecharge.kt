/*
 * Holds two number entries and an integer amount for a recharge form, each paired with a mutable
 * error message.
 */
package mx.valmevan.flashmanagerv2.models

data class ValidateDataRecharge(var numberOne:String,
                                var numberTwo:String,
                                var numberAmount:Int,
                                var errorOne:String,
                                var errorTwo:String,
                                var errorAmount:String)
