/*
 * Dagger module that provides the Application it was built with, which BaseApplication passes in
 * as itself.
 */
package com.zalnolin.mayca.di.module

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(val application: Application) {

    @Provides
    @Singleton
    fun providesApplication(): Application = application
}
