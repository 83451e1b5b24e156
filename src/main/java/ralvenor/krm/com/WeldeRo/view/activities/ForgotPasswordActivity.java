/*
 * Forgot-password screen, which acts as its view model's navigator. onCreate passes the activity
 * to the view model as its navigator. Phone-state permission results resume a submit, and an OK
 * result for request code 1 is turned into a ForgotPasswordModel and handed to the view model.
 * otpSent is set true just before that hand-off and cleared on every resume.
 */
package ralvenor.krm.com.WeldeRo.view.activities;

import ralvenor.krm.com.WeldeRo.model.ForgotPasswordModel;
import ralvenor.krm.com.WeldeRo.navigator.ForgotPasswordNavigator;
import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.ForgotPasswordViewModel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.WeldeRo.R;
import com.google.gson.Gson;

/**
 * Forgot-password screen. createViewModel returns viewModel unchanged, so it must be set before
 * BaseActivity.onCreate binds it.
 */
public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordNavigator {

    ForgotPasswordViewModel viewModel;
    @Override
    public ForgotPasswordActivity getActivity() {
        return this;
    }

    @Override
    public int getVariableId() {
        // Binding variable id that BaseActivity uses when it calls setVariable on this screen's
        // layout.
        return 83;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public BaseViewModel createViewModel() {
        return getViewModel();
    }

    public ForgotPasswordViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses request code 89, which onRequestPermissionsResult maps to resuming the submit once
     * permission is granted.
     */
    public void requestPhonePermission(){
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_PHONE_STATE},
                89);
    }
    public boolean hasPhonePermission(){
        return (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries the OTP step's result. The "result" extra holds the response as
        // JSON, and the "otp" extra holds the code that was entered.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {

                // the result of OTP
                Gson gson = new Gson();
                ForgotPasswordModel forgotPasswordModel = gson.fromJson(data.getStringExtra("result"),ForgotPasswordModel.class);
                forgotPasswordModel.setOtp(data.getStringExtra("otp"));
                // Set before onForgotPasswordResponse runs so the view model sees the OTP as
                // already sent. Android calls onActivityResult before onResume, and onResume then
                // sets the flag back to false.
                getViewModel().otpSent = true;
                getViewModel().onForgotPasswordResponse(forgotPasswordModel);



            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point BaseActivity has already bound the view model;
        // navigation calls therefore reach this activity only from here on.
        getViewModel().setNavigator(this);

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Codes 65 and 89 do the same thing: once permission is granted, they retry the submit
            // with all three arguments false, false and null. If permission is denied, nothing
            // happens.
            case 65: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                       ) {
                    getViewModel().submit(false,false,null);
                }
                break;
            }
            case 89: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getViewModel().submit(false,false,null);
                }
                break;
            }
            case 99:{

                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    int contactsGranted=grantResults[1];
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag each time the screen comes back; a result delivered in onActivityResult
        // has already been processed by then.
        getViewModel().otpSent = false;

    }
}
