/*
 * Reads the booklets a student filled in and their correction blocks with the student's answers,
 * and saves a student's test with its answers. Failures surface as ProveMgtException.
 */
package lordetix.business.prove;

import lordetix.beans.alunni.AlunnoValutato;
import lordetix.beans.prove.FascicoloCompilato;
import lordetix.beans.prove.ItemRisposto;
import lordetix.beans.prove.correzione.BloccoDiCorrezione;
import lordetix.eccezioni.business.prove.ProveMgtException;

import java.util.List;

public interface IProveMgt {

    List<FascicoloCompilato> getFascicoliByAlunnoValutato(AlunnoValutato alunno) throws ProveMgtException;

    List<BloccoDiCorrezione> getBlocchiDiItemConRisposte(AlunnoValutato alunno, FascicoloCompilato fascicolo)
            throws ProveMgtException;

    void salvaProvaAlunno(AlunnoValutato alunno, FascicoloCompilato fascicolo, String svolgimento,
            List<ItemRisposto> items, String esito) throws ProveMgtException;
}
