/*
 * Stand-in server for the program's APIs: the Islamic content API (com.zenvotor.noorlibrary.data.rest),
 * served under /noor/. Content lists come from data/islamic.json; its SSL/bKash subscriptions are
 * payments and answer unpaid (a bKash subscription's Data is its checkout page); its login (api/User/login)
 * answers a token as Data, for a number only (bKash's merchant login: a token of no user);
 * a literature list of subcategory "undefined" is the whole category's (data/noor-literature.json).
 */
package stubserver;

final class NoorApi extends Api {
    @Override
    String prefix() {
        return "noor";
    }

    @Override
    String[] packages() {
        return new String[] {"com.zenvotor.noorlibrary.data.rest"};
    }

    @Override
    void answer(Request r) {
        // the app asks for all of a category's literature with the subcategory "undefined"
        if ("undefined".equals(r.param("subCategoryId"))) r.params.remove("subCategoryId");
        super.answer(r);
    }

    /** A bKash subscription's answer carries its checkout page as the envelope's Data. */
    @Override
    void payment(Request r) {
        super.payment(r);
        if (r.has("bkash/subscribe")) r.put("data", r.values.get("url"));
    }

    /** Its login answers the token as the envelope's Data; the bKash gateway's merchant login (a username) a token of no user. */
    @Override
    void login(Request r) {
        if (r.param(MSISDN) == null && r.param("username") != null && r.has("bkash")) {
            r.put("data", "bkash-" + r.state().nextId());
            return;
        }
        if (r.param(MSISDN) == null) {
            r.fail(400, "No number to sign in");
            return;
        }
        super.login(r);
        r.put("data", r.values.get("token"));
    }
}
