/*
 * Builds the result of adding a control date to reports: a root structure holding a repeatable
 * list of Report entries, each with id_template and opt_lock Long fields. Report objects are
 * filled through their setters, then attached with addReport or dropped by index with
 * removeReport. Both levels register their definitions in the constructor and keep the returned
 * starting offset, so every later access is that offset plus a fixed position.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenSapReportAddDateControlResult
    extends Result,
    IValidable
{
  void addReport(Report forAddReport)
      throws
          InvalidResult;

  void removeReport(int nIndex)
      throws
          InvalidResult;

  class __CenSapReportAddDateControl__ extends ExchangeStructure3
  {
    private int nInitialComplexDefinition;

    protected __CenSapReportAddDateControl__(
        java.lang.String strName,
        boolean bRepeatable,
        boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);

      // Only one complex definition is registered, so addReport and removeReport always find the
      // Report list at nInitialComplexDefinition + 0.
      ExchangeStructure[] complexDefinitions = {
        new Report() };
      nInitialComplexDefinition = appendComplexDefinitions(
          complexDefinitions);
    }

    public __CenSapReportAddDateControl__()
    {
      this("CenSapReportAddDateControl", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public void addReport(Report forAddReport)
        throws
            InvalidResult
    {
      readFinalStructureForWrite(
              nInitialComplexDefinition + 0)
          .addInstance(forAddReport);
      updateComplexStructure(
          complexDefinitions[(nInitialComplexDefinition + 0)]);
    }

    public void removeReport(int nIndex)
        throws
            InvalidResult
    {
      readFinalStructureForWrite(
              nInitialComplexDefinition + 0)
          .removeInstance(nIndex);
      updateComplexStructure(
          complexDefinitions[(nInitialComplexDefinition + 0)]);
    }
  }

  class Report extends ExchangeStructure3
  {
    private int nInitialSimpleDefinition;

    protected Report(
        java.lang.String strName,
        boolean bRepeatable,
        boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);

      ExchangeVariable[] simpleDefinitions = {
        new ExchangeVariable_Long("id_template", "", true),
        new ExchangeVariable_Long("opt_lock", "", true)
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(
          simpleDefinitions);
    }

    /**
     * Creates the structure named "report" as repeatable and not mandatory, which lets the root
     * hold several Report instances. The arranger is set only here, not in the protected
     * constructor.
     */
    public Report()
    {
      this("report", true, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public void setIdTemplate(java.lang.Long forSetIdTemplate)
        throws
            InvalidResult
    {
      writeFieldValueObj(
          simpleDefinitions[(nInitialSimpleDefinition + 0)], 
          forSetIdTemplate);
      updateSimpleStructure(
          simpleDefinitions[(nInitialSimpleDefinition + 0)]);
    }

    /**
     * opt_lock is the second registered field, so it is written and updated at offset 1, while
     * setIdTemplate uses offset 0.
     */
    public void setOptLock(java.lang.Long forSetOptLock)
        throws
            InvalidResult
    {
      writeFieldValueObj(
          simpleDefinitions[(nInitialSimpleDefinition + 1)], 
          forSetOptLock);
      updateSimpleStructure(
          simpleDefinitions[(nInitialSimpleDefinition + 1)]);
    }
  }
}
