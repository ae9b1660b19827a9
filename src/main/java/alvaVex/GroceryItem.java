/*
 * A grocery list entry with a description, a collected flag, a quantity and a unit. It also
 * implements Compare, ordering entries by description without regard to case. The comparison
 * methods read only their two arguments, never this, so any instance can serve as the comparator.
 * equals likewise matches on description alone, ignoring case.
 */
package alvaVex;

public class GroceryItem implements Compare {

  /**
   * Both descriptions are lowercased before comparing, so "apple" sorts before "Banana". Either
   * argument must be a GroceryItem, or the cast throws.
   */
  public boolean lessThan (Object first, Object second) {
    String f = ((GroceryItem)first).m_description;
    String s = ((GroceryItem)second).m_description;
    return (f.toLowerCase().compareTo(s.toLowerCase()) < 0);
  }

  public boolean lessThanOrEqual (Object first, Object second) {
    String f = ((GroceryItem)first).m_description;
    String s = ((GroceryItem)second).m_description;
    return (f.toLowerCase().compareTo(s.toLowerCase()) <= 0);
  }

  private boolean m_collected;
  private String m_description;
  private double m_quantità;
  private String m_unitàDiMisura;

  /**
   * A quantity of -1.0 and an empty unit mark an entry created without a measured amount.
   */
  public GroceryItem(String description, boolean collected) {
    m_description = description;
    m_collected = collected;
    m_quantità = -1.0;
    m_unitàDiMisura = "";
  }

  public GroceryItem(String description, boolean collected, double quantità, String unitàDiMisura) {
    m_description = description;
    m_collected = collected;
    m_quantità = quantità;
    m_unitàDiMisura = unitàDiMisura;
  }

  public String getDescription() {
    return m_description;
  }

  public void setDescription(String description) {
    m_description = description;
  }

  public String getUnitàDiMisura() {
    return m_unitàDiMisura;
  }


  public void setUnitàDiMisura(String unitàDiMisura) {
    m_unitàDiMisura = unitàDiMisura;
  }

  public double getQuantità() {
    return m_quantità;
  }


  public void setQuantità(double quantità) {
    this.m_quantità = quantità;
  }


  public boolean isCollected() {
    return m_collected;
  }

  public void setCollected(boolean collected) {
    m_collected = collected;
  }

  /**
   * Two entries with the same description in different case are equal, whatever their quantity or
   * collected state. A non-GroceryItem argument fails the cast, and null fails on the field read.
   */
  public boolean equals( Object other ) {
    GroceryItem temp = (GroceryItem)other;
    if ( m_description.equalsIgnoreCase(temp.m_description) ) return true;
    return false;
  }


}
