/*
 * A group of answered items within a correction block. Its correction factor is read from the
 * group's row as a float.
 */
package lordetix.beans.prove.correzione;

import lordetix.beans.prove.ItemRisposto;

import java.util.List;

public class Gruppo {

    private float fattoreDiCorrezione;
    private List<ItemRisposto> items;

    public Gruppo(float fattoreDiCorrezione, List<ItemRisposto> items) {
        this.fattoreDiCorrezione = fattoreDiCorrezione;
        this.items = items;
    }

    public float getFattoreDiCorrezione() {
        return fattoreDiCorrezione;
    }

    public List<ItemRisposto> getItems() {
        return items;
    }
}
