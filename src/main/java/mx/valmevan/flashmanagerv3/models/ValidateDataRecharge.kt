package mx.valmevan.flashmanagerv3.models

//Clase que nos ayuda a validar fomulario de Compra de Productos/Recarga
data class ValidateDataRecharge(var numberOne:String,
                                var numberTwo: String,
                                var numberAmount: Int,
                                var errorOne:String,
                                var errorTwo: String,
                                var errorAmount: String)
