package app.util

import retrofit2.HttpException

object ErrorChecks {
    /**
     * True when the server refuses the resource (403) or no longer has it (404).
     */
    fun isUnavailable(error: Throwable?): Boolean =
        error is HttpException && (error.code() == 403 || error.code() == 404)
}
