package mx.valmevan.flashmanagerv3.models

import mx.valmevan.flashmanagerv3.tools.ResponseConverter

data class Notification(val title:String, val date:String){

    companion object{
        /**
         * Returns null when conversion throws or yields no fields; a single field throws on response[1]
         * and also gives null.
         */
        fun getNewObject(data: String) : Notification? = try {
            val response = ResponseConverter.convert(data)
            if(response.isNotEmpty()) {
                Notification(response[0],response[1])
            } else{
                null
            }
        } catch (ex: Exception) {
            null
        }

    }
}
