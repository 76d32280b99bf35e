package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Park & Ride car parks (GetParkings) and their occupancy (getParkingsStats): each car park has
 * a number of places and a count of cars parked in it now; the free places are the difference. A car
 * entering one takes a ticket at the barrier; getParkingTicket looks up a ticket's code.
 */
final class ParkAndRideDesk {
    static final class CarPark {
        final String id, name, description, latitude, longitude;
        final int places;
        int parked;

        CarPark(String id, String name, String description, String latitude, String longitude, int places, int parked) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.latitude = latitude;
            this.longitude = longitude;
            this.places = places;
            this.parked = parked;
        }
    }

    final List<CarPark> carParks = new ArrayList<>(Arrays.asList(
            new CarPark("PR1", "North Terminus", "By the tram loop", "50.1000", "19.9000", 120, 45),
            new CarPark("PR2", "East Station", "Next to the railway station", "50.0500", "20.0200", 80, 80),
            new CarPark("PR3", "Riverside", "Under the bridge", "50.0300", "19.9500", 60, 12)));

    /** GetParkings: the car parks with their capacity; the current count comes with the stats. */
    JsonObject parkings() {
        JsonArray list = new JsonArray();
        for (CarPark carPark : carParks) {
            JsonObject item = new JsonObject();
            item.addProperty("id", carPark.id);
            item.addProperty("parkingName", carPark.name);
            item.addProperty("parkingDescription", carPark.description);
            item.addProperty("capacityMax", String.valueOf(carPark.places));
            item.addProperty("latitude", carPark.latitude);
            item.addProperty("longitude", carPark.longitude);
            list.add(item);
        }
        return ParkingDesk.ok(ParkingDesk.field("parkings", list));
    }

    /** getParkingsStats: the cars parked in each car park now. */
    JsonObject stats() {
        JsonArray list = new JsonArray();
        for (CarPark carPark : carParks) {
            JsonObject item = new JsonObject();
            item.addProperty("id", carPark.id);
            item.addProperty("capacityCurrent", carPark.parked);
            list.add(item);
        }
        return ParkingDesk.ok(ParkingDesk.field("parkingsStats", list));
    }

    /** The codes of the tickets the barriers issued. */
    final Set<String> tickets = new HashSet<>();

    /** A car enters the car park: a place is taken and a ticket with a new code issued. */
    String enter(String carParkId) {
        CarPark carPark = carParks.stream().filter(c -> c.id.equals(carParkId)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no car park " + carParkId));
        if (carPark.parked >= carPark.places) {
            throw new IllegalStateException(carPark.name + " is full");
        }
        carPark.parked++;
        String code = carPark.id + "-" + String.format(java.util.Locale.ROOT, "%04d", tickets.size() + 1);
        tickets.add(code);
        return code;
    }

    /** getParkingTicket: a ticket a barrier issued is found; any other code is refused. */
    JsonObject ticket(JsonObject request) {
        String code = request.has("prTicket") && !request.get("prTicket").isJsonNull() ? request.get("prTicket").getAsString() : null;
        if (code == null || !tickets.contains(code)) {
            throw new BackendStandIn.Refusal(BackendStandIn.BAD_INPUT, "No Park & Ride ticket has the code " + code + ".");
        }
        return ParkingDesk.ok(null);
    }
}
