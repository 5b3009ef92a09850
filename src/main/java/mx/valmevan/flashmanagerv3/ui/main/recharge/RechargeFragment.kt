/*
 * Drives a top-up screen where the user types a phone number twice and an amount, and lets them go
 * on only after a view model has checked the input. Every edit in the three fields runs
 * validateInput, which packs the trimmed text into a ValidateDataRecharge for
 * RechargeViewModel.validateData. The view model's answer returns through the validateDataRecharge
 * observer, which marks the first failing field and switches both buttons. The recharge button
 * asks for confirmation before calling purchaseRecharge, while the plan button stores the number
 * in MainViewModel and requests the products screen. Loading, success and error values are
 * reposted onto MainViewModel; rechargeView exists only after onCreateView, and viewModel only
 * after onActivityCreated.
 */
package mx.valmevan.flashmanagerv3.ui.main.recharge

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv2.models.ValidateDataRecharge
import mx.valmevan.flashmanagerv2.ui.BaseFragment
import mx.valmevan.flashmanagerv2.ui.Constants
import mx.valmevan.flashmanagerv2.ui.main.recharge.EMPTY_AMOUNT
import mx.valmevan.flashmanagerv2.ui.main.recharge.RechargeViewModel
import mx.valmevan.flashmanagerv3.tools.afterTextChanged
import mx.valmevan.flashmanagerv3.ui.main.MainView
import mx.valmevan.flashmanagerv3.ui.main.MainViewModel

/**
 * Keeps no field values of its own: the number, confirmation and amount live in the three edit
 * texts and are read back with findViewById each time.
 */
class RechargeFragment : BaseFragment() {
    /**
     * Created in onActivityCreated, and validateInput and the purchase call use it, so they must
     * not run before that.
     */
    private lateinit var viewModel: RechargeViewModel

    /**
     * Assigned in onCreateView, and every helper, including both cleanFields overloads and
     * getAmount, reads it and throws if called earlier.
     */
    private lateinit var rechargeView: View

    companion object {
        fun newInstance() = RechargeFragment()
    }

    /**
     * Both buttons always share one enabled state, so the plan button is blocked by the same
     * validation as the recharge button.
     */
    private fun setButtonsEnabled(enable: Boolean){
        rechargeView.findViewById<AppCompatButton>(R.id.btnPlan).isEnabled = enable
        rechargeView.findViewById<AppCompatButton>(R.id.btnRecargar).isEnabled = enable
    }

    private fun validateInput(){
        var msisdn = rechargeView.findViewById<AppCompatEditText>(R.id.flashDN).text.toString().trim()
        var msisdnC = rechargeView.findViewById<AppCompatEditText>(R.id.flashDNC).text.toString().trim()

        if(msisdn.length==0)
            msisdn = ""
        if(msisdnC.length==0)
            msisdnC=""
        // Stays EMPTY_AMOUNT when the amount field is empty or not an integer, because toInt()
        // throws and the exception is swallowed. For example, "" or "12a" both reach validateData
        // as EMPTY_AMOUNT.
        var amount :Int = EMPTY_AMOUNT


        try {
            amount = rechargeView.findViewById<AppCompatEditText>(R.id.monto).text.toString().trim().toInt()
        } catch (ex:Exception){}

        val data: ValidateDataRecharge = ValidateDataRecharge(msisdn, msisdnC, amount, "", "", "")

        // activity!! throws if the fragment is not attached when a text change arrives.
        viewModel.validateData(data, activity!!)
    }

    /**
     * Each setText fires afterTextChanged, so validateInput runs five times here; the last run
     * sees the number in both fields and an empty amount, which reaches validateData as
     * EMPTY_AMOUNT.
     */
    fun cleanFields(number: String){
        rechargeView.findViewById<AppCompatEditText>(R.id.flashDN).setText("")
        rechargeView.findViewById<AppCompatEditText>(R.id.flashDN).setText(number)
        rechargeView.findViewById<AppCompatEditText>(R.id.flashDNC).setText("")
        rechargeView.findViewById<AppCompatEditText>(R.id.flashDNC).setText(number)
        rechargeView.findViewById<AppCompatEditText>(R.id.monto).setText("")
        rechargeView.findViewById<AppCompatEditText>(R.id.monto).requestFocus()
    }

    /**
     * Returns the raw text, neither trimmed nor parsed, unlike the value validateInput sends.
     */
    fun getAmount(): String{
        return rechargeView.findViewById<AppCompatEditText>(R.id.monto).text.toString()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(RechargeViewModel::class.java)

        viewModel.loading.observe(this, LoadingObserver)
        viewModel.validateDataRecharge.observe(this,
            object : Observer<ValidateDataRecharge?>{
                override fun onChanged(data: ValidateDataRecharge?) {
                    if(data!=null){
                        // Only the first non-empty error, checked in the order number,
                        // confirmation, amount, is shown; markers that earlier checks set on other
                        // fields remain until all three pass. For example, an empty errorOne with
                        // a non-empty errorTwo puts errorTwo on flashDNC and disables both
                        // buttons.
                        if(data.errorOne.length>0){
                            rechargeView.findViewById<AppCompatEditText>(R.id.flashDN).error = data.errorOne
                            setButtonsEnabled(false)
                        }
                        else if(data.errorTwo.length>0){
                            rechargeView.findViewById<AppCompatEditText>(R.id.flashDNC).error = data.errorTwo
                                setButtonsEnabled(false)
                        }
                        else if(data.errorAmount.length>0){
                            rechargeView.findViewById<AppCompatEditText>(R.id.monto).error = data.errorAmount
                            setButtonsEnabled(false)
                        }
                        else if (data.errorOne.length==0 && data.errorTwo.length==0 && data.errorAmount.length==0){
                            // Valid input clears any error marker left from an earlier check.
                            rechargeView.findViewById<AppCompatEditText>(R.id.flashDN).error = null
                            rechargeView.findViewById<AppCompatEditText>(R.id.flashDNC).error = null
                            rechargeView.findViewById<AppCompatEditText>(R.id.monto).error = null
                            setButtonsEnabled(true)
                        }
                        else if(data.errorOne.length==0){
                            rechargeView.findViewById<AppCompatEditText>(R.id.flashDN).error = null
                        }
                        else if(data.errorTwo.length==0){
                            rechargeView.findViewById<AppCompatEditText>(R.id.flashDNC).error = null
                        }
                        else if(data.errorAmount.length==0){
                            rechargeView.findViewById<AppCompatEditText>(R.id.monto).error = null
                        }
                    }
                }
            }
        )
        // The value is forwarded first, and successPurchaseHandled is called only for a non-null
        // value.
        viewModel.successPurchase.observe(this, Observer {
            SuccessObserver.onChanged(it)
            it?.let { viewModel.successPurchaseHandled() }
        })
        viewModel.errors.observe(this, ErrorObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        rechargeView = inflater.inflate(R.layout.fragment_topup, container, false)

        // A number already held in MainViewModel.requestMsisdn prefills both number fields.
        if(MainViewModel.requestMsisdn.length>0){
            rechargeView.findViewById<AppCompatEditText>(R.id.flashDN).setText(MainViewModel.requestMsisdn)
            rechargeView.findViewById<AppCompatEditText>(R.id.flashDNC).setText(MainViewModel.requestMsisdn)
        }

        // The watchers are attached after the prefill, so those setText calls do not reach
        // validateInput before onActivityCreated has created viewModel.
        rechargeView.findViewById<AppCompatEditText>(R.id.flashDN).afterTextChanged {validateInput()}
        rechargeView.findViewById<AppCompatEditText>(R.id.flashDNC).afterTextChanged {validateInput()}
        rechargeView.findViewById<AppCompatEditText>(R.id.monto).afterTextChanged {validateInput()}

        // Buttons start disabled and are enabled only by a validation result whose three errors
        // are all empty.
        setButtonsEnabled(false)

        rechargeView.findViewById<AppCompatButton>(R.id.btnRecargar).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // dstMSISDN keeps the untrimmed text and is what purchaseRecharge later receives,
                // while dn gets the trimmed copy.
                MainViewModel.dstMSISDN = rechargeView.findViewById<AppCompatEditText>(R.id.flashDN).text.toString()
                MainViewModel.dn = rechargeView.findViewById<AppCompatEditText>(R.id.flashDN).text.toString().trim()
                val monto = rechargeView.findViewById<AppCompatEditText>(R.id.monto).text.toString().trim()

                val msisdn1 = rechargeView.findViewById<AppCompatEditText>(R.id.flashDN).text.toString().trim()
                val msisdn2 = rechargeView.findViewById<AppCompatEditText>(R.id.flashDNC).text.toString().trim()
                // The numbers are compared trimmed, as validateInput compares them.
                val isSameMsisdn= msisdn1==msisdn2

                // Mismatched numbers mark both the confirmation and the amount field and move
                // focus to the confirmation field, without opening the dialog.
                if (!isSameMsisdn){
                    rechargeView.findViewById<AppCompatEditText>(R.id.flashDNC).error = getString(R.string.recharge_error2)
                    rechargeView.findViewById<AppCompatEditText>(R.id.monto).error = getString(R.string.recharge_error3)
                    rechargeView.findViewById<AppCompatEditText>(R.id.flashDNC).requestFocus()
                } else if(monto.isEmpty()){
                    // Writing "0" fires the amount watcher, so validateInput runs again with
                    // amount 0 while focus stays on the field.
                    rechargeView.findViewById<AppCompatEditText>(R.id.monto).setText("0")
                    rechargeView.findViewById<AppCompatEditText>(R.id.monto).requestFocus()
                } else {
                    // activity!! throws if the fragment is detached at click time.
                    val verifyDialog = AlertDialog.Builder(activity!!)
                    verifyDialog.apply {
                        setTitle(activity!!.title)
                        setMessage(getString(R.string.recharge_msg)+ monto + "?")
                        setPositiveButton(R.string.recharge_posbtn, object : DialogInterface.OnClickListener{
                            override fun onClick(dialogInterface: DialogInterface, which: Int) {
                                dialogInterface.dismiss()
                                // The description is "Recarga" followed by the trimmed amount, so
                                // an amount of "50" gives "Recarga50"; myFlashData!! throws if it
                                // is null when the user confirms.
                                viewModel.purchaseRecharge(Constants.myFlashData!!, MainViewModel.dstMSISDN, "Recarga" + monto)
                            }
                        })
                        setNegativeButton(R.string.recharge_negbtn, DismissClickListener)

                        create().show()
                    }
                }
            }
        })

        rechargeView.findViewById<AppCompatButton>(R.id.btnPlan).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Records the same two number values as the recharge button, then asks
                // MainViewModel to switch to the products screen; postValue delivers that change
                // on the main thread later.
                MainViewModel.dstMSISDN = rechargeView.findViewById<AppCompatEditText>(R.id.flashDN).text.toString()
                MainViewModel.dn = rechargeView.findViewById<AppCompatEditText>(R.id.flashDN).text.toString().trim()
                MainViewModel.changeFragment.postValue(MainView.FragmentShow.PRODUCTS)
            }
        })
        return rechargeView
    }

    /**
     * Each setText runs validateInput with empty text, and focus then returns to the first number
     * field.
     */
    fun cleanFields(){
        rechargeView.findViewById<AppCompatEditText>(R.id.flashDN).setText("")
        rechargeView.findViewById<AppCompatEditText>(R.id.flashDNC).setText("")
        rechargeView.findViewById<AppCompatEditText>(R.id.monto).setText("")
        rechargeView.findViewById<AppCompatEditText>(R.id.flashDN).requestFocus()
    }

    /**
     * Holds no state, so the one instance serves the negative button of every confirmation dialog.
     */
    private object DismissClickListener : DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    // Forwards the fragment's view-model state to the shared MainViewModel
    private object LoadingObserver : Observer<Boolean>{
        /**
         * Null values are dropped, and postValue hands the rest to MainViewModel.loading for
         * delivery on the main thread.
         */
        override fun onChanged(loading: Boolean?) {
            if (loading != null) {
                MainViewModel.loading.postValue(loading)
            }
        }
    }

    /**
     * Being singletons, these observers hold no reference to a fragment instance and only copy
     * non-null values across.
     */
    private object SuccessObserver : Observer<Boolean>{
        override fun onChanged(success: Boolean?) {
            if (success != null) {
                MainViewModel.successPurchase.postValue(success)
            }
        }
    }

    private object ErrorObserver : Observer<String>{
        /**
         * Non-null error text is passed on unchanged to MainViewModel.error.
         */
        override fun onChanged(error: String?) {
            if (error != null) {
                MainViewModel.error.postValue(error)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
