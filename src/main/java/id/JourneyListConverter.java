package id;

/**
 * Room type converter of the journeys table's journeys column. The generated code keeps an
 * instance beside the DAO; the conversion itself runs inline through Gson.
 */
public final class JourneyListConverter {
}
