/*
 * Shared single instances of the success and in-progress operation states.
 */
package app.work;

public interface Results {
  public static final Success SUCCESS = new Success();
  public static final InProgress IN_PROGRESS = new InProgress();
}
