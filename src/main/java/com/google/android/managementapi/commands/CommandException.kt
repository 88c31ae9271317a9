/*
 * Exception type that only forwards an optional message and cause.
 */
package com.google.android.managementapi.commands

public class CommandException : Exception {

    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
