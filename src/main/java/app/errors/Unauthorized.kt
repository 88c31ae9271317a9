package app.errors

import retrofit2.HttpException

/** True when the server refused the call for an expired or missing session (HTTP 401). */
fun isUnauthorized(e: Throwable?): Boolean = e is HttpException && e.code() == 401
