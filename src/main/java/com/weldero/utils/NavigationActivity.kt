/*
 * Hosts one content frame that shows a screen fragment chosen either from a JSON menu item in the
 * launching intent or from an integer "index" extra. setupScreen has to run first: it decodes the
 * menu item, builds the first fragment, labels and wires the tab bar, and installs the title-bar
 * back action. Each builder puts a "title" into the fragment's arguments, and replaceFragment and
 * showFragment read it back to set the title view. Tab 0 rebuilds the menu item's fragment, tab 1
 * shows the beneficiaries list from sharedBundle, and allowTabChange lets selectBeneficiary switch
 * tabs without a second fragment swap.
 */
package com.weldero.utils

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.WeldeRo.R
import com.google.android.material.tabs.TabLayout
import com.weldero.revmap.presentation.benficariesServices.AddBeneficiaryFragment
import com.weldero.revmap.presentation.benficariesServices.BeneficiariesListFragment
import com.weldero.revmap.presentation.benficariesServices.EditBeneficiaryFragment
import com.weldero.ui.otherservices.changepassword.ChangePasswordFragment
import com.weldero.ui.settings.SettingsFragment
import com.weldero.ui.smartpass.SmartPassActivity
import menu.MenuItem
import beneficiaries.BeneficiaryModel as Beneficiary
import requests.BeneficiaryRequest
import qrcode.QrFragment
import success.SuccessFragment
import enums.BeneficiaryType
import com.weldero.domain.model.UserAccount
import com.google.gson.Gson as RequestSerializer
import com.WeldeRo.databinding.ActivityNavigationBinding
import com.google.gson.reflect.TypeToken as TypeHolder

import java.util.ArrayList

class NavigationActivity : BaseActivity<ActivityNavigationBinding>() {
    lateinit var clipboard: ClipboardManager
    /**
     * Set only in setupScreen when the intent carries a "menuItem" extra. selectBeneficiary and
     * the tab listener read it, so on the index path they would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var menuItems: MenuItem;
    private lateinit var beneficiaryType: String
    /**
     * showSuccessScreen forwards this list, together with the beneficiary request, only while it
     * holds fewer than 50 entries.
     */
    val beneficiaries = ArrayList<Beneficiary>()
    /**
     * Arguments for the beneficiaries list on tab 1. setupScreen fills in BeneficiaryType and
     * title, and the same Bundle instance is handed to every BeneficiariesListFragment the
     * listener creates.
     */
    val sharedBundle = Bundle()

    // Set to false to skip the fragment swap on the next tab selection
    private var allowTabChange = true

    private fun createChangePasswordFragment(): Fragment {
        val bundle = Bundle()
        bundle.putString("title", getString(R.string.Cp_btn_ChangePassword))
        return ChangePasswordFragment.newInstance(bundle)
    }

    /**
     * Copies title and BeneficiaryType from the intent and parses the JSON "BeneficiariesList"
     * extra with Gson. The anonymous TypeToken subclass keeps the ArrayList element type, which a
     * plain class literal would lose.
     */
    private fun createAddBeneficiaryFragment(bundle: Bundle): Fragment {
        bundle.putString("title", intent.getStringExtra("title"))
        bundle.putString("BeneficiaryType", intent.getStringExtra("BeneficiaryType"))
        BundleUtils.putSerialized(
            bundle,
            "BeneficiariesList",
            RequestSerializer().fromJson(
                intent.getStringExtra("BeneficiariesList"), object : TypeHolder<ArrayList<Beneficiary>>(
                ){}.type)
        )
        return AddBeneficiaryFragment.newInstance(bundle)
    }
    /**
     * Same steps as the add builder, except that a single beneficiary is parsed from the
     * "selectedBeneficiary" JSON extra.
     */
    private fun createEditBeneficiaryFragment(bundle: Bundle): Fragment {
        bundle.putString("title", intent.getStringExtra("title"))
        bundle.putString("BeneficiaryType", intent.getStringExtra("BeneficiaryType"))
        BundleUtils.putSerialized(bundle, "selectedBeneficiary", RequestSerializer().fromJson<Beneficiary>(intent.getStringExtra("selectedBeneficiary"), Beneficiary::class.java))
        return EditBeneficiaryFragment.newInstance(bundle)
    }

    // Creates the fragment named by the menu item through reflection
    private  fun instantiateMenuItemFragment(menuItem: MenuItem?): Fragment? {
        var fragment : Fragment? = null
        // With a null menu item or no class name this returns null, and callers that use !! then
        // throw. Class.forName fails on an unknown name, and newInstance needs an accessible
        // no-argument constructor.
        if (menuItem?.fragmentClassName != null) {
            val clazz = Class.forName(menuItem.fragmentClassName.toString())
            fragment = clazz.getDeclaredConstructor().newInstance() as Fragment
            // Starts from the intent's extras, or from an empty Bundle when there are none, so
            // every extra the activity received also reaches the fragment.
            val bundle = intent.extras?:Bundle()
            bundle.putString("title", getString(menuItem.titleRes))
            menuItem.beneficiaryType?.let { bundle.putString("BeneficiaryType", it) }
            fragment!!.arguments = bundle
        }
        return fragment
    }

    private fun  createFragmentForIndex(index: Int) : Fragment? {
        // The first matching ScreenType index wins. An index with no match yields null, which
        // setupScreen's !! turns into an exception that its catch handles.
        val fragment = when (index) {
            ScreenType.SETTINGS.index -> createSettingsFragment()
            ScreenType.QR_FRAGMENT.index -> createQrFragment(Bundle())
            ScreenType.EDIT_BENEFICIARY.index -> createEditBeneficiaryFragment(Bundle())
            ScreenType.ADD_BENEFICIARY.index -> createAddBeneficiaryFragment(Bundle())
            ScreenType.CHANGE_PASSWORD.index -> createChangePasswordFragment()
            ScreenType.SUCCESS_FRAGMENT.index -> createSuccessFragment(Bundle())
            else -> null
        }
        // Only the success screen hides the title bar; any other result, null included, shows it.
        binding.titleView.visibility = if(fragment is SuccessFragment) View.GONE else View.VISIBLE
        return fragment
    }

    private fun createQrFragment(bundle: Bundle): Fragment {
        intent.getIntExtra("index", 0)
        bundle.putString("title", getString(R.string.qr_code_title))
        // The "data" extra must be a JSON UserAccount. It is stored serialized under "data", and
        // "type" is fixed to "account".
        BundleUtils.putSerialized(bundle, "data", RequestSerializer().fromJson<UserAccount>(
            intent.getStringExtra("data"), UserAccount::class.java))
        bundle.putString("type", "account")
        return QrFragment.newInstance(bundle)
    }
    private fun createSettingsFragment(): Fragment {
        val bundle = Bundle()
        bundle.putString("title", getString(R.string.action_settings))
        return SettingsFragment.newInstance(bundle)
    }
    private fun createSuccessFragment(bundle: Bundle): Fragment {
        bundle.putString("title", getString(R.string.SuccessScreen))
        bundle.putString("mesg", intent.getStringExtra("mesg"))
        return SuccessFragment.newInstance(bundle)
    }

    /**
     * Either flag hides the button: the user's smart-pass-disabled setting or the session's
     * blocked state.
     */
    fun updateSmartPassButtonVisibility() {
        binding.smartPassButton.visibility =
            if (!session().user().isSmartPassDisabled() && !session().isSmartPassBlocked()) View.VISIBLE else View.GONE
    }

    override fun inflateBinding(): ActivityNavigationBinding {
        return ActivityNavigationBinding.inflate(layoutInflater)
    }

    /**
     * Replaces the frame's content and records the transaction on the back stack under the title,
     * so Back restores the previous fragment. requireArguments throws if the fragment has no
     * arguments.
     */
    fun showFragment(fragment: Fragment) {
        val bundle = fragment.requireArguments()
        binding.titleView.text = bundle.getString("title")
        supportFragmentManager.beginTransaction()
            .addToBackStack(bundle.getString("title"))
            .setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down
            )
            .replace(R.id.frameLayout, fragment,  bundle.getString("title"))
            .commit()
    }
    /**
     * allowTabChange is cleared before tab 0 is selected, so a resulting onTabSelected call resets
     * the flag and returns instead of building its own fragment. This method then builds tab 0's
     * fragment itself, with the chosen beneficiary added.
     */
    fun selectBeneficiary(beneficiary: Beneficiary) {
        allowTabChange = false
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        val fragment=  instantiateMenuItemFragment(menuItems)!!
        val bundle = fragment.arguments
        if (bundle != null) {
            BundleUtils.putSerialized(bundle, "selectedBeneficiary", beneficiary)
        }
        replaceFragment(fragment)
    }

    /**
     * Adds the fragment on top of whatever frameLayout already holds, without a back-stack entry,
     * so Back does not undo it and earlier fragments stay attached underneath.
     */
    fun replaceFragment(fragment: Fragment) {
        val bundle = fragment.requireArguments()
        binding.titleView.text = bundle.getString("title")
        supportFragmentManager.beginTransaction()
            .disallowAddToBackStack()
            .setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down,
                R.anim.slide_up,
                R.anim.slide_down
            )
            .add(R.id.frameLayout, fragment)
            .commit()
    }

    fun showSuccessScreen(
        successMessage: String? = null,
        transactionNo: String? = null,
        qrCode: String? = null,
        beneficiaryRequest: BeneficiaryRequest? = null
    ) {
        binding.tabLayout.visibility = View.GONE
        binding.titleView.visibility = View.GONE
        hideKeyboard()
        val bundle = Bundle()
        // Example: with a request and 49 beneficiaries, both the request and the list are
        // forwarded; with 50 beneficiaries, neither is.
        if(beneficiaryRequest!=null && beneficiaries.size <50) {
            BundleUtils.putSerialized(bundle, "beneficiaryRequest", beneficiaryRequest)
            BundleUtils.putSerialized(bundle, "BeneficiariesList", beneficiaries)
        }
        successMessage?.let {
            bundle.putString("SUCCESS_MESSAGE", successMessage)
        }

        transactionNo?.let {
            bundle.putString("TRANSACTION_NO", transactionNo)
        }
        qrCode?.let {
            bundle.putString("QR_CODE", qrCode)
        }
        replaceFragment(SuccessFragment.newInstance(bundle))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment receives the result before the activity handles request code 1
        // itself.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Both !! require a non-null intent with a "result" extra when request 1 returns
            // RESULT_OK.
            val result = data!!.getStringExtra("result")!!
            val bundle = Bundle()
            bundle.putString("mesg", result)
            bundle.putString("trno", "")
            bundle.putString("title", getString(R.string.SuccessScreen))
            bundle.putBoolean("changePassword", true)
            replaceFragment(SuccessFragment.newInstance(bundle))
        }
    }

    override fun onViewsBound() {}

    override fun setupScreen() {
        try {
            clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if(intent.hasExtra("menuItem")){
                menuItems = RequestSerializer().fromJson(
                    intent.getStringExtra("menuItem"),
                    MenuItem::class.java
                )!!
                val fragment = instantiateMenuItemFragment(menuItems)
                // Tabs appear only for menu items that carry a beneficiary type; otherwise only
                // the menu fragment is shown.
                binding.tabLayout.visibility =  if(menuItems.beneficiaryType!=null)View.VISIBLE else View.GONE
                if (menuItems.beneficiaryType!=null){
                    beneficiaryType = menuItems.beneficiaryType.toString()
                    val tab1 = binding.tabLayout.getTabAt(0)
                    tab1!!.setText(getString(menuItems.titleRes))
                    sharedBundle.putString("BeneficiaryType",beneficiaryType)
                    sharedBundle.putString("title",fragment?.arguments?.getString("title").toString())
                    // For the HASEB type both tab labels are replaced, which overrides the
                    // first-tab text set just above.
                    if(beneficiaryType== BeneficiaryType.HASEB.value){
                        val secondTab = binding.tabLayout.getTabAt(1)
                        secondTab!!.setText(getString(R.string.haseb_beneficiaries))
                        val firstTab = binding.tabLayout.getTabAt(0)
                        firstTab!!.setText(getString(R.string.pay_to_haseb))
                    }

                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
                }

                // Throws when the menu item names no fragment class; the catch below reports it.
                replaceFragment(fragment!!)

                binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab) {}
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        hideKeyboard()
                        // Consumes the one-shot flag set by selectBeneficiary, so exactly one
                        // selection skips the swap.
                        if(!allowTabChange){
                            allowTabChange=true
                            return
                        }
                        // Tab 0 rebuilds the menu fragment from fresh extras; any other position
                        // shows the beneficiaries list.
                        val fragment = if(tab.position == 0) instantiateMenuItemFragment(menuItems)!! else {
                            BeneficiariesListFragment.newInstance(sharedBundle)
                        }
                        replaceFragment(fragment)
                    }
                    override fun onTabUnselected(tab: TabLayout.Tab) {}
                })

                binding.smartPassButton.setOnClickListener {
                    startActivity(Intent(applicationContext, SmartPassActivity::class.java))
                }

            }else {
                binding.tabLayout.visibility =  View.GONE
                // A missing "index" extra defaults to 0.
                val fragment = createFragmentForIndex(intent.getIntExtra("index", 0))!!
                replaceFragment(fragment)
            }
        } catch (e: Throwable) {
            val msg: String = getString(R.string.sorryTryGain)
            showError(msg)
        }

        binding.titleView.setOnClickListener {
            hideKeyboard()
            // Tapping the title acts like the system Back action.
            onBackPressedDispatcher.onBackPressed()
        }

    }

}
