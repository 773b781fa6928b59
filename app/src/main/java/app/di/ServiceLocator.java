/*
 * Builds and holds the app's shared objects, such as the Moshi JSON parser, the OkHttp client,
 * local storage, repositories and interactors, each wrapped in a Kotlin lazy so that it is created
 * only when first read. The constructor assigns one lazy per field. Most providers are either a
 * stateless INSTANCE, a class holding the Context, or a local class that reaches back into the
 * locator through its getters. Reading an interactor pulls in its chain on demand:
 * getCartInteractor builds the cart repository, which needs local storage and the product source,
 * which in turn need Moshi and the HTTP client. Callers get either a ready value from a getter or,
 * for the scheduler and profile interactor, the Lazy itself, which they resolve when they choose.
 */
package app.di;

import android.content.Context;

import app.cart.domain.BadgeCountHolder;
import app.cart.domain.CardRepository;
import app.cart.domain.CartRepository;
import app.cart.domain.CartInteractor;

import app.categories.repository.CategoriesRepository;

import config.AppDispatchers;
import app.config.AppForegroundTracker;
import app.config.LocalStorage;

import app.delivery.ProductInfoMapper;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.favorites.FavoritesInteractor;
import app.favorites.FavoritesStorage;

import app.feedback.FeedbackInteractor;
import app.feedback.FeedbackRepository;

import app.filters.domain.FilterInteractorHolder;

import app.home.HomeListFactory;

import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.network.ContextHolder;
import app.network.NetworkManager;

import app.order.OrderApi;
import app.order.OrderInteractor;
import app.order.OrderRepository;

import kotlin.jvm.functions.Function0;

import profile.ProfileInteractor;
import app.payment3.PaymentRepository;

import app.payment2.PaymentEvents;

import app.product.data.ProductDataSource;

import kotlin.jvm.internal.Lambda;

import app.recentlyviewed.RecentlyViewedInteractor;
import app.recentlyviewed.RecentlyViewedMapper;
import app.recentlyviewed.RecentlyViewedStore;

import app.config.RegionSettings;
import app.cart.RemoteConfigurationDataSource;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import app.payment.PaymentStatusScheduler;

import app.suggest.SuggestInteractor;
import app.suggest.SuggestRepository;

import app.screens.container.LocalNavigatorCoreHolder;
import app.screens.main.TabEmitter;
import kotlinx.coroutines.CoroutineDispatcher;

import app.tracking.ScreenTracker;
import app.tracking.Tracker;
import app.session.SessionInfo;

/**
 * Creates the app's shared dependencies lazily, on first access.
 */
public final class ServiceLocator {
   /**
    * Built once by MoshiProvider and then handed to local storage and to the repositories and data
    * sources that take a Moshi, so all of them parse with the same adapter set, including the
    * Kotlin reflection factory.
    */
   private final Lazy<Moshi> moshi;
   public final Lazy<LocalStorage> localStorage;
   public final Lazy<PaymentStatusScheduler> taskScheduler;
   /**
    * Private; providers reach it through getHttpClient, so every data source built here shares one
    * OkHttpClient, with its connection pool and its 10 second timeouts.
    */
   private final Lazy<OkHttpClient> httpClient;
   public final Lazy<Tracker> tracker;
   public final Lazy<AppForegroundTracker> appForegroundTracker;
   public final Lazy<TabEmitter> tabEmitter;
   public final Lazy<BadgeCountHolder> badgeCountHolder;
   public final Lazy<PaymentEvents> paymentEvents;
   public final Lazy<HomeListFactory> homeListFactory;
   public final Lazy<PhoneNumberUtil> phoneNumberUtils;
   public final Lazy<ContextHolder> contextHolder;
   public final Lazy<ProductDataSource> productDataSource;
   public final Lazy<CategoriesRepository> categoriesRepository;
   public final Lazy<CartRepository> cartDomainRepository;
   public final Lazy<SuggestRepository> suggestRepository;
   public final Lazy<PaymentRepository> paymentRepository;
   public final Lazy<RemoteConfigurationDataSource> remoteConfigurationDataSource;
   public final Lazy<FavoritesStorage> favoritesStorage;
   public final Lazy<CardRepository> cardRepository;
   public final Lazy<SuggestInteractor> suggestInteractor;
   public final Lazy<FavoritesInteractor> favoritesInteractor;
   public final Lazy<CartInteractor> cartInteractor;
   public final Lazy<FilterInteractorHolder> filterInteractor;
   public final Lazy<OrderInteractor> orderInteractor;
   public final Lazy<ProfileInteractor> profileInteractor;
   /**
    * Private, unlike its neighbours; outside code reads it through getFeedbackInteractor, which
    * resolves it on call.
    */
   private final Lazy<FeedbackInteractor> feedbackInteractor;
   public final Lazy<RecentlyViewedInteractor> recentlyViewedInteractor;
   // One router holder per tab container, shared by the main screen and the containers.
   public final Lazy<LocalNavigatorCoreHolder> routerFactories;
   /**
    * The manager is created only on first read, but the lambda that builds it already captures the
    * constructor's context.
    */
   public final Lazy<NetworkManager> networkManager;

   /**
    * Fields are assigned so that each dependency comes before any field whose provider reads it.
    * For example, moshi comes before localStorage, httpClient and moshi come before the
    * repositories, and favoritesInteractor comes before cartInteractor. Providers read sibling
    * fields through ServiceLocator.this, and a field assigned further down is still null while
    * this constructor runs, so keep that order when adding entries.
    */
   public ServiceLocator(Context context) {
      // The kotlin lazy(initializer) overload used throughout runs its initializer under a lock
      // and caches the result, so concurrent first reads from several threads still yield one
      // instance.
      this.moshi = LazyKt.lazy(MoshiProvider.INSTANCE);
      // Passes this before construction has finished. LocalStorageProvider touches the locator
      // only inside invoke(), where it reads moshi, which is already assigned above.
      this.localStorage = LazyKt.lazy(new LocalStorageProvider(context, this));
      this.taskScheduler = LazyKt.lazy(new TaskSchedulerProvider(context));
      // The shared stateless INSTANCE providers can be reused by several locators, but each lazy
      // caches its own result, so two locators get two separate clients.
      this.httpClient = LazyKt.lazy(HttpClientProvider.INSTANCE);
      this.tracker = LazyKt.lazy(TrackerProvider.INSTANCE);
      this.appForegroundTracker = LazyKt.lazy(AppForegroundTrackerProvider.INSTANCE);
      this.tabEmitter = LazyKt.lazy(TabEmitterProvider.INSTANCE);
      this.badgeCountHolder = LazyKt.lazy(BadgeCountHolderProvider.INSTANCE);
      this.paymentEvents = LazyKt.lazy(PaymentEventsProvider.INSTANCE);
      this.homeListFactory = LazyKt.lazy(HomeListFactoryProvider.INSTANCE);
      // Providers that hold a Context keep it in a final field for as long as this locator keeps
      // the provider. The context passed in should live at least as long as the locator.
      this.phoneNumberUtils = LazyKt.lazy(new PhoneNumberUtilsProvider(context));
      this.contextHolder = LazyKt.lazy(new ContextHolderProvider(context));
      // These local provider classes capture ServiceLocator.this, so each invoke() resolves its
      // dependencies through this locator's own getters and fields.
      final class ProductDataSourceProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // Forces httpClient and moshi if they have not been read yet; a later
            // getProductDataSource returns this same object without calling these getters again.
            return new ProductDataSource(ServiceLocator.this.getHttpClient(), ServiceLocator.this.getMoshi());
         }

         /**
          * super(0) gives Lambda the arity of Function0, since invoke takes no arguments; every
          * provider class here follows that pattern.
          */
         public ProductDataSourceProvider() {
            super(0);
         }
      }
      this.productDataSource = LazyKt.lazy(new ProductDataSourceProvider());
      final class CategoriesRepositoryProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            return new CategoriesRepository(ServiceLocator.this.getHttpClient(), ServiceLocator.this.getMoshi(),
                    ServiceLocator.this.getLocalStorage());
         }

         public CategoriesRepositoryProvider() {
            super(0);
         }
      }
      this.categoriesRepository = LazyKt.lazy(new CategoriesRepositoryProvider());
      final class CartDomainRepositoryProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // Cart data sits on local storage and the product source, so the first read can in
            // turn create Moshi, local storage and the HTTP client.
            return new CartRepository(ServiceLocator.this.getLocalStorage(),
                    ServiceLocator.this.getProductDataSource());
         }

         public CartDomainRepositoryProvider() {
            super(0);
         }
      }
      this.cartDomainRepository = LazyKt.lazy(new CartDomainRepositoryProvider());
      final class SuggestRepositoryProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            return new SuggestRepository(ServiceLocator.this.getHttpClient(), ServiceLocator.this.getMoshi(),
                    ServiceLocator.this.getLocalStorage());
         }

         public SuggestRepositoryProvider() {
            super(0);
         }
      }
      this.suggestRepository = LazyKt.lazy(new SuggestRepositoryProvider());
      final class OrderRepositoryProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // Reads paymentEvents through the field rather than a getter; because it is the same
            // Lazy, the payment repository and the cart interactor receive one shared
            // PaymentEvents object.
            return new PaymentRepository(ServiceLocator.this.getHttpClient(), ServiceLocator.this.getMoshi(),
                    ServiceLocator.this.getLocalStorage(),
                    ServiceLocator.this.paymentEvents.getValue());
         }

         public OrderRepositoryProvider() {
            super(0);
         }
      }
      this.paymentRepository = LazyKt.lazy(new OrderRepositoryProvider());
      final class RemoteConfigurationDataSourceProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            return new RemoteConfigurationDataSource(ServiceLocator.this.getHttpClient(),
                    ServiceLocator.this.getMoshi(), ServiceLocator.this.getLocalStorage());
         }

         public RemoteConfigurationDataSourceProvider() {
            super(0);
         }
      }
      this.remoteConfigurationDataSource = LazyKt.lazy(new RemoteConfigurationDataSourceProvider());
      final class FavoritesStorageProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // Favorites use the same product source instance as the cart repository, since both go
            // through getProductDataSource.
            return new FavoritesStorage(ServiceLocator.this.getLocalStorage(),
                    ServiceLocator.this.getProductDataSource());
         }

         public FavoritesStorageProvider() {
            super(0);
         }
      }
      this.favoritesStorage = LazyKt.lazy(new FavoritesStorageProvider());
      final class CardRepositoryProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            return new CardRepository(ServiceLocator.this.getLocalStorage());
         }

         public CardRepositoryProvider() {
            super(0);
         }
      }
      this.cardRepository = LazyKt.lazy(new CardRepositoryProvider());
      final class SuggestInteractorProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // A new HomeListFactory is made here, with its own argument, instead of reusing the
            // homeListFactory field, so this interactor does not share that object with other
            // readers.
            return new SuggestInteractor(new HomeListFactory(2),
                    ServiceLocator.this.suggestRepository.getValue());
         }

         public SuggestInteractorProvider() {
            super(0);
         }
      }
      this.suggestInteractor = LazyKt.lazy(new SuggestInteractorProvider());
      final class FavoritesInteractorProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // The SessionInfo is created inside invoke, so it is made once per successful first
            // read of this lazy, and the cached interactor keeps it.
            return new FavoritesInteractor(new SessionInfo(1),
                    ServiceLocator.this.favoritesStorage.getValue(),
                    ServiceLocator.this.getRemoteConfigurationDataSource(), ServiceLocator.this.getTracker());
         }

         public FavoritesInteractorProvider() {
            super(0);
         }
      }
      this.favoritesInteractor = LazyKt.lazy(new FavoritesInteractorProvider());
      final class CartInteractorProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // Building the cart interactor also reaches the favorites interactor, favorites
            // storage, remote configuration and tracker through their getters and fields.
            return new CartInteractor(ServiceLocator.this.cartDomainRepository.getValue(),
                    ServiceLocator.this.cardRepository.getValue(), new ProductInfoMapper(),
                    ServiceLocator.this.badgeCountHolder.getValue(),
                    ServiceLocator.this.getRemoteConfigurationDataSource(),
                    ServiceLocator.this.getFavoritesInteractor(),
                    ServiceLocator.this.paymentEvents.getValue(),
                    ServiceLocator.this.getTracker());
         }

         public CartInteractorProvider() {
            super(0);
         }
      }
      // For example, a first getCartInteractor() call on a fresh locator resolves
      // cartDomainRepository (creating moshi, localStorage, httpClient and productDataSource),
      // then cardRepository, badgeCountHolder and remoteConfigurationDataSource; later reads
      // return the cached objects.
      this.cartInteractor = LazyKt.lazy(new CartInteractorProvider());
      final class FilterInteractorProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // Filters get their own HomeListFactory instance and share the HTTP client, Moshi and
            // remote configuration with the other features.
            return new FilterInteractorHolder(ServiceLocator.this.getHttpClient(), ServiceLocator.this.getMoshi(),
                    new HomeListFactory(4), ServiceLocator.this.getRemoteConfigurationDataSource());
         }

         public FilterInteractorProvider() {
            super(0);
         }
      }
      this.filterInteractor = LazyKt.lazy(new FilterInteractorProvider());
      final class OrderProcessorProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // A new OrderRepository is built here, and another is built in
            // PaymentInteractorProvider. The order processor and the payment interactor therefore
            // never share one repository instance.
            return new OrderInteractor(new OrderApi(), new OrderRepository(ServiceLocator.this.getHttpClient(),
                    ServiceLocator.this.getMoshi(), ServiceLocator.this.getLocalStorage()));
         }

         public OrderProcessorProvider() {
            super(0);
         }
      }
      this.orderInteractor = LazyKt.lazy(new OrderProcessorProvider());
      final class PaymentInteractorProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            AppDispatchers instance = AppDispatchers.INSTANCE;
            // The dispatcher is a static field; whatever value it holds when this lazy is first
            // read is the one the cached interactor keeps.
            CoroutineDispatcher dispatcher = AppDispatchers.dispatcher;
            // The dispatcher is read from AppDispatchers each time invoke() runs.
            return new ProfileInteractor(dispatcher,
                    new OrderRepository(ServiceLocator.this.getHttpClient(), ServiceLocator.this.getMoshi(),
                            ServiceLocator.this.getLocalStorage()));
         }

         public PaymentInteractorProvider() {
            super(0);
         }
      }
      // Assigned to profileInteractor and handed out as a Lazy by getProfileInteractor, so the
      // dispatcher and repository are not touched until a caller resolves it.
      this.profileInteractor = LazyKt.lazy(new PaymentInteractorProvider());
      final class FeedbackInteractorProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            return new FeedbackInteractor(new HomeListFactory(3),
                    new FeedbackRepository(ServiceLocator.this.getHttpClient(), ServiceLocator.this.getMoshi()),
                    new HashMap<>());
         }

         public FeedbackInteractorProvider() {
            super(0);
         }
      }
      this.feedbackInteractor = LazyKt.lazy(new FeedbackInteractorProvider());
      final class RecentlyViewedInteractorProvider extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            // The storage and the product source are fetched before the source wrapper is built
            // around them.
            LocalStorage storage = ServiceLocator.this.getLocalStorage();
            ProductDataSource products = ServiceLocator.this.getProductDataSource();
            // RecentlyViewedStore shares the locator's storage and product source rather than
            // creating its own.
            RecentlyViewedStore source = new RecentlyViewedStore(storage, products);
            AppDispatchers instance = AppDispatchers.INSTANCE;
            CoroutineDispatcher dispatcher = AppDispatchers.dispatcher;
            // The mapper takes the static dispatcher as read at this moment, as the profile
            // interactor does.
            RecentlyViewedMapper policy = new RecentlyViewedMapper(dispatcher);
            RemoteConfigurationDataSource remoteConfig = ServiceLocator.this.getRemoteConfigurationDataSource();
            return new RecentlyViewedInteractor(source, policy, remoteConfig);
         }

         public RecentlyViewedInteractorProvider() {
            super(0);
         }
      }
      this.recentlyViewedInteractor = LazyKt.lazy(new RecentlyViewedInteractorProvider());
      // A constructor reference serves as the provider; it needs no context or sibling field, so
      // its place at the end of the constructor does not matter.
      this.routerFactories = LazyKt.lazy(LocalNavigatorCoreHolder::new);
      this.networkManager = LazyKt.lazy(() -> new NetworkManager(context));
   }

   /**
    * Every getter casts getValue(). If a provider returns the wrong type, the failure shows up
    * here as a ClassCastException on first access, not in the constructor.
    */
   public final Tracker getTracker() {
      // The Lazy is declared with the Tracker type, so no cast is needed here; the result is the
      // object cached on first read.
      return this.tracker.getValue();
   }

   public final CartInteractor getCartInteractor() {
      return (CartInteractor) this.cartInteractor.getValue();
   }

   public final OkHttpClient getHttpClient() {
      return this.httpClient.getValue();
   }

   public final FavoritesInteractor getFavoritesInteractor() {
      return (FavoritesInteractor) this.favoritesInteractor.getValue();
   }

   public final FilterInteractorHolder getFilterInteractor() {
      return this.filterInteractor.getValue();
   }

   public final LocalStorage getLocalStorage() {
      return (LocalStorage) this.localStorage.getValue();
   }

   public final Moshi getMoshi() {
      // Most providers go through this getter, so the first caller of any repository also creates
      // the shared Moshi.
      Moshi value = this.moshi.getValue();
      return value;
   }

   public final ProductDataSource getProductDataSource() {
      return (ProductDataSource) this.productDataSource.getValue();
   }

   public final RemoteConfigurationDataSource getRemoteConfigurationDataSource() {
      return (RemoteConfigurationDataSource) this.remoteConfigurationDataSource.getValue();
   }

   public final TabEmitter getTabEmitter() {
      return (TabEmitter) this.tabEmitter.getValue();
   }

   public final FeedbackInteractor getFeedbackInteractor() {
      return this.feedbackInteractor.getValue();
   }

   // The members above under the other names their readers use.
   public final Tracker getAnalytics() {
      // Returns the same Tracker object as getTracker; none of the aliases below creates a second
      // instance.
      return getTracker();
   }

   public final TabEmitter getMainNavigation() {
      return getTabEmitter();
   }

   public final TabEmitter getRouterProvider() {
      // getMainNavigation and getRouterProvider both return the one TabEmitter, so callers of
      // either receive the same object.
      return getTabEmitter();
   }

   /**
    * Returns the Lazy, not the scheduler, so the caller decides when WorkManager.getInstance is
    * first called.
    */
   public final Lazy<PaymentStatusScheduler> getResultScheduler() {
      return this.taskScheduler;
   }

   public final LocalNavigatorCoreHolder getCiceroneHolder() {
      return this.routerFactories.getValue();
   }

   public final FilterInteractorHolder filterFactory() {
      return getFilterInteractor();
   }

   public final FilterInteractorHolder filterOptionsFactory() {
      return getFilterInteractor();
   }

   public final CartInteractor cartInteractor() {
      return getCartInteractor();
   }

   public final LocalStorage localStorage() {
      return getLocalStorage();
   }

   /**
    * As with the scheduler, the caller receives the Lazy and resolves it with getValue when
    * needed.
    */
   public final Lazy<ProfileInteractor> getProfileInteractor() {
      return this.profileInteractor;
   }

   public final OrderInteractor getOrderInteractor() {
      return this.orderInteractor.getValue();
   }

   /**
    * Exposes the categories repository under the name its readers use, resolving it on call.
    */
   public final CategoriesRepository getDataRepository() {
      return this.categoriesRepository.getValue();
   }
}

/**
 * Providers without state are kept as static INSTANCE objects shared by every locator. Providers
 * that need a Context or the locator itself are created anew in each constructor call.
 */
final class TrackerProvider extends Lambda implements Function0 {
   /**
    * invoke builds a ScreenTracker for the country held in RegionSettings at that moment, so a
    * region change after the first read does not reach the cached tracker.
    */
   public static final TrackerProvider INSTANCE = new TrackerProvider();

   @Override
   public Object invoke() {
      AppDispatchers instance = AppDispatchers.INSTANCE;
      return new ScreenTracker(RegionSettings.country);
   }

   public TrackerProvider() {
      super(0);
   }
}

final class TabEmitterProvider extends Lambda implements Function0 {
   public static final TabEmitterProvider INSTANCE = new TabEmitterProvider();

   @Override
   public Object invoke() {
      return new TabEmitter();
   }

   public TabEmitterProvider() {
      super(0);
   }
}

final class AppForegroundTrackerProvider extends Lambda implements Function0 {
   public static final AppForegroundTrackerProvider INSTANCE = new AppForegroundTrackerProvider();

   @Override
   public Object invoke() {
      return new AppForegroundTracker();
   }

   public AppForegroundTrackerProvider() {
      super(0);
   }
}

final class TaskSchedulerProvider extends Lambda implements Function0 {
   public final Context context;

   @Override
   public Object invoke() {
      // The context is used only when invoke() runs, not when the provider is created.
      WorkManager instance = WorkManager.getInstance(context);
      // The scheduler wraps the WorkManager instance obtained for the stored context.
      return new PaymentStatusScheduler(instance);
   }

   public TaskSchedulerProvider(Context context) {
      super(0);
      this.context = context;
   }
}

final class BadgeCountHolderProvider extends Lambda implements Function0 {
   public static final BadgeCountHolderProvider INSTANCE = new BadgeCountHolderProvider();

   @Override
   public Object invoke() {
      return new BadgeCountHolder();
   }

   public BadgeCountHolderProvider() {
      super(0);
   }
}

/**
 * Builds the single OkHttpClient used by every data source created through getHttpClient.
 */
final class HttpClientProvider extends Lambda implements Function0 {
   public static final HttpClientProvider INSTANCE = new HttpClientProvider();

   @Override
   public Object invoke() {
      // A new HttpLoggingInterceptor starts at level NONE, and no level is set here, so it records
      // no request or response data.
      HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // 10 second timeouts
      TimeUnit unit = TimeUnit.SECONDS;
      // The three assignments set separate builder fields to the same 10 seconds. These fields and
      // the interceptor must all be in the builder before it is passed on below.
      builder.connectTimeout(10L, unit);
      builder.readTimeout(10L, unit);
      builder.writeTimeout(10L, unit);
      // addInterceptor registers an application interceptor, which runs once per call, before
      // redirects and retries.
      builder.addInterceptor(interceptor);
      return builder.build();
   }

   public HttpClientProvider() {
      super(0);
   }
}

final class HomeListFactoryProvider extends Lambda implements Function0 {
   public static final HomeListFactoryProvider INSTANCE = new HomeListFactoryProvider();

   @Override
   public Object invoke() {
      // The shared homeListFactory field gets this instance; the interactors that need one create
      // their own with other arguments.
      return new HomeListFactory(0);
   }

   public HomeListFactoryProvider() {
      super(0);
   }
}

final class LocalStorageProvider extends Lambda implements Function0 {
   public final Context context;
   public final ServiceLocator serviceLocator;

   @Override
   public Object invoke() {
      // Resolves Moshi through the locator only when storage is first read, so storage and the
      // repositories parse with one Moshi.
      return new LocalStorage(context, serviceLocator.getMoshi());
   }

   public LocalStorageProvider(Context context, ServiceLocator serviceLocator) {
      super(0);
      this.context = context;
      this.serviceLocator = serviceLocator;
   }
}

final class MoshiProvider extends Lambda implements Function0 {
   public static final MoshiProvider INSTANCE = new MoshiProvider();

   @Override
   public Object invoke() {
      Moshi.Builder moshiBuilder = new Moshi.Builder();
      // The adapter is registered on the builder before the builder is built.
      moshiBuilder.add(new KotlinJsonAdapterFactory());
      // The built Moshi cannot take more factories, so any change to the adapter set belongs
      // before this line.
      return moshiBuilder.build();
   }

   public MoshiProvider() {
      super(0);
   }
}

final class ContextHolderProvider extends Lambda implements Function0 {
   public final Context context;

   @Override
   public Object invoke() {
      // ContextHolder is given the context stored when this provider was created.
      return new ContextHolder(context);
   }

   public ContextHolderProvider(Context context) {
      super(0);
      this.context = context;
   }
}

final class PaymentEventsProvider extends Lambda implements Function0 {
   public static final PaymentEventsProvider INSTANCE = new PaymentEventsProvider();

   @Override
   public Object invoke() {
      return new PaymentEvents();
   }

   public PaymentEventsProvider() {
      super(0);
   }
}

final class PhoneNumberUtilsProvider extends Lambda implements Function0 {
   public final Context context;

   @Override
   public Object invoke() {
      // getInstance returns libphonenumber's process-wide shared PhoneNumberUtil, so every locator
      // ends up with the same object.
      return PhoneNumberUtil.getInstance();
   }

   public PhoneNumberUtilsProvider(Context context) {
      super(0);
      this.context = context;
   }
}
