package com.zalnolin.mayca.domain.entity

/**
 * One enrollment: the face scan (Base64 of the picture), the session token it was taken under and
 * the user it belongs to.
 */
data class FacetecEnrollParams(
    val userName: String,
    val sessionToken: String,
    val faceScan: String
)
