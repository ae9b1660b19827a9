package alvaVex;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**************************************************************
 *
The<code> Table</code> class is a <code>Canvas</code> that draws a grid
of <code>TableCell</code> objects for the shopping list: an optional
header row, alternating row colours, a vertical scroll bar, a highlighted
focus cell and a red line through the rows whose first column is "X"
(item already in the trolley).
 *
 ***************************************************************/


public class Table extends Canvas implements CommandListener {

  // Instance variables

  protected int focusRow = 0;
  /**
   * Column 0 holds the purchased flag, so keyPressed keeps focusCol between 1 and colCount - 1 and
   * the flag is toggled by keys, never by moving onto it.
   */
  protected int focusCol = 1;
  private String tableName;

  private int oneRowHeight;
  private int rowCount = 2;
  private int colCount = 2;
  private int rowOffset = 0;
  private int scrollBarWidth = 4;

  private  int  headerHeight;
  private String[] header = {"a", "b"};
  private  int[] colWidth = {118, 118};


  /**
   * Sample two-row grid shown until setData replaces it; rowCount and colCount default to 2 to
   * match it.
   */
  public TableCell[][] cells =
      {{
      new TableCell(TableCell.CellType.STRING, "Name", false),
      new TableCell(TableCell.CellType.STRING, "Bush", true)},
      {
      new TableCell(TableCell.CellType.STRING, "Sex", false),
      new TableCell(TableCell.CellType.ITEM, "Male", new String[] {
      "Male", "Female"}, true)}};


  private Font font = Font.getDefaultFont();

  private Command editCommand;

  private Command backCommand;
  private Command scegliArticoloCommand;
  private Command nuovoArticoloCommand;
  private Command eliminaArticoloCommand;

  private Displayable previousScreen;
  private CellEditor cellEditor;
  private MIDlet midlet;

/******************************************************************
Constructor: stores the midlet, the screen to return to and the
table title, then lays out and paints the table.
 ******************************************************************/

     private final int H_SCROLLBAR_MINIMA = 40;
     int m_altezzaScrollBar;
     int m_altezzaTabella;
     int m_yScrollBar = 0;

     public Table(MIDlet midlet, Displayable previousScreen, String tableName) {
    this.midlet = midlet;
    this.previousScreen = previousScreen;
    this.tableName = tableName;


    // Starting value only; paint recomputes the bar height from the selected row every time.
    m_altezzaScrollBar = getWidth()/3;
    initialize();
    repaint();


  }




  // initalizes the table UI

    private void initialize() {

    setTitle(tableName);
    calculateHeight();
    repaint();

  }


  //Sets the table data and repaints.

   public void setData(int[] colWidth,
                      String[] header, TableCell[][] c) {

    // colWidth must have one entry per column of the first row and, when a header is given, one
    // per header label. On a mismatch nothing changes. c needs at least one row because c[0] is
    // read.
    if (colWidth.length != c[0].length ||
        (header != null && colWidth.length != header.length)) {
      System.out.println("Invalid Argument.");
      return;
    }

    this.colWidth = colWidth;
    this.cells = c;
    this.header = header;

    rowCount = c.length;
    colCount = c[0].length;

    calculateHeight();
    repaint();
  }


  // Sets the font for the table  text

    public void setFont (Font font)
  {
    this.font = font;
    calculateHeight();
    repaint();
  }


/******************************************************************
  Sets the column widths in pixels. Every column other than
  <code>fillCol</code> that has a positive width gets the pixel
  width of <code>chars[i]</code> characters in the table font; the
  column <code>fillCol</code> takes the remaining screen width.
  Nothing changes if <code>len - 1</code> characters would not fit
  in the remaining width.
  ******************************************************************/

    public void impostaLarghezzaColonnePx(int[] chars, int fillCol, int len)
  {
    // Widths are worked out on a copy so that an early return leaves colWidth untouched.
    int[] tableColWidths = new int[colWidth.length];
    for (int i = 0; i < tableColWidths.length; i++) {
      tableColWidths[i] = colWidth[i];
    }

    int usedWidth = 0;

    for (int i = 0; i < tableColWidths.length; i++) {
      if (i != fillCol && tableColWidths[i] > 0) {

    //set tablecolwidths to the minimum width of the chars entered
        char[] testString = new char[chars[i]];
        String test = new String(testString).replace('\0', '0');
    tableColWidths[i] = font.stringWidth(test);

    //add chars width to usedWidth
    usedWidth += tableColWidths[i];
      }
    }

    // Get the length of the char array for the string that will
    // be checked so that it can be later converted to a String so
    // its pixel length can be calculated and checked against leftover
    // pixels

    char[] testString = new char[len - 1];
    String test = new String(testString).replace('\0', '0');

    // if the calculated usedWidth + the test string width is greater than
    // the max possible width the widths are left unchanged.

    if (usedWidth + font.stringWidth(test) > getWidth()) {
      return;
    }
    else {
      // Example: screen 240 px and other columns using 90 px, so column fillCol gets 150 px.
      tableColWidths[fillCol] = getWidth() - usedWidth;
    }

    // Writes into the existing colWidth array element by element, so the array passed to setData
    // sees the new widths.
    for (int i = 0; i < colWidth.length; i++) {
      colWidth[i] = tableColWidths[i];
    }
  }

  /******************************************************************
  Converts whole numbers in number cells to integer text, then
  calculates the position, width and height of every cell. Cells whose
  text is wider than their column are split into several lines. Each
  row's height is the height of its tallest cell.
  ******************************************************************/

  protected void calculateHeight() {
       // Runs before measuring, so widths are taken from the shortened text, for example "3"
       // rather than "3.0".
       convertiAInteri();
       // One extra pixel per line keeps text off the row lines.
       oneRowHeight = (font.getHeight() + 1);
    
       if (header == null) {
          headerHeight = 0;
       }
       else {
         headerHeight = oneRowHeight;
       }

       
       int xpos = 0;
       // The first row starts below the header, or at 0 when there is no header.
       int y = headerHeight;
    int maxRowHeight = oneRowHeight;
    StringBuffer bufferStr = new StringBuffer();
    
    for (int r = 0; r < rowCount; r++) {

      xpos = 0;
      maxRowHeight = oneRowHeight;

      for (int c = 0; c < colCount; c++) {

        // Column c starts at the sum of the widths of the columns before it.
        cells[r][c].x = xpos;
        xpos += colWidth[c];
        cells[r][c].y = y;
        cells[r][c].width = colWidth[c];

        // check to see if the cell has more text than can be displayed in
        // one row and mark as 'to be displayed' on multiline if
        // the cell text is wider than the column
      
        if ( (cells[r][c].cellText != null &&
            font.stringWidth(cells[r][c].cellText) >= colWidth[c]) &&
            colWidth[c] != 0) {

        
          cells[r][c].multiLine = true;
          
         // creates a vector to hold each line of a cell drawn as multiLine
         
          cells[r][c].cellStrings = new Vector();
          bufferStr.setLength(0);
          for (int i = 0; i < cells[r][c].cellText.length(); i++) {
        
            bufferStr.append(cells[r][c].cellText.charAt(i));

            // Greedy split. Example: a 30 px column with 7 px characters. "Pomodori" exceeds the
            // width at the fifth character, so the lines are "Pomo" and "dori" and the height is 2
            // * oneRowHeight.
            if (font.stringWidth(bufferStr.toString()) >
                colWidth[c]) {
              bufferStr.deleteCharAt(bufferStr.length() - 1);
              cells[r][c].cellStrings.addElement(bufferStr.toString());
              bufferStr.setLength(0);
              bufferStr.append(cells[r][c].cellText.charAt(i));
            }
          }
        
          if (bufferStr.length() > 0) {
            cells[r][c].cellStrings.addElement(bufferStr.toString());
          }
          
        // set the multilined cell's height
        
          cells[r][c].height = oneRowHeight *
                               cells[r][c].cellStrings.size();
          }

          else {
              cells[r][c].height = oneRowHeight;
              cells[r][c].multiLine = false;
        }

        if (maxRowHeight < cells[r][c].height) {
          maxRowHeight = cells[r][c].height;
        }
      }
      // Every cell in the row gets the tallest height so row lines and the focus box line up. y
      // then advances by that height.
      for (int c = 0; c < colCount; c++) {
        cells[r][c].height = maxRowHeight;
      }
      y += cells[r][0].height;
    }

    // Full table height, including the header.
    m_altezzaTabella = y;

  }

  /**************************************************************
  Paints the table border, the rows with alternating colours, the
  header, the column lines, the scroll bar, the focused cell and a
  red line through the purchased rows. Rows are shifted up by
  rowOffset.
  ****************************************************************/

  protected void paint(Graphics g) {

    Font oldFont;

    g.setFont(font);
    g.setColor(0xffffff);
    g.fillRect(0, 0, getWidth(), getHeight());
    // an empty table has no cells to draw
    if (rowCount == 0) return;

    g.setColor(0x000000);
    // table border
   
    g.drawLine(0, 0, 
        cells[0][colCount - 1].x + cells[0][colCount - 1].width,
        0);
    g.drawLine(0, 0, 0, 
        cells[rowCount - 1][0].y + cells[rowCount - 1][0].height);
    g.drawLine(cells[0][colCount - 1].x + cells[0][colCount - 1].width,
               0,
               cells[0][colCount - 1].x + cells[0][colCount - 1].width, 
               cells[rowCount - 1][0].y + cells[rowCount - 1][0].height);
    // horizontal line
    g.drawLine(0, 
        cells[rowCount - 1][0].y + cells[rowCount - 1][0].height,
        cells[0][colCount - 1].x +
        cells[0][colCount - 1].width - scrollBarWidth,
        cells[rowCount - 1][0].y + cells[rowCount - 1][0].height);

    // paints the row cells
    for (int r = 0; r < rowCount; r++) {
        
      // alterna il colore delle righe
      if(r%2==0)
      {
 
      g.setColor(0x33ff66);
      // Even rows are filled. The fill stops short of the scroll bar and is 2 px shorter than the
      // row so the dividing lines stay visible.
      g.fillRect(1, cells[r][0].y - rowOffset + 1, 
               cells[r][colCount - 1].x + cells[r][colCount - 1].width -
               scrollBarWidth, cells[r][0].height - 2);
      }
      // disegna la linea di demarcazione tra le righe
      g.setColor(0x000000);
        g.drawLine(0, 
        cells[r][0].y - rowOffset + cells[r][0].height, 
        cells[r][colCount - 1].x + cells[r][colCount - 1].width -
        scrollBarWidth, 
        cells[r][0].y + cells[r][0].height - rowOffset);

      for (int c = 0; c < colCount; c++) {
        disegnaCella(r,c,g);
      }
    }

    // displays header if applicable
    if (header != null) {
      g.setColor(0xe4e4e4);
      g.fillRect(1, 1, 
               cells[0][colCount - 1].x + cells[0][colCount - 1].width, 
               headerHeight);
      g.setColor(0x000000);

        // horizontal top and bottom lines of the header
      
      g.drawLine(0, 0, 
               cells[0][colCount - 1].x + cells[0][colCount - 1].width, 0);
      g.drawLine(0, headerHeight, 
               cells[0][colCount - 1].x + cells[0][colCount - 1].width,
               headerHeight);
      // The header font is swapped into the field and restored below, so calculateHeight keeps
      // measuring with the table font.
      oldFont = font;

        // get small proportional font for header display
      
      font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
                              Font.SIZE_SMALL);
      g.setFont(font);

      for (int c = 0; c < header.length; c++) {
        g.drawString(header[c], cells[0][c].x + 1, 2,  
            0);


      }

      // restore Table font
      
      font = oldFont;
      g.setFont(font);
    }

   

    
    // Column lines sit at the cumulative widths, for example at 118 and 236 for two 118 px
    // columns.
    int x = 0;
    
  
    for (int j = 0; j < colWidth.length; j++) {
      
      x += this.colWidth[j];
      
      g.drawLine(x, 0, 
               x, cells[rowCount - 1][0].y + cells[rowCount - 1][0].height);
    }   
    
  // disegna la barra di scorrimento 
    
    int hScreen = getHeight();
  
    // altezza della barra di scorrimento proporzionale alla riga selezionata
    // rispetto al numero di righe, con un minimo di H_SCROLLBAR_MINIMA
    
       m_altezzaScrollBar = (int)((double)(focusRow+1) / rowCount
                          * hScreen);
        if(m_altezzaScrollBar < H_SCROLLBAR_MINIMA) m_altezzaScrollBar = H_SCROLLBAR_MINIMA;
    
    g.drawLine(getWidth() - scrollBarWidth, 0, getWidth() - scrollBarWidth, 
    		getHeight() - 1);
    g.setColor(0xe4e4e4);
    // Track first, then the bar drawn over it from y = 0.
    g.fillRect(getWidth()-scrollBarWidth, 0, scrollBarWidth, getHeight());
    g.setColor(0x9966);
    g.fillRect(getWidth() - scrollBarWidth, 0, scrollBarWidth, m_altezzaScrollBar);
   

   // fills the current cell with the highlight color and draws its text

    if (focusRow > -1 && focusRow < rowCount) {
      // In the last column the highlight is narrowed by scrollBarWidth so it does not cover the
      // scroll bar.
      if(focusCol!=colCount-1)
      {
        g.fillRect(cells[focusRow][focusCol].x +1, 
                cells[focusRow][focusCol].y - rowOffset+1, 
                cells[focusRow][focusCol].width-1,
                cells[focusRow][focusCol].height - 1);
      }

      else
      {
         g.fillRect(cells[focusRow][focusCol].x +1, 
               cells[focusRow][focusCol].y - rowOffset+1, 
               cells[focusRow][focusCol].width-scrollBarWidth,
               cells[focusRow][focusCol].height - 1);
      }
        g.setColor(0x000000);
    	// The text is redrawn because the highlight fill painted over it.
    	disegnaCella(focusRow,focusCol,g);
    }
    
    // disegna i checkbox (linea rossa) per le righe già acquistate      
     for(int ii = 0; ii < rowCount; ii++)
      {
      
        // Rows flagged "X" get a 1 px red line through their middle. Example: y = 40, rowOffset 0,
        // height 14 gives a line at 47.
        if(cells[ii][0].cellText.equals("X"))
        {
           int top = cells[ii][0].y - rowOffset;
           int bottom = cells[ii][0].y - rowOffset + cells[ii][0].height;
           int midway = (top + bottom)/2;
           g.setColor(0xff0000);
           g.fillRect(0,midway,getWidth()-scrollBarWidth,1);
           g.setColor(0x0);
        }
      }
      
    
  } //fine paint






  // command click listener that performs the proper actions base
  // on the command type

  public void commandAction(Command c, Displayable d) {

    // Back returns to the screen passed to the constructor.
    if (c == backCommand) {
      Display.getDisplay(midlet).setCurrent(previousScreen);

    }

    else if (c == editCommand) {
       // Only cells marked editable open the editor.
       if(cells[focusRow][focusCol].editable)
       {
          editCell(cells[focusRow][focusCol]);
       }
    }
  } //fine commandaction







  /******************************************************************
This method processes the navigation keys and the keys that toggle the
purchased flag of the selected row. It keeps focusCol between the
second and the last column, wraps focusRow around the first and the
last row and adjusts rowOffset so the selected row stays visible.
  ******************************************************************/

    public void keyPressed(int keyCode) {
     // an empty table has no row to move to or toggle
     if (rowCount == 0) return;

     switch (keyCode)
     {
        // 13 is the Enter character code. It does the same toggle as -5.
        case 13:
        {
        // Any text other than "X" becomes "X", so the flag toggles between "X" and "O".
        if(cells[focusRow][0].cellText.equals("X"))
           cells[focusRow][0].cellText = "O";
        else
        {

          cells[focusRow][0].cellText = "X";
        }

        // aggiorno la listaspesa mantenuta dal midlet
        ((AlvaVexMidlet) midlet).refreshSelectedFromList();
        GroceryList listaSpesaCorrente = ((AlvaVexMidlet) midlet).getListaSpesaCorrente();
        listaSpesaCorrente.ordina();
        listaSpesaCorrente.ordinaArticoliAcquistati();
        ((AlvaVexMidlet) midlet).refreshSelectedToList();
        break;
        }

        // key -5: toggles the purchased flag
        case -5:
        if(cells[focusRow][0].cellText.equals("X"))
           cells[focusRow][0].cellText = "O";
        else
        {

          cells[focusRow][0].cellText = "X";
        }

        // aggiorno la listaspesa mantenuta dal midlet
        // quindi anche quella del model di grocerylist


        ((AlvaVexMidlet) midlet).refreshSelectedFromList();
        GroceryList listaSpesaCorrente = ((AlvaVexMidlet) midlet).getListaSpesaCorrente();
        listaSpesaCorrente.ordina();
        listaSpesaCorrente.ordinaArticoliAcquistati();  /// ORDINAZIONE VERTICALE SUBITO DOPO IL CAMBIO
        ((AlvaVexMidlet) midlet).refreshSelectedToList();
        break;

        // key right --> -4
        case -4:
        // Keeps focusCol within 1 to colCount - 1. There is no wrap sideways.
        focusCol++;
            if (focusCol >= colCount-1) {
              focusCol = colCount-1;
            }
        break;

        // key left --> -3
        case -3:
        focusCol--;
            if (focusCol <= 1) {
              focusCol = 1;
           }
        break;

        // key up --> -1
        case -1:
        // Moving up from the first row wraps to the last row and scrolls so its bottom meets the
        // screen bottom, never below offset 0.
        focusRow--;
            if (focusRow < 0) {
              focusRow = rowCount - 1;
              rowOffset = cells[focusRow][0].y + cells[focusRow][0].height -
                          getHeight();
              if (rowOffset < 0) {
                rowOffset = 0;
              }
            }
            // if goes beyond top of screen, shift y offset up

            if (cells[focusRow][0].y < rowOffset + headerHeight) {
                rowOffset = cells[focusRow][0].y - headerHeight;
            }

        break;

        // key down --> -2
        case -2:
        focusRow++;

            // Wrapping to row 0 gives an offset of 0, because row 0 starts at headerHeight.
            if (focusRow > rowCount - 1) {
              focusRow = 0;
              rowOffset = cells[focusRow][0].y - headerHeight;

            }
            // if goes beyond bottom of screen, shift y offest down
            if (cells[focusRow][0].y + cells[focusRow][0].height -
                rowOffset > getHeight()) {
              rowOffset = cells[focusRow][0].y + cells[focusRow][0].height -
                          getHeight();
            }
         break;

        default:
        break;
    }



    // Layout is recalculated after every key because a toggle or reorder may have changed cell
    // text.
    calculateHeight();
    repaint();
  }






  /***************************************************************  ********
This method deletes an entire row based on an index value that is
equivalent to the array index of the cells table by creating a new
array that stores the cells not deleted and then sets it to the class
cells[][] array, and recalculates the table and width and height.
   *************************************************************  ***********/

    public void eliminaRiga(int i)
    {
    // Out-of-range indexes are ignored.
    if (i < 0 || i >= cells.length)
    {
      return;
    }

    // Rows after i move up by one place. Cell objects are reused, not copied.
    TableCell[][] newTable = new TableCell[rowCount - 1][colCount];

    for (int j = 0; j < rowCount - 1; j++) {
      if (j < i) {
          for (int k = 0; k < colCount; k++) {
            newTable[j][k] = this.cells[j][k];
          }
        }

      else {
            for (int k = 0; k < colCount; k++) {
              newTable[j][k] = this.cells[j + 1][k];
            }
          }
    }
    cells = newTable;
    rowCount = cells.length;
    // colCount stays as it is once the last row is gone
    if (rowCount > 0) colCount = cells[0].length;
    calculateHeight();
    repaint();
  }

  /*****************************************************************
  focusRow is the currently selected row.
 ******************************************************************/
  public void eliminaRigaSelezionata() {

    // focusRow moves to the new last row when the last row was deleted, to -1 when none is left.
    eliminaRiga(focusRow);
    if (focusRow >= rowCount) focusRow = rowCount - 1;

  } 
  
  public int getIndiceRigaSelezionata() {

    return focusRow;
  }
  
  
  /*****************************************************************
   * 
   * For a boolean cell the purchased flag is toggled and the shopping
   * list is reordered. Otherwise the midlet's insert form is shown,
   * filled with the name, quantity and unit of the selected row.
   *
   *****************************************************************/
private void editCell(TableCell cell)
 {

      // prende gli stessi parametri dell'elemento selezionato dalla table
    // e li inserisce nel form insert (FormInserisciOggetto) del midlet

 if(cells[focusRow][focusCol].cellType == TableCell.CellType.BOOLEAN)
 {
     // ri-ordino
     if(cells[focusRow][focusCol].cellText.equals("X"))
           cells[focusRow][focusCol].cellText = "O";
     else
     {

          cells[focusRow][focusCol].cellText = "X";
     }

     ((AlvaVexMidlet) midlet).refreshSelectedFromList();
     GroceryList listaSpesaCorrente = ((AlvaVexMidlet) midlet).getListaSpesaCorrente();
     listaSpesaCorrente.ordinaArticoliAcquistati();  /// ORDINAZIONE VERTICALE SUBITO DOPO IL CAMBIO
     ((AlvaVexMidlet) midlet).refreshSelectedToList();
 }
 else
 {
       ((AlvaVexMidlet) midlet).getNomeOggettoTextField();
       ((AlvaVexMidlet) midlet).getQuantitàTextField();
       ((AlvaVexMidlet) midlet).getUnitàChoiceGroup();
        ((AlvaVexMidlet) midlet).switchDisplayable(null, ((AlvaVexMidlet) midlet).getFormInserisciOggetto());
        // The second argument is true only when the name cell is empty.
        if(!cells[focusRow][1].cellText.equals(""))
        {
            ((AlvaVexMidlet) midlet).setNomeArticolo(cells[focusRow][1].cellText,false);
        }
       else
            ((AlvaVexMidlet) midlet).setNomeArticolo(cells[focusRow][1].cellText,true);

        ((AlvaVexMidlet) midlet).setQuantitàArticolo(cells[focusRow][2].cellText);
        ((AlvaVexMidlet) midlet).setUnitàArticolo(cells[focusRow][3].cellText);

        ((AlvaVexMidlet) midlet).switchDisplayable(null, ((AlvaVexMidlet) midlet).getFormInserisciOggetto());

        ((AlvaVexMidlet) midlet).refreshSelectedFromList();
 }


   }

   /***********************************************************************
   The inserisciRiga method inserts an entire row into an already existing table.
   It creates a new table cell array with an incremented row size, puts the
   new row first, copies the existing rows after it and then recalculates
   the table's height and width.
   Takes an array of TableCell types as an argument.
   *********************************************************************/

    public void inserisciRiga(TableCell[] c) {
        // The new row goes first. colCount is taken from c, so this also works on the empty table
        // left by deleteAll. c must not have more cells than the existing rows; extra existing
        // columns are dropped.
        rowCount = cells.length + 1;
        colCount = c.length;
        TableCell[][] t = new TableCell[rowCount][colCount];
      for (int j = 0; j < colCount; j++) {
          t[0][j] = c[j];
        }
      for (int j = 1; j < rowCount; j++) {
        for (int k = 0; k < colCount; k++) {
            t[j][k] = cells[j - 1][k];
          }
      }
      cells = t;
      calculateHeight();

      repaint();
  }

  /*****************************************************************
  Sets the entire row of type TableCell.  Must be the same
  number of columns as exist.
     **************************************************************/

  public void sostituisciRiga(TableCell[] c, int i) {

    if (i < 0 || i >= cells.length) {
      return;
    }
    // The row array is stored as given. colCount is not updated, so c needs at least colCount
    // cells.
    cells[i] = c;
    calculateHeight();
    repaint();

  }


  /*****************************************************************
 This method returns the number of rows.
 ***************************************************************/

  public int getNumRighe()
  {
      return this.rowCount;
  }
  /*****************************************************************
 This method returns the number of columns
 ******************************************************************/

  public int getNumColonne()
  {
      return this.colCount;
  }
  /*****************************************************************
   Returns the row at index i as a GroceryItem (name, purchased flag,
   quantity or -1 if empty, unit), or null if the index is out of range.
   ******************************************************************/

  public GroceryItem getRiga(int i)
   {
      if (i < 0 || i >= rowCount) {
        return null;
      }
      
      else {
          
        // Column layout: 0 is the flag, 1 the name, 2 the quantity, 3 the unit.
        String nomeOggetto = cells[i][1].cellText;
        boolean acquistato;
        if(cells[i][0].cellText.equals("X"))
        {
            acquistato = true;
        }
        else
        {
            acquistato = false;
        }
        
        // -1 means no quantity. Non-numeric text makes parseDouble throw NumberFormatException.
        double quantità = -1;
        if(!cells[i][2].cellText.equals(""))
        {
            quantità = Double.parseDouble(cells[i][2].cellText);
        }
        
        String unità = cells[i][3].cellText;
        return new GroceryItem(nomeOggetto,acquistato,quantità,unità);
       }
    }

    public void deleteAll() {

   

    // Leaves an empty grid. Focus is reset to the first editable column of the first row.
    cells = new TableCell[0][0];
    rowCount = 0;
    colCount = 0;
    focusCol = 1;
    focusRow = 0;
  }

  public int size() { return rowCount; }

  
  
 /**
  * Draws a cell's text shifted up by rowOffset. Number cells are right-aligned and other text is
  * left-aligned. Boolean cells draw no text; their state shows only as the red line.
  */
 void disegnaCella(int r,int c, Graphics g)
 {
     // if cell has to be displayed on a single line
        if (cells[r][c].multiLine == false) {

    // test to see if column is of the type considered to be justified right

    if ( (cells[r][c].cellText != null) &&
                (cells[r][c].cellType !=  TableCell.CellType.BOOLEAN ) )
          {
              if (cells[r][c].cellType == TableCell.CellType.NUMBER) {

           g.drawString(cells[r][c].cellText,
              cells[r][c].x + cells[r][c].width - 1, cells[r][c].y - rowOffset + 1,
                            Graphics.RIGHT  |  Graphics.TOP);
            }

      else {

           g.drawString(cells[r][c].cellText,
                            cells[r][c].x + 1, cells[r][c].y - rowOffset + 1,
                            0);
            }
          }
        }

    else {

          // Elements of cells that must be displayed as multiLine are retrieved
          // from their vector and each string is displayed
          for (int k = 0; k < cells[r][c].cellStrings.size(); k++) {

        // Each stored line is drawn oneRowHeight below the previous one.
        g.drawString(cells[r][c].cellStrings.elementAt(k).toString(),
                         cells[r][c].x + 1,
                         cells[r][c].y +  oneRowHeight  *
                         k - rowOffset + 1, 0);
          }
        }
     
     
      
 }

 /***********************************************************************
* converti a interi
*/
  public void convertiAInteri () {
      for (int r = 0; r < rowCount; r++) {
        for (int c = 0; c < colCount; c++) {
          // Whole numbers lose their decimals ("3.0" becomes "3"); "2.5" stays. Empty text is
          // skipped and non-numeric text throws NumberFormatException.
          if(this.cells[r][c].cellType==TableCell.CellType.NUMBER)
          {
              String s = cells[r][c].cellText;
              if(!s.equals(""))
              {
                  double dd = Double.parseDouble(s);
                  int ii = (int)(dd);
                  // Values outside the int range saturate on the cast, compare unequal, and keep
                  // their text.
                  if(dd==ii)
                  {
                    cells[r][c].cellText = Integer.toString(ii);
                  }
              }
          }
        }
       }
     }

/******************************************************************
 * setRowOffset
 */
    public void setRowOffset(int value) {
    // The value is stored as given, with no range check.
    rowOffset = value;
  }

    /************************************************************************
    * Return the scroll bar Y pos
    * if bTop the calculate thet top position of the scroll bar
    * otherwise calculate the bottom position
    */
    private int calcolaYScrollBar(boolean bTop) {
        double yAttuale = cells[focusRow][0].y;
        double hScreen = getHeight();
        double hTabella = cells[rowCount - 1][0].y + cells[rowCount - 1][0].height;
        double hScrollBar = m_altezzaScrollBar;


              if(bTop) {
                  // aggiornamento della posizione superiore della scroll bar

                  if(yAttuale<hScreen) return 0;
                  if(yAttuale<hTabella) {
                      // altrimenti proporzionamento con l'altezza tabella
                      double y1 = 0;
                      double y2 = hScreen - hScrollBar;
                      double x1 = hScreen;
                      double x2 = hTabella - hScrollBar;
                      y1 = (int)(y2 /(x2-x1)*(yAttuale-x1));

                      return (int)y1;
                  }
                  return (int)(hScreen - hScrollBar);
              } else {
                  // aggiornamento della posizione inferiore della scroll bar
                  // utilizzata per spostare la posizione y della barra di scorrimento
                  if(yAttuale<(hTabella-hScreen)) {
                      double y1 = 0;
                      double y2 = hScreen - hScrollBar;
                      double x1 = 0;
                      double x2 = hTabella - hScrollBar - hScreen;
                      y1 = (int)(y2 /(x2-x1)*(yAttuale-x1));

                      return (int)y1;
                  }
                  return (int)(hScreen - hScrollBar);
               }

          }





}
