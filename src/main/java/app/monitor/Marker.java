/*
 * Declares an empty marker interface with no methods.
 */
package app.monitor;

public interface Marker {}
