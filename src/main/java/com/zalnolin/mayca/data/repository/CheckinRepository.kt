/*
 * Turns each check-in API call into an Observable of Result, so callers receive every outcome as
 * an emitted value. Every method follows one path: call apiCheckin, then map the response envelope
 * by its code. A code of zero builds a success from data and message, and any other code builds an
 * error carrying code, message and errors. Any stream error is then turned into an exception
 * result. The methods share only the injected apiCheckin and need no calling order.
 */
package com.zalnolin.mayca.data.repository

import com.zalnolin.mayca.data.datasource.remote.ApiCheckin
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
import com.zalnolin.mayca.domain.repository.ICheckinRepository
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CheckinRepository @Inject constructor(val apiCheckin: ApiCheckin) : ICheckinRepository {
    override fun GetEmployeeAssing(): Observable<Result<WorkplaceAssignEmployee>> {
        return apiCheckin.GetEmployeeAssing().map { response ->
            when {
                // Only a code of exactly 0 counts as success; a response with code 3, for example,
                // becomes an error result holding 3, its message and its errors. On success data
                // is force-unwrapped, so a code-0 response with null data throws inside map and
                // reaches the caller as an exception result through onErrorReturn.
                response.code == 0 -> Result.fromSucces(
                    response.data!!,
                    response.message
                )
                else -> Result.fromError<WorkplaceAssignEmployee>(
                    response.code,
                    response.message,
                    response.errors
                )
            }
        }.onErrorReturn { Result.fromException(it) }
    }

    override fun Checkin(registerCheckin: RegisterCheckin): Observable<Result<Checkin>> {
        // Building the File only wraps the path; nothing is opened or checked here, so a missing
        // photo fails only once the request body is written.
        val file = File(registerCheckin.filePath)
        // Each coordinate is sent as its own multipart part typed multipart/form-data, and the
        // photo as a file part beside them.
        val latRequest = registerCheckin.lat.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val lngRequest = registerCheckin.lng.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The part is named picture and takes its filename from the last path segment, so a
        // filePath of /data/shots/face.jpg is uploaded as face.jpg; the media type is image/jpeg
        // whatever the file holds.
        val picture = MultipartBody.Part.createFormData("picture", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        return apiCheckin.Checkin(lat = latRequest, lng = lngRequest, picture = picture).map { response ->
            when {
                response.code == 0 -> Result.fromSucces(response.data!!, response.message)
                else -> Result.fromError<Checkin>(response.code, response.message, response.errors)
            }
        }.onErrorReturn {
            // Because onErrorReturn replaces the error, subscribers never get onError: any failure
            // raised by the API call or inside map is emitted as one exception result and the
            // stream then completes.
            Result.fromException(it)
        }
    }

    override fun ChangeStatus(statusCheckinException: StatusCheckinException): Observable<Result<CheckinException>> {
        return apiCheckin.ChangeStatus(statusCheckinException = statusCheckinException)
            .map { response -> when {
                response.code == 0 -> Result.fromSucces(response.data!!, response.message)
                else -> Result.fromError<CheckinException>(response.code, response.message, response.errors)
            } }
            .onErrorReturn { Result.fromException(it) }
    }

    override fun ChangeStatusOverTime(statusOverTimeException: StatusOverTimeException): Observable<Result<OverTimeScheduled>> {
        return apiCheckin.ChangeStatusOverTime(statusOverTimeException = statusOverTimeException)
            .map { response -> when {
                response.code == 0 -> Result.fromSucces(response.data!!, response.message)
                else -> Result.fromError<OverTimeScheduled>(response.code, response.message, response.errors)
            } }
            .onErrorReturn { Result.fromException(it) }
    }

    /**
     * The payload is a plain String, so a successful status change yields the response's data
     * string as the result value.
     */
    override fun ChangeStatusAssign(status: StatusWorkplaceAssign): Observable<Result<String>> {
        return apiCheckin.ChangeStatusAssign(status = status)
            .map { response -> when {
                response.code == 0 -> Result.fromSucces(response.data!!, response.message)
                else -> Result.fromError<String>(response.code, response.message, response.errors)
            } }
            .onErrorReturn { Result.fromException(it) }
    }

    override fun GetCheckinCurrentStatus(): Observable<Result<CurrentStatusCheckin>> {
        return apiCheckin.GetCheckinCurrentStatus()
            .map { response -> when {
                response.code == 0 -> Result.fromSucces(response.data!!, response.message)
                else -> Result.fromError<CurrentStatusCheckin>(response.code, response.message, response.errors)
            } }.onErrorReturn { Result.fromException(it) }
    }
}
