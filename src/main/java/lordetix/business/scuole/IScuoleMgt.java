/*
 * Lists every institute code and the classes of one institute that take the tests. Failures
 * surface as ScuoleMgtException.
 */
package lordetix.business.scuole;

import lordetix.beans.scuole.Classe;
import lordetix.eccezioni.business.scuole.ScuoleMgtException;

import java.util.List;

public interface IScuoleMgt {

    List<String> getAllIstituti() throws ScuoleMgtException;

    List<Classe> getClassiBySvolgimentoProveAndIstituto(String istituto) throws ScuoleMgtException;
}
