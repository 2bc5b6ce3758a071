package com.zalnolin.mayca.domain.entity

/**
 * The employee's check-in state for today: how many check-ins were recorded, the last one's type
 * and hour (empty before the first), and the type the next check-in will record.
 */
data class CurrentStatusCheckin(
    val checkinsToday: Int,
    val lastCheckinType: String,
    val lastCheckinHour: String,
    val nextCheckinType: String,
    val availableCheckin: Boolean
)
