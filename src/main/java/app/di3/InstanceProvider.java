/*
 * Stateless shared factory whose get returns a new InstanceHolder on each call.
 */
package app.di3;

public final class InstanceProvider implements dagger.internal.Factory {

  public static final InstanceProvider INSTANCE = new InstanceProvider();

  @Override
  public final Object get() {
    return new InstanceHolder();
  }
}
