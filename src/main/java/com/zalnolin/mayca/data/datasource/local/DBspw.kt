/*
 * Room database of UserDB rows, reached through getInstance, which keeps one open instance per
 * Application object and replaces it when a different Application arrives.
 */
package com.zalnolin.mayca.data.datasource.local

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zalnolin.mayca.data.entity.UserDB

@Database(entities = [UserDB::class], version = 1, exportSchema = false)
abstract class DBspw : RoomDatabase() {
    abstract val userDao: UserDao

    companion object {
        private var instance: DBspw? = null
        private var owner: Application? = null

        // One database per Application object; a new Application (as in each Robolectric test) gets a fresh one.
        @Synchronized
        fun getInstance(application: Application): DBspw {
            // This is an identity comparison, so any other Application object, even an equal one,
            // triggers the switch.
            if (owner !== application) {
                // Closes the previous connection before a new one opens the same mayca.db file.
                instance?.close()
                instance = Room.databaseBuilder(application, DBspw::class.java, "mayca.db")
                    .allowMainThreadQueries().build()
                owner = application
            }
            // Cannot be null here, because owner starts null, so the first call takes the branch
            // above and assigns instance.
            return instance!!
        }
    }
}
