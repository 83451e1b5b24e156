/*
 * A view model that keeps a dashboard use case, error messages and local cases as final fields and
 * declares only a constructor; each dependency is checked for null before it is stored.
 */
package com.weldero.ui.login.moreOptions;

import androidx.lifecycle.MutableLiveData;

import com.weldero.core.utility.BaseViewModel;
import com.weldero.utils.ErrorMessages;

import kotlin.jvm.internal.Intrinsics;

import com.weldero.domain.usecase.LocalCases;

import usecases.DashboardUseCase;

public final class MoreOptionsViewModel extends BaseViewModel {
  private final DashboardUseCase useCases;

  private final ErrorMessages errorMessages;

  private final LocalCases localCases;

  private final MutableLiveData<UiState> uiState;

  public MoreOptionsViewModel(DashboardUseCase useCases, ErrorMessages errorMessages, LocalCases localCases) {

    // Each check throws at once if null is passed, so none of the three fields can be null after
    // construction.
    Intrinsics.checkNotNullParameter(useCases, "useCases");
    Intrinsics.checkNotNullParameter(errorMessages, "errorMessages");
    Intrinsics.checkNotNullParameter(localCases, "localCases");

    this.useCases = useCases;
    this.errorMessages = errorMessages;
    this.localCases = localCases;

    // Starting at UiState.Initial means the LiveData holds a value from the start rather than
    // none.
    uiState = new MutableLiveData(UiState.Initial.INSTANCE);
  }


}
