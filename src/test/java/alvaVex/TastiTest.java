/*
 * Drives the table and the item form through the emulator's own paths instead of calling
 * commandAction directly. Key presses reach the shown screen through MIDletBridge's display
 * access, and commands are chosen from the list behind the Menu soft key. The test edits an
 * article from the menu and adds one from a category built in code. It opens Pensa positivo both
 * from the table and from the list of lists, checking that Back returns to whichever screen opened
 * it.
 */
package alvaVex;

import static alvaVex.Telefono.attendi;
import static alvaVex.Telefono.creaLista;
import static alvaVex.Telefono.elencoListe;
import static alvaVex.Telefono.m;
import static alvaVex.Telefono.nuovoArticolo;
import static alvaVex.Telefono.premi;
import static alvaVex.Telefono.righe;
import static alvaVex.Telefono.seleziona;
import static alvaVex.Telefono.sulTelefono;
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.device.impl.ui.CommandManager;

/** Keys and Menu commands as the phone window delivers them. */
public class TastiTest {

  /** Presses a key as the phone window does; the form must still be shown and the phone run on. */
  private static void tastoDelTelefono(Form form) throws InterruptedException {
    MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(-2);
    attendi(form);
  }

  /** Opens the Menu soft key's list of the screen shown and selects the command with the given label. */
  private static void dalMenu(String voce) throws InterruptedException {
    sulTelefono(new Runnable() {
      public void run() {
        CommandManager.getInstance().commandAction(CommandManager.CMD_MENU);
      }
    });
    // The Menu list becomes the shown List, fetched here so that an entry can be selected by its
    // label before the select command is sent.
    final List menu = (List) attendi(List.class);
    seleziona(menu, voce);
    sulTelefono(new Runnable() {
      public void run() {
        MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(List.SELECT_COMMAND, menu);
      }
    });
  }

  @Test
  public void modificaMettiInListaEPensaPositivoDalMenu() throws Exception {
    elencoListe();
    Table t = creaLista("Forno");
    nuovoArticolo(t, "Pane", "1", 1);
    Form form = m.getFormInserisciOggetto();
    dalMenu("Modifica");
    attendi(form);
    tastoDelTelefono(form);
    m.getNomeOggettoTextField().setString("Focaccia");
    dalMenu("Conferma");
    assertEquals("Focaccia", righe((Table) attendi(t)));

    Vector articoli = new Vector();
    articoli.addElement(new GroceryItem("Grissini", false));
    // A category is a GroceryList named with the Category_ prefix; added straight to the shared
    // manager, it shows in the chooser as Panetteria.
    GroceryListManager.getInstance(null).add(new GroceryList("Category_Panetteria", articoli));
    premi(m.getAggiungiOggettoCommand(), t);
    seleziona((List) attendi(m.getListaScegliCategoria()), "Panetteria");
    premi(m.getConfermaCategoriaCommand(), m.getListaScegliCategoria());
    // Grissini is the category's only article, so it is the selected one when the choice is
    // confirmed.
    premi(m.getConfermaSceltaOggettoCommand1(), attendi(m.getListaScegliOggetto()));
    attendi(form);
    tastoDelTelefono(form);
    dalMenu("Conferma");
    assertEquals("Focaccia,Grissini", righe((Table) attendi(t)));

    dalMenu("Pensa positivo");
    premi(m.getBackCommand10(), attendi(m.getFormPensaPositivo()));
    attendi(t);
    // Pensa positivo is opened a second time from the list of lists, and Back must now return
    // there rather than to the table.
    elencoListe();
    dalMenu("Pensa positivo");
    premi(m.getBackCommand10(), attendi(m.getFormPensaPositivo()));
    attendi(m.getListOfLists());
  }
}
