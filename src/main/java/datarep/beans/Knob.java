package datarep.beans;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * A round knob with a mark at its value. The mark sweeps 270 degrees clockwise, from the lower
 * left at the minimum to the lower right at the maximum. Dragging the knob with the mouse turns the
 * mark towards the mouse, and each listener hears of the change.
 */
public class Knob extends JComponent {

  // Constructor
  public Knob() {
    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
  }

  public int getValue() {
    return value;
  }

  // The value stays between minimum and maximum; a change is told to every listener
  public void setValue(int value) {
    value = Math.max(minimum, Math.min(maximum, value));
    if (value == this.value) return;
    this.value = value;
    repaint();
    KnobTurnEvent evt = new KnobTurnEvent(this);
    for (KnobTurnListener l : new Vector<KnobTurnListener>(listeners)) {
      l.knobValueChanged(evt);
    }
  }

  public void setMinimum(int minimum) {
    this.minimum = minimum;
  }

  public void setMaximum(int maximum) {
    this.maximum = maximum;
  }

  public void setRadius(int radius) {
    this.radius = radius;
    revalidate();
  }

  public void addKnobTurnListener(KnobTurnListener l) {
    listeners.addElement(l);
  }

  public Dimension getPreferredSize() {
    return new Dimension(2 * radius + 1, 2 * radius + 1);
  }

  // Turn the mark towards the mouse while it is pressed or dragged
  protected void processMouseEvent(MouseEvent evt) {
    if (evt.getID() == MouseEvent.MOUSE_PRESSED) turnTo(evt.getX(), evt.getY());
    super.processMouseEvent(evt);
  }

  protected void processMouseMotionEvent(MouseEvent evt) {
    if (evt.getID() == MouseEvent.MOUSE_DRAGGED) turnTo(evt.getX(), evt.getY());
    super.processMouseMotionEvent(evt);
  }

  // Degrees clockwise from the minimum's position to the point's; the gap at the bottom goes to
  // the nearer end
  private void turnTo(int x, int y) {
    double turn = START - Math.toDegrees(Math.atan2(radius - y, x - radius));
    turn = (turn % 360 + 360) % 360;
    if (turn > SWEEP) turn = turn > (SWEEP + 360) / 2 ? 0 : SWEEP;
    setValue(minimum + (int) Math.round((maximum - minimum) * turn / SWEEP));
  }

  public void paint(Graphics g) {
    g.setColor(Color.lightGray);
    g.fillOval(0, 0, 2 * radius, 2 * radius);
    g.setColor(Color.black);
    g.drawOval(0, 0, 2 * radius, 2 * radius);
    double angle = Math.toRadians(START - SWEEP * (value - minimum) / (double) (maximum - minimum));
    g.drawLine(radius, radius, radius + (int) Math.round(radius * Math.cos(angle)),
        radius - (int) Math.round(radius * Math.sin(angle)));
  }

  // The minimum's mark points 225 degrees anticlockwise from the right
  private static final double START = 225;
  private static final double SWEEP = 270;

  private int minimum = 0;
  private int maximum = 100;
  private int value = 0;
  private int radius = 20;
  private Vector<KnobTurnListener> listeners = new Vector<KnobTurnListener>();
}
