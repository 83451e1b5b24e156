/*
 * Binds a login-style screen to a LoginViewModel. The constructor collects fifteen views, attaches
 * seven click callbacks and two two-way text fields, then marks everything dirty. Property
 * notifications from the view model reach onFieldChange, which turns each known field id into one
 * bit of mDirtyFlags. executeBindings then takes a snapshot of those bits, rereads only the
 * getters whose mask overlaps them and pushes the results into the views. Clicks and text edits
 * flow the other way, through _internalCallbackOnClick and the two InverseBindingListeners, into
 * view model actions and setters, and each is dropped while no view model is set.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.LoginViewModel;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import com.WeldeRo.generated.callback.OnClickListener;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.WeldeRo.R;

import ss.com.bannerslider.Slider;

/**
 * Implements OnClickListener.Listener so every OnClickListener built in the constructor reports
 * back here with its sourceId.
 */
public class BannerSliderBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Null, so mapBindings is told this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the slider's view id to binding slot 14, the one view that mapBindings finds by id
     * rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Set only through setViewModel; every listener and click case reads it at call time, so
     * swapping it redirects input without rewiring any view.
     */
    private LoginViewModel mViewModel;
    /**
     * Two-way path out of codeInput: each text change is read back as a string and stored through
     * setPassword2, while executeBindings writes getPassword2 into the same field under mask 641.
     */
    private InverseBindingListener codeChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordTxt = TextViewBindingAdapter.getTextString(codeInput);
            LoginViewModel viewModel = mViewModel;
            // With no view model bound, the edit stays only in the view and nothing is queued for
            // later.
            if (viewModel != null ? true : false) {
                viewModel.setPassword2(passwordTxt);
            }
        }
    };
    /**
     * Same pattern for mboundView5, paired with setUserName3 here and getUserName3 under mask 529.
     */
    private InverseBindingListener inputChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String usernameTxt = TextViewBindingAdapter.getTextString(mboundView5);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null ? true : false) {
                viewModel.setUserName3(usernameTxt);
            }
        }
    };
    /**
     * Bit 1 is a new view model or field 0; bits 2, 4, 8, 16, 32, 64, 128 and 256 stand for fields
     * 40, 38, 81, 82, 34, 53, 52 and 67; bit 512 is a full rebind. Starting at -1 keeps
     * hasPendingBindings true until invalidateAll narrows it to 512.
     */
    private long mDirtyFlags = -1;
    public final Slider bannerSlider;
    public final TextInputEditText codeInput;
    public final TextInputLayout detailLayout;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView10;
    private final TextView mboundView11;
    private final LinearLayout mboundView12;
    private final LinearLayout mboundView13;
    private final LinearLayout mboundView2;
    private final TextView mboundView3;
    private final TextInputEditText mboundView5;
    private final TextView mboundView9;
    private final ScrollView scrollView;
    public final CircularProgressButton submitButton;
    public final TextInputLayout titleLayout;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;

    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.banner_slider1, 14);
    }

    public BannerSliderBinding(DataBindingComponent bindingComponent, View root) {
        // The final 1 is the number of observed local fields; the view model, registered as slot 0
        // in setViewModel, is the only one.
        super(bindingComponent, root, 1);
        // Collects fifteen views: slots 0 to 13 come from binding tags in the layout, slot 14 from
        // the id lookup in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Unlike every other slot, the slider keeps its tag, since it was found through
        // sViewsWithIds rather than a binding tag.
        this.bannerSlider = (Slider) bindings[14];
        this.titleLayout = (TextInputLayout) bindings[6];
        // Each captured view has its tag cleared once mapBindings has used it to locate the view.
        this.titleLayout.setTag(null);
        this.detailLayout = (TextInputLayout) bindings[4];
        this.detailLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.codeInput = (TextInputEditText) bindings[7];
        this.codeInput.setTag(null);
        this.submitButton = (CircularProgressButton) bindings[8];
        this.submitButton.setTag(null);
        // Attaches this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // The field names don't match the sourceIds. 1 goes to mboundView1 and calls onDataReady,
        // 2 to mboundView2 for changeLanguage, 3 to submitButton for submitClick, and 4 to
        // mboundView9 for openForgotPassword. 5 goes to mboundView10 for onFingerprintClick, 6 to
        // mboundView12 for onServicePointClick, and 7 to mboundView13 for openContactUs.
        this.mCallback7 = new OnClickListener(this, 1);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 2);
        this.mCallback8 = new OnClickListener(this, 6);
        this.mCallback10 = new OnClickListener(this, 7);
        this.mCallback6 = new OnClickListener(this, 4);
        this.mCallback5 = new OnClickListener(this, 5);
        // Queues the first full bind; no view shows model data or has listeners until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 512 instead of OR-ing. Every mask in executeBindings includes 512,
     * so the next pass rereads every getter and reinstalls all listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    /**
     * True while any bit is waiting for executeBindings, including the listener bit 512 after
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Sets the dirty bit that belongs to the changed view model property.
    private boolean mMarkDirtyFlag( LoginViewModel loginViewModel, int fieldId) {
        // Field 0 is the notification for all properties, and bit 1 sits in every value mask, so
        // it refreshes every getter. Example: fieldId 81 sets 8, which only mask 521 (512+8+1)
        // contains, so only isUserNameEmpty is reread and detailLayout.setErrorEnabled rerun.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 81) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 82) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 67) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
    }

    /**
     * The view model is read at click time, so a click made while none is bound does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                LoginViewModel viewModel = this.mViewModel;
                if (viewModel != null ? true : false) {
                    viewModel.onDataReady();
                    return;
                }
                return;
            case 2:
                LoginViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null ? true : false) {
                    viewModel2.changeLanguage();
                    return;
                }
                return;
            case 3:
                LoginViewModel viewModel3 = this.mViewModel;
                if (viewModel3 != null ? true : false) {
                    viewModel3.submitClick();
                    return;
                }
                return;
            case 4:
                LoginViewModel viewModel4 = this.mViewModel;
                if (viewModel4 != null ? true : false) {
                    viewModel4.openForgotPassword();
                    return;
                }
                return;
            case 5:
                LoginViewModel viewModel5 = this.mViewModel;
                if (viewModel5 != null ? true : false) {
                    viewModel5.onFingerprintClick();
                    return;
                }
                return;
            case 6:
                LoginViewModel viewModel6 = this.mViewModel;
                if (viewModel6 != null ? true : false) {
                    viewModel6.onServicePointClick();
                    return;
                }
                return;
            case 7:
                LoginViewModel viewModel7 = this.mViewModel;
                if (viewModel7 != null ? true : false) {
                    viewModel7.openContactUs();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Registers the model as observed slot 0, so its change notifications reach onFieldChange,
     * then sets bit 1 so the next pass rereads every value getter.
     */
    public void setViewModel(LoginViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces the change under id 83, the same id setVariable accepts, before requesting the
        // rebind.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Any id other than 83 is rejected with false; for 83 the object must be a LoginViewModel or
     * the cast fails.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (83 != variableId) {
            return false;
        }
        setViewModel((LoginViewModel) variable);
        return true;
    }

    /**
     * Only local field 0 exists; its boolean decides whether the library schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return mMarkDirtyFlag((LoginViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each value is fetched only if its mask overlaps the snapshot, and is applied under that same
     * mask, so the null or false defaults set when a mask misses never reach a view. With no view
     * model, a matching mask pushes null or false, which clears the view.
     */
    @Override
    protected void executeBindings() {
        String userNameHint;
        boolean fingureSupported;
        String userName;
        String lang;
        boolean userNameEmptyViewModel;
        String userNametxt;
        String titleHint;
        int mboundView10Visibility;
        String appversion;
        boolean passwordEmptyViewModel;
        long dirtyFlags;
        // Snapshot and clear under the lock, so a notification arriving mid-pass sets fresh bits
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.mViewModel;
        // Declared outside the branch so it has a value when no bit is set; it only reaches a view
        // under mask 577.
        boolean passwordEmpty = false;
        // 1023 covers bits 1 through 512; with none of them set, every value keeps its default.
        if ((dirtyFlags & 1023) != 0) {
            // 513 is 512+1: no single field bit maps to the app version, so it is reread only on a
            // full rebind or a new model.
            if ((dirtyFlags & 513) != 0) {
                if (viewModel != null) {
                    appversion = viewModel.getAppVersion();
                } else {
                    appversion = null;
                }
            } else {
                appversion = null;
            }
            if ((dirtyFlags & 545) != 0) {
                if (viewModel != null) {
                    titleHint = viewModel.getPasswordHint();
                } else {
                    titleHint = null;
                }
            } else {
                titleHint = null;
            }
            if ((dirtyFlags & 521) != 0) {
                if (viewModel != null) {
                    userNameEmptyViewModel = viewModel.isUserNameEmpty();
                } else {
                    userNameEmptyViewModel = false;
                }
            } else {
                userNameEmptyViewModel = false;
            }
            if ((dirtyFlags & 529) != 0) {
                if (viewModel != null) {
                    userNametxt = viewModel.getUserName3();
                } else {
                    userNametxt = null;
                }
            } else {
                userNametxt = null;
            }
            if ((dirtyFlags & 517) != 0) {
                if (viewModel != null) {
                    userNameHint = viewModel.getUserNameHint();
                } else {
                    userNameHint = null;
                }
            } else {
                userNameHint = null;
            }
            // 769 is 512+256+1, so field 67 alone triggers the fingerprint check. With no view
            // model the result is false and mboundView10 gets visibility 8 (GONE) rather than 0
            // (VISIBLE).
            if ((dirtyFlags & 769) != 0) {
                if (viewModel != null) {
                    fingureSupported = viewModel.canUseFingerprint2();
                } else {
                    fingureSupported = false;
                }
                if ((dirtyFlags & 769) != 0) {
                    if (fingureSupported) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // The fingerprint entry is hidden when the view model reports no support.
                if (fingureSupported) {
                    mboundView10Visibility = 0;
                } else {
                    mboundView10Visibility = 8;
                }
            } else {
                // Not applied in this case, because setVisibility below is guarded by the same
                // mask 769.
                mboundView10Visibility = 0;
            }
            if ((dirtyFlags & 577) != 0) {
                if (viewModel != null) {
                    passwordEmptyViewModel = viewModel.isPasswordEmpty();
                } else {
                    passwordEmptyViewModel = false;
                }
            } else {
                passwordEmptyViewModel = false;
            }
            if ((dirtyFlags & 515) != 0) {
                if (viewModel != null) {
                    lang = viewModel.getLanguageName();
                } else {
                    lang = null;
                }
            } else {
                lang = null;
            }
            if ((dirtyFlags & 641) != 0) {
                if (viewModel != null) {
                    userName = viewModel.getPassword2();
                } else {
                    userName = null;
                }
            } else {
                userName = null;
            }
            passwordEmpty = passwordEmptyViewModel;
        } else {
            appversion = null;
            titleHint = null;
            userNameEmptyViewModel = false;
            lang = null;
            userNametxt = null;
            mboundView10Visibility = 0;
            userNameHint = null;
            userName = null;
        }
        // titleLayout receives the password hint (field 34) and has its error state toggled by
        // isPasswordEmpty (field 53). detailLayout gets the user name hint and emptiness flag the
        // same way.
        if ((dirtyFlags & 545) != 0) {
            BaseViewModel.showError(this.titleLayout, titleHint);
        }
        if ((dirtyFlags & 577) != 0) {
            this.titleLayout.setErrorEnabled(passwordEmpty);
        }
        if ((dirtyFlags & 517) != 0) {
            BaseViewModel.showError(this.detailLayout, userNameHint);
        }
        if ((dirtyFlags & 521) != 0) {
            this.detailLayout.setErrorEnabled(userNameEmptyViewModel);
        }
        // Bit 512 alone, set only by invalidateAll, wires the listeners, so they are installed
        // once per full rebind and not on each property change.
        if ((dirtyFlags & 512) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback7);
            this.mboundView10.setOnClickListener(this.mCallback5);
            this.mboundView12.setOnClickListener(this.mCallback8);
            this.mboundView13.setOnClickListener(this.mCallback10);
            this.mboundView2.setOnClickListener(this.mCallback1);
            // All three text callbacks are null, so each watcher only forwards edits to its
            // InverseBindingListener.
            TextViewBindingAdapter.BeforeTextChanged afterTextChanged = null;
            TextViewBindingAdapter.OnTextChanged beforeTextChanged = null;
            TextViewBindingAdapter.AfterTextChanged onTextChanged = null;
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, afterTextChanged, beforeTextChanged, onTextChanged, this.inputChangedListener);
            this.mboundView9.setOnClickListener(this.mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, afterTextChanged, beforeTextChanged, onTextChanged, this.codeChangedListener);
            this.submitButton.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 769) != 0) {
            this.mboundView10.setVisibility(mboundView10Visibility);
        }
        if ((dirtyFlags & 513) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, appversion);
        }
        if ((dirtyFlags & 515) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, lang);
        }
        // TextViewBindingAdapter.setText returns early when the text is unchanged, so writing back
        // the value the user just typed leaves the cursor where it is.
        if ((dirtyFlags & 529) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, userNametxt);
        }
        // codeInput shows getPassword2, the value codeChangedListener stores, refreshed when field
        // 52 sets bit 128.
        if ((dirtyFlags & 641) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, userName);
        }
    }
}
