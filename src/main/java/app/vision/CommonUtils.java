/*
 * Unrelated static helpers that share no state and need no call order. They cover reading text,
 * locating a position by binary search, view sizing and reveal animation, resuming a coroutine
 * under its saved context, and turning scores and codes into strings.
 */
package app.vision;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewAnimationUtils;

import app.vision.db_2;
import app.vision.kb_2;
import app.vision.pe_2;
import proto.zi_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;

public abstract class CommonUtils {
    /**
     * Copies the reader in 8192-char chunks until read returns -1, so the whole remaining stream
     * is held in memory; an empty reader gives an empty string.
     */
    public static final String readAll(BufferedReader bufferedReader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        char[] buffer = new char[8192];
        while (true) {
            int count = bufferedReader.read(buffer);
            if (count < 0) {
                break;
            }
            stringWriter.write(buffer, 0, count);
        }
        String string = stringWriter.toString();
        ja.pb_2.j(string, "buffer.toString()");
        return string;
    }

    public static final int findSegmentIndex(ki.t_2 segmentation, int pos) {
        ja.pb_2.k(segmentation, "$this$segment");
        int[] offsets = segmentation.Y;
        // Only the first X.length entries of Y are searched, and they must be ascending for the
        // binary search to be right.
        int length = segmentation.X.length;
        ja.pb_2.k(offsets, "$this$binarySearch");
        // Searching for pos + 1 makes both a hit and a miss land on the first entry greater than
        // pos: with offsets 3, 7, 10, pos 5 misses with target 6 and gives 1, pos 6 hits 7 at
        // index 1, pos 7 gives 2, and pos 20 gives 3, the length.
        int target = pos + 1;
        int high = length - 1;
        int low = 0;
        // Binary search; a miss yields the insertion point.
        while (true) {
            if (low <= high) {
                // The unsigned shift keeps the midpoint correct even if low + high overflows int.
                int mid = (low + high) >>> 1;
                int midValue = offsets[mid];
                if (midValue < target) {
                    low = mid + 1;
                } else if (midValue > target) {
                    high = mid - 1;
                } else {
                    low = mid;
                    break;
                }
            } else {
                low = -(low + 1);
                break;
            }
        }
        // For negative low, ~low equals -low - 1, which undoes the encoding made on a miss.
        return low < 0 ? ~low : low;
    }

    /**
     * Scales by display density and adds 0.5 before the cast, rounding to nearest: 3 dp at density
     * 2.625 is 7.875 + 0.5 = 8.375, giving 8. For a negative result the cast truncates toward zero
     * instead.
     */
    public static int dpToPx(int dp, Context context) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Only the upper bound is checked, and toIndex equal to size passes, as an exclusive end may.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            StringBuilder sb = new StringBuilder(55);
            sb.append("toIndex (");
            sb.append(toIndex);
            sb.append(") is greater than size (");
            sb.append(size);
            sb.append(").");
            throw new IndexOutOfBoundsException(sb.toString());
        }
    }

    /**
     * Plays, together, an ObjectAnimator that moves the reveal info to the given circle and a
     * platform circular reveal that starts from the current radius c. The revealable must be a
     * View, and its reveal info must already be set, or the method throws.
     */
    public static AnimatorSet createRevealAnimator(mb.g_2 revealable, float centerX, float centerY, float endRadius) {
        ObjectAnimator objectAnimatorOfObject = ObjectAnimator.ofObject(revealable, mb.d_2.a, mb.c_2.b, new mb.f_2[]{new mb.f_2(centerX, centerY, endRadius)});
        mb.f_2 revealInfo = revealable.getRevealInfo();
        if (revealInfo != null) {
            Animator animatorCreateCircularReveal = ViewAnimationUtils.createCircularReveal((View) revealable, (int) centerX, (int) centerY, revealInfo.c, endRadius);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(objectAnimatorOfObject, animatorCreateCircularReveal);
            return animatorSet;
        }
        throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
    }

    public static final void resumeCoroutine(th.b0_2 continuationResult, kotlin.coroutines.Continuation continuation, boolean resumeDirectly) {
        Object result;
        th.l1_2 completion;
        // The state comes from f; c returns a throwable when there is one, which kb_2.c wraps, and
        // otherwise d extracts the value.
        Object state = continuationResult.f();
        Throwable exception = continuationResult.c(state);
        if (exception != null) {
            result = kb_2.c(exception);
        } else {
            result = continuationResult.d(state);
        }
        if (!resumeDirectly) {
            continuation.resumeWith(result);
            return;
        }
        // With resumeDirectly, the continuation must be a wh.d_2, and its delegate X is resumed
        // directly under the saved state Z.
        wh.d_2 dispatchedContinuation = (wh.d_2) continuation;
        kotlin.coroutines.Continuation delegate = dispatchedContinuation.X;
        Object savedState = dispatchedContinuation.Z;
        ch.l_2 context = delegate.getContext();
        // pe_2.b applies Z to the context and returns the previous state; only when that is not
        // the pe_2.a sentinel is a completion built by db_2.j.
        Object oldState = pe_2.b(context, savedState);
        if (oldState != pe_2.a) {
            completion = db_2.j(delegate, context, oldState);
        } else {
            completion = null;
        }
        try {
            dispatchedContinuation.X.resumeWith(result);
        } finally {
            // Restore the thread context unless the completion takes care of it.
            if (completion == null || completion.J()) {
                pe_2.a(context, oldState);
            }
        }
    }

    /**
     * The listener is passed first and the holder second, the reverse of this method's parameter
     * order.
     */
    public static void registerListener(ud.q_2 holder, ae.b_2 listener) {
        xd.u_2.A.c(listener, holder);
    }

    /**
     * Only a strictly greater score q replaces the best, so ties keep the earliest candidate:
     * scores 0.4, 0.9, 0.9 give the second one's language. An empty list, or one where no score is
     * above 0, gives "und".
     */
    public static String pickLanguage(zi_2 languages) {
        Iterator iterator = languages.iterator();
        float bestScore = 0.0f;
        String language = "und";
        while (iterator.hasNext()) {
            ja.o0_2 candidate = (ja.o0_2) iterator.next();
            // Written as not greater-or-equal, so a NaN score replaces the best, and after that
            // every later candidate replaces it too.
            if (!(bestScore >= candidate.q())) {
                bestScore = candidate.q();
                language = candidate.s();
            }
        }
        return language;
    }

    /**
     * Only 0, 1 and 2 are accepted; any other value throws IllegalArgumentException with no
     * message.
     */
    public static String granularityName(int granularity) {
        if (granularity == 0) {
            return "GRANULARITY_PERMISSION_LEVEL";
        }
        if (granularity == 1) {
            return "GRANULARITY_COARSE";
        }
        if (granularity == 2) {
            return "GRANULARITY_FINE";
        }
        throw new IllegalArgumentException();
    }
}
