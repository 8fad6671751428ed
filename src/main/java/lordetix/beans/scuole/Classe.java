/*
 * A school class identified only by its database id.
 */
package lordetix.beans.scuole;

public class Classe {

    private int id;

    public Classe(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
