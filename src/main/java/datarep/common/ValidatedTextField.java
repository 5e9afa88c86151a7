package datarep.common;

import java.awt.AWTEvent;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.sql.Types;

/**
 * A text field that holds a number of the kind given by a java.sql.Types code: a whole number for
 * the integer types, a decimal number (such as 12.50) for the others. It refuses a key that would
 * make its text no number of its kind.
 */
public class ValidatedTextField extends TextField {

  // Constructor
  public ValidatedTextField(int sqlType, String text, int columns) {
    super(text, columns);
    switch (sqlType) {
      case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT:
        pattern = "-?\\d*";
        break;
      default:
        pattern = "-?\\d*\\.?\\d*";
    }
    enableEvents(AWTEvent.KEY_EVENT_MASK);
  }

  // Consume a typed key when the text it would make is no number of this field's kind
  protected void processKeyEvent(KeyEvent evt) {
    char c = evt.getKeyChar();
    if (evt.getID() == KeyEvent.KEY_TYPED && !Character.isISOControl(c)) {
      String text = getText();
      String next = text.substring(0, getSelectionStart()) + c
          + text.substring(getSelectionEnd());
      if (!next.matches(pattern)) evt.consume();
    }
    super.processKeyEvent(evt);
  }

  // The number in the field, 0 when it holds none
  public float floatValue() {
    try {
      return Float.parseFloat(getText());
    } catch (NumberFormatException e) {
      return 0F;
    }
  }

  private String pattern;
}
