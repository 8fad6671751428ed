/*
 * A booklet a student filled in, with its id and its subject through Strumento. It also holds the
 * items with the student's answers, a list that ProveMgr fills after building the object.
 */
package lordetix.beans.prove;

import java.util.List;

public class FascicoloCompilato {

    private int id;
    private Strumento strumento;
    private List<ItemRisposto> itemsConRisposte;

    public FascicoloCompilato(int id, Strumento strumento, List<ItemRisposto> itemsConRisposte) {
        this.id = id;
        this.strumento = strumento;
        this.itemsConRisposte = itemsConRisposte;
    }

    public int getId() {
        return id;
    }

    public Strumento getStrumento() {
        return strumento;
    }

    public List<ItemRisposto> getItemsConRisposte() {
        return itemsConRisposte;
    }
}
