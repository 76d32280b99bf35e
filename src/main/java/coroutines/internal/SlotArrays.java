/*
 * Pairs a value array with a context-element array of the same size, both starting out full of
 * nulls; the context parameter is not stored.
 */
package coroutines.internal;

import app.dispatch2.ContextElement;
import kotlin.coroutines.CoroutineContext;

public final class SlotArrays {
   public final Object[] values;
   public final ContextElement[] slots;

   public SlotArrays(CoroutineContext context, int size) {
      this.values = new Object[size];
      this.slots = new ContextElement[size];
   }
}
