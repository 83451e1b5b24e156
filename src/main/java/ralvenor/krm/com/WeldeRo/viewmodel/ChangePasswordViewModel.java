/*
 * Runs the change-password form. The old, new and confirmation fields are bound to a
 * ChangePasswordModel; the setters notify binding ids, and the empty/invalid flags and error
 * getters drive the error views. A valid submit starts the button animation and sends the
 * "getactivationcodesms" request. A successful reply opens OtpActivity with the request body, the
 * method "changethepassword" and the new password joined with the device id. Any reply stops the
 * animation.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.ChangePasswordModel;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.utils.CodingUtils;
import ralvenor.krm.com.WeldeRo.view.activities.OtpActivity;
import ralvenor.krm.com.WeldeRo.view.fragment.BaseBindingFragment;
import ralvenor.krm.com.WeldeRo.view.fragment.ChangePasswordFragment;

import android.content.Intent;

import com.WeldeRo.R;
import com.app.databinding.ActivityChangePasswordBinding;

import org.json.JSONObject;

public class ChangePasswordViewModel extends BaseViewModel {


    public ChangePasswordViewModel(DataStore dataStore, ChangePasswordFragment view) {
        super(dataStore, view);
        setModel(new ChangePasswordModel());
    }

    public String getOldPassword() {
        return getPasswordModel().getOldPassword();
    }

    public void submit() {

        // The animation started here is reverted in onPasswordChanged whatever the reply is.
        if (validate()) {
            ((ActivityChangePasswordBinding) getChangePasswordView().getBinding()).submitButton.startAnimation();
            submit(false, false, null);
        }
    }

    public String getConfirmPassword() {
        return getPasswordModel().getConfirmPassword();
    }

    public ChangePasswordFragment getChangePasswordView() {
        return (ChangePasswordFragment) super.getFragment();
    }

    public String getNewPassword() {
        return getPasswordModel().getNewPassword();
    }

    /**
     * Always the same text. Whether it appears depends on isOldPasswordEmpty.
     */
    public String getOldPasswordError() {

        return getActivity().getString(R.string.oldPasswordValidation);
    }

    public String getNewPasswordError() {
        return getActivity().getString(R.string.newPasswordValidation);
    }

    /**
     * Picks one of two messages. An empty confirmation gives comfirmPasswordValidation. Anything
     * else, such as "abc" against a new password "abd", or null, gives comfirmPasswordValidation2.
     */
    public String getConfirmPasswordError() {
        return getPasswordModel().getConfirmPassword() != null && getConfirmPassword().isEmpty() ?
                getActivity().getString(R.string.comfirmPasswordValidation) :
                getActivity().getString(R.string.comfirmPasswordValidation2);

    }

    public boolean isOldPasswordEmpty() {
        return getPasswordModel().getOldPassword() != null && getPasswordModel().getOldPassword().isEmpty();
    }

    public boolean isNewPasswordEmpty() {
        return getPasswordModel().getNewPassword() != null && getPasswordModel().getNewPassword().isEmpty();
    }

    /**
     * The confirmation is invalid when it is non-null and either empty or different from the new
     * password. The comparison is case-sensitive.
     */
    public boolean isConfirmPasswordInvalid() {
        return getPasswordModel().getConfirmPassword() != null && getPasswordModel().getConfirmPassword().isEmpty() ||
                (getPasswordModel().getConfirmPassword() != null && !getPasswordModel().getConfirmPassword().equals(getPasswordModel().getNewPassword()));

    }

    ChangePasswordModel getPasswordModel() {
        return (ChangePasswordModel) model;
    }

    /**
     * Checks the new, confirmation and old fields for null or empty, then checks that the
     * confirmation matches. Empty fields are set to "" so their empty flags turn true. Example:
     * new "a1", confirm "a2", old "x" fails only on the mismatch, and the result is false.
     */
    public boolean validate() {
        boolean valid = true;

        if (getPasswordModel().getNewPassword() == null || getPasswordModel().getNewPassword().isEmpty()) {
            valid = false;
            setNewPassword("");
        }

        if (getPasswordModel().getConfirmPassword() == null || getPasswordModel().getConfirmPassword().isEmpty()) {
            valid = false;
            setConfirmPassword("");
        }

        if (getPasswordModel().getOldPassword() == null || getPasswordModel().getOldPassword().isEmpty()) {
            valid = false;
            setOldPassword("");
        }

        if (getPasswordModel().getConfirmPassword() != null && !getPasswordModel().getConfirmPassword().equals(getPasswordModel().getNewPassword())) {
            // Notifies the same ids that setConfirmPassword uses, so the mismatch error shows
            // without overwriting what the user typed.
            notifyPropertyChanged(29);
            notifyPropertyChanged(19);
            valid = false;
        }

        return valid;
    }


    public void onPasswordChanged(ChangePasswordModel passwordModel) {
        // Only a non-null reply whose error equals "0", ignoring case, moves on to the OTP screen.
        if (passwordModel != null && passwordModel.getError().equalsIgnoreCase("0")) {
            Intent intent = new Intent(getActivity(), OtpActivity.class);
            // getRequestType runs again here, so OtpActivity receives a body with a fresh
            // timestamp and hash, not the one that was sent.
            intent.putExtra("param", getRequestType());
            intent.putExtra("method", "changethepassword");
            intent.putExtra("newPassword", getPasswordModel().getNewPassword() + AppUtils.getDeviceId(getActivity()));
            // Request code 1 identifies this OTP result to the host activity.
            getActivity().startActivityForResult(intent, 1);
        }
        ((ActivityChangePasswordBinding) getChangePasswordView().getBinding()).submitButton.revertAnimation();
    }

    @Override
    public void onResponse(BaseModel data) {
        onPasswordChanged((ChangePasswordModel) data);
    }

    @Override
    BaseModel createModel() {
        return getPasswordModel();
    }

    @Override
    public BaseBindingFragment getFragment() {
        return getChangePasswordView();
    }

    public void setOldPassword(String oldPassword) {
        getPasswordModel().setOldPassword(oldPassword);
        notifyPropertyChanged(33);
        notifyPropertyChanged(50);
    }

    public void setConfirmPassword(String confirmPassword) {
        getPasswordModel().setConfirmPassword(confirmPassword);
        notifyPropertyChanged(29);
        notifyPropertyChanged(19);
    }

    public void setNewPassword(String newPasswordModel) {
        getPasswordModel().setNewPassword(newPasswordModel);
        notifyPropertyChanged(31);
        notifyPropertyChanged(45);
    }

    /**
     * Both passwords go through encryptForServer. The hash concatenates the timestamp, token,
     * login hash, encrypted new password and encrypted old password, in that order. On an
     * exception the stack trace is printed and the body keeps only the keys put before it.
     */
    @Override
    public String getRequestType() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("token", getLoginModel().getToken());
            jsonObject.put("newPasswrod", AppUtils.encryptForServer(getPasswordModel().getNewPassword()));
            jsonObject.put("oldPassword", AppUtils.encryptForServer(getPasswordModel().getOldPassword()));
            Long time = CodingUtils.currentTimestamp();
            String hash = CodingUtils.sha256Hex(time + getLoginModel().getToken() + getLoginModel().getHash() + AppUtils.encryptForServer(getPasswordModel().getNewPassword()) + AppUtils.encryptForServer(getPasswordModel().getOldPassword()));
            jsonObject.put("hash", hash);
            jsonObject.put("timestamp", time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    @Override
    public String getRequestSubtype() {
        // The request sent on submit asks for an SMS code; the change itself is finished from
        // OtpActivity.
        return "getactivationcodesms";
    }
}
