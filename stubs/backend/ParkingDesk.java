// Stands in for the backend's city-parking (SPP) service: cities, zones with their tariffs, the account's vehicles and parkings.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.response.wizard.BuyProduct;

/**
 * The parking part of the backend stand-in. It holds two cities, each with paid zones (tariffs:
 * a price per hour at an operator, with their subareas), dates on which a zone is not paid
 * (exclusions, for one zone or for all), and per account the vehicles and the parkings bought.
 * Costs are the zone's hourly price times the minutes, rounded up to the grosz; an amount buys the
 * minutes it pays for. A parking is active until its end, or (start-stop) until it is stopped, when
 * its price is settled from the minutes parked. Payment is taken from the account's wallet at the
 * zone's operator; the other payment types go through the gateway, which holds them unpaid until
 * it reports them paid (a test's own call), and then the parking is bought.
 */
final class ParkingDesk {
    /** The pattern the app reads and writes parking times in (the 'Z' is literal). */
    static final String TIME = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    static final class City {
        final long id;
        final String name, description;

        City(long id, String name, String description) {
            this.id = id;
            this.name = name;
            this.description = description;
        }
    }

    /** A zone: its tariff id, city, name, colour, operator and price per hour in grosz. */
    static final class Zone {
        final long id, cityId;
        final String name, color, operatorId;
        final long centsPerHour;
        final String[] subareas;

        Zone(long id, long cityId, String name, String color, String operatorId, long centsPerHour, String... subareas) {
            this.id = id;
            this.cityId = cityId;
            this.name = name;
            this.color = color;
            this.operatorId = operatorId;
            this.centsPerHour = centsPerHour;
            this.subareas = subareas;
        }
    }

    /** A parking bought for a vehicle of an account. */
    static final class Parking {
        final long id, vehicleId, tariffId;
        final String type, paymentType;
        final Date begin;
        Date end;
        long paidCents;
        boolean stopped;

        Parking(long id, long vehicleId, long tariffId, String type, String paymentType, Date begin, Date end, long paidCents) {
            this.id = id;
            this.vehicleId = vehicleId;
            this.tariffId = tariffId;
            this.type = type;
            this.paymentType = paymentType;
            this.begin = begin;
            this.end = end;
            this.paidCents = paidCents;
        }

        boolean activeAt(Date now) {
            return !stopped && (end == null || end.after(now));
        }
    }

    final List<City> cities = new ArrayList<>(Arrays.asList(
            new City(1, "Rivertown", "Paid parking Mon-Sat"),
            new City(2, "Hillford", "Paid parking in the old town")));
    final List<Zone> zones = new ArrayList<>(Arrays.asList(
            new Zone(11, 1, "Zone A", "#D32F2F", "1", 400, "Market Square", "Castle Hill"),
            new Zone(12, 1, "Zone B", "#1976D2", "1", 250, "Station"),
            new Zone(21, 2, "Old Town", "#388E3C", "3", 300, "Town Hall")));
    /** Dates no zone is paid on. */
    final List<String> globalExclusions = new ArrayList<>(Arrays.asList("2026-12-25", "2026-12-26"));
    /** Dates one zone is not paid on: date, zone. */
    final List<Object[]> exclusions = new ArrayList<>(Arrays.<Object[]>asList(new Object[]{"2026-11-11", 11L}));

    /** When each vehicle's last price was quoted: a buy within five minutes pays the price quoted, not one by the clock at the buy. */
    final java.util.Map<Long, Date> quotedAt = new HashMap<>();

    final Gson gson;
    long nextVehicleId = 501, nextParkingId = 8001;

    /** The gateway the payments other than the wallet go through. */
    final BackendStandIn backend;

    ParkingDesk(Gson gson, BackendStandIn backend) {
        this.gson = gson;
        this.backend = backend;
    }

    Zone zone(long tariffId) {
        for (Zone zone : zones) {
            if (zone.id == tariffId) {
                return zone;
            }
        }
        throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no zone " + tariffId);
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.add("result", new Gson().toJsonTree(BackendStandIn.result(BackendStandIn.OK)));
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    static JsonObject field(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    static String money(long cents) {
        return String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100);
    }

    static String format(Date date) {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(date);
    }

    static Date parse(String text) {
        try {
            return new SimpleDateFormat(TIME, Locale.ROOT).parse(text);
        } catch (ParseException e) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "unreadable time " + text);
        }
    }

    JsonElement dispatch(RequestName method, JsonObject request, BackendStandIn.UserAccount account) {
        switch (method) {
            case getSppCities: {
                JsonArray list = new JsonArray();
                for (City city : cities) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", city.id);
                    item.addProperty("cityName", city.name);
                    item.addProperty("description", city.description);
                    list.add(item);
                }
                return ok(field("sppCities", list));
            }
            case getSppTariffs:
            case getSppSubareas: {
                Long cityId = longOf(request, "cityId");
                JsonArray tariffs = new JsonArray(), subareas = new JsonArray();
                long subareaId = 1;
                for (Zone zone : zones) {
                    if (cityId != null && cityId != zone.cityId) {
                        subareaId += zone.subareas.length;
                        continue;
                    }
                    tariffs.add(tariff(zone));
                    for (String name : zone.subareas) {
                        JsonObject subarea = new JsonObject();
                        subarea.addProperty("id", subareaId++);
                        subarea.addProperty("name", name);
                        subarea.addProperty("tariffId", zone.id);
                        subareas.add(subarea);
                    }
                }
                return method == RequestName.getSppTariffs ? ok(field("sppTariffs", tariffs)) : ok(field("sppSubareas", subareas));
            }
            case getSppExclusions: {
                JsonArray global = new JsonArray(), local = new JsonArray();
                for (String date : globalExclusions) {
                    JsonObject item = new JsonObject();
                    item.addProperty("date", date);
                    global.add(item);
                }
                for (Object[] exclusion : exclusions) {
                    JsonObject item = new JsonObject();
                    item.addProperty("date", (String) exclusion[0]);
                    JsonArray ids = new JsonArray();
                    ids.add((Long) exclusion[1]);
                    item.add("tariffIds", ids);
                    local.add(item);
                }
                JsonObject data = field("sppGlobalExclusions", global);
                data.add("sppExclusions", local);
                return ok(data);
            }
            case addSppVehicle:
            case updateVehicle:
                return ok(gson.toJsonTree(saveVehicle(account, request, method == RequestName.updateVehicle)));
            case deleteSppVehicle: {
                VehiclesItem vehicle = vehicle(account, longOf(request, "id"));
                for (Parking parking : account.parkings) {
                    if (parking.vehicleId == vehicle.getId() && parking.activeAt(new Date())) {
                        throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "vehicle " + vehicle.getNr() + " is parked");
                    }
                }
                account.vehicles.remove(vehicle);
                return ok(null);
            }
            case getSppOnTimeForCost:
            case getSppForAmountOnTime:
            case getSppOnStartStopForCost: {
                Date now = new Date();
                Object[] quote = quote(account, request, method, now);
                quotedAt.put(longOf(request, "vehicleId"), now);
                Zone zone = (Zone) quote[0];
                JsonObject parking = new JsonObject();
                parking.addProperty("beginOfDateTime", format((Date) quote[1]));
                if (quote[2] != null) {
                    parking.addProperty("endOfDateTime", format((Date) quote[2]));
                }
                parking.addProperty("maxBuyDateTime", format(new Date(now.getTime() + 24 * 3_600_000L)));
                parking.addProperty("minimalCost", zone.centsPerHour / 4 / 100.0);
                parking.addProperty("realCost", ((Long) quote[3]) / 100.0);
                parking.addProperty("info", zone.name + ", " + money(zone.centsPerHour) + " per hour");
                return ok(field("sppParkingResponse", parking));
            }
            case buySppOnTime:
            case buySppForAmount:
            case buySppOnStartStop:
                return buy(account, request, method);
            case getSppParkedVehicles: {
                JsonArray list = new JsonArray();
                Date now = new Date();
                for (Parking parking : account.parkings) {
                    if (parking.activeAt(now)) {
                        list.add(item(account, parking));
                    }
                }
                return ok(field("parkingActiveList", list));
            }
            case stopSppActiveParking:
                return stop(account, vehicle(account, longOf(request, "id")));
            default:
                throw new BackendStandIn.Refusal(BackendStandIn.SERVER_ERROR, "not a parking method");
        }
    }

    JsonObject tariff(Zone zone) {
        JsonObject tariff = new JsonObject();
        tariff.addProperty("id", zone.id);
        tariff.addProperty("cityId", zone.cityId);
        tariff.addProperty("name", zone.name);
        tariff.addProperty("color", zone.color);
        tariff.addProperty("operatorId", Integer.valueOf(zone.operatorId));
        tariff.addProperty("currency", "PLN");
        tariff.addProperty("description", money(zone.centsPerHour) + " PLN per hour");
        JsonObject price = new JsonObject();
        price.addProperty("key", "1 h");
        price.addProperty("value", money(zone.centsPerHour) + " PLN");
        JsonArray items = new JsonArray();
        items.add(price);
        JsonObject section = new JsonObject();
        section.addProperty("name", "Price");
        section.add("items", items);
        JsonArray sections = new JsonArray();
        sections.add(section);
        tariff.add("sections", sections);
        return tariff;
    }

    VehiclesItem saveVehicle(BackendStandIn.UserAccount account, JsonObject request, boolean update) {
        String nr = stringOf(request, "nr");
        if (nr == null || nr.isBlank()) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no registration number");
        }
        nr = nr.trim().toUpperCase(Locale.ROOT);
        VehiclesItem edited = update ? vehicle(account, longOf(request, "id")) : null;
        for (VehiclesItem other : account.vehicles) {
            if (other != edited && nr.equals(other.getNr())) {
                throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "vehicle " + nr + " exists");
            }
        }
        if (edited == null) {
            edited = new VehiclesItem(nr, nextVehicleId++, stringOf(request, "name"), "SPP_VEH");
            account.vehicles.add(edited);
        } else {
            edited.setNr(nr);
            edited.setName(stringOf(request, "name"));
        }
        return edited;
    }

    VehiclesItem vehicle(BackendStandIn.UserAccount account, Long id) {
        for (VehiclesItem vehicle : account.vehicles) {
            if (id != null && id.equals(vehicle.getId())) {
                return vehicle;
            }
        }
        throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no vehicle " + id);
    }

    /**
     * The zone, begin, end (null for start-stop) and cost in grosz of the parking the request asks
     * for. A vehicle already parked in the zone is extended: the new time starts at its end. A
     * time that reaches into a date the zone is not paid on is refused.
     */
    Object[] quote(BackendStandIn.UserAccount account, JsonObject request, RequestName method, Date now) {
        Long tariffId = longOf(request, "tariffId");
        if (tariffId == null) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no zone");
        }
        Zone zone = zone(tariffId);
        VehiclesItem vehicle = vehicle(account, longOf(request, "vehicleId"));
        Parking running = running(account, vehicle.getId(), now);
        Date begin = running != null && running.end != null && running.tariffId == zone.id ? running.end : now;
        if (method == RequestName.getSppOnStartStopForCost || method == RequestName.buySppOnStartStop) {
            excluded(zone, begin, begin);
            return new Object[]{zone, begin, null, zone.centsPerHour / 4};
        }
        Date end;
        long cents;
        Double cost = doubleOf(request, "cost");
        if (method == RequestName.getSppForAmountOnTime || method == RequestName.buySppForAmount) {
            if (cost == null || cost <= 0) {
                throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no amount");
            }
            cents = Math.round(cost * 100);
            end = new Date(begin.getTime() + cents * 3_600_000L / zone.centsPerHour);
        } else {
            Long minutes = longOf(request, "endOfTimeValue");
            String endText = stringOf(request, "endOfDateTime");
            if (minutes != null) {
                end = new Date(begin.getTime() + minutes * 60_000L);
            } else if (endText != null) {
                end = parse(endText);
            } else {
                throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no time");
            }
            if (!end.after(begin)) {
                throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "the end is not after the start");
            }
            long millis = end.getTime() - begin.getTime();
            cents = (millis * zone.centsPerHour + 3_600_000L - 1) / 3_600_000L;
        }
        excluded(zone, begin, end);
        return new Object[]{zone, begin, end, cents};
    }

    /** Refuses a time that touches a date the zone is not paid on. */
    void excluded(Zone zone, Date begin, Date end) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (long t = begin.getTime(); ; t = Math.min(t + 86_400_000L, end.getTime())) {
            String date = day.format(new Date(t));
            boolean free = globalExclusions.contains(date);
            for (Object[] exclusion : exclusions) {
                free |= exclusion[0].equals(date) && ((Long) exclusion[1]) == zone.id;
            }
            if (free) {
                throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, zone.name + " is not paid on " + date);
            }
            if (t >= end.getTime()) {
                return;
            }
        }
    }

    Parking running(BackendStandIn.UserAccount account, long vehicleId, Date now) {
        for (Parking parking : account.parkings) {
            if (parking.vehicleId == vehicleId && parking.activeAt(now)) {
                return parking;
            }
        }
        return null;
    }

    JsonElement buy(BackendStandIn.UserAccount account, JsonObject request, RequestName method) {
        Date now = new Date();
        Date quoted = quotedAt.remove(longOf(request, "vehicleId"));
        Object[] quote = quote(account, request, method, quoted != null && now.getTime() - quoted.getTime() < 5 * 60_000L ? quoted : now);
        Zone zone = (Zone) quote[0];
        long cents = (Long) quote[3];
        JsonElement payment = request.get("paymentType");
        String paymentType = payment != null && payment.isJsonObject() ? stringOf(payment.getAsJsonObject(), "value") : null;
        if (paymentType == null || paymentType.isBlank()) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no payment");
        }
        if (!paymentType.startsWith("TPURSE")) {
            // Paid at the gateway (its page, or the app's card form for PAY_AND_SAVE): the parking
            // is bought, as the wallet buys it, once the gateway reports the payment paid.
            Parking running = running(account, longOf(request, "vehicleId"), now);
            if (running != null && (running.end == null || running.tariffId != zone.id || method == RequestName.buySppOnStartStop)) {
                throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "vehicle " + running.vehicleId + " is parked");
            }
            String token = backend.startGatewayTransaction(() -> buy(account, request, method, quote, paymentType, new Date(), false));
            BuyProduct product = "PAY_AND_SAVE".equals(paymentType) ? backend.cardPayment(token)
                    : new BuyProduct(null, backend.gatewayPageAddress(token), backend.gatewayReturnAddress(token), token, paymentType);
            JsonObject answer = bought((Date) quote[1], (Date) quote[2], cents, zone, now);
            answer.add("payment", gson.toJsonTree(product));
            return ok(answer);
        }
        return buy(account, request, method, quote, paymentType, now, true);
    }

    /**
     * Starts (or extends) the quoted parking; from the wallet, its price leaves the wallet at the
     * zone's operator first.
     */
    JsonElement buy(BackendStandIn.UserAccount account, JsonObject request, RequestName method, Object[] quote, String paymentType, Date now, boolean fromWallet) {
        Zone zone = (Zone) quote[0];
        long cents = (Long) quote[3];
        long cash = account.wallets.getOrDefault(zone.operatorId, 0L);
        // A start-stop parking holds its minimal price now and settles the rest when stopped.
        if (fromWallet && cash < cents) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "wallet holds " + money(cash) + ", " + money(cents) + " needed");
        }
        if (fromWallet) {
            account.wallets.put(zone.operatorId, cash - cents);
        }
        long vehicleId = longOf(request, "vehicleId");
        Parking running = running(account, vehicleId, now);
        Parking parking;
        if (running != null && running.end != null && running.tariffId == zone.id && method != RequestName.buySppOnStartStop) {
            running.end = (Date) quote[2];
            running.paidCents += cents;
            parking = running;
        } else if (running != null) {
            account.wallets.put(zone.operatorId, cash);
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "vehicle " + vehicleId + " is parked");
        } else {
            String type = method == RequestName.buySppOnTime ? "ON_TIME" : method == RequestName.buySppForAmount ? "FOR_AMOUNT" : "START_STOP";
            parking = new Parking(nextParkingId++, vehicleId, zone.id, type, paymentType, (Date) quote[1], (Date) quote[2], cents);
            account.parkings.add(parking);
        }
        return ok(bought(parking.begin, parking.end, cents, zone, now));
    }

    /** The reply's data: the parking bought, its times and price. */
    static JsonObject bought(Date begin, Date end, long cents, Zone zone, Date now) {
        JsonObject response = new JsonObject();
        response.addProperty("beginOfDateTime", format(begin));
        if (end != null) {
            response.addProperty("endOfDateTime", format(end));
        }
        response.addProperty("realCost", money(cents));
        response.addProperty("minimalCost", money(zone.centsPerHour / 4));
        response.addProperty("maxBuyDateTime", format(new Date(now.getTime() + 24 * 3_600_000L)));
        return field("sppParkingResponse", response);
    }

    JsonElement stop(BackendStandIn.UserAccount account, VehiclesItem vehicle) {
        Date now = new Date();
        Parking parking = running(account, vehicle.getId(), now);
        if (parking == null) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "vehicle " + vehicle.getNr() + " is not parked");
        }
        parking.stopped = true;
        long minutes = Math.max(1, (now.getTime() - parking.begin.getTime() + 59_999) / 60_000);
        if (parking.end == null) {
            // Start-stop: the price of the minutes parked, less what was held at the start.
            Zone zone = zone(parking.tariffId);
            long price = Math.max(zone.centsPerHour / 4, (minutes * zone.centsPerHour + 59) / 60);
            account.wallets.put(zone.operatorId, account.wallets.getOrDefault(zone.operatorId, 0L) + parking.paidCents - price);
            parking.paidCents = price;
        }
        parking.end = now;
        JsonObject settled = new JsonObject();
        settled.addProperty("payedAmount", money(parking.paidCents));
        settled.addProperty("payedTime", minutes);
        return ok(field("sppStopActiveParkingResponse", settled));
    }

    JsonObject item(BackendStandIn.UserAccount account, Parking parking) {
        VehiclesItem vehicle = null;
        for (VehiclesItem candidate : account.vehicles) {
            if (candidate.getId() != null && candidate.getId() == parking.vehicleId) {
                vehicle = candidate;
            }
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", parking.id);
        item.addProperty("vehicleRegistrationNumber", vehicle != null ? vehicle.getNr() : null);
        item.addProperty("vehicleName", vehicle != null ? vehicle.getName() : null);
        item.addProperty("vehicleId", parking.vehicleId);
        item.addProperty("payedAmount", parking.paidCents / 100.0);
        if (parking.end != null) {
            item.addProperty("payedTime", (int) ((parking.end.getTime() - parking.begin.getTime()) / 60_000));
            item.addProperty("parkingEnd", format(parking.end));
        } else {
            // A start-stop parking runs until stopped; its end so far is the quarter hour held at the start.
            item.addProperty("parkingEnd", format(new Date(parking.begin.getTime() + 15 * 60_000L)));
        }
        item.addProperty("parkingType", parking.type);
        item.addProperty("parkingBegin", format(parking.begin));
        item.addProperty("status", "ACTIVE");
        item.addProperty("paymentType", parking.paymentType);
        item.addProperty("tariffId", parking.tariffId);
        return item;
    }

    static Long longOf(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsLong();
    }

    static Double doubleOf(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsDouble();
    }

    static String stringOf(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
