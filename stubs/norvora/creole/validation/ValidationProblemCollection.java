// Stand-in for the rules engine's collection of rule set validation problems.
package norvora.creole.validation;

import java.util.ArrayList;

public final class ValidationProblemCollection extends ArrayList<String> {

  private static final long serialVersionUID = 1L;
}
