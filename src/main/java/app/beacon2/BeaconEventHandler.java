/*
 * Static helpers convert between calendars and epoch-millisecond timestamps, read a JSON string
 * into a list of ProfileUserSocialGroup, and build a DiscountBottomSheet from a set of arguments.
 * The list-taking newSaveDiscountDialog copies its selected ids into a set and passes every
 * argument to the mask-taking form with a zero mask. The mask-taking form then sets each value on
 * a new sheet.
 */
package app.beacon2;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.beacon.DiscountViewModel;
import app.discount.sheet.ClickActionHandler;
import app.discount.sheet.DiscountBottomSheet;
import app.discount.sheet.ItemsListener;

import pl.bralenor.mka.imka.db.converters.ProfileUserSocialGroupConverter$storedStringToMyObjects$listType$1;
import pl.bralenor.mka.imka.entity.profile.ProfileUserSocialGroup;

public class BeaconEventHandler {

	public static final BeaconEventHandler defaultInstance = new BeaconEventHandler();
	public static final BeaconEventHandler rangingInstance = new BeaconEventHandler();
	public static final BeaconEventHandler monitoringInstance = new BeaconEventHandler();
	public static final BeaconEventHandler sharedInstanceX = new BeaconEventHandler();
	public static final BeaconEventHandler sharedInstanceY = new BeaconEventHandler();
	public static Boolean enabled = null;

	/**
	 * A null calendar yields 0L, and toCal maps 0 back to null rather than to the epoch, so the
	 * two methods treat null and zero as the same value.
	 */
	public static Long toTimestamp(Calendar calendar) {
		Long timestamp;
		if (calendar != null) {
			timestamp = calendar.getTime().getTime();
		} else {
			timestamp = 0L;
		}

		return timestamp;
	}
	public static List<ProfileUserSocialGroup> parseSocialGroups(String jsonString) {
		List list;
		if (jsonString == null) {
			list = Collections.emptyList();
		} else {
			// The type token supplies the generic list type so Gson builds ProfileUserSocialGroup
			// elements. A null input skips parsing and returns an immutable empty list.
			Type listType = (new ProfileUserSocialGroupConverter$storedStringToMyObjects$listType$1()).getType();
			list = (List)(new com.google.gson.Gson()).fromJson(jsonString, listType);
		}

		return list;
	}

	public static Calendar toCal(Long timestamp) {

		Calendar cal = null;
		// Zero is treated like null, matching toTimestamp. For example, 1000L gives a calendar one
		// second after the epoch in the default time zone.
		if (timestamp != null && timestamp != 0) {
			Date date = new Date(timestamp);
			cal = Calendar.getInstance();
			cal.setTime(date);
		}
		return cal;
	}


	public static DiscountBottomSheet newSaveDiscountDialog(List discountList, ArrayList filteredDiscounts, String saveButtonText, String dialogTitle, String operatorName, DiscountViewModel saveDiscountViewModel, ItemsListener saveDiscount, boolean multiselect, String ticketInfo, String stopName, boolean showSubsheet, int choiceId, Set selectedIds, ClickActionHandler listener, int defaultsMask) {
		// each set bit of defaultsMask replaces the matching argument with its default value
		boolean multiselectValue = (defaultsMask & 0x80) != 0 ? true : multiselect;
		// For example, a mask of 0x1200 sets ticketInfo to null and choiceId to -1 while passing
		// the other arguments through. Arguments with no bit, such as the titles and lists, are
		// always used as given.
		String ticketInfoValue = (defaultsMask & 0x200) != 0 ? null : ticketInfo;
		boolean showSubsheetValue = (defaultsMask & 0x800) != 0 ? false : showSubsheet;
		int choiceIdValue = (defaultsMask & 0x1000) != 0 ? -1 : choiceId;
		Set selectedIdsValue = (defaultsMask & 0x2000) != 0 ? null : selectedIds;
		ClickActionHandler listenerValue = (defaultsMask & 0x4000) != 0 ? null : listener;
		DiscountBottomSheet sheet = new DiscountBottomSheet();
		sheet.setDiscounts(discountList);
		sheet.setFilteredDiscounts(filteredDiscounts);
		sheet.setSaveButtonText(saveButtonText);
		sheet.setDialogTitle(dialogTitle);
		sheet.setOperatorName(operatorName);
		sheet.viewModel = saveDiscountViewModel;
		sheet.setCallback(saveDiscount);
		sheet.setMultiSelect(multiselectValue);
		// Extra discounts are always cleared, whatever the caller passed.
		sheet.setExtraDiscounts(null);
		sheet.setTicketInfo(ticketInfoValue);
		sheet.setDiscountName(stopName);
		sheet.setFreeTravels(showSubsheetValue);
		sheet.setChoiceId(choiceIdValue);
		sheet.setSelectedIds(selectedIdsValue);
		sheet.setListener(listenerValue);
		return sheet;
	}

	/**
	 * The form the user editor calls: no defaults replaced, and the chosen free travels given as a
	 * list.
	 */
	public static DiscountBottomSheet newSaveDiscountDialog(List discountList, ArrayList filteredDiscounts, String saveButtonText, String dialogTitle, String operatorName, DiscountViewModel saveDiscountViewModel, ItemsListener saveDiscount, boolean multiselect, String ticketInfo, String stopName, boolean showSubsheet, int choiceId, List selectedIds, ClickActionHandler listener) {
		// Copying into a HashSet drops duplicate ids, and a null list makes the HashSet
		// constructor throw NullPointerException. The zero mask keeps every argument as given.
		return newSaveDiscountDialog(discountList, filteredDiscounts, saveButtonText, dialogTitle, operatorName, saveDiscountViewModel, saveDiscount, multiselect, ticketInfo, stopName, showSubsheet, choiceId, new HashSet(selectedIds), listener, 0);
	}
}
