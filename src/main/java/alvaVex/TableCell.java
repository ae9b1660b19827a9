package alvaVex;

import java.util.Vector;

/*************************************************************************
 *
 * The <code> TableCell</code> class represents an entry in the Table
 * grid.  Each cell has a type: text, number, ChoiceGroup/item or flag.
 * The cell can also be considered editable or not.  If it is an
 * item type, it has an array that holds the ChoiceGroup multiple selection options.
 *
 ***************************************************************************/


public class TableCell {

  /**
   * Set by Table.calculateHeight. y is the table position before rowOffset is applied.
   */
  int x; // x-position
  int y; // y-position
  int width; // width of this cell
  int height; // height of this cell

  /**
   * cellType is a plain int, so any value is accepted; only these four are handled.
   */
  public static class CellType
  {
      public static final int STRING = 0; // text / string
      public static final int NUMBER = 1; // number 
      public static final int ITEM = 2; // ChoiceGroup
      public static final int BOOLEAN = 3; //flag / checkbox 
      
  }
  
  int cellType; // 0: text / string  | 1: number | 2: ChoiceGroup | 3: flag / checkbox
  /**
   * Checked by Table before the edit command opens the editor.
   */
  boolean editable = false; // editable flag: true if the table allows editing

  /**
   * Set by Table.calculateHeight. cellStrings is only filled and drawn when multiLine is true.
   */
  boolean multiLine = false;
  public String cellText; // text
  public Vector cellStrings; // lines of a cell that has to be displayed as multiLine
  public String[] itemOptions; // Available options for an item choicegroup - based  cell


  /**
   * Default: an editable text cell with empty text.
   */
  public TableCell() {
    this(CellType.STRING, "", true);
  }


   /*****************************************************************
   * Full-access constructors:
   * <code> cellType</code>  - the TableCell type, one of the four
   * CellType values
   * <code> cellText </code> - a string value of the TableCell content
   * <code> editable </code> - a flag indicating whether the table cell
   * is editable
   *****************************************************************/

  public TableCell(int cellType,String cellText,boolean editable)
  {
      this.cellType = cellType;
      this.cellText = cellText;
      this.editable = editable;
  }

  /**
   * itemOptions holds the choices for ITEM cells.
   */
  public TableCell(int cellType,String cellText,String[] itemOptions, boolean editable) {
    this.cellType = cellType;
    this.cellText = cellText;
    this.itemOptions = itemOptions;
    this.editable = editable;
  }

/*********************************************************************
 * toString
 */
  public String toString() {
    return "TableCell: x=" + this.x +
        ",y=" + this.y +
        ",width=" + this.width + ",height=" + this.height +
        ",cellText=" + this.cellText;
  }
}
