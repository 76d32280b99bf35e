package app.ui.adapter;

import app.schedule.adapter.ScheduleFavouriteListener;
import app.schedule.adapter.StopViewHolder;
import app.schedule.adapter.ActionRunnable;
import app.ui.UiUtils;
import pl.bralenor.mka.imka.enum_.TransportIconTypeUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;

import app.planner2.ClickableViewHolder;
import app.planner2.PlannerTimeOptionListener;
import app.planner2.TransportTypeHolder;
import app.ui.UiUtils;
import app.callbacks2.JourneyStageCallback;
import app.transport.wizard.EducationEstablishmentListener;
import app.transport.wizard.WizardStepHolder;
import app.work.WorkUtils;

import ids.ViewIds;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.OnBoarding;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.SavedLocationIconItem;
import pl.bralenor.mka.imka.entity.WaitingPayment;
import pl.bralenor.mka.imka.entity.planner.PlannerSavedLocation;
import pl.bralenor.mka.imka.entity.planner.PlannerTimeOption;
import pl.bralenor.mka.imka.entity.schedule.ScheduleFavourite;
import pl.bralenor.mka.imka.enum_.PlannerSavedLocationIconType;
import pl.bralenor.mka.imka.enum_.TransportType;
import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.response.planner.JourneyStage;
import pl.bralenor.mka.imka.response.schedule.TransportLine;
import pl.bralenor.mka.imka.response.schedule.TransportSection;
import androidx.recyclerview.widget.GridLayoutManager;
import kotlin.jvm.internal.Intrinsics;
import app.schedule.adapter.TransportLineAdapter;
import app.schedule.adapter.LineClickViewHolder;
import pl.bralenor.mka.imka.enum_.TransportSectionTypeEnum;
import app.schedule.adapter.TransportLineClickListener;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

/**
 * One adapter serves eleven kinds of list. The constructor fixes typeid and the listener type.
 * Every entry in items must then be of the class bound to that typeid: 0 OnBoarding, 1
 * WaitingPayment, 2 OperatorsItem, 3 JourneyStage, 4 Journey, 5 PlannerSavedLocation, 6
 * SavedLocationIconItem, 7 PlannerTimeOption, 8 ScheduleFavourite, 9 TransportSection, and any
 * other value CDMWizzardStepItemResponse. An entry of another class fails with a
 * ClassCastException when it is bound.
 */
public final class MultiTypeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be of the listener type stored by the constructor for the current typeid, because
     * onCreateViewHolder casts it without checking.
     */
    public Object listener;
    public ArrayList<Object> items;
    // Selects which kind of list this adapter serves (layouts, holders and binding).
    public final int typeid;

    /**
     * Starts empty. Favourites arrive through setItems or updateItems.
     */
    public MultiTypeAdapter2(ScheduleFavouriteListener scheduleFavouriteListener) {
        this.typeid = 8;
        this.listener = scheduleFavouriteListener;
        this.items = new ArrayList<>();
    }

    /**
     * No listener is passed here, and the typeid 0 branches never cast one.
     */
    public MultiTypeAdapter2(ArrayList<OnBoarding> onBoardingList) {
        this.typeid = 0;
        this.items = new ArrayList<>();
        this.items.addAll(onBoardingList);
    }

    /**
     * Wizard list, handled by the default branches of every switch. It starts empty and is filled
     * through setItems or updateItems.
     */
    public MultiTypeAdapter2(EducationEstablishmentListener listener) {
        this.typeid = 10;
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    public MultiTypeAdapter2(ArrayList<JourneyStage> inputList, JourneyStageCallback journeyStageCallback) {
        this.typeid = 3;
        this.listener = journeyStageCallback;
        this.items = new ArrayList<>();
        this.items.addAll(inputList);
    }

    /**
     * Starts empty. Sections arrive through setSectionsWithLines, which drops those without lines.
     */
    public MultiTypeAdapter2(TransportLineClickListener lineSelectionListener) {
        this.typeid = 9;
        this.listener = lineSelectionListener;
        this.items = new ArrayList<>();
    }

    public MultiTypeAdapter2(List<? extends Object> inputList, PlannerTimeOptionListener plannerTimeOptionListener) {
        this.typeid = 7;
        this.listener = plannerTimeOptionListener;
        this.items = new ArrayList<>();
        this.items.addAll(inputList);
    }

    @Override
    public final int getItemCount() {
        switch (this.typeid) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            case 5:
                return this.items.size();
            case 6:
                return this.items.size();
            case 7:
                return this.items.size();
            case 8:
                return this.items.size();
            case 9:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * The returned view type must match what onCreateViewHolder expects for the same typeid. For 1
     * it is the payment type value. For 4, 1 means a journey with transit and 0 a walk-only
     * journey. For 5, 0 marks the ADD_ICON entry. All other typeids use the single view type 0.
     */
    @Override
    public final int getItemViewType(int i) {
        switch (this.typeid) {
            case 1:
                return ((WaitingPayment) this.items.get(i)).getType().getValue();
            case 4:
                return !((Journey) this.items.get(i)).checkIsOnlyWalkJourney() ? 1 : 0;
            case 5:
                return ((PlannerSavedLocation) this.items.get(i)).getIconId() != PlannerSavedLocationIconType.ADD_ICON.ordinal() ? 1 : 0;
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // format starts empty and is shared across the branches. The wizard branch and the dimmed
        // journey rendering display it when nothing else has been assigned.
        Calendar cal;
        String format = "";
        switch (this.typeid) {
            case 0:
                OnBoarding onBoarding = (OnBoarding) this.items.get(i);
                SimpleViewHolder viewHolder5 = (SimpleViewHolder) holder;
                this.listener = viewHolder5;
                ((TextView) viewHolder5.itemView.findViewById(ViewIds.tv_tittle)).setText(onBoarding.getTittle());
                ((TextView) viewHolder5.itemView.findViewById(ViewIds.tv_info)).setText(onBoarding.getInfo());
                ((LottieAnimationView) viewHolder5.itemView.findViewById(ViewIds.anim_lottie)).setRenderMode(RenderMode.HARDWARE);
                ((LottieAnimationView) viewHolder5.itemView.findViewById(ViewIds.anim_lottie)).setAnimation(onBoarding.getRawRes());
                ((LottieAnimationView) viewHolder5.itemView.findViewById(ViewIds.anim_lottie)).playAnimation();
                return;
            case 3:
                JourneyStage stage = (JourneyStage) this.items.get(i);
                TransportTypeHolder viewHolder4 = (TransportTypeHolder) holder;
                // Only the last stage hides the iv_next arrow.
                int isLast = i == getItemCount() - 1 ? 1 : 0;
                TransportType.Companion companion = TransportType.Companion;
                ((TextView) viewHolder4.itemView.findViewById(ViewIds.tv_number)).setBackgroundResource(companion.getTransportRoundBackground(companion.fromSCString(stage.getTransportType()).getValue()));
                String route = stage.getRoute();
                // Routes over four characters are cut to four followed by the three_dots string,
                // so "12345" becomes "1234" plus that string. Routes of four or fewer characters
                // are shown whole.
                if (route.length() > 4) {
                    String substring = route.substring(0, 4);
                    route = substring + viewHolder4.itemView.getContext().getString(R.string.three_dots);
                }
                ((TextView) viewHolder4.itemView.findViewById(ViewIds.tv_number)).setText(route);
                ((ImageView) viewHolder4.itemView.findViewById(ViewIds.iv_icon)).setImageResource(companion.getTransportIconBlue(companion.fromSCString(stage.getTransportType()).getValue()));
                viewHolder4.itemView.setOnClickListener(new SwitchClickListener(viewHolder4, 9, stage));
                ((ImageView) viewHolder4.itemView.findViewById(ViewIds.iv_next)).setVisibility(isLast == 0 ? 0 : 8);
                return;
            case 7:
                ClickableViewHolder viewHolder9 = (ClickableViewHolder) holder;
                PlannerTimeOption plannerTimeOption = (PlannerTimeOption) this.items.get(i);
                ((TextView) viewHolder9.itemView.findViewById(ViewIds.tv_time_option_name)).setText(plannerTimeOption.getName());
                ((CheckBox) viewHolder9.itemView.findViewById(ViewIds.cb_select_time_option)).setChecked(plannerTimeOption.getSelected());
                View itemView6 = viewHolder9.itemView;
                UiUtils.setDebouncedClickListener(itemView6, new ItemClickAction(viewHolder9, 26, plannerTimeOption));
                UiUtils.setTouchListeners(viewHolder9.itemView);
                return;
            case 8:
                StopViewHolder viewHolder10 = (StopViewHolder) holder;
                Object obj2 = this.items.get(i);
                ScheduleFavourite scheduleFavourite = (ScheduleFavourite) obj2;
                // Null entries are allowed and bind nothing.
                if (scheduleFavourite != null) {
                    ((TextView) viewHolder10.itemView.findViewById(ViewIds.tv_number)).setText(scheduleFavourite.getNameLine());
                    ((TextView) viewHolder10.itemView.findViewById(ViewIds.tv_start)).setText(scheduleFavourite.getStopName());
                    ((TextView) viewHolder10.itemView.findViewById(ViewIds.tv_target)).setText(scheduleFavourite.getNameDirection());
                    UiUtils.setTouchListeners(viewHolder10.itemView);
                    View itemView7 = viewHolder10.itemView;
                    UiUtils.setDebouncedClickListener(itemView7, new ActionRunnable(viewHolder10, 0, scheduleFavourite));
                    ((ImageView) viewHolder10.itemView.findViewById(ViewIds.iv_icon)).setImageResource(TransportIconTypeUtils.INSTANCE.getTransportIconOnGrayBackground(scheduleFavourite.getIconType()));
                    return;
                }
                return;
            case 9:
                LineClickViewHolder viewHolder11 = (LineClickViewHolder) holder;
                TransportSection section = (TransportSection) this.items.get(i);
                if (section != null) {
                    ((TextView) viewHolder11.itemView.findViewById(ViewIds.tv_title)).setText(section.getName());
                    ((ImageView) viewHolder11.itemView.findViewById(ViewIds.iv_icon)).setImageResource(TransportSectionTypeEnum.Companion.getTransportIconOnGrayBackground(section.getType()));
                    String type = section.getType();
                    // Rail and minibus lines use a single column, all others four.
                    int i7 = Intrinsics.areEqual(type, TransportSectionTypeEnum.SECTION_TRAM.getValue()) || Intrinsics.areEqual(type, TransportSectionTypeEnum.SECTION_BUS.getValue()) || (!Intrinsics.areEqual(type, TransportSectionTypeEnum.SECTION_RAIL.getValue()) && !Intrinsics.areEqual(type, TransportSectionTypeEnum.SECTION_MINIBUS.getValue())) ? 4 : 1;
                    RecyclerView rv_lines = (RecyclerView) viewHolder11.itemView.findViewById(ViewIds.rv_lines);
                    viewHolder11.itemView.getContext();
                    rv_lines.setLayoutManager(new GridLayoutManager(null, i7));
                    List<TransportLine> lineList = section.getLineList();
                    // A section without a line list hands null to TransportLineAdapter. The last
                    // argument is true only for the four-column grid.
                    List<TransportLine> sortList = lineList != null ? section.sortList(lineList) : null;
                    rv_lines.setAdapter(new TransportLineAdapter(sortList, viewHolder11, i7 == 4));
                }
                return;
            default:
                WizardStepHolder estHolder = (WizardStepHolder) holder;
                CDMWizzardStepItemResponse wizzardStepItem = (CDMWizzardStepItemResponse) this.items.get(i);
                TextView textView4 = (TextView) estHolder.itemView.findViewById(ViewIds.educational_establishment_name);
                String label = wizzardStepItem.getLabel();
                // A missing label shows as empty text.
                if (label == null) {
                    label = "";
                }
                textView4.setText(label);
                TextView textView5 = (TextView) estHolder.itemView.findViewById(ViewIds.educational_establishment_address);
                String description = wizzardStepItem.getDescription();
                // A missing description leaves format at its empty starting value.
                if (description != null) {
                    format = description;
                }
                textView5.setText(format);
                estHolder.itemView.setOnClickListener(new SwitchClickListener(estHolder, 16, wizzardStepItem));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.typeid) {
            case 0:
                View view = WorkUtils.inflateView(parent, "parent", R.layout.on_boarding_item, parent, false);
                return new SimpleViewHolder(view);
            case 3:
                View view5 = WorkUtils.inflateView(parent, "parent", R.layout.planer_transport_type_item, parent, false);
                JourneyStageCallback journeyStageCallback = (JourneyStageCallback) this.listener;
                return new TransportTypeHolder(view5, journeyStageCallback);
            case 7:
                View view10 = WorkUtils.inflateView(parent, "parent", R.layout.planner_time_option_item, parent, false);
                PlannerTimeOptionListener plannerTimeOptionListener = (PlannerTimeOptionListener) this.listener;
                return new ClickableViewHolder(view10, plannerTimeOptionListener);
            case 8:
                View view11 = WorkUtils.inflateView(parent, "parent", R.layout.schedule_favorite_item, parent, false);
                ScheduleFavouriteListener scheduleFavouriteListener = (ScheduleFavouriteListener) this.listener;
                return new StopViewHolder(view11, scheduleFavouriteListener);
            case 9:
                View view12 = WorkUtils.inflateView(parent, "parent", R.layout.schedule_transport_with_lines_item, parent, false);
                TransportLineClickListener lineSelectionListener = (TransportLineClickListener) this.listener;
                return new LineClickViewHolder(view12, lineSelectionListener);
            default:
                View view13 = WorkUtils.inflateView(parent, "parent", R.layout.education_establishment_item, parent, false);
                EducationEstablishmentListener educationEstablishmentListener = (EducationEstablishmentListener) this.listener;
                return new WizardStepHolder(view13, educationEstablishmentListener);
        }
    }

    /**
     * Replaces the contents under this adapter's monitor. The inner block takes the same monitor
     * again, which Java permits, so notifyDataSetChanged runs while the lock is still held.
     * Entries are added to items, so later changes to inputList itself are not seen. setItems and
     * setSectionsWithLines do the same without taking the lock.
     */
    public final void updateItems(List<? extends Object> inputList) {
        synchronized (this) {
            this.items.clear();
            this.items.addAll(inputList);
            synchronized (this) {
                notifyDataSetChanged();
            }
        }
    }

    // Keeps only the sections that have at least one line.
    public final void setSectionsWithLines(List<? extends TransportSection> items) {
        // items is cleared before the new list is filtered into it.
        this.items.clear();
        ArrayList<Object> arrayList = this.items;
        ArrayList<Object> arrayList2 = new ArrayList<>();
        Iterator<? extends TransportSection> it = items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TransportSection next = it.next();
            List<TransportLine> list = null;
            TransportSection transportSection = next;
            // Null sections are dropped along with sections whose line list is null or empty.
            if (transportSection != null) {
                list = transportSection.getLineList();
            }
            if (!(list == null || list.isEmpty())) {
                arrayList2.add(next);
            }
        }
        arrayList.addAll(arrayList2);
        notifyDataSetChanged();
    }

    /**
     * No filtering here, so null entries pass straight through. Only the bindings for typeid 8 and
     * 9 check for null.
     */
    public final void setItems(List<? extends Object> inputList) {
        this.items.clear();
        this.items.addAll(inputList);
        notifyDataSetChanged();
    }
}
