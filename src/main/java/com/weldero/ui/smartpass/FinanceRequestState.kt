package com.weldero.ui.smartpass

/** What the PIN-pass screen shows: SmartPassViewModel sets it, SmartPassActivity observes it. */
sealed class FinanceRequestState {
    object Idle : FinanceRequestState()
    /** A request is (value true) or is no longer (false) under way. */
    class Loaded(val value: Boolean) : FinanceRequestState()
    class Failed(val message: String) : FinanceRequestState()
    /** Saving failed on the network; the screen offers to save again. */
    object Retry : FinanceRequestState()
    /** Turning the PIN pass off failed on the network; the screen offers to try again. */
    object Reset : FinanceRequestState()
    class Success(val message: String?) : FinanceRequestState()
}
