/*
 * Declares an empty class with no members or behavior.
 */
package mx.valmevan.flashmanagerv3.ui.splashscreen

class SplashScreenViewModelKt {
}
