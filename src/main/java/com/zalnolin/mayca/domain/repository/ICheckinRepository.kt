/*
 * Defines the check-in operations the domain layer needs: registering a check-in, reading the
 * employee's workplace assignment and current check-in status, and changing exception, overtime
 * and assignment statuses. Each returns an Observable emitting a Result, so success or failure
 * travels inside the emitted value and the caller chooses the threads.
 */
package com.zalnolin.mayca.domain.repository

import com.zalnolin.mayca.domain.base.Result
import com.zalnolin.mayca.domain.entity.Checkin
import com.zalnolin.mayca.domain.entity.CheckinException
import com.zalnolin.mayca.domain.entity.CurrentStatusCheckin
import com.zalnolin.mayca.domain.entity.OverTimeScheduled
import com.zalnolin.mayca.domain.entity.RegisterCheckin
import com.zalnolin.mayca.domain.entity.StatusCheckinException
import com.zalnolin.mayca.domain.entity.StatusOverTimeException
import com.zalnolin.mayca.domain.entity.StatusWorkplaceAssign
import com.zalnolin.mayca.domain.entity.WorkplaceAssignEmployee

import io.reactivex.Observable

interface ICheckinRepository {

    fun Checkin(registerCheckin: RegisterCheckin): Observable<Result<Checkin>>

    fun GetEmployeeAssing(): Observable<Result<WorkplaceAssignEmployee>>

    fun GetCheckinCurrentStatus(): Observable<Result<CurrentStatusCheckin>>

    fun ChangeStatus(statusCheckinException: StatusCheckinException) : Observable<Result<CheckinException>>

    fun ChangeStatusOverTime(statusOverTimeException: StatusOverTimeException): Observable<Result<OverTimeScheduled>>

    /**
     * Unlike the other status changes, this one emits only a String payload, not an entity.
     */
    fun ChangeStatusAssign(status: StatusWorkplaceAssign) : Observable<Result<String>>

}
