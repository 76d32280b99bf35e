/*
 * Writes locally cached entities such as wallets, invoice data, beacons, notifications, planner
 * locations, profiles, settings, tickets and parking data into their SQLite tables with INSERT OR
 * REPLACE statements. The final tableIndex, fixed at construction, drives two matching switches:
 * o() returns the SQL text with its column list and ? placeholders, and B binds one entity's
 * fields into those placeholders in the same order, counting from 1. Nested lists and objects
 * become strings, either through Gson directly or through static helpers on converter classes
 * reached through the owner DAO. Only the branches that serialize through a converter cast owner;
 * in those branches owner must be of the cast DAO type. In every branch the entity must be of that
 * branch's type, or a ClassCastException is thrown.
 */
package app.storage;

import java.util.Calendar;
import java.util.List;

import beacon.db.BeaconExtDao;
import app.billing.RequestSigner;
import category.EventListConverter;
import app.db.ProfileDao2;
import app.db.UserDao2;
import app.device.CtaConverter;
import ee.e_2;
import events.EventCategoriesDao;
import app.beacon2.BeaconEventHandler;
import id.JourneyListConverter;
import app.converters.LongIdListConverter;
import app.ui.actions.d0_2;
import app.location.dao.LocationCacheDaos;
import app.location.dao.LastLocationDaos;
import network.NetworkChecker;
import app.notifications.db.NotificationsQueueDao;
import app.notifications.db.SpecialNotificationDao;
import converters.IntegerListConverter;
import p2.i_2;
import storage.SiPeriodCycleTicketDao;
import storage.SiSingleTicketDao;
import com.google.gson.Gson;
import app.converters.discounts.DiscountListConverter;
import app.converters.longs.LongListConverter;
import app.wizard.JourneyUtils;
import app.wizard.WizardUtils;
import pl.bralenor.mka.imka.entity.NotificationSettings;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.entity.WalletData;
import pl.bralenor.mka.imka.entity.beacon.Beacon;
import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt;
import pl.bralenor.mka.imka.entity.billing.InvoiceCompany;
import pl.bralenor.mka.imka.entity.billing.InvoicePerson;
import pl.bralenor.mka.imka.entity.cico.CICOLastItem;
import pl.bralenor.mka.imka.entity.event.Event;
import pl.bralenor.mka.imka.entity.event.EventCategory;
import pl.bralenor.mka.imka.entity.event.TicketEvent;
import pl.bralenor.mka.imka.entity.parking.ParkAndRide;
import pl.bralenor.mka.imka.entity.parking.ParkingStats;
import pl.bralenor.mka.imka.entity.planner.JourneysActiveId;
import pl.bralenor.mka.imka.entity.planner.PlannerActiveJourney;
import pl.bralenor.mka.imka.entity.planner.PlannerLastLocation;
import pl.bralenor.mka.imka.entity.planner.PlannerSavedLocation;
import pl.bralenor.mka.imka.entity.profile.CurrentProfile;
import pl.bralenor.mka.imka.entity.profile.Journeys;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.entity.profile.ProfileUserSocialGroup;
import pl.bralenor.mka.imka.entity.profile.User;
import pl.bralenor.mka.imka.entity.settings.CICOSettings;
import pl.bralenor.mka.imka.entity.si.SIAlarm;
import pl.bralenor.mka.imka.entity.si.SIPeriodCycleSingleTickets;
import pl.bralenor.mka.imka.entity.si.SISingleTickets;
import pl.bralenor.mka.imka.entity.spp.City;
import pl.bralenor.mka.imka.request.settings.GetCICOSettings;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.cico.CoursesItem;
import pl.bralenor.mka.imka.response.notification.NotificationsQueue;
import pl.bralenor.mka.imka.response.notification.OperatorMessage;
import pl.bralenor.mka.imka.response.notification.SpecialNotification;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationCta;
import pl.bralenor.mka.imka.response.planner.Journey;
import pl.bralenor.mka.imka.response.spp.ParkingActiveListItem;
import pl.bralenor.mka.imka.response.spp.SppGlobalExclusionsItem;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

/**
 * Insert-or-replace adapter shared by several DAOs; {@code tableIndex} selects the
 * entity type and target table, {@code owner} is the DAO holding the type converters.
 */
public final class MultiTableInsertAdapter
        extends e_2 {
    /**
     * Selects both the SQL text in o() and the binding branch in B. Values 0 to 28 each have their
     * own case. Any other value, including negatives and anything above 28, falls to the
     * active-parking default in both methods. Because the field is final, an instance always
     * writes to the same table.
     */
    public final int tableIndex;
    /**
     * The DAO that created this adapter. It is typed as Object and cast inside a case only when
     * that case needs one of its converter fields. Cases with no serialized columns never read it,
     * so for those tables any value works.
     */
    public final Object owner;

    /**
     * Fills the placeholders of the statement built from o() with the fields of one entity. The
     * switch must stay in step with o(): case N binds slot k to the k-th column that o() lists for
     * case N. A getter that can return null is tested first: null takes f0 with just the slot
     * number, and any other value goes to t, M or d0. Note that d0 takes the value before the slot
     * number, the reverse of t and M.
     */
    @Override
    public final void B(i_2 statement, Object entity) {
        // Every case, default included, ends in return, so one call binds exactly one table's row
        // and no case falls through into the next.
        int i = tableIndex;
        // empty or missing lists are stored as an empty string
        String json = "";

        // The json local is read only by the cases for beacon_entity_ext, category, journeys and
        // user. Because it is set again to its starting value on every call, a list serialized for
        // one row cannot carry over into the next.
        switch (i) {
            case 0: {
                // Wallet row, four columns in the order id, name, walletCash, currency. Every
                // field is nullable here, so each slot has its own null branch.
                WalletData walletData = (WalletData) entity;
                if (walletData.getId() == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, walletData.getId());
                }

                if (walletData.getName() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, walletData.getName());
                }

                if (walletData.getWalletCash() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, walletData.getWalletCash());
                }

                // This is the last column of the wallet insert, so both branches return straight
                // away. Adding a column means moving these returns below the new binding.
                if (walletData.getCurrency() == null) {
                    statement.f0(4);
                    return;
                } else {
                    statement.t(4, walletData.getCurrency());
                    return;
                }
            }
            case 1: {
                // Company invoice data, eight columns. The seven text fields are nullable and come
                // first. The id comes last at slot 8 because o() lists it last.
                InvoiceCompany invoiceCompany1 = (InvoiceCompany) entity;
                if (invoiceCompany1.getName() == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, invoiceCompany1.getName());
                }

                if (invoiceCompany1.getVatId() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, invoiceCompany1.getVatId());
                }

                if (invoiceCompany1.getCity() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, invoiceCompany1.getCity());
                }

                if (invoiceCompany1.getStreet() == null) {
                    statement.f0(4);
                } else {
                    statement.t(4, invoiceCompany1.getStreet());
                }

                if (invoiceCompany1.getZipCode() == null) {
                    statement.f0(5);
                } else {
                    statement.t(5, invoiceCompany1.getZipCode());
                }

                if (invoiceCompany1.getBuildNum() == null) {
                    statement.f0(6);
                } else {
                    statement.t(6, invoiceCompany1.getBuildNum());
                }

                if (invoiceCompany1.getFlatNum() == null) {
                    statement.f0(7);
                } else {
                    statement.t(7, invoiceCompany1.getFlatNum());
                }

                // The id is bound with M and has no null branch, unlike every other field of this
                // case.
                statement.M(8, invoiceCompany1.getId());
                return;
            }
            case 2: {
                // Personal invoice data has the same layout as the company case, except that slot
                // 2 holds surname where the company case holds vatId. The id again sits last at
                // slot 8.
                InvoicePerson invoicePerson1 = (InvoicePerson) entity;
                if (invoicePerson1.getName() == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, invoicePerson1.getName());
                }

                if (invoicePerson1.getSurname() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, invoicePerson1.getSurname());
                }

                if (invoicePerson1.getCity() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, invoicePerson1.getCity());
                }

                if (invoicePerson1.getStreet() == null) {
                    statement.f0(4);
                } else {
                    statement.t(4, invoicePerson1.getStreet());
                }

                if (invoicePerson1.getZipCode() == null) {
                    statement.f0(5);
                } else {
                    statement.t(5, invoicePerson1.getZipCode());
                }

                if (invoicePerson1.getBuildNum() == null) {
                    statement.f0(6);
                } else {
                    statement.t(6, invoicePerson1.getBuildNum());
                }

                if (invoicePerson1.getFlatNum() == null) {
                    statement.f0(7);
                } else {
                    statement.t(7, invoicePerson1.getFlatNum());
                }

                statement.M(8, invoicePerson1.getId());
                return;
            }
            case 3: {
                // Beacon state, 19 columns. Every field is checked for null, so any of them can be
                // missing. Most are bound with M; price and currency use t, and distance uses d0.
                // The order follows o() exactly, with id at slot 16 rather than first.
                Beacon beacon = (Beacon) entity;
                if (beacon.getDeviceId() == null) {
                    statement.f0(1);
                } else {
                    statement.M(1, beacon.getDeviceId());
                }

                if (beacon.getDeviceType() == null) {
                    statement.f0(2);
                } else {
                    statement.M(2, beacon.getDeviceType());
                }

                if (beacon.getMoveFlag() == null) {
                    statement.f0(3);
                } else {
                    statement.M(3, beacon.getMoveFlag());
                }

                if (beacon.getLoginFlag() == null) {
                    statement.f0(4);
                } else {
                    statement.M(4, beacon.getLoginFlag());
                }

                if (beacon.getGpsFix() == null) {
                    statement.f0(5);
                } else {
                    statement.M(5, beacon.getGpsFix());
                }

                if (beacon.getCurrentStop() == null) {
                    statement.f0(6);
                } else {
                    statement.M(6, beacon.getCurrentStop());
                }

                if (beacon.getNextStop() == null) {
                    statement.f0(7);
                } else {
                    statement.M(7, beacon.getNextStop());
                }

                if (beacon.getRelation() == null) {
                    statement.f0(8);
                } else {
                    statement.M(8, beacon.getRelation());
                }

                if (beacon.getLastTime() == null) {
                    statement.f0(9);
                } else {
                    statement.M(9, beacon.getLastTime());
                }

                if (beacon.getFlag() == null) {
                    statement.f0(10);
                } else {
                    statement.M(10, beacon.getFlag());
                }

                if (beacon.getDistance() == null) {
                    statement.f0(11);
                } else {
                    // distance is unboxed with doubleValue() only after the null test, because
                    // unboxing a null would throw NullPointerException. For example, a distance of
                    // 12.5 reaches slot 11 as the primitive 12.5.
                    statement.d0(beacon.getDistance().doubleValue(), 11);
                }

                if (beacon.getCiStopId() == null) {
                    statement.f0(12);
                } else {
                    statement.M(12, beacon.getCiStopId());
                }

                if (beacon.getCoStopId() == null) {
                    statement.f0(13);
                } else {
                    statement.M(13, beacon.getCoStopId());
                }

                if (beacon.getCiTime() == null) {
                    statement.f0(14);
                } else {
                    statement.M(14, beacon.getCiTime());
                }

                if (beacon.getCoTime() == null) {
                    statement.f0(15);
                } else {
                    statement.M(15, beacon.getCoTime());
                }

                // The id is in the middle of the column list, after coTime, so it takes slot 16.
                // Reordering these blocks without also changing the column list in o() would write
                // ids into the wrong column.
                if (beacon.getId() == null) {
                    statement.f0(16);
                } else {
                    statement.M(16, beacon.getId());
                }

                if (beacon.getPrice() == null) {
                    statement.f0(17);
                } else {
                    statement.t(17, beacon.getPrice());
                }

                if (beacon.getTicketsCount() == null) {
                    statement.f0(18);
                } else {
                    statement.M(18, beacon.getTicketsCount());
                }

                if (beacon.getCurrency() == null) {
                    statement.f0(19);
                    return;
                } else {
                    statement.t(19, beacon.getCurrency());
                    return;
                }
            }
            case 4: {
                // Extended beacon, 21 columns. The first eleven are bound without null branches,
                // so those getters are passed on exactly as they return. After distance the order
                // differs from the plain beacon case: course is 12, ciStopId 13, id 14 and
                // coStopId 15, matching the column list in o().
                BeaconEntityExt beaconEntityExt = (BeaconEntityExt) entity;
                statement.M(1, beaconEntityExt.getDeviceId());
                statement.M(2, beaconEntityExt.getDeviceType());
                statement.M(3, beaconEntityExt.getMoveFlag());
                statement.M(4, beaconEntityExt.getLoginFlag());
                statement.M(5, beaconEntityExt.getGpsFix());
                statement.M(6, beaconEntityExt.getCurrentStop());
                statement.M(7, beaconEntityExt.getNextStop());
                statement.M(8, beaconEntityExt.getRelation());
                statement.M(9, beaconEntityExt.getLastTime());
                statement.M(10, beaconEntityExt.getFlag());
                statement.d0(beaconEntityExt.getDistance(), 11);
                // getClass() is called only so that a null courseConverter field throws
                // NullPointerException here. The serialization below goes through Gson, not through
                // this converter.
                NetworkChecker converter = ((BeaconExtDao) this.owner).converter;
                CoursesItem course = beaconEntityExt.getCourse();
                converter.getClass();
                // A missing course sets json to null so that slot 12 takes the f0 branch. A
                // present course is written out by a fresh Gson instance as its JSON object text.
                if (course == null) {
                    json = null;
                } else {
                    json = new Gson().toJson(course);
                }

                if (json == null) {
                    statement.f0(12);
                } else {
                    statement.t(12, json);
                }

                if (beaconEntityExt.getCiStopId() == null) {
                    statement.f0(13);
                } else {
                    statement.M(13, beaconEntityExt.getCiStopId());
                }

                if (beaconEntityExt.getId() == null) {
                    statement.f0(14);
                } else {
                    statement.M(14, beaconEntityExt.getId());
                }

                if (beaconEntityExt.getCoStopId() == null) {
                    statement.f0(15);
                } else {
                    statement.M(15, beaconEntityExt.getCoStopId());
                }

                if (beaconEntityExt.getCiTime() == null) {
                    statement.f0(16);
                } else {
                    statement.M(16, beaconEntityExt.getCiTime());
                }

                if (beaconEntityExt.getCoTime() == null) {
                    statement.f0(17);
                } else {
                    statement.M(17, beaconEntityExt.getCoTime());
                }

                if (beaconEntityExt.getPrice() == null) {
                    statement.f0(18);
                } else {
                    statement.t(18, beaconEntityExt.getPrice());
                }

                if (beaconEntityExt.getTicketsCount() == null) {
                    statement.f0(19);
                } else {
                    statement.M(19, beaconEntityExt.getTicketsCount());
                }

                if (beaconEntityExt.getCurrency() == null) {
                    statement.f0(20);
                } else {
                    statement.t(20, beaconEntityExt.getCurrency());
                }

                // uuid is the 21st and last placeholder. Both branches return, ending the case.
                if (beaconEntityExt.getUuid() == null) {
                    statement.f0(21);
                    return;
                } else {
                    statement.t(21, beaconEntityExt.getUuid());
                    return;
                }
            }
            case 5: {
                // Last check-in/check-out item, five columns. id and transportType are bound with
                // M and have no null branch. The three text fields are nullable.
                CICOLastItem cICOLastItem = (CICOLastItem) entity;
                statement.M(1, cICOLastItem.getId());
                if (cICOLastItem.getNumber() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, cICOLastItem.getNumber());
                }

                if (cICOLastItem.getStopName() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, cICOLastItem.getStopName());
                }

                if (cICOLastItem.getLastStopName() == null) {
                    statement.f0(4);
                } else {
                    statement.t(4, cICOLastItem.getLastStopName());
                }

                statement.M(5, cICOLastItem.getTransportType());
                return;
            }
            case 6: {
                // Event category, four columns. The id has no null branch. The events list is
                // serialized into slot 4 through the converter owned by EventCategoriesDao, so
                // owner must be of that type.
                EventCategory eventCategory = (EventCategory) entity;
                statement.M(1, eventCategory.getId());
                if (eventCategory.getDescription() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, eventCategory.getDescription());
                }

                if (eventCategory.getName() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, eventCategory.getName());
                }

                EventListConverter eventListConverter = ((EventCategoriesDao) this.owner).eventListConverter;
                List<Event> eventList = eventCategory.getEventsList();
                // If the owner's eventListConverter field is null, the getClass() call throws
                // NullPointerException here, the same guard as in the beacon-extension case.
                eventListConverter.getClass();
                // Only a non-null, non-empty list is passed to Gson and stored as a JSON array.
                // With a null list or an empty list, json keeps its starting value, so both cases
                // store the same text in slot 4.
                if (eventList != null && !eventList.isEmpty()) {
                    json = new Gson().toJson(eventList);
                }

                if (json == null) {
                    statement.f0(4);
                } else {
                    statement.t(4, json);
                }

                return;
            }
            case 7: {
                // Ticket event, six columns: price, the IMKA flag, name, transactionLimitCount, id
                // and count. Only price, name and the limit count can be null.
                TicketEvent ticketEvent = (TicketEvent) entity;
                if (ticketEvent.getPrice() == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, ticketEvent.getPrice());
                }

                // The flag is stored as an integer: true becomes 1L and false becomes 0L. It has
                // no null branch.
                statement.M(2, ticketEvent.getIMKA() ? 1L : 0L);
                if (ticketEvent.getName() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, ticketEvent.getName());
                }

                if (ticketEvent.getTransactionLimitCount() == null) {
                    statement.f0(4);
                } else {
                    statement.M(4, ticketEvent.getTransactionLimitCount());
                }

                // id and count fill the last two slots with no null branch, in the order o() lists
                // them.
                statement.M(5, ticketEvent.getId());
                statement.M(6, ticketEvent.getCount());
                return;
            }
            case 8: {
                // Notification queue, three columns. The id list in slot 3 is turned into a string
                // by LongIdListConverter; owner must be a NotificationsQueueDao.
                NotificationsQueue notificationsQueue = (NotificationsQueue) entity;
                statement.M(1, notificationsQueue.getId());
                if (notificationsQueue.getNextId() == null) {
                    statement.f0(2);
                } else {
                    statement.M(2, notificationsQueue.getNextId());
                }

                // fromList is called statically on the class. The instance read from the owner is
                // used only for the getClass() null check on that field.
                LongIdListConverter longIdListConverter = ((NotificationsQueueDao) this.owner).converters;
                List<Long> list = notificationsQueue.getIds();
                longIdListConverter.getClass();
                String str = LongIdListConverter.fromList(list);
                // The text stored for a null or empty id list is whatever fromList returns. Only a
                // null result leads to the f0 branch.
                if (str == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, str);
                }

                return;
            }
            case 9: {
                // Operator message, five columns. Only id is bound unconditionally; title,
                // message, priority and messageDateTime are each nullable text.
                OperatorMessage operatorMessage = (OperatorMessage) entity;
                statement.M(1, operatorMessage.getId());
                if (operatorMessage.getTitle() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, operatorMessage.getTitle());
                }

                if (operatorMessage.getMessage() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, operatorMessage.getMessage());
                }

                if (operatorMessage.getPriority() == null) {
                    statement.f0(4);
                } else {
                    statement.t(4, operatorMessage.getPriority());
                }

                if (operatorMessage.getMessageDateTime() == null) {
                    statement.f0(5);
                    return;
                } else {
                    statement.t(5, operatorMessage.getMessageDateTime());
                    return;
                }
            }
            case 10: {
                // Special notification, ten columns. The id sits at slot 4, the show flag at slot
                // 8, and the two call-to-action objects are serialized into slots 9 and 10.
                SpecialNotification specialNotification = (SpecialNotification) entity;
                if (specialNotification.getGraphicsLink() == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, specialNotification.getGraphicsLink());
                }

                if (specialNotification.getName() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, specialNotification.getName());
                }

                if (specialNotification.getDescription() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, specialNotification.getDescription());
                }

                statement.M(4, specialNotification.getId());
                if (specialNotification.getDisplaying() == null) {
                    statement.f0(5);
                } else {
                    statement.t(5, specialNotification.getDisplaying());
                }

                if (specialNotification.getStartDate() == null) {
                    statement.f0(6);
                } else {
                    statement.t(6, specialNotification.getStartDate());
                }

                if (specialNotification.getStopDate() == null) {
                    statement.f0(7);
                } else {
                    statement.t(7, specialNotification.getStopDate());
                }

                // isShow() is stored as 1L for true and 0L for false. There is no null branch
                // because the value is tested directly.
                statement.M(8, specialNotification.isShow() ? 1L : 0L);
                // Each call-to-action goes through the static CtaConverter.fromCta, with the
                // owner's converters field checked by getClass(). A null result, for example when
                // a notification has no cta1, binds slot 9 through f0.
                CtaConverter ctaConverter1 = ((SpecialNotificationDao) this.owner).converters;
                SpecialNotificationCta specialNotificationCta1 = specialNotification.getCta1();
                ctaConverter1.getClass();
                String str1 = CtaConverter.fromCta(specialNotificationCta1);
                if (str1 == null) {
                    statement.f0(9);
                } else {
                    statement.t(9, str1);
                }

                // The same steps as for cta1, repeated for cta2 into slot 10. The owner field is
                // read a second time but is the same field.
                CtaConverter ctaConverter2 = ((SpecialNotificationDao) this.owner).converters;
                SpecialNotificationCta specialNotificationCta2 = specialNotification.getCta2();
                ctaConverter2.getClass();
                String str2 = CtaConverter.fromCta(specialNotificationCta2);
                if (str2 == null) {
                    statement.f0(10);
                } else {
                    statement.t(10, str2);
                }

                return;
            }
            case 11: {
                // Park-and-ride location, eight columns. The first seven, including capacities, id
                // and coordinates, are bound with t when present. distance goes last, through d0,
                // without a null check.
                ParkAndRide parkAndRide = (ParkAndRide) entity;
                if (parkAndRide.getCapacityMax() == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, parkAndRide.getCapacityMax());
                }

                if (parkAndRide.getParkingDescription() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, parkAndRide.getParkingDescription());
                }

                if (parkAndRide.getCapacityCurrent() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, parkAndRide.getCapacityCurrent());
                }

                if (parkAndRide.getId() == null) {
                    statement.f0(4);
                } else {
                    statement.t(4, parkAndRide.getId());
                }

                if (parkAndRide.getParkingName() == null) {
                    statement.f0(5);
                } else {
                    statement.t(5, parkAndRide.getParkingName());
                }

                if (parkAndRide.getLatitude() == null) {
                    statement.f0(6);
                } else {
                    statement.t(6, parkAndRide.getLatitude());
                }

                if (parkAndRide.getLongitude() == null) {
                    statement.f0(7);
                } else {
                    statement.t(7, parkAndRide.getLongitude());
                }

                // The value comes first and the slot number 8 second, the argument order d0 uses
                // throughout this method.
                statement.d0(parkAndRide.getDistance(), 8);
                return;
            }
            case 12: {
                // Parking occupancy, two columns. The parking id is bound as text and the current
                // capacity with M; both are nullable.
                ParkingStats parkingStats = (ParkingStats) entity;
                if (parkingStats.getIdParking() == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, parkingStats.getIdParking());
                }

                if (parkingStats.getCapacityCurrentParking() == null) {
                    statement.f0(2);
                    return;
                } else {
                    statement.M(2, parkingStats.getCapacityCurrentParking());
                    return;
                }
            }
            case 13: {
                // The table has a single column, so the row is just the id at slot 1.
                JourneysActiveId journeysActiveId = (JourneysActiveId) entity;
                statement.M(1, journeysActiveId.getId());
                return;
            }
            case 14: {
                // Journeys row: the serialized journey list in slot 1 and the id in slot 2, the
                // order o() gives. owner must be a LocationCacheDaos.
                Journeys journeys = (Journeys) entity;
                JourneyListConverter journeyListConverter =
                        ((LocationCacheDaos) this.owner).converter;
                List<Journey> jourList = journeys.getJourneys();
                journeyListConverter.getClass();
                // As in the category case, only a non-empty list is written as a JSON array. A
                // null list and an empty list both leave json at its starting value.
                if (jourList != null && !jourList.isEmpty()) {
                    json = new Gson().toJson(jourList);
                }

                if (json == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, json);
                }

                // The id is bound after the list because the column list puts journeys first.
                statement.M(2, journeys.getId());
                return;
            }
            case 15: {
                // Active journey, three columns. The id has no null branch; the start and stop
                // names are nullable.
                PlannerActiveJourney plannerActiveJourney = (PlannerActiveJourney) entity;
                statement.M(1, plannerActiveJourney.getId());
                if (plannerActiveJourney.getStartName() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, plannerActiveJourney.getStartName());
                }

                if (plannerActiveJourney.getStopName() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, plannerActiveJourney.getStopName());
                }

                return;
            }
            case 16: {
                // Last-used planner location, twelve columns. The lines list is serialized at slot
                // 5. iconId, locationId, latitude and longitude have no null branch. id is
                // nullable and bound at slot 10.
                PlannerLastLocation plannerLastLocation = (PlannerLastLocation) entity;
                if (plannerLastLocation.getName() == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, plannerLastLocation.getName());
                }

                if (plannerLastLocation.getAddress() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, plannerLastLocation.getAddress());
                }

                if (plannerLastLocation.getCity() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, plannerLastLocation.getCity());
                }

                statement.M(4, plannerLastLocation.getIconId());
                // owner must be a LastLocationDaos. Its lockHolder field holds the
                // IntegerListConverter, and getClass() checks that field for null before the
                // static fromList runs.
                IntegerListConverter integerListConverter =
                        ((LastLocationDaos) this.owner).lockHolder;
                List<Integer> list = plannerLastLocation.getLines();
                integerListConverter.getClass();
                String str = IntegerListConverter.fromList(list);
                if (str == null) {
                    statement.f0(5);
                } else {
                    statement.t(5, str);
                }

                statement.M(6, plannerLastLocation.getLocationId());
                // The coordinates go to slots 7 and 8 through d0, value first. They are never
                // null-checked.
                statement.d0(plannerLastLocation.getLatitude(), 7);
                statement.d0(plannerLastLocation.getLongitude(), 8);
                if (plannerLastLocation.getIconType() == null) {
                    statement.f0(9);
                } else {
                    statement.t(9, plannerLastLocation.getIconType());
                }

                if (plannerLastLocation.getId() == null) {
                    statement.f0(10);
                } else {
                    statement.M(10, plannerLastLocation.getId());
                }

                if (plannerLastLocation.getType() == null) {
                    statement.f0(11);
                } else {
                    statement.t(11, plannerLastLocation.getType());
                }

                if (plannerLastLocation.getInfo() == null) {
                    statement.f0(12);
                    return;
                } else {
                    statement.t(12, plannerLastLocation.getInfo());
                    return;
                }
            }
            case 17: {
                // Saved planner location, eleven columns. It is like the last-location case but
                // without the lines column and in a different order: iconId and locationId come
                // right after name.
                PlannerSavedLocation plannerSavedLocation = (PlannerSavedLocation) entity;
                if (plannerSavedLocation.getName() == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, plannerSavedLocation.getName());
                }

                statement.M(2, plannerSavedLocation.getIconId());
                // The SQL wraps this placeholder in nullif(?, 0), so a locationId of 0 is stored
                // as NULL while, for example, 42 is stored as 42.
                statement.M(3, plannerSavedLocation.getLocationId());
                if (plannerSavedLocation.getAddress() == null) {
                    statement.f0(4);
                } else {
                    statement.t(4, plannerSavedLocation.getAddress());
                }

                if (plannerSavedLocation.getCity() == null) {
                    statement.f0(5);
                } else {
                    statement.t(5, plannerSavedLocation.getCity());
                }

                // Latitude and longitude take slots 6 and 7 here, not 7 and 8 as in the
                // last-location case, because the column order differs.
                statement.d0(plannerSavedLocation.getLatitude(), 6);
                statement.d0(plannerSavedLocation.getLongitude(), 7);
                if (plannerSavedLocation.getIconType() == null) {
                    statement.f0(8);
                } else {
                    statement.t(8, plannerSavedLocation.getIconType());
                }

                if (plannerSavedLocation.getId() == null) {
                    statement.f0(9);
                } else {
                    statement.M(9, plannerSavedLocation.getId());
                }

                if (plannerSavedLocation.getType() == null) {
                    statement.f0(10);
                } else {
                    statement.t(10, plannerSavedLocation.getType());
                }

                if (plannerSavedLocation.getInfo() == null) {
                    statement.f0(11);
                    return;
                } else {
                    statement.t(11, plannerSavedLocation.getInfo());
                    return;
                }
            }
            case 18: {
                // Current profile pointer, two columns: currentProfileId and profileId. Neither
                // has a null branch.
                CurrentProfile currentProfile = (CurrentProfile) entity;
                statement.M(1, currentProfile.getCurrentProfileId());
                statement.M(2, currentProfile.getProfileId());
                return;
            }
            case 19: {
                // Profile, eight columns. The master flag is turned into an integer, and the list
                // of user ids is serialized in slot 6.
                Profile profile = (Profile) entity;
                statement.M(1, profile.getId());
                if (profile.getName() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, profile.getName());
                }

                // The flag has three states. A null Boolean leaves integer null, so slot 3 takes
                // f0; TRUE binds 1 and FALSE binds 0.
                Integer integer;
                if (profile.getMaster() == null) {
                    integer = null;
                } else {
                    integer = profile.getMaster() ? 1 : 0;
                }

                if (integer == null) {
                    statement.f0(3);
                } else {
                    statement.M(3, integer);
                }

                if (profile.getDogs() == null) {
                    statement.f0(4);
                } else {
                    statement.M(4, profile.getDogs());
                }

                if (profile.getBicycles() == null) {
                    statement.f0(5);
                } else {
                    statement.M(5, profile.getBicycles());
                }

                // The owner must be a ProfileDao2. The conversion itself is the static
                // LongIdListConverter.fromList, the same call the notification queue uses, so both
                // tables store id lists through one method.
                LongListConverter longIdListConverter = ((ProfileDao2) this.owner).converters;
                List<Long> list = profile.getUsers();
                longIdListConverter.getClass();
                String str = LongIdListConverter.fromList(list);
                if (str == null) {
                    statement.f0(6);
                } else {
                    statement.t(6, str);
                }

                if (profile.getPictureType() == null) {
                    statement.f0(7);
                } else {
                    statement.M(7, profile.getPictureType());
                }

                if (profile.getPicture() == null) {
                    statement.f0(8);
                    return;
                } else {
                    statement.t(8, profile.getPicture());
                    return;
                }
            }
            case 20: {
                // User, seven columns. The master flag becomes 1, 0 or null, discounts are
                // serialized with Gson, and freeTravel is serialized through IntegerListConverter.
                User user = (User) entity;
                statement.M(1, user.getId());
                if (user.getName() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, user.getName());
                }

                if (user.getPicture() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, user.getPicture());
                }

                // As for profiles, a null master keeps slot 4 empty through f0, while TRUE and
                // FALSE become 1 and 0.
                Integer integer;
                if (user.getMaster() == null) {
                    integer = null;
                } else {
                    integer = user.getMaster() ? 1 : 0;
                }

                if (integer == null) {
                    statement.f0(4);
                } else {
                    statement.M(4, integer);
                }

                // owner must be a UserDao2. Its converters field is only checked by getClass();
                // the discount list itself is written with Gson directly.
                DiscountListConverter beaconEventHandler =
                        ((UserDao2) this.owner).converters;
                List<ProfileUserSocialGroup> list = user.getDiscounts();
                beaconEventHandler.getClass();
                // Only a non-empty discount list produces a JSON array. An empty or missing list
                // leaves json unchanged.
                if (list != null && !list.isEmpty()) {
                    json = new Gson().toJson(list);
                }

                if (json == null) {
                    statement.f0(5);
                } else {
                    statement.t(5, json);
                }

                if (user.getPictureType() == null) {
                    statement.f0(6);
                } else {
                    statement.M(6, user.getPictureType());
                }

                // The same UserDao2 owner supplies listConverter, checked by getClass(), and the
                // free-travel integers are turned into text by the static fromList.
                IntegerListConverter integerListConverter =
                        ((UserDao2) this.owner).listConverter;
                List<Integer> list1 = user.getFreeTravel();
                integerListConverter.getClass();
                String str = IntegerListConverter.fromList(list1);
                if (str == null) {
                    statement.f0(7);
                } else {
                    statement.t(7, str);
                }

                return;
            }
            case 21: {
                // Check-in/check-out settings, three columns. The enabled flag becomes 1, 0 or
                // null, and the authorization type is a nullable value bound with M.
                CICOSettings cICOSettings = (CICOSettings) entity;
                statement.M(1, cICOSettings.getId());
                Integer integer1;
                if (cICOSettings.getCicoEnabled() == null) {
                    integer1 = null;
                } else {
                    integer1 = cICOSettings.getCicoEnabled() ? 1 : 0;
                }

                if (integer1 == null) {
                    statement.f0(2);
                } else {
                    statement.M(2, integer1);
                }

                if (cICOSettings.getCicoAuthorizationType() == null) {
                    statement.f0(3);
                    return;
                } else {
                    statement.M(3, cICOSettings.getCicoAuthorizationType());
                    return;
                }
            }
            case 22: {
                // Extended settings, five columns. Three Boolean flags each become 1, 0 or null,
                // at slots 2, 4 and 5. The authorization type sits at slot 3.
                GetCICOSettings getCICOSettings =
                        (GetCICOSettings) entity;
                statement.M(1, getCICOSettings.getId());
                Integer integer2;
                if (getCICOSettings.getCicoEnabled() == null) {
                    integer2 = null;
                } else {
                    integer2 = getCICOSettings.getCicoEnabled() ? 1 : 0;
                }

                if (integer2 == null) {
                    statement.f0(2);
                } else {
                    statement.M(2, integer2);
                }

                if (getCICOSettings.getCicoAuthorizationType() == null) {
                    statement.f0(3);
                } else {
                    statement.M(3, getCICOSettings.getCicoAuthorizationType());
                }

                // Each flag has its own Integer local, so a null in one flag cannot leak into the
                // binding of another.
                Integer integer1;
                if (getCICOSettings.getCicoBiometricImka() == null) {
                    integer1 = null;
                } else {
                    integer1 = getCICOSettings.getCicoBiometricImka() ? 1 : 0;
                }

                if (integer1 == null) {
                    statement.f0(4);
                } else {
                    statement.M(4, integer1);
                }

                Integer integer;
                if (getCICOSettings.getCicoAutoImka() == null) {
                    integer = null;
                } else {
                    integer = getCICOSettings.getCicoAutoImka() ? 1 : 0;
                }

                if (integer == null) {
                    statement.f0(5);
                } else {
                    statement.M(5, integer);
                }

                return;
            }
            case 23: {
                // Notification settings, two columns. The enable flag is stored as 1L or 0L
                // without a null branch.
                NotificationSettings notificationSettings =
                        (NotificationSettings) entity;
                statement.M(1, notificationSettings.getId());
                statement.M(
                        2,
                        notificationSettings.getEnableNotifications() ? 1L : 0L
                );
                return;
            }
            case 24: {
                // Alarm, two columns: id and time, both bound with M and not null-checked.
                SIAlarm siAlarm = (SIAlarm) entity;
                statement.M(1, siAlarm.getId());
                statement.M(2, siAlarm.getTime());
                return;
            }
            case 25: {
                // Recurring ticket purchase, eleven columns. There is no id column in this insert.
                // Every serialized field goes through a converter held by the
                // SiPeriodCycleTicketDao owner.
                SIPeriodCycleSingleTickets siPeriodCycleSingleTickets =
                        (SIPeriodCycleSingleTickets) entity;
                // The day Calendar is converted by the static toTimestamp. A null result binds
                // slot 1 through f0, and any other Long result goes to M.
                BeaconEventHandler calendarConverter =
                        ((SiPeriodCycleTicketDao) this.owner).calendarConverter;
                Calendar day = siPeriodCycleSingleTickets.getDay();
                calendarConverter.getClass();
                Long l = BeaconEventHandler.toTimestamp(day);

                if (l == null) {
                    statement.f0(1);
                } else {
                    statement.M(1, l);
                }

                // The wizard request is turned into text by the static RequestSigner.toJson. The
                // owner's requestConverter field is only checked for null.
                RequestSigner requestSigner =
                        ((SiPeriodCycleTicketDao) this.owner).requestConverter;
                CDMWizzardNextStepRequest request =
                        siPeriodCycleSingleTickets.getRequest();
                requestSigner.getClass();
                String str = RequestSigner.toJson(request);
                if (str == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, str);
                }

                if (siPeriodCycleSingleTickets.getOperatorId() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, siPeriodCycleSingleTickets.getOperatorId());
                }

                if (siPeriodCycleSingleTickets.getFavouriteTicketOperatorId() == null) {
                    statement.f0(4);
                } else {
                    statement.t(4, siPeriodCycleSingleTickets.getFavouriteTicketOperatorId());
                }

                // valueSteps and missesSteps both go through WizardUtils.toJson from the same
                // listConverter field, into slots 5 and 6 in that order.
                WizardUtils wizardUtils =
                        ((SiPeriodCycleTicketDao) this.owner).listConverter;
                List<StepValue> list =
                        siPeriodCycleSingleTickets.getValueSteps();
                wizardUtils.getClass();
                String json1 = WizardUtils.toJson(list);
                if (json1 == null) {
                    statement.f0(5);
                } else {
                    statement.t(5, json1);
                }

                WizardUtils wizardUtils1 =
                        ((SiPeriodCycleTicketDao) this.owner).listConverter;
                List<StepValue> list1 =
                        siPeriodCycleSingleTickets.getMissesSteps();
                wizardUtils1.getClass();
                String json2 = WizardUtils.toJson(list1);
                if (json2 == null) {
                    statement.f0(6);
                } else {
                    statement.t(6, json2);
                }

                if (siPeriodCycleSingleTickets.getWalletId() == null) {
                    statement.f0(7);
                } else {
                    statement.t(7, siPeriodCycleSingleTickets.getWalletId());
                }

                // dayName, hoursMinutes and dayOfYear fill slots 8 to 10 with M and have no null
                // branch.
                statement.M(8, siPeriodCycleSingleTickets.getDayName());
                statement.M(9, siPeriodCycleSingleTickets.getHoursMinutes());
                statement.M(10, siPeriodCycleSingleTickets.getDayOfYear());
                // The response list goes through the static JourneyUtils.listToJson. That helper
                // is reached through the owner's stringListConverter field, which getClass()
                // checks.
                JourneyUtils journeyUtils =
                        ((SiPeriodCycleTicketDao) this.owner).stringListConverter;
                List<CDMWizzardStepResponse> list2 = siPeriodCycleSingleTickets.getResponse();
                journeyUtils.getClass();
                String json3 = JourneyUtils.listToJson(list2);
                if (json3 == null) {
                    statement.f0(11);
                } else {
                    statement.t(11, json3);
                }

                return;
            }
            case 26: {
                // One-off ticket purchase, eight columns. It follows the recurring case without
                // the day column and the three schedule columns. count is bound at slot 7 with no
                // null branch. owner must be a SiSingleTicketDao.
                SISingleTickets siSingleTickets = (SISingleTickets) entity;
                RequestSigner requestSigner1 =
                        ((SiSingleTicketDao) this.owner).requestConverter;
                CDMWizzardNextStepRequest request =
                        siSingleTickets.getRequest();
                requestSigner1.getClass();
                String str = RequestSigner.toJson(request);
                if (str == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, str);
                }

                if (siSingleTickets.getOperatorId() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, siSingleTickets.getOperatorId());
                }

                if (siSingleTickets.getFavouriteTicketOperatorId() == null) {
                    statement.f0(3);
                } else {
                    statement.t(3, siSingleTickets.getFavouriteTicketOperatorId());
                }

                WizardUtils wizardUtils1 =
                        ((SiSingleTicketDao) this.owner).listConverter;
                List<StepValue> list1 =
                        siSingleTickets.getValueSteps();
                wizardUtils1.getClass();
                String json1 = WizardUtils.toJson(list1);
                if (json1 == null) {
                    statement.f0(4);
                } else {
                    statement.t(4, json1);
                }

                WizardUtils wizardUtils = ((SiSingleTicketDao) this.owner).listConverter;
                List<StepValue> list2 =
                        siSingleTickets.getMissesSteps();
                wizardUtils.getClass();
                String json2 = WizardUtils.toJson(list2);
                if (json2 == null) {
                    statement.f0(5);
                } else {
                    statement.t(5, json2);
                }

                if (siSingleTickets.getWalletId() == null) {
                    statement.f0(6);
                } else {
                    statement.t(6, siSingleTickets.getWalletId());
                }

                statement.M(7, siSingleTickets.getCount());
                JourneyUtils journeyUtils =
                        ((SiSingleTicketDao) this.owner).stringListConverter;
                List<CDMWizzardStepResponse> list3 = siSingleTickets.getResponse();
                journeyUtils.getClass();
                String json3 = JourneyUtils.listToJson(list3);
                if (json3 == null) {
                    statement.f0(8);
                } else {
                    statement.t(8, json3);
                }

                return;
            }
            case 27: {
                // City, three columns. The getters map to columns with different names: getId goes
                // to city_id and getDescription to city_description.
                City city = (City) entity;
                statement.M(1, city.getId());
                if (city.getCityName() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, city.getCityName());
                }

                if (city.getDescription() == null) {
                    statement.f0(3);
                    return;
                } else {
                    statement.t(3, city.getDescription());
                    return;
                }
            }
            case 28: {
                // Global exclusion date, a single nullable text column.
                SppGlobalExclusionsItem sppGlobalExclusionsItem =
                        (SppGlobalExclusionsItem) entity;
                if (sppGlobalExclusionsItem.getDate() == null) {
                    statement.f0(1);
                } else {
                    statement.t(1, sppGlobalExclusionsItem.getDate());
                }

                return;
            }
            // Reached for every tableIndex outside 0–28, which binds an active-parking row of
            // twelve columns.
            default: {
                ParkingActiveListItem parkingActiveListItem =
                        (ParkingActiveListItem) entity;
                statement.M(1, parkingActiveListItem.getId());
                if (parkingActiveListItem.getVehicleRegistrationNumber() == null) {
                    statement.f0(2);
                } else {
                    statement.t(2, parkingActiveListItem.getVehicleRegistrationNumber());
                }

                // The paid amount is unboxed with doubleValue() only after the null test. For
                // example, an amount of 3.5 reaches slot 3 as 3.5.
                if (parkingActiveListItem.getPayedAmount() == null) {
                    statement.f0(3);
                } else {
                    statement.d0(parkingActiveListItem.getPayedAmount().doubleValue(), 3);
                }

                if (parkingActiveListItem.getPayedTime() == null) {
                    statement.f0(4);
                } else {
                    statement.M(4, parkingActiveListItem.getPayedTime());
                }

                if (parkingActiveListItem.getParkingType() == null) {
                    statement.f0(5);
                } else {
                    statement.t(5, parkingActiveListItem.getParkingType());
                }

                if (parkingActiveListItem.getParkingEnd() == null) {
                    statement.f0(6);
                } else {
                    statement.t(6, parkingActiveListItem.getParkingEnd());
                }

                if (parkingActiveListItem.getVehicleId() == null) {
                    statement.f0(7);
                } else {
                    statement.M(7, parkingActiveListItem.getVehicleId());
                }

                if (parkingActiveListItem.getVehicleName() == null) {
                    statement.f0(8);
                } else {
                    statement.t(8, parkingActiveListItem.getVehicleName());
                }

                if (parkingActiveListItem.getParkingBegin() == null) {
                    statement.f0(9);
                } else {
                    statement.t(9, parkingActiveListItem.getParkingBegin());
                }

                if (parkingActiveListItem.getStatus() == null) {
                    statement.f0(10);
                } else {
                    statement.t(10, parkingActiveListItem.getStatus());
                }

                if (parkingActiveListItem.getPaymentType() == null) {
                    statement.f0(11);
                } else {
                    statement.t(11, parkingActiveListItem.getPaymentType());
                }

                if (parkingActiveListItem.getTariffId() == null) {
                    statement.f0(12);
                } else {
                    statement.M(12, parkingActiveListItem.getTariffId());
                }

                return;
            }
        }
    }

    /**
     * Returns the statement text for this adapter's table. Its cases must match B's cases one for
     * one, including the default. Because SQLite's INSERT OR REPLACE deletes a row that collides
     * on a unique or primary key before inserting the new one, writing an entity whose key already
     * exists replaces the whole stored row.
     */
    @Override
    public final String o() {
        int i = tableIndex;
        // Adding a table means adding a case both here and in B with the same number. A number
        // missing from either switch silently falls to the active-parking default.
        switch (i) {
            case 0: {
                return "INSERT OR REPLACE INTO `wallet` (`id`,`name`,`walletCash`,`currency`) VALUES (?,?,?,?)";
            }
            case 1: {
                return "INSERT OR REPLACE INTO `invoice_company` (`name`,`vatId`,`city`,`street`,`zipCode`,`buildNum`,`flatNum`,`id`) VALUES (?,?,?,?,?,?,?,?)";
            }
            case 2: {
                return "INSERT OR REPLACE INTO `invoice_person` (`name`,`surname`,`city`,`street`,`zipCode`,`buildNum`,`flatNum`,`id`) VALUES (?,?,?,?,?,?,?,?)";
            }
            case 3: {
                return "INSERT OR REPLACE INTO `beacon` (`deviceId`,`deviceType`,`moveFlag`,`loginFlag`,`gpsFix`,`currentStop`,`nextStop`,`relation`,`lastTime`,`flag`,`distance`,`ciStopId`,`coStopId`,`ciTime`,`coTime`,`id`,`price`,`ticketsCount`,`currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 4: {
                // course sits between distance and ciStopId, and id comes after ciStopId. B
                // follows exactly this order for slots 12 to 14.
                return "INSERT OR REPLACE INTO `beacon_entity_ext` (`deviceId`,`deviceType`,`moveFlag`,`loginFlag`,`gpsFix`,`currentStop`,`nextStop`,`relation`,`lastTime`,`flag`,`distance`,`course`,`ciStopId`,`id`,`coStopId`,`ciTime`,`coTime`,`price`,`ticketsCount`,`currency`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 5: {
                return "INSERT OR REPLACE INTO `cico_last` (`id`,`number`,`stopName`,`lastStopName`,`transportType`) VALUES (?,?,?,?,?)";
            }
            case 6: {
                return "INSERT OR REPLACE INTO `category` (`id`,`description`,`name`,`eventsList`) VALUES (?,?,?,?)";
            }
            case 7: {
                return "INSERT OR REPLACE INTO `ticket_event` (`price`,`iMKA`,`name`,`transactionLimitCount`,`id`,`count`) VALUES (?,?,?,?,?,?)";
            }
            case 8: {
                return "INSERT OR REPLACE INTO `NotificationsQueue` (`id`,`nextId`,`ids`) VALUES (?,?,?)";
            }
            case 9: {
                return "INSERT OR REPLACE INTO `operator_message` (`id`,`title`,`message`,`priority`,`messageDateTime`) VALUES (?,?,?,?,?)";
            }
            case 10: {
                return "INSERT OR REPLACE INTO `SpecialNotification` (`graphicsLink`,`name`,`description`,`id`,`displaying`,`startDate`,`stopDate`,`isShow`,`cta1`,`cta2`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
            case 11: {
                return "INSERT OR REPLACE INTO `parking` (`capacityMax`,`parkingDescription`,`capacityCurrent`,`id`,`parkingName`,`latitude`,`longitude`,`distance`) VALUES (?,?,?,?,?,?,?,?)";
            }
            case 12: {
                return "INSERT OR REPLACE INTO `parking_stats` (`idParking`,`capacityCurrentParking`) VALUES (?,?)";
            }
            case 13: {
                return "INSERT OR REPLACE INTO `journey_active` (`id`) VALUES (?)";
            }
            case 14: {
                return "INSERT OR REPLACE INTO `journeys` (`journeys`,`id`) VALUES (?,?)";
            }
            case 15: {
                return "INSERT OR REPLACE INTO `active_journeys` (`id`,`startName`,`stopName`) VALUES (?,?,?)";
            }
            case 16: {
                return "INSERT OR REPLACE INTO `last_location` (`name`,`address`,`city`,`iconId`,`lines`,`locationId`,`latitude`,`longitude`,`iconType`,`id`,`type`,`info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 17: {
                // The third placeholder is wrapped in nullif(?, 0), which SQLite evaluates to NULL
                // when the bound value equals 0 and otherwise to the value itself.
                return "INSERT OR REPLACE INTO `saved_location` (`name`,`iconId`,`locationId`,`address`,`city`,`latitude`,`longitude`,`iconType`,`id`,`type`,`info`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
            case 18: {
                return "INSERT OR REPLACE INTO `current_profile` (`currentProfileId`,`profileId`) VALUES (?,?)";
            }
            case 19: {
                return "INSERT OR REPLACE INTO `profile` (`id`,`name`,`master`,`dogs`,`bicycles`,`users`,`pictureType`,`picture`) VALUES (?,?,?,?,?,?,?,?)";
            }
            case 20: {
                return "INSERT OR REPLACE INTO `user` (`id`,`name`,`picture`,`master`,`discounts`,`pictureType`,`freeTravel`) VALUES (?,?,?,?,?,?,?)";
            }
            case 21: {
                return "INSERT OR REPLACE INTO `cico_settings` (`id`,`cico_enabled`,`cico_authorization_type`) VALUES (?,?,?)";
            }
            case 22: {
                return "INSERT OR REPLACE INTO `get_cico_settings` (`id`,`cico_enabled`,`cico_authorization_type`,`cico_biometric_imka`,`cico_auto_imka`) VALUES (?,?,?,?,?)";
            }
            case 23: {
                return "INSERT OR REPLACE INTO `notification_settings` (`id`,`enableNotifications`) VALUES (?,?)";
            }
            case 24: {
                return "INSERT OR REPLACE INTO `si_alarm` (`id`,`time`) VALUES (?,?)";
            }
            case 25: {
                // The eleven columns here do not include an id, so how rows collide under OR
                // REPLACE depends on the keys declared on this table.
                return "INSERT OR REPLACE INTO `si_period_cycle_single_tickets` (`day`,`request`,`operatorId`,`favouriteTicketOperatorId`,`valueSteps`,`missesSteps`,`walletId`,`dayName`,`hoursMinutes`,`dayOfYear`,`response`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
            case 26: {
                return "INSERT OR REPLACE INTO `si_single_tickets` (`request`,`operatorId`,`favouriteTicketOperatorId`,`valueSteps`,`missesSteps`,`walletId`,`count`,`response`) VALUES (?,?,?,?,?,?,?,?)";
            }
            case 27: {
                // The column names city_id and city_description differ from the entity's getter
                // names. B relies only on slot positions, not on these names.
                return "INSERT OR REPLACE INTO `city` (`city_id`,`cityName`,`city_description`) VALUES (?,?,?)";
            }
            case 28: {
                return "INSERT OR REPLACE INTO `spp_global_exclusions` (`date`) VALUES (?)";
            }
            default: {
                // Twelve columns for an active parking session. This text is returned for every
                // index not listed above.
                return "INSERT OR REPLACE INTO `active_parking` (`id`,`vehicleRegistrationNumber`,`payedAmount`,`payedTime`,`parkingType`,`parkingEnd`,`vehicleId`,`vehicleName`,`parkingBegin`,`status`,`paymentType`,`tariffId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        }
    }

    /**
     * Stores the table selector and the owning DAO that B and o() read later. The caller must pass
     * an owner of the DAO type that the selected case casts to, if the case casts at all.
     */
    public MultiTableInsertAdapter(
            final Object owner,
            final d0_2 databaseHandle,
            final int tableIndex
    ) {
        // The database handle and the constant 1 go to the superclass constructor before the
        // fields are set. The fields are final, so they cannot change after construction.
        super(databaseHandle, 1);
        this.tableIndex = tableIndex;
        this.owner = owner;
    }

}
