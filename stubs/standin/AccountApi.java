/*
 * Part of the servers' stand-in (see StandInServer): the sign-in part of sso.account.example (SMS
 * codes, registration, password and code login, WeChat binding, logout) and WeChat's sign-in
 * (api.weixin.qq.com: a consent code for a token, the user's profile), whose users are made up in
 * stubs/server/data/wechat.json. A login answer carries the tokens in its headers.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AccountApi {

    private static final String SSO = "sso.account.example/";
    private static final String WX = "api.weixin.qq.com/sns/";
    private static final JsonObject WECHAT = StandInServer.data("wechat.json").getAsJsonObject();
    /** WeChat access tokens handed out, to the WeChat user they stand for. */
    private static final Map<String, JsonObject> WX_TOKENS = new HashMap<>();

    static void register() {
        StandInServer.on(SSO + "sendsms", call -> {
            JsonObject body = call.json();
            if (string(body, "key").isEmpty()) {
                throw new StandInServer.Refusal(400, "参数错误");
            }
            return Accounts.sendCode(string(body, "mobile"));
        });
        StandInServer.on(SSO + "signup/mobile", call -> {
            JsonObject body = call.json();
            Accounts.User user = Accounts.register(string(body, "mobile"), string(body, "password"), string(body, "code"));
            return Accounts.info(user);
        });
        StandInServer.on(SSO + "login", call -> {
            JsonObject body = call.json();
            return Accounts.signIn(call, Accounts.byPassword(string(body, "mobile"), string(body, "password")));
        });
        StandInServer.on(SSO + "login/mobile", call -> {
            JsonObject body = call.json();
            Accounts.User user = Accounts.byMobile(string(body, "mobile"));
            if (user == null) {
                throw new StandInServer.Refusal(404, "账号不存在，请先注册");
            }
            Accounts.useCode(user.mobile, string(body, "code"));
            return Accounts.signIn(call, user);
        });
        StandInServer.on(SSO + "logout", call -> {
            Accounts.User user = Accounts.byMobile(string(call.json(), "mobile"));
            if (user == null) {
                throw new StandInServer.Refusal(404, "账号不存在");
            }
            Accounts.logout(user);
            return user.mobile;
        });
        // an account for the WeChat user: logged in; none: no data
        StandInServer.on(SSO + "checkbyopenid", call -> {
            JsonObject body = call.json();
            Accounts.User user = Accounts.byWeChat(string(body, "openid"), string(body, "unionid"));
            return user == null ? null : Accounts.signIn(call, user);
        });
        StandInServer.on(SSO + "loginwx", call -> {
            JsonObject body = call.json();
            String openid = string(body, "openid");
            Accounts.User user = Accounts.bindWeChat(string(body, "mobile"), openid, string(body, "unionid"),
                    string(wechatUser("openid", openid), "nickname"));
            return Accounts.signIn(call, user);
        });
        StandInServer.on(WX + "oauth2/access_token", call -> {
            JsonObject app = WECHAT.getAsJsonObject("app");
            if (!string(app, "appid").equals(call.param("appid")) || !string(app, "secret").equals(call.param("secret"))) {
                throw new StandInServer.Refusal(40125, "invalid appsecret");
            }
            if (!"authorization_code".equals(call.param("grant_type"))) {
                throw new StandInServer.Refusal(40002, "invalid grant_type");
            }
            // WeChat takes a consent code once and only for a few minutes; here a user's fixed
            // code from wechat.json gives a new token on every call.
            JsonObject user = wechatUser("code", call.param("code"));
            String token = UUID.randomUUID().toString().replace("-", "");
            synchronized (WX_TOKENS) {
                WX_TOKENS.put(token, user);
            }
            JsonObject auth = new JsonObject();
            auth.addProperty("access_token", token);
            // WeChat's token lapses after expires_in seconds and comes with a refresh_token; this
            // stub sends none and keeps every token in WX_TOKENS for good.
            auth.addProperty("expires_in", 7200);
            auth.addProperty("scope", "snsapi_userinfo");
            auth.add("openid", user.get("openid"));
            auth.add("unionid", user.get("unionid"));
            return auth;
        });
        StandInServer.on(WX + "userinfo", call -> {
            JsonObject user;
            synchronized (WX_TOKENS) {
                user = WX_TOKENS.get(call.param("access_token"));
            }
            if (user == null || !string(user, "openid").equals(call.param("openid"))) {
                throw new StandInServer.Refusal(40001, "invalid credential, access_token is invalid");
            }
            JsonObject info = user.deepCopy();
            info.remove("code");
            return info;
        });
    }

    /** The made-up WeChat user whose field has this value. */
    private static JsonObject wechatUser(String field, String value) {
        for (JsonElement user : WECHAT.getAsJsonArray("users")) {
            if (string(user.getAsJsonObject(), field).equals(value)) {
                return user.getAsJsonObject();
            }
        }
        throw new StandInServer.Refusal(40029, "invalid " + field);
    }

    private static String string(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }
}
