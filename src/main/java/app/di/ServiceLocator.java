package app.di;

import android.content.Context;

import androidx.lifecycle.p_2;

import app.cart.domain.BadgeCountHolder;
import app.cart.domain.CardRepository;
import cart.CartDomainRepository;
import app.cart.domain.CartInteractor;

import app.categories.repository.CategoriesRepository;

import config.AppDispatchers;
import app.config.AppForegroundTracker;
import app.config.LocalStorage;

import app.delivery.ProductInfoMapper;

import f6.c_2;

import app.favorites.FavoritesInteractor;
import app.favorites.FavoritesStorage;

import app.feedback.FeedbackInteractor;
import app.feedback.FeedbackRepository;

import filters.FilterInteractor;

import app.home.HomeListFactory;

import j1.j_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import m9.z_2;

import mappers.ResponseMapper;

import navigation.FragmentNavigation;

import app.network.ContextHolder;

import app.order.OrderRepository;

import p6.a_2;

import payment.PaymentInteractor;
import payment.PaymentPolicy;
import app.payment3.PaymentRepository;

import app.payment2.PaymentEvents;

import processing.OrderProcessor;

import app.product.data.ProductDataSource;

import q6.i_2;

import app.recentlyviewed.RecentlyViewedInteractor;

import remote.RegionCodes;
import app.cart.RemoteConfigurationDataSource;

import s3.x_2;

import scheduler.TaskScheduler;

import app.suggest.SuggestInteractor;
import app.suggest.SuggestRepository;

import app.screens.main.TabEmitter;

import app.tracking.ScreenTracker;
import app.tracking.Tracker;

/**
 * Creates the app's shared dependencies lazily, on first access.
 */
public final class ServiceLocator {
   public final c_2 moshi;
   public final c_2 localStorage;
   public final c_2 taskScheduler;
   public final c_2 httpClient;
   public final c_2 tracker;
   public final c_2 appForegroundTracker;
   public final c_2 tabEmitter;
   public final c_2 badgeCountHolder;
   public final c_2 paymentEvents;
   public final c_2 homeListFactory;
   public final c_2 phoneNumberUtils;
   public final c_2 contextHolder;
   public final c_2 productDataSource;
   public final c_2 categoriesRepository;
   public final c_2 cartDomainRepository;
   public final c_2 suggestRepository;
   public final c_2 orderRepository;
   public final c_2 remoteConfigurationDataSource;
   public final c_2 favoritesStorage;
   public final c_2 cardRepository;
   public final c_2 suggestInteractor;
   public final c_2 favoritesInteractor;
   public final c_2 cartInteractor;
   public final c_2 filterInteractor;
   public final c_2 orderProcessor;
   public final c_2 paymentInteractor;
   public final c_2 feedbackInteractor;
   public final c_2 recentlyViewedInteractor;

   /**
    * Fields are assigned so that each dependency comes before any field whose provider reads it.
    * For example, moshi comes before localStorage, httpClient and moshi come before the
    * repositories, and favoritesInteractor comes before cartInteractor. Providers read sibling
    * fields through ServiceLocator.this, and a field assigned further down is still null while
    * this constructor runs, so keep that order when adding entries.
    */
   public ServiceLocator(Context context) {
      this.moshi = FragmentNavigation.lazy(MoshiProvider.INSTANCE);
      // Passes this before construction has finished. LocalStorageProvider touches the locator
      // only inside h(), where it reads moshi, which is already assigned above.
      this.localStorage = FragmentNavigation.lazy(new LocalStorageProvider(context, this));
      this.taskScheduler = FragmentNavigation.lazy(new TaskSchedulerProvider(context));
      this.httpClient = FragmentNavigation.lazy(HttpClientProvider.INSTANCE);
      this.tracker = FragmentNavigation.lazy(TrackerProvider.INSTANCE);
      this.appForegroundTracker = FragmentNavigation.lazy(AppForegroundTrackerProvider.INSTANCE);
      this.tabEmitter = FragmentNavigation.lazy(TabEmitterProvider.INSTANCE);
      this.badgeCountHolder = FragmentNavigation.lazy(BadgeCountHolderProvider.INSTANCE);
      this.paymentEvents = FragmentNavigation.lazy(PaymentEventsProvider.INSTANCE);
      this.homeListFactory = FragmentNavigation.lazy(HomeListFactoryProvider.INSTANCE);
      // Providers that hold a Context keep it in a final field for as long as this locator keeps
      // the provider. The context passed in should live at least as long as the locator.
      this.phoneNumberUtils = FragmentNavigation.lazy(new PhoneNumberUtilsProvider(context));
      this.contextHolder = FragmentNavigation.lazy(new ContextHolderProvider(context));
      // These local provider classes capture ServiceLocator.this, so each h() resolves its
      // dependencies through this locator's own getters and fields.
      final class ProductDataSourceProvider extends i_2 implements a_2 {
         @Override
         public Object h() {
            return new ProductDataSource(ServiceLocator.this.getHttpClient(), ServiceLocator.this.getMoshi());
         }

         public ProductDataSourceProvider() {
            super(0);
         }
      }
      this.productDataSource = FragmentNavigation.lazy(new ProductDataSourceProvider());
      final class CategoriesRepositoryProvider extends i_2 implements a_2 {
         @Override
         public Object h() {
            return new CategoriesRepository(ServiceLocator.this.getHttpClient(), ServiceLocator.this.getMoshi(),
                    ServiceLocator.this.getLocalStorage());
         }

         public CategoriesRepositoryProvider() {
            super(0);
         }
      }
      this.categoriesRepository = FragmentNavigation.lazy(new CategoriesRepositoryProvider());
      final class CartDomainRepositoryProvider extends i_2 implements a_2 {
         @Override
         public Object h() {
            return new CartDomainRepository(ServiceLocator.this.getLocalStorage(),
                    ServiceLocator.this.getProductDataSource());
         }

         public CartDomainRepositoryProvider() {
            super(0);
         }
      }
      this.cartDomainRepository = FragmentNavigation.lazy(new CartDomainRepositoryProvider());
      final class SuggestRepositoryProvider extends i_2 implements a_2 {
         @Override
         public Object h() {
            return new SuggestRepository(ServiceLocator.this.getHttpClient(), ServiceLocator.this.getMoshi(),
                    ServiceLocator.this.getLocalStorage());
         }

         public SuggestRepositoryProvider() {
            super(0);
         }
      }
      this.suggestRepository = FragmentNavigation.lazy(new SuggestRepositoryProvider());
      final class OrderRepositoryProvider extends i_2 implements a_2 {
         @Override
         public Object h() {
            return new OrderRepository(ServiceLocator.this.getHttpClient(), ServiceLocator.this.getMoshi(),
                    ServiceLocator.this.getLocalStorage(),
                    (PaymentEvents) ServiceLocator.this.paymentEvents.getValue());
         }

         public OrderRepositoryProvider() {
            super(0);
         }
      }
      this.orderRepository = FragmentNavigation.lazy(new OrderRepositoryProvider());
      final class RemoteConfigurationDataSourceProvider extends i_2 implements a_2 {
         @Override
         public Object h() {
            return new RemoteConfigurationDataSource(ServiceLocator.this.getHttpClient(),
                    ServiceLocator.this.getMoshi(), ServiceLocator.this.getLocalStorage());
         }

         public RemoteConfigurationDataSourceProvider() {
            super(0);
         }
      }
      this.remoteConfigurationDataSource = FragmentNavigation.lazy(new RemoteConfigurationDataSourceProvider());
      final class FavoritesStorageProvider extends i_2 implements a_2 {
         @Override
         public Object h() {
            return new FavoritesStorage(ServiceLocator.this.getLocalStorage(),
                    ServiceLocator.this.getProductDataSource());
         }

         public FavoritesStorageProvider() {
            super(0);
         }
      }
      this.favoritesStorage = FragmentNavigation.lazy(new FavoritesStorageProvider());
      final class CardRepositoryProvider extends i_2 implements a_2 {
         @Override
         public Object h() {
            return new CardRepository(ServiceLocator.this.getLocalStorage());
         }

         public CardRepositoryProvider() {
            super(0);
         }
      }
      this.cardRepository = FragmentNavigation.lazy(new CardRepositoryProvider());
      final class SuggestInteractorProvider extends i_2 implements a_2 {
         @Override
         public Object h() {
            return new SuggestInteractor(new ResponseMapper(2),
                    (SuggestRepository) ServiceLocator.this.suggestRepository.getValue());
         }

         public SuggestInteractorProvider() {
            super(0);
         }
      }
      this.suggestInteractor = FragmentNavigation.lazy(new SuggestInteractorProvider());
      final class FavoritesInteractorProvider extends i_2 implements a_2 {
         @Override
         public Object h() {
            return new FavoritesInteractor(new e_2(1),
                    (FavoritesStorage) ServiceLocator.this.favoritesStorage.getValue(),
                    ServiceLocator.this.getRemoteConfigurationDataSource(), ServiceLocator.this.getTracker());
         }

         public FavoritesInteractorProvider() {
            super(0);
         }
      }
      this.favoritesInteractor = FragmentNavigation.lazy(new FavoritesInteractorProvider());
      final class CartInteractorProvider extends i_2 implements a_2 {
         @Override
         public Object h() {
            // Building the cart interactor also reaches the favorites interactor, favorites
            // storage, remote configuration and tracker through their getters and fields.
            return new CartInteractor((CartDomainRepository) ServiceLocator.this.cartDomainRepository.getValue(),
                    (CardRepository) ServiceLocator.this.cardRepository.getValue(), new ProductInfoMapper(),
                    (BadgeCountHolder) ServiceLocator.this.badgeCountHolder.getValue(),
                    ServiceLocator.this.getRemoteConfigurationDataSource(),
                    ServiceLocator.this.getFavoritesInteractor(),
                    (PaymentEvents) ServiceLocator.this.paymentEvents.getValue(),
                    ServiceLocator.this.getTracker());
         }

         public CartInteractorProvider() {
            super(0);
         }
      }
      this.cartInteractor = FragmentNavigation.lazy(new CartInteractorProvider());
      final class FilterInteractorProvider extends i_2 implements a_2 {
         @Override
         public Object h() {
            return new FilterInteractor(ServiceLocator.this.getHttpClient(), ServiceLocator.this.getMoshi(),
                    new ResponseMapper(4), ServiceLocator.this.getRemoteConfigurationDataSource());
         }

         public FilterInteractorProvider() {
            super(0);
         }
      }
      this.filterInteractor = FragmentNavigation.lazy(new FilterInteractorProvider());
      final class OrderProcessorProvider extends i_2 implements a_2 {
         @Override
         public Object h() {
            // A new PaymentRepository is built here, and another is built in
            // PaymentInteractorProvider. The order processor and the payment interactor therefore
            // never share one repository instance.
            return new OrderProcessor(new PaymentRepository(ServiceLocator.this.getHttpClient(),
                    ServiceLocator.this.getMoshi(), ServiceLocator.this.getLocalStorage()), new ResponseMapper(6));
         }

         public OrderProcessorProvider() {
            super(0);
         }
      }
      this.orderProcessor = FragmentNavigation.lazy(new OrderProcessorProvider());
      final class PaymentInteractorProvider extends i_2 implements a_2 {
         @Override
         public Object h() {
            AppDispatchers instance = AppDispatchers.INSTANCE;
            y3.d_2 dispatcher = AppDispatchers.dispatcher;
            // The dispatcher is read from AppDispatchers each time h() runs. This policy takes 0
            // as its second argument, while the one built for RecentlyViewedInteractor takes 1.
            return new PaymentInteractor(new PaymentPolicy(dispatcher, 0),
                    new PaymentRepository(ServiceLocator.this.getHttpClient(), ServiceLocator.this.getMoshi(),
                            ServiceLocator.this.getLocalStorage()));
         }

         public PaymentInteractorProvider() {
            super(0);
         }
      }
      this.paymentInteractor = FragmentNavigation.lazy(new PaymentInteractorProvider());
      final class FeedbackInteractorProvider extends i_2 implements a_2 {
         @Override
         public Object h() {
            return new FeedbackInteractor(new ResponseMapper(3),
                    new FeedbackRepository(ServiceLocator.this.getHttpClient(), ServiceLocator.this.getMoshi()),
                    new p_2(2));
         }

         public FeedbackInteractorProvider() {
            super(0);
         }
      }
      this.feedbackInteractor = FragmentNavigation.lazy(new FeedbackInteractorProvider());
      final class RecentlyViewedInteractorProvider extends i_2 implements a_2 {
         @Override
         public Object h() {
            // The storage and the product source are fetched before the source wrapper is built
            // around them.
            LocalStorage storage = ServiceLocator.this.getLocalStorage();
            ProductDataSource products = ServiceLocator.this.getProductDataSource();
            androidx.appcompat.widget.x_2 source = new androidx.appcompat.widget.x_2(storage, products);
            AppDispatchers instance = AppDispatchers.INSTANCE;
            y3.d_2 dispatcher = AppDispatchers.dispatcher;
            PaymentPolicy policy = new PaymentPolicy(dispatcher, 1);
            RemoteConfigurationDataSource remoteConfig = ServiceLocator.this.getRemoteConfigurationDataSource();
            return new RecentlyViewedInteractor(source, policy, remoteConfig);
         }

         public RecentlyViewedInteractorProvider() {
            super(0);
         }
      }
      this.recentlyViewedInteractor = FragmentNavigation.lazy(new RecentlyViewedInteractorProvider());
   }

   /**
    * Every getter casts getValue(). If a provider returns the wrong type, the failure shows up
    * here as a ClassCastException on first access, not in the constructor.
    */
   public final Tracker getTracker() {
      return (Tracker) this.tracker.getValue();
   }

   public final CartInteractor getCartInteractor() {
      return (CartInteractor) this.cartInteractor.getValue();
   }

   public final z_2 getHttpClient() {
      return (z_2) this.httpClient.getValue();
   }

   public final FavoritesInteractor getFavoritesInteractor() {
      return (FavoritesInteractor) this.favoritesInteractor.getValue();
   }

   public final FilterInteractor getFilterInteractor() {
      return (FilterInteractor) this.filterInteractor.getValue();
   }

   public final LocalStorage getLocalStorage() {
      return (LocalStorage) this.localStorage.getValue();
   }

   public final x_2 getMoshi() {
      Object value = this.moshi.getValue();
      return (x_2) value;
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
}

/**
 * Providers without state are kept as static INSTANCE objects shared by every locator. Providers
 * that need a Context or the locator itself are created anew in each constructor call.
 */
final class TrackerProvider extends i_2 implements a_2 {
   public static final TrackerProvider INSTANCE = new TrackerProvider();

   @Override
   public Object h() {
      AppDispatchers instance = AppDispatchers.INSTANCE;
      y3.d_2 dispatcher = AppDispatchers.dispatcher;
      return new ScreenTracker(dispatcher);
   }

   public TrackerProvider() {
      super(0);
   }
}

final class TabEmitterProvider extends i_2 implements a_2 {
   public static final TabEmitterProvider INSTANCE = new TabEmitterProvider();

   @Override
   public Object h() {
      return new TabEmitter();
   }

   public TabEmitterProvider() {
      super(0);
   }
}

final class AppForegroundTrackerProvider extends i_2 implements a_2 {
   public static final AppForegroundTrackerProvider INSTANCE = new AppForegroundTrackerProvider();

   @Override
   public Object h() {
      return new AppForegroundTracker();
   }

   public AppForegroundTrackerProvider() {
      super(0);
   }
}

final class TaskSchedulerProvider extends i_2 implements a_2 {
   public final Context context;

   @Override
   public Object h() {
      // The context is used only when h() runs, not when the provider is created.
      j_2 instance = j_2.a(context);
      return new TaskScheduler(instance);
   }

   public TaskSchedulerProvider(Context context) {
      super(0);
      this.context = context;
   }
}

final class BadgeCountHolderProvider extends i_2 implements a_2 {
   public static final BadgeCountHolderProvider INSTANCE = new BadgeCountHolderProvider();

   @Override
   public Object h() {
      return new BadgeCountHolder();
   }

   public BadgeCountHolderProvider() {
      super(0);
   }
}

final class HttpClientProvider extends i_2 implements a_2 {
   public static final HttpClientProvider INSTANCE = new HttpClientProvider();

   @Override
   public Object h() {
      z9.b_2 interceptor = new z9.b_2(null, 1);
      z_2.a_2 builder = new z_2.a_2();
      // 10 second timeouts
      TimeUnit unit = TimeUnit.SECONDS;
      // The three assignments set separate builder fields to the same 10 seconds. These fields and
      // the interceptor must all be in the builder before it is passed on below.
      builder.s = n9.c_2.b("timeout", 10L, unit);
      builder.t = n9.c_2.b("timeout", 10L, unit);
      builder.u = n9.c_2.b("timeout", 10L, unit);
      builder.c.add(interceptor);
      return new z_2(builder);
   }

   public HttpClientProvider() {
      super(0);
   }
}

final class HomeListFactoryProvider extends i_2 implements a_2 {
   public static final HomeListFactoryProvider INSTANCE = new HomeListFactoryProvider();

   @Override
   public Object h() {
      return new HomeListFactory();
   }

   public HomeListFactoryProvider() {
      super(0);
   }
}

final class LocalStorageProvider extends i_2 implements a_2 {
   public final Context context;
   public final ServiceLocator serviceLocator;

   @Override
   public Object h() {
      return new LocalStorage(context, serviceLocator.getMoshi());
   }

   public LocalStorageProvider(Context context, ServiceLocator serviceLocator) {
      super(0);
      this.context = context;
      this.serviceLocator = serviceLocator;
   }
}

final class MoshiProvider extends i_2 implements a_2 {
   public static final MoshiProvider INSTANCE = new MoshiProvider();

   @Override
   public Object h() {
      x_2.a_2 moshiBuilder = new x_2.a_2();
      // The adapter is registered on the builder before the builder is passed to the constructor.
      moshiBuilder.a(new u3.b_2());
      return new x_2(moshiBuilder);
   }

   public MoshiProvider() {
      super(0);
   }
}

final class ContextHolderProvider extends i_2 implements a_2 {
   public final Context context;

   @Override
   public Object h() {
      return new ContextHolder(context);
   }

   public ContextHolderProvider(Context context) {
      super(0);
      this.context = context;
   }
}

final class PaymentEventsProvider extends i_2 implements a_2 {
   public static final PaymentEventsProvider INSTANCE = new PaymentEventsProvider();

   @Override
   public Object h() {
      return new PaymentEvents();
   }

   public PaymentEventsProvider() {
      super(0);
   }
}

final class PhoneNumberUtilsProvider extends i_2 implements a_2 {
   public final Context context;

   @Override
   public Object h() {
      Context context = this.context;
      Logger logger = d6.d_2.h_3;
      // Checked before any asset access, so a null context fails here with this message rather
      // than inside getAssets().
      if (context == null) {
         throw new IllegalArgumentException("context could not be null.");
      }
      d.s_2 assetLoader = new d.s_2(context.getAssets());
      d6.b_2 metadataSource = new d6.b_2(assetLoader);
      return new d6.d_2(metadataSource, RegionCodes.regionCodeMap());
   }

   public PhoneNumberUtilsProvider(Context context) {
      super(0);
      this.context = context;
   }
}
