/*
 * Empty interface implemented by TrainStopDaoImpl; it declares no methods.
 */
package app.storage;

public interface TrainStopDao {
}
