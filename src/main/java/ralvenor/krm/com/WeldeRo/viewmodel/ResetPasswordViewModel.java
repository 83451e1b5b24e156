/*
 * Handles a password reset. It checks that a new password is present and that the confirmation
 * matches it. It then builds the reset request from the new password and the user name, OTP and
 * token carried in the activity's intent extras, and on a success reply stores a value derived
 * from the new password and device id. Validation and the binding getters share one
 * ChangePasswordModel, which setNewPassword4 and setConfirmPassword4 write while raising the
 * notifications that make the form re-read its errors. submit starts the button animation and
 * handleResponse, reached through onResponse, reverts it.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.ChangePasswordModel;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.view.activities.BaseActivity;
import ralvenor.krm.com.WeldeRo.view.activities.ResetPasswordActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.WeldeRo.R;
import com.app.databinding.ForgotPasswordBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class ResetPasswordViewModel extends BaseViewModel {

    public ResetPasswordViewModel(DataStore store, ResetPasswordActivity views) {
        super(store, views);
        setModel(new ChangePasswordModel());
    }

    public void submit() {
        if (validate()) {
            ((ForgotPasswordBinding) getResetActivity().getBinding()).submitButton.startAnimation();
            submit(false, false, null);
        }
    }

    public String getConfirmPassword4() {
        return getChangePasswordModel().getConfirmPassword();
    }

    public ResetPasswordActivity getResetActivity() {
        return (ResetPasswordActivity) super.getActivity();
    }

    public String getNewPassword4() {
        return getChangePasswordModel().getNewPassword();
    }

    /**
     * Returns one fixed message, since isNewPasswordEmpty is the only new-password check the form
     * binds.
     */
    public String getNewPasswordError() {
        return getResetActivity().getString(R.string.newPasswordValidation);
    }

    /**
     * An empty confirmation gets the "enter" message. Anything else, null included, gets the
     * second text, which is the one shown when the two fields differ.
     */
    public String getConfirmPasswordError() {
        return getChangePasswordModel().getConfirmPassword() != null && getConfirmPassword4().isEmpty() ?
                getResetActivity().getString(R.string.comfirmPasswordValidation) : getResetActivity().getString(R.string.comfirmPasswordValidation2);
    }

    /**
     * null means the field was never touched and shows no error; only "" is flagged.
     */
    public boolean isNewPasswordEmpty() {
        return getChangePasswordModel().getNewPassword() != null && getChangePasswordModel().getNewPassword().isEmpty();
    }

    /**
     * String.equals is case-sensitive, so "Secret1" and "secret1" count as different. A null
     * confirmation is never flagged.
     */
    public boolean isConfirmPasswordInvalid() {
        return (getChangePasswordModel().getConfirmPassword() != null && getChangePasswordModel().getConfirmPassword().isEmpty())
                || (getChangePasswordModel().getConfirmPassword() != null
                && !getChangePasswordModel().getConfirmPassword().equals(getChangePasswordModel().getNewPassword()));
    }

    ChangePasswordModel getChangePasswordModel() {
        return (ChangePasswordModel) model;
    }

    /**
     * All three checks run even after one fails, so every bad field is flagged in one pass.
     */
    public boolean validate() {
        boolean isValid = true;
        if (getChangePasswordModel().getNewPassword() != null && !getChangePasswordModel().getNewPassword().isEmpty()) {
            isValid = true;
        } else {
            setNewPassword4("");
            isValid = false;
        }
        if (getChangePasswordModel().getConfirmPassword() != null && !getChangePasswordModel().getConfirmPassword().isEmpty()) {

        } else {
            // The order matters here. A null confirmation becomes "" before the mismatch check
            // below, so with a new password of "abc" it is also counted as a mismatch.
            setConfirmPassword4("");
            isValid = false;
        }

        if (getChangePasswordModel().getConfirmPassword() != null
                && !getChangePasswordModel().getConfirmPassword().equals(getChangePasswordModel().getNewPassword())) {
            // A mismatch keeps both typed values and only re-raises the ids that
            // setConfirmPassword4 fires, so the confirmation error is re-read.
            notifyPropertyChanged(29);
            notifyPropertyChanged(19);
            isValid = false;
        }


        return isValid;
    }

    public void handleResponse(ChangePasswordModel result) {
        // result.getError() is dereferenced, so a non-null result must carry an error code. Any
        // code other than "0" shows nothing. In every case the button is reverted at once, before
        // any dialog is confirmed.
        if (result != null && result.getError().equalsIgnoreCase("0")) {
            new SweetAlertDialog(getResetActivity(), SweetAlertDialog.SUCCESS_TYPE)
                    .setContentText(result.getDescriptionEn()).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // finish only schedules the activity's end, so the activity is still usable
                    // for the storeInfoId call that follows. That call saves the new password
                    // joined with the device id.
                    getResetActivity().finish();
                    AppUtils.storeInfoId(getResetActivity(), getChangePasswordModel().getNewPassword() + AppUtils.getDeviceId(getResetActivity()));

                }
            }).show();
        }
        ((ForgotPasswordBinding) getResetActivity().getBinding()).submitButton.revertAnimation();

    }

    @Override
    public void onResponse(BaseModel model) {
        handleResponse((ChangePasswordModel) model);
    }

    @Override
    BaseModel createModel() {
        return getChangePasswordModel();
    }

    @Override
    public BaseActivity getActivity() {
        return getResetActivity();
    }

    public void setConfirmPassword4(String value) {
        getChangePasswordModel().setConfirmPassword(value);
        notifyPropertyChanged(29);
        notifyPropertyChanged(19);
    }

    public void setNewPassword4(String value) {
        getChangePasswordModel().setNewPassword(value);
        notifyPropertyChanged(31);
        notifyPropertyChanged(45);
    }

    @Override
    public String getRequestType() {

        JSONObject jObject = new JSONObject();
        try {
            // If formatting throws, time stays null and the concatenation below appends the text
            // "null".
            String time = null;
            try {
                DateFormat dateFormat;
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+3:00"));
                Date currentLocalTime = calendar.getTime();
                dateFormat = new SimpleDateFormat("HH:mm a");
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+3:00"));
                time = dateFormat.format(currentLocalTime);
                // the formatted time is replaced by the default date string
                time = Calendar.getInstance().getTime() + "";
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Joins user name, new password, device id, OTP and time in that order. A missing
            // intent extra is appended as "null". The time is Date.toString in the device's
            // default zone, not the GMT+3 text.
            String eString = getResetActivity().getIntent().getStringExtra("userName") + getChangePasswordModel().getNewPassword() + AppUtils.getDeviceId(getResetActivity())
                    + getResetActivity().getIntent().getStringExtra("otp") + time;
            jObject.put("client", AppUtils.getDeviceId(getResetActivity()));
            jObject.put("encryptedString", AppUtils.encryptForServer(eString));
            jObject.put("tempToken", getResetActivity().getIntent().getStringExtra("token"));
            // Password and user name are also encrypted one by one, besides appearing inside
            // encryptedString. tempToken and RandomNumber are sent as the plain extras.
            jObject.put("Password", AppUtils.encryptForServer(getChangePasswordModel().getNewPassword()));
            jObject.put("userName", AppUtils.encryptForServer(getResetActivity().getIntent().getStringExtra("userName")));
            jObject.put("RandomNumber", getResetActivity().getIntent().getStringExtra("otp"));

        } catch (Exception e) {
            // On failure the stack trace is printed and the keys already put are still returned.
            e.printStackTrace();
        }
        return jObject.toString();
    }

    @Override
    public String getRequestSubtype() {
        return "reset";
    }

}
