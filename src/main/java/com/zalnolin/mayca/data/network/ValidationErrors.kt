/*
 * One validation failure: the field it concerns and its message.
 */
package com.zalnolin.mayca.data.network

data class ValidationErrors(val field: String, val message: String)
