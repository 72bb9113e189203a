/*
 * Stand-in server for the program's APIs: the super app's operator API (the Retrofit services of
 * com.evnorex.robi_airtel_super_app.data.api), served at the server root, the base URL of the setting
 * robi.server. What it answers is what every API does (Api), computed from the state and the request,
 * and the families of My Family.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class OperatorApi extends Api {
    @Override
    String prefix() {
        return "";
    }

    @Override
    String[] packages() {
        return new String[] {"com.evnorex.robi_airtel_super_app.data.api"};
    }

    /** A failure's body in the shape the app reads it (CommonError): {"error": {"message": ...}}. */
    @Override
    void answer(Request r) {
        super.answer(r);
        if (r.failed() && r.error.get("error").isJsonPrimitive()) {
            JsonObject error = new JsonObject();
            error.add("message", r.error.get("message"));
            r.error.add("error", error);
        }
    }

    /**
     * My Family: members are added (create-family, add-members) to and removed (delete-members) from the
     * caller's own family, or leave the family they are in (leave-from-family); every My Family answer
     * describes the caller's family: its head (parent), members (childs) and count, and says whether the
     * caller is a member of another's family (type child).
     */
    @Override
    void act(Request r, String words, JsonObject params) {
        if (!words.contains("/my_family/")) {
            super.act(r, words, params);
            return;
        }
        State state = r.state();
        synchronized (state) {
            List<String> numbers = new ArrayList<>();
            JsonElement given = params.get("childs");
            if (given != null && given.isJsonArray()) {
                for (JsonElement n : given.getAsJsonArray()) if (n.isJsonPrimitive()) numbers.add(State.normalize(n.getAsString()));
            }
            if (words.matches(".*(create_family|add_members).*")) {
                for (String n : numbers) {
                    if (n == null || n.equals(r.account.msisdn) || state.familyHead(n) != state.account(n) || !state.account(n).family.isEmpty()) {
                        r.fail(400, "Already in a family: " + n);
                        return;
                    }
                }
                for (String n : numbers) if (!r.account.family.contains(n)) r.account.family.add(n);
            } else if (words.contains("delete_members")) {
                r.account.family.removeAll(numbers);
            } else if (words.contains("leave_from_family")) {
                String member = State.normalize(Api.param(params, "member"));
                if (member == null) member = r.account.msisdn;
                state.familyHead(member).family.remove(member);
            } else {
                super.act(r, words, params);
                if (r.failed()) return;
            }
            State.Account head = state.familyHead(r.account.msisdn);
            JsonArray childs = new JsonArray();
            for (String n : head.family) {
                JsonObject member = new JsonObject();
                member.addProperty("msisdn", n);
                childs.add(member);
            }
            r.values.add("childs", childs);
            r.put("activeMemberCount", head.family.size() + 1);
            if (head != r.account) {
                JsonObject parent = new JsonObject();
                parent.addProperty("msisdn", head.msisdn);
                r.values.add("parent", parent);
                if (words.contains("family_member_status")) r.put("type", "child");
            }
        }
    }

    /** A sign-in is a customer's (userType brand) with a refresh token beside the access token. */
    @Override
    void login(Request r) {
        super.login(r);
        // an OTP sign-in of a number that has not registered a name yet is its first login (add name)
        boolean first = r.param(OTP) != null && !r.account.profile.has("name");
        r.put("userType", "brand").put("user_type", "brand").put("isFirstLogin", first).put("isChildAccount", false);
        String until = java.time.Instant.now().plusSeconds(86400).toString();
        r.putAll(until, "accessTokenExpiresAt", "refreshTokenExpiresAt", "expires_at");
    }
}
