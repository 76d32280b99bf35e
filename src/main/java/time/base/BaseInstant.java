/*
 * Makes toString final while keeping the text produced by AbstractInstant's default format.
 */
package time.base;

public abstract class BaseInstant extends AbstractInstant {
   @Override
   public final String toString() {
      return super.toString();
   }
}
