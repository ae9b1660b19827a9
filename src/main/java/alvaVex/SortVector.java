package alvaVex;

import java.util.Vector;

/**
 * A Vector that sorts its elements in ascending order by the Compare it was given.
 */
public class SortVector extends Vector {

  private Compare m_compare;

  public SortVector(Compare compare) {
    m_compare = compare;
  }

  /**
   * Insertion sort: equal elements keep their order.
   */
  public void sort() {
    for (int i = 1; i < size(); i++) {
      Object element = elementAt(i);
      int j = i - 1;
      for (; j >= 0 && m_compare.lessThan(element, elementAt(j)); j--) {
        setElementAt(elementAt(j), j + 1);
      }
      setElementAt(element, j + 1);
    }
  }
}
