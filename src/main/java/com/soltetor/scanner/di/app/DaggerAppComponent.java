package com.soltetor.scanner.di.app;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.elvoria.auth.okhttp.RequestAuthInterceptor;
import com.elvoria.auth.okhttp.RequestAuthInterceptor_Factory;
import com.elvoria.auth.okhttp.RequestRetryAuthenticator;
import com.elvoria.auth.okhttp.RequestRetryAuthenticator_Factory;
import com.evernote.android.job.Job;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.soltetor.auth.login.ApiAuthService;
import com.soltetor.auth.login.AuthModule_AuthService.AppAuthenticatorServiceSubcomponent;
import com.soltetor.auth.login.auth.AppAuthenticatorService;
import com.soltetor.auth.login.auth.AppAuthenticatorService.AppAuthService;
import com.soltetor.auth.login.auth.AppAuthenticatorService_MembersInjector;
import com.soltetor.scanner.application.App;
import com.soltetor.scanner.application.App_MembersInjector;
import com.soltetor.scanner.base.BaseActivity_MembersInjector;
import com.soltetor.scanner.di.ActivityModule_ProvideCertificateActivity.CertificateActivitySubcomponent;
import com.soltetor.scanner.di.ActivityModule_ProvideLanguageActivity.LanguageActivitySubcomponent;
import com.soltetor.scanner.di.ActivityModule_ProvideLoginActivity.LoginActivitySubcomponent;
import com.soltetor.scanner.di.ActivityModule_ProvideMainActivity.MainActivitySubcomponent;
import com.soltetor.scanner.di.ActivityModule_ProvideMoreActivity.MoreActivitySubcomponent;
import com.soltetor.scanner.di.ActivityModule_ProvidePollingActivity.RegisterStatusPollingActivitySubcomponent;
import com.soltetor.scanner.di.ActivityModule_ProvideProductDetailActivity.ProductDetailActivitySubcomponent;
import com.soltetor.scanner.di.ActivityModule_ProvideProductOrderResultActivity.ProductOrderResultActivitySubcomponent;
import com.soltetor.scanner.di.ActivityModule_ProvideProfileActivity.ProfileActivitySubcomponent;
import com.soltetor.scanner.di.ActivityModule_ProvideRegisterActivity.RegisterActivitySubcomponent;
import com.soltetor.scanner.di.ActivityModule_ProvideScanActivity.ScanActivitySubcomponent;
import com.soltetor.scanner.di.ActivityModule_ProvideSearchActivity.SearchActivitySubcomponent;
import com.soltetor.scanner.di.ActivityModule_ProvideShoppingCartActivity.ShoppingCartActivitySubcomponent;
import com.soltetor.scanner.di.ActivityModule_ProvideTutorialActivity.TutorialActivitySubcomponent;
import com.soltetor.scanner.di.viewmodel.ViewModelFactory;
import com.soltetor.scanner.di.viewmodel.ViewModelFactory_Factory;
import com.soltetor.scanner.features.detail.ProductDetailActivity;
import com.soltetor.scanner.features.detail.ProductDetailActivity_MembersInjector;
import com.soltetor.scanner.features.detail.ProductDetailViewModel;
import com.soltetor.scanner.features.detail.ProductDetailViewModel_Factory;
import com.soltetor.scanner.features.detail.UpdateProductInfoUseCase;
import com.soltetor.scanner.features.detail.UpdateProductInfoUseCase_Factory;
import com.soltetor.scanner.features.document.CertificateActivity;
import com.soltetor.scanner.features.document.DocumentViewModel;
import com.soltetor.scanner.features.document.DocumentViewModel_Factory;
import com.soltetor.scanner.features.document.LanguageActivity;
import com.soltetor.scanner.features.login.LoginActivity;
import com.soltetor.scanner.features.login.LoginActivityViewModel;
import com.soltetor.scanner.features.login.LoginActivityViewModel_Factory;
import com.soltetor.scanner.features.more.MoreActivity;
import com.soltetor.scanner.features.more.MoreActivity_MembersInjector;
import com.soltetor.scanner.features.profile.ProfileActivity;
import com.soltetor.scanner.features.profile.ProfileViewModel;
import com.soltetor.scanner.features.profile.ProfileViewModel_Factory;
import com.soltetor.scanner.features.register.RegisterActivity;
import com.soltetor.scanner.features.register.RegisterActivityViewModel;
import com.soltetor.scanner.features.register.RegisterActivityViewModel_Factory;
import com.soltetor.scanner.features.register.RegisterStatusPollingActivity;
import com.soltetor.scanner.features.scan.FetchProductUseCase;
import com.soltetor.scanner.features.scan.FetchProductUseCase_Factory;
import com.soltetor.scanner.features.scan.ScanActivity;
import com.soltetor.scanner.features.scan.ScanActivity_MembersInjector;
import com.soltetor.scanner.features.scan.ScanViewModel;
import com.soltetor.scanner.features.scan.ScanViewModel_Factory;
import com.soltetor.scanner.features.search.SearchActivity;
import com.soltetor.scanner.features.search.SearchRepository;
import com.soltetor.scanner.features.search.SearchRepository_Factory;
import com.soltetor.scanner.features.search.SearchViewModel;
import com.soltetor.scanner.features.search.SearchViewModel_Factory;
import com.soltetor.scanner.features.shoppingcart.PlaceOrderUseCase;
import com.soltetor.scanner.features.shoppingcart.PlaceOrderUseCase_Factory;
import com.soltetor.scanner.features.shoppingcart.ProductOrderResultActivity;
import com.soltetor.scanner.features.shoppingcart.ProductOrderResultActivity_MembersInjector;
import com.soltetor.scanner.features.shoppingcart.ShoppingCartActivity;
import com.soltetor.scanner.features.shoppingcart.ShoppingCartActivity_MembersInjector;
import com.soltetor.scanner.features.shoppingcart.ShoppingCartRepository;
import com.soltetor.scanner.features.shoppingcart.ShoppingCartRepository_Factory;
import com.soltetor.scanner.features.shoppingcart.ShoppingCartViewModel;
import com.soltetor.scanner.features.shoppingcart.ShoppingCartViewModel_Factory;
import com.soltetor.scanner.features.shoppingcart.UpdateProductOrderUseCase;
import com.soltetor.scanner.features.shoppingcart.UpdateProductOrderUseCase_Factory;
import com.soltetor.scanner.features.start.HistoryListRepository;
import com.soltetor.scanner.features.start.HistoryListRepository_Factory;
import com.soltetor.scanner.features.start.LoadProductsUseCase;
import com.soltetor.scanner.features.start.LoadProductsUseCase_Factory;
import com.soltetor.scanner.features.start.MainActivity;
import com.soltetor.scanner.features.start.MainActivity_MembersInjector;
import com.soltetor.scanner.features.start.MainViewModel;
import com.soltetor.scanner.features.start.MainViewModel_Factory;
import com.soltetor.scanner.features.start.ProductLoader;
import com.soltetor.scanner.features.start.ProductLoader_Factory;
import com.soltetor.scanner.features.start.ShoppingCartCounter;
import com.soltetor.scanner.features.tutorial.TutorialActivity;
import com.soltetor.scanner.features.tutorial.TutorialActivity_MembersInjector;
import com.soltetor.scanner.job.SoltetorJobCreator;
import com.soltetor.scanner.job.ProductLoadingJob;
import com.soltetor.scanner.job.ProductLoadingJob_Daily_Factory;
import com.soltetor.scanner.job.ProductLoadingJob_Single_Factory;
import com.soltetor.scanner.misc.classes.EnvironmentRepo;
import com.soltetor.scanner.misc.classes.EnvironmentRepo_Factory;
import com.soltetor.scanner.networking.SoltetorTokenAuthenticator;
import com.soltetor.scanner.networking.ProductFetchInterceptor;
import com.soltetor.scanner.networking.ProductFetchInterceptor_Factory;
import com.soltetor.scanner.networking.UserAgentInterceptor;
import com.soltetor.scanner.networking.UserAgentInterceptor_Factory;
import com.soltetor.scanner.networking.services.ApiService;
import com.soltetor.scanner.preferences.ProductPreferences;
import com.soltetor.scanner.preferences.UserPreferencesImplementation;
import com.soltetor.scanner.preferences.UserPreferencesImplementation_Factory;
import com.soltetor.scanner.service.ServiceModule_ContributeService.ServicesBroadcastReceiverSubcomponent;
import com.soltetor.scanner.service.ServicesBroadcastReceiver;
import com.soltetor.scanner.service.ServicesBroadcastReceiver_MembersInjector;
import com.soltetor.storage.AppDatabase;
import com.soltetor.storage.dao.ProductDao;
import com.squareup.moshi.Moshi;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Only the static builder() is reachable from outside; every other type here is a private nested
 * class, so the rest of the program sees only the AppComponent interface and its Builder. The
 * unchecked and rawtypes warnings are suppressed because many provider fields are passed through
 * raw (Provider) casts to factories whose parameter types differ from the field's declared generic
 * type.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Private and empty, so the outer class serves only as a holder for builder() and the nested
  // types and is never instantiated.
  private DaggerAppComponent() {
  }

  // Each call returns a fresh Builder with both fields null, so two callers never share partly
  // filled builder state or the component built from it.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Collects the two bound instances that the graph cannot create itself: the Application, which
  // becomes applicationProvider, and the App, which becomes seedInstanceProvider. Both must be set
  // before build(); the setters may be called in either order, and a repeated call simply
  // overwrites the earlier value.
  private static final class Builder extends AppComponent.Builder {
    /**
     * Stays null until application(...) is called; build() relies on that null to detect a missing
     * call.
     */
    private Application application;

    /**
     * The App object, later both injected by inject(App) and used as the source for the database;
     * it stays null until seedInstance(...) is called.
     */
    private App seedInstance;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws a NullPointerException right here on a null argument, so the failure
      // points at the setter call instead of surfacing later inside build() or a provider.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder seedInstance(App instance) {
      // Same null rule as application(...): a null App is rejected at once, which is why build()
      // only has to check for a missing call, not a null value.
      this.seedInstance = Preconditions.checkNotNull(instance);
      return this;
    }

    /**
     * Produces the single AppComponentImpl for this builder; calling build() twice would create
     * two independent graphs, each with its own cached database, OkHttp client and other
     * singletons.
     */
    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the required class when the
      // field is still null, for example when build() is called after seedInstance(...) but
      // without application(...).
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(seedInstance, App.class);
      // A new AppModule is created here rather than supplied by the caller, so every component
      // holds its own module instance, and the Builder's two fields become constructor arguments
      // that initialize wraps in InstanceFactory providers.
      return new AppComponentImpl(new AppModule(), application, seedInstance);
    }
  }

  // Holds every app-wide provider as a field so the subcomponents can read them directly.
  // Providers wrapped in DoubleCheck return one shared instance for this component's lifetime,
  // those in SingleCheck also cache but without a lock, and the bare factories build a new object
  // on every get(). All fields except appModule and appComponentImpl are assigned once, inside
  // initialize, before the constructor returns.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept after construction because productDao() calls the module's DAO method directly each
     * time it is asked, outside the provider chain.
     */
    private final AppModule appModule;

    /**
     * A self-reference that the anonymous Provider classes in initialize pass to the subcomponent
     * factories; inside those anonymous classes a bare this would mean the Provider, not this
     * component.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Wraps the Application given to the Builder; get() returns that same object every time.
     */
    private Provider<Application> applicationProvider;

    /**
     * Cached with SingleCheck, so the module's preferences method normally runs once and every
     * later reader, including the UserPreferencesImplementation built per call, sees the same
     * SharedPreferences.
     */
    private Provider<SharedPreferences> preferencesProvider;

    /**
     * Not cached, so each get() builds a new interceptor; in practice it is read when the OkHttp
     * client is first created.
     */
    private Provider<UserAgentInterceptor> userAgentInterceptorProvider;

    private Provider<ProductPreferences> provideProductPreferencesProvider;

    /**
     * Wraps the App instance from the Builder; the database provider is built from it rather than
     * from applicationProvider.
     */
    private Provider<App> seedInstanceProvider;

    /**
     * DoubleCheck-cached, so one token authenticator object is shared by the request interceptors,
     * App, every BaseActivity, the cart activity, the receiver and several ViewModels.
     */
    private Provider<SoltetorTokenAuthenticator> provideTokenAuthenticatorProvider;

    /**
     * DoubleCheck-cached so the whole component works against one database object; only the DAO
     * provider above it is uncached.
     */
    private Provider<AppDatabase> provideDatabaseProvider;

    /**
     * Uncached: each get() asks the module for a DAO from the one cached database.
     */
    private Provider<ProductDao> provideProductDaoProvider;

    private Provider<ProductFetchInterceptor> productFetchInterceptorProvider;

    /**
     * One client per component; provideApiAuthServiceProvider and provideApiServiceProvider both
     * receive it.
     */
    private Provider<OkHttpClient> provideOkHttpProvider;

    private Provider<Moshi> provideMoshiProvider;

    /**
     * A set of Retrofit converter factories, cached with SingleCheck and shared by both API
     * service providers.
     */
    private Provider<Set<Converter.Factory>> convertersProvider;

    /**
     * A set of Retrofit call adapter factories, cached with SingleCheck and, like the converters,
     * handed to both API service providers.
     */
    private Provider<Set<CallAdapter.Factory>> callAdaptersProvider;

    private Provider<RequestAuthInterceptor> requestAuthInterceptorProvider;

    private Provider<RequestRetryAuthenticator> requestRetryAuthenticatorProvider;

    /**
     * One ApiService per component, returned by apiService() and injected into App, the receiver
     * and several use cases.
     */
    private Provider<ApiService> provideApiServiceProvider;

    private Provider<UserPreferencesImplementation> userPreferencesImplementationProvider;

    private Provider<LoadProductsUseCase> loadProductsUseCaseProvider;

    private Provider<ProductLoader> productLoaderProvider;

    /**
     * Uncached, so each get() builds a new daily job object; only the shared productLoaderProvider
     * and the preferences wrapper are reused across jobs.
     */
    private Provider<ProductLoadingJob.Daily> dailyProvider;

    private Provider<ProductLoadingJob.Single> singleProvider;

    private Provider<HistoryListRepository> historyListRepositoryProvider;

    private Provider<ShoppingCartRepository> shoppingCartRepositoryProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<EnvironmentRepo> environmentRepoProvider;

    private Provider<ApiAuthService> provideApiAuthServiceProvider;

    /**
     * Each subcomponent factory provider below creates a new factory object per get(); the
     * factories are small and hold nothing but the parent component.
     */
    private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<TutorialActivitySubcomponent.Factory> tutorialActivitySubcomponentFactoryProvider;

    private Provider<MoreActivitySubcomponent.Factory> moreActivitySubcomponentFactoryProvider;

    private Provider<ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;

    private Provider<SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;

    private Provider<LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;

    private Provider<RegisterStatusPollingActivitySubcomponent.Factory> registerStatusPollingActivitySubcomponentFactoryProvider;

    private Provider<ScanActivitySubcomponent.Factory> scanActivitySubcomponentFactoryProvider;

    private Provider<ShoppingCartActivitySubcomponent.Factory> shoppingCartActivitySubcomponentFactoryProvider;

    private Provider<ProductOrderResultActivitySubcomponent.Factory> productOrderResultActivitySubcomponentFactoryProvider;

    private Provider<ProductDetailActivitySubcomponent.Factory> productDetailActivitySubcomponentFactoryProvider;

    private Provider<CertificateActivitySubcomponent.Factory> certificateActivitySubcomponentFactoryProvider;

    private Provider<LanguageActivitySubcomponent.Factory> languageActivitySubcomponentFactoryProvider;

    private Provider<ServicesBroadcastReceiverSubcomponent.Factory> servicesBroadcastReceiverSubcomponentFactoryProvider;

    private Provider<AppAuthenticatorServiceSubcomponent.Factory> appAuthenticatorServiceSubcomponentFactoryProvider;

    /**
     * Stores the module first so productDao() can use it later, then runs initialize, which fills
     * every provider field before the component is returned to the Builder.
     */
    private AppComponentImpl(AppModule appModuleParam, Application applicationParam,
        App seedInstanceParam) {
      this.appModule = appModuleParam;
      // Must run inside the constructor: inject and apiService read the provider fields directly
      // and would hit null fields if called before this.
      initialize(appModuleParam, applicationParam, seedInstanceParam);
    }

    /**
     * Builds the class-to-factory lookup that dagger.android uses when an activity, receiver or
     * service asks to be injected. For example, when a ScanActivity is injected, its runtime class
     * selects scanActivitySubcomponentFactoryProvider, whose get() returns a new
     * ScanActivitySubcomponentFactory, whose create(activity) builds a
     * ScanActivitySubcomponentImpl that then fills the activity's fields.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Sixteen entries: fourteen activities, one broadcast receiver and one authenticator
      // service, so the builder is presized to sixteen. A type missing from this map has no
      // subcomponent to inject it. The raw (Provider) casts are needed because each field holds a
      // provider of a specific subcomponent Factory type, while the map's value type is the wider
      // Provider of AndroidInjector.Factory.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(16).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentFactoryProvider).put(MoreActivity.class, (Provider) moreActivitySubcomponentFactoryProvider).put(ProfileActivity.class, (Provider) profileActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider).put(RegisterStatusPollingActivity.class, (Provider) registerStatusPollingActivitySubcomponentFactoryProvider).put(ScanActivity.class, (Provider) scanActivitySubcomponentFactoryProvider).put(ShoppingCartActivity.class, (Provider) shoppingCartActivitySubcomponentFactoryProvider).put(ProductOrderResultActivity.class, (Provider) productOrderResultActivitySubcomponentFactoryProvider).put(ProductDetailActivity.class, (Provider) productDetailActivitySubcomponentFactoryProvider).put(CertificateActivity.class, (Provider) certificateActivitySubcomponentFactoryProvider).put(LanguageActivity.class, (Provider) languageActivitySubcomponentFactoryProvider).put(ServicesBroadcastReceiver.class, (Provider) servicesBroadcastReceiverSubcomponentFactoryProvider).put(AppAuthenticatorService.class, (Provider) appAuthenticatorServiceSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call, including a fresh class map; App
     * receives one, and each activity subcomponent passes another into its activity.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map, keyed by class name strings, is always empty here, so every lookup goes
      // through the class-keyed map built above.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Maps job tag strings to job providers; the map is rebuilt on each call and has exactly two
     * entries.
     */
    private Map<String, Provider<Job>> mapOfStringAndProviderOfJob() {
      // A tag with no entry in this map has no provider to build a job from; the raw casts widen
      // the daily and single job providers to Provider of Job.
      return MapBuilder.<String, Provider<Job>>newMapBuilder(2).put("product_loading_daily_job", (Provider) dailyProvider).put("product_loading_single_job", (Provider) singleProvider).build();
    }

    /**
     * Wraps the two-entry tag map in a new SoltetorJobCreator; injectApp calls this once per
     * inject(App).
     */
    private SoltetorJobCreator soltetorJobCreator() {
      return new SoltetorJobCreator(mapOfStringAndProviderOfJob());
    }

    /**
     * Creates a new wrapper on every call, but each wraps the SharedPreferences cached by
     * preferencesProvider, so the Tutorial and More activities and the receiver all read and write
     * the same stored preferences.
     */
    private UserPreferencesImplementation userPreferencesImplementation() {
      return new UserPreferencesImplementation(preferencesProvider.get());
    }

    /**
     * Returns a DAO for the cached database by calling the module method directly;
     * ProductOrderResultActivitySubcomponentImpl uses it when it builds its PlaceOrderUseCase
     * without a provider.
     */
    private ProductDao productDao() {
      // provideDatabaseProvider.get() is DoubleCheck-backed, so only the first call anywhere opens
      // the database; later calls reuse it.
      return AppModule_ProvideProductDaoFactory.provideProductDao(appModule, provideDatabaseProvider.get());
    }

    /**
     * The order of assignments matters: each create call captures the current value of the
     * provider fields passed to it, so a provider must be assigned before any later line that
     * passes it on. Moving a line above the one that sets its inputs would store a null provider,
     * which would only fail later, when get() is called.
     */
    private void initialize(final AppModule appModuleParam, Application applicationParam,
        App seedInstanceParam) {
      // These anonymous providers read appComponentImpl when get() runs, so they may be created
      // first; each get() returns a new factory bound to this component.
      this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
        @Override
        public MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Same pattern for the tutorial screen: a new factory per get(), bound to this component,
      // used by the class map when a TutorialActivity is injected.
      this.tutorialActivitySubcomponentFactoryProvider = new Provider<TutorialActivitySubcomponent.Factory>() {
        @Override
        public TutorialActivitySubcomponent.Factory get() {
          return new TutorialActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.moreActivitySubcomponentFactoryProvider = new Provider<MoreActivitySubcomponent.Factory>() {
        @Override
        public MoreActivitySubcomponent.Factory get() {
          return new MoreActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.profileActivitySubcomponentFactoryProvider = new Provider<ProfileActivitySubcomponent.Factory>() {
        @Override
        public ProfileActivitySubcomponent.Factory get() {
          return new ProfileActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.searchActivitySubcomponentFactoryProvider = new Provider<SearchActivitySubcomponent.Factory>() {
        @Override
        public SearchActivitySubcomponent.Factory get() {
          return new SearchActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.loginActivitySubcomponentFactoryProvider = new Provider<LoginActivitySubcomponent.Factory>() {
        @Override
        public LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.registerActivitySubcomponentFactoryProvider = new Provider<RegisterActivitySubcomponent.Factory>() {
        @Override
        public RegisterActivitySubcomponent.Factory get() {
          return new RegisterActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.registerStatusPollingActivitySubcomponentFactoryProvider = new Provider<RegisterStatusPollingActivitySubcomponent.Factory>() {
        @Override
        public RegisterStatusPollingActivitySubcomponent.Factory get() {
          return new RegisterStatusPollingActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.scanActivitySubcomponentFactoryProvider = new Provider<ScanActivitySubcomponent.Factory>() {
        @Override
        public ScanActivitySubcomponent.Factory get() {
          return new ScanActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.shoppingCartActivitySubcomponentFactoryProvider = new Provider<ShoppingCartActivitySubcomponent.Factory>() {
        @Override
        public ShoppingCartActivitySubcomponent.Factory get() {
          return new ShoppingCartActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.productOrderResultActivitySubcomponentFactoryProvider = new Provider<ProductOrderResultActivitySubcomponent.Factory>() {
        @Override
        public ProductOrderResultActivitySubcomponent.Factory get() {
          return new ProductOrderResultActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.productDetailActivitySubcomponentFactoryProvider = new Provider<ProductDetailActivitySubcomponent.Factory>() {
        @Override
        public ProductDetailActivitySubcomponent.Factory get() {
          return new ProductDetailActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.certificateActivitySubcomponentFactoryProvider = new Provider<CertificateActivitySubcomponent.Factory>() {
        @Override
        public CertificateActivitySubcomponent.Factory get() {
          return new CertificateActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.languageActivitySubcomponentFactoryProvider = new Provider<LanguageActivitySubcomponent.Factory>() {
        @Override
        public LanguageActivitySubcomponent.Factory get() {
          return new LanguageActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Unlike the fourteen activity factories above, this one serves a BroadcastReceiver type;
      // its subcomponent builds no ViewModel providers.
      this.servicesBroadcastReceiverSubcomponentFactoryProvider = new Provider<ServicesBroadcastReceiverSubcomponent.Factory>() {
        @Override
        public ServicesBroadcastReceiverSubcomponent.Factory get() {
          return new ServicesBroadcastReceiverSubcomponentFactory(appComponentImpl);
        }
      };
      // Serves the authenticator service; its subcomponent injects a single field built from the
      // cached ApiAuthService.
      this.appAuthenticatorServiceSubcomponentFactoryProvider = new Provider<AppAuthenticatorServiceSubcomponent.Factory>() {
        @Override
        public AppAuthenticatorServiceSubcomponent.Factory get() {
          return new AppAuthenticatorServiceSubcomponentFactory(appComponentImpl);
        }
      };
      // InstanceFactory.create wraps the non-null Application checked by the Builder; every get()
      // returns that same object.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // The raw cast lets the Provider of Application be passed where the factory expects a
      // different generic type; since this provider is not cached, each get() builds a new
      // interceptor from the Application.
      this.userAgentInterceptorProvider = UserAgentInterceptor_Factory.create((Provider) applicationProvider);
      // Wrapped in SingleCheck: the first get() runs the module's preferences method and caches
      // the result; concurrent first calls could each run it, but one result is kept for later
      // calls.
      this.preferencesProvider = SingleCheck.provider(AppModule_PreferencesFactory.create(appModuleParam, applicationProvider));
      // ProductPreferences is built from the same cached SharedPreferences and kept by
      // DoubleCheck, so one instance serves the fetch interceptor and MainViewModel.
      this.provideProductPreferencesProvider = DoubleCheck.provider(AppModule_ProvideProductPreferencesFactory.create(appModuleParam, preferencesProvider));
      // Wraps the App instance; the database below takes this rather than applicationProvider.
      this.seedInstanceProvider = InstanceFactory.create(seedInstanceParam);
      // DoubleCheck guarantees the module's database method runs at most once, even when the first
      // callers come from different threads.
      this.provideDatabaseProvider = DoubleCheck.provider(AppModule_ProvideDatabaseFactory.create(appModuleParam, seedInstanceProvider));
      // Left uncached on purpose of the binding: each get() calls the module with the one cached
      // database, so DAOs may be new objects while the database is shared.
      this.provideProductDaoProvider = AppModule_ProvideProductDaoFactory.create(appModuleParam, provideDatabaseProvider);
      // Depends on application, preferences and DAO providers, so it must follow them; DoubleCheck
      // keeps one authenticator for the whole component.
      this.provideTokenAuthenticatorProvider = DoubleCheck.provider(AppModule_ProvideTokenAuthenticatorFactory.create(appModuleParam, applicationProvider, preferencesProvider, provideProductDaoProvider));
      // Built from the product preferences and the token authenticator, so both fields must
      // already be set; the interceptor itself is uncached.
      this.productFetchInterceptorProvider = ProductFetchInterceptor_Factory.create(provideProductPreferencesProvider, provideTokenAuthenticatorProvider);
      // The OkHttp client takes the user agent and fetch interceptors. Because this provider is
      // DoubleCheck-cached, those uncached interceptor providers are asked only when the client is
      // first built, and later reads reuse the same client and its interceptors.
      this.provideOkHttpProvider = DoubleCheck.provider(AppModule_ProvideOkHttpFactory.create(appModuleParam, userAgentInterceptorProvider, productFetchInterceptorProvider));
      // Moshi has no inputs here and is cached once; the converters, EnvironmentRepo and the login
      // and register ViewModels share it.
      this.provideMoshiProvider = DoubleCheck.provider(AppModule_ProvideMoshiFactory.create(appModuleParam));
      // The converter set needs Moshi, so it follows provideMoshiProvider; SingleCheck caches the
      // first set built.
      this.convertersProvider = SingleCheck.provider(AppModule_ConvertersFactory.create(appModuleParam, provideMoshiProvider));
      // The call adapter set has no dependencies besides the module and is cached with
      // SingleCheck.
      this.callAdaptersProvider = SingleCheck.provider(AppModule_CallAdaptersFactory.create(appModuleParam));
      // Built from the cached token authenticator; the raw cast passes it where the factory
      // expects a different generic type. Uncached, so each get() makes a new interceptor.
      this.requestAuthInterceptorProvider = RequestAuthInterceptor_Factory.create((Provider) provideTokenAuthenticatorProvider);
      // Also built over the same cached token authenticator and uncached; it is read when the
      // ApiService is first created.
      this.requestRetryAuthenticatorProvider = RequestRetryAuthenticator_Factory.create(
          (Provider) provideTokenAuthenticatorProvider);
      // Needs six providers, so it sits after every one of them; DoubleCheck means the module
      // builds the ApiService once and the auth interceptor and retry authenticator providers are
      // read only at that first build.
      this.provideApiServiceProvider = DoubleCheck.provider(AppModule_ProvideApiServiceFactory.create(appModuleParam, provideOkHttpProvider, provideMoshiProvider, convertersProvider, callAdaptersProvider, requestAuthInterceptorProvider, requestRetryAuthenticatorProvider));
      // A factory form of the same wrapper that userPreferencesImplementation() builds directly;
      // each get() wraps the cached SharedPreferences again.
      this.userPreferencesImplementationProvider = UserPreferencesImplementation_Factory.create(preferencesProvider);
      // The use case receives the ApiService, DAO and preferences providers; raw cast on the
      // preferences provider bridges the declared type and the factory's parameter type.
      this.loadProductsUseCaseProvider = LoadProductsUseCase_Factory.create(provideApiServiceProvider, provideProductDaoProvider, (Provider) userPreferencesImplementationProvider);
      // DoubleCheck makes one ProductLoader per component, so both job providers, MoreActivity and
      // the main, login and register ViewModels share the same loader object.
      this.productLoaderProvider = DoubleCheck.provider(ProductLoader_Factory.create(loadProductsUseCaseProvider));
      // Each get() builds a new daily job over the shared loader; mapOfStringAndProviderOfJob
      // exposes this provider under the daily tag.
      this.dailyProvider = ProductLoadingJob_Daily_Factory.create(productLoaderProvider, (Provider) userPreferencesImplementationProvider);
      // Same inputs as the daily job; it is exposed under the single-run tag in the job map.
      this.singleProvider = ProductLoadingJob_Single_Factory.create(productLoaderProvider, (Provider) userPreferencesImplementationProvider);
      // One HistoryListRepository per component, built from the uncached DAO provider;
      // MainViewModel reads it.
      this.historyListRepositoryProvider = DoubleCheck.provider(HistoryListRepository_Factory.create(provideProductDaoProvider));
      // Shared cart repository: ShoppingCartCounter instances, ShoppingCartViewModel and
      // ProductOrderResultActivity all read this one object.
      this.shoppingCartRepositoryProvider = DoubleCheck.provider(ShoppingCartRepository_Factory.create(provideProductDaoProvider));
      // One SearchRepository per component, over the DAO provider; SearchViewModel is its reader
      // here.
      this.searchRepositoryProvider = DoubleCheck.provider(SearchRepository_Factory.create(provideProductDaoProvider));
      // Built from the cached Moshi, so it must follow provideMoshiProvider; MainActivity is its
      // only injection target here.
      this.environmentRepoProvider = DoubleCheck.provider(EnvironmentRepo_Factory.create(provideMoshiProvider));
      // Shares the OkHttp client, converters and call adapters with the ApiService, but unlike
      // provideApiServiceProvider it is not given the request auth interceptor or retry
      // authenticator.
      this.provideApiAuthServiceProvider = DoubleCheck.provider(AppModule_ProvideApiAuthServiceFactory.create(appModuleParam, provideOkHttpProvider, convertersProvider, callAdaptersProvider));
    }

    /**
     * The single entry point that turns a fresh App into a usable application object; build() does
     * not call it, so it must be called after build().
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    /**
     * Returns the DoubleCheck-cached ApiService; repeated calls return the same instance, and the
     * first call triggers the whole network chain from interceptors to OkHttp.
     */
    @Override
    public ApiService apiService() {
      return provideApiServiceProvider.get();
    }

    /**
     * Writes four fields into App in a fixed order; each value comes from a provider, so the first
     * call also triggers creation of the token authenticator, database and ApiService.
     */
    @CanIgnoreReturnValue
    private App injectApp(App instance) {
      // App gets a freshly built dispatching injector holding the sixteen-entry class map, which
      // it later uses to find the subcomponent for each activity, receiver or service.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The job creator wraps the two-entry tag map; each job it is given a provider for is built
      // new on request.
      App_MembersInjector.injectJobCreator(instance, soltetorJobCreator());
      // The field injected under the account manager name receives the cached token authenticator,
      // the same object shared by activities and network interceptors.
      App_MembersInjector.injectOAuthAccountManager(instance, provideTokenAuthenticatorProvider.get());
      App_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      return instance;
    }
  }

  // Holds only the parent component; each create call builds a separate
  // MainActivitySubcomponentImpl, so every MainActivity instance gets its own ViewModel provider
  // map and ViewModelFactory.
  private static final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      // The return value is discarded; the call exists only to throw a NullPointerException for a
      // null activity before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      // The activity itself is passed to the subcomponent constructor, and the parent component
      // passed with it supplies every shared provider.
      return new MainActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Creates one TutorialActivitySubcomponentImpl per call with the same null check as the main
  // activity factory.
  private static final class TutorialActivitySubcomponentFactory implements TutorialActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TutorialActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public TutorialActivitySubcomponent create(TutorialActivity activity) {
      // A null TutorialActivity fails here with a NullPointerException rather than inside the
      // injection code.
      Preconditions.checkNotNull(activity);
      return new TutorialActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Builds a MoreActivitySubcomponentImpl for each MoreActivity passed in, all sharing this
  // factory's parent component.
  private static final class MoreActivitySubcomponentFactory implements MoreActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MoreActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public MoreActivitySubcomponent create(MoreActivity activity) {
      // Throws at once on a null MoreActivity; the result of the check is not used.
      Preconditions.checkNotNull(activity);
      return new MoreActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // One ProfileActivitySubcomponentImpl per create call; nothing is cached in the factory itself.
  private static final class ProfileActivitySubcomponentFactory implements ProfileActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProfileActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public ProfileActivitySubcomponent create(ProfileActivity activity) {
      // Null guard only; the subcomponent is built only after this passes.
      Preconditions.checkNotNull(activity);
      return new ProfileActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Each create call yields a separate SearchActivitySubcomponentImpl over the shared parent.
  private static final class SearchActivitySubcomponentFactory implements SearchActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SearchActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public SearchActivitySubcomponent create(SearchActivity activity) {
      // Rejects a null SearchActivity with a NullPointerException before any provider is built.
      Preconditions.checkNotNull(activity);
      return new SearchActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // A new LoginActivitySubcomponentImpl is made per login activity instance.
  private static final class LoginActivitySubcomponentFactory implements LoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public LoginActivitySubcomponent create(LoginActivity activity) {
      // Same null guard as the other activity factories; the checked value is ignored.
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Creates RegisterActivitySubcomponentImpl objects, each with its own provider fields.
  private static final class RegisterActivitySubcomponentFactory implements RegisterActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RegisterActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public RegisterActivitySubcomponent create(RegisterActivity activity) {
      // Throws on a null RegisterActivity before the subcomponent constructor runs.
      Preconditions.checkNotNull(activity);
      return new RegisterActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Serves RegisterStatusPollingActivity; each call builds a new subcomponent over the parent.
  private static final class RegisterStatusPollingActivitySubcomponentFactory implements RegisterStatusPollingActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RegisterStatusPollingActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public RegisterStatusPollingActivitySubcomponent create(RegisterStatusPollingActivity activity) {
      // Fails fast on null, so the polling subcomponent is never built for a missing activity.
      Preconditions.checkNotNull(activity);
      return new RegisterStatusPollingActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // A new ScanActivitySubcomponentImpl is created for each scan activity instance.
  private static final class ScanActivitySubcomponentFactory implements ScanActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ScanActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public ScanActivitySubcomponent create(ScanActivity activity) {
      // The null check throws before initialize builds the subcomponent's provider graph.
      Preconditions.checkNotNull(activity);
      return new ScanActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Each create call produces a ShoppingCartActivitySubcomponentImpl tied to the shared parent
  // component.
  private static final class ShoppingCartActivitySubcomponentFactory implements ShoppingCartActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ShoppingCartActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public ShoppingCartActivitySubcomponent create(ShoppingCartActivity activity) {
      // Throws a NullPointerException for a null ShoppingCartActivity; the returned value is
      // unused.
      Preconditions.checkNotNull(activity);
      return new ShoppingCartActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Builds one ProductOrderResultActivitySubcomponentImpl per call; that subcomponent also creates
  // a PlaceOrderUseCase directly.
  private static final class ProductOrderResultActivitySubcomponentFactory implements ProductOrderResultActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProductOrderResultActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public ProductOrderResultActivitySubcomponent create(ProductOrderResultActivity activity) {
      // Null guard before construction, as in the other factories.
      Preconditions.checkNotNull(activity);
      return new ProductOrderResultActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Each ProductDetailActivity gets its own subcomponent, with its own ShoppingCartCounter built
  // over the shared cart repository.
  private static final class ProductDetailActivitySubcomponentFactory implements ProductDetailActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProductDetailActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public ProductDetailActivitySubcomponent create(ProductDetailActivity activity) {
      // Rejects a null ProductDetailActivity at once.
      Preconditions.checkNotNull(activity);
      return new ProductDetailActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Creates a CertificateActivitySubcomponentImpl per call over the parent component.
  private static final class CertificateActivitySubcomponentFactory implements CertificateActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CertificateActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public CertificateActivitySubcomponent create(CertificateActivity activity) {
      // Throws on null before the certificate subcomponent's provider graph is built.
      Preconditions.checkNotNull(activity);
      return new CertificateActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Creates a LanguageActivitySubcomponentImpl per call, each with its own ViewModel providers.
  private static final class LanguageActivitySubcomponentFactory implements LanguageActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LanguageActivitySubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public LanguageActivitySubcomponent create(LanguageActivity activity) {
      // Null guard; the subcomponent is built only for a real activity.
      Preconditions.checkNotNull(activity);
      return new LanguageActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  // Serves the broadcast receiver type; the created subcomponent has no ViewModel providers and
  // reads everything straight from the parent.
  private static final class ServicesBroadcastReceiverSubcomponentFactory implements ServicesBroadcastReceiverSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ServicesBroadcastReceiverSubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public ServicesBroadcastReceiverSubcomponent create(ServicesBroadcastReceiver receiver) {
      // A null receiver is rejected with a NullPointerException before the subcomponent is built.
      Preconditions.checkNotNull(receiver);
      return new ServicesBroadcastReceiverSubcomponentImpl(appComponentImpl, receiver);
    }
  }

  // Serves the authenticator service; the created subcomponent only builds an AppAuthService for
  // it.
  private static final class AppAuthenticatorServiceSubcomponentFactory implements AppAuthenticatorServiceSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AppAuthenticatorServiceSubcomponentFactory(AppComponentImpl appComponentImplParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    @Override
    public AppAuthenticatorServiceSubcomponent create(AppAuthenticatorService service) {
      // Throws on a null service before the subcomponent is constructed.
      Preconditions.checkNotNull(service);
      return new AppAuthenticatorServiceSubcomponentImpl(appComponentImpl, service);
    }
  }

  // Per-MainActivity graph: providers for use cases and the nine ViewModels are built in
  // initialize, while shared objects come from appComponentImpl. Since the factory builds a new
  // instance per activity, these providers and the cached ViewModelFactory live only as long as
  // this subcomponent is referenced.
  private static final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    /**
     * Every shared provider read by this subcomponent, from the DAO to the token authenticator, is
     * reached through this parent reference.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Uncached within this subcomponent: MainViewModel, ScanViewModel, ShoppingCartViewModel,
     * SearchViewModel and ProductDetailViewModel each get a new use case from it when they are
     * built.
     */
    private Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

    private Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

    /**
     * Uncached, so each get() builds a new MainViewModel; how often that happens depends on the
     * ViewModelFactory's caller.
     */
    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<FetchProductUseCase> fetchProductUseCaseProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;

    private Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<LoginActivityViewModel> loginActivityViewModelProvider;

    private Provider<RegisterActivityViewModel> registerActivityViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    /**
     * The map itself is not cached, but it holds the nine ViewModel providers by class, and the
     * SingleCheck ViewModelFactory below is built from it once.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * SingleCheck keeps one ViewModelFactory per subcomponent, so injectMainActivity's get()
     * builds it on first use.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * The activity parameter is passed to initialize but the graph is built from the parent's
     * providers; the subcomponent is ready once initialize returns.
     */
    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        MainActivity mainActivityParam) {
      this.appComponentImpl = appComponentImplParam;

      initialize(mainActivityParam);

    }

    /**
     * A new ShoppingCartCounter on every call, each wrapping the one DoubleCheck-cached
     * ShoppingCartRepository, so all counters read the same cart data.
     */
    private ShoppingCartCounter shoppingCartCounter() {
      return new ShoppingCartCounter(appComponentImpl.shoppingCartRepositoryProvider.get());
    }

    /**
     * Builds use-case providers first because the ViewModel providers take them as arguments, then
     * the ViewModels, then the map that holds them, then the factory over that map; reversing any
     * pair would pass a still-null field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity mainActivityParam) {
      // Reads the parent's uncached DAO provider; each UpdateProductOrderUseCase built from it
      // gets a DAO over the shared database.
      this.updateProductOrderUseCaseProvider = UpdateProductOrderUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      // Set alongside the order use case because five of the ViewModel providers below take one or
      // both of them.
      this.updateProductInfoUseCaseProvider = UpdateProductInfoUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      // MainViewModel takes eight providers: the history repository, DAO, token authenticator,
      // product loader, both update use cases, user preferences and product preferences. The raw
      // cast passes the preferences implementation provider where a differently typed provider is
      // expected.
      this.mainViewModelProvider = MainViewModel_Factory.create(appComponentImpl.historyListRepositoryProvider, appComponentImpl.provideProductDaoProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.productLoaderProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, appComponentImpl.provideProductPreferencesProvider);
      // Only ScanViewModel uses this use case, and it depends on nothing but the DAO provider.
      this.fetchProductUseCaseProvider = FetchProductUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      // Takes the fetch use case and both update use cases, so it must follow those three
      // assignments.
      this.scanViewModelProvider = ScanViewModel_Factory.create(fetchProductUseCaseProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      // Built over the cached ApiService and the DAO; ShoppingCartViewModel is its only consumer
      // in this graph.
      this.placeOrderUseCaseProvider = PlaceOrderUseCase_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideProductDaoProvider);
      // Needs the shared cart repository, the order update use case and the place-order use case,
      // so it follows the line that creates the latter.
      this.shoppingCartViewModelProvider = ShoppingCartViewModel_Factory.create(appComponentImpl.shoppingCartRepositoryProvider, updateProductOrderUseCaseProvider, placeOrderUseCaseProvider);
      // SearchViewModel takes the search repository, the preferences wrapper through a raw cast,
      // and both update use cases.
      this.searchViewModelProvider = SearchViewModel_Factory.create(appComponentImpl.searchRepositoryProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      // Takes the DAO and both update use cases, in the order info then order, unlike several
      // neighbours that pass order first.
      this.productDetailViewModelProvider = ProductDetailViewModel_Factory.create(appComponentImpl.provideProductDaoProvider, updateProductInfoUseCaseProvider, updateProductOrderUseCaseProvider);
      // The login ViewModel gets the Application, the auth service, the ApiService, Moshi, the
      // shared product loader and the token authenticator; the raw cast bridges the Application
      // provider's type to the factory's parameter type.
      this.loginActivityViewModelProvider = LoginActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      // Same six inputs as the login ViewModel, in the same order, taken from the same parent
      // providers.
      this.registerActivityViewModelProvider = RegisterActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      // The profile ViewModel receives the ApiService, the token authenticator and the database
      // provider itself rather than a DAO.
      this.profileViewModelProvider = ProfileViewModel_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.provideDatabaseProvider);
      // Nine entries keyed by ViewModel class. For example, a request for ScanViewModel.class
      // reaches scanViewModelProvider, whose get() builds a ScanViewModel from a new
      // FetchProductUseCase and two new update use cases, since none of those four providers
      // caches. DocumentViewModel has no dependencies, so its entry is the factory's own
      // no-argument provider rather than a field.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ScanViewModel.class, (Provider) scanViewModelProvider).put(ShoppingCartViewModel.class, (Provider) shoppingCartViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(ProductDetailViewModel.class, (Provider) productDetailViewModelProvider).put(DocumentViewModel.class, (Provider) DocumentViewModel_Factory.create()).put(LoginActivityViewModel.class, (Provider) loginActivityViewModelProvider).put(RegisterActivityViewModel.class, (Provider) registerActivityViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).build();
      // SingleCheck means the ViewModelFactory is built from this map on the first get() and
      // reused for later calls within this subcomponent only.
      this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Called through dagger.android once this subcomponent was built from the class map; it
     * delegates to injectMainActivity.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Fills three BaseActivity fields first and then two MainActivity fields; the first get() on
     * viewModelFactoryProvider builds and caches the factory.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The activity receives a newly built dispatching injector with the full sixteen-entry class
      // map, not the one given to App.
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // Injected under the account manager name, this is the same cached token authenticator
      // object that App and the network interceptors hold.
      BaseActivity_MembersInjector.injectOAuthAccountManager(instance, appComponentImpl.provideTokenAuthenticatorProvider.get());
      // A fresh counter per injection, wrapping the shared cart repository.
      MainActivity_MembersInjector.injectShoppingCartCounter(instance, shoppingCartCounter());
      // The cached EnvironmentRepo, shared with nothing else in this graph.
      MainActivity_MembersInjector.injectEnvironmentRepo(instance, appComponentImpl.environmentRepoProvider.get());
      return instance;
    }
  }

  // Tutorial screen graph with the same nine ViewModel providers as the main screen; its inject
  // adds only the user preferences wrapper to the BaseActivity fields.
  private static final class TutorialActivitySubcomponentImpl implements TutorialActivitySubcomponent {
    private final TutorialActivitySubcomponentImpl tutorialActivitySubcomponentImpl = this;

    /**
     * The parent component this tutorial subcomponent reads all shared providers from.
     */
    private final AppComponentImpl appComponentImpl;

    private Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

    private Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<FetchProductUseCase> fetchProductUseCaseProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;

    private Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<LoginActivityViewModel> loginActivityViewModelProvider;

    private Provider<RegisterActivityViewModel> registerActivityViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Stores the parent, then builds the provider graph; the activity argument is only passed on
     * to initialize.
     */
    private TutorialActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        TutorialActivity tutorialActivityParam) {
      this.appComponentImpl = appComponentImplParam;

      initialize(tutorialActivityParam);

    }

    /**
     * Same wiring and order as MainActivitySubcomponentImpl.initialize: two update use cases, nine
     * ViewModel providers, the class-keyed map, then a SingleCheck ViewModelFactory, all scoped to
     * this tutorial subcomponent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TutorialActivity tutorialActivityParam) {
      this.updateProductOrderUseCaseProvider = UpdateProductOrderUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.updateProductInfoUseCaseProvider = UpdateProductInfoUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(appComponentImpl.historyListRepositoryProvider, appComponentImpl.provideProductDaoProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.productLoaderProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, appComponentImpl.provideProductPreferencesProvider);
      this.fetchProductUseCaseProvider = FetchProductUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.scanViewModelProvider = ScanViewModel_Factory.create(fetchProductUseCaseProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.placeOrderUseCaseProvider = PlaceOrderUseCase_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideProductDaoProvider);
      this.shoppingCartViewModelProvider = ShoppingCartViewModel_Factory.create(appComponentImpl.shoppingCartRepositoryProvider, updateProductOrderUseCaseProvider, placeOrderUseCaseProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(appComponentImpl.searchRepositoryProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.productDetailViewModelProvider = ProductDetailViewModel_Factory.create(appComponentImpl.provideProductDaoProvider, updateProductInfoUseCaseProvider, updateProductOrderUseCaseProvider);
      this.loginActivityViewModelProvider = LoginActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.registerActivityViewModelProvider = RegisterActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.provideDatabaseProvider);
      // The same nine classes map to providers owned by this subcomponent, so ViewModels built
      // here never come from another activity's providers.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ScanViewModel.class, (Provider) scanViewModelProvider).put(ShoppingCartViewModel.class, (Provider) shoppingCartViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(ProductDetailViewModel.class, (Provider) productDetailViewModelProvider).put(DocumentViewModel.class, (Provider) DocumentViewModel_Factory.create()).put(LoginActivityViewModel.class, (Provider) loginActivityViewModelProvider).put(RegisterActivityViewModel.class, (Provider) registerActivityViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(TutorialActivity activity) {
      injectTutorialActivity(activity);
    }

    /**
     * Sets the three BaseActivity fields, then a preferences wrapper that is new per call but
     * backed by the shared SharedPreferences.
     */
    @CanIgnoreReturnValue
    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectOAuthAccountManager(instance, appComponentImpl.provideTokenAuthenticatorProvider.get());
      // userPreferencesImplementation() builds the wrapper directly from preferencesProvider
      // instead of through userPreferencesImplementationProvider; both paths wrap the same cached
      // SharedPreferences.
      TutorialActivity_MembersInjector.injectUserPreferences(instance, appComponentImpl.userPreferencesImplementation());
      return instance;
    }
  }

  // Graph for the More screen; besides the shared ViewModel map it supplies user preferences and
  // the shared product loader.
  private static final class MoreActivitySubcomponentImpl implements MoreActivitySubcomponent {
    private final MoreActivitySubcomponentImpl moreActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

    private Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<FetchProductUseCase> fetchProductUseCaseProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;

    private Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<LoginActivityViewModel> loginActivityViewModelProvider;

    private Provider<RegisterActivityViewModel> registerActivityViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Keeps the parent and builds this activity's provider graph before the factory returns it.
     */
    private MoreActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        MoreActivity moreActivityParam) {
      this.appComponentImpl = appComponentImplParam;

      initialize(moreActivityParam);

    }

    /**
     * Builds the same nine ViewModel providers as the other activity subcomponents; none of the
     * providers created here is shared with another subcomponent instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MoreActivity moreActivityParam) {
      this.updateProductOrderUseCaseProvider = UpdateProductOrderUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.updateProductInfoUseCaseProvider = UpdateProductInfoUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(appComponentImpl.historyListRepositoryProvider, appComponentImpl.provideProductDaoProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.productLoaderProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, appComponentImpl.provideProductPreferencesProvider);
      this.fetchProductUseCaseProvider = FetchProductUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.scanViewModelProvider = ScanViewModel_Factory.create(fetchProductUseCaseProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.placeOrderUseCaseProvider = PlaceOrderUseCase_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideProductDaoProvider);
      this.shoppingCartViewModelProvider = ShoppingCartViewModel_Factory.create(appComponentImpl.shoppingCartRepositoryProvider, updateProductOrderUseCaseProvider, placeOrderUseCaseProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(appComponentImpl.searchRepositoryProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.productDetailViewModelProvider = ProductDetailViewModel_Factory.create(appComponentImpl.provideProductDaoProvider, updateProductInfoUseCaseProvider, updateProductOrderUseCaseProvider);
      this.loginActivityViewModelProvider = LoginActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.registerActivityViewModelProvider = RegisterActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.provideDatabaseProvider);
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ScanViewModel.class, (Provider) scanViewModelProvider).put(ShoppingCartViewModel.class, (Provider) shoppingCartViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(ProductDetailViewModel.class, (Provider) productDetailViewModelProvider).put(DocumentViewModel.class, (Provider) DocumentViewModel_Factory.create()).put(LoginActivityViewModel.class, (Provider) loginActivityViewModelProvider).put(RegisterActivityViewModel.class, (Provider) registerActivityViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).build();
      // The More screen's ViewModelFactory is created on the first get() in injectMoreActivity and
      // kept by SingleCheck.
      this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(MoreActivity activity) {
      injectMoreActivity(activity);
    }

    /**
     * Base fields first, then two More-specific fields, both from the parent component.
     */
    @CanIgnoreReturnValue
    private MoreActivity injectMoreActivity(MoreActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectOAuthAccountManager(instance, appComponentImpl.provideTokenAuthenticatorProvider.get());
      MoreActivity_MembersInjector.injectUserPreferences(instance, appComponentImpl.userPreferencesImplementation());
      // The DoubleCheck-cached ProductLoader, the same object the daily and single jobs and the
      // login, register and main ViewModels receive.
      MoreActivity_MembersInjector.injectProductLoader(instance, appComponentImpl.productLoaderProvider.get());
      return instance;
    }
  }

  // Profile screen graph; its inject sets only the three BaseActivity fields, so all its other
  // needs go through the ViewModelFactory.
  private static final class ProfileActivitySubcomponentImpl implements ProfileActivitySubcomponent {
    private final ProfileActivitySubcomponentImpl profileActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

    private Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<FetchProductUseCase> fetchProductUseCaseProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;

    private Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<LoginActivityViewModel> loginActivityViewModelProvider;

    private Provider<RegisterActivityViewModel> registerActivityViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Stores the parent reference and builds the provider graph through initialize.
     */
    private ProfileActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        ProfileActivity profileActivityParam) {
      this.appComponentImpl = appComponentImplParam;

      initialize(profileActivityParam);

    }

    /**
     * Same nine ViewModel providers and map as the other activity subcomponents, owned by this
     * profile subcomponent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ProfileActivity profileActivityParam) {
      this.updateProductOrderUseCaseProvider = UpdateProductOrderUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.updateProductInfoUseCaseProvider = UpdateProductInfoUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(appComponentImpl.historyListRepositoryProvider, appComponentImpl.provideProductDaoProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.productLoaderProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, appComponentImpl.provideProductPreferencesProvider);
      this.fetchProductUseCaseProvider = FetchProductUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.scanViewModelProvider = ScanViewModel_Factory.create(fetchProductUseCaseProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.placeOrderUseCaseProvider = PlaceOrderUseCase_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideProductDaoProvider);
      this.shoppingCartViewModelProvider = ShoppingCartViewModel_Factory.create(appComponentImpl.shoppingCartRepositoryProvider, updateProductOrderUseCaseProvider, placeOrderUseCaseProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(appComponentImpl.searchRepositoryProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.productDetailViewModelProvider = ProductDetailViewModel_Factory.create(appComponentImpl.provideProductDaoProvider, updateProductInfoUseCaseProvider, updateProductOrderUseCaseProvider);
      this.loginActivityViewModelProvider = LoginActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.registerActivityViewModelProvider = RegisterActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      // ProfileViewModel is built from the ApiService, the token authenticator and the database
      // provider; each get() yields a new ViewModel.
      this.profileViewModelProvider = ProfileViewModel_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.provideDatabaseProvider);
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ScanViewModel.class, (Provider) scanViewModelProvider).put(ShoppingCartViewModel.class, (Provider) shoppingCartViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(ProductDetailViewModel.class, (Provider) productDetailViewModelProvider).put(DocumentViewModel.class, (Provider) DocumentViewModel_Factory.create()).put(LoginActivityViewModel.class, (Provider) loginActivityViewModelProvider).put(RegisterActivityViewModel.class, (Provider) registerActivityViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    /**
     * Only the three BaseActivity fields are set for ProfileActivity; no profile-specific members
     * are injected.
     */
    @CanIgnoreReturnValue
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectOAuthAccountManager(instance, appComponentImpl.provideTokenAuthenticatorProvider.get());
      return instance;
    }
  }

  // Search screen graph; like ProfileActivitySubcomponentImpl, it injects only the BaseActivity
  // fields.
  private static final class SearchActivitySubcomponentImpl implements SearchActivitySubcomponent {
    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

    private Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<FetchProductUseCase> fetchProductUseCaseProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;

    private Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<LoginActivityViewModel> loginActivityViewModelProvider;

    private Provider<RegisterActivityViewModel> registerActivityViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * The search activity's subcomponent keeps its parent and wires its providers during
     * construction.
     */
    private SearchActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        SearchActivity searchActivityParam) {
      this.appComponentImpl = appComponentImplParam;

      initialize(searchActivityParam);

    }

    /**
     * Rebuilds the use-case and ViewModel providers for this search subcomponent, in the same
     * dependency order as the main screen.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SearchActivity searchActivityParam) {
      this.updateProductOrderUseCaseProvider = UpdateProductOrderUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.updateProductInfoUseCaseProvider = UpdateProductInfoUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(appComponentImpl.historyListRepositoryProvider, appComponentImpl.provideProductDaoProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.productLoaderProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, appComponentImpl.provideProductPreferencesProvider);
      this.fetchProductUseCaseProvider = FetchProductUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.scanViewModelProvider = ScanViewModel_Factory.create(fetchProductUseCaseProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.placeOrderUseCaseProvider = PlaceOrderUseCase_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideProductDaoProvider);
      this.shoppingCartViewModelProvider = ShoppingCartViewModel_Factory.create(appComponentImpl.shoppingCartRepositoryProvider, updateProductOrderUseCaseProvider, placeOrderUseCaseProvider);
      // SearchViewModel here uses the shared SearchRepository, so searches from different
      // SearchActivity instances read one repository object.
      this.searchViewModelProvider = SearchViewModel_Factory.create(appComponentImpl.searchRepositoryProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.productDetailViewModelProvider = ProductDetailViewModel_Factory.create(appComponentImpl.provideProductDaoProvider, updateProductInfoUseCaseProvider, updateProductOrderUseCaseProvider);
      this.loginActivityViewModelProvider = LoginActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.registerActivityViewModelProvider = RegisterActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.provideDatabaseProvider);
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ScanViewModel.class, (Provider) scanViewModelProvider).put(ShoppingCartViewModel.class, (Provider) shoppingCartViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(ProductDetailViewModel.class, (Provider) productDetailViewModelProvider).put(DocumentViewModel.class, (Provider) DocumentViewModel_Factory.create()).put(LoginActivityViewModel.class, (Provider) loginActivityViewModelProvider).put(RegisterActivityViewModel.class, (Provider) registerActivityViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    /**
     * Sets the ViewModelFactory, a new dispatching injector and the token authenticator, and
     * nothing else.
     */
    @CanIgnoreReturnValue
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectOAuthAccountManager(instance, appComponentImpl.provideTokenAuthenticatorProvider.get());
      return instance;
    }
  }

  // Login screen graph; LoginActivityViewModel comes from this subcomponent's map and receives the
  // shared auth service, ApiService, Moshi, loader and token authenticator.
  private static final class LoginActivitySubcomponentImpl implements LoginActivitySubcomponent {
    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

    private Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<FetchProductUseCase> fetchProductUseCaseProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;

    private Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<LoginActivityViewModel> loginActivityViewModelProvider;

    private Provider<RegisterActivityViewModel> registerActivityViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Stores the parent component, then wires the login screen's providers.
     */
    private LoginActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        LoginActivity loginActivityParam) {
      this.appComponentImpl = appComponentImplParam;

      initialize(loginActivityParam);

    }

    /**
     * Same dependency order as the other screens: use cases, ViewModels, map, then factory, each
     * stored in this subcomponent's fields.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivity loginActivityParam) {
      this.updateProductOrderUseCaseProvider = UpdateProductOrderUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.updateProductInfoUseCaseProvider = UpdateProductInfoUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(appComponentImpl.historyListRepositoryProvider, appComponentImpl.provideProductDaoProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.productLoaderProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, appComponentImpl.provideProductPreferencesProvider);
      this.fetchProductUseCaseProvider = FetchProductUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.scanViewModelProvider = ScanViewModel_Factory.create(fetchProductUseCaseProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.placeOrderUseCaseProvider = PlaceOrderUseCase_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideProductDaoProvider);
      this.shoppingCartViewModelProvider = ShoppingCartViewModel_Factory.create(appComponentImpl.shoppingCartRepositoryProvider, updateProductOrderUseCaseProvider, placeOrderUseCaseProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(appComponentImpl.searchRepositoryProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.productDetailViewModelProvider = ProductDetailViewModel_Factory.create(appComponentImpl.provideProductDaoProvider, updateProductInfoUseCaseProvider, updateProductOrderUseCaseProvider);
      // Each LoginActivityViewModel built here shares the cached ProductLoader and token
      // authenticator with the rest of the app.
      this.loginActivityViewModelProvider = LoginActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.registerActivityViewModelProvider = RegisterActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.provideDatabaseProvider);
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ScanViewModel.class, (Provider) scanViewModelProvider).put(ShoppingCartViewModel.class, (Provider) shoppingCartViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(ProductDetailViewModel.class, (Provider) productDetailViewModelProvider).put(DocumentViewModel.class, (Provider) DocumentViewModel_Factory.create()).put(LoginActivityViewModel.class, (Provider) loginActivityViewModelProvider).put(RegisterActivityViewModel.class, (Provider) registerActivityViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Only the three BaseActivity fields are injected for LoginActivity.
     */
    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectOAuthAccountManager(instance, appComponentImpl.provideTokenAuthenticatorProvider.get());
      return instance;
    }
  }

  // Registration screen graph, wired identically to the login screen; RegisterActivityViewModel
  // draws on the same six parent providers.
  private static final class RegisterActivitySubcomponentImpl implements RegisterActivitySubcomponent {
    private final RegisterActivitySubcomponentImpl registerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

    private Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<FetchProductUseCase> fetchProductUseCaseProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;

    private Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<LoginActivityViewModel> loginActivityViewModelProvider;

    private Provider<RegisterActivityViewModel> registerActivityViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Keeps the parent and builds the registration screen's providers at construction time.
     */
    private RegisterActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        RegisterActivity registerActivityParam) {
      this.appComponentImpl = appComponentImplParam;

      initialize(registerActivityParam);

    }

    /**
     * Builds the same nine-entry ViewModel map and SingleCheck factory for this registration
     * subcomponent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RegisterActivity registerActivityParam) {
      this.updateProductOrderUseCaseProvider = UpdateProductOrderUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.updateProductInfoUseCaseProvider = UpdateProductInfoUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(appComponentImpl.historyListRepositoryProvider, appComponentImpl.provideProductDaoProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.productLoaderProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, appComponentImpl.provideProductPreferencesProvider);
      this.fetchProductUseCaseProvider = FetchProductUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.scanViewModelProvider = ScanViewModel_Factory.create(fetchProductUseCaseProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.placeOrderUseCaseProvider = PlaceOrderUseCase_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideProductDaoProvider);
      this.shoppingCartViewModelProvider = ShoppingCartViewModel_Factory.create(appComponentImpl.shoppingCartRepositoryProvider, updateProductOrderUseCaseProvider, placeOrderUseCaseProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(appComponentImpl.searchRepositoryProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.productDetailViewModelProvider = ProductDetailViewModel_Factory.create(appComponentImpl.provideProductDaoProvider, updateProductInfoUseCaseProvider, updateProductOrderUseCaseProvider);
      this.loginActivityViewModelProvider = LoginActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      // RegisterActivityViewModel gets the Application, auth service, ApiService, Moshi, product
      // loader and token authenticator, matching the login ViewModel's inputs.
      this.registerActivityViewModelProvider = RegisterActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.provideDatabaseProvider);
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ScanViewModel.class, (Provider) scanViewModelProvider).put(ShoppingCartViewModel.class, (Provider) shoppingCartViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(ProductDetailViewModel.class, (Provider) productDetailViewModelProvider).put(DocumentViewModel.class, (Provider) DocumentViewModel_Factory.create()).put(LoginActivityViewModel.class, (Provider) loginActivityViewModelProvider).put(RegisterActivityViewModel.class, (Provider) registerActivityViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    /**
     * The registration activity receives only the BaseActivity fields.
     */
    @CanIgnoreReturnValue
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectOAuthAccountManager(instance, appComponentImpl.provideTokenAuthenticatorProvider.get());
      return instance;
    }
  }

  // Graph for RegisterStatusPollingActivity; it injects only the BaseActivity fields and builds
  // the full ViewModel map like every other activity subcomponent.
  private static final class RegisterStatusPollingActivitySubcomponentImpl implements RegisterStatusPollingActivitySubcomponent {
    private final RegisterStatusPollingActivitySubcomponentImpl registerStatusPollingActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

    private Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<FetchProductUseCase> fetchProductUseCaseProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;

    private Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<LoginActivityViewModel> loginActivityViewModelProvider;

    private Provider<RegisterActivityViewModel> registerActivityViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Stores the parent, then runs initialize with the polling activity.
     */
    private RegisterStatusPollingActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        RegisterStatusPollingActivity registerStatusPollingActivityParam) {
      this.appComponentImpl = appComponentImplParam;

      initialize(registerStatusPollingActivityParam);

    }

    /**
     * Same use-case, ViewModel, map and factory order as the other activity subcomponents, scoped
     * to one polling activity instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final RegisterStatusPollingActivity registerStatusPollingActivityParam) {
      this.updateProductOrderUseCaseProvider = UpdateProductOrderUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.updateProductInfoUseCaseProvider = UpdateProductInfoUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(appComponentImpl.historyListRepositoryProvider, appComponentImpl.provideProductDaoProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.productLoaderProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, appComponentImpl.provideProductPreferencesProvider);
      this.fetchProductUseCaseProvider = FetchProductUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.scanViewModelProvider = ScanViewModel_Factory.create(fetchProductUseCaseProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.placeOrderUseCaseProvider = PlaceOrderUseCase_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideProductDaoProvider);
      this.shoppingCartViewModelProvider = ShoppingCartViewModel_Factory.create(appComponentImpl.shoppingCartRepositoryProvider, updateProductOrderUseCaseProvider, placeOrderUseCaseProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(appComponentImpl.searchRepositoryProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.productDetailViewModelProvider = ProductDetailViewModel_Factory.create(appComponentImpl.provideProductDaoProvider, updateProductInfoUseCaseProvider, updateProductOrderUseCaseProvider);
      this.loginActivityViewModelProvider = LoginActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.registerActivityViewModelProvider = RegisterActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.provideDatabaseProvider);
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ScanViewModel.class, (Provider) scanViewModelProvider).put(ShoppingCartViewModel.class, (Provider) shoppingCartViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(ProductDetailViewModel.class, (Provider) productDetailViewModelProvider).put(DocumentViewModel.class, (Provider) DocumentViewModel_Factory.create()).put(LoginActivityViewModel.class, (Provider) loginActivityViewModelProvider).put(RegisterActivityViewModel.class, (Provider) registerActivityViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(RegisterStatusPollingActivity activity) {
      injectRegisterStatusPollingActivity(activity);
    }

    /**
     * Three BaseActivity fields are set; the polling activity has no further injected members.
     */
    @CanIgnoreReturnValue
    private RegisterStatusPollingActivity injectRegisterStatusPollingActivity(
        RegisterStatusPollingActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectOAuthAccountManager(instance, appComponentImpl.provideTokenAuthenticatorProvider.get());
      return instance;
    }
  }

  // Scan screen graph; its inject adds a ShoppingCartCounter to the BaseActivity fields.
  private static final class ScanActivitySubcomponentImpl implements ScanActivitySubcomponent {
    private final ScanActivitySubcomponentImpl scanActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

    private Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<FetchProductUseCase> fetchProductUseCaseProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;

    private Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<LoginActivityViewModel> loginActivityViewModelProvider;

    private Provider<RegisterActivityViewModel> registerActivityViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Keeps the parent and builds this scan screen's providers.
     */
    private ScanActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        ScanActivity scanActivityParam) {
      this.appComponentImpl = appComponentImplParam;

      initialize(scanActivityParam);

    }

    /**
     * Like the main screen's helper, this returns a new counter per call over the one cached cart
     * repository.
     */
    private ShoppingCartCounter shoppingCartCounter() {
      return new ShoppingCartCounter(appComponentImpl.shoppingCartRepositoryProvider.get());
    }

    /**
     * Builds the same nine ViewModel providers; ScanViewModel's use cases are new per ViewModel
     * because their providers do not cache.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ScanActivity scanActivityParam) {
      this.updateProductOrderUseCaseProvider = UpdateProductOrderUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.updateProductInfoUseCaseProvider = UpdateProductInfoUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(appComponentImpl.historyListRepositoryProvider, appComponentImpl.provideProductDaoProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.productLoaderProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, appComponentImpl.provideProductPreferencesProvider);
      this.fetchProductUseCaseProvider = FetchProductUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      // ScanViewModel needs the fetch use case and both update use cases, so this follows the
      // fetch assignment.
      this.scanViewModelProvider = ScanViewModel_Factory.create(fetchProductUseCaseProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.placeOrderUseCaseProvider = PlaceOrderUseCase_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideProductDaoProvider);
      this.shoppingCartViewModelProvider = ShoppingCartViewModel_Factory.create(appComponentImpl.shoppingCartRepositoryProvider, updateProductOrderUseCaseProvider, placeOrderUseCaseProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(appComponentImpl.searchRepositoryProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.productDetailViewModelProvider = ProductDetailViewModel_Factory.create(appComponentImpl.provideProductDaoProvider, updateProductInfoUseCaseProvider, updateProductOrderUseCaseProvider);
      this.loginActivityViewModelProvider = LoginActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.registerActivityViewModelProvider = RegisterActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.provideDatabaseProvider);
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ScanViewModel.class, (Provider) scanViewModelProvider).put(ShoppingCartViewModel.class, (Provider) shoppingCartViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(ProductDetailViewModel.class, (Provider) productDetailViewModelProvider).put(DocumentViewModel.class, (Provider) DocumentViewModel_Factory.create()).put(LoginActivityViewModel.class, (Provider) loginActivityViewModelProvider).put(RegisterActivityViewModel.class, (Provider) registerActivityViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(ScanActivity activity) {
      injectScanActivity(activity);
    }

    /**
     * Sets the base fields, then a new ShoppingCartCounter for the scan activity.
     */
    @CanIgnoreReturnValue
    private ScanActivity injectScanActivity(ScanActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectOAuthAccountManager(instance, appComponentImpl.provideTokenAuthenticatorProvider.get());
      ScanActivity_MembersInjector.injectShoppingCartCounter(instance, shoppingCartCounter());
      return instance;
    }
  }

  // Cart screen graph; its inject also hands the activity the cached token authenticator a second
  // time under a second field.
  private static final class ShoppingCartActivitySubcomponentImpl implements ShoppingCartActivitySubcomponent {
    private final ShoppingCartActivitySubcomponentImpl shoppingCartActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

    private Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<FetchProductUseCase> fetchProductUseCaseProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;

    private Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<LoginActivityViewModel> loginActivityViewModelProvider;

    private Provider<RegisterActivityViewModel> registerActivityViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Stores the parent and wires the cart screen's providers.
     */
    private ShoppingCartActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        ShoppingCartActivity shoppingCartActivityParam) {
      this.appComponentImpl = appComponentImplParam;

      initialize(shoppingCartActivityParam);

    }

    /**
     * Same wiring and order as the other activity subcomponents; ShoppingCartViewModel's
     * place-order use case comes from this subcomponent's own provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ShoppingCartActivity shoppingCartActivityParam) {
      this.updateProductOrderUseCaseProvider = UpdateProductOrderUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.updateProductInfoUseCaseProvider = UpdateProductInfoUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(appComponentImpl.historyListRepositoryProvider, appComponentImpl.provideProductDaoProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.productLoaderProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, appComponentImpl.provideProductPreferencesProvider);
      this.fetchProductUseCaseProvider = FetchProductUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.scanViewModelProvider = ScanViewModel_Factory.create(fetchProductUseCaseProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.placeOrderUseCaseProvider = PlaceOrderUseCase_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideProductDaoProvider);
      // Each ShoppingCartViewModel gets the shared cart repository plus a new order update use
      // case and a new place-order use case.
      this.shoppingCartViewModelProvider = ShoppingCartViewModel_Factory.create(appComponentImpl.shoppingCartRepositoryProvider, updateProductOrderUseCaseProvider, placeOrderUseCaseProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(appComponentImpl.searchRepositoryProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.productDetailViewModelProvider = ProductDetailViewModel_Factory.create(appComponentImpl.provideProductDaoProvider, updateProductInfoUseCaseProvider, updateProductOrderUseCaseProvider);
      this.loginActivityViewModelProvider = LoginActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.registerActivityViewModelProvider = RegisterActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.provideDatabaseProvider);
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ScanViewModel.class, (Provider) scanViewModelProvider).put(ShoppingCartViewModel.class, (Provider) shoppingCartViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(ProductDetailViewModel.class, (Provider) productDetailViewModelProvider).put(DocumentViewModel.class, (Provider) DocumentViewModel_Factory.create()).put(LoginActivityViewModel.class, (Provider) loginActivityViewModelProvider).put(RegisterActivityViewModel.class, (Provider) registerActivityViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(ShoppingCartActivity activity) {
      injectShoppingCartActivity(activity);
    }

    /**
     * Four fields are set: the three BaseActivity ones, then a ShoppingCartActivity field.
     */
    @CanIgnoreReturnValue
    private ShoppingCartActivity injectShoppingCartActivity(ShoppingCartActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectOAuthAccountManager(instance, appComponentImpl.provideTokenAuthenticatorProvider.get());
      // Both this field and the base account manager field receive the one cached token
      // authenticator, so the activity holds two references to the same object.
      ShoppingCartActivity_MembersInjector.injectSoltetorTokenAuthenticator(instance, appComponentImpl.provideTokenAuthenticatorProvider.get());
      return instance;
    }
  }

  // Order result screen graph; besides the ViewModel map it builds a PlaceOrderUseCase directly
  // and passes the shared cart repository.
  private static final class ProductOrderResultActivitySubcomponentImpl implements ProductOrderResultActivitySubcomponent {
    private final ProductOrderResultActivitySubcomponentImpl productOrderResultActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

    private Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<FetchProductUseCase> fetchProductUseCaseProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;

    private Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<LoginActivityViewModel> loginActivityViewModelProvider;

    private Provider<RegisterActivityViewModel> registerActivityViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Keeps the parent and builds the order result screen's providers.
     */
    private ProductOrderResultActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        ProductOrderResultActivity productOrderResultActivityParam) {
      this.appComponentImpl = appComponentImplParam;

      initialize(productOrderResultActivityParam);

    }

    /**
     * Builds a PlaceOrderUseCase with a plain constructor call, taking the cached ApiService and a
     * DAO from productDao(), so each call returns a new use case over shared network and database
     * objects.
     */
    private PlaceOrderUseCase placeOrderUseCase() {
      return new PlaceOrderUseCase(appComponentImpl.provideApiServiceProvider.get(), appComponentImpl.productDao());
    }

    /**
     * Same nine-entry wiring as the other screens; the placeOrderUseCaseProvider here serves
     * ShoppingCartViewModel, while the activity itself gets its use case from placeOrderUseCase().
     */
    @SuppressWarnings("unchecked")
    private void initialize(
        final ProductOrderResultActivity productOrderResultActivityParam) {
      this.updateProductOrderUseCaseProvider = UpdateProductOrderUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.updateProductInfoUseCaseProvider = UpdateProductInfoUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(appComponentImpl.historyListRepositoryProvider, appComponentImpl.provideProductDaoProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.productLoaderProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, appComponentImpl.provideProductPreferencesProvider);
      this.fetchProductUseCaseProvider = FetchProductUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.scanViewModelProvider = ScanViewModel_Factory.create(fetchProductUseCaseProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.placeOrderUseCaseProvider = PlaceOrderUseCase_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideProductDaoProvider);
      this.shoppingCartViewModelProvider = ShoppingCartViewModel_Factory.create(appComponentImpl.shoppingCartRepositoryProvider, updateProductOrderUseCaseProvider, placeOrderUseCaseProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(appComponentImpl.searchRepositoryProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.productDetailViewModelProvider = ProductDetailViewModel_Factory.create(appComponentImpl.provideProductDaoProvider, updateProductInfoUseCaseProvider, updateProductOrderUseCaseProvider);
      this.loginActivityViewModelProvider = LoginActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.registerActivityViewModelProvider = RegisterActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.provideDatabaseProvider);
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ScanViewModel.class, (Provider) scanViewModelProvider).put(ShoppingCartViewModel.class, (Provider) shoppingCartViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(ProductDetailViewModel.class, (Provider) productDetailViewModelProvider).put(DocumentViewModel.class, (Provider) DocumentViewModel_Factory.create()).put(LoginActivityViewModel.class, (Provider) loginActivityViewModelProvider).put(RegisterActivityViewModel.class, (Provider) registerActivityViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(ProductOrderResultActivity activity) {
      injectProductOrderResultActivity(activity);
    }

    /**
     * Sets the three base fields, then the directly built place-order use case and the cached cart
     * repository.
     */
    @CanIgnoreReturnValue
    private ProductOrderResultActivity injectProductOrderResultActivity(
        ProductOrderResultActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectOAuthAccountManager(instance, appComponentImpl.provideTokenAuthenticatorProvider.get());
      // Calls placeOrderUseCase(), so each injection creates a fresh use case rather than reusing
      // one from a provider.
      ProductOrderResultActivity_MembersInjector.injectPlaceOrderUseCase(instance, placeOrderUseCase());
      // The same DoubleCheck-cached repository read by every ShoppingCartCounter and by
      // ShoppingCartViewModel.
      ProductOrderResultActivity_MembersInjector.injectShoppingCartRepository(instance, appComponentImpl.shoppingCartRepositoryProvider.get());
      return instance;
    }
  }

  // Product detail screen graph; its inject adds a ShoppingCartCounter, as the scan and main
  // screens do.
  private static final class ProductDetailActivitySubcomponentImpl implements ProductDetailActivitySubcomponent {
    private final ProductDetailActivitySubcomponentImpl productDetailActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

    private Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<FetchProductUseCase> fetchProductUseCaseProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;

    private Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<LoginActivityViewModel> loginActivityViewModelProvider;

    private Provider<RegisterActivityViewModel> registerActivityViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Stores the parent and builds the detail screen's providers.
     */
    private ProductDetailActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        ProductDetailActivity productDetailActivityParam) {
      this.appComponentImpl = appComponentImplParam;

      initialize(productDetailActivityParam);

    }

    /**
     * Returns a new counter each call, wrapping the cart repository shared across the app.
     */
    private ShoppingCartCounter shoppingCartCounter() {
      return new ShoppingCartCounter(appComponentImpl.shoppingCartRepositoryProvider.get());
    }

    /**
     * Builds this subcomponent's own use-case and ViewModel providers in dependency order, then
     * the nine-entry map and the cached factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ProductDetailActivity productDetailActivityParam) {
      this.updateProductOrderUseCaseProvider = UpdateProductOrderUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.updateProductInfoUseCaseProvider = UpdateProductInfoUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(appComponentImpl.historyListRepositoryProvider, appComponentImpl.provideProductDaoProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.productLoaderProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, appComponentImpl.provideProductPreferencesProvider);
      this.fetchProductUseCaseProvider = FetchProductUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.scanViewModelProvider = ScanViewModel_Factory.create(fetchProductUseCaseProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.placeOrderUseCaseProvider = PlaceOrderUseCase_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideProductDaoProvider);
      this.shoppingCartViewModelProvider = ShoppingCartViewModel_Factory.create(appComponentImpl.shoppingCartRepositoryProvider, updateProductOrderUseCaseProvider, placeOrderUseCaseProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(appComponentImpl.searchRepositoryProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      // ProductDetailViewModel receives the DAO provider and this subcomponent's two update
      // use-case providers.
      this.productDetailViewModelProvider = ProductDetailViewModel_Factory.create(appComponentImpl.provideProductDaoProvider, updateProductInfoUseCaseProvider, updateProductOrderUseCaseProvider);
      this.loginActivityViewModelProvider = LoginActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.registerActivityViewModelProvider = RegisterActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.provideDatabaseProvider);
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ScanViewModel.class, (Provider) scanViewModelProvider).put(ShoppingCartViewModel.class, (Provider) shoppingCartViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(ProductDetailViewModel.class, (Provider) productDetailViewModelProvider).put(DocumentViewModel.class, (Provider) DocumentViewModel_Factory.create()).put(LoginActivityViewModel.class, (Provider) loginActivityViewModelProvider).put(RegisterActivityViewModel.class, (Provider) registerActivityViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(ProductDetailActivity activity) {
      injectProductDetailActivity(activity);
    }

    /**
     * Base fields first, then the detail screen's new ShoppingCartCounter.
     */
    @CanIgnoreReturnValue
    private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectOAuthAccountManager(instance, appComponentImpl.provideTokenAuthenticatorProvider.get());
      ProductDetailActivity_MembersInjector.injectShoppingCartCounter(instance, shoppingCartCounter());
      return instance;
    }
  }

  // Certificate screen graph; only the three BaseActivity fields are injected.
  private static final class CertificateActivitySubcomponentImpl implements CertificateActivitySubcomponent {
    private final CertificateActivitySubcomponentImpl certificateActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

    private Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<FetchProductUseCase> fetchProductUseCaseProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;

    private Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<LoginActivityViewModel> loginActivityViewModelProvider;

    private Provider<RegisterActivityViewModel> registerActivityViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Keeps the parent reference and wires this certificate subcomponent's providers.
     */
    private CertificateActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        CertificateActivity certificateActivityParam) {
      this.appComponentImpl = appComponentImplParam;

      initialize(certificateActivityParam);

    }

    /**
     * The nine-entry map here includes DocumentViewModel, which is built by its factory's
     * no-argument provider with no parent dependencies.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CertificateActivity certificateActivityParam) {
      this.updateProductOrderUseCaseProvider = UpdateProductOrderUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.updateProductInfoUseCaseProvider = UpdateProductInfoUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(appComponentImpl.historyListRepositoryProvider, appComponentImpl.provideProductDaoProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.productLoaderProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, appComponentImpl.provideProductPreferencesProvider);
      this.fetchProductUseCaseProvider = FetchProductUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.scanViewModelProvider = ScanViewModel_Factory.create(fetchProductUseCaseProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.placeOrderUseCaseProvider = PlaceOrderUseCase_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideProductDaoProvider);
      this.shoppingCartViewModelProvider = ShoppingCartViewModel_Factory.create(appComponentImpl.shoppingCartRepositoryProvider, updateProductOrderUseCaseProvider, placeOrderUseCaseProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(appComponentImpl.searchRepositoryProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.productDetailViewModelProvider = ProductDetailViewModel_Factory.create(appComponentImpl.provideProductDaoProvider, updateProductInfoUseCaseProvider, updateProductOrderUseCaseProvider);
      this.loginActivityViewModelProvider = LoginActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.registerActivityViewModelProvider = RegisterActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.provideDatabaseProvider);
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ScanViewModel.class, (Provider) scanViewModelProvider).put(ShoppingCartViewModel.class, (Provider) shoppingCartViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(ProductDetailViewModel.class, (Provider) productDetailViewModelProvider).put(DocumentViewModel.class, (Provider) DocumentViewModel_Factory.create()).put(LoginActivityViewModel.class, (Provider) loginActivityViewModelProvider).put(RegisterActivityViewModel.class, (Provider) registerActivityViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(CertificateActivity activity) {
      injectCertificateActivity(activity);
    }

    /**
     * Sets the ViewModelFactory, a new dispatching injector and the token authenticator for the
     * certificate activity.
     */
    @CanIgnoreReturnValue
    private CertificateActivity injectCertificateActivity(CertificateActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectOAuthAccountManager(instance, appComponentImpl.provideTokenAuthenticatorProvider.get());
      return instance;
    }
  }

  // Language screen graph, wired like the certificate screen with only the BaseActivity fields
  // injected.
  private static final class LanguageActivitySubcomponentImpl implements LanguageActivitySubcomponent {
    private final LanguageActivitySubcomponentImpl languageActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private Provider<UpdateProductOrderUseCase> updateProductOrderUseCaseProvider;

    private Provider<UpdateProductInfoUseCase> updateProductInfoUseCaseProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<FetchProductUseCase> fetchProductUseCaseProvider;

    private Provider<ScanViewModel> scanViewModelProvider;

    private Provider<PlaceOrderUseCase> placeOrderUseCaseProvider;

    private Provider<ShoppingCartViewModel> shoppingCartViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<LoginActivityViewModel> loginActivityViewModelProvider;

    private Provider<RegisterActivityViewModel> registerActivityViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Stores the parent and builds the language screen's providers.
     */
    private LanguageActivitySubcomponentImpl(AppComponentImpl appComponentImplParam,
        LanguageActivity languageActivityParam) {
      this.appComponentImpl = appComponentImplParam;

      initialize(languageActivityParam);

    }

    /**
     * Same use-case, ViewModel, map and factory order as every activity subcomponent here, held in
     * this subcomponent's fields.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final LanguageActivity languageActivityParam) {
      this.updateProductOrderUseCaseProvider = UpdateProductOrderUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.updateProductInfoUseCaseProvider = UpdateProductInfoUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(appComponentImpl.historyListRepositoryProvider, appComponentImpl.provideProductDaoProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.productLoaderProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, appComponentImpl.provideProductPreferencesProvider);
      this.fetchProductUseCaseProvider = FetchProductUseCase_Factory.create(appComponentImpl.provideProductDaoProvider);
      this.scanViewModelProvider = ScanViewModel_Factory.create(fetchProductUseCaseProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.placeOrderUseCaseProvider = PlaceOrderUseCase_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideProductDaoProvider);
      this.shoppingCartViewModelProvider = ShoppingCartViewModel_Factory.create(appComponentImpl.shoppingCartRepositoryProvider, updateProductOrderUseCaseProvider, placeOrderUseCaseProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(appComponentImpl.searchRepositoryProvider, (Provider) appComponentImpl.userPreferencesImplementationProvider, updateProductOrderUseCaseProvider, updateProductInfoUseCaseProvider);
      this.productDetailViewModelProvider = ProductDetailViewModel_Factory.create(appComponentImpl.provideProductDaoProvider, updateProductInfoUseCaseProvider, updateProductOrderUseCaseProvider);
      this.loginActivityViewModelProvider = LoginActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.registerActivityViewModelProvider = RegisterActivityViewModel_Factory.create((Provider) appComponentImpl.applicationProvider, appComponentImpl.provideApiAuthServiceProvider, appComponentImpl.provideApiServiceProvider, appComponentImpl.provideMoshiProvider, appComponentImpl.productLoaderProvider, appComponentImpl.provideTokenAuthenticatorProvider);
      this.profileViewModelProvider = ProfileViewModel_Factory.create(appComponentImpl.provideApiServiceProvider, appComponentImpl.provideTokenAuthenticatorProvider, appComponentImpl.provideDatabaseProvider);
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ScanViewModel.class, (Provider) scanViewModelProvider).put(ShoppingCartViewModel.class, (Provider) shoppingCartViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(ProductDetailViewModel.class, (Provider) productDetailViewModelProvider).put(DocumentViewModel.class, (Provider) DocumentViewModel_Factory.create()).put(LoginActivityViewModel.class, (Provider) loginActivityViewModelProvider).put(RegisterActivityViewModel.class, (Provider) registerActivityViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).build();
      this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(LanguageActivity activity) {
      injectLanguageActivity(activity);
    }

    /**
     * Only the three BaseActivity fields are set for the language activity.
     */
    @CanIgnoreReturnValue
    private LanguageActivity injectLanguageActivity(LanguageActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectOAuthAccountManager(instance, appComponentImpl.provideTokenAuthenticatorProvider.get());
      return instance;
    }
  }

  // The broadcast receiver's graph: no fields besides the parent, because every value it injects
  // comes straight from the parent's providers or helper methods.
  private static final class ServicesBroadcastReceiverSubcomponentImpl implements ServicesBroadcastReceiverSubcomponent {
    private final ServicesBroadcastReceiverSubcomponentImpl servicesBroadcastReceiverSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Nothing to initialize; the constructor only stores the parent.
     */
    private ServicesBroadcastReceiverSubcomponentImpl(AppComponentImpl appComponentImplParam,
        ServicesBroadcastReceiver servicesBroadcastReceiverParam) {
      this.appComponentImpl = appComponentImplParam;

    }

    @Override
    public void inject(ServicesBroadcastReceiver receiver) {
      injectServicesBroadcastReceiver(receiver);
    }

    /**
     * Sets three receiver fields, each drawn from the parent component at the moment of injection.
     */
    @CanIgnoreReturnValue
    private ServicesBroadcastReceiver injectServicesBroadcastReceiver(
        ServicesBroadcastReceiver instance) {
      // The receiver gets the same cached token authenticator that the activities and App hold.
      ServicesBroadcastReceiver_MembersInjector.injectOAuthAccountManager(instance, appComponentImpl.provideTokenAuthenticatorProvider.get());
      // A new preferences wrapper per injection, backed by the shared cached SharedPreferences.
      ServicesBroadcastReceiver_MembersInjector.injectUserPreferences(instance, appComponentImpl.userPreferencesImplementation());
      // The cached ApiService, so the first injection that reaches it triggers creation of the
      // whole network stack.
      ServicesBroadcastReceiver_MembersInjector.injectApiService(instance, appComponentImpl.provideApiServiceProvider.get());
      return instance;
    }
  }

  // The authenticator service's graph: it builds one AppAuthService per injection from the cached
  // ApiAuthService and injects nothing else.
  private static final class AppAuthenticatorServiceSubcomponentImpl implements AppAuthenticatorServiceSubcomponent {
    private final AppAuthenticatorServiceSubcomponentImpl appAuthenticatorServiceSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Only the parent is stored; this subcomponent keeps no provider fields of its own.
     */
    private AppAuthenticatorServiceSubcomponentImpl(AppComponentImpl appComponentImplParam,
        AppAuthenticatorService appAuthenticatorServiceParam) {
      this.appComponentImpl = appComponentImplParam;

    }

    /**
     * Each call constructs a new AppAuthService over the one DoubleCheck-cached ApiAuthService,
     * which shares OkHttp, converters and call adapters with the ApiService.
     */
    private AppAuthService appAuthService() {
      return new AppAuthService(appComponentImpl.provideApiAuthServiceProvider.get());
    }

    @Override
    public void inject(AppAuthenticatorService service) {
      injectAppAuthenticatorService(service);
    }

    @CanIgnoreReturnValue
    private AppAuthenticatorService injectAppAuthenticatorService(
        AppAuthenticatorService instance) {
      // The service's only injected field; appAuthService() runs once per injection, so
      // re-injecting the service replaces the field with a new AppAuthService over the same
      // ApiAuthService.
      AppAuthenticatorService_MembersInjector.injectAuthService(instance, appAuthService());
      return instance;
    }
  }
}
