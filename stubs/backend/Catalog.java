// Stands in for the backend's catalogue: the operators, organizers and payment types the app loads first.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.OperatorsList;
import pl.bralenor.mka.imka.entity.PaymentType;
import pl.bralenor.mka.imka.entity.PaymentTypeList;
import pl.bralenor.mka.imka.entity.SocialGroupDiscount;
import pl.bralenor.mka.imka.entity.SocialGroupDiscountList;
import pl.bralenor.mka.imka.entity.TrainStop;
import pl.bralenor.mka.imka.entity.TrainStopList;
import pl.bralenor.mka.imka.entity.event.CategoriesList;
import pl.bralenor.mka.imka.entity.event.Event;
import pl.bralenor.mka.imka.entity.event.EventCategory;
import pl.bralenor.mka.imka.entity.event.TicketEvent;
import pl.bralenor.mka.imka.entity.event.TicketEventList;
import pl.bralenor.mka.imka.response.event.GetEventsResponse;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.entity.discount.DiscountsList;
import pl.bralenor.mka.imka.enum_.TransportItemTypeEnum;
import pl.bralenor.mka.imka.enum_.TransportLocationIconTypeEnum;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.response.AcceptablePaymentsResponse;
import pl.bralenor.mka.imka.response.DataAcceptablePayments;
import pl.bralenor.mka.imka.response.GetCustomerPaymentsResponse;
import pl.bralenor.mka.imka.response.DiscountResponse;
import pl.bralenor.mka.imka.response.GetOperatorsResponse;
import pl.bralenor.mka.imka.response.GetTrainStopsResponse;
import pl.bralenor.mka.imka.response.Response;
import pl.bralenor.mka.imka.response.PaymentsItem;
import pl.bralenor.mka.imka.response.map.Course;
import pl.bralenor.mka.imka.response.map.GetTransportLocationsResponse;
import pl.bralenor.mka.imka.response.map.StopListItem;
import pl.bralenor.mka.imka.response.map.TransportLocationItem;
import pl.bralenor.mka.imka.response.map.TransportLocationList;
import pl.bralenor.mka.imka.response.notification.NotificationsQueue;
import pl.bralenor.mka.imka.response.notification.OperatorMessage;
import pl.bralenor.mka.imka.response.notification.OperatorMessages;
import pl.bralenor.mka.imka.response.notification.OperatorMessagesResponse;
import pl.bralenor.mka.imka.response.notification.SpecialNotification;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationsQueue;
import pl.bralenor.mka.imka.response.notification.SpecialNotificationsQueueResponse;
import pl.bralenor.mka.imka.response.schedule.CoursesItem;
import pl.bralenor.mka.imka.response.schedule.Data;
import pl.bralenor.mka.imka.response.schedule.GetTimeTableData;
import pl.bralenor.mka.imka.response.schedule.GetTimeTableResponse;
import pl.bralenor.mka.imka.response.schedule.GetTransportServiceDetailsResponse;
import pl.bralenor.mka.imka.response.schedule.GetTransportServiceDetailsResponseData;
import pl.bralenor.mka.imka.response.schedule.GetTransportServicesResponse;
import pl.bralenor.mka.imka.response.schedule.RoutesItem;
import pl.bralenor.mka.imka.response.schedule.TransportGroupStop;
import pl.bralenor.mka.imka.response.schedule.TransportItemsItem;
import pl.bralenor.mka.imka.response.schedule.TransportLine;
import pl.bralenor.mka.imka.response.schedule.TransportLineForStop;
import pl.bralenor.mka.imka.response.schedule.TransportRoute;
import pl.bralenor.mka.imka.response.schedule.TransportSection;
import pl.bralenor.mka.imka.response.schedule.TransportStop;
import pl.bralenor.mka.imka.response.schedule.TransportStopWithLines;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.response.wizard.NextStepResponse;
import pl.bralenor.mka.imka.response.wizard.NextStepsResponse;

/**
 * The catalogue the stand-in starts with: made-up operators, the organizers that sell their
 * tickets, the payment types, the discounts, the operators' messages, the special notifications,
 * and a small network of stops and lines whose vehicles move one step on every location call.
 * Replies are built from these lists on every call.
 */
final class Catalog {
    /** An operator: id, name, short name, city. */
    static final class Operator {
        final String id, name, shortName, city;
        final double latitude, longitude;

        Operator(String id, String name, String shortName, String city, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.shortName = shortName;
            this.city = city;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** A payment type and the kinds of purchase it serves. */
    static final class Payment {
        final String label, value;
        final int code;
        final boolean tickets, parking, parkingStartStop, events;

        Payment(String label, String value, int code, boolean tickets, boolean parking, boolean parkingStartStop, boolean events) {
            this.label = label;
            this.value = value;
            this.code = code;
            this.tickets = tickets;
            this.parking = parking;
            this.parkingStartStop = parkingStartStop;
            this.events = events;
        }
    }

    final List<Operator> operators = new ArrayList<>(Arrays.asList(
            new Operator("1", "City Bus Company", "CBC", "Rivertown", 50.06, 19.94),
            new Operator("2", "Tram Lines", "TL", "Rivertown", 50.07, 19.95),
            new Operator("3", "Regional Rail", "RR", "Hillford", 50.10, 20.10)));

    final List<Payment> payments = new ArrayList<>(Arrays.asList(
            new Payment("Online transfer", "P24", 2, true, true, true, true),
            new Payment("Saved card", "PAY_AND_SAVE", 3, true, true, true, true),
            new Payment("Wallet", "TPURSE", 5, true, true, false, true),
            new Payment("Google Pay", "GOOGLE_PAY_", 8, true, false, false, true)));

    JsonElement operators(Gson gson) {
        List<OperatorsItem> items = new ArrayList<>();
        for (Operator op : operators) {
            items.add(new OperatorsItem(null, op.city, null, null, op.name, null, null, op.id, null, op.shortName,
                    null, null, null, true, true, op.longitude, op.latitude, Integer.valueOf(op.id), true, op.name, "PUBLIC_TRANSPORT", false));
        }
        return gson.toJsonTree(new GetOperatorsResponse(BackendStandIn.result(BackendStandIn.OK), new OperatorsList(items)));
    }

    /** The wizard's first step: one OPERATOR step whose items are the organizers, each naming its operator. */
    JsonElement firstStep(Gson gson) {
        List<CDMWizzardStepItemResponse> organizers = new ArrayList<>();
        for (Operator op : operators) {
            organizers.add(new CDMWizzardStepItemResponse("ORG-" + op.id, op.name + " tickets", "PLN", null, null, null, null,
                    null, null, null, null, null, null, null, null, null, op.id, null, null, op.id, null, null, null));
        }
        CDMWizzardStepResponse step = new CDMWizzardStepResponse("OPERATOR", null, "PLN", null, new ArrayList<>(organizers), null,
                "Organizer", null, null, null, null, false, null, null, null, null, null);
        return gson.toJsonTree(new NextStepResponse(BackendStandIn.result(BackendStandIn.OK),
                new NextStepsResponse(new ArrayList<>(Arrays.asList(step)))));
    }

    JsonElement acceptablePayments(Gson gson) {
        List<PaymentsItem> items = new ArrayList<>();
        for (Payment p : payments) {
            List<Integer> walletOperators = new ArrayList<>();
            if ("TPURSE".equals(p.value)) {
                for (Operator op : operators) {
                    walletOperators.add(Integer.valueOf(op.id));
                }
            }
            items.add(new PaymentsItem(p.tickets, walletOperators, p.value, p.parking, p.parkingStartStop, p.tickets, p.tickets, false, p.events, p.tickets));
        }
        // The account's saved cards, a payment type of their own in the payment settings (each card
        // is set per operator and service), taken for what the card payment serves.
        Payment card = payments.get(1);
        items.add(new PaymentsItem(card.tickets, new ArrayList<>(), "PAYMENT_CARD_", card.parking, card.parkingStartStop, card.tickets, card.tickets, false, card.events, card.tickets));
        return gson.toJsonTree(new AcceptablePaymentsResponse(BackendStandIn.result(BackendStandIn.OK), new DataAcceptablePayments(new ArrayList<>(items))));
    }

    /** The payment types the customer may use for the kind of purchase the method names. */
    JsonElement customerPayments(Gson gson, RequestName method) {
        List<PaymentType> types = new ArrayList<>();
        for (Payment p : payments) {
            boolean serves = method == RequestName.getCustomerPaymentsSPP ? p.parking
                    : method == RequestName.getCustomerPaymentsSPPStartStop ? p.parkingStartStop : p.events;
            if (serves) {
                types.add(new PaymentType(p.label, p.value, false, p.code, p.value, null, null));
            }
        }
        return gson.toJsonTree(new GetCustomerPaymentsResponse(BackendStandIn.result(BackendStandIn.OK), new PaymentTypeList(types)));
    }

    /** A stop of the network: id, name, position, and whether trains call there. */
    static final class Stop {
        final long id;
        final String name;
        final double latitude, longitude;
        final boolean train;

        Stop(long id, String name, double latitude, double longitude, boolean train) {
            this.id = id;
            this.name = name;
            this.latitude = latitude;
            this.longitude = longitude;
            this.train = train;
        }
    }

    /** A line: its operator, vehicle type, and the stops it runs through in order (and back). */
    static final class Line {
        final long id;
        final String name, operatorId;
        final TransportLocationIconTypeEnum icon;
        final TransportItemTypeEnum type;
        final List<Stop> stops;

        Line(long id, String name, String operatorId, TransportLocationIconTypeEnum icon, TransportItemTypeEnum type, Stop... stops) {
            this.id = id;
            this.name = name;
            this.operatorId = operatorId;
            this.icon = icon;
            this.type = type;
            this.stops = Arrays.asList(stops);
        }
    }

    /**
     * A vehicle on a line. It stands between stop {@code leg} and the next one (going back after
     * the last), {@code step} of {@link #STEPS} of the way; each location call moves it one step.
     */
    static final class Vehicle {
        final String id;
        final Line line;
        int leg, step;
        boolean back;
        long updates;

        Vehicle(String id, Line line, int leg) {
            this.id = id;
            this.line = line;
            this.leg = leg;
        }

        Stop from() {
            return line.stops.get(back ? line.stops.size() - 1 - leg : leg);
        }

        Stop to() {
            return line.stops.get(back ? line.stops.size() - 2 - leg : leg + 1);
        }

        double latitude() {
            return from().latitude + (to().latitude - from().latitude) * step / STEPS;
        }

        double longitude() {
            return from().longitude + (to().longitude - from().longitude) * step / STEPS;
        }

        /** Degrees clockwise from north, towards the next stop. */
        double bearing() {
            double b = Math.toDegrees(Math.atan2(to().longitude - from().longitude, to().latitude - from().latitude));
            return b < 0 ? b + 360 : b;
        }

        void move() {
            updates++;
            if (++step < STEPS) {
                return;
            }
            step = 0;
            if (++leg == line.stops.size() - 1) {
                leg = 0;
                back = !back;
            }
        }
    }

    static final int STEPS = 4;

    final Stop central = new Stop(101, "Central Station", 50.0650, 19.9450, true);
    final Stop market = new Stop(102, "Market Square", 50.0617, 19.9373, false);
    final Stop university = new Stop(103, "University", 50.0610, 19.9240, false);
    final Stop park = new Stop(104, "Park Gate", 50.0700, 19.9300, false);
    final Stop riverside = new Stop(105, "Riverside", 50.0500, 19.9500, true);
    final Stop hillford = new Stop(106, "Hillford", 50.1000, 20.1000, true);

    final List<Stop> stops = Arrays.asList(central, market, university, park, riverside, hillford);

    final List<Line> lines = Arrays.asList(
            new Line(11, "4", "2", TransportLocationIconTypeEnum.TRAM, TransportItemTypeEnum.GTFS_LINE, central, market, university),
            new Line(12, "152", "1", TransportLocationIconTypeEnum.BUS, TransportItemTypeEnum.GTFS_LINE, park, market, riverside),
            new Line(13, "R1", "3", TransportLocationIconTypeEnum.RAIL, TransportItemTypeEnum.TRAIN_LINE, central, riverside, hillford));

    final Map<String, Vehicle> vehicles = new LinkedHashMap<>();

    {
        vehicles.put("T-401", new Vehicle("T-401", lines.get(0), 0));
        vehicles.put("B-1521", new Vehicle("B-1521", lines.get(1), 0));
        vehicles.put("B-1522", new Vehicle("B-1522", lines.get(1), 1));
        vehicles.put("R-101", new Vehicle("R-101", lines.get(2), 0));
    }

    /** The operators' messages: id, title, message, priority, time. */
    final List<OperatorMessage> operatorMessages = new ArrayList<>(Arrays.asList(
            new OperatorMessage(1, "Tram line 4", "Line 4 runs every 10 minutes this week.", "NORMAL", "2026-12-14 08:00:00")));

    /** The special notifications the app shows once each, by id. */
    final Map<Long, SpecialNotification> specialNotifications = new LinkedHashMap<>();

    {
        specialNotifications.put(5L, new SpecialNotification(null, "Winter timetable",
                "The winter timetable starts on Monday.", 5L, "ONCE", "2026-12-01T00:00:00.000Z", "2027-03-01T00:00:00.000Z", false, null, null));
    }

    /** The discounts (social groups): id, description, name, rate, operator. */
    final List<Discount> discounts = new ArrayList<>(Arrays.asList(
            new Discount("1", "No discount", "Normal", 0.0, 1L, false, 0, "PERSONS_TRANSPORT"),
            new Discount("2", "Pupils and students", "Student", 50.0, 1L, false, 0, "PERSONS_TRANSPORT"),
            new Discount("3", "Seniors over 70", "Senior", 100.0, 2L, false, 0, "PERSONS_TRANSPORT")));

    Operator operator(String id) {
        for (Operator op : operators) {
            if (op.id.equals(id)) {
                return op;
            }
        }
        return null;
    }

    // ---- Timetables ----

    /**
     * When each line runs: the first and last departure from its first stop (minutes after
     * midnight), every {@code headway} minutes on weekdays and every {@code weekendHeadway} on
     * Saturdays and Sundays, and {@code minutesPerStop} between stops. The way back leaves the
     * last stop at the same times.
     */
    static final class Service {
        final int first, last, headway, weekendHeadway, minutesPerStop;

        Service(int first, int last, int headway, int weekendHeadway, int minutesPerStop) {
            this.first = first;
            this.last = last;
            this.headway = headway;
            this.weekendHeadway = weekendHeadway;
            this.minutesPerStop = minutesPerStop;
        }
    }

    final Map<Long, Service> services = new LinkedHashMap<>();

    {
        services.put(11L, new Service(5 * 60, 23 * 60, 10, 20, 3));
        services.put(12L, new Service(5 * 60 + 15, 22 * 60 + 45, 15, 30, 4));
        services.put(13L, new Service(6 * 60, 21 * 60, 60, 120, 12));
    }

    static String lineIcon(Line line) {
        return line.icon == TransportLocationIconTypeEnum.RAIL ? "LINE_TRAIN" : "LINE_" + line.icon.name();
    }

    static String stopType(Stop stop) {
        return stop.train ? TransportItemTypeEnum.TRAIN_STOP.name() : TransportItemTypeEnum.GTFS_STOP.name();
    }

    static String stopIcon(Stop stop) {
        return stop.train ? "STOP_TRAIN" : "STOP_GTFS";
    }

    /** A line's route in one direction: id line*10+1 runs its stops in order, line*10+2 back. */
    static List<Stop> route(Line line, boolean back) {
        List<Stop> order = new ArrayList<>(line.stops);
        if (back) {
            java.util.Collections.reverse(order);
        }
        return order;
    }

    Line lineOfRoute(long routeId) {
        for (Line line : lines) {
            if (routeId == line.id * 10 + 1 || routeId == line.id * 10 + 2) {
                return line;
            }
        }
        return null;
    }

    Stop stop(long id) {
        for (Stop stop : stops) {
            if (stop.id == id) {
                return stop;
            }
        }
        return null;
    }

    /** The lines and stops whose name holds the text searched (case aside); none when it holds none. */
    JsonElement transportServices(Gson gson, String text) {
        String query = text.trim().toLowerCase(java.util.Locale.ROOT);
        List<TransportItemsItem> items = new ArrayList<>();
        for (Line line : lines) {
            if (line.name.toLowerCase(java.util.Locale.ROOT).contains(query)) {
                List<Stop> order = line.stops;
                items.add(new TransportItemsItem(line.id, null, lineIcon(line), line.name, line.type.name(),
                        order.get(0).name + " - " + order.get(order.size() - 1).name, null));
            }
        }
        for (Stop stop : stops) {
            if (stop.name.toLowerCase(java.util.Locale.ROOT).contains(query)) {
                items.add(new TransportItemsItem(stop.id, BigDecimal.valueOf(stop.latitude), stopIcon(stop), stop.name,
                        stopType(stop), null, BigDecimal.valueOf(stop.longitude)));
            }
        }
        return gson.toJsonTree(new GetTransportServicesResponse(BackendStandIn.result(BackendStandIn.OK), new Data(new ArrayList<>(items))));
    }

    /**
     * A line: its two routes with their stops in order; a stop: the lines calling there, each
     * direction with its route id. An id the network does not hold is bad input.
     */
    JsonElement transportServiceDetails(Gson gson, long id, String type) {
        GetTransportServiceDetailsResponseData data;
        if (type != null && type.endsWith("_LINE")) {
            Line line = null;
            for (Line candidate : lines) {
                if (candidate.id == id) {
                    line = candidate;
                }
            }
            if (line == null) {
                throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no line " + id);
            }
            List<RoutesItem> routes = new ArrayList<>();
            for (boolean back : new boolean[]{false, true}) {
                List<Stop> order = route(line, back);
                List<TransportStop> stopList = new ArrayList<>();
                for (int i = 0; i < order.size(); i++) {
                    Stop stop = order.get(i);
                    stopList.add(new TransportStop(stop.latitude, stop.name, stop.id, i, stop.longitude, 0, null, null));
                }
                routes.add(new RoutesItem(line.id * 10 + (back ? 2 : 1), stopList, null, new ArrayList<>(),
                        order.get(order.size() - 1).name, line.type.name(), lineIcon(line)));
            }
            data = new GetTransportServiceDetailsResponseData(
                    new pl.bralenor.mka.imka.response.schedule.Line(routes, line.name, line.id, line.type.name(), lineIcon(line)), null, line.id);
        } else {
            Stop stop = stop(id);
            if (stop == null) {
                throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no stop " + id);
            }
            List<TransportLineForStop> lineList = new ArrayList<>();
            // The same lines by vehicle type, as the stop screen lists them: each line with its routes from this stop.
            Map<TransportLocationIconTypeEnum, List<TransportLine>> sections = new LinkedHashMap<>();
            for (Line line : lines) {
                List<TransportRoute> routes = new ArrayList<>();
                for (boolean back : new boolean[]{false, true}) {
                    List<Stop> order = route(line, back);
                    // A route calls at every stop but its last.
                    if (order.indexOf(stop) >= 0 && order.indexOf(stop) < order.size() - 1) {
                        lineList.add(new TransportLineForStop(line.id * 10 + (back ? 2 : 1), line.name,
                                order.get(order.size() - 1).name, line.type.name(), lineIcon(line)));
                        routes.add(new TransportRoute(line.id * 10 + (back ? 2 : 1), line.name, order.get(order.size() - 1).name,
                                null, null, line.type.name(), stop.id, null));
                    }
                }
                if (!routes.isEmpty()) {
                    sections.computeIfAbsent(line.icon, icon -> new ArrayList<>())
                            .add(new TransportLine(line.id, line.name, routes, line.type.name(), lineIcon(line)));
                }
            }
            List<TransportSection> sectionList = new ArrayList<>();
            for (Map.Entry<TransportLocationIconTypeEnum, List<TransportLine>> section : sections.entrySet()) {
                String icon = section.getKey().name();
                sectionList.add(new TransportSection(icon.charAt(0) + icon.substring(1).toLowerCase(java.util.Locale.ROOT),
                        "SECTION_" + icon, section.getValue(), "SECTION_" + icon));
            }
            List<TransportStopWithLines> stopList = new ArrayList<>();
            stopList.add(new TransportStopWithLines(stop.latitude, stop.id, stop.longitude, lineList, stopType(stop), stopIcon(stop)));
            data = new GetTransportServiceDetailsResponseData(null,
                    new TransportGroupStop(stop.name, new ArrayList<>(sectionList), stopList, stopType(stop), stopIcon(stop)), stop.id);
        }
        return gson.toJsonTree(new GetTransportServiceDetailsResponse(BackendStandIn.result(BackendStandIn.OK), data));
    }

    /**
     * The departures of a route at a stop on the date asked ({@code yyyy-MM-dd...}), as "HH:mm":
     * weekday or weekend service of the line, shifted by the minutes from the route's first stop.
     */
    JsonElement transportTimetable(Gson gson, Long routeId, Long stopId, String scheduleDate) {
        Line line = routeId == null ? null : lineOfRoute(routeId);
        Stop stop = stopId == null ? null : stop(stopId);
        if (line == null || stop == null || scheduleDate == null || scheduleDate.length() < 10) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no route, stop or date");
        }
        LocalDate date;
        try {
            date = LocalDate.parse(scheduleDate.substring(0, 10));
        } catch (java.time.format.DateTimeParseException e) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "bad date " + scheduleDate);
        }
        List<Stop> order = route(line, routeId == line.id * 10 + 2);
        int position = order.indexOf(stop);
        if (position < 0) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "route " + routeId + " does not call at " + stopId);
        }
        Service service = services.get(line.id);
        boolean weekend = date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY;
        int headway = weekend ? service.weekendHeadway : service.headway;
        List<CoursesItem> courses = new ArrayList<>();
        for (int start = service.first; start <= service.last; start += headway) {
            int at = start + position * service.minutesPerStop;
            int end = start + (order.size() - 1) * service.minutesPerStop;
            courses.add(new CoursesItem(String.format(java.util.Locale.ROOT, "%02d:%02d", at / 60 % 24, at % 60),
                    String.format(java.util.Locale.ROOT, "%02d:%02d", end / 60 % 24, end % 60), new ArrayList<>()));
        }
        return gson.toJsonTree(new GetTimeTableResponse(BackendStandIn.result(BackendStandIn.OK),
                new GetTimeTableData(courses, new LinkedHashMap<>())));
    }

    // ---- Events ----

    /** An event with ticket sales: the operator whose wallet takes the payment, and its ticket kinds. */
    static final class EventSale {
        final Event event;
        final String operatorId;
        final List<TicketEvent> products;

        EventSale(Event event, String operatorId, TicketEvent... products) {
            this.event = event;
            this.operatorId = operatorId;
            this.products = Arrays.asList(products);
        }

        TicketEvent product(long id) {
            for (TicketEvent product : products) {
                if (product.getId() == id) {
                    return product;
                }
            }
            return null;
        }
    }

    final List<pl.bralenor.mka.imka.entity.event.Category> eventCategories = Arrays.asList(
            new pl.bralenor.mka.imka.entity.event.Category(1, "Concerts and festivals", "Music"),
            new pl.bralenor.mka.imka.entity.event.Category(2, "Matches", "Sport"));

    final List<EventSale> events = Arrays.asList(
            new EventSale(new Event(501, 1L, "Riverside Arena", null, true, "2027-06-21T23:00:00", new ArrayList<>(), null,
                    "Open-air concerts on the river bank, with a tram ride to the arena included.", "Summer concerts by the river",
                    "River Festival", "2027-06-19T16:00:00", "Tram Lines"), "2",
                    new TicketEvent("45,00", true, "Day pass", 6, 5011, 0),
                    new TicketEvent("19,50", true, "Evening entry", 6, 5012, 0)),
            new EventSale(new Event(502, 2L, "City Stadium", null, true, "2027-03-14T20:00:00", new ArrayList<>(), null,
                    "The derby, with a bus ride to the stadium included.", "Football derby",
                    "City Derby", "2027-03-14T18:00:00", "City Bus Company"), "1",
                    new TicketEvent("60,00", true, "Stand seat", 4, 5021, 0)),
            new EventSale(new Event(503, 1L, "Old Hall", null, true, "2026-01-10T22:00:00", new ArrayList<>(), null,
                    "Last winter's concert.", "New year concert", "New Year Concert", "2026-01-10T19:00:00", "Tram Lines"), "2",
                    new TicketEvent("30,00", true, "Seat", 4, 5031, 0)));

    EventSale eventSale(long id) {
        for (EventSale sale : events) {
            if (sale.event.getId() == id) {
                return sale;
            }
        }
        return null;
    }

    /** The events that have not ended at the time the app sends ({@code yyyy-MM-ddTHH:mm:ss}), by category. */
    JsonElement events(Gson gson, String timestamp) {
        List<EventCategory> categories = new ArrayList<>();
        for (pl.bralenor.mka.imka.entity.event.Category category : eventCategories) {
            List<Event> running = new ArrayList<>();
            for (EventSale sale : events) {
                if (sale.event.getCategoryId() == category.getId() && sale.event.getEndDate().compareTo(timestamp) > 0) {
                    running.add(sale.event);
                }
            }
            if (!running.isEmpty()) {
                categories.add(new EventCategory(category.getId(), category.getDescription(), category.getName(), running));
            }
        }
        return gson.toJsonTree(new GetEventsResponse(BackendStandIn.result(BackendStandIn.OK), new CategoriesList(categories)));
    }

    /** The ticket kinds on sale for an event; an unknown or ended event no longer exists (7). */
    JsonElement eventProducts(Gson gson, long idEvent, String now) {
        EventSale sale = eventSale(idEvent);
        if (sale == null || sale.event.getEndDate().compareTo(now) <= 0) {
            throw new BackendStandIn.Refusal(BackendStandIn.EVENT_GONE, "no event " + idEvent);
        }
        JsonObject reply = gson.toJsonTree(new pl.bralenor.mka.imka.response.Response(BackendStandIn.result(BackendStandIn.OK), new JsonObject())).getAsJsonObject();
        reply.add("data", gson.toJsonTree(new TicketEventList(new ArrayList<>(sale.products))));
        return reply;
    }

    JsonElement trainStops(Gson gson) {
        List<TrainStop> trainStops = new ArrayList<>();
        for (Stop stop : stops) {
            if (stop.train) {
                trainStops.add(new TrainStop(String.valueOf(stop.id), stop.name, stop.longitude, stop.latitude, false, false));
            }
        }
        return gson.toJsonTree(new GetTrainStopsResponse(BackendStandIn.result(BackendStandIn.OK), new TrainStopList(trainStops)));
    }

    /**
     * The vehicles inside the viewport (of the named line only, when one is named), after each
     * vehicle of the network moved one step.
     */
    JsonElement transportLocations(Gson gson, double top, double left, double bottom, double right, String lineName) {
        List<TransportLocationItem> items = new ArrayList<>();
        for (Vehicle vehicle : vehicles.values()) {
            vehicle.move();
        }
        for (Vehicle vehicle : vehicles.values()) {
            double lat = vehicle.latitude(), lon = vehicle.longitude();
            boolean inside = lat <= Math.max(top, bottom) && lat >= Math.min(top, bottom)
                    && lon >= Math.min(left, right) && lon <= Math.max(left, right);
            if (inside && (lineName == null || lineName.isEmpty() || lineName.equals(vehicle.line.name))) {
                items.add(new TransportLocationItem(vehicle.line.icon, lat, lon, vehicle.line.name, vehicle.bearing(), 1,
                        vehicle.line.type.name(), vehicle.id, String.valueOf(vehicle.updates)));
            }
        }
        return gson.toJsonTree(new GetTransportLocationsResponse(BackendStandIn.result(BackendStandIn.OK), new TransportLocationList(items)));
    }

    /** Where the vehicle is, its course (the line's stops in its direction) and its facts. */
    JsonElement transportLocationDetails(Gson gson, String vehicleId) {
        Vehicle vehicle = vehicles.get(vehicleId);
        if (vehicle == null) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "unknown vehicle " + vehicleId);
        }
        List<Stop> order = new ArrayList<>(vehicle.line.stops);
        if (vehicle.back) {
            java.util.Collections.reverse(order);
        }
        List<StopListItem> stopList = new ArrayList<>();
        for (int i = 0; i < order.size(); i++) {
            Stop stop = order.get(i);
            Long next = i + 1 < order.size() ? order.get(i + 1).id : null;
            stopList.add(new StopListItem(null, null, null, null, stop.latitude, next, 0, stop.name, stop.id,
                    stop.train ? TransportItemTypeEnum.TRAIN_STOP : TransportItemTypeEnum.GTFS_STOP, i, stop.longitude));
        }
        Stop last = order.get(order.size() - 1);
        Course course = new Course(stopList, vehicle.line.name, vehicle.line.id, vehicle.line.type, last.name, vehicle.to().id, new ArrayList<>());
        JsonObject data = new JsonObject();
        data.addProperty("latitude", vehicle.latitude());
        data.addProperty("longitude", vehicle.longitude());
        data.addProperty("iconType", vehicle.line.icon.name());
        data.addProperty("bearing", vehicle.bearing());
        data.addProperty("lineName", vehicle.line.name);
        data.addProperty("stopId", vehicle.to().id);
        data.add("course", gson.toJsonTree(course));
        JsonArray details = new JsonArray();
        Operator op = operator(vehicle.line.operatorId);
        String[][] facts = {{"Operator", op == null ? "" : op.name}, {"Vehicle", vehicle.id}, {"Next stop", vehicle.to().name}};
        for (String[] fact : facts) {
            JsonObject item = new JsonObject();
            item.addProperty("key", fact[0]);
            item.addProperty("value", fact[1]);
            details.add(item);
        }
        data.add("details", details);
        JsonObject reply = gson.toJsonTree(new Response(BackendStandIn.result(BackendStandIn.OK), new JsonObject())).getAsJsonObject();
        reply.add("data", data);
        return reply;
    }

    JsonElement operatorMessages(Gson gson) {
        return gson.toJsonTree(new OperatorMessagesResponse(BackendStandIn.result(BackendStandIn.OK), new OperatorMessages(new ArrayList<>(operatorMessages))));
    }

    /** The ids of the special notifications to show, the first of them next. */
    JsonElement specialNotificationsQueue(Gson gson) {
        List<Long> ids = new ArrayList<>(specialNotifications.keySet());
        NotificationsQueue queue = new NotificationsQueue(1, ids.isEmpty() ? null : ids.get(0), ids);
        return gson.toJsonTree(new SpecialNotificationsQueueResponse(BackendStandIn.result(BackendStandIn.OK), new SpecialNotificationsQueue(queue)));
    }

    /**
     * One special notification. Built field by field: the app's class also holds the picture it
     * loads (a Drawable), which is no part of the reply.
     */
    JsonElement specialNotification(Gson gson, long id) {
        SpecialNotification notification = specialNotifications.get(id);
        if (notification == null) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "unknown special notification " + id);
        }
        JsonObject item = new JsonObject();
        item.addProperty("graphicsLink", notification.getGraphicsLink());
        item.addProperty("name", notification.getName());
        item.addProperty("description", notification.getDescription());
        item.addProperty("id", notification.getId());
        item.addProperty("displaying", notification.getDisplaying());
        item.addProperty("startDate", notification.getStartDate());
        item.addProperty("stopDate", notification.getStopDate());
        // Its calls to action (a title with a link or a module of the app), where it has them.
        item.add("cta1", gson.toJsonTree(notification.getCta1()));
        item.add("cta2", gson.toJsonTree(notification.getCta2()));
        JsonObject data = new JsonObject();
        data.add("specialNotification", item);
        JsonObject reply = gson.toJsonTree(new Response(BackendStandIn.result(BackendStandIn.OK), new JsonObject())).getAsJsonObject();
        reply.add("data", data);
        return reply;
    }

    JsonElement discounts(Gson gson) {
        return gson.toJsonTree(new DiscountResponse(BackendStandIn.result(BackendStandIn.OK), new DiscountsList(new ArrayList<>(discounts))));
    }

    /** Which discount each operator grants to which social group: one relation a discount. */
    JsonElement socialGroupDiscountRelations(Gson gson) {
        List<SocialGroupDiscount> relations = new ArrayList<>();
        for (Discount discount : discounts) {
            relations.add(new SocialGroupDiscount(Long.parseLong(discount.getId()), discount.getDescription(), discount.getName(),
                    discount.getId(), discount.getOperatorId()));
        }
        JsonObject reply = gson.toJsonTree(new Response(BackendStandIn.result(BackendStandIn.OK), new JsonObject())).getAsJsonObject();
        reply.add("data", gson.toJsonTree(new SocialGroupDiscountList(relations)));
        return reply;
    }
}
