package app.values;

/**
 * Bus event on which the beacon service stops ranging and forgets the beacons it holds. It carries no value.
 */
public class ClearBeaconsEvent {
}
