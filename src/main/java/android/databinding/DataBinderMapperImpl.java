/*
 * Answers the data-binding library's two lookups for these layouts. getLayoutId turns the tag on a
 * layout's root view into a layout id, and getDataBinder turns that id plus the inflated root into
 * a binding object. Both switches list the same layouts, and they must stay in step: a layout
 * known to only one of them gets 0 or null from the other. Unknown tags give 0 and unknown ids
 * give null, which marks a layout this mapper does not handle. convertBrIdToString names the two
 * binding-variable ids it knows.
 */
package android.databinding;

import android.view.View;

import com.WeldeRo.R;
import com.app.databinding.AccountFormBinding;
import com.app.databinding.AccountFormBindingImpl;
import com.app.databinding.AccountPaymentBinding;
import com.app.databinding.AccountTransferBinding;
import com.app.databinding.AccountsFormBinding;
import com.app.databinding.ActivityChangePasswordBinding;
import com.app.databinding.AuthFormAltBindingImpl;
import com.app.databinding.AuthFormBindingImpl;
import com.app.databinding.BannerSliderBinding;
import com.app.databinding.CitySpinnerBinding;
import com.app.databinding.ExpandableListBinding;
import com.app.databinding.ForgotPasswordBinding;
import com.app.databinding.FormBinding;
import com.app.databinding.FrameBinding;
import com.app.databinding.ListContainerBinding;
import com.app.databinding.LoginBinding;
import com.app.databinding.LoginFormBinding;
import com.app.databinding.LoginFormBinding2;
import com.app.databinding.ProfileFormBinding;
import com.app.databinding.RegistrationFormBinding;
import com.app.databinding.SendToMomaizBinding;
import com.app.databinding.SubmitFormBinding;
import com.app.databinding.SuccessBinding;
import com.app.databinding.TransferFormBinding;

/**
 * The mapper DataBindingUtil loads: it hands each data-binding layout of the older screens to its
 * hand-kept class in com.app.databinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    public DataBinderMapperImpl() {
    }

    /**
     * Picks the binding class from the layout id alone and passes the component and root view to
     * its constructor. Each call therefore builds a new object and does not reuse one. For
     * example, R.layout.activity_otp yields a FormBinding over the given view, and
     * R.layout.sendtomomaiz yields a SendToMomaizBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_login:
                return new BannerSliderBinding(bindingComponent, view);
            case R.layout.activity_forgot_password:
                return new LoginFormBinding(bindingComponent, view);
            case R.layout.activity_reset_password:
                return new ForgotPasswordBinding(bindingComponent, view);
            case R.layout.activity_registration:
                return new LoginBinding(bindingComponent, view);
            case R.layout.activity_otp:
                return new FormBinding(bindingComponent, view);
            case R.layout.activity_main:
                return new ListContainerBinding(bindingComponent, view);
            case R.layout.activity_navigation:
                return new FrameBinding(bindingComponent, view);
            case R.layout.activity_change_password:
                return new ActivityChangePasswordBinding(bindingComponent, view);
            case R.layout.activity_location:
                return new CitySpinnerBinding(bindingComponent, view);
            case R.layout.activity_success:
                return new SuccessBinding(bindingComponent, view);
            case R.layout.fragment_cancel_mfloos_remittance:
                return new AuthFormBindingImpl(bindingComponent, view);
            case R.layout.fragment_cancel_remittance:
                return new AuthFormAltBindingImpl(bindingComponent, view);
            case R.layout.fragment_cash_withdraw:
                return new AccountFormBindingImpl(bindingComponent, view);
            case R.layout.fragment_contactus:
                return new LoginFormBinding2(bindingComponent, view);
            case R.layout.fragment_deposit_mfloos:
                return new AccountTransferBinding(bindingComponent, view);
            case R.layout.fragment_haseb:
                return new AccountPaymentBinding(bindingComponent, view);
            case R.layout.fragment_remittance_status:
                return new SubmitFormBinding(bindingComponent, view);
            case R.layout.fragment_send_mfloos:
                return new RegistrationFormBinding(bindingComponent, view);
            case R.layout.fragment_send_to_name:
                return new ProfileFormBinding(bindingComponent, view);
            case R.layout.fragment_setting_menu:
                return new ExpandableListBinding(bindingComponent, view);
            case R.layout.fragment_transfer_between_fragment:
                return new AccountFormBinding(bindingComponent, view);
            case R.layout.fragment_transfer_to_bank_account:
                return new TransferFormBinding(bindingComponent, view);
            case R.layout.fragmet_bill_payment:
                return new AccountsFormBinding(bindingComponent, view);
            case R.layout.sendtomomaiz:
                return new SendToMomaizBinding(bindingComponent, view);
        }
        // Any layout id not listed above falls through to here, so the caller gets no binding from
        // this mapper for it.
        return null;
    }

    /**
     * The array form serves layouts that inflate to several root views. It returns null whatever
     * id it is given.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout here has a <merge> root.
        return null;
    }

    /**
     * Reads the tag the data-binding layout puts on its root view and returns the matching layout
     * id. Each tag is the layout's name with a "layout/" prefix and a "_0" suffix.
     */
    @Override
    public int getLayoutId(String tag) {
        // A root view with no tag cannot be matched. 0 is never a valid resource id, so it serves
        // as the "not found" answer here and for unknown tags.
        if (tag == null) {
            return 0;
        }
        // Java switches on strings compare with equals, so the match is exact and case-sensitive.
        // For example, "layout/activity_otp_0" gives R.layout.activity_otp, which getDataBinder
        // then turns into a FormBinding. "layout/activity_otp" without the suffix falls through to
        // 0.
        switch (tag) {
            case "layout/activity_login_0": return R.layout.activity_login;
            case "layout/activity_forgot_password_0": return R.layout.activity_forgot_password;
            case "layout/activity_reset_password_0": return R.layout.activity_reset_password;
            case "layout/activity_registration_0": return R.layout.activity_registration;
            case "layout/activity_otp_0": return R.layout.activity_otp;
            case "layout/activity_main_0": return R.layout.activity_main;
            case "layout/activity_navigation_0": return R.layout.activity_navigation;
            case "layout/activity_change_password_0": return R.layout.activity_change_password;
            case "layout/activity_location_0": return R.layout.activity_location;
            case "layout/activity_success_0": return R.layout.activity_success;
            case "layout/fragment_cancel_mfloos_remittance_0": return R.layout.fragment_cancel_mfloos_remittance;
            case "layout/fragment_cancel_remittance_0": return R.layout.fragment_cancel_remittance;
            case "layout/fragment_cash_withdraw_0": return R.layout.fragment_cash_withdraw;
            case "layout/fragment_contactus_0": return R.layout.fragment_contactus;
            case "layout/fragment_deposit_mfloos_0": return R.layout.fragment_deposit_mfloos;
            case "layout/fragment_haseb_0": return R.layout.fragment_haseb;
            case "layout/fragment_remittance_status_0": return R.layout.fragment_remittance_status;
            case "layout/fragment_send_mfloos_0": return R.layout.fragment_send_mfloos;
            case "layout/fragment_send_to_name_0": return R.layout.fragment_send_to_name;
            case "layout/fragment_setting_menu_0": return R.layout.fragment_setting_menu;
            case "layout/fragment_transfer_between_fragment_0": return R.layout.fragment_transfer_between_fragment;
            case "layout/fragment_transfer_to_bank_account_0": return R.layout.fragment_transfer_to_bank_account;
            case "layout/fragmet_bill_payment_0": return R.layout.fragmet_bill_payment;
            case "layout/sendtomomaiz_0": return R.layout.sendtomomaiz;
        }
        return 0;
    }

    /**
     * Turns a binding-variable id back into its name. Id 0 gives "_all" and id 83 gives
     * "viewModel".
     */
    @Override
    public String convertBrIdToString(int id) {
        // The bindings name one variable; the property ids are used as numbers only.
        switch (id) {
            case 0: return "_all";
            case 83: return "viewModel";
        }
        // Any other id has no name here and gives null.
        return null;
    }
}
