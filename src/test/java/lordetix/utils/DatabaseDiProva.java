/*
 * Gives the tests one shared database. crea rebuilds it from the schema and example scripts.
 * esegui and leggi use the same ConnectionMgr as the managers under test, so rows written here are
 * visible to the code under test.
 */
package lordetix.utils;

import lordetix.utils.db.ConnectionMgr;
import org.h2.tools.DeleteDbFiles;
import org.h2.tools.RunScript;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.StringJoiner;

/**
 * Builds ./db/prove in the tests' own working folder from the shipped schema and the example data,
 * once a run, and reads and writes it through ConnectionMgr.
 */
final class DatabaseDiProva {

    /**
     * Guarded by the class lock in crea, so the test classes of one run build the database only
     * once.
     */
    private static boolean creato = false;

    static synchronized void crea() throws Exception {
        if (!creato) {
            // Deletes any existing files of the prove database in ./db, quietly, so each run
            // starts from the scripts alone.
            DeleteDbFiles.execute("./db", "prove", true);
            // A separate DriverManager connection, closed as soon as both scripts have run.
            try (Connection conn = DriverManager.getConnection("jdbc:h2:file:./db/prove", "LORDETIX_leopardo",
                    "<DB_PASSWORD>")) {
                // The schema runs before the example data, since the data needs the tables. The
                // leading slash resolves from the class path root.
                for (String script : new String[] {"/schema.sql", "/esempio.sql"}) {
                    RunScript.execute(conn, new InputStreamReader(DatabaseDiProva.class.getResourceAsStream(script),
                            StandardCharsets.UTF_8));
                }
            }
            creato = true;
        }
    }

    /**
     * Binds each value with setObject at 1-based positions and runs any kind of statement. The
     * statement is closed, while the connection stays open for later calls.
     */
    static void esegui(String sql, Object... valori) throws Exception {
        try (PreparedStatement statement = ConnectionMgr.getIstance().getConnection().prepareStatement(sql)) {
            for (int i = 0; i < valori.length; i++) {
                statement.setObject(i + 1, valori[i]);
            }
            statement.execute();
        }
    }

    /**
     * The rows of the query, their columns joined by ';' and the rows by ' '.
     */
    static String leggi(String sql) throws Exception {
        StringJoiner righe = new StringJoiner(" ");
        try (ResultSet rs = ConnectionMgr.getIstance().getConnection().createStatement().executeQuery(sql)) {
            while (rs.next()) {
                StringJoiner riga = new StringJoiner(";");
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    // getString of a SQL NULL returns null, and StringJoiner adds it as the text
                    // null, which is why null appears in the expected strings.
                    riga.add(rs.getString(i));
                }
                righe.add(riga.toString());
            }
        }
        return righe.toString();
    }
}
