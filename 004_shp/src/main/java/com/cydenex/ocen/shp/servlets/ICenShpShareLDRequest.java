/*
 * Reads the request of a share-LD call. The root registers two child definitions in order: a
 * single Process with process_id, optimist_lock and flag_LD, and a repeatable Process_Owner with
 * toller and rate. Both Process_Owner fields are Strings, including rate. Root getters reach
 * Process at the base index plus 0 and Process_Owner at the base index plus 1. Each child reads
 * its own fields from the base returned by appendFields. Process is read as instance 0, while
 * owners are walked with getProcessOwnerCount and getProcessOwner(n).
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArranger;
import isf.servlets.StructureArrangerNudeImpl;

/*
+-- CenShpShareLD
    |-- Process
        |-- Long process_id, Identificador de la Descarga/carga
        |-- Long optimist_lock, Optimist Lock de la descarga/carga
        |-- String flag_LD, flag par diferenciar carga de descarga
    |-- Process_Owner
        |-- String toller, id del cliente que realiza la carga/descarga
        |-- String rate, porcentaje de carga/descarga
*/
public interface ICenShpShareLDRequest extends Request, IValidable {

  public Process getProcess() throws InvalidRequest;

  public int getProcessOwnerCount() throws InvalidRequest;

  public ProcessOwner getProcessOwner(int n) throws InvalidRequest;

  static class __CenShpShareLD__ extends ExchangeStructure {

    private int nInitialComplexDefinition;

    protected __CenShpShareLD__(String strName, boolean bRepeatable, boolean bMandatory) {
      // ExchangeStructure takes the mandatory flag before the repeatable one
      super(strName, bMandatory, bRepeatable);

      /* complex */
      ExchangeStructure[] complexDefinitions = {
        new Process(),
        new ProcessOwner(),
      };
      // The array order fixes the offsets: Process is 0 and ProcessOwner is 1. Swapping them would
      // make getProcess cast an owner instance and getProcessOwner cast a Process.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenShpShareLD__() {
      this("CenShpShareLD", false, false);

      StructureArranger structureArranger = new StructureArrangerNudeImpl(this);
      writeArranger(structureArranger);
    }

    public Process getProcess() throws InvalidRequest {
      ExchangeStructure exchangeStructure = readFinalStructureForRead(nInitialComplexDefinition + 0);
      // Reads index 0 only, because the no-argument Process constructor passes false for
      // repeatable.
      return (Process) exchangeStructure.readInstance(0);
    }

    public int getProcessOwnerCount() throws InvalidRequest {
      // This uses the same slot as getProcessOwner, offset 1, and the count it returns bounds the
      // n callers pass there.
      ExchangeStructure exchangeStructure = readFinalStructureForRead(nInitialComplexDefinition + 1);
      return exchangeStructure.readInstanceCount();
    }

    public ProcessOwner getProcessOwner(int n) throws InvalidRequest {
      ExchangeStructure exchangeStructure = readFinalStructureForRead(nInitialComplexDefinition + 1);
      return (ProcessOwner) exchangeStructure.readInstance(n);
    }
  }

  static class Process extends ExchangeStructure {

    private int nInitialField;

    protected Process(String strName, boolean bRepeatable, boolean bMandatory) {
      // The flags are swapped the same way as in the root constructor. Every ExchangeStructure
      // subclass in these files does this, while the ExchangeStructure3 subclasses pass the flags
      // in parameter order.
      super(strName, bMandatory, bRepeatable);

      /* simple */
      ExchangeVariable[] fields = {
        new ExchangeVariable_Long("process_id", "Identificador de la Descarga/carga"),
        new ExchangeVariable_Long("optimist_lock", "Optimist Lock de la descarga/carga"),
        new ExchangeVariable_String("flag_LD", "flag par diferenciar carga de descarga")
      };
      nInitialField = appendFields(fields);
    }

    public Process() {
      this("Process", false, false);

      StructureArranger structureArranger = new StructureArrangerNudeImpl(this);
      writeArranger(structureArranger);
    }

    public java.lang.Long getProcessId() throws InvalidRequest {
      // Offsets follow the fields array: process_id 0, optimist_lock 1, flag_LD 2.
      return (java.lang.Long) readFieldValue(fields[nInitialField + 0], false);
    }

    public java.lang.Long getOptimistLock() throws InvalidRequest {
      return (java.lang.Long) readFieldValue(fields[nInitialField + 1], false);
    }

    public java.lang.String getFlagLD() throws InvalidRequest {
      return (java.lang.String) readFieldValue(fields[nInitialField + 2], false);
    }
  }

  static class ProcessOwner extends ExchangeStructure {

    private int nInitialField;

    protected ProcessOwner(String strName, boolean bRepeatable, boolean bMandatory) {
      // Same swapped flag order as Process and the root.
      super(strName, bMandatory, bRepeatable);

      /* simple */
      ExchangeVariable[] fields = {
        new ExchangeVariable_String("toller", "id del cliente que realiza la carga/descarga"),
        new ExchangeVariable_String("rate", "porcentaje de carga/descarga")
      };
      nInitialField = appendFields(fields);
    }

    public ProcessOwner() {
      // The wire name "Process_Owner" differs from the class name and must match the tree. Passed
      // as repeatable and mandatory.
      this("Process_Owner", true, true);

      StructureArranger structureArranger = new StructureArrangerNudeImpl(this);
      writeArranger(structureArranger);
    }

    public java.lang.String getToller() throws InvalidRequest {
      // toller is offset 0 and rate is offset 1 in this structure's own fields array, separate
      // from the offsets in Process.
      return (java.lang.String) readFieldValue(fields[nInitialField + 0], false);
    }

    public java.lang.String getRate() throws InvalidRequest {
      // Returns rate as a String because it is declared with ExchangeVariable_String. No numeric
      // conversion happens here.
      return (java.lang.String) readFieldValue(fields[nInitialField + 1], false);
    }
  }

}
