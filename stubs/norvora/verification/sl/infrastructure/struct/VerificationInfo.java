// Stand-in for the verification summary struct.
package norvora.verification.sl.infrastructure.struct;

public class VerificationInfo extends norvora.util.type.struct.Struct<VerificationInfo> {
  public long verificationID;
  public String verificationStatus = "";
  public String verificationCategoryName = "";
  public norvora.util.type.Date verificationDueDate = norvora.util.type.Date.kZeroDate;
  public boolean verificationRequirementMandatory;
  public boolean verificationRequirementClientSupplied;
  public norvora.util.type.Date verificationWaiverStartDate = norvora.util.type.Date.kZeroDate;
  public norvora.util.type.Date verificationWaiverEndDate = norvora.util.type.Date.kZeroDate;
  public String verifiableDataItemName = "";
  public String verifiableDataItem = "";
  public long evidenceDescriptorID;
  public String evidenceType = "";
  public String evidenceStatus = "";
  public String evidenceSummary = "";
  public VerificationCaseInfo verificationCaseInfo = new VerificationCaseInfo();
  public VerificationRelatedPerson relatedPerson = new VerificationRelatedPerson();
  public final norvora.util.type.ValueList<VerificationItemAndUtilization> verificationItemAndUtilization = new norvora.util.type.ValueList<>(VerificationItemAndUtilization.class);
  public final norvora.util.type.ValueList<VerificationItemProvidedInfo> verificationItemsProvided = new norvora.util.type.ValueList<>(VerificationItemProvidedInfo.class);
}
