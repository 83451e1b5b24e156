/*
 * Runs password recovery in two requests over a ForgotPasswordModel holding a user name and a
 * secure number. The first valid submit, allowed only when phone permission is granted, sends
 * "Forget". A success sets otpSent and opens OtpActivity for result. After that getRequestSubtype
 * returns "checkforget", and the next success opens ResetPasswordActivity with the temp token,
 * user name and OTP, then finishes the current activity. The host activity and its
 * LoginFormBinding are always reached by casting getData() to ForgotPasswordNavigator.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.ForgotPasswordModel;
import ralvenor.krm.com.WeldeRo.navigator.ForgotPasswordNavigator;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.view.activities.ForgotPasswordActivity;
import ralvenor.krm.com.WeldeRo.view.activities.OtpActivity;
import ralvenor.krm.com.WeldeRo.view.activities.ResetPasswordActivity;

import android.content.Intent;
import android.text.format.Time;

import com.WeldeRo.R;
import com.app.databinding.LoginFormBinding;

import org.json.JSONObject;

public class ForgotPasswordViewModel extends BaseViewModel {

    // set after the first successful request; the next one checks the OTP
    public boolean otpSent;

    public ForgotPasswordViewModel(DataStore dataStore, ForgotPasswordActivity view) {
        super(dataStore, view);
        setModel(new ForgotPasswordModel());
    }

    public String getUserName() {
        return getForgotPasswordModel().getUserName();
    }

    public String getSecureNumber() {
        return getForgotPasswordModel().getSecureNumber();
    }

    public String getUserNameHint(){
        return getActivity().getString(R.string.msg_EnterUserCode);
    }

    public String getSecureNumberHint(){
        return getActivity().getString(R.string.secureNumberValidation);
    }

    public void submit() {
        // The keyboard is hidden before validation, so error views are not covered.
        AppUtils.hideKeyboard(getActivity());
        if (validate()) {
            // Without phone permission, permission is requested and nothing is sent. This method
            // does not send again after that request.
            if (((ForgotPasswordNavigator)getData()).getActivity().hasPhonePermission()){
                ((LoginFormBinding) ((ForgotPasswordNavigator)getData()).getActivity().getBinding()).submitButton.startAnimation();
                submit(false, false, null);
            }else{
                ((ForgotPasswordNavigator)getData()).getActivity().requestPhonePermission();
            }
        }
    }

    public boolean isUserNameEmpty() {
        return getForgotPasswordModel().getUserName() != null && getForgotPasswordModel().getUserName().isEmpty();
    }

    public boolean isSecureNumberEmpty() {
        return getForgotPasswordModel().getSecureNumber() != null && getForgotPasswordModel().getSecureNumber().isEmpty();
    }

    ForgotPasswordModel getForgotPasswordModel() {
        return (ForgotPasswordModel) model;
    }

    /**
     * Both checks run. Each bad field is set to "" so its empty flag turns true.
     */
    public boolean validate() {
        boolean valid = true;
        if (getForgotPasswordModel().getUserName() == null || getForgotPasswordModel().getUserName().isEmpty()) {
            valid = false;
            setUserName("");
        }

        if (getForgotPasswordModel().getSecureNumber() == null || getForgotPasswordModel().getSecureNumber().isEmpty()) {
            valid = false;
            setSecureNumber("");
        }

        return valid;
    }

    public void goBack(){
        getActivity().onBackPressed();
    }


    public void onForgotPasswordResponse(ForgotPasswordModel forgotPasswordModel) {
        // Branches on otpSent. A non-null reply with error "0" leads to the OTP screen the first
        // time and the reset screen after that; any other reply only reverts the animation.
        if (forgotPasswordModel != null && forgotPasswordModel.getError().equalsIgnoreCase("0") && !otpSent) {
            // The flag is set before the intent is filled, so getRequestSubtype on the "method"
            // line already returns "checkforget".
            otpSent = true;
            Intent intent = new Intent(((ForgotPasswordNavigator)getData()).getActivity(), OtpActivity.class);
            intent.putExtra("param", getRequestType());
            intent.putExtra("method", getRequestSubtype());
            // The same concatenation that getRequestType encrypts, but without the time zone id.
            intent.putExtra("encripsting", getForgotPasswordModel().getUserName() + getForgotPasswordModel().getSecureNumber() + AppUtils.getDeviceId(getActivity()));
            ((ForgotPasswordNavigator)getData()).getActivity().startActivityForResult(intent, 1);
        } else if (forgotPasswordModel != null && forgotPasswordModel.getError().equalsIgnoreCase("0") && otpSent) {
            Intent intent = new Intent(((ForgotPasswordNavigator)getData()).getActivity(), ResetPasswordActivity.class);
            intent.putExtra("token", forgotPasswordModel.getTempToken());
            intent.putExtra("userName", getForgotPasswordModel().getUserName());
            intent.putExtra("otp",forgotPasswordModel.getOtp());
            ((ForgotPasswordNavigator)getData()).getActivity().startActivity(intent);
            ((ForgotPasswordNavigator)getData()).getActivity().finish();
        }

        ((LoginFormBinding) ((ForgotPasswordNavigator)getData()).getActivity().getBinding()).submitButton.revertAnimation();
    }

    @Override
    public void onResponse(BaseModel data) {
        onForgotPasswordResponse((ForgotPasswordModel) data);
    }

    @Override
    BaseModel createModel() {
        return getForgotPasswordModel();
    }

    public void setUserName(String userName) {
        getForgotPasswordModel().setUserName(userName);
        notifyPropertyChanged(38);
        notifyPropertyChanged(81);
    }

    public void setSecureNumber(String secureNumber) {
        getForgotPasswordModel().setSecureNumber(secureNumber);
        notifyPropertyChanged(34);
        notifyPropertyChanged(53);
    }

    @Override
    public String getRequestType() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The encrypted string joins the user name, secure number, device id and current time
            // zone id. The device id is also sent raw as "client", and the other three values are
            // each encrypted. Unlike the logged-in screens, no token or hash is added.
            String encripting = getForgotPasswordModel().getUserName() + getForgotPasswordModel().getSecureNumber() + AppUtils.getDeviceId(getActivity()) + Time.getCurrentTimezone();
            jsonObject.put("client", AppUtils.getDeviceId(getActivity()));
            jsonObject.put("encryptedString", AppUtils.encryptForServer(encripting));
            jsonObject.put("SecureNO", AppUtils.encryptForServer(((ForgotPasswordModel) model).getSecureNumber()));
            jsonObject.put("userName", AppUtils.encryptForServer(((ForgotPasswordModel) model).getUserName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public String getRequestSubtype() {
        // The subtype follows otpSent, so the same getRequestType body serves both steps.
        if (otpSent){
            return "checkforget";
        }
        return "Forget";
    }
}
