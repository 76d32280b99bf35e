// Stands in for the backend's journey planner: journeys over the stand-in's own network (Catalog) and the journeys travellers save.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.bralenor.mka.imka.enum_.SmartCityRuleEnum;
import pl.bralenor.mka.imka.enum_.TransportLocationIconTypeEnum;
import pl.bralenor.mka.imka.request.planner.PlannerJourneysRequest;
import pl.bralenor.mka.imka.response.map.GetTransportLocationsResponse;
import pl.bralenor.mka.imka.response.map.TransportLocationItem;
import pl.bralenor.mka.imka.response.map.TransportLocationList;

/**
 * getPlans: walks to a stop near the start (up to {@link #MAX_WALK} metres), rides one line, or two
 * with a change at a shared stop, and walks from a stop near the destination, on the departures of
 * the lines' timetables ({@link Catalog#services}) on the day asked. Honours the modes and operators
 * the app allows, the transfer time, avoiding transfers (no one-change journey when a direct one
 * exists), arriving by the time instead of leaving after it, and the optimisation (QUICK: earliest
 * arrival; COMFORTABLE: fewest changes first; OPTIMAL: arrival, a change counting 10 minutes).
 * No journey: {@code ERR_TRIPPLANNER_PATH_NOT_FOUND}.
 *
 * <p>Saved journeys belong to the account: setJourney stores one (refused while the account has an
 * active one), replaceJourney changes it, getJourney reads it, getJourneysActive lists the ids,
 * deleteJourney removes it; getJourneyTransportLocations gives where the vehicles of its lines are
 * (they move on at each call). getSearchPlaceLocations: the stops whose name holds the text, the
 * nearest to the position sent first.
 */
final class JourneyPlanner {
    static final double MAX_WALK = 1500;
    /** Metres a minute on foot. */
    static final double WALK_SPEED = 80;
    static final int MAX_JOURNEYS = 5;
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);

    final Catalog catalog;
    final Map<Integer, Map<Long, JsonObject>> saved = new LinkedHashMap<>();
    long nextJourneyId = 5001;

    /** The organizers' wizards, whose steps a journey's ticket offer starts with. */
    final TicketShop shop;

    JourneyPlanner(Catalog catalog) {
        this.catalog = catalog;
        this.shop = new TicketShop(catalog);
    }

    /**
     * The ticket offer of a journey on one operator's lines (buyTicketsGroups' offerStepResponse):
     * the wizard's steps as goNextStep would answer them with the organizer and the cheapest ticket
     * kind valid for the whole ride chosen, then the step that kind asks next (for a line ticket,
     * the lines of the journey). A journey on several operators' lines, or longer than every
     * ticket kind, gets no offer (null).
     */
    List<pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse> offer(Plan plan) {
        String operatorId = plan.rides.get(0).line.operatorId;
        List<String> lines = new ArrayList<>();
        for (Ride ride : plan.rides) {
            if (!ride.line.operatorId.equals(operatorId)) {
                return null;
            }
            if (!lines.contains(ride.line.name)) {
                lines.add(ride.line.name);
            }
        }
        long minutes = java.time.Duration.between(plan.rides.get(0).departs(), plan.arrives()).toMinutes();
        TicketShop.Product product = null;
        for (TicketShop.Product p : shop.products.get(operatorId)) {
            if (p.validMinutes >= minutes && (product == null || new java.math.BigDecimal(p.price).compareTo(new java.math.BigDecimal(product.price)) < 0)) {
                product = p;
            }
        }
        if (product == null) {
            return null;
        }
        List<pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse> steps = new ArrayList<>();
        steps.add(shop.organizers(operatorId));
        steps.add(TicketShop.step(TicketShop.CONTRACT, java.util.Collections.singletonList(
                TicketShop.item(product.code, product.name, new java.math.BigDecimal(product.price), operatorId, null, null)), 1));
        String next = TicketShop.levels(product).get(1);
        Map<String, String> chosen = new LinkedHashMap<>();
        chosen.put(TicketShop.CONTRACT, product.code);
        List<pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse> items = new ArrayList<>();
        if (TicketShop.LINE.equals(next)) {
            for (String line : lines) {
                items.add(TicketShop.item(line, line, null, operatorId, null, null));
            }
        } else {
            items.addAll(shop.choices(operatorId, next, product, chosen));
        }
        steps.add(TicketShop.step(next, items, 1));
        return steps;
    }

    /** One ride: a line's route from stop index {@code from} to {@code to}, on the course leaving its first stop at {@code start}. */
    static final class Ride {
        final Catalog.Line line;
        final boolean back;
        final List<Catalog.Stop> order;
        final int from, to;
        final LocalDateTime start;
        final int minutesPerStop;

        Ride(Catalog.Line line, boolean back, int from, int to, LocalDateTime start, int minutesPerStop) {
            this.line = line;
            this.back = back;
            this.order = Catalog.route(line, back);
            this.from = from;
            this.to = to;
            this.start = start;
            this.minutesPerStop = minutesPerStop;
        }

        LocalDateTime departs() {
            return start.plusMinutes((long) from * minutesPerStop);
        }

        LocalDateTime arrives() {
            return start.plusMinutes((long) to * minutesPerStop);
        }
    }

    /** A journey found: its rides, the walks before and after, and when it leaves and arrives. */
    static final class Plan {
        final List<Ride> rides;
        final int walkBefore, walkAfter;

        Plan(List<Ride> rides, int walkBefore, int walkAfter) {
            this.rides = rides;
            this.walkBefore = walkBefore;
            this.walkAfter = walkAfter;
        }

        LocalDateTime leaves() {
            return rides.get(0).departs().minusMinutes(walkBefore);
        }

        LocalDateTime arrives() {
            return rides.get(rides.size() - 1).arrives().plusMinutes(walkAfter);
        }
    }

    JsonElement plans(Gson gson, PlannerJourneysRequest request) {
        double fromLat = coordinate(request.getFromLatitude()), fromLon = coordinate(request.getFromLongitude());
        double toLat = coordinate(request.getToLatitude()), toLon = coordinate(request.getToLongitude());
        LocalDateTime at;
        try {
            at = LocalDateTime.parse(request.getDateTime(), ISO);
        } catch (DateTimeParseException | NullPointerException e) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "bad dateTime " + request.getDateTime());
        }
        int transfer = Math.max(2, (request.getTimeForTransfer() + 59) / 60);
        List<Catalog.Line> lines = new ArrayList<>();
        for (Catalog.Line line : catalog.lines) {
            boolean mode = request.getTransportTypes() == null || request.getTransportTypes().contains(mode(line));
            boolean operator = request.getAllowedOperators() == null || request.getAllowedOperators().isEmpty()
                    || request.getAllowedOperators().contains(Integer.valueOf(line.operatorId));
            if (mode && operator) {
                lines.add(line);
            }
        }
        // Arriving by a time: the journeys leaving from three hours before, that arrive in time.
        LocalDateTime earliest = request.getArriveBy() ? at.minusHours(3) : at;
        List<Plan> plans = new ArrayList<>();
        for (Catalog.Stop a : catalog.stops) {
            double walkA = distance(fromLat, fromLon, a.latitude, a.longitude);
            if (walkA > MAX_WALK) {
                continue;
            }
            int walkBefore = (int) Math.ceil(walkA / WALK_SPEED);
            for (Catalog.Stop b : catalog.stops) {
                double walkB = distance(b.latitude, b.longitude, toLat, toLon);
                if (b == a || walkB > MAX_WALK) {
                    continue;
                }
                int walkAfter = (int) Math.ceil(walkB / WALK_SPEED);
                for (Catalog.Line line : lines) {
                    for (boolean back : new boolean[]{false, true}) {
                        for (Ride ride : rides(line, back, a, b, earliest.plusMinutes(walkBefore), 3)) {
                            plans.add(new Plan(List.of(ride), walkBefore, walkAfter));
                        }
                        for (Catalog.Line second : lines) {
                            if (second == line) {
                                continue;
                            }
                            for (boolean secondBack : new boolean[]{false, true}) {
                                for (Catalog.Stop change : catalog.stops) {
                                    if (change == a || change == b) {
                                        continue;
                                    }
                                    for (Ride first : rides(line, back, a, change, earliest.plusMinutes(walkBefore), 2)) {
                                        List<Ride> next = rides(second, secondBack, change, b, first.arrives().plusMinutes(transfer), 1);
                                        if (!next.isEmpty()) {
                                            plans.add(new Plan(List.of(first, next.get(0)), walkBefore, walkAfter));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (request.getArriveBy()) {
            plans.removeIf(plan -> plan.arrives().isAfter(at));
        }
        if (Boolean.TRUE.equals(request.getAvoidTransfers()) && plans.stream().anyMatch(plan -> plan.rides.size() == 1)) {
            plans.removeIf(plan -> plan.rides.size() > 1);
        }
        if (plans.isEmpty()) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, SmartCityRuleEnum.ERR_TRIPPLANNER_PATH_NOT_FOUND,
                    "no journey from " + fromLat + "," + fromLon + " to " + toLat + "," + toLon);
        }
        Comparator<Plan> order;
        switch (String.valueOf(request.getOptimizeType())) {
            case "COMFORTABLE":
                order = Comparator.<Plan>comparingInt(plan -> plan.rides.size()).thenComparing(Plan::arrives);
                break;
            case "OPTIMAL":
                order = Comparator.comparing(plan -> plan.arrives().plusMinutes(10L * (plan.rides.size() - 1)));
                break;
            default:
                order = Comparator.comparing(Plan::arrives);
        }
        if (request.getArriveBy()) {
            // Arriving by a time: the latest departures first.
            order = Comparator.comparing(Plan::leaves).reversed();
        }
        plans.sort(order.thenComparing(Plan::leaves, Comparator.reverseOrder()));
        // The same rides reached from another stop nearby count once: the first kept.
        List<Plan> chosen = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Plan plan : plans) {
            String key = plan.leaves() + "/" + plan.arrives() + "/" + plan.rides.get(0).line.id;
            if (!seen.contains(key) && chosen.size() < MAX_JOURNEYS) {
                seen.add(key);
                chosen.add(plan);
            }
        }
        JsonArray itineraries = new JsonArray();
        for (Plan plan : chosen) {
            itineraries.add(journey(plan, fromLat, fromLon, toLat, toLon));
        }
        JsonObject data = new JsonObject();
        data.addProperty("date", at.format(ISO));
        data.add("fromPlace", place("Start", fromLat, fromLon, null, null));
        data.add("toPlace", place("Destination", toLat, toLon, null, null));
        data.add("itineraries", itineraries);
        JsonObject reply = new JsonObject();
        reply.add("result", gson.toJsonTree(BackendStandIn.result(BackendStandIn.OK)));
        reply.add("data", data);
        return reply;
    }

    /** The next {@code count} courses of a line's route that call at {@code a} and then {@code b}, leaving {@code a} at or after {@code after}. */
    List<Ride> rides(Catalog.Line line, boolean back, Catalog.Stop a, Catalog.Stop b, LocalDateTime after, int count) {
        List<Catalog.Stop> order = Catalog.route(line, back);
        int i = order.indexOf(a), j = order.indexOf(b);
        List<Ride> found = new ArrayList<>();
        if (i < 0 || j <= i) {
            return found;
        }
        Catalog.Service service = catalog.services.get(line.id);
        DayOfWeek day = after.getDayOfWeek();
        int headway = day == DayOfWeek.SATURDAY || day == DayOfWeek.SUNDAY ? service.weekendHeadway : service.headway;
        for (int start = service.first; start <= service.last && found.size() < count; start += headway) {
            Ride ride = new Ride(line, back, i, j, after.toLocalDate().atStartOfDay().plusMinutes(start), service.minutesPerStop);
            if (!ride.departs().isBefore(after)) {
                found.add(ride);
            }
        }
        return found;
    }

    JsonObject journey(Plan plan, double fromLat, double fromLon, double toLat, double toLon) {
        JsonArray groups = new JsonArray();
        JsonArray firstStages = null;
        JsonArray lastStages = null;
        for (Ride ride : plan.rides) {
            JsonArray stages = new JsonArray();
            if (firstStages == null) {
                firstStages = stages;
                if (plan.walkBefore > 0) {
                    Catalog.Stop stop = ride.order.get(ride.from);
                    stages.add(walk(place("Start", fromLat, fromLon, null, plan.leaves()), stopPlace(stop, ride.from, null, ride.departs()),
                            plan.leaves(), ride.departs(), distance(fromLat, fromLon, stop.latitude, stop.longitude)));
                }
            }
            stages.add(stage(ride));
            lastStages = stages;
            JsonObject group = new JsonObject();
            group.addProperty("operator", Long.parseLong(ride.line.operatorId));
            group.add("stages", stages);
            groups.add(group);
        }
        Ride last = plan.rides.get(plan.rides.size() - 1);
        if (plan.walkAfter > 0) {
            Catalog.Stop stop = last.order.get(last.to);
            lastStages.add(walk(stopPlace(stop, last.to, last.arrives(), null), place("Destination", toLat, toLon, plan.arrives(), null),
                    last.arrives(), plan.arrives(), distance(stop.latitude, stop.longitude, toLat, toLon)));
        }
        JsonObject ticketGroup = new JsonObject();
        ticketGroup.add("operatorGroups", groups);
        List<pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse> offer = offer(plan);
        if (offer != null) {
            ticketGroup.add("offerStepResponse", new Gson().toJsonTree(offer));
            ticketGroup.addProperty("price", offer.get(1).getItems().get(0).getPrice().toPlainString());
        }
        JsonArray ticketGroups = new JsonArray();
        ticketGroups.add(ticketGroup);
        JsonObject journey = new JsonObject();
        journey.addProperty("duration", java.time.Duration.between(plan.leaves(), plan.arrives()).getSeconds());
        journey.addProperty("startTime", plan.leaves().format(ISO));
        journey.addProperty("endTime", plan.arrives().format(ISO));
        journey.add("stages", new JsonArray());
        journey.add("buyTicketsGroups", ticketGroups);
        return journey;
    }

    JsonObject stage(Ride ride) {
        Catalog.Stop from = ride.order.get(ride.from), to = ride.order.get(ride.to);
        JsonObject stage = new JsonObject();
        stage.addProperty("startTime", ride.departs().format(ISO));
        stage.addProperty("endTime", ride.arrives().format(ISO));
        stage.add("fromPlace", stopPlace(from, ride.from, null, ride.departs()));
        stage.add("toPlace", stopPlace(to, ride.to, ride.arrives(), null));
        JsonArray intermediate = new JsonArray();
        for (int k = ride.from + 1; k < ride.to; k++) {
            LocalDateTime time = ride.start.plusMinutes((long) k * ride.minutesPerStop);
            intermediate.add(stopPlace(ride.order.get(k), k, time, time));
        }
        stage.add("intermediateStops", intermediate);
        stage.addProperty("transportType", mode(ride.line));
        stage.addProperty("route", ride.line.name);
        stage.addProperty("routeShortName", ride.line.name);
        stage.addProperty("routeLongName", ride.order.get(0).name + " - " + ride.order.get(ride.order.size() - 1).name);
        stage.addProperty("headsign", ride.order.get(ride.order.size() - 1).name);
        stage.addProperty("tripShortName", ride.line.name);
        stage.addProperty("duration", (long) (ride.to - ride.from) * ride.minutesPerStop * 60);
        stage.addProperty("distance", distance(from.latitude, from.longitude, to.latitude, to.longitude));
        stage.addProperty("operator", Long.parseLong(ride.line.operatorId));
        stage.addProperty("agencyId", ride.line.operatorId);
        stage.addProperty("routeId", String.valueOf(ride.line.id * 10 + (ride.back ? 2 : 1)));
        stage.addProperty("tripId", ride.line.id + "-" + ride.start.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm", Locale.ROOT)));
        return stage;
    }

    static JsonObject walk(JsonObject from, JsonObject to, LocalDateTime start, LocalDateTime end, double metres) {
        JsonObject stage = new JsonObject();
        stage.addProperty("startTime", start.format(ISO));
        stage.addProperty("endTime", end.format(ISO));
        stage.add("fromPlace", from);
        stage.add("toPlace", to);
        stage.addProperty("transportType", "WALK");
        stage.addProperty("distance", metres);
        stage.addProperty("duration", java.time.Duration.between(start, end).getSeconds());
        return stage;
    }

    static JsonObject stopPlace(Catalog.Stop stop, int index, LocalDateTime arrival, LocalDateTime departure) {
        JsonObject place = place(stop.name, stop.latitude, stop.longitude, arrival, departure);
        place.addProperty("stopIndex", index);
        return place;
    }

    static JsonObject place(String name, double latitude, double longitude, LocalDateTime arrival, LocalDateTime departure) {
        JsonObject place = new JsonObject();
        place.addProperty("name", name);
        place.addProperty("latitude", latitude);
        place.addProperty("longitude", longitude);
        if (arrival != null) {
            place.addProperty("arrival", arrival.format(ISO));
        }
        if (departure != null) {
            place.addProperty("departure", departure.format(ISO));
        }
        return place;
    }

    /** The mode the app names in transportTypes. */
    static String mode(Catalog.Line line) {
        return line.icon == TransportLocationIconTypeEnum.RAIL ? "TRAIN" : line.icon.name();
    }

    static double coordinate(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no coordinate: " + value);
        }
    }

    /** Metres between two points (equirectangular; the network is a few kilometres wide). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double x = Math.toRadians(lon2 - lon1) * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        double y = Math.toRadians(lat2 - lat1);
        return Math.sqrt(x * x + y * y) * 6_371_000;
    }

    // ---- Saved journeys ----

    Map<Long, JsonObject> of(BackendStandIn.UserAccount account) {
        return saved.computeIfAbsent(account.id, id -> new LinkedHashMap<>());
    }

    /** A journey is active until it has ended. */
    static boolean active(JsonObject journey, LocalDateTime now) {
        JsonObject itinerary = journey.getAsJsonObject("tripPlanItinerary");
        try {
            return !LocalDateTime.parse(itinerary.get("endTime").getAsString(), ISO).isBefore(now);
        } catch (RuntimeException e) {
            return false;
        }
    }

    JsonElement set(Gson gson, BackendStandIn.UserAccount account, JsonObject request, LocalDateTime now) {
        check(request);
        for (JsonObject journey : of(account).values()) {
            if (active(journey, now)) {
                throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, SmartCityRuleEnum.ERR_TRIPPLANNER_USER_HAVE_ACTIVE_JOURNEY,
                        "account " + account.id + " has an active journey");
            }
        }
        long id = nextJourneyId++;
        JsonObject journey = request.deepCopy();
        journey.addProperty("id", id);
        of(account).put(id, journey);
        return idReply(gson, id);
    }

    JsonElement replace(Gson gson, BackendStandIn.UserAccount account, JsonObject request) {
        check(request);
        long id = journeyId(request);
        if (!of(account).containsKey(id)) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, SmartCityRuleEnum.ERR_TRIPPLANNER_USER_HAVE_NO_ACTIVE_JOURNEY, "no journey " + id);
        }
        JsonObject journey = request.deepCopy();
        journey.remove("journeyId");
        journey.addProperty("id", id);
        of(account).put(id, journey);
        return idReply(gson, id);
    }

    JsonElement get(Gson gson, BackendStandIn.UserAccount account, JsonObject request) {
        JsonObject journey = of(account).get(journeyId(request));
        if (journey == null) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, SmartCityRuleEnum.ERR_TRIPPLANNER_USER_HAVE_NO_ACTIVE_JOURNEY, "no journey " + journeyId(request));
        }
        JsonObject reply = new JsonObject();
        reply.add("result", gson.toJsonTree(BackendStandIn.result(BackendStandIn.OK)));
        reply.add("data", journey.deepCopy());
        return reply;
    }

    /**
     * getPlanUpdate: the journey of the request (as setJourney sends it) planned again from the
     * timetables, between its two places from its start time, on any line: the journey that leaves
     * at the same time on the same lines, or ERR_TRIPPLANNER_PATH_NOT_FOUND when none does any more.
     */
    JsonElement planUpdate(Gson gson, JsonObject request) {
        check(request);
        JsonObject itinerary = request.getAsJsonObject("tripPlanItinerary");
        JsonObject from = request.getAsJsonObject("fromPlace");
        JsonObject to = request.getAsJsonObject("toPlace");
        List<String> modes = new ArrayList<>();
        for (Catalog.Line line : catalog.lines) {
            if (!modes.contains(mode(line))) {
                modes.add(mode(line));
            }
        }
        String start = itinerary.get("startTime").getAsString();
        PlannerJourneysRequest again = new PlannerJourneysRequest(from.get("longitude").getAsString(), from.get("latitude").getAsString(),
                to.get("longitude").getAsString(), to.get("latitude").getAsString(), start, "QUICK", modes, new ArrayList<>(), 0, false, null);
        JsonArray found = plans(gson, again).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("itineraries");
        for (JsonElement journey : found) {
            JsonObject candidate = journey.getAsJsonObject();
            if (candidate.get("startTime").getAsString().equals(start) && routes(candidate).equals(routes(itinerary))) {
                JsonObject data = new JsonObject();
                data.add("date", request.get("date"));
                data.add("fromPlace", from);
                data.add("toPlace", to);
                data.add("tripPlanItinerary", candidate);
                JsonObject reply = new JsonObject();
                reply.add("result", gson.toJsonTree(BackendStandIn.result(BackendStandIn.OK)));
                reply.add("data", data);
                return reply;
            }
        }
        throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, SmartCityRuleEnum.ERR_TRIPPLANNER_PATH_NOT_FOUND, "the journey leaving " + start + " runs no more");
    }

    /** The lines a journey rides, in order (its stages stand under its ticket groups' operator groups). */
    static List<String> routes(JsonObject journey) {
        List<String> routes = new ArrayList<>();
        for (JsonElement group : journey.getAsJsonArray("buyTicketsGroups")) {
            for (JsonElement operatorGroup : group.getAsJsonObject().getAsJsonArray("operatorGroups")) {
                for (JsonElement stage : operatorGroup.getAsJsonObject().getAsJsonArray("stages")) {
                    JsonElement route = stage.getAsJsonObject().get("route");
                    if (route != null && !route.isJsonNull() && !route.getAsString().isEmpty()) {
                        routes.add(route.getAsString());
                    }
                }
            }
        }
        return routes;
    }

    JsonElement active(Gson gson, BackendStandIn.UserAccount account, LocalDateTime now) {
        JsonArray ids = new JsonArray();
        for (Map.Entry<Long, JsonObject> entry : of(account).entrySet()) {
            if (active(entry.getValue(), now)) {
                ids.add(entry.getKey());
            }
        }
        JsonObject data = new JsonObject();
        data.add("journeys", ids);
        JsonObject reply = new JsonObject();
        reply.add("result", gson.toJsonTree(BackendStandIn.result(BackendStandIn.OK)));
        reply.add("data", data);
        return reply;
    }

    JsonElement delete(Gson gson, BackendStandIn.UserAccount account, JsonObject request) {
        if (of(account).remove(journeyId(request)) == null) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, SmartCityRuleEnum.ERR_TRIPPLANNER_USER_HAVE_NO_ACTIVE_JOURNEY, "no journey " + journeyId(request));
        }
        JsonObject reply = new JsonObject();
        reply.add("result", gson.toJsonTree(BackendStandIn.result(BackendStandIn.OK)));
        return reply;
    }

    static void check(JsonObject request) {
        for (String key : new String[]{"date", "fromPlace", "toPlace", "tripPlanItinerary"}) {
            if (request.get(key) == null || request.get(key).isJsonNull()) {
                throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no " + key);
            }
        }
    }

    static long journeyId(JsonObject request) {
        JsonElement id = request.get("journeyId");
        if (id == null || id.isJsonNull()) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no journeyId");
        }
        return id.getAsLong();
    }

    static JsonObject idReply(Gson gson, long id) {
        JsonObject data = new JsonObject();
        data.addProperty("journeyId", id);
        JsonObject reply = new JsonObject();
        reply.add("result", gson.toJsonTree(BackendStandIn.result(BackendStandIn.OK)));
        reply.add("data", data);
        return reply;
    }

    // ---- Places and vehicles ----

    JsonElement searchPlaces(Gson gson, JsonObject request) {
        String query = request.get("query") == null || request.get("query").isJsonNull() ? "" : request.get("query").getAsString().trim();
        if (query.isEmpty()) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "empty query");
        }
        List<Catalog.Stop> found = new ArrayList<>();
        for (Catalog.Stop stop : catalog.stops) {
            if (stop.name.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                found.add(stop);
            }
        }
        JsonElement lat = request.get("latitude"), lon = request.get("longitude");
        if (lat != null && !lat.isJsonNull() && lon != null && !lon.isJsonNull()) {
            found.sort(Comparator.comparingDouble(stop -> distance(lat.getAsDouble(), lon.getAsDouble(), stop.latitude, stop.longitude)));
        }
        JsonArray stops = new JsonArray();
        for (Catalog.Stop stop : found) {
            List<String> names = new ArrayList<>();
            for (Catalog.Line line : catalog.lines) {
                if (line.stops.contains(stop)) {
                    names.add(line.name);
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", stop.id);
            item.addProperty("name", stop.name);
            item.addProperty("latitude", stop.latitude);
            item.addProperty("longitude", stop.longitude);
            item.addProperty("type", Catalog.stopType(stop));
            item.addProperty("iconType", Catalog.stopIcon(stop));
            item.addProperty("info", String.join(", ", names));
            stops.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("stops", stops);
        data.add("locations", new JsonArray());
        JsonObject reply = new JsonObject();
        reply.add("result", gson.toJsonTree(BackendStandIn.result(BackendStandIn.OK)));
        reply.add("data", data);
        return reply;
    }

    JsonElement journeyVehicles(Gson gson, BackendStandIn.UserAccount account, JsonObject request) {
        JsonObject journey = of(account).get(journeyId(request));
        if (journey == null) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, SmartCityRuleEnum.ERR_TRIPPLANNER_USER_HAVE_NO_ACTIVE_JOURNEY, "no journey " + journeyId(request));
        }
        List<String> lineNames = routes(journey.getAsJsonObject("tripPlanItinerary"));
        List<TransportLocationItem> items = new ArrayList<>();
        // The vehicles report where they are now, at the backend's (Warsaw) wall-clock time.
        String reported = ISO.format(LocalDateTime.now(ZoneId.of("Europe/Warsaw")));
        for (Catalog.Vehicle vehicle : catalog.vehicles.values()) {
            vehicle.move();
            if (lineNames.contains(vehicle.line.name)) {
                items.add(new TransportLocationItem(vehicle.line.icon, vehicle.latitude(), vehicle.longitude(), vehicle.line.name,
                        vehicle.bearing(), 1, vehicle.line.type.name(), vehicle.id, reported));
            }
        }
        return gson.toJsonTree(new GetTransportLocationsResponse(BackendStandIn.result(BackendStandIn.OK), new TransportLocationList(items)));
    }
}
