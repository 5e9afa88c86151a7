/*
 * Draws a traffic light in one of three states, 0 to 2, over an orange housing. paint fills only
 * the lamp matching state. Both cycle and setState change state and then repaint.
 */
package Tutorial5;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

public class FinishedTrafficLight extends Component {
  public void cycle() {
    state++;
    // Wraps around after green, for example state 2 becomes 3, which is past GREEN, so it resets
    // to 0.
    if (state > GREEN) state = RED; 
    repaint();
  }

  public Dimension getPreferredSize() {
    return new Dimension(300, 300);
  }

  int state = RED;

  final static int RED = 0;
  final static int YELLOW = RED+1;
  final static int GREEN = YELLOW+1;

  public int getState() {
    return state;
  }

  // Paint the traffic light
  public void paint(Graphics g) {
    g.drawRect(91, 42, 109, 223);
    g.setColor(Color.orange);
    g.fillRect(95, 47, 102, 215);
    if (state == RED) {
      g.setColor(Color.red);
      g.fillOval(120, 55, 55, 55);
    }
    if (state == YELLOW) {
      g.setColor(Color.yellow);
      g.fillOval(120, 128, 55, 55);
    }
    if (state == GREEN) {
      g.setColor(Color.green);
      g.fillOval(120, 200, 55, 55);
    }
  }

  /**
   * No range check is made, so a value outside 0 to 2 paints the housing with no lamp.
   */
  public void setState(int state) {
    this.state = state;
    repaint();
  }

}
