/*
 * Hosts the main screen: a navigation drawer and one content area, whose fragment showFragment
 * swaps according to a FragmentShow value. Screens change from drawer taps, from taps on the
 * drawer header (which open the profile) and from class-level LiveData on MainViewModel. Those
 * LiveData, observed in observeViewModel, also drive the loading state, balance subtitle, errors
 * and purchase-result dialogs. onCreate must run first: it builds the toolbar and drawer, creates
 * the fragment instances, reads the session data from Constants and requests the balance. Several
 * observers post null or false after acting, so a recreated activity does not handle the same
 * event twice.
 */
package mx.valmevan.flashmanagerv3.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationView
import mx.valmevan.flashmanagerv3.FlashProduct
import mx.valmevan.flashmanagerv3.ProductType
import mx.valmevan.flashmanagerv3.R
import mx.valmevan.flashmanagerv3.models.MyFlashData
import mx.valmevan.flashmanagerv3.tools.CalendarUtils
import mx.valmevan.flashmanagerv2.ui.BaseView
import mx.valmevan.flashmanagerv3.ui.Constants
import mx.valmevan.flashmanagerv3.ui.main.adtcustomers.AdtCustomersFragment
import mx.valmevan.flashmanagerv3.ui.main.adtprospects.AdtProspectsFragment
import mx.valmevan.flashmanagerv3.ui.main.confirm.ConfirmFragment
import mx.valmevan.flashmanagerv2.ui.main.coverage.CoverageFragment
import mx.valmevan.flashmanagerv3.ui.main.customers.CustomersFragment
import mx.valmevan.flashmanagerv3.ui.main.guide.GuideFragment
import mx.valmevan.flashmanagerv3.ui.main.notifications.NotificationFragment
import mx.valmevan.flashmanagerv3.ui.main.products.ProductsFragment
import mx.valmevan.flashmanagerv2.ui.main.profile.ProfileFragment
import mx.valmevan.flashmanagerv3.ui.main.recharge.RechargeFragment
import mx.valmevan.flashmanagerv3.ui.main.sales.SalesFragment

const val DN = "msisdn"
const val NAME = "nombreBL"
const val MAIL = "emailBL"
const val PHOTO = "fotografia"
const val TID = "tid"
const val WEB = "webalias"

/**
 * Registered in onCreate as the drawer's item listener, so every drawer tap arrives at
 * onNavigationItemSelected.
 */
class MainView : BaseView(), NavigationView.OnNavigationItemSelectedListener{

    private lateinit var viewModel : MainViewModel
    private lateinit var myFlashData : MyFlashData
    private lateinit var productsFragment: ProductsFragment
    private lateinit var rechargeFragment: RechargeFragment
    private lateinit var confirmFragment : ConfirmFragment
    private lateinit var profileFragment : ProfileFragment
    private lateinit var customersFragment : CustomersFragment
    private lateinit var salesFragment : SalesFragment
    private lateinit var coverageFragment : CoverageFragment
    private lateinit var guideFragment : GuideFragment
    private lateinit var notificationFragment : NotificationFragment
    private lateinit var adtProspectsFragment: AdtProspectsFragment
    private lateinit var adtCustomersFragment: AdtCustomersFragment

    /**
     * Product shown in the purchase dialogs. It is set by the productSelect observer or rebuilt by
     * the successPurchase observer, and cleared after the success dialog.
     */
    private var productSelect : FlashProduct? = null

    private lateinit var drawerLayout: DrawerLayout
    private  lateinit var drawerToggle: ActionBarDrawerToggle

    /**
     * Each entry maps to exactly one fragment field in showFragment; MAIN maps to the recharge
     * screen, not to a separate main fragment.
     */
    enum class FragmentShow {
        MAIN,
        PRODUCTS,
        CONFIRM,
        PROFILE,
        CUSTOMERS,
        SALES,
        COVERAGE,
        GUIDE,
        NOTIFICATION,
        ADT_CUSTOMER,
        ADT_PROSPECT
    }

    /**
     * Requires onCreate to have initialised every lateinit fragment and myFlashData; otherwise
     * accessing them throws UninitializedPropertyAccessException.
     */
    private fun showFragment(fragmentShow: FragmentShow) {

        val transaction = supportFragmentManager
            .beginTransaction()
        val fragment = when (fragmentShow) {
            FragmentShow.MAIN -> rechargeFragment
            FragmentShow.PRODUCTS -> productsFragment
            FragmentShow.CONFIRM -> confirmFragment
            FragmentShow.PROFILE -> profileFragment
            FragmentShow.CUSTOMERS->customersFragment
            FragmentShow.SALES -> salesFragment
            FragmentShow.COVERAGE -> coverageFragment
            FragmentShow.GUIDE -> guideFragment
            FragmentShow.NOTIFICATION-> notificationFragment
            FragmentShow.ADT_CUSTOMER-> adtCustomersFragment
            FragmentShow.ADT_PROSPECT->adtProspectsFragment
        }
        // replace removes whatever occupies fragment_content, and commitNow runs the transaction
        // synchronously, so the new fragment is attached before the title is set.
        transaction.replace(R.id.fragment_content, fragment).commitNow()
        // Every branch except MAIN also sets the subtitle, either clearing it or replacing it.
        // MAIN leaves the subtitle alone, so the balance text written by the balance observer
        // stays visible on the recharge screen.
        val title = when( fragmentShow) {
            FragmentShow.MAIN-> this.getString(R.string.title1)
            FragmentShow.PRODUCTS->{
                supportActionBar?.subtitle = ""
                this.getString(R.string.title2)
            }
            FragmentShow.CONFIRM->{
                supportActionBar?.subtitle = ""
                this.getString(R.string.title1)
            }
            FragmentShow.PROFILE->{
                supportActionBar?.subtitle = ""
                this.getString(R.string.title3)
            }
            FragmentShow.CUSTOMERS-> {
                supportActionBar?.subtitle = ""
                this.getString(R.string.title4)
            }
            FragmentShow.SALES->{
                supportActionBar?.subtitle = this.getString(R.string.recharge_subtitle_4)
                this.getString(R.string.title5)
            }
            FragmentShow.COVERAGE->{
                supportActionBar?.subtitle = this.getString(R.string.recharge_subtitle_5)
                this.getString(R.string.title6)
            }
            FragmentShow.GUIDE->{
                supportActionBar?.subtitle = this.getString(R.string.recharge_subtitle_6)
                this.getString(R.string.title7)
            }
            FragmentShow.NOTIFICATION->{
                supportActionBar?.subtitle = ""
                this.getString(R.string.title8)
            }
            FragmentShow.ADT_CUSTOMER->{
                // Only the ADT customer screen appends the session's tid. For example, a tid of
                // 12345 gives the recharge_subtitle_7 text, a space, then 12345.
                supportActionBar?.subtitle = "${getString(R.string.recharge_subtitle_7)} ${myFlashData.tid}"
                this.getString(R.string.title9)
            }
            FragmentShow.ADT_PROSPECT->{
                supportActionBar?.subtitle = this.getString(R.string.recharge_subtitle_7)
                this.getString(R.string.title9)
            }
        }
        // CONFIRM reuses title1, so the confirm step shows the same title as the recharge screen.
        setTitle(title)
    }


    /**
     * The LiveData are read through the class name, not the viewModel instance, so their values
     * outlive this activity. A new observer immediately receives the last stored value once the
     * activity is started. This is why consumed events are reset to null or false below.
     */
    private fun observeViewModel() {

        // A null value is ignored, so resetting the LiveData never toggles the loading indicator.
        MainViewModel.loading.observe(this, Observer {
            if(it!=null) showLoading(it)
        })

        // Selecting a product stores it and moves to the confirm screen. posting null consumes the
        // event; that later delivery of null is skipped by the check above.
        MainViewModel.productSelect.observe(this, Observer {
            if(null!= it) {
                productSelect = it
                showFragment(FragmentShow.CONFIRM)
                MainViewModel.productSelect.postValue(null)
            }
        })

        // This value is not reset after use, so a recreated activity receives the last requested
        // screen again when it starts.
        MainViewModel.changeFragment.observe(this, Observer {
            if(null != it) {
                showFragment(it)

            }
        })

        // The balance is appended directly to the recharge_subtitle_3 text, with no separator
        // added here.
        MainViewModel.balance.observe(this, Observer {
            if( null != it) {
                supportActionBar?.subtitle =
                    getString(R.string.recharge_subtitle_3) + it
            }
        })

        // true opens the success dialog and false opens the error dialog; null, including the
        // reset below, is ignored.
        MainViewModel.successPurchase.observe(this, Observer {
            it?.apply {
                // The amount is read before showPlanOkDialog calls cleanFields, so the dialog can
                // still show what was entered. The product is marked PLAN so the success text
                // takes the amount branch.
                productSelect = FlashProduct("","Recarga", rechargeFragment.getAmount(), ProductType.PLAN)
                if( it ) {
                    showPlanOkDialog()
                } else {
                    showPlanErrorDialog()
                }
                // Reset after handling, so a recreated activity does not open the dialog again.
                MainViewModel.successPurchase.postValue(null)
            }
        })

        // Switches to the recharge screen first, so the fields being filled belong to the fragment
        // that is now displayed.
        MainViewModel.rechargeNumber.observe(this, Observer {
            it?.apply {
                showFragment(FragmentShow.MAIN)
                // Requires numberOne to be non-null and at least two characters long, otherwise
                // this throws.
                rechargeFragment.cleanFields(numberOne!!.substring(2))// drop the two-character prefix
                MainViewModel.rechargeNumber.postValue(null)
            }
        })

        // Only true opens the help dialog; the dialog's dismiss listener posts false, so a
        // recreated activity does not show it again.
        MainViewModel.showAlertDialog.observe(this, Observer {
            it?.apply {
                if(it) {
                    showWhatsThisDialog()
                }
            }
        })

        MainViewModel.showInfoDialog.observe(this, Observer {
            it?.apply {
                if(it) {
                    showCoverageInfoDialog()
                }
            }
        })

        // Every non-null error is shown through BaseView.showError, separately from the error
        // dialog, which reads the same value.
        MainViewModel.error.observe(this, Observer {
            it?.apply {
                super.showError("Error en el servidor", it)
            }
        })
    }




    /**
     * Cancelable by back press or an outside tap; either way the dismiss listener fires and clears
     * the flag.
     */
    private fun showWhatsThisDialog()  {
        AlertDialog.Builder(this)
            .apply {
                setView(LayoutInflater.from(this@MainView).inflate(R.layout.whatsthis_fragment, null, false))
                setCancelable(true)
            }.create().apply {
                setOwnerActivity(this@MainView)
                setOnDismissListener {
                    MainViewModel.showAlertDialog.postValue(false)
                }
                show()
            }
    }


    /**
     * Same pattern as showWhatsThisDialog, but uses the coverage layout and clears showInfoDialog
     * on dismiss.
     */
    private fun showCoverageInfoDialog()  {
        AlertDialog.Builder(this)
            .apply {
                setView(LayoutInflater.from(this@MainView).inflate(R.layout.adt_whatsthis_coverage, null, false))
                setCancelable(true)
            }.create().apply {
                setOwnerActivity(this@MainView)
                setOnDismissListener {
                    MainViewModel.showInfoDialog.postValue(false)
                }
                show()
            }
    }

    /**
     * The charge text is built while the dialog is created, before the state below is cleared.
     * After showing it, the method returns to recharge, clears both product sources and the
     * recharge fields, and asks for a fresh balance.
     */
    private fun showPlanOkDialog() {

        AlertDialog.Builder(this)
            .apply {
                val layout = LayoutInflater.from(this@MainView).inflate(R.layout.ok_plan, null, false)
                layout.findViewById<TextView>(R.id.txtPlanOkDate).apply {
                    text = CalendarUtils.getCurrentTimeFormatted()
                }
                layout.findViewById<TextView>(R.id.txtPlanOkCargo).apply {
                    // A product in Constants.productPurchased takes priority and shows its amount
                    // and its name on a second line. Otherwise a PLAN product shows only
                    // okfrag_txt2 followed by its amount, and any other type shows just its name.
                    text = if(null != Constants.productPurchased)
                        getString(R.string.okfrag_txt2)+
                                "${Constants.productPurchased!!.amount} \n"+
                                "${Constants.productPurchased!!.name}"
                    else
                        if(productSelect?.productType == ProductType.PLAN)
                            getString(R.string.okfrag_txt2)+ "${productSelect?.amount}"
                        else
                            productSelect?.name
                }
                setView( layout )
                setCancelable(true)
            }.create().apply {
                setOwnerActivity(this@MainView)
                show()
                // back to recharge fragment
                showFragment(FragmentShow.MAIN)
                // clean FlashProduct
                Constants.productPurchased = null
                // The dialog has already copied its text, so clearing here does not blank it.
                productSelect = null
                rechargeFragment.cleanFields()
                // get new balance
                viewModel.getBalance( myFlashData.dn )
            }
    }

    /**
     * Shows the current value of MainViewModel.error as the detail, then returns to the recharge
     * screen without refreshing the balance.
     */
    private fun showPlanErrorDialog() {
        AlertDialog.Builder(this)
            .apply {
                val layout = LayoutInflater.from(this@MainView).inflate(R.layout.error_plan, null, false)
                layout.findViewById<TextView>(R.id.txtPlanErrorDetail).apply {
                    text = MainViewModel.error.value
                }
                setView( layout )
                setCancelable(true)
            }.create().apply {
                setOwnerActivity(this@MainView)
                show()
                // back to recharge fragment
                showFragment(FragmentShow.MAIN)
            }
    }

    /**
     * An open drawer is closed and the press is consumed. Otherwise every activity in this task
     * affinity is finished.
     */
    override fun onBackPressed() {
        if( drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return
        } else {
            finishAffinity()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The toolbar is looked up inside root_view and becomes the support action bar that
        // showFragment titles.
        setSupportActionBar(findViewById<View>(R.id.root_view).findViewById<Toolbar>(R.id.main_toolbar))
        viewModel = ViewModelProvider(this)
            .get(MainViewModel::class.java)

        // Observers are registered before the fragments exist. LiveData only delivers once the
        // activity is started, which is after onCreate finishes, so the lateinit fields are set by
        // then.
        observeViewModel()

        drawerLayout = findViewById(R.id.drawer_layout)
        drawerToggle = ActionBarDrawerToggle(
            this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(drawerToggle)
        // syncState aligns the hamburger icon with the drawer's current open or closed state.
        drawerToggle.syncState()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)

        // A new instance of each screen is created on every onCreate, except a recharge screen the
        // fragment manager restored, and showFragment always reuses these instances.
        productsFragment = ProductsFragment.newInstance()
        // After recreation the fragment manager restores the shown fragment. Reusing a restored
        // recharge fragment keeps getAmount and cleanFields working on the visible instance.
        rechargeFragment = supportFragmentManager.findFragmentById(R.id.fragment_content) as? RechargeFragment
            ?: RechargeFragment.newInstance()
        confirmFragment = ConfirmFragment.newInstance()
        profileFragment = ProfileFragment.newInstance()
        customersFragment = CustomersFragment.newInstance()
        salesFragment = SalesFragment.newInstance()
        coverageFragment = CoverageFragment.newInstance()
        guideFragment = GuideFragment.newInstance()
        notificationFragment = NotificationFragment.newInstance()
        adtCustomersFragment = AdtCustomersFragment.newInstance()
        adtProspectsFragment = AdtProspectsFragment.newInstance()

        // Throws if no session data was stored in Constants before this activity started.
        myFlashData = Constants.myFlashData!!

        // On recreation the restored fragment stays, so the recharge screen is only forced on a
        // fresh start.
        if(savedInstanceState == null) {
            showFragment(FragmentShow.MAIN)
        }
        // get current balance
        viewModel.getBalance( myFlashData.dn)
    }

    /**
     * Binds the drawer header as well as the menu: name, BL ID and photo from myFlashData, each
     * one opening the profile when tapped.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.main, menu)

        findViewById<AppCompatTextView>(R.id.txtBLName).apply {
            text = myFlashData.name
        }

        findViewById<AppCompatTextView>(R.id.txtBLID).apply {
            text = "BL ID: ${myFlashData.tid}"
        }

        // Glide shows ic_profile while the photo loads and also when it fails to load.
        Glide.with(this)
            .load(myFlashData.photo)
            .placeholder(R.drawable.ic_profile) // place holder image from drawable folder
            .error(R.drawable.ic_profile) // show error image if invalid URL given
            .into(findViewById(R.id.imgBL))

        // Requires R.menu.main to hold at least two items. The icon is chosen only by whether the
        // tid starts with "68".
        menu?.getItem(1)?.apply {
            setIcon(
                if(myFlashData.tid.startsWith("68")) R.drawable.co30x30
                else R.drawable.mx30x30)
        }

        // The drawer is found again by id here; it is the same drawer_layout view stored in
        // drawerLayout.
        findViewById<AppCompatTextView>(R.id.txtBLID).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
            showFragment(FragmentShow.PROFILE)
        }

       findViewById<AppCompatTextView>(R.id.txtBLName).setOnClickListener {
           findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
           showFragment(FragmentShow.PROFILE)
        }

        findViewById<AppCompatImageView>(R.id.imgBL).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
            showFragment(FragmentShow.PROFILE)
        }

        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Ids that are not listed just close the drawer. Returning true marks the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav_topup -> {
               showFragment(FragmentShow.MAIN)
            }
            R.id.nav_sales-> {
                showFragment(FragmentShow.SALES)
            }
            R.id.nav_customers -> {
                showFragment(FragmentShow.CUSTOMERS)
            }
            R.id.nav_inbox-> {
                showFragment(FragmentShow.NOTIFICATION)
            }
            // Ends the session in the view model, then finishes every activity in the task
            // affinity.
            R.id.nav_close -> {
                viewModel.closeSession()
                finishAffinity()
            }
            R.id.nav_adt_location ->{
                showFragment(FragmentShow.COVERAGE)
            }
            R.id.nav_guide->{
                showFragment(FragmentShow.GUIDE)
            }
            R.id.nav_customers_hmsec ->{
                showFragment(FragmentShow.ADT_CUSTOMER)
            }
            R.id.nav_prospect_hmsec ->{
                showFragment(FragmentShow.ADT_PROSPECT)
            }
        }
        // Runs after each branch, including the logout branch, where the activities are already
        // finishing.
        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle consumes taps on the home (hamburger) button and opens or closes the drawer.
        // Other items fall through to the default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
