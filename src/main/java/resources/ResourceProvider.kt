package resources

import android.content.Context

/** Gives view models the app's resources (BaseViewModel.resourceProvider). */
class ResourceProvider(val context: Context)
