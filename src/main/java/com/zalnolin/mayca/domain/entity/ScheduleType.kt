/*
 * Describes a week's schedule: for each day, an allowed flag plus start and end times as strings,
 * and one break duration as a double.
 */
package com.zalnolin.mayca.domain.entity

/**
 * Immutable and java.io.Serializable, so it can be passed through Java serialization; nothing here
 * checks the time strings' format or that a start precedes its end.
 */
data class ScheduleType (
    val idScheduleType: Int,
    val allowedMonday: Boolean,
    val allowedTuesday: Boolean,
    val allowedWednesday: Boolean,
    val allowedThursday: Boolean,
    val allowedFriday: Boolean,
    val allowedSaturday: Boolean,
    val allowedSunday: Boolean,
    val initTimeMonday: String,
    val endTimeMonday: String,
    val initTimeTuesday: String,
    val endTimeTuesday: String,
    val initTimeWednesday: String,
    val endTimeWednesday: String,
    val initTimeThursday: String,
    val endTimeThursday: String,
    val initTimeFriday: String,
    val endTimeFriday: String,
    val initTimeSaturday: String,
    val endTimeSaturday: String,
    val initTimeSunday: String,
    val endTimeSunday: String,
    val breakTime: Double
) : java.io.Serializable
