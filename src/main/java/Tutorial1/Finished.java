package Tutorial1;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Finished Text editor
 *
 */
public class Finished extends Frame
    implements WindowListener, ActionListener {

  // Construct the frame 
  public Finished() {
    // Load and Save write nothing back to the file unless the user confirms a dialog, so the
    // editor keeps no file name of its own.
    super("Finished Text editor");

    // Initialize variables
    button4    = new Button("New");
    button5    = new Button("Load");
    button6    = new Button("Save");
    flow3      = new Panel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    text       = new TextArea("", 5, 40, TextArea.SCROLLBARS_BOTH);
    border1    = new Panel(new BorderLayout(5, 5));

    // Construct the frame
    setResizable(true);
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    addWindowListener(this);
    button4.addActionListener(this);
    button5.addActionListener(this);
    button6.addActionListener(this);
    flow3.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    flow3.setFont(new Font("Dialog", Font.BOLD, 14));
    flow3.add(button4);
    flow3.add(button5);
    flow3.add(button6);
    text.setBackground(SystemColor.window);
    text.setForeground(SystemColor.windowText);
    border1.add("North", flow3);
    border1.add("Center", text);
    add("Center", border1);
  }

  // Returns the frame containing comp
  public static Frame _getFrame(Component comp) {
    Component c = comp;
    try {
      // Walks up the parent chain to the first Frame. Without a Frame ancestor the walk reaches
      // null, and the caught NullPointerException turns that into a null return.
      while (!(c instanceof Frame))
        c = c.getParent();
      return (Frame) c;
    } catch (NullPointerException e) {
      return null;
    }
  }

  // Actions for the action listeners
  public void actionPerformed(ActionEvent evt) {
    if (evt.getSource() == button4) {    // new button
      text.setText("");
    }
    if (evt.getSource() == button5) {    // load button
      FileDialog fd = new FileDialog(_getFrame(this), 
          "Choose a file to load", FileDialog.LOAD);
      // FileDialog is modal, so show() returns only after the user picks a file or cancels.
      fd.show();
      // getFile() is null on cancel, which leaves the text area as it was.
      if (fd.getFile() == null) return;
      File theFile = new File(fd.getDirectory(), fd.getFile());
      String theText;
      try (FileReader fr = new FileReader(theFile)) {
        char[] charar = new char[(int) theFile.length()];
        // the file length is in bytes, so only keep the chars actually read
        int count = fr.read(charar);
        // read() returns -1 at end of stream, for example on an empty file. Math.max clamps that
        // to 0, so the text becomes "" rather than an exception.
        theText = String.valueOf(charar, 0, Math.max(count, 0));
      } catch (IOException e) {   // FileNotFoundException included
        failed("Load", e);
        return;
      }
      // If opening or reading fails, the text area keeps its text.
      text.setText(theText);
    }
    if (evt.getSource() == button6) {    // save button
      // put up a file dialog
      FileDialog fd = new FileDialog(_getFrame(this),
          "Choose a filename to save", FileDialog.SAVE);
      fd.show();
      if (fd.getFile() == null) return;
      // create the File object based on user input
      File theFile = new File(fd.getDirectory(), fd.getFile());
      // open the file and write the TextArea
      // FileWriter creates the file or truncates an existing one, then writes in the platform
      // default encoding.
      try (FileWriter fw = new FileWriter(theFile)) {
        fw.write(text.getText());
      } catch (IOException e) {
        failed("Save", e);
      }
    }
  }

  // Reports a failed Load or Save
  void failed(String action, IOException e) {
    getToolkit().beep();
    System.out.println(action + " failed: " + e.getMessage());
  }

  // Start the example
  public static void main(String[] args) {
    Finished _Finished__ = new Finished();
    _Finished__.pack();
    _Finished__.show();
  }

  // Empty implementations of the required WindowListener methods
  public void windowActivated(WindowEvent evt) {
  }

  public void windowClosed(WindowEvent evt) {
  }

  public void windowClosing(WindowEvent evt) {
    if (evt.getSource() == this) {
      // The frame is its own Frame, so this disposes this window only. It does not call
      // System.exit.
      _getFrame(this).dispose();
    }
  }

  public void windowDeactivated(WindowEvent evt) {
  }

  public void windowDeiconified(WindowEvent evt) {
  }

  public void windowIconified(WindowEvent evt) {
  }

  public void windowOpened(WindowEvent evt) {
  }

  // Declare variables
  Button button4;
  Button button5;
  Button button6;
  Panel flow3;
  TextArea text;
  Panel border1;
}
