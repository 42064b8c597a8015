/*
 * Builds the response for the configuration-group parameter update. The root holds the
 * configuration id, its lock value, the validity start timestamp, the group-configuration id and
 * its lock, plus one lis_par list whose entries each carry an id and a lock value. The interface
 * declares the setters a Result must expose, and the nested classes provide matching setters over
 * ExchangeStructure3 definitions. Each constructor registers its variables and child structures
 * and keeps the base positions that the append calls return. Callers fill the root through setters
 * and build LisPar by adding Par instances; the timestamp setter depends on the session stored on
 * the root.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Setter contract for this response; __CenOpeCeiParConValGruUpdate__ declares setters with the
 * same names and parameter types, and each of them may throw InvalidResult from the underlying
 * write.
 */
public interface ICenOpeCeiParConValGruUpdateResult extends Result, IValidable {
  public void setLisPar(LisPar lisPar) throws InvalidResult;

  public void setIdCon(Long idCon) throws InvalidResult;

  public void setOptimistLock(Long optimistLock) throws InvalidResult;

  public void setFecIniValConTs(java.util.Date fecIniValConTs) throws InvalidResult;

  public void setIdGruCon(Long idGruCon) throws InvalidResult;

  public void setLockGruCon(Long lockGruCon) throws InvalidResult;

  public static class __CenOpeCeiParConValGruUpdate__ extends ExchangeStructure3 {
    /**
     * Base positions in the inherited simpleDefinitions and complexDefinitions arrays where this
     * class's entries start; every setter adds a fixed offset to one of them.
     */
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;
    /**
     * SESSION belongs to this instance, so it reads the session most recently passed to its own
     * writeSession.
     */
    Session SESSION = new Session() {
      protected Session initialValue() {
        return new Session();
      }
    };

    /**
     * Registers five variables in the order id_con, optimist_lock, fec_ini_val_con_ts, id_gru_con,
     * lock_gru_con, so the setters use offsets 0 to 4 in that order. It also registers one LisPar
     * child at complex offset 0.
     */
    protected __CenOpeCeiParConValGruUpdate__(String strName, boolean blnRepeatable, boolean blnMandatory) {
      super(strName, blnRepeatable, blnMandatory);
      ExchangeVariable[] exchangeVariables = {
          new ExchangeVariable_Long("id_con", "Campo id_con correspondiente a la Configuración sobre la cual se realizaron los cambios", true),
          new ExchangeVariable_Long("optimist_lock", "OPTIMIST_LOCK de la tabla CENOPE_CEI_CON", true),
          new ExchangeVariable_DateTime("fec_ini_val_con_ts", "Fecha de inicio válida de la Configuración", true),
          new ExchangeVariable_Long("id_gru_con", "Campo id_gru_con correspondiente a la Configuración vigente del Grupo", true),
          new ExchangeVariable_Long("lock_gru_con", "OPTIMIST_LOCK de la tabla CENOPE_CEI_GRU_CON", true)
        };
      // The returned value is kept as the base index, and every setter's offset is relative to it,
      // so reordering the array above means changing the offsets in the setters too.
      this.nInitialSimpleDefinition = appendSimpleDefinitions(exchangeVariables);
      ExchangeStructure[] complexDefinitions = {new LisPar()};
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    /**
     * Root instance named CenOpeCeiParConValGruUpdate, with both flags false. The arranger is
     * installed only in this constructor, after all definitions exist, so code that uses the
     * protected constructor gets no arranger from it.
     */
    public __CenOpeCeiParConValGruUpdate__() {
      this("CenOpeCeiParConValGruUpdate", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Assigns the instance field, so the new session applies to this instance only.
     */
    void writeSession(Session session) {
      this.SESSION = session;
    }

    Session readSession() {
      return this.SESSION;
    }
    public void setLisPar(LisPar myLisPar) throws InvalidResult {
      // writeOnlyInstance stores lisPar as the single instance at complex offset 0, and
      // updateComplexStructure is then called on that same definition; both calls must use the
      // same offset.
      readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myLisPar);
      updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
    }

    public void setIdCon(Long myIdCon) throws InvalidResult {
      writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], myIdCon);
      updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
    }

    public void setOptimistLock(Long myOptimistLock) throws InvalidResult {
      writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myOptimistLock);
      updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
    }

    public void setFecIniValConTs(java.util.Date myFecIniValConTs) throws InvalidResult {
      // Shift the date into the time zone of the session's user
      myFecIniValConTs = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecIniValConTs, SESSION.getUser().getId());
      // The converted date is stored at offset 2, not the argument as passed. Call writeSession
      // with the request's session first, because the conversion takes the user id from SESSION;
      // otherwise the Session created at field initialisation is used.
      writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], myFecIniValConTs);
      updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
    }

    public void setIdGruCon(Long myIdGruCon) throws InvalidResult {
      writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], myIdGruCon);
      updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 3]);
    }

    public void setLockGruCon(Long myLockGruCon) throws InvalidResult {
      writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], myLockGruCon);
      updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 4]);
    }
  }

  /**
   * List wrapper named lis_par. addPar appends a Par through addInstance, and removePar removes
   * the entry at position n, where n is a position in the list and not an id_par_con_val.
   */
  public static class LisPar extends ExchangeStructure3 {
    private int nInitialComplexDefinition;

    protected LisPar(String strName, boolean blnRepeatable, boolean blnMandatory) {
      super(strName, blnRepeatable, blnMandatory);
      ExchangeStructure[] complexDefinitions = {new Par()};
      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public LisPar() {
      this("lis_par", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    public void addPar(Par myPar) throws InvalidResult {
      readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myPar);
      updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
    }

    public void removePar(int n) throws InvalidResult {
      readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
      updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
    }

    public static class Par extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;

      protected Par(String strName, boolean blnRepeatable, boolean blnMandatory) {
        super(strName, blnRepeatable, blnMandatory);
        ExchangeVariable[] exchangeVariables = {
            new ExchangeVariable_Long("id_par_con_val", "", true),
            new ExchangeVariable_Long("optimist_lock", "", true)
          };
        this.nInitialSimpleDefinition = appendSimpleDefinitions(exchangeVariables);
      }

      public Par() {
        // Named par and built with repeatable true and mandatory false, which lets a single LisPar
        // hold several of these entries.
        this("par", true, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Offsets 0 and 1 follow the id_par_con_val, optimist_lock order used in the constructor.
       */
      public void setIdParConVal(Long myIdParConVal) throws InvalidResult {
        writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], myIdParConVal);
        updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
      }

      public void setOptimistLock(Long myOptimistLock) throws InvalidResult {
        writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myOptimistLock);
        updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
      }
    }
  }
}
