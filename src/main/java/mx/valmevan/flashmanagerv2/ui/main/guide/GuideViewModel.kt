/*
 * Holds no state; GuideFragment obtains it through ViewModelProvider.
 */
package mx.valmevan.flashmanagerv2.ui.main.guide

import androidx.lifecycle.ViewModel

class GuideViewModel: ViewModel() {}
