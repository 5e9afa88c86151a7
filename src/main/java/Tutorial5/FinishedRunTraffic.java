/*
 * Puts a traffic light in the centre of a frame, with a Cycle Light button below it. Each press of
 * the button reaches actionPerformed, which calls theLight.cycle() to move the light from red to
 * yellow to green and back to red. Closing the window ends the whole program, and the other window
 * events do nothing.
 */
package Tutorial5;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * main0
 *
 */
public class FinishedRunTraffic extends Frame
    implements WindowListener, ActionListener {

  // Construct the frame 
  public FinishedRunTraffic() {
    super("main0");

    // Initialize variables
    border1 = new Panel(new BorderLayout(5, 5));

    // Construct the frame
    setResizable(true);
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    addWindowListener(this);
    button2.addActionListener(this);
    border1.add("South", button2);
    // Centre placement gives the light the frame's spare space, and its 300 by 300 preferred size
    // largely sets the packed frame size.
    border1.add("Center", theLight);
    add("Center", border1);
  }

  // Actions for the action listeners
  public void actionPerformed(ActionEvent evt) {
    if (evt.getSource() == button2) {
      theLight.cycle();
    }
  }

  // Start the example
  public static void main(String[] args) {
    FinishedRunTraffic _FinishedRunTraffic__ = new FinishedRunTraffic();
    _FinishedRunTraffic__.pack();
    _FinishedRunTraffic__.show();
  }

  // Empty implementations of the required WindowListener methods
  public void windowActivated(WindowEvent evt) {
  }

  public void windowClosed(WindowEvent evt) {
  }

  public void windowClosing(WindowEvent evt) {
    if (evt.getSource() == this) {
      // System.exit stops the whole JVM rather than just disposing this frame.
      System.exit(0);
    }
  }

  public void windowDeactivated(WindowEvent evt) {
  }

  public void windowDeiconified(WindowEvent evt) {
  }

  public void windowIconified(WindowEvent evt) {
  }

  public void windowOpened(WindowEvent evt) {
  }

  // Declare variables
  Button button2 = new Button("Cycle Light");
  /**
   * Field initializers run before the constructor body, so button2 and theLight already exist when
   * the constructor wires them in. border1 is assigned in the constructor.
   */
  FinishedTrafficLight theLight = new FinishedTrafficLight();
  Panel border1;
}
