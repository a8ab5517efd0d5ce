// Stand-in for the script definition reader: parses the plain script format (see IEGScriptDefinition).
package norvora.ieg.xmlbinding.impl;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import norvora.ieg.definition.impl.IEGScriptDefinition;
import norvora.util.exception.AppRuntimeException;

public final class IEGDefinitionBinding {

  private static final IEGDefinitionBinding INSTANCE = new IEGDefinitionBinding();

  public static IEGDefinitionBinding getInstance() {
    return INSTANCE;
  }

  public Object getUnMarshalledObject(Reader reader) {
    StringWriter w = new StringWriter();
    try (Reader r = reader) {
      r.transferTo(w);
    } catch (IOException e) {
      throw new AppRuntimeException(e);
    }
    return IEGScriptDefinition.parse(w.toString());
  }
}
