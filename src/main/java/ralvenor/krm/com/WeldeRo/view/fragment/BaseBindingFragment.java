/*
 * Base fragment that inflates a data-bound layout and binds a view model to it; subclasses supply
 * the layout id, the binding variable id and the view model. The lifecycle order matters. onAttach
 * captures the host BaseActivity. onCreate runs injection and then seeds the view model with login
 * models read from that activity's intent. onCreateView inflates the binding and starts an entry
 * animation, and onViewCreated puts the view model into the binding. onDetach clears the activity
 * reference, so getBaseActivity returns null after detach.
 */
package ralvenor.krm.com.WeldeRo.view.fragment;

import ralvenor.krm.com.WeldeRo.model.LoginDataModel;
import ralvenor.krm.com.WeldeRo.model.LoginModel;
import ralvenor.krm.com.WeldeRo.view.activities.BaseActivity;
import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;

import android.annotation.TargetApi;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.WeldeRo.R;
import com.fujiyuu75.sequent.Sequent;

import dagger.android.support.AndroidSupportInjection;

public abstract class BaseBindingFragment<T extends ViewDataBinding, V extends BaseViewModel>
        extends Fragment {
    private V viewModel;
    private T binding;
    private View rootView;
    private BaseActivity activity;
    private BaseBindingFragment fragment;

    private void injectDependencies() {
        AndroidSupportInjection.inject(this);
    }

    public abstract int getBindingVariable();

    public abstract
    @LayoutRes
    int getLayoutId();

    public abstract V getViewModel();

    @TargetApi(Build.VERSION_CODES.O)
    private void disableAutofill() {
        if(getActivity() != null) {
            getActivity().getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    public T getBinding() {
        return binding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a BaseActivity host is stored and told onViewReady. onCreate needs such a host
        // because it reads the intent through getBaseActivity().
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
            fragment = this;
             activity.onViewReady();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before anything reads getViewModel(), since the subclasses here return a
        // field that is null until it is assigned.
        injectDependencies();
        super.onCreate(savedInstanceState);
        viewModel = getViewModel();
        getViewModel().initFingerprint();
        this.setHasOptionsMenu(false);
        // A missing extra gives null, which is cast and passed on as is.
        getViewModel().setLoginModel((LoginModel) getBaseActivity().getIntent().getParcelableExtra("loginData"));
        getViewModel().setLoginData((LoginDataModel) getBaseActivity().getIntent().getParcelableExtra("PayBillsData"));
        // Notifies observers of property id 41 only after both models are set, so bound views read
        // the new values.
        getViewModel().notifyPropertyChanged(41);
        // Autofill is turned off only when the API level equals 26 exactly.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            disableAutofill();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        rootView = binding.getRoot();

        // Animates the children of the view with id mainViewGroup. Any exception from this setup
        // is printed, and the inflated view is still returned.
        try {
            Sequent.origin((ViewGroup) rootView.findViewById(R.id.mainViewGroup))
                    .anim(getBaseActivity(), R.anim.overshoot)
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the view model captured in onCreate; executePendingBindings applies the bound
        // values now rather than on the next frame.
        binding.setVariable(getBindingVariable(), viewModel);
        binding.executePendingBindings();
    }
}
