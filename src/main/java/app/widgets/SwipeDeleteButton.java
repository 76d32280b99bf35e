/*
 * Draws a delete icon into a rectangle and later turns taps inside that rectangle into a delete
 * request. draw must run before handleTap can succeed, because it stores the bounds and item
 * position that the hit test and the item lookup rely on.
 */
package app.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.planner.PlannerLastLocation;
import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity;

import kotlin.collections.CollectionsKt;
import app.planner.FindLocationActivityHolder;
import app.planner3.PlannerSearchViewModel;

public final class SwipeDeleteButton {

    public int position;
    public RectF bounds;
    public final FindLocationActivityHolder controller;

    public SwipeDeleteButton(FindLocationActivityHolder controller) {
        this.controller = controller;
    }

    public final void draw(Canvas canvas, RectF buffer, Context context, int position) {
        Paint p = new Paint();
        // The icon is decoded from resources on every draw call.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.swipe_delete);
        canvas.drawBitmap(icon, null, buffer, p);
        // The buffer rectangle itself becomes the hit area for later taps.
        this.bounds = buffer;
        this.position = position;
    }

    public final boolean handleTap(float x, float y) {
        RectF bounds = this.bounds;
        if (bounds != null && bounds.contains(x, y)) {
            PlannerFindLocationActivity activity = controller.activity;
            PlannerSearchViewModel viewModel = activity.getViewModel();
            // The stored position indexes a list copy of the view model's items, and the matching
            // PlannerLastLocation is sent to deleteRequests.
            PlannerLastLocation location = (PlannerLastLocation) CollectionsKt.toList(
                    controller.activity.getViewModel().items).get(position);
            viewModel.deleteRequests.send(location);
            // True tells LocationTapListener to stop scanning the current list.
            return true;
        }
        return false;
    }
}
