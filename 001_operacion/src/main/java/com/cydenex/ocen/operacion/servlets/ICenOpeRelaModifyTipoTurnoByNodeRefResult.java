/*
 * Declares the flat result for the CenOpeRelaModifyTipoTurnoByNodeRef exchange, which returns
 * id_tipo_turno and optimist_lock as two long variables. __CenOpeRelaModifyTipoTurnoByNodeRef__
 * registers both variables and holds a Session reached through writeSession and readSession. It
 * writes each value through its setter, which boxes the long, writes it and then updates the same
 * definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaModifyTipoTurnoByNodeRefResult extends Result, IValidable {
  void setIdTipoTurno(long myIdTipoTurno) throws InvalidResult;

  void setOptimistLock(long myOptimistLock) throws InvalidResult;

  static class __CenOpeRelaModifyTipoTurnoByNodeRef__ extends ExchangeStructure3 {
    private int nInitialSimpleDefinition;
    Session SESSION=new Session() {
        protected Session initialValue() {
          return new Session();
        }
      };

    protected __CenOpeRelaModifyTipoTurnoByNodeRef__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      // Built with the two-argument constructor, unlike the request's variables; offsets follow
      // the array order, id_tipo_turno +0 and optimist_lock +1.
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
        new ExchangeVariable_Long("id_tipo_turno", ""),
        new ExchangeVariable_Long("optimist_lock", "")
      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public __CenOpeRelaModifyTipoTurnoByNodeRef__() {
      this("CenOpeRelaModifyTipoTurnoByNodeRef", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    void writeSession(Session session) {
      SESSION = session;
    }

    Session readSession() {
      return SESSION;
    }

    public void setIdTipoTurno(long myIdTipoTurno) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdTipoTurno));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
    }

    public void setOptimistLock(long myOptimistLock) throws InvalidResult {
      // Writes at offset 1 and updates the same entry, as setIdTipoTurno does at offset 0.
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(myOptimistLock));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
    }
  }
}
