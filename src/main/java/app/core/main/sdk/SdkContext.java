/*
 * Holds a configuration with a fallback default and the sessions attached to it. getConfig prefers
 * the explicitly set config and only falls back to the context default when none is set, while
 * attachSession adds each session at most once.
 */
package app.core.main.sdk;

import app.core.main.configlib.Config;
import app.core.session.model.Session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SDK运行上下文: 当前配置和挂在它上面的会话
 */
public class SdkContext {
    /**
     * Explicitly set configuration; when non-null it wins over contextConfig in getConfig.
     */
    private Config config;
    private Config contextConfig;
    /**
     * Must stay a CopyOnWriteArrayList because attachSession casts to it to use addIfAbsent;
     * iteration never sees a concurrent modification.
     */
    private final List<Session> sessions = new CopyOnWriteArrayList<>();

    public Config getConfig() {
        // Example: with setConfig(null) and setContextConfig(c), this returns c; after
        // setConfig(d) it returns d even though c is still stored.
        return config != null ? config : contextConfig;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    /** 上下文的默认配置, 没有单独设置配置时使用 */
    public void setContextConfig(Config config) {
        this.contextConfig = config;
    }

    public void attachSession(Session session) {
        // Null sessions are ignored, and addIfAbsent skips a session already equal to one in the
        // list, so duplicates are never stored.
        if (session != null) {
            ((CopyOnWriteArrayList<Session>) sessions).addIfAbsent(session);
        }
    }
}
