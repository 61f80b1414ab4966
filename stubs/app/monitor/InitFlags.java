// Stand-in for the Google Mobile Ads SDK's start-up flags (see README): both off, so start-up runs
// on the calling thread.
package app.monitor;

public final class InitFlags {

    public static final Flag backgroundThread = new Flag(false);
    public static final Flag lightweightThread = new Flag(false);

    public static final class Flag {
        private final Boolean value;

        Flag(boolean value) {
            this.value = value;
        }

        public Boolean value() {
            return value;
        }
    }

    private InitFlags() {
    }
}
