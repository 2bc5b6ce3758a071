/*
 * Bundles an employee's identity, an optional workplace, check-in permission flags, the day's date
 * and hour strings, a schedule type and check-in records into one value with no logic of its own.
 */
package com.zalnolin.mayca.domain.entity

import java.util.ArrayList

/**
 * Being a data class, equals, hashCode, toString and copy use every constructor property; week and
 * checkinDetail are ArrayLists, so their contents can change after construction and alter
 * equality, and the three workplace strings and checkinDetail may be null.
 */
data class WorkplaceAssignEmployee(val idEmployee: Int,
                                   val firstNameEmployee: String,
                                   val lastNameEmployee: String,
                                   val nameWorkPlace:String?,
                                   val addressWorkPlace:String?,
                                   val coordsWorkPlace:String?,
                                   val availableCheckin:Boolean,
                                   val availableOverrideTime:Boolean,
                                   val messageCheckinException:String,
                                   val month:String,
                                   val date:String,
                                   val currentDay:Int,
                                   val initHourWorkDay:String,
                                   val endHourWorkDay:String,
                                   val overTimeDate:String,
                                   val scheduleType:ScheduleType,
                                   val week:ArrayList<String>,
                                   val checkinInfo: Checkin,
                                   val checkinDetail:ArrayList<CheckinDetail>?)
