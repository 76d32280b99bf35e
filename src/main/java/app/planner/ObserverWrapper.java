/*
 * Wraps a Kotlin one-argument function so it can be handed to code that expects a d0_2, forwarding
 * each value passed to b straight to that function. The wrapper also implements FunctionAdapter,
 * and equals and hashCode work only through getFunctionDelegate, so equality and hashing are
 * decided by the wrapped function alone. The kind number is stored at construction and switched on
 * in every method, but each branch of each switch does the same thing, so kind never changes
 * behaviour. The only state is the two final fields set in the constructor, and no call order is
 * required.
 */
package app.planner;

import androidx.lifecycle.d0_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import proto.PreconditionsUtil;

/**
 * Supplies b for d0_2 and getFunctionDelegate for FunctionAdapter; both fields are final, so
 * neither can change after construction.
 */
public final class ObserverWrapper implements d0_2, FunctionAdapter {
   /**
    * Selector recorded at construction and read by every switch in the class. Any int is accepted:
    * 0, negatives and values above 29 fall into default branches that behave exactly like the
    * numbered ones, so the value has no observable effect on forwarding, equality or hashing.
    */
   public final int kind;
   /**
    * The wrapped function and the only behavioural state. It is not null-checked here: a null
    * callback makes b and hashCode throw NullPointerException, while equals still runs because it
    * only hands the delegate to PreconditionsUtil.equalsNullable.
    */
   public final Function1 callback;

   /**
    * Takes the function first and the kind second; the two types differ, so the compiler rejects a
    * swapped call.
    */
   public ObserverWrapper(Function1 callback, int kind) {
      this.kind = kind;
      // Every case, including default, assigns the same callback. Because callback is final,
      // Java's definite-assignment rule requires a store on every path out of this switch. The
      // default branch covers kinds outside 1..29, such as 0 or 30, and without it the class would
      // not compile.
      switch(this.kind){
      case 1:
         // Case 1 shows the pattern every numbered case repeats: a plain store of the constructor
         // argument's reference, with no wrapping.
         this.callback = callback;
         break;
      case 2:
         this.callback = callback;
         break;
      case 3:
         this.callback = callback;
         break;
      case 4:
         this.callback = callback;
         break;
      case 5:
         this.callback = callback;
         break;
      case 6:
         this.callback = callback;
         break;
      case 7:
         this.callback = callback;
         break;
      case 8:
         this.callback = callback;
         break;
      case 9:
         this.callback = callback;
         break;
      case 10:
         this.callback = callback;
         break;
      case 11:
         this.callback = callback;
         break;
      case 12:
         this.callback = callback;
         break;
      case 13:
         this.callback = callback;
         break;
      case 14:
         this.callback = callback;
         break;
      case 15:
         this.callback = callback;
         break;
      case 16:
         this.callback = callback;
         break;
      case 17:
         this.callback = callback;
         break;
      case 18:
         this.callback = callback;
         break;
      case 19:
         this.callback = callback;
         break;
      case 20:
         this.callback = callback;
         break;
      case 21:
         this.callback = callback;
         break;
      case 22:
         this.callback = callback;
         break;
      case 23:
         this.callback = callback;
         break;
      case 24:
         this.callback = callback;
         break;
      case 25:
         this.callback = callback;
         break;
      case 26:
         this.callback = callback;
         break;
      case 27:
         this.callback = callback;
         break;
      case 28:
         this.callback = callback;
         break;
      case 29:
         this.callback = callback;
         break;
      default:
         this.callback = callback;
         break;
      }
   }

   /**
    * Accepts any object that implements both d0_2 and FunctionAdapter, not only ObserverWrapper,
    * and then compares the two function delegates with PreconditionsUtil.equalsNullable. Neither
    * the receiver's kind nor the other object's concrete class is compared, so for a function f,
    * new ObserverWrapper(f, 3) and new ObserverWrapper(f, 17) give the same answer as any other
    * pair of such adapters whose delegate is f.
    */
   @Override
   public final boolean equals(Object other) {
      // Assigned in every branch of the switch below, so the return never reads an unset value.
      boolean result;
      // Cases 1 to 28 and the default hold the same test. Case 29 is not listed here, so it
      // reaches the default, which gives the same result.
      switch(this.kind){
      case 1:
         // Both instanceof tests must pass before the cast on the next line. The FunctionAdapter
         // test is what makes the cast succeed. The d0_2 test makes an adapter of some other
         // interface unequal even when it wraps the same function. A null other fails both tests
         // and yields false.
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            // The delegates are read on both sides through getFunctionDelegate rather than the
            // field, so another implementation is judged by the function it reports.
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 2:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 3:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 4:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 5:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 6:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 7:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 8:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 9:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 10:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 11:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 12:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 13:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 14:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 15:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 16:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 17:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 18:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 19:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 20:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 21:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 22:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 23:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 24:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 25:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 26:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 27:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      case 28:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
         break;
      // Handles kind 0, 29, negatives and anything above 28 with the same test as the numbered
      // cases.
      default:
         if (other instanceof d0_2 && other instanceof FunctionAdapter) {
            result = PreconditionsUtil.equalsNullable(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
         } else {
            result = false;
         }
      }
      return result;
   }

   /**
    * Returns the stored callback for every kind. equals relies on it for both operands and
    * hashCode for its value, so changing what it returns changes equality and hashing together.
    */
   @Override
   public final Function1 getFunctionDelegate() {
      Function1 function;
       // Case 29 is absent here as well and is served by the default branch, which returns the
       // same field.
       switch(this.kind){
         case 1:
          function = this.callback;
           break;
         case 2:
          function = this.callback;
           break;
         case 3:
          function = this.callback;
           break;
         case 4:
          function = this.callback;
           break;
         case 5:
          function = this.callback;
           break;
         case 6:
          function = this.callback;
           break;
         case 7:
          function = this.callback;
           break;
         case 8:
          function = this.callback;
           break;
         case 9:
          function = this.callback;
           break;
         case 10:
          function = this.callback;
           break;
         case 11:
          function = this.callback;
           break;
         case 12:
          function = this.callback;
           break;
         case 13:
          function = this.callback;
           break;
         case 14:
          function = this.callback;
           break;
         case 15:
          function = this.callback;
           break;
         case 16:
          function = this.callback;
           break;
         case 17:
          function = this.callback;
           break;
         case 18:
          function = this.callback;
           break;
         case 19:
          function = this.callback;
           break;
         case 20:
          function = this.callback;
           break;
         case 21:
          function = this.callback;
           break;
         case 22:
          function = this.callback;
           break;
         case 23:
          function = this.callback;
           break;
         case 24:
          function = this.callback;
           break;
         case 25:
          function = this.callback;
           break;
         case 26:
          function = this.callback;
           break;
         case 27:
          function = this.callback;
           break;
         case 28:
          function = this.callback;
           break;
         default:
          function = this.callback;
       }
      return function;
   }

   /**
    * Kept in step with equals, which also consults only the delegate, so kind never affects the
    * hash. For a wrapper around f the result is f.hashCode(). A null callback throws
    * NullPointerException here.
    */
   @Override
   public final int hashCode() {
      int result;
         result = this.getFunctionDelegate().hashCode();

      return result;
   }

   /**
    * Passes the received value to callback.invoke unchanged and discards the function's return
    * value; any exception the function throws propagates to whoever called b.
    */
   @Override
   public final void b(Object value) {
       // Unlike the other switches, this one lists case 0 explicitly. Cases 0 to 28 and the
       // default all make the same call, so every kind forwards the value identically.
       switch(this.kind){
         case 0:
          this.callback.invoke(value);
           break;
         case 1:
          this.callback.invoke(value);
           break;
         case 2:
          this.callback.invoke(value);
           break;
         case 3:
          this.callback.invoke(value);
           break;
         case 4:
          this.callback.invoke(value);
           break;
         case 5:
          this.callback.invoke(value);
           break;
         case 6:
          this.callback.invoke(value);
           break;
         case 7:
          this.callback.invoke(value);
           break;
         case 8:
          this.callback.invoke(value);
           break;
         case 9:
          this.callback.invoke(value);
           break;
         case 10:
          this.callback.invoke(value);
           break;
         case 11:
          this.callback.invoke(value);
           break;
         case 12:
          this.callback.invoke(value);
           break;
         case 13:
          this.callback.invoke(value);
           break;
         case 14:
          this.callback.invoke(value);
           break;
         case 15:
          this.callback.invoke(value);
           break;
         case 16:
          this.callback.invoke(value);
           break;
         case 17:
          this.callback.invoke(value);
           break;
         case 18:
          this.callback.invoke(value);
           break;
         case 19:
          this.callback.invoke(value);
           break;
         case 20:
          this.callback.invoke(value);
           break;
         case 21:
          this.callback.invoke(value);
           break;
         case 22:
          this.callback.invoke(value);
           break;
         case 23:
          this.callback.invoke(value);
           break;
         case 24:
          this.callback.invoke(value);
           break;
         case 25:
          this.callback.invoke(value);
           break;
         case 26:
          this.callback.invoke(value);
           break;
         case 27:
          this.callback.invoke(value);
           break;
         case 28:
          this.callback.invoke(value);
           break;
         // Reached for 29 and for any value outside 0..28.
         default:
          this.callback.invoke(value);
       }
   }
}
