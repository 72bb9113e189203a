/*
 * Stand-in server for the program's APIs: the video API (com.elvotec.bingemini.network), served
 * under /binge/. Categories and products come from data/videos.json; subscriptions are payments
 * and answer unpaid.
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
}
