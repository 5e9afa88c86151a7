// Stand-in for the installer framework's decompressor: inflates the data after a file's position.
package installshield.jshield.runtime;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.Channels;
import java.util.zip.InflaterInputStream;

public class CompressedInputStream extends InputStream {

  // Hands over the file; reading starts at its position
  public boolean equals(Object file) {
    in = new InflaterInputStream(Channels.newInputStream(((RandomAccessFile) file).getChannel()));
    return true;
  }

  public int read() throws IOException {
    return in.read();
  }

  public int read(byte[] b, int off, int len) throws IOException {
    return in.read(b, off, len);
  }

  private InputStream in;
}
