package Tutorial4;

import static org.junit.Assert.assertEquals;

import javax.swing.JTable;

import org.junit.Test;

public class FinishedQueryTableTest {

  JTable query(String sql) {
    System.setProperty("address.sbf", "src/main/resources/Address.sbf");
    FinishedQueryTable window = new FinishedQueryTable();
    window.query.setText(sql);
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
    assertEquals(0, query("SELECT FROM nowhere").getRowCount());
  }
}
