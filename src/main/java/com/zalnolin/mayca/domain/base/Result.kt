/*
 * Carries an outcome: a success flag with optional data and message, or a failure with an
 * ErrorType and, for API errors, validation errors. The companion builds success, API-error and
 * exception-classified results.
 */
package com.zalnolin.mayca.domain.base

import com.zalnolin.mayca.data.network.ValidationErrors
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException

class Result<T>(
    val success: Boolean,
    val errorType: ErrorType? = null,
    val message: String? = null,
    val data: T? = null,
    val errors: ArrayList<ValidationErrors>? = null
) {
    companion object {
        @JvmStatic
        fun <T> fromSucces(data: T, message: String?): Result<T> = Result(true, message = message, data = data)

        @JvmStatic
        fun <T> fromError(code: Int, message: String?, errors: ArrayList<ValidationErrors>?): Result<T> =
            Result(false, ErrorType.ApiError, message, errors = errors)

        @JvmStatic
        fun <T> fromException(t: Throwable): Result<T> {
            val type = when {
                // This is checked before IOException because SocketTimeoutException and
                // InterruptedIOException are both IOExceptions. An InterruptedIOException counts
                // as a timeout only when its message is exactly "timeout".
                t is SocketTimeoutException || (t is InterruptedIOException && t.message == "timeout") -> ErrorType.TimeoutError
                t is IOException -> ErrorType.NetworkError
                else -> ErrorType.UnknownError
            }
            return Result(false, type, t.message)
        }
    }
}
