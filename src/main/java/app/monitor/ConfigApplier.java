/*
 * Declares one callback that applies configuration to a target and may throw ConfigException.
 */
package app.monitor;

import android.content.Context;

public interface ConfigApplier {
  public void apply(boolean bool, Context activity, ConfigTarget store) throws ConfigException;
}
