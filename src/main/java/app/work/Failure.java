/*
 * Failed operation state holding its throwable; a message of "timeout" prints as FAILURE
 * (timeout), and a null message as FAILURE (null).
 */
package app.work;

import shared.OperationState;

public final class Failure extends OperationState {
  @Override
  public final String toString() {
    return WorkUtils.newStringBuilder("FAILURE (").append(throwable.getMessage()).append(")").toString();
  }

  public Failure(Throwable throwable) {
    this.throwable = throwable;
  }

  public final Throwable throwable;
}
