// Stand-in for the platform's catalog looked up by name.
package norvora.util.message;

public class MessageCatalog {

  private final String name;

  public MessageCatalog(String name) {
    this.name = name;
  }

  public CatEntry entry(String key) {
    return new CatEntry(name, key);
  }
}
