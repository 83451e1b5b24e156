package dialogs

/** The answer of a confirmation dialog: the two values typed, or a cancel. */
interface ConfirmCallback {
    fun onConfirm(firstValue: String?, secondValue: String?)
    fun onCancel()
}
