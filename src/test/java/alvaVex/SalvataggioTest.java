/*
 * Checks that leaving a list's table and exiting the MIDlet both write lists, articles and
 * categories to the record store. After leaving the table, the shared GroceryListManager and a new
 * one reading the store must give the same content. After duplicating a list and exiting, a fresh
 * read must also hold the copy, and Settings must hold the local code.
 */
package alvaVex;

import static alvaVex.Telefono.attendi;
import static alvaVex.Telefono.creaLista;
import static alvaVex.Telefono.elencoListe;
import static alvaVex.Telefono.m;
import static alvaVex.Telefono.nuovoArticolo;
import static alvaVex.Telefono.premi;
import static alvaVex.Telefono.seleziona;
import static alvaVex.Telefono.voci;
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class SalvataggioTest {

  /** Every list with every field of its articles, one line each. */
  private static String contenuto(GroceryListManager manager) {
    String s = "";
    Vector liste = manager.getAll();
    for (int n = 0; n < liste.size(); n++) {
      GroceryList lista = (GroceryList) liste.elementAt(n);
      s += lista.getName() + ":";
      for (int i = 0; i < lista.size(); i++) {
        GroceryItem a = lista.getItemAt(i);
        // getQuantità is a double, so a quantity of 1 prints as 1.0 and an article entered with no
        // quantity as -1.0.
        s += " " + a.getDescription() + "/" + a.isCollected() + "/" + a.getQuantità() + "/" + a.getUnitàDiMisura();
      }
      s += "\n";
    }
    return s;
  }

  @Test
  public void chiudiEdEsciSalvanoListeArticoliECategorie() throws Exception {
    List liste = elencoListe();
    Table t = creaLista("Dispensa");
    nuovoArticolo(t, "Olio", "1", 3);
    nuovoArticolo(t, "Sale", "", 2);
    premi(m.getCompraArticoloCommand(), t);
    premi(m.getAggiungiOggettoCommand(), t);
    premi(m.getNuovaCategoriaCommand1(), attendi(m.getListaScegliCategoria()));
    m.getNomeNuovaCategoriaTextField().setString("Condimenti");
    premi(m.getConfermaNuovaCategoriaCommand(), attendi(m.getFormNuovaCategoria()));
    premi(m.getCancelCommand3(), attendi(m.getListaScegliCategoria()));
    premi(m.getCancelCommand2(), attendi(t));
    attendi(liste);
    assertEquals("Dispensa", voci(liste));
    // Olio, the bought article, is stored after Sale; the category is saved as a list whose name
    // carries the Category_ prefix.
    String salvato = "Dispensa: Sale/false/-1.0/Kg Olio/true/1.0/Lt\nCategory_Condimenti:\n";
    assertEquals(salvato, contenuto(GroceryListManager.getInstance(null)));
    // A new GroceryListManager reads the store afresh, so matching the shared instance shows the
    // data was written when the table was left.
    assertEquals(salvato, contenuto(new GroceryListManager()));

    seleziona(liste, "Dispensa");
    premi(m.getDuplicaListaCommand1(), liste);
    m.getDuplicaListaTextField().setString("Cantina");
    premi(m.getConfermaDuplicaListaCommand(), attendi(m.getFormDuplicaLista()));
    String id = m.getCodiceLocaleTextField().getString();
    premi(m.getExitCommand3(), attendi(liste));
    // The copy is checked only through a fresh read of the store, so it must have been written by
    // the exit command.
    assertEquals(salvato + "Cantina: Sale/false/-1.0/Kg Olio/true/1.0/Lt\n", contenuto(new GroceryListManager()));
    assertEquals(id, new Settings().getStringProperty("codice", ""));
  }
}
