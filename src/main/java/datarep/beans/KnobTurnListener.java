package datarep.beans;

import java.util.EventListener;

/**
 * Hears of a Knob's value changing.
 */
public interface KnobTurnListener extends EventListener {
  void knobValueChanged(KnobTurnEvent evt);
}
