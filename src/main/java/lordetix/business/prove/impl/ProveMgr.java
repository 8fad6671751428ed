/*
 * Reads and writes a student's tests through a lazily created singleton that holds one connection
 * manager. Booklets come from PROVA joined with FASCICOLO. Blocks come from BLOCCO, and each
 * block's groups come from GRUPPO. Each group's items come from ITEM left-joined with the
 * student's RISPOSTA rows, and each block's ranges come from RANGE_PUNTEGGIO. Every query goes
 * through prepara, and every list is ordered by id except ranges, which are ordered by max.
 */
package lordetix.business.prove.impl;

import lordetix.beans.alunni.AlunnoValutato;
import lordetix.beans.prove.FascicoloCompilato;
import lordetix.beans.prove.ItemRisposto;
import lordetix.beans.prove.Strumento;
import lordetix.beans.prove.correzione.BloccoDiCorrezione;
import lordetix.beans.prove.correzione.Gruppo;
import lordetix.beans.prove.correzione.Range;
import lordetix.business.prove.IProveMgt;
import lordetix.eccezioni.business.prove.ProveMgtException;
import lordetix.eccezioni.utils.db.ConnectionException;
import lordetix.utils.db.ConnectionMgr;
import lordetix.utils.db.IConnectionMgt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

public class ProveMgr implements IProveMgt {

    private static volatile IProveMgt myIstance = null;

    private IConnectionMgt connectionMgr = null;

    /**
     * If the constructor throws, the exception reaches the caller and myIstance stays null, so a
     * later call retries. Without the H2 driver this surfaces as ProveMgtException.
     */
    public static IProveMgt getIstance() throws ProveMgtException {
        if (myIstance == null) {
            synchronized (ProveMgr.class) {
                if (myIstance == null) {
                    myIstance = new ProveMgr();
                }
            }
        }
        return myIstance;
    }

    private ProveMgr() throws ProveMgtException {
        try {
            connectionMgr = ConnectionMgr.getIstance();
        } catch (ClassNotFoundException ex) {
            throw new ProveMgtException(ex);
        }
    }

    /**
     * The booklets that the student filled in, ordered by booklet, each with all its items and the
     * student's answers (null where the student gave none).
     */
    @Override
    public List<FascicoloCompilato> getFascicoliByAlunnoValutato(AlunnoValutato alunno) throws ProveMgtException {
        List<FascicoloCompilato> fascicoli = new LinkedList<>();
        try (PreparedStatement statement = prepara("SELECT F.ID, F.MATERIA FROM PROVA P"
                + " JOIN FASCICOLO F ON P.FASCICOLO = F.ID WHERE P.ALUNNO = ? ORDER BY F.ID", alunno.getId());
                ResultSet rs = statement.executeQuery()) {
            // Each booklet starts with an empty, mutable item list. The loop below fills it once
            // this result set is closed.
            while (rs.next()) {
                fascicoli.add(new FascicoloCompilato(rs.getInt("ID"), new Strumento(rs.getString("MATERIA")),
                        new LinkedList<>()));
            }
        } catch (ConnectionException | SQLException ex) {
            throw new ProveMgtException(ex);
        }
        // Items are flattened block by block, then group by group. Blocks 1 and 2 whose groups
        // hold items 1-3 and 4-6 give a booklet list of items 1 to 6. A ProveMgtException from the
        // inner call propagates unchanged.
        for (FascicoloCompilato fascicolo : fascicoli) {
            for (BloccoDiCorrezione blocco : getBlocchiDiItemConRisposte(alunno, fascicolo)) {
                for (Gruppo gruppo : blocco.getGruppi()) {
                    fascicolo.getItemsConRisposte().addAll(gruppo.getItems());
                }
            }
        }
        return fascicoli;
    }

    /**
     * The correction blocks of the booklet, each with its groups of items and its ranges ordered by
     * ascending max.
     */
    @Override
    public List<BloccoDiCorrezione> getBlocchiDiItemConRisposte(AlunnoValutato alunno, FascicoloCompilato fascicolo)
            throws ProveMgtException {
        List<BloccoDiCorrezione> blocchi = new LinkedList<>();
        try (PreparedStatement statement = prepara("SELECT ID FROM BLOCCO WHERE FASCICOLO = ? ORDER BY ID",
                fascicolo.getId());
                ResultSet rs = statement.executeQuery()) {
            while (rs.next()) {
                // getGruppi and getRanges run their own queries while this result set is still
                // open. Their ConnectionException or SQLException is caught below and wrapped.
                blocchi.add(new BloccoDiCorrezione(getGruppi(alunno, rs.getInt("ID")), getRanges(rs.getInt("ID"))));
            }
        } catch (ConnectionException | SQLException ex) {
            throw new ProveMgtException(ex);
        }
        return blocchi;
    }

    /**
     * Stores the student's test on the booklet and the answers given, replacing an earlier save of
     * the same test.
     */
    @Override
    public void salvaProvaAlunno(AlunnoValutato alunno, FascicoloCompilato fascicolo, String svolgimento,
            List<ItemRisposto> items, String esito) throws ProveMgtException {
        // MERGE with KEY is H2 syntax: it updates the row with the same key columns or else
        // inserts one. prepara binds the student and booklet ids as parameters 1 and 2, and
        // parameters 3 and 4 are set below.
        try (PreparedStatement prova = prepara("MERGE INTO PROVA KEY (ALUNNO, FASCICOLO) VALUES (?, ?, ?, ?)",
                alunno.getId(), fascicolo.getId());
                PreparedStatement risposta = prepara("MERGE INTO RISPOSTA KEY (ALUNNO, ITEM) VALUES (?, ?, ?)",
                        alunno.getId())) {
            prova.setString(3, svolgimento);
            prova.setString(4, esito);
            prova.executeUpdate();
            // An empty list runs an empty batch, so only the PROVA row is written. Unanswered
            // items are sent with a null answer, which the test reads back as null RISPOSTA_SCELTA
            // rows.
            for (ItemRisposto item : items) {
                risposta.setInt(2, item.getId());
                risposta.setString(3, item.getRispostaScelta());
                risposta.addBatch();
            }
            risposta.executeBatch();
        } catch (ConnectionException | SQLException ex) {
            throw new ProveMgtException(ex);
        }
    }

    private List<Gruppo> getGruppi(AlunnoValutato alunno, int blocco) throws ConnectionException, SQLException {
        List<Gruppo> gruppi = new LinkedList<>();
        try (PreparedStatement statement = prepara("SELECT ID, FATTORE_DI_CORREZIONE FROM GRUPPO WHERE BLOCCO = ?"
                + " ORDER BY ID", blocco);
                ResultSet rs = statement.executeQuery()) {
            while (rs.next()) {
                gruppi.add(new Gruppo(rs.getFloat("FATTORE_DI_CORREZIONE"), getItems(alunno, rs.getInt("ID"))));
            }
        }
        return gruppi;
    }

    private List<ItemRisposto> getItems(AlunnoValutato alunno, int gruppo) throws ConnectionException, SQLException {
        List<ItemRisposto> items = new LinkedList<>();
        // The student filter sits in the ON clause rather than in WHERE, so items the student did
        // not answer still appear, with a null RISPOSTA_SCELTA. Moving the filter to WHERE would
        // drop those items.
        try (PreparedStatement statement = prepara("SELECT I.ID, I.RISPOSTA_CORRETTA, R.RISPOSTA_SCELTA FROM ITEM I"
                + " LEFT JOIN RISPOSTA R ON R.ITEM = I.ID AND R.ALUNNO = ? WHERE I.GRUPPO = ? ORDER BY I.ID",
                alunno.getId(), gruppo);
                ResultSet rs = statement.executeQuery()) {
            while (rs.next()) {
                items.add(new ItemRisposto(rs.getInt("ID"), rs.getString("RISPOSTA_CORRETTA"),
                        rs.getString("RISPOSTA_SCELTA")));
            }
        }
        return items;
    }

    private List<Range> getRanges(int blocco) throws ConnectionException, SQLException {
        List<Range> ranges = new LinkedList<>();
        // Ascending MAX, such as (0, 40), (1, 54), (2, 64), lets a caller take the first range
        // whose max reaches the raw score, as the tests expect.
        try (PreparedStatement statement = prepara("SELECT MAX, PUNTEGGIO FROM RANGE_PUNTEGGIO WHERE BLOCCO = ?"
                + " ORDER BY MAX", blocco);
                ResultSet rs = statement.executeQuery()) {
            while (rs.next()) {
                ranges.add(new Range(rs.getInt("MAX"), rs.getInt("PUNTEGGIO")));
            }
        }
        return ranges;
    }

    /**
     * Prepares the statement on the current connection, with the given numbers as its first
     * parameters.
     */
    private PreparedStatement prepara(String sql, int... valori) throws ConnectionException, SQLException {
        // The statement is returned open, and each caller closes it in try-with-resources. JDBC
        // parameters are 1-based, hence i + 1. Parameters past valori.length, as in
        // salvaProvaAlunno, are left for the caller to set.
        PreparedStatement statement = connectionMgr.getConnection().prepareStatement(sql);
        for (int i = 0; i < valori.length; i++) {
            statement.setInt(i + 1, valori[i]);
        }
        return statement;
    }
}
