/*
 * Reads two Long request values, id_con and id_gra_fam, from a flat structure named
 * CenOpeCeiGraFamConGruDelete. The constructor appends both definitions and keeps the returned
 * base index; getIdCon reads base+0 and getIdGraFam base+1, matching the literal's order.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiGraFamConGruDeleteRequest extends Request, IValidable {

  public Long getIdCon() throws InvalidRequest;
  public Long getIdGraFam() throws InvalidRequest;

  public static class __CenOpeCeiGraFamConGruDelete__ extends ExchangeStructure {

    private int nInitialSimpleDefinition;

    protected __CenOpeCeiGraFamConGruDelete__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bMandatory, bRepeatable);
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{ 
            new ExchangeVariable_Long("id_con", "", true),
            new ExchangeVariable_Long("id_gra_fam", "", true)};
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    /**
     * Only this public constructor installs the StructureArrangerNudeImpl; the protected one
     * leaves that to its caller.
     */
    public __CenOpeCeiGraFamConGruDelete__() {
      this("CenOpeCeiGraFamConGruDelete", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public Long getIdCon() throws InvalidRequest {
      // If readFieldValue returns null, the cast passes it through as null rather than throwing.
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
    }

    public Long getIdGraFam() throws InvalidRequest {
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
    }
  }
}
