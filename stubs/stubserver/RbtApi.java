/*
 * Stand-in server for the program's APIs: the ring-back-tone API (com.vallevel.rbtsdkui.http),
 * served under /rbt/. Tunes come from the catalogue data/tunes.json; setting a tune is a purchase
 * of it (its price from the balance) and it stays among the account's active packs until removed;
 * POST {base}/token gives the caller a token; the subscription list always holds the caller's record
 * (a not-subscribed one when the account has no pack).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
        if (r.verb.equals("POST") && r.endpoint.template.endsWith("/token")) {
            facts(r);
            login(r);
        } else if (r.verb.equals("GET") && r.endpoint.template.endsWith("/subs/subscription")) {
            super.answer(r);
            // The API always answers the caller's subscription record: without an active pack it is
            // the record of a user who has not subscribed (the SDK reads the first record).
            JsonArray packs = r.values.has("active_packs") ? r.values.getAsJsonArray("active_packs") : new JsonArray();
            if (packs.isEmpty()) {
                JsonObject none = new JsonObject();
                none.addProperty("id", r.account.msisdn);
                none.addProperty("status", "NEW_USER");
                none.addProperty("class_of_service", "DEFAULT");
                packs.add(none);
                r.values.add("active_packs", packs);
            }
        } else {
            super.answer(r);
        }
    }
}
