/*
 * Tests the Finished editor's new, load and save buttons and its closing, by dispatching events
 * straight to its components. The file dialog that a load or save opens holds up the clicking
 * thread until the dialog closes. So before each such click, answer starts a thread that waits for
 * the dialog to show, points it at a folder and file, and presses its button. A failed save is
 * checked by capturing what goes to System.out.
 */
package Tutorial1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class FinishedTest {

  Finished editor = new Finished();

  // Answers the next file dialog: picks dir/name, or cancels when name is null
  static void answer(File dir, String name) {
    // The thread starts before the click that opens the dialog, so it polls every 50 ms until one
    // is showing.
    new Thread(() -> {
      try {
        while (true) {
          for (Window w : Window.getWindows()) {
            if (!(w instanceof FileDialog) || !w.isShowing()) continue;
            boolean save = ((FileDialog) w).getMode() == FileDialog.SAVE;
            // With a null name it presses Cancel; otherwise, for example, out.txt in a SAVE dialog
            // presses Save and in.txt in a load dialog presses OK.
            Button button = find(w, name == null ? "Cancel" : save ? "Save" : "OK");
            // While no such button is found inside the dialog, polling goes on.
            if (button != null) {
              // showing holds the tree lock while the dialog sets its own start folder
              synchronized (w.getTreeLock()) {
              }
              ((FileDialog) w).setDirectory(dir.getPath());
              ((FileDialog) w).setFile(name);
              click(button);
              return;
            }
          }
          Thread.sleep(50);
        }
      } catch (InterruptedException e) {
      }
    }).start();
  }

  /**
   * Searches nested containers depth first for a Button whose label matches exactly; returns null
   * when there is none.
   */
  static Button find(Container c, String label) {
    for (Component k : c.getComponents()) {
      if (k instanceof Button && ((Button) k).getLabel().equals(label)) return (Button) k;
      Button inside = k instanceof Container ? find((Container) k, label) : null;
      if (inside != null) return inside;
    }
    return null;
  }

  /**
   * The event goes through dispatchEvent, so the editor is never shown.
   */
  static void click(Button b) {
    b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  @Test
  public void loadSaveAndNew() throws Exception {
    File dir = Files.createTempDirectory("editor").toFile();
    Files.writeString(new File(dir, "in.txt").toPath(), "first line\nsecond line");
    answer(dir, "in.txt");
    click(editor.button5);
    // The file's text must come back exactly, line break included.
    assertEquals("first line\nsecond line", editor.text.getText());

    editor.text.setText("saved text");
    answer(dir, "out.txt");
    click(editor.button6);
    assertEquals("saved text", Files.readString(new File(dir, "out.txt").toPath()));

    // button4 must empty the text area.
    click(editor.button4);
    assertEquals("", editor.text.getText());
  }

  @Test
  public void cancelledLoadKeepsTheText() {
    editor.text.setText("kept");
    // After a cancelled load, the text set just before must stay.
    answer(new File("."), null);
    click(editor.button5);
    assertEquals("kept", editor.text.getText());
  }

  @Test
  public void failedSaveIsReported() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream console = System.out;
    // The stream flushes on each write, and the finally block puts the console back even if the
    // click throws.
    System.setOut(new PrintStream(out, true));
    try {
      // a folder stands where the file should go
      File dir = Files.createTempDirectory("editor").toFile();
      new File(dir, "out.txt").mkdir();
      answer(dir, "out.txt");
      click(editor.button6);
    } finally {
      System.setOut(console);
    }
    // The captured output is passed as the message, so a failed check shows what was printed.
    assertTrue(out.toString(), out.toString().startsWith("Save failed: "));
  }

  @Test
  public void closingDisposesTheWindow() {
    editor.pack();
    // pack makes the window displayable without showing it; after the closing event it must be
    // displayable no longer.
    editor.dispatchEvent(new WindowEvent(editor, WindowEvent.WINDOW_CLOSING));
    assertFalse(editor.isDisplayable());
  }
}
