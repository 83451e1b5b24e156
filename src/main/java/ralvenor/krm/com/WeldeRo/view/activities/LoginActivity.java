/*
 * Login screen, which acts as the login view model's navigator. After the base binding is done,
 * onCreate starts OnClearFromRecentService and initialises Firebase. It then subscribes to two
 * push topics and sets up the banner. Results from screens launched with request code 1 and 2 feed
 * back into the view model, which either handles the login response or resubmits with a new
 * password. The permission request code a caller passes decides which action resumes once
 * phone-state access is granted.
 */
package ralvenor.krm.com.WeldeRo.view.activities;

import ralvenor.krm.com.WeldeRo.fireBase.OnClearFromRecentService;
import ralvenor.krm.com.WeldeRo.model.LoginModel;
import ralvenor.krm.com.WeldeRo.navigator.LoginNavigator;
import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.LoginViewModel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.WeldeRo.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

public class LoginActivity extends BaseActivity implements LoginNavigator {
    LoginViewModel viewModel;
    @Override
    public LoginActivity getActivity() {
        return this;
    }

    /**
     * The caller picks reqCode: code 1 resumes submitClick, code 2 resumes openServicePoints, and
     * code 3 resumes onFingerprintClick.
     */
    public void requestPhonePermission(int reqCode){
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_PHONE_STATE},
                reqCode);
    }

    @Override
    public int getVariableId() {
        return 83;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public BaseViewModel createViewModel() {
        return getViewModel();
    }

    public LoginViewModel getViewModel() {
        return viewModel;
    }

    public boolean hasPhonePermission(){

        return (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity-result codes are a separate numbering from the permission codes below; here 1
        // means a login response delivered as JSON in the "result" extra.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The HUD comes from BaseActivity.onCreate and is shown while handleLoginResponse
                // works on the parsed LoginModel.
                progressHud.show();
                Gson gson = new Gson();
                LoginModel result = gson.fromJson(data.getStringExtra("result"),LoginModel.class);
                getViewModel().handleLoginResponse(result);


            }
        }
        // Code 2 returns a replacement password; it is stored in the login model before
        // submitClick, so the retried login uses the new value.
        if(requestCode==2){
            if(resultCode==RESULT_OK){
                getViewModel().getLoginModel().setPassword(data.getStringExtra("newPassword"));
                getViewModel().submitClick();

            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel().setNavigator(this);
        startService(new Intent(this,OnClearFromRecentService.class));
        // The default Firebase app has to exist before FirebaseMessaging.getInstance is called, so
        // this line must stay ahead of the topic subscriptions.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().subscribeToTopic("androidpush");
        FirebaseMessaging.getInstance().subscribeToTopic("allpush");
        getViewModel().setupBanner();



    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            // A denied or empty grant result leaves the pending action undone, and nothing is
            // reported back.
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getViewModel().submitClick();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getViewModel().openServicePoints();
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getViewModel().onFingerprintClick();
                }
                break;
            case 99:
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    int contactsGranted=grantResults[1];
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
