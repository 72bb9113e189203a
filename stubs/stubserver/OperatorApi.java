/*
 * Stand-in server for the program's APIs: the super app's operator API (the Retrofit services of
 * com.evnorex.robi_airtel_super_app.data.api), served at the server root, the base URL of the setting
 * robi.server. What it answers is what every API does (Api), computed from the state and the request.
 */
package stubserver;

final class OperatorApi extends Api {
    @Override
    String prefix() {
        return "";
    }

    @Override
    String[] packages() {
        return new String[] {"com.evnorex.robi_airtel_super_app.data.api"};
    }
}
