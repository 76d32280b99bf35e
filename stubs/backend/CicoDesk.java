// Stands in for the backend's check-in/check-out desk: the beacons mounted in the stand-in's vehicles, and the course a beacon's frame names.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.bralenor.mka.imka.request.settings.GetCICOSettings;
import pl.bralenor.mka.imka.request.settings.SetCICOSettings;
import pl.bralenor.mka.imka.response.cico.CICOBeaconCourseResponse;
import pl.bralenor.mka.imka.response.cico.CourseData;
import pl.bralenor.mka.imka.response.cico.GetCICOTransportServiceInfoData;
import pl.bralenor.mka.imka.response.cico.GetCICOTransportServiceInfoResponse;
import pl.bralenor.mka.imka.response.cico.Tariff;
import pl.bralenor.mka.imka.response.planner.StopsItem;
import pl.bralenor.mka.imka.response.cico.CoursesItem;
import pl.bralenor.mka.imka.response.cico.StopListItem;
import pl.bralenor.mka.imka.response.cico.TicketsItem;
import pl.bralenor.mka.imka.response.settings.GetCICOSettingsResponse;
import pl.bralenor.mka.imka.response.settings.SetCICOSettingsResponse;

/**
 * getCICOBeaconCourse: the app sends the frame its beacon broadcasts (hex: bytes 0-2 the current
 * stop, 3-5 the next, 6-8 the relation, byte 9 the beacon's device number, ...). The desk knows the
 * beacons mounted in its vehicles by device number; a known one gets the course its vehicle runs
 * (the line's stops in the direction the frame's current and next stop show, each with its
 * departure, and the line's fare), an
 * unknown one is refused with 8.
 *
 * <p>getCICOTransportServiceInfo: for a route of a line (id line*10+1 onwards, +2 back) and a stop
 * it calls at, the stops from there to the route's end and the line's tariff; a route or stop the
 * network does not hold is refused with 8.
 *
 * <p>getCICOSettings / setCICOSettings: each account's check-in settings (on or off, and how a trip
 * is confirmed: 0 none, 1 biometrics, 2 biometrics with the payment, 3 automatic), off with none
 * until the account sets them; the desk offers the biometric types and not the automatic one. An
 * unknown type is refused with 8.
 */
final class CicoDesk {
    static final DateTimeFormatter HOURS = DateTimeFormatter.ofPattern("HH:mm");

    final Catalog catalog;
    /** Device number of a mounted beacon: the vehicle it is mounted in. */
    final Map<Integer, String> beacons = new LinkedHashMap<>();

    /** The settings each account (by id) set last. */
    final Map<Integer, SetCICOSettings> settings = new LinkedHashMap<>();

    CicoDesk(Catalog catalog) {
        this.catalog = catalog;
        beacons.put(17, "B-1521");
        beacons.put(21, "T-401");
        beacons.put(33, "R-101");
    }

    JsonElement beaconCourse(Gson gson, String frame) {
        if (frame == null || frame.length() < 20 || !frame.matches("[0-9a-fA-F]+")) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "unreadable frame");
        }
        int device = Integer.parseInt(frame.substring(18, 20), 16);
        String vehicleId = beacons.get(device);
        if (vehicleId == null) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no beacon " + device + " is mounted in a vehicle");
        }
        Catalog.Vehicle vehicle = catalog.vehicles.get(vehicleId);
        // The frame's current and next stop tell which way the vehicle runs.
        long current = Long.parseLong(frame.substring(0, 6), 16);
        long next = Long.parseLong(frame.substring(6, 12), 16);
        List<Catalog.Stop> order = Catalog.route(vehicle.line, indexOf(vehicle.line.stops, next) < indexOf(vehicle.line.stops, current));
        List<StopListItem> stops = new ArrayList<>();
        LocalTime departs = LocalTime.now().withSecond(0).withNano(0);
        for (int i = 0; i < order.size(); i++) {
            Catalog.Stop stop = order.get(i);
            stops.add(new StopListItem(i + 1, departs.plusMinutes(3L * i).format(HOURS), stop.name, stop.id));
        }
        String fare = vehicle.line.type == pl.bralenor.mka.imka.enum_.TransportItemTypeEnum.TRAIN_LINE ? "6.00" : "3.40";
        List<TicketsItem> tickets = Collections.singletonList(new TicketsItem(true, fare, null, "PLN", null));
        String route = order.get(0).name + " - " + order.get(order.size() - 1).name;
        CoursesItem course = new CoursesItem(new ArrayList<>(stops), tickets, vehicle.line.id, vehicle.line.id * 10 + (vehicle.back ? 1 : 0), route, vehicle.line.name);
        return gson.toJsonTree(new CICOBeaconCourseResponse(BackendStandIn.result(BackendStandIn.OK), new CourseData(course)));
    }

    static int indexOf(List<Catalog.Stop> stops, long id) {
        for (int i = 0; i < stops.size(); i++) {
            if (stops.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    JsonElement settings(Gson gson, BackendStandIn.UserAccount account) {
        SetCICOSettings stored = settings.get(account.id);
        Boolean enabled = stored != null && Boolean.TRUE.equals(stored.getCicoEnabled());
        Integer type = stored != null && stored.getCicoAuthorizationType() != null ? stored.getCicoAuthorizationType() : 0;
        return gson.toJsonTree(new GetCICOSettingsResponse(BackendStandIn.result(BackendStandIn.OK),
                new GetCICOSettings(0, enabled, type, true, false)));
    }

    JsonElement setSettings(Gson gson, BackendStandIn.UserAccount account, SetCICOSettings changed) {
        Integer type = changed.getCicoAuthorizationType();
        if (changed.getCicoEnabled() == null || type == null || type < 0 || type > 3) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "bad check-in settings");
        }
        settings.put(account.id, changed);
        return gson.toJsonTree(new SetCICOSettingsResponse(BackendStandIn.result(BackendStandIn.OK)));
    }

    JsonElement serviceInfo(Gson gson, Long routeId, Long stopId) {
        Catalog.Line line = routeId == null ? null : catalog.lineOfRoute(routeId);
        if (line == null || stopId == null) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "no route " + routeId);
        }
        List<Catalog.Stop> order = Catalog.route(line, routeId == line.id * 10 + 2);
        int from = indexOf(order, stopId);
        if (from < 0) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "route " + routeId + " does not call at " + stopId);
        }
        List<StopsItem> stops = new ArrayList<>();
        for (Catalog.Stop stop : order.subList(from, order.size())) {
            stops.add(new StopsItem(line.icon.name(), stop.latitude, stop.name, stop.id, "STOP", null, stop.longitude));
        }
        Tariff tariff = new Tariff(line.name, "PLN", null);
        return gson.toJsonTree(new GetCICOTransportServiceInfoResponse(BackendStandIn.result(BackendStandIn.OK),
                new GetCICOTransportServiceInfoData(null, tariff, new ArrayList<>(stops))));
    }
}
