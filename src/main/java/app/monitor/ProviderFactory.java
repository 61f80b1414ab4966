/*
 * Each get builds a new object. Variant 0 combines a request context from the first provider with
 * a handler from the second into a RequestProcessor. Any other variant ignores the first provider
 * and pairs the default background executor with the second provider's schedule source.
 */
package app.monitor;

/**
 * Creates one of two objects from its two providers, chosen by the variant.
 */
public final class ProviderFactory implements ObjectProvider {
  public final int variant;
  public final DependencyProvider first;
  public final DependencyProvider second;

  public ProviderFactory(DependencyProvider first, DependencyProvider second, int variant) {
    this.variant = variant;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object get() {
    switch (this.variant) {
      case 0:
        {
          // For variant 0, the first provider must be a ConfigProvider, or this cast throws.
          RequestContext requestContext = ((ConfigProvider) this.first).provide();
          RequestHandler handler = (RequestHandler) this.second.get();
          return new RequestProcessor(requestContext, handler);
        }
      default:
        {
          TaskExecutor executor = BackgroundExecutors.DEFAULT;
          Checks.checkNotNull(executor);
          // The second provider's object must be a ScheduleSource here, but a RequestHandler for
          // variant 0.
          ScheduleSource source = (ScheduleSource) this.second.get();
          return new ScheduledLoader(executor, source);
        }
    }
  }
}
