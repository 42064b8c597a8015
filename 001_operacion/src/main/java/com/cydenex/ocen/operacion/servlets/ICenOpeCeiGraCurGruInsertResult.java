/*
 * Builds the response of the curve insert service as nested exchange structures: an outer block
 * with data_ready, key and one lis_cur, lis_cur holding cur entries, and each cur carrying
 * id_gra_cur, optimist_lock and a lis_tra of tra entries with the same two Long fields. Every
 * setter works in two steps. It first writes the value or instance through writeFieldValueObj,
 * writeOnlyInstance, addInstance or removeInstance. It then calls updateSimpleStructure or
 * updateComplexStructure on the same definition. Offsets saved in each constructor locate the
 * definitions, as in the request structures.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interfaz que define la estructura de un servlet para su compilacion y validacion
 */

public interface ICenOpeCeiGraCurGruInsertResult extends Result, IValidable { 

  /**
   * Setters write into the response and are declared to throw InvalidResult.
   */
  public void setLisCur(LisCur lis_cur) throws InvalidResult; 

  public void setDataReady(Boolean data_ready) throws InvalidResult; 

  public void setKey(String key) throws InvalidResult; 

  /**
   * Outer response block named CenOpeCeiGraCurGruInsert, not repeatable and not mandatory.
   */
  public static class __CenOpeCeiGraCurGruInsert__ extends ExchangeStructure {
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;

    protected __CenOpeCeiGraCurGruInsert__(String strName, boolean bRepeatable, boolean bMandatory) { 
      super(strName, bMandatory, bRepeatable);

      ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] { 
          new ExchangeVariable_Boolean("data_ready", "Indicador de si los datos están listos ,true, o no, false")
        , new ExchangeVariable_String("key", "Contiene la clave que debe usarse en este servicio para la comunicación cliente servidor en la implementación desatendida")

      };
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

      ExchangeStructure complexDefinitions[] = new ExchangeStructure[] { 
          new LisCur()

      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeCeiGraCurGruInsert__() {
      this("CenOpeCeiGraCurGruInsert", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    /**
     * Stores lis_cur as the single instance of its definition, then runs updateComplexStructure on
     * that same definition; both steps run on every call.
     */
    public void setLisCur(LisCur lis_cur) throws InvalidResult {
      readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_cur); 
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]); 
    }

    /**
     * Same write-then-update pair used for simple fields; data_ready is position 0 and key
     * position 1 of the constructor's array.
     */
    public void setDataReady(Boolean data_ready) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], data_ready); 
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]); 
    }

    public void setKey(String key) throws InvalidResult {
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], key); 
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]); 
    }

  }

  /**
   * Response container for cur entries; it has no simple fields, so only a complex offset is kept.
   */
  public static class LisCur extends ExchangeStructure {
    private int nInitialComplexDefinition;

    protected LisCur(String strName, boolean bRepeatable, boolean bMandatory) { 
      super(strName, bMandatory, bRepeatable);

      ExchangeStructure complexDefinitions[] = new ExchangeStructure[] { 
          new Cur()

      };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public LisCur() {
      this("lis_cur", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    /**
     * Adds one cur instance to the repeatable definition and then refreshes that definition, once
     * per call.
     */
    public void addCur(Cur cur) throws InvalidResult { 
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(cur); 
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]); 
    }

    /**
     * Removes the cur instance at nIndex and refreshes the definition in the same way as addCur.
     */
    public void removeCur(int nIndex) throws InvalidResult { 
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex); 
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]); 
    }

    /**
     * One response entry per curve, carrying id_gra_cur at offset 0, optimist_lock at offset 1 and
     * a single lis_tra block.
     */
    public static class Cur extends ExchangeStructure {
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      protected Cur(String strName, boolean bRepeatable, boolean bMandatory) { 
        super(strName, bMandatory, bRepeatable);

        ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] { 
            new ExchangeVariable_Long("id_gra_cur", "", true)
          , new ExchangeVariable_Long("optimist_lock", "", true)

        };
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

        ExchangeStructure complexDefinitions[] = new ExchangeStructure[] { 
            new LisTra()

        };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

      public Cur() {
        // Built as repeatable and mandatory, while the request-side cur is repeatable and not
        // mandatory.
        this("cur", true, true);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public void setLisTra(LisTra lis_tra) throws InvalidResult {
        readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_tra); 
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]); 
      }

      public void setIdGraCur(Long id_gra_cur) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra_cur); 
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]); 
      }

      /**
       * Writes optimist_lock at offset 1 and then updates that definition.
       */
      public void setOptimistLock(Long optimist_lock) throws InvalidResult {
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock); 
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]); 
      }

      /**
       * Container for tra entries inside one response cur, with add and remove working like those
       * of LisCur.
       */
      public static class LisTra extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected LisTra(String strName, boolean bRepeatable, boolean bMandatory) { 
          super(strName, bMandatory, bRepeatable);

          ExchangeStructure complexDefinitions[] = new ExchangeStructure[] { 
              new Tra()

          };
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public LisTra() {
          this("lis_tra", false, false);
          writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void addTra(Tra tra) throws InvalidResult { 
          readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(tra); 
          updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]); 
        }

        public void removeTra(int nIndex) throws InvalidResult { 
          readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex); 
          updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]); 
        }

        /**
         * Response segment entry holding id_gra_cur_tra at offset 0 and optimist_lock at offset 1.
         */
        public static class Tra extends ExchangeStructure {
          private int nInitialSimpleDefinition;

          protected Tra(String strName, boolean bRepeatable, boolean bMandatory) { 
            super(strName, bMandatory, bRepeatable);

            ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] { 
                new ExchangeVariable_Long("id_gra_cur_tra", "", true)
              , new ExchangeVariable_Long("optimist_lock", "", true)

            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
          }

          public Tra() {
            // Repeatable and mandatory, matching the response cur.
            this("tra", true, true);
            writeArranger(new StructureArrangerNudeImpl(this));
          }

          public void setIdGraCurTra(Long id_gra_cur_tra) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_gra_cur_tra); 
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]); 
          }

          public void setOptimistLock(Long optimist_lock) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock); 
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]); 
          }

        }

      }

    }

  }

}
