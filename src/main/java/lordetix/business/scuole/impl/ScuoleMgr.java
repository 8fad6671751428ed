/*
 * Reads institutes and classes from the database through a lazily created singleton that holds one
 * connection manager. Statements and result sets close through try-with-resources.
 * ConnectionException and SQLException are wrapped in ScuoleMgtException.
 */
package lordetix.business.scuole.impl;

import lordetix.beans.scuole.Classe;
import lordetix.business.scuole.IScuoleMgt;
import lordetix.eccezioni.business.scuole.ScuoleMgtException;
import lordetix.eccezioni.utils.db.ConnectionException;
import lordetix.utils.db.ConnectionMgr;
import lordetix.utils.db.IConnectionMgt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

public class ScuoleMgr implements IScuoleMgt {

    /**
     * Kept volatile so that the double-checked getIstance publishes a fully built instance.
     */
    private static volatile IScuoleMgt myIstance = null;

    private IConnectionMgt connectionMgr = null;

    public static IScuoleMgt getIstance() throws ScuoleMgtException {
        if (myIstance == null) {
            synchronized (ScuoleMgr.class) {
                if (myIstance == null) {
                    myIstance = new ScuoleMgr();
                }
            }
        }
        return myIstance;
    }

    /**
     * A ClassNotFoundException is wrapped, and the failed build leaves myIstance null, so a later
     * getIstance retries.
     */
    private ScuoleMgr() throws ScuoleMgtException {
        try {
            connectionMgr = ConnectionMgr.getIstance();
        } catch (ClassNotFoundException ex) {
            throw new ScuoleMgtException(ex);
        }
    }

    @Override
    public List<String> getAllIstituti() throws ScuoleMgtException {
        List<String> istituti = new LinkedList<>();
        // Codes come back in ascending order. An empty ISTITUTO table gives an empty list.
        try (PreparedStatement statement = connectionMgr.getConnection().prepareStatement(
                "SELECT CODICE FROM ISTITUTO ORDER BY CODICE");
                ResultSet rs = statement.executeQuery()) {
            while (rs.next()) {
                istituti.add(rs.getString("CODICE"));
            }
        } catch (ConnectionException | SQLException ex) {
            throw new ScuoleMgtException(ex);
        }
        return istituti;
    }

    @Override
    public List<Classe> getClassiBySvolgimentoProveAndIstituto(String istituto) throws ScuoleMgtException {
        List<Classe> classi = new LinkedList<>();
        try (PreparedStatement statement = connectionMgr.getConnection().prepareStatement(
                "SELECT ID FROM CLASSE WHERE ISTITUTO = ? AND SVOLGE_PROVE ORDER BY ID")) {
            statement.setString(1, istituto);
            try (ResultSet rs = statement.executeQuery()) {
                while (rs.next()) {
                    classi.add(new Classe(rs.getInt("ID")));
                }
            }
        } catch (ConnectionException | SQLException ex) {
            throw new ScuoleMgtException(ex);
        }
        return classi;
    }
}
