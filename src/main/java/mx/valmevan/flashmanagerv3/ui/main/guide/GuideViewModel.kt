/*
 * Declares an empty ViewModel that GuideFragment requests for itself.
 */
package mx.valmevan.flashmanagerv3.ui.main.guide

import androidx.lifecycle.ViewModel

class GuideViewModel : ViewModel()
