/*
 * Declares the application-wide Dagger graph, built from five modules, together with the classes
 * that can receive field injection from it. Each inject overload takes an instance that already
 * exists, such as an activity, a dialog, a messaging service or a processor. It fills that
 * instance's @Inject members from the graph, so the instance must call its overload before using
 * those members.
 */
package com.zalnolin.mayca.di

import Processors.EnrollmentProcessor
import com.zalnolin.mayca.di.module.ApiModule
import com.zalnolin.mayca.di.module.AppModule
import com.zalnolin.mayca.di.module.NetworkModule
import com.zalnolin.mayca.di.module.RepositoryModule
import com.zalnolin.mayca.di.module.ViewModelModule
import com.zalnolin.mayca.presentation.account.login.LoginActivity
import com.zalnolin.mayca.presentation.account.recover.ForgotPassActivity
import com.zalnolin.mayca.presentation.account.register.RegisterActivity
import com.zalnolin.mayca.presentation.account.register_face.RegisterFaceActivity
import com.zalnolin.mayca.presentation.account.splash.SplashActivity
import com.zalnolin.mayca.presentation.checkin.CheckinActivity
import com.zalnolin.mayca.presentation.dialog.journey.JourneyDialog
import com.zalnolin.mayca.presentation.home.HomeActivity
import com.zalnolin.mayca.presentation.notification.checkin_exception.NotificationExceptionActivity
import com.zalnolin.mayca.presentation.notification.message.NotificationMessageActivity
import com.zalnolin.mayca.presentation.notification.over_time.NotificationOverTimeActivity
import com.zalnolin.mayca.presentation.notification.workplace_assign.NotificationWpaActivity
import com.zalnolin.mayca.utils.FBMessageService
import dagger.Component
import javax.inject.Singleton

/**
 * Singleton-scoped bindings in the modules are shared only within one instance of this component.
 * A second component instance creates its own copies.
 */
@Singleton
@Component(
        modules = [AppModule::class, ApiModule::class, NetworkModule::class, RepositoryModule::class, ViewModelModule::class]
)

interface AppComponent {
    /**
     * Dagger picks the overload by the declared parameter type, so a subclass passed in gets only
     * the members visible to the listed type.
     */
    fun inject(enrollmentProcessor: EnrollmentProcessor)

    fun inject(activity: LoginActivity)

    fun inject(activity: ForgotPassActivity)

    fun inject(activity: RegisterActivity)

    fun inject(activity: RegisterFaceActivity)

    fun inject(activity: SplashActivity)

    fun inject(activity: CheckinActivity)

    fun inject(journeyDialog: JourneyDialog)

    fun inject(activity : HomeActivity)

    fun inject(activity : NotificationExceptionActivity)

    fun inject(activity : NotificationMessageActivity)

    fun inject(activity : NotificationOverTimeActivity)

    fun inject(activity : NotificationWpaActivity)

    /**
     * Any new class that needs field injection must get its own overload here.
     */
    fun inject(serviceFBCM : FBMessageService)
}
