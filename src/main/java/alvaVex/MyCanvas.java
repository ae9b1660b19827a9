package alvaVex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * The splash and Info screen: the logo with the MIDlet's name and version below it. When it was
 * given a previous screen, a key press returns to it.
 */
public class MyCanvas extends Canvas {

  private Displayable m_previousScreen;
  private AlvaVexMidlet m_midlet;

  public MyCanvas(Displayable previousScreen, AlvaVexMidlet midlet) {
    m_previousScreen = previousScreen;
    m_midlet = midlet;
  }

  protected void paint(Graphics g) {
    int x = getWidth() / 2;
    int y = getHeight() / 2;
    g.setColor(0xffffff);
    g.fillRect(0, 0, getWidth(), getHeight());
    g.drawImage(m_midlet.getImage1(), x, y, Graphics.HCENTER | Graphics.BOTTOM);
    g.setColor(0x000000);
    g.drawString(m_midlet.getAppProperty("MIDlet-Name"), x, y, Graphics.HCENTER | Graphics.TOP);
    g.drawString("Versione " + m_midlet.getAppProperty("MIDlet-Version"), x,
        y + g.getFont().getHeight(), Graphics.HCENTER | Graphics.TOP);
  }

  protected void keyPressed(int keyCode) {
    if (m_previousScreen != null) {
      Display.getDisplay(m_midlet).setCurrent(m_previousScreen);
    }
  }
}
