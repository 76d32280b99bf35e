/*
 * Wraps a Function1 so that it can be used where a d0_2 is expected: each value given to b goes
 * straight to the wrapped function. Equality is decided by pb_2.c on the two objects' a results,
 * and the hash is the wrapped function's own hash. The kind field is fixed at construction and
 * every method switches on it, but in each method every branch does the same work, so kind never
 * changes a result.
 */
package app.wallet.recharge;

import androidx.lifecycle.d0_2;

import proto.pb_2;

import kotlin.jvm.functions.Function1;

import lh.e_2;

public final class ForwardingObserver
   implements d0_2<Object>, e_2 {
   /**
    * The wrapped function. a returns it, b calls it, and equals and hashCode read it through a.
    */
   public final Function1 delegate;
   /**
    * Any int is accepted. Values outside the listed cases fall to the default branch, which
    * behaves like the others.
    */
   public final int kind;

   public ForwardingObserver(Function1 delegate, int kind) {
      this.kind = kind;

      this.delegate = delegate;
   }

   /**
    * Returns the same delegate for every kind. equals also calls a on the other object, so two
    * wrappers are compared by their functions, not by identity.
    */
   @Override
   public final Function1 a() {
      switch (this.kind) {
         case 0:
            return delegate;
         case 1:

            return delegate;
         case 2:

            return delegate;
         case 3:

            return delegate;
         case 4:

            return delegate;
         case 5:

            return delegate;
         case 6:

            return delegate;
         case 7:

            return delegate;
         case 8:

            return delegate;
         case 9:

            return delegate;
         case 10:

            return delegate;
         default:
            return delegate;
      }
   }

   /**
    * Passes the value unchanged to delegate.invoke and ignores what the function returns. For
    * example, kind 3 with value x runs delegate.invoke(x) once.
    */
   @Override
   public final void b(Object value) {
      switch (this.kind) {
         case 0:
            this.delegate.invoke(value);
            break;
         case 1:
            this.delegate.invoke(value);
            break;
         case 2:
            this.delegate.invoke(value);
            break;
         case 3:
            this.delegate.invoke(value);
            break;
         case 4:
            this.delegate.invoke(value);
            break;
         case 5:
            this.delegate.invoke(value);
            break;
         case 6:
            this.delegate.invoke(value);
            break;
         case 7:
            this.delegate.invoke(value);
            break;
         case 8:
            this.delegate.invoke(value);
            break;
         case 9:
            this.delegate.invoke(value);
            break;
         case 10:
            this.delegate.invoke(value);
            break;
         default:
            this.delegate.invoke(value);
            break;
      }
   }

   /**
    * Gives false for null or for any object that is not both a d0_2 and an e_2. Otherwise the
    * answer is pb_2.c on this wrapper's function and the other object's a result. Case 0 returns
    * at once, while the other cases break to the final return with the same outcome.
    */
   @Override
   public final boolean equals(Object other) {
      // Starts as false so that each failed type check can return it directly.
      boolean result = false;
      switch (this.kind) {
         case 0:
            if (!(other instanceof d0_2) || !(other instanceof e_2))
               return result;

            result = pb_2.c(this.a(), ((e_2) other).a());
            return result;
         case 1:
            if (!(other instanceof d0_2) || !(other instanceof e_2))
               return result;

            result = pb_2.c(this.a(), ((e_2) other).a());

            break;
         case 2:

            if (!(other instanceof d0_2) || !(other instanceof e_2))
               return result;

            result = pb_2.c(this.a(), ((e_2) other).a());

            break;
         case 3:

            if (!(other instanceof d0_2) || !(other instanceof e_2))
               return result;

            result = pb_2.c(this.a(), ((e_2) other).a());

            break;
         case 4:
            if (!(other instanceof d0_2) || !(other instanceof e_2))
               return result;

            result = pb_2.c(this.a(), ((e_2) other).a());

            break;
         case 5:
            if (!(other instanceof d0_2) || !(other instanceof e_2))
               return result;

            result = pb_2.c(this.a(), ((e_2) other).a());

            break;
         case 6:
            if (!(other instanceof d0_2) || !(other instanceof e_2))
               return result;

            result = pb_2.c(this.a(), ((e_2) other).a());

            break;
         case 7:
            if (!(other instanceof d0_2) || !(other instanceof e_2))
               return result;

            result = pb_2.c(this.a(), ((e_2) other).a());

            break;
         case 8:
            if (!(other instanceof d0_2) || !(other instanceof e_2))
               return result;

            result = pb_2.c(this.a(), ((e_2) other).a());

            break;
         case 9:
            if (!(other instanceof d0_2) || !(other instanceof e_2))
               return result;

            result = pb_2.c(this.a(), ((e_2) other).a());

            break;
         default:
            if (!(other instanceof d0_2) || !(other instanceof e_2))
               return result;

            result = pb_2.c(this.a(), ((e_2) other).a());

            break;
      }
      return result;
   }

   /**
    * Every kind returns the hashCode of the wrapped function. This includes 0 and 10, which have
    * no case of their own and reach the default branch written first. Like equals, it depends only
    * on a.
    */
   @Override
   public final int hashCode() {
      // Read only by cases 1 to 9, which break to the return below. The default branch returns its
      // own local instead.
      int hash = 0;
      switch (this.kind) {
         default:
            int defaultHash = this.a().hashCode();
            return defaultHash;
         case 1:

            hash = this.a().hashCode();

            break;
         case 2:
            hash = this.a().hashCode();
            break;
         case 3:
            hash = this.a().hashCode();
            break;
         case 4:
            hash = this.a().hashCode();
            break;
         case 5:
            hash = this.a().hashCode();
            break;
         case 6:
            hash = this.a().hashCode();
            break;
         case 7:
            hash = this.a().hashCode();
            break;
         case 8:
            hash = this.a().hashCode();
            break;
         case 9:
            hash = this.a().hashCode();
            break;
      }

      return hash;
   }
}
