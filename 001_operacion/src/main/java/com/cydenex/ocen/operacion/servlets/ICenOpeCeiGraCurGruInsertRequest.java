/*
 * Describes and reads the request of the curve insert service as a tree of exchange structures: an
 * outer block with four simple fields and one lis_cur block, lis_cur holding repeatable cur
 * entries, and each cur holding simple fields plus a lis_tra block of repeatable tra entries. Each
 * constructor appends its field definitions and child structures and keeps the returned base
 * offsets. Getters read a field at base offset plus its position in that array. The exists methods
 * run the getter and map null or InvalidRequest to false. The one date field is converted through
 * a static per-thread Session that writeSession sets before it is read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Interfaz que define la estructura de un servlet para su compilacion y validacion
 */

public interface ICenOpeCeiGraCurGruInsertRequest extends Request, IValidable { 

  /**
   * Each get method returns the received value or throws InvalidRequest; the matching exists
   * method gives the same answer as a boolean, false both for an absent value and for a failed
   * read.
   */
  public LisCur getLisCur() throws InvalidRequest; 
  public boolean existsLisCur();

  public Boolean getEjecutarRecal() throws InvalidRequest; 
  public boolean existsEjecutarRecal();

  public Boolean getDataReady() throws InvalidRequest; 
  public boolean existsDataReady();

  public String getKey() throws InvalidRequest; 
  public boolean existsKey();

  public Boolean getFlgSystemBusy() throws InvalidRequest; 
  public boolean existsFlgSystemBusy();

  /**
   * Outer request block built with the name CenOpeCeiGraCurGruInsert, not repeatable and not
   * mandatory, holding ejecutar_recal, data_ready, key, flg_system_busy and the lis_cur block.
   */
  public static class __CenOpeCeiGraCurGruInsert__ extends ExchangeStructure3 {
    /**
     * Base offset from appendSimpleDefinitions; getters add the field's position in the
     * constructor's array (ejecutar_recal 0, data_ready 1, key 2, flg_system_busy 3), so
     * reordering that array changes which field each getter reads.
     */
    private int nInitialSimpleDefinition;
    /**
     * Base offset from appendComplexDefinitions; lis_cur sits at offset plus 0.
     */
    private int nInitialComplexDefinition;

    /**
     * Static, so one value per thread is shared by every instance and by the nested Cur getter; as
     * an InheritableThreadLocal, threads started after a set receive the parent's session, and a
     * thread that never set one gets a fresh Session from initialValue.
     */
    private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>() {
      protected Session initialValue() {
        return new Session();
      }
    };

    /**
     * Replaces the per-thread session for every instance, not just this one. Date reads on the
     * calling thread after this call use the new session's user.
     */
    void writeSession(Session session) {
      THREAD_SESSION.set(session);
    }

    /**
     * Returns the current thread's session, which is the fresh default Session if writeSession was
     * never called on this thread.
     */
    Session readSession() {
      return THREAD_SESSION.get();
    }

    /**
     * Protected form taking name and flags; the public constructor fixes them and then installs
     * the arranger.
     */
    protected __CenOpeCeiGraCurGruInsert__(String strName, boolean bRepeatable, boolean bMandatory) { 
      super(strName, bRepeatable, bMandatory);

      ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] { 
          new ExchangeVariable_Boolean("ejecutar_recal", "Indicador de si se desea lanzar el Recálculo", true)
        , new ExchangeVariable_Boolean("data_ready", "Indicador de si se desea consultar el estado de la peticion , true, o lanzar de nuevo el proceso , false, en caso de proceso desatendido")
        , new ExchangeVariable_String("key", "Contiene la clave que se está usando en este servicio para la comunicación cliente servidor en la implementación desatendida")
        , new ExchangeVariable_Boolean("flg_system_busy", "Indicador de si se desea poner al sistema OCUPADO para realizar el proceso, en caso de proceso desatendido. Por defecto será true")

      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

      ExchangeStructure complexDefinitions[] = new ExchangeStructure[] { 
          new LisCur()

      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeCeiGraCurGruInsert__() {
      this("CenOpeCeiGraCurGruInsert", false, false);
      // The arranger is installed only after the delegated constructor has appended every
      // definition, so it is built over the complete structure.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * lis_cur is not repeatable, so only instance 0 of that complex definition is read.
     */
    public LisCur getLisCur() throws InvalidRequest {
      return ((LisCur) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0)); 
    }

    /**
     * A null result and an InvalidRequest both give false, so callers cannot tell a missing
     * lis_cur from one that failed to read.
     */
    public boolean existsLisCur() {
      try {
        return getLisCur() != null;
      }
      catch (InvalidRequest e) {
        return false;
      } 
    }

    /**
     * Returns a Boolean object, which may be null when the field is absent; unboxing it without
     * checking existsEjecutarRecal first throws a NullPointerException.
     */
    public Boolean getEjecutarRecal() throws InvalidRequest {
      return ((Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false)); 
    }

    public boolean existsEjecutarRecal() {
      try {
        return getEjecutarRecal() != null;
      }
      catch (InvalidRequest e) {
        return false;
      } 
    }

    public Boolean getDataReady() throws InvalidRequest {
      return ((Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false)); 
    }

    public boolean existsDataReady() {
      try {
        return getDataReady() != null;
      }
      catch (InvalidRequest e) {
        return false;
      } 
    }

    /**
     * The key is read as sent; nothing here checks its content or length.
     */
    public String getKey() throws InvalidRequest {
      return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false)); 
    }

    public boolean existsKey() {
      try {
        return getKey() != null;
      }
      catch (InvalidRequest e) {
        return false;
      } 
    }

    public Boolean getFlgSystemBusy() throws InvalidRequest {
      return ((Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false)); 
    }

    public boolean existsFlgSystemBusy() {
      try {
        return getFlgSystemBusy() != null;
      }
      catch (InvalidRequest e) {
        return false;
      } 
    }

  }

  /**
   * Container for the repeatable cur entries; it has no simple fields, so it only keeps a complex
   * offset.
   */
  public static class LisCur extends ExchangeStructure3 {
    private int nInitialComplexDefinition;

    protected LisCur(String strName, boolean bRepeatable, boolean bMandatory) { 
      super(strName, bRepeatable, bMandatory);

      ExchangeStructure complexDefinitions[] = new ExchangeStructure[] { 
          new Cur()

      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public LisCur() {
      this("lis_cur", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Number of cur instances received; valid getCur indexes run from 0 to count minus 1, so a
     * count of 3 allows 0, 1 and 2.
     */
    public int getCurCount() throws InvalidRequest {
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount(); 
    }

    public Cur getCur(int nIndex) throws InvalidRequest {
      return ((Cur) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex)); 
    }

    /**
     * False for zero entries as well as for a read that throws InvalidRequest.
     */
    public boolean existsCur() {
      try {
        return getCurCount() > 0;
      }
      catch (InvalidRequest e) {
        return false;
      } 
    }

    /**
     * One curve entry, built as repeatable and not mandatory, with id_gra_fam_con, flg_gra_cur_on,
     * val_par_gra_cur, fec_ini_val_ts (offsets 0 to 3) and an optional lis_tra block.
     */
    public static class Cur extends ExchangeStructure3 {
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      protected Cur(String strName, boolean bRepeatable, boolean bMandatory) { 
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] { 
            new ExchangeVariable_Long("id_gra_fam_con", "", true)
          , new ExchangeVariable_Boolean("flg_gra_cur_on", "", true)
          , new ExchangeVariable_String("val_par_gra_cur", "")
          , new ExchangeVariable_DateTime("fec_ini_val_ts", "", true)

        };
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

        ExchangeStructure complexDefinitions[] = new ExchangeStructure[] { 
            new LisTra()

        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public Cur() {
        this("cur", true, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * lis_tra is not repeatable inside a cur, so instance 0 is the whole block.
       */
      public LisTra getLisTra() throws InvalidRequest {
        return ((LisTra) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0)); 
      }

      public boolean existsLisTra() {
        try {
          return getLisTra() != null;
        }
        catch (InvalidRequest e) {
          return false;
        } 
      }

      /**
       * Read at base offset plus 0; the Long may be null, so test existsIdGraFamCon before
       * unboxing.
       */
      public Long getIdGraFamCon() throws InvalidRequest {
        return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false)); 
      }

      public boolean existsIdGraFamCon() {
        try {
          return getIdGraFamCon() != null;
        }
        catch (InvalidRequest e) {
          return false;
        } 
      }

      public Boolean getFlgGraCurOn() throws InvalidRequest {
        return ((Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false)); 
      }

      public boolean existsFlgGraCurOn() {
        try {
          return getFlgGraCurOn() != null;
        }
        catch (InvalidRequest e) {
          return false;
        } 
      }

      public String getValParGraCur() throws InvalidRequest {
        return ((String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false)); 
      }

      public boolean existsValParGraCur() {
        try {
          return getValParGraCur() != null;
        }
        catch (InvalidRequest e) {
          return false;
        } 
      }

      /**
       * Converts the received date to server time for the user of the session written on the
       * current thread, so writeSession must be called with the requesting user's session before
       * this call. existsFecIniValTs runs the same
       * conversion.
       */
      public Date getFecIniValTs() throws InvalidRequest {
        return (CenBdiTimeZoneHelper.getInstance().convertToServerDate(((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false)), __CenOpeCeiGraCurGruInsert__.THREAD_SESSION.get().getUser().getId())); 
      }

      public boolean existsFecIniValTs() {
        try {
          return getFecIniValTs() != null;
        }
        catch (InvalidRequest e) {
          return false;
        } 
      }

      /**
       * Container for the repeatable tra entries of one cur, shaped like LisCur one level down.
       */
      public static class LisTra extends ExchangeStructure3 {
        private int nInitialComplexDefinition;

        protected LisTra(String strName, boolean bRepeatable, boolean bMandatory) { 
          super(strName, bRepeatable, bMandatory);

          ExchangeStructure complexDefinitions[] = new ExchangeStructure[] { 
              new Tra()

          };
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public LisTra() {
          this("lis_tra", false, false);
          writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Count of tra instances in this cur only; getTra takes indexes from 0 to this count minus
         * 1.
         */
        public int getTraCount() throws InvalidRequest {
          return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount(); 
        }

        public Tra getTra(int nIndex) throws InvalidRequest {
          return ((Tra) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex)); 
        }

        public boolean existsTra() {
          try {
            return getTraCount() > 0;
          }
          catch (InvalidRequest e) {
            return false;
          } 
        }

        /**
         * Repeatable segment entry whose six fields are read by offset: ord_cur_tra 0,
         * lim_inf_par_x 1, lim_sup_par_x 2, coe_gra_cur_tra_a 3, coe_gra_cur_tra_b 4 and
         * coe_gra_cur_tra_c 5.
         */
        public static class Tra extends ExchangeStructure3 {
          private int nInitialSimpleDefinition;

          protected Tra(String strName, boolean bRepeatable, boolean bMandatory) { 
            super(strName, bRepeatable, bMandatory);

            ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] { 
                new ExchangeVariable_Long("ord_cur_tra", "", true)
              , new ExchangeVariable_Double("lim_inf_par_x", "")
              , new ExchangeVariable_Double("lim_sup_par_x", "")
              , new ExchangeVariable_Double("coe_gra_cur_tra_a", "")
              , new ExchangeVariable_Double("coe_gra_cur_tra_b", "")
              , new ExchangeVariable_Double("coe_gra_cur_tra_c", "")

            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
          }

          public Tra() {
            this("tra", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
          }

          /**
           * Long object read at base offset plus 0; null when absent.
           */
          public Long getOrdCurTra() throws InvalidRequest {
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false)); 
          }

          public boolean existsOrdCurTra() {
            try {
              return getOrdCurTra() != null;
            }
            catch (InvalidRequest e) {
              return false;
            } 
          }

          /**
           * Double fields can come back null; unboxing without calling the matching exists method
           * first throws a NullPointerException.
           */
          public Double getLimInfParX() throws InvalidRequest {
            return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false)); 
          }

          public boolean existsLimInfParX() {
            try {
              return getLimInfParX() != null;
            }
            catch (InvalidRequest e) {
              return false;
            } 
          }

          public Double getLimSupParX() throws InvalidRequest {
            return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false)); 
          }

          public boolean existsLimSupParX() {
            try {
              return getLimSupParX() != null;
            }
            catch (InvalidRequest e) {
              return false;
            } 
          }

          public Double getCoeGraCurTraA() throws InvalidRequest {
            return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false)); 
          }

          public boolean existsCoeGraCurTraA() {
            try {
              return getCoeGraCurTraA() != null;
            }
            catch (InvalidRequest e) {
              return false;
            } 
          }

          public Double getCoeGraCurTraB() throws InvalidRequest {
            return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false)); 
          }

          public boolean existsCoeGraCurTraB() {
            try {
              return getCoeGraCurTraB() != null;
            }
            catch (InvalidRequest e) {
              return false;
            } 
          }

          public Double getCoeGraCurTraC() throws InvalidRequest {
            return ((Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false)); 
          }

          public boolean existsCoeGraCurTraC() {
            try {
              return getCoeGraCurTraC() != null;
            }
            catch (InvalidRequest e) {
              return false;
            } 
          }

        }

      }

    }

  }

}
