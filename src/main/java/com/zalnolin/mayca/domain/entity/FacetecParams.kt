package com.zalnolin.mayca.domain.entity

/**
 * The face-recognition service's settings that the server hands to the app.
 */
data class FacetecParams(
    val deviceKeyIdentifier: String,
    val publicFaceScanEncryptionKey: String,
    val baseUrl: String
)
