/*
 * Forwards playback-period calls to a wrapped period and hides anything at or past endUs. Buffered
 * and next-load positions at the end come back as Long.MIN_VALUE, seek tolerances are clamped to
 * the clip, and track selection replaces the caller's streams with ClippedSampleStream wrappers
 * around the child's streams. The wrapped period reports to this object as its callback, and this
 * object passes those calls to the caller's callback with itself as the source.
 * pendingResetPositionUs is shared state: readDiscontinuity reports it once, and a seek or track
 * selection clears it.
 */
package app.monitor;

/**
 * Wraps a {@link PlaybackPeriod} and clips its sample streams to provide a subsequence of their
 * samples.
 */
public final class ClippingMediaPeriod implements PlaybackPeriod, PlaybackPeriodCallback {

  /**
   * The wrapped {@link PlaybackPeriod}.
   */
  public final PlaybackPeriod capabilities;

  /**
   * Caller's callback, set by prepare. The relay methods throw while it is still null.
   */
  public PlaybackPeriodCallback callback;
  /**
   * Wrappers returned to the caller by selectTracks, aligned by index with its streams array.
   * Entries may be null.
   */
  public ClippedSampleStream[] sampleStreams = new ClippedSampleStream[0];
  /**
   * Position that readDiscontinuity reports once. The value -9223372036854775807L means no reset
   * is pending. It starts at 0, so a reset is pending until something clears it.
   */
  public long pendingResetPositionUs;
  public long endUs;

  /**
   * Creates a new clipping media period that provides a clipped view of the specified {@code
   * mediaPeriod}'s sample streams.
   *
   * @param mediaPeriod The media period to clip.
   * @param endUs The end time for the clipped media period, in microseconds, or {@link
   *     Long#MIN_VALUE} if the media period should be clipped to the end of the stream.
   */
  public ClippingMediaPeriod(WrappedPeriod mediaPeriod, long endUs) {
    this.capabilities = mediaPeriod;
    pendingResetPositionUs = 0;
    this.endUs = endUs;
  }

  @Override
  public void prepare(PlaybackPeriodCallback callback, long positionUs) {
    this.callback = callback;
    // Passes this object instead of the caller's callback, so the relay methods can replace the
    // source before forwarding.
    capabilities.prepare(this, positionUs);
  }

  @Override
  public void maybeThrowPrepareError() {
    capabilities.maybeThrowPrepareError();
  }

  @Override
  public TrackGroupList getTrackGroups() {
    return capabilities.getTrackGroups();
  }

  @Override
  public long selectTracks(
      TrackChoice[] selections,
      boolean[] mayRetainStreamFlags,
      StreamSource[] streams,
      boolean[] streamResetFlags,
      long positionUs) {
    sampleStreams = new ClippedSampleStream[streams.length];
    StreamSource[] childStreams = new StreamSource[streams.length];
    for (int i = 0; i < streams.length; i++) {
      // Each non-null incoming stream must be a ClippedSampleStream, or this cast throws. The
      // child gets back the stream that each wrapper holds.
      sampleStreams[i] = (ClippedSampleStream) streams[i];
      childStreams[i] = sampleStreams[i] != null ? sampleStreams[i].stream : null;
    }
    long enablePositionUs =
        capabilities.selectTracks(
            selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs);
    long expectedPositionUs = hasPendingReset() && positionUs == 0 ? 0 : positionUs;
    // Track selection uses up any pending reset.
    pendingResetPositionUs = -9223372036854775807L;
    // The child may enable at the requested position, or at any non-negative position no later
    // than endUs. Anything else fails the state check.
    Checks.checkState(
        enablePositionUs == expectedPositionUs
            || (enablePositionUs >= 0
                && (endUs == Long.MIN_VALUE || enablePositionUs <= endUs)));
    for (int i = 0; i < streams.length; i++) {
      StreamSource stream = childStreams[i];
      if (stream == null) {
        sampleStreams[i] = null;
      } else if (sampleStreams[i] == null || sampleStreams[i].stream != stream) {
        sampleStreams[i] = new ClippedSampleStream(this, stream);
      }
      // Results are returned by writing the wrappers back into the caller's array.
      streams[i] = sampleStreams[i];
    }
    return enablePositionUs;
  }

  @Override
  public void discardBuffer(long positionUs) {
    capabilities.discardBuffer(positionUs);
  }

  @Override
  public long getBufferedPositionUs() {
    long bufferedPositionUs = capabilities.getBufferedPositionUs();
    // For example, with endUs 5_000_000 a child value of 4_000_000 passes through, but 5_000_000
    // becomes Long.MIN_VALUE. Reaching the clip end therefore reads the same as the child's own
    // Long.MIN_VALUE.
    return bufferedPositionUs != Long.MIN_VALUE
            && (endUs == Long.MIN_VALUE || bufferedPositionUs < endUs)
        ? bufferedPositionUs
        : Long.MIN_VALUE;
  }

  @Override
  public long seekToUs(long positionUs) {
    // A seek discards any pending reset and clears each wrapper's endReached flag, so a stream
    // that hit the end before the seek is no longer marked that way.
    pendingResetPositionUs = -9223372036854775807L;
    for (ClippedSampleStream clippingSampleStream : sampleStreams) {
      if (clippingSampleStream != null) {
        clippingSampleStream.endReached = false;
      }
    }
    long seekUs = capabilities.seekToUs(positionUs);
    // Same position rule as in selectTracks.
    Checks.checkState(
        seekUs == positionUs
            || (seekUs >= 0 && (endUs == Long.MIN_VALUE || seekUs <= endUs)));
    return seekUs;
  }

  @Override
  public long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekParameters) {
    // Position 0 needs no adjustment and never reaches the child.
    if (positionUs == 0) {
      return 0;
    }
    // For example, position 3_000_000 with endUs 4_000_000 and tolerances of 5_000_000 before and
    // 2_000_000 after clamps to 3_000_000 and 1_000_000. The child then can go neither below 0 nor
    // past endUs.
    long clippedPositionUs = Numbers.clamp(seekParameters.beforeUs, /* min= */ 0, positionUs);
    long clippedEndUs =
        Numbers.clamp(
            seekParameters.afterUs,
            /* min= */ 0,
            endUs == Long.MIN_VALUE ? Long.MAX_VALUE : endUs - positionUs);
    // New settings are allocated only when a clamp changed a value.
    if (clippedPositionUs != seekParameters.beforeUs || clippedEndUs != seekParameters.afterUs) {
      seekParameters = new SeekSettings(clippedPositionUs, clippedEndUs);
    }
    return capabilities.getAdjustedSeekPositionUs(positionUs, seekParameters);
  }

  @Override
  public long getNextLoadPositionUs() {
    long nextLoadPositionUs = capabilities.getNextLoadPositionUs();
    // Same end rule as getBufferedPositionUs.
    return nextLoadPositionUs != Long.MIN_VALUE
            && (endUs == Long.MIN_VALUE || nextLoadPositionUs < endUs)
        ? nextLoadPositionUs
        : Long.MIN_VALUE;
  }

  @Override
  public boolean continueLoading(long positionUs) {
    return capabilities.continueLoading(positionUs);
  }

  @Override
  public boolean isLoading() {
    return capabilities.isLoading();
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    capabilities.reevaluateBuffer(positionUs);
  }

  @Override
  public long readDiscontinuity() {
    if (hasPendingReset()) {
      long resetPositionUs = pendingResetPositionUs;
      pendingResetPositionUs = -9223372036854775807L;
      // With the reset cleared, this call takes the child path below. A discontinuity from the
      // child wins over the stored reset position.
      long childDiscontinuity = readDiscontinuity();
      return childDiscontinuity != -9223372036854775807L ? childDiscontinuity : resetPositionUs;
    }
    long discontinuityUs = capabilities.readDiscontinuity();
    if (discontinuityUs == -9223372036854775807L) {
      return -9223372036854775807L;
    }
    // The child must report a non-negative position inside the clip.
    Checks.checkState(discontinuityUs >= 0);
    Checks.checkState(endUs == Long.MIN_VALUE || discontinuityUs <= endUs);
    return discontinuityUs;
  }

  @Override
  public void onContinueLoadingRequested(LoadingSource source) {
    PlaybackPeriodCallback callback = this.callback;
    // getClass throws NullPointerException when prepare has not yet set the callback.
    callback.getClass();
    callback.onContinueLoadingRequested(this);
  }

  @Override
  public void onPrepared(PlaybackPeriod source) {
    PlaybackPeriodCallback callback = this.callback;
    callback.getClass();
    callback.onPrepared(this);
  }

  // Internal methods.

  public boolean hasPendingReset() {
    return pendingResetPositionUs != -9223372036854775807L;
  }
}
