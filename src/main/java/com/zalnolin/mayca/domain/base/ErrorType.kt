/*
 * Closed set of failure kinds a failed Result reports, each a singleton.
 */
package com.zalnolin.mayca.domain.base

sealed class ErrorType {
    object NetworkError : ErrorType()
    object TimeoutError : ErrorType()
    object ApiError : ErrorType()
    object UnknownError : ErrorType()
}
