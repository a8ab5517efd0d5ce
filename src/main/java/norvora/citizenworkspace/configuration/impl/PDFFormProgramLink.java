package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardEntity;
import norvora.workspaceservices.intake.impl.ProgramType;

/**
 * Says a PDF form applies for a program type.
 */
@ImplementedBy(PDFFormProgramLinkImpl.class)
public interface PDFFormProgramLink extends StandardEntity {

  /**
   * Both accessors read their target by stored ID on every call.
   */
  PDFForm getPDFForm();

  ProgramType getProgramType();
}
