/*
 * Names three bridge modes, each holding the lowercase string that toString returns.
 */
package app.monitor;

public enum BridgeMode {
  NATIVE("native"),
  JAVASCRIPT("javascript"),
  NONE("none");

  public final String value;

  BridgeMode(String value) {
    this.value = value;
  }

  @Override
  public final String toString() {
    return this.value;
  }
}
