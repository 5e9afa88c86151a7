package Tutorial3;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import org.junit.Test;

public class FinishedThermostatTest {

  FinishedThermostat thermostat = new FinishedThermostat();

  // Presses the mouse on the knob's centre and drags it to (x, y)
  void drag(int x, int y) {
    thermostat.bean2.dispatchEvent(new MouseEvent(thermostat.bean2, MouseEvent.MOUSE_PRESSED,
        0, MouseEvent.BUTTON1_DOWN_MASK, 35, 20, 1, false, MouseEvent.BUTTON1));
    thermostat.bean2.dispatchEvent(new MouseEvent(thermostat.bean2, MouseEvent.MOUSE_DRAGGED,
        0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 0, false));
  }

  @Test
  public void draggingTheKnobMovesTheBar() {
    drag(70, 35);   // pointing right: 225 of 270 degrees
    assertEquals(182, thermostat.bean2.getValue());
    assertEquals(182, thermostat.jProgressBar3.getValue());
  }

  @Test
  public void theValueStaysWithinItsRange() {
    drag(40, 70);   // just right of the bottom: past the maximum
    assertEquals(212, thermostat.jProgressBar3.getValue());
    drag(30, 70);   // just left of the bottom: before the minimum
    assertEquals(32, thermostat.jProgressBar3.getValue());
  }
}
