// Stand-in for the Google Mobile Ads SDK's mediation adapter registry (see README): handed to the
// settings client at start-up; holds nothing.
package app.monitor;

public final class AdapterRegistry {

    public AdapterRegistry() {
    }
}
