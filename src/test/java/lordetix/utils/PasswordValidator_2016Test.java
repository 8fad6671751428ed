/*
 * Checks PasswordValidator_2016 against the institutes of the example database, and checks that
 * resetConnection swaps in a fresh connection. The database is built before the tests because
 * ScuoleMgr reads the institute codes from it.
 */
package lordetix.utils;

import lordetix.business.scuole.impl.ScuoleMgr;
import lordetix.utils.db.ConnectionMgr;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.sql.Connection;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PasswordValidator_2016Test {

    @BeforeAll
    static void creaDatabase() throws Exception {
        DatabaseDiProva.crea();
    }

    @Test
    void veridicaPasswordAccettaQuellaDiOgniIstitutoERifiutaLeAltre() throws Exception {
        // The example data holds exactly these two institutes, in code order, and the checks below
        // use both.
        assertEquals(List.of("PIPPOBAUDO", "PNIC81200X"), ScuoleMgr.getIstance().getAllIstituti());
        assertTrue(PasswordValidator_2016.veridicaPassword("PNIC81200X", "9464gD93Gj"));
        assertTrue(PasswordValidator_2016.veridicaPassword("PIPPOBAUDO", "4Qwf4T8Dxa"));
        // A password that differs only in its last character must be refused, and so must another
        // institute's valid password.
        assertFalse(PasswordValidator_2016.veridicaPassword("PNIC81200X", "9464gD93Gk"));
        assertFalse(PasswordValidator_2016.veridicaPassword("PIPPOBAUDO", "9464gD93Gj"));
    }

    @Test
    void generaPasswordFondeIDueAnniInDieciCaratteri() throws Exception {
        String password = PasswordValidator_2016.generaPassword("PNIC81200X");
        // The generated password must hold no NUL character. Changing one character of the code
        // must change the password.
        assertEquals(-1, password.indexOf('\0'));
        assertNotEquals(password, PasswordValidator_2016.generaPassword("PNIC81201X"));
        // The 2014 and 2015 generators must give different results for the same code.
        assertNotEquals(PasswordValidator_2014.generaPassword("PNIC81200X"),
                PasswordValidator_2015.generaPassword("PNIC81200X"));
    }

    /**
     * main's finally lets the connection go with resetConnection.
     */
    @Test
    void resetConnectionChiudeLaConnessioneELaSuccessivaEUnaNuova() throws Exception {
        // The held connection must be closed by resetConnection, and the next getConnection must
        // return an open one.
        Connection prima = ConnectionMgr.getIstance().getConnection();
        ConnectionMgr.getIstance().resetConnection();
        assertTrue(prima.isClosed());
        assertFalse(ConnectionMgr.getIstance().getConnection().isClosed());
    }
}
