/*
 * Drives a FinishedProducts window by dispatching button and list events straight to its
 * components, then checks the table, list and text fields that they fill. JUnit builds a new test
 * object, and so a new window, for each test, so every test that expects records clicks connect
 * first. The last test checks that executing without connecting leaves the table with no rows.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import org.junit.Test;

public class FinishedProductsTest {

  FinishedProducts window = new FinishedProducts();

  /**
   * The event goes through dispatchEvent, so the window is never shown.
   */
  void click(Button b) {
    b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  /**
   * Joins the four detail fields with single spaces, so one assertion checks a whole record.
   */
  String fields() {
    return window.productNumber.getText() + " " + window.description.getText() + " "
        + window.quantityOnHand.getText() + " " + window.purchaseCost.getText();
  }

  @Test
  public void availableItemsFillTableListAndFields() {
    click(window.connect);
    click(window.showAvailable);
    assertEquals(4, window.jTable.getRowCount());
    assertEquals("QTY_ON_HAND", window.jTable.getColumnName(3));
    for (int row = 0; row < 4; row++) {
      assertEquals(true, Integer.parseInt((String) window.jTable.getValueAt(row, 3)) > 0);
    }
    assertEquals("Flat Screen Monitor", window.listOfDescriptions.getItem(3));
    assertEquals("1001 Java Programming Guide 12 39.95", fields());
  }

  @Test
  public void nextAndPreviousStopAtTheEnds() {
    click(window.connect);
    click(window.showAvailable);
    // Previous on the first record leaves it in place, so the fields still show 1001.
    click(window.previous);
    assertEquals("1001", window.productNumber.getText());
    // With four records, three clicks reach the last one and the fourth changes nothing.
    for (int i = 0; i < 4; i++) click(window.next);
    assertEquals("1006", window.productNumber.getText());
    click(window.previous);
    assertEquals("1004 Network Cable 40 4.75", fields());
  }

  @Test
  public void pickingAListItemMovesTheFields() {
    click(window.connect);
    click(window.showAvailable);
    // select alone fires no ItemEvent, so the test dispatches the SELECTED event itself.
    window.listOfDescriptions.select(1);
    window.listOfDescriptions.dispatchEvent(new ItemEvent(window.listOfDescriptions,
        ItemEvent.ITEM_STATE_CHANGED, 1, ItemEvent.SELECTED));
    assertEquals("1003 Learning JavaBeans 5 29.50", fields());
  }

  @Test
  public void searchFindsTheTextInAnyCase() {
    click(window.connect);
    window.nameToSearchFor.setText("jAvA");
    click(window.searchFor);
    assertEquals(3, window.jTable.getRowCount());
    assertEquals("Java Server Pages", window.jTable.getValueAt(2, 0));
    // Search text full of quotes and SQL must match no rows, so it has to be taken as a value and
    // not as part of the statement.
    window.nameToSearchFor.setText("' OR 1=1 --");
    click(window.searchFor);
    assertEquals(0, window.jTable.getRowCount());
  }

  @Test
  public void executingBeforeConnectingLeavesTheTableEmpty() {
    click(window.showAvailable);
    assertEquals(0, window.jTable.getRowCount());
  }
}
