/*
 * Coroutine wrapper that passes completion on to a single continuation. dispatch resumes the
 * intercepted continuation through the cancellable resume path, while afterResume calls resumeWith
 * on it directly. Both first unwrap the state with RequestHelpers.unwrapValue.
 */
package coroutines.internal;

import app.dispatch2.BaseCoroutine;
import app.vision.CancellableResume;
import app.vision.RequestHelpers;
import app.vision.ResponseHeaders;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import frames.CallerFrame;

public class ResumeContinuation extends BaseCoroutine implements CallerFrame {
   public final Continuation continuation;

   @Override
   public void dispatch(Object state) {
      CancellableResume.resumeCancellableWith(ResponseHeaders.intercepted(this.continuation), RequestHelpers.unwrapValue(state), (Object)null);
   }

   @Override
   public void afterResume(Object state) {
      this.continuation.resumeWith(RequestHelpers.unwrapValue(state));
   }

   public ResumeContinuation(Continuation continuation, CoroutineContext context) {
      super(context, true);
      this.continuation = continuation;
   }

   /**
    * Exposes the wrapped continuation as the caller frame when it implements CallerFrame, and
    * returns null otherwise.
    */
   @Override
   public final CallerFrame getCallerFrame() {
      Continuation current = this.continuation;
      CallerFrame frame;
      if (current instanceof CallerFrame) {
         frame = (CallerFrame)current;
      } else {
         frame = null;
      }

      return frame;
   }

   @Override
   public final boolean isCancellable() {
      return true;
   }
}
