/*
 * Face-recognition data contract: fetching the service settings, a session token, and sending an
 * enrollment, each emitted as a Result on an RxJava Observable.
 */
package com.zalnolin.mayca.domain.repository

import com.zalnolin.mayca.domain.base.Result
import com.zalnolin.mayca.domain.entity.FacetecEnrollParams
import com.zalnolin.mayca.domain.entity.FacetecParams
import io.reactivex.Observable

interface IFacetecRepository {
    fun getParams(): Observable<Result<FacetecParams>>
    fun getSessionToken(): Observable<Result<String>>
    fun enroll(facetecEnrollParams: FacetecEnrollParams): Observable<Result<String>>
}
