/*
 * Wires up the app's object graph and hands ready-made dependencies to screens and the messaging
 * service. Builder collects the four modules, and the private constructor passes them to
 * initialize, which links providers in dependency order: HTTP client and Gson, then Retrofit, then
 * the API interfaces and the user DAO, then repositories, then view models, then a class-keyed map
 * and a single ViewModelFactory. Network objects, APIs and repositories are held once per
 * component and shared by every consumer. Each inject method then writes those shared objects into
 * the target instance's fields.
 */
package com.zalnolin.mayca.di;

import Processors.EnrollmentProcessor;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.web.drjackycv.mvvmtemplate.di.viewmodel.ViewModelFactory;
import app.web.drjackycv.mvvmtemplate.di.viewmodel.ViewModelFactory_Factory;

import com.zalnolin.mayca.data.datasource.local.UserDao;
import com.zalnolin.mayca.data.datasource.remote.ApiCheckin;
import com.zalnolin.mayca.data.datasource.remote.ApiFacetec;
import com.zalnolin.mayca.data.datasource.remote.ApiNotification;
import com.zalnolin.mayca.data.datasource.remote.ApiUser;
import com.zalnolin.mayca.data.mapper.UserMapper_Factory;
import com.zalnolin.mayca.data.network.BaseHttpClient_Factory;
import com.zalnolin.mayca.data.network.BaseRetrofit;
import com.zalnolin.mayca.data.network.BaseRetrofit_Factory;
import com.zalnolin.mayca.di.module.ApiModule;
import com.zalnolin.mayca.di.module.ApiModule_CheckinApiFactory;
import com.zalnolin.mayca.di.module.ApiModule_FacetecApiFactory;
import com.zalnolin.mayca.di.module.ApiModule_NotificationApiFactory;
import com.zalnolin.mayca.di.module.ApiModule_UserApiFactory;
import com.zalnolin.mayca.di.module.AppModule;
import com.zalnolin.mayca.di.module.AppModule_ProvidesApplicationFactory;
import com.zalnolin.mayca.di.module.NetworkModule;
import com.zalnolin.mayca.di.module.NetworkModule_GsonFactory;
import com.zalnolin.mayca.di.module.NetworkModule_OkHttpClientFactory;
import com.zalnolin.mayca.di.module.NetworkModule_RetrofitFactory;
import com.zalnolin.mayca.di.module.RepositoryModule;
import com.zalnolin.mayca.di.module.RepositoryModule_CheckinRepoFactory;
import com.zalnolin.mayca.di.module.RepositoryModule_FacetecRepoFactory;
import com.zalnolin.mayca.di.module.RepositoryModule_NotificationRepoFactory;
import com.zalnolin.mayca.di.module.RepositoryModule_UserDAOFactory;
import com.zalnolin.mayca.di.module.RepositoryModule_UserRepoFactory;
import com.zalnolin.mayca.domain.entity.MotorDiesel;
import com.zalnolin.mayca.domain.repository.ICheckinRepository;
import com.zalnolin.mayca.domain.repository.IFacetecRepository;
import com.zalnolin.mayca.domain.repository.INotificationRepository;
import com.zalnolin.mayca.domain.repository.IUserRepository;
import com.zalnolin.mayca.presentation.account.login.LoginActivity;
import com.zalnolin.mayca.presentation.account.login.LoginActivity_MembersInjector;
import com.zalnolin.mayca.presentation.account.login.LoginViewModel;
import com.zalnolin.mayca.presentation.account.login.LoginViewModel_Factory;
import com.zalnolin.mayca.presentation.account.recover.ForgotPassActivity;
import com.zalnolin.mayca.presentation.account.recover.ForgotPassViewModel;
import com.zalnolin.mayca.presentation.account.recover.ForgotPassViewModel_Factory;
import com.zalnolin.mayca.presentation.account.register.RegisterActivity;
import com.zalnolin.mayca.presentation.account.register.RegisterViewModel;
import com.zalnolin.mayca.presentation.account.register.RegisterViewModel_Factory;
import com.zalnolin.mayca.presentation.account.register_face.RegisterFaceActivity;
import com.zalnolin.mayca.presentation.account.register_face.RegisterFaceViewModel;
import com.zalnolin.mayca.presentation.account.register_face.RegisterFaceViewModel_Factory;
import com.zalnolin.mayca.presentation.account.splash.SplashActivity;
import com.zalnolin.mayca.presentation.account.splash.SplashViewModel;
import com.zalnolin.mayca.presentation.account.splash.SplashViewModel_Factory;
import com.zalnolin.mayca.presentation.base.BaseActivity_MembersInjector;
import com.zalnolin.mayca.presentation.checkin.CheckinActivity;
import com.zalnolin.mayca.presentation.checkin.CheckinViewModel;
import com.zalnolin.mayca.presentation.checkin.CheckinViewModel_Factory;
import com.zalnolin.mayca.presentation.dialog.journey.JourneyDialog;
import com.zalnolin.mayca.presentation.dialog.journey.JourneyViewModel;
import com.zalnolin.mayca.presentation.dialog.journey.JourneyViewModel_Factory;
import com.zalnolin.mayca.presentation.home.HomeActivity;
import com.zalnolin.mayca.presentation.home.HomeViewModel;
import com.zalnolin.mayca.presentation.home.HomeViewModel_Factory;
import com.zalnolin.mayca.presentation.notification.checkin_exception.NotificationExceptionActivity;
import com.zalnolin.mayca.presentation.notification.checkin_exception.NotificationExceptionViewModel;
import com.zalnolin.mayca.presentation.notification.checkin_exception.NotificationExceptionViewModel_Factory;
import com.zalnolin.mayca.presentation.notification.message.NotificationMessageActivity;
import com.zalnolin.mayca.presentation.notification.message.NotificationMessageViewModel;
import com.zalnolin.mayca.presentation.notification.message.NotificationMessageViewModel_Factory;
import com.zalnolin.mayca.presentation.notification.over_time.NotificationOverTimeActivity;
import com.zalnolin.mayca.presentation.notification.over_time.NotificationOverTimeViewModel;
import com.zalnolin.mayca.presentation.notification.over_time.NotificationOverTimeViewModel_Factory;
import com.zalnolin.mayca.presentation.notification.workplace_assign.NotificationWpaActivity;
import com.zalnolin.mayca.presentation.notification.workplace_assign.NotificationWpaViewModel;
import com.zalnolin.mayca.presentation.notification.workplace_assign.NotificationWpaViewModel_Factory;
import com.zalnolin.mayca.utils.FBMessageService;
import com.zalnolin.mayca.utils.FBMessageService_MembersInjector;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The raw (Provider) casts in initialize, which put typed view model providers into a map of
 * Provider<ViewModel>, need these suppressions.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Providers from here down are assigned only in initialize and never reassigned, so every inject
  // call reads one fixed graph.
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Gson> gsonProvider;

  private Provider<BaseRetrofit> baseRetrofitProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiUser> userApiProvider;

  private Provider<Application> providesApplicationProvider;

  private Provider<UserDao> userDAOProvider;

  // Most view models and FBMessageService read this shared user repository.
  private Provider<IUserRepository> userRepoProvider;

  // The view model providers are not wrapped in DoubleCheck, so each get() builds a fresh view
  // model over the shared repositories.
  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<SplashViewModel> splashViewModelProvider;

  private Provider<ForgotPassViewModel> forgotPassViewModelProvider;

  private Provider<ApiCheckin> checkinApiProvider;

  private Provider<ICheckinRepository> checkinRepoProvider;

  private Provider<ApiNotification> notificationApiProvider;

  private Provider<INotificationRepository> notificationRepoProvider;

  private Provider<ApiFacetec> facetecApiProvider;

  private Provider<IFacetecRepository> facetecRepoProvider;

  private Provider<CheckinViewModel> checkinViewModelProvider;

  private Provider<RegisterViewModel> registerViewModelProvider;

  private Provider<RegisterFaceViewModel> registerFaceViewModelProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<NotificationMessageViewModel> notificationMessageViewModelProvider;

  private Provider<NotificationExceptionViewModel> notificationExceptionViewModelProvider;

  private Provider<NotificationOverTimeViewModel> notificationOverTimeViewModelProvider;

  private Provider<NotificationWpaViewModel> notificationWpaViewModelProvider;

  // Maps each view model class to the provider that builds it; ViewModelFactory looks types up
  // here.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Wrapped in DoubleCheck, so every activity shares one ViewModelFactory instance for this
  // component.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Only Builder.build calls this, and by then every module argument is non-null.
  private DaggerAppComponent(AppModule appModuleParam, ApiModule apiModuleParam,
      NetworkModule networkModuleParam, RepositoryModule repositoryModuleParam) {

    initialize(appModuleParam, apiModuleParam, networkModuleParam, repositoryModuleParam);
  }

  // Entry point: callers must supply an AppModule before build; the other modules are optional.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each create call takes a provider field's current value, so a field must be
  // assigned before any later line passes it on; moving a line above its source would pass null
  // into that factory.
  private void initialize(final AppModule appModuleParam, final ApiModule apiModuleParam,
      final NetworkModule networkModuleParam, final RepositoryModule repositoryModuleParam) {
    // DoubleCheck.provider memoizes the first get(), so one OkHttpClient, built from the module
    // and a BaseHttpClient, serves the whole component.
    this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_OkHttpClientFactory.create(networkModuleParam, BaseHttpClient_Factory.create()));
    this.gsonProvider = DoubleCheck.provider(NetworkModule_GsonFactory.create(networkModuleParam));
    // BaseRetrofit combines the shared client and Gson; Retrofit below is derived from it.
    this.baseRetrofitProvider = DoubleCheck.provider(BaseRetrofit_Factory.create(okHttpClientProvider, gsonProvider));
    this.retrofitProvider = DoubleCheck.provider(NetworkModule_RetrofitFactory.create(networkModuleParam, baseRetrofitProvider));
    // The user, checkin, notification and Facetec API interfaces are all created from this same
    // memoized Retrofit instance.
    this.userApiProvider = DoubleCheck.provider(ApiModule_UserApiFactory.create(apiModuleParam, retrofitProvider));
    // The Application comes from the AppModule passed to the builder, which is why build requires
    // that module.
    this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
    // The user DAO is the only provider here that depends on the Application.
    this.userDAOProvider = DoubleCheck.provider(RepositoryModule_UserDAOFactory.create(repositoryModuleParam, providesApplicationProvider));
    // UserMapper_Factory is unscoped, but the repository is memoized, so the mapper is requested
    // only when the single repository is first built.
    this.userRepoProvider = DoubleCheck.provider(RepositoryModule_UserRepoFactory.create(repositoryModuleParam, userApiProvider, userDAOProvider, UserMapper_Factory.create()));
    // These three view models depend only on the user repository.
    this.loginViewModelProvider = LoginViewModel_Factory.create(userRepoProvider);
    this.splashViewModelProvider = SplashViewModel_Factory.create(userRepoProvider);
    this.forgotPassViewModelProvider = ForgotPassViewModel_Factory.create(userRepoProvider);
    this.checkinApiProvider = DoubleCheck.provider(ApiModule_CheckinApiFactory.create(apiModuleParam, retrofitProvider));
    this.checkinRepoProvider = DoubleCheck.provider(RepositoryModule_CheckinRepoFactory.create(repositoryModuleParam, checkinApiProvider));
    this.notificationApiProvider = DoubleCheck.provider(ApiModule_NotificationApiFactory.create(apiModuleParam, retrofitProvider));
    this.notificationRepoProvider = DoubleCheck.provider(RepositoryModule_NotificationRepoFactory.create(repositoryModuleParam, notificationApiProvider));
    this.facetecApiProvider = DoubleCheck.provider(ApiModule_FacetecApiFactory.create(apiModuleParam, retrofitProvider));
    this.facetecRepoProvider = DoubleCheck.provider(RepositoryModule_FacetecRepoFactory.create(repositoryModuleParam, facetecApiProvider));
    // Checkin needs four repositories; the notification screens below need user, notification and
    // checkin repositories.
    this.checkinViewModelProvider = CheckinViewModel_Factory.create(checkinRepoProvider, notificationRepoProvider, facetecRepoProvider, userRepoProvider);
    this.registerViewModelProvider = RegisterViewModel_Factory.create(userRepoProvider);
    this.registerFaceViewModelProvider = RegisterFaceViewModel_Factory.create(userRepoProvider, facetecRepoProvider);
    this.homeViewModelProvider = HomeViewModel_Factory.create(checkinRepoProvider, notificationRepoProvider, userRepoProvider);
    this.notificationMessageViewModelProvider = NotificationMessageViewModel_Factory.create(userRepoProvider, notificationRepoProvider);
    this.notificationExceptionViewModelProvider = NotificationExceptionViewModel_Factory.create(userRepoProvider, notificationRepoProvider, checkinRepoProvider);
    this.notificationOverTimeViewModelProvider = NotificationOverTimeViewModel_Factory.create(userRepoProvider, notificationRepoProvider, checkinRepoProvider);
    this.notificationWpaViewModelProvider = NotificationWpaViewModel_Factory.create(userRepoProvider, notificationRepoProvider, checkinRepoProvider);
    // Holds twelve entries, matching the expected size given to builder(12). JourneyViewModel is
    // the only entry whose factory takes no dependencies, so its provider is created inline rather
    // than stored in a field.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(12).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(SplashViewModel.class, (Provider) splashViewModelProvider).put(ForgotPassViewModel.class, (Provider) forgotPassViewModelProvider).put(CheckinViewModel.class, (Provider) checkinViewModelProvider).put(RegisterViewModel.class, (Provider) registerViewModelProvider).put(RegisterFaceViewModel.class, (Provider) registerFaceViewModelProvider).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(NotificationMessageViewModel.class, (Provider) notificationMessageViewModelProvider).put(NotificationExceptionViewModel.class, (Provider) notificationExceptionViewModelProvider).put(NotificationOverTimeViewModel.class, (Provider) notificationOverTimeViewModelProvider).put(NotificationWpaViewModel.class, (Provider) notificationWpaViewModelProvider).put(JourneyViewModel.class, (Provider) JourneyViewModel_Factory.create()).build();
    // The factory receives the map provider rather than the map itself.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Every inject method hands off to a private helper that sets the target's fields and returns
  // the same instance.
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(ForgotPassActivity activity) {
    injectForgotPassActivity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(RegisterFaceActivity activity) {
    injectRegisterFaceActivity(activity);
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  @Override
  public void inject(CheckinActivity activity) {
    injectCheckinActivity(activity);
  }

  @Override
  public void inject(NotificationMessageActivity activity) {
    injectNotificationMessageActivity(activity);
  }

  @Override
  public void inject(NotificationExceptionActivity activity) {
    injectNotificationExceptionActivity(activity);
  }

  @Override
  public void inject(NotificationOverTimeActivity activity) {
    injectNotificationOverTimeActivity(activity);
  }

  @Override
  public void inject(NotificationWpaActivity activity) {
    injectNotificationWpaActivity(activity);
  }

  @Override
  public void inject(FBMessageService serviceFBCM) {
    injectFBMessageService(serviceFBCM);
  }

  // Leaves the dialog untouched; no fields are set on it.
  @Override
  public void inject(JourneyDialog journeyDialog) {
  }

  // Likewise sets nothing on the processor.
  @Override
  public void inject(EnrollmentProcessor enrollmentProcessor) {
  }

  // Besides the factory, LoginActivity receives a new MotorDiesel on every injection; it is not
  // shared across activities.
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // DoubleCheck.lazy delays the get() until the activity first reads the factory, then caches
    // it; because the underlying provider is memoized, every activity ends up with the same
    // factory.
    BaseActivity_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    LoginActivity_MembersInjector.injectMotorD(instance, new MotorDiesel());
    return instance;
  }

  // The screens from here down receive only the shared lazy ViewModelFactory, through the
  // BaseActivity injector.
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    return instance;
  }

  private ForgotPassActivity injectForgotPassActivity(ForgotPassActivity instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    return instance;
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    return instance;
  }

  private RegisterFaceActivity injectRegisterFaceActivity(RegisterFaceActivity instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    return instance;
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    return instance;
  }

  private CheckinActivity injectCheckinActivity(CheckinActivity instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    return instance;
  }

  private NotificationMessageActivity injectNotificationMessageActivity(NotificationMessageActivity instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    return instance;
  }

  private NotificationExceptionActivity injectNotificationExceptionActivity(NotificationExceptionActivity instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    return instance;
  }

  private NotificationOverTimeActivity injectNotificationOverTimeActivity(NotificationOverTimeActivity instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    return instance;
  }

  private NotificationWpaActivity injectNotificationWpaActivity(NotificationWpaActivity instance) {
    BaseActivity_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    return instance;
  }

  // Unlike the activities, the service gets the repository eagerly: the get() here builds the HTTP
  // client, Retrofit, user API and DAO on first use if no earlier call has.
  private FBMessageService injectFBMessageService(FBMessageService instance) {
    FBMessageService_MembersInjector.inject_userRepository(instance, userRepoProvider.get());
    return instance;
  }

  // Collects modules before the component exists; each setter returns the builder so calls can be
  // chained.
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on a null module, so null is never stored here; an
     * unset field stays null until build checks or fills it.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * A missing AppModule makes checkBuilderRequirement throw IllegalStateException; the other
     * three fall back to no-argument instances. Example: builder().appModule(m).build() gets m
     * plus new Api, Network and Repository modules.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Each build creates a separate component with its own memoized providers, so two built
      // components share no OkHttpClient or repositories.
      return new DaggerAppComponent(appModule, apiModule, networkModule, repositoryModule);
    }
  }
}
