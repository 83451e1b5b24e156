package helper

import android.content.Context
import com.WeldeRo.R
import com.google.android.material.textfield.TextInputLayout

/** Checks of the forgot-password form's fields. */
object InputValidator {

    /** Marks each empty field as required; returns the first field's message, or null when none is empty. */
    @JvmStatic
    fun validateFields(context: Context, layouts: List<TextInputLayout>): CharSequence? {
        var first: CharSequence? = null
        for (layout in layouts) {
            if (layout.editText?.text.toString().trim().isEmpty()) {
                layout.error = context.getString(R.string.required_field)
                if (first == null) first = layout.error
            }
        }
        return first
    }

    /** A password needs at least 6 characters with a letter and a digit; marks the field when not. */
    @JvmStatic
    fun hasPasswordError(layout: TextInputLayout, context: Context): Boolean {
        val password = layout.editText?.text.toString().trim()
        val error = password.length < 6 || password.none { it.isLetter() } || password.none { it.isDigit() }
        if (error) layout.error = context.getString(R.string.password_rules)
        return error
    }
}
