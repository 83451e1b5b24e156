/*
 * Collects a one-time code and sends it inside a request whose JSON body comes from the launching
 * intent's "param" extra and whose subtype is its "method" extra. setOtp2 stores the code in
 * OtpModel, submitOtp sends it, and resetOtp sends an empty one. onOtpResponse treats error codes
 * 118 and 1190 as failures. Any other reply hands the server response and the code back to the
 * caller with RESULT_OK and finishes the activity.
 */
package ralvenor.krm.com.WeldeRo.viewmodel;

import ralvenor.krm.com.WeldeRo.data.DataStore;
import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.model.OtpModel;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.view.activities.BaseActivity;
import ralvenor.krm.com.WeldeRo.view.activities.OtpActivity;

import android.app.Activity;
import android.content.Intent;
import android.text.format.Time;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.WeldeRo.R;
import com.alerts.ui.widget.builder.AlertBuilder;
import com.app.databinding.FormBinding;

import org.json.JSONObject;

public class OtpViewModel extends BaseViewModel {
    public OtpViewModel(DataStore dataStore, OtpActivity otpActivity) {
        super(dataStore,otpActivity);
        setModel(new OtpModel());
    }

    OtpModel getOtpModel() {
        return ((OtpModel) model);
    }

    public void submitOtp() {
        // Only a non-null, non-empty code is sent; otherwise an alert asks for one.
        if (getOtpModel().getOtp() != null && !getOtpModel().getOtp().isEmpty()) {
            ((FormBinding) getOtpActivity().getBinding()).secondaryButton.startAnimation();

            submit(false, false, null);
        } else {
            new AlertBuilder(getOtpActivity())
                    .setMessage(getOtpActivity().getString(R.string.msg_EnterOTP))
                    .show();
        }
    }

    public void resetOtp() {
        // The code is cleared first, so this request carries an empty code field.
        getOtpModel().setOtp("");
        notifyPropertyChanged(52);
        ((FormBinding) getOtpActivity().getBinding()).primaryButton.startAnimation();
        submit(false, false, null);
    }

    public String getTitle() {
        return "OTP";
    }

    public void goBack() {
        getOtpActivity().onBackPressed();
    }

    public boolean isLoginMethod() {

        return getRequestSubtype().equalsIgnoreCase("login");
    }

    public OtpActivity getOtpActivity() {
        return (OtpActivity) super.getActivity();
    }

    public String getOtp2() {
        return getOtpModel().getOtp();
    }

    public String getEmptyOtpMessage() {
        return getOtpActivity().getString(R.string.msg_EnterOTP);
    }

    public boolean isOtpEmpty() {
        // Null counts as not empty, so no error shows before the user types; the empty string set
        // by resetOtp makes this true.
        return getOtpModel().getOtp() != null && getOtpModel().getOtp().isEmpty();

    }

    public void onOtpResponse(OtpModel response) {
        // Any error code other than 118 or 1190 counts as success here. A null response reaches
        // only the animation reset below, and code 1190 ends with no message.
        if (response != null && !response.getError().equalsIgnoreCase("118") && !response.getError().equalsIgnoreCase("1190")) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", response.getResponse());
            returnIntent.putExtra("otp", getOtpModel().getOtp());
            getOtpActivity().setResult(Activity.RESULT_OK, returnIntent);
            if (getRequestSubtype().equalsIgnoreCase("changethepassword")) {
                // On the password-change path, the launching intent's newPassword extra is saved
                // before the activity finishes.
                AppUtils.storeInfoId(getOtpActivity(), getOtpActivity().getIntent().getStringExtra("newPassword"));
            }
            getOtpActivity().finish();
        } else if (response != null && response.getError().equalsIgnoreCase("118")) {
            new SweetAlertDialog(getOtpActivity(), SweetAlertDialog.WARNING_TYPE).setContentText(response.getDescriptionEn()).show();

        }
        ((FormBinding) getOtpActivity().getBinding()).secondaryButton.revertAnimation();
        ((FormBinding) getOtpActivity().getBinding()).primaryButton.revertAnimation();

    }

    @Override
    public void onResponse(BaseModel response) {
        onOtpResponse((OtpModel) response);
    }

    @Override
    BaseModel createModel() {
        return getOtpModel();
    }

    @Override
    public BaseActivity getActivity() {
        return getOtpActivity();
    }

    public void setOtp2(String otp) {
        getOtpModel().setOtp(otp);
        notifyPropertyChanged(34);
        notifyPropertyChanged(53);
    }

    @Override
    public String getRequestType() {
        // The "param" JSON is extended per subtype: changethepassword adds activationCode;
        // checkforget adds RandomNumber plus an encryptedString over the "encripsting" extra, the
        // code and the current time zone id; every other subtype adds RandomNumber only.
        JSONObject model = null;
        try {
            model = new JSONObject(getOtpActivity().getIntent().getStringExtra("param"));
            if (getRequestSubtype().equalsIgnoreCase("changethepassword")) {
                model.put("activationCode", getOtpModel().getOtp());
            } else if (getRequestSubtype().equalsIgnoreCase("checkforget")) {
                model.put("RandomNumber", getOtpModel().getOtp());
                model.put("encryptedString", AppUtils.encryptForServer(getOtpActivity().getIntent().getStringExtra("encripsting") + getOtpModel().getOtp() + Time.getCurrentTimezone()));
            } else {
                model.put("RandomNumber", getOtpModel().getOtp());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model.toString();
    }

    @Override
    public String getRequestSubtype() {
        return getOtpActivity().getIntent().getStringExtra("method");
    }

}
