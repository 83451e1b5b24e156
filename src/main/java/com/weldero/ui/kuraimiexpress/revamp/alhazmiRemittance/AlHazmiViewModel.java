/*
 * Holds the use cases for this flow and a LiveData of AlHazmiState that starts in the Idle state.
 * It defines no members beyond its constructor and these two fields.
 */
package com.weldero.ui.kuraimiexpress.revamp.alhazmiRemittance;

import androidx.lifecycle.MutableLiveData;

import com.weldero.core.utility.BaseViewModel;

import state.AlHazmiState;

import usecase.AlHazmiUseCases;

public final class AlHazmiViewModel extends BaseViewModel {

    private final AlHazmiUseCases useCases;

    private final MutableLiveData<AlHazmiState> uiState;

    public AlHazmiViewModel(AlHazmiUseCases cases) {
        super();
        this.useCases = cases;
        this.uiState =
                new MutableLiveData(AlHazmiState.Idle.INSTANCE);
    }


}
