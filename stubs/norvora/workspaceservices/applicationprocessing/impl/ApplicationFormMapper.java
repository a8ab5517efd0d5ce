// Stand-in for the mapper filling an application's PDF form: a PDF listing the form's name and the
// application's data store entities and answers.
package norvora.workspaceservices.applicationprocessing.impl;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import norvora.citizenworkspace.configuration.impl.PDFForm;
import norvora.datastore.impl.Entity;
import norvora.util.type.Blob;
import norvora.workspaceservices.util.impl.DatastoreHelper;
import norvora.workspaceservices.util.impl.XmlTools;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ApplicationFormMapper {

  public Blob getCompletedApplicationForm(String schemaName, long rootEntityID, PDFForm pdfForm) {
    Entity root = DatastoreHelper.readRoot(schemaName, rootEntityID);
    return pdf(pdfForm.getPDFFormResourceName(), root.getAllXMLString());
  }

  /** A PDF of a title and the elements and attributes of an XML text, one per line. */
  public static Blob pdf(String title, String xml) {
    List<String> lines = new ArrayList<>();
    lines.add(title);
    lines.add("");
    lines(XmlTools.parseXmlText(xml).getDocumentElement(), "", lines);
    int perPage = 50;
    int pages = (lines.size() + perPage - 1) / perPage;
    List<String> objects = new ArrayList<>();
    objects.add("<< /Type /Catalog /Pages 2 0 R >>");
    StringBuilder kids = new StringBuilder();
    for (int p = 0; p < pages; p++) {
      kids.append(4 + 2 * p).append(" 0 R ");
    }
    objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
    objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
    for (int p = 0; p < pages; p++) {
      StringBuilder text = new StringBuilder("BT /F1 10 Tf 50 800 Td 14 TL\n");
      for (String line : lines.subList(p * perPage, Math.min(lines.size(), (p + 1) * perPage))) {
        text.append('(').append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(")
          .replace(")", "\\)")).append(") Tj T*\n");
      }
      text.append("ET");
      objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >>"
        + " /Contents " + (5 + 2 * p) + " 0 R >>");
      objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
    }
    StringBuilder out = new StringBuilder("%PDF-1.4\n");
    List<Integer> offsets = new ArrayList<>();
    for (int i = 0; i < objects.size(); i++) {
      offsets.add(out.length());
      out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
    }
    int xref = out.length();
    out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
    for (int offset : offsets) {
      out.append(String.format("%010d 00000 n \n", offset));
    }
    out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref)
      .append("\n%%EOF\n");
    return new Blob(out.toString().getBytes(StandardCharsets.ISO_8859_1));
  }

  private static void lines(Element e, String indent, List<String> lines) {
    lines.add(indent + e.getTagName());
    NamedNodeMap attributes = e.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++) {
      lines.add(indent + "  " + attributes.item(i).getNodeName() + ": " + attributes.item(i).getNodeValue());
    }
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        lines((Element) n, indent + "  ", lines);
      }
    }
  }
}
