/*
 * Drives the list-of-lists screen. The tests cover opening with no lists, creating a list with a
 * name check, and adding and buying articles. They also cover refusing a name already in use,
 * duplicating a list into a copy with separate items, deleting lists, the Info screen, and the
 * Pensa positivo form of phrases. Each test starts from elencoListe and moves between screens with
 * premi and attendi from Telefono, checking titles, row texts and warnings on the way.
 */
package alvaVex;

import static alvaVex.Telefono.attendi;
import static alvaVex.Telefono.avviso;
import static alvaVex.Telefono.creaLista;
import static alvaVex.Telefono.elencoListe;
import static alvaVex.Telefono.m;
import static alvaVex.Telefono.nuovoArticolo;
import static alvaVex.Telefono.premi;
import static alvaVex.Telefono.righe;
import static alvaVex.Telefono.seleziona;
import static alvaVex.Telefono.voci;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class ListeTest {

  private static final String NESSUNA_LISTA = "Nessuna lista per la spesa disponibile.\r\nCreane una nuova.";
  private static final String NOME_IN_USO = "Esiste già una lista con questo nome. \r\nUsane un altro.";

  @Test
  public void creaNuovaEApri() throws Exception {
    List liste = elencoListe();
    // OK with no list yet stays on the lists screen and shows the NESSUNA_LISTA warning.
    premi(m.getOkCommand(), liste);
    assertEquals(NESSUNA_LISTA, avviso(liste));

    Form prepara = m.getFormPreparaLista();
    premi(m.getNuovaListaCommand(), liste);
    premi(m.getConfermaNomeListaCommand(), attendi(prepara));
    assertEquals("Dai un nome alla tua lista della spesa", avviso(prepara));
    m.getNomeListaTextField().setString("Spesa");
    premi(m.getConfermaNomeListaCommand(), prepara);
    Table t = (Table) attendi(Table.class);
    assertEquals("Spesa", t.getTitle());
    nuovoArticolo(t, "Pane", "", 0);
    nuovoArticolo(t, "burro", "", 0);
    // The row check after reopening, Pane,burro(X), shows that this buys burro and that it stays
    // saved with the list after leaving the table.
    premi(m.getCompraArticoloCommand(), t);
    premi(m.getCancelCommand2(), t);
    attendi(liste);
    assertEquals("Spesa", voci(liste));

    premi(m.getNuovaListaCommand(), liste);
    m.getNomeListaTextField().setString("Spesa");
    premi(m.getConfermaNomeListaCommand(), attendi(prepara));
    assertEquals(NOME_IN_USO, avviso(prepara));
    premi(m.getBackCommand1(), prepara);
    attendi(liste);
    assertEquals("Spesa", voci(liste));

    premi(m.getOkCommand(), liste);
    assertEquals("Pane,burro(X)", righe((Table) attendi(Table.class)));
    premi(m.getCancelCommand2(), attendi(Table.class));
    attendi(liste);
    // Selecting an entry with SELECT_COMMAND must open the list just as the OK command does.
    premi(List.SELECT_COMMAND, liste);
    assertEquals("Spesa", attendi(Table.class).getTitle());
  }

  @Test
  public void duplicaEdElimina() throws Exception {
    List liste = elencoListe();
    Table t = creaLista("Originale");
    nuovoArticolo(t, "Uova", "6", 1);
    premi(m.getCancelCommand2(), t);
    attendi(liste);

    Form duplica = m.getFormDuplicaLista();
    seleziona(liste, "Originale");
    premi(m.getDuplicaListaCommand1(), liste);
    // Confirming with the copy's name field still empty ends on the lists screen with the
    // NESSUNA_LISTA warning.
    premi(m.getConfermaDuplicaListaCommand(), attendi(duplica));
    assertEquals(NESSUNA_LISTA, avviso(liste));
    premi(m.getDuplicaListaCommand1(), liste);
    m.getDuplicaListaTextField().setString("Originale");
    premi(m.getConfermaDuplicaListaCommand(), attendi(duplica));
    assertEquals(NOME_IN_USO, avviso(duplica));
    m.getDuplicaListaTextField().setString("Copia");
    premi(m.getConfermaDuplicaListaCommand(), duplica);
    attendi(liste);
    // The copy is appended after Originale; the pattern allows other list names before the two.
    assertTrue(voci(liste), voci(liste).matches(".*Originale,Copia"));

    seleziona(liste, "Copia");
    premi(m.getOkCommand(), liste);
    t = (Table) attendi(Table.class);
    assertEquals("Uova", righe(t));
    premi(m.getCompraArticoloCommand(), t);
    assertEquals("Uova(X)", righe(t));
    GroceryListManager manager = GroceryListManager.getInstance(null);
    // Buying in the copy leaves the original unbought, since copiaLista builds new GroceryItem
    // objects rather than sharing the original's items; the quantity 6 is copied across.
    assertTrue(manager.getList("Copia").getItemAt(0).isCollected());
    assertFalse(manager.getList("Originale").getItemAt(0).isCollected());
    assertEquals(6.0, manager.getList("Copia").getItemAt(0).getQuantità(), 0);
    premi(m.getCancelCommand2(), t);
    attendi(liste);

    seleziona(liste, "Copia");
    premi(m.getEliminaListaCommand1(), liste);
    seleziona(liste, "Originale");
    premi(m.getEliminaListaCommand1(), liste);
    assertFalse(voci(liste), voci(liste).contains("Copia") || voci(liste).contains("Originale"));
    assertFalse(manager.exists("Copia"));
  }

  @Test
  public void infoTornaAlloSchermoPrecedente() throws Exception {
    List liste = elencoListe();
    premi(m.getInfoCommand2(), liste);
    ((MyCanvas) attendi(MyCanvas.class)).keyPressed(-5);
    attendi(liste);
  }

  @Test
  public void pensaPositivoMostraCinqueFrasiDalFile() throws Exception {
    List liste = elencoListe();
    premi(m.getPensaPositivoCommand(), liste);
    Form frasi = (Form) attendi(m.getFormPensaPositivo());
    String file = new String(Files.readAllBytes(Paths.get("src/main/resources/alvaVex/pensaPositivo.txt")), "UTF-8");
    // The form has 11 items; the phrases sit at the odd indexes 1, 3, 5, 7 and 9.
    assertEquals(11, frasi.size());
    for (int i = 1; i < 11; i += 2) {
      String frase = ((StringItem) frasi.get(i)).getText();
      // Each phrase must be a whole line of the resource file, matched with its trailing newline.
      assertTrue(frase, frase.length() > 0 && file.contains(frase + "\n"));
      // (i + 2) % 10 pairs each phrase with the next, and for i = 9 it gives 1, so the five form a
      // ring in which neighbours must differ.
      assertFalse(frase, frase.equals(((StringItem) frasi.get((i + 2) % 10)).getText()));
    }
    premi(m.getBackCommand10(), frasi);
    attendi(liste);
  }
}
