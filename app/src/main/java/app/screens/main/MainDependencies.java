package app.screens.main;

import kotlin.jvm.internal.Intrinsics;

import app.cart.domain.BadgeCountHolder;
import app.network.NetworkManager;
import app.payment.PaymentStatusScheduler;
import app.screens.container.LocalNavigatorCoreHolder;

public final class MainDependencies {

    public final MainRepository mainRepository;
    public final NetworkManager networkManager;
    public final BadgeCountHolder cartBadgeSource;
    public final PaymentStatusScheduler workerEnqueuer;
    public final LocalNavigatorCoreHolder localNavigatorCore;

    /**
     * The parameter order differs from the field order. Callers pass mainRepository,
     * workerEnqueuer, the badge source, the network manager, then the navigator holder.
     */
    public MainDependencies(
            MainRepository mainRepository,
            PaymentStatusScheduler workerEnqueuer,
            BadgeCountHolder cartBadgeSourceData,
            NetworkManager networkManager,
            LocalNavigatorCoreHolder localNavigatorCoreHolder
    ) {
        // mainRepository is the only argument not passed to Intrinsics.checkNotNullParameter
        // before it is stored.
        Intrinsics.checkNotNullParameter(workerEnqueuer, "workerEnqueuer");
        Intrinsics.checkNotNullParameter(cartBadgeSourceData, "cartBadgeSourceData");
        Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        Intrinsics.checkNotNullParameter(localNavigatorCoreHolder, "localNavigatorCoreHolder");
        this.mainRepository = mainRepository;
        this.workerEnqueuer = workerEnqueuer;
        this.cartBadgeSource = cartBadgeSourceData;
        this.networkManager = networkManager;
        this.localNavigatorCore = localNavigatorCoreHolder;
    }

}
