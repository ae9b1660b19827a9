/*
 * Starts the MIDlet on a fresh activation form and checks that it shows an eight-digit local code.
 * It then submits a wrong activation code, checks that the form title turns to the error text, and
 * exits. The saved settings must then hold the code, an activation flag of "0" and the version
 * "1.0".
 */
package alvaVex;

import static alvaVex.Telefono.attendi;
import static alvaVex.Telefono.premi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class AvvioTest {

  @Test
  public void avvioAttivazioneEdEsci() throws Exception {
    AlvaVexMidlet m = Telefono.avvia();
    Form form = (Form) attendi(m.getFormAttivazione());
    assertEquals("Attivazione dell'applicazione", form.getTitle());
    String id = m.getCodiceLocaleTextField().getString();
    assertTrue(id, id.matches("[0-9]{8}"));

    m.getCodice().setString("00000000");
    premi(m.getVerificaCodiceAttivazioneCommand(), form);
    assertSame(form, attendi(Form.class));
    assertEquals("Codice errato!", form.getTitle());
    premi(m.getExitCommand2(), form);
    // A new Settings, not getInstance, so the values are read back from the "settings" record
    // store rather than from the shared instance in memory.
    Settings salvate = new Settings();
    assertEquals(id, salvate.getStringProperty("codice", ""));
    assertEquals("0", salvate.getStringProperty("attivata", ""));
    assertEquals("1.0", salvate.getStringProperty("versione", ""));
  }
}
