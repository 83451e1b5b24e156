/*
 * Base for the app's data-bound screens, which plays the hosting activity's role in the MVVM
 * setup. onCreate injects dependencies, binds the layout from getLayoutId to the view model from
 * createViewModel under the id from getVariableId, and builds the shared progress HUD that
 * subclasses can use once onCreate has run. A local broadcast receiver is registered on resume and
 * unregistered on pause. While the screen is in the foreground, each "notification" broadcast
 * shows a success banner at the top.
 */
package ralvenor.krm.com.WeldeRo.view.activities;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.WeldeRo.R;
import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.fujiyuu75.sequent.Sequent;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.shasin.notificationbanner.Banner;

import dagger.android.AndroidInjection;

/**
 * T is the generated binding class for the layout and V is the view model that gets bound into it.
 */
public abstract class BaseActivity<T extends ViewDataBinding,V extends BaseViewModel> extends LocalizationActivity {
    /**
     * Created near the end of onCreate, so it stays null until then; subclasses call show() on it
     * from their own callbacks.
     */
    public KProgressHUD progressHud;
    private BaseActivity<T,V>.NotificationReciever notificationReceiver = new NotificationReciever();
    public class NotificationReciever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver's filter already limits it to "notification", and this check repeats
            // that match ignoring case. The banner text comes from the "message" extra.
            if ("notification".equalsIgnoreCase(intent.getAction())) {
               Banner bar = Banner.make(BaseActivity.this.findViewById(android.R.id.content),
                       BaseActivity.this, Banner.SUCCESS,
                       intent.getStringExtra("message"), Banner.TOP);
               bar.show();
            }
        }
    }
    private T binding;

    private V viewModel;
    /**
     * When true, onBackPressed ignores the back press completely; the flag only changes through
     * setBackDisabled.
     */
    private boolean backDisabled;
    private void initBinding(){
        binding = DataBindingUtil.setContentView(this,getLayoutId());
        // An existing view model is kept, so a second call does not replace it. Subclasses that
        // return a field from createViewModel must have that field set before onCreate gets here.
        viewModel = viewModel == null ? createViewModel() : viewModel;
        binding.setVariable(getVariableId(),viewModel);
        // Pushes the new variable to the views right away instead of waiting for the next frame,
        // so onCreate's later steps see bound views.
        binding.executePendingBindings();
    }
    @TargetApi(Build.VERSION_CODES.O)
    private void disableAutofill(){
        // Excludes the whole window, including all descendants, from autofill; onCreate only calls
        // this when the device runs exactly API level 26.
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }
    public void showMessage(String message){

        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setContentText(message).show();
    }
    public void  setBackDisabled(boolean status){
        this.backDisabled=status;
    }
    public abstract int getVariableId();
    public abstract  int  getLayoutId();
    public abstract  V createViewModel();
    public  void onViewReady(){}
    public T   getBinding(){
        return binding;
    }
    public void injectDependencies(){
        AndroidInjection.inject(this);
    }
    @Override
    public void onBackPressed(){
        // The slide-back transition runs only when the back press actually goes through.
        if(!backDisabled){
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AndroidInjection.inject has to run before super.onCreate, so injected fields such as a
        // subclass's view model exist before initBinding reads them.
        injectDependencies();
        super.onCreate(savedInstanceState);
        initBinding();
        // Calls createViewModel again rather than reading the bound field. Subclasses that return
        // a field get the same instance that initBinding bound.
        createViewModel().initFingerprint();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        overridePendingTransition(R.anim.slide_in,R.anim.slide_out);
        // If the layout has no mainViewGroup, the cast or animation throws; the exception is
        // caught and printed, and the screen still finishes setting up.
        try {
            Sequent.origin(
                            (ViewGroup) findViewById(R.id.mainViewGroup))
                    .anim(getBaseContext(), R.anim.overshoot).start();
        }catch (Exception ex){
            ex.printStackTrace();
        }

          progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setWindowColor(getResources().getColor(R.color.colorPrimaryDark))
                .setAnimationSpeed(2);
        // Only the O level itself is matched, so later API levels skip disableAutofill.
        if(Build.VERSION.SDK_INT==Build.VERSION_CODES.O){
            disableAutofill();
        }


    }
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so banners appear only while this activity is
        // in the foreground.
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(notificationReceiver);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(notificationReceiver, new IntentFilter("notification")
                );
    }
}
