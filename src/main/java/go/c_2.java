package go;

/**
 * The bundled payment SDK's payment callback: the Google Pay screen that BasedActivity keeps in
 * googlePayCallback while a Google Pay purchase goes on.
 */
public interface c_2 {
}
