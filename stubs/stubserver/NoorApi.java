/*
 * Stand-in server for the program's APIs: the Islamic content API (com.zenvotor.noorlibrary.data.rest),
 * served under /noor/. Content lists come from data/islamic.json; its SSL/bKash subscriptions are
 * payments and answer unpaid; its login (api/User/login) answers a token as Data.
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

    /** Its login answers the token as the envelope's Data. */
    @Override
    void login(Request r) {
        super.login(r);
        r.put("data", r.values.get("token"));
    }
}
