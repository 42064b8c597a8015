/*
 * Declares the update request for event groups and the structures that read it. The top structure
 * holds two simple fields, data_ready and key, and one complex child lis_eve_modi, which holds
 * repeated eve entries of four fields each. Reading goes top down: getLisEveModi returns the list,
 * getEveCount gives the number of entries, and getEve returns each entry by index. Only getters
 * are declared, and nothing here converts values or touches a session.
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
 * Request contract exposing the list of modified events together with the data_ready flag and the
 * key string.
 */
public interface ICenOpeCeiGruEveGruUpdateRequest extends Request, IValidable
{
    public LisEveModi getLisEveModi () throws InvalidRequest ;

    public Boolean getDataReady() throws InvalidRequest;

    public String getKey() throws InvalidRequest;

    public class __CenOpeCeiGruEveGruUpdate__ extends ExchangeStructure 
    { 
        /**
         * Simple and complex definitions are appended separately, each keeping its own base index:
         * getDataReady and getKey use the simple one, getLisEveModi the complex one.
         */
        private int nInitialSimpleDefinition = -1;
        private int nInitialComplexDefinition = -1;

        protected __CenOpeCeiGruEveGruUpdate__ (String strName, boolean bRepeatable, boolean bMandatory)
        {
            super (strName, bMandatory, bRepeatable);
            
            // These two variables use the two-argument ExchangeVariable constructors; every other
            // definition in this file passes a third true argument.
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Boolean ("data_ready", "Indicador de si se desea consultar el estado de la peticion , true, o lanzar de nuevo el proceso , false, en caso de proceso desatendido"),
                new ExchangeVariable_String ("key", "Contiene la clave que se está usando en este servicio para la comunicación cliente servidor en la implementación desatendida")
            };
            
            this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
            
            ExchangeStructure[] complexDefinitions =
            {
                new LisEveModi ()
            };
            this.nInitialComplexDefinition =
                appendComplexDefinitions (complexDefinitions);            
            
            
            return ;
        }
        
        
        public __CenOpeCeiGruEveGruUpdate__ ()
        {
            this ("CenOpeCeiGruEveGruUpdate", false, false);
            this.writeArranger (
                new StructureArrangerNudeImpl(this));
            
            return;
        }
        

   // 4. DEFINICIÓN DE ATRIBUTOS COMPUESTOS = ESTRUCTURAS
    // =================================================
    // 4.1.1. DEFINICIÓN DE ATRIBUTO COMPUESTO = ESTRUCTURA [Nivel 1]
    // --------------------------------------------------------------
        public LisEveModi getLisEveModi () throws InvalidRequest
        {
            // Reads instance 0 of the one lis_eve_modi slot every time; that child gets false for
            // both flags from its no-arg constructor.
            return (LisEveModi)
                this.readFinalStructureForRead (this.nInitialComplexDefinition + 0).readInstance (0);
        }
        


    // 6. DEFINICIÓN DE ATRIBUTOS SIMPLES
    // ==================================
    // 6.1. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
    // --------------------------------------------
        public Boolean getDataReady() throws InvalidRequest
        {
            // Offset 0 is data_ready and offset 1 is key, following the constructor array; the
            // result is a Boolean object, so a caller that unboxes it must handle null.
            return (Boolean)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], false);
        }

    // 6.1. DEFINICIÓN DE ATRIBUTO SIMPLE [Nivel 1]
    // --------------------------------------------
        public String getKey() throws InvalidRequest
        {
            return (String)this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], false);
        }
    }
    
    /**
     * List level holding the modified events, offering only a count and indexed access to its one
     * child slot.
     */
    public static class LisEveModi extends ExchangeStructure 
    { 
        private int nInitialComplexDefinition = -1;
        

        
        protected LisEveModi (String strName, boolean bRepeatable, boolean bMandatory)
        {
            super (strName, bMandatory, bRepeatable);
            
            ExchangeStructure[] complexDefinitions =
            {
               new Eve ()
            };
            this.nInitialComplexDefinition =
                appendComplexDefinitions (complexDefinitions);            
            
            
            return ;
        }
        

        public LisEveModi ()
        {
            this ("lis_eve_modi", false, false);
            this.writeArranger (
                new StructureArrangerNudeImpl(this));
            
            return;
        }
        



    // 4.1.2. DEFINICIÓN DE MÉTODOS PARA ESTRUCTURAS COMPUESTAS DE MULTIPLES INSTANCIAS
    // ---------------------------------------------------------------------------------
        public int getEveCount () throws InvalidRequest
        {
            // Use it to bound a loop over getEve: for a count of 3, call getEve(0), getEve(1) and
            // getEve(2).
            return this.readFinalStructureForRead (this.nInitialComplexDefinition + 0).readInstanceCount ();
        }
        
        public Eve getEve (int nIndex) throws InvalidRequest
        {
            // The index is passed unchanged to readInstance and the result is cast to Eve.
            return (Eve)
                this.readFinalStructureForRead (this.nInitialComplexDefinition + 0).readInstance (nIndex);
        }


        /**
         * One modified event with four simple fields, read by offsets 0 to 3 in constructor order.
         */
        public static class Eve extends ExchangeStructure 
        { 
            private int nInitialSimpleDefinition = -1;
            
            
            protected Eve (String strName, boolean bRepeatable, boolean bMandatory)
            {
                super (strName, bMandatory, bRepeatable);
                
                // Offsets: id_gru_eve 0, optimist_lock 1, cod_tip_per_cal 2, ejecutar_recal 3;
                // adding a field in the middle would shift every getter after it.
                ExchangeVariable[] simpleDefinitions = {
                    new ExchangeVariable_Long ("id_gru_eve", "Campo ID_GRU_EVE de la tabla CENOPE_CEI_GRU_EVE", true),
                    new ExchangeVariable_Long ("optimist_lock", "Campo OPTIMIST_LOCK de la tabla CENOPE_CEI_GRU_EVE", true),
                    new ExchangeVariable_String ("cod_tip_per_cal", "Campo COD_TIP_PER_CAL de la tabla CENOPE_CEI_GRU_EVE", true),
                    new ExchangeVariable_Boolean ("ejecutar_recal", "Indicador de si se desea lanzar el Recálculo", true)
                };
                
                this.nInitialSimpleDefinition =
                    appendSimpleDefinitions (simpleDefinitions);
                
                
                
                return ;
            }
            
            
            public Eve ()
            {
                // Passes bRepeatable=true and bMandatory=true, so super receives ("eve", true,
                // true), the same as Gru in the insert result.
                this ("eve", true, true);
                this.writeArranger (
                    new StructureArrangerNudeImpl(this));

                
                return;
            }
            

        // DEFINICIÓN DE ATRIBUTOS SIMPLES
        // -------------------------------

            
            public Long getIdGruEve () throws InvalidRequest
            {
                return (Long)this.readFieldValue (this.simpleDefinitions [this.nInitialSimpleDefinition + 0], false);
            }
            

            
            public Long getOptimistLock () throws InvalidRequest
            {
                // optimist_lock comes back as a Long next to id_gru_eve, the same pair that the
                // insert result returns for each group.
                return (Long)this.readFieldValue (this.simpleDefinitions [this.nInitialSimpleDefinition + 1], false);
            }
            

            
            public String getCodTipPerCal () throws InvalidRequest
            {
                return (String)this.readFieldValue (this.simpleDefinitions [this.nInitialSimpleDefinition + 2], false);
            }
            
            public Boolean getEjecutarRecal () throws InvalidRequest
            {
                // Offset 3 holds ejecutar_recal; like getDataReady it returns an object, so null
                // must be handled before unboxing.
                return (Boolean)this.readFieldValue (this.simpleDefinitions [this.nInitialSimpleDefinition + 3], false);
            }

        } 

    }

}
