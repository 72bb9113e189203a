/*
 * Stand-in server for the program's APIs: the video API (com.elvotec.bingemini.network), served
 * under /binge/. Categories, products and packages come from data/videos.json, video-products.json
 * and video-packages.json; subscriptions are payments and answer unpaid.
 */
package stubserver;

final class BingeApi extends Api {
    @Override
    String prefix() {
        return "binge";
    }

    @Override
    String[] packages() {
        return new String[] {"com.elvotec.bingemini.network"};
    }

    /** A subscription is bought through a payment, which is never completed here. */
    @Override
    void purchase(Request r, com.google.gson.JsonObject params, boolean withPoints) {
        payment(r);
        r.putAll(false, "success", "is_success", "isSuccess").put("message", "Payment not completed");
    }
}
