/*
 * Loads a class's students from the ALUNNO table and stores their exam results there. It works
 * through a single lazily created instance that takes its connection manager once, at
 * construction. Each method prepares a statement on the manager's current connection and closes
 * statement and result set with try-with-resources. ConnectionException and SQLException are
 * wrapped in AlunniMgtException, so callers handle one checked type.
 */
package lordetix.business.alunni.impl;

import lordetix.beans.alunni.AlunnoEsaminato;
import lordetix.beans.alunni.AlunnoValutato;
import lordetix.beans.scuole.Classe;
import lordetix.business.alunni.IAlunniMgt;
import lordetix.eccezioni.business.alunni.AlunniMgtException;
import lordetix.eccezioni.utils.db.ConnectionException;
import lordetix.utils.db.ConnectionMgr;
import lordetix.utils.db.IConnectionMgt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

public class AlunniMgr implements IAlunniMgt {

    /**
     * Kept volatile so that the double-checked getIstance hands other threads a fully built
     * instance.
     */
    private static volatile IAlunniMgt myIstance = null;

    private IConnectionMgt connectionMgr = null;

    /**
     * The lock is taken only while no instance exists. If the constructor throws, myIstance stays
     * null and a later call tries again.
     */
    public static IAlunniMgt getIstance() throws AlunniMgtException {
        if (myIstance == null) {
            synchronized (AlunniMgr.class) {
                if (myIstance == null) {
                    myIstance = new AlunniMgr();
                }
            }
        }
        return myIstance;
    }

    private AlunniMgr() throws AlunniMgtException {
        try {
            connectionMgr = ConnectionMgr.getIstance();
        } catch (ClassNotFoundException ex) {
            throw new AlunniMgtException(ex);
        }
    }

    /**
     * Every student of the class, as an AlunnoEsaminato whose scores are still to be computed.
     */
    @Override
    public List<AlunnoValutato> getAlunniValutatiByClasse(Classe classe) throws AlunniMgtException {
        List<AlunnoValutato> alunni = new LinkedList<>();
        try (PreparedStatement statement = connectionMgr.getConnection().prepareStatement(
                "SELECT ID FROM ALUNNO WHERE CLASSE = ? ORDER BY ID")) {
            statement.setInt(1, classe.getId());
            try (ResultSet rs = statement.executeQuery()) {
                while (rs.next()) {
                    // Rows arrive in ascending ID. A class with no students gives an empty list,
                    // not null.
                    alunni.add(new AlunnoEsaminato(rs.getInt("ID")));
                }
            }
        } catch (ConnectionException | SQLException ex) {
            throw new AlunniMgtException(ex);
        }
        return alunni;
    }

    @Override
    public void updateContestoEsameAlunno(AlunnoEsaminato alunno) throws AlunniMgtException {
        try (PreparedStatement statement = connectionMgr.getConnection().prepareStatement(
                "UPDATE ALUNNO SET PUNTEGGIO_ITALIANO = ?, PUNTEGGIO_MATEMATICA = ?, VOTO_LORDETIX = ? WHERE ID = ?")) {
            statement.setInt(1, alunno.getPunteggioItaliano());
            statement.setInt(2, alunno.getPunteggioMatematica());
            statement.setString(3, alunno.getVotoLordetix());
            statement.setInt(4, alunno.getId());
            // The update matches by id only. If no row has that id, nothing changes and no error
            // is raised.
            statement.executeUpdate();
        } catch (ConnectionException | SQLException ex) {
            throw new AlunniMgtException(ex);
        }
    }
}
