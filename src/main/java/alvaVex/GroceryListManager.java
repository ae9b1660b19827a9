package alvaVex;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordStoreException;

/**
 * All shopping lists and categories. They are read from the record store "liste" when the shared
 * instance is made and written back to it by save.
 */
public class GroceryListManager {

  private static GroceryListManager m_instance;
  private Vector m_lists = new Vector();

  public static GroceryListManager getInstance(Settings settings) throws IOException, RecordStoreException {
    if (m_instance == null) {
      m_instance = new GroceryListManager();
    }
    return m_instance;
  }

  GroceryListManager() throws IOException, RecordStoreException {
    DataInputStream in = Settings.leggi("liste");
    for (int n = (in == null) ? 0 : in.readInt(); n > 0; n--) {
      GroceryList list = new GroceryList(in.readUTF(), null);
      for (int i = in.readInt(); i > 0; i--) {
        list.addItem(new GroceryItem(in.readUTF(), in.readBoolean(), in.readDouble(), in.readUTF()));
      }
      m_lists.addElement(list);
    }
  }

  public Vector getAll() {
    return m_lists;
  }

  public boolean exists(String name) {
    return getList(name) != null;
  }

  public void add(GroceryList list) {
    m_lists.addElement(list);
  }

  public void delete(GroceryList list) {
    m_lists.removeElement(list);
  }

  public GroceryList getList(String name) {
    for (int i = 0; i < m_lists.size(); i++) {
      GroceryList list = (GroceryList) m_lists.elementAt(i);
      if (list.getName().equals(name)) {
        return list;
      }
    }
    return null;
  }

  /**
   * Adds to "to" a new GroceryItem with the four fields of every item of "from", so the two lists
   * don't share items. The only caller passes true.
   */
  public void copiaLista(GroceryList from, GroceryList to, boolean copiaTutto) {
    for (int i = 0; i < from.size(); i++) {
      GroceryItem item = from.getItemAt(i);
      to.addItem(new GroceryItem(item.getDescription(), item.isCollected(), item.getQuantità(),
          item.getUnitàDiMisura()));
    }
  }

  public void save() throws IOException, RecordStoreException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeInt(m_lists.size());
    for (int n = 0; n < m_lists.size(); n++) {
      GroceryList list = (GroceryList) m_lists.elementAt(n);
      out.writeUTF(list.getName());
      out.writeInt(list.size());
      for (int i = 0; i < list.size(); i++) {
        GroceryItem item = list.getItemAt(i);
        out.writeUTF(item.getDescription());
        out.writeBoolean(item.isCollected());
        out.writeDouble(item.getQuantità());
        out.writeUTF(item.getUnitàDiMisura());
      }
    }
    Settings.scrivi("liste", bytes.toByteArray());
  }
}
