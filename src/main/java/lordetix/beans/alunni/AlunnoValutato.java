/*
 * A student known only by the database id it was built with.
 */
package lordetix.beans.alunni;

public class AlunnoValutato {

    private int id;

    public AlunnoValutato(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
