/*
 * Supplies rows for a RecyclerView in one of three forms, fixed by which constructor runs:
 * operators with their discounts or free travel, user profiles with counts and a picture, or
 * vehicles marked busy or selected. Each constructor puts its inputs into the same five fields,
 * context, selection, target, entries and lookup, whose meaning changes with kind. a() counts
 * rows, g() inflates the layout and builds the holder, and f() fills a holder; all three switch on
 * kind. The operator constructor groups discounts by operator id and indexes free travels by id up
 * front, so each bind needs only map lookups. Profile rows for the master can load the account
 * photo file through a coroutine launched from f().
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.vision.kb_2;

import proto.pb_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;

import adapter.ProfileInteraction;
import adapter.ProfileViewHolder;
import app.ui.ProfilePhotoLoader;
import app.ui.PostJourneyBlock;
import app.ui.UiUtils;
import app.work.WorkUtils;
import calendar.CalendarUtils;
import vehicles.VehicleActions;
import vehicles.VehicleClickListener;
import vehicles.VehicleViewHolder;
import views.ViewIds;

public final class MultiTypeAdapter extends androidx.recyclerview.widget.m0_2 {
    // 0: operator discounts, 1: profiles, 2: vehicles
    public final int kind;
    /**
     * Holds the Context for kinds 1 and 2 but the DiscountInteraction listener for kind 0, which
     * is why g() casts it differently per kind.
     */
    public final Object context;
    /**
     * Holds the VehicleActions for kind 2, the Account for kind 1 and the raw free-travel list for
     * kind 0.
     */
    public final Object selection;
    /**
     * Holds the selected vehicle for kind 2 (may be null), the ProfileInteraction for kind 1, and
     * for kind 0 a map from operator id to that operator's discount list.
     */
    public Object target;
    /**
     * Holds a copy of the operators for kind 0, a copy of the profiles for kind 1, and for kind 2
     * the caller's busy-id list itself rather than the rows.
     */
    public List entries;
    /**
     * Holds the free-travel map keyed by int id for kind 0, the recycled TypedArray for kind 1,
     * and for kind 2 the list of vehicles that rows are drawn from.
     */
    public Object lookup;

    /**
     * Builds the vehicle form; lookup starts as an empty list, so a() reports zero rows until the
     * public lookup field is given a list of vehicles.
     */
    public MultiTypeAdapter(Context context, VehicleActions actions, VehiclesItem selectedVehicle,
            ArrayList busyVehiclesId) {
        super();
        kind = 2;
        this.context = context;
        this.selection = actions;
        this.target = selectedVehicle;
        this.entries = busyVehiclesId;
        lookup = new ArrayList<>();
    }

    /**
     * Row count per kind: kinds 0 and 1 count entries, while kind 2 counts the vehicle list in
     * lookup, because entries there holds busy ids, not rows.
     */
    @Override
    public final int a() {
        switch (kind) {
            case 0:
                return entries.size();
            case 1:
                return entries.size();
            default:
                return ((List) lookup).size();
        }
    }

    /**
     * Fills the holder at position from the data chosen by kind. Each branch finds its views by id
     * on holder.b and sets their text, visibility and listeners on every bind, because
     * RecyclerView reuses holders that still carry an earlier row's state.
     */
    @Override
    public final void f(androidx.recyclerview.widget.p1_2 viewHolder, int position) {
        switch (kind) {
            case 0:
                {
                    FavouriteHolder holder = (FavouriteHolder) viewHolder;
                    OperatorsItem item = (OperatorsItem) this.entries.get(position);
                    // The operator id is a string; it is parsed to a Long here to match the Long
                    // keys of the grouped discounts, and to an Integer on the next line for the
                    // free-travel map. A non-numeric id throws NumberFormatException.
                    List discounts = (List) ((Map) this.target)
                            .get(Long.parseLong(((OperatorsItem) this.entries.get(position)).getId()));
                    Integer freeTravel = (Integer) ((Map) this.lookup).get(Integer.parseInt(item.getId()));
                    Context itemContext = holder.b.getContext();
                    int normal;
                    TextView view;
                    int textRes;
                    // Free travel takes precedence over discounts: the label shows free_travels
                    // and the nested list is hidden. 0 is View.VISIBLE and 8 is View.GONE.
                    if (freeTravel != null) {
                        View itemView = holder.b;
                        normal = ViewIds.normal;
                        view = (TextView) itemView.findViewById(normal);
                        textRes = R.string.free_travels;
                        view.setText(itemContext.getString(textRes));
                        ((TextView) holder.b.findViewById(normal)).setVisibility(0);
                        ((RecyclerView) holder.b.findViewById(ViewIds.discounts_name_list)).setVisibility(8);
                    } else if (discounts != null) {
                        // The normal label is hidden only when the group has at least one
                        // discount; an empty group leaves the label's visibility as it is.
                        if (!discounts.isEmpty()) {
                            ((TextView) holder.b.findViewById(ViewIds.normal)).setVisibility(8);
                        }
                        DiscountInteraction listener = holder.listener;
                        // A new nested adapter is built on every bind from this operator's
                        // discounts, the item context, the holder's listener and the operator
                        // item.
                        com.google.android.exoplayer2.ui.i0_2 discountAdapter = new com.google.android.exoplayer2.ui.i0_2(
                                discounts, itemContext, listener, item);
                        // Orientation 1 is vertical; the later setOrientation(1) sets the same
                        // value again.
                        LinearLayoutManager manager = new LinearLayoutManager(null, 1, false);
                        View itemView = holder.b;
                        int discountsNameList = ViewIds.discounts_name_list;
                        ((RecyclerView) itemView.findViewById(discountsNameList)).setAdapter(discountAdapter);
                        manager.setOrientation(1);
                        ((RecyclerView) holder.b.findViewById(discountsNameList)).setLayoutManager(manager);
                        ((RecyclerView) holder.b.findViewById(discountsNameList)).setNestedScrollingEnabled(true);
                        ((RecyclerView) holder.b.findViewById(discountsNameList)).setHasFixedSize(true);
                        CalendarUtils.setupList(1, (RecyclerView) holder.b.findViewById(discountsNameList));
                        ((RecyclerView) holder.b.findViewById(discountsNameList)).setVisibility(0);
                    } else {
                        // Neither free travel nor a discount group exists for this operator, so
                        // the normal text is shown and the nested list hidden.
                        View itemView = holder.b;
                        normal = ViewIds.normal;
                        view = (TextView) itemView.findViewById(normal);
                        textRes = R.string.normal;
                        view.setText(itemContext.getString(textRes));
                        ((TextView) holder.b.findViewById(normal)).setVisibility(0);
                        ((RecyclerView) holder.b.findViewById(ViewIds.discounts_name_list)).setVisibility(8);
                    }
                    // A base64 logo is decoded and shown; if decoding returns null the logo view
                    // is not touched, while an operator with no logo gets ic_default_logo.
                    if (item.getLogoBase64() != null) {
                        Bitmap bitmap = UiUtils.INSTANCE.decodeBase64Bitmap(item.getLogoBase64().toString());
                        if (bitmap != null) {
                            Context logoContext = holder.b.getContext();
                            ImageView logo = (ImageView) holder.b.findViewById(ViewIds.operator_logo);
                            UiUtils.displayBitmap(logo, logoContext, bitmap);
                        }
                    } else {
                        ImageView logo = (ImageView) holder.b.findViewById(ViewIds.operator_logo);
                        Context logoContext = holder.b.getContext();
                        WorkUtils.setDrawableBackground(logoContext, logoContext.getResources(),
                                R.drawable.ic_default_logo,
                                "{\n            context.re\u2026 context.theme)\n        }", logo);
                    }
                    // Three OperatorClickListener instances share holder and item and differ only
                    // in the last int: 0 for the name, 1 for the whole row, 2 for the discount
                    // list.
                    View itemView = holder.b;
                    int operatorName = ViewIds.operator_name;
                    ((TextView) itemView.findViewById(operatorName))
                            .setOnClickListener(new OperatorClickListener(holder, item, 0));
                    ((TextView) holder.b.findViewById(operatorName)).setText(item.getViewName());
                    holder.b.setOnClickListener(new OperatorClickListener(holder, item, 1));
                    ((RecyclerView) holder.b.findViewById(ViewIds.discounts_name_list))
                            .setOnClickListener(new OperatorClickListener(holder, item, 2));
                    return;
                }
            case 1:
                {
                    // Profile row: selection supplies the Account and target the
                    // ProfileInteraction, as set by the profile constructor.
                    ProfileViewHolder holder = (ProfileViewHolder) viewHolder;
                    Profile profile = (Profile) this.entries.get(position);
                    Account account = (Account) this.selection;
                    Context ctx = (Context) this.context;
                    ProfileInteraction interaction = (ProfileInteraction) this.target;
                    // getMaster() is a Boolean that may be null, and only an explicit true counts
                    // as master. Master rows use 4 (View.INVISIBLE), so the icons panel keeps its
                    // space.
                    if (profile.getMaster() != null && profile.getMaster()) {
                        ((LinearLayout) holder.b.findViewById(ViewIds.icons_panel)).setVisibility(4);
                    } else {
                        TextView view;
                        String string;
                        // A non-null users list shows its size through display_count; a null list
                        // shows empty_list. Dogs and bicycles are passed to display_count as they
                        // are.
                        if (profile.getUsers() != null) {
                            view = (TextView) holder.b.findViewById(ViewIds.tv_users_count);
                            Object[] args = new Object[1];
                            List<Long> users = profile.getUsers();
                            args[0] = users != null ? Integer.valueOf(users.size()) : null;
                            string = ctx.getString(R.string.display_count, args);
                        } else {
                            view = (TextView) holder.b.findViewById(ViewIds.tv_users_count);
                            string = ctx.getString(R.string.empty_list);
                        }
                        view.setText(string);
                        ((TextView) holder.b.findViewById(ViewIds.tv_dogs_count))
                                .setText(ctx.getString(R.string.display_count, profile.getDogs()));
                        ((TextView) holder.b.findViewById(ViewIds.tv_bikes_count))
                                .setText(ctx.getString(R.string.display_count, profile.getBicycles()));
                        ((LinearLayout) holder.b.findViewById(ViewIds.icons_panel)).setVisibility(0);
                    }
                    // Picture choice: type 0 decodes the profile's base64 picture, or the account
                    // photo file for the master. Type 99 does the same but tolerates an empty
                    // picture. Types that pass the IntRange(1, 8) test get custom_profile_icon.
                    Integer pictureType = profile.getPictureType();
                    ImageView view;
                    kotlinx.coroutines.CoroutineScope scope;
                    PostJourneyBlock task;
                    if (pictureType == null || pictureType.intValue() != 0) {
                        ImageView photoView;
                        int drawableRes;
                        Drawable drawable;
                        if (pictureType == null || pictureType.intValue() != 99) {
                            kotlin.ranges.IntRange customRange = new kotlin.ranges.IntRange(1, 8);
                            // A null type, or a type outside 0, 99 and 1–8 such as 9, sets
                            // nothing, so the photo view keeps its current image.
                            if (pictureType != null && customRange.contains(pictureType.intValue())) {
                                photoView = (ImageView) holder.b.findViewById(ViewIds.iv_profile_photo_item);
                                drawableRes = R.drawable.custom_profile_icon;
                                drawable = ctx.getResources().getDrawable(drawableRes, ctx.getTheme());
                                photoView.setImageDrawable(drawable);
                            }
                        } else {
                            String picture = profile.getPicture();
                            boolean pictureEmpty = picture == null || picture.length() == 0;
                            // Type 99: a non-empty picture, or any profile that is not master,
                            // goes to loadBase64Image, which is skipped when the picture is null.
                            // Only a master with an empty picture falls through to the account
                            // photo, and ic_no_photo is used when the account has none.
                            if (!pictureEmpty || profile.getMaster() == null || !profile.getMaster()) {
                                String profilePicture = profile.getPicture();
                                if (profilePicture != null) {
                                    UiUtils utils = UiUtils.INSTANCE;
                                    ImageView photo = (ImageView) holder.b.findViewById(ViewIds.iv_profile_photo_item);
                                    utils.loadBase64Image(ctx, photo, profilePicture);
                                }
                            } else if (account.getPhoto() != null) {
                                view = (ImageView) holder.b.findViewById(ViewIds.iv_profile_photo_item);
                                Context itemContext = holder.b.getContext();
                                String path = String.valueOf(account.getPhoto());
                                File file = new File(path);
                                // PostJourneyBlock runs only when the file exists at bind time.
                                if (file.exists()) {
                                    // The loader gets the item's context, the file and the target
                                    // view; PostJourneyBlock wraps it and is launched with default
                                    // start in a scope from kb_2.a over the main dispatcher, and
                                    // launch returns without waiting for the block.
                                    ProfilePhotoLoader loader = new ProfilePhotoLoader(itemContext, file, view, null);
                                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                                    scope = kb_2.a(kotlinx.coroutines.Dispatchers.getMain());
                                    task = new PostJourneyBlock(loader, null);
                                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                                } else {
                                    view.setImageResource(R.drawable.ic_photo);
                                }
                            } else {
                                photoView = (ImageView) holder.b.findViewById(ViewIds.iv_profile_photo_item);
                                drawableRes = R.drawable.ic_no_photo;
                                drawable = ctx.getResources().getDrawable(drawableRes, ctx.getTheme());
                                photoView.setImageDrawable(drawable);
                            }
                        }
                    } else if (profile.getMaster() == null || !profile.getMaster()) {
                        // Type 0 for a profile that is not master: a present picture is decoded
                        // and passed to loadImage, and a null picture passes null. If decoding
                        // throws, ic_photo is set first and kotlin.Unit is passed in place of a
                        // bitmap.
                        UiUtils utils = UiUtils.INSTANCE;
                        ImageView photoView = (ImageView) holder.b.findViewById(ViewIds.iv_profile_photo_item);
                        Object image;
                        if (profile.getPicture() != null) {
                            try {
                                image = utils.decodeBase64Bitmap(String.valueOf(profile.getPicture()));
                            } catch (Exception e) {
                                ((ImageView) holder.b.findViewById(ViewIds.iv_profile_photo_item))
                                        .setImageResource(R.drawable.ic_photo);
                                image = kotlin.Unit.INSTANCE;
                            }
                        } else {
                            image = null;
                        }
                        UiUtils.loadImage(photoView, image);
                    } else {
                        // Type 0 for the master uses the account photo file in the same way as the
                        // type 99 branch, but without checking account.getPhoto() for null first.
                        view = (ImageView) holder.b.findViewById(ViewIds.iv_profile_photo_item);
                        Context itemContext = holder.b.getContext();
                        String path = String.valueOf(account.getPhoto());
                        File file = new File(path);
                        if (!file.exists()) {
                            view.setImageResource(R.drawable.ic_photo);
                        } else {
                            ProfilePhotoLoader loader = new ProfilePhotoLoader(itemContext, file, view, null);
                            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                            scope = kb_2.a(kotlinx.coroutines.Dispatchers.getMain());
                            task = new PostJourneyBlock(loader, null);
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                        }
                    }
                    // Text size by name length: tested with IntRange against 0–15 for text_dp_25,
                    // then 16–30 for text_dp_19. Anything else, including a null name, gets
                    // text_dp_14.
                    String name = profile.getName();
                    Integer nameLength = null;
                    if (name != null) {
                        nameLength = name.length();
                    }
                    kotlin.ranges.IntRange shortRange = new kotlin.ranges.IntRange(0, 15);
                    TextView nameView;
                    Resources resources;
                    int sizeRes;
                    if (nameLength != null && shortRange.contains(nameLength.intValue())) {
                        nameView = (TextView) holder.b.findViewById(ViewIds.profile_name);
                        resources = ctx.getResources();
                        sizeRes = R.dimen.text_dp_25;
                    } else {
                        kotlin.ranges.IntRange mediumRange = new kotlin.ranges.IntRange(16, 30);
                        if (nameLength != null && mediumRange.contains(nameLength.intValue())) {
                            nameView = (TextView) holder.b.findViewById(ViewIds.profile_name);
                            resources = ctx.getResources();
                            sizeRes = R.dimen.text_dp_19;
                        } else {
                            nameView = (TextView) holder.b.findViewById(ViewIds.profile_name);
                            resources = ctx.getResources();
                            sizeRes = R.dimen.text_dp_14;
                        }
                    }
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension returning
                    // pixels. For example, a 20-character name fails 0–15, passes 16–30 and gets
                    // text_dp_19.
                    nameView.setTextSize(0, resources.getDimension(sizeRes));
                    ((TextView) holder.b.findViewById(ViewIds.profile_name)).setText(profile.getName());
                    // The edit icon gets touch listeners and a debounced click that hands
                    // interaction, profile, position and the int 4 to PaymentCardClickAction.
                    View[] views = new View[1];
                    View itemView = holder.b;
                    int editProfile = ViewIds.iv_edit_profile;
                    views[0] = (ImageView) itemView.findViewById(editProfile);
                    UiUtils.setTouchListeners(views);
                    ImageView editView = (ImageView) holder.b.findViewById(editProfile);
                    UiUtils.setDebouncedClickListener(editView,
                            new PaymentCardClickAction(interaction, profile, position, 4));
                    return;
                }
            default:
                {
                    // Vehicle row: the vehicle comes from lookup, the selected vehicle from target
                    // and the busy ids from entries.
                    VehicleViewHolder holder = (VehicleViewHolder) viewHolder;
                    VehiclesItem vehicle = (VehiclesItem) ((List) this.lookup).get(position);
                    VehiclesItem selectedVehicle = (VehiclesItem) this.target;
                    Context ctx = (Context) this.context;
                    Collection busyVehiclesId = this.entries;
                    // contains compares with equals, so an id in the busy list matches only when
                    // it has the same boxed type and value as vehicle.getId().
                    boolean busy = busyVehiclesId.contains(vehicle.getId());
                    // Busy rows are drawn at half opacity and their background is not set. Free
                    // rows are fully opaque and get grey_state_margin5dp or blue_state_margin5dp
                    // by pb_2.c against the selected id, which is null when no vehicle is
                    // selected.
                    if (busy) {
                        holder.b.setAlpha(0.5F);
                    } else {
                        holder.b.setAlpha(1.0F);
                        View itemView;
                        int backgroundRes;
                        if (pb_2.c(vehicle.getId(), selectedVehicle != null ? selectedVehicle.getId() : null)) {
                            itemView = holder.b;
                            backgroundRes = R.drawable.grey_state_margin5dp;
                        } else {
                            itemView = holder.b;
                            backgroundRes = R.drawable.blue_state_margin5dp;
                        }
                        Drawable drawable = ctx.getResources().getDrawable(backgroundRes, ctx.getTheme());
                        itemView.setBackground(drawable);
                    }
                    // When pb_2.c(type, "REG_NUM") holds and the name is null or empty, my_vehicle
                    // is written both to the label and into the vehicle item itself, so binding
                    // changes the item.
                    if (pb_2.c(vehicle.getType(), "REG_NUM")) {
                        String name = vehicle.getName();
                        if (name == null || name.length() == 0) {
                            vehicle.setName(ctx.getText(R.string.my_vehicle).toString());
                            ((TextView) holder.b.findViewById(ViewIds.tv_vehicle_name))
                                    .setText(ctx.getText(R.string.my_vehicle));
                        } else {
                            ((TextView) holder.b.findViewById(ViewIds.tv_vehicle_name)).setText(vehicle.getName());
                        }
                    } else {
                        ((TextView) holder.b.findViewById(ViewIds.tv_vehicle_name)).setText(vehicle.getName());
                    }
                    // The same test decides visibility: passing rows show the icons panel and
                    // master label, and other rows hide both with 8 (View.GONE).
                    if (pb_2.c(vehicle.getType(), "REG_NUM")) {
                        ((LinearLayout) holder.b.findViewById(ViewIds.icons_panel)).setVisibility(0);
                        ((TextView) holder.b.findViewById(ViewIds.tv_master_vehicle)).setVisibility(0);
                    } else {
                        ((LinearLayout) holder.b.findViewById(ViewIds.icons_panel)).setVisibility(8);
                        ((TextView) holder.b.findViewById(ViewIds.tv_master_vehicle)).setVisibility(8);
                    }
                    ((TextView) holder.b.findViewById(ViewIds.tv_vehicle_nr)).setText(vehicle.getNr());
                    View itemView = holder.b;
                    // The row and its edit icon each get a debounced VehicleClickListener carrying
                    // the busy flag, told apart by the last int, 0 for the row and 1 for edit.
                    UiUtils.setDebouncedClickListener(itemView, new VehicleClickListener(busy, holder, vehicle, 0));
                    View rootView = holder.b;
                    int editId = ViewIds.iv_edit;
                    View editView = rootView.findViewById(editId);
                    UiUtils.setDebouncedClickListener(editView, new VehicleClickListener(busy, holder, vehicle, 1));
                    // Both the row view and its edit icon then get touch listeners.
                    View[] views = new View[2];
                    views[0] = holder.b;
                    views[1] = views[0].findViewById(editId);
                    UiUtils.setTouchListeners(views);
                    return;
                }
        }
    }

    /**
     * Picks the layout from kind only and ignores viewType, so all rows of one adapter share one
     * layout. Kind 0 passes the DiscountInteraction held in context to FavouriteHolder, and kind 2
     * passes the VehicleActions held in selection to VehicleViewHolder.
     */
    @Override
    public final androidx.recyclerview.widget.p1_2 g(RecyclerView parent, int viewType) {
        switch (kind) {
            case 0:
                {
                    View view = WorkUtils.inflateView(parent, "parent", R.layout.operator_discount_item, parent, false);
                    DiscountInteraction listener = (DiscountInteraction) this.context;
                    return new FavouriteHolder(view, listener);
                }
            case 1:
                {
                    View view = LayoutInflater.from((Context) this.context).inflate(R.layout.item, parent, false);
                    return new ProfileViewHolder(view);
                }
            default:
                {
                    View view = WorkUtils.inflateView(parent, "parent", R.layout.vehicle_item, parent, false);
                    VehicleActions actions = (VehicleActions) this.selection;
                    return new VehicleViewHolder(view, actions);
                }
        }
    }

    /**
     * Builds the profile form. The profiles are copied into a new list, so later changes to the
     * caller's list do not reach the adapter.
     */
    public MultiTypeAdapter(FragmentActivity activity, ArrayList profiles, Account account,
            ProfileInteraction interaction) {
        super();
        kind = 1;
        this.context = activity;
        this.selection = account;
        this.target = interaction;
        ArrayList profileList = new ArrayList<>();
        entries = profileList;
        profileList.addAll(profiles);
        // The TypedArray is stored in lookup and recycled at once, since no row reads it.
        TypedArray array = activity.getResources().obtainTypedArray(R.array.profile_default_picture);
        lookup = array;
        array.recycle();
    }

    /**
     * Builds the operator form: operators are copied, free travels are indexed by int value, and
     * discounts are grouped by operator id in the order met.
     */
    public MultiTypeAdapter(List operators, DiscountInteraction listener, ArrayList listDiscountsForUser,
            ArrayList freeTravels) {
        super();
        kind = 0;
        this.context = listener;
        this.selection = freeTravels;
        this.lookup = kotlin.collections.MapsKt.emptyMap();
        ArrayList operatorList = new ArrayList<>();
        entries = operatorList;
        operatorList.addAll(operators);
        // The free-travel list is an ArrayList, so collectionSizeOrDefault yields its size rather
        // than the default 10; the result of pb_2.y is raised to at least 16 and sets the map's
        // initial capacity.
        int expectedCapacity = pb_2.y(kotlin.collections.CollectionsKt.collectionSizeOrDefault(freeTravels, 10));
        int capacity = expectedCapacity < 16 ? 16 : expectedCapacity;
        Map freeTravelsById = new LinkedHashMap<>(capacity);
        // Each free travel is a Number that serves as both key (its intValue) and value, so
        // duplicates merge: [3, 7, 3] gives keys 3 and 7. f() only tests the looked-up value for
        // null.
        for (Object freeTravel : freeTravels) {
            freeTravelsById.put(((Number) freeTravel).intValue(), freeTravel);
        }
        this.lookup = freeTravelsById;
        LinkedHashMap discountsByOperator = new LinkedHashMap<>();
        // Discounts are grouped by getOperatorId() into ArrayLists; for example, operator ids 5,
        // 5, 9 give {5: [d1, d2], 9: [d3]}. f() reads a group with the Long parsed from the
        // operator's id.
        for (Object discount : listDiscountsForUser) {
            Long operatorId = ((Discount) discount).getOperatorId();
            Object group = discountsByOperator.get(operatorId);
            if (group == null) {
                group = new ArrayList<>();
                discountsByOperator.put(operatorId, group);
            }
            ((List) group).add(discount);
        }
        target = discountsByOperator;
    }
}
