/*
 * Backs a RecyclerView with one of three lists, and the constructor that runs fixes which one
 * through `mode`. The six-argument constructor sets mode 0 and lists payment methods with a radio
 * button each, plus a purse row that compares a wallet balance with an amount. The five-argument
 * constructor sets mode 1 and lists users with avatars and checkboxes. The four-argument
 * constructor sets mode 2 and lists tickets grouped into one row per group. Every override
 * switches on `mode` and casts the shared untyped fields to whatever that mode stored in them.
 * Calling a mode's method against another mode's state therefore fails with a ClassCastException.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.work.WorkUtils;
import app.sdk.AppSupport;
import androidx.core.content.ContextCompat;
import colors.Lock;
import app.ui.UiUtils;
import app.ui.DateUtils;
import app.ui.ProfilePhotoLoader;
import app.ui.PostJourneyBlock;
import app.ticket.holder.TicketListener;
import app.ticket.holder.ShowTicketsAction;
import app.ticket.holder.ListenerTicketHolder;
import app.ticket.holder.TicketViewHolder;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import androidx.core.text.HtmlCompat;
import app.dispatch2.AppDispatchers;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import adapter.ImageViewHolder;
import adapter.ProfileActionHandler;
import app.ui.list.ClickListener;
import strings.StringUtils;
import kotlin.ranges.IntRange;
import comparators.VehicleComparator;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.FourElements;
import pl.bralenor.mka.imka.entity.PaymentMethodAndStepItem;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.entity.TicketTimeInfo;
import pl.bralenor.mka.imka.entity.WalletData;
import pl.bralenor.mka.imka.entity.profile.User;
import pl.bralenor.mka.imka.enum_.DiscountEnum;
import pl.bralenor.mka.imka.enum_.TicketType;
import pl.bralenor.mka.imka.enum_.TransactionStatusEnum;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

/**
 * One adapter class serves three item kinds. Its fields change meaning with `mode`, so each read
 * must use the cast that matches the constructor that ran.
 */
public final class MixedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 is payment methods, 1 is users, 2 is ticket groups. Every switch sends values other than 0
     * and 1 to the ticket branch, so mode 2 is only ever handled through `default`.
     */
    public final int mode;
    /**
     * The row list for modes 0 and 1. In mode 2 it holds the flat tickets, but getItemCount and
     * onBindViewHolder read `groups` there instead.
     */
    public ArrayList items;
    /**
     * Mode 0 keeps the selected wizard step item here, and its value decides which radio is
     * checked. Mode 1 keeps a map of user id to user id, and a present key means that user's
     * checkbox is checked. Mode 2 keeps an insertion-ordered map from group key to the tickets in
     * that group.
     */
    public Object groups;
    /**
     * Mode 0 keeps the WalletData here, mode 1 the Account whose photo file is shown, and mode 2
     * the TicketListener handed to each ticket holder.
     */
    public Object source;
    /**
     * Mode 0 keeps the `amount` string, which is shown in the operator-name view of the purse row.
     * Modes 1 and 2 keep an Android Context.
     */
    public final Object context;
    /**
     * Mode 0 keeps the `transactionToken` string, which is parsed as the number the wallet balance
     * must reach. Mode 1 keeps the avatar TypedArray and mode 2 the map from operator id to Bitmap
     * used for logos.
     */
    public Object extra;
    /**
     * Mode 0 keeps the PaymentItemListener and mode 1 the ProfileActionHandler, both passed on to
     * new holders. Mode 2 keeps a list of the keys of `groups`, in the map's order, which
     * getItemViewType indexes by position.
     */
    public final Object keys;

    /**
     * Builds the payment-method list. The step of `stepItem` becomes the preselected item, and a
     * null `stepItem` leaves nothing checked. `list` must not be null, because the loop iterates
     * it directly.
     */
    public MixedItemAdapter(List<CDMWizzardStepItemResponse> list,
                         WalletData wallet,
                         String amount,
                         PaymentMethodAndStepItem stepItem,
                         PaymentItemListener viewModel,
                         String transactionToken) {
        super();
        this.mode = 0;
        this.source = wallet;
        this.context = amount;
        this.keys = viewModel;
        this.extra = transactionToken;

        // Copies the caller's list element by element, so that later setOperators calls clear this
        // copy and leave the caller's list alone.
        this.items = new ArrayList<CDMWizzardStepItemResponse>();
        for (Object obj : list) {
            this.items.add((CDMWizzardStepItemResponse) obj);
        }

        this.groups = stepItem != null ? stepItem.getStep() : null;
    }

    /**
     * Replaces the contents of `items` and redraws everything. Only `items` changes, and
     * getItemCount reads `items` in modes 0 and 1 only. In mode 2 the row count still comes from
     * `groups`, which this method leaves untouched.
     */
    public void setOperators(List<?> newOperators) {
        items.clear();
        items.addAll(newOperators);
        notifyDataSetChanged();
    }

    /**
     * Builds the ticket list (mode 2). It decrypts each ticket's validity dates, then groups the
     * tickets so that each group becomes one row. The Ticket objects in `ticketList` are changed
     * in place.
     */
    public MixedItemAdapter(ArrayList ticketList,
                         TicketListener listener,
                         Context context,
                         LinkedHashMap dataMap) {
        super();
        this.mode = 2;

        this.source = listener;
        this.context = context;
        this.extra = dataMap;

        // `keys` is created here as a list, and it is final, so it is refilled later and never
        // reassigned.
        this.items = new ArrayList<Ticket>();
        this.keys = new ArrayList();
        this.groups = new LinkedHashMap();

        items.addAll(ticketList);

        // Replaces each validity-date string with the result of
        // AppSupport.tokenInstance.decryptString. This runs before any binding, because
        // onBindViewHolder parses these strings as dates.
        for (Object obj : (ArrayList<Ticket>) items) {
            Ticket ticket = (Ticket) obj;
            AppSupport decrypt = AppSupport.tokenInstance;
            ticket.setValidToDate(decrypt.decryptString(ticket.getValidToDate()));
            ticket.setValidFromDate(decrypt.decryptString(ticket.getValidFromDate()));
        }

        // Buckets tickets by a four-part key of transaction token, contract id, event id and
        // ticket category. The LinkedHashMap keeps buckets in the order each key first appears.
        // For example, tickets A(t1,c1,e1,X), B(t2,c2,e2,Y) and C(t1,c1,e1,X) give the rows [A,C]
        // and [B].
        ArrayList<Ticket> ticketItems = (ArrayList<Ticket>) this.items;
        // Group tickets by transaction, contract, event and category
        Map<Object, List<Object>> grouped = new LinkedHashMap();
        for (Object raw : ticketItems) {
            Ticket ticket = (Ticket) raw;
            FourElements key = new FourElements(
                    ticket.getTransactionToken(),
                    ticket.getContractId(),
                    ticket.getIdEvent(),
                    ticket.getTicketTypeCategory()
            );
            List<Object> bucket = (List<Object>) grouped.get(key);
            if (bucket == null) {
                bucket = new ArrayList<Object>();
                grouped.put(key, bucket);
            }
            bucket.add(raw);
        }
        // Replaces the empty map set just above with a mutable copy of the grouping. `keys` is
        // then refilled from that copy's key set, so position N in `keys` names the same group as
        // the Nth key of `groups`.
        this.groups = MapsKt.toMutableMap(grouped);
        ((ArrayList) this.keys).clear();
        ((ArrayList) this.keys).addAll(((Map) this.groups).keySet());
    }

    /**
     * Builds the user list (mode 1). A null `list` gives an empty adapter. Users whose master flag
     * is TRUE start out in the checked map.
     */
    public MixedItemAdapter(List list,
                         Account account,
                         Context context,
                         TypedArray avatarArray,
                         ProfileActionHandler actionHandler) {
        super();
        this.mode = 1;
        this.source = account;
        this.context = context;
        this.extra = avatarArray;
        this.keys = actionHandler;
        this.items = new ArrayList<User>();
        this.groups = new LinkedHashMap();
        if (list != null) {
            this.items.addAll(list);
        }
        // Collects masters first, then marks them in a second loop. A user with a null master flag
        // counts as not master.
        ArrayList masters = new ArrayList();
        for (Object element : this.items) {
            User user = (User) element;
            boolean isMaster = user.getMaster() != null && user.getMaster().booleanValue();
            if (isMaster) {
                masters.add(element);
            }
        }
        // Master users start out checked
        for (Object element : masters) {
            // The map stores the id as both key and value. onBindViewHolder only checks that the
            // value is non-null, so any non-null value would mark the user as checked.
            User masterUser = (User) element;
            ((Map) this.groups).put(masterUser.getId(), masterUser.getId());
        }
    }

    /**
     * Mode 2 counts groups, not tickets. Five tickets that fall into two keys give two rows.
     */
    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return ((ArrayList<CDMWizzardStepItemResponse>) items).size();
            case 1:
                return ((ArrayList<User>) items).size();
            default:
                return ((Map) groups).keySet().size();
        }
    }

    /**
     * Picks the layout variant that onCreateViewHolder inflates for each mode.
     */
    @Override
    public int getItemViewType(int position) {
        switch (mode) {
            case 0: {
                // In mode 0 only a value equal to "TPURSE" gets type 1, the purse row. Everything
                // else, including a null item or a null value, gets type 5, which
                // onCreateViewHolder turns into a PaymentMethodHolder.
                CDMWizzardStepItemResponse stepItem = (CDMWizzardStepItemResponse) items.get(position);
                String value = stepItem != null ? stepItem.getValue() : null;
                boolean equalsTPURSE = Objects.equals(value, "TPURSE");
                return equalsTPURSE ? 1 : 5;
            }
            case 1:
                // Users all share one layout, and onCreateViewHolder ignores the view type in mode
                // 1.
                return 0;
            default: {
                // Resolves the group through the `keys` list. The group is never empty because
                // each bucket is created with its first ticket, so `get(0)` is the first ticket
                // added to it.
                Object key = ((ArrayList<?>) keys).get(position);
                List<Ticket> tickets = (List<Ticket>) ((Map<?, ?>) groups).get(key);
                // Groups whose first ticket has the DOG, BIKE or THING category get type 1, which
                // is the ticket_item_no_human layout bound by TicketViewHolder. Every other
                // category, including null, gets type 0, which is the full ListenerTicketHolder.
                String category = tickets.get(0).getTicketTypeCategory();
                String dogCat = DiscountEnum.DOG.getValue();
                boolean isDog = Objects.equals(category, dogCat);
                if (!isDog) {
                    String bikeCat = DiscountEnum.BIKE.getValue();
                    isDog = Objects.equals(category, bikeCat);
                    if (!isDog) {
                        String thingCat = DiscountEnum.THING.getValue();
                        return Objects.equals(category, thingCat) ? 1 : 0;
                    }
                }
                return 1;
            }
        }
    }

    /**
     * Fills a recycled holder for one row. The holder class chosen by onCreateViewHolder decides
     * which branch runs, so every view property set in one path has to be reset in the other paths
     * of the same holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                // Standard payment-method row. Its radio is checked only when the item's value
                // equals the selected step's value, and nothing is checked when no step was given.
                if (holder instanceof PaymentMethodHolder) {
                    CDMWizzardStepItemResponse item = (CDMWizzardStepItemResponse) items.get(position);
                    if (item == null) return;
                    PaymentMethodHolder pmHolder = (PaymentMethodHolder) holder;
                    CDMWizzardStepItemResponse selected = (CDMWizzardStepItemResponse) groups;
                    boolean checked = false;
                    if (selected != null && Objects.equals(item.getValue(), selected.getValue())) {
                        checked = true;
                    }
                    // setChecked runs on every bind, so a recycled row cannot keep the previous
                    // row's checked state.
                    AppCompatRadioButton radio = (AppCompatRadioButton) pmHolder.itemView.findViewById(R.id.payment_methods_radio_button);
                    radio.setChecked(checked);

                    // The click action receives this item and flag 1. The purse row passes flag 0
                    // to the same action class.
                    UiUtils.setDebouncedClickListener(pmHolder.itemView, new ItemClickAction(pmHolder, 1, item));

                    UiUtils.setTouchListeners(pmHolder.itemView);

                    TextView textViewName = (TextView) pmHolder.itemView.findViewById(R.id.tv_name);
                    textViewName.setText(item.getLabel());

                    // Chooses a logo name. Each hash test is paired with an equals check on a
                    // literal, so "P24", "PAY_AND_SAVE" and "GOOGLE_PAY_" get their own icons only
                    // on an exact match. Any other value, including null, falls back to the card
                    // type: "VISA" gives ic_visa, "ECMC" gives ic_mc_oval, and anything else keeps
                    // ic_card_oval.
                    String iconName = "ic_card_oval";
                    String value = item.getValue();
                    if (value != null) {
                        int hashCode = value.hashCode();
                        if (hashCode != 78482) {
                            if (hashCode != 541066460) {
                                if (hashCode == 1847672605 && value.equals("GOOGLE_PAY_")) {
                                    iconName = "ic_google_pay";
                                } else {
                                    String type = item.getType();
                                    if (Objects.equals(type, "VISA")) {
                                        iconName = "ic_visa";
                                    } else {
                                        if (Objects.equals(type, "ECMC")) {
                                            iconName = "ic_mc_oval";
                                        }
                                    }
                                }
                            } else if (value.equals("PAY_AND_SAVE")) {
                                iconName = "ic_pay_save_oval";
                            } else {
                                String type = item.getType();
                                if (Objects.equals(type, "VISA")) {
                                    iconName = "ic_visa";
                                } else {
                                    if (Objects.equals(type, "ECMC")) {
                                        iconName = "ic_mc_oval";
                                    }
                                }
                            }
                        } else if (value.equals("P24")) {
                            iconName = "ic_p24_oval";
                        } else {
                            String type = item.getType();
                            if (Objects.equals(type, "VISA")) {
                                iconName = "ic_visa";
                            } else {
                                if (Objects.equals(type, "ECMC")) {
                                    iconName = "ic_mc_oval";
                                }
                            }
                        }
                    } else {
                        String type = item.getType();
                        if (Objects.equals(type, "VISA")) {
                            iconName = "ic_visa";
                        } else {
                            if (Objects.equals(type, "ECMC")) {
                                iconName = "ic_mc_oval";
                            }
                        }
                    }

                    ImageView imageViewLogo = (ImageView) pmHolder.itemView.findViewById(R.id.iv_logo);
                    Context context = pmHolder.itemView.getContext();
                    // The drawable id is looked up by name at runtime, so renaming or removing one
                    // of these drawables breaks nothing at compile time. getIdentifier then
                    // returns 0 for it.
                    com.bumptech.glide.q_2 requestManager = com.bumptech.glide.b_2.d(context).f(context);
                    Integer resId = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
                    requestManager.m().A(resId).x(imageViewLogo);
                    return;
                }

                // Purse row. It shows the wallet balance and, when the balance does not cover the
                // amount, a top-up button.
                if (holder instanceof ListenerViewHolder) {
                    CDMWizzardStepItemResponse item = (CDMWizzardStepItemResponse) items.get(position);
                    if (item == null) return;
                    ListenerViewHolder holder2 = (ListenerViewHolder) holder;
                    // `context` holds the `amount` constructor argument, which is shown as the
                    // operator name here. `extra` holds the `transactionToken` argument, which is
                    // parsed below as the amount to cover.
                    String arg1 = (String) context;
                    CDMWizzardStepItemResponse selected2 = (CDMWizzardStepItemResponse) groups;
                    WalletData walletData = (WalletData) source;
                    String arg2 = (String) extra;

                    boolean checked2 = false;
                    if (selected2 != null && Objects.equals(item.getValue(), selected2.getValue())) {
                        checked2 = true;
                    }
                    AppCompatRadioButton radio2 = (AppCompatRadioButton) holder2.itemView.findViewById(R.id.payment_methods_radio_button_purse);
                    radio2.setChecked(checked2);

                    UiUtils.setDebouncedClickListener(holder2.itemView, new ItemClickAction(holder2, 0, item));

                    TextView nameView = (TextView) holder2.itemView.findViewById(R.id.tv_name_purse);
                    nameView.setText(item.getLabel());

                    TextView operatorView = (TextView) holder2.itemView.findViewById(R.id.tv_operator_name);
                    operatorView.setText(arg1);

                    // A null or empty wallet cash string counts as a balance of 0.0. Otherwise a
                    // comma decimal separator becomes a dot before parsing, so "12,50" gives 12.5.
                    // A string that is still not numeric makes parseDouble throw.
                    String walletCash = walletData != null ? walletData.getWalletCash() : null;
                    Double walletBalance = null;
                    if (walletCash != null && walletCash.length() != 0) {
                        if (walletData != null) {
                            String cash = walletData.getWalletCash();
                            if (cash != null) {
                                walletBalance = Double.parseDouble(StringUtils.replace(cash, ",", "."));
                            }
                        }
                    } else {
                        walletBalance = 0.0;
                    }

                    // The required amount is parsed the same way, and a null string counts as 0.0.
                    double amountVal = arg2 != null ? Double.parseDouble(StringUtils.replace(arg2, ",", ".")) : 0.0;

                    String stateText;
                    // The balance must be above zero and at least the amount. With balance 12.5
                    // and amount 10,00, the row gets the blue background and the top-up button is
                    // GONE (8). With balance 0.0 and amount 0, the test fails on the `> 0.0`
                    // check, so the pink state with a visible, enabled button is shown.
                    if (walletBalance != null && walletBalance.doubleValue() > 0.0 && walletBalance.doubleValue() >= amountVal) {
                        ConstraintLayout wholeLayout = (ConstraintLayout) holder2.itemView.findViewById(R.id.whole_view);
                        Context ctx = holder2.itemView.getContext();
                        Drawable bgDrawable = ctx.getResources().getDrawable(R.drawable.blue_state_account, ctx.getTheme());
                        wholeLayout.setBackground(bgDrawable);
                        Button btnMakeUp = (Button) holder2.itemView.findViewById(R.id.btn_make_up);
                        btnMakeUp.setVisibility(8);
                        // stateText is the decimal form of the packed color int, not the hex
                        // string. The purse_state resource receives it alongside the balance.
                        stateText = String.valueOf(Color.parseColor("#002A59"));
                    } else {
                        ConstraintLayout wholeLayout2 = (ConstraintLayout) holder2.itemView.findViewById(R.id.whole_view);
                        Context ctx2 = holder2.itemView.getContext();
                        Drawable bgDrawable2 = ctx2.getResources().getDrawable(R.drawable.light_pink_state_account, ctx2.getTheme());
                        wholeLayout2.setBackground(bgDrawable2);
                        Button btnMakeUp2 = (Button) holder2.itemView.findViewById(R.id.btn_make_up);
                        btnMakeUp2.setVisibility(0);
                        btnMakeUp2.setEnabled(true);
                        stateText = String.valueOf(Color.parseColor("#E91871"));
                    }

                    // The formatted balance and the color go into the purse_state string, which is
                    // then parsed as HTML. The resource's markup therefore controls how the color
                    // is applied.
                    String formattedBalance = UiUtils.formatCash(String.valueOf(walletBalance));
                    TextView stateView = (TextView) holder2.itemView.findViewById(R.id.tv_state_purse);
                    Context stateContext = stateView.getContext();
                    String stateFormatted = stateContext.getString(R.string.purse_state, stateText, formattedBalance);

                    Spanned htmlText;
                    // HtmlCompat is used from API 24. Older devices use the single-argument
                    // Html.fromHtml.
                    if (Build.VERSION.SDK_INT >= 24) {
                        htmlText = HtmlCompat.fromHtml(stateFormatted, HtmlCompat.FROM_HTML_MODE_LEGACY);
                    } else {
                        htmlText = Html.fromHtml(stateFormatted);
                    }
                    stateView.setText(htmlText);

                    ImageView purseLogo = (ImageView) holder2.itemView.findViewById(R.id.iv_logo_purse);
                    Context purseCtx = holder2.itemView.getContext();
                    purseLogo.setBackground(UiUtils.getDrawableCompat(purseCtx, R.drawable.ic_t_purse));

                    Button topupBtn = (Button) holder2.itemView.findViewById(R.id.btn_make_up);
                    UiUtils.setTouchListeners(topupBtn, holder2.itemView);

                    Button topupButton = (Button) holder2.itemView.findViewById(R.id.btn_make_up);
                    // The top-up button gets its own debounced listener, separate from the row
                    // click set earlier in this branch.
                    UiUtils.setDebouncedClickListener(topupButton, new androidx.lifecycle.q0_2(holder2, 6));
                    return;
                }
                return;
            // User row. It sets the name and photo, then a checkbox whose state comes from the
            // shared `groups` map.
            case 1: {
                ImageViewHolder imageHolder = (ImageViewHolder) holder;
                User user = (User) items.get(position);
                Account account = (Account) source;
                Map checkedUsers = (Map) groups;
                Context ctx3 = (Context) context;

                TextView userNameView = (TextView) imageHolder.itemView.findViewById(R.id.user_name);
                userNameView.setText(user.getName());

                // A null picture type or one that is not 0 is handled here. Types 1 to 8 pick a
                // bundled avatar and type 99 uses the account's photo file. Null and any other
                // number leave the photo view as it is.
                Integer pictureType = user.getPictureType();
                if (pictureType == null || pictureType.intValue() != 0) {
                    // IntRange(1, 8) includes both ends. Type 3 reads index 2 of the holder's
                    // `images` array, because the array starts at 0.
                    IntRange avatarRange = new IntRange(1, 8);
                    boolean isAvatar = false;
                    if (pictureType != null) {
                        isAvatar = avatarRange.contains(pictureType.intValue());
                    }
                    if (isAvatar) {
                        ImageView photoView = (ImageView) imageHolder.itemView.findViewById(R.id.user_photo);
                        photoView.setBackground(null);

                        com.bumptech.glide.q_2 manager = com.bumptech.glide.b_2.g(imageHolder.itemView.getContext());
                        TypedArray avatarsArray = imageHolder.images;
                        Integer tmpIdx = user.getPictureType();
                        Drawable avatarDrawable = avatarsArray.getDrawable(tmpIdx.intValue() - 1);
                        com.bumptech.glide.o_2 glideRequest = manager.m().B(avatarDrawable);
                        DiskCacheStrategy avatarStrategy = DiskCacheStrategy.NONE;
                        ((com.bumptech.glide.o_2) glideRequest.u((RequestOptions) new RequestOptions().diskCacheStrategy(avatarStrategy)).n())
                                .x((ImageView) imageHolder.itemView.findViewById(R.id.user_photo));
                    } else if (pictureType != null && pictureType.intValue() == 99) {
                        // Type 99 shows the account's photo. The file path is
                        // String.valueOf(account.getPhoto()), and the loader runs as a coroutine
                        // in a main-dispatcher scope when the file exists. Otherwise the
                        // ic_no_photo resource is shown.
                        ImageView photoView2 = (ImageView) imageHolder.itemView.findViewById(R.id.user_photo);
                        Context photoCtx2 = imageHolder.itemView.getContext();
                        File photoFile = new File(String.valueOf(account.getPhoto()));
                        if (photoFile.exists()) {
                            ProfilePhotoLoader loader = new ProfilePhotoLoader(photoCtx2, photoFile, photoView2, null);
                            CoroutineDispatcher ioTag = AppDispatchers.dispatcher;
                            CoroutineLauncher.launch(GeneralUtils.createScope(Dispatchers.getMain()), null, new PostJourneyBlock(loader, null), 3);
                        } else {
                            photoView2.setImageResource(R.drawable.ic_no_photo);
                        }
                    }
                } else {
                    // Picture type 0. Master users show the account's photo file, or ic_photo when
                    // the file is missing. Other users show their own Base64-encoded picture.
                    ImageView photoView3 = (ImageView) imageHolder.itemView.findViewById(R.id.user_photo);
                    photoView3.setBackground(null);
                    if (user.getMaster() != null && user.getMaster()) {
                        ImageView photoView4 = (ImageView) imageHolder.itemView.findViewById(R.id.user_photo);
                        File photoFile2 = new File(String.valueOf(account.getPhoto()));
                        if (photoFile2.exists()) {
                            ProfilePhotoLoader loader2 = new ProfilePhotoLoader(ctx3, photoFile2, photoView4, null);
                            CoroutineDispatcher ioTag2 = AppDispatchers.dispatcher;
                            CoroutineLauncher.launch(GeneralUtils.createScope(Dispatchers.getMain()), null, new PostJourneyBlock(loader2, null), 3);
                        } else {
                            photoView4.setImageResource(R.drawable.ic_photo);
                        }
                    } else {
                        // Spaces are not in the Base64 alphabet but '+' is, so each space becomes
                        // '+' before decoding with flag 2 (NO_WRAP). An empty decode leaves
                        // `bitmap` null. Any exception is swallowed and leaves the photo view
                        // untouched.
                        String pictureData = String.valueOf(user.getPicture());
                        if (pictureData.length() > 0) {
                            try {
                                byte[] decoded = Base64.decode(StringUtils.replace(pictureData, " ", "+"), 2);
                                Bitmap bitmap = null;
                                if (decoded != null && decoded.length != 0) {
                                    bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                                }
                                com.bumptech.glide.b_2.g(imageHolder.itemView.getContext())
                                        .m()
                                        .z(bitmap)
                                        .u(RequestOptions.circleCropTransform())
                                        .x((ImageView) imageHolder.itemView.findViewById(R.id.user_photo));
                            } catch (Exception e) {
                            }
                        }
                    }
                }

                // The checkbox is forced to VISIBLE (0) and its checked state is recomputed on
                // every bind, because the holder may have shown another user before.
                CheckBox checkBox = (CheckBox) imageHolder.itemView.findViewById(R.id.select_user);
                checkBox.setVisibility(0);
                CheckBox checkBoxInner = (CheckBox) imageHolder.itemView.findViewById(R.id.select_user);
                boolean isChecked = checkedUsers.get(user.getId()) != null;
                checkBoxInner.setChecked(isChecked);

                // Masters' checkboxes are drawn at half alpha. This only changes appearance, since
                // the click listener is attached the same way for every user.
                Boolean masterFlag = user.getMaster();
                CheckBox alphaBox;
                float alpha;
                if (Objects.equals(masterFlag, Boolean.TRUE)) {
                    alphaBox = (CheckBox) imageHolder.itemView.findViewById(R.id.select_user);
                    alpha = 0.5f;
                } else {
                    alphaBox = (CheckBox) imageHolder.itemView.findViewById(R.id.select_user);
                    alpha = 1.0f;
                }
                alphaBox.setAlpha(alpha);

                // A touch listener is attached while holding the UiUtils.INSTANCE monitor. The
                // one-element array runs the null check once.
                View[] views = {imageHolder.itemView};
                for (View v : views) {
                    if (v != null) {
                        synchronized (UiUtils.INSTANCE) {
                            v.setOnTouchListener(new com.google.android.material.search.b_2(v, 3));
                        }
                    }
                }
                // The row click receives the same `checkedUsers` map that decides the checkbox
                // state above. Edit opens through a separate listener on iv_edit_user that carries
                // the user.
                imageHolder.itemView.setOnClickListener(new ClickListener(user, imageHolder, checkedUsers, 1));
                RelativeLayout actionEdit = (RelativeLayout) imageHolder.itemView.findViewById(R.id.iv_edit_user);
                actionEdit.setOnClickListener(new DialogShowListener(imageHolder, 13, user));
                return;
            }
            default:
                // Full ticket row. The group is found by walking the key set to `position`, which
                // gives the same order as the `keys` list used by getItemViewType.
                if (holder instanceof ListenerTicketHolder) {
                    Map groupMap = (Map) groups;
                    List<Ticket> tickets = (List<Ticket>) groupMap.get(CollectionsKt.elementAt(groupMap.keySet(), position));
                    if (tickets == null) return;

                    ListenerTicketHolder holderT = (ListenerTicketHolder) holder;
                    Map operatorMap = (Map) extra;

                    // The first ticket of the group stands for the whole row: its status, dates,
                    // type, operator and single-line flag drive every view below.
                    Ticket firstTicket = tickets.get(0);
                    // A group counts as inactive when any of its tickets has a non-null
                    // transaction status, even if the first ticket has none.
                    boolean isInactive = false;
                    if (!tickets.isEmpty()) {
                        for (Object raw : tickets) {
                            Ticket t = (Ticket) raw;
                            if (t.getTransactionStatus() != null) {
                                isInactive = true;
                                break;
                            }
                        }
                    }

                    // Collects tickets whose type is null or not PARKING. `noParking` ends up true
                    // only when every ticket in the group is PARKING, and in that case the logo
                    // becomes ic_pandr.
                    List<Ticket> nonParking = new ArrayList<Ticket>();
                    for (Object raw : tickets) {
                        Ticket t = (Ticket) raw;
                        Integer tt = t.getTicketType();
                        int parkingVal = TicketType.PARKING.getValue();
                        if (tt == null || tt.intValue() != parkingVal) {
                            nonParking.add(t);
                        }
                    }
                    boolean noParking = nonParking.isEmpty();

                    // Counts PERIOD tickets. Two or more switch the logo to ic_integrated_ticket
                    // and replace the label with integrated_ticket, after the label switch has
                    // already run.
                    List<Ticket> periods = new ArrayList<Ticket>();
                    for (Object raw : tickets) {
                        Ticket t = (Ticket) raw;
                        Integer tt = t.getTicketType();
                        int periodVal = TicketType.PERIOD.getValue();
                        if (tt != null && tt.intValue() == periodVal) {
                            periods.add(t);
                        }
                    }
                    boolean hasMultiplePeriods = periods.size() > 1;

                    // `now` is converted with DateUtils.toWarsawCalendar before its time is
                    // compared with the stop date.
                    Calendar now = Calendar.getInstance();
                    Calendar cal = DateUtils.toWarsawCalendar(now);
                    // countStartDateAndStopDate must run first, because getStopDate is read right
                    // after it and the result is dereferenced without a null check.
                    firstTicket.countStartDateAndStopDate("yyyy-MM-dd HH:mm:ss");
                    Calendar stopDateCal = firstTicket.getStopDate();
                    Date stopDate = stopDateCal.getTime();
                    Date nowDate = cal.getTime();
                    // Milliseconds left until the first ticket's stop date. The value is negative
                    // once the stop date has passed, and the progress and expiry tests below
                    // depend on that.
                    long remainingMillis = stopDate.getTime() - nowDate.getTime();

                    // Inactive rows dim the logo to 0.4, grey the title and hide the bottom panel
                    // with INVISIBLE (4). The first ticket's status then picks a panel: WAITING
                    // shows refresh and ERROR shows cancel. Any other status, including null when
                    // only a later ticket has one, leaves both panels and the background as they
                    // were.
                    if (isInactive) {
                        ImageView operatorLogo = (ImageView) holderT.itemView.findViewById(R.id.iv_operator_logo);
                        operatorLogo.setAlpha(0.4f);
                        TextView ticketLabel = (TextView) holderT.itemView.findViewById(R.id.tv_ticket);
                        Context greyCtx = holderT.itemView.getContext();
                        Object colorLock = Lock.INSTANCE;
                        ticketLabel.setTextColor(ContextCompat.getColor(greyCtx, R.color.grey));
                        ConstraintLayout bottomPanel = (ConstraintLayout) holderT.itemView.findViewById(R.id.ticket_info_down_panel);
                        bottomPanel.setVisibility(4);

                        String status = firstTicket.getTransactionStatus();
                        if (Objects.equals(status, TransactionStatusEnum.WAITING.getValue())) {
                            ConstraintLayout cancelPanel = (ConstraintLayout) holderT.itemView.findViewById(R.id.cancel_panel);
                            cancelPanel.setVisibility(8);
                            ConstraintLayout refreshPanel = (ConstraintLayout) holderT.itemView.findViewById(R.id.refresh_panel);
                            refreshPanel.setVisibility(0);

                            ConstraintLayout whole = (ConstraintLayout) holderT.itemView.findViewById(R.id.whole_view);
                            Context ctx4 = holderT.itemView.getContext();
                            Drawable bg = ctx4.getResources().getDrawable(R.drawable.no_active_background_radius_16, ctx4.getTheme());
                            whole.setBackground(bg);
                        } else if (Objects.equals(status, TransactionStatusEnum.ERROR.getValue())) {
                            ConstraintLayout cancelPanel2 = (ConstraintLayout) holderT.itemView.findViewById(R.id.cancel_panel);
                            cancelPanel2.setVisibility(0);
                            ConstraintLayout refreshPanel2 = (ConstraintLayout) holderT.itemView.findViewById(R.id.refresh_panel);
                            refreshPanel2.setVisibility(8);

                            ConstraintLayout whole2 = (ConstraintLayout) holderT.itemView.findViewById(R.id.whole_view);
                            Context ctx5 = holderT.itemView.getContext();
                            Drawable bg2 = ctx5.getResources().getDrawable(R.drawable.light_pink_background_radius_16, ctx5.getTheme());
                            whole2.setBackground(bg2);
                        }
                    } else {
                        // Active rows reset every view the inactive branch may have changed on
                        // this recycled holder. That covers logo alpha, both status panels and the
                        // details panel.
                        ImageView operatorLogo2 = (ImageView) holderT.itemView.findViewById(R.id.iv_operator_logo);
                        operatorLogo2.setAlpha(1.0f);

                        ConstraintLayout refreshPanel3 = (ConstraintLayout) holderT.itemView.findViewById(R.id.refresh_panel);
                        refreshPanel3.setVisibility(8);
                        ConstraintLayout cancelPanel3 = (ConstraintLayout) holderT.itemView.findViewById(R.id.cancel_panel);
                        cancelPanel3.setVisibility(8);
                        ConstraintLayout detailsPanel = (ConstraintLayout) holderT.itemView.findViewById(R.id.ticket_info_down_panel);
                        detailsPanel.setVisibility(0);

                        // Remaining validity as a percentage of the ticket's total time
                        int progress;
                        // Progress is the remaining time as a percentage of the value
                        // countTicketTime returns, or of countTicketValidTime for PARKING tickets.
                        // Math.ceil rounds up, so 30 minutes left of 2 hours gives 1,800,000 × 100
                        // / 7,200,000 = 25. A missing from or to date gives a fixed 100.
                        if (firstTicket.getValidFromDate() != null && firstTicket.getValidToDate() != null) {
                            Integer tt = firstTicket.getTicketType();
                            int parkingVal = TicketType.PARKING.getValue();
                            if (tt == null || tt.intValue() != parkingVal) {
                                progress = (int) Math.ceil((remainingMillis * 100L) / (double) firstTicket.countTicketTime());
                            } else {
                                progress = (int) Math.ceil((remainingMillis * 100L) / (double) firstTicket.countTicketValidTime());
                            }
                        } else {
                            progress = 100;
                        }

                        ProgressBar progressBar = (ProgressBar) holderT.itemView.findViewById(R.id.progressbar);
                        progressBar.setProgress(progress);

                        // Values up to 100 get the normal progress color from
                        // AppSupport.setProgressColor. Values above 100 use the grey drawable set
                        // below instead.
                        if (progress <= 100) {
                            ProgressBar barUi = (ProgressBar) holderT.itemView.findViewById(R.id.progressbar);
                            Context uiCtx = holderT.itemView.getContext();
                            AppSupport.setProgressColor(barUi, uiCtx);
                        }

                        // Above 100, the remaining time exceeds the total the progress was
                        // computed from. For example, 3 hours left against a 2-hour total gives
                        // 150. The row then shows "valid from" with the start date, a grey bar and
                        // a grey background, and hides the time block.
                        if (progress > 100) {
                            String datePart = null;
                            Integer tt = firstTicket.getTicketType();
                            int parkingVal = TicketType.PARKING.getValue();
                            // Non-parking start dates are parsed with date and time, while PARKING
                            // start dates are parsed as a date only. Both are shown as dd.MM.yyyy.
                            // A null start date leaves the text null.
                            if (tt == null || tt.intValue() != parkingVal) {
                                String from = firstTicket.getValidFromDate();
                                if (from != null) {
                                    Date d = DateUtils.parseDate(from, "yyyy-MM-dd HH:mm:ss");
                                    datePart = DateUtils.formatDate(d, "dd.MM.yyyy");
                                }
                            } else {
                                String from = firstTicket.getValidFromDate();
                                if (from != null) {
                                    Date d = DateUtils.parseDate(from, "yyyy-MM-dd");
                                    datePart = DateUtils.formatDate(d, "dd.MM.yyyy");
                                }
                            }
                            TextView validLabel = (TextView) holderT.itemView.findViewById(R.id.tv_valid);
                            validLabel.setText(R.string.valid_from_comma);
                            ImageView opLogo = (ImageView) holderT.itemView.findViewById(R.id.iv_operator_logo);
                            opLogo.setAlpha(0.5f);
                            TextView validFrom = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_valid_from);
                            validFrom.setText(datePart);

                            ProgressBar uiBar = (ProgressBar) holderT.itemView.findViewById(R.id.progressbar);
                            Context uiCtx2 = holderT.itemView.getContext();
                            Drawable greyProgress = uiCtx2.getResources().getDrawable(R.drawable.grey_progress, uiCtx2.getTheme());
                            uiBar.setProgressDrawable(greyProgress);

                            ConstraintLayout wholeView = (ConstraintLayout) holderT.itemView.findViewById(R.id.whole_view);
                            Context wCtx = holderT.itemView.getContext();
                            Drawable noActiveBg = wCtx.getResources().getDrawable(R.drawable.no_active_background_radius_16, wCtx.getTheme());
                            wholeView.setBackground(noActiveBg);

                            TextView fromLabel = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_valid_from);
                            fromLabel.setVisibility(0);
                            LinearLayout timeContainer = (LinearLayout) holderT.itemView.findViewById(R.id.ticket_time_info);
                            timeContainer.setVisibility(8);

                            TextView validLabel2 = (TextView) holderT.itemView.findViewById(R.id.tv_valid);
                            Context greyCtx2 = holderT.itemView.getContext();
                            Object colorLock = Lock.INSTANCE;
                            validLabel2.setTextColor(ContextCompat.getColor(greyCtx2, R.color.grey));

                            TextView ticketType = (TextView) holderT.itemView.findViewById(R.id.tv_ticket);
                            ticketType.setTextColor(ContextCompat.getColor(holderT.itemView.getContext(), R.color.grey));
                        } else {
                            // 11 to 100 gives the green state. The label reads "valid" unless the
                            // first ticket is single-line, in which case it is blank.
                            if (progress > 10) {
                                TextView timeValue1 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_valid_time);
                                timeValue1.setVisibility(0);
                                TextView timeUnit1 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_time_unit);
                                timeUnit1.setVisibility(0);

                                ConstraintLayout whole2 = (ConstraintLayout) holderT.itemView.findViewById(R.id.whole_view);
                                Context greenCtx = holderT.itemView.getContext();
                                Drawable greenBg = greenCtx.getResources().getDrawable(R.drawable.light_green_background_radius_16, greenCtx.getTheme());
                                whole2.setBackground(greenBg);

                                TextView timeValue2 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_valid_time);
                                Context greenCtx2 = holderT.itemView.getContext();
                                Object colorLock = Lock.INSTANCE;
                                timeValue2.setTextColor(ContextCompat.getColor(greenCtx2, R.color.green));
                                TextView timeUnit2 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_time_unit);
                                timeUnit2.setTextColor(ContextCompat.getColor(holderT.itemView.getContext(), R.color.green));

                                TextView validFrom2 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_valid_from);
                                validFrom2.setVisibility(4);
                                LinearLayout timeInfo2 = (LinearLayout) holderT.itemView.findViewById(R.id.ticket_time_info);
                                timeInfo2.setVisibility(0);

                                TextView validLabel3 = (TextView) holderT.itemView.findViewById(R.id.tv_valid);
                                validLabel3.setTextColor(ContextCompat.getColor(holderT.itemView.getContext(), R.color.blue_color));
                                TextView ticketType2 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket);
                                ticketType2.setTextColor(ContextCompat.getColor(holderT.itemView.getContext(), R.color.blue_color));

                                ImageView opLogo2 = (ImageView) holderT.itemView.findViewById(R.id.iv_operator_logo);
                                opLogo2.setAlpha(1.0f);

                                if (!Objects.equals(firstTicket.getSingleLine(), Boolean.TRUE)) {
                                    TextView validLabel4 = (TextView) holderT.itemView.findViewById(R.id.tv_valid);
                                    validLabel4.setText(R.string.valid);
                                } else {
                                    TextView validLabel5 = (TextView) holderT.itemView.findViewById(R.id.tv_valid);
                                    validLabel5.setText("");
                                }
                            } else {
                                // 10 or below gives the pink state. Blue text colors and full logo
                                // alpha are reset here too, because the >100 branch greys them.
                                ConstraintLayout wholePink = (ConstraintLayout) holderT.itemView.findViewById(R.id.whole_view);
                                Context pinkCtx = holderT.itemView.getContext();
                                Drawable pinkBg = pinkCtx.getResources().getDrawable(R.drawable.light_pink_background_radius_16, pinkCtx.getTheme());
                                wholePink.setBackground(pinkBg);

                                TextView timeValue3 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_valid_time);
                                Context pinkCtx2 = holderT.itemView.getContext();
                                Object colorLock = Lock.INSTANCE;
                                timeValue3.setTextColor(ContextCompat.getColor(pinkCtx2, R.color.pink));
                                TextView timeUnit3 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_time_unit);
                                timeUnit3.setTextColor(ContextCompat.getColor(holderT.itemView.getContext(), R.color.pink));

                                TextView validFrom3 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_valid_from);
                                validFrom3.setVisibility(4);
                                LinearLayout timeInfo3 = (LinearLayout) holderT.itemView.findViewById(R.id.ticket_time_info);
                                timeInfo3.setVisibility(0);

                                TextView validLabel6 = (TextView) holderT.itemView.findViewById(R.id.tv_valid);
                                validLabel6.setTextColor(ContextCompat.getColor(holderT.itemView.getContext(), R.color.blue_color));
                                TextView ticketType3 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket);
                                ticketType3.setTextColor(ContextCompat.getColor(holderT.itemView.getContext(), R.color.blue_color));

                                ImageView opLogo3 = (ImageView) holderT.itemView.findViewById(R.id.iv_operator_logo);
                                opLogo3.setAlpha(1.0f);

                                // When either the progress or the remaining time is zero or less,
                                // the time value and unit are GONE (8) and the label says the
                                // ticket is out of time. So 5 minutes left still shows "valid" in
                                // pink.
                                if (progress <= 0 || remainingMillis <= 0L) {
                                    TextView timeValue4 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_valid_time);
                                    timeValue4.setVisibility(8);
                                    TextView timeUnit4 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_time_unit);
                                    timeUnit4.setVisibility(8);
                                    TextView validLabel7 = (TextView) holderT.itemView.findViewById(R.id.tv_valid);
                                    String outOfTime = holderT.itemView.getContext().getString(R.string.ticket_out_of_time);
                                    validLabel7.setText(outOfTime);
                                } else {
                                    TextView validLabel8 = (TextView) holderT.itemView.findViewById(R.id.tv_valid);
                                    validLabel8.setText(R.string.valid);
                                    TextView timeValue5 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_valid_time);
                                    timeValue5.setVisibility(0);
                                    TextView timeUnit5 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_time_unit);
                                    timeUnit5.setVisibility(0);
                                }
                            }
                        }

                        // Runs for every active row, including the >100 case whose time block is
                        // hidden. Single-line tickets show "1" with the passing text. Others show
                        // UiUtils.toTicketTimeInfo of the remaining time, prefixed with "> " when
                        // isDisplayMoreSign is true.
                        Boolean singleLine = firstTicket.getSingleLine();
                        if (Objects.equals(singleLine, Boolean.TRUE)) {
                            TextView timeValue6 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_valid_time);
                            timeValue6.setText("1");
                            TextView timeUnit6 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_time_unit);
                            String passing = holderT.itemView.getContext().getString(R.string.passing);
                            timeUnit6.setText(passing);
                        } else {
                            Context cctx = holderT.itemView.getContext();
                            TicketTimeInfo timeInfo4 = UiUtils.toTicketTimeInfo(remainingMillis, cctx);
                            TextView timeValue7 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_valid_time);
                            String valText = timeInfo4.isDisplayMoreSign()
                                    ? WorkUtils.newStringBuilder("> ").append(timeInfo4.getTime()).toString()
                                    : String.valueOf(timeInfo4.getTime());
                            timeValue7.setText(valText);
                            TextView timeUnit7 = (TextView) holderT.itemView.findViewById(R.id.tv_ticket_time_unit);
                            String unitText = timeInfo4.getTimeUnit();
                            timeUnit7.setText(unitText);
                        }
                    }

                    TextView ticketLabelFinal = (TextView) holderT.itemView.findViewById(R.id.tv_ticket);
                    // The title follows the first ticket's type. SINGLE gives single_ticket.
                    // PERIOD gives period_ticket for a one-ticket group and integrated_ticket
                    // otherwise. EVENT gives the event name, PARKING gives park_and_ride, PACKET
                    // gives tickets_bundle, and anything else, including null, gives ticket.
                    Integer tt = firstTicket.getTicketType();
                    int singleVal = TicketType.SINGLE.getValue();
                    String labelText;
                    if (tt == null || tt.intValue() != singleVal) {
                        int periodVal = TicketType.PERIOD.getValue();
                        if (tt != null && tt.intValue() == periodVal) {
                            if (tickets.size() != 1) {
                                ImageView logoIv = (ImageView) holderT.itemView.findViewById(R.id.iv_operator_logo);
                                logoIv.setVisibility(0);
                                labelText = holderT.itemView.getContext().getString(R.string.integrated_ticket);
                            } else {
                                ImageView logoIv2 = (ImageView) holderT.itemView.findViewById(R.id.iv_operator_logo);
                                logoIv2.setVisibility(0);
                                Context ctx6 = holderT.itemView.getContext();
                                labelText = ctx6.getString(R.string.period_ticket);
                            }
                        } else {
                            int eventVal = TicketType.EVENT.getValue();
                            if (tt != null && tt.intValue() == eventVal) {
                                labelText = firstTicket.getEventName();
                            } else {
                                int parkingVal2 = TicketType.PARKING.getValue();
                                if (tt != null && tt.intValue() == parkingVal2) {
                                    Context ctx7 = holderT.itemView.getContext();
                                    labelText = ctx7.getString(R.string.park_and_ride);
                                } else {
                                    int packetVal = TicketType.PACKET.getValue();
                                    if (tt != null && tt.intValue() == packetVal) {
                                        Context ctx7b = holderT.itemView.getContext();
                                        labelText = ctx7b.getString(R.string.tickets_bundle);
                                    } else {
                                        Context ctx7c = holderT.itemView.getContext();
                                        labelText = ctx7c.getString(R.string.ticket);
                                    }
                                }
                            }
                        }
                    } else {
                        Context ctx8 = holderT.itemView.getContext();
                        labelText = ctx8.getString(R.string.single_ticket);
                    }
                    ticketLabelFinal.setText(labelText);

                    // Operator logo: a fixed drawable, or the operator's bitmap when one is known
                    int logoRes;
                    Bitmap opAvatar = null;
                    // The logo checks run in a fixed order. An all-PARKING group gets ic_pandr.
                    // Otherwise two or more PERIOD tickets give the integrated logo. Otherwise an
                    // EVENT first ticket gets ic_event_control. A PERIOD first ticket in a larger
                    // group gets the integrated logo. Every remaining case tries the operator
                    // bitmap, with ic_default_logo as the fallback.
                    if (noParking) {
                        logoRes = R.drawable.ic_pandr;
                    } else if (hasMultiplePeriods) {
                        ImageView integratedLogo = (ImageView) holderT.itemView.findViewById(R.id.iv_operator_logo);
                        integratedLogo.setVisibility(0);
                        TextView integratedLabel = (TextView) holderT.itemView.findViewById(R.id.tv_ticket);
                        integratedLabel.setText(holderT.itemView.getContext().getString(R.string.integrated_ticket));
                        logoRes = R.drawable.ic_integrated_ticket;
                    } else {
                        int eventType = TicketType.EVENT.getValue();
                        Integer tt2 = firstTicket.getTicketType();
                        if (tt2 != null && eventType == tt2.intValue()) {
                            logoRes = R.drawable.ic_event_control;
                        } else {
                            Integer tt3 = firstTicket.getTicketType();
                            int periodTypeVal = TicketType.PERIOD.getValue();
                            if (tt3 == null || tt3.intValue() != periodTypeVal || tickets.size() <= 1) {
                                opAvatar = (Bitmap) operatorMap.get(firstTicket.getOperatorId());
                                logoRes = R.drawable.ic_default_logo;
                            } else {
                                logoRes = R.drawable.ic_integrated_ticket;
                            }
                        }
                    }

                    // A known operator bitmap is drawn circle-cropped with DiskCacheStrategy.ALL.
                    // Without one, the chosen drawable resource is loaded into the same view.
                    if (opAvatar != null) {
                        Context avatarCtx = holderT.itemView.getContext();
                        ImageView opLogo4 = (ImageView) holderT.itemView.findViewById(R.id.iv_operator_logo);
                        ((com.bumptech.glide.o_2) com.bumptech.glide.b_2.d(avatarCtx).f(avatarCtx).f().d(DiskCacheStrategy.ALL))
                                .z(opAvatar).u(RequestOptions.circleCropTransform()).x(opLogo4);
                    } else {
                        ImageView logoView = (ImageView) holderT.itemView.findViewById(R.id.iv_operator_logo);
                        Context logoCtx = holderT.itemView.getContext();
                        Drawable logoDrawable = logoCtx.getResources().getDrawable(logoRes, logoCtx.getTheme());
                        ((com.bumptech.glide.o_2) com.bumptech.glide.b_2.g(logoView.getContext()).m().B(logoDrawable)
                                .d(DiskCacheStrategy.ALL)).x(logoView);
                    }

                    // Groups with more than one ticket show their size in the counter badge.
                    // Single-ticket groups hide the badge with INVISIBLE (4), so it keeps its
                    // space in the layout.
                    if (tickets.size() > 1) {
                        FrameLayout counterView = (FrameLayout) holderT.itemView.findViewById(R.id.counter_view);
                        counterView.setVisibility(0);
                        TextView countTv = (TextView) holderT.itemView.findViewById(R.id.tv_count);
                        countTv.setText(String.valueOf(tickets.size()));
                    } else {
                        FrameLayout counterView2 = (FrameLayout) holderT.itemView.findViewById(R.id.counter_view);
                        counterView2.setVisibility(4);
                    }

                    UiUtils.setTouchListeners(holderT.itemView);

                    // The click action receives the whole group and the inactive flag, not just
                    // the first ticket shown in the row.
                    UiUtils.setDebouncedClickListener(holderT.itemView, new ShowTicketsAction(holderT, tickets, isInactive, 0));
                } else if (holder instanceof TicketViewHolder) {
                    // Simplified ticket row for DOG, BIKE and THING groups. It passes the group
                    // and the operator bitmap map to TicketViewHolder.bind.
                    Map groupMap2 = (Map) groups;
                    List<Ticket> tickets2 = (List<Ticket>) groupMap2.get(CollectionsKt.elementAt(groupMap2.keySet(), position));
                    if (tickets2 != null) {
                        TicketViewHolder tvh = (TicketViewHolder) holder;
                        tvh.bind(tickets2, (Map) extra);
                    }
                }
                return;
        }
    }

    /**
     * Inflates the layout for each mode. The holders receive the listener, handler or avatar array
     * that the constructor stored in the shared fields.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                LayoutInflater inflater = WorkUtils.getInflater(parent, "parent");
                // Type 1 is the purse layout. Every other type, whether 2 or the 5 returned by
                // getItemViewType, produces a standard PaymentMethodHolder with the same layout.
                if (viewType == 1) {
                    View view = inflater.inflate(R.layout.payment_method_item_purse, parent, false);
                    PaymentItemListener viewModel = (PaymentItemListener) keys;
                    return new ListenerViewHolder(view, viewModel);
                } else if (viewType != 2) {
                    View view = inflater.inflate(R.layout.payment_method_item, parent, false);
                    PaymentItemListener viewModel = (PaymentItemListener) keys;
                    return new PaymentMethodHolder(view, viewModel);
                } else {
                    View view = inflater.inflate(R.layout.payment_method_item, parent, false);
                    PaymentItemListener viewModel = (PaymentItemListener) keys;
                    return new PaymentMethodHolder(view, viewModel);
                }
            }
            // The user layout does not depend on the view type. The avatar TypedArray from `extra`
            // is handed to each holder, and its `images` array is read when binding types 1 to 8.
            case 1: {
                View view2 = WorkUtils.inflateView(parent, "parent", R.layout.user_item, parent, false);
                ProfileActionHandler handler = (ProfileActionHandler) keys;
                TypedArray avatars = (TypedArray) extra;
                return new ImageViewHolder(view2, handler, avatars);
            }
            default: {
                LayoutInflater ticketInflater = WorkUtils.getInflater(parent, "parent");
                // Matches getItemViewType for mode 2. Type 0 gets the full ticket layout and any
                // other type gets the no_human layout. Both holders receive the TicketListener
                // from `source`.
                if (viewType == 0) {
                    View view3 = ticketInflater.inflate(R.layout.ticket_item, parent, false);
                    TicketListener listener = (TicketListener) source;
                    return new ListenerTicketHolder(view3, listener);
                } else {
                    View view4 = ticketInflater.inflate(R.layout.ticket_item_no_human, parent, false);
                    TicketListener listener = (TicketListener) source;
                    return new TicketViewHolder(view4, listener);
                }
            }
        }
    }

    /**
     * Replaces the ticket list in a mode-2 adapter. It decrypts dates in place, regroups,
     * refreshes `keys` and redraws. Called in another mode, it fails when `groups` or `keys` is
     * cast to the wrong type.
     */
    public void setTickets(ArrayList ticketList) {
        for (Object obj : ticketList) {
            Ticket ticket = (Ticket) obj;
            AppSupport decrypt = AppSupport.tokenInstance;
            ticket.setValidToDate(decrypt.decryptString(ticket.getValidToDate()));
            ticket.setValidFromDate(decrypt.decryptString(ticket.getValidFromDate()));
        }

        // `items` keeps the incoming order. Only the grouping below is built from the sorted copy.
        items.clear();
        items.addAll(ticketList);
        ((Map) groups).clear();

        // Sorting with VehicleComparator(28) before grouping decides which ticket opens each
        // bucket, which makes it the row's first ticket. It also decides the order in which groups
        // appear.
        Iterable sorted = CollectionsKt.sortedWith(ticketList, new VehicleComparator(28));
        // Uses the same four-part key as the ticket constructor, so a rebuilt list groups tickets
        // exactly the way the initial one did.
        Map<Object, List<Object>> grouped = new LinkedHashMap();
        for (Object raw : sorted) {
            Ticket ticket = (Ticket) raw;
            FourElements key = new FourElements(
                    ticket.getTransactionToken(),
                    ticket.getContractId(),
                    ticket.getIdEvent(),
                    ticket.getTicketTypeCategory()
            );
            List<Object> bucket = (List<Object>) grouped.get(key);
            if (bucket == null) {
                bucket = new ArrayList<Object>();
                grouped.put(key, bucket);
            }
            bucket.add(raw);
        }
        // `groups` becomes a fresh copy and `keys` is refilled from it, so getItemViewType and
        // onBindViewHolder agree on positions again.
        this.groups = MapsKt.toMutableMap(grouped);
        ((ArrayList) keys).clear();
        ((ArrayList) keys).addAll(((Map) groups).keySet());
        // A full redraw is needed because any row may now belong to a different group.
        notifyDataSetChanged();
    }
}
