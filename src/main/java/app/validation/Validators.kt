package app.validation

import android.util.Patterns

object Validators {
    /** True for a well-formed e-mail address. */
    fun isEmail(value: String?): Boolean =
        !value.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(value).matches()
}
