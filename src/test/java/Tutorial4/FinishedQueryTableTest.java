/*
 * Tests FinishedQueryTable against an Address.sbf file, named through the address.sbf system
 * property before each window is built. query types SQL into the window's query field and fires
 * its action, and the tests then check the table's rows, columns and cells. Other tests check that
 * a bad query empties the table, that a missing file prints a message, and that closing the window
 * closes the database connection.
 */
package Tutorial4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JTable;

import org.junit.Test;

public class FinishedQueryTableTest {

  FinishedQueryTable open(String file) {
    // Set before the constructor, since building the window opens the database, as the
    // missing-file test relies on.
    System.setProperty("address.sbf", file);
    return new FinishedQueryTable();
  }

  JTable query(String sql) {
    FinishedQueryTable window = open("src/main/resources/Address.sbf");
    window.query.setText(sql);
    // postActionEvent fires the field's action listeners as pressing Enter would.
    window.query.postActionEvent();
    return window.table;
  }

  @Test
  public void selectFillsTheTable() {
    JTable table = query("SELECT Name, City FROM Address");
    assertEquals(4, table.getRowCount());
    assertEquals(2, table.getColumnCount());
    assertEquals("City", table.getColumnName(1));
    assertEquals("Ann Baker", table.getValueAt(0, 0));
    assertEquals("Portland", table.getValueAt(1, 1));
  }

  @Test
  public void whereChoosesTheRows() {
    JTable table = query("SELECT Name FROM Address WHERE City = 'Springfield'");
    assertEquals(2, table.getRowCount());
    assertEquals("Eva Frank", table.getValueAt(1, 0));
  }

  @Test
  public void badQueryEmptiesTheTable() {
    // A query that fails must leave the table with no rows at all.
    assertEquals(0, query("SELECT FROM nowhere").getRowCount());
  }

  @Test
  public void missingDatabaseIsReported() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream console = System.out;
    System.setOut(new PrintStream(out, true));
    try {
      open("nosuch/Address.sbf");
    } finally {
      System.setOut(console);
    }
    // The message must be printed while the window is built, since only open runs inside the
    // capture.
    assertTrue(out.toString().startsWith("Cannot open the database: "));
  }

  @Test
  public void closingClosesTheConnection() throws Exception {
    FinishedQueryTable window = open("src/main/resources/Address.sbf");
    window.pack();
    window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
    // Runs an empty task on the event thread and waits for it, so work already queued there
    // finishes before the check.
    EventQueue.invokeAndWait(() -> {});
    assertTrue(window.db.isClosed());
  }
}
