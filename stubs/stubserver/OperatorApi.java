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

    /** A sign-in is a customer's (userType brand) with a refresh token beside the access token. */
    @Override
    void login(Request r) {
        super.login(r);
        r.put("userType", "brand").put("user_type", "brand").put("isFirstLogin", false).put("isChildAccount", false);
        String until = java.time.Instant.now().plusSeconds(86400).toString();
        r.putAll(until, "accessTokenExpiresAt", "refreshTokenExpiresAt", "expires_at");
    }
}
