/*
 * Holds the subject of a booklet, as read from its MATERIA column.
 */
package lordetix.beans.prove;

public class Strumento {

    private String materia;

    public Strumento(String materia) {
        this.materia = materia;
    }

    public String getMateria() {
        return materia;
    }
}
