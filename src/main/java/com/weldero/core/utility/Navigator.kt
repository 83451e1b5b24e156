package com.weldero.core.utility

/** Type of BaseViewModel.navigator; no screen sets or reads it yet. */
interface Navigator
