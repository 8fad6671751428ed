/*
 * Checked exception that carries the cause of a failure in the student manager.
 */
package lordetix.eccezioni.business.alunni;

public class AlunniMgtException extends Exception {

    public AlunniMgtException(Throwable cause) {
        super(cause);
    }
}
