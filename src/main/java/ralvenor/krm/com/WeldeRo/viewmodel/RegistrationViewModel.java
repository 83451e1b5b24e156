/*
 * Runs the register form: the old password, new password, confirmation and secure number live in a
 * ChangePasswordModel, each setter notifies bindings, and validateInputs gates submit. The request
 * sends those fields encrypted under the subtype "Register". A reply with error "0" opens
 * OtpActivity for a result, passing the JSON from getRequestType as "param" and "DataReg" as the
 * method, which OtpViewModel then extends with the code. The is...Empty checks treat null as an
 * untouched field.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.ChangePasswordModel;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.view.activities.BaseActivity;
import ralvenor.krm.com.WeldeRo.view.activities.OtpActivity;
import ralvenor.krm.com.WeldeRo.view.activities.RegistrationActivity;
import ralvenor.krm.com.WeldeRo.view.fragment.BaseBindingFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.ChangePasswordFragment;

import android.content.Intent;

import com.WeldeRo.R;
import com.app.databinding.LoginBinding;

import java.util.UUID;

import org.json.JSONObject;

public class RegistrationViewModel extends BaseViewModel {
    public RegistrationViewModel(DataStore dataStore, RegistrationActivity changePasswordActivity) {
        super(dataStore, changePasswordActivity);
        setModel(new ChangePasswordModel());
    }

    public String getOldPassword3() {
        return getModel().getOldPassword();
    }

    public void finish2() {
        getRegistrationActivity().finish();
    }


    public String getSecureNumberError() {
        return getRegistrationActivity().getString(R.string.secureNumberValidation);
    }

    /**
     * Null means untouched and shows no error; validateInputs turns null into an empty string so
     * the error appears.
     */
    public boolean isSecureNumberEmpty() {
        return getModel().getSecureNumber() != null && getModel().getSecureNumber().isEmpty();

    }

    public void submit() {
        if (validateInputs()) {
            ((LoginBinding) getRegistrationActivity().getBinding()).submitButton.startAnimation();

            submit(false, false, null);
        }
    }

    public RegistrationActivity getRegistrationActivity() {
        return (RegistrationActivity) super.getActivity();
    }

    public String getConfirmPassword3() {
        return getModel().getConfirmPassword();
    }

    public ChangePasswordFragment getChangePasswordView() {
        return (ChangePasswordFragment) super.getFragment();
    }

    public String getNewPassword3() {
        return getModel().getNewPassword();
    }

    public String getOldPasswordError() {
        return getRegistrationActivity().getString(R.string.oldPasswordValidation);
    }

    public String getNewPasswordError() {
        return getRegistrationActivity().getString(R.string.newPasswordValidation);
    }

    public String getConfirmPasswordError() {
        // A null or non-empty confirmation gets comfirmPasswordValidation2 and an empty one gets
        // comfirmPasswordValidation; for example, "abc" picks the first and "" the second.
        return (getModel().getConfirmPassword() == null || !getConfirmPassword3().isEmpty()) ? getRegistrationActivity().getString(R.string.comfirmPasswordValidation2) : getRegistrationActivity().getString(R.string.comfirmPasswordValidation);
    }

    public boolean isOldPasswordEmpty() {
        return getModel().getOldPassword() != null && getModel().getOldPassword().isEmpty();
    }

    public boolean isNewPasswordEmpty() {
        return getModel().getNewPassword() != null && getModel().getNewPassword().isEmpty();

    }

    /**
     * Invalid when the confirmation is empty or differs from the new password; a null confirmation
     * is never invalid, so no error shows before input.
     */
    public boolean isConfirmPasswordInvalid() {
        // The comparison is case-sensitive, so "Abc1" and "abc1" do not match.
        return (getModel().getConfirmPassword() != null && getModel().getConfirmPassword().isEmpty()) || (getModel().getConfirmPassword() != null && !getModel().getConfirmPassword().equals(getModel().getNewPassword()));
    }

    public ChangePasswordModel getModel() {
        return ((ChangePasswordModel) model);
    }

    /**
     * Checks every field instead of stopping at the first failure, so all errors appear together.
     * Null or empty fields are set to "" through the setters, which makes the matching is...Empty
     * check true and notifies the bindings.
     */
    public boolean validateInputs() {
        boolean isValid = true;
        if ((getModel().getNewPassword() == null || getModel().getNewPassword().isEmpty())) {
            setNewPassword3("");
            isValid = false;
        }
        if ((getModel().getConfirmPassword() == null || getModel().getConfirmPassword().isEmpty())) {
            setConfirmPassword3("");
            isValid = false;
        }
        if ((getModel().getOldPassword() == null || getModel().getOldPassword().isEmpty())) {
            setOldPassword3("");
            isValid = false;
        }


        // Case-sensitive, the same as isConfirmPasswordInvalid.
        if (getModel().getConfirmPassword() != null && !getModel().getConfirmPassword().equals(getModel().getNewPassword())) {
            // The confirmation was already turned from null into "" above. With new password "abc"
            // and no confirmation, "" is compared with "abc", the test fails, and these
            // notifications refresh the confirmation error. If both were null, both are now "" and
            // match, but the empty checks have already failed validation.
            notifyPropertyChanged(29);
            notifyPropertyChanged(19);

            isValid = false;
        }
        if ((getModel().getSecureNumber() == null || getModel().getSecureNumber().isEmpty())) {
            setSecureNumber3("");
            isValid = false;
        }

        return isValid;
    }

    public String getSecureNumber3() {
        return getModel().getSecureNumber();
    }

    public void onChangePasswordResponse(ChangePasswordModel response) {
        // Only error "0" continues. getRequestType runs again for the extra, so the param carries
        // a new UUID in encryptedString rather than the one just submitted. The OTP screen is
        // started for a result with request code 1.
        if (response != null && response.getError().equalsIgnoreCase("0")) {
            Intent intent = new Intent(getRegistrationActivity(), OtpActivity.class);
            intent.putExtra("param", getRequestType());
            intent.putExtra("method", "DataReg");

            getRegistrationActivity().startActivityForResult(intent, 1);

        }
        ((LoginBinding) getRegistrationActivity().getBinding()).submitButton.revertAnimation();

    }

    @Override
    public void onResponse(BaseModel response) {
        onChangePasswordResponse((ChangePasswordModel) response);
    }

    @Override
    public BaseModel createModel() {
        return getModel();
    }

    @Override
    public BaseActivity getActivity() {
        return getRegistrationActivity();
    }

    @Override
    public BaseBindingFragment getFragment() {
        return getChangePasswordView();
    }

    public void setOldPassword3(String value) {
        getModel().setOldPassword(value);
        notifyPropertyChanged(33);
        notifyPropertyChanged(50);
    }

    public void setConfirmPassword3(String value) {
        getModel().setConfirmPassword(value);
        notifyPropertyChanged(29);
        notifyPropertyChanged(19);
    }

    public void setNewPassword3(String value) {
        getModel().setNewPassword(value);
        notifyPropertyChanged(31);
        notifyPropertyChanged(45);
    }

    public void setSecureNumber3(String value) {
        getModel().setSecureNumber(value);
        notifyPropertyChanged(34);
        notifyPropertyChanged(53);
    }

    @Override
    public String getRequestType() {
        JSONObject model = new JSONObject();
        try {
            // encString joins the user name, the old password and a random UUID with commas, as in
            // "user1,pw,<uuid>", and each call produces a new UUID.
            String encString = getRegistrationActivity().getIntent().getStringExtra("userName") + "," + getModel().getOldPassword() + "," + UUID.randomUUID().toString();
            model.put("password", AppUtils.encryptForServer(getModel().getOldPassword()));
            model.put("Newpassword", AppUtils.encryptForServer(getModel().getNewPassword()));
            // The device id is the only field here sent without encryptForServer.
            model.put("client", AppUtils.getDeviceId(getRegistrationActivity()));
            model.put("clientId", AppUtils.encryptForServer(getModel().getSecureNumber()));
            model.put("encryptedString", AppUtils.encryptForServer(encString));
            model.put("userName", AppUtils.encryptForServer(getRegistrationActivity().getIntent().getStringExtra("userName")));

        } catch (Exception e) {
            // On a failure, the JSON keeps only the fields put before it.
            e.printStackTrace();
        }
        return model.toString();
    }

    @Override
    public String getRequestSubtype() {
        return "Register";
    }

}
