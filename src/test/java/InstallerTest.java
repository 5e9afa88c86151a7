/*
 * Checks the install_simpletextsrc_1030 installer from start to end. install packs the compiled
 * class into a jar and runs it in a child JVM, with the archive named by the class.location
 * property, then returns the exit code and the merged output. The first test compares the
 * installed files with the stubs. It then rebuilds the expected uninstaller from uninstall.class,
 * a length word and three archive sections that part reads at offsets held in the installer's
 * static fields.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Test;

// The installer ends its process on failure, so each run is a child JVM.
public class InstallerTest {

  static final String ARCHIVE = "target/install_simpletextsrc_1030.archive";

  // Runs the installer from a jar, as the README does; returns its exit code and output
  static Object[] install(Path dir, String... args) throws Exception {
    // Only the installer's class goes into the jar; the archive reaches the child only through
    // class.location.
    Path jar = dir.resolve("installer.jar");
    try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
      out.putNextEntry(new JarEntry("install_simpletextsrc_1030.class"));
      out.write(Files.readAllBytes(Paths.get("target/classes/install_simpletextsrc_1030.class")));
    }
    ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "-Dclass.location=" + ARCHIVE, "-cp", jar.toString(), "install_simpletextsrc_1030");
    // Extra arguments come after the main class, so they reach the installer's main method.
    for (String arg : args) pb.command().add(arg);
    // Merging stderr into stdout leaves one stream to drain, and reading all of it before waitFor
    // keeps the child from blocking on a full pipe.
    Process p = pb.redirectErrorStream(true).start();
    String output = new String(p.getInputStream().readAllBytes());
    return new Object[] {p.waitFor(), output};
  }

  // Bytes [at + skip, at + 4 + the length word at at) of the archive; at is the installer's offset
  static byte[] part(RandomAccessFile archive, String offset, int skip) throws IOException {
    long at = Long.parseLong(offset);
    archive.seek(at);
    // The section runs from at for 4 plus the word's value bytes. With a word of 100, skip 0 gives
    // 104 bytes starting at at, and skip 4 gives 100 bytes starting at at + 4.
    byte[] bytes = new byte[archive.readInt() + 4 - skip];
    archive.seek(at + skip);
    archive.readFully(bytes);
    return bytes;
  }

  @Test
  public void consoleInstallWritesTheFilesAndTheUninstaller() throws Exception {
    Path dir = Files.createTempDirectory("install");
    Object[] run = install(dir, "-o", dir.resolve("out").toString());
    // The output is passed as the assertion message, so a failed check shows what the installer
    // printed.
    assertTrue((String) run[1], ((String) run[1]).contains("Installation is complete."));
    assertEquals(0, run[0]);
    Path out = dir.resolve("out");
    String driver = "jdbc/SimpleText/SimpleTextDriver.java";
    assertArrayEquals(Files.readAllBytes(Paths.get("stubs", driver)),
        Files.readAllBytes(out.resolve(driver)));
    // install.idb must hold only the driver's relative path and one line separator.
    assertEquals(driver + System.lineSeparator(), Files.readString(out.resolve("install.idb")));

    ByteArrayOutputStream expected = new ByteArrayOutputStream();
    try (RandomAccessFile archive = new RandomAccessFile(ARCHIVE, "r")) {
      // The decompressor is copied with its length word, the code and info sections without
      // theirs.
      byte[] decompressor = part(archive, install_simpletextsrc_1030.decompressorOffset, 0);
      byte[] code = part(archive, install_simpletextsrc_1030.installCodeOffset, 4);
      byte[] info = part(archive, install_simpletextsrc_1030.infoDataOffset, 4);
      DataOutputStream data = new DataOutputStream(expected);
      data.write(Files.readAllBytes(Paths.get("target/classes/uninstall.class")));
      // The word is the sum of the three section lengths; for example, 104 + 50 + 30 gives 184.
      data.writeInt(decompressor.length + code.length + info.length);
      data.write(decompressor);
      data.write(code);
      data.write(info);
    }
    assertArrayEquals(expected.toByteArray(), Files.readAllBytes(out.resolve("uninstall.class")));
  }

  @Test
  public void unknownOptionPrintsTheUsage() throws Exception {
    Object[] run = install(Files.createTempDirectory("install"), "-x");
    // An unknown option must end the run with exit code 1 and print the usage.
    assertEquals(1, run[0]);
    assertTrue(((String) run[1]).contains("Options: -o <path to target installation>"));
  }
}
