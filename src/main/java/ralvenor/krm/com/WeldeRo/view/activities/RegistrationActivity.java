/*
 * Hosts the registration screen, bound to a RegistrationViewModel that RegistrationInjector sets.
 * When another activity returns request 1 with success, it parses that result. If the parsed
 * model's error code is "0", it shows a success dialog. Confirming the dialog returns the view
 * model's new password to the caller and closes this screen.
 */
package ralvenor.krm.com.WeldeRo.view.activities;

import ralvenor.krm.com.WeldeRo.model.BaseModel;
import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.RegistrationViewModel;

import android.content.Intent;
import android.os.Bundle;

import com.WeldeRo.R;
import com.google.gson.Gson;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class RegistrationActivity extends BaseActivity {

    /**
     * Package-private so RegistrationInjector, in the same package, can assign it.
     */
    RegistrationViewModel viewModel;

    // data-binding variable id of the view model
    @Override public int getVariableId() {
        return 83;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_registration;
    }

    @Override public BaseViewModel createViewModel() {
        return initBinding();
    }

    public RegistrationViewModel initBinding() {
        return viewModel;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The "result" extra is JSON for a BaseModel. The dialog appears only when the parsed
        // model is not null and its error code equals "0", ignoring case; any other reply shows
        // nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            final BaseModel model = new Gson().fromJson(data.getStringExtra("result"), BaseModel.class);
            if (model != null && model.getError().equalsIgnoreCase("0")) {
                SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                        .setContentText(model.getDescriptionEn())
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Intent intent = new Intent();
                                // The password comes from the view model's form model, not from
                                // the returned result, and goes back under "newPassword" with
                                // RESULT_OK.
                                intent.putExtra("newPassword", initBinding().getModel().getNewPassword());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                dialog.show();
            }
        }

    }

}
