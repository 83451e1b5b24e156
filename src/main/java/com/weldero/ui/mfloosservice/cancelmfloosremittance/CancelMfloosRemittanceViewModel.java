/*
 * A view model wrapping one remittance service use case, checked for null at construction, with a
 * UI state LiveData seeded with the initial state.
 */
package com.weldero.ui.mfloosservice.cancelmfloosremittance;

import androidx.lifecycle.MutableLiveData;

import com.weldero.core.utility.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import usecases.MfloosServiceUseCase;

public final class CancelMfloosRemittanceViewModel extends BaseViewModel {
  private final MfloosServiceUseCase mfloosServiceUseCase;

  private final MutableLiveData<UiState> uiState;

  public CancelMfloosRemittanceViewModel(MfloosServiceUseCase mfloosServiceUseCase) {

      // Passing null throws here, before the field is assigned.
      Intrinsics.checkNotNullParameter(mfloosServiceUseCase, "mfloosServiceUseCase");

      this.mfloosServiceUseCase = mfloosServiceUseCase;

      // The LiveData begins at UiState.Initial instead of holding no value.
      uiState = new MutableLiveData(UiState.Initial.INSTANCE);
  }
}
