/*
 * Describes the input tree of the CenOpeCeiParConGruUpdate request and reads it back through typed
 * getters. The tree has two scalar fields and three lists of repeatable par entries:
 * lis_par_borra, lis_par_modi and lis_par_nue. Some par entries nest further lists of repeatable
 * est entries. Each ExchangeStructure subclass registers its simple variables and child structures
 * with the base class in a fixed order and keeps the start index that comes back. Every getter
 * then reads by that index plus a fixed offset, so the array order in a constructor and the
 * offsets in its getters must change together. Structures are built through their public
 * no-argument constructors, which also install the arranger.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
* Metodo: CenOpeCeiParConGruUpdate  <br>
*/
public interface ICenOpeCeiParConGruUpdateRequest extends Request, IValidable {
  /**
   * Accessors for the three lists and the two scalar fields; the nested
   * __CenOpeCeiParConGruUpdate__ class below has methods with these same five signatures, which
   * read the values from its registered definitions.
   */
  LisParBorra getLisParBorra() throws InvalidRequest;

  LisParModi getLisParModi() throws InvalidRequest;

  LisParNue getLisParNue() throws InvalidRequest;

  String getCodAccServ() throws InvalidRequest;

  Long getIdSecuencialElementos() throws InvalidRequest;

  /**
   * Root structure of the request, named CenOpeCeiParConGruUpdate. It has the interface's getter
   * signatures but only extends ExchangeStructure; it does not declare that it implements the
   * interface.
   */
  class __CenOpeCeiParConGruUpdate__ extends ExchangeStructure {
    /**
     * Position in simpleDefinitions where this structure's two variables begin, as returned by
     * appendSimpleDefinitions; the scalar getters add 0 or 1 to it.
     */
    private int nInitialSimpleDefinition;
    /**
     * Position of the first child list among the complex definitions; the list getters add 0, 1 or
     * 2 to it.
     */
    private int nInitialComplexDefinition;

    /**
     * Registers the scalar variables first and the child lists second, keeping the start index of
     * each group, so the getters can find entries without looking names up.
     */
    protected __CenOpeCeiParConGruUpdate__(String name, boolean repeatable, boolean mandatory) {
      super(name, mandatory, repeatable);
      ExchangeVariable aSimpleDefinition[] = {
              new ExchangeVariable_String( "cod_acc_serv", "", true ),
              new ExchangeVariable_Long( "id_secuencial_elementos", "Campo id_secuencial_elementos correspondiente a un grupo", true ),
      };
      // With the returned base, cod_acc_serv is read at base+0 and id_secuencial_elementos at
      // base+1; inserting a variable ahead of them in the array would shift both getters onto the
      // wrong entries.
      nInitialSimpleDefinition = appendSimpleDefinitions(aSimpleDefinition);
      // Child order fixes the offsets used below: lis_par_borra at +0, lis_par_modi at +1,
      // lis_par_nue at +2.
      ExchangeStructure aComplexDefinition[] = {
              new LisParBorra(),
              new LisParModi(),
              new LisParNue(),
      };
      nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinition);
    }

    /**
     * Delegates with name CenOpeCeiParConGruUpdate and both flags false, then installs the
     * arranger. This runs only after the delegated constructor has registered every definition,
     * and only structures built through this constructor get one.
     */
    public __CenOpeCeiParConGruUpdate__() {
      this("CenOpeCeiParConGruUpdate",false,false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    /**
     * readInstance(0) takes the first instance of the list structure registered at +0; the cast
     * holds only while LisParBorra stays first in the complex array.
     */
    public LisParBorra getLisParBorra() throws InvalidRequest {
      return (LisParBorra)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }
    public LisParModi getLisParModi() throws InvalidRequest {
      return (LisParModi)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
    }
    public LisParNue getLisParNue() throws InvalidRequest {
      return (LisParNue)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
    }
    /**
     * The String cast matches the ExchangeVariable_String registered at +0, and the Long cast
     * below matches the ExchangeVariable_Long at +1; swapping the array entries would break these
     * casts.
     */
    public String getCodAccServ() throws InvalidRequest {
      return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
    }
    public Long getIdSecuencialElementos() throws InvalidRequest {
      return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
    }
  }

  /**
   * List wrapper whose repeatable par entries carry only id_par_con and optimist_lock. Being
   * declared inside an interface, it is implicitly static, as are the other list classes.
   */
  public class LisParBorra extends ExchangeStructure {
    private int nInitialComplexDefinition;

    protected LisParBorra(String name, boolean repeatable, boolean mandatory) {
      super(name, mandatory, repeatable);
      ExchangeStructure aComplexDefinition[] = {
              new Par(),
      };
      // The single child, the repeatable Par definition, sits at offset 0 from this index.
      nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinition);
    }

    public LisParBorra() {
      this("lis_par_borra",false,false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    /**
     * Counts the par instances in this list; valid indexes for getPar run from 0 to count-1, so a
     * list of three entries gives 3 and getPar(2) returns the last one.
     */
    public int getParCount() throws InvalidRequest {
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }
    public Par getPar(int n) throws InvalidRequest {
      return (Par)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
    }

    /**
     * Entry of lis_par_borra with two Long fields; a different class from the Par nested in the
     * other two lists, despite the shared simple name.
     */
    public static class Par extends ExchangeStructure {
      private int nInitialSimpleDefinition;

      protected Par(String name, boolean repeatable, boolean mandatory) {
        super(name, mandatory, repeatable);
        ExchangeVariable aSimpleDefinition[] = {
                new ExchangeVariable_Long( "id_par_con", "", true ),
                new ExchangeVariable_Long( "optimist_lock", "", true ),
        };
        nInitialSimpleDefinition = appendSimpleDefinitions(aSimpleDefinition);
      }

      public Par() {
        // Par entries pass true for both flags, whereas every list wrapper in this file passes
        // false.
        this("par",true,true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      /**
       * Offsets 0 and 1 follow the array order id_par_con, optimist_lock.
       */
      public Long getIdParCon() throws InvalidRequest {
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
      }
      public Long getOptimistLock() throws InvalidRequest {
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
      }
    }
  }

  /**
   * Same wrapper shape as LisParBorra, but its Par class carries seven fields and three nested est
   * lists.
   */
  public class LisParModi extends ExchangeStructure {
    private int nInitialComplexDefinition;

    protected LisParModi(String name, boolean repeatable, boolean mandatory) {
      super(name, mandatory, repeatable);
      ExchangeStructure aComplexDefinition[] = {
              new Par(),
      };
      nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinition);
    }

    public LisParModi() {
      this("lis_par_modi",false,false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public int getParCount() throws InvalidRequest {
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }
    /**
     * Returns the n-th entry as LisParModi.Par, so callers get the extended field set rather than
     * the two-field entry of lis_par_borra.
     */
    public Par getPar(int n) throws InvalidRequest {
      return (Par)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
    }

    /**
     * Entry of lis_par_modi; it combines the identifying pair id_par_con/optimist_lock with the
     * data fields that lis_par_nue entries also carry.
     */
    public static class Par extends ExchangeStructure {
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      protected Par(String name, boolean repeatable, boolean mandatory) {
        super(name, mandatory, repeatable);
        // The three *_par_gen variables are built without the trailing true argument that every
        // other variable in this array passes.
        ExchangeVariable aSimpleDefinition[] = {
                new ExchangeVariable_Long( "id_par_con", "", true ),
                new ExchangeVariable_Long( "optimist_lock", "", true ),
                new ExchangeVariable_Long( "id_par_gen", ", se inserta en CENOPE_CEI_PAR_GEN" ),
                new ExchangeVariable_String( "cod_par_gen", "" ),
                new ExchangeVariable_String( "des_par_gen", "" ),
                new ExchangeVariable_Long( "id_par_tip_mas", "", true ),
                new ExchangeVariable_Boolean( "flg_par_con_adq_man", "", true ),
        };
        // Offsets from this base: id_par_con 0, optimist_lock 1, id_par_gen 2, cod_par_gen 3,
        // des_par_gen 4, id_par_tip_mas 5, flg_par_con_adq_man 6.
        nInitialSimpleDefinition = appendSimpleDefinitions(aSimpleDefinition);
        // Child order here is borra, nue, modi, unlike the borra, modi, nue order of the root, so
        // lis_estados_nue is at +1 and lis_estados_modi at +2.
        ExchangeStructure aComplexDefinition[] = {
          new LisEstadosBorra(),
          new LisEstadosNue(),
          new LisEstadosModi(),
        };

        nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinition);
      }

      public Par() {
        this("par",true,true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      /**
       * Each nested list is taken as instance 0 of its definition; the +0, +1 and +2 offsets must
       * match the child array above.
       */
      public LisEstadosBorra getLisEstadosBorra() throws InvalidRequest {
        return (LisEstadosBorra)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }
      public LisEstadosNue getLisEstadosNue() throws InvalidRequest {
        return (LisEstadosNue)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
      }
      public LisEstadosModi getLisEstadosModi() throws InvalidRequest {
        return (LisEstadosModi)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
      }
      public Long getIdParCon() throws InvalidRequest {
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
      }
      public Long getOptimistLock() throws InvalidRequest {
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
      }
      /**
       * id_par_gen sits at +2 here but at +0 in LisParNue.Par, because that entry has no
       * id_par_con or optimist_lock ahead of it.
       */
      public Long getIdParGen() throws InvalidRequest {
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
      }
      public String getCodParGen() throws InvalidRequest {
        return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
      }
      public String getDesParGen() throws InvalidRequest {
        return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
      }
      public Long getIdParTipMas() throws InvalidRequest {
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
      }
      /**
       * The Boolean cast matches the ExchangeVariable_Boolean at offset 6, the last entry in the
       * simple array.
       */
      public Boolean getFlgParConAdqMan() throws InvalidRequest {
        return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
      }

      /**
       * Est list whose entries carry only id_par_con_est_val and optimist_lock, mirroring how
       * lis_par_borra entries carry only id_par_con and optimist_lock.
       */
      public static class LisEstadosBorra extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected LisEstadosBorra(String name, boolean repeatable, boolean mandatory) {
          super(name, mandatory, repeatable);
          ExchangeStructure aComplexDefinition[] = {
                  new Est(),
          };
          nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinition);
        }

        public LisEstadosBorra() {
          this("lis_estados_borra",false,false);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Number of est instances; together with getEst(n) it is used the same way as getParCount
         * and getPar.
         */
        public int getEstCount() throws InvalidRequest {
          return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }
        public Est getEst(int n) throws InvalidRequest {
          return (Est)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
        }

        /**
         * Two-field est entry; the three Est classes of this Par are separate types with different
         * field sets.
         */
        public static class Est extends ExchangeStructure {
          private int nInitialSimpleDefinition;

          protected Est(String name, boolean repeatable, boolean mandatory) {
            super(name, mandatory, repeatable);
            ExchangeVariable aSimpleDefinition[] = {
                    new ExchangeVariable_Long( "id_par_con_est_val", "", true ),
                    new ExchangeVariable_Long( "optimist_lock", "", true ),
            };
            // id_par_con_est_val is read at +0 and optimist_lock at +1.
            nInitialSimpleDefinition = appendSimpleDefinitions(aSimpleDefinition);
          }

          public Est() {
            this("est",true,true);
            writeArranger(new StructureArrangerNudeImpl(this));
          }

          public Long getIdParConEstVal() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
          }
          public Long getOptimistLock() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
          }
        }
      }


      /**
       * Est list whose entries carry ord_par_con_est_val, val_par_con_est_decod and
       * flg_def_par_con_est_val, with no id or optimist_lock field.
       */
      public static class LisEstadosNue extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected LisEstadosNue(String name, boolean repeatable, boolean mandatory) {
          super(name, mandatory, repeatable);
          ExchangeStructure aComplexDefinition[] = {
                  new Est(),
          };
          nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinition);
        }

        public LisEstadosNue() {
          this("lis_estados_nue",false,false);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getEstCount() throws InvalidRequest {
          return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }
        public Est getEst(int n) throws InvalidRequest {
          return (Est)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
        }

        /**
         * Est entry with three fields, in a Long, String, Boolean order that the getters' offsets
         * and casts depend on.
         */
        public static class Est extends ExchangeStructure {
          private int nInitialSimpleDefinition;

          protected Est(String name, boolean repeatable, boolean mandatory) {
            super(name, mandatory, repeatable);
            ExchangeVariable aSimpleDefinition[] = {
                    new ExchangeVariable_Long( "ord_par_con_est_val", "", true ),
                    new ExchangeVariable_String( "val_par_con_est_decod", "", true ),
                    new ExchangeVariable_Boolean( "flg_def_par_con_est_val", "", true ),
            };
            // Offsets: ord_par_con_est_val 0, val_par_con_est_decod 1, flg_def_par_con_est_val 2.
            nInitialSimpleDefinition = appendSimpleDefinitions(aSimpleDefinition);
          }

          public Est() {
            this("est",true,true);
            writeArranger(new StructureArrangerNudeImpl(this));
          }

          public Long getOrdParConEstVal() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
          }
          public String getValParConEstDecod() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
          }
          public Boolean getFlgDefParConEstVal() throws InvalidRequest {
            return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
          }
        }
      }


      /**
       * Est list whose entries carry all five est fields: the identifying pair followed by the
       * three data fields of lis_estados_nue.
       */
      public static class LisEstadosModi extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected LisEstadosModi(String name, boolean repeatable, boolean mandatory) {
          super(name, mandatory, repeatable);
          ExchangeStructure aComplexDefinition[] = {
                  new Est(),
          };
          nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinition);
        }

        public LisEstadosModi() {
          this("lis_estados_modi",false,false);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getEstCount() throws InvalidRequest {
          return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }
        public Est getEst(int n) throws InvalidRequest {
          return (Est)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
        }

        public static class Est extends ExchangeStructure {
          private int nInitialSimpleDefinition;

          protected Est(String name, boolean repeatable, boolean mandatory) {
            super(name, mandatory, repeatable);
            // The identifying pair comes first here, so the three data fields sit two positions
            // later than in LisEstadosNue.Est.
            ExchangeVariable aSimpleDefinition[] = {
                    new ExchangeVariable_Long( "id_par_con_est_val", "", true ),
                    new ExchangeVariable_Long( "optimist_lock", "", true ),
                    new ExchangeVariable_Long( "ord_par_con_est_val", "", true ),
                    new ExchangeVariable_String( "val_par_con_est_decod", "", true ),
                    new ExchangeVariable_Boolean( "flg_def_par_con_est_val", "", true ),
            };
            // Offsets: id_par_con_est_val 0, optimist_lock 1, ord_par_con_est_val 2,
            // val_par_con_est_decod 3, flg_def_par_con_est_val 4.
            nInitialSimpleDefinition = appendSimpleDefinitions(aSimpleDefinition);
          }

          public Est() {
            this("est",true,true);
            writeArranger(new StructureArrangerNudeImpl(this));
          }

          public Long getIdParConEstVal() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
          }
          public Long getOptimistLock() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
          }
          /**
           * Reads offset 2 here, whereas the getter of the same name in LisEstadosNue.Est reads
           * offset 0.
           */
          public Long getOrdParConEstVal() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
          }
          public String getValParConEstDecod() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
          }
          public Boolean getFlgDefParConEstVal() throws InvalidRequest {
            return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
          }
        }
      }
    }
  }


  /**
   * List wrapper for lis_par_nue; its Par entries have no id_par_con or optimist_lock and nest
   * only a lis_estados_nue list.
   */
  public class LisParNue extends ExchangeStructure {
    private int nInitialComplexDefinition;

    protected LisParNue(String name, boolean repeatable, boolean mandatory) {
      super(name, mandatory, repeatable);
      ExchangeStructure aComplexDefinition[] = {
              new Par(),
      };
      nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinition);
    }

    public LisParNue() {
      this("lis_par_nue",false,false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public int getParCount() throws InvalidRequest {
      return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
    }
    /**
     * Returns the n-th entry as LisParNue.Par, the five-field entry type defined below.
     */
    public Par getPar(int n) throws InvalidRequest {
      return (Par)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
    }

    /**
     * Entry of lis_par_nue: the same five data fields as the tail of LisParModi.Par, plus a single
     * child list.
     */
    public static class Par extends ExchangeStructure {
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      protected Par(String name, boolean repeatable, boolean mandatory) {
        super(name, mandatory, repeatable);
        // As in LisParModi.Par, the *_par_gen variables omit the trailing true argument.
        ExchangeVariable aSimpleDefinition[] = {
                new ExchangeVariable_Long( "id_par_gen", ", se inserta en CENOPE_CEI_PAR_GEN" ),
                new ExchangeVariable_String( "cod_par_gen", "" ),
                new ExchangeVariable_String( "des_par_gen", "" ),
                new ExchangeVariable_Long( "id_par_tip_mas", "", true ),
                new ExchangeVariable_Boolean( "flg_par_con_adq_man", "", true ),
        };
        // Offsets: id_par_gen 0, cod_par_gen 1, des_par_gen 2, id_par_tip_mas 3,
        // flg_par_con_adq_man 4.
        nInitialSimpleDefinition = appendSimpleDefinitions(aSimpleDefinition);
        ExchangeStructure aComplexDefinition[] = {
                new LisEstadosNue(),
        };
        // Only one child is registered, so getLisEstadosNue reads at +0, not at the +1 used by
        // LisParModi.Par.
        nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinition);
      }

      public Par() {
        this("par",true,true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public LisEstadosNue getLisEstadosNue() throws InvalidRequest {
        return (LisEstadosNue)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
      }
      public Long getIdParGen() throws InvalidRequest {
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
      }
      public String getCodParGen() throws InvalidRequest {
        return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
      }
      public String getDesParGen() throws InvalidRequest {
        return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
      }
      public Long getIdParTipMas() throws InvalidRequest {
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
      }
      public Boolean getFlgParConAdqMan() throws InvalidRequest {
        return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
      }

      /**
       * A separate class from the LisEstadosNue nested in LisParModi.Par, though both have the
       * same name and fields; changing one definition leaves the other unchanged.
       */
      public static class LisEstadosNue extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected LisEstadosNue(String name, boolean repeatable, boolean mandatory) {
          super(name, mandatory, repeatable);
          ExchangeStructure aComplexDefinition[] = {
                  new Est(),
          };
          nInitialComplexDefinition = appendComplexDefinitions(aComplexDefinition);
        }

        public LisEstadosNue() {
          this("lis_estados_nue",false,false);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getEstCount() throws InvalidRequest {
          return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }
        public Est getEst(int n) throws InvalidRequest {
          return (Est)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
        }

        /**
         * Three-field est entry that matches LisParModi.Par.LisEstadosNue.Est field for field.
         */
        public static class Est extends ExchangeStructure {
          private int nInitialSimpleDefinition;

          protected Est(String name, boolean repeatable, boolean mandatory) {
            super(name, mandatory, repeatable);
            ExchangeVariable aSimpleDefinition[] = {
                    new ExchangeVariable_Long( "ord_par_con_est_val", "", true ),
                    new ExchangeVariable_String( "val_par_con_est_decod", "", true ),
                    new ExchangeVariable_Boolean( "flg_def_par_con_est_val", "", true ),
            };
            // Offsets 0, 1 and 2 follow the array order ord_par_con_est_val,
            // val_par_con_est_decod, flg_def_par_con_est_val.
            nInitialSimpleDefinition = appendSimpleDefinitions(aSimpleDefinition);
          }

          public Est() {
            this("est",true,true);
            writeArranger(new StructureArrangerNudeImpl(this));
          }

          public Long getOrdParConEstVal() throws InvalidRequest {
            return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
          }
          public String getValParConEstDecod() throws InvalidRequest {
            return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
          }
          /**
           * The Boolean cast matches the ExchangeVariable_Boolean registered last, at offset 2.
           */
          public Boolean getFlgDefParConEstVal() throws InvalidRequest {
            return (Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
          }
        }
      }
    }
  }
}
