// Stand-in for the vendor core library's session settings, handed to app.core.session.model.Session.
package app.core.main.commonlib;

public class SessionConfig {
}
