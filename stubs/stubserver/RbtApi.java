/*
 * Stand-in server for the program's APIs: the ring-back-tone API (com.vallevel.rbtsdkui.http),
 * served under /rbt/. Tunes come from the catalogue data/tunes.json; setting a tune is a purchase
 * of it (its price from the balance) and it stays among the account's active packs until removed;
 * POST {base}/token gives the caller a token.
 */
package stubserver;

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
        } else {
            super.answer(r);
        }
    }
}
