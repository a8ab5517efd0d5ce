// Stand-in for the output format of the platform's XML tree (raw: no indentation).
package norvora.common.util.xml.dom.output;

public class Format {

  private Format() {
  }

  public static Format getRawFormat() {
    return new Format();
  }
}
