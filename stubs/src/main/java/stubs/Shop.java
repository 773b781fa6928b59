// Stand-in for the shop's servers (local runs and tests): the catalogue side (menu, product lists,
// nm lookups, filters, search, suggestions, details, similar products, reviews, configuration),
// computed from the request and the JSON data in src/main/resources/stubs/.
package stubs;

import java.io.*;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.*;

final class Shop {
    static final class Cat {
        int id, rootId; String name, shard, query, table; boolean adult; List<Cat> nodes = new ArrayList<>();
    }

    static final class P {
        int id, imt, sub, root, brandId, price, salePrice, sale, pop, rating, feedbacks;
        String name, brand, words; boolean isNew, adult;
        List<Integer> colorIds = new ArrayList<>(), sizeIds = new ArrayList<>();
        Map<String, Object> raw, json;
    }

    final Map<String, Object> config, reviews;
    final List<Cat> roots = new ArrayList<>();
    final Map<Integer, Cat> cats = new HashMap<>();
    final List<P> products = new ArrayList<>();
    final Map<Integer, P> byId = new HashMap<>();
    final Map<Integer, String> brands = new TreeMap<>(), colorNames = new HashMap<>();
    final List<String> sizeIds;
    final Map<String, Object> tables;
    final int menuVersion;

    Shop() {
        Map<String, Object> c = Json.map(Json.parse(resource("catalog.json")));
        config = Json.map(Json.parse(resource("config.json")));
        reviews = Json.map(Json.parse(resource("reviews.json")));
        menuVersion = Json.num(c.get("menuVersion"));
        Json.map(c.get("brands")).forEach((k, v) -> brands.put(Integer.valueOf(k), (String) v));
        Map<String, Object> colors = Json.map(c.get("colors"));
        colors.forEach((k, v) -> colorNames.put(Json.num(v), k));
        sizeIds = Json.list(c.get("sizeIds")).stream().map(String::valueOf).collect(Collectors.toList());
        tables = Json.map(c.get("sizeTables"));
        for (Object o : Json.list(c.get("categories"))) {
            Map<String, Object> r = Json.map(o);
            Cat root = cat(r, null);
            roots.add(root);
            for (Object n : Json.list(r.get("nodes"))) root.nodes.add(cat(Json.map(n), root));
        }
        Map<Integer, Map<String, Object>> firstOfImt = new HashMap<>();
        for (Object o : Json.list(c.get("products"))) {
            Map<String, Object> r = Json.map(o);
            P p = new P();
            p.raw = r;
            p.id = Json.num(r.get("id")); p.imt = Json.num(r.get("imt")); p.sub = Json.num(r.get("sub"));
            Map<String, Object> first = firstOfImt.computeIfAbsent(p.imt, k -> r);
            for (String k : List.of("desc", "opts", "comp")) r.putIfAbsent(k, first.get(k)); // colour variants share the texts
            Cat sub = cats.get(p.sub);
            p.root = sub.rootId; p.adult = sub.adult;
            p.name = (String) r.get("name"); p.brandId = Json.num(r.get("brand")); p.brand = brands.get(p.brandId);
            p.price = Json.num(r.get("price")); p.sale = Json.num(r.get("sale")); p.pop = Json.num(r.get("pop"));
            p.salePrice = Math.round(p.price * (100 - p.sale) / 10000f) * 100;
            p.isNew = Boolean.TRUE.equals(r.get("new"));
            List<Object> rv = reviews(p.id);
            p.feedbacks = rv.size();
            p.rating = rv.isEmpty() ? Json.num(r.get("rating"))
                    : Math.round((float) rv.stream().mapToInt(x -> Json.num(Json.map(x).get("rate"))).average().orElse(0));
            List<Object> cl = new ArrayList<>();
            StringBuilder words = new StringBuilder(String.join(" ", p.name, p.brand, sub.name, cats.get(p.root).name));
            for (Object n : Json.list(r.get("colors"))) {
                words.append(' ').append(n);
                int cid = Json.num(colors.get(n));
                p.colorIds.add(cid);
                cl.add(Json.obj("name", n, "id", cid));
            }
            List<Object> sizes = new ArrayList<>();
            List<Object> sl = Json.list(r.get("sizes"));
            for (int k = 0; k < sl.size(); k++) {
                List<Object> s = Json.list(sl.get(k));
                String name = (String) s.get(0);
                int qty = Json.num(s.get(1)), rank = sizeIds.indexOf(name) + 1;
                if (rank == 0) throw new IllegalStateException("size " + name + " not in sizeIds");
                p.sizeIds.add(rank);
                // chrt id (optionId) = product id * 10 + size index; Orders.checkItem relies on it
                sizes.add(Json.obj("name", name, "origName", name, "rank", rank, "optionId", p.id * 10 + k,
                        "priceU", p.price, "salePriceU", p.salePrice,
                        "stocks", qty > 0 ? List.of(Json.obj("wh", 507, "qty", qty)) : List.of(),
                        "extended", Json.obj("basicSale", p.sale)));
            }
            p.words = words.toString().toLowerCase();
            p.json = Json.obj("id", p.id, "root", p.imt, "name", p.name, "brand", p.brand, "brandId", p.brandId,
                    "subjectId", p.sub, "priceU", p.price, "salePriceU", p.salePrice, "sale", p.sale,
                    "pics", Json.num(r.get("pics")), "rating", p.rating, "feedbacks", p.feedbacks, "isNew", p.isNew,
                    "colors", cl, "sizes", sizes, "diffPrice", false, "isAdult", p.adult, "isDigital", false);
            products.add(p);
            byId.put(p.id, p);
        }
    }

    private Cat cat(Map<String, Object> m, Cat parent) {
        Cat c = new Cat();
        c.id = Json.num(m.get("id")); c.name = (String) m.get("name"); c.table = (String) m.get("table");
        c.rootId = parent == null ? c.id : parent.id;
        c.shard = parent == null ? (String) m.get("shardKey") : parent.shard;
        c.adult = parent == null ? Boolean.TRUE.equals(m.get("adult")) : parent.adult;
        c.query = (parent == null ? "cat=" : "subject=") + c.id;
        cats.put(c.id, c);
        return c;
    }

    static String resource(String name) {
        try (InputStream in = Shop.class.getResourceAsStream("/stubs/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("missing resource stubs/" + name, e);
        }
    }

    List<Object> reviews(int id) {
        List<Object> l = Json.list(reviews.get(String.valueOf(id)));
        return l == null ? List.of() : l;
    }

    // ---- menu, configuration ----

    Map<String, Object> menu() {
        List<Object> data = new ArrayList<>();
        for (Cat r : roots) data.add(catJson(r));
        return Json.obj("version", menuVersion, "data", data);
    }

    Map<String, Object> catJson(Cat c) {
        Map<String, Object> m = Json.obj("id", c.id, "name", c.name, "shardKey", c.shard, "query", c.query);
        if (!c.nodes.isEmpty()) m.put("nodes", c.nodes.stream().map(this::catJson).collect(Collectors.toList()));
        // type above 1: sub-categories and a product list of its own (the app's sub-menu then offers "show products")
        if (!c.nodes.isEmpty() && products.stream().anyMatch(matching(StubServer.query(c.query), null))) m.put("type", 2);
        return m;
    }

    Map<String, Object> remoteConfiguration() {
        Map<String, Object> out = new LinkedHashMap<>();
        Map<String, Object> plans = Json.map(config.get("deliveryPlans"));
        Json.map(config.get("countries")).forEach((code, v) -> {
            Map<String, Object> c = Json.map(v);
            out.put(code, Json.obj("delivery", plans.get(c.get("plan")), "catalogParams", c.get("catalogParams")));
        });
        return out;
    }

    // ---- product lists ----

    /** Products of a shard, or null for a shard key the data does not have. */
    Predicate<P> shard(String shard) {
        if (shard.equals("search")) return p -> true;
        if (shard.matches("brands/[a-z0-9]")) return p -> p.brand.toLowerCase().startsWith(shard.substring(7));
        for (Cat r : roots) if (r.shard.equals(shard)) return p -> p.root == r.id;
        return null;
    }

    static final List<String> FACETS = List.of("priceU", "fbrand", "fcolor", "fsize");

    /** Everything the query asks for, less the key `except` (for filter counts). */
    Predicate<P> matching(Map<String, String> q, String except) {
        Predicate<P> all = p -> true;
        for (Map.Entry<String, String> e : q.entrySet()) {
            String k = e.getKey(), v = e.getValue();
            if (k.equals(except)) continue;
            switch (k) {
                case "cat": { Set<Integer> ids = ids(k, v); all = all.and(p -> ids.contains(p.root) || ids.contains(p.sub)); break; }
                case "subject": { Set<Integer> ids = ids(k, v); all = all.and(p -> ids.contains(p.sub)); break; }
                case "brand": case "fbrand": { Set<Integer> ids = ids(k, v); all = all.and(p -> ids.contains(p.brandId)); break; }
                case "fcolor": { Set<Integer> ids = ids(k, v); all = all.and(p -> p.colorIds.stream().anyMatch(ids::contains)); break; }
                case "fsize": { Set<Integer> ids = ids(k, v); all = all.and(p -> p.sizeIds.stream().anyMatch(ids::contains)); break; }
                case "priceU": {
                    String[] b = v.split(";");
                    if (b.length != 2) throw new IllegalArgumentException("priceU must be min;max");
                    int min = Integer.parseInt(b[0].trim()), max = Integer.parseInt(b[1].trim());
                    all = all.and(p -> p.salePrice >= min && p.salePrice <= max);
                    break;
                }
                case "search": { // words of the name, brand, category or colour
                    String[] words = v.toLowerCase().trim().split("\\s+");
                    all = all.and(p -> Arrays.stream(words).allMatch(w -> Arrays.stream(p.words.split("[\\s-]+")).anyMatch(t -> t.startsWith(w))));
                    break;
                }
                default: // lang, locale, limit, page, sort, catalogParams: not filters
            }
        }
        return all;
    }

    static Set<Integer> ids(String key, String v) {
        try {
            return Arrays.stream(v.split(";")).map(String::trim).filter(s -> !s.isEmpty()).map(Integer::valueOf).collect(Collectors.toSet());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("bad value for " + key + ": " + v);
        }
    }

    static Comparator<P> sort(String token) {
        Comparator<P> c;
        switch (token == null || token.isEmpty() ? "popular" : token) {
            case "popular": c = Comparator.comparingInt((P p) -> -p.pop); break;
            case "rate": c = Comparator.comparingInt((P p) -> -p.rating).thenComparingInt(p -> -p.feedbacks).thenComparingInt(p -> -p.pop); break;
            case "priceup": c = Comparator.comparingInt((P p) -> p.salePrice); break;
            case "pricedown": c = Comparator.comparingInt((P p) -> -p.salePrice); break;
            case "sale": c = Comparator.comparingInt((P p) -> -p.sale); break;
            case "newly": c = Comparator.comparingInt((P p) -> p.isNew ? 0 : 1).thenComparingInt(p -> -p.id); break;
            default: throw new IllegalArgumentException("unknown sort " + token);
        }
        return c.thenComparingInt(p -> p.id);
    }

    static Map<String, Object> catalog(List<Object> products) {
        return Json.obj("state", 0, "version", 2, "data", Json.obj("products", products));
    }

    /** One page of a shard's products; null for an unknown shard. */
    Map<String, Object> catalogPage(String shardKey, Map<String, String> q) {
        Predicate<P> shard = shard(shardKey);
        if (shard == null) return null;
        int limit = Math.min(100, intParam(q, "limit", 100)), page = intParam(q, "page", 1);
        if (page < 1 || limit < 1) throw new IllegalArgumentException("page and limit start at 1");
        List<Object> list = products.stream().filter(shard.and(matching(q, null))).sorted(sort(q.get("sort")))
                .skip((long) (page - 1) * limit).limit(limit).map(p -> p.json).collect(Collectors.toList());
        return catalog(list);
    }

    static int intParam(Map<String, String> q, String k, int dflt) {
        String v = q.get(k);
        try { return v == null || v.isEmpty() ? dflt : Integer.parseInt(v); }
        catch (NumberFormatException e) { throw new IllegalArgumentException("bad " + k + ": " + v); }
    }

    /** Products by ;-separated ids, in the order asked, unknown ids left out. */
    Map<String, Object> byIds(String nm) {
        List<Object> list = new ArrayList<>();
        for (Integer id : new LinkedHashSet<>(idList(nm))) if (byId.containsKey(id)) list.add(byId.get(id).json);
        return catalog(list);
    }

    static List<Integer> idList(String nm) {
        if (nm == null || nm.isBlank()) throw new IllegalArgumentException("nm is required");
        try { return Arrays.stream(nm.split(";")).map(String::trim).filter(s -> !s.isEmpty()).map(Integer::valueOf).collect(Collectors.toList()); }
        catch (NumberFormatException e) { throw new IllegalArgumentException("bad nm: " + nm); }
    }

    // ---- filters ----

    /** All filters (key null) or one filter; null for an unknown shard. */
    Map<String, Object> filters(String shardKey, Map<String, String> q, String onlyKey) {
        Predicate<P> shard = shard(shardKey);
        if (shard == null) return null;
        List<Object> filters = new ArrayList<>();
        for (String key : FACETS) {
            if (onlyKey != null && !onlyKey.equals(key)) continue;
            List<P> set = products.stream().filter(shard.and(matching(q, key))).collect(Collectors.toList());
            if (set.isEmpty()) continue;
            if (key.equals("priceU")) {
                filters.add(Json.obj("name", "Price", "key", key,
                        "minPriceU", set.stream().mapToInt(p -> p.salePrice).min().getAsInt(),
                        "maxPriceU", set.stream().mapToInt(p -> p.salePrice).max().getAsInt()));
                continue;
            }
            Map<Integer, Integer> counts = new HashMap<>();
            for (P p : set) {
                Collection<Integer> vals = key.equals("fbrand") ? List.of(p.brandId) : new HashSet<>(key.equals("fcolor") ? p.colorIds : p.sizeIds);
                for (Integer v : vals) counts.merge(v, 1, Integer::sum);
            }
            List<Object> items = counts.entrySet().stream()
                    .sorted(key.equals("fsize") ? Map.Entry.comparingByKey() : Map.Entry.<Integer, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                    .map(e -> Json.obj("id", e.getKey(), "name", key.equals("fbrand") ? brands.get(e.getKey())
                            : key.equals("fcolor") ? colorNames.get(e.getKey()) : sizeIds.get(e.getKey() - 1), "count", e.getValue()))
                    .collect(Collectors.toList());
            filters.add(Json.obj("name", key.equals("fbrand") ? "Brand" : key.equals("fcolor") ? "Colour" : "Size", "key", key, "items", items));
        }
        long total = products.stream().filter(shard.and(matching(q, null))).count();
        return Json.obj("data", Json.obj("filters", filters, "total", total));
    }

    // ---- search ----

    /** The category a search text leads to. */
    Map<String, Object> exactMatch(String text) {
        String t = text == null ? "" : text.trim();
        if (t.isEmpty()) throw new IllegalArgumentException("query is required");
        for (Cat c : cats.values()) if (c.name.equalsIgnoreCase(t)) return Json.obj("id", c.id, "name", c.name, "shardKey", c.shard, "query", c.query);
        for (Map.Entry<Integer, String> b : brands.entrySet()) if (b.getValue().equalsIgnoreCase(t)) return brandCategory(b.getKey());
        return Json.obj("name", t, "shardKey", "search", "query", "search=" + enc(t));
    }

    Map<String, Object> brandCategory(int id) {
        String name = brands.get(id);
        return Json.obj("id", id, "name", name, "shardKey", "brands/" + name.substring(0, 1).toLowerCase(), "query", "brand=" + id);
    }

    /** Up to 10 suggestions whose name contains the text, prefix matches first; popular roots for a blank text. */
    List<Object> suggests(String text) {
        String t = text == null ? "" : text.trim().toLowerCase();
        List<Map<String, Object>> all = new ArrayList<>();
        if (t.isEmpty()) {
            for (Cat r : roots) if (!r.adult) all.add(suggest(r.name, r.shard, r.query));
            return new ArrayList<>(all);
        }
        for (Cat c : cats.values()) all.add(suggest(c.name, c.shard, c.query));
        for (Integer b : brands.keySet()) { Map<String, Object> bc = brandCategory(b); all.add(suggest(brands.get(b), (String) bc.get("shardKey"), (String) bc.get("query"))); }
        products.stream().map(p -> p.name).distinct().forEach(n -> all.add(suggest(n, "search", "search=" + enc(n))));
        return all.stream().filter(s -> ((String) s.get("name")).toLowerCase().contains(t))
                .sorted(Comparator.comparingInt((Map<String, Object> s) -> ((String) s.get("name")).toLowerCase().startsWith(t) ? 0 : 1)
                        .thenComparing(s -> (String) s.get("name")))
                .limit(10).collect(Collectors.toList());
    }

    static Map<String, Object> suggest(String name, String shard, String query) {
        return Json.obj("name", name, "shardKey", shard, "query", query, "filters", "");
    }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    // ---- product pages ----

    /** A product's details; null for an unknown product. */
    Map<String, Object> details(int id) {
        P p = byId.get(id);
        if (p == null) return null;
        Map<String, Object> m = Json.obj("nm_id", id, "description", p.raw.get("desc"),
                "options", features(p.raw.get("opts")), "compositions", features(p.raw.get("comp")));
        Map<String, Object> table = Json.map(tables.get(cats.get(p.sub).table));
        if (table != null) {
            Map<String, Object> rows = Json.map(table.get("rows"));
            List<Object> values = new ArrayList<>();
            List<Object> sizes = Json.list(p.json.get("sizes"));
            for (Object o : sizes) {
                Map<String, Object> s = Json.map(o);
                if (rows.containsKey(s.get("name")))
                    values.add(Json.obj("chrt_id", s.get("optionId"), "tech_size", s.get("name"), "details", rows.get(s.get("name"))));
            }
            m.put("sizes_table", Json.obj("details_props", table.get("props"), "values", values));
        }
        m.put("colors", products.stream().filter(o -> o.imt == p.imt).map(o -> o.id).collect(Collectors.toList()));
        return m;
    }

    static List<Object> features(Object rows) {
        List<Object> out = new ArrayList<>();
        if (rows == null) return out;
        for (Object o : Json.list(rows)) {
            List<Object> r = Json.list(o);
            Map<String, Object> f = Json.obj("name", r.get(0), "value", r.get(1));
            if (r.size() > 2) f.put("measure", r.get(2));
            out.add(f);
        }
        return out;
    }

    /** Other models of the same sub-category, then of the same root; null for an unknown product. */
    List<Object> similar(int id) {
        P p = byId.get(id);
        if (p == null) return null;
        return products.stream().filter(o -> o.imt != p.imt && o.root == p.root)
                .sorted(Comparator.comparingInt((P o) -> o.sub == p.sub ? 0 : 1).thenComparingInt(o -> -o.pop))
                .limit(10).map(o -> (Object) o.id).collect(Collectors.toList());
    }

    /** Reviews, newest first; null for an unknown product. */
    Map<String, Object> feedbacks(int id) {
        if (!byId.containsKey(id)) return null;
        List<Object> l = new ArrayList<>(reviews(id));
        l.sort(Comparator.comparingLong(o -> -((Number) Json.map(o).get("datetime")).longValue()));
        return Json.obj("nm_id", id, "feedbacks", l);
    }
}
