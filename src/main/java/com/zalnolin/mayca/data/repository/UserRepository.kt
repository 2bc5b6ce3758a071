/*
 * Handles the app's user operations by combining a remote API, a local DAO and a mapper. Remote
 * calls map each response into a Result. A code of 0 becomes a success, and any other code becomes
 * an error that carries the server's message and errors. Any thrown exception, including a failed
 * non-null assertion inside map, becomes Result.fromException. post skips the API and sends a
 * multipart request through OkHttp directly, while the remaining methods pass straight to the DAO.
 */
package com.zalnolin.mayca.data.repository

import com.zalnolin.mayca.preferences
import com.zalnolin.mayca.data.datasource.local.UserDao
import com.zalnolin.mayca.data.datasource.remote.ApiUser
import com.zalnolin.mayca.data.entity.UserDB
import com.zalnolin.mayca.data.mapper.UserMapper
import com.zalnolin.mayca.data.network.baseUrl
import com.zalnolin.mayca.domain.base.Result
import com.zalnolin.mayca.domain.entity.Employee
import com.zalnolin.mayca.domain.entity.User
import com.zalnolin.mayca.domain.entity.UserLogin
import com.zalnolin.mayca.domain.entity.UserRecovery
import com.zalnolin.mayca.domain.entity.UserRegister
import com.zalnolin.mayca.domain.repository.IUserRepository
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * All three collaborators arrive through constructor injection, and the class keeps no state
 * beyond them.
 */
class UserRepository @Inject constructor(val dao: UserDao, val apiUser: ApiUser,val userMapper: UserMapper) : IUserRepository {
    override fun login(userName:String, password:String): Observable<Result<User>> {
        return apiUser.login(UserLogin(userName, password)).map {
            // If mapToObject yields null, the !! throws inside map, and onErrorReturn turns that
            // into an exception Result instead of ending the stream with an error.
            if(it.code==0) Result.fromSucces(userMapper.mapToObject(it)!!,it.message)
            else Result.fromError(it.code,it.message,it.errors)
        }.onErrorReturn{Result.fromException(it)}
    }

    override fun recover(userName: String): Observable<Result<String>> {
        // Recovery needs only the user name, so Password and Token are sent as empty
        // strings.
        return  apiUser.recovery(UserRecovery(userName, "", "")).map {
            // The server message doubles as the success value, so code 0 with a null message
            // throws and ends as an exception Result.
            if(it.code==0) Result.fromSucces(it.message!!,it.message)
            else Result.fromError(it.code,it.message,it.errors)
        }.onErrorReturn{Result.fromException(it)}
    }

    override fun register(user: UserRegister): Observable<Result<Employee>> {
        val userName : RequestBody = user.userName.toRequestBody("multipart/form-data".toMediaTypeOrNull());
        val password: RequestBody = user.password.toRequestBody("multipart/form-data".toMediaTypeOrNull());
        val newPassword: RequestBody = user.newPassword.toRequestBody("multipart/form-data".toMediaTypeOrNull());
        // This list stays empty, so register sends only the three text fields and no pictures.
        // post is the path that uploads the pictures.
        val files:ArrayList<File> = arrayListOf()
        // The Employee comes from the response data, and code 0 with null data is reported as an
        // exception Result through the !!.
        return  apiUser.activateEmployee(userName,password,newPassword,files).map {
            if(it.code==0) Result.fromSucces(it.data!!,it.message)
            else Result.fromError(it.code,it.message,it.errors)
        }.onErrorReturn{Result.fromException(it)}
    }

    override fun updateDeviceId(token: String): Observable<Result<String>> {
        return apiUser.updateDeviceId(token).map {
            // Only the outcome matters here, so the success holds no payload beyond the server
            // message.
            if(it.code==0) Result.fromSucces("",it.message)
            else Result.fromError(it.code,it.message,it.errors)
        }.onErrorReturn{Result.fromException(it)}
    }

    /**
     * Returns the enqueued Call so the caller can cancel it, and the result reaches the given
     * callback rather than an Observable. user.pictures must hold at least two paths, otherwise
     * indexing throws before any request is built and nothing is caught. Entries after the second
     * are ignored.
     */
    fun post(user: UserRegister, callback: Callback): Call {

        val file = File(user.pictures[0])
        val file2 = File(user.pictures[1])

        // A client with default settings is built on every call and is not shared with other
        // requests.
        val client = OkHttpClient().newBuilder()
                .build()
        // Both pictures are uploaded as "Pictures" parts
        val body: RequestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("UserName",user.userName)
                .addFormDataPart("Password",user.password)
                .addFormDataPart("NewPassword",user.newPassword)
                .addFormDataPart("Pictures",file.name,file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
                .addFormDataPart("Pictures",file2.name,file2.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
                .build()
        // The token is read from preferences when the request is built, so it must already be
        // stored. The path is appended with no leading slash, so the URL is only well formed if
        // baseUrl ends with one.
        val request: Request = Request.Builder()
                .url(baseUrl + "Employee/Activate")
                .method("POST", body)
                .addHeader("Authorization", "Bearer ${preferences.token}")
                .build()
        val call : Call =  client.newCall(request)
        // enqueue returns at once and runs the request asynchronously.
        call.enqueue(callback)
        return call

    }
    override fun getUser(): Observable<Result<User>> {
        return dao.findCurrent().map{
            Result.fromSucces(userMapper.mapToObject(it)!!,"Success")
        }.onErrorReturn     {Result.fromException(it)}
    }

    override fun getUserDB(): Observable<Result<UserDB>> {
        // Unlike getUser, this has no onErrorReturn, so a DAO error reaches subscribers as a
        // stream error rather than as a Result.
        return   dao.getUserDB().map { Result.fromSucces(it,"Success") };
    }

    /**
     * insert, update and delete are suspend functions that pass straight to the DAO, so callers
     * need a coroutine.
     */
    override suspend fun insert(userDB: UserDB): Long {
        return dao.Insert(userDB)
    }

    override suspend fun update(userDB: UserDB) {
        return   dao.Update(userDB)
    }

    override suspend fun delete() {
        return dao.DeleteAll()
    }

}
