/*
 * Lets the user pick a Mexican state and then a locality, and shows whether coverage for that pair
 * is authorized and verified. Picking a state stores it in selectedState and calls getMunicipios.
 * The data LiveData then fills the locality spinner, and picking a locality calls
 * validateMunicipio with the stored state. The validation LiveData result is mapped to colored
 * text. Loading and error values are forwarded to MainViewModel's shared LiveData. The spinners
 * are built in onCreateView, while viewModel is assigned later in onActivityCreated.
 */
package mx.valmevan.flashmanagerv2.ui.main.coverage

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.fragment_adt_coverage.view.*
import mx.valmevan.flashmanagerv2.R
import mx.valmevan.flashmanagerv2.ui.main.MainViewModel

class CoverageFragment : Fragment() {

    companion object {
        fun newInstance() = CoverageFragment()
    }

    private lateinit var viewModel: CoverageViewModel
    private lateinit var coverageView: View
    private val tag = CoverageFragment::class.java.simpleName
    /**
     * Holds the last real state chosen in spinnerEstado. It stays empty until a state other than
     * the placeholder is picked, and it is passed with each locality to validateMunicipio.
     */
    private var selectedState = ""

    /**
     * Index 0 is a prompt, not a state. The listener skips position 0, so each other position maps
     * straight to the name sent to the view model.
     */
    private val states = arrayListOf<String>(
        "-- Selecciona un estado --",
        "Aguascalientes",
        "Baja California Norte",
        "Baja California Sur",
        "Campeche",
        "Chiapas",
        "Chihuahua",
        "Ciudad de Mexico",
        "Coahuila",
        "Colima",
        "Durango",
        "Estado de Mexico",
        "Guanajuato",
        "Guerrero",
        "Hidalgo",
        "Jalisco",
        "Michoacan",
        "Morelos",
        "Nayarit",
        "Nuevo Leon",
        "Oaxaca",
        "Puebla",
        "Queretaro",
        "Quintana Roo",
        "San Luis Potosi",
        "Sinaloa",
        "Sonora",
        "Tabasco",
        "Tlaxcala",
        "Veracruz",
        "Yucatan",
        "Zacatecas"
    )

    //Loading observer
    private object CoverageLoadingObserver : Observer<Boolean?> {
        // Null values are dropped, so only real loading flags reach MainViewModel.loading, which
        // is posted to so it is safe from any thread.
        override fun onChanged(t: Boolean?) {
            if (t != null) {
                MainViewModel.loading.postValue(t)
            }
        }
    }

    //Error observer
    private object CoverageErrorObserver : Observer<String?> {
        override fun onChanged(t: String?) {
            if (t != null) {
                MainViewModel.error.postValue(t)
            }
        }
    }

    //MunicipioList Observer
    private fun setMunicipios(municipios: List<String>) {
        // A prompt is put at index 0 so that spinner positions line up with this list and the
        // placeholder can be skipped by position.
        val opciones = arrayListOf<String>("-- Selecciona una localidad --")
        opciones.addAll(municipios)

        val adapter = ArrayAdapter<String>(
            activity!!,
            android.R.layout.simple_spinner_dropdown_item,
            opciones
        )
        coverageView.spinnerMunicipio.adapter = adapter
        // Each new municipio list replaces both the adapter and the listener, and the listener
        // reads from this call's opciones.
        coverageView.spinnerMunicipio.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Any earlier result is cleared on every selection, including the placeholder,
                    // so a stale answer is never shown for a new choice.
                    coverageView.txtViewValidacion.text = ""
                    coverageView.txtViewVerificada.text = ""
                    if (position != 0) {
                        val municipio = opciones[position]
                        viewModel.validateMunicipio(selectedState, municipio)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
    }

    //Coverage Validation
    private fun showValidation(validation: String) {
        // Order matters because "NO AUTORIZADA" also contains "AUTORIZADA". For example,
        // "AUTORIZADA NO VERIFICADA" fails this test, passes the next one, and shows
        // coverage_text6 in green plus coverage_text8 in red.
        if (validation.contains("NO AUTORIZADA")) {
            coverageView.txtViewValidacion.setTextColor(Color.RED)
            coverageView.txtViewValidacion.text = getString(R.string.coverage_text5)
            coverageView.txtViewVerificada.text = ""
        } else if (validation.contains("AUTORIZADA")) {
            coverageView.txtViewValidacion.setTextColor(Color.GREEN)
            coverageView.txtViewValidacion.text = getString(R.string.coverage_text6)
            // "NO VERIFICADA" is tested before "VERIFICADA" for the same reason. If neither
            // appears, txtViewVerificada keeps whatever it held before.
            if (validation.contains("NO VERIFICADA")) {
                coverageView.txtViewVerificada.setTextColor(Color.RED)
                coverageView.txtViewVerificada.text = getString(R.string.coverage_text8)
            } else if (validation.contains("VERIFICADA")) {
                coverageView.txtViewVerificada.setTextColor(Color.GREEN)
                coverageView.txtViewVerificada.text = getString(R.string.coverage_text7)
            }
        } else {
            // Any string without "AUTORIZADA" shows coverage_text9 in red.
            coverageView.txtViewValidacion.setTextColor(Color.RED)
            coverageView.txtViewValidacion.text = getString(R.string.coverage_text9)
            coverageView.txtViewVerificada.text = ""
        }
    }

    //Info Dialog
    private object CoverageInfoClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Only signals through MainViewModel's shared LiveData; the dialog itself is shown
            // wherever that LiveData is observed.
            MainViewModel.showInfoDialog.postValue(true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) scopes the CoverageViewModel to this fragment, so it survives
        // configuration changes with it.
        viewModel = ViewModelProvider(this).get(CoverageViewModel::class.java)
        viewModel.loading.observe(this, CoverageLoadingObserver)
        viewModel.error.observe(this, CoverageErrorObserver)
        // Null lists and null validations are ignored, so only real results rebuild the locality
        // spinner or update the labels.
        viewModel.data.observe(
            this,
            Observer<List<String>> { municipios -> if (municipios != null) setMunicipios(municipios) })
        //Validation Observer
        viewModel.validation.observe(
            this,
            Observer<String?> { validation -> if (validation != null) showValidation(validation) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is kept in a field because setMunicipios and showValidation reach the widgets
        // through it after onCreateView returns.
        coverageView = inflater.inflate(R.layout.fragment_adt_coverage, container, false)

        val adapter = ArrayAdapter<String>(
            activity!!,
            android.R.layout.simple_spinner_dropdown_item,
            states
        )
        coverageView.spinnerEstado.adapter = adapter
        coverageView.spinnerEstado.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    coverageView.txtViewValidacion.text = ""
                    coverageView.txtViewVerificada.text = ""
                    // The spinner reports a selection for the prompt when first laid out. Because
                    // position 0 is ignored, no request is made before viewModel exists or before
                    // the user chooses.
                    if (position != 0) {
                        selectedState = states[position]
                        viewModel.getMunicipios(selectedState)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        coverageView.txtViewCovWhatsThis.setOnClickListener(CoverageInfoClickListener)

        return coverageView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
