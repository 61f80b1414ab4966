package app.monitor;

public interface Task {

  /**
   * Executes the task.
   */
  void execute();
}
