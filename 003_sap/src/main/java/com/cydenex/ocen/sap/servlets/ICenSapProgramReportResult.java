/*
 * Builds the result that returns a list of report entries, each holding id_report_batch,
 * id_template and optimist_lock as Long values. The root structure registers one repeatable Report
 * definition and adds or removes Report instances through it. Each Report registers its three
 * fields in its constructor, and its setters write them by position. Callers fill Report objects
 * with the setters, then hand them to addReport on the root.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure2;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenSapProgramReportResult
    extends Result,
    IValidable
{
  void addReport(Report forAddReport)
      throws
          InvalidResult;

  void removeReport(int nIndex)
      throws
          InvalidResult;

  class __CenSapProgramReport__ extends ExchangeStructure2
  {
    private int nInitialComplexDefinition;

    protected __CenSapProgramReport__(
        java.lang.String strName,
        boolean bRepeatable,
        boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);

      // The local array is passed to appendComplexDefinitions, and the returned value is kept as
      // the offset of its first entry. addReport and removeReport find the Report definition at
      // that offset plus 0, so this single entry must stay first.
      ExchangeStructure[] complexDefinitions = {
        new Report() };
      nInitialComplexDefinition = appendComplexDefinitions(
          complexDefinitions);
    }

    public __CenSapProgramReport__()
    {
      this("CenSapProgramReport", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public void addReport(Report forAddReport)
        throws
            InvalidResult
    {
      // Adds one more instance to the repeatable report list, then passes the same definition to
      // updateComplexStructure, so both calls must use the same index.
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

  class Report extends ExchangeStructure2
  {
    private int nInitialSimpleDefinition;

    protected Report(
        java.lang.String strName,
        boolean bRepeatable,
        boolean bMandatory)
    {
      super(strName, bRepeatable, bMandatory);

      // The order of this array fixes the setters' indexes counted from nInitialSimpleDefinition:
      // id_report_batch at 0, id_template at 1 and optimist_lock at 2. Inserting or reordering
      // entries shifts every setter.
      ExchangeVariable[] simpleDefinitions = {
        new ExchangeVariable_Long("id_report_batch", ""),
        new ExchangeVariable_Long("id_template", ""),
        new ExchangeVariable_Long("optimist_lock", "")
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(
          simpleDefinitions);
    }

    public Report()
    {
      this("report", true, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public void setIdReportBatch(java.lang.Long forSetIdReportBatch)
        throws
            InvalidResult
    {
      writeFieldValueObj(
          simpleDefinitions[(nInitialSimpleDefinition + 0)], 
          forSetIdReportBatch);
      updateSimpleStructure(
          simpleDefinitions[(nInitialSimpleDefinition + 0)]);
    }

    public void setIdTemplate(java.lang.Long forSetIdTemplate)
        throws
            InvalidResult
    {
      writeFieldValueObj(
          simpleDefinitions[(nInitialSimpleDefinition + 1)], 
          forSetIdTemplate);
      updateSimpleStructure(
          simpleDefinitions[(nInitialSimpleDefinition + 1)]);
    }

    public void setOptimistLock(java.lang.Long forSetOptimistLock)
        throws
            InvalidResult
    {
      writeFieldValueObj(
          simpleDefinitions[(nInitialSimpleDefinition + 2)], 
          forSetOptimistLock);
      updateSimpleStructure(
          simpleDefinitions[(nInitialSimpleDefinition + 2)]);
    }
  }
}
