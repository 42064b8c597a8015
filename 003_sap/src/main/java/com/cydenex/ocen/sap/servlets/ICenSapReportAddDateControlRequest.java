package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenSapReportAddDateControlRequest
    extends Request,
    IValidable
{
  Data getData()
      throws
          InvalidRequest;

  boolean existsData();

  /**
   * Root "CenSapReportAddDateControl" request structure, holding one "data" element.
   */
  class __CenSapReportAddDateControl__ extends ExchangeStructure3
  {
    private int nInitialComplexDefinition;

    protected __CenSapReportAddDateControl__(
        java.lang.String strName,
        boolean bRepeatable,
        boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);

      ExchangeStructure[] complexDefinitions = {
        new Data() };
      nInitialComplexDefinition = appendComplexDefinitions(
          complexDefinitions);
    }

    public __CenSapReportAddDateControl__()
    {
      this("CenSapReportAddDateControl", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /** 
    * Method: Obtains the <b>data</b> element.
    *
    * @return the <b>data</b> element.
    * @see Data
    */
    public Data getData()
        throws
            InvalidRequest
    {
      // Data is declared non-repeatable, so only the instance at index 0 is read.
      return (Data)readFinalStructureForRead(
              nInitialComplexDefinition + 0)
          .readInstance(0);
    }

    /**
     * Verifies the existence of the <b>data</b> element.
     *
     * @return true if the <b>data</b> element exists.
     * @see Data
     */
    public boolean existsData()
    {
      // A read failure is folded into false, so false means absent or unreadable. Call getData
      // directly when the cause matters.
      try
      {
        return getData() != null;
      }
      catch(InvalidRequest oException)
      {
      }
      return false;
    }
  }

  /**
   * The "data" element holds the control date fcontrol and a repeatable list of report entries.
   */
  class Data extends ExchangeStructure3
  {
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;

    protected Data(
        java.lang.String strName,
        boolean bRepeatable,
        boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);

      // getFcontrol reaches fcontrol at offset 0 from nInitialSimpleDefinition. The reports are
      // tracked separately through nInitialComplexDefinition.
      ExchangeVariable[] simpleDefinitions = {
        new ExchangeVariable_Date("fcontrol", "", true)
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(
          simpleDefinitions);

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

    /** 
    * Method: Obtains total number of child elements of <b>report</b> element.
    *
    * @return total number of child elements of <b>report</b> element.
    */
    public int getReportCount()
        throws
            InvalidRequest
    {
      // The count is zero when no report was sent, and existsReport relies on that.
      return readFinalStructureForRead(
              nInitialComplexDefinition + 0)
          .readInstanceCount();
    }

    /** 
    * Method: Obtains the child element <b>report</b>
    * which is identified by the argument <tt>nIndex</tt>.
    *
    * @return the child element <b>report</b>
    * @param nIndex the index for identify child element <b>report</b>
    */
    public Report getReport(int nIndex)
        throws
            InvalidRequest
    {
      // The index is zero-based, as the readInstance(0) calls for single elements show. The valid
      // range is 0 to getReportCount() - 1.
      return (Report)readFinalStructureForRead(
              nInitialComplexDefinition + 0)
          .readInstance(nIndex);
    }

    /** 
    * Verifies the existence of the <b>report</b> element.
    *
    * @return true if the <b>report</b> element exists.
    */
    public boolean existsReport()
    {
      try
      {
        // Here existence means at least one report, not a non-null instance. A read failure also
        // gives false.
        return getReportCount() > 0;
      }
      catch(InvalidRequest oException)
      {
      }
      return false;
    }

    /** 
    * Method: Obtains the Fecha de Control .
    *
    * @return the Fecha de Control.
    */
    public java.util.Date getFcontrol()
        throws
            InvalidRequest
    {
      return (java.util.Date)readFieldValue(
          simpleDefinitions[(nInitialSimpleDefinition + 0)], false);
    }

    /**
     * Verifies the existence of the <b>fcontrol</b> element.
     *
     * @return true if the <b>fcontrol</b> element exists.
     */
    public boolean existsFcontrol()
    {
      try
      {
        return getFcontrol() != null;
      }
      catch(InvalidRequest oException)
      {
      }
      return false;
    }

    /**
     * Request-side report entry. It is nested under Data, so it is a different type from the
     * result's top-level Report, although both carry id_template and opt_lock.
     */
    public static class Report extends ExchangeStructure3
    {
      private int nInitialSimpleDefinition;

      protected Report(
          java.lang.String strName,
          boolean bRepeatable,
          boolean bMandatory)
      {
        super(strName, bRepeatable, bMandatory);

        // getIdTemplate reads offset 0 and getOptLock reads offset 1, so keep this array order in
        // step with them.
        ExchangeVariable[] simpleDefinitions = {
          new ExchangeVariable_Long("id_template", "", true),
          new ExchangeVariable_Long("opt_lock", "", true)
        };
        nInitialSimpleDefinition = appendSimpleDefinitions(
            simpleDefinitions);
      }

      public Report()
      {
        this("report", true, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /** 
      * Method: Obtains the template id.
      *
      * @return the template id.
      */
      public java.lang.Long getIdTemplate()
          throws
              InvalidRequest
      {
        return (java.lang.Long)readFieldValue(
            simpleDefinitions[(nInitialSimpleDefinition + 0)], false);
      }

      /**
       * Verifies the existence of the <b>id_template</b> element.
       *
       * @return true if the <b>id_template</b> element exists.
       */
      public boolean existsIdTemplate()
      {
        try
        {
          return getIdTemplate() != null;
        }
        catch(InvalidRequest oException)
        {
        }
        return false;
      }

      /** 
      * Method: Obtains the optimist lock.
      *
      * @return the optimist lock.
      */
      public java.lang.Long getOptLock()
          throws
              InvalidRequest
      {
        return (java.lang.Long)readFieldValue(
            simpleDefinitions[(nInitialSimpleDefinition + 1)], false);
      }

      /**
       * Verifies the existence of the <b>opt_lock</b> element.
       *
       * @return true if the <b>opt_lock</b> element exists.
       */
      public boolean existsOptLock()
      {
        try
        {
          return getOptLock() != null;
        }
        catch(InvalidRequest oException)
        {
        }
        return false;
      }
    }
  }
}
