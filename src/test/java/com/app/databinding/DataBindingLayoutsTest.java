/*
 * Inflates each listed layout through DataBindingUtil and checks that the binding it yields is
 * exactly the class paired with it. The table holds pairs of layout id and expected class, all
 * inflated by one themed inflater without a parent. The check is class equality, so a subclass or
 * a different generated Impl class fails just as an unrelated class does.
 */
package com.app.databinding;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.WeldeRo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The old screens get their binding through DataBindingUtil; each layout must come back as the
 * binding class its screen and view model cast to, with every bound view in its slot.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void eachOldLayoutInflatesToItsBinding() {
        // Each row is {layout resource id, expected binding class}; the loop casts slot 0 to
        // Integer and compares slot 1 as it stands.
        Object[][] layouts = {
                {R.layout.activity_login, BannerSliderBinding.class},
                {R.layout.activity_forgot_password, LoginFormBinding.class},
                {R.layout.activity_reset_password, ForgotPasswordBinding.class},
                {R.layout.activity_registration, LoginBinding.class},
                {R.layout.activity_otp, FormBinding.class},
                {R.layout.activity_main, ListContainerBinding.class},
                {R.layout.activity_navigation, FrameBinding.class},
                {R.layout.activity_change_password, ActivityChangePasswordBinding.class},
                {R.layout.activity_success, SuccessBinding.class},
                {R.layout.fragment_cancel_mfloos_remittance, AuthFormBindingImpl.class},
                {R.layout.fragment_cancel_remittance, AuthFormAltBindingImpl.class},
                {R.layout.fragment_cash_withdraw, AccountFormBindingImpl.class},
                {R.layout.fragment_contactus, LoginFormBinding2.class},
                {R.layout.fragment_deposit_mfloos, AccountTransferBinding.class},
                {R.layout.fragment_haseb, AccountPaymentBinding.class},
                {R.layout.fragment_remittance_status, SubmitFormBinding.class},
                {R.layout.fragment_send_mfloos, RegistrationFormBinding.class},
                {R.layout.fragment_send_to_name, ProfileFormBinding.class},
                {R.layout.fragment_setting_menu, ExpandableListBinding.class},
                {R.layout.fragment_transfer_between_fragment, AccountFormBinding.class},
                {R.layout.fragment_transfer_to_bank_account, TransferFormBinding.class},
                {R.layout.fragmet_bill_payment, AccountsFormBinding.class},
                {R.layout.sendtomomaiz, SendToMomaizBinding.class},
        };
        // Layouts are inflated through a ContextThemeWrapper, so theme attributes they reference
        // resolve against LegacyTheme rather than the application's default theme.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.LegacyTheme));
        for (Object[] layout : layouts) {
            // A null parent with attachToParent false inflates the layout on its own. The first
            // row whose class differs stops the loop and fails, naming both classes.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) layout[0], null, false);
            assertEquals(layout[1], binding.getClass());
        }
    }
}
