// Stand-in for the vendor account SDK's login types: LoginState is the monitor the login waiters block on.
package sdkinternal.core.login;

public final class LoginTypes {
    private LoginTypes() {
    }

    /** -1 while a login is in flight, 0 otherwise. */
    public static class LoginState {
        private volatile int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
