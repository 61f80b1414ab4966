package work.schedule;

import logging.ErrorHandler;

import model.WorkSpec;

/**
 * A {@link Runnable} that takes a {@link WorkSpec} and schedules it to be run.
 */
public final class ScheduleRunnable implements Runnable {
    /**
     * The processor of this scheduler is read only when run() executes, not at construction.
     */
    public final Scheduler scheduler;
    public final WorkSpec work;

    public ScheduleRunnable(Scheduler scheduler,
                            WorkSpec work) {
        this.scheduler = scheduler;
        this.work = work;
    }

    @Override
    public void run() {
        // The debug line is logged before scheduling, so it appears even if schedule throws.
        ErrorHandler.getInstance().debug(
                Scheduler.TAG, String.format("Scheduling work %s", work.id));
        scheduler.mProcessor.schedule(work);
    }
}
