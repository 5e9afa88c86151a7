// Stand-in for the installer framework's action runner: installs the archived files.
package installshield.jshield.runtime;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

/**
 * The action data: the count of files, then each file's path (UTF). The archive: each file's
 * length and bytes, in the same order.
 */
public class ActionContainer {

  // Takes {actions, archive, installer} and reads the actions
  public boolean equals(Object args) {
    try {
      DataInputStream actions = new DataInputStream((InputStream) ((Object[]) args)[0]);
      paths = new String[actions.readInt()];
      for (int i = 0; i < paths.length; i++) paths[i] = actions.readUTF();
      archive = new DataInputStream((InputStream) ((Object[]) args)[1]);
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  // Writes every archived file and install.idb, which lists them, under install.dir; null on failure
  public String toString() {
    File dir = new File(System.getProperty("install.dir"));
    dir.mkdirs();
    try (PrintWriter idb = new PrintWriter(new File(dir, "install.idb"), "UTF-8")) {
      for (String path : paths) {
        byte[] bytes = new byte[archive.readInt()];
        archive.readFully(bytes);
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
          out.write(bytes);
        }
        idb.println(path);
      }
      return "Installed " + paths.length + " files";
    } catch (IOException | RuntimeException e) {
      System.err.println("Install failed: " + e);
      return null;
    }
  }

  private String[] paths;
  private DataInputStream archive;
}
