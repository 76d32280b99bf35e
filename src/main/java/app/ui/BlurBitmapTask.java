/*
 * Loads a bitmap from url in a blocking call and falls back to the event placeholder drawable when
 * that load throws. It then shrinks the bitmap to 40% and blurs it with RenderScript. The result
 * is stored in holder.value as a BitmapDrawable, which is the value BackgroundSetter casts to
 * Drawable when it is given the same holder. b makes a fresh copy through create and runs
 * invokeSuspend on it directly, so the work happens on the calling thread.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import kotlin.math.MathKt;
import com.bumptech.glide.util.Executors;
import app.vision.GeneralUtils;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.R;

import kotlinx.coroutines.CoroutineScope;
import coroutine.SuspendLambdaBase;
import holder.CalendarHolder;
import request.FutureRequestTarget;

public final class BlurBitmapTask extends SuspendLambdaBase implements kh.p_2 {
    public final CalendarHolder holder;
    public final Context context;
    public final String url;

    @Override
    public final Object invokeSuspend(Object obj) {
        GeneralUtils.throwIfFailed(obj);
        CalendarHolder holder = this.holder;
        Context context = this.context;
        String url = this.url;
        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(url, "url");
        Bitmap bitmap;
        try {
            com.bumptech.glide.o_2 requestBuilder = com.bumptech.glide.b_2.d(context).f(context).f().B(url);
            requestBuilder.getClass();
            FutureRequestTarget target = new FutureRequestTarget();
            // The load uses Executors.directExecutor() and its result is read back through
            // target.get(). Any exception from this block sends control to the placeholder branch.
            requestBuilder.y(target, target, requestBuilder, Executors.directExecutor());
            Object loaded = target.get();
            PreconditionsUtil.checkNotNullWithSuffix(loaded, "{\n            Glide.with\u2026         .get()\n        }");
            bitmap = (Bitmap) loaded;
        } catch (Exception e) {
            // loading failed: blur the placeholder image instead
            com.bumptech.glide.o_2 requestBuilder2 = com.bumptech.glide.b_2.d(context).f(context).f().A(R.drawable.ic_event_placeholder);
            requestBuilder2.getClass();
            FutureRequestTarget target2 = new FutureRequestTarget();
            // The placeholder load has no catch of its own, so if it also throws, the exception
            // leaves invokeSuspend and holder.value is left unchanged.
            requestBuilder2.y(target2, target2, requestBuilder2, Executors.directExecutor());
            Object loaded2 = target2.get();
            PreconditionsUtil.checkNotNullWithSuffix(loaded2, "{\n            Glide.with\u2026         .get()\n        }");
            bitmap = (Bitmap) loaded2;
        }
        // Scaling to 40% cuts the pixel work and makes the fixed radius cover more of the picture
        // once it is shown at full size. For example, 1000×333 becomes 400×133, since 333 × 0.4 =
        // 133.2 rounds to 133.
        Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, MathKt.roundToInt(bitmap.getWidth() * 0.4f), MathKt.roundToInt(bitmap.getHeight() * 0.4f), false);
        PreconditionsUtil.checkNotNullWithSuffix(bitmap1, "createScaledBitmap(\n    \u2026          false\n        )");
        // bitmap2 is a same-size copy of the scaled bitmap that serves as the buffer the blurred
        // pixels end up in.
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap1);
        PreconditionsUtil.checkNotNullWithSuffix(bitmap2, "createBitmap(inputBitmap)");
        RenderScript rs2 = RenderScript.create(context);
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs2, Element.U8_4(rs2));
        Allocation tmpIn = Allocation.createFromBitmap(rs2, bitmap1);
        Allocation tmpOut = Allocation.createFromBitmap(rs2, bitmap2);
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        scriptIntrinsicBlur.setRadius(25.0f);
        scriptIntrinsicBlur.setInput(tmpIn);
        scriptIntrinsicBlur.forEach(tmpOut);
        // forEach writes only into the output allocation, so copyTo is what moves the blurred
        // pixels into bitmap2.
        tmpOut.copyTo(bitmap2);
        // Both allocations, the script and the RenderScript context are released after the copy,
        // and none of them is reused across runs.
        tmpIn.destroy();
        tmpOut.destroy();
        scriptIntrinsicBlur.destroy();
        rs2.destroy();
        holder.value = new BitmapDrawable(context.getResources(), bitmap2);
        return kotlin.Unit.INSTANCE;
    }

    public BlurBitmapTask(CalendarHolder calendarHolder, Context context, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = calendarHolder;
        this.context = context;
        this.url = str;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        BlurBitmapTask task = (BlurBitmapTask) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BlurBitmapTask(holder, context, url, continuation);
    }
}
