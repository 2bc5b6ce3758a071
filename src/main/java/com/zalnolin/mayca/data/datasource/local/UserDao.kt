/*
 * Room access to the User table: a one-row read wrapped for RxJava, plus suspend functions to
 * insert, update and delete all rows.
 */
package com.zalnolin.mayca.data.datasource.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zalnolin.mayca.data.entity.UserDB
import io.reactivex.Observable

@Dao
abstract class UserDao {
    /**
     * With several rows, LIMIT 1 returns whichever row the query yields first; with none, it
     * returns null.
     */
    @Query("SELECT * FROM User LIMIT 1")
    abstract fun findOne(): UserDB?

    fun findCurrent(): Observable<UserDB> = Observable.fromCallable<UserDB> { findOne() }

    /**
     * Runs the same query as findCurrent when subscribed. A null from an empty table becomes an
     * error, since RxJava 2's fromCallable rejects null.
     */
    fun getUserDB(): Observable<UserDB> = Observable.fromCallable<UserDB> { findOne() }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun Insert(userDB: UserDB): Long

    @Update
    abstract suspend fun Update(userDB: UserDB)

    @Query("DELETE FROM User")
    abstract suspend fun DeleteAll()
}
