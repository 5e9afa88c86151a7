package Tutorial4;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

import jdbc.SimpleText.SimpleTextDriver;

public class FinishedQueryTable extends JFrame
    implements ActionListener {

  /**
   * Reads the frame's data and meta fields on every call. data is flat and row-major, so cell (r,
   * c) is at r * columnCount + c. With 3 columns, row 2 column 1 is element 7.
   */
  static class ModelFortable extends AbstractTableModel {
    public int getRowCount() {
      try {
        // Before any query, or after a failed one, data is null; the exception is caught and the
        // table shows 0 rows.
        return queryTable.data.size() / queryTable.meta.getColumnCount();
      } catch (Exception e) {
        return 0;
      }
    }

    public int getColumnCount() {
      try {
        return queryTable.meta.getColumnCount();
      } catch (Exception e) {
        return 0;
      }
    }

    public String getColumnName(int columnIndex) {
      try {
        // JDBC columns start at 1, JTable columns at 0.
        return queryTable.meta.getColumnName(columnIndex + 1);
      } catch (Exception e) {
        return "Error";
      }
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
      try {
        return queryTable.data.elementAt(
            queryTable.meta.getColumnCount() * rowIndex + columnIndex);
      } catch (Exception e) {
        return "Error";
      }
    }

    private FinishedQueryTable queryTable;

    ModelFortable(FinishedQueryTable queryTable) {
      this.queryTable = queryTable;
    }
  } // end of nested class

  // Constructor
  public FinishedQueryTable() {
    super("SQL Query Table");
    setResizable(true);
    // Closing disposes the frame and closes the connection with its statement.
    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      public void windowClosed(WindowEvent evt) {
        try {
          db.close();
        } catch (Exception e) {
        }
      }
    });
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    jLabel5.setText("Enter a query:");
    query.addActionListener(this);
    flow4.add(jLabel5);
    flow4.add(query);
    table.setModel(new ModelFortable(this));
    jScrollPane2.setViewportView(table);
    border1.add("North", flow4);
    border1.add("Center", jScrollPane2);
    getContentPane().add("Center", border1);

    // On SQLException the cause is printed and statement stays null. Each query then fails in
    // actionPerformed with a beep.
    try {
      // load the driver
      new SimpleTextDriver();
      // locate the database file; the setting address.sbf overrides the given path
      File theFile = new File(System.getProperty("address.sbf",
          "C:\\SimplicityProfessional\\Project\\" +
          "Tutorial4\\Databases\\Address.sbf"));
      // get the parent directory of the file
      String dir = theFile.getParent();
      // create a DB properties object and set the directory
      Properties prop = new Properties();
      prop.put("Directory", dir);
      // get the connection
      db = DriverManager.getConnection("jdbc:SimpleText", prop);
      // create a statement
      statement = db.createStatement();
    } catch (SQLException e) {
      System.out.println("Cannot open the database: " + e.getMessage());
    }
  }

  // Set up listeners 
  public void actionPerformed(ActionEvent evt) {
    if (evt.getSource() == query) {
      try {
        // execute the query
        rs = statement.executeQuery(query.getText());
        // get the ResultSetMetaData object
        meta = rs.getMetaData();
        // create a new empty Vector to hold all of the data
        data = new Vector();
        // store all of the data into the Vector
        while (rs.next()) {
          // Stores every column of each row in order, keeping the row-major layout the model
          // relies on.
          for (int i = 0; i < meta.getColumnCount(); i++) {
            data.addElement(rs.getString(i + 1));
          }
        }
      } catch (Exception e) {
        getToolkit().beep();
        System.out.println("Bad SQL query: " + e.getMessage());
        // With data null the model reports zero rows.
        data = null;
      }
      // Tell the model the number of rows and columns has changed
      ((AbstractTableModel) table.getModel()).fireTableStructureChanged();
    }
  }

  // Start the example
  public static void main(String[] args) {
    FinishedQueryTable _FinishedQueryTable__ = new FinishedQueryTable();
    _FinishedQueryTable__.pack();
    _FinishedQueryTable__.show();
  }

  // Declare variables
  JLabel jLabel5 = new JLabel();
  JTextField query = new JTextField("", 30);
  JPanel flow4 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
  JTable table = new JTable();
  JScrollPane jScrollPane2 = new JScrollPane(
      JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
  JPanel border1 = new JPanel(new BorderLayout(5, 5));

  // Holding data from DB
  Connection db;
  Statement statement;
  ResultSet rs;
  ResultSetMetaData meta;
  Vector data;
}
