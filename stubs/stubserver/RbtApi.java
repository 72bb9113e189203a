/*
 * Stand-in server for the program's APIs: the ring-back-tone API (com.vallevel.rbtsdkui.http),
 * served under /rbt/. Tunes come from the catalogue data/tunes.json; setting a tune is a purchase
 * of it (its price from the balance) and it stays among the account's active packs until removed;
 * POST {base}/token gives the caller a token; the subscription list always holds the caller's record
 * (a not-subscribed one when the account has no pack, an active one for each pack it holds); the personalized
 * shuffle's state (PUT subs/udp/state) is kept with the account, and so are the caller's playlists (GET subs/udp lists them). Requests about the caller's own tunes and
 * packs (/subs/) need the caller's token (else: token expired). content/ringback/{id} answers that
 * tune; a combo purchase or a new play rule sets the tune of its asset (a play duration it names is kept, and the play
 * rules answer it as the date and time range it runs from then): bought from the balance the
 * first time (no third-party consent), set again for free once the account holds it; a combo naming a plan
 * (subscription.catalog_subscription_id) buys and keeps that plan instead, once, and sets the tune under it. A play rule
 * deleted stops the tune (it stays in the history). A playlist's songs are kept (POST .../contents adds). The history
 * and the play rules list the caller's tunes (each with the time it was set); a batch request answers each of its items as this server answers it;
 * a dynamic chart (trending, ...) answers one chart holding the catalogue's tunes; the store's chart page answers a
 * chart for each album of the catalogue, holding its tunes; the name tune
 * search answers the name tunes whose name holds the query; the category search answers the tunes whose
 * name, album or artist holds the query, in those three groups. A pack bought (POST subs/subscription) is charged and
 * kept; the FAQ and terms answer the address of their page here (data/rbt-config.json's web_pages).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

final class RbtApi extends Api {
    @Override
    String prefix() {
        return "rbt";
    }

    @Override
    String[] packages() {
        return new String[] {"com.vallevel.rbtsdkui.http"};
    }

    /** POST {base}/token hands out the caller's token (the SDK's credentials travel as query parameters). */
    @Override
    void answer(Request r) {
        if (r.endpoint.template.contains("/subs/") && (r.token == null || !r.state().tokens.containsKey(r.token))) {
            // the caller's own tunes and packs need the caller's token: the SDK gets one (POST token) and sends again
            facts(r);
            r.fail(401, "Token expired");
            r.error.addProperty("code", "authentication_token_expired");
            r.error.addProperty("description", "Token expired");
        } else if (r.verb.equals("POST") && r.endpoint.template.endsWith("/token")) {
            facts(r);
            login(r);
        } else if (r.verb.equals("GET") && r.endpoint.template.endsWith("/subs/subscription")) {
            super.answer(r);
            // The API always answers the caller's subscription record: without an active pack it is
            // the record of a user who has not subscribed (the SDK reads the first record). Tunes are
            // not subscriptions.
            JsonArray packs = new JsonArray();
            for (JsonObject p : r.account.packs) {
                if (tune(r, p.has("id") ? p.get("id").getAsString() : null) != null) continue;
                // a pack held is an active subscription
                JsonObject s = p.deepCopy();
                if (!s.has("status")) s.addProperty("status", "ACTIVE");
                packs.add(s);
            }
            if (packs.isEmpty()) {
                JsonObject none = new JsonObject();
                none.addProperty("id", r.account.msisdn);
                none.addProperty("status", "NEW_USER");
                none.addProperty("class_of_service", "DEFAULT");
                packs.add(none);
            }
            r.values.add("active_packs", packs);
        } else if (r.verb.equals("POST") && r.endpoint.template.endsWith("/subs/subscription")) {
            // a pack bought (its catalog_subscription_id): its price taken from the balance and the pack kept, which the
            // subscription list then answers; too little balance is refused
            facts(r);
            JsonObject params = new JsonObject();
            params.addProperty("content_id", r.param("catalog_subscription_id"));
            purchase(r, params, false);
            if (r.failed()) return;
            r.values.add("thirdpartyconsent", JsonNull.INSTANCE);
            account(r);
        } else if (r.verb.equals("GET") && r.endpoint.template.matches(".*/(faq|tnc)")) {
            // the FAQ and the terms: the address of their page on this server, which that address (page=html) serves
            super.answer(r);
            String kind = r.endpoint.template.endsWith("/faq") ? "faq" : "tnc";
            JsonObject pages = r.state().catalogues.get("rbt-config").getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("web_pages");
            if (r.param("page") != null) {
                r.raw = ("<html><body>" + pages.get(kind).getAsString() + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
                r.rawType = "text/html; charset=utf-8";
            } else {
                r.put(kind.equals("faq") ? "faq" : "terms", r.serverUrl() + r.path.substring(1) + "?page=html");
            }
        } else if (r.verb.equals("GET") && r.endpoint.template.endsWith("/ringback/subs/udp")) {
            super.answer(r);
            // the caller's own playlists, kept with the account (none until made)
            JsonArray mine = r.account.profile.has("udp") ? r.account.profile.getAsJsonArray("udp") : new JsonArray();
            r.values.add("assets", mine.deepCopy());
            JsonObject pager = new JsonObject();
            pager.addProperty("totalresults", String.valueOf(mine.size()));
            pager.addProperty("offset", "0");
            r.values.add("pager", pager);
        } else if (r.verb.equals("PUT") && r.endpoint.template.endsWith("/subs/udp/state")) {
            // the caller's personalized shuffle, on or off as asked, kept with the account
            r.account.profile.add("shuffle_enabled", r.params.get("shuffle_enabled"));
            facts(r);
        } else if (r.verb.equals("GET") && r.endpoint.template.contains("/content/ringback/{")) {
            super.answer(r);
            JsonObject tune = tune(r, r.param("contentId"));
            r.values.add("items", new JsonArray()); // a tune holds no other tunes, unless the catalogue gives it items
            if (tune != null) for (Map.Entry<String, JsonElement> e : tune.entrySet()) r.values.add(e.getKey(), e.getValue());
        } else if (r.verb.equals("POST") && r.endpoint.template.matches(".*/subs/(combo|playrules)")) {
            facts(r);
            String id = asset(r.params);
            JsonObject tune = tune(r, id);
            if (tune == null) {
                r.fail(404, "No such tune: " + id);
                return;
            }
            // the plan the user checked (a combo's subscription): bought once and kept, its tunes then cost nothing more
            JsonElement sub = r.params.get("subscription");
            String plan = sub != null && sub.isJsonObject() ? param(sub.getAsJsonObject(), "catalog_subscription_id") : null;
            boolean owned = false, held = false;
            for (JsonObject p : r.account.packs) {
                owned |= State.matches(p, id);
                held |= State.matches(p, plan);
            }
            if (!held && (plan != null || !owned)) {
                JsonObject params = new JsonObject();
                params.addProperty("content_id", plan != null ? plan : tune.get("id").getAsString());
                purchase(r, params, false);
                if (r.failed()) return;
            }
            if (!owned && plan != null) r.account.packs.add(tune.deepCopy());
            // a play rule of a set duration (a profile tune's schedule, its play_duration ISO-8601) is kept as the time it plays: from now
            JsonObject schedule = r.params.has("playrule") ? r.params.getAsJsonObject("playrule").getAsJsonObject("schedule") : null;
            if (schedule != null && schedule.has("play_duration")) {
                java.util.Date from = new java.util.Date(), to = new java.util.Date(from.getTime() + java.time.Duration.parse(schedule.get("play_duration").getAsString()).toMillis());
                java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US), time = new java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.US);
                JsonObject dates = new JsonObject(), times = new JsonObject();
                dates.addProperty("start_date", day.format(from));
                dates.addProperty("end_date", day.format(to));
                times.addProperty("from_time", time.format(from));
                times.addProperty("to_time", time.format(to));
                schedule.add("date_range", dates);
                schedule.add("time_range", times);
            } else schedule = null;
            for (JsonObject p : r.account.packs) if (State.matches(p, id)) {
                p.remove("deactivated"); // set again: its play rule is back
                if (schedule != null) p.add("schedule", schedule.deepCopy()); else p.remove("schedule");
            }
            if (plan != null) {
                // the caller's subscription now: that plan, active (the SDK keeps it as the user's)
                JsonObject s = new JsonObject();
                s.addProperty("id", plan);
                s.addProperty("catalog_subscription_id", plan);
                s.addProperty("status", "ACTIVE");
                s.addProperty("class_of_service", "DEFAULT");
                r.values.add("subscription", s);
            }
            r.values.add("thirdpartyconsent", JsonNull.INSTANCE);
            account(r);
        } else if (r.verb.equals("GET") && r.endpoint.template.endsWith("/dynamicchart")) {
            super.answer(r);
            // a dynamic chart (trending, shuffle, ...) answers its chart, which holds the tunes
            JsonObject chart = new JsonObject();
            String kind = r.param("chart_type", "chartType", "type");
            chart.addProperty("id", kind == null ? "chart" : kind);
            chart.addProperty("type", "chart");
            chart.addProperty("name", kind == null ? "chart" : kind);
            JsonObject tunes = r.state().catalogues.get("tunes");
            chart.add("items", tunes == null ? new JsonArray() : tunes.getAsJsonArray("items").deepCopy());
            JsonArray charts = new JsonArray();
            charts.add(chart);
            r.values.add("items", charts);
            r.values.addProperty("item_count", charts.size());
        } else if (r.verb.equals("GET") && r.endpoint.template.endsWith("/chart/{chartId}") && "store".equals(r.param("chartId"))) {
            super.answer(r);
            // the store's page (offset: its number, max: charts a page): a chart for each album of the catalogue, holding its tunes
            Map<String, JsonObject> albums = new java.util.LinkedHashMap<>();
            JsonObject tunes = r.state().catalogues.get("tunes");
            if (tunes != null) for (JsonElement e : tunes.getAsJsonArray("items")) {
                JsonObject t = e.getAsJsonObject();
                String album = t.get("album_name").getAsString();
                JsonObject chart = albums.computeIfAbsent(album, a -> {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", a);
                    c.addProperty("type", "chart");
                    c.addProperty("name", a);
                    c.addProperty("chart_name", a);
                    c.add("items", new JsonArray());
                    return c;
                });
                chart.getAsJsonArray("items").add(t.deepCopy());
            }
            int max = r.param("max") == null ? albums.size() : Integer.parseInt(r.param("max"));
            int from = r.param("offset") == null ? 0 : Integer.parseInt(r.param("offset")) * max;
            JsonArray charts = new JsonArray();
            int i = 0;
            for (JsonObject c : albums.values()) if (i++ >= from && charts.size() < max) charts.add(c);
            r.values.add("items", charts);
            r.values.addProperty("item_count", charts.size());
            r.values.addProperty("total_item_count", albums.size());
        } else if (r.verb.equals("GET") && r.endpoint.template.endsWith("/search/nametune")) {
            super.answer(r);
            // the name tunes whose name holds the query
            String query = r.param("query");
            JsonArray found = new JsonArray();
            JsonObject tunes = r.state().catalogues.get("tunes");
            if (tunes != null) for (JsonElement e : tunes.getAsJsonArray("items")) {
                JsonObject t = e.getAsJsonObject();
                boolean named = t.has("subtype") && t.get("subtype").getAsString().equals("ringback_nametune");
                if (named && (query == null || t.get("name").getAsString().toLowerCase().contains(query.trim().toLowerCase()))) found.add(t);
            }
            r.values.add("items", found);
            r.values.addProperty("item_count", found.size());
            r.values.addProperty("total_item_count", found.size());
        } else if (r.verb.equals("GET") && r.endpoint.template.endsWith("/search/category")) {
            super.answer(r);
            // the catalogue's tunes whose song name, album or artist holds the query
            String query = r.param("query");
            String q = query == null ? "" : query.trim().toLowerCase();
            JsonObject tunes = r.state().catalogues.get("tunes");
            String[][] groups = {{"song", "name"}, {"album", "album_name"}, {"artist", "primary_artist_name"}};
            for (String[] g : groups) {
                JsonArray found = new JsonArray();
                if (tunes != null && !q.isEmpty()) for (JsonElement e : tunes.getAsJsonArray("items")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.has(g[1]) && t.get(g[1]).getAsString().toLowerCase().contains(q)) found.add(t);
                }
                JsonObject group = new JsonObject();
                group.addProperty("type", g[0]);
                group.addProperty("item_count", found.size());
                group.addProperty("total_item_count", found.size());
                group.add("items", found);
                r.values.add(g[0], group);
            }
        } else if (r.verb.equals("GET") && r.endpoint.template.endsWith("/subs/playrules")) {
            super.answer(r);
            // the play rules are the caller's tunes, each set for all callers
            JsonArray rules = new JsonArray();
            for (JsonObject p : r.account.packs) {
                JsonObject tune = tune(r, p.has("id") ? p.get("id").getAsString() : null);
                if (tune == null || p.has("deactivated")) continue;
                JsonObject asset = new JsonObject();
                asset.add("id", tune.get("id"));
                asset.addProperty("type", "ringback");
                JsonObject rule = new JsonObject();
                rule.add("id", tune.get("id"));
                rule.addProperty("status", "ACTIVE");
                // set when it was bought (today for a tune held without a purchase date)
                JsonObject info = new JsonObject();
                info.addProperty("settime", p.has("product_commence_date") ? p.get("product_commence_date").getAsString()
                        : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
                rule.add("playruleinfo", info);
                rule.add("asset", asset);
                if (p.has("schedule")) rule.add("schedule", p.get("schedule")); // its duration, as set
                rule.addProperty("subtype", tune.has("subtype") ? tune.get("subtype").getAsString() : "ringback_music");
                rules.add(rule);
            }
            r.values.add("playrules", rules);
        } else if (r.verb.equals("DELETE") && r.endpoint.template.endsWith("/subs/playrules/{playRuleId}")) {
            // the play rule dropped (deactivated): the tune stays the caller's (its history) but no longer plays
            facts(r);
            boolean found = false;
            for (JsonObject p : r.account.packs) {
                if (!State.matches(p, r.param("playRuleId")) || tune(r, r.param("playRuleId")) == null) continue;
                p.addProperty("deactivated", true);
                found = true;
            }
            if (!found) r.fail(404, "No such play rule: " + r.param("playRuleId"));
        } else if ((r.verb.equals("GET") && r.endpoint.template.endsWith("/subs/udp/{playlistId}"))
                || (r.verb.equals("POST") && r.endpoint.template.endsWith("/subs/udp/{playlistId}/contents"))) {
            // one of the caller's playlists with its songs; POST .../contents adds the tunes it names (content_ids), each once
            facts(r);
            JsonObject list = null;
            if (r.account.profile.has("udp")) for (JsonElement e : r.account.profile.getAsJsonArray("udp")) {
                if (State.matches(e.getAsJsonObject(), r.param("playlistId"))) list = e.getAsJsonObject();
            }
            if (list == null) {
                r.fail(404, "No such playlist: " + r.param("playlistId"));
                return;
            }
            if (!list.has("songs")) list.add("songs", new JsonArray());
            JsonArray songs = list.getAsJsonArray("songs");
            JsonElement ids = r.params.get("content_ids");
            if (r.verb.equals("POST") && ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject song = new JsonObject();
                song.add("id", id);
                song.addProperty("type", r.param("type"));
                if (tune(r, id.getAsString()) != null && !songs.contains(song)) songs.add(song);
            }
            list.addProperty("count", String.valueOf(songs.size()));
            for (Map.Entry<String, JsonElement> e : list.entrySet()) r.values.add(e.getKey(), e.getValue().deepCopy());
        } else if (r.verb.equals("GET") && r.endpoint.template.endsWith("/subs/history")) {
            super.answer(r);
            // the history is the caller's tunes, newest first
            JsonArray songs = new JsonArray();
            for (int i = r.account.packs.size() - 1; i >= 0; i--) {
                JsonObject song = r.account.packs.get(i).deepCopy();
                if (!song.has("subtype")) song.addProperty("subtype", "ringback_music");
                songs.add(song);
            }
            r.values.add("songs", songs);
        } else if (r.verb.equals("POST") && r.endpoint.template.endsWith("/batch")) {
            facts(r);
            // each item is a request of its own to this server: its status code and answer
            JsonArray out = new JsonArray();
            JsonElement items = r.params.get("batch_items");
            if (items != null && items.isJsonArray()) {
                for (JsonElement e : items.getAsJsonArray()) {
                    if (!e.isJsonObject()) continue;
                    JsonObject item = e.getAsJsonObject();
                    JsonObject answer = new JsonObject();
                    answer.add("id", item.get("id"));
                    String url = item.has("url") ? item.get("url").getAsString() : "";
                    String method = item.has("method") ? item.get("method").getAsString() : "GET";
                    try {
                        java.net.URL u = new java.net.URL(new java.net.URL(r.serverUrl()), url);
                        if (!u.getHost().equals(new java.net.URL(r.serverUrl()).getHost())) throw new java.io.IOException("not this server: " + url);
                        java.net.HttpURLConnection c = (java.net.HttpURLConnection) u.openConnection();
                        c.setRequestMethod(method);
                        if (r.token != null) c.setRequestProperty("Authorization", "Bearer " + r.token);
                        int code = c.getResponseCode();
                        java.io.InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
                        String text = in == null ? "" : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                        answer.addProperty("code", String.valueOf(code));
                        answer.add("body", text.isEmpty() ? JsonNull.INSTANCE : com.google.gson.JsonParser.parseString(text));
                    } catch (Exception ex) {
                        answer.addProperty("code", "500");
                        answer.add("body", JsonNull.INSTANCE);
                    }
                    out.add(answer);
                }
            }
            r.values.add("batch_items", out);
        } else {
            super.answer(r);
        }
    }

    /** The tune of the catalogue with the id, or null. */
    static JsonObject tune(Request r, String id) {
        JsonObject tunes = r.state().catalogues.get("tunes");
        if (id == null || tunes == null) return null;
        for (JsonElement e : tunes.getAsJsonArray("items")) if (e.isJsonObject() && State.matches(e.getAsJsonObject(), id)) return e.getAsJsonObject();
        return null;
    }

    /** The asset id of a purchase or play rule body (asset.id, or playrule.asset.id). */
    static String asset(JsonObject params) {
        for (String k : new String[] {"asset", "playrule"}) {
            JsonElement v = params.get(k);
            if (v == null || !v.isJsonObject()) continue;
            JsonObject o = v.getAsJsonObject();
            if (o.has("asset")) return asset(o);
            if (o.has("id") && o.get("id").isJsonPrimitive()) return o.get("id").getAsString();
        }
        return null;
    }
}
