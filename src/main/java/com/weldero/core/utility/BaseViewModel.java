/*
 * Base view model holding shared collaborators and a coroutine scope tied to its lifetime. The
 * preferences helper and selected account are public fields whose getters throw a Kotlin
 * uninitialized-property exception when read before assignment, so they must be set first. The
 * scope runs on the main dispatcher and is cancelled when the view model is cleared.
 */
package com.weldero.core.utility;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.weldero.data.local.PreferencesHelper;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import resources.ResourceProvider;

import com.weldero.domain.model.UserAccount;

public class BaseViewModel extends ViewModel {

    private MutableLiveData<List<UserAccount>> accounts = new MutableLiveData<>();

    public ResourceProvider resourceProvider;

    public PreferencesHelper preferencesHelper;

    public final PreferencesHelper getPreferencesHelper() {
        PreferencesHelper helper = preferencesHelper;
        if (helper != null) {
            return helper;
        } else {
            // Reading before the field is set throws UninitializedPropertyAccessException, so the
            // return of null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
            return null;
        }
    }

    public UserAccount selectedAccount;

    public final UserAccount getSelectedAccount() {
        UserAccount bankingServicesUiState = this.selectedAccount;
        if (bankingServicesUiState != null) {
            return bankingServicesUiState;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectedAccount");
            return null;
        }
    }
    public final void setSelectedAccount(UserAccount bankingServicesUiState) {
        // Null is rejected with a Kotlin null-parameter exception, so this setter can replace the
        // account but never clear it.
        Intrinsics.checkNotNullParameter(bankingServicesUiState, "<set-?>");
        this.selectedAccount = bankingServicesUiState;
    }


    // Navigator
    public Navigator navigator;


    /**
     * Parent job of the scope; cancelling the scope cancels this job and every coroutine started
     * under it.
     */
    private final CompletableJob job = JobKt.Job(null);
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            Dispatchers.getMain().plus(job)
    );

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels coroutines launched in scope so none outlive the view model.
        CoroutineScopeKt.cancel(scope, null);
    }
}
