/*
 * Turns a TypedArray of drawable resource references into DrawableAndUri pairs. Each pair holds
 * the loaded Drawable and an android.resource URI for the same resource. getUserIcons walks the
 * array and calls the private getUriToDrawable for each entry. The class keeps no state and is
 * reached through INSTANCE.
 */
package pl.bralenor.mka.imka.entity;

import app.work.WorkUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import proto.pb_2;

import java.util.ArrayList;

public final class DrawableAndUriUtils {
    public static final DrawableAndUriUtils INSTANCE = new DrawableAndUriUtils();

    private DrawableAndUriUtils() {
    }

    private final Uri getUriToDrawable(Context context, int drawableId) {
        Uri parse = Uri.parse(WorkUtils.newStringBuilder("android.resource://").append(context.getResources().getResourcePackageName(drawableId)).append('/').append(context.getResources().getResourceTypeName(drawableId)).append('/').append(context.getResources().getResourceEntryName(drawableId)).toString());
        pb_2.j(parse, "parse(\n            Conte…ame(drawableId)\n        )");
        return parse;
    }

    public final ArrayList<DrawableAndUri> getUserIcons(Context context, TypedArray ar) {
        pb_2.k(context, "context");
        pb_2.k(ar, "ar");
        // The list keeps the TypedArray's index order, and an empty array gives an empty list.
        ArrayList<DrawableAndUri> list = new ArrayList<>();
        int length = ar.length();
        int[] resourceIds = new int[length];
        for (int i = 0; i < length; i++) {
            resourceIds[i] = ar.getResourceId(i, 0);
            // A slot with no resource reference gives id 0, which Resources rejects with
            // NotFoundException here and in getUriToDrawable.
            Drawable drawable = context.getResources().getDrawable(ar.getResourceId(i, 0), context.getTheme());
            pb_2.j(drawable, "{\n            context.re\u2026 context.theme)\n        }");
            list.add(new DrawableAndUri(drawable, INSTANCE.getUriToDrawable(context, ar.getResourceId(i, 0))));
        }
        return list;
    }
}
