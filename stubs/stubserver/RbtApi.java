/*
 * Stand-in server for the program's APIs: the ring-back-tone API (com.vallevel.rbtsdkui.http),
 * served under /rbt/. Tunes come from the catalogue data/tunes.json; setting a tune is a purchase
 * of it (its price from the balance) and it stays among the account's active packs until removed.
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
}
