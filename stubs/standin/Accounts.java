/*
 * Part of the servers' stand-in (see StandInServer): the accounts it knows, from
 * stubs/server/data/accounts.json and those registered while it runs, and the tokens it has issued.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Accounts {

    public static class User {
        public String id;
        public String mobile;
        public String password;
        public String name;
        public int role;
        public String nianji;
        public String module;
    }

    private static final Map<String, User> BY_MOBILE = new HashMap<>();
    private static final Map<String, User> BY_TOKEN = new HashMap<>();

    static {
        for (JsonElement account : StandInServer.data("accounts.json").getAsJsonArray()) {
            add(StandInServer.GSON.fromJson(account, User.class));
        }
    }

    public static synchronized void add(User user) {
        BY_MOBILE.put(user.mobile, user);
    }

    public static synchronized User byMobile(String mobile) {
        return BY_MOBILE.get(mobile);
    }

    /** Issues a new token for the account with this mobile number. */
    public static synchronized String login(String mobile) {
        User user = BY_MOBILE.get(mobile);
        if (user == null) {
            throw new StandInServer.Refusal(404, "账号不存在");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        BY_TOKEN.put(token, user);
        return token;
    }

    public static synchronized void logout(String token) {
        BY_TOKEN.remove(token);
    }

    /** The caller's account, or null when the call carries no token that is logged in. */
    public static synchronized User userOrNull(StandInServer.Call call) {
        String token = call.token();
        return token == null ? null : BY_TOKEN.get(token);
    }

    /** The caller's account; refuses a call that is not logged in. */
    public static User user(StandInServer.Call call) {
        User user = userOrNull(call);
        if (user == null) {
            throw new StandInServer.Refusal(401, "请先登录");
        }
        return user;
    }

    /** The user's fields as the app reads them (userinfo of the role answer, user info). */
    public static JsonObject info(User user) {
        JsonObject info = new JsonObject();
        info.addProperty("id", user.id);
        info.addProperty("username", user.name);
        info.addProperty("name", user.name);
        info.addProperty("mobile", user.mobile);
        info.addProperty("nianji", user.nianji);
        return info;
    }
}
