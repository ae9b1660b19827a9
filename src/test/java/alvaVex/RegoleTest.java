/*
 * Tests the model rules directly, without screens. It checks that addItem replaces an item of the
 * same description with case ignored. It also checks that ordinaArticoliAcquistati moves bought
 * items down while keeping the order of each group, that SortVector sorts lists by name ignoring
 * case, and that MD5 gives lower-case hex output.
 */
package alvaVex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RegoleTest {

  private static String descrizioni(GroceryList lista) {
    String s = "";
    for (int i = 0; i < lista.size(); i++) {
      s += (i > 0 ? "," : "") + lista.getItemAt(i).getDescription();
    }
    return s;
  }

  @Test
  public void addItemSostituisceLArticoloUgualeAltrimentiAccoda() {
    GroceryList lista = new GroceryList("Spesa", null);
    lista.addItem(new GroceryItem("Latte", false, 1, "Lt"));
    lista.addItem(new GroceryItem("pane", false));
    lista.addItem(new GroceryItem("LATTE", true, 2, "Lt"));
    // LATTE replaces Latte at index 0, so it keeps Latte's place ahead of pane but brings its own
    // quantity 2.
    assertEquals("LATTE,pane", descrizioni(lista));
    assertEquals(2.0, lista.getItem("latte").getQuantità(), 0);
  }

  @Test
  public void ordinaArticoliAcquistatiSpostaInBassoMantenendoLOrdine() {
    GroceryList lista = new GroceryList("Spesa", null);
    String[] nomi = {"A", "B", "C", "D", "E"};
    for (int i = 0; i < nomi.length; i++) {
      // i % 2 == 0 marks A, C and E as bought, so B and D must come first.
      lista.addItem(new GroceryItem(nomi[i], i % 2 == 0));
    }
    lista.ordinaArticoliAcquistati();
    assertEquals("B,D,A,C,E", descrizioni(lista));
  }

  @Test
  public void sortOrdinaSenzaBadareAMaiuscole() {
    // The comparator is a GroceryList whose own name is never read: lessThan uses only its two
    // arguments.
    SortVector liste = new SortVector(new GroceryList("", null));
    String[] nomi = {"Category_pasta", "Category_Bevande", "Category_frutta", "Category_Carne"};
    for (int i = 0; i < nomi.length; i++) {
      liste.addElement(new GroceryList(nomi[i], null));
    }
    liste.sort();
    String s = "";
    for (int i = 0; i < liste.size(); i++) {
      s += ((GroceryList) liste.elementAt(i)).getName() + " ";
    }
    assertEquals("Category_Bevande Category_Carne Category_frutta Category_pasta ", s);
  }

  @Test
  public void md5() {
    // Checks both the digest of "abc" and that toHex pads every byte to two lower-case hex digits.
    assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.toHex(new MD5("abc".getBytes()).doFinal()));
  }
}
