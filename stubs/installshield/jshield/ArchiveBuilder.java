// Stand-in for the installer framework's packaging tool: writes the archive that
// install_simpletextsrc_1030 reads, in the layout that its offsets define.
package installshield.jshield;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.DeflaterOutputStream;

/**
 * Arguments: the root folder, the folder under it whose files are archived, and the archive to
 * write. Fails when a part overruns the next part's offset.
 */
public class ArchiveBuilder {

  interface Part {
    void write(DataOutputStream out) throws IOException;
  }

  public static void main(String[] args) throws Exception {
    Path root = Paths.get(args[0]);
    List<Path> files;
    try (Stream<Path> walk = Files.walk(root.resolve(args[1]))) {
      files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
    }
    Files.deleteIfExists(Paths.get(args[2]));
    try (RandomAccessFile archive = new RandomAccessFile(args[2], "rw")) {
      put(archive, "decompressorOffset", "installCodeOffset", classBytes("runtime/CompressedInputStream"));
      put(archive, "installCodeOffset", "infoDataOffset", deflate(out -> {
        out.writeInt(3);
        for (String name : new String[] {"ActionContainer", "InfoContainer"}) {
          byte[] bytes = classBytes("runtime/" + name);
          out.writeUTF("installshield.jshield.runtime." + name);
          out.writeInt(bytes.length);
          out.write(bytes);
        }
        // The uninstall class is followed by a length word, which the installer strips
        byte[] uninstall = classBytes("/uninstall");
        out.writeUTF("uninstall");
        out.writeInt(uninstall.length + 4);
        out.write(uninstall);
        out.writeInt(uninstall.length);
        out.writeUTF("SimpleText JDBC driver source");
        out.writeUTF("Tutorials");
        out.writeUTF("http://localhost/");
        out.writeUTF("Copyright the tutorials' authors");
      }));
      put(archive, "infoDataOffset", "actionDataOffset",
          deflate(out -> out.writeUTF("Installs the source of the SimpleText JDBC driver.")));
      put(archive, "actionDataOffset", "archiveDataOffset", deflate(out -> {
        out.writeInt(files.size());
        for (Path file : files) out.writeUTF(root.relativize(file).toString().replace('\\', '/'));
      }));
      put(archive, "archiveDataOffset", null, deflate(out -> {
        for (Path file : files) {
          byte[] bytes = Files.readAllBytes(file);
          out.writeInt(bytes.length);
          out.write(bytes);
        }
      }));
    }
  }

  // Writes a length word and the data at the offset that the installer names
  private static void put(RandomAccessFile archive, String offset, String next, byte[] data)
      throws Exception {
    long at = offset(offset);
    if (next != null && at + 4 + data.length > offset(next)) {
      throw new IOException(offset + ": " + data.length + " bytes overrun " + next);
    }
    archive.seek(at);
    archive.writeInt(data.length);
    archive.write(data);
  }

  private static long offset(String name) throws Exception {
    Class<?> installer = Class.forName("install_simpletextsrc_1030");
    return Long.parseLong((String) installer.getField(name).get(null));
  }

  private static byte[] deflate(Part part) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (DataOutputStream out = new DataOutputStream(new DeflaterOutputStream(bytes))) {
      part.write(out);
    }
    return bytes.toByteArray();
  }

  private static byte[] classBytes(String name) throws IOException {
    try (InputStream in = ArchiveBuilder.class.getResourceAsStream(name + ".class")) {
      return in.readAllBytes();
    }
  }
}
