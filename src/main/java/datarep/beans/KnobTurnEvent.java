package datarep.beans;

import java.util.EventObject;

/**
 * Tells that a Knob, the event's source, has turned to a new value.
 */
public class KnobTurnEvent extends EventObject {

  // Constructor
  public KnobTurnEvent(Knob source) {
    super(source);
  }
}
