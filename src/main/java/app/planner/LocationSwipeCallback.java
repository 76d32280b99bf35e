/*
 * Draws buttons behind rows of a RecyclerView list and tracks which row has its buttons open. f
 * receives a canvas and a horizontal offset dX for one row. It builds that row's buttons once,
 * caches them by adapter position in a left or a right map, and draws them in a strip whose width
 * follows dX. i receives a row and a direction. It takes the cached buttons for one side as the
 * current items, sets buttonWidth from their count, and queues the row that was open before so
 * flushRecoverQueue can redraw it through the adapter. The constructor wires a gesture detector, a
 * touch listener and an ItemTouchHelper to the same RecyclerView.
 */
package app.planner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p1_2;

import proto.PreconditionsUtil;

import app.widgets.LocationTapListener;
import app.widgets.SwipeDeleteButton;
import app.widgets.UniqueIntList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity;

public final class LocationSwipeCallback extends androidx.recyclerview.widget.x_2 {
    /**
     * Width returned by c. It starts at 0.5, and each call of i resets it to the button count
     * times a side factor times 220.
     */
    public float buttonWidth;
    public final Context context;
    public GestureDetector gestureDetector;
    /**
     * Buttons per adapter position for negative offsets. f fills this map lazily and i empties it,
     * so a row's buttons are reused across frames until the next call of i.
     */
    public final HashMap<Integer, List<SwipeDeleteButton>> leftButtonsCache;
    public List<SwipeDeleteButton> leftItems;
    /**
     * Adapter position of the row whose buttons are shown, or -1 when there is none. f also stores
     * any negative position it receives here.
     */
    public int lastPosition;
    /**
     * Positions whose rows must be redrawn. i adds to it and flushRecoverQueue drains it.
     */
    public UniqueIntList recoverQueue;
    public final HashMap<Integer, List<SwipeDeleteButton>> rightButtonsCache;
    public List<SwipeDeleteButton> rightItems;
    public final PlannerFindLocationActivity activity;
    public final RecyclerView recyclerView;

    public LocationSwipeCallback(Context context, PlannerFindLocationActivity activity, View recyclerView) {
        super(12);

        this.activity = activity;
        RecyclerView recycler = (RecyclerView) recyclerView;
        PreconditionsUtil.checkNotNullWithSuffix(recycler, "recycler_last_locations");
        PreconditionsUtil.checkNotNullParam(context, "context");

        this.context = context;
        this.recyclerView = recycler;
        this.leftItems = new ArrayList<SwipeDeleteButton>();
        this.rightItems = new ArrayList<SwipeDeleteButton>();
        // With -1 here, the first call of i queues -1, which flushRecoverQueue drops without
        // touching the adapter.
        this.lastPosition = -1;
        this.buttonWidth = 0.5f;
        LocationTapListener locationTapListener = new LocationTapListener(this);
        com.google.android.material.search.b_2 touchListener = new com.google.android.material.search.b_2(this, 4);
        this.rightItems = new ArrayList<SwipeDeleteButton>();
        this.leftItems = new ArrayList<SwipeDeleteButton>();
        // The gesture detector is built around a LocationTapListener that holds this callback.
        this.gestureDetector = new GestureDetector(context, locationTapListener);
        this.recyclerView.setOnTouchListener(touchListener);
        this.rightButtonsCache = new HashMap<Integer, List<SwipeDeleteButton>>();
        this.leftButtonsCache = new HashMap<Integer, List<SwipeDeleteButton>>();
        this.recoverQueue = new UniqueIntList();

        // The helper is created and attached last, after every field that f and i read has been
        // assigned.
        final androidx.recyclerview.widget.ItemTouchHelper touchHelper = new androidx.recyclerview.widget.ItemTouchHelper(this);
        touchHelper.attachToRecyclerView(this.recyclerView);
    }

    /**
     * Returns a tenth of its argument, e.g. 800 becomes 80.
     */
    @Override
    public final float b(float defaultValue) {
        return defaultValue * 0.1f;
    }

    /**
     * Returns the width last computed in i, or 0.5 before the first call, whatever holder is
     * passed.
     */
    @Override
    public final float c(p1_2 viewHolder) {
        return this.buttonWidth;
    }

    /**
     * Returns three times its argument, e.g. 800 becomes 2400.
     */
    @Override
    public final float d(float defaultValue) {
        return defaultValue * 3.0f;
    }

    /**
     * Draws the cached buttons for one row beside its view, then hands the possibly rescaled
     * offset to the superclass. A negative position skips all drawing and the super call, and only
     * stores that position in lastPosition. Buttons are built and drawn only when actionState is
     * 1, and a dX of exactly 0 draws none.
     */
    @Override
    public final void f(Canvas canvas, RecyclerView recyclerView, p1_2 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int adapterPos;
        float buttonLeft;

        PreconditionsUtil.checkNotNullParam(canvas, "c");
        PreconditionsUtil.checkNotNullParam(recyclerView, "recyclerView");
        PreconditionsUtil.checkNotNullParam(viewHolder, "viewHolder");
        adapterPos = viewHolder.e();
        final View view = viewHolder.b;
        PreconditionsUtil.checkNotNullWithSuffix(view, "viewHolder.itemView");

        if (adapterPos >= 0) {
            if (actionState == 1) {
                final ArrayList<SwipeDeleteButton> temp1 = new ArrayList<SwipeDeleteButton>();
                List<SwipeDeleteButton> leftList = temp1;
                final ArrayList<SwipeDeleteButton> temp2 = new ArrayList<SwipeDeleteButton>();
                List<SwipeDeleteButton> rightList = temp2;

                // A negative dX uses the left cache and a positive one the right. On a miss,
                // addSwipeButtons fills the fresh lists and the list for this side is stored, so
                // later frames for the same position reuse the same button objects.
                if (dX < 0.0f) {
                    if (!this.leftButtonsCache.containsKey(Integer.valueOf(adapterPos))) {
                        this.addSwipeButtons(viewHolder, temp1, temp2);
                        this.leftButtonsCache.put(Integer.valueOf(adapterPos), leftList);
                    } else {
                        final Object value = this.leftButtonsCache.get(adapterPos);
                        PreconditionsUtil.checkNotNull(value);
                        leftList = (List<SwipeDeleteButton>) value;
                    }
                } else if (dX > 0.0f) {
                    if (!this.rightButtonsCache.containsKey(Integer.valueOf(adapterPos))) {
                        this.addSwipeButtons(viewHolder, temp1, temp2);
                        this.rightButtonsCache.put(Integer.valueOf(adapterPos), rightList);
                    } else {
                        final Object value = this.rightButtonsCache.get(adapterPos);
                        PreconditionsUtil.checkNotNull(value);
                        rightList = (List<SwipeDeleteButton>) value;
                    }
                }

                // The swipe offset is rescaled to the buttons' total width and passed on to the default drawing
                if (dX < 0.0f) {
                    // Example: one button, a view 1080 wide and dX -540 give 1 × -540 × 220 / 1080
                    // = -110. One button 110 units wide is then drawn ending at the view's right
                    // edge.
                    dX = leftList.size() * dX * 220 / view.getWidth();
                    buttonLeft = view.getRight();
                    float btnWidth = -1 * dX / leftList.size();
                    // Buttons are laid right to left. Each RectF ends where the previous one began
                    // and spans the view's full height.
                    for (SwipeDeleteButton btn : leftList) {
                        float nextLeft = buttonLeft - btnWidth;
                        btn.draw(canvas, new RectF(nextLeft, view.getTop(), buttonLeft, view.getBottom()), this.context, adapterPos);
                        buttonLeft = nextLeft;
                    }
                } else if (dX > 0.0f) {
                    dX = rightList.size() * dX * 220 / view.getWidth();
                    buttonLeft = view.getLeft();
                    float btnWidth = dX / rightList.size();
                    // On this side buttons are laid left to right, starting at the view's left
                    // edge.
                    for (SwipeDeleteButton btn : rightList) {
                        float nextLeft = btnWidth + buttonLeft;
                        btn.draw(canvas, new RectF(buttonLeft, view.getTop(), nextLeft, view.getBottom()), this.context, adapterPos);
                        buttonLeft = nextLeft;
                    }
                }
            }
            // Runs for every non-negative position. dX arrives rescaled when actionState was 1 and
            // unchanged otherwise.
            super.f(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        } else {
            this.lastPosition = adapterPos;
        }
    }

    /**
     * Only checks that its arguments are non-null; it changes no state.
     */
    @Override
    public final void h(RecyclerView recyclerView, p1_2 viewHolder, p1_2 target) {
        PreconditionsUtil.checkNotNullParam(recyclerView, "recyclerView");
        PreconditionsUtil.checkNotNullParam(viewHolder, "viewHolder");
    }

    /**
     * Records the row as the open one, takes that side's cached buttons as the current items,
     * empties that side's cache, recomputes buttonWidth and flushes the queue. Direction 8 selects
     * the right cache with factor 0.5; every other direction selects the left cache with factor
     * 0.3.
     */
    @Override
    public final void i(p1_2 viewHolder, int direction) {
        PreconditionsUtil.checkNotNullParam(viewHolder, "viewHolder");

        final int adapterPos = viewHolder.e();
        final int previousPosition = this.lastPosition;
        // When a different row was open, its position is queued so that row is redrawn. For
        // example, lastPosition 3 and a call for row 5 queue 3.
        if (previousPosition != adapterPos) {
            UniqueIntList recoverQueue = this.recoverQueue;
            if (recoverQueue == null) {
                PreconditionsUtil.throwLateinitError("recoverQueue");
                // throw null ends the branch even if throwLateinitError returns.
                throw null;
            }
            recoverQueue.add(Integer.valueOf(previousPosition));
        }

        this.lastPosition = adapterPos;

        float buttonScale;
        final List selectedList;

        if (direction == 8) {
            if (this.rightButtonsCache.containsKey(adapterPos)) {
                Object value = this.rightButtonsCache.get(this.lastPosition);
                PreconditionsUtil.checkNotNull(value);
                this.rightItems = (List) value;
            } else {
                // With no cached buttons for this row, the current list is emptied, which gives a
                // buttonWidth of 0.
                this.rightItems.clear();
            }
            // The whole map is emptied, so every row rebuilds its buttons in f the next time it is
            // drawn on this side.
            this.rightButtonsCache.clear();
            buttonScale = 0.5f;
            selectedList = (List) this.rightItems;
        } else {
            if (this.leftButtonsCache.containsKey(adapterPos)) {
                Object value = this.leftButtonsCache.get(this.lastPosition);
                PreconditionsUtil.checkNotNull(value);
                this.leftItems = (List) value;
            } else {
                this.leftItems.clear();
            }
            this.leftButtonsCache.clear();
            buttonScale = 0.3f;
            selectedList = (List) this.leftItems;
        }

        // Example: one right-side button gives 1 × 0.5 × 220 = 110, and one left-side button gives
        // 1 × 0.3 × 220 = 66.
        this.buttonWidth = selectedList.size() * buttonScale * 220;
        // Flushing comes last, so the previously open row is redrawn after lastPosition and the
        // items have been updated.
        this.flushRecoverQueue();
    }

    /**
     * Adds a single button, built around the activity, to fromStart and leaves fromEnd as it is.
     */
    public final void addSwipeButtons(p1_2 viewHolder, ArrayList fromStart, ArrayList fromEnd) {
        PreconditionsUtil.checkNotNullParam(viewHolder, "viewHolder");
        fromStart.add(new SwipeDeleteButton(new FindLocationActivityHolder(this.activity)));
    }

    // Refreshes the rows whose swipe state has to be reset
    public final synchronized void flushRecoverQueue() {
        UniqueIntList recoverQueue;

        // Loops until the queue is empty, taking one position per pass. Being synchronized keeps
        // two callers from polling the same queue at once.
        while (true) {
            recoverQueue = this.recoverQueue;
            if (recoverQueue == null) {
                PreconditionsUtil.throwLateinitError("recoverQueue");
                throw null;
            }

            if (recoverQueue.isEmpty()) {
                return;
            }

            recoverQueue = this.recoverQueue;
            if (recoverQueue == null) {
                PreconditionsUtil.throwLateinitError("recoverQueue");
                throw null;
            }

            Integer pos = (Integer) recoverQueue.poll();
            PreconditionsUtil.checkNotNullWithSuffix(pos, "pos");
            int adapterPos = pos.intValue();
            // Negative positions, such as the initial -1, are dropped. Any other position needs an
            // adapter already set on recyclerView.
            if (adapterPos > -1) {
                RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
                PreconditionsUtil.checkNotNull(adapter);

                adapter.notifyItemChanged(adapterPos);
            }
        }
    }
}
