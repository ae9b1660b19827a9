/*
 * Drives a list's Table. An unnamed article is refused, and articles are added, edited and deleted
 * with the rows kept in case-ignoring order. The buy command and several key codes toggle the
 * bought mark and move rows below or back among the unbought ones. Other key codes move the
 * selected row and the focused column. Painting is checked by drawing the table into an offscreen
 * Image and reading pixels back, including with no rows left.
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
import static alvaVex.Telefono.tasto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class TabellaTest {

  private static String articolo(GroceryItem a) {
    return a.getDescription() + " " + a.getQuantità() + " " + a.getUnitàDiMisura();
  }

  /** Paints the table and returns the colour at the right end of the name column, halfway down the row. */
  private static int colorePixelAMetaRiga(Table t, int riga) {
    Image schermo = Image.createImage(t.getWidth(), t.getHeight());
    t.paint(schermo.getGraphics());
    int[] pixel = new int[1];
    schermo.getRGB(pixel, 0, 1, t.cells[riga][1].x + t.cells[riga][1].width - 3, t.cells[riga][0].y + t.cells[riga][0].height / 2, 1, 1);
    // Masking with 0xffffff drops the alpha byte, so the result compares with plain RGB values.
    return pixel[0] & 0xffffff;
  }

  @Test
  public void nuovoModificaEliminaArticolo() throws Exception {
    elencoListe();
    Table t = creaLista("Casa");
    Form form = m.getFormInserisciOggetto();
    premi(m.getCreaNuovoOggettoCommand(), t);
    premi(m.getConfermaNuovoOggettoCommand(), attendi(form));
    assertEquals("Dai un nome all'articolo che vuoi inserire", avviso(form));
    premi(m.getCancelCommand5(), form);
    // Cancelling the refused form returns to the table with no row added.
    assertEquals("", righe((Table) attendi(t)));

    nuovoArticolo(t, "Latte", "2", 3);
    nuovoArticolo(t, "mele", "1.5", 2);
    nuovoArticolo(t, "Birra", "6", 1);
    // Rows show in case-ignoring description order, Birra, Latte, mele, not in the order they were
    // added.
    assertEquals("Birra,Latte,mele", righe(t));
    assertEquals("Birra 6.0 Pz", articolo(t.getRiga(0)));
    assertEquals("Latte 2.0 Lt", articolo(t.getRiga(1)));
    assertEquals("mele 1.5 Kg", articolo(t.getRiga(2)));
    assertTrue("colonne Q.tà e Uni visibili", t.cells[0][2].width > 0 && t.cells[0][3].width > 0);

    // One press of key code -2 moves the selection from Birra to Latte, as the edit form then
    // shows; unit index 3 is the Lt given when Latte was added.
    tasto(t, -2);
    premi(m.getModificaArticoloCommand(), t);
    assertEquals("Modifica articolo", attendi(form).getTitle());
    assertEquals("Latte", m.getNomeOggettoTextField().getString());
    assertEquals(3, m.getUnitàChoiceGroup().getSelectedIndex());
    m.getNomeOggettoTextField().setString("Acqua");
    premi(m.getConfermaNuovoOggettoCommand(), form);
    // The rename re-sorts the rows, putting Acqua first, and the delete below removes Acqua, so it
    // remains the selected row.
    assertEquals("Acqua,Birra,mele", righe((Table) attendi(t)));
    assertEquals("Acqua 2.0 Lt", articolo(t.getRiga(0)));

    premi(m.getEliminaOggettoCommand(), t);
    assertEquals("Birra,mele", righe((Table) attendi(t)));
    // The deletion also reaches the list held by GroceryListManager, not only the table rows.
    assertEquals(2, GroceryListManager.getInstance(null).getList("Casa").size());
  }

  @Test
  public void compraFuocoEdInvioSpostanoInBasso() throws Exception {
    elencoListe();
    Table t = creaLista("Negozio");
    nuovoArticolo(t, "Caffe", "", 0);
    nuovoArticolo(t, "Burro", "", 0);
    nuovoArticolo(t, "Arance", "", 0);
    premi(m.getCompraArticoloCommand(), t);
    // Buying the first row, Arance, moves it below the unbought rows and marks it; its sampled
    // pixel is red while unbought Caffe's is white.
    assertEquals("Burro,Caffe,Arance(X)", righe(t));
    assertEquals(0xff0000, colorePixelAMetaRiga(t, 2));
    assertEquals(0xffffff, colorePixelAMetaRiga(t, 1));
    // Key code -5 buys the selected row, Burro, which joins the bought group after Arance.
    tasto(t, -5);
    assertEquals("Caffe,Arance(X),Burro(X)", righe(t));
    tasto(t, -1);
    assertEquals(2, t.getIndiceRigaSelezionata());
    // With the last row, Burro, selected, key code 13 unmarks it and returns it to its sorted
    // place among the unbought rows.
    tasto(t, 13);
    assertEquals("Burro,Caffe,Arance(X)", righe(t));
    tasto(t, -2);
    tasto(t, -2);
    tasto(t, -2);
    assertEquals(0, t.getIndiceRigaSelezionata());
    tasto(t, -4);
    tasto(t, -4);
    tasto(t, -4);
    assertEquals(3, t.focusCol);
    tasto(t, -3);
    tasto(t, -3);
    tasto(t, -3);
    // Three presses of -3 from column 3 stop at column 1, so the focus column does not go below 1.
    assertEquals(1, t.focusCol);

    tasto(t, -1);
    t.eliminaRigaSelezionata();
    assertEquals(1, t.getIndiceRigaSelezionata());
    tasto(t, -5);
    assertEquals("Burro,Arance(X),Caffe(X)", righe(t));
    // Three deletions empty the table; key code -5 and painting with no rows must then still run
    // without an exception.
    for (int i = 0; i < 3; i++) {
      t.eliminaRigaSelezionata();
    }
    assertEquals(0, t.getNumRighe());
    tasto(t, -5);
    t.paint(Image.createImage(t.getWidth(), t.getHeight()).getGraphics());
  }
}
