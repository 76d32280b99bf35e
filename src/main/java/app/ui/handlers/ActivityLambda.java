/*
 * Reacts to values handed to a BaseBluetoothActivity's callbacks, with one class standing in for
 * several callbacks chosen by the type fixed at construction. invoke is the entry point: types 0
 * and 2 pass a beacon to onBeaconChanged, 1 and 3 pass a list to onListChanged, and any other type
 * reads the value as an Account. Inside the two helpers, types 0 and 1 take the first case while 2
 * and 3 fall to the default, giving five distinct paths. Every path reads and writes the same
 * activity's views, its adapter and its BeaconViewModel.
 */
package app.ui.handlers;

import android.graphics.drawable.Drawable;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.callback.RequestFactory;
import app.beacon.BeaconViewModel;
import app.beacon.LoadDiscountsSuspend;
import app.ui.PostJourneyBlock;
import app.ui.UiUtils;
import app.views.ViewIds;
import app.vision.TextSpanUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.ValueAndDiscountRight;
import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.response.cico.CoursesItem;
import pl.bralenor.mka.imka.response.cico.StopListItem;
import pl.bralenor.mka.imka.ui.BaseBluetoothActivity;

public final class ActivityLambda extends lh.i_2 implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the path in invoke and in both helpers; being final, it fixes one instance to one
     * kind of value for its whole life.
     */
    public final int type;
    public final BaseBluetoothActivity activity;

    /**
     * With type 1, mirrors a discount list into the view model and the adapter and shows or hides
     * the trip views; with any other type, which invoke only sends for 3, it totals discount
     * rights and writes the maximum cost label.
     */
    public final void onListChanged(List list) {
        BaseBluetoothActivity baseBluetoothActivity = this.activity;
        switch (this.type) {
            case 1:
                if (!list.isEmpty()) {
                    View view7 = baseBluetoothActivity.tripPanel;
                    // The trip panel is required here, so a null panel throws NullPointerException
                    // before anything else changes; the other views are simply skipped when null.
                    Objects.requireNonNull(view7);
                    view7.setVisibility(View.VISIBLE);
                    View view8 = baseBluetoothActivity.searchView;
                    if (view8 != null) {
                        view8.setVisibility(8);
                    }
                    View view9 = baseBluetoothActivity.recyclerView;
                    if (view9 != null) {
                        view9.setVisibility(0);
                    }
                    // The view model's discountList and the adapter's g list are both cleared and
                    // refilled from the same list, so they hold the same entries when d() is
                    // called.
                    baseBluetoothActivity.getViewModel().discountList.clear();
                    baseBluetoothActivity.getViewModel().discountList.addAll(list);
                    com.google.android.material.internal.l_2 adapter = baseBluetoothActivity.adapter;
                    if (adapter != null) {
                        ((List) adapter.g).clear();
                        ((List) adapter.g).addAll(list);
                        adapter.d();
                    }
                } else {
                    com.google.android.material.internal.l_2 adapter = baseBluetoothActivity.adapter;
                    if (adapter != null) {
                        // For an empty list the adapter first gets h set to null, e set to true
                        // and a null entry in g if g was empty, then d(); the check that follows
                        // sees h is null and sets e back to false, so e ends false.
                        adapter.h = null;
                        adapter.e = true;
                        if (((List) adapter.g).isEmpty()) {
                            ((List) adapter.g).add(null);
                        }
                        adapter.d();
                    }
                    com.google.android.material.internal.l_2 adapter2 = baseBluetoothActivity.adapter;
                    if ((adapter2 == null ? null : (BeaconEntityExt) adapter2.h) == null && adapter2 != null) {
                        adapter2.e = false;
                    }
                    View view10 = baseBluetoothActivity.tripPanel;
                    if (view10 != null) {
                        view10.setVisibility(8);
                    }
                    View view11 = baseBluetoothActivity.recyclerView;
                    if (view11 != null) {
                        view11.setVisibility(8);
                    }
                    baseBluetoothActivity.getViewModel().discountList.clear();
                    // Clearing g here also drops the null entry seeded above, so the adapter ends
                    // with an empty g after a second call to d().
                    com.google.android.material.internal.l_2 adapter3 = baseBluetoothActivity.adapter;
                    if (adapter3 != null) {
                        ArrayList arrayList = new ArrayList();
                        ((List) adapter3.g).clear();
                        ((List) adapter3.g).addAll(arrayList);
                        adapter3.d();
                    }
                }
                return;
            default:
                {
                    BeaconViewModel viewModel = baseBluetoothActivity.getViewModel();
                    viewModel.discountRights = list;
                    // Both totals restart at zero so each call reflects only the new list; for
                    // rights priced "2.50" with count 2 and "4" with count 1, discountCount ends
                    // at 3 and totalCost at 9.0.
                    baseBluetoothActivity.getViewModel().totalCost = 0.0;
                    baseBluetoothActivity.getViewModel().discountCount = 0;
                    // Sum up the number of discounts and their total price.
                    for (ValueAndDiscountRight right : (List<ValueAndDiscountRight>) list) {
                        BeaconViewModel countModel = baseBluetoothActivity.getViewModel();
                        int count = baseBluetoothActivity.getViewModel().discountCount;
                        Discount discount = right.getDiscount();
                        Integer discountCount;
                        if (discount != null) {
                            discountCount = discount.getCount();
                        } else {
                            discountCount = null;
                        }
                        // Every right needs a discount with a non-null count; otherwise
                        // NullPointerException stops the loop with the totals only partly summed
                        // in the view model.
                        Objects.requireNonNull(discountCount);
                        countModel.discountCount = discountCount.intValue() + count;
                        BeaconViewModel costModel = baseBluetoothActivity.getViewModel();
                        double cost = costModel.totalCost;
                        // The price arrives as text and is parsed for each right, so a value that
                        // is not a number throws NumberFormatException.
                        double price = Double.parseDouble(right.getPrice());
                        Discount discount1 = right.getDiscount();
                        Integer discountCount1;
                        if (discount1 != null) {
                            discountCount1 = discount1.getCount();
                        } else {
                            discountCount1 = null;
                        }
                        Objects.requireNonNull(discountCount1);
                        costModel.totalCost = price * discountCount1.intValue() + cost;
                    }
                    // String.valueOf renders the double in Java's form, such as "9.0", before
                    // formatCash receives it.
                    String formattedCost = UiUtils.formatCash(String.valueOf(baseBluetoothActivity.getViewModel().totalCost));
                    // Style 1 is Typeface.BOLD.
                    StyleSpan span = new StyleSpan(1);
                    TextView maxCostText = baseBluetoothActivity.statusText;
                    Objects.requireNonNull(maxCostText);
                    // The label is the max_cost string, the cost and the currency; the
                    // cost-and-currency tail, with its leading space, is passed again as its own
                    // string together with the bold span.
                    TextSpanUtils.setSpannedText(maxCostText,
                            baseBluetoothActivity.getString(R.string.max_cost) + " " + formattedCost + " " + baseBluetoothActivity.getViewModel().currency,
                            " " + formattedCost + " " + baseBluetoothActivity.getViewModel().currency, span, 12);
                    return;
                }
        }
    }

    /**
     * With type 0, starts or ends the trip from a new beacon; with any other type, which invoke
     * only sends for 2, it shows the state background and loads discounts when a beacon appears
     * while the view model holds none.
     */
    public final void onBeaconChanged(BeaconEntityExt beaconEntityExt) {
        BaseBluetoothActivity baseBluetoothActivity = this.activity;
        switch (this.type) {
            case 0:
                if (beaconEntityExt != null) {
                    CoursesItem course = beaconEntityExt.getCourse();
                    // The end-of-course check runs only when the beacon's course has a stop list;
                    // otherwise the trip views are set up directly.
                    if ((course != null ? course.getStopList() : null) != null) {
                        long currentStop = beaconEntityExt.getCurrentStop();
                        CoursesItem course1 = beaconEntityExt.getCourse();
                        List stopList = null;
                        if (course1 != null) {
                            stopList = course1.getStopList();
                        }
                        Objects.requireNonNull(stopList);
                        CoursesItem course2 = beaconEntityExt.getCourse();
                        Objects.requireNonNull(course2);
                        List stopList2 = course2.getStopList();
                        Objects.requireNonNull(stopList2);
                        // The index comes from the size of the stop list fetched a second time, so
                        // the list must be non-empty and its last entry non-null, or this throws.
                        Object obj2 = stopList.get(stopList2.size() - 1);
                        Objects.requireNonNull(obj2);
                        Long lastStopId = ((StopListItem) obj2).getId();
                        // The vehicle has reached the last stop of the course.
                        if (lastStopId != null && currentStop == lastStopId.longValue()) {
                            // Ending the trip returns at once, so none of the views below are
                            // shown for a beacon at the final stop.
                            baseBluetoothActivity.endTrip(null);
                            return;
                        }
                    }
                    ImageView imageView = baseBluetoothActivity.leftIcon;
                    if (imageView != null) {
                        imageView.setVisibility(8);
                    }
                    ImageView imageView2 = baseBluetoothActivity.rightIcon;
                    if (imageView2 != null) {
                        imageView2.setVisibility(0);
                    }
                    View view = baseBluetoothActivity.leftIcon;
                    if (view != null) {
                        Drawable drawable = baseBluetoothActivity.getResources().getDrawable(R.drawable.ic_oval_blue, baseBluetoothActivity.getTheme());
                        view.setBackground(drawable);
                    }
                    View view2 = baseBluetoothActivity.summaryPanel;
                    if (view2 != null) {
                        Drawable drawable2 = baseBluetoothActivity.getResources().getDrawable(R.drawable.circle_yellow, baseBluetoothActivity.getTheme());
                        view2.setBackground(drawable2);
                    }
                    View view3 = baseBluetoothActivity.tripPanel;
                    if (view3 != null) {
                        view3.setVisibility(0);
                    }
                    View view4 = baseBluetoothActivity.rootLayout;
                    if (view4 != null) {
                        view4.setVisibility(0);
                    }
                    com.google.android.material.internal.l_2 adapter = baseBluetoothActivity.adapter;
                    // A beacon arriving with no adapter builds the recycler through setupRecycler;
                    // later ones reuse the adapter, store the beacon in h and add it to g only
                    // when g is empty.
                    if (adapter == null) {
                        baseBluetoothActivity.setupRecycler(beaconEntityExt, true);
                        View view5 = baseBluetoothActivity.recyclerView;
                        if (view5 != null) {
                            view5.setVisibility(0);
                        }
                    } else {
                        adapter.h = beaconEntityExt;
                        adapter.e = true;
                        if (((List) adapter.g).isEmpty()) {
                            ((List) adapter.g).add(beaconEntityExt);
                        }
                        adapter.d();
                    }
                    View view6 = baseBluetoothActivity.stateBackground;
                    if (view6 != null) {
                        view6.setVisibility(0);
                    }
                    // The trip is started and the stop state shown only after the panels above are
                    // made visible.
                    BaseBluetoothActivity.startTrip(baseBluetoothActivity, 1);
                    baseBluetoothActivity.showStopState();
                } else {
                    // A null beacon is passed on as null through k of beaconEntityLiveData, and no
                    // view is touched.
                    baseBluetoothActivity.getViewModel().beaconEntityLiveData.k(null);
                }
                return;
            default:
                // Nothing happens once the view model holds a beacon, so only beacons seen before
                // that point show the background or start a load.
                if (baseBluetoothActivity.getViewModel().beacon == null) {
                    if (beaconEntityExt != null) {
                        View view12 = baseBluetoothActivity.stateBackground;
                        if (view12 != null) {
                            view12.setVisibility(0);
                        }
                        BeaconViewModel viewModel = baseBluetoothActivity.getViewModel();
                        // The lock on the view model covers only scheduling: launch returns
                        // without waiting, and LoadDiscountsSuspend then runs on the IO dispatcher
                        // outside the lock.
                        synchronized (viewModel) {
                            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PostJourneyBlock(new LoadDiscountsSuspend(viewModel, null), null));
                        }
                    } else {
                        View view13 = baseBluetoothActivity.stateBackground;
                        if (view13 != null) {
                            view13.setVisibility(8);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        BaseBluetoothActivity baseBluetoothActivity = this.activity;
        switch (this.type) {
            case 0:
                onBeaconChanged((BeaconEntityExt) obj);
                break;
            case 1:
                onListChanged((List) obj);
                break;
            case 2:
                onBeaconChanged((BeaconEntityExt) obj);
                break;
            case 3:
                onListChanged((List) obj);
                break;
            default:
                {
                    // Any type other than 0 to 3 reads the value as an Account, which may be null.
                    Account account = (Account) obj;
                    if (account != null) {
                        // The user image is requested only when the view model held no account
                        // before this one; either way the account is stored and the slide text
                        // refreshed.
                        if (baseBluetoothActivity.getViewModel().account == null) {
                            baseBluetoothActivity.getViewModel().account = account;
                            BeaconViewModel viewModel2 = baseBluetoothActivity.getViewModel();
                            if (viewModel2.account != null) {
                                RequestFactory.requestUserImage(baseBluetoothActivity, viewModel2.httpServices, viewModel2.authorizeApplication, viewModel2.baseRepository.accountDao, viewModel2.baseRepository.sharedPreferences, RequestName.getUserImageBinary);
                            }
                        }
                        baseBluetoothActivity.getViewModel().account = account;
                        baseBluetoothActivity.updateSlideText();
                    }
                    // The profile picture is loaded even when the account is null, from whatever
                    // the view model holds.
                    ImageView imageView3 = (ImageView) baseBluetoothActivity.findCachedViewById(ViewIds.iv_photo_main);
                    baseBluetoothActivity.loadProfilePicture(imageView3, baseBluetoothActivity.getViewModel(), baseBluetoothActivity, true);
                    return kotlin.Unit.INSTANCE;
                }
        }
        return kotlin.Unit.INSTANCE;
    }

    public ActivityLambda(BaseBluetoothActivity baseBluetoothActivity, int i) {
        super(1);
        this.type = i;
        this.activity = baseBluetoothActivity;
    }
}
