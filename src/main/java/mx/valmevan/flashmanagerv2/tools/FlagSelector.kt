package mx.valmevan.flashmanagerv2.tools

import mx.valmevan.flashmanagerv2.R

class FlagSelector {

    companion object{

        /**
         * Raw prefix match: a leading "+" or an empty string yields "UN".
         */
        fun getCodeCountry(number: String):String{
            val country = if (number.startsWith("52"))
                "MX"
            else if (number.startsWith("57"))
                "CO"
            else "UN"

            return country
        }

        /**
         * Same prefixes as getCodeCountry; anything else gets the world flag.
         */
        fun getFlagToShow(number: String):Int{
            val resouce = if (number.startsWith("52"))
                R.drawable.mx50x50
            else if (number.startsWith("57"))
                R.drawable.co50x50
            else R.drawable.mundo50x50

            return resouce
        }
    }
}
