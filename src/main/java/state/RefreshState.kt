package state

/** Set when a payment changed the balances; the dashboard reloads its details once on resume. */
object RefreshState {
    private var refreshNeeded = false

    fun isRefreshNeeded(): Boolean = refreshNeeded

    fun setRefreshNeeded(needed: Boolean) {
        refreshNeeded = needed
    }
}
