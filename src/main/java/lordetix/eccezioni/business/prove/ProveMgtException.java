/*
 * Checked exception that carries the cause of a failure in the test manager.
 */
package lordetix.eccezioni.business.prove;

public class ProveMgtException extends Exception {

    public ProveMgtException(Throwable cause) {
        super(cause);
    }
}
