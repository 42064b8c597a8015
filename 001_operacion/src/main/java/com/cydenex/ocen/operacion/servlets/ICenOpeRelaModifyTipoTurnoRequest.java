/*
 * Declares the flat request for the CenOpeRelaModifyTipoTurno exchange, with the same six
 * variables as the ByNodeRef request but no Session field. __CenOpeRelaModifyTipoTurno__ registers
 * id_tipo_turno, des_turno, id_secuencial, defecto, color and optimist_lock. It reads each one at
 * an offset from the index that appendSimpleDefinitions returned. Each exists method calls its
 * getter and returns false on InvalidRequest; for des_turno a null value also counts as absent.
 * The nested class's methods match the interface's one for one.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaModifyTipoTurnoRequest extends Request, IValidable {
  long getIdTipoTurno() throws InvalidRequest;

  boolean existsIdTipoTurno();
  String getDesTurno() throws InvalidRequest;

  boolean existsDesTurno();
  long getIdSecuencial() throws InvalidRequest;

  boolean existsIdSecuencial();
  boolean getDefecto() throws InvalidRequest;

  boolean existsDefecto();
  long getColor() throws InvalidRequest;

  boolean existsColor();
  long getOptimistLock() throws InvalidRequest;

  boolean existsOptimistLock();

  static class __CenOpeRelaModifyTipoTurno__ extends ExchangeStructure3 {
    private int nInitialSimpleDefinition;

    protected __CenOpeRelaModifyTipoTurno__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
        new ExchangeVariable_Long("id_tipo_turno", "", true),
        new ExchangeVariable_String("des_turno", "", true),
        new ExchangeVariable_Long("id_secuencial", "", true),
        new ExchangeVariable_Boolean("defecto", "", true),
        new ExchangeVariable_Long("color", "", true),
        new ExchangeVariable_Long("optimist_lock", "", true)
      };
      // Array order sets the offsets: id_tipo_turno +0, des_turno +1, id_secuencial +2, defecto
      // +3, color +4, optimist_lock +5. The getters read the inherited simpleDefinitions field,
      // which this local array shadows.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public __CenOpeRelaModifyTipoTurno__() {
      // Names the structure CenOpeRelaModifyTipoTurno, not repeatable and not mandatory; the next
      // line installs the arranger.
      this("CenOpeRelaModifyTipoTurno", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public long getIdTipoTurno() throws InvalidRequest {
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
    }

    public boolean existsIdTipoTurno() {
      try {
        getIdTipoTurno();
        return true;
      } catch(InvalidRequest ex) {
        return false;
      }
    }

    public String getDesTurno() throws InvalidRequest {
      // Passes false rather than true and returns the String without unboxing, so a null read
      // reaches the caller; existsDesTurno therefore also tests for null.
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
    }

    public boolean existsDesTurno() {
      try {
        return (getDesTurno() != null);
      } catch(InvalidRequest ex) {
        return false;
      }
    }

    public long getIdSecuencial() throws InvalidRequest {
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
    }

    public boolean existsIdSecuencial() {
      try {
        getIdSecuencial();
        return true;
      } catch(InvalidRequest ex) {
        return false;
      }
    }

    public boolean getDefecto() throws InvalidRequest {
      // Casts to Boolean and unboxes; existsDefecto is true whenever this read throws no
      // InvalidRequest, whatever the value.
      return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).booleanValue();
    }

    public boolean existsDefecto() {
      try {
        getDefecto();
        return true;
      } catch(InvalidRequest ex) {
        return false;
      }
    }

    public long getColor() throws InvalidRequest {
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).longValue();
    }

    public boolean existsColor() {
      try {
        getColor();
        return true;
      } catch(InvalidRequest ex) {
        return false;
      }
    }

    public long getOptimistLock() throws InvalidRequest {
      // Offset 5 is optimist_lock, the last variable registered.
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).longValue();
    }

    public boolean existsOptimistLock() {
      // The value is discarded; only whether the read throws InvalidRequest matters.
      try {
        getOptimistLock();
        return true;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
  }
}
