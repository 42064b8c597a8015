/*
 * Declares the request that carries a program report: a root structure named CenSapProgramReport
 * holds one "data" structure, which holds thirteen scalar fields and a repeatable list of "report"
 * entries, each with a template id. Each nested class builds its field layout in its constructor.
 * The constructor records the offset at which that structure's definitions start, and each getter
 * reads its slot at that offset plus a fixed position. Callers reach the fields through getData(),
 * then Data's getters, getReportCount() and getReport(n).
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure2;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenSapProgramReportRequest
    extends Request,
    IValidable
{
  Data getData()
      throws
          InvalidRequest;

  class __CenSapProgramReport__ extends ExchangeStructure2
  {
    /**
     * Offset of the first complex definition this class appended; getData reads its only child at
     * this offset.
     */
    private int nInitialComplexDefinition;

    protected __CenSapProgramReport__(
        java.lang.String strName,
        boolean bRepeatable,
        boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);

      // Only one complex child is declared here, so Data sits at offset + 0.
      ExchangeStructure[] complexDefinitions = {
        new Data() };
      nInitialComplexDefinition = appendComplexDefinitions(
          complexDefinitions);
    }

    /**
     * The public constructor fixes the name and the flags, then installs the arranger; the
     * protected constructor alone builds the layout without installing an arranger.
     */
    public __CenSapProgramReport__()
    {
      this("CenSapProgramReport", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public Data getData()
        throws
            InvalidRequest
    {
      // Reads instance 0 because Data is built non-repeatable, so the structure carries a single
      // data block.
      return (Data) readFinalStructureForRead(
              nInitialComplexDefinition + 0)
          .readInstance(0);
    }
  }

  class Data extends ExchangeStructure2
  {
    /**
     * The getters add their position in the simpleDefinitions array below to this offset, so
     * reordering, inserting or removing an entry in that array shifts which getter reads which
     * field.
     */
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;

    protected Data(
        java.lang.String strName,
        boolean bRepeatable,
        boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);

      // Positions run from 0 (user_id) to 12 (cods_validacion). For example, getAncholinea reads
      // offset + 8, the ninth entry. The first twelve entries pass a third argument of true;
      // cods_validacion uses the two-argument constructor.
      ExchangeVariable[] simpleDefinitions = {
        new ExchangeVariable_Long("user_id", "", true),
        new ExchangeVariable_String("user_mail", "", true),
        new ExchangeVariable_Long("register", "", true),
        new ExchangeVariable_Date("fini", "", true),
        new ExchangeVariable_Date("ffin", "", true),
        new ExchangeVariable_Date("finigraph", "", true),
        new ExchangeVariable_Date("ffingraph", "", true),
        new ExchangeVariable_Long("rec_year", "", true),
        new ExchangeVariable_Double("ancho_linea", "", true),
        new ExchangeVariable_Long("excl_vacias", "", true),
        new ExchangeVariable_Long("freq", "", true),
        new ExchangeVariable_Long("form_const", "", true),
        new ExchangeVariable_String("cods_validacion", "")
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(
          simpleDefinitions);

      // Report is the only complex child of Data, so its list is at complex offset + 0.
      ExchangeStructure[] complexDefinitions = {
        new Report() };
      nInitialComplexDefinition = appendComplexDefinitions(
          complexDefinitions);
    }

    public Data()
    {
      this("data", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public java.lang.Long getUserId()
        throws
            InvalidRequest
    {
      return (java.lang.Long) readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 0)], false);
    }

    public java.lang.String getUserMail()
        throws
            InvalidRequest
    {
      return (java.lang.String) readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 1)], false);
    }

    public java.lang.Long getRegister()
        throws
            InvalidRequest
    {
      return (java.lang.Long) readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 2)], false);
    }

    public java.util.Date getFini()
        throws
            InvalidRequest
    {
      return (java.util.Date) readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 3)], false);
    }

    public java.util.Date getFfin()
        throws
            InvalidRequest
    {
      return (java.util.Date) readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 4)], false);
    }

    public java.util.Date getFinigraph()
        throws
            InvalidRequest
    {
      return (java.util.Date) readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 5)], false);
    }

    public java.util.Date getFfingraph()
        throws
            InvalidRequest
    {
      return (java.util.Date) readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 6)], false);
    }

    public java.lang.Long getRecYear()
        throws
            InvalidRequest
    {
      return (java.lang.Long) readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 7)], false);
    }

    public java.lang.Double getAnchoLinea()
        throws
            InvalidRequest
    {
      return (java.lang.Double) readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 8)], false);
    }

    public java.lang.Long getExclVacias()
        throws
            InvalidRequest
    {
      return (java.lang.Long) readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 9)], false);
    }

    public java.lang.Long getFreq()
        throws
            InvalidRequest
    {
      return (java.lang.Long) readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 10)], false);
    }

    public java.lang.Long getFormConst()
        throws
            InvalidRequest
    {
      return (java.lang.Long) readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 11)], false);
    }

    /**
     * Position 12 is the last entry of the array, the only field built without the third argument.
     */
    public java.lang.String getCodsValidacion()
        throws
            InvalidRequest
    {
      return (java.lang.String) readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 12)], false);
    }

    /**
     * Report is built with bRepeatable true, so this count can exceed one, and getReport accepts
     * indexes from 0 up to this count minus one.
     */
    public int getReportCount()
        throws
            InvalidRequest
    {
      return readFinalStructureForRead(
              nInitialComplexDefinition + 0)
          .readInstanceCount();
    }

    /**
     * The index is passed straight to readInstance, with no range check of its own.
     */
    public Report getReport(int nIndex)
        throws
            InvalidRequest
    {
      return (Report) readFinalStructureForRead(
              nInitialComplexDefinition + 0)
          .readInstance(nIndex);
    }
  }

  class Report extends ExchangeStructure2
  {
    private int nInitialSimpleDefinition;

    protected Report(
        java.lang.String strName,
        boolean bRepeatable,
        boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);

      ExchangeVariable[] simpleDefinitions = {
        new ExchangeVariable_Long("id_template", "", true)
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(
          simpleDefinitions);
    }

    public Report()
    {
      // "report" is built with bRepeatable true, unlike "data" and the root, and that is what lets
      // Data hold a list of them.
      this("report", true, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public java.lang.Long getIdTemplate()
        throws
            InvalidRequest
    {
      // id_template is Report's only field, at its offset + 0.
      return (java.lang.Long) readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 0)], false);
    }
  }
}
