/*
 * Checks that CellEditor writes its value into the table's focused cell on OK and leaves the cell
 * unchanged on back. It covers two text-field cells and one cell with a choice of units.
 */
package alvaVex;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Command;

import org.junit.Test;

public class CellEditorTest {

  /**
   * Reads a private Command field of CellEditor by reflection, so commandAction gets the very
   * object the editor holds.
   */
  private static Command comando(CellEditor editor, String campo) throws Exception {
    java.lang.reflect.Field f = CellEditor.class.getDeclaredField(campo);
    f.setAccessible(true);
    return (Command) f.get(editor);
  }

  @Test
  public void okScriveNellaCellaSelezionataAnnullaNo() throws Exception {
    AlvaVexMidlet m = Telefono.avvia();
    Table t = new Table(m, m.getFormAttivazione(), "Prova");
    t.setData(new int[] {60, 60, 56}, null, new TableCell[][] {{new TableCell(0, "pane", true),
        new TableCell(1, "2", true), new TableCell(2, "Kg", new String[] {"Pz", "Kg", "Lt"}, true)}});
    CellEditor editor = new CellEditor(m, m.getFormAttivazione(), "Modifica", t);
    String[] nuovi = {"latte", "3", "Lt"};
    for (int c = 0; c < 3; c++) {
      String vecchio = t.cells[0][c].cellText;
      t.focusCol = c;
      // Pass 0 presses back and pass 1 presses OK; each pass reloads the cell, so after back the
      // editor must show the old text again.
      for (int ok = 0; ok < 2; ok++) {
        editor.setCell(t.cells[0][c]);
        if (c < 2) {
          assertEquals(vecchio, editor.getTextField().getString());
          editor.getTextField().setString(nuovi[c]);
        }
        else {
          assertEquals(vecchio, editor.getChoiceGroup().getString(editor.getChoiceGroup().getSelectedIndex()));
          // Index 2 of Pz, Kg, Lt is Lt, the value expected in nuovi[2].
          editor.getChoiceGroup().setSelectedIndex(2, true);
        }
        editor.commandAction(comando(editor, ok == 1 ? "OKCommand" : "backCommand"), editor);
        assertEquals(ok == 1 ? nuovi[c] : vecchio, t.cells[0][c].cellText);
      }
    }
  }
}
