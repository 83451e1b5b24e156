/*
 * A view model keeping the remittance service use case, rejected if null, and a UI state LiveData
 * that starts at UiState.Initial.
 */
package com.weldero.ui.openaccount;

import androidx.lifecycle.MutableLiveData;

import com.weldero.core.utility.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import usecases.MfloosServiceUseCase;

public final class OpenAccountViewModel extends BaseViewModel {
  private final MfloosServiceUseCase mfloosServiceUseCase;

  private final MutableLiveData<UiState> uiState;

  public OpenAccountViewModel(MfloosServiceUseCase mfloosServiceUseCase) {

      Intrinsics.checkNotNullParameter(mfloosServiceUseCase, "mfloosServiceUseCase");

      this.mfloosServiceUseCase = mfloosServiceUseCase;

      // Seeding with Initial means the LiveData holds a value before anything else is posted.
      this.uiState = new MutableLiveData(UiState.Initial.INSTANCE);
  }

}
