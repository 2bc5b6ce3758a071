/*
 * Mutable product record: its var fields can change after creation, which changes equals and
 * hashCode results.
 */
package com.zalnolin.mayca.domain.entity

data class Product(
    var IdProdcto: Int,
    var Nombre: String,
    var SKU: String,
    var UrlFoto: String
)
