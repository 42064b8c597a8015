/*
 * Reads the request of the parameter and coefficient update for a group: a flat block with two
 * Long fields, id_con at offset 0 and id_secuencial_elementos at offset 1, each read through
 * readFieldValue from the base offset saved by the constructor. It has no exists methods, so each
 * getter either returns the value, which may be null, or throws InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interfaz que define la estructura de un servlet para su compilacion y validacion
 */

public interface ICenOpeCeiGraCurGruUpdateParCoeRequest extends Request, IValidable { 

  public Long getIdCon() throws InvalidRequest; 

  public Long getIdSecuencialElementos() throws InvalidRequest; 

  public static class __CenOpeCeiGraCurGruUpdateParCoe__ extends ExchangeStructure {
    private int nInitialSimpleDefinition;

    protected __CenOpeCeiGraCurGruUpdateParCoe__(String strName, boolean bRepeatable, boolean bMandatory) { 
      super(strName, bMandatory, bRepeatable);

      ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] { 
          new ExchangeVariable_Long("id_con", "Configuración que se desea actualizar", true)
        , new ExchangeVariable_Long("id_secuencial_elementos", "Campo id_secuencial_elementos. Se corresponderá con un elemento de tipo GRUPO", true)

      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public __CenOpeCeiGraCurGruUpdateParCoe__() {
      this("CenOpeCeiGraCurGruUpdateParCoe", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    /**
     * Long object; unboxing a null value throws a NullPointerException.
     */
    public Long getIdCon() throws InvalidRequest {
      return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false)); 
    }

    public Long getIdSecuencialElementos() throws InvalidRequest {
      return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false)); 
    }

  }

}
