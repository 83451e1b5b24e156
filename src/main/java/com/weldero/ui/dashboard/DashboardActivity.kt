package com.weldero.ui.dashboard

import account.AccountAdapter
import android.content.Intent
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import collector.DataCollector
import com.WeldeRo.R
import com.bumptech.glide.Glide
import com.weldero.ui.login.login.LoginActivity
import com.weldero.ui.notification.NotificationActivity
import com.weldero.ui.smartpass.SmartPassActivity
import com.weldero.utils.IntentHelper
import com.weldero.utils.NavigationActivity
import com.weldero.utils.PictureResultListener
import com.WeldeRo.databinding.ActivityDashboardBinding
import com.weldero.domain.model.ActivityModel
import com.weldero.utils.DialogHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mapper.AccountMapper
import menu.MenuAdapter
import menu.MenuData
import menu.MenuItemModel
import menu.MenuListener
import menu.SubMenuAdapter
import model.DashboardDetailsModel
import sheet.DetailsSheet
import state.RefreshState

/**
 * A class that manages the dashboard screen
 */
class DashboardActivity : BaseActivity<ActivityDashboardBinding>(), MenuListener {
    // Menus
    private lateinit var menuAdapter: MenuAdapter
    private lateinit var subMenuAdapter: SubMenuAdapter
    private lateinit var accountAdapter: AccountAdapter
    private lateinit var settingsMenu: PopupMenu
    private var detailsSheet: DetailsSheet? = null

    // Model-control
    private val viewModel: DashboardViewModel by viewModels()

    @Inject
    lateinit var dataCollector: DataCollector
    override fun createBinding(): ActivityDashboardBinding {
        return ActivityDashboardBinding.inflate(layoutInflater)
    }

    public override fun onResume() {
        // This runs before super.onResume() and reads the lateinit accountAdapter, so initView
        // must already have run.
        accountAdapter.setActivityModel(activityModel)
        // The flag is cleared before the fetch, so each time it is set it triggers only one
        // reload.
        if (RefreshState.isRefreshNeeded()) {
            RefreshState.setRefreshNeeded(false)
            viewModel.getDashboardDetails()
        }
        super.onResume()
    }

    /**
     * Sub-menu items must carry non-null children, or the !! throws. Swapping in subMenuAdapter is
     * what marks sub-menu mode for the toggle button and the back handler.
     */
    override fun onMenuItemClick(menuItems: MenuItemModel, isSubMenu: Boolean) {
        if (isSubMenu) {
            binding.menuRecyclerView.adapter = subMenuAdapter
            val children = menuItems.children!!
            subMenuAdapter.submitItems(children)
        } else {
            val intent: Intent
            // Items with a destination open inside the app. Any item without one opens the public
            // portal in an external viewer.
            if (menuItems.destination != null) {
                intent = Intent(this, NavigationActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                IntentHelper.put(intent, "menuItem", menuItems)
            } else {
                intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.portal.example/"))
            }
            startActivity(intent)
        }
    }

    override fun observeData() {
        viewModel.getState().observe(this) { event: ActivityModel? ->
            when (event) {
                is ActivityModel.Loading -> selectFirstAccount()
                is ActivityModel.Error -> showError(event.message)
                is ActivityModel.Message -> DialogHelper.showMessage(
                    this,
                    event.message,
                    false,
                    null
                )

                is ActivityModel.Success -> handleSuccessDashboard(event.details)
                is ActivityModel.SessionEnded -> handleSessionEnd()
                else -> Unit
            }
        }
    }

    override fun initView() {
        createSettingsMenu()
        // The stored account value is the profile image URL and is shown before the dashboard
        // request starts.
        val imageUrl: String = viewModel.loadStoredAccount()
        loadProfilePicture(imageUrl)
        setupSearch()
        viewModel.getDashboardDetails()

        // Account balances
        accountAdapter = AccountAdapter(viewModel, this)
        binding.accountsRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.accountsRecyclerView.adapter = accountAdapter
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.accountsRecyclerView)

        // Menus
        menuAdapter = MenuAdapter(this)
        subMenuAdapter = SubMenuAdapter(this)
        // The main menu is laid out as a grid of 3 columns.
        binding.menuRecyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.menuRecyclerView.adapter = menuAdapter
        val menuItems = MenuData.getMenuItems()
        menuAdapter.submitItems(menuItems)

        // Click events
        binding.settingsButton.setOnClickListener { view: View? -> settingsMenu.show() }
        binding.detailsButton.setOnClickListener { view: View? ->
            detailsSheet = DetailsSheet()
            detailsSheet!!.show(supportFragmentManager, "details")
        }
        binding.menuToggleButton.setOnClickListener { view: View? ->
            if (binding.menuRecyclerView.adapter is SubMenuAdapter) {
                binding.menuRecyclerView.adapter = menuAdapter
                menuAdapter.submitItems(MenuData.getMenuItems())
            }
        }
        binding.profileImage.setOnClickListener { view: View? ->
            showProfilePictureDialog()
        }
        binding.notificationButton.setOnClickListener { view: View? ->
            startActivity(
                Intent(
                    this,
                    NotificationActivity::class.java
                )
            )
        }
        // Back leaves sub-menu mode first. Only from the top-level menu does it ask to log out.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.menuRecyclerView.adapter is SubMenuAdapter) {
                        binding.menuRecyclerView.adapter = menuAdapter // Go back to menu
                        menuAdapter.submitItems(MenuData.getMenuItems())
                    } else {
                        showExitDialog()
                    }
                }
            })
    }

    /**
     * Create and configure the settings dropdown menu
     */
    private fun createSettingsMenu() {
        val popupTheme = ContextThemeWrapper(this, R.style.PopupMenuStyle)
        settingsMenu = PopupMenu(popupTheme, binding.settingsButton)
        // Item ids 1 and 2 are matched in the listener below, where any id other than 1 is treated
        // as logout.
        settingsMenu.menu.add(0, 1, 1, R.string.action_settings)
        settingsMenu.menu.add(0, 2, 2, R.string.log_out)
        settingsMenu.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == 1) { // Settings
                val intent = Intent(this, NavigationActivity::class.java)
                intent.putExtra("index", 20)
                startActivity(intent)
            } else { // Logout
                showExitDialog()
            }
            true
        }
    }

    /**
     * Loads and displays the user's profile picture using Glide.
     * If the image URL is null or loading fails, a default local image is set.
     */
    private fun loadProfilePicture(imageUrl: String?) {
        // Use Glide to load the image
        Glide.with(applicationContext)
            .load(imageUrl)
            .override(binding.profileImage.width, binding.profileImage.height)
            .placeholder(R.drawable.ic_user_icon)
            .into(binding.profileImage)
    }

    /**
     * Displays a dialog to confirm logout.
     * If the user confirms, it clears all activities and navigates to the LoginActivity.
     */
    private fun showExitDialog() {
        val msg: String = getString(R.string.msg_Exit_From_System)
        DialogHelper.showDialog(this, msg, 0, null, null, {
            // All activities in the task are closed before the login screen is opened, so back
            // cannot return to the dashboard.
            finishAffinity() // Close all activities
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent) // Redirect to LoginActivity
        })
    }

    /**
     * A null details model is handled as an ended session, not as an error.
     */
    private fun handleSuccessDashboard(details: DashboardDetailsModel?) {
        if (details != null) {
            binding.balanceText.text = details.account?.balance.toString()
            // Update the data
            activityModel.dashboardDetails = details
            // Show dashboard
            accountAdapter.updateAccounts(AccountMapper.toAccountList(activityModel))
            // Pin Pass suggestion, if not done before
            if (!activityModel.settings.isPinPassEnabled) {
                val msg: String = getString(R.string.ask_enable_pinpass)
                DialogHelper.showDialog(this, msg, 0, null, null, {
                    startActivity(
                        Intent(applicationContext, SmartPassActivity::class.java)
                    )
                })
            }
            // Collect data
            CoroutineScope(Dispatchers.IO).launch {
                dataCollector.collect()
            }
        } else {
            handleSessionEnd()
        }
    }

    private fun handleSessionEnd() {
        Toast.makeText(this, getString(R.string.session_end), Toast.LENGTH_LONG).show()
        // The dashboard is finished before the login screen opens. FLAG_ACTIVITY_CLEAR_TOP also
        // drops any login instance above an existing one.
        finish()
        startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    // Search engine
    private fun setupSearch() {
        val searchMap = MenuData.getSearchMap(this)
        val menuKeys = ArrayList<String>()
        menuKeys.addAll(searchMap.keys)
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, menuKeys)
        binding.searchView.setAdapter(adapter)
        // AutoCompleteTextView applies a threshold of 1 when given 0 or less, so suggestions
        // appear after the first character.
        binding.searchView.threshold = 0
        binding.searchView.setOnItemClickListener { parent, view, position, id ->
            val selected: String = adapter.getItem(position).toString()
            // Suggestions come from the map's own keys, so a picked entry always has a key in
            // searchMap.
            val menuItem: MenuItemModel? = searchMap[selected]
            // Guide to the target
            val intent = Intent(this, NavigationActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            IntentHelper.put(intent, "menuItem", menuItem)
            startActivity(intent)
            // The field is cleared after navigating so the old query does not stay in the box.
            binding.searchView.setText("")
        }
    }

    private fun showProfilePictureDialog() {
        val title = getString(R.string.ProfilPicture)
        val confirm = getString(R.string.Add)
        val cancel = getString(R.string.Remove)
        // The "Remove" label goes in the cancel slot and "Add" in the confirm slot. The first
        // block picks a new picture and the trailing block removes the current one.
        DialogHelper.showDialog(
            this, title, 0, cancel, confirm,
            {
                // Pick picture
                openImagePicker(object : PictureResultListener {
                    override fun onResult(result: String) {
                        // The chosen picture is stored before it is shown, so the next initView
                        // loads it too.
                        viewModel.storeAccount(result)
                        loadProfilePicture(result)
                    }
                })
            }
        ) {
            // Remove picture
            viewModel.storeAccount(null)
            loadProfilePicture("")
        }
    }

    /**
     * On Loading, the first account's select button is clicked once the view is ready, so one
     * account is always selected.
     */
    private fun selectFirstAccount() {
        runWhenReady {
            accountAdapter.getBinding().selectButton.performClick()
        }
    }
}
