/*
 * Describes the request for creating or modifying a load or discharge sequence as eight flat
 * values with no nested structures. The constructor registers them with appendSimpleDefinitions
 * and keeps the start index it returns. Every getter reads at that index plus its position in the
 * array and casts to Long or String to match the definition type. The outer class offers the same
 * eight getters the interface declares.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.InvalidRequest;

public interface ICenShpCreateModifySequenceLDRequest extends isf.servlets.Request, isf.servlets.IValidable {
  public Long getIdGcNumSequence() throws InvalidRequest;
  public Long getOptimistSequence() throws InvalidRequest;
  public Long getIdGcNumSequencePrev() throws InvalidRequest;
  public Long getSequence() throws InvalidRequest;
  public Long getIdVessel() throws InvalidRequest;
  public String getDate() throws InvalidRequest;
  public String getFlagLd() throws InvalidRequest;
  public Long getIdProcess() throws InvalidRequest;
  public class __CenShpCreateModifySequenceLD__ extends isf.servlets.ExchangeStructure {
    /**
     * Start index from appendSimpleDefinitions; offsets run 0 to 7.
     */
    private int nInitialSimpleDefinition;
    protected __CenShpCreateModifySequenceLD__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      // date at offset 5 and flag_ld at offset 6 are the only String values; the other six are
      // Long.
      isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[] {
      new isf.servlets.ExchangeVariable_Long("id_gc_num_sequence", "ID del numero de secuencia"),
      new isf.servlets.ExchangeVariable_Long("optimist_sequence", "optimist de la secuencia"),
      new isf.servlets.ExchangeVariable_Long("id_gc_num_sequence_prev", "ID del numero de secuencia anterior"),
      new isf.servlets.ExchangeVariable_Long("sequence", "Numero de Secuencia"),
      new isf.servlets.ExchangeVariable_Long("id_vessel", "Identificador del buque"),
      new isf.servlets.ExchangeVariable_String("date", "fecha de inicio de la carga o decarga"),
      new isf.servlets.ExchangeVariable_String("flag_ld", "Flag carga/descarga"),
      new isf.servlets.ExchangeVariable_Long("id_process", "Código de la carga o de la descarga")
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenShpCreateModifySequenceLD__() {
      // Both flags are false, so the swapped order in the protected constructor has no effect.
      this("CenShpCreateModifySequenceLD", false, false);
      writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    /**
     * Unlike the nested structure classes, these getters index simpleDefinitions rather than
     * fields, because the values were registered with appendSimpleDefinitions.
     */
    public Long getIdGcNumSequence() throws InvalidRequest {
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
    }
    public Long getOptimistSequence() throws InvalidRequest {
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
    }
    public Long getIdGcNumSequencePrev() throws InvalidRequest {
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
    }
    public Long getSequence() throws InvalidRequest {
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
    }
    public Long getIdVessel() throws InvalidRequest {
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
    }
    public String getDate() throws InvalidRequest {
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
    }
    public String getFlagLd() throws InvalidRequest {
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
    }
    public Long getIdProcess() throws InvalidRequest {
      // Offset 7 is the last definition; appending a new one after it would shift no existing
      // getter.
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false);
    }
  }
}
