/*
 * Stand-in server for the program's APIs: the Islamic content API (com.zenvotor.noorlibrary.data.rest),
 * served under /noor/. Content lists come from data/islamic.json; its SSL/bKash subscriptions are
 * payments and answer unpaid; its login (api/User/login) answers a token as Data, for a number only;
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

    /** Its login answers the token as the envelope's Data. */
    @Override
    void login(Request r) {
        if (r.param(MSISDN) == null) {
            r.fail(400, "No number to sign in");
            return;
        }
        super.login(r);
        r.put("data", r.values.get("token"));
    }
}
