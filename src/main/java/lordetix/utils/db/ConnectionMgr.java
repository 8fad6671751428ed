/*
 * Keeps one process-wide manager that opens a single JDBC connection to an H2 file database on
 * first request. It hands the same Connection to every caller until that connection is closed.
 * getIstance creates the manager with double-checked locking, and getConnection opens the
 * connection lazily. closeConnection commits, closes and clears the connection, so the next
 * getConnection opens a fresh one; getConnection and closeConnection both lock on the class.
 */
package lordetix.utils.db;

import lordetix.eccezioni.utils.db.ConnectionException;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConnectionMgr implements IConnectionMgt {

    /**
     * volatile makes the double-checked null test in getIstance see a fully built instance.
     */
    private static volatile IConnectionMgt singleton = null;
    private Connection fissa = null;
    /**
     * IFEXISTS=TRUE makes H2 refuse to connect when the database file is missing instead of
     * creating an empty one. AUTO_SERVER=TRUE lets another process open the same file at the same
     * time.
     */
    private static String connectionString = "jdbc:h2:file:." + IConnectionMgt.DB_FOLDER
            + File.separator + "prove" + ";IFEXISTS=TRUE;AUTO_SERVER=TRUE";

    private ConnectionMgr() throws ClassNotFoundException {
        // Loading the H2 driver class here makes getIstance throw ClassNotFoundException when H2
        // is not on the classpath.
        Class.forName("org.h2.Driver");
    }

    public static IConnectionMgt getIstance() throws ClassNotFoundException {
        if (singleton == null) {
            synchronized (ConnectionMgr.class) {
                if (singleton == null) {
                    singleton = new ConnectionMgr();
                }
            }
        }
        return singleton;
    }

    @Override
    public Connection getConnection() throws ConnectionException {
        if (singleton != null) {
            synchronized (ConnectionMgr.class) {
                if (singleton != null) {
                    // If opening fails, fissa stays null, so a later call tries again.
                    if (fissa == null) {
                        try {
                            fissa = DriverManager.getConnection(connectionString, "LORDETIX_leopardo", "<DB_PASSWORD>");
                            fissa.setAutoCommit(true);
                            fissa.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
                            System.out.println("Connessione DB aperta");
                        } catch (SQLException ex) {
                            System.out.println("Impossibile connettersi a " + connectionString);
                            throw new ConnectionException("Provare a seguire qanto scritto nel ReadMe.doc nella cartela doc. In linux eseguire il programma da terminale");
                        }
                    }
                }
            }
        }
        return fissa;
    }

    @Override
    public void rollBack(Connection conn) {
        try {
            conn.rollback();
        } catch (SQLException ex) {
            Logger.getLogger(ConnectionMgr.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void resetConnection() throws ClassNotFoundException {
        closeConnection();
    }

    @Override
    public void closeConnection() throws ClassNotFoundException {
        if (singleton != null) {
            synchronized (ConnectionMgr.class) {
                if (singleton != null) {
                    if (fissa != null) {
                        try {
                            // If commit or close throws, the error is logged, fissa keeps its
                            // reference and the closed message is still printed.
                            fissa.commit();
                            fissa.close();
                            fissa = null;
                        } catch (SQLException ex) {
                            Logger.getLogger(ConnectionMgr.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        System.out.println("Connessione DB chiusa");
                    }
                }
            }
        }
    }
}
