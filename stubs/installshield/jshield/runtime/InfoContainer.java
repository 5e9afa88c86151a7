// Stand-in for the installer framework's window: shows the info text and installs into a folder.
package installshield.jshield.runtime;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The info data: the info text (UTF).
 */
public class InfoContainer implements ActionListener {

  // Takes {info, installer} and reads the info text
  public boolean equals(Object args) {
    try {
      info = new DataInputStream((InputStream) ((Object[]) args)[0]).readUTF();
      installer = ((Object[]) args)[1];
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  // Opens the window; null where no window can be shown
  public String toString() {
    if (GraphicsEnvironment.isHeadless()) return null;
    String title = call("appName");
    JFrame frame = new JFrame(title);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    JPanel top = new JPanel(new GridLayout(2, 1));
    top.add(new JLabel(title));
    top.add(new JLabel(call("copyright")));
    JPanel bottom = new JPanel(new BorderLayout(5, 5));
    bottom.add("West", new JLabel("Install into:"));
    bottom.add("Center", folder);
    bottom.add("East", install);
    bottom.add("South", outcome);
    install.addActionListener(this);
    frame.getContentPane().add("North", top);
    frame.getContentPane().add("Center", new JScrollPane(new JTextArea(info, 8, 40)));
    frame.getContentPane().add("South", bottom);
    frame.pack();
    frame.setVisible(true);
    return title;
  }

  // Install: set install.dir and let the installer carry out its actions
  public void actionPerformed(ActionEvent evt) {
    System.setProperty("install.dir", new File(folder.getText()).getAbsolutePath());
    boolean done = "true".equals(call("executeActions"));
    outcome.setText(done ? "Installation is complete." : "Installation failed.");
  }

  // Calls a public method of the installer, which lives in the default package
  private String call(String method) {
    try {
      return String.valueOf(installer.getClass().getMethod(method).invoke(installer));
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }

  private String info;
  private Object installer;
  private JTextField folder = new JTextField(System.getProperty("user.dir"), 30);
  private JButton install = new JButton("Install");
  private JLabel outcome = new JLabel(" ");
}
