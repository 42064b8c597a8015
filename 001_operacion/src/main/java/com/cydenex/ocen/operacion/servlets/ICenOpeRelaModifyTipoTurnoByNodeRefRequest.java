/*
 * Declares the flat request for the CenOpeRelaModifyTipoTurnoByNodeRef exchange: six values with
 * no nested structure. __CenOpeRelaModifyTipoTurnoByNodeRef__ registers id_tipo_turno, des_turno,
 * id_secuencial, defecto, color and optimist_lock as simple variables. It reads each one at an
 * offset from the index that appendSimpleDefinitions returned, and it keeps a Session that
 * writeSession can replace. Each exists method calls its getter and maps InvalidRequest to false;
 * for des_turno a null value also counts as absent. The nested class's methods match the
 * interface's getters and exists checks one for one.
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
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaModifyTipoTurnoByNodeRefRequest extends Request, IValidable {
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

  static class __CenOpeRelaModifyTipoTurnoByNodeRef__ extends ExchangeStructure3 {
    private int nInitialSimpleDefinition;
    /**
     * Session held per instance. writeSession replaces it for that instance only.
     */
    Session SESSION=new Session() {
        protected Session initialValue() {
          return new Session();
        }
      };

    protected __CenOpeRelaModifyTipoTurnoByNodeRef__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
        new ExchangeVariable_Long("id_tipo_turno", "", true),
        new ExchangeVariable_String("des_turno", "", true),
        new ExchangeVariable_Long("id_secuencial", "", true),
        new ExchangeVariable_Boolean("defecto", "", true),
        new ExchangeVariable_Long("color", "", true),
        new ExchangeVariable_Long("optimist_lock", "", true)
      };
      // Offsets follow the array order, from id_tipo_turno at +0 to optimist_lock at +5, so
      // inserting or reordering an entry shifts every getter after it. This local array shadows
      // the inherited simpleDefinitions field that the getters read.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public __CenOpeRelaModifyTipoTurnoByNodeRef__() {
      this("CenOpeRelaModifyTipoTurnoByNodeRef", false, false);
      // Installed only by the public constructor; the protected constructor registers the
      // variables but sets no arranger.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    void writeSession(Session session) {
      SESSION = session;
    }

    Session readSession() {
      // Returns the Session from construction until writeSession replaces it.
      return SESSION;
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
      // Unlike the other getters, this one passes false and returns the String without unboxing,
      // so a null from the read reaches the caller; that is why existsDesTurno also tests for
      // null.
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
      // Casts to Boolean and unboxes; defecto is the only boolean variable in this request.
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
      // Offset 4, because color is the fifth entry registered.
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
      // Offset 5 is the last entry; the result for this exchange sends optimist_lock back under
      // the same name.
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).longValue();
    }

    public boolean existsOptimistLock() {
      try {
        getOptimistLock();
        return true;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
  }
}
