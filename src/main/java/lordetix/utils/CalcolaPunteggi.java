/*
 * Computes the Italian and mathematics test scores of each examined student in one school, turns
 * their sum into a vote from 4 to 10, and saves the results through the test and student managers.
 * One lazily created instance holds the three managers, which are fetched when it is constructed.
 * calcolaTuttiIPunteggi fetches the school's classes and passes each one to calcolaPunteggiClasse,
 * which scores every booklet of every student. Within a booklet, items are scored per group, group
 * points are summed per block, and each block total is mapped to a normalized score through the
 * block's ranges. The normalized block scores are then summed into the subject score. The main
 * method runs this for one fixed school code, closes the database connection and writes one
 * semicolon-separated line per student to a file.
 */
package lordetix.utils;

import lordetix.beans.alunni.AlunnoEsaminato;
import lordetix.beans.alunni.AlunnoValutato;
import lordetix.beans.prove.FascicoloCompilato;
import lordetix.beans.prove.ItemRisposto;
import lordetix.beans.prove.correzione.BloccoDiCorrezione;
import lordetix.beans.prove.correzione.Gruppo;
import lordetix.beans.prove.correzione.Range;
import lordetix.beans.scuole.Classe;
import lordetix.business.alunni.IAlunniMgt;
import lordetix.business.alunni.impl.AlunniMgr;
import lordetix.business.prove.IProveMgt;
import lordetix.business.prove.impl.ProveMgr;
import lordetix.business.scuole.IScuoleMgt;
import lordetix.business.scuole.impl.ScuoleMgr;
import lordetix.eccezioni.business.alunni.AlunniMgtException;
import lordetix.eccezioni.business.prove.ProveMgtException;
import lordetix.eccezioni.business.scuole.ScuoleMgtException;
import lordetix.utils.db.ConnectionMgr;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CalcolaPunteggi
{
    /**
     * Shared instance: it is created on the first successful getIstance call and reused after
     * that.
     */
    private static CalcolaPunteggi myIstance = null;
    
    private IProveMgt proveMgr = null;
    
    private IScuoleMgt scuoleMgr = null;
    
    private IAlunniMgt alunniMgr = null;
    
    /**
     * The null check is repeated inside the class lock, so two threads racing on the first call do
     * not both run the constructor. If the constructor throws, the field stays null and the next
     * call tries again.
     */
    public static CalcolaPunteggi getIstance() throws ProveMgtException, ScuoleMgtException, AlunniMgtException
    {
        if (myIstance == null)
        {
            synchronized(CalcolaPunteggi.class)
            {
                if (myIstance == null)
                    myIstance = new CalcolaPunteggi();
            }
        }
        return myIstance;
    }
        
    /**
     * The managers are fetched in order; if one throws, the exception is logged and passed on.
     */
    private CalcolaPunteggi() throws ProveMgtException, ScuoleMgtException, AlunniMgtException
    {
        try
        {
            proveMgr = ProveMgr.getIstance();
            scuoleMgr = ScuoleMgr.getIstance();
            alunniMgr = AlunniMgr.getIstance();
        }
        catch (ProveMgtException ex)
        {
            Logger.getLogger(CalcolaPunteggi.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
        catch (ScuoleMgtException ex)
        {
            Logger.getLogger(CalcolaPunteggi.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
        catch (AlunniMgtException ex)
        {
            Logger.getLogger(CalcolaPunteggi.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
    }
    
    public static void main(String[] args)
    {
        try
        {
            // Scoring saves votes through the managers before it returns. The connection is closed
            // only after that, and the file is written from the returned in-memory list.
            List<AlunnoValutato> alunni = CalcolaPunteggi.getIstance().calcolaTuttiIPunteggi("PIPPOBAUDO");
            ConnectionMgr.getIstance().closeConnection();
            StringBuilder stringBuilder = new StringBuilder();
            // The output file sits in a 'utils' folder relative to the working directory.
            // PrintWriter throws FileNotFoundException when the file cannot be created or opened,
            // and that exception is caught below.
            File utilsFolder = new File("utils");
            File punteggiFile = new File(utilsFolder.getPath() + File.separator + "punteggi_2016.csv");
            PrintWriter writer = new PrintWriter(punteggiFile);
            // Each line holds the id minus a fixed offset, the Italian score, the mathematics
            // score, their sum and the vote, separated by semicolons. Every element must be an
            // AlunnoEsaminato, or the cast throws ClassCastException.
            for (AlunnoValutato alunnoEsaminato : alunni)
                stringBuilder.append(alunnoEsaminato.getId()-13939)
                        .append(";").append(((AlunnoEsaminato)alunnoEsaminato).getPunteggioItaliano()).append(";")
                        .append(((AlunnoEsaminato)alunnoEsaminato).getPunteggioMatematica()).append(";")
                        .append(((AlunnoEsaminato)alunnoEsaminato).getPunteggioItaliano() + ((AlunnoEsaminato)alunnoEsaminato).getPunteggioMatematica())
                        .append(";").append(((AlunnoEsaminato)alunnoEsaminato).getVotoLordetix())
                        .append("\n");
            // println adds one more line break after the newline that ends the builder's last
            // line.
            writer.println(stringBuilder);
            writer.flush();
            writer.close();
            
            // Exit status 0 on success; when an exception is caught, main logs it and exits with 1.
            System.exit(0);
        }
        catch (ScuoleMgtException ex)
        {
            Logger.getLogger(CalcolaPunteggi.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println(ex.getMessage());
        }
        catch (AlunniMgtException ex)
        {
            Logger.getLogger(CalcolaPunteggi.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println(ex.getMessage());
        }
        catch (ProveMgtException ex)
        {
            Logger.getLogger(CalcolaPunteggi.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println(ex.getMessage());
        }
        catch (FileNotFoundException ex)
        {
            Logger.getLogger(CalcolaPunteggi.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println(ex.getMessage());
        }
        catch (ClassNotFoundException ex)
        {
            Logger.getLogger(CalcolaPunteggi.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println(ex.getMessage());
        }
        System.exit(1);
    }
    
    /**
     * Results are appended class by class, in the order the school manager returns the classes. An
     * empty class list gives an empty result.
     */
    public List<AlunnoValutato> calcolaTuttiIPunteggi(String istituto) throws ScuoleMgtException, AlunniMgtException, ProveMgtException
    {
        List<Classe> classi = null;
        List<AlunnoValutato> alunniEsaminati = new LinkedList<>();
        classi = scuoleMgr.getClassiBySvolgimentoProveAndIstituto(istituto);
        for (Classe nextClasse : classi)
            alunniEsaminati.addAll(calcolaPunteggiClasse(nextClasse));
                
        return alunniEsaminati;
    }
    
    /**
     * Each student returned for the class is cast to AlunnoEsaminato and updated in place. The
     * method therefore returns the same objects, now holding their scores and vote.
     */
    private List<AlunnoValutato> calcolaPunteggiClasse(Classe classe) throws AlunniMgtException, ProveMgtException
    {
        List<AlunnoValutato> alunniEsaminati = alunniMgr.getAlunniValutatiByClasse(classe);
        List<FascicoloCompilato> fascicoliCompilati = null;
        AlunnoEsaminato alunnoEsaminato = null;
        for (AlunnoValutato nextAlunno : alunniEsaminati)
        {
            alunnoEsaminato = (AlunnoEsaminato)nextAlunno;
            fascicoliCompilati = proveMgr.getFascicoliByAlunnoValutato(alunnoEsaminato);
            for (FascicoloCompilato fascicolo : fascicoliCompilati)
            {
                // These totals restart for every booklet. punteggioGruppo and punteggioBlocco are
                // also reset after each group and each block below.
                int punteggioProva = 0;
                int punteggioBlocco = 0;
                int punteggioGruppo = 0;
                int voto = 0;
                int sommaPunteggio = 0;
                List<BloccoDiCorrezione> blocchi = proveMgr.getBlocchiDiItemConRisposte(alunnoEsaminato, fascicolo);
                for (BloccoDiCorrezione blocco : blocchi)
                {
                    for (Gruppo gruppo : blocco.getGruppi())
                    {
                        float fattoreDiCorrezione = gruppo.getFattoreDiCorrezione();
                        // A group with the single-correction factor scores one point per correct
                        // item. Any other group scores one point only when its share of correct
                        // items reaches the factor: with factor 0.75 and 4 items, 3 correct
                        // answers pass (3 >= 3.0), while 2 correct answers add nothing.
                        if (fattoreDiCorrezione == ProveFields.ITEM_A_CORREZIONE_SINGOLA) //Ogni risposta corretta vale un punto
                        {
                            for (ItemRisposto item : gruppo.getItems())
                            {
                                // Answers are compared by calling equals on the correct answer. A
                                // null correct answer throws NullPointerException, while a null
                                // chosen answer simply counts as wrong.
                                if (item.getRispostaCorretta().equals(item.getRispostaScelta()))
                                    ++punteggioGruppo;
                            }
                        }
                        else
                        {
                            int risposteCorrettePerGruppo = 0;
                            for (ItemRisposto item : gruppo.getItems())
                            {
                                if (item.getRispostaCorretta().equals(item.getRispostaScelta()))
                                    ++risposteCorrettePerGruppo;
                            }
                            if (risposteCorrettePerGruppo >= fattoreDiCorrezione*gruppo.getItems().size())
                                ++punteggioGruppo;
                        }
                        punteggioBlocco += punteggioGruppo;
                        punteggioGruppo = 0;
                    }

                    // Ranges are tried in list order, and the first one whose max is at least the
                    // raw block score sets the normalized score. For example, a raw 3 against
                    // maxima 2 then 5 picks the second range. If no range fits, the block keeps
                    // whatever normalized score it already had.
                    for (Range range : blocco.getRanges())
                    {
                        if (punteggioBlocco <= range.getMax())
                        {
                            blocco.setPunteggioNormalizzato(range.getPunteggio());
                            break;
                        }
                    }
                    punteggioProva += blocco.getPunteggioNormalizzato();
                    punteggioBlocco = 0;
                }
                // The booklet's subject decides which score field receives the total. Any other
                // subject only prints a message and stores nothing.
                if (fascicolo.getStrumento().getMateria().equals(ProveFields.ITA))
                    alunnoEsaminato.setPunteggioItaliano(punteggioProva);
                else if (fascicolo.getStrumento().getMateria().equals(ProveFields.MAT))
                    alunnoEsaminato.setPunteggioMatematica(punteggioProva);
                else
                    System.out.println("Pazzia");
                
                // The vote needs both subject scores, so it is computed only when the current
                // booklet sits at index 1. A student with a single booklet gets no vote and no
                // save.
                if (fascicoliCompilati.lastIndexOf(fascicolo) == 1) //secondo fascicolo
                {
                    sommaPunteggio = alunnoEsaminato.getPunteggioItaliano() + alunnoEsaminato.getPunteggioMatematica();
                    // Sums map to votes by upper bounds: for example, 30 + 32 = 62 falls in 55–64
                    // and gives 6. A negative sum skips the mapping, so the vote stays 0.
                    if (sommaPunteggio >= 0)
                    {
                        if (sommaPunteggio <= 40)
                            voto=4;   
                        else if (sommaPunteggio <= 54)
                            voto=5;
                        else if (sommaPunteggio <= 64)
                            voto=6;
                        else if (sommaPunteggio <= 73)
                            voto=7;
                        else if (sommaPunteggio <= 82)
                            voto=8;
                        else if (sommaPunteggio <= 91)
                            voto=9; 
                        else
                            voto=10;
                    }
                    // The vote is stored as text. The save call passes the first booklet and its
                    // answered items together with fixed ProveFields values, and then the
                    // student's exam context is updated.
                    alunnoEsaminato.setVotoLordetix(""+voto);
                    proveMgr.salvaProvaAlunno(nextAlunno, fascicoliCompilati.get(0),
                            ProveFields.SVOLGE_PROVA_STANDARD_VALUTAZIONE_LORDETIX, fascicoliCompilati.get(0).getItemsConRisposte(),
                            ProveFields.NON_DISPONIBILE);
                    alunniMgr.updateContestoEsameAlunno(alunnoEsaminato);
                }
            }
        }
        
        return alunniEsaminati;
    }
}
