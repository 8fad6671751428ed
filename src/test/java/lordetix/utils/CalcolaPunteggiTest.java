/*
 * Checks CalcolaPunteggi end to end against the example database. The first test covers the
 * scores, votes and saved rows for one institute, and the second covers the vote at each band edge
 * with data it inserts itself. The third checks the error raised when the H2 driver is absent. All
 * tests share the database that DatabaseDiProva builds once, so inserted rows persist between
 * tests. The ID < 20000 and ALUNNO < 20000 filters leave out the students from 20000 up that
 * votiAiMarginiDelleFasce adds.
 */
package lordetix.utils;

import lordetix.beans.alunni.AlunnoEsaminato;
import lordetix.beans.alunni.AlunnoValutato;
import lordetix.eccezioni.business.prove.ProveMgtException;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.StringJoiner;

import static lordetix.utils.DatabaseDiProva.esegui;
import static lordetix.utils.DatabaseDiProva.leggi;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class CalcolaPunteggiTest {

    @BeforeAll
    static void creaDatabase() throws Exception {
        DatabaseDiProva.crea();
    }

    /**
     * PIPPOBAUDO of the example data: 13940 gets its point from the 0.75 group with 3 of 4 correct,
     * 13941 none with 2 of 4; raw scores map to the first range whose max is at least them; 13942,
     * with one booklet, gets no vote and nothing saved; 13943's class takes no tests.
     */
    @Test
    void calcolaTuttiIPunteggiSalvaPunteggiVotiEProve() throws Exception {
        // The returned list holds only students of classes that take tests, which is why 13943 is
        // absent here but present in the ALUNNO check.
        List<AlunnoValutato> alunni = CalcolaPunteggi.getIstance().calcolaTuttiIPunteggi("PIPPOBAUDO");

        // Each entry reads id;Italiano;Matematica;vote. Scores held in memory can be non-zero even
        // when nothing is stored, as 13942's 35 shows against the null columns checked next.
        assertEquals("13940;50;45;10 13941;20;10;4 13942;35;0;null", riassunto(alunni));
        assertEquals("13940;50;45;10 13941;20;10;4 13942;null;null;null 13943;null;null;null",
                leggi("SELECT ID, PUNTEGGIO_ITALIANO, PUNTEGGIO_MATEMATICA, VOTO_LORDETIX FROM ALUNNO"
                        + " WHERE ID < 20000 ORDER BY ID"));
        // SELECT * joins PROVA's columns in table order. Only the rows whose SVOLGIMENTO the save
        // filled in are matched.
        assertEquals("13940;1;standard - valutazione LORDETIX;Non disponibile"
                + " 13941;1;standard - valutazione LORDETIX;Non disponibile",
                leggi("SELECT * FROM PROVA WHERE SVOLGIMENTO IS NOT NULL AND ALUNNO < 20000 ORDER BY ALUNNO"));
        // Items 5 and 6 come back with null answers, so one RISPOSTA row is stored per item,
        // answered or not.
        assertEquals("1;A 2;C 3;A 4;B 5;null 6;null",
                leggi("SELECT ITEM, RISPOSTA_SCELTA FROM RISPOSTA WHERE ALUNNO = 13941 AND ITEM < 7 ORDER BY ITEM"));
    }

    /**
     * Italiano with k of 5 correct scores the top of the k-th band, Matematica adds 0 or 1 to it.
     */
    @Test
    void votiAiMarginiDelleFasce() throws Exception {
        // Class 20 belongs to the second institute and takes tests. Booklets 20 and 21 each get
        // one block and one group.
        esegui("INSERT INTO CLASSE VALUES (20, 'PNIC81200X', TRUE)");
        esegui("INSERT INTO FASCICOLO VALUES (20, 'Italiano'), (21, 'Matematica')");
        esegui("INSERT INTO BLOCCO VALUES (20, 20), (21, 21)");
        esegui("INSERT INTO GRUPPO VALUES (20, 20, 0), (21, 21, 0)");
        // Five Italiano items and one Matematica item, all with correct answer A.
        esegui("INSERT INTO ITEM VALUES (20, 20, 'A'), (21, 20, 'A'), (22, 20, 'A'), (23, 20, 'A'), (24, 20, 'A'),"
                + " (25, 21, 'A')");
        // Block 20 has six ranges with max 0 to 5, and block 21 has two. With k correct Italiano
        // answers the score is that of range max k, so 3 correct gives 73.
        esegui("INSERT INTO RANGE_PUNTEGGIO VALUES (20, 0, 40), (20, 1, 54), (20, 2, 64), (20, 3, 73), (20, 4, 82),"
                + " (20, 5, 91), (21, 0, 0), (21, 1, 1)");
        for (int corretteItaliano = 0; corretteItaliano <= 5; corretteItaliano++) {
            for (int corretteMatematica = 0; corretteMatematica <= 1; corretteMatematica++) {
                // The id encodes both counts: Italiano 3 and Matematica 1 give 20000 + 6 + 1 =
                // 20007. Ascending id order therefore lists the cases in the order of the expected
                // string.
                int alunno = 20000 + corretteItaliano * 2 + corretteMatematica;
                esegui("INSERT INTO ALUNNO (ID, CLASSE) VALUES (?, 20)", alunno);
                esegui("INSERT INTO PROVA (ALUNNO, FASCICOLO) VALUES (?, 20), (?, 21)", alunno, alunno);
                // Only the first k Italiano items get a correct answer, and the rest get no
                // RISPOSTA row at all.
                for (int item = 20; item < 20 + corretteItaliano; item++) {
                    esegui("INSERT INTO RISPOSTA VALUES (?, ?, 'A')", alunno, item);
                }
                // The Matematica item always gets a row, A when it should be correct and B
                // otherwise.
                esegui("INSERT INTO RISPOSTA VALUES (?, 25, ?)", alunno, corretteMatematica == 1 ? "A" : "B");
            }
        }

        StringJoiner voti = new StringJoiner(" ");
        for (AlunnoValutato alunno : CalcolaPunteggi.getIstance().calcolaTuttiIPunteggi("PNIC81200X")) {
            AlunnoEsaminato esaminato = (AlunnoEsaminato) alunno;
            voti.add(esaminato.getPunteggioItaliano() + esaminato.getPunteggioMatematica() + "="
                    + esaminato.getVotoLordetix());
        }
        // Each pair reads total=vote. 3 Italiano and 1 Matematica correct give 73 + 1 = 74 and
        // vote 8, while 73 alone gives 7.
        assertEquals("40=4 41=5 54=5 55=6 64=6 65=7 73=7 74=8 82=8 83=9 91=9 92=10", voti.toString());
    }

    /**
     * Without the H2 driver no manager can be made, and getIstance passes the error on.
     */
    @Test
    void senzaDriverGetIstanceSegnalaLErrore() throws Exception {
        // The folder or jar holding the compiled main classes.
        URL classi = CalcolaPunteggi.class.getProtectionDomain().getCodeSource().getLocation();
        // The parent is the platform loader, so the application class path and the H2 driver on it
        // are out of reach. CalcolaPunteggi and its managers load afresh from the main classes
        // only.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classi}, ClassLoader.getPlatformClassLoader())) {
            Method getIstance = loader.loadClass(CalcolaPunteggi.class.getName()).getMethod("getIstance");
            // Reflection wraps what getIstance throws in InvocationTargetException. The cause is
            // compared by class name because this loader's ProveMgtException is a different Class
            // object from the test's.
            InvocationTargetException ex = assertThrows(InvocationTargetException.class, () -> getIstance.invoke(null));
            assertEquals(ProveMgtException.class.getName(), ex.getCause().getClass().getName());
        }
    }

    /**
     * Casts each student to AlunnoEsaminato and renders id;Italiano;Matematica;vote, with students
     * joined by spaces. A null vote prints as null.
     */
    private static String riassunto(List<AlunnoValutato> alunni) {
        StringJoiner righe = new StringJoiner(" ");
        for (AlunnoValutato alunno : alunni) {
            AlunnoEsaminato esaminato = (AlunnoEsaminato) alunno;
            righe.add(esaminato.getId() + ";" + esaminato.getPunteggioItaliano() + ";"
                    + esaminato.getPunteggioMatematica() + ";" + esaminato.getVotoLordetix());
        }
        return righe.toString();
    }
}
