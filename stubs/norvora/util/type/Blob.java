// Stand-in for the platform's binary value.
package norvora.util.type;

import java.io.Serializable;
import java.util.Arrays;

public class Blob implements Serializable {

  private static final long serialVersionUID = 1L;

  public static final Blob kEmptyBlob = new Blob(new byte[0]);

  private final byte[] bytes;

  public Blob(byte[] bytes) {
    this.bytes = bytes == null ? new byte[0] : bytes.clone();
  }

  public byte[] copyBytes() {
    return bytes.clone();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Blob && Arrays.equals(((Blob) o).bytes, bytes);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(bytes);
  }

  @Override
  public String toString() {
    return "Blob[" + bytes.length + " bytes]";
  }
}
