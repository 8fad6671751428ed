/*
 * Checked exception that carries the cause of a failure in the school manager.
 */
package lordetix.eccezioni.business.scuole;

public class ScuoleMgtException extends Exception {

    public ScuoleMgtException(Throwable cause) {
        super(cause);
    }
}
