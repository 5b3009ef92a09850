package mx.valmevan.flashmanagerv3.models

import mx.valmevan.flashmanagerv3.tools.ResponseConverter

data class Notification(val title:String, val date:String){

    companion object{
        /**
         * Returns null when conversion throws or yields no fields; a single field throws on rcv[1]
         * and also gives null.
         */
        fun getNewObject(data: String) : Notification? = try {
            val rcv = ResponseConverter.convert(data)
            if(rcv.isNotEmpty()) {
                Notification(rcv[0],rcv[1])
            } else{
                null
            }
        } catch (ex: Exception) {
            null
        }

    }
}
