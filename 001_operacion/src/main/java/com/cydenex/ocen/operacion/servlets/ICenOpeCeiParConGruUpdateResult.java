/*
 * Builds a result as a tree of ExchangeStructure nodes. The root holds a lis_par_modi list and a
 * lis_par_nue list. Each list holds par entries with Long id_par_con and optimist_lock, and each
 * par holds lists of est entries with Long id_par_con_est_val and optimist_lock. Each node's
 * protected constructor appends its field and child definitions and keeps the returned base index.
 * Every setter, add and remove then writes the slot at that base plus a fixed offset, and calls
 * updateSimpleStructure or updateComplexStructure on the same slot.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/***************************************************************************************************
** Interfaz: ICenOpeCeiParConGruUpdateResult                                                      **
****************************************************************************************************/
public interface ICenOpeCeiParConGruUpdateResult extends Result, IValidable
{


    //---------------------------------------------------------------------------------------------
    public abstract void setLisParModi(LisParModi lis_par_modi) throws InvalidResult;
    public abstract void setLisParNue(LisParNue lis_par_nue) throws InvalidResult;

    //*********************************************************************************************
    class __CenOpeCeiParConGruUpdate__ extends ExchangeStructure
    {
        /**
         * Base index returned by appendComplexDefinitions in the constructor. The setters add 0 to
         * reach LisParModi and 1 to reach LisParNue, matching the order of the definition array
         * built there.
         */
        private int nInitialComplexDefinition;


        //---------------------------------------------------------------------------------------------
        protected __CenOpeCeiParConGruUpdate__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName,bMandatory, bRepeatable);
            // The order in this array fixes the offsets the setters use, so swapping the two
            // entries would make setLisParModi write into the lis_par_nue slot. The array is
            // local; the setters reach the definitions through the inherited complexDefinitions
            // field at the same index.
            ExchangeStructure[] complexDefinitions = { new LisParModi(), new LisParNue() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        //---------------------------------------------------------------------------------------------
        public __CenOpeCeiParConGruUpdate__()
        {
            // Names the root CenOpeCeiParConGruUpdate with both flags false, then installs the
            // arranger once the delegated constructor has registered both children. The protected
            // constructor alone installs no arranger.
            this("CenOpeCeiParConGruUpdate", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }


        //---------------------------------------------------------------------------------------------
        public void setLisParModi(LisParModi lis_par_modi) throws InvalidResult
        {
            // writeOnlyInstance places the list as the single instance of slot base+0, and
            // updateComplexStructure is then called with the definition at that same index. Both
            // steps share the offset, so changing one means changing the other; for example, a
            // base of 2 makes this slot 2 and the setLisParNue slot 3.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_par_modi);
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void setLisParNue(LisParNue lis_par_nue) throws InvalidResult
        {
            // Same two-step write as setLisParModi, one slot further on at base+1.
            readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(lis_par_nue);
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 1]);
        }


    }

    //*********************************************************************************************
    // Interfaces para las estructuras internas de la clase
    //---------------------------------------------------------------------------------------------
    class LisParModi extends ExchangeStructure
    {
        /**
         * Base index for the only child definition, Par, so every list operation in this class
         * uses offset 0.
         */
        private int nInitialComplexDefinition;



        //---------------------------------------------------------------------------------------------
        protected LisParModi(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName,bMandatory, bRepeatable);
            // Resolves to LisParModi.Par, this class's own nested type, not LisParNue.Par, even
            // though both register under the name par.
            ExchangeStructure[] complexDefinitions = { new Par() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        //---------------------------------------------------------------------------------------------
        public LisParModi()
        {
            // Names the list lis_par_modi with both flags false and installs the arranger after
            // the children are registered, as the root does.
            this("lis_par_modi", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }


        //---------------------------------------------------------------------------------------------
        public void addPar(Par par) throws InvalidResult
        {
            // Unlike the root's setters, addInstance appends. Each call adds one more par entry to
            // the same slot, and the slot is then refreshed with updateComplexStructure.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(par);
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removePar(int nIndex) throws InvalidResult
        {
            // Removes by position rather than by object, then refreshes the same slot.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
        }


        //*********************************************************************************************
        // Interfaces para las estructuras internas de la clase
        //---------------------------------------------------------------------------------------------
        public static class Par extends ExchangeStructure
        {
            /**
             * appendSimpleDefinitions and appendComplexDefinitions each return their own base,
             * kept in these two fields. Field setters use only the simple base and list setters
             * only the complex one.
             */
            private int nInitialSimpleDefinition;
            private int nInitialComplexDefinition;




            //-------------------------------------------------------------------------------------
            protected Par(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName,bMandatory, bRepeatable);
                // Field order sets the offsets: id_par_con at simple base+0 and optimist_lock at
                // base+1.
                ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_par_con", "", true), new ExchangeVariable_Long("optimist_lock", "", true) };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                // LisEstadosNue takes complex offset 0 and LisEstadosModi offset 1. Both names
                // resolve to Par's own nested classes.
                ExchangeStructure[] complexDefinitions = { new LisEstadosNue(), new LisEstadosModi() };
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            //-------------------------------------------------------------------------------------
            public Par()
            {
                // Names the entry par with both flags true, whereas the list holders pass false
                // for both.
                this("par", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }



            //-------------------------------------------------------------------------------------
            public void setLisEstadosNue(LisEstadosNue lis_estados_nue) throws InvalidResult
            {
                // Stores the single lis_estados_nue instance of this par at complex offset 0 and
                // refreshes that slot.
                readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_estados_nue);
                updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
            }

            public void setLisEstadosModi(LisEstadosModi lis_estados_modi) throws InvalidResult
            {
                // Same as setLisEstadosNue, but for lis_estados_modi at complex offset 1.
                readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(lis_estados_modi);
                updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 1]);
            }


            //-------------------------------------------------------------------------------------
            // Campos obligatorios
            //-------------------------------------------------------------------------------------
            public void setIdParCon(java.lang.Long id_par_con) throws InvalidResult
            {
                // id_par_con sits at simple offset 0. writeFieldValueObj stores the boxed Long,
                // and updateSimpleStructure is then called on that same definition.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_par_con);
                updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setOptimistLock(java.lang.Long optimist_lock) throws InvalidResult
            {
                // optimist_lock at simple offset 1, written and refreshed in the same way as
                // id_par_con.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
                updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1]);
            }


            //*********************************************************************************************
            // Interfaces para las estructuras internas de la clase
            //---------------------------------------------------------------------------------------------
            public static class LisEstadosNue extends ExchangeStructure
            {
                /**
                 * Base index for the single Est child, so add and remove both use offset 0.
                 */
                private int nInitialComplexDefinition;



                //---------------------------------------------------------------------------------------------
                protected LisEstadosNue(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName,bMandatory, bRepeatable);
                    // Resolves to LisEstadosNue.Est. LisEstadosModi declares its own Est with the
                    // same fields, and the two are distinct types.
                    ExchangeStructure[] complexDefinitions = { new Est() };
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                }

                //---------------------------------------------------------------------------------------------
                public LisEstadosNue()
                {
                    // Names the list lis_estados_nue with both flags false and installs the
                    // arranger.
                    this("lis_estados_nue", false, false);
                    writeArranger(new StructureArrangerNudeImpl(this));
                }


                //---------------------------------------------------------------------------------------------
                public void addEst(Est est) throws InvalidResult
                {
                    // Appends one est entry per call, then refreshes the Est slot.
                    readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(est);
                    updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
                }

                public void removeEst(int nIndex) throws InvalidResult
                {
                    // Removes the est entry at position nIndex from the same slot and refreshes
                    // it.
                    readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
                    updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
                }


                //*********************************************************************************************
                // Interfaces para las estructuras internas de la clase
                //---------------------------------------------------------------------------------------------
                public static class Est extends ExchangeStructure
                {
                    /**
                     * Base of Est's two Long fields. Est registers no child structures, so it
                     * keeps no complex base.
                     */
                    private int nInitialSimpleDefinition;




                    //--------------------------------------------------------------------------------
                    protected Est(String strName, boolean bRepeatable, boolean bMandatory)
                    {
                        super(strName,bMandatory, bRepeatable);
                        // id_par_con_est_val goes to base+0 and optimist_lock to base+1; the
                        // setters below depend on this order.
                        ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_par_con_est_val", "", true), new ExchangeVariable_Long("optimist_lock", "", true) };
                        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                    }

                    //--------------------------------------------------------------------------------
                    public Est()
                    {
                        // Names the entry est with both flags true and installs the arranger.
                        this("est", true, true);
                        writeArranger(new StructureArrangerNudeImpl(this));
                    }



                    //--------------------------------------------------------------------------------
                    // Campos obligatorios
                    //--------------------------------------------------------------------------------
                    public void setIdParConEstVal(java.lang.Long id_par_con_est_val) throws InvalidResult
                    {
                        // Writes id_par_con_est_val at simple offset 0 and refreshes that
                        // definition.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_par_con_est_val);
                        updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0]);
                    }

                    public void setOptimistLock(java.lang.Long optimist_lock) throws InvalidResult
                    {
                        // Writes optimist_lock at offset 1. This is the est entry's own lock
                        // field, separate from the optimist_lock of the enclosing par.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
                        updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1]);
                    }


                }

            }

            //*********************************************************************************************
            // Interfaces para las estructuras internas de la clase
            //---------------------------------------------------------------------------------------------
            public static class LisEstadosModi extends ExchangeStructure
            {
                /**
                 * Base index for the single Est child of lis_estados_modi; add and remove use
                 * offset 0.
                 */
                private int nInitialComplexDefinition;



                //---------------------------------------------------------------------------------------------
                protected LisEstadosModi(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName,bMandatory, bRepeatable);
                    // Resolves to LisEstadosModi.Est, so an Est built for lis_estados_nue is a
                    // different type and does not fit addEst here.
                    ExchangeStructure[] complexDefinitions = { new Est() };
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                }

                //---------------------------------------------------------------------------------------------
                public LisEstadosModi()
                {
                    // Names the list lis_estados_modi and otherwise sets it up like
                    // lis_estados_nue.
                    this("lis_estados_modi", false, false);
                    writeArranger(new StructureArrangerNudeImpl(this));
                }


                //---------------------------------------------------------------------------------------------
                public void addEst(Est est) throws InvalidResult
                {
                    // Appends one est entry to the lis_estados_modi slot, then refreshes it.
                    readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(est);
                    updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
                }

                public void removeEst(int nIndex) throws InvalidResult
                {
                    // Removes the est entry at position nIndex and refreshes the slot.
                    readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
                    updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
                }


                //*********************************************************************************************
                // Interfaces para las estructuras internas de la clase
                //---------------------------------------------------------------------------------------------
                public static class Est extends ExchangeStructure
                {
                    /**
                     * Base of the two Long fields; like the other Est, this one has no child
                     * structures.
                     */
                    private int nInitialSimpleDefinition;




                    //--------------------------------------------------------------------------------
                    protected Est(String strName, boolean bRepeatable, boolean bMandatory)
                    {
                        super(strName,bMandatory, bRepeatable);
                        // Same field names and order as the Est under lis_estados_nue:
                        // id_par_con_est_val at 0 and optimist_lock at 1.
                        ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_par_con_est_val", "", true), new ExchangeVariable_Long("optimist_lock", "", true) };
                        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                    }

                    //--------------------------------------------------------------------------------
                    public Est()
                    {
                        // Names the entry est with both flags true and installs the arranger.
                        this("est", true, true);
                        writeArranger(new StructureArrangerNudeImpl(this));
                    }



                    //--------------------------------------------------------------------------------
                    // Campos obligatorios
                    //--------------------------------------------------------------------------------
                    public void setIdParConEstVal(java.lang.Long id_par_con_est_val) throws InvalidResult
                    {
                        // Writes id_par_con_est_val at simple offset 0 and refreshes that
                        // definition.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_par_con_est_val);
                        updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0]);
                    }

                    public void setOptimistLock(java.lang.Long optimist_lock) throws InvalidResult
                    {
                        // Writes optimist_lock at simple offset 1 and refreshes that definition.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
                        updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1]);
                    }


                }

            }

        }

    }

    //*********************************************************************************************
    // Interfaces para las estructuras internas de la clase
    //---------------------------------------------------------------------------------------------
    class LisParNue extends ExchangeStructure
    {
        /**
         * Base index for the Par child. The layout is the same as in LisParModi, but Par here is a
         * different nested class.
         */
        private int nInitialComplexDefinition;



        //---------------------------------------------------------------------------------------------
        protected LisParNue(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName,bMandatory, bRepeatable);
            // Resolves to LisParNue.Par, which has no lis_estados_modi list.
            ExchangeStructure[] complexDefinitions = { new Par() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        //---------------------------------------------------------------------------------------------
        public LisParNue()
        {
            // Names the list lis_par_nue with both flags false and installs the arranger.
            this("lis_par_nue", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }


        //---------------------------------------------------------------------------------------------
        public void addPar(Par par) throws InvalidResult
        {
            // Appends one par entry per call to offset 0 and refreshes that slot.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(par);
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removePar(int nIndex) throws InvalidResult
        {
            // Removes the par entry at position nIndex and refreshes the slot.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
        }


        //*********************************************************************************************
        // Interfaces para las estructuras internas de la clase
        //---------------------------------------------------------------------------------------------
        public static class Par extends ExchangeStructure
        {
            /**
             * Base of the two Long fields, kept apart from the complex base below.
             */
            private int nInitialSimpleDefinition;
            /**
             * Base of the single child list, so only offset 0 is ever added to it.
             */
            private int nInitialComplexDefinition;




            //-------------------------------------------------------------------------------------
            protected Par(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName,bMandatory, bRepeatable);
                // Same two Long fields, in the same order, as the par under lis_par_modi, so the
                // field setters use the same offsets.
                ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_par_con", "", true), new ExchangeVariable_Long("optimist_lock", "", true) };
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                // Only one child list is registered. LisEstadosNue therefore sits at complex
                // offset 0, and this Par offers no setLisEstadosModi.
                ExchangeStructure[] complexDefinitions = { new LisEstadosNue() };
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

            //-------------------------------------------------------------------------------------
            public Par()
            {
                // Names the entry par with both flags true and installs the arranger.
                this("par", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }



            //-------------------------------------------------------------------------------------
            public void setLisEstadosNue(LisEstadosNue lis_estados_nue) throws InvalidResult
            {
                // Stores the single lis_estados_nue instance at complex offset 0 and refreshes
                // that slot.
                readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(lis_estados_nue);
                updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
            }


            //-------------------------------------------------------------------------------------
            // Campos obligatorios
            //-------------------------------------------------------------------------------------
            public void setIdParCon(java.lang.Long id_par_con) throws InvalidResult
            {
                // id_par_con at simple offset 0; the value is written, then the same definition is
                // refreshed.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_par_con);
                updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            public void setOptimistLock(java.lang.Long optimist_lock) throws InvalidResult
            {
                // optimist_lock at simple offset 1, handled like id_par_con.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
                updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1]);
            }


            //*********************************************************************************************
            // Interfaces para las estructuras internas de la clase
            //---------------------------------------------------------------------------------------------
            public static class LisEstadosNue extends ExchangeStructure
            {
                /**
                 * Base index for the single Est child of this lis_estados_nue.
                 */
                private int nInitialComplexDefinition;



                //---------------------------------------------------------------------------------------------
                protected LisEstadosNue(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName,bMandatory, bRepeatable);
                    // Resolves to this branch's own Est, the third Est class with the same fields;
                    // none of the three are interchangeable.
                    ExchangeStructure[] complexDefinitions = { new Est() };
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
                }

                //---------------------------------------------------------------------------------------------
                public LisEstadosNue()
                {
                    // Names the list lis_estados_nue with both flags false and installs the
                    // arranger.
                    this("lis_estados_nue", false, false);
                    writeArranger(new StructureArrangerNudeImpl(this));
                }


                //---------------------------------------------------------------------------------------------
                public void addEst(Est est) throws InvalidResult
                {
                    // Appends one est entry per call, then refreshes the slot.
                    readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(est);
                    updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
                }

                public void removeEst(int nIndex) throws InvalidResult
                {
                    // Removes the est entry at position nIndex and refreshes the slot.
                    readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
                    updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
                }


                //*********************************************************************************************
                // Interfaces para las estructuras internas de la clase
                //---------------------------------------------------------------------------------------------
                public static class Est extends ExchangeStructure
                {
                    /**
                     * Base of the two Long fields; no child structures are registered here.
                     */
                    private int nInitialSimpleDefinition;




                    //--------------------------------------------------------------------------------
                    protected Est(String strName, boolean bRepeatable, boolean bMandatory)
                    {
                        super(strName,bMandatory, bRepeatable);
                        // id_par_con_est_val at offset 0 and optimist_lock at offset 1, as in the
                        // other Est classes.
                        ExchangeVariable[] simpleDefinitions = { new ExchangeVariable_Long("id_par_con_est_val", "", true), new ExchangeVariable_Long("optimist_lock", "", true) };
                        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                    }

                    //--------------------------------------------------------------------------------
                    public Est()
                    {
                        // Names the entry est with both flags true and installs the arranger.
                        this("est", true, true);
                        writeArranger(new StructureArrangerNudeImpl(this));
                    }



                    //--------------------------------------------------------------------------------
                    // Campos obligatorios
                    //--------------------------------------------------------------------------------
                    public void setIdParConEstVal(java.lang.Long id_par_con_est_val) throws InvalidResult
                    {
                        // Writes id_par_con_est_val at simple offset 0 and refreshes that
                        // definition.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_par_con_est_val);
                        updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0]);
                    }

                    public void setOptimistLock(java.lang.Long optimist_lock) throws InvalidResult
                    {
                        // Writes optimist_lock at simple offset 1 and refreshes that definition.
                        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);
                        updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1]);
                    }


                }

            }

        }

    }


}
