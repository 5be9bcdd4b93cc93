// Stand-in for the vendor core library's session model: keeps its context, settings and level in memory.
package app.core.session.model;

import app.core.main.commonlib.SessionConfig;

public class Session {
    private final Object context;
    private final SessionConfig config;
    private int level;

    public Session(Object context, SessionConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
