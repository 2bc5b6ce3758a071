/*
 * Account operations: login, recovery, registration, device-token update and the current user come
 * back as Results on RxJava Observables. The stored UserDB is read the same way and changed
 * through suspend insert, update and delete.
 */
package com.zalnolin.mayca.domain.repository

import com.zalnolin.mayca.data.entity.UserDB
import com.zalnolin.mayca.domain.base.Result
import com.zalnolin.mayca.domain.entity.Employee
import com.zalnolin.mayca.domain.entity.User
import com.zalnolin.mayca.domain.entity.UserRegister
import io.reactivex.Observable

interface IUserRepository {
    fun login(userName: String, password: String): Observable<Result<User>>
    fun recover(userName: String): Observable<Result<String>>
    fun register(user: UserRegister): Observable<Result<Employee>>
    fun updateDeviceId(token: String): Observable<Result<String>>
    fun getUser(): Observable<Result<User>>
    fun getUserDB(): Observable<Result<UserDB>>
    suspend fun insert(userDB: UserDB): Long
    suspend fun update(userDB: UserDB)
    suspend fun delete()
}
