/*
 * A form for editing one table cell. setCell rebuilds its contents for the given cell: a text
 * field for STRING or NUMBER cells, otherwise a single-choice list of the cell's options. The OK
 * command copies the edited value into the table's focused cell, asks the table to recalculate its
 * height and returns to the previous screen. Back returns without writing anything. setCell must
 * run before OK is pressed, because commandAction reads the cell field and the input item that
 * setCell added.
 */
package alvaVex;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class CellEditor
    extends Form
    implements CommandListener {
  private MIDlet midlet = null;
  private Displayable previousScreen = null;
  private Command backCommand = null;
  private Command OKCommand = null;
  private TextField textField;
  private ChoiceGroup choiceGroup;
  private TableCell cell;
  private Table table;

  public CellEditor(MIDlet midlet, Displayable previousScreen, String title,
                    Table table) {
    super(title);
    this.midlet = midlet;
    this.previousScreen = previousScreen;
    this.table = table;
    initialize();
  }

  private void initialize() {
    backCommand = new Command("Annulla", Command.BACK, 1);
    OKCommand = new Command("Conferma", Command.OK, 1);

    addCommand(backCommand);
    addCommand(OKCommand);

    setCommandListener(this);

  }

  /**
   * deleteAll removes the item shown for the previous cell. The text field and choice group are
   * kept between calls, so their constraints and contents are reset here each time.
   */
  public void setCell(TableCell cell) {
    this.cell = cell;
    deleteAll();
    if (cell.cellType == TableCell.CellType.STRING) {
      textField = getTextField();
      // Resetting to ANY is needed because the reused field may still carry NUMERIC from an
      // earlier number cell.
      textField.setConstraints(TextField.ANY);
      textField.setString(cell.cellText);
      append(textField);
    }
    else if (cell.cellType == TableCell.CellType.NUMBER) {
      textField = getTextField();
      // Under NUMERIC, setString rejects text that is not a number, so a number cell's text must
      // already be numeric.
      textField.setConstraints(TextField.NUMERIC);
      textField.setString(cell.cellText);
      append(textField);
    }
    else {
      choiceGroup = getChoiceGroup();
      // The reused group still holds the previous item cell's options until they are cleared here.
      choiceGroup.deleteAll();
      for (int i = 0; i < cell.itemOptions.length; i++) {
        choiceGroup.append(cell.itemOptions[i], null);
        // For example, options {"a","b"} with cellText "b" select index 1. If nothing matches, the
        // exclusive group keeps its own default selection.
        if (cell.cellText.equals(cell.itemOptions[i])) {
          choiceGroup.setSelectedIndex(i, true);
        }
      }
      append(choiceGroup);
    }
  }

  /**
   * The field is created once with a 300-character limit, and setString rejects longer cell text.
   */
  public TextField getTextField() {
    if (textField == null) {
      textField = new TextField("", "", 300, TextField.ANY);
    }
    return textField;
  }

  public ChoiceGroup getChoiceGroup() {
    if (choiceGroup == null) {
      choiceGroup = new ChoiceGroup("", ChoiceGroup.EXCLUSIVE);

    }
    return choiceGroup;
  }

  public void commandAction(Command command, Displayable displayable) {
    if (command == backCommand) {
      Display.getDisplay(midlet).setCurrent(previousScreen);
    }
    else if (command == OKCommand) {
      if (cell.cellType == TableCell.CellType.ITEM) {
        // Writes to the table's focused cell, not to the cell field, so the focus must not move
        // while editing. Only ITEM cells read the choice group, and it needs at least one option.
        table.cells[table.focusRow][table.focusCol].cellText = choiceGroup.getString(
            choiceGroup.getSelectedIndex());
      }
      else
        table.cells[table.focusRow][table.focusCol].cellText = textField.
            getString();
      // The cell text has just changed, so the table recomputes its height before it is shown
      // again.
      table.calculateHeight();
      Display.getDisplay(midlet).setCurrent(previousScreen);
    }
  }

}
