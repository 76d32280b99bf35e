/*
 * Provides comparators for many list types, where sortType picks which value is pulled from each
 * element and the order in which the two values are passed to sa_2.d. Each case casts both
 * arguments to its expected type, so a list of another type throws ClassCastException. Several
 * values share behaviour: 2 and 3; 4 to 7 and 11; 14 and 15; 16 and 17; and 18, 19 and any value
 * outside 0 to 19, which all compare ScheduleMinutesItem minutes.
 */
package app.repository;

import app.vision.sa_2;

import java.util.Comparator;

import pl.bralenor.mka.imka.entity.OrganizatorAndOperator;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.entity.profile.ProfileUserSocialGroup;
import pl.bralenor.mka.imka.entity.schedule.ScheduleMinutesItem;
import pl.bralenor.mka.imka.entity.spp.City;
import pl.bralenor.mka.imka.response.map.StopListItem;
import pl.bralenor.mka.imka.response.notification.OperatorMessage;
import pl.bralenor.mka.imka.response.notification.SpecialNotification;
import pl.bralenor.mka.imka.response.schedule.Shape;

public final class ItemComparator implements Comparator {
    public final int sortType;

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        // Never assigned, so it always serves as the null value when the second element of a
        // null-safe case is itself null.
        Comparable comparable = null;
        switch (this.sortType) {
            case 0:
                return sa_2.d((String) a, (String) b);
            case 1:
                return sa_2.d(((Ticket) a).getValidToDate(), ((Ticket) b).getValidToDate());
            // Null-safe: a null StopListItem contributes null instead of throwing; for example,
            // comparing null with an item of order 3 passes null and 3.
            case 2: {
                StopListItem stopListItem = (StopListItem) a;
                Integer order = stopListItem != null ? stopListItem.getOrder() : null;
                StopListItem otherStopListItem = (StopListItem) b;
                return sa_2.d(order, otherStopListItem != null ? otherStopListItem.getOrder() : comparable);
            }
            case 3: {
                StopListItem stopListItem = (StopListItem) a;
                Integer order = stopListItem != null ? stopListItem.getOrder() : null;
                StopListItem otherStopListItem = (StopListItem) b;
                return sa_2.d(order, otherStopListItem != null ? otherStopListItem.getOrder() : comparable);
            }
            // Arguments are swapped here: b's route variant is passed first and a's second, the
            // reverse of the stop cases above.
            case 4: {
                Shape shape = (Shape) b;
                Integer routeVariant = shape != null ? shape.getRouteVariant() : null;
                Shape otherShape = (Shape) a;
                return sa_2.d(routeVariant, otherShape != null ? otherShape.getRouteVariant() : comparable);
            }
            case 5: {
                Shape shape = (Shape) b;
                Integer routeVariant = shape != null ? shape.getRouteVariant() : null;
                Shape otherShape = (Shape) a;
                return sa_2.d(routeVariant, otherShape != null ? otherShape.getRouteVariant() : comparable);
            }
            case 6: {
                Shape shape = (Shape) b;
                Integer routeVariant = shape != null ? shape.getRouteVariant() : null;
                Shape otherShape = (Shape) a;
                return sa_2.d(routeVariant, otherShape != null ? otherShape.getRouteVariant() : comparable);
            }
            case 7: {
                Shape shape = (Shape) b;
                Integer routeVariant = shape != null ? shape.getRouteVariant() : null;
                Shape otherShape = (Shape) a;
                return sa_2.d(routeVariant, otherShape != null ? otherShape.getRouteVariant() : comparable);
            }
            // Compares city names with the same null handling as the stop cases, with a before b.
            case 8: {
                City city = (City) a;
                String cityName = city != null ? city.getCityName() : null;
                City otherCity = (City) b;
                return sa_2.d(cityName, otherCity != null ? otherCity.getCityName() : comparable);
            }
            // No null checks here: a null element or a null operators item throws
            // NullPointerException, so these lists must contain neither.
            case 9:
                return sa_2.d(((OrganizatorAndOperator) a).getOperatorsItem().getDistance(), ((OrganizatorAndOperator) b).getOperatorsItem().getDistance());
            case 10:
                return sa_2.d(((OrganizatorAndOperator) a).getOperatorsItem().getOfferPriority(), ((OrganizatorAndOperator) b).getOperatorsItem().getOfferPriority());
            case 11: {
                Shape shape = (Shape) b;
                Integer routeVariant = shape != null ? shape.getRouteVariant() : null;
                Shape otherShape = (Shape) a;
                return sa_2.d(routeVariant, otherShape != null ? otherShape.getRouteVariant() : comparable);
            }
            // Like the shape cases, b comes first; the message date-times are passed as raw
            // strings without being parsed.
            case 12: {
                OperatorMessage operatorMessage = (OperatorMessage) b;
                String messageDateTime = operatorMessage != null ? operatorMessage.getMessageDateTime() : null;
                OperatorMessage otherOperatorMessage = (OperatorMessage) a;
                return sa_2.d(messageDateTime, otherOperatorMessage != null ? otherOperatorMessage.getMessageDateTime() : comparable);
            }
            // Start dates are handled the same way as message date-times: b first, null-safe,
            // passed as strings.
            case 13: {
                SpecialNotification specialNotification = (SpecialNotification) b;
                String startDate = specialNotification != null ? specialNotification.getStartDate() : null;
                SpecialNotification otherSpecialNotification = (SpecialNotification) a;
                return sa_2.d(startDate, otherSpecialNotification != null ? otherSpecialNotification.getStartDate() : comparable);
            }
            // Both values are widened with longValue(), so mixed Number types work; for example,
            // Integer 3 and Long 7 become 3L and 7L.
            case 14:
                return sa_2.d(((Number) a).longValue(), ((Number) b).longValue());
            case 15:
                return sa_2.d(((Number) a).longValue(), ((Number) b).longValue());
            // Operator ids are taken from b first, and no null check is made on either group.
            case 16:
                return sa_2.d(((ProfileUserSocialGroup) b).getOperatorId(), ((ProfileUserSocialGroup) a).getOperatorId());
            case 17:
                return sa_2.d(((ProfileUserSocialGroup) b).getOperatorId(), ((ProfileUserSocialGroup) a).getOperatorId());
            // Minutes are passed with a first and no null checks; the same code also serves 19 and
            // the default branch.
            case 18:
                return sa_2.d(((ScheduleMinutesItem) a).getMinute(), ((ScheduleMinutesItem) b).getMinute());
            case 19:
                return sa_2.d(((ScheduleMinutesItem) a).getMinute(), ((ScheduleMinutesItem) b).getMinute());
            default:
                return sa_2.d(((ScheduleMinutesItem) a).getMinute(), ((ScheduleMinutesItem) b).getMinute());
        }
    }

    public ItemComparator(int sortType) {
        this.sortType = sortType;
    }
}
