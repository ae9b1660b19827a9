package alvaVex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The MIDlet's saved properties (codice, attivata, versione). They are read from the record store
 * "settings" when the shared instance is made and written back to it by save.
 */
public class Settings {

  private static Settings m_instance;
  private Hashtable m_properties = new Hashtable();

  public static Settings getInstance(MIDlet midlet) throws IOException, RecordStoreException {
    if (m_instance == null) {
      m_instance = new Settings();
    }
    return m_instance;
  }

  Settings() throws IOException, RecordStoreException {
    DataInputStream in = leggi("settings");
    for (int n = (in == null) ? 0 : in.readInt(); n > 0; n--) {
      m_properties.put(in.readUTF(), in.readUTF());
    }
  }

  public String getStringProperty(String key, String defaultValue) {
    String value = (String) m_properties.get(key);
    return (value == null) ? defaultValue : value;
  }

  public void setStringProperty(String key, String value) {
    m_properties.put(key, value);
  }

  /**
   * Writes every property to the record store. Both callers pass true.
   */
  public void save(boolean force) throws IOException, RecordStoreException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeInt(m_properties.size());
    for (Enumeration keys = m_properties.keys(); keys.hasMoreElements();) {
      String key = (String) keys.nextElement();
      out.writeUTF(key);
      out.writeUTF((String) m_properties.get(key));
    }
    scrivi("settings", bytes.toByteArray());
  }

  /**
   * Returns the single record of the named record store, or null while the store is empty.
   */
  static DataInputStream leggi(String nomeStore) throws RecordStoreException {
    RecordStore rs = RecordStore.openRecordStore(nomeStore, true);
    try {
      return (rs.getNumRecords() == 0) ? null : new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
    }
    finally {
      rs.closeRecordStore();
    }
  }

  /**
   * Stores data as the single record of the named record store.
   */
  static void scrivi(String nomeStore, byte[] data) throws RecordStoreException {
    RecordStore rs = RecordStore.openRecordStore(nomeStore, true);
    try {
      if (rs.getNumRecords() == 0) {
        rs.addRecord(data, 0, data.length);
      }
      else {
        rs.setRecord(1, data, 0, data.length);
      }
    }
    finally {
      rs.closeRecordStore();
    }
  }
}
