/*
 * Groups latitude, longitude and a file path, all as mutable strings.
 */
package com.zalnolin.mayca.domain.entity

data class RegisterCheckin(
    var lat: String,
    var lng: String,
    var filePath: String
)
