package app.beacon2;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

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
	 * A null calendar becomes 0L. toCal maps 0 back to null, so the epoch instant itself does not
	 * survive a round trip.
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
		// A null string yields an immutable empty list. Callers must not add to the result in that
		// case.
		if (jsonString == null) {
			list = Collections.emptyList();
		} else {
			Type listType = (new ProfileUserSocialGroupConverter$storedStringToMyObjects$listType$1()).getType();
			list = (List)(new ud.n_2()).e(jsonString, listType);
		}

		return list;
	}

	public static Calendar toCal(Long timestamp) {

		Calendar cal = null;
		// Both null and 0 yield a null Calendar.
		if (timestamp != null && timestamp != 0) {
			Date date = new Date(timestamp);
			cal = Calendar.getInstance();
			cal.setTime(date);
		}
		return cal;
	}

}
