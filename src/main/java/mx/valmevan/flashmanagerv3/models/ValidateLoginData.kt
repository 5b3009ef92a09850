package mx.valmevan.flashmanagerv3.models

//Clase que ayuda a validar los datos de Loguin
data class ValidateLoginData(val username:String, val password: String, var errorUser:String, var errorPass:String)
