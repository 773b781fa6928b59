package app.screens.main;

import app.cart.domain.BadgeCountHolder;
import app.network.NetworkManager;
import app.payment.PaymentStatusScheduler;
import app.screens.container.LocalNavigatorCoreHolder;

public final class MainDependencies {

    public final MainRepository navigator;
    public final NetworkManager networkManager;
    public final BadgeCountHolder cartBadgeSource;
    public final PaymentStatusScheduler workerEnqueuer;
    public final LocalNavigatorCoreHolder localNavigatorCore;

    /**
     * The parameter order differs from the field order. Callers pass navigator, workerEnqueuer,
     * the badge source, the network manager, then the navigator holder.
     */
    public MainDependencies(
            MainRepository navigator,
            PaymentStatusScheduler workerEnqueuer,
            BadgeCountHolder cartBadgeSourceData,
            NetworkManager networkManager,
            LocalNavigatorCoreHolder localNavigatorCoreHolder
    ) {
        // navigator is the only argument not passed to j3.e_2.e before it is stored.
        j3.e_2.e(workerEnqueuer, "workerEnqueuer");
        j3.e_2.e(cartBadgeSourceData, "cartBadgeSourceData");
        j3.e_2.e(networkManager, "networkManager");
        j3.e_2.e(localNavigatorCoreHolder, "localNavigatorCoreHolder");
        this.navigator = navigator;
        this.workerEnqueuer = workerEnqueuer;
        this.cartBadgeSource = cartBadgeSourceData;
        this.networkManager = networkManager;
        this.localNavigatorCore = localNavigatorCoreHolder;
    }

}
