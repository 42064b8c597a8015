/*
 * Defines the shape of an update request as a tree of ExchangeStructure nodes with typed getters
 * over it. The root holds two scalar values and three top-level lists; each list holds repeatable
 * par entries, and the modifiable and new par shapes nest condition lists whose cond entries nest
 * value lists. Each node's protected constructor builds arrays of scalar definitions and child
 * structures, appends them, and keeps the base offsets the append calls return. The public
 * no-argument constructor fixes the node's name and flags and then installs a
 * StructureArrangerNudeImpl over the finished definitions. Getters read at base plus a fixed
 * position, so the entry order in each constructor is what every getter depends on.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Read side of the request: callers obtain the two scalar values and the three top-level list
 * containers through these getters, each of which may throw InvalidRequest. The classes nested
 * below are members of an interface, so they are implicitly public and static even where declared
 * only as static class. Each one can be built on its own through its no-argument constructor.
 */
public interface ICenOpeCeiParInpGruUpdateRequest extends Request, IValidable
{
     /**
      * The three list getters return the top-level containers declared below; the repeated par
      * entries inside each container are reached through its getParCount and getPar(n).
      */
     public LisParBorra getLisParBorra () throws InvalidRequest;
     public LisParModi getLisParModi () throws InvalidRequest;
     public LisParNue getLisParNue () throws InvalidRequest;
     /**
      * Scalar values come back boxed, as String and Long, matching the ExchangeVariable_String and
      * ExchangeVariable_Long definitions of cod_acc_serv and id_secuencial_elementos in the root
      * structure.
      */
     public String getCodAccServ () throws InvalidRequest;
     public Long getIdSecuencialElementos () throws InvalidRequest;
    
    
        /**
         * Root node, named CenOpeCeiParInpGruUpdate, whose getters have the same names and return
         * types as the interface methods above. It owns two scalar definitions and three child
         * containers, all appended in its protected constructor before any getter can be called.
         */
        static class __CenOpeCeiParInpGruUpdate__ extends ExchangeStructure
        {
            /**
             * Base offset returned by appendSimpleDefinitions. The scalar getters add 0 or 1 to it
             * and index the simpleDefinitions field they can see; the constructor's local array of
             * the same name is out of scope in the getters.
             */
            private int nInitialSimpleDefinition;
            /**
             * Base offset returned by appendComplexDefinitions; child k of the constructor's
             * complexDefinitions array is read back at this base plus k.
             */
            private int nInitialComplexDefinition;
        
            /**
             * Builds the definitions only and installs no arranger; the public constructor adds
             * the arranger afterwards, so code that calls this constructor directly gets a
             * structure without one.
             */
            protected __CenOpeCeiParInpGruUpdate__(String strName, boolean bRepeatable, boolean bMandatory)
            {
                // Parameters arrive as (name, repeatable, mandatory) but are handed to the
                // superclass as (name, mandatory, repeatable), so a caller of this constructor
                // must use this constructor's own parameter order. The same reordering appears in
                // every class of this tree.
                super(strName, bMandatory, bRepeatable);
                // Position in this array is the contract with the getters: getCodAccServ reads
                // base +0 and getIdSecuencialElementos reads base +1, so inserting or reordering
                // entries here changes what both getters return.
                ExchangeVariable simpleDefinitions[] = new ExchangeVariable[2];
                // cod_acc_serv has an empty description while id_secuencial_elementos carries one;
                // both pass true as the third constructor argument.
                simpleDefinitions[0] = new ExchangeVariable_String("cod_acc_serv", "", true);
                simpleDefinitions[1] = new ExchangeVariable_Long("id_secuencial_elementos", "Campo id_secuencial_elementos correspondiente a un grupo", true);
                // The returned base is stored rather than assumed, so no getter hard-codes an
                // absolute position in the definition array.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                // Children in order: LisParBorra at +0, LisParModi at +1 and LisParNue at +2,
                // which is the mapping the three list getters below rely on.
                ExchangeStructure complexDefinitions[] = new ExchangeStructure[3];
                complexDefinitions[0] = new LisParBorra();
                complexDefinitions[1] = new LisParModi();
                complexDefinitions[2] = new LisParNue();
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }
        
            /**
             * Fixes the node name and passes false for both repeatable and mandatory, so the root
             * is a single node rather than a repeated one.
             */
            public __CenOpeCeiParInpGruUpdate__()
            {
                this("CenOpeCeiParInpGruUpdate", false, false);
                // Runs after this(...) returns, since Java requires the delegating call to come
                // first; by then every simple and complex definition of this node has been
                // appended.
                writeArranger(new StructureArrangerNudeImpl(this));
            }
        
            /**
             * Each top-level container is built non-repeatable, so it is read as instance 0 of its
             * child definition. The cast relies on child +0 having been built as a LisParBorra in
             * the constructor.
             */
            public LisParBorra getLisParBorra() throws InvalidRequest
            {
                return (LisParBorra)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
            }
        
            /**
             * Child +1 in the constructor's order, read as its single instance 0 and cast to
             * LisParModi.
             */
            public LisParModi getLisParModi() throws InvalidRequest
            {
                return (LisParModi)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
            }
        
            /**
             * Child +2, the LisParNue container, read the same way as the other two lists.
             */
            public LisParNue getLisParNue() throws InvalidRequest
            {
                return (LisParNue)readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0);
            }
        
            /**
             * Reads base +0, cod_acc_serv. Every scalar getter in this tree passes false as the
             * second argument of readFieldValue.
             */
            public String getCodAccServ() throws InvalidRequest
            {
                return (String)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+0)], false);
            }
        
            /**
             * Reads base +1. The value is a boxed Long, so callers comparing two ids need equals
             * or unboxing rather than ==.
             */
            public Long getIdSecuencialElementos() throws InvalidRequest
            {
                return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+1)], false);
            }
        }

      /**
       * Container named lis_par_borra whose repeatable par entries carry only id_par_inp and
       * optimist_lock, the smallest of the three par shapes in this request. It has no scalar
       * fields of its own, only one child definition.
       */
      static class LisParBorra extends ExchangeStructure
      {
           private int nInitialComplexDefinition;

          /**
           * Same construction pattern as the root but with no simple definitions: one child
           * definition appended at a stored base.
           */
          protected LisParBorra(String strName, boolean bRepeatable, boolean bMandatory)
          {
              super(strName, bMandatory, bRepeatable);
              ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
              // Unqualified Par resolves to LisParBorra.Par, the member class of this container,
              // not to the Par classes nested in LisParModi or LisParNue.
              complexDefinitions[0] = new Par();
              nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }
      
          public LisParBorra()
          {
              // As a container it is neither repeatable nor mandatory; the repetition happens one
              // level down, in the par entries.
              this("lis_par_borra", false, false);
              writeArranger(new StructureArrangerNudeImpl(this));
          }

          /**
           * Number of par instances read for child +0. For example, a count of 3 means getPar
           * accepts the indices 0, 1 and 2.
           */
          public int getParCount() throws InvalidRequest
          {
                  return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
          }
      
          /**
           * n indexes the instances of the single child definition at +0, so callers keep n below
           * getParCount(); the result is cast to LisParBorra.Par.
           */
          public Par getPar(int n) throws InvalidRequest
          {
          return (Par)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
          }
      
          /**
           * One par entry holding two Long scalars, id_par_inp at +0 and optimist_lock at +1, with
           * no child structures.
           */
          public static class Par extends ExchangeStructure
          {
              private int nInitialSimpleDefinition;
          
              protected Par(String strName, boolean bRepeatable, boolean bMandatory)
              {
                  // The super call swaps the last two flags, so this("par", true, true) below
                  // gives the same result either way only because both flags are equal.
                  super(strName, bMandatory, bRepeatable);
                  ExchangeVariable simpleDefinitions[] = new ExchangeVariable[2];
                  // Both entries pass true as the third argument; getIdParInp reads base +0 and
                  // getOptimistLock base +1.
                  simpleDefinitions[0] = new ExchangeVariable_Long("id_par_inp", "", true);
                  simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
                  nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
              }
          
              public Par()
              {
                  // This entry passes true for bRepeatable and true for bMandatory, as named
                  // by this class's constructor. The enclosing lists pass false for both.
                  this("par", true, true);
                  writeArranger(new StructureArrangerNudeImpl(this));
              }
          
              public Long getIdParInp() throws InvalidRequest
              {
                  return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+0)], false);
              }
          
              /**
               * Reads base +1. The field name optimist_lock recurs in several entry shapes, but
               * each class reads it at its own offset.
               */
              public Long getOptimistLock() throws InvalidRequest
              {
                  return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+1)], false);
              }
          }          
      }
      
      
      /**
       * Container named lis_par_modi. Its par entries carry the id_par_inp and optimist_lock pair
       * of LisParBorra.Par, the eight scalars of LisParNue.Par, and three nested condition lists.
       */
      static class LisParModi extends ExchangeStructure
      {
           private int nInitialComplexDefinition;
          /**
           * Same pattern as the other containers: no scalars, one repeatable child, and a base
           * offset kept for the two getters.
           */
          protected LisParModi(String strName, boolean bRepeatable, boolean bMandatory)
          {
              super(strName, bMandatory, bRepeatable);
              ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
              // Resolves to LisParModi.Par, the ten-field shape declared below, not to the par
              // classes of the other two containers.
              complexDefinitions[0] = new Par();
              nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }
      
          public LisParModi()
          {
              // Container flags false and false, as for every list in this tree.
              this("lis_par_modi", false, false);
              writeArranger(new StructureArrangerNudeImpl(this));
          }
          
        /**
         * Counts the par instances of child +0, exactly as LisParBorra does, but over the richer
         * entry type.
         */
        public int getParCount() throws InvalidRequest
        {
        return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
        }

            /**
             * Cast to LisParModi.Par; valid indices run from 0 to getParCount() - 1.
             */
            public Par getPar(int n) throws InvalidRequest
            {
            return (Par)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
            }
            
            /**
             * Richest par shape: ten scalar definitions and three child condition lists, each list
             * with its own cond shape.
             */
            public static class Par extends ExchangeStructure
            {
                /**
                 * Base for the ten scalar definitions, read at offsets +0 through +9.
                 */
                private int nInitialSimpleDefinition;
                /**
                 * Base for the three condition lists, read at offsets +0 through +2.
                 */
                private int nInitialComplexDefinition;
            
                protected Par(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bMandatory, bRepeatable);
                    // Offsets here are two higher than in LisParNue.Par because id_par_inp and
                    // optimist_lock come first: cod_med_dia is base +9 here but base +7 there, so
                    // getters cannot be copied between the two classes unchanged.
                    ExchangeVariable simpleDefinitions[] = new ExchangeVariable[10];
                    simpleDefinitions[0] = new ExchangeVariable_Long("id_par_inp", "", true);
                    simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
                    // id_par_gen, cod_par_gen and des_par_gen use the two-argument constructor,
                    // unlike the entries passed true. The description of id_par_gen says its value
                    // is inserted into CENOPE_CEI_PAR_GEN.
                    simpleDefinitions[2] = new ExchangeVariable_Long("id_par_gen", ", se inserta en CENOPE_CEI_PAR_GEN");
                    simpleDefinitions[3] = new ExchangeVariable_String("cod_par_gen", "");
                    simpleDefinitions[4] = new ExchangeVariable_String("des_par_gen", "");
                    // id_par_tip_mas is passed true; the descriptions of cod_unidad and id_par_loc
                    // say their values depend on it.
                    simpleDefinitions[5] = new ExchangeVariable_Long("id_par_tip_mas", "", true);
                    simpleDefinitions[6] = new ExchangeVariable_Long("cod_unidad", "en dependencia del valor de id_par_tip_mas");
                    simpleDefinitions[7] = new ExchangeVariable_Long("id_par_loc", "en dependencia del valor de id_par_tip_mas");
                    // The descriptions of cod_for_med_dia and cod_med_dia say each carries a value
                    // when the other does; that pairing is stated only in these descriptions, not
                    // in code here.
                    simpleDefinitions[8] = new ExchangeVariable_Long("cod_for_med_dia", "Este nodo trae valor si cod_med_dia tiene valor");
                    simpleDefinitions[9] = new ExchangeVariable_Long("cod_med_dia", "Este nodo trae valor si cod_for_med_dia tiene valor");
                    // The base kept here serves all ten scalar getters below.
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                    // Children in order: LisCondBorra at +0, LisCondNue at +1 and LisCondModi at
                    // +2. The order differs from the root's, which puts its modi list second.
                    ExchangeStructure complexDefinitions[] = new ExchangeStructure[3];
                    // These names resolve to member classes of LisParModi.Par, so LisCondNue here
                    // is a different type from LisParNue.Par.LisCondNue.
                    complexDefinitions[0] = new LisCondBorra();
                    complexDefinitions[1] = new LisCondNue();
                    complexDefinitions[2] = new LisCondModi();
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                }
            
                public Par()
                {
                    // Built repeatable and mandatory, the same flags as every other par, cond and
                    // val shape in this tree.
                    this("par", true, true);
                    writeArranger(new StructureArrangerNudeImpl(this));
                }
            
                /**
                 * Reads child +0 as its single instance. The three condition getters map to +0, +1
                 * and +2 in constructor order, so getLisCondNue reads +1 and getLisCondModi reads
                 * +2.
                 */
                public LisCondBorra getLisCondBorra() throws InvalidRequest
                {
                    return (LisCondBorra)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
                }
            
                public LisCondNue getLisCondNue() throws InvalidRequest
                {
                    return (LisCondNue)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
                }
            
                public LisCondModi getLisCondModi() throws InvalidRequest
                {
                    return (LisCondModi)readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0);
                }
            
                /**
                 * Scalar getters follow the array order +0 to +9; for a base b, getIdParTipMas
                 * reads b+5, the sixth entry.
                 */
                public Long getIdParInp() throws InvalidRequest
                {
                    return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+0)], false);
                }
            
                /**
                 * Reads base +1, the same offset LisParBorra.Par uses for optimist_lock.
                 */
                public Long getOptimistLock() throws InvalidRequest
                {
                    return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+1)], false);
                }
            
                /**
                 * Reads base +2, id_par_gen; in LisParNue.Par the same field sits at base +0.
                 */
                public Long getIdParGen() throws InvalidRequest
                {
                    return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+2)], false);
                }
            
                /**
                 * Reads base +3 and casts to String because cod_par_gen is an
                 * ExchangeVariable_String; moving a Long entry into this position would leave the
                 * cast mismatched with the stored type.
                 */
                public String getCodParGen() throws InvalidRequest
                {
                    return (String)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+3)], false);
                }
            
                public String getDesParGen() throws InvalidRequest
                {
                    return (String)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+4)], false);
                }
            
                public Long getIdParTipMas() throws InvalidRequest
                {
                    return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+5)], false);
                }
            
                /**
                 * Reads base +6, cod_unidad, whose description ties its presence to
                 * id_par_tip_mas.
                 */
                public Long getCodUnidad() throws InvalidRequest
                {
                    return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+6)], false);
                }
            
                public Long getIdParLoc() throws InvalidRequest
                {
                    return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+7)], false);
                }
            
                /**
                 * Reads base +8, cod_for_med_dia; its partner cod_med_dia is read at base +9 by
                 * the next getter.
                 */
                public Long getCodForMedDia() throws InvalidRequest
                {
                    return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+8)], false);
                }
            
                public Long getCodMedDia() throws InvalidRequest
                {
                    return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+9)], false);
                }

                /**
                 * Condition list lis_cond_borra inside a modifiable par; its cond entries carry
                 * only id_par_inp_con and optimist_lock.
                 */
                public static class LisCondBorra extends ExchangeStructure
                {
                     private int nInitialComplexDefinition;

                    protected LisCondBorra(String strName, boolean bRepeatable, boolean bMandatory)
                    {
                        super(strName, bMandatory, bRepeatable);
                        ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
                        // Resolves to LisCondBorra.Cond, the two-field shape, not to the cond
                        // shapes of LisCondNue or LisCondModi.
                        complexDefinitions[0] = new Cond();
                        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                    }
                
                    public LisCondBorra()
                    {
                        // Non-repeatable like every list, so its parent reads it as instance 0.
                        this("lis_cond_borra", false, false);
                        writeArranger(new StructureArrangerNudeImpl(this));
                    }

                    /**
                     * Instance count of the cond child; a count of zero leaves getCond with no
                     * valid index.
                     */
                    public int getCondCount() throws InvalidRequest
                    {
                            return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                    }
                
                    /**
                     * Cast to LisCondBorra.Cond; n runs from 0 to getCondCount() - 1.
                     */
                    public Cond getCond(int n) throws InvalidRequest
                    {
                    return (Cond)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
                    }
                    
                    /**
                     * Cond entry holding two Long scalars, at base +0 and +1, and no children.
                     */
                    public static class Cond extends ExchangeStructure
                    {
                        private int nInitialSimpleDefinition;
                    
                        protected Cond(String strName, boolean bRepeatable, boolean bMandatory)
                        {
                            super(strName, bMandatory, bRepeatable);
                            ExchangeVariable simpleDefinitions[] = new ExchangeVariable[2];
                            // The id field here is id_par_inp_con rather than id_par_inp as in par
                            // entries; both entries pass true.
                            simpleDefinitions[0] = new ExchangeVariable_Long("id_par_inp_con", "", true);
                            simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
                            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                        }
                    
                        public Cond()
                        {
                            this("cond", true, true);
                            writeArranger(new StructureArrangerNudeImpl(this));
                        }
                    
                        /**
                         * Reads base +0; LisCondModi.Cond also reads id_par_inp_con at +0, so the
                         * two shapes agree on that position.
                         */
                        public Long getIdParInpCon() throws InvalidRequest
                        {
                            return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+0)], false);
                        }
                    
                        public Long getOptimistLock() throws InvalidRequest
                        {
                            return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+1)], false);
                        }
                    }                    
                }

    
                /**
                 * Condition list lis_cond_nue inside a modifiable par. Its cond entries have no
                 * id_par_inp_con or optimist_lock, only ord_par_inp_con, id_par_inp_tip_con_adq,
                 * id_par, cod_ope and a nested value list.
                 */
                public static class LisCondNue extends ExchangeStructure
                {
                     private int nInitialComplexDefinition;
                    protected LisCondNue(String strName, boolean bRepeatable, boolean bMandatory)
                    {
                        super(strName, bMandatory, bRepeatable);
                        ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
                        // Resolves to LisCondNue.Cond, the member class declared inside this list.
                        complexDefinitions[0] = new Cond();
                        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                    }
                
                    public LisCondNue()
                    {
                        this("lis_cond_nue", false, false);
                        writeArranger(new StructureArrangerNudeImpl(this));
                    }
                
                  /**
                   * Counts the cond instances of child +0, the only child of this list.
                   */
                  public int getCondCount() throws InvalidRequest
                  {
                  return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                  }

/**
 * Same indexing rule as the other lists: n must stay below getCondCount(); the result is cast to
 * LisCondNue.Cond.
 */
public Cond getCond(int n) throws InvalidRequest
{
return (Cond)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
}
        
                    /**
                     * Cond entry with four scalars and one child value list.
                     */
                    public static class Cond extends ExchangeStructure
                    {
                        private int nInitialSimpleDefinition;
                        private int nInitialComplexDefinition;
                    
                        protected Cond(String strName, boolean bRepeatable, boolean bMandatory)
                        {
                            super(strName, bMandatory, bRepeatable);
                            // Four entries: ord_par_inp_con +0, id_par_inp_tip_con_adq +1, id_par
                            // +2, cod_ope +3. LisCondModi.Cond holds the same four names at +2 to
                            // +5.
                            ExchangeVariable simpleDefinitions[] = new ExchangeVariable[4];
                            simpleDefinitions[0] = new ExchangeVariable_Long("ord_par_inp_con", "", true);
                            simpleDefinitions[1] = new ExchangeVariable_Long("id_par_inp_tip_con_adq", "", true);
                            // id_par uses the two-argument constructor; its description says its
                            // value depends on id_par_inp_tip_con_adq.
                            simpleDefinitions[2] = new ExchangeVariable_Long("id_par", "en dependencia del valor de id_par_inp_tip_con_adq");
                            simpleDefinitions[3] = new ExchangeVariable_String("cod_ope", "", true);
                            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                            ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
                            // Resolves to the LisValNue nested in this Cond; like-named classes
                            // under LisCondModi.Cond and under LisParNue are separate types.
                            complexDefinitions[0] = new LisValNue();
                            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                        }
                    
                        public Cond()
                        {
                            this("cond", true, true);
                            writeArranger(new StructureArrangerNudeImpl(this));
                        }
                    
                        /**
                         * The value list is child +0, the only child here, read as its single
                         * instance 0.
                         */
                        public LisValNue getLisValNue() throws InvalidRequest
                        {
                            return (LisValNue)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
                        }
                    
                        public Long getOrdParInpCon() throws InvalidRequest
                        {
                            return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+0)], false);
                        }
                    
                        public Long getIdParInpTipConAdq() throws InvalidRequest
                        {
                            return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+1)], false);
                        }
                    
                        /**
                         * Reads base +2, id_par, whose description ties it to
                         * id_par_inp_tip_con_adq at +1.
                         */
                        public Long getIdPar() throws InvalidRequest
                        {
                            return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+2)], false);
                        }
                    
                        public String getCodOpe() throws InvalidRequest
                        {
                            return (String)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+3)], false);
                        }
                    
                        /**
                         * Value list lis_val_nue holding repeatable val entries, each an
                         * ord_par_inp_con_val number and a val_decod string.
                         */
                        public static class LisValNue extends ExchangeStructure
                        {
                             private int nInitialComplexDefinition;

                            protected LisValNue(String strName, boolean bRepeatable, boolean bMandatory)
                            {
                                super(strName, bMandatory, bRepeatable);
                                ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
                                // Resolves to the Val declared inside this list.
                                complexDefinitions[0] = new Val();
                                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                            }
                        
                            public LisValNue()
                            {
                                this("lis_val_nue", false, false);
                                writeArranger(new StructureArrangerNudeImpl(this));
                            }

                            /**
                             * Number of val instances; for example 2 means getVal accepts 0 and 1.
                             */
                            public int getValCount() throws InvalidRequest
                            {
                                    return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                            }
                        
                            /**
                             * Cast to this list's own Val; n stays below getValCount().
                             */
                            public Val getVal(int n) throws InvalidRequest
                            {
                            return (Val)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
                            }
                            
                            /**
                             * Val entry: ord_par_inp_con_val at base +0 as Long and val_decod at
                             * base +1 as String, both passed true.
                             */
                            public static class Val extends ExchangeStructure
                            {
                                private int nInitialSimpleDefinition;
                            
                                protected Val(String strName, boolean bRepeatable, boolean bMandatory)
                                {
                                    super(strName, bMandatory, bRepeatable);
                                    ExchangeVariable simpleDefinitions[] = new ExchangeVariable[2];
                                    simpleDefinitions[0] = new ExchangeVariable_Long("ord_par_inp_con_val", "", true);
                                    simpleDefinitions[1] = new ExchangeVariable_String("val_decod", "", true);
                                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                                }
                            
                                public Val()
                                {
                                    this("val", true, true);
                                    writeArranger(new StructureArrangerNudeImpl(this));
                                }
                            
                                public Long getOrdParInpConVal() throws InvalidRequest
                                {
                                    return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+0)], false);
                                }
                            
                                /**
                                 * Reads base +1 and casts to String; val_decod sits at +3 in
                                 * LisValModi.Val, where two identifying fields come first.
                                 */
                                public String getValDecod() throws InvalidRequest
                                {
                                    return (String)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+1)], false);
                                }
                            }            
                        }
                    }                    
                }

                /**
                 * Condition list lis_cond_modi. Its cond entries combine the id_par_inp_con and
                 * optimist_lock of LisCondBorra.Cond with the four fields of LisCondNue.Cond, plus
                 * three value lists.
                 */
                public static class LisCondModi extends ExchangeStructure
                {
                     private int nInitialComplexDefinition;

                    protected LisCondModi(String strName, boolean bRepeatable, boolean bMandatory)
                    {
                        super(strName, bMandatory, bRepeatable);
                        ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
                        // Resolves to LisCondModi.Cond, the six-field shape below.
                        complexDefinitions[0] = new Cond();
                        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                    }
                
                    public LisCondModi()
                    {
                        this("lis_cond_modi", false, false);
                        writeArranger(new StructureArrangerNudeImpl(this));
                    }

                  /**
                   * Counts the cond instances of child +0.
                   */
                  public int getCondCount() throws InvalidRequest
                  {
                  return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                  }

/**
 * Cast to LisCondModi.Cond; valid n runs from 0 to getCondCount() - 1.
 */
public Cond getCond(int n) throws InvalidRequest
{
return (Cond)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
}
        
                    /**
                     * Richest cond shape: six scalars and three value lists, one list per val
                     * shape.
                     */
                    public static class Cond extends ExchangeStructure
                    {
                         private int nInitialSimpleDefinition;
                        private int nInitialComplexDefinition;
                    
                        protected Cond(String strName, boolean bRepeatable, boolean bMandatory)
                        {
                            super(strName, bMandatory, bRepeatable);
                            // Offsets: id_par_inp_con +0, optimist_lock +1, then ord_par_inp_con
                            // +2 through cod_ope +5. For base b, getCodOpe reads b+5, while
                            // LisCondNue.Cond reads the same field at b+3.
                            ExchangeVariable simpleDefinitions[] = new ExchangeVariable[6];
                            simpleDefinitions[0] = new ExchangeVariable_Long("id_par_inp_con", "", true);
                            simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
                            simpleDefinitions[2] = new ExchangeVariable_Long("ord_par_inp_con", "", true);
                            simpleDefinitions[3] = new ExchangeVariable_Long("id_par_inp_tip_con_adq", "", true);
                            // Same dependency note as in LisCondNue.Cond: id_par is described as
                            // depending on id_par_inp_tip_con_adq.
                            simpleDefinitions[4] = new ExchangeVariable_Long("id_par", "en dependencia del valor de id_par_inp_tip_con_adq");
                            simpleDefinitions[5] = new ExchangeVariable_String("cod_ope", "", true);
                            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                            // Children in order: LisValBorra +0, LisValNue +1, LisValModi +2, the
                            // same order as the condition lists of LisParModi.Par.
                            ExchangeStructure complexDefinitions[] = new ExchangeStructure[3];
                            // Each name resolves to the class nested in this Cond; LisValNue here
                            // is distinct from the one in LisCondNue.Cond even though their fields
                            // match.
                            complexDefinitions[0] = new LisValBorra();
                            complexDefinitions[1] = new LisValNue();
                            complexDefinitions[2] = new LisValModi();
                            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                        }
                    
                        public Cond()
                        {
                            this("cond", true, true);
                            writeArranger(new StructureArrangerNudeImpl(this));
                        }

                            /**
                             * The three value-list getters read instance 0 of children +0, +1 and
                             * +2 respectively.
                             */
                            public LisValBorra getLisValBorra() throws InvalidRequest
                            {
                                return (LisValBorra)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
                            }
                        
                            public LisValNue getLisValNue() throws InvalidRequest
                            {
                                return (LisValNue)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
                            }
                        
                            public LisValModi getLisValModi() throws InvalidRequest
                            {
                                return (LisValModi)readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0);
                            }
                            
                                                    /**
                                                     * Scalar getters below read base +0 to +5 in array
                                                     * order.
                                                     */
                                                    public Long getIdParInpCon() throws InvalidRequest
                            {
                                return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+0)], false);
                            }
                        
                            public Long getOptimistLock() throws InvalidRequest
                            {
                                return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+1)], false);
                            }
                        
                            /**
                             * Reads base +2, ord_par_inp_con, which is +0 in the cond shapes of
                             * the nue lists.
                             */
                            public Long getOrdParInpCon() throws InvalidRequest
                            {
                                return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+2)], false);
                            }
                        
                            public Long getIdParInpTipConAdq() throws InvalidRequest
                            {
                                return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+3)], false);
                            }
                        
                            /**
                             * Reads base +4, id_par.
                             */
                            public Long getIdPar() throws InvalidRequest
                            {
                                return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+4)], false);
                            }
                        
                            public String getCodOpe() throws InvalidRequest
                            {
                                return (String)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+5)], false);
                            }

                        /**
                         * Value list lis_val_borra whose val entries hold only id_par_inp_cond_val
                         * and optimist_lock.
                         */
                        public static class LisValBorra extends ExchangeStructure
                            {
                                 private int nInitialComplexDefinition;

                                protected LisValBorra(String strName, boolean bRepeatable, boolean bMandatory)
                                {
                                    super(strName, bMandatory, bRepeatable);
                                    ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
                                    // Resolves to LisValBorra.Val, the two-field shape below.
                                    complexDefinitions[0] = new Val();
                                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                                }
                            
                                public LisValBorra()
                                {
                                    this("lis_val_borra", false, false);
                                    writeArranger(new StructureArrangerNudeImpl(this));
                                }
                            
                              /**
                               * Counts the val instances of child +0.
                               */
                              public int getValCount() throws InvalidRequest
                              {
                              return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                              }

                    /**
                     * Cast to LisValBorra.Val; n stays below getValCount().
                     */
                    public Val getVal(int n) throws InvalidRequest
                    {
                    return (Val)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
                    }
            
                                /**
                                 * Val entry with two Long scalars and no children.
                                 */
                                public static class Val extends ExchangeStructure
                                {
                                     private int nInitialSimpleDefinition;
                                
                                    protected Val(String strName, boolean bRepeatable, boolean bMandatory)
                                    {
                                        super(strName, bMandatory, bRepeatable);
                                        ExchangeVariable simpleDefinitions[] = new ExchangeVariable[2];
                                        // The id field is id_par_inp_cond_val, spelled with cond,
                                        // unlike ord_par_inp_con_val in the other val shapes; both
                                        // entries pass true.
                                        simpleDefinitions[0] = new ExchangeVariable_Long("id_par_inp_cond_val", "", true);
                                        simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
                                        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                                    }
                                
                                    public Val()
                                    {
                                        this("val", true, true);
                                        writeArranger(new StructureArrangerNudeImpl(this));
                                    }
                                    
                                     /**
                                      * Reads base +0; LisValModi.Val reads the same field at +0 as
                                      * well.
                                      */
                                     public Long getIdParInpCondVal() throws InvalidRequest
                                    {
                                        return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+0)], false);
                                    }
                                
                                    public Long getOptimistLock() throws InvalidRequest
                                    {
                                        return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+1)], false);
                                    }

                                }
                            }

                          /**
                           * Value list lis_val_nue under a modifiable condition. Its entries have
                           * the same two fields and offsets as LisCondNue.Cond.LisValNue.Val but
                           * form a separate Java type, so an instance of one cannot be cast to the
                           * other.
                           */
                          public static class LisValNue extends ExchangeStructure
                            {
                                  private int nInitialComplexDefinition;
          
                                protected LisValNue(String strName, boolean bRepeatable, boolean bMandatory)
                                {
                                    super(strName, bMandatory, bRepeatable);
                                    ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
                                    // Resolves to this list's own Val.
                                    complexDefinitions[0] = new Val();
                                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                                }
                            
                                public LisValNue()
                                {
                                    this("lis_val_nue", false, false);
                                    writeArranger(new StructureArrangerNudeImpl(this));
                                }

                            /**
                             * Counts the val instances of child +0.
                             */
                            public int getValCount() throws InvalidRequest
                            {
                                return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                            }

                            /**
                             * Cast to this list's Val; valid n runs from 0 to getValCount() - 1.
                             */
                            public Val getVal(int n) throws InvalidRequest
                            {
                            return (Val)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
                            }
                            
                                /**
                                 * Val entry: ord_par_inp_con_val at +0 as Long and val_decod at +1
                                 * as String.
                                 */
                                public static class Val extends ExchangeStructure
                                {
                                     private int nInitialSimpleDefinition;
                                
                                    protected Val(String strName, boolean bRepeatable, boolean bMandatory)
                                    {
                                        super(strName, bMandatory, bRepeatable);
                                        ExchangeVariable simpleDefinitions[] = new ExchangeVariable[2];
                                        // Both entries pass true, as in every other val shape
                                        // here.
                                        simpleDefinitions[0] = new ExchangeVariable_Long("ord_par_inp_con_val", "", true);
                                        simpleDefinitions[1] = new ExchangeVariable_String("val_decod", "", true);
                                        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                                    }
                                
                                    public Val()
                                    {
                                        this("val", true, true);
                                        writeArranger(new StructureArrangerNudeImpl(this));
                                    }
                                
                                    public Long getOrdParInpConVal() throws InvalidRequest
                                    {
                                        return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+0)], false);
                                    }
                                
                                     public String getValDecod() throws InvalidRequest
                                    {
                                        return (String)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+1)], false);
                                    }
                            }
                        }

                      /**
                       * Value list lis_val_modi; each val entry merges the identifying pair of
                       * LisValBorra.Val with the two fields of LisValNue.Val.
                       */
                      public static class LisValModi extends ExchangeStructure
                    {
                         private int nInitialComplexDefinition;

                        protected LisValModi(String strName, boolean bRepeatable, boolean bMandatory)
                        {
                            super(strName, bMandatory, bRepeatable);
                            ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
                            // Resolves to LisValModi.Val, the four-field shape below.
                            complexDefinitions[0] = new Val();
                            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                        }
                    
                        public LisValModi()
                        {
                            this("lis_val_modi", false, false);
                            writeArranger(new StructureArrangerNudeImpl(this));
                        }
                    
                     /**
                      * Counts the val instances of child +0.
                      */
                     public int getValCount() throws InvalidRequest
                    {
                    return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                    }
        
        /**
         * Cast to LisValModi.Val; n stays below getValCount().
         */
        public Val getVal(int n) throws InvalidRequest
        {
        return (Val)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
        }

                            /**
                             * Val entry with four scalars and no children.
                             */
                            public static class Val extends ExchangeStructure
                            {
                                 private int nInitialSimpleDefinition;
                            
                                protected Val(String strName, boolean bRepeatable, boolean bMandatory)
                                {
                                    super(strName, bMandatory, bRepeatable);
                                    // Offsets: id_par_inp_cond_val +0, optimist_lock +1,
                                    // ord_par_inp_con_val +2, val_decod +3; all four pass true.
                                    ExchangeVariable simpleDefinitions[] = new ExchangeVariable[4];
                                    simpleDefinitions[0] = new ExchangeVariable_Long("id_par_inp_cond_val", "", true);
                                    simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
                                    simpleDefinitions[2] = new ExchangeVariable_Long("ord_par_inp_con_val", "", true);
                                    simpleDefinitions[3] = new ExchangeVariable_String("val_decod", "", true);
                                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                                }
                            
                                public Val()
                                {
                                    this("val", true, true);
                                    writeArranger(new StructureArrangerNudeImpl(this));
                                }
                            
                                public Long getIdParInpCondVal() throws InvalidRequest
                                {
                                    return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+0)], false);
                                }
                            
                                public Long getOptimistLock() throws InvalidRequest
                                {
                                    return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+1)], false);
                                }
                            
                                /**
                                 * Reads base +2; the same field is +0 in the LisValNue val shapes,
                                 * so the offsets differ by the two identifying fields.
                                 */
                                public Long getOrdParInpConVal() throws InvalidRequest
                                {
                                    return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+2)], false);
                                }
                            
                                /**
                                 * Reads base +3 and casts to String, matching the
                                 * ExchangeVariable_String at that position.
                                 */
                                public String getValDecod() throws InvalidRequest
                                {
                                    return (String)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+3)], false);
                                }
                            }
                            
                        }
                  }
                }      
                
          }      
      }
      
   /**
    * Container lis_par_nue. Its par entries have no id_par_inp or optimist_lock and only one
    * condition list, lis_cond_nue. Declaring it public changes nothing, since interface members
    * are public already.
    */
   public static class LisParNue extends ExchangeStructure
   {
           private int nInitialComplexDefinition;
           
          protected LisParNue(String strName, boolean bRepeatable, boolean bMandatory)
          {
              super(strName, bMandatory, bRepeatable);
              ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
              // Resolves to LisParNue.Par, the eight-field shape below.
              complexDefinitions[0] = new Par();
              nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
          }
      
          public LisParNue()
          {
              this("lis_par_nue", false, false);
              writeArranger(new StructureArrangerNudeImpl(this));
          }
          
                 /**
                  * Counts the par instances of child +0.
                  */
                 public int getParCount() throws InvalidRequest
                 {
                 return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                 }

                   /**
                    * Cast to LisParNue.Par; valid n runs from 0 to getParCount() - 1.
                    */
                   public Par getPar(int n) throws InvalidRequest
                    {
                    return (Par)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
                    }
            
                     /**
                      * Par entry with eight scalar definitions and a single child condition list.
                      */
                     public static class Par extends ExchangeStructure
                    {
                         private int nInitialSimpleDefinition;
                        private int nInitialComplexDefinition;
                    
                        protected Par(String strName, boolean bRepeatable, boolean bMandatory)
                        {
                            super(strName, bMandatory, bRepeatable);
                            // The eight entries are the last eight of LisParModi.Par, so each
                            // offset is two lower: for base b, getIdParTipMas reads b+3 here
                            // against b+5 there.
                            ExchangeVariable simpleDefinitions[] = new ExchangeVariable[8];
                            // The first three entries use the two-argument constructor; the
                            // description of id_par_gen says its value is inserted into
                            // CENOPE_CEI_PAR_GEN.
                            simpleDefinitions[0] = new ExchangeVariable_Long("id_par_gen", ", se inserta en CENOPE_CEI_PAR_GEN");
                            simpleDefinitions[1] = new ExchangeVariable_String("cod_par_gen", "");
                            simpleDefinitions[2] = new ExchangeVariable_String("des_par_gen", "");
                            simpleDefinitions[3] = new ExchangeVariable_Long("id_par_tip_mas", "", true);
                            // The descriptions of cod_unidad and id_par_loc say their values
                            // depend on id_par_tip_mas at +3.
                            simpleDefinitions[4] = new ExchangeVariable_Long("cod_unidad", "en dependencia del valor de id_par_tip_mas");
                            simpleDefinitions[5] = new ExchangeVariable_Long("id_par_loc", "en dependencia del valor de id_par_tip_mas");
                            // cod_for_med_dia and cod_med_dia are described as carrying values
                            // together.
                            simpleDefinitions[6] = new ExchangeVariable_Long("cod_for_med_dia", "Este nodo trae valor si cod_med_dia tiene valor");
                            simpleDefinitions[7] = new ExchangeVariable_Long("cod_med_dia", "Este nodo trae valor si cod_for_med_dia tiene valor");
                            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                            // Only one child list, kept at +0.
                            ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
                            // Resolves to LisParNue.Par.LisCondNue, a separate type from
                            // LisParModi.Par.LisCondNue though both declare the same fields and
                            // child.
                            complexDefinitions[0] = new LisCondNue();
                            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                        }
                    
                        public Par()
                        {
                            this("par", true, true);
                            writeArranger(new StructureArrangerNudeImpl(this));
                        }
                    
                      /**
                       * Reads the only child as its single instance 0.
                       */
                      public LisCondNue getLisCondNue() throws InvalidRequest
                        {
                            return (LisCondNue)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
                        }
                        
                      /**
                       * Scalar getters read base +0 to +7 in array order; getIdParGen is +0 here.
                       */
                      public Long getIdParGen() throws InvalidRequest
                        {
                            return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+0)], false);
                        }
                    
                        public String getCodParGen() throws InvalidRequest
                        {
                            return (String)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+1)], false);
                        }
                    
                        public String getDesParGen() throws InvalidRequest
                        {
                            return (String)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+2)], false);
                        }
                    
                        /**
                         * Reads base +3, id_par_tip_mas.
                         */
                        public Long getIdParTipMas() throws InvalidRequest
                        {
                            return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+3)], false);
                        }
                    
                        public Long getCodUnidad() throws InvalidRequest
                        {
                            return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+4)], false);
                        }
                    
                        public Long getIdParLoc() throws InvalidRequest
                        {
                            return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+5)], false);
                        }
                    
                        public Long getCodForMedDia() throws InvalidRequest
                        {
                            return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+6)], false);
                        }
                    
                        public Long getCodMedDia() throws InvalidRequest
                        {
                            return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+7)], false);
                        }
            
                        /**
                         * Condition list lis_cond_nue for new par entries, shaped like its
                         * namesake under LisParModi.Par but a distinct class tree.
                         */
                        public static class LisCondNue extends ExchangeStructure
                {
                    private int nInitialComplexDefinition;
                    
                    protected LisCondNue(String strName, boolean bRepeatable, boolean bMandatory)
                    {
                        super(strName, bMandatory, bRepeatable);
                        ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
                        // Resolves to the Cond declared inside this list.
                        complexDefinitions[0] = new Cond();
                        nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);
                    }
                
                    public LisCondNue()
                    {
                        this("lis_cond_nue", false, false);
                        writeArranger(new StructureArrangerNudeImpl(this));
                    }

                      /**
                       * Counts the cond instances of child +0.
                       */
                      public int getCondCount() throws InvalidRequest
                      {
                      return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                      }

    /**
     * Cast to this list's Cond; n stays below getCondCount().
     */
    public Cond getCond(int n) throws InvalidRequest
    {
    return (Cond)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
    }
        
                    /**
                     * Cond entry: four scalars at +0 to +3 and one value list as its only child.
                     */
                    public static class Cond extends ExchangeStructure
                    {
                        private int nInitialSimpleDefinition;
                        private int nInitialComplexDefinition;
                    
                        protected Cond(String strName, boolean bRepeatable, boolean bMandatory)
                        {
                            super(strName, bMandatory, bRepeatable);
                            // Offsets: ord_par_inp_con +0, id_par_inp_tip_con_adq +1, id_par +2,
                            // cod_ope +3, the same as LisParModi.Par.LisCondNue.Cond.
                            ExchangeVariable simpleDefinitions[] = new ExchangeVariable[4];
                            simpleDefinitions[0] = new ExchangeVariable_Long("ord_par_inp_con", "", true);
                            simpleDefinitions[1] = new ExchangeVariable_Long("id_par_inp_tip_con_adq", "", true);
                            simpleDefinitions[2] = new ExchangeVariable_Long("id_par", "en dependencia del valor de id_par_inp_tip_con_adq");
                            simpleDefinitions[3] = new ExchangeVariable_String("cod_ope", "", true);
                            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                            ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
                            // Resolves to the LisValNue nested in this Cond, the deepest value
                            // list of the new par tree.
                            complexDefinitions[0] = new LisValNue();
                            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                        }
                    
                        public Cond()
                        {
                            this("cond", true, true);
                            writeArranger(new StructureArrangerNudeImpl(this));
                        }
                    
                        /**
                         * Reads child +0 as its single instance.
                         */
                        public LisValNue getLisValNue() throws InvalidRequest
                        {
                            return (LisValNue)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
                        }
                        
                        public Long getOrdParInpCon() throws InvalidRequest
                        {
                            return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+0)], false);
                        }
                    
                        public Long getIdParInpTipConAdq() throws InvalidRequest
                        {
                            return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+1)], false);
                        }
                    
                        public Long getIdPar() throws InvalidRequest
                        {
                            // Reads base +2, id_par, described as depending on
                            // id_par_inp_tip_con_adq.
                            return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+2)], false);
                        }
                    
                        public String getCodOpe() throws InvalidRequest
                        {
                            return (String)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+3)], false);
                        }
            
                        /**
                         * Value list lis_val_nue holding repeatable val entries with an order
                         * number and a val_decod string.
                         */
                        public static class LisValNue extends ExchangeStructure
                        {
                             private int nInitialComplexDefinition;

                            protected LisValNue(String strName, boolean bRepeatable, boolean bMandatory)
                            {
                                super(strName, bMandatory, bRepeatable);
                                ExchangeStructure complexDefinitions[] = new ExchangeStructure[1];
                                // Resolves to this list's own Val.
                                complexDefinitions[0] = new Val();
                                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                            }
                        
                            public LisValNue()
                            {
                                this("lis_val_nue", false, false);
                                writeArranger(new StructureArrangerNudeImpl(this));
                            }
                        
                             /**
                              * Counts the val instances of child +0; zero leaves getVal with no
                              * valid index.
                              */
                             public int getValCount() throws InvalidRequest
                            {
                            return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
                            }

                    /**
                     * Cast to this list's Val; n runs from 0 to getValCount() - 1.
                     */
                    public Val getVal(int n) throws InvalidRequest
                    {
                    return (Val)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
                    }
            
                            /**
                             * Val entry: ord_par_inp_con_val at +0 as Long and val_decod at +1 as
                             * String, no children.
                             */
                            public static class Val extends ExchangeStructure
                            {
                                 private int nInitialSimpleDefinition;
                            
                                protected Val(String strName, boolean bRepeatable, boolean bMandatory)
                                {
                                    super(strName, bMandatory, bRepeatable);
                                    ExchangeVariable simpleDefinitions[] = new ExchangeVariable[2];
                                    // Both entries pass true, matching the other LisValNue val
                                    // shapes.
                                    simpleDefinitions[0] = new ExchangeVariable_Long("ord_par_inp_con_val", "", true);
                                    simpleDefinitions[1] = new ExchangeVariable_String("val_decod", "", true);
                                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                                }
                            
                                public Val()
                                {
                                    this("val", true, true);
                                    writeArranger(new StructureArrangerNudeImpl(this));
                                }
                            
                                public Long getOrdParInpConVal() throws InvalidRequest
                                {
                                    return (Long)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+0)], false);
                                }
                            
                                /**
                                 * Reads base +1 and casts to String, matching the
                                 * ExchangeVariable_String at that position.
                                 */
                                public String getValDecod() throws InvalidRequest
                                {
                                    return (String)readFieldValue(simpleDefinitions[(nInitialSimpleDefinition+1)], false);
                                }
                            }
                        }
                    }
                }
          }
   }
}
