/*
 * Drives the category flow that starts from a list's table. It creates categories with an empty
 * name and with a repeated name, chooses one and adds articles to it, including a duplicate that
 * differs only in case. It then picks an article to put on the list with a quantity, and picks a
 * second one through the List select command instead of the confirm commands. Category names and
 * article names both show in case-ignoring alphabetical order.
 */
package alvaVex;

import static alvaVex.Telefono.attendi;
import static alvaVex.Telefono.avviso;
import static alvaVex.Telefono.creaLista;
import static alvaVex.Telefono.elencoListe;
import static alvaVex.Telefono.m;
import static alvaVex.Telefono.premi;
import static alvaVex.Telefono.righe;
import static alvaVex.Telefono.seleziona;
import static alvaVex.Telefono.voci;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class CategorieTest {

  @Test
  public void scegliDaElenco() throws Exception {
    elencoListe();
    Table t = creaLista("Settimana");
    premi(m.getAggiungiOggettoCommand(), t);
    List categorie = (List) attendi(m.getListaScegliCategoria());
    Form nuova = m.getFormNuovaCategoria();
    premi(m.getNuovaCategoriaCommand1(), categorie);
    // Confirming with an empty name keeps the new-category form shown with a warning instead of
    // creating a category.
    premi(m.getConfermaNuovaCategoriaCommand(), attendi(nuova));
    assertEquals("Dai un nome alla categoria.", avviso(nuova));
    // The second "frutta" repeats the first, so after the loop the form holds the name-in-use
    // warning and only two categories exist.
    String[] nomi = {"frutta", "Bevande", "frutta"};
    for (int i = 0; i < nomi.length; i++) {
      if (i > 0) {
        premi(m.getNuovaCategoriaCommand1(), attendi(categorie));
      }
      m.getNomeNuovaCategoriaTextField().setString(nomi[i]);
      premi(m.getConfermaNuovaCategoriaCommand(), attendi(nuova));
    }
    assertEquals("Esiste già una categoria con questo nome. \r\nUsane un altro.", avviso(nuova));
    premi(m.getCancelCommand4(), nuova);
    // Bevande comes before frutta although B sorts before f only when case is ignored, so the
    // chooser's order ignores case.
    assertEquals("Bevande,frutta", voci((List) attendi(categorie)));

    seleziona(categorie, "frutta");
    premi(m.getConfermaCategoriaCommand(), categorie);
    List articoli = (List) attendi(m.getListaScegliOggetto());
    assertEquals(0, articoli.size());
    Form articolo = m.getFormInserisciOggetto();
    String[] articoliNuovi = {"Pere", "pere", "Kiwi"};
    for (int i = 0; i < articoliNuovi.length; i++) {
      premi(m.getAggiungiOggettoInCategoriaCommand(), articoli);
      assertEquals(1, ((Form) attendi(articolo)).size());
      m.getNomeOggettoTextField().setString(articoliNuovi[i]);
      premi(m.getConfermaNuovoOggettoCommand(), articolo);
      // pere matches Pere with case ignored and is refused, so Kiwi is typed into the same
      // still-shown form, and ++i skips it in the loop so it is not added twice.
      if (i == 1) {
        assertEquals("L'articolo è già presente.", avviso(articolo));
        m.getNomeOggettoTextField().setString(articoliNuovi[++i]);
        premi(m.getConfermaNuovoOggettoCommand(), articolo);
      }
      attendi(articoli);
    }
    assertEquals("Kiwi,Pere", voci(articoli));

    seleziona(articoli, "Pere");
    premi(m.getConfermaSceltaOggettoCommand1(), articoli);
    // Choosing an existing article opens the item form with three items and the name locked, so
    // only quantity and unit can change.
    assertEquals(3, ((Form) attendi(articolo)).size());
    assertEquals("Pere", m.getNomeOggettoTextField().getString());
    assertEquals(TextField.UNEDITABLE, m.getNomeOggettoTextField().getConstraints());
    m.getQuantitàTextField().setString("4");
    premi(m.getConfermaNuovoOggettoCommand(), articolo);
    assertEquals("Pere", righe((Table) attendi(t)));
    assertEquals(4.0, t.getRiga(0).getQuantità(), 0);

    premi(m.getAggiungiOggettoCommand(), t);
    seleziona((List) attendi(categorie), "frutta");
    // List.SELECT_COMMAND, fired when a List entry is selected, must act like the confirm commands
    // used above for both the category and the article chooser.
    premi(List.SELECT_COMMAND, categorie);
    seleziona((List) attendi(articoli), "Kiwi");
    premi(List.SELECT_COMMAND, articoli);
    premi(m.getConfermaNuovoOggettoCommand(), attendi(articolo));
    assertEquals("Kiwi,Pere", righe((Table) attendi(t)));
  }
}
