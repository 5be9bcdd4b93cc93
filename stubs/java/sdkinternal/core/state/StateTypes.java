// Stand-in for the vendor account SDK's state types: RefreshLock is the monitor token refreshes wait on.
package sdkinternal.core.state;

public final class StateTypes {
    private StateTypes() {
    }

    /** -1 while a token refresh is in flight, 0 otherwise. */
    public static class RefreshLock {
        private volatile int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
