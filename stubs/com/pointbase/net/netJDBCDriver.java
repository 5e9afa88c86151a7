// Stand-in for the network database's JDBC driver, which no registry serves: it hands the work on to
// H2, in memory, filled from the shipped sample data (sample.sql).
package com.pointbase.net;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Takes jdbc:pointbase: URLs and opens the H2 database in memory named after the URL's last part.
 * H2 refuses PUBLIC as a user name, so the user and password are not passed on.
 */
public class netJDBCDriver extends org.h2.Driver {

  static {
    try {
      DriverManager.registerDriver(new netJDBCDriver());
    } catch (SQLException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  public boolean acceptsURL(String url) {
    return url.startsWith("jdbc:pointbase:");
  }

  public Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) return null;
    return super.connect("jdbc:h2:mem:" + url.substring(url.lastIndexOf('/') + 1)
        + ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:/sample.sql'", new Properties());
  }
}
