/*
 * Stand-in server for the program's APIs: the video API (com.elvotec.bingemini.network), served
 * under /binge/. Categories, products and packages come from data/videos.json, video-products.json
 * and video-packages.json; subscriptions are payments and answer unpaid, invoiced at the package's price. A category's
 * products are those of that category (their category_id); the package relevance says whether the caller's number is
 * on the operator's network (a Robi 018 or Airtel 016 number). A sign-in (customers/login) gives the number's token and
 * its customer, whose id is the number less its 880.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class BingeApi extends Api {
    @Override
    String prefix() {
        return "binge";
    }

    @Override
    String[] packages() {
        return new String[] {"com.elvotec.bingemini.network"};
    }

    @Override
    void answer(Request r) {
        super.answer(r);
        if (r.endpoint.template.equals("/categories/{id}/products") && r.values.has("video-products")) {
            JsonArray mine = new JsonArray();
            for (JsonElement p : r.values.getAsJsonArray("video-products")) {
                if (p.getAsJsonObject().get("category_id").getAsString().equals(r.param("id"))) mine.add(p);
            }
            r.values.add("video-products", mine);
        } else if (r.endpoint.template.equals("/packages/relevant")) {
            r.put("onNet", r.account.msisdn.matches("8801[68][0-9]{8}"));
        }
    }

    /** A number's sign-in: its token and its customer. */
    @Override
    void login(Request r) {
        if (r.param(MSISDN) == null || !State.valid(r.account.msisdn)) {
            r.fail(400, "Invalid mobile number: " + r.param(MSISDN));
            return;
        }
        super.login(r);
        JsonObject customer = new JsonObject();
        customer.addProperty("id", Long.parseLong(r.account.msisdn.substring(3)));
        customer.addProperty("msisdn", r.account.msisdn);
        r.values.add("customer", customer);
    }

    /** A package's payment is invoiced at the package's price. */
    @Override
    void payment(Request r) {
        for (JsonElement p : r.state().catalogues.get("video-packages").getAsJsonArray("items")) {
            JsonObject o = p.getAsJsonObject();
            if (r.param("amount") == null && o.get("id").getAsString().equals(r.param("package_id"))) r.params.add("amount", o.get("charge_amount"));
        }
        super.payment(r);
    }

    /** A subscription is bought through a payment, which is never completed here. */
    @Override
    void purchase(Request r, com.google.gson.JsonObject params, boolean withPoints) {
        payment(r);
        r.putAll(false, "success", "is_success", "isSuccess").put("message", "Payment not completed");
    }
}
