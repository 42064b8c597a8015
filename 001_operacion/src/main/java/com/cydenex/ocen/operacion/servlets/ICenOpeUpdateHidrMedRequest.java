/*
 * Declares a request that carries one batch of added, changed and removed HidrMed rows, and the
 * nested ExchangeStructure classes that define its shape and read it back. The constructors build
 * a tree: the root holds one CenOpeUpdatedHidrMed, which holds a New_Hidr_Med, a Modified_Hidr_Med
 * and a Deleted_Hidr_Med container, and each container holds any number of New, Modified or
 * Deleted rows of Long fields. Each constructor appends its child definitions to the inherited
 * structure and keeps the start index it gets back. Getters read children at that index plus a
 * fixed offset, so the order of every definition array is what the getters depend on.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * The request contract: besides Request and IValidable, callers reach the whole batch through the
 * single accessor below, which can fail with InvalidRequest.
 */
public interface ICenOpeUpdateHidrMedRequest extends Request,IValidable 
    {
    /**
     * Returns the one wrapper that groups the new, modified and deleted containers.
     */
    public CenOpeUpdatedHidrMed getCenOpeUpdatedHidrMed() throws InvalidRequest;
    /**
     * Outermost schema node. Its only complex child is a CenOpeUpdatedHidrMed, so its getter
     * always reads complex offset 0.
     */
    public static class __CenOpeUpdateHidrMed__ extends ExchangeStructure 
        {
        /**
         * Shared by the public constructor. The flags go to super as mandatory then duplicated,
         * the reverse of this constructor's own parameter order, so keep that in mind when adding
         * callers.
         */
        protected __CenOpeUpdateHidrMed__(String strName,boolean bCanBeDuplicated,boolean bMandatory)
            {
            super(strName,bMandatory,bCanBeDuplicated);

             // Position in this array is the offset the getter adds to nInitialComplexDefinition;
             // there is one entry, so the getter uses +0.
             ExchangeStructure[] complexDefinitions = 
                 {
                   new CenOpeUpdatedHidrMed()
                 };
            // appendComplexDefinitions returns the index where this block starts in the inherited
            // definitions, and every getter counts from it. The field has no initializer, so the
            // value set here is not overwritten after the constructor runs.
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);

            }
        /**
         * Start index of this structure's complex children, set once in the constructor and read
         * by the getter.
         */
        private int nInitialComplexDefinition;

        /**
         * Builds the node as non-duplicable and non-mandatory, then attaches its arranger.
         */
        public __CenOpeUpdateHidrMed__()
            {
            this("CenOpeUpdateHidrMed",false,false);

        
            // Runs only after the delegated constructor has appended the child definitions, so the
            // arranger is built over a structure whose definitions are already in place.
            this.writeArranger(new StructureArrangerNudeImpl(this));
            }

        /**
         * Reads complex child 0 and takes its first instance, cast to CenOpeUpdatedHidrMed. If the
         * definition array were reordered, this cast would throw ClassCastException at run time.
         */
        public CenOpeUpdatedHidrMed getCenOpeUpdatedHidrMed()throws InvalidRequest
            {
            return(CenOpeUpdatedHidrMed)this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(0);
            }
        }
    /**
     * Groups the three change sets. Each container is defined once here, and each one's getter
     * reads instance 0 of it.
     */
    public static class CenOpeUpdatedHidrMed extends ExchangeStructure 
        {
        /**
         * As in the root, the flags reach super in the order mandatory then duplicated.
         */
        protected CenOpeUpdatedHidrMed(String strName,boolean bCanBeDuplicated,boolean bMandatory)
            {
            super(strName,bMandatory,bCanBeDuplicated);

             // Offsets follow this order: NewHidrMed is +0, ModifiedHidrMed is +1 and
             // DeletedHidrMed is +2. Inserting an entry ahead of one shifts every getter after it.
             ExchangeStructure[] complexDefinitions = 
                 {
                   new NewHidrMed(),
                   new ModifiedHidrMed(),
                   new DeletedHidrMed()
                 };
            // Keeps the start index of the three containers for the offset-based getters below.
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);

            }
        private int nInitialComplexDefinition;

        /**
         * Registers under the name CenOpe_Updated_Hidr_Med with both flags false, then attaches
         * the arranger once the definitions exist.
         */
        public CenOpeUpdatedHidrMed()
            {
            this("CenOpe_Updated_Hidr_Med",false,false);

        
            this.writeArranger(new StructureArrangerNudeImpl(this));
            }

        /**
         * Offset +0 matches the first array entry, NewHidrMed; only instance 0 is read.
         */
        public NewHidrMed getNewHidrMed()throws InvalidRequest
            {
            return(CenOpeUpdatedHidrMed.NewHidrMed)this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(0);
            }

        /**
         * Offset +1 is the second array entry, ModifiedHidrMed.
         */
        public ModifiedHidrMed getModifiedHidrMed()throws InvalidRequest
            {
            return(CenOpeUpdatedHidrMed.ModifiedHidrMed)this.readFinalStructureForRead(this.nInitialComplexDefinition+1).readInstance(0);
            }

        /**
         * Offset +2 is the third array entry, DeletedHidrMed.
         */
        public DeletedHidrMed getDeletedHidrMed()throws InvalidRequest
            {
            return(CenOpeUpdatedHidrMed.DeletedHidrMed)this.readFinalStructureForRead(this.nInitialComplexDefinition+2).readInstance(0);
            }
        /**
         * Container for the rows to add. Its single complex child is New, which the public
         * constructor defines as duplicable, so this level adds count and indexed accessors.
         */
        public static class NewHidrMed extends ExchangeStructure 
            {
            protected NewHidrMed(String strName,boolean bCanBeDuplicated,boolean bMandatory)
                {
                super(strName,bMandatory,bCanBeDuplicated);

                 ExchangeStructure[] complexDefinitions = 
                     {
                       new New()
                     };
                // One definition, so both accessors below read complex offset +0.
                this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);

                }
            private int nInitialComplexDefinition;

            /**
             * The container itself is created with both flags false, unlike the New rows it holds.
             */
            public NewHidrMed()
                {
                this("New_Hidr_Med",false,false);

            
                this.writeArranger(new StructureArrangerNudeImpl(this));
                }

            /**
             * Number of New instances read into this container. Use it as the bound for getNew,
             * with indexes running from 0 to count minus one.
             */
            public int getNewCount()throws InvalidRequest 
                {
                return(this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstanceCount());
                }
            /**
             * Returns the row at nIndex, cast to New. Callers iterate with getNewCount; this code
             * does no bounds check of its own.
             */
            public New getNew(int nIndex)throws InvalidRequest
                {
                return(NewHidrMed.New)this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(nIndex);
                }

            /**
             * One row to add: 23 Long values, with no id or lock field, unlike Modified and
             * Deleted.
             */
            public static class New extends ExchangeStructure 
                {
                protected New(String strName,boolean bCanBeDuplicated,boolean bMandatory)
                    {
                    // Flags again go to super as mandatory then duplicated.
                    super(strName,bMandatory,bCanBeDuplicated);

                     // This local array shadows the inherited simpleDefinitions field only inside
                     // the constructor. Getters index the inherited array at
                     // nInitialSimpleDefinition plus the entry's position here, from 0 for
                     // cod_nodo_hidr_asociado to 22 for cod_coe_ener_marg_pomp. The first argument
                     // is the field name and the second is a label.
                     ExchangeVariable[] simpleDefinitions =
                         {
                           new ExchangeVariable_Long("cod_nodo_hidr_asociado","Cod_nodo_hidr_hed"),
                           new ExchangeVariable_Long("cod_cota_med_dia","Cod_cota_med_dia"),
                           new ExchangeVariable_Long("cod_cota_med_hora","Cod_cota_med_hora"),
                           new ExchangeVariable_Long("cod_inva_hora_24","Cod_inva_hora_24"),
                           new ExchangeVariable_Long("cod_pot_med_cuarto_hora","Cod_pot_med_cuarto_hora"),
                           new ExchangeVariable_Long("cod_cota_hora_24","Cod_cota_hora_24"),
                           new ExchangeVariable_Long("cod_cota_med_deriva","Cod_cota_med_deriva"),
                           new ExchangeVariable_Long("cod_cota_med_descar","Cod_cota_med_descar"),
                           new ExchangeVariable_Long("cod_cota_med_pompata","Cod_cota_med_pompata"),
                           new ExchangeVariable_Long("cod_consumo_dia","Cod_consumo_dia"),
                           new ExchangeVariable_Long("cod_produccion_dia","Cod_produccion_dia"),
                           new ExchangeVariable_Long("cod_productiv_dia_hist_ult_35","Cod_productiv_dia_hist_ult_35"),
                           new ExchangeVariable_Long("cod_productiv_med_dia","Cod_productiv_med_dia"),
                           new ExchangeVariable_Long("cod_productiv_med_mes","Cod_productiv_med_mes"),
                           new ExchangeVariable_Long("cod_productiv_mes","Cod_productiv_mes"),
                           new ExchangeVariable_Long("cod_productiv_mes_hist_ult_35","Cod_productiv_mes_hist_ult_35"),
                           new ExchangeVariable_Long("cod_productiv_propia_ene","Cod_productiv_propia_ene"),
                           new ExchangeVariable_Long("cod_productiv_propia_h2o","Cod_productiv_propia_h2o"),
                           new ExchangeVariable_Long("cod_productiv_total_ene","Cod_productiv_total_ene"),
                           new ExchangeVariable_Long("cod_productiv_total_h2o","Cod_productiv_total_h2o"),
                           new ExchangeVariable_Long("cod_variac_inva_dia","Cod_variac_inva_dia"),
                           new ExchangeVariable_Long("cod_coe_ener_marg_prod","Cod_coe_ener_marg_prod"),
                           new ExchangeVariable_Long("cod_coe_ener_marg_pomp","Cod_coe_ener_marg_pomp")
                         };
                    // Records where these 23 variables begin among the inherited simple
                    // definitions.
                    this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);

                    }
                /**
                 * Start index of this row's Long variables in the inherited simpleDefinitions
                 * array.
                 */
                private int nInitialSimpleDefinition;

                /**
                 * Rows are created with both flags true, so a container may hold several of them.
                 */
                public New()
                    {
                    this("New",true,true);

                
                    this.writeArranger(new StructureArrangerNudeImpl(this));
                    }

                /**
                 * Offset 0 is the first array entry. Each getter reads its entry with the false
                 * flag and casts the result to Long.
                 */
                public Long getCodNodoHidrAsociado()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+0],false));
                    }

                public Long getCodCotaMedDia()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+1],false));
                    }

                public Long getCodCotaMedHora()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+2],false));
                    }

                public Long getCodInvaHora24()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+3],false));
                    }

                public Long getCodPotMedCuartoHora()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+4],false));
                    }

                public Long getCodCotaHora24()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+5],false));
                    }

                public Long getCodCotaMedDeriva()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+6],false));
                    }

                public Long getCodCotaMedDescar()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+7],false));
                    }

                public Long getCodCotaMedPompata()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+8],false));
                    }

                public Long getCodConsumoDia()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+9],false));
                    }

                public Long getCodProduccionDia()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+10],false));
                    }

                /**
                 * Offset 11 is the twelfth entry, cod_productiv_dia_hist_ult_35. Counting entries
                 * like this is how to check any getter against the array.
                 */
                public Long getCodProductivDiaHistUlt35()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+11],false));
                    }

                public Long getCodProductivMedDia()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+12],false));
                    }

                public Long getCodProductivMedMes()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+13],false));
                    }

                public Long getCodProductivMes()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+14],false));
                    }

                public Long getCodProductivMesHistUlt35()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+15],false));
                    }

                public Long getCodProductivPropiaEne()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+16],false));
                    }

                public Long getCodProductivPropiaH2o()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+17],false));
                    }

                public Long getCodProductivTotalEne()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+18],false));
                    }

                public Long getCodProductivTotalH2o()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+19],false));
                    }

                public Long getCodVariacInvaDia()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+20],false));
                    }

                public Long getCodCoeEnerMargProd()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+21],false));
                    }

                /**
                 * Offset 22 is the last of the 23 entries. Appending a variable would need a new
                 * getter at +23.
                 */
                public Long getCodCoeEnerMargPomp()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+22],false));
                    }
                }
            }
        /**
         * Container for the rows to change. It has the same layout as NewHidrMed, but its single
         * repeatable child is Modified.
         */
        public static class ModifiedHidrMed extends ExchangeStructure 
            {
            protected ModifiedHidrMed(String strName,boolean bCanBeDuplicated,boolean bMandatory)
                {
                super(strName,bMandatory,bCanBeDuplicated);

                 ExchangeStructure[] complexDefinitions = 
                     {
                       new Modified()
                     };
                // One definition, so the count and indexed getters both use complex offset +0.
                this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);

                }
            private int nInitialComplexDefinition;

            /**
             * Named Modified_Hidr_Med, with both flags false like the other containers.
             */
            public ModifiedHidrMed()
                {
                this("Modified_Hidr_Med",false,false);

            
                this.writeArranger(new StructureArrangerNudeImpl(this));
                }

            /**
             * Number of Modified rows present. Use it to bound the index passed to getModified.
             */
            public int getModifiedCount()throws InvalidRequest 
                {
                return(this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstanceCount());
                }
            /**
             * Returns the Modified row at nIndex, counting from 0.
             */
            public Modified getModified(int nIndex)throws InvalidRequest
                {
                return(ModifiedHidrMed.Modified)this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(nIndex);
                }

            /**
             * One row to change: the same 23 values as New, between a leading
             * id_padi_enel_hidr_med and a trailing optimist_lock, 25 variables in all.
             */
            public static class Modified extends ExchangeStructure 
                {
                protected Modified(String strName,boolean bCanBeDuplicated,boolean bMandatory)
                    {
                    super(strName,bMandatory,bCanBeDuplicated);

                     // Because the id comes first, every shared field sits one slot later than in
                     // New. For example cod_cota_med_dia is +1 in New but +2 here, so offsets
                     // cannot be copied between the two classes. Only the id and optimist_lock
                     // entries pass a third argument, true.
                     ExchangeVariable[] simpleDefinitions =
                         {
                           new ExchangeVariable_Long("id_padi_enel_hidr_med","Id_padi_enel_hidr_med",true),
                           new ExchangeVariable_Long("cod_nodo_hidr_asociado","Cod_nodo_hidr_hed"),
                           new ExchangeVariable_Long("cod_cota_med_dia","Cod_cota_med_dia"),
                           new ExchangeVariable_Long("cod_cota_med_hora","Cod_cota_med_hora"),
                           new ExchangeVariable_Long("cod_inva_hora_24","Cod_inva_hora_24"),
                           new ExchangeVariable_Long("cod_pot_med_cuarto_hora","Cod_pot_med_cuarto_hora"),
                           new ExchangeVariable_Long("cod_cota_hora_24","Cod_cota_hora_24"),
                           new ExchangeVariable_Long("cod_cota_med_deriva","Cod_cota_med_deriva"),
                           new ExchangeVariable_Long("cod_cota_med_descar","Cod_cota_med_descar"),
                           new ExchangeVariable_Long("cod_cota_med_pompata","Cod_cota_med_pompata"),
                           new ExchangeVariable_Long("cod_consumo_dia","Cod_consumo_dia"),
                           new ExchangeVariable_Long("cod_produccion_dia","Cod_produccion_dia"),
                           new ExchangeVariable_Long("cod_productiv_dia_hist_ult_35","Cod_productiv_dia_hist_ult_35"),
                           new ExchangeVariable_Long("cod_productiv_med_dia","Cod_productiv_med_dia"),
                           new ExchangeVariable_Long("cod_productiv_med_mes","Cod_productiv_med_mes"),
                           new ExchangeVariable_Long("cod_productiv_mes","Cod_productiv_mes"),
                           new ExchangeVariable_Long("cod_productiv_mes_hist_ult_35","Cod_productiv_mes_hist_ult_35"),
                           new ExchangeVariable_Long("cod_productiv_propia_ene","Cod_productiv_propia_ene"),
                           new ExchangeVariable_Long("cod_productiv_propia_h2o","Cod_productiv_propia_h2o"),
                           new ExchangeVariable_Long("cod_productiv_total_ene","Cod_productiv_total_ene"),
                           new ExchangeVariable_Long("cod_productiv_total_h2o","Cod_productiv_total_h2o"),
                           new ExchangeVariable_Long("cod_variac_inva_dia","Cod_variac_inva_dia"),
                           new ExchangeVariable_Long("cod_coe_ener_marg_prod","Cod_coe_ener_marg_prod"),
                           new ExchangeVariable_Long("cod_coe_ener_marg_pomp","Cod_coe_ener_marg_pomp"),
                           new ExchangeVariable_Long("optimist_lock","Optimist Lock",true)
                         };
                    // Start index of the 25 variables, used by every getter below.
                    this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);

                    }
                private int nInitialSimpleDefinition;

                /**
                 * Rows are duplicable and mandatory, matching New and Deleted.
                 */
                public Modified()
                    {
                    this("Modified",true,true);

                
                    this.writeArranger(new StructureArrangerNudeImpl(this));
                    }

                /**
                 * Offset 0 is the id entry that exists only in Modified and Deleted.
                 */
                public Long getIdPadiEnelHidrMed()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+0],false));
                    }

                /**
                 * Offset 1 here, where New reads the same field at offset 0, because of the
                 * leading id.
                 */
                public Long getCodNodoHidrAsociado()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+1],false));
                    }

                public Long getCodCotaMedDia()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+2],false));
                    }

                public Long getCodCotaMedHora()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+3],false));
                    }

                public Long getCodInvaHora24()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+4],false));
                    }

                public Long getCodPotMedCuartoHora()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+5],false));
                    }

                public Long getCodCotaHora24()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+6],false));
                    }

                public Long getCodCotaMedDeriva()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+7],false));
                    }

                public Long getCodCotaMedDescar()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+8],false));
                    }

                public Long getCodCotaMedPompata()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+9],false));
                    }

                public Long getCodConsumoDia()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+10],false));
                    }

                public Long getCodProduccionDia()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+11],false));
                    }

                public Long getCodProductivDiaHistUlt35()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+12],false));
                    }

                public Long getCodProductivMedDia()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+13],false));
                    }

                public Long getCodProductivMedMes()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+14],false));
                    }

                public Long getCodProductivMes()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+15],false));
                    }

                public Long getCodProductivMesHistUlt35()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+16],false));
                    }

                public Long getCodProductivPropiaEne()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+17],false));
                    }

                public Long getCodProductivPropiaH2o()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+18],false));
                    }

                public Long getCodProductivTotalEne()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+19],false));
                    }

                public Long getCodProductivTotalH2o()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+20],false));
                    }

                public Long getCodVariacInvaDia()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+21],false));
                    }

                public Long getCodCoeEnerMargProd()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+22],false));
                    }

                /**
                 * Offset 23 is cod_coe_ener_marg_pomp, the last shared field, one higher than
                 * New's 22.
                 */
                public Long getCodCoeEnerMargPomp()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+23],false));
                    }

                /**
                 * Offset 24 is the final entry, optimist_lock, which New does not have.
                 */
                public Long getOptimistLock()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+24],false));
                    }
                }
            }
        /**
         * Container for the rows to remove, holding repeatable Deleted rows in the same layout as
         * the other two containers.
         */
        public static class DeletedHidrMed extends ExchangeStructure 
            {
            protected DeletedHidrMed(String strName,boolean bCanBeDuplicated,boolean bMandatory)
                {
                super(strName,bMandatory,bCanBeDuplicated);

                 ExchangeStructure[] complexDefinitions = 
                     {
                       new Deleted()
                     };
                // Single definition, so the accessors below use complex offset +0.
                this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);

                }
            private int nInitialComplexDefinition;

            /**
             * Named Deleted_Hidr_Med and created with both flags false.
             */
            public DeletedHidrMed()
                {
                this("Deleted_Hidr_Med",false,false);

            
                this.writeArranger(new StructureArrangerNudeImpl(this));
                }

            /**
             * Number of Deleted rows present, the bound for indexes passed to getDeleted.
             */
            public int getDeletedCount()throws InvalidRequest 
                {
                return(this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstanceCount());
                }
            /**
             * Returns the Deleted row at nIndex, cast to Deleted.
             */
            public Deleted getDeleted(int nIndex)throws InvalidRequest
                {
                return(DeletedHidrMed.Deleted)this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(nIndex);
                }

            /**
             * One row to remove: just the id and optimist_lock, in the same first and last
             * positions as in Modified, but here at offsets 0 and 1.
             */
            public static class Deleted extends ExchangeStructure 
                {
                protected Deleted(String strName,boolean bCanBeDuplicated,boolean bMandatory)
                    {
                    super(strName,bMandatory,bCanBeDuplicated);

                     // Both entries carry the extra true argument. Their positions here, 0 and 1,
                     // are the offsets the two getters use.
                     ExchangeVariable[] simpleDefinitions =
                         {
                           new ExchangeVariable_Long("id_padi_enel_hidr_med","Id_padi_enel_hidr_med",true),
                           new ExchangeVariable_Long("optimist_lock","Optimist Lock",true)
                         };
                    // Start index of the two variables in the inherited simpleDefinitions.
                    this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);

                    }
                private int nInitialSimpleDefinition;

                /**
                 * Created with both flags true, like the other row types.
                 */
                public Deleted()
                    {
                    this("Deleted",true,true);

                
                    this.writeArranger(new StructureArrangerNudeImpl(this));
                    }

                /**
                 * Offset 0 reads the row's id_padi_enel_hidr_med as a Long.
                 */
                public Long getIdPadiEnelHidrMed()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+0],false));
                    }

                /**
                 * Offset 1 reads optimist_lock. In Modified the same field sits at offset 24,
                 * because of the 23 value fields in between.
                 */
                public Long getOptimistLock()throws InvalidRequest
                    {
                    return((Long)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+1],false));
                    }
                }
            }
        }
    }
