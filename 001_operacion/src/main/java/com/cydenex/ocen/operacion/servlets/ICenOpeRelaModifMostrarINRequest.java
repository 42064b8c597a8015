/*
 * Declares the request side of the CenOpeRelaModifMostrarIN exchange. __CenOpeRelaModifMostrarIN__
 * holds one complex definition, a Rela read back by getRela, plus a Session field that
 * writeSession and readSession replace and return. Rela registers three long variables,
 * id_rela_apuntes, optimist_lock and mostrar, each read at an offset from the index that
 * appendSimpleDefinitions returned. Each exists method calls its getter and maps InvalidRequest to
 * false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaModifMostrarINRequest extends Request, IValidable {
  Rela getRela() throws InvalidRequest;

  boolean existsRela();

  static class __CenOpeRelaModifMostrarIN__ extends ExchangeStructure3 {
    private int nInitialComplexDefinition;
    /**
     * Held per instance, so each request keeps its own session. initialValue is overridden
     * to return a new Session.
     */
    Session SESSION=new Session() {
        protected Session initialValue() {
          return new Session();
        }
      };

    protected __CenOpeRelaModifMostrarIN__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
        new Rela()
      };

      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeRelaModifMostrarIN__() {
      // Names the structure CenOpeRelaModifMostrarIN, neither repeatable nor mandatory; the next
      // line installs the arranger once the definitions exist.
      this("CenOpeRelaModifMostrarIN", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Replaces the session of this instance only.
     */
    void writeSession(Session session) {
      SESSION = session;
    }

    Session readSession() {
      // Returns the Session created with the instance until writeSession replaces it; a null
      // passed to writeSession comes back as null.
      return SESSION;
    }

    public Rela getRela() throws InvalidRequest {
      // Reads instance 0 at the Rela definition's index; an InvalidRequest from the read reaches
      // the caller.
      return  (Rela)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }

    public boolean existsRela() {
      try {
        // Present only when the read succeeds and the Rela is non-null.
        return (getRela()!=null);
      } catch(InvalidRequest ex) {
        return false;
      }
    }
  }

  public static class Rela extends ExchangeStructure3 {
    private int nInitialSimpleDefinition;

    protected Rela(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
        new ExchangeVariable_Long("id_rela_apuntes", "", true),
        new ExchangeVariable_Long("optimist_lock", "", true),
        new ExchangeVariable_Long("mostrar", "", true)
      };
      // Offsets follow the array order: id_rela_apuntes +0, optimist_lock +1, mostrar +2. The
      // getters index the inherited simpleDefinitions field, which this local array shadows.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public Rela() {
      this("rela", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public long getIdRelaApuntes() throws InvalidRequest {
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
    }

    public boolean existsIdRelaApuntes() {
      try {
        getIdRelaApuntes();
        return true;
      } catch(InvalidRequest ex) {
        return false;
      }
    }

    public long getOptimistLock() throws InvalidRequest {
      // Unboxes the Long read at offset 1; a failed read surfaces as InvalidRequest, which
      // existsOptimistLock turns into false.
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
    }

    public boolean existsOptimistLock() {
      try {
        getOptimistLock();
        return true;
      } catch(InvalidRequest ex) {
        return false;
      }
    }

    public long getMostrar() throws InvalidRequest {
      // Offset 2 is mostrar, the last variable registered.
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
    }

    public boolean existsMostrar() {
      try {
        getMostrar();
        return true;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
  }
}
