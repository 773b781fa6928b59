/*
 * One dialog click handler serves two dialogs, and the constructor used fixes which through kind.
 * Kind 0 records the adult confirmation on the product list's adapter, its view model and shared
 * preferences, then opens the product with its tail. Kind 1 applies a language picked in the
 * profile. The three untyped fields keep the constructor arguments and are cast back to their real
 * types inside onClick according to kind.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.DialogInterface;

import app.config.LocaleHelper;
import app.config.PreferencesHolder;
import app.config.RegionSettings;
import app.tail.Tail;

import com.melrovio.ua.App;
import com.melrovio.ua.data.Product;

import java.util.Objects;

import profile.ProfileFragment;

import settings.ApplyLanguageJob;
import profile.ProfileViewModel;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // 0: adult confirmation in the product list, 1: language choice in the profile
    public final int kind;
    /**
     * Constructor arguments in order. For kind 0 they are the fragment, the product and the tail.
     * For kind 1 they are the selected-index ref, the language pair and the profile fragment.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // The which argument is never read. Setting hideAdult on the adapter makes later
                // onProductClick calls in ProductActionHandler skip the confirmation request.
                int i = ProductListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter((ProductListFragment) first, "this$0");
                Intrinsics.checkNotNullParameter((Product) second, "$product");
                Intrinsics.checkNotNullParameter((Tail) third, "$tail");

                ((ProductListFragment) first).getAdapter().hideAdult = true;
                ((ProductListFragment) first).getViewModel().setAdult(true);

                // Persists the confirmation as true under is_adult_key in the default shared
                // preferences.
                PreferencesHolder.getDefaultSharedPreferences()
                        .edit()
                        .putBoolean("is_adult_key", true)
                        .apply();

                ((ProductListFragment) first).getViewModel().openProduct(
                        (Product) second,
                        (Tail) third
                );
                break;
            // Any kind other than 0 lands here, which in practice is the kind 1 language dialog.
            default:
                int i2 = ProfileFragment.EMPTY_POSITION;
                Intrinsics.checkNotNullParameter((Ref.IntRef) first, "$selectedLang");
                Intrinsics.checkNotNullParameter((kotlin.Pair) second, "$supportedLanguages");
                Intrinsics.checkNotNullParameter((ProfileFragment) third, "this$0");
                // Acts only when the chosen index differs from the int in second.second. Picking that
                // same entry leaves the language untouched.
                if (((Ref.IntRef) first).element != ((Number) ((kotlin.Pair) second).getSecond()).intValue()) {
                    ProfileViewModel viewModel = ((ProfileFragment) third).getViewModel();
                    int i3 = ((Ref.IntRef) first).element;
                    Objects.requireNonNull(viewModel);
                    App app = App.getAppContext();
                    // i3 indexes RegionSettings' languages array, and each entry's first element
                    // is the language string. An index outside the array throws
                    // ArrayIndexOutOfBoundsException.
                    String language = (String) RegionSettings.INSTANCE.getLanguages()[i3].getFirst();
                    Intrinsics.checkNotNullParameter(language, "value");
                    // The language reaches RegionSettings and preferences before the context is
                    // built and ApplyLanguageJob is launched in the view model's scope.
                    RegionSettings.language = language;
                    PreferencesHolder.getDefaultSharedPreferences().edit().putString("app_language_key", language).apply();
                    LocaleHelper.createLanguageContext(app, language);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyLanguageJob(app, null));
                    break;
                } else {
                    break;
                }
        }
    }

    /**
     * Kind 1 constructor for the profile language dialog.
     */
    public DialogClickListener(Ref.IntRef first, kotlin.Pair second, ProfileFragment third) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 0 constructor for the product list's adult dialog.
     */
    public DialogClickListener(ProductListFragment first, Product second, Tail third) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
