/*
 * Wraps three Facetec API calls, for parameters, a session token and enrollment, as Observables of
 * Result. Each maps the response envelope the same way: code 0 gives a success from data and
 * message, other codes give an error with code, message and errors, and thrown errors become
 * exception results.
 */
package com.zalnolin.mayca.data.repository

import com.zalnolin.mayca.data.datasource.remote.ApiFacetec
import com.zalnolin.mayca.domain.base.Result
import com.zalnolin.mayca.domain.entity.FacetecEnrollParams
import com.zalnolin.mayca.domain.entity.FacetecParams
import com.zalnolin.mayca.domain.repository.IFacetecRepository
import io.reactivex.Observable
import javax.inject.Inject

class FacetecRepository @Inject constructor(val apiFacetec: ApiFacetec) : IFacetecRepository {
    override fun getParams(): Observable<Result<FacetecParams>> {
        return apiFacetec.GetParams().map { response ->
            when {
                response.code == 0 -> Result.fromSucces(response.data!!, response.message)
                else -> Result.fromError<FacetecParams>(response.code, response.message, response.errors)
            }
        }.onErrorReturn { Result.fromException(it) }
    }

    /**
     * The token is the response's data string; a code-0 response with null data fails the !!
     * inside map and comes out as an exception result, not a success.
     */
    override fun getSessionToken(): Observable<Result<String>> {
        return apiFacetec.GetSessionToken().map { response ->
            when {
                response.code == 0 -> Result.fromSucces(response.data!!, response.message)
                else -> Result.fromError<String>(response.code, response.message, response.errors)
            }
        }.onErrorReturn { Result.fromException(it) }
    }

    override fun enroll(facetecEnrollParams: FacetecEnrollParams): Observable<Result<String>> {
        return apiFacetec.Enroll(facetecEnrollParams = facetecEnrollParams)
            .map { response -> when {
                response.code == 0 -> Result.fromSucces(response.data!!, response.message)
                else -> Result.fromError<String>(response.code, response.message, response.errors)
            } }
            .onErrorReturn { Result.fromException(it) }
    }
}
