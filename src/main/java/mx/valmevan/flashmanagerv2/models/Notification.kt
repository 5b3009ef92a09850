/*
 * Turns a converted response string into a notification holding a title and a date, or returns
 * null.
 */
package mx.valmevan.flashmanagerv2.models

import mx.valmevan.flashmanagerv2.tools.ResponseConverter

data class Notification (
        val title: String,
        val date: String
){
    companion object{
        fun getNewObject(data: String): Notification?{
            var notification: Notification? = null
            try{
                val response = ResponseConverter.convert(data)
                if(response.isNotEmpty())
                    // With fewer than two elements, response[1] throws, and the empty catch turns
                    // that into null, as it does any conversion error.
                    notification = Notification(response[0], response[1])
            }catch (e: Exception) {
            }
            return notification
        }
    }
}
