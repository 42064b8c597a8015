/*
 * Models the server-side request of the CenOpeCeiGraCurTraGruUpdate service as a tree of exchange
 * structures and reads its values through typed getters. The root structure registers four scalar
 * fields and one lis_cur_modi child, which holds a string and a repeated cur element; each cur
 * carries four scalars and three lists of repeated tra elements. Every structure appends its
 * definitions in its constructor, keeps the returned offsets, and has each getter read the
 * inherited definition at offset plus a fixed position, so declaration order and getter indices
 * must stay in step. Every exists method returns false when its read yields null or a zero count,
 * or throws InvalidRequest. Date reads in cur depend on a per-thread session that has a user.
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

/**
 * Representa los datos que necesita el servicio de CenOpeCeiGraCurTraGruUpdate del lado servidor.
 * 
 */
public interface ICenOpeCeiGraCurTraGruUpdateRequest extends Request, IValidable {
  /**
   * Lista de curvas a modificar.
   * 
   */
  public ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi getLisCurModi() throws InvalidRequest;

  /**
   * The root structure below answers this by calling the getter, so a list that is absent and a
   * list whose read throws InvalidRequest both give false.
   */
  boolean existsLisCurModi();

  /**
   * Indicador de si se desea lanzar el Recálculo
   * 
   */
  public Boolean getEjecutarRecal() throws InvalidRequest;

  boolean existsEjecutarRecal();

  /**
   * Indicador de si se desea consultar el estado de la peticion , true, o lanzar de nuevo el proceso , false, en caso de proceso desatendido
   * 
   */
  public Boolean getDataReady() throws InvalidRequest;

  boolean existsDataReady();

  /**
   * Contiene la clave que se está usando en este servicio para la comunicación cliente servidor en la implementación desatendida
   * 
   */
  public String getKey() throws InvalidRequest;

  boolean existsKey();

  /**
   * Indicador de si se desea poner al sistema OCUPADO para realizar el proceso, en caso de proceso desatendido. Por defecto será <b>true</b>
   * 
   */
  public Boolean getFlgSystemBusy() throws InvalidRequest;

  boolean existsFlgSystemBusy();

  /**
   * Estructura raíz de la petición CenOpeCeiGraCurTraGruUpdate.
   * 
   */
  class __CenOpeCeiGraCurTraGruUpdate__ extends ExchangeStructure3 {
    /**
     * Held per thread and read by getFecIniValTs in Cur for the user id. A thread started from it,
     * such as the background update, starts with its session; any other with a fresh Session.
     */
    static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
      // Runs on the first SESSION.get in a thread that neither inherited a value nor had one set;
      // getFecIniValTs then calls getUser() on whatever session this yields.
      protected Session initialValue() {
        return new Session();
      }
    };

    /**
     * Start index of this structure's four scalar definitions in the inherited simpleDefinitions
     * array, as returned by appendSimpleDefinitions; the getters add 0 to 3 to it.
     */
    private int simpleOffset;

    /**
     * Index of the lis_cur_modi child among the inherited complex definitions; getLisCurModi reads
     * complexOffset + 0.
     */
    private int complexOffset;

    /**
     * The public constructor chains here first, so every definition is appended before the
     * arranger is written over the finished structure.
     */
    protected __CenOpeCeiGraCurTraGruUpdate__(String name, boolean repeatable, boolean mandatory) {
      super(name, repeatable, mandatory);
      // This local array shadows the inherited field that the getters read, and its order fixes
      // their indices: ejecutar_recal at +0, data_ready at +1, key at +2, flg_system_busy at +3.
      // Reordering entries without changing the getters makes each one read a different field and
      // fail its cast.
      ExchangeVariable[] simpleDefinitions = {
          new ExchangeVariable_Boolean(
              "ejecutar_recal", 
              "Indicador de si se desea lanzar el Recálculo", 
              true), 
          new ExchangeVariable_Boolean(
              "data_ready", 
              "Indicador de si se desea consultar el estado de la peticion , true, o lanzar de nuevo el proceso , false, en caso de proceso desatendido"), 
          new ExchangeVariable_String(
              "key", 
              "Contiene la clave que se está usando en este servicio para la comunicación cliente servidor en la implementación desatendida"), 
          new ExchangeVariable_Boolean(
              "flg_system_busy", 
              "Indicador de si se desea poner al sistema OCUPADO para realizar el proceso, en caso de proceso desatendido. Por defecto será true"),
      };
      // Keeps the position where these four definitions begin, so the getters still find them if
      // the superclass already holds definitions of its own.
      simpleOffset = appendSimpleDefinitions(simpleDefinitions);
      ExchangeStructure[] complexDefinitions = {
          new LisCurModi(),
      };
      // Only one child is registered, so complexOffset + 0 is the only valid child index for this
      // structure.
      complexOffset = appendComplexDefinitions(complexDefinitions);
    }

    /**
     * Builds the root named CenOpeCeiGraCurTraGruUpdate, passing false for both the repeatable and
     * mandatory parameters.
     */
    public __CenOpeCeiGraCurTraGruUpdate__() {
      this("CenOpeCeiGraCurTraGruUpdate", false, false);
      // Runs after the chained constructor has appended all definitions, so the arranger is built
      // over the complete field and child list.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Replaces the calling thread's session, so the new session applies to every instance of this
     * request and to all date conversions in Cur on that thread, not only to this object.
     */
    void writeSession(Session session) {
      SESSION.set(session);
    }

    /**
     * Returns the calling thread's session; if none was set or inherited, this creates one through
     * initialValue.
     */
    Session readSession() {
      return SESSION.get();
    }

    /**
     * Lista de curvas a modificar.
     * 
     */
    public ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi getLisCurModi() throws InvalidRequest {
      // lis_cur_modi is declared non-repeatable, so only instance 0 is read; the cast relies on
      // that child having been registered as a LisCurModi.
      return (ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi)readFinalStructureForRead(complexOffset + 0).readInstance(0);
    }

    /**
     * Swallows InvalidRequest, so a caller cannot tell an absent list from one that failed to
     * read; call getLisCurModi directly to see the error.
     */
    public boolean existsLisCurModi() {
      try {
        return getLisCurModi() != null;
      } catch(InvalidRequest exc) {
        return false;
      }
    }

    /**
     * Indicador de si se desea lanzar el Recálculo
     * 
     */
    public Boolean getEjecutarRecal() throws InvalidRequest {
      // Reads the first scalar definition; existsEjecutarRecal treats a null result as absent.
      return (Boolean)readFieldValue(simpleDefinitions[simpleOffset + 0], false);
    }

    public boolean existsEjecutarRecal() {
      try {
        return getEjecutarRecal() != null;
      } catch(InvalidRequest exc) {
        return false;
      }
    }

    /**
     * Indicador de si se desea consultar el estado de la peticion , true, o lanzar de nuevo el proceso , false, en caso de proceso desatendido
     * 
     */
    public Boolean getDataReady() throws InvalidRequest {
      // Reads the second scalar definition, data_ready.
      return (Boolean)readFieldValue(simpleDefinitions[simpleOffset + 1], false);
    }

    public boolean existsDataReady() {
      try {
        return getDataReady() != null;
      } catch(InvalidRequest exc) {
        return false;
      }
    }

    /**
     * Contiene la clave que se está usando en este servicio para la comunicación cliente servidor en la implementación desatendida
     * 
     */
    public String getKey() throws InvalidRequest {
      // Reads the third scalar definition, key, which is the only String field of the root.
      return (String)readFieldValue(simpleDefinitions[simpleOffset + 2], false);
    }

    public boolean existsKey() {
      try {
        return getKey() != null;
      } catch(InvalidRequest exc) {
        return false;
      }
    }

    /**
     * Indicador de si se desea poner al sistema OCUPADO para realizar el proceso, en caso de proceso desatendido. Por defecto será <b>true</b>
     * 
     */
    public Boolean getFlgSystemBusy() throws InvalidRequest {
      // Reads the fourth scalar definition; the value comes back as read, with no substitution in
      // this method when it is null.
      return (Boolean)readFieldValue(simpleDefinitions[simpleOffset + 3], false);
    }

    public boolean existsFlgSystemBusy() {
      try {
        return getFlgSystemBusy() != null;
      } catch(InvalidRequest exc) {
        return false;
      }
    }
  }
  /**
   * Holds one string, val_par_gra_cur, and a repeated cur child; the root reads it as a single
   * instance.
   */
  class LisCurModi extends ExchangeStructure3 {
    private int simpleOffset;

    private int complexOffset;

    protected LisCurModi(String name, boolean repeatable, boolean mandatory) {
      super(name, repeatable, mandatory);
      // Only one scalar is defined here, so getValParGraCur reads simpleOffset + 0.
      ExchangeVariable[] simpleDefinitions = {
          new ExchangeVariable_String("val_par_gra_cur", "", true),
      };
      simpleOffset = appendSimpleDefinitions(simpleDefinitions);
      ExchangeStructure[] complexDefinitions = {
          new Cur(),
      };
      // The single cur child sits at complexOffset + 0, which getCurCount and getCur both use.
      complexOffset = appendComplexDefinitions(complexDefinitions);
    }

    /**
     * Named lis_cur_modi, with false for both the repeatable and mandatory parameters, matching
     * the single readInstance(0) in the root.
     */
    public LisCurModi() {
      this("lis_cur_modi", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Counts the cur instances present; with three curves this returns 3, and getCur then accepts
     * indices 0, 1 and 2.
     */
    public int getCurCount() throws InvalidRequest {
      return readFinalStructureForRead(complexOffset + 0).readInstanceCount();
    }

    /**
     * index runs from 0 to getCurCount() - 1; the instance is cast to the Cur type registered in
     * the constructor.
     */
    public ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur getCur(int index) throws InvalidRequest {
      return (ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur)readFinalStructureForRead(complexOffset + 0).readInstance(index);
    }

    /**
     * True only for a count of one or more; zero instances or an InvalidRequest while counting
     * both give false.
     */
    public boolean existsCur() {
      try {
        return getCurCount() > 0;
      } catch(InvalidRequest exc) {
        return false;
      }
    }

    /**
     * Reads the only scalar of this structure.
     */
    public String getValParGraCur() throws InvalidRequest {
      return (String)readFieldValue(simpleDefinitions[simpleOffset + 0], false);
    }

    public boolean existsValParGraCur() {
      try {
        return getValParGraCur() != null;
      } catch(InvalidRequest exc) {
        return false;
      }
    }
    /**
     * One curve entry: four scalars, then three child lists lis_tra_borra, lis_tra_modi and
     * lis_tra_nue, each holding repeated tra elements with their own field set.
     */
    public static class Cur extends ExchangeStructure3 {
      private int simpleOffset;

      private int complexOffset;

      protected Cur(String name, boolean repeatable, boolean mandatory) {
        super(name, repeatable, mandatory);
        // Order sets the getter indices: id_gra_cur +0, optimist_lock +1, flg_gra_cur_on +2,
        // fec_ini_val_ts +3.
        ExchangeVariable[] simpleDefinitions = {
            new ExchangeVariable_Long("id_gra_cur", "", true), 
            new ExchangeVariable_Long("optimist_lock", "", true), 
            new ExchangeVariable_Boolean("flg_gra_cur_on", "", true), 
            new ExchangeVariable_DateTime("fec_ini_val_ts", "", true),
        };
        simpleOffset = appendSimpleDefinitions(simpleDefinitions);
        // Child order sets the offsets used below: lis_tra_borra at +0, lis_tra_modi at +1,
        // lis_tra_nue at +2.
        ExchangeStructure[] complexDefinitions = {
            new LisTraBorra(), 
            new LisTraModi(), 
            new LisTraNue(),
        };
        complexOffset = appendComplexDefinitions(complexDefinitions);
      }

      public Cur() {
        // Named cur and passed true for repeatable, which is why LisCurModi exposes a count and
        // indexed access instead of a single getter.
        this("cur", true, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraBorra getLisTraBorra() throws InvalidRequest {
        // Reads instance 0 of the first child list, lis_tra_borra.
        return (ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraBorra)readFinalStructureForRead(complexOffset + 0).readInstance(0);
      }

      public boolean existsLisTraBorra() {
        try {
          return getLisTraBorra() != null;
        } catch(InvalidRequest exc) {
          return false;
        }
      }

      public ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraModi getLisTraModi() throws InvalidRequest {
        // Reads instance 0 of the second child list, lis_tra_modi.
        return (ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraModi)readFinalStructureForRead(complexOffset + 1).readInstance(0);
      }

      public boolean existsLisTraModi() {
        try {
          return getLisTraModi() != null;
        } catch(InvalidRequest exc) {
          return false;
        }
      }

      public ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraNue getLisTraNue() throws InvalidRequest {
        // Reads instance 0 of the third child list, lis_tra_nue.
        return (ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraNue)readFinalStructureForRead(complexOffset + 2).readInstance(0);
      }

      public boolean existsLisTraNue() {
        try {
          return getLisTraNue() != null;
        } catch(InvalidRequest exc) {
          return false;
        }
      }

      /**
       * Reads the first scalar, id_gra_cur, as a Long.
       */
      public Long getIdGraCur() throws InvalidRequest {
        return (Long)readFieldValue(simpleDefinitions[simpleOffset + 0], false);
      }

      public boolean existsIdGraCur() {
        try {
          return getIdGraCur() != null;
        } catch(InvalidRequest exc) {
          return false;
        }
      }

      /**
       * Reads the second scalar, optimist_lock, as a Long.
       */
      public Long getOptimistLock() throws InvalidRequest {
        return (Long)readFieldValue(simpleDefinitions[simpleOffset + 1], false);
      }

      public boolean existsOptimistLock() {
        try {
          return getOptimistLock() != null;
        } catch(InvalidRequest exc) {
          return false;
        }
      }

      /**
       * Reads the third scalar, flg_gra_cur_on, as a Boolean.
       */
      public Boolean getFlgGraCurOn() throws InvalidRequest {
        return (Boolean)readFieldValue(simpleDefinitions[simpleOffset + 2], false);
      }

      public boolean existsFlgGraCurOn() {
        try {
          return getFlgGraCurOn() != null;
        } catch(InvalidRequest exc) {
          return false;
        }
      }

      public java.util.Date getFecIniValTs() throws InvalidRequest {
        // The stored date goes through CenBdiTimeZoneHelper with the id of the user held in the
        // per-thread SESSION, so that session must have a user before this is called.
        // existsFecIniValTs checks the converted result, not the raw field.
        return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(simpleDefinitions[simpleOffset + 3], false), __CenOpeCeiGraCurTraGruUpdate__.SESSION.get().getUser().getId());
      }

      /**
       * Only InvalidRequest becomes false; any other exception from the session lookup or the date
       * conversion in getFecIniValTs reaches the caller.
       */
      public boolean existsFecIniValTs() {
        try {
          return getFecIniValTs() != null;
        } catch(InvalidRequest exc) {
          return false;
        }
      }
      /**
       * A list with no scalars of its own, only a repeated tra child, so it keeps a complexOffset
       * and no simpleOffset.
       */
      public static class LisTraBorra extends ExchangeStructure3 {
        private int complexOffset;

        protected LisTraBorra(String name, boolean repeatable, boolean mandatory) {
          super(name, repeatable, mandatory);
          ExchangeStructure[] complexDefinitions = {
              new Tra(),
          };
          complexOffset = appendComplexDefinitions(complexDefinitions);
        }

        public LisTraBorra() {
          this("lis_tra_borra", false, false);
          writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Counts tra instances in this list; getTra accepts 0 to this count minus 1.
         */
        public int getTraCount() throws InvalidRequest {
          return readFinalStructureForRead(complexOffset + 0).readInstanceCount();
        }

        /**
         * The return type is spelled out in full because LisTraModi and LisTraNue each declare
         * their own nested Tra with a different field set.
         */
        public ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraBorra.Tra getTra(int index) throws InvalidRequest {
          return (ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraBorra.Tra)readFinalStructureForRead(complexOffset + 0).readInstance(index);
        }

        /**
         * False for an empty list or when the count cannot be read.
         */
        public boolean existsTra() {
          try {
            return getTraCount() > 0;
          } catch(InvalidRequest exc) {
            return false;
          }
        }
        /**
         * Each tra entry here carries only two Longs, id_gra_cur_tra at +0 and optimist_lock at
         * +1.
         */
        public static class Tra extends ExchangeStructure3 {
          private int simpleOffset;

          protected Tra(String name, boolean repeatable, boolean mandatory) {
            super(name, repeatable, mandatory);
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Long("id_gra_cur_tra", "", true), 
                new ExchangeVariable_Long("optimist_lock", "", true),
            };
            simpleOffset = appendSimpleDefinitions(simpleDefinitions);
          }

          /**
           * Named tra and passed true for repeatable, matching the count and indexed access in the
           * enclosing list.
           */
          public Tra() {
            this("tra", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
          }

          /**
           * Reads the first of the two Long scalars.
           */
          public Long getIdGraCurTra() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[simpleOffset + 0], false);
          }

          public boolean existsIdGraCurTra() {
            try {
              return getIdGraCurTra() != null;
            } catch(InvalidRequest exc) {
              return false;
            }
          }

          /**
           * Reads the second Long scalar, which shares its name with the curve's field but belongs
           * to this tra entry.
           */
          public Long getOptimistLock() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[simpleOffset + 1], false);
          }

          public boolean existsOptimistLock() {
            try {
              return getOptimistLock() != null;
            } catch(InvalidRequest exc) {
              return false;
            }
          }
        }
      }
      /**
       * Same shape as LisTraBorra, a repeated tra child and no scalars, but its tra carries eight
       * fields.
       */
      public static class LisTraModi extends ExchangeStructure3 {
        private int complexOffset;

        protected LisTraModi(String name, boolean repeatable, boolean mandatory) {
          super(name, repeatable, mandatory);
          ExchangeStructure[] complexDefinitions = {
              new Tra(),
          };
          complexOffset = appendComplexDefinitions(complexDefinitions);
        }

        public LisTraModi() {
          this("lis_tra_modi", false, false);
          writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Counts tra instances in this list, for indexed access through getTra.
         */
        public int getTraCount() throws InvalidRequest {
          return readFinalStructureForRead(complexOffset + 0).readInstanceCount();
        }

        public ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraModi.Tra getTra(int index) throws InvalidRequest {
          return (ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraModi.Tra)readFinalStructureForRead(complexOffset + 0).readInstance(index);
        }

        /**
         * False for an empty list or when the count cannot be read.
         */
        public boolean existsTra() {
          try {
            return getTraCount() > 0;
          } catch(InvalidRequest exc) {
            return false;
          }
        }
        /**
         * Each tra entry here holds three Longs and five Doubles.
         */
        public static class Tra extends ExchangeStructure3 {
          private int simpleOffset;

          protected Tra(String name, boolean repeatable, boolean mandatory) {
            super(name, repeatable, mandatory);
            // Order sets indices: id_gra_cur_tra +0, optimist_lock +1, ord_cur_tra +2,
            // lim_inf_par_x +3, lim_sup_par_x +4, coe_gra_cur_tra_a +5, _b +6, _c +7. The three
            // coefficients are built without the third argument that the other five pass.
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Long("id_gra_cur_tra", "", true), 
                new ExchangeVariable_Long("optimist_lock", "", true), 
                new ExchangeVariable_Long("ord_cur_tra", "", true), 
                new ExchangeVariable_Double("lim_inf_par_x", "", true), 
                new ExchangeVariable_Double("lim_sup_par_x", "", true), 
                new ExchangeVariable_Double("coe_gra_cur_tra_a", ""), 
                new ExchangeVariable_Double("coe_gra_cur_tra_b", ""), 
                new ExchangeVariable_Double("coe_gra_cur_tra_c", ""),
            };
            simpleOffset = appendSimpleDefinitions(simpleDefinitions);
          }

          public Tra() {
            this("tra", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
          }

          public Long getIdGraCurTra() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[simpleOffset + 0], false);
          }

          public boolean existsIdGraCurTra() {
            try {
              return getIdGraCurTra() != null;
            } catch(InvalidRequest exc) {
              return false;
            }
          }

          public Long getOptimistLock() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[simpleOffset + 1], false);
          }

          public boolean existsOptimistLock() {
            try {
              return getOptimistLock() != null;
            } catch(InvalidRequest exc) {
              return false;
            }
          }

          /**
           * Reads the third scalar, ord_cur_tra; here it sits at +2, while in LisTraNue.Tra it
           * sits at +0.
           */
          public Long getOrdCurTra() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[simpleOffset + 2], false);
          }

          public boolean existsOrdCurTra() {
            try {
              return getOrdCurTra() != null;
            } catch(InvalidRequest exc) {
              return false;
            }
          }

          /**
           * Reads index +3; the same field name sits at +1 in LisTraNue.Tra, so the two Tra
           * classes cannot share getters.
           */
          public Double getLimInfParX() throws InvalidRequest {
            return (Double)readFieldValue(simpleDefinitions[simpleOffset + 3], false);
          }

          public boolean existsLimInfParX() {
            try {
              return getLimInfParX() != null;
            } catch(InvalidRequest exc) {
              return false;
            }
          }

          /**
           * Reads index +4, lim_sup_par_x.
           */
          public Double getLimSupParX() throws InvalidRequest {
            return (Double)readFieldValue(simpleDefinitions[simpleOffset + 4], false);
          }

          public boolean existsLimSupParX() {
            try {
              return getLimSupParX() != null;
            } catch(InvalidRequest exc) {
              return false;
            }
          }

          /**
           * Reads index +5, the first of three Double coefficients.
           */
          public Double getCoeGraCurTraA() throws InvalidRequest {
            return (Double)readFieldValue(simpleDefinitions[simpleOffset + 5], false);
          }

          public boolean existsCoeGraCurTraA() {
            try {
              return getCoeGraCurTraA() != null;
            } catch(InvalidRequest exc) {
              return false;
            }
          }

          /**
           * Reads index +6.
           */
          public Double getCoeGraCurTraB() throws InvalidRequest {
            return (Double)readFieldValue(simpleDefinitions[simpleOffset + 6], false);
          }

          public boolean existsCoeGraCurTraB() {
            try {
              return getCoeGraCurTraB() != null;
            } catch(InvalidRequest exc) {
              return false;
            }
          }

          /**
           * Reads index +7, the last definition of this tra.
           */
          public Double getCoeGraCurTraC() throws InvalidRequest {
            return (Double)readFieldValue(simpleDefinitions[simpleOffset + 7], false);
          }

          public boolean existsCoeGraCurTraC() {
            try {
              return getCoeGraCurTraC() != null;
            } catch(InvalidRequest exc) {
              return false;
            }
          }
        }
      }
      /**
       * Third list of the curve, again only a repeated tra child, whose entries have no
       * id_gra_cur_tra or optimist_lock fields.
       */
      public static class LisTraNue extends ExchangeStructure3 {
        private int complexOffset;

        protected LisTraNue(String name, boolean repeatable, boolean mandatory) {
          super(name, repeatable, mandatory);
          ExchangeStructure[] complexDefinitions = {
              new Tra(),
          };
          complexOffset = appendComplexDefinitions(complexDefinitions);
        }

        public LisTraNue() {
          this("lis_tra_nue", false, false);
          writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Counts tra instances in this list; getTra accepts 0 to this count minus 1.
         */
        public int getTraCount() throws InvalidRequest {
          return readFinalStructureForRead(complexOffset + 0).readInstanceCount();
        }

        public ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraNue.Tra getTra(int index) throws InvalidRequest {
          return (ICenOpeCeiGraCurTraGruUpdateRequest.LisCurModi.Cur.LisTraNue.Tra)readFinalStructureForRead(complexOffset + 0).readInstance(index);
        }

        /**
         * False for an empty list or when the count cannot be read.
         */
        public boolean existsTra() {
          try {
            return getTraCount() > 0;
          } catch(InvalidRequest exc) {
            return false;
          }
        }
        /**
         * Six fields, the LisTraModi.Tra set without the first two, so every index here is two
         * lower than for the same field name there.
         */
        public static class Tra extends ExchangeStructure3 {
          private int simpleOffset;

          protected Tra(String name, boolean repeatable, boolean mandatory) {
            super(name, repeatable, mandatory);
            // Order sets indices: ord_cur_tra +0, lim_inf_par_x +1, lim_sup_par_x +2,
            // coe_gra_cur_tra_a +3, _b +4, _c +5.
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Long("ord_cur_tra", "", true), 
                new ExchangeVariable_Double("lim_inf_par_x", "", true), 
                new ExchangeVariable_Double("lim_sup_par_x", "", true), 
                new ExchangeVariable_Double("coe_gra_cur_tra_a", ""), 
                new ExchangeVariable_Double("coe_gra_cur_tra_b", ""), 
                new ExchangeVariable_Double("coe_gra_cur_tra_c", ""),
            };
            simpleOffset = appendSimpleDefinitions(simpleDefinitions);
          }

          public Tra() {
            this("tra", true, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
          }

          /**
           * Reads index +0; with no id field ahead of it, ord_cur_tra comes first here.
           */
          public Long getOrdCurTra() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[simpleOffset + 0], false);
          }

          public boolean existsOrdCurTra() {
            try {
              return getOrdCurTra() != null;
            } catch(InvalidRequest exc) {
              return false;
            }
          }

          /**
           * Reads index +1, lim_inf_par_x.
           */
          public Double getLimInfParX() throws InvalidRequest {
            return (Double)readFieldValue(simpleDefinitions[simpleOffset + 1], false);
          }

          public boolean existsLimInfParX() {
            try {
              return getLimInfParX() != null;
            } catch(InvalidRequest exc) {
              return false;
            }
          }

          /**
           * Reads index +2, lim_sup_par_x.
           */
          public Double getLimSupParX() throws InvalidRequest {
            return (Double)readFieldValue(simpleDefinitions[simpleOffset + 2], false);
          }

          public boolean existsLimSupParX() {
            try {
              return getLimSupParX() != null;
            } catch(InvalidRequest exc) {
              return false;
            }
          }

          /**
           * Reads index +3; compare +5 for the same field in LisTraModi.Tra.
           */
          public Double getCoeGraCurTraA() throws InvalidRequest {
            return (Double)readFieldValue(simpleDefinitions[simpleOffset + 3], false);
          }

          public boolean existsCoeGraCurTraA() {
            try {
              return getCoeGraCurTraA() != null;
            } catch(InvalidRequest exc) {
              return false;
            }
          }

          /**
           * Reads index +4.
           */
          public Double getCoeGraCurTraB() throws InvalidRequest {
            return (Double)readFieldValue(simpleDefinitions[simpleOffset + 4], false);
          }

          public boolean existsCoeGraCurTraB() {
            try {
              return getCoeGraCurTraB() != null;
            } catch(InvalidRequest exc) {
              return false;
            }
          }

          /**
           * Reads index +5, the last of the six definitions.
           */
          public Double getCoeGraCurTraC() throws InvalidRequest {
            return (Double)readFieldValue(simpleDefinitions[simpleOffset + 5], false);
          }

          public boolean existsCoeGraCurTraC() {
            try {
              return getCoeGraCurTraC() != null;
            } catch(InvalidRequest exc) {
              return false;
            }
          }
        }
      }
    }
  }
}
