/*
 * Tests FinishedTransactionDialog. Its command button must store the entered amount and dispose
 * the dialog, and its amount field must refuse keys that would leave no decimal number. The key
 * test needs a real screen, since Robot clicks into the shown dialog and types real keys.
 */
package Tutorial2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.junit.Test;

public class FinishedTransactionDialogTest {

  FinishedTransactionDialog dialog = new FinishedTransactionDialog(new Frame());

  @Test
  public void buttonSavesTheAmountAndClosesTheDialog() {
    dialog.setCommand("Deposit");
    dialog.amountField.setText("12.50");
    dialog.commandButton.dispatchEvent(
        new ActionEvent(dialog.commandButton, ActionEvent.ACTION_PERFORMED, "Deposit"));
    assertEquals(12.5F, dialog.getAmount(), 0F);
    assertFalse(dialog.isDisplayable());
  }

  @Test
  public void keysThatMakeNoDecimalNumberAreRefused() throws Exception {
    // Made modeless so that setVisible returns and the test thread can go on to type.
    dialog.setModal(false);
    dialog.setVisible(true);
    Robot robot = new Robot();
    robot.setAutoDelay(20);
    Point field = dialog.amountField.getLocationOnScreen();
    robot.mouseMove(field.x + 5, field.y + 5);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    // Of 1, x, 2, period, 5, period, 0 and minus, the field must refuse the x, the second period
    // and the trailing minus, leaving 12.50.
    for (int key : new int[] {KeyEvent.VK_1, KeyEvent.VK_X, KeyEvent.VK_2, KeyEvent.VK_PERIOD,
        KeyEvent.VK_5, KeyEvent.VK_PERIOD, KeyEvent.VK_0, KeyEvent.VK_MINUS}) {
      robot.keyPress(key);
      robot.keyRelease(key);
    }
    // Waits until the typed keys have been handled before reading the field.
    robot.waitForIdle();
    assertEquals("12.50", dialog.amountField.getText());
  }
}
