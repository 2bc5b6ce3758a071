/*
 * Pairs a notification id with a status text; both fields are mutable.
 */
package com.zalnolin.mayca.domain.entity

data class StatusWorkplaceAssign (var idNotification:Int,
                             var status : String)
