/*
 * On every get, supplies the value the wrapped ValueHolder holds at that moment, with no caching.
 */
package app.monitor;

public final class FieldSupplier implements ObjectProvider {
  public final ValueHolder source;

  public FieldSupplier(ValueHolder repository) {
    this.source = repository;
  }

  @Override
  public final Object get() {
    return this.source.value;
  }
}
