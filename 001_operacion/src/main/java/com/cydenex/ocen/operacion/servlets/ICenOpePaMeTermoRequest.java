/*
 * Describes a request whose root carries one Boolean flag, ejecucion, and one Global node; Global
 * holds an element id, an initial and an end date, and a sections node with a repeated cod_section
 * string. By its description text, true launches the execution and false only asks whether the
 * calculation is ready. Each class keeps the start index returned by its append calls and reads
 * values at fixed offsets from it, with instance 0 for the single nodes.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

public interface ICenOpePaMeTermoRequest extends Request, IValidable {
  public Global getGlobal() throws InvalidRequest;
  /**
   * Boxed return type: the root class reads it with false and does not unbox, so null can come
   * back.
   */
  public Boolean getEjecucion() throws InvalidRequest;
  static class __CenOpePaMeTermo__ extends ExchangeStructure {
    protected __CenOpePaMeTermo__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // ejecucion is the root's own simple value at offset 0, registered before the Global child
      // at complex offset 0.
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
        new ExchangeVariable_Boolean("ejecucion", "Flag para identificar si se tiene que lanzar la ejecucion, true, o solo se va a consultar si esta listo el calculo, false", true)
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      ExchangeStructure[] complexDefinitions =
          new ExchangeStructure[] { new Global() };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpePaMeTermo__() {
      this("CenOpePaMeTermo", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    private int nInitialSimpleDefinition;

    private int nInitialComplexDefinition;
    public Global getGlobal() throws InvalidRequest {
      return (Global)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }

    /**
     * Callers that test this in a condition must check for null first, since unboxing null throws
     * NullPointerException.
     */
    public Boolean getEjecucion() throws InvalidRequest {
      return(Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
    }
  }

  static class Global extends ExchangeStructure {
    protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // Offsets: id_secuencial_elementos +0, date_initial +1, date_end +2; the id is the only
      // value unboxed.
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
        new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Normaly a group", true),
        new ExchangeVariable_Date("date_initial", "", true),
        new ExchangeVariable_Date("date_end", "", true)
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      ExchangeStructure[] complexDefinitions =
          new ExchangeStructure[] { new Sections() };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public Global() {
      this("Global", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    private int nInitialSimpleDefinition;

    private int nInitialComplexDefinition;
    public Sections getSections() throws InvalidRequest {
      return (Sections)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }

    public long getIdSecuencialElementos() throws InvalidRequest {
      // longValue() throws NullPointerException if the read yields null.
      return((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
    }

    public Date getDateInitial() throws InvalidRequest {
      return(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
    }

    public Date getDateEnd() throws InvalidRequest {
      return(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
    }

    public static class Sections extends ExchangeStructure {
      protected Sections(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bMandatory, bRepeatable);
        // cod_section is one simple definition that holds several values, not an entry structure
        // with its own instances.
        ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
          new ExchangeVariable_String("cod_section", "Sections to be shown")
        };
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public Sections() {
        this("sections", false, false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      private int nInitialSimpleDefinition;

      public int getCodSectionCount() throws InvalidRequest {
        // Counts the values stored in that single definition; getCodSection(n) reads value n of
        // the same definition, so n should stay below this count.
        return simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount();
      }

      public String getCodSection(int n) throws InvalidRequest {
        return(String)simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(n);
      }
    }
  }
}
