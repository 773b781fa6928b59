/*
 * Stores app data as JSON text files in a private directory, using Moshi adapters for the cart,
 * favorites, recently viewed products, orders, pending orders, saved cards and user data. Every
 * load reads its file through readFile, where a missing or unreadable file becomes an empty string
 * and then an empty or null result. For the cart, favorites, orders, pending orders and cards, a
 * JsonDataException from the current model makes the load reparse the same text with the matching
 * _v0 model. It then converts that data, writes it back through writeFile and returns it, so later
 * loads take the direct path.
 */
package app.config;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.melrovio.ua.data.Card;
import com.melrovio.ua.data.Item;
import com.melrovio.ua.data.OrderItem_v0;
import com.melrovio.ua.data.OrderModel;
import com.melrovio.ua.data.Order_v0;
import com.melrovio.ua.data.PendingOrder;
import com.melrovio.ua.data.PendingOrder_v0;
import com.melrovio.ua.data.Product;
import com.melrovio.ua.data.ProductInOrder;
import com.melrovio.ua.data.ProductInOrder_v0;
import com.melrovio.ua.data.Product_v0;
import com.melrovio.ua.data.SavedCard_v0;
import com.melrovio.ua.data.Size;
import com.melrovio.ua.data.UserData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;

public final class LocalStorage {
    public final Context context;
    public final Moshi moshi;
    /**
     * Resolved on first use. getDir creates the LocalStorage directory if it is missing, and mode
     * 0 keeps it private to the app.
     */
    public final Lazy<File> storageDir;

    public LocalStorage(Context context, Moshi moshi) {
        this.context = context;
        this.moshi = moshi;
        this.storageDir = LazyKt.lazy(() -> this.context.getDir("LocalStorage", 0));
    }

    public final File getStorageDir() {
        return this.storageDir.getValue();
    }

    /**
     * Returns the whole file decoded as UTF-8, or an empty string when the directory or file is
     * missing or reading throws. Every load treats that empty string as nothing stored, so an
     * empty file and a missing file look the same.
     */
    public final String readFile(String fileName) {
        if (!getStorageDir().exists()) {
            return "";
        }
        File file = new File(getStorageDir(), fileName);
        if (!file.exists()) {
            return "";
        }
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            return new String(ByteStreamsKt.readBytes(fileInputStream), Charsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Replaces the whole file, since FileOutputStream is opened without append. It returns false
     * on any exception instead of throwing, and the callers here ignore that result.
     */
    public final boolean writeFile(String fileName, String content) {
        try (FileOutputStream fileOutputStream = new FileOutputStream(new File(getStorageDir(), fileName))) {
            byte[] bytes = content.getBytes(Charsets.UTF_8);
            fileOutputStream.write(bytes);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Writes the map in the same shape that loadCards reads directly, so no migration runs on it
     * later.
     */
    public final void saveCards(Map<String, Card> map) {
        JsonAdapter<Map<String, Card>> adapter = this.moshi.adapter(Types.newParameterizedType(Map.class, String.class, Card.class));
        writeFile("cards.txt", adapter.toJson(map));
    }

    public final void savePendingOrders(Map<String, PendingOrder> pendingOrderMap) {
        JsonAdapter<Map<String, PendingOrder>> adapter = this.moshi.adapter(Types.newParameterizedType(Map.class, String.class, PendingOrder.class));
        writeFile("pending_orders.txt", adapter.toJson(pendingOrderMap));
    }

    /**
     * Returns the saved cart, or an empty list when nothing is stored or the JSON is a literal
     * null, or else the converted legacy cart. Malformed JSON raises an IOException from Moshi
     * that is not caught here. Only a JsonDataException, raised when well-formed JSON does not fit
     * ProductInOrder, starts the migration.
     */
    public final List<ProductInOrder> loadCart() throws IOException {
        List<ProductInOrder_v0> list;
        try {
            String json = readFile("cart.txt");
            if (!(json.length() == 0)) {
                JsonAdapter<List<ProductInOrder>> adapter = this.moshi.adapter(Types.newParameterizedType(List.class, ProductInOrder.class));
                List<ProductInOrder> cart = adapter.fromJson(json);
                if (cart != null) {
                    return cart;
                }
            }
            return CollectionsKt.emptyList();
        } catch (JsonDataException e) {
            // The file still holds the legacy format: convert it and store it again
            String legacyJson = readFile("cart.txt");
            if (!(legacyJson.length() == 0)) {
                JsonAdapter<List<ProductInOrder_v0>> legacyAdapter = this.moshi.adapter(Types.newParameterizedType(List.class, ProductInOrder_v0.class));
                List<ProductInOrder_v0> legacyList = legacyAdapter.fromJson(legacyJson);
                if (legacyList == null) {
                    list = CollectionsKt.emptyList();
                } else {
                    list = legacyList;
                }
            } else {
                list = CollectionsKt.emptyList();
            }
            // Capacity equals the legacy list size. Each entry keeps its size and both amounts,
            // and only its product passes through toProduct.
            List<ProductInOrder> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (ProductInOrder_v0 legacyItem : list) {
                arrayList.add(new ProductInOrder(legacyItem.product.toProduct(), legacyItem.size, legacyItem.desiredAmount, legacyItem.availableAmount));
            }
            JsonAdapter<List<ProductInOrder>> adapter = this.moshi.adapter(Types.newParameterizedType(List.class, ProductInOrder.class));
            // Writing the converted list back lets the next call parse the current format
            // directly. If the write fails, the file is unchanged and the same migration simply
            // runs again on the next load.
            writeFile("cart.txt", adapter.toJson(arrayList));
            return arrayList;
        }
    }

    /**
     * Loads the pending orders under their stored string keys, with the same empty-file and
     * migration rules as loadCart.
     */
    public final Map<String, PendingOrder> loadPendingOrders() throws IOException {
        Map<String, PendingOrder_v0> map;
        try {
            String json = readFile("pending_orders.txt");
            if (!(json.length() == 0)) {
                JsonAdapter<Map<String, PendingOrder>> adapter = this.moshi.adapter(Types.newParameterizedType(Map.class, String.class, PendingOrder.class));
                Map<String, PendingOrder> pendingOrders = adapter.fromJson(json);
                if (pendingOrders != null) {
                    return pendingOrders;
                }
            }
            return MapsKt.emptyMap();
        } catch (JsonDataException e) {
            // The file still holds the legacy format: convert it and store it again
            String legacyJson = readFile("pending_orders.txt");
            if (!(legacyJson.length() == 0)) {
                JsonAdapter<Map<String, PendingOrder_v0>> legacyAdapter = this.moshi.adapter(Types.newParameterizedType(Map.class, String.class, PendingOrder_v0.class));
                Map<String, PendingOrder_v0> legacyMap = legacyAdapter.fromJson(legacyJson);
                if (legacyMap == null) {
                    map = MapsKt.emptyMap();
                } else {
                    map = legacyMap;
                }
            } else {
                map = MapsKt.emptyMap();
            }
            // The LinkedHashMap keeps the legacy map's iteration order. Every field other than
            // products is copied unchanged, and each product list is converted the same way as a
            // legacy cart entry.
            Map<String, PendingOrder> linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(map.size()));
            for (Map.Entry<String, PendingOrder_v0> entry : map.entrySet()) {
                String key = entry.getKey();
                PendingOrder_v0 pendingOrder = entry.getValue();
                List<ProductInOrder> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pendingOrder.products, 10));
                for (ProductInOrder_v0 legacyItem : pendingOrder.products) {
                    arrayList.add(new ProductInOrder(legacyItem.product.toProduct(), legacyItem.size, legacyItem.desiredAmount, legacyItem.availableAmount));
                }
                linkedHashMap.put(key, new PendingOrder(pendingOrder.countryData, pendingOrder.requestId, pendingOrder.customerId, pendingOrder.orderModel, arrayList, pendingOrder.retryCount));
            }
            JsonAdapter<Map<String, PendingOrder>> adapter = this.moshi.adapter(Types.newParameterizedType(Map.class, String.class, PendingOrder.class));
            writeFile("pending_orders.txt", adapter.toJson(linkedHashMap));
            return linkedHashMap;
        }
    }

    /**
     * Follows the loadCart pattern for favorite products, and each legacy Product_v0 is converted
     * on its own with toProduct.
     */
    public final List<Product> loadFavorites() throws IOException {
        List<Product_v0> list;
        try {
            String json = readFile("favorites.txt");
            if (!(json.length() == 0)) {
                JsonAdapter<List<Product>> adapter = this.moshi.adapter(Types.newParameterizedType(List.class, Product.class));
                List<Product> favorites = adapter.fromJson(json);
                if (favorites != null) {
                    return favorites;
                }
            }
            return CollectionsKt.emptyList();
        } catch (JsonDataException e) {
            // The file still holds the legacy format: convert it and store it again
            String legacyJson = readFile("favorites.txt");
            if (!(legacyJson.length() == 0)) {
                JsonAdapter<List<Product_v0>> legacyAdapter = this.moshi.adapter(Types.newParameterizedType(List.class, Product_v0.class));
                List<Product_v0> legacyList = legacyAdapter.fromJson(legacyJson);
                if (legacyList == null) {
                    list = CollectionsKt.emptyList();
                } else {
                    list = legacyList;
                }
            } else {
                list = CollectionsKt.emptyList();
            }
            List<Product> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Product_v0 product : list) {
                arrayList.add(product.toProduct());
            }
            JsonAdapter<List<Product>> adapter = this.moshi.adapter(Types.newParameterizedType(List.class, Product.class));
            writeFile("favorites.txt", adapter.toJson(arrayList));
            return arrayList;
        }
    }

    /**
     * This load has no legacy fallback: a JsonDataException or malformed file reaches the caller,
     * and an empty file or JSON null gives an empty list.
     */
    public final List<Product> loadRecentlyViewed() throws IOException {
        String json = readFile("recently_viewed.txt");
        if (!(json.length() == 0)) {
            JsonAdapter<List<Product>> adapter = this.moshi.adapter(Types.newParameterizedType(List.class, Product.class));
            List<Product> list = adapter.fromJson(json);
            if (list != null) {
                return list;
            }
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Returns saved orders; the legacy path also regroups each order's items before writing them
     * back.
     */
    public final List<OrderModel> loadOrders() throws IOException {
        List<Order_v0> list;
        try {
            String json = readFile("orders.txt");
            if (!(json.length() == 0)) {
                JsonAdapter<List<OrderModel>> adapter = this.moshi.adapter(Types.newParameterizedType(List.class, OrderModel.class));
                List<OrderModel> orders = adapter.fromJson(json);
                if (orders != null) {
                    return orders;
                }
            }
            return CollectionsKt.emptyList();
        } catch (JsonDataException e) {
            // The file still holds the legacy format: convert it and store it again
            String legacyJson = readFile("orders.txt");
            if (!(legacyJson.length() == 0)) {
                JsonAdapter<List<Order_v0>> legacyAdapter = this.moshi.adapter(Types.newParameterizedType(List.class, Order_v0.class));
                List<Order_v0> legacyList = legacyAdapter.fromJson(legacyJson);
                if (legacyList == null) {
                    list = CollectionsKt.emptyList();
                } else {
                    list = legacyList;
                }
            } else {
                list = CollectionsKt.emptyList();
            }
            List<OrderModel> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (Order_v0 order_v0 : list) {
                // Order items of the same product are merged into one Item that collects their ids
                ArrayList<Item> items = new ArrayList<>();
                for (OrderItem_v0 orderItem : order_v0.items) {
                    ProductInOrder_v0 orderedProduct = orderItem.product;
                    Product_v0 product = orderedProduct.product;
                    Size size = orderedProduct.size;
                    List itemIds = CollectionsKt.listOf(orderItem.rid);
                    // Each legacy order item starts as its own Item whose id list holds only its
                    // rid.
                    Item item = new Item(product.id, size.optionId, product.price, product.salePrice, product.brand, product.name, product.sale, size.name, itemIds);
                    Item existing = null;
                    // Items match on productId alone, so two sizes of one product fold into the
                    // first Item, which keeps the first entry's size, option and prices.
                    for (Item candidate : items) {
                        if (candidate.productId == item.productId) {
                            existing = candidate;
                            break;
                        }
                    }
                    // Example: legacy items (product 7, rid r1), (product 9, rid r2), (product 7,
                    // rid r3) become [7 with ids r1 and r3, 9 with id r2]. The merged copy
                    // replaces the old Item at the same index, so the first-seen order is kept.
                    if (existing != null && !existing.idsInOrder.contains(orderItem.rid)) {
                        int index = -1;
                        for (int position = 0; position < items.size(); position++) {
                            if (items.get(position).productId == existing.productId) {
                                index = position;
                                break;
                            }
                        }
                        List mergedIds = CollectionsKt.plus(existing.idsInOrder, orderItem.rid);
                        Item merged = existing.copy(existing.productId, existing.optionId, existing.price, existing.salePrice, existing.brand, existing.name, existing.sale, existing.size, mergedIds);
                        items.remove(index);
                        items.add(index, merged);
                    } else {
                        items.add(item);
                    }
                }
                // Legacy orders lack the last two OrderModel fields, so those get an empty string
                // and null.
                arrayList.add(new OrderModel(order_v0.id, order_v0.date, order_v0.delivery, order_v0.cost, order_v0.deliveryCost, items, "", null));
            }
            JsonAdapter<List<OrderModel>> adapter = this.moshi.adapter(Types.newParameterizedType(List.class, OrderModel.class));
            writeFile("orders.txt", adapter.toJson(arrayList));
            return arrayList;
        }
    }

    /**
     * Loads saved cards with the same empty-file and migration rules; a legacy card keeps only its
     * id and mask.
     */
    public final Map<String, Card> loadCards() throws IOException {
        Map<String, SavedCard_v0> map;
        try {
            String json = readFile("cards.txt");
            if (!(json.length() == 0)) {
                JsonAdapter<Map<String, Card>> adapter = this.moshi.adapter(Types.newParameterizedType(Map.class, String.class, Card.class));
                Map<String, Card> cards = adapter.fromJson(json);
                if (cards != null) {
                    return cards;
                }
            }
            return MapsKt.emptyMap();
        } catch (JsonDataException e) {
            // The file still holds the legacy format: convert it and store it again
            String legacyJson = readFile("cards.txt");
            if (!(legacyJson.length() == 0)) {
                JsonAdapter<Map<String, SavedCard_v0>> legacyAdapter = this.moshi.adapter(Types.newParameterizedType(Map.class, String.class, SavedCard_v0.class));
                Map<String, SavedCard_v0> legacyMap = legacyAdapter.fromJson(legacyJson);
                if (legacyMap == null) {
                    map = MapsKt.emptyMap();
                } else {
                    map = legacyMap;
                }
            } else {
                map = MapsKt.emptyMap();
            }
            // Legacy keys are dropped and the result is keyed by each card's id instead, so two
            // legacy entries sharing an id leave only the later one.
            Collection<SavedCard_v0> values = map.values();
            List<Card> arrayList = new ArrayList<>(values.size());
            for (SavedCard_v0 savedCard_v0 : values) {
                arrayList.add(new Card(savedCard_v0.getId(), savedCard_v0.getMask()));
            }
            // mapCapacity turns the card count into a table size, and small counts are raised to
            // 16 so the map never starts below that capacity.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Map<String, Card> linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Card card : arrayList) {
                linkedHashMap.put(card.id, card);
            }
            JsonAdapter<Map<String, Card>> adapter = this.moshi.adapter(Types.newParameterizedType(Map.class, String.class, Card.class));
            writeFile("cards.txt", adapter.toJson(linkedHashMap));
            return linkedHashMap;
        }
    }

    /**
     * Returns null when the file is missing or empty, when it holds JSON null, or when parsing
     * throws any Exception. Unlike the other loads, it declares no checked exception.
     */
    public final UserData loadUser() {
        UserData user;
        String json = readFile("user.txt");
        if (!(json.length() == 0)) {
            try {
                user = this.moshi.adapter(UserData.class).fromJson(json);
            } catch (Exception e) {
                user = null;
            }
            return user;
        }
        return null;
    }
}
