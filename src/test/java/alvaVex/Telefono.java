package alvaVex;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet once in each test JVM, in MicroEmulator's Headless, and waits for the screens
 * it shows. Display.setCurrent takes effect once the events queued before it have run.
 */
class Telefono {

  static AlvaVexMidlet m;

  static AlvaVexMidlet avvia() throws Exception {
    if (m == null) {
      Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--propertiesjad",
          "src/main/midlet.mf", "alvaVex.AlvaVexMidlet"});
      m = (AlvaVexMidlet) MIDletBridge.getCurrentMIDlet();
      attendi(m.getFormAttivazione());
    }
    return m;
  }

  /** Starts behind the activation: the MIDlet's own switchDisplayable shows the list of lists. */
  static List elencoListe() throws Exception {
    avvia();
    m.switchDisplayable(null, m.getListOfLists());
    return (List) attendi(m.getListOfLists());
  }

  /** Selects the entry with the given text. */
  static void seleziona(List lista, String voce) {
    for (int i = 0; i < lista.size(); i++) {
      if (lista.getString(i).equals(voce)) {
        lista.setSelectedIndex(i, true);
        return;
      }
    }
    fail(voce + " non c'e'");
  }

  /** The entries of a List, comma separated. */
  static String voci(List lista) {
    String s = "";
    for (int i = 0; i < lista.size(); i++) {
      s += (i > 0 ? "," : "") + lista.getString(i);
    }
    return s;
  }

  /**
   * Runs the action on the phone's event thread, where the phone runs commands and keys, and waits for it;
   * fails if the thread has stopped.
   */
  static void sulTelefono(final Runnable azione) throws InterruptedException {
    final Throwable[] errore = new Throwable[1];
    final CountDownLatch fatto = new CountDownLatch(1);
    Display.getDisplay(m).callSerially(new Runnable() {
      public void run() {
        try {
          azione.run();
        }
        catch (Throwable e) {
          errore[0] = e;
        }
        fatto.countDown();
      }
    });
    assertTrue("il telefono si e' fermato", fatto.await(10, TimeUnit.SECONDS));
    if (errore[0] != null) {
      throw new AssertionError(errore[0]);
    }
  }

  /** Invokes a command of the MIDlet on a screen. */
  static void premi(final Command comando, final Displayable schermo) throws InterruptedException {
    sulTelefono(new Runnable() {
      public void run() {
        m.commandAction(comando, schermo);
      }
    });
  }

  /** Presses a key on the list table. */
  static void tasto(final Table t, final int codice) throws InterruptedException {
    sulTelefono(new Runnable() {
      public void run() {
        t.keyPressed(codice);
      }
    });
  }

  /** Waits until the screen shown is the given one, or of the given class, and returns it. */
  static Displayable attendi(Object atteso) throws InterruptedException {
    sulTelefono(new Runnable() {
      public void run() {
      }
    });
    for (int i = 0; i < 100; i++) {
      Displayable d = Display.getDisplay(m).getCurrent();
      if (d == atteso || (atteso instanceof Class && ((Class) atteso).isInstance(d))) {
        return d;
      }
      Thread.sleep(50);
    }
    fail("schermo atteso: " + atteso + ", mostrato: " + Display.getDisplay(m).getCurrent());
    return null;
  }

  /** Waits for a warning, dismisses it towards the screen that follows, and returns its text. */
  static String avviso(Displayable seguente) throws InterruptedException {
    String testo = ((Alert) attendi(Alert.class)).getString();
    Display.getDisplay(m).setCurrent(seguente);
    attendi(seguente);
    return testo;
  }

  /** From the list of lists: Crea nuova with the given name; returns the table it opens. */
  static Table creaLista(String nome) throws InterruptedException {
    premi(m.getNuovaListaCommand(), m.getListOfLists());
    m.getNomeListaTextField().setString(nome);
    premi(m.getConfermaNomeListaCommand(), attendi(m.getFormPreparaLista()));
    return (Table) attendi(Table.class);
  }

  /** From the table: Nuovo article with name, quantity and the unit at the given index. */
  static void nuovoArticolo(Table t, String nome, String quantità, int unità) throws InterruptedException {
    premi(m.getCreaNuovoOggettoCommand(), t);
    attendi(m.getFormInserisciOggetto());
    m.getNomeOggettoTextField().setString(nome);
    m.getQuantitàTextField().setString(quantità);
    m.getUnitàChoiceGroup().setSelectedIndex(unità, true);
    premi(m.getConfermaNuovoOggettoCommand(), m.getFormInserisciOggetto());
    attendi(t);
  }

  /** The article names of the table, top to bottom. */
  static String righe(Table t) {
    String s = "";
    for (int i = 0; i < t.getNumRighe(); i++) {
      s += (i > 0 ? "," : "") + t.cells[i][1].cellText + (t.cells[i][0].cellText.equals("X") ? "(X)" : "");
    }
    return s;
  }
}
