package app.storage;

import java.util.ArrayList;

/**
 * Room DAO of the operator table; OperatorDao is its implementation.
 */
public interface OperatorDao3 {
    ArrayList getOperatorList();

    /** The operators whose availableInTripPlanner flag is the given one. */
    ArrayList getOperatorsAvailableInTripPlanner(boolean available);
}
