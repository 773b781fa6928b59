/*
 * Builds a lazy view model holder from the view model class and the store and factory producers;
 * ViewModelLazy calls those producers on first access and then caches the view model.
 */
package app.config;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class ViewModelDelegatesKt {
    public static final <VM extends ViewModel> Lazy<VM> viewModel(Fragment fragment,
            KClass<VM> viewModelClass, Function0<? extends ViewModelStore> storeProducer,
            Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        return new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer);
    }
}
