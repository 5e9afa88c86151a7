/*
 * Shows a knob, a vertical red progress bar and a caption side by side. The knob and the bar both
 * cover 32 to 212 and both start at 73. Each knob turn reaches knobValueChanged, which copies the
 * knob's value into the bar, so the bar follows the knob.
 */
package Tutorial3;

import datarep.beans.Knob;
import datarep.beans.KnobTurnEvent;
import datarep.beans.KnobTurnListener;
import datarep.common.BottomLayout;

import java.awt.Color;
import java.awt.SystemColor;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class FinishedThermostat extends JFrame
    implements KnobTurnListener {

  // Constructor
  public FinishedThermostat() {
    super("Thermostat");

    // Construct the frame
    setResizable(true);
    // Closing disposes only this frame instead of exiting the program.
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    bean2.setMinimum(32);
    bean2.setValue(73);
    bean2.setMaximum(212);
    bean2.setRadius(35);
    bean2.addKnobTurnListener(this);
    // The bar is set to 73 here to match the knob's starting value.
    jProgressBar3.setValue(73);
    jProgressBar3.setForeground(Color.red);
    jLabel4.setText("degrees Fahrenheit");
    bottom1.add(bean2);
    bottom1.add(jProgressBar3);
    bottom1.add(jLabel4);
    getContentPane().add("Center", bottom1);
  }

  // Set up Bean listeners
  public void knobValueChanged(KnobTurnEvent evt) {
    if (evt.getSource() == bean2) {
      int value = bean2.getValue();
      jProgressBar3.setValue(value);
    }
  }

  // Start the example
  public static void main(String[] args) {
    FinishedThermostat _FinishedThermostat__ = new FinishedThermostat();
    _FinishedThermostat__.pack();
    _FinishedThermostat__.show();
  }

  // Declare variables
  Knob bean2 = new Knob();
  /**
   * The bar's range of 32 to 212 matches the knob's minimum and maximum, so each knob value maps
   * directly onto the bar.
   */
  JProgressBar jProgressBar3 = new JProgressBar(JProgressBar.VERTICAL, 32, 212);
  JLabel jLabel4 = new JLabel();
  JPanel bottom1 = new JPanel(new BottomLayout(0, 5, false));
}
