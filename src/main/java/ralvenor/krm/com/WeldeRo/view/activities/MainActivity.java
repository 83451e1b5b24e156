/*
 * Main account screen. onCreate loads the login data either from an intent extra or from the last
 * JSON string kept in NotificationDatabase, then loads the LoginModel extra. It orders the
 * accounts by currency and restores a saved avatar after a one-second delay. A static flag set in
 * onCreate lets the delayed task in onResume set up the account spinner and pick the first
 * account. Picking an avatar needs storage and camera permissions; the request's result opens the
 * EasyImage chooser, and the chosen file's path is stored per user name.
 */
package ralvenor.krm.com.WeldeRo.view.activities;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import ralvenor.krm.com.WeldeRo.data.NotificationDatabase;
import ralvenor.krm.com.WeldeRo.model.AccountsModel;
import ralvenor.krm.com.WeldeRo.model.LoginDataModel;
import ralvenor.krm.com.WeldeRo.model.LoginModel;
import ralvenor.krm.com.WeldeRo.utils.AppUtils;
import ralvenor.krm.com.WeldeRo.viewmodel.MainViewModel;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.WeldeRo.R;
import com.app.databinding.ListContainerBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class MainActivity extends BaseActivity<ListContainerBinding,MainViewModel > {
    MainViewModel viewModel;

    public MainViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public int getVariableId() {
        return 83;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainViewModel createViewModel() {
        return getViewModel();
    }

    public MainActivity getActivity() {
        return this;
    }
    /**
     * Returns true only if both permissions are already granted. Otherwise it requests both under
     * code 1 and returns false, and onRequestPermissionsResult opens the image chooser if both are
     * granted.
     */
    public boolean checkPermissions() {

        int result2 = ActivityCompat.checkSelfPermission(getActivity(),
                WRITE_EXTERNAL_STORAGE);
        int result3 = ActivityCompat.checkSelfPermission(getActivity(),
                CAMERA);
        
        if (result2 == PackageManager.PERMISSION_GRANTED &&
                result3 == PackageManager.PERMISSION_GRANTED )
            return true;
        else {

                    ActivityCompat.requestPermissions(this,
                            new String[]{WRITE_EXTERNAL_STORAGE,
                                    CAMERA},
                            1);
           

            return false;
        }
    }

    public boolean ensurePermissions(){
        // Devices at API 22 or lower grant permissions at install time, so no runtime check is
        // made.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1)
            return true;
        return checkPermissions();
    }

    public void showExitDialog(){
        // Confirming sends the user to LoginActivity, finishes this screen and saves the change
        // flag as true. Cancelling only closes the dialog.
        new SweetAlertDialog(this, 6)
                .showCancelButton(true)
                .setContentText(getString(R.string.msg_Exit_From_System))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        Intent i=new Intent(MainActivity.this,LoginActivity.class);
                        startActivity(i);
                        finish();
                        AppUtils.saveChangeFlag(MainActivity.this,true);
                    }
                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }).setConfirmText(getString(R.string.button_ok))
                .setCancelText(getString(R.string.btn__dlg_cancel))
                .show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // EasyImage decides whether this result belongs to it; results it does not recognise leave
        // the callback unused.
        EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {
            @Override
            public void onImagePicked(File file, EasyImage.ImageSource source, int position) {
                CircleImageView profpic = getBinding().avatarImage;

                BitmapFactory.decodeFile(file.getAbsolutePath());

                // The picked file's absolute path is stored under the current user name, and the
                // same key is read in onCreate to restore the avatar the next time the screen
                // opens.
                getViewModel().params.setString(file.getAbsolutePath(), getViewModel().getLoginModel().getUserName());

                Glide.with(getActivity())
                        .applyDefaultRequestOptions(RequestOptions.noAnimation())
                        .load(getViewModel().params.getString(getViewModel().getLoginModel().getUserName()))

                        .into(profpic);

            }
        });
    }
    @Override
    public void onBackPressed(){
        // Every back press asks for confirmation, so BaseActivity's backDisabled handling and
        // slide-back transition never run on this screen.
        showExitDialog();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel();
        // onResume reads this static flag and clears it, so spinner setup happens on the first
        // resume after it is set.
        MainViewModel.navigatedToAccount=true;
        getViewModel().setNavigator(this);
        // Without a "PayBillsData" extra, the last stored JSON is read from the notification
        // database; an empty string means nothing was stored, and the login data is then left as
        // it was.
        if(getIntent().getParcelableExtra("PayBillsData")==null){
            NotificationDatabase store=new NotificationDatabase(getActivity());
            store.open();
            Gson gson = new Gson();

            if(!store.getLastAmount().equalsIgnoreCase("")){

                LoginDataModel model=gson.fromJson(store.getLastAmount(), LoginDataModel.class);

                getViewModel().setLoginData(model);
            }
        }else{
            getViewModel().setLoginData((LoginDataModel) getIntent().getParcelableExtra("PayBillsData"));
        }

        getViewModel().setLoginModel((LoginModel) getIntent().getParcelableExtra("loginData"));
        // Sorting by currency with case ignored and then reversing gives descending order: for
        // example "usd", "EUR", "GEL" sorts to EUR, GEL, usd and ends as usd, GEL, EUR.
        Collections.sort(getViewModel().getLoginModel().getAccountsModels(), new Comparator<AccountsModel>() {
            @Override
            public int compare(AccountsModel accountsModel, AccountsModel t1) {
                return accountsModel.getAccountCurrency().compareToIgnoreCase(t1.getAccountCurrency());

                }
        });

        Collections.reverse(getViewModel().getLoginModel().getAccountsModels());
        // Raises change notifications for two binding ids after the login data and the reordered
        // account list are in place.
        getViewModel().notifyPropertyChanged(41);
        getViewModel().notifyPropertyChanged(20);
        // After one second, the avatar is loaded only when a path is stored for this user and the
        // file still exists on disk.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getViewModel().params.getString(getViewModel().getLoginModel().getUserName())!=null) {
                    if (new File(getViewModel().params.getString(getViewModel().getLoginModel().getUserName())).exists())
                        Glide.with(getActivity())
                                .applyDefaultRequestOptions(RequestOptions.noAnimation())
                                .load(getViewModel().params.getString(getViewModel().getLoginModel().getUserName()))
                                .into(getBinding().avatarImage);
                }
            }
        },1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // Only a complete result for request code 1 is treated as the storage and camera pair
        // requested in checkPermissions.
        if( requestCode == 1 && grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {

            // Request type 1 is handed to EasyImage; the picked image comes back through
            // onActivityResult.
            EasyImage.openChooserWithGallery(getActivity(),"Choose from gallery or take photo",1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // After a 500 ms delay, the view model's login check and refresh run on every resume; the
        // spinner setup runs only when navigatedToAccount is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getViewModel().checkLoginAndRefresh();
                if(MainViewModel.navigatedToAccount) {
                    MainViewModel.navigatedToAccount=false;

                    getBinding().spinner.setOnItemSelectedListener(getViewModel().spinnerListener);
                    // With no accounts, nothing is selected. The spinner index is set only when
                    // the spinner has entries, but onAccountSelected(0) is called either way.
                    if(!getViewModel().getLoginModel().getAccountsModels().isEmpty())
                    {
                        if (getBinding().spinner.length() != 0)

                            getBinding().spinner.setSelectedIndex(0);
                        getViewModel().onAccountSelected(0);

                    }
                }
            }
        },500);
    }
}
