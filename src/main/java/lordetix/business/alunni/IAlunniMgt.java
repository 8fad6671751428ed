/*
 * Reads the students of a class and writes back each examined student's two scores and vote.
 * Failures surface as AlunniMgtException.
 */
package lordetix.business.alunni;

import lordetix.beans.alunni.AlunnoEsaminato;
import lordetix.beans.alunni.AlunnoValutato;
import lordetix.beans.scuole.Classe;
import lordetix.eccezioni.business.alunni.AlunniMgtException;

import java.util.List;

public interface IAlunniMgt {

    List<AlunnoValutato> getAlunniValutatiByClasse(Classe classe) throws AlunniMgtException;

    void updateContestoEsameAlunno(AlunnoEsaminato alunno) throws AlunniMgtException;
}
