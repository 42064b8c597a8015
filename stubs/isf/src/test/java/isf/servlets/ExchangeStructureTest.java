package isf.servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * A request shaped as the generated ones (a root with simple definitions, a repeated nested
 * structure with attribute fields) read from XML, validated, and written back as a result.
 */
public class ExchangeStructureTest
{
  static class Root extends ExchangeStructure3
  {
    private int nSimple;
    private int nComplex;

    Root()
    {
      super("Prueba", false, false);
      nSimple = appendSimpleDefinitions(new ExchangeVariable[] {
        new ExchangeVariable_DateTime("fecha_ini", "", true),
        new ExchangeVariable_Double("valor", ""),
        new ExchangeVariable_Boolean("activo", "")});
      nComplex = appendComplexDefinitions(new ExchangeStructure[] {new Row()});
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    Object get(int i) throws InvalidRequest
    {
      return readFieldValue(simpleDefinitions[nSimple + i], false);
    }

    int getRowCount() throws InvalidRequest
    {
      return readFinalStructureForRead(nComplex).readInstanceCount();
    }

    Row getRow(int i) throws InvalidRequest
    {
      return (Row)readFinalStructureForRead(nComplex).readInstance(i);
    }

    void set(int i, Object value) throws InvalidResult
    {
      writeFieldValueObj(simpleDefinitions[nSimple + i], value);
      updateSimpleStructure(simpleDefinitions[nSimple + i]);
    }

    void addRow(Row row) throws InvalidResult
    {
      readFinalStructureForWrite(nComplex).addInstance(row);
      updateComplexStructure(complexDefinitions[nComplex]);
    }
  }

  static class Row extends ExchangeStructure3
  {
    private int nField;

    Row()
    {
      super("Row", true, true);
      nField = appendFields(new ExchangeVariable[] {new ExchangeVariable_Long("id", "", true)});
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    long getId() throws InvalidRequest
    {
      return ((Long)readFieldValue(fields[nField], true)).longValue();
    }

    void setId(long id) throws InvalidResult
    {
      writeFieldValueObj(fields[nField], new Long(id));
      updateField(fields[nField]);
    }
  }

  /** As the generated plain structures: the mandatory flag first; the ExchangeStructure3 list repeatable first. */
  static class Plain extends ExchangeStructure
  {
    Plain()
    {
      super("Plain", false, false);
      appendComplexDefinitions(new ExchangeStructure[] {new Lista(), new Nodo()});
    }
  }

  static class Lista extends ExchangeStructure
  {
    Lista()
    {
      super("Lista", true, false);
    }
  }

  static class Nodo extends ExchangeStructure3
  {
    Nodo()
    {
      super("Nodo", true, false);
    }
  }

  private static Root read(String content) throws Exception
  {
    return read(new Root(), content);
  }

  private static <T extends ExchangeStructure> T read(T root, String content) throws Exception
  {
    Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(
        ("<content method=\"Prueba\" user=\"540\">" + content + "</content>").getBytes("UTF-8")));
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl3(root, true, false);
    root.writeArranger(arranger);
    arranger.fillFromNode(document.getDocumentElement());
    return root;
  }

  @Test
  public void readsValidatesAndWritesBack() throws Exception
  {
    Root root = read("<fecha_ini>2012-10-01 17:30:00</fecha_ini><valor>12.5</valor><activo>true</activo>"
                     + "<Row id=\"7\"/><Row id=\"8\"/>");
    ((StructureArrangerDOMImpl)root.readArranger()).validateTopMostStruct();
    assertEquals("2012-10-01 17:30:00", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(root.get(0)));
    assertEquals(Double.valueOf(12.5), root.get(1));
    assertEquals(Boolean.TRUE, root.get(2));
    assertEquals(2, root.getRowCount());
    assertEquals(8L, root.getRow(1).getId());
    assertNull(root.getRow(2));

    ResultDOMImpl result = new ResultDOMImpl();
    Root out = new Root();
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(out, false, true);
    out.writeArranger(arranger);
    arranger.setSourceNode(result.getDocument().getDocumentElement());
    out.set(1, new Double(3.25));
    Row row = new Row();
    out.addRow(row);
    row.setId(9);
    result.setMethod(new Method("Prueba"));
    String xml = result.toString();
    assertEquals("<Prueba method=\"Prueba\"><valor>3.25</valor><Row id=\"9\"/></Prueba>", xml.substring(xml.indexOf("?>") + 2));
  }

  @Test
  public void aRequestBuiltToBeSentCarriesItsStructure() throws Exception
  {
    RequestDOMImp request = new RequestDOMImp(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(
        new ByteArrayInputStream("<content method=\"Prueba\" user=\"540\"/>".getBytes("UTF-8"))));
    Root root = new Root();
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(root, true, true);
    root.writeArranger(arranger);
    arranger.fillFromNode(request.getDocument().getDocumentElement());
    Row row = new Row();
    root.addRow(row);
    row.setId(9);
    String xml = request.toString();
    assertEquals("<Prueba method=\"Prueba\" user=\"540\"><Row id=\"9\"/></Prueba>", xml.substring(xml.indexOf("?>") + 2));
  }

  @Test
  public void refusesAMissingMandatoryField() throws Exception
  {
    Root root = read("<Row id=\"7\"/>");
    try
    {
      ((StructureArrangerDOMImpl)root.readArranger()).validateTopMostStruct();
      fail();
    }
    catch (MissingMandatoryFieldException ex)
    {
      assertEquals("Missing mandatory field 'Prueba/fecha_ini'", ex.getMessage());
    }
  }

  @Test
  public void readsEachClassesFlagsInItsOwnOrder() throws Exception
  {
    ((StructureArrangerDOMImpl)read(new Plain(), "<Lista/>").readArranger()).validateTopMostStruct();
    try
    {
      ((StructureArrangerDOMImpl)read(new Plain(), "<Nodo/><Nodo/>").readArranger()).validateTopMostStruct();
      fail();
    }
    catch (MissingMandatoryFieldException ex)
    {
      assertEquals("Missing mandatory structure 'Plain/Lista'", ex.getMessage());
    }
  }

  @Test(expected = InvalidRequest.class)
  public void aRequestOverNoDocumentIsInvalid() throws Exception
  {
    RequestDOMImp request = new RequestDOMImp(isf.xml.DOMHelper.stringToDOM(null));
    Root root = new Root();
    StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(root, true, false);
    root.writeArranger(arranger);
    arranger.fillFromNode(request.getDocument().getDocumentElement());
    root.getRowCount();
  }

  @Test(expected = InvalidValueFormatException.class)
  public void refusesAValueOfTheWrongForm() throws Exception
  {
    read("<fecha_ini>2012-10-01</fecha_ini>");
  }
}
