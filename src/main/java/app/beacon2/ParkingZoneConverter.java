package app.beacon2;

/**
 * Room type converter of the parked_vehicle table's zone column. The generated code keeps an
 * instance beside the DAO; the conversion itself runs inline through Gson.
 */
public final class ParkingZoneConverter {
}
