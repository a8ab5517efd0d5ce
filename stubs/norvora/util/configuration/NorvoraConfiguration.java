// Stand-in for the platform's configuration view.
package norvora.util.configuration;

public interface NorvoraConfiguration {

  boolean getBoolean(String name);
}
