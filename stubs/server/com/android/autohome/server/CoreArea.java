// Stand-in for the backend's accounts: users, their tokens and the account endpoints.
// Other areas resolve the caller with server.area(CoreArea.class).user(call), and tests make a
// signed-in user with addUser(mobile, password). Codes sent by SMS/e-mail are kept per account
// and read back by tests with lastCode(account). The home page (index, classes, weather, ad)
// answers the classes of the user's ZY account (ZyArea) and weather/ad, which tests may set. A new login
// ends the user's earlier session (its token answers 402). Uploaded files are kept and served at
// the URL the upload answers; the offered update is served as a package file at /app.apk.
package com.android.autohome.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CoreArea implements StandInServer.Area {

    public static class User {
        public final String mobile;
        public String password;
        public String token;
        public final Map<String, Object> fields = new LinkedHashMap<>();

        User(String mobile, String password) {
            this.mobile = mobile;
            this.password = password;
        }
    }

    private final Map<String, User> byMobile = new LinkedHashMap<>();
    private final Map<String, User> byToken = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextUid = 1000;

    /** Version the server offers; empty means no update. */
    public volatile String latestVersion = "";
    /** Whether the offered version is a forced update. */
    public volatile boolean latestForced;
    /** What the offered version brings, the text of its update dialog. */
    public volatile String latestDescription = "";
    /** The weather the home page shows: city, temperature, weather, tip. */
    public final JSONObject weather = new JSONObject(true);
    /** The start-up ad: image_url, show_time (seconds). */
    public final JSONObject ad = new JSONObject(true);
    /** Uploaded files by the path they are served at. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Lines sent to /app/Test/frontLog: serial, device, time, log. */
    public final List<Map<String, String>> logs = new ArrayList<>();
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
        server.on("/app/user_send_code/sendCode", call -> sendCode(call.param("account"), call.param("event")));
        server.on("/app/user_send_code/sendMobileCode", call -> sendCode(call.param("mobile"), call.param("event")));
        server.on("/app/user.user/register", this::registerUser);
        server.on("/app/user/loginPublic", this::login);
        server.on("/app/user.user/getZyInfo", call -> {
            User user = byMobile(call.param("account"));
            if (user == null) {
                return StandInServer.fail("Account does not exist");
            }
            JSONObject result = new JSONObject(true);
            result.put("is_zy_user", user.fields.get("is_zy_user"));
            return StandInServer.ok(result);
        });
        server.on("/app/user.user/resetPwd", this::resetPwd);
        server.on("/app/user.user/updateZyInfo", call -> {
            User user = user(call);
            if (user == null) {
                return StandInServer.envelope(402, "Please log in", null);
            }
            user.fields.put("is_zy_user", call.param("is_zy_user"));
            user.fields.put("zy_user_id", call.param("zy_user_id"));
            return StandInServer.envelope(200, "Saved", "");
        });
        server.on("/app/user/resetPwd", call -> {
            User user = user(call);
            if (user == null) {
                return StandInServer.envelope(402, "Please log in", null);
            }
            if (call.param("pwd").isEmpty() || !call.param("pwd").equals(call.param("confirm_password"))) {
                return StandInServer.fail("The two passwords do not match");
            }
            user.password = call.param("pwd");
            return StandInServer.envelope(200, "Password changed", "");
        });
        server.on("/app/free/checkVersion", call -> {
            JSONObject result = new JSONObject(true);
            result.put("app_vesion", latestVersion);
            result.put("app_download_url", latestVersion.isEmpty() ? "" : server.url() + "/app.apk");
            result.put("app_upload_decription", latestDescription);
            result.put("is_force_update", latestForced ? "1" : "0");
            return StandInServer.ok(result);
        });
        server.on("/app.apk", call -> apk());
        server.on("/app/free/uploadFile", this::upload);
        server.on("/app/Test/frontLog", call -> {
            synchronized (this) {
                logs.add(new LinkedHashMap<>(call.params));
            }
            return StandInServer.ok("");
        });
        server.on("/app/user/updatePushInfo", call -> {
            User user = user(call);
            if (user == null) {
                return StandInServer.envelope(402, "Please log in", null);
            }
            user.fields.put("push_id", call.param("push_id"));
            user.fields.put("device_token", call.param("device_token"));
            user.fields.put("device_identification", call.param("device_identification"));
            return StandInServer.ok("");
        });
        server.on("/app/free/getDocuments", call -> {
            JSONObject result = new JSONObject(true);
            result.put("document_url", server.url() + "/doc/" + call.param("document_type"));
            return StandInServer.ok(result);
        });
        server.on("/app/free/getUserRole", call -> {
            JSONArray roles = new JSONArray();
            roles.add(role("1", "User"));
            roles.add(role("2", "Installer"));
            return StandInServer.ok(roles);
        });
        server.on("/app/free/index", call -> {
            JSONObject result = new JSONObject(true);
            result.put("classes", classes(user(call)));
            return StandInServer.ok(result);
        });
        server.on("/app/Classes/getList", call -> StandInServer.ok(classes(user(call))));
        server.on("/app/free/getWeather", call -> StandInServer.ok(weather));
        server.on("/app/Freedom/getOneAd", call -> StandInServer.ok(ad));
        server.on("/app/personal/myIndex", call -> {
            User user = user(call);
            if (user == null) {
                return StandInServer.envelope(402, "Please log in", null);
            }
            JSONObject result = new JSONObject(true);
            for (String key : new String[]{"nickname", "avatar", "user_birthday_text", "user_gender", "push_identity"}) {
                result.put(key, user.fields.get(key));
            }
            result.put("device_number", classes(user).stream()
                    .mapToInt(c -> ((JSONObject) c).getJSONArray("device_info") == null ? 0 : ((JSONObject) c).getJSONArray("device_info").size()).sum());
            result.put("platform_phone", "400-800-0000");
            return StandInServer.ok(result);
        });
        server.on("/app/user/coolkitAtReLogin", call -> {
            User user = user(call);
            if (user == null) {
                return StandInServer.envelope(402, "Please log in", null);
            }
            return StandInServer.ok(user.fields.get("coolkit"));
        });
    }

    public synchronized User addUser(String mobile, String password) {
        User user = new User(mobile, password);
        user.fields.put("uid", String.valueOf(nextUid++));
        user.fields.put("nickname", mobile);
        user.fields.put("email", mobile.contains("@") ? mobile : "");
        user.fields.put("avatar", "");
        user.fields.put("user_birthday_text", "");
        user.fields.put("user_gender", "0");
        user.fields.put("user_role", "1");
        user.fields.put("is_bind_service", "0");
        user.fields.put("is_child_account", "2");
        user.fields.put("isset_pay_password", "0");
        user.fields.put("push_identity", "0");
        user.fields.put("is_zy_user", "2");
        user.fields.put("zy_user_id", "");
        JSONObject coolkit = new JSONObject(true);
        coolkit.put("apikey", UUID.randomUUID().toString());
        coolkit.put("at", UUID.randomUUID().toString());
        coolkit.put("at_invalidtime", "");
        coolkit.put("country_code", "+86");
        coolkit.put("region", "cn");
        user.fields.put("coolkit", coolkit);
        byMobile.put(mobile, user);
        signIn(user);
        return user;
    }

    public synchronized User byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    public synchronized String signIn(User user) {
        byToken.remove(user.token);
        user.token = UUID.randomUUID().toString();
        byToken.put(user.token, user);
        return user.token;
    }

    public synchronized User user(String token) {
        return byToken.get(token);
    }

    public User user(StandInServer.Call call) {
        return user(call.token());
    }

    /** The last code sent to this account (phone or e-mail), or null. */
    public synchronized String lastCode(String account) {
        return codes.get(account);
    }

    private synchronized Object sendCode(String account, String event) {
        if (account.isEmpty()) {
            return StandInServer.fail("Please enter your phone number");
        }
        if (("register".equals(event)) == (byMobile.get(account) != null)) {
            return StandInServer.fail("register".equals(event) ? "The account is already registered" : "Account does not exist");
        }
        codes.put(account, String.format("%06d", random.nextInt(1000000)));
        return StandInServer.envelope(200, "The code has been sent", "");
    }

    private synchronized Object registerUser(StandInServer.Call call) {
        String account = call.param("account");
        if (byMobile.get(account) != null) {
            return StandInServer.fail("The account is already registered");
        }
        if (codes.get(account) == null || !codes.get(account).equals(call.param("code"))) {
            return StandInServer.fail("Wrong verification code");
        }
        if (call.param("pwd").isEmpty() || !call.param("pwd").equals(call.param("confirm_password"))) {
            return StandInServer.fail("The two passwords do not match");
        }
        codes.remove(account);
        User user = addUser(account, call.param("pwd"));
        user.fields.put("nickname", call.param("nickname"));
        user.fields.put("user_role", call.param("user_role").isEmpty() ? "1" : call.param("user_role"));
        user.fields.put("avatar", call.param("avatar"));
        user.fields.put("user_birthday_text", call.param("user_birthday"));
        user.fields.put("user_address", call.param("user_address"));
        return StandInServer.envelope(200, "Registered", "");
    }

    private synchronized Object login(StandInServer.Call call) {
        User user = byMobile.get(call.param("account"));
        if (user == null || !user.password.equals(call.param("pwd"))) {
            return StandInServer.fail("Wrong account or password");
        }
        signIn(user);
        JSONObject result = new JSONObject(true);
        result.putAll(user.fields);
        result.put("token", user.token);
        result.put("phone", user.mobile.contains("@") ? "" : user.mobile);
        result.put("ys_access_token", EzvizArea.tokenOf(user));
        return StandInServer.envelope(200, "Logged in", result);
    }

    private synchronized Object resetPwd(StandInServer.Call call) {
        String account = call.param("account");
        User user = byMobile.get(account);
        if (user == null) {
            return StandInServer.fail("Account does not exist");
        }
        if (codes.get(account) == null || !codes.get(account).equals(call.param("code"))) {
            return StandInServer.fail("Wrong verification code");
        }
        if (call.param("pwd").isEmpty() || !call.param("pwd").equals(call.param("confirm_password"))) {
            return StandInServer.fail("The two passwords do not match");
        }
        codes.remove(account);
        user.password = call.param("pwd");
        return StandInServer.envelope(200, "Password reset", "");
    }

    /** Keeps the "file" part of a multipart upload and serves it at the URL it answers. */
    private Object upload(StandInServer.Call call) {
        String type = call.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        String name = call.param("file");
        if (at < 0 || name.isEmpty()) {
            return StandInServer.fail("Please choose a file");
        }
        String body = new String(call.raw, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        int part = body.indexOf("filename=\"");
        int start = body.indexOf("\r\n\r\n", part) + 4;
        int end = body.indexOf("\r\n" + boundary, start);
        if (part < 0 || start < 4 || end < 0) {
            return StandInServer.fail("The upload is incomplete");
        }
        byte[] content = new byte[end - start];
        System.arraycopy(call.raw, start, content, 0, content.length);
        String path;
        synchronized (this) {
            path = "/upload/" + (files.size() + 1) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            files.put(path, content);
        }
        server.on(path, c -> content);
        JSONObject result = new JSONObject(true);
        result.put("url", path);
        result.put("full_url", server.url() + path);
        return StandInServer.ok(result);
    }

    /** The offered version as an installable package: a zip archive naming its version. */
    private byte[] apk() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(latestVersion.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The user's device classes: his ZY level-4 nodes with the devices placed in them. */
    private JSONArray classes(User user) {
        return user == null ? new JSONArray() : server.area(ZyArea.class).classes(String.valueOf(user.fields.get("zy_user_id")));
    }

    private static JSONObject role(String id, String name) {
        JSONObject role = new JSONObject(true);
        role.put("role_id", id);
        role.put("role_name", name);
        return role;
    }
}
