/*
 * Generic reply envelope: status code, message, typed payload and optional validation errors.
 */
package com.zalnolin.mayca.data.network

data class ApiResponse<T>(val code: Int, val message: String, val data: T, val errors: ArrayList<ValidationErrors>?)
