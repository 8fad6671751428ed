/*
 * Checked exception with only a message, thrown when no database connection can be given.
 */
package lordetix.eccezioni.utils.db;

public class ConnectionException extends Exception {

    public ConnectionException(String message) {
        super(message);
    }
}
