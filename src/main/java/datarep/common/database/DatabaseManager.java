package datarep.common.database;

import java.awt.Button;
import java.awt.Component;
import java.awt.List;
import java.awt.TextComponent;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Binds components to named queries. A mapping's target is an action ("&lt; Open Connection &gt;",
 * "&lt; Execute Statement &gt;", "&lt; Goto Next Record &gt;", "&lt; Goto Previous Record &gt;",
 * "&lt; Goto Specific Record &gt;"), a quoted literal of the query's SQL in brackets, whose place
 * the component's text takes as a parameter, or a column name, which a TextField shows for the
 * current record, a List for every record and a JTable as one of its columns.
 */
public class DatabaseManager implements ActionListener, ItemListener {

  // A query, its mappings and the records that it last returned
  static class Query {
    String sql;
    Vector<Mapping> mappings = new Vector<Mapping>();
    Vector<HashMap<String, String>> records = new Vector<HashMap<String, String>>();
    int current;

    Query(String sql) {
      this.sql = sql;
    }
  }

  static class Mapping {
    Query query;
    String target;
    Component component;

    Mapping(Query query, String target, Component component) {
      this.query = query;
      this.target = target;
      this.component = component;
    }

    boolean isColumn() {
      return !target.startsWith("<") && !target.startsWith("[");
    }
  }

  // Constructor
  public DatabaseManager(String driverClass, String url) {
    this.driverClass = driverClass;
    this.url = url;
  }

  public void addProperty(String name, String value) {
    properties.put(name, value);
  }

  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
  }

  public void setAutoCommit(boolean autoCommit) {
    this.autoCommit = autoCommit;
  }

  public void addQuery(String name, String sql) {
    queries.put(name, new Query(sql));
  }

  public void addMapping(String query, String target, Component component) {
    Mapping m = new Mapping(queries.get(query), target, component);
    m.query.mappings.addElement(m);
    if (target.startsWith("<")) {
      actions.put(component, m);
      if (component instanceof Button) ((Button) component).addActionListener(this);
      else ((List) component).addItemListener(this);
    }
  }

  public void actionPerformed(ActionEvent evt) {
    perform(evt.getSource(), -1);
  }

  public void itemStateChanged(ItemEvent evt) {
    if (evt.getStateChange() == ItemEvent.SELECTED) {
      perform(evt.getSource(), ((List) evt.getSource()).getSelectedIndex());
    }
  }

  // Carry out the action mapped to the source; a failure beeps and prints its message
  private void perform(Object source, int index) {
    Mapping mapping = actions.get(source);
    String action = mapping.target;
    Query q = mapping.query;
    try {
      if (action.equals("< Open Connection >")) open();
      if (action.equals("< Execute Statement >")) execute(q);
      if (action.equals("< Goto Next Record >")) show(q, q.current + 1);
      if (action.equals("< Goto Previous Record >")) show(q, q.current - 1);
      if (action.equals("< Goto Specific Record >")) show(q, index);
    } catch (Exception e) {
      Toolkit.getDefaultToolkit().beep();
      System.out.println(action + " failed: " + e.getMessage());
    }
  }

  private void open() throws ClassNotFoundException, SQLException {
    Class.forName(driverClass);
    connection = DriverManager.getConnection(url, properties);
    connection.setReadOnly(readOnly);
    connection.setAutoCommit(autoCommit);
  }

  // Run the query, with each mapped literal taken as a parameter, and show its records
  private void execute(Query q) throws SQLException {
    String sql = q.sql;
    Vector<String> values = new Vector<String>();
    for (Mapping m : q.mappings) {
      if (m.target.startsWith("[")) {
        String literal = m.target.substring(1, m.target.length() - 1).trim();
        int at = sql.indexOf(literal);
        sql = sql.substring(0, at) + "?" + sql.substring(at + literal.length());
        values.addElement(((TextComponent) m.component).getText());
      }
    }
    try (PreparedStatement statement = connection.prepareStatement(sql)) {
      for (int i = 0; i < values.size(); i++) statement.setString(i + 1, values.elementAt(i));
      ResultSet rs = statement.executeQuery();
      ResultSetMetaData meta = rs.getMetaData();
      q.records.removeAllElements();
      while (rs.next()) {
        HashMap<String, String> record = new HashMap<String, String>();
        for (int i = 1; i <= meta.getColumnCount(); i++) {
          record.put(meta.getColumnLabel(i), rs.getString(i));
        }
        q.records.addElement(record);
      }
    }

    Vector<Component> tables = new Vector<Component>();
    for (Mapping m : q.mappings) {
      if (!m.isColumn()) continue;
      String[] column = new String[q.records.size()];
      for (int i = 0; i < column.length; i++) column[i] = q.records.elementAt(i).get(m.target);
      if (m.component instanceof List) {
        ((List) m.component).removeAll();
        for (String value : column) ((List) m.component).add(String.valueOf(value));
      } else if (m.component instanceof JTable) {
        // A table's first column for this query starts it anew
        JTable table = (JTable) m.component;
        if (!tables.contains(table)) {
          tables.addElement(table);
          table.setModel(new DefaultTableModel());
        }
        ((DefaultTableModel) table.getModel()).addColumn(m.target, column);
      }
    }
    show(q, 0);
  }

  // Make the record current and show it in the text fields; stops at the ends
  private void show(Query q, int record) {
    if (record < 0 || record >= q.records.size()) return;
    q.current = record;
    for (Mapping m : q.mappings) {
      if (m.component instanceof TextField && m.isColumn()) {
        ((TextField) m.component).setText(q.records.elementAt(record).get(m.target));
      } else if (m.component instanceof List) {
        ((List) m.component).select(record);
      }
    }
  }

  private String driverClass;
  private String url;
  private Properties properties = new Properties();
  private boolean readOnly;
  private boolean autoCommit = true;
  private Connection connection;
  private Hashtable<String, Query> queries = new Hashtable<String, Query>();
  // The action mapping of each button and list
  private Hashtable<Object, Mapping> actions = new Hashtable<Object, Mapping>();
}
