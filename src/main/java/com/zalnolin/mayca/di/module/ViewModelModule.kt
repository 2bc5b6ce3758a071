/*
 * Builds the view model map for dependency injection: each @Binds @IntoMap method adds one
 * concrete view model to a multibound map of ViewModel values, keyed by its class through
 * @ViewModelKey. The last binding exposes ViewModelFactory as the ViewModelProvider.Factory that
 * the app injects. The map holds twelve entries, and Dagger can also supply it with Provider
 * values, so an entry need not be built until it is looked up.
 */
package com.zalnolin.mayca.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.web.drjackycv.mvvmtemplate.di.viewmodel.ViewModelFactory
import app.web.drjackycv.mvvmtemplate.di.viewmodel.ViewModelKey

import com.zalnolin.mayca.presentation.account.login.LoginViewModel
import com.zalnolin.mayca.presentation.account.recover.ForgotPassViewModel
import com.zalnolin.mayca.presentation.account.register.RegisterViewModel
import com.zalnolin.mayca.presentation.account.register_face.RegisterFaceViewModel
import com.zalnolin.mayca.presentation.account.splash.SplashViewModel
import com.zalnolin.mayca.presentation.checkin.CheckinViewModel
import com.zalnolin.mayca.presentation.dialog.journey.JourneyViewModel
import com.zalnolin.mayca.presentation.home.HomeViewModel
import com.zalnolin.mayca.presentation.notification.checkin_exception.NotificationExceptionViewModel
import com.zalnolin.mayca.presentation.notification.message.NotificationMessageViewModel
import com.zalnolin.mayca.presentation.notification.over_time.NotificationOverTimeViewModel
import com.zalnolin.mayca.presentation.notification.workplace_assign.NotificationWpaViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    abstract fun splashVM(vm: SplashViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun loginVM(vm: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RegisterViewModel::class)
    abstract fun registerVM(vm: RegisterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RegisterFaceViewModel::class)
    abstract fun registerFaceVM(vm: RegisterFaceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ForgotPassViewModel::class)
    abstract fun forgotVM(vm: ForgotPassViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun homeVM(vm: HomeViewModel): ViewModel

    /**
     * Two entries with the same key class fail at Dagger compile time, so each new view model
     * needs its own distinct key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CheckinViewModel::class)
    abstract fun checkinVM(vm: CheckinViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(JourneyViewModel::class)
    abstract fun journeyVM(vm: JourneyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationExceptionViewModel::class)
    abstract fun notificationExceptionVM(vm: NotificationExceptionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationMessageViewModel::class)
    abstract fun notificationMessageVM(vm: NotificationMessageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationOverTimeViewModel::class)
    abstract fun notificationOverTimeVM(vm: NotificationOverTimeViewModel): ViewModel

    /**
     * A view model with no binding in this module is absent from the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NotificationWpaViewModel::class)
    abstract fun notificationWpaVM(vm: NotificationWpaViewModel): ViewModel

    /**
     * ViewModelFactory is @Singleton, so every injection of ViewModelProvider.Factory shares one
     * factory built over the same map.
     */
    @Binds
    abstract fun factory(factory: ViewModelFactory): ViewModelProvider.Factory
}
