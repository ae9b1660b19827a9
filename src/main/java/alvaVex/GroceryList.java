package alvaVex;

import java.util.Vector;

/**
 * A shopping list of GroceryItem, or a category of articles when its name starts with
 * "Category_". Lists compare by name, ignoring case.
 */
public class GroceryList implements Compare {

  private String m_name;
  private SortVector m_items = new SortVector(new GroceryItem("", false));

  public boolean lessThan(Object first, Object second) {
    return nome(first).compareTo(nome(second)) < 0;
  }

  public boolean lessThanOrEqual(Object first, Object second) {
    return nome(first).compareTo(nome(second)) <= 0;
  }

  private static String nome(Object list) {
    return ((GroceryList) list).m_name.toLowerCase();
  }

  /**
   * items may be null for an empty list.
   */
  public GroceryList(String name, Vector items) {
    m_name = name;
    for (int i = 0; items != null && i < items.size(); i++) {
      m_items.addElement(items.elementAt(i));
    }
  }

  public String getName() {
    return m_name;
  }

  public Vector getItems() {
    return m_items;
  }

  public int size() {
    return m_items.size();
  }

  public GroceryItem getItem(String description) {
    int i = m_items.indexOf(new GroceryItem(description, false));
    return (i == -1) ? null : getItemAt(i);
  }

  public GroceryItem getItemAt(int i) {
    return (GroceryItem) m_items.elementAt(i);
  }

  /**
   * An item equal to one already held (same description, case ignored) replaces it; any other is
   * appended.
   */
  public void addItem(GroceryItem item) {
    int i = m_items.indexOf(item);
    if (i == -1) {
      m_items.addElement(item);
    }
    else {
      m_items.setElementAt(item, i);
    }
  }

  public void removeItem(GroceryItem item) {
    m_items.removeElement(item);
  }

  /**
   * Sorts the items by description.
   */
  public void ordina() {
    m_items.sort();
  }

  /**
   * Moves the bought items after the others; each group keeps its order.
   */
  public void ordinaArticoliAcquistati() {
    Vector acquistati = new Vector();
    for (int i = 0; i < m_items.size();) {
      if (getItemAt(i).isCollected()) {
        acquistati.addElement(m_items.elementAt(i));
        m_items.removeElementAt(i);
      }
      else {
        i++;
      }
    }
    for (int i = 0; i < acquistati.size(); i++) {
      m_items.addElement(acquistati.elementAt(i));
    }
  }
}
