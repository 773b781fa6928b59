/*
 * Persists the favorites list as JSON: saveFavorites gets a Moshi adapter for List<Product> from
 * LocalStorage, serializes the list and writes the text to the favorites.txt file, then returns
 * Unit.
 */
package app.favorites;

import app.config.LocalStorage;
import app.product.data.ProductDataSource;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;
import com.melrovio.ua.data.Product;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import kotlin.Unit;

public final class FavoritesStorage {
    public final LocalStorage localStorage;
    public final ProductDataSource productDataSource;

    public final Object saveFavorites(List favorites) {
        LocalStorage storage = this.localStorage;
        // The element type must be supplied at runtime because generics are erased; without it
        // Moshi could not choose the Product adapter.
        ParameterizedType type = Types.newParameterizedType(List.class, Product.class);
        JsonAdapter adapter = storage.moshi.adapter(type);
        storage.writeFile("favorites.txt", adapter.toJson(favorites));
        return Unit.INSTANCE;
    }

    public FavoritesStorage(LocalStorage localStorage, ProductDataSource productDataSource) {
        this.localStorage = localStorage;
        this.productDataSource = productDataSource;
    }
}
