/*
 * Checks that each Cycle Light click moves FinishedRunTraffic's light one step, to yellow, then
 * green, then red.
 */
package Tutorial5;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;

import org.junit.Test;

public class FinishedRunTrafficTest {

  @Test
  public void cycleLightStepsYellowGreenRed() {
    FinishedRunTraffic window = new FinishedRunTraffic();
    for (int state : new int[] {FinishedTrafficLight.YELLOW, FinishedTrafficLight.GREEN,
        FinishedTrafficLight.RED}) {
      // Each pass clicks once and checks the state that this click must reach.
      window.button2.dispatchEvent(
          new ActionEvent(window.button2, ActionEvent.ACTION_PERFORMED, "Cycle Light"));
      assertEquals(state, window.theLight.getState());
    }
  }
}
