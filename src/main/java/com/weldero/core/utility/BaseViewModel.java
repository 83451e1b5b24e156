package com.weldero.core.utility;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import preferences.PreferencesHelper;

import qg.e0_2;
import qg.f0_2;
import qg.n1_2;
import qg.q0_2;
import qg.s_2;

import resources.ResourceProvider;

import state.BankingServicesUiState;

public class BaseViewModel extends ViewModel {

    private v_2<List<BankingServicesUiState>> accounts = new v_2<>();

    public ResourceProvider resourceProvider;

    public PreferencesHelper preferencesHelper;

    /**
     * preferencesHelper is public and assigned from outside. Reading it unset throws, so the
     * return null is never reached.
     */
    public final PreferencesHelper getPreferencesHelper() {
        PreferencesHelper helper = preferencesHelper;
        if (helper != null) {
            return helper;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
            return null;
        }
    }

    public BankingServicesUiState selectedAccount;

    /**
     * This throws until setSelectedAccount has run once. There is no null fallback.
     */
    public final BankingServicesUiState getSelectedAccount() {
        BankingServicesUiState bankingServicesUiState = this.selectedAccount;
        if (bankingServicesUiState != null) {
            return bankingServicesUiState;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectedAccount");
            return null;
        }
    }
    public final void setSelectedAccount(BankingServicesUiState bankingServicesUiState) {
        // Null is rejected here, so once set, getSelectedAccount never throws.
        Intrinsics.checkNotNullParameter(bankingServicesUiState, "<set-?>");
        this.selectedAccount = bankingServicesUiState;
    }


    // Navigator
    public Navigator navigator;


    private final s_2 job = n1_2.b(null, 1, null);
    private final e0_2 scope = f0_2.a(
            q0_2.b().o0(job)
    );

    @Override
    protected void onCleared() {
        super.onCleared();
        f0_2.c(scope, null, 1, null);
    }
}
