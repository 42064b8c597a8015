/*
 * Declares the request side of the CenOpeRelaModifEvidIN exchange: an interface with one nested
 * rela structure, plus the classes that describe it. __CenOpeRelaModifEvidIN__ registers a single
 * complex definition holding a Rela and reads it back through getRela. Rela registers three long
 * variables, id_rela_apuntes, id_user and evid, and reads each one at an offset from the index
 * that appendSimpleDefinitions returned. Each exists method calls the matching getter and turns an
 * InvalidRequest into false. The public constructors name the structure and install a
 * StructureArrangerNudeImpl2, which the protected constructors do not do.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaModifEvidINRequest extends Request, IValidable {
  Rela getRela() throws InvalidRequest;

  boolean existsRela();

  static class __CenOpeRelaModifEvidIN__ extends ExchangeStructure3 {
    /**
     * Index returned by appendComplexDefinitions; getRela adds 0 to it to reach the Rela
     * definition.
     */
    private int nInitialComplexDefinition;

    protected __CenOpeRelaModifEvidIN__(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
        new Rela()
      };

      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }
    public __CenOpeRelaModifEvidIN__() {
      this("CenOpeRelaModifEvidIN", false, false);
      // The arranger is installed only here, after this(...) has registered the definitions, so a
      // subclass that calls the protected constructor gets none.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public Rela getRela() throws InvalidRequest {
      // Reads instance 0 of the final structure at the Rela index and casts it; an InvalidRequest
      // from the read passes to the caller.
      return  (Rela)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }

    public boolean existsRela() {
      try {
        // Counts as present only if the read succeeds and yields a non-null Rela.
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
        new ExchangeVariable_Long("id_user", "", true),
        new ExchangeVariable_Long("evid", "", true)
      };
      // Array order fixes each getter's offset: id_rela_apuntes +0, id_user +1, evid +2, so
      // reordering entries makes getters read the wrong variable. This local array shadows the
      // inherited simpleDefinitions field that the getters index.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }
    public Rela() {
      this("rela", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public long getIdRelaApuntes() throws InvalidRequest {
      // Passes true to readFieldValue and unboxes the Long; the exists methods rely on a failed
      // read surfacing as InvalidRequest.
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
    }

    public boolean existsIdRelaApuntes() {
      try {
        // The value is discarded, and only InvalidRequest maps to false.
        getIdRelaApuntes();
        return true;
      } catch(InvalidRequest ex) {
        return false;
      }
    }

    public long getIdUser() throws InvalidRequest {
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
    }

    public boolean existsIdUser() {
      try {
        getIdUser();
        return true;
      } catch(InvalidRequest ex) {
        return false;
      }
    }

    public long getEvid() throws InvalidRequest {
      return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
    }

    public boolean existsEvid() {
      try {
        getEvid();
        return true;
      } catch(InvalidRequest ex) {
        return false;
      }
    }
  }
}
