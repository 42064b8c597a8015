/*
 * Describes the request for creating or modifying incidences: one outer structure holding a
 * repeatable list of Incidence records, each with six typed values. Each constructor registers its
 * definitions with the ExchangeStructure base and stores the start index that call returns. Every
 * getter reads at that index plus a fixed offset, so the getters depend on the order of the
 * definition arrays. The outer class offers the same count and indexed access that the interface
 * declares.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;

public interface ICenShpCreateModifyIncidenceRequest extends isf.servlets.Request, isf.servlets.IValidable {
  public int getIncidenceCount() throws InvalidRequest;
  public Incidence getIncidence(int nIncidence) throws InvalidRequest;
  public class __CenShpCreateModifyIncidence__ extends isf.servlets.ExchangeStructure {
    /**
     * Start index returned by appendComplexDefinitions; offset 0 from it is the Incidence list.
     */
    private int nInitialComplexDefinition;
    protected __CenShpCreateModifyIncidence__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[] {
      new Incidence()
      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenShpCreateModifyIncidence__() {
      // Both flags are false, so the swapped order in the protected constructor has no effect for
      // the outer structure.
      this("CenShpCreateModifyIncidence", false, false);
      // this(...) must be the first statement, so the arranger is attached only after the
      // definitions have been appended.
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public int getIncidenceCount() throws InvalidRequest {
      return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
    }
    public Incidence getIncidence(int nIncidence) throws InvalidRequest {
      // The index goes straight to readInstance with no range check here, and the cast assumes
      // that slot holds Incidence objects.
      return (Incidence)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(nIncidence);
    }
  }
  public class Incidence extends isf.servlets.ExchangeStructure {
    private int nInitialField;
    protected Incidence(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[] {
      new isf.servlets.ExchangeVariable_Long("id_gc_incid", "Identificador único en la tabla"),
      new isf.servlets.ExchangeVariable_Long("id_incidencia", "Identificador de la incidencia"),
      new isf.servlets.ExchangeVariable_String("fecha", "Fecha de la incidencia"),
      new isf.servlets.ExchangeVariable_String("tipo", "Tipo"),
      new isf.servlets.ExchangeVariable_Long("optimist_lock", "optimist incidencia"),
      new isf.servlets.ExchangeVariable_String("descripcion", "Descripción de la Incidencia")
      };
      // The getters index the inherited fields member, not this local array, starting at the index
      // appendFields returns. Offsets 0 to 5 follow the order above, so reordering the array
      // shifts every getter.
      nInitialField = appendFields(fields);
    }

    public Incidence() {
      // The literals bind by position as bRepeatable=true, bMandatory=true. The protected
      // constructor then passes them to the superclass in swapped order.
      this("Incidence", true, true);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public Long getIdGcIncid() throws InvalidRequest {
      // The Long cast matches the ExchangeVariable_Long at offset 0; a definition of another type
      // would throw ClassCastException here.
      return (Long)readFieldValue(fields[nInitialField+0], false);
    }
    public Long getIdIncidencia() throws InvalidRequest {
      return (Long)readFieldValue(fields[nInitialField+1], false);
    }
    public String getFecha() throws InvalidRequest {
      return (String)readFieldValue(fields[nInitialField+2], false);
    }
    public String getTipo() throws InvalidRequest {
      return (String)readFieldValue(fields[nInitialField+3], false);
    }
    public Long getOptimistLock() throws InvalidRequest {
      return (Long)readFieldValue(fields[nInitialField+4], false);
    }
    public String getDescripcion() throws InvalidRequest {
      return (String)readFieldValue(fields[nInitialField+5], false);
    }
  }
}
