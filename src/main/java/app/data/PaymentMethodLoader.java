/*
 * Turns an entity into an INSERT OR REPLACE row for one of twenty-three tables, picked by kind
 * from 7 to 29. The parent class takes the database. o supplies the SQL text for the chosen kind
 * and B fills that statement's placeholders from an entity object, so the two switches must agree
 * on kind and on column order. B binds each placeholder by its 1-based position, using the four
 * private helpers for values that may be null and calling the statement directly for the rest. A
 * kind outside 7 to 29 makes both methods throw IllegalStateException.
 */
package app.data;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;

import java.util.List;

import app.billing.RequestSigner;
import app.wizard.JourneyUtils;
import app.wizard.WizardUtils;
import converters.ProtoRegistry;
import converters.IntegerListConverter;
import ee.e_2;
import network.NetworkChecker;
import p2.i_2;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.Course;
import pl.bralenor.mka.imka.entity.FavouriteTicket;
import pl.bralenor.mka.imka.entity.LastTrainStop;
import pl.bralenor.mka.imka.entity.Line;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.Organizator;
import pl.bralenor.mka.imka.entity.OrganizatorPKT;
import pl.bralenor.mka.imka.entity.PaymentCard;
import pl.bralenor.mka.imka.entity.PaymentMethod;
import pl.bralenor.mka.imka.entity.PaymentType;
import pl.bralenor.mka.imka.entity.PurchaseHistory;
import pl.bralenor.mka.imka.entity.Reminder;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.entity.TrainStop;
import pl.bralenor.mka.imka.entity.UpdateTickets;
import pl.bralenor.mka.imka.entity.ValueAndDiscountRightTable;
import pl.bralenor.mka.imka.entity.VehicleNumber;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.entity.schedule.ScheduleFavourite;
import pl.bralenor.mka.imka.response.PaymentsItem;
import pl.bralenor.mka.imka.response.cico.StopListItem;

/**
 * The INSERT OR REPLACE adapters of the DAOs that keep their rows through it; kind picks the
 * table (the same numbers the DAOs pass), owner is the DAO. Each binding follows the column list
 * of its statement, as the table's update adapter binds the same columns.
 */
public final class PaymentMethodLoader extends e_2 {
    /**
     * Selects the case in both o and B. The constructor never checks it, so a wrong kind such as
     * 30 builds fine and only fails with IllegalStateException when o or B first runs.
     */
    public final int kind;
    public final Object owner;

    public PaymentMethodLoader(Object owner, RoomDatabase database, int kind) {
        super(database, 1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String o() {
        // Returns one fixed string per kind. The number of ? placeholders equals the number of
        // listed columns: kind 10 names four columns and has four ?s, so case 10 of B binds
        // indexes 1 through 4 and no more. With OR REPLACE, SQLite removes a row that would break
        // a uniqueness constraint and inserts the new one, so saving a row whose key already
        // exists overwrites it instead of failing.
        switch (this.kind) {
            case 7:
                // Ten columns: eight nullable flags, the payment type, and the tPurseOperators
                // list, which B turns into text through IntegerListConverter.
                return "INSERT OR REPLACE INTO `payments_item` (`singleTickets`,`tPurseOperators`,`paymentType`,`paidParkingZones`,`paidParkingZonesStartStop`,`seasonTickets`,`packages`,`parkAndRideTickets`,`events`,`integratedTickets`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 8:
                // Twenty-five columns, and any change here must be matched in case 8 of B. There,
                // id at position 10 and the booleans at 19, 20 and 23 go through M, and every
                // other position is bound as text.
                return "INSERT OR REPLACE INTO `account` (`city`,`flatNumber`,`parkingPin`,`postalCode`,`nameSurname`,`vehicles`,`adress`,`birthDate`,`buildNumber`,`id`,`nrAccount`,`street`,`email`,`photo`,`nrApp`,`kKGuid`,`kkApiKey`,`kkApiUrl`,`profilesEnabled`,`isLight`,`companyInvoiceData`,`personalInvoiceData`,`tpurseImkalight`,`paymentEmail`,`nip`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `authorize_application_table` (`id`,`keyTicket`,`keyComms`,`cardId`,`userId`,`promoId`,`activeFrom`) VALUES (?,?,?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `Course` (`tariffId`,`id`,`routeName`,`lineName`) VALUES (?,?,?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `discount` (`id`,`description`,`name`,`rate`,`operatorId`,`choice`,`count`,`type`) VALUES (?,?,?,?,?,?,?,?)";
            case 12:
                // The id placeholder is wrapped in nullif(?, 0), so an entity whose id is 0 is
                // inserted with a NULL id and any other id is inserted as given. B still binds the
                // raw id at position 1.
                return "INSERT OR REPLACE INTO `favourite_ticket` (`id`,`operatorId`,`favouriteTicketOperatorId`,`request`,`valueSteps`,`missesSteps`,`walletId`,`response`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 13:
                return "INSERT OR REPLACE INTO `last_train_stop` (`id`,`operatorId`,`trainId`,`last`,`isFirst`,`name`) VALUES (?,?,?,?,?,?)";
            case 14:
                return "INSERT OR REPLACE INTO `line` (`id`,`operatorId`,`inx`) VALUES (?,?,?)";
            case 15:
                // Column names and getter names differ here: operator_name is filled from getName
                // at position 5 and operator_id from getId at position 8 in case 15 of B.
                return "INSERT OR REPLACE INTO `operator` (`buildNum`,`city`,`street`,`postalCode`,`operator_name`,`information`,`logoBase64`,`operator_id`,`loid`,`shortName`,`nip`,`regon`,`flatNum`,`schedule`,`route`,`longitude`,`latitude`,`offerPriority`,`availableInTripPlanner`,`viewName`,`type`,`freeTravel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 16:
                // id_operator at position 3 is filled from getId of the Organizator, and
                // organizator_pkt below uses the same three leading columns without response.
                return "INSERT OR REPLACE INTO `organizator` (`label`,`value`,`id_operator`,`response`) VALUES (?,?,?,?)";
            case 17:
                return "INSERT OR REPLACE INTO `organizator_pkt` (`label`,`value`,`id_operator`) VALUES (?,?,?)";
            case 18:
                return "INSERT OR REPLACE INTO `payment_card` (`cardId`,`cardType`,`panNumber`,`applyDate`,`cardName`) VALUES (?,?,?,?,?)";
            case 19:
                return "INSERT OR REPLACE INTO `payment_method` (`id_operator`,`payment_type`,`card_id`,`card_name`,`is_g_pay`,`is_p24`,`active`,`panNumber`,`value`,`label`,`wallet_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 20:
                return "INSERT OR REPLACE INTO `payment_type` (`label`,`value`,`pinRequired`,`paymentType`,`type`,`merchantId`,`description`) VALUES (?,?,?,?,?,?,?)";
            case 21:
                return "INSERT OR REPLACE INTO `purchase_history` (`id`,`purchaseType`,`purchaseDate`,`organizer`,`product`,`pricePaid`,`validityPeriodFrom`,`validityPeriodTo`,`status`,`parkingAdress`,`operationType`,`invoiceURL`,`invoiceExists`,`purchaseTypeId`,`currency`,`statusId`,`operatorId`,`sppVehicleNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 22:
                return "INSERT OR REPLACE INTO `reminder` (`id`,`time`,`isCheck`,`countReminder`) VALUES (?,?,?,?)";
            case 23:
                return "INSERT OR REPLACE INTO `schedule_favourite_table` (`routeId`,`stopId`,`nameLine`,`nameDirection`,`stopName`,`iconType`,`request`) VALUES (?,?,?,?,?,?,?)";
            case 24:
                return "INSERT OR REPLACE INTO `StopListItem` (`position`,`departureTime`,`name`,`id`) VALUES (?,?,?,?)";
            case 25:
                // Thirty columns, the widest statement here, and case 25 of B binds positions 1
                // through 30 in this exact order.
                return "INSERT OR REPLACE INTO `ticket` (`id`,`lastName`,`purchaseDate`,`issuerName`,`contract`,`description`,`ticketType`,`imkaDisplayTime`,`operatorName`,`firstName`,`issuerId`,`descriptionsMap`,`price`,`contractId`,`validFromDate`,`operatorId`,`validToDate`,`serverSignature`,`objectId`,`eventName`,`idEvent`,`pinNumber`,`singleLine`,`socialGroups`,`transactionToken`,`notPayed`,`transactionStatus`,`subscriptionLoid`,`subscriptionBoughtLoid`,`ticketTypeCategory`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 26:
                return "INSERT OR REPLACE INTO `train_stop` (`id`,`name`,`longitude`,`latitude`,`is_last`,`is_first`) VALUES (?,?,?,?,?,?)";
            case 27:
                return "INSERT OR REPLACE INTO `update_tickets` (`id`,`update`) VALUES (?,?)";
            case 28:
                return "INSERT OR REPLACE INTO `ValueAndDiscountRight` (`value`,`discountId`,`price`,`operatorId`,`discount`,`visible`,`normalTicket`,`id`) VALUES (?,?,?,?,?,?,?,?)";
            case 29:
                return "INSERT OR REPLACE INTO `vehicle_number` (`vehicleNumber`) VALUES (?)";
            default:
                // Reached for any kind outside 7 to 29, including every value below 7.
                throw new IllegalStateException("no insert statement for kind " + this.kind);
        }
    }

    @Override
    public final void B(i_2 statement, Object entity) {
        // Each case casts entity to the class its table stores, so an object of another class
        // throws ClassCastException before anything is bound. Positions start at 1 and follow the
        // column order of the matching string in o.
        switch (this.kind) {
            case 7: {
                PaymentsItem value = (PaymentsItem) entity;
                // Nullable Boolean values go through flag, which writes 1 or 0 and routes null to
                // f0. Columns read from primitive booleans, as in case 8, call M with 1L or 0L
                // directly.
                flag(statement, 1, value.getSingleTickets());
                text(statement, 2, IntegerListConverter.fromList(value.getTPurseOperators()));
                // Here t is called directly, not through text, so no null test is made before
                // binding.
                statement.t(3, value.getPaymentType());
                flag(statement, 4, value.getPaidParkingZones());
                flag(statement, 5, value.getPaidParkingZonesStartStop());
                flag(statement, 6, value.getSeasonTickets());
                flag(statement, 7, value.getPackages());
                flag(statement, 8, value.getParkAndRideTickets());
                flag(statement, 9, value.getEvents());
                flag(statement, 10, value.getIntegratedTickets());
                return;
            }
            case 8: {
                Account value = (Account) entity;
                text(statement, 1, value.getCity());
                text(statement, 2, value.getFlatNumber());
                text(statement, 3, value.getParkingPin());
                text(statement, 4, value.getPostalCode());
                text(statement, 5, value.getNameSurname());
                List vehicles = value.getVehicles();
                // As the update adapter stores it: an empty or missing list is kept as "".
                text(statement, 6, vehicles != null && !vehicles.isEmpty() ? new Gson().toJson(vehicles) : "");
                text(statement, 7, value.getAdress());
                text(statement, 8, value.getBirthDate());
                text(statement, 9, value.getBuildNumber());
                // The account id sits in the middle of the column list at position 10, not first,
                // matching the statement in o.
                statement.M(10, value.getId());
                text(statement, 11, value.getNrAccount());
                text(statement, 12, value.getStreet());
                text(statement, 13, value.getEmail());
                text(statement, 14, value.getPhoto());
                text(statement, 15, value.getNrApp());
                text(statement, 16, value.getKKGuid());
                text(statement, 17, value.getKkApiKey());
                text(statement, 18, value.getKkApiUrl());
                statement.M(19, value.getProfilesEnabled() ? 1L : 0L);
                statement.M(20, value.isLight() ? 1L : 0L);
                text(statement, 21, NetworkChecker.p(value.getCompanyInvoiceData()));
                text(statement, 22, NetworkChecker.p(value.getPersonalInvoiceData()));
                statement.M(23, value.getTpurseImkalight() ? 1L : 0L);
                text(statement, 24, value.getPaymentEmail());
                text(statement, 25, value.getNip());
                return;
            }
            case 9: {
                AuthorizeApplication value = (AuthorizeApplication) entity;
                statement.M(1, value.getId());
                text(statement, 2, value.getKeyTicket());
                text(statement, 3, value.getKeyComms());
                text(statement, 4, value.getCardId());
                text(statement, 5, value.getUserId());
                text(statement, 6, value.getPromoId());
                text(statement, 7, value.getActiveFrom());
                return;
            }
            case 10: {
                Course value = (Course) entity;
                number(statement, 1, value.getTariffId());
                statement.M(2, value.getId());
                text(statement, 3, value.getRouteName());
                text(statement, 4, value.getLineName());
                return;
            }
            case 11: {
                Discount value = (Discount) entity;
                text(statement, 1, value.getId());
                text(statement, 2, value.getDescription());
                text(statement, 3, value.getName());
                // A null rate goes to f0. Otherwise the boxed number is converted with
                // doubleValue, so whatever Number the getter returns is stored as a double.
                if (value.getRate() == null) {
                    statement.f0(4);
                } else {
                    // d0 takes the value first and the position second, the reverse of t and M, so
                    // swapping them here would pass 4 as the value.
                    statement.d0(value.getRate().doubleValue(), 4);
                }
                statement.M(5, value.getOperatorId());
                statement.M(6, value.getChoice() ? 1L : 0L);
                statement.M(7, value.getCount());
                text(statement, 8, value.getType());
                return;
            }
            case 12: {
                FavouriteTicket value = (FavouriteTicket) entity;
                // The raw id is bound even when it is 0, and turning 0 into NULL is left to the
                // nullif in the statement for kind 12.
                statement.M(1, value.getId());
                text(statement, 2, value.getOperatorId());
                text(statement, 3, value.getFavouriteTicketOperatorId());
                // Request, value steps, misses steps and response are each turned into text by
                // separate helper classes before binding, and a null result from a helper goes to
                // f0 through text.
                text(statement, 4, RequestSigner.toJson(value.getRequest()));
                text(statement, 5, WizardUtils.toJson(value.getValueSteps()));
                text(statement, 6, WizardUtils.toJson(value.getMissesSteps()));
                text(statement, 7, value.getWalletId());
                text(statement, 8, JourneyUtils.listToJson(value.getResponse()));
                return;
            }
            case 13: {
                LastTrainStop value = (LastTrainStop) entity;
                statement.M(1, value.getId());
                statement.t(2, value.getOperatorId());
                statement.t(3, value.getTrainId());
                flag(statement, 4, value.getLast());
                flag(statement, 5, value.isFirst());
                text(statement, 6, value.getName());
                return;
            }
            case 14: {
                Line value = (Line) entity;
                statement.t(1, value.getId());
                statement.t(2, value.getOperatorId());
                statement.M(3, value.getInx());
                return;
            }
            case 15: {
                OperatorsItem value = (OperatorsItem) entity;
                text(statement, 1, value.getBuildNum());
                text(statement, 2, value.getCity());
                text(statement, 3, value.getStreet());
                text(statement, 4, value.getPostalCode());
                text(statement, 5, value.getName());
                text(statement, 6, value.getInformation());
                text(statement, 7, value.getLogoBase64());
                text(statement, 8, value.getId());
                number(statement, 9, value.getLoid());
                text(statement, 10, value.getShortName());
                text(statement, 11, value.getNip());
                text(statement, 12, value.getRegon());
                text(statement, 13, value.getFlatNum());
                flag(statement, 14, value.getSchedule());
                flag(statement, 15, value.getRoute());
                // Longitude and latitude are nullable Double values, bound as doubles or routed to
                // f0 when missing.
                decimal(statement, 16, value.getLongitude());
                decimal(statement, 17, value.getLatitude());
                number(statement, 18, value.getOfferPriority());
                flag(statement, 19, value.getAvailableInTripPlanner());
                text(statement, 20, value.getViewName());
                text(statement, 21, value.getType());
                flag(statement, 22, value.getFreeTravel());
                return;
            }
            case 16: {
                Organizator value = (Organizator) entity;
                statement.t(1, value.getLabel());
                text(statement, 2, value.getValue());
                statement.t(3, value.getId());
                // A null response is stored as an empty string rather than NULL, and a present one
                // is serialised with Gson, so from this path the column holds either "" or JSON
                // text, never NULL.
                text(statement, 4, value.getResponse() == null ? "" : new Gson().toJson(value.getResponse()));
                return;
            }
            case 17: {
                OrganizatorPKT value = (OrganizatorPKT) entity;
                statement.t(1, value.getLabel());
                text(statement, 2, value.getValue());
                statement.t(3, value.getId());
                return;
            }
            case 18: {
                PaymentCard value = (PaymentCard) entity;
                statement.t(1, value.getCardId());
                text(statement, 2, value.getCardType());
                text(statement, 3, value.getPanNumber());
                text(statement, 4, value.getApplyDate());
                text(statement, 5, value.getCardName());
                return;
            }
            case 19: {
                PaymentMethod value = (PaymentMethod) entity;
                // The first two columns and the boolean columns at 5, 6 and 7 are bound with M,
                // and the rest are text that may be null.
                statement.M(1, value.getIdOperator());
                statement.M(2, value.getPaymentType());
                text(statement, 3, value.getCardId());
                text(statement, 4, value.getCardName());
                statement.M(5, value.isGPay() ? 1L : 0L);
                statement.M(6, value.isP24() ? 1L : 0L);
                statement.M(7, value.getActive() ? 1L : 0L);
                text(statement, 8, value.getPanNumber());
                text(statement, 9, value.getValue());
                text(statement, 10, value.getLabel());
                text(statement, 11, value.getWalletId());
                return;
            }
            case 20: {
                PaymentType value = (PaymentType) entity;
                // Label and value go straight to t, pinRequired becomes 1L or 0L at position 3,
                // and paymentType is written with M at position 4.
                statement.t(1, value.getLabel());
                statement.t(2, value.getValue());
                statement.M(3, value.getPinRequired() ? 1L : 0L);
                statement.M(4, value.getPaymentType());
                text(statement, 5, value.getType());
                text(statement, 6, value.getMerchantId());
                text(statement, 7, value.getDescription());
                return;
            }
            case 21: {
                PurchaseHistory value = (PurchaseHistory) entity;
                statement.M(1, value.getId());
                text(statement, 2, value.getPurchaseType());
                text(statement, 3, value.getPurchaseDate());
                text(statement, 4, value.getOrganizer());
                text(statement, 5, value.getProduct());
                // The price paid is a nullable Double bound at position 6, and purchaseTypeId and
                // operatorId at 14 and 17 pass through number and are stored as longs.
                decimal(statement, 6, value.getPricePaid());
                text(statement, 7, value.getValidityPeriodFrom());
                text(statement, 8, value.getValidityPeriodTo());
                text(statement, 9, value.getStatus());
                text(statement, 10, value.getParkingAdress());
                text(statement, 11, value.getOperationType());
                text(statement, 12, value.getInvoiceURL());
                flag(statement, 13, value.getInvoiceExists());
                number(statement, 14, value.getPurchaseTypeId());
                text(statement, 15, value.getCurrency());
                text(statement, 16, value.getStatusId());
                number(statement, 17, value.getOperatorId());
                text(statement, 18, value.getSppVehicleNo());
                return;
            }
            case 22: {
                Reminder value = (Reminder) entity;
                statement.M(1, value.getId());
                statement.M(2, value.getTime());
                statement.M(3, value.isCheck() ? 1L : 0L);
                // All four reminder columns go through M: id, time and count as numbers and
                // isCheck as 1L or 0L, so none of them is bound as NULL.
                statement.M(4, value.getCountReminder());
                return;
            }
            case 23: {
                ScheduleFavourite value = (ScheduleFavourite) entity;
                statement.M(1, value.getRouteId());
                statement.M(2, value.getStopId());
                text(statement, 3, value.getNameLine());
                text(statement, 4, value.getNameDirection());
                text(statement, 5, value.getStopName());
                text(statement, 6, value.getIconType());
                // Unlike case 16, a null request is bound as NULL through text, not as an empty
                // string, and a present one is Gson JSON.
                text(statement, 7, value.getRequest() == null ? null : new Gson().toJson(value.getRequest()));
                return;
            }
            case 24: {
                StopListItem value = (StopListItem) entity;
                statement.M(1, value.getPosition());
                text(statement, 2, value.getDepartureTime());
                text(statement, 3, value.getName());
                // The stop's id is the last column and is nullable, so it goes through number,
                // while the position at 1 is written with M.
                number(statement, 4, value.getId());
                return;
            }
            case 25: {
                Ticket value = (Ticket) entity;
                statement.M(1, value.getId());
                text(statement, 2, value.getLastName());
                text(statement, 3, value.getPurchaseDate());
                text(statement, 4, value.getIssuerName());
                text(statement, 5, value.getContract());
                text(statement, 6, value.getDescription());
                number(statement, 7, value.getTicketType());
                number(statement, 8, value.getImkaDisplayTime());
                text(statement, 9, value.getOperatorName());
                text(statement, 10, value.getFirstName());
                text(statement, 11, value.getIssuerId());
                // Gson's toJson of a null map returns the text "null", so position 12 is never
                // bound as SQL NULL by this line.
                text(statement, 12, new Gson().toJson(value.getDescriptionsMap()));
                text(statement, 13, value.getPrice());
                text(statement, 14, value.getContractId());
                text(statement, 15, value.getValidFromDate());
                text(statement, 16, value.getOperatorId());
                text(statement, 17, value.getValidToDate());
                text(statement, 18, value.getServerSignature());
                text(statement, 19, value.getObjectId());
                text(statement, 20, value.getEventName());
                number(statement, 21, value.getIdEvent());
                text(statement, 22, value.getPinNumber());
                flag(statement, 23, value.getSingleLine());
                text(statement, 24, ProtoRegistry.J(value.getSocialGroups()));
                text(statement, 25, value.getTransactionToken());
                flag(statement, 26, value.getNotPayed());
                text(statement, 27, value.getTransactionStatus());
                number(statement, 28, value.getSubscriptionLoid());
                number(statement, 29, value.getSubscriptionBoughtLoid());
                text(statement, 30, value.getTicketTypeCategory());
                return;
            }
            case 26: {
                TrainStop value = (TrainStop) entity;
                statement.t(1, value.getId());
                text(statement, 2, value.getName());
                decimal(statement, 3, value.getLongitude());
                decimal(statement, 4, value.getLatitude());
                flag(statement, 5, value.getLast());
                flag(statement, 6, value.isFirst());
                return;
            }
            case 27: {
                UpdateTickets value = (UpdateTickets) entity;
                statement.M(1, value.getId());
                flag(statement, 2, value.getUpdate());
                return;
            }
            case 28: {
                ValueAndDiscountRightTable value = (ValueAndDiscountRightTable) entity;
                text(statement, 1, value.getValue());
                text(statement, 2, value.getDiscountId());
                text(statement, 3, value.getPrice());
                text(statement, 4, value.getOperatorId());
                // A null discount is bound as NULL and a present one as Gson JSON, the same rule
                // as case 23.
                text(statement, 5, value.getDiscount() == null ? null : new Gson().toJson(value.getDiscount()));
                flag(statement, 6, value.getVisible());
                flag(statement, 7, value.getNormalTicket());
                // The id comes last here because the statement for kind 28 lists it as its eighth
                // column.
                number(statement, 8, value.getId());
                return;
            }
            case 29: {
                VehicleNumber value = (VehicleNumber) entity;
                // This is the only column of vehicle_number, so the vehicle number is the whole
                // row.
                statement.t(1, value.getVehicleNumber());
                return;
            }
            default:
                // Kept in step with the default of o, so a kind that o rejects is rejected here
                // too.
                throw new IllegalStateException("no insert binding for kind " + this.kind);
        }
    }

    // A missing value binds SQL NULL at its place, as Room's generated binding does.
    private static void text(i_2 statement, int index, String value) {
        // Every nullable String column passes through here: null goes to f0, and any other value,
        // empty string included, goes to t.
        if (value == null) {
            statement.f0(index);
        } else {
            statement.t(index, value);
        }
    }

    /**
     * Accepts any Number and writes longValue, so an Integer 5 is stored as 5L and a fractional
     * value such as 2.7 would be cut to 2.
     */
    private static void number(i_2 statement, int index, Number value) {
        if (value == null) {
            statement.f0(index);
        } else {
            statement.M(index, value.longValue());
        }
    }

    /**
     * Unboxes the Double for d0, keeping d0's order of value first and position second.
     */
    private static void decimal(i_2 statement, int index, Double value) {
        if (value == null) {
            statement.f0(index);
        } else {
            statement.d0(value, index);
        }
    }

    /**
     * Maps TRUE to 1L and FALSE to 0L, and null goes to f0. For example, a getInvoiceExists of
     * TRUE at position 13 in case 21 writes 1.
     */
    private static void flag(i_2 statement, int index, Boolean value) {
        if (value == null) {
            statement.f0(index);
        } else {
            statement.M(index, value ? 1L : 0L);
        }
    }
}
