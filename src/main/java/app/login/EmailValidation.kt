package app.login

import android.util.Patterns

/** Whether this is a well-formed e-mail address. */
internal fun String.isValid(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
