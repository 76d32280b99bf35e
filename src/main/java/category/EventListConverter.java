package category;

/**
 * Room type converter of the category table's eventsList column. The generated code keeps an
 * instance beside the DAO; the conversion itself runs inline through Gson.
 */
public final class EventListConverter {
}
