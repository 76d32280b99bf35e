package app.converters;

/**
 * The app's module: the graph's module factories take it and check it is there. (The build merged
 * it with the list-of-ids type converter of the same name, whose members the database adds.)
 */
public class LongIdListConverter {
}
