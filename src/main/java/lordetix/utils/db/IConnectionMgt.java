/*
 * Contract for the shared connection holder that the managers ask for their current connection.
 * The tests show that resetConnection closes the held connection and that the next getConnection
 * returns an open one.
 */
package lordetix.utils.db;

import lordetix.eccezioni.utils.db.ConnectionException;

import java.io.File;
import java.sql.Connection;

public interface IConnectionMgt {

    String DB_FOLDER = File.separator + "db";

    Connection getConnection() throws ConnectionException;

    void rollBack(Connection conn);

    void resetConnection() throws ClassNotFoundException;

    void closeConnection() throws ClassNotFoundException;
}
