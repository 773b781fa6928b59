/*
 * Provides one ViewModelProvider factory that builds the categories, main or order view model,
 * depending on which of its three constructors ran. Each constructor records a type code and
 * stores its arguments in the untyped first, second and third fields. create switches on that code
 * and casts the fields back to the types that constructor stored, so the code and the field
 * contents must always be set together.
 */
package app.categories.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.melrovio.ua.data.Category;
import com.melrovio.ua.data.OrderModel;

import app.screens.main.MainDependencies;
import app.screens.main.MainViewModel;
import app.screens.main.TabEmitter;
import app.order.OrderInteractor;
import app.order.OrderViewModel;
import app.categories.repository.CategoriesInteractor;
import app.holder.Router;
import app.tracking.Tracker;

/**
 * Builds the categories (type 0), main (type 1) or order (any other type) view model
 * from the three arguments it holds.
 */
public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Set only by the constructors: 0 for categories, 1 for main and 2 for order. create treats
     * any value other than 0 and 1 as order.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ViewModelFactory(Category category, CategoriesInteractor categoriesInteractor, Router router) {
        super();
        this.type = 0;
        this.first = category;
        this.second = categoriesInteractor;
        this.third = router;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // The requested modelClass is only null-checked. The returned view model depends on type
        // alone, so asking for a different class still yields this factory's model.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new CategoriesViewModel((Category) this.first, (CategoriesInteractor) this.second, (Router) this.third);
            case 1:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new MainViewModel((TabEmitter) this.first, (MainDependencies) this.second, (Tracker) this.third);
            default:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                // The order constructor stores the interactor in second and the router in third,
                // which is why the fields are read in swapped order here.
                return new OrderViewModel((OrderModel) this.first, (Router) this.third, (OrderInteractor) this.second);
        }
    }

    public ViewModelFactory(OrderModel orderModel, Router router, OrderInteractor orderInteractor) {
        super();
        this.type = 2;
        // Only the interactor is null-checked in this constructor, and a null one throws before
        // any field is set.
        Intrinsics.checkNotNullParameter(orderInteractor, "orderInteractor");
        this.first = orderModel;
        this.second = orderInteractor;
        this.third = router;
    }

    public ViewModelFactory(TabEmitter tabEmitter, MainDependencies mainDependencies, Tracker tracker) {
        super();
        this.type = 1;
        // The failure messages use the names tabNavigator and analytics. A null tab emitter or
        // tracker fails here, while mainDependencies is not checked.
        Intrinsics.checkNotNullParameter(tabEmitter, "tabNavigator");
        Intrinsics.checkNotNullParameter(tracker, "analytics");
        this.first = tabEmitter;
        this.second = mainDependencies;
        this.third = tracker;
    }
}
