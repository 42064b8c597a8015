/*
 * Builds the insert result: one top structure holding a single lis_gru, which collects repeated
 * gru entries of three Long fields, id_secuencial_elementos, id_gru_eve and optimist_lock. Callers
 * fill each Gru through its setters, add it to a LisGru with addGru, then attach the list with
 * setLisGru. The classes follow the same base-index pattern as the period-calculation result. They
 * extend ExchangeStructure and use StructureArrangerNudeImpl rather than the ExchangeStructure3
 * and StructureArrangerNudeImpl2 pair.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeCeiGruEveGruInsertResult
        extends Result, IValidable
{
    /**
     * The single method of the contract; the nested top structure offers the same signature.
     */
    public void setLisGru (LisGru lis_gru) throws InvalidResult;

    public class __CenOpeCeiGruEveGruInsert__ extends ExchangeStructure  
    {
        private int nInitialComplexDefinition = -1;

        protected __CenOpeCeiGruEveGruInsert__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super (strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions =
            {
                new LisGru ()
            };
            this.nInitialComplexDefinition =
                appendComplexDefinitions (complexDefinitions);

            return;
        }

        public __CenOpeCeiGruEveGruInsert__ ()
        {
            // Both flags are false here, so the order in which they reach super makes no
            // difference on this path.
            this ("CenOpeCeiGruEveGruInsert", false, false);
            this.writeArranger (new StructureArrangerNudeImpl (this));

            return;
        }

    // 5. DEFINICIÓN DE ATRIBUTOS COMPUESTOS = ESTRUCTURAS
    // ===================================================
    // 5.1.1. DEFINICIÓN DE ATRIBUTO COMPUESTO = ESTRUCTURA [Nivel 1]
    // --------------------------------------------------------------
        public void setLisGru (LisGru lis_gru) throws InvalidResult
        {
            // Writes the list into the +0 complex slot, then updates that same definition; both
            // calls must use the same offset.
            this.readFinalStructureForWrite (this.nInitialComplexDefinition + 0).writeOnlyInstance (lis_gru);
            this.updateComplexStructure (this.complexDefinitions [this.nInitialComplexDefinition + 0]);
            return;
        }

    } ;  // ** Fin de la clase interna 'SERVICIO' **

    /**
     * List level whose single repeatable child Gru sits at complex offset +0.
     */
    public static class LisGru extends ExchangeStructure
    {
        private int nInitialComplexDefinition = -1;

        protected LisGru(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super (strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions =
            {
               new Gru ()
            };
            this.nInitialComplexDefinition =
                appendComplexDefinitions (complexDefinitions);

            return;
        }

        public LisGru ()
        {
            this ("lis_gru", false, false);
            this.writeArranger (new StructureArrangerNudeImpl (this));

            return;
        }

    // 5.1.1. DEFINICIÓN DE ATRIBUTO COMPUESTO = ESTRUCTURA [Nivel 1]
    // --------------------------------------------------------------
        public void addGru (Gru gru) throws InvalidResult
        {
            // Each call hands one Gru to addInstance, so three groups take three calls.
            this.readFinalStructureForWrite (this.nInitialComplexDefinition + 0).addInstance (gru);
            this.updateComplexStructure (this.complexDefinitions [this.nInitialComplexDefinition + 0]);
            return;
        }

        public void removeGru (int nGruIndex) throws InvalidResult
        {
            // The index goes unchanged to removeInstance, which decides what an out-of-range value
            // does.
            this.readFinalStructureForWrite (this.nInitialComplexDefinition + 0).removeInstance (nGruIndex);
            this.updateComplexStructure (this.complexDefinitions [this.nInitialComplexDefinition + 0]);
            return;
        }

        /**
         * One result entry with three Long simple fields at offsets 0 to 2, in the order declared
         * below.
         */
        public static class Gru extends ExchangeStructure
        {
            private int nInitialSimpleDefinition = -1;

            protected Gru(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super (strName, bMandatory, bRepeatable);
                // Offsets: id_secuencial_elementos 0, id_gru_eve 1, optimist_lock 2; inserting a
                // variable in the middle shifts the target of every later setter.
                ExchangeVariable[] simpleDefinitions =
                {
                    new ExchangeVariable_Long("id_secuencial_elementos",  "Campo id_secuencial_elementos correspondiente a un grupo", true),
                    new ExchangeVariable_Long("id_gru_eve"             ,  "de la tabla CENOPE_CEI_GRU_EVE", true),
                    new ExchangeVariable_Long("optimist_lock"          ,  "Campo OPTIMIST_LOCK de la tabla CENOPE_CEI_GRU_EVE", true)
                };
                this.nInitialSimpleDefinition =
                    appendSimpleDefinitions (simpleDefinitions);

                return;
            }

            public Gru ()
            {
                // Passes bRepeatable=true and bMandatory=true, so super receives ("gru", true,
                // true). These are not the same values the ExchangeStructure3 Gru hands to its base
                // through its unswapped call.
                this ("gru", true, true);
                this.writeArranger (new StructureArrangerNudeImpl (this));

                return;
            }

        // 4.1.2. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
        // ----------------------------------------------
            public void setIdSecuencialElementos (Long id_secuencial_elementos) throws InvalidResult
            {
                this.writeFieldValueObj (this.simpleDefinitions [this.nInitialSimpleDefinition + 0], id_secuencial_elementos);
                this.updateSimpleStructure (this.simpleDefinitions [this.nInitialSimpleDefinition + 0]);
                return;
            }

        // 4.1.2. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
        // ----------------------------------------------
            public void setIdGruEve (Long id_gru_eve) throws InvalidResult
            {
                // Offset 1 here, whereas DatGenPerCal in the period-calculation result keeps
                // id_gru_eve at offset 0; offsets are local to each block.
                this.writeFieldValueObj (this.simpleDefinitions [this.nInitialSimpleDefinition + 1], id_gru_eve);
                this.updateSimpleStructure (this.simpleDefinitions [this.nInitialSimpleDefinition + 1]);
                return;
            }

        // 4.1.2. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
        // ----------------------------------------------
            public void setOptimistLock (Long optimist_lock) throws InvalidResult
            {
                // Offset 2 is the last field, and the Long is passed to writeFieldValueObj as
                // given.
                this.writeFieldValueObj (this.simpleDefinitions [this.nInitialSimpleDefinition + 2], optimist_lock);
                this.updateSimpleStructure (this.simpleDefinitions [this.nInitialSimpleDefinition + 2]);
                return;
            }

        } ;  // ** Fin de la clase interna 'GRU' **

    } ;  // ** Fin de la clase interna 'LIS_GRU' **

} ;  // ** Fin del 'EXCHANGE' **
