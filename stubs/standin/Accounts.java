/*
 * Part of the servers' stand-in (see StandInServer): the accounts it knows, from
 * stubs/server/data/accounts.json and those registered while it runs, the tokens it has issued, the
 * SMS codes it has sent and the WeChat users bound to accounts.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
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
        /** The WeChat user bound to the account, if any. */
        public String openid;
        public String unionid;
    }

    private static final Map<String, User> BY_MOBILE = new HashMap<>();
    private static final Map<String, User> BY_TOKEN = new HashMap<>();
    /** The code last sent to each phone. */
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Random RANDOM = new Random();
    private static int nextId = 2001;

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

    /** Ends every session of the account. */
    public static synchronized void logout(User user) {
        BY_TOKEN.values().removeIf(user::equals);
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

    /** Sends a new six-digit code to the phone; the answer carries it too, as the app reads it there. */
    static synchronized String sendCode(String mobile) {
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
            throw new StandInServer.Refusal(400, "手机号格式错误");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(mobile, code);
        return code;
    }

    /** The code last sent to the phone, as its owner reads it there. */
    public static synchronized String sentCode(String mobile) {
        return CODES.get(mobile);
    }

    /** A code is good for one sign-in or registration. */
    static synchronized void useCode(String mobile, String code) {
        if (code == null || !code.equals(CODES.get(mobile))) {
            throw new StandInServer.Refusal(400, "验证码错误");
        }
        CODES.remove(mobile);
    }

    static synchronized User register(String mobile, String password, String code) {
        if (BY_MOBILE.containsKey(mobile)) {
            throw new StandInServer.Refusal(400, "该手机号已注册");
        }
        if (password == null || password.length() < 6) {
            throw new StandInServer.Refusal(400, "密码至少6位");
        }
        useCode(mobile, code);
        return create(mobile, password, "用户" + mobile.substring(7));
    }

    private static User create(String mobile, String password, String name) {
        User user = new User();
        user.id = String.valueOf(nextId++);
        user.mobile = mobile;
        user.password = password;
        user.name = name;
        user.role = 1;
        user.nianji = "1";
        user.module = "";
        add(user);
        return user;
    }

    static synchronized User byPassword(String mobile, String password) {
        User user = BY_MOBILE.get(mobile);
        if (user == null || user.password == null || !user.password.equals(password)) {
            throw new StandInServer.Refusal(400, "账号或密码错误");
        }
        return user;
    }

    static synchronized User byWeChat(String openid, String unionid) {
        for (User user : BY_MOBILE.values()) {
            if (user.openid != null && (user.openid.equals(openid) || user.unionid.equals(unionid))) {
                return user;
            }
        }
        return null;
    }

    /** Binds the WeChat user to the account of this phone, made for it if there is none. */
    static synchronized User bindWeChat(String mobile, String openid, String unionid, String name) {
        if (openid == null || unionid == null) {
            throw new StandInServer.Refusal(400, "微信授权信息缺失");
        }
        User bound = byWeChat(openid, unionid);
        if (bound != null && !bound.mobile.equals(mobile)) {
            throw new StandInServer.Refusal(400, "该微信已绑定其他手机号");
        }
        User user = BY_MOBILE.get(mobile);
        if (user == null) {
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                throw new StandInServer.Refusal(400, "手机号格式错误");
            }
            user = create(mobile, null, name);
        }
        user.openid = openid;
        user.unionid = unionid;
        return user;
    }

    /** Logs the account in with this answer: its tokens go in the headers MyInterceptor reads. */
    static JsonObject signIn(StandInServer.Call call, User user) {
        call.answerHeaders.put("Access_token", login(user.mobile));
        call.answerHeaders.put("Refresh_Token", Home.refreshToken(user));
        call.answerHeaders.put("UserId", user.id);
        JsonObject account = new JsonObject();
        account.addProperty("id", user.id);
        account.addProperty("mobile", user.mobile);
        account.addProperty("username", user.name);
        return account;
    }
}
