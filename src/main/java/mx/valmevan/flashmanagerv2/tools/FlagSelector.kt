/*
 * Maps a phone number to a country code string and a flag drawable by its prefix, checking
 * PREFIX_MEX before PREFIX_COL and falling back to "UN" and the world image when neither matches.
 */
package mx.valmevan.flashmanagerv2.tools

import mx.valmevan.flashmanagerv2.PREFIX_COL
import mx.valmevan.flashmanagerv2.PREFIX_MEX
import mx.valmevan.flashmanagerv2.R

class FlagSelector {

    companion object{

        fun getCodeCountry(number: String):String{
            // The first prefix that matches wins.
            return if (number.startsWith(PREFIX_MEX))
                "MX"
            else if (number.startsWith(PREFIX_COL))
                "CO"
            else "UN"
        }

        fun getFlagToShow(number: String):Int{
            // Uses the same prefix order as getCodeCountry, so for any number the flag and the
            // code agree.
            return if (number.startsWith(PREFIX_MEX))
                R.drawable.mx50x50
            else if (number.startsWith(PREFIX_COL))
                R.drawable.co50x50
            else R.drawable.mundo50x50
        }
    }
}
