/*
 * Reads a request structure named CenOpePdrSAGGAS that has three scalar fields: cod_central as a
 * Long, des_central as a String and fecha as a Date. Each getter reads the value at a fixed offset
 * from the stored base index and casts it. Each exists method returns true only when its getter
 * returns a non-null value without throwing.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpePdrSAGGASRequest extends Request, IValidable {

  public Long getCodCentral() throws InvalidRequest;

  public boolean existsCodCentral();

  public String getDesCentral() throws InvalidRequest;

  public boolean existsDesCentral();

  public Date getFecha() throws InvalidRequest;

  public boolean existsFecha();

  static class __CenOpePdrSAGGAS__ extends ExchangeStructure3 {
    /**
     * Base index from appendSimpleDefinitions. Offsets 0, 1 and 2 select cod_central, des_central
     * and fecha, in array order.
     */
    private int nInitialSimpleDefinition;

    protected __CenOpePdrSAGGAS__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      ExchangeVariable psimpleDefinitions[] = new ExchangeVariable[] { new ExchangeVariable_Long("cod_central", "", true),
          new ExchangeVariable_String("des_central", "", true), new ExchangeVariable_Date("fecha", "", true) };
      nInitialSimpleDefinition = appendSimpleDefinitions(psimpleDefinitions);
    }

    public __CenOpePdrSAGGAS__() {
      this("CenOpePdrSAGGAS", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public Long getCodCentral() throws InvalidRequest {
      // The cast must match the variable type declared at that offset. If the array entries were
      // swapped, this cast would throw ClassCastException.
      return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
    }

    public boolean existsCodCentral() {
      try {
        return getCodCentral() != null;
      }
      catch (InvalidRequest ex) {
        return false;
      }
    }

    public String getDesCentral() throws InvalidRequest {
      return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
    }

    public boolean existsDesCentral() {
      try {
        return getDesCentral() != null;
      }
      catch (InvalidRequest ex) {
        return false;
      }
    }

    public Date getFecha() throws InvalidRequest {
      return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
    }

    public boolean existsFecha() {
      try {
        return getFecha() != null;
      }
      catch (InvalidRequest ex) {
        return false;
      }
    }
  }
}
