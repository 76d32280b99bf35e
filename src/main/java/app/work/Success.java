/*
 * Operation state for finished work, printed as SUCCESS.
 */
package app.work;

import shared.OperationState;

public final class Success extends OperationState {
  @Override
  public final String toString() {
    return "SUCCESS";
  }
}
