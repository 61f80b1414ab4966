/*
 * Collects UI events into one protobuf batch and uploads it periodically to a URL set by a flag,
 * but only when a cached random sampling decision turns the monitor on. start looks up the device
 * label and package version and schedules run at a fixed rate. reportEvent starts the monitor if
 * needed, then copies the event's fields plus device and build details into a record that it
 * appends to the shared batch builder. run sends the batch when it is non-empty. sendPing clears
 * the batch after a successful send or a RequestException with error code 3, and keeps it
 * otherwise. The instance methods all synchronize on the monitor, so reporting and sending never
 * interleave.
 */
package app.monitor;

import android.content.Context;
import android.os.Binder;
import android.os.Build;

import app.flags.FlagRegistry;
import app.platform.VersionChecker;
import app.services.ServiceRegistry;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class CuiMonitor implements Runnable {
  /**
   * Static cache of the sampling result, shared by all instances. It stays null until the first
   * shouldSample call.
   */
  public static Boolean sampleDecision;

  public final Context context;

  public final VersionInfo versionInfo;

  public final EntryRegistry registry;

  /**
   * Batch under construction. It is shared by reportEvent and sendPing under the monitor's lock.
   */
  public final CuiEventBatchBuilder pingBuilder = CuiEventBatch.newBuilder();

  /**
   * Set by start, and only when sampling passes.
   */
  public String deviceLabel;

  public int packageVersion;

  public boolean started = false;

  /**
   * Decides once, by random sampling, whether the monitor is enabled, and caches the result.
   */
  public static synchronized boolean shouldSample() {
    // For example, with ENABLED true and SAMPLE_RATE 0.1, roughly one first call in ten yields
    // true. Whatever the answer, it then holds for the class's lifetime.
    if (sampleDecision == null) {
      sampleDecision =
          ((Boolean) CuiSettings.ENABLED.value())
              && Math.random() < (Double) CuiSettings.SAMPLE_RATE.value();
    }
    return sampleDecision;
  }

  public CuiMonitor(Context context, VersionInfo versionInfo, EntryRegistry registry, MonitorDependency unused) {
    this.context = context;
    this.versionInfo = versionInfo;
    this.registry = registry;
  }

  public final synchronized void start() {
    // started is set before the sampling check, so an instance that is not sampled never tries
    // again.
    if (started) return;
    started = true;
    if (!shouldSample()) {
      return;
    }
    deviceLabel = ServiceRegistry.INSTANCE.deviceUtils.getDeviceLabel(context);
    VersionChecker checker = VersionChecker.INSTANCE;
    Context context = this.context;
    checker.getClass();
    packageVersion = VersionChecker.getVersion(context);
    // The interval serves as both the initial delay and the period. A value of 60000 runs the
    // first ping after a minute and then one every minute.
    long intValue = (long) (Integer) FlagRegistry.INSTANCE.store.get(Flags.PING_INTERVAL_MS);
    BackgroundExecutors.SCHEDULED.scheduleAtFixedRate(this, intValue, intValue, TimeUnit.MILLISECONDS);
  }

  public final synchronized void reportEvent(CuiEvent plugin) {
    // Reporting starts the monitor lazily, so callers need not call start first.
    if (!started) {
      start();
    }
    if (!shouldSample()) {
      return;
    }
    if (plugin == null) {
      return;
    }
    // Once the batch holds MAX_BATCH_SIZE events, new events are dropped until a send clears it.
    // For example, with a maximum of 100 and 100 queued, the event is ignored.
    if (((CuiEventBatch) pingBuilder.instance).getEventCount()
        >= (Integer) FlagRegistry.INSTANCE.store.get(Flags.MAX_BATCH_SIZE)) return;
    MessageBuilder batchBuilder = pingBuilder;
    MessageBuilder wrapperBuilder = CuiEventWrapper.newBuilder();
    MessageBuilder eventBuilder = CuiEventRecord.newBuilder();
    int type = plugin.type;
    // Before each setter, a builder whose needsCopy flag is set copies its message first, so
    // writes never touch a message the builder no longer owns. The same guard repeats before every
    // write below.
    if (eventBuilder.needsCopy) {
      eventBuilder.copyOnWrite();
      eventBuilder.needsCopy = false;
    }
    CuiEventRecord.setType((CuiEventRecord) eventBuilder.instance, type);
    boolean succeeded = plugin.succeeded;
    if (eventBuilder.needsCopy) {
      eventBuilder.copyOnWrite();
      eventBuilder.needsCopy = false;
    }
    CuiEventRecord.setSucceeded((CuiEventRecord) eventBuilder.instance, succeeded);
    long timestamp = plugin.timestamp;
    if (eventBuilder.needsCopy) {
      eventBuilder.copyOnWrite();
      eventBuilder.needsCopy = false;
    }
    CuiEventRecord.setTimestamp((CuiEventRecord) eventBuilder.instance, timestamp);
    if (eventBuilder.needsCopy) {
      eventBuilder.copyOnWrite();
      eventBuilder.needsCopy = false;
    }
    CuiEventRecord.applyDefaults((CuiEventRecord) eventBuilder.instance);
    String version = versionInfo.version;
    if (eventBuilder.needsCopy) {
      eventBuilder.copyOnWrite();
      eventBuilder.needsCopy = false;
    }
    CuiEventRecord.setVersion((CuiEventRecord) eventBuilder.instance, version);
    String label = this.deviceLabel;
    if (eventBuilder.needsCopy) {
      eventBuilder.copyOnWrite();
      eventBuilder.needsCopy = false;
    }
    CuiEventRecord.setDeviceLabel((CuiEventRecord) eventBuilder.instance, label);
    String release = Build.VERSION.RELEASE;
    if (eventBuilder.needsCopy) {
      eventBuilder.copyOnWrite();
      eventBuilder.needsCopy = false;
    }
    CuiEventRecord.setOsRelease((CuiEventRecord) eventBuilder.instance, release);
    int sdkInt = Build.VERSION.SDK_INT;
    if (eventBuilder.needsCopy) {
      eventBuilder.copyOnWrite();
      eventBuilder.needsCopy = false;
    }
    CuiEventRecord.setSdkInt((CuiEventRecord) eventBuilder.instance, sdkInt);
    int source = plugin.source;
    if (eventBuilder.needsCopy) {
      eventBuilder.copyOnWrite();
      eventBuilder.needsCopy = false;
    }
    CuiEventRecord.setSource((CuiEventRecord) eventBuilder.instance, source);
    int status = plugin.status;
    if (eventBuilder.needsCopy) {
      eventBuilder.copyOnWrite();
      eventBuilder.needsCopy = false;
    }
    CuiEventRecord.setStatus((CuiEventRecord) eventBuilder.instance, status);
    long version2 = packageVersion;
    if (eventBuilder.needsCopy) {
      eventBuilder.copyOnWrite();
      eventBuilder.needsCopy = false;
    }
    CuiEventRecord.setPackageVersion((CuiEventRecord) eventBuilder.instance, version2);
    int stage = plugin.stage;
    if (eventBuilder.needsCopy) {
      eventBuilder.copyOnWrite();
      eventBuilder.needsCopy = false;
    }
    CuiEventRecord.setStage((CuiEventRecord) eventBuilder.instance, stage);
    String name = plugin.name;
    if (eventBuilder.needsCopy) {
      eventBuilder.copyOnWrite();
      eventBuilder.needsCopy = false;
    }
    CuiEventRecord.setName((CuiEventRecord) eventBuilder.instance, name);
    String category = plugin.category;
    if (eventBuilder.needsCopy) {
      eventBuilder.copyOnWrite();
      eventBuilder.needsCopy = false;
    }
    CuiEventRecord.setCategory((CuiEventRecord) eventBuilder.instance, category);
    String requestId = plugin.requestId;
    if (eventBuilder.needsCopy) {
      eventBuilder.copyOnWrite();
      eventBuilder.needsCopy = false;
    }
    CuiEventRecord.setRequestId((CuiEventRecord) eventBuilder.instance, requestId);
    RegistryEntry entry = registry.find(plugin.requestId);
    // Stays empty when the registry has no entry for the request or the entry has no info.
    String entryInfo = "";
    if (entry != null) {
      EntryInfo info = entry.info;
      if (info != null) {
        entryInfo = info.toString();
      }
    }
    if (eventBuilder.needsCopy) {
      eventBuilder.copyOnWrite();
      eventBuilder.needsCopy = false;
    }
    CuiEventRecord.setEntryInfo((CuiEventRecord) eventBuilder.instance, entryInfo);
    String payload = plugin.payload;
    if (eventBuilder.needsCopy) {
      eventBuilder.copyOnWrite();
      eventBuilder.needsCopy = false;
    }
    CuiEventRecord.setPayload((CuiEventRecord) eventBuilder.instance, payload);
    if (wrapperBuilder.needsCopy) {
      wrapperBuilder.copyOnWrite();
      wrapperBuilder.needsCopy = false;
    }
    // The finished record goes into a wrapper, and the wrapper is appended to the batch.
    CuiEventWrapper.setEvent((CuiEventWrapper) wrapperBuilder.instance, (CuiEventRecord) eventBuilder.build());
    if (batchBuilder.needsCopy) {
      batchBuilder.copyOnWrite();
      batchBuilder.needsCopy = false;
    }
    CuiEventBatch.addEvent((CuiEventBatch) batchBuilder.instance, (CuiEventWrapper) wrapperBuilder.build());
  }

  @Override
  public final synchronized void run() {
    // Skips the network when sampling is off or nothing is queued.
    if (!shouldSample() || ((CuiEventBatch) pingBuilder.instance).getEventCount() == 0) {
      return;
    }
    sendPing();
  }

  public final synchronized void sendPing() {
    try {
      String str = (String) FlagRegistry.INSTANCE.store.get(Flags.PING_URL);
      HashMap hashMap = new HashMap();
      HttpRequest request =
          new HttpRequest(
              str, 60000, hashMap, ((CuiEventBatch) pingBuilder.build()).toByteArray(), "application/x-protobuf");
      Context context = this.context;
      Binder.getCallingUid();
      new RequestSender(context, versionInfo.version).send(request);
      MessageBuilder batchBuilder = pingBuilder;
      if (batchBuilder.needsCopy) {
        batchBuilder.copyOnWrite();
        batchBuilder.needsCopy = false;
      }
      // The batch is cleared only after send returns normally.
      CuiEventBatch.clearEvents((CuiEventBatch) batchBuilder.instance);
    } catch (Exception e) {
      // Any failure other than a RequestException with error code 3 is reported and returns early,
      // so the batch is kept for the next run. Code 3 discards the batch instead.
      if (!(e instanceof RequestException) || ((RequestException) e).errorCode != 3) {
        ServiceRegistry.INSTANCE.errorReporter.report("CuiMonitor.sendCuiPing", e);
        return;
      }
      MessageBuilder batchBuilder = pingBuilder;
      if (batchBuilder.needsCopy) {
        batchBuilder.copyOnWrite();
        batchBuilder.needsCopy = false;
      }
      CuiEventBatch.clearEvents((CuiEventBatch) batchBuilder.instance);
    }
  }
}
