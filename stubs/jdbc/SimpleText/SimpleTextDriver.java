// Stand-in for the SimpleText JDBC driver, which no registry serves: it hands the work on to csvjdbc.
package jdbc.SimpleText;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.relique.jdbc.csv.CsvDriver;

/**
 * Takes URLs that start with jdbc:SimpleText and opens the folder named by the connection property
 * "Directory", where each table is a comma-separated file &lt;table&gt;.sbf with a header line.
 */
public class SimpleTextDriver extends CsvDriver {

  // Constructing the driver registers it with the DriverManager
  public SimpleTextDriver() throws SQLException {
    DriverManager.registerDriver(this);
  }

  public boolean acceptsURL(String url) {
    return url.startsWith("jdbc:SimpleText");
  }

  public Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) return null;
    Properties csv = new Properties();
    csv.put(FILE_EXTENSION, ".sbf");
    return super.connect("jdbc:relique:csv:" + info.getProperty("Directory"), csv);
  }
}
