// Stand-in for the backend's accounts: users, their tokens and the account endpoints.
// Other areas resolve the caller with server.area(CoreArea.class).user(call), and tests make a
// signed-in user with addUser(mobile, password).
package com.android.autohome.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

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

    @Override
    public void register(StandInServer server) {
    }

    public synchronized User addUser(String mobile, String password) {
        User user = new User(mobile, password);
        byMobile.put(mobile, user);
        signIn(user);
        return user;
    }

    public synchronized User byMobile(String mobile) {
        return byMobile.get(mobile);
    }

    public synchronized String signIn(User user) {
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
}
