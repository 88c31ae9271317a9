/*
 * OkHttp interceptor that builds one text record per call. The record holds the request line,
 * headers and body, a "---" separator, then the response code, the elapsed time, and the response
 * headers and body. Sensitive header values and JSON body values are masked with Logger.mask
 * before they enter the text. The record is written once at the end, as info for an unforced 2xx
 * response and as error otherwise. When proceed throws, the partial record is logged as error and
 * the exception is rethrown.
 */
package net.landevex

import app.retry.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.ui.compose4.ComposeHelpers
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

class LoggingInterceptor(private val logger: Logger): Interceptor {

    /**
     * Matched case-insensitively in appendHeader; matching values pass through Logger.mask.
     */
    private val redactedHeaders = listOf("Authorization", "Cookie", "Set-Cookie")

    /**
     * Matched case-sensitively against JSON keys at any depth. Only string and number values are
     * masked, including string and number elements of arrays stored directly under these keys.
     */
    private val redactedBodyKeys: List<String> = listOf("username", "password", "oldPassword", "newPassword", "email", "newEmail", "consoleUserId", "emails", "uids","phone", "newPhone")

    /**
     * Appends the message plus a newline; every section of the record goes through this.
     */
    private fun StringBuilder.appendLine(message: String) {
        append(message + "\n")
    }

    /**
     * Writes the whole record as one entry. It uses info only for an unforced code in 200..299 and
     * error otherwise, so the default code 0 also logs as error.
     */
    private fun StringBuilder.logBuffer(forceLog: Boolean = false, responseCode: Int = 0) {
        val normalCodeRange = 200..299
        val message = this@logBuffer.toString()
        if(!forceLog && responseCode in normalCodeRange){
            logger.logInfo("REQUEST_INTERCEPTOR",message)
        } else {
            logger.logError("REQUEST_INTERCEPTOR",message)
        }
    }



    override fun intercept(chain: Interceptor.Chain): Response {
        val buffer = StringBuilder()
        val request = chain.request()
        val requestBody = request.body
        val headers = request.headers
        buffer.appendLine("REQUEST: ${request.method}\n${request.url}")
        buffer.appendLine("Headers:")
        // Content-Type and Content-Length taken from the body are listed only when the headers
        // lack them. A length of -1 means unknown and is skipped.
        if (requestBody != null) {
            requestBody.contentType()?.let {
                if (headers["Content-Type"] == null) {
                    buffer.appendHeader("Content-Type",it.toString())
                }
            }

            if (requestBody.contentLength() != -1L) {
                if (headers["Content-Length"] == null) {
                    buffer.appendHeader("Content-Length", requestBody.contentLength().toString())
                }
            }
        }

        val l = headers.size
        for (i in 0 until l) {
            buffer.appendHeader(headers.name(i), headers.value(i))
        }
        if (requestBody != null) {
            try {
                val bodyI = Buffer()
                // The body is copied into a separate buffer for logging. Any failure is swallowed,
                // and the body section is then left out.
                requestBody.writeTo(bodyI)
                buffer.appendBody(bodyI.readString(StandardCharsets.UTF_8))
            } catch (ex: Exception) {
                // Do nothing
            }

        }

        buffer.appendLine("---")
        // The timing covers only the proceed call, not the request logging above.
        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            // Logged as error together with the text gathered so far, and the exception is then
            // rethrown unchanged.
            buffer.appendLine("Failed: $e")
            buffer.logBuffer(forceLog = true, responseCode = 0)
            throw e
        }

        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        val rBody = response.body
        val hasResponseBody = response.promisesBody()
        // An unknown length comes back as -1, which still passes the nonzero check below; a
        // missing body counts as 0.
        val contentLength = rBody?.contentLength()?:0
        val responseCode = response.code
        buffer.appendLine("RESPONSE: ${responseCode} (${tookMs}ms)")
        val responseHeaders = response.headers
        var i = 0
        val count = responseHeaders.size
        while (i < count) {
            buffer.appendHeader(responseHeaders.name(i), responseHeaders.value(i))
            i++
        }
        if (rBody != null && hasResponseBody) {
            val source = rBody.source()
            // Pulls the whole body into the source's buffer. Reading from a clone leaves those
            // bytes in place for whoever consumes the response later.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer_b = source.buffer
            if (contentLength != 0L) {
                buffer.appendBody(buffer_b.clone().readString(StandardCharsets.UTF_8))
            }
        }

        buffer.logBuffer(responseCode = responseCode)
        return response
    }

    /**
     * Tries a JSON object first, then a JSON array for non-numeric text, masking listed keys
     * either way. A plain numeric body such as 42 stays as it is. Any other text that fails both
     * parses is replaced by an error message.
     */
    private fun StringBuilder.appendBody(body: String){
        var bodyString = body
        try {
            val obj = JSONObject(bodyString)
            redactObject(obj)
            bodyString = obj.toString()
        } catch (parseException: JSONException) {
            try {
                // Plain numeric bodies are logged as they are
                if (bodyString.toDoubleOrNull() == null) {
                    val jsonArray = JSONArray(bodyString)
                    redactArray(null,jsonArray)
                    bodyString = jsonArray.toString()
                }
            } catch (ex: Exception){
                bodyString = "Something went wrong while getting the request/response body. Exception: ${ex.message}"
            }
        } catch (ex: Exception) {
            bodyString = "Something went wrong while getting the request/response body. Exception: ${ex.message}"
        }
        appendLine("Body:\n$bodyString")
    }

    private fun StringBuilder.appendHeader(name: String, value: String){
        val valueString = if(redactedHeaders.any { it.equals(name, ignoreCase = true) }) Logger.mask(value) else value
        appendLine("$name : $valueString")
    }

    /**
     * key is the object key the array was stored under. Nested arrays get null, so their scalar
     * elements are never masked, while objects inside the array are redacted by their own keys.
     */
    private fun redactArray(key: String?, array: JSONArray){

        val redact =   key != null && redactedBodyKeys.contains(key)

        for (i in 0 until array.length()){
            when(val value = array.get(i)){
                is JSONObject ->
                    redactObject(value)
                is JSONArray ->
                    redactArray(null, value)
                is String -> {
                    if(redact){
                        array.put(i, ComposeHelpers.firstNonNullOrEmpty(Logger.mask(value), null))
                    } else array.put(i, value)
                }
                is Number ->
                    array.put(i, if (redact) ComposeHelpers.firstNonNullOrEmpty(Logger.mask(value.toString()), null) else value)
            }
        }
    }


    /**
     * Walks the keys recursively and passes each array value along with its key, so its scalar
     * elements are masked when that key is listed. Values that are not objects, arrays, strings or
     * numbers, such as booleans, are left as they are.
     */
    private fun redactObject(obj: JSONObject){
        val iterator = obj.keys()
        while (iterator.hasNext()){
            val key = iterator.next()
            when(val value = obj.get(key)){
                is JSONObject ->
                    redactObject(value)
                is JSONArray ->
                    redactArray(key, value)
                is String -> {
                    val element = key
                    val value_1 = value
                    // For example, in {"password":"x","id":7} the password gets masked while id
                    // stays 7, because id is not in the list.
                    if(redactedBodyKeys.contains(element)){
                        obj.put(element, ComposeHelpers.firstNonNullOrEmpty(Logger.mask(value_1), null))
                    } else obj.put(key, value)
                }
                is Number ->
                    obj.put(key, if (redactedBodyKeys.contains(key)) ComposeHelpers.firstNonNullOrEmpty(Logger.mask(value.toString()), null) else value)
            }

        }
    }
}
