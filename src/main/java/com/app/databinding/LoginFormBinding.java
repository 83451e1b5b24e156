/*
 * Binds a two-field form with a submit button to a ForgotPasswordViewModel. Edits in mboundView3
 * and mboundView4 reach the model through two InverseBindingListeners. Clicks on rootLayout,
 * actionText and submitButton reach onDataReady, goBack and submit through
 * _internalCallbackOnClick. In the other direction, onFieldChange turns model notifications into
 * bits of mDirtyFlags, and executeBindings rereads only the getters those bits select, then sets
 * field text, hints, error states and the icons on actionText. Every path reads mViewModel when it
 * runs, so input arriving before setViewModel is dropped.
 */
package com.app.databinding;

import ralvenor.krm.com.WeldeRo.viewmodel.BaseViewModel;
import ralvenor.krm.com.WeldeRo.viewmodel.ForgotPasswordViewModel;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import com.WeldeRo.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

/**
 * Implements OnClickListener.Listener so the three click listeners report back here with their
 * sourceId.
 */
public class LoginFormBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null: no view is looked up by id, so mapBindings finds all eight views through binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private ForgotPasswordViewModel mViewModel;
    /**
     * This is the two-way binding for mboundView3. Each edit is pushed into setUserName, and with
     * no view model set the edit stays only in the view.
     */
    private InverseBindingListener firstFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstFieldValue = TextViewBindingAdapter.getTextString(mboundView3);
            ForgotPasswordViewModel viewModel = mViewModel;
            if (viewModel != null ? true : false) {
                viewModel.setUserName(firstFieldValue);
            }
        }
    };
    /**
     * Same for mboundView4, whose edits are pushed into setSecureNumber.
     */
    private InverseBindingListener secondFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondFieldValue = TextViewBindingAdapter.getTextString(mboundView4);
            ForgotPasswordViewModel viewModel = mViewModel;
            if (viewModel != null ? true : false) {
                viewModel.setSecureNumber(secondFieldValue);
            }
        }
    };
    /**
     * Bit 1 is a new model or field 0; bits 2, 4, 8, 16, 32 and 64 stand for fields 38, 81, 82,
     * 34, 53 and 52; bit 128 is a full rebind. The initial -1 is overwritten by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1;
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;
    private final ScrollView mboundView0;
    private final TextInputEditText mboundView3;
    private final TextInputEditText mboundView4;
    public final LinearLayout rootLayout;
    public final CircularProgressButton submitButton;
    public final TextView actionText;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray viewsWithIds = null;
        sIncludes = includes;
        sViewsWithIds = viewsWithIds;
    }

    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the view model in slot 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Slot numbers do not follow the field names. For example, secondLayout is slot 3 and
        // mboundView3 is slot 4.
        this.firstLayout = (TextInputLayout) bindings[5];
        this.firstLayout.setTag(null);
        this.secondLayout = (TextInputLayout) bindings[3];
        this.secondLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextInputEditText) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextInputEditText) bindings[6];
        this.mboundView4.setTag(null);
        this.submitButton = (CircularProgressButton) bindings[7];
        this.submitButton.setTag(null);
        this.actionText = (TextView) bindings[2];
        this.actionText.setTag(null);
        setRootTag(root);
        // The number given to each OnClickListener is the sourceId handled in _internalCallbackOnClick(). 1 goes on rootLayout, 2 on
        // actionText and 3 on submitButton.
        this.mCallback4 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback5 = new OnClickListener(this, 3);
        // Sets bit 128 so the first pass installs the listeners and reads every value.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 128. Every mask in executeBindings contains 128, so a full rebind
     * refreshes all values and reinstalls the listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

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
    private boolean mMarkDirtyFlag( ForgotPasswordViewModel forgotPasswordViewModel, int fieldId) {
        // fieldId 0 maps to bit 1, which every mask includes, so all values refresh. For example,
        // field 82 sets 8, which only mask 137 (128+8+1) picks up to reread getUserName.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 81) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 82) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 52) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    /**
     * Runs the action for the clicked view; with no view model bound the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                ForgotPasswordViewModel viewModel = this.mViewModel;
                if (viewModel != null ? true : false) {
                    viewModel.onDataReady();
                    return;
                }
                return;
            case 2:
                ForgotPasswordViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null ? true : false) {
                    viewModel2.goBack();
                    return;
                }
                return;
            case 3:
                ForgotPasswordViewModel viewModel3 = this.mViewModel;
                if (viewModel3 != null ? true : false) {
                    viewModel3.submit();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Registers the model as observed slot 0, marks bit 1 so every value getter is reread, and
     * announces the change under id 83, the id setVariable accepts.
     */
    public void setViewModel(ForgotPasswordViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 83 return false so the caller knows the variable does not belong to this
        // binding.
        if (83 != variableId) {
            return false;
        }
        setViewModel((ForgotPasswordViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; anything else reports no change and schedules nothing.
        switch (localFieldId) {
            case 0:
                return mMarkDirtyFlag((ForgotPasswordViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each value is fetched when its mask overlaps the snapshot and pushed under the same mask.
     * Example: a notification for field 52 sets bit 64, which only mask 193 (128+64+1) contains,
     * so just getSecureNumber is reread and written into mboundView4.
     */
    @Override
    protected void executeBindings() {
        String userNameHint;
        boolean userNameEmptyViewModel;
        Drawable endIcon;
        Drawable startIcon;
        boolean secureNumEmpty;
        String secureNum;
        String toolHint;
        String userNametxt;
        long dirtyFlags;
        // Clearing inside the lock means a notification during this pass sets bits for the next
        // pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ForgotPasswordViewModel viewModel = this.mViewModel;
        // 255 spans all eight bits; with none set, every local keeps its null or false default.
        if ((dirtyFlags & 255) != 0) {
            // 145 is 128+16+1, so field 34 alone rereads getSecureNumberHint, which is shown on
            // firstLayout.
            if ((dirtyFlags & 145) != 0) {
                if (viewModel != null) {
                    toolHint = viewModel.getSecureNumberHint();
                } else {
                    toolHint = null;
                }
            } else {
                toolHint = null;
            }
            if ((dirtyFlags & 133) != 0) {
                if (viewModel != null) {
                    userNameEmptyViewModel = viewModel.isUserNameEmpty();
                } else {
                    userNameEmptyViewModel = false;
                }
            } else {
                userNameEmptyViewModel = false;
            }
            if ((dirtyFlags & 137) != 0) {
                if (viewModel != null) {
                    userNametxt = viewModel.getUserName();
                } else {
                    userNametxt = null;
                }
            } else {
                userNametxt = null;
            }
            if ((dirtyFlags & 131) != 0) {
                if (viewModel != null) {
                    userNameHint = viewModel.getUserNameHint();
                } else {
                    userNameHint = null;
                }
            } else {
                userNameHint = null;
            }
            // 129 holds no single-field bit, so the icons refresh only on a full rebind or a new
            // model.
            if ((dirtyFlags & 129) != 0) {
                if (viewModel != null) {
                    startIcon = viewModel.getStartIcon();
                    endIcon = viewModel.getEndIcon();
                } else {
                    startIcon = null;
                    endIcon = null;
                }
            } else {
                startIcon = null;
                endIcon = null;
            }
            // 161 adds bit 32 (field 53); the result toggles firstLayout's error state.
            if ((dirtyFlags & 161) != 0) {
                if (viewModel != null) {
                    secureNumEmpty = viewModel.isSecureNumberEmpty();
                } else {
                    secureNumEmpty = false;
                }
            } else {
                secureNumEmpty = false;
            }
            if ((dirtyFlags & 193) != 0) {
                if (viewModel != null) {
                    secureNum = viewModel.getSecureNumber();
                } else {
                    secureNum = null;
                }
            } else {
                secureNum = null;
            }
        } else {
            secureNumEmpty = false;
            userNameEmptyViewModel = false;
            toolHint = null;
            userNameHint = null;
            startIcon = null;
            endIcon = null;
            secureNum = null;
            userNametxt = null;
        }
        // firstLayout takes the secure number hint and its emptiness flag; secondLayout takes the
        // user name hint and flag.
        if ((dirtyFlags & 145) != 0) {
            BaseViewModel.showError(this.firstLayout, toolHint);
        }
        if ((dirtyFlags & 161) != 0) {
            this.firstLayout.setErrorEnabled(secureNumEmpty);
        }
        if ((dirtyFlags & 131) != 0) {
            BaseViewModel.showError(this.secondLayout, userNameHint);
        }
        if ((dirtyFlags & 133) != 0) {
            this.secondLayout.setErrorEnabled(userNameEmptyViewModel);
        }
        // Bit 128 alone wires the listeners, so this runs after invalidateAll and not on property
        // changes.
        if ((dirtyFlags & 128) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback4);
            // All three text callbacks are null, so each watcher only forwards edits to its
            // inverse listener.
            TextViewBindingAdapter.BeforeTextChanged afterTextChanged = null;
            TextViewBindingAdapter.OnTextChanged beforeTextChanged = null;
            TextViewBindingAdapter.AfterTextChanged onTextChanged = null;
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, afterTextChanged, beforeTextChanged, onTextChanged, this.firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, afterTextChanged, beforeTextChanged, onTextChanged, this.secondFieldListener);
            this.submitButton.setOnClickListener(this.mCallback5);
            this.actionText.setOnClickListener(this.mCallback2);
        }
        // TextViewBindingAdapter.setText returns early on unchanged text, so writing back the
        // value just typed leaves the cursor in place.
        if ((dirtyFlags & 137) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, userNametxt);
        }
        if ((dirtyFlags & 193) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, secureNum);
        }
        // Both icons are read and applied together; with no model both are null, which removes the
        // drawables from actionText.
        if ((dirtyFlags & 129) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.actionText, endIcon);
            TextViewBindingAdapter.setDrawableStart(this.actionText, startIcon);
        }
    }
}
