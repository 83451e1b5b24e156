/*
 * Drives the logged-in app under Robolectric against a TestBank server that is started and logged
 * into before each test. The first test walks the dashboard: balance, account cards, details
 * sheet, profile picture, menu grid, search, a Haseb payment, settings, logout, and saving the
 * merchant from the success screen. The other tests open screens in NavigationActivity, chosen by
 * a "menuItem" JSON extra or a ScreenType index. They cover Haseb beneficiaries, settings with the
 * password change's code, a refused dashboard and the account QR. Asynchronous results are waited
 * for with TestBank.await, and fragments with shown.
 */
package com.weldero.ui.dashboard

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import device.DeviceIdentity
import com.weldero.di.Injector
import com.weldero.domain.model.UserAccount
import com.weldero.ui.login.login.Logins
import com.weldero.ui.login.login.Logins.started
import com.weldero.revmap.presentation.benficariesServices.AddBeneficiaryFragment
import com.weldero.revmap.presentation.benficariesServices.BeneficiariesListFragment
import com.weldero.revmap.presentation.benficariesServices.EditBeneficiaryFragment
import com.weldero.ui.mfloosservice.revamp.haseb.HasebFragment
import com.weldero.ui.otherservices.changepassword.ChangePasswordFragment
import com.weldero.ui.settings.SettingsFragment
import com.weldero.utils.NavigationActivity
import com.weldero.utils.ScreenType
import kotlinx.coroutines.runBlocking
import menu.MenuData
import menu.MenuItem
import menu.SubMenuAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import qrcode.QrFragment
import repositories.BeneficiaryRepository
import stubs.bank.BankServer
import stubs.bank.TestBank
import success.SuccessFragment
import com.WeldeRo.R
import com.weldero.data.remote.ApiClient

/** The dashboard a login reaches, its menu and search, and each screen NavigationActivity opens, against the bank stand-in. */
@RunWith(RobolectricTestRunner::class)
class DashboardScreensTest {

    private lateinit var server: BankServer
    /**
     * app and injector are getters, so each use reads the current test application rather than one
     * cached at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val injector get() = Injector.of(app)

    @Before
    fun login() {
        server = TestBank.start()
        // The device id is registered with the server before the login, and the login must land on
        // DashboardActivity for any test to go on.
        server.bindDevice("100200", DeviceIdentity.uniqueId(app))
        assertEquals(DashboardActivity::class.java.name, Logins.login("100200", "Pass@1234", true).started().component!!.className)
    }

    @After
    fun stop() = server.stop()

    /**
     * setup creates, starts and resumes the host with the extras applied to its intent.
     */
    private fun host(extras: Intent.() -> Unit): NavigationActivity =
        Robolectric.buildActivity(NavigationActivity::class.java, Intent(app, NavigationActivity::class.java).apply(extras)).setup().get()

    /**
     * Waits until the top fragment is of type F, which is reified so the check works at runtime,
     * then returns it cast.
     */
    private inline fun <reified F> NavigationActivity.shown(): F {
        TestBank.await { supportFragmentManager.fragments.lastOrNull() is F }
        return supportFragmentManager.fragments.last() as F
    }

    private fun View.text(id: Int): TextView = findViewById<TextView>(id)!!

    /**
     * The MenuItem travels as JSON under "menuItem", the same extra SuccessFragment parses for the
     * beneficiary type.
     */
    private fun menuHost(item: MenuItem) = host { putExtra("menuItem", Gson().toJson(item)) }

    @Test
    fun loginReachesTheDashboardWithTheAccountsMenuSearchAndAHasebPaymentsNewBalance() {
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val dashboard = controller.get()
        // The balance arrives asynchronously, so the test waits for its text instead of reading it
        // right after setup.
        TestBank.await { dashboard.binding.balanceText.text.toString() == "500000.0" }
        assertEquals(2, dashboard.binding.accountsRecyclerView.adapter!!.itemCount)

        // the PIN-pass offer opens SmartPassActivity; the bell opens the notifications
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the click's posted work so the started activity is recorded before it is
        // read; nextStartedActivity consumes each intent once, in order.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(com.weldero.ui.smartpass.SmartPassActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        dashboard.binding.notificationButton.performClick()
        assertEquals(com.weldero.ui.notification.NotificationActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)

        // the details sheet shows the selected account's balance and movements; a card opens its QR
        dashboard.binding.detailsButton.performClick()
        // Runs the sheet's pending add so findFragmentByTag finds it.
        dashboard.supportFragmentManager.executePendingTransactions()
        val sheet = dashboard.supportFragmentManager.findFragmentByTag("details") as sheet.DetailsSheet
        // The text follows the sheet's "accountNumber: balance" form, here 1001001 and 500000.0.
        TestBank.await { sheet.binding.accountBalance.text.toString() == "1001001: 500000.0" }
        val cards = dashboard.binding.accountsRecyclerView
        // Measuring and laying out gives the RecyclerView its item views; without them
        // findViewHolderForAdapterPosition returns null.
        cards.measure(0, 0); cards.layout(0, 0, 1000, 1000)
        sheet.dismiss() // the second card's select: its sheet shows it, though the first card is reselected meanwhile
        cards.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.selectButton)!!.performClick()
        dashboard.binding.detailsButton.performClick()
        dashboard.supportFragmentManager.executePendingTransactions()
        val second = dashboard.supportFragmentManager.findFragmentByTag("details") as sheet.DetailsSheet
        // The second sheet must show 1001002 and its own statement, whose lines end in the
        // currency, here USD.
        TestBank.await { second.binding.accountBalance.text.toString() == "1001002: 1200.0" && second.binding.statementText.text.contains("USD") }
        cards.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.qrButton)!!.performClick()
        // getIntExtra defaults to 0, so the intent has to carry the QR screen's index for this to
        // pass.
        assertEquals(ScreenType.QR_FRAGMENT.index, shadowOf(dashboard).nextStartedActivity.getIntExtra("index", 0))

        // the profile picture is picked, kept under the account number, then removed; its placeholder is an image
        assertTrue(app.getDrawable(R.drawable.ic_user_icon) is android.graphics.drawable.BitmapDrawable)
        // The positive choice starts a picker for result. Its answer is fed back by hand, and the
        // URI is stored under the selected account number.
        dashboard.binding.profileImage.performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val pick = shadowOf(dashboard).nextStartedActivityForResult
        shadowOf(dashboard).receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.parse("content://pictures/7")))
        assertEquals("content://pictures/7", injector.preferences.getString("1001001"))
        // The negative choice removes the picture, leaving an empty string under the same key.
        dashboard.binding.profileImage.performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("", injector.preferences.getString("1001001"))

        // a menu item with a screen opens it in the host; one with children opens the sub-menu
        val grid = dashboard.binding.menuRecyclerView
        grid.measure(0, 0); grid.layout(0, 0, 1000, 1000)
        // Position 0 starts the host with a MenuItem naming HasebFragment. Position 1, which has
        // children, swaps the grid to the sub-menu adapter instead of starting anything.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(dashboard).nextStartedActivity
        assertEquals(HasebFragment::class.java.name, Gson().fromJson(opened.getStringExtra("menuItem"), MenuItem::class.java).fragmentClassName)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(grid.adapter is SubMenuAdapter)

        // search finds a screen by its title
        val search = dashboard.binding.searchView
        // The suggestion is found by its title, and the click listener is called directly with
        // that position.
        val position = (0 until search.adapter.count).first { search.adapter.getItem(it) == app.getString(R.string.face_ChangePassword) }
        search.onItemClickListener.onItemClick(null, null, position, 0)
        assertEquals(ChangePasswordFragment::class.java.name,
            Gson().fromJson(shadowOf(dashboard).nextStartedActivity.getStringExtra("menuItem"), MenuItem::class.java).fragmentClassName)

        // a Haseb payment from the host; the dashboard shows the new balance on its return
        val haseb = menuHost(MenuData.getMenuItems()[0])
        // The first menu item's host opens with the Haseb payment tab first.
        assertEquals(app.getString(R.string.pay_to_haseb), haseb.binding.tabLayout.getTabAt(0)!!.text)
        val pay = haseb.shown<HasebFragment>().binding
        TestBank.await { pay.accountSpinner.adapter?.count == 1 } // the saved YER account only
        // An empty form is refused with an error on the merchant field.
        pay.commissionButton.performClick()
        assertNotNull(pay.merchantInput.error)
        pay.merchantInput.setText("30010001"); pay.amountInput.setText("1000")
        pay.commissionButton.performClick()
        // Send is enabled once the quote for 30010001 and 1000 returns, and the quote text shows
        // the merchant's name.
        TestBank.await { pay.sendButton.isEnabled }
        assertTrue(pay.commissionText.text.contains("Al-Noor Supermarket"))
        pay.sendButton.performClick()
        val success = haseb.shown<SuccessFragment>().binding
        assertTrue(success.messageText.text.contains("Haseb payment of 1000"))
        // The pause and resume let the dashboard reload after the payment; the new balance 498998
        // is accepted with one or with two decimals.
        controller.pause().resume()
        TestBank.await { dashboard.binding.balanceText.text.toString() == "498998.00" || dashboard.binding.balanceText.text.toString() == "498998.0" }

        // the settings menu opens the settings screen (index 20); logout asks, then returns to the login
        dashboard.binding.settingsButton.performClick()
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        // Popup items are found by id: 1 opens settings, and 2 asks to log out.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(1))
        assertEquals(20, shadowOf(dashboard).nextStartedActivity.getIntExtra("index", 0))
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(2))
        val ask = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(com.weldero.ui.login.login.LoginActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        // Confirming the logout starts the login screen and finishes the dashboard.
        assertTrue(dashboard.isFinishing)

        // the success screen adds the merchant to the Haseb beneficiaries
        success.addBeneficiaryButton.performClick()
        TestBank.await { success.addBeneficiaryButton.visibility == View.GONE }
        val saved = runBlocking { BeneficiaryRepository(ApiClient(app)).getBeneficiaries("haseb") }
        assertEquals(listOf("30010001"), saved.data!!.map { it.accountNumber })
    }

    @Test
    fun aHasebBeneficiaryIsAddedEditedSelectedAndDeleted() {
        val nav = menuHost(MenuData.getMenuItems()[0])
        // Tab 1 holds the beneficiary list; the empty text being set shows that the first load
        // finished.
        nav.binding.tabLayout.selectTab(nav.binding.tabLayout.getTabAt(1))
        val list = nav.shown<BeneficiariesListFragment>()
        TestBank.await { list.binding.emptyText.text.isNotEmpty() }
        list.binding.addButton.performClick()
        val add = nav.shown<AddBeneficiaryFragment>().binding
        // Saving with no account number is refused with a field error.
        add.saveButton.performClick()
        assertNotNull(add.accountInput.error)
        add.accountInput.setText("30010001"); add.nicknameInput.setText("grocer")
        add.saveButton.performClick()
        val back = nav.shown<BeneficiariesListFragment>()
        TestBank.await { back.binding.recyclerView.adapter?.itemCount == 1 }
        val rv: RecyclerView = back.binding.recyclerView
        rv.measure(0, 0); rv.layout(0, 0, 1000, 1000)
        // List rows read "nickname - account number".
        assertEquals("grocer - 30010001", rv.findViewHolderForAdapterPosition(0)!!.itemView.text(R.id.nameText).text)

        // the same account again is refused before it is sent
        back.binding.addButton.performClick()
        val again = nav.shown<AddBeneficiaryFragment>().binding
        again.accountInput.setText("30010001"); again.saveButton.performClick()
        // The refusal shows as a toast, and popping the back stack returns to the list.
        TestBank.await { ShadowToast.getTextOfLatestToast()?.contains("already one of your beneficiaries") == true }
        nav.supportFragmentManager.popBackStackImmediate()

        val listed = nav.shown<BeneficiariesListFragment>().binding.recyclerView
        TestBank.await { listed.adapter?.itemCount == 1 }
        listed.measure(0, 0); listed.layout(0, 0, 1000, 1000)
        // The row's edit button opens the edit form, while a plain row click selects the
        // beneficiary instead.
        listed.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.editButton)!!.performClick()
        val edit = nav.shown<EditBeneficiaryFragment>()
        assertEquals("30010001", edit.binding.accountInput.text.toString())
        // the Haseb update sends the account number alone, so the form offers nothing else
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.GONE),
            edit.binding.run { listOf(nameInput, nicknameInput, accountInput, citySpinner) }.map { it.visibility })
        edit.binding.accountInput.setText("30010002"); edit.binding.saveButton.performClick()
        val repository = BeneficiaryRepository(ApiClient(app))
        // The edit is checked on the server's list: one beneficiary, now 30010002.
        TestBank.await { runBlocking { repository.getBeneficiaries("haseb") }.data!!.single().accountNumber == "30010002" }

        val reloaded = nav.shown<BeneficiariesListFragment>().binding.recyclerView
        TestBank.await { reloaded.adapter?.itemCount == 1 }
        reloaded.measure(0, 0); reloaded.layout(0, 0, 1000, 1000)
        // A plain click fills the payment form's merchant field with the row's account.
        reloaded.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("30010002", nav.shown<HasebFragment>().binding.merchantInput.text.toString())

        nav.binding.tabLayout.selectTab(nav.binding.tabLayout.getTabAt(1))
        val last = nav.shown<BeneficiariesListFragment>().binding.recyclerView
        TestBank.await { last.adapter?.itemCount == 1 }
        last.measure(0, 0); last.layout(0, 0, 1000, 1000)
        last.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.editButton)!!.performClick()
        // Delete is reached through the edit form, and the server's list must end empty.
        nav.shown<EditBeneficiaryFragment>().binding.deleteButton.performClick()
        TestBank.await { runBlocking { repository.getBeneficiaries("haseb") }.data!!.isEmpty() }
    }

    @Test
    fun settingsSaveTheSessionTimeoutAndThePasswordChangesThroughTheOtp() {
        val settings = host { putExtra("index", ScreenType.SETTINGS.index) }.shown<SettingsFragment>().binding
        // 999 is out of range and refused with a toast; 10 is accepted and saved.
        settings.timeoutInput.setText("999"); settings.saveButton.performClick()
        TestBank.await { ShadowToast.getTextOfLatestToast()?.startsWith("Choose between 1 and") == true }
        settings.timeoutInput.setText("10"); settings.saveButton.performClick()
        TestBank.await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.dash_saved) }

        val nav = host { putExtra("index", ScreenType.CHANGE_PASSWORD.index) }
        val form = nav.shown<ChangePasswordFragment>().binding
        form.currentPasswordInput.setText("Pass@1234"); form.newPasswordInput.setText("New@5678")
        // A mismatched confirmation sets an error on that field, and the matching retry starts the
        // code screen for result.
        form.confirmPasswordInput.setText("Other"); form.submitButton.performClick()
        assertNotNull(form.confirmPasswordInput.error)
        form.confirmPasswordInput.setText("New@5678"); form.submitButton.performClick()
        TestBank.await { shadowOf(nav).peekNextStartedActivityForResult() != null }
        val otp = shadowOf(nav).nextStartedActivityForResult
        // The code screen is told its target and is started with request code 1.
        assertEquals("OTP_CHANGE_PASS", otp.intent.getStringExtra("OTP_TARGET"))
        assertEquals(1, otp.requestCode)
        // The code screen is run by hand with the server's last code for the user, and its result
        // is handed to the host through receiveResult.
        val otpScreen = Robolectric.buildActivity(com.weldero.ui.otp.OtpActivity::class.java, otp.intent).setup().get()
        otpScreen.binding.otpInput.setText(server.lastOtp("100200")); otpScreen.binding.submitButton.performClick()
        TestBank.await { otpScreen.isFinishing }
        shadowOf(nav).receiveResult(otp.intent, shadowOf(otpScreen).resultCode, shadowOf(otpScreen).resultIntent)
        // The host then shows the success screen with the generic success message.
        assertEquals(app.getString(R.string.success_task), nav.shown<SuccessFragment>().binding.messageText.text)
        // the fingerprint login sends the kept credential: the same user and the new password
        val byFinger = Logins.screen()
        Logins.fingerprintOk(byFinger)
        assertEquals(DashboardActivity::class.java.name, byFinger.started().component!!.className)
    }

    /** A dashboard the bank refuses while online shows the bank's message. */
    @Test
    fun aDashboardTheBankRefusesShowsTheBanksMessage() {
        val nav = host { putExtra("index", ScreenType.CHANGE_PASSWORD.index) }
        val form = nav.shown<ChangePasswordFragment>().binding
        form.currentPasswordInput.setText("Pass@1234"); form.newPasswordInput.setText("New@5678")
        form.confirmPasswordInput.setText("New@5678"); form.submitButton.performClick()
        // Waiting for the code screen's start ensures the change was submitted before the
        // dashboard loads.
        TestBank.await { shadowOf(nav).peekNextStartedActivityForResult() != null }
        // the session waits for the password change's code, so the bank refuses the dashboard
        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        TestBank.await { ShadowToast.getTextOfLatestToast() == "Please log in first" }
    }

    @Test
    fun theQrScreenShowsTheAccountsCode() {
        // The QR screen gets the account as UserAccount JSON under "data".
        val qr = host {
            putExtra("index", ScreenType.QR_FRAGMENT.index)
            putExtra("data", Gson().toJson(UserAccount(accountNumber = "1001002")))
        }.shown<QrFragment>().binding
        val bitmap = (qr.qrImage.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // getPixels fills the ARGB array row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // ZXing decodes the drawn code back to text, which must be QrAccountModel JSON naming
        // 1001002.
        val text = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertEquals("1001002", Gson().fromJson(text, com.weldero.ui.qr.QrAccountModel::class.java).accountNumber)
    }
}
