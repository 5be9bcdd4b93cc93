/*
 * Lazily creates one Session from the shared context and config, registers it with the context,
 * and carries a level that reaches the session whether it is set before or after creation; config
 * calls pass through to the context.
 */
package app.core.main.sdk;

import app.core.main.commonlib.SessionConfig;
import app.core.main.configlib.Config;
import app.core.session.model.Session;

public class SessionHolder {
    public final SdkContext context;
    public final SessionConfig config;
    /**
     * Zero means no level; it is never pushed to the session.
     */
    public int level;
    public Session session;

    public SessionHolder(SdkContext context, SessionConfig acg) {
        this.context = context;
        this.config = acg;
    }

    public Config getConfig() {
        return context.getConfig();
    }

    public void setConfig(Config config) {
        context.setConfig(config);
    }

    public Session getSession() {
        if (session == null) {
            session = new Session(context, config);
            context.attachSession(session);
            if (level!=0)session.setLevel(level);
        }

        return session;
    }

    public void setLevel(int rtt) {
        // Stored even before a session exists, so getSession applies it on creation.
        level = rtt;
        if(session!=null&&rtt!=0)session.setLevel(rtt);
    }


    public void setContextConfig(Config config) {
        context.setContextConfig(config);
    }
}
