/*
 * Models a request whose root, tagged CenOpePeTrUpdateFieldIn, holds one
 * configuracion_permiso_trabajo node that in turn holds parametro entries, each with
 * id_petr_config_campos and optimist_lock longs and an obligatorio integer. Callers read
 * getConfiguracionPermisoTrabajo, then getParametroCount and getParametro(n) for the entries, and
 * read each entry's getters. Every class keeps the offset its append call returned and indexes
 * from it, so array order in each constructor fixes the getter indexes.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;

public interface ICenOpePeTrUpdateFieldInRequest
    extends isf.servlets.Request, isf.servlets.IValidable 
{


    // <editor-fold defaultstate="collapsed" desc="configuracionPermisoTrabajo (ExchangeComplexStructure)">

    public abstract com.cydenex.ocen.operacion.servlets.ICenOpePeTrUpdateFieldInRequest.ConfiguracionPermisoTrabajo getConfiguracionPermisoTrabajo ()
        throws isf.servlets.InvalidRequest ; 

    public abstract boolean existsConfiguracionPermisoTrabajo ();

    // </editor-fold>

    public static class __CenOpePeTrUpdateFieldIn__
        extends isf.servlets.ExchangeStructure3
    {


        /**
         * Offset from appendComplexDefinitions; the ConfiguracionPermisoTrabajo entry is read at +
         * 0.
         */
        private int nInitialComplexDefinition;

        protected __CenOpePeTrUpdateFieldIn__ (final String strTag , final boolean bRepeatable , final boolean bMandatory)
        {
            super (strTag , bRepeatable , bMandatory); 

            ExchangeStructure [] arrkeystructures = { new ConfiguracionPermisoTrabajo() };

            this.nInitialComplexDefinition = appendComplexDefinitions (arrkeystructures);
        }

        public __CenOpePeTrUpdateFieldIn__ ()
        {
            this ("CenOpePeTrUpdateFieldIn" , false , false);

            writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
        }


        // <editor-fold defaultstate="collapsed" desc="configuracionPermisoTrabajo (ExchangeComplexStructure)">

        public ConfiguracionPermisoTrabajo getConfiguracionPermisoTrabajo ()
            throws isf.servlets.InvalidRequest 
        {

            // Reads instance 0; the node's public constructor passes false for bRepeatable.
            return (ConfiguracionPermisoTrabajo) readFinalStructureForRead (this.nInitialComplexDefinition + 0).readInstance (0);

        }

        public boolean existsConfiguracionPermisoTrabajo ()
        {
            // False when the node is null or when reading it throws InvalidRequest.
            try { return getConfiguracionPermisoTrabajo () != null; } catch (isf.servlets.InvalidRequest e) { return false; }
        }

        // </editor-fold>

    }

    public static class ConfiguracionPermisoTrabajo
        extends isf.servlets.ExchangeStructure3
    {


        /**
         * Offset of the Parametro definition within this node; all three parametro methods read at
         * + 0.
         */
        private int nInitialComplexDefinition;

        protected ConfiguracionPermisoTrabajo (final String strTag , final boolean bRepeatable , final boolean bMandatory)
        {
            super (strTag , bRepeatable , bMandatory); 

            ExchangeStructure [] arrkeystructures = { new ConfiguracionPermisoTrabajo.Parametro() };

            this.nInitialComplexDefinition = appendComplexDefinitions (arrkeystructures);
        }

        public ConfiguracionPermisoTrabajo ()
        {
            this ("configuracion_permiso_trabajo" , false , false);

            writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
        }


        // <editor-fold defaultstate="collapsed" desc="parametro (ExchangeComplexStructure)">

        public int getParametroCount ()
            throws isf.servlets.InvalidRequest 
        {

            // Number of parametro instances, read from the same definition that getParametro uses.
            return readFinalStructureForRead (this.nInitialComplexDefinition + 0).readInstanceCount ();

        }

        public Parametro getParametro (int n)
            throws isf.servlets.InvalidRequest 
        {

            // n goes straight to readInstance with no bounds check in this method, so range
            // handling is left to readInstance.
            return (Parametro) readFinalStructureForRead (this.nInitialComplexDefinition + 0).readInstance (n);

        }

        public boolean existsParametro ()
        {
            // True only for a count above zero; an InvalidRequest from the count is reported as
            // false, like an empty list.
            try { return getParametroCount () > 0; } catch (isf.servlets.InvalidRequest e) { return false; }
        }

        // </editor-fold>

        public static class Parametro
            extends isf.servlets.ExchangeStructure3
        {


            /**
             * Parametro registers through appendFields and reads from fields, unlike the other
             * classes here that use simple definitions; its getters must index that same array.
             */
            private int nInitialField;

            protected Parametro (final String strTag , final boolean bRepeatable , final boolean bMandatory)
            {
                super (strTag , bRepeatable , bMandatory); 

                // Order fixes the getter offsets: id_petr_config_campos + 0, obligatorio + 1,
                // optimist_lock + 2; obligatorio is an Int variable, hence the Integer cast below.
                isf.servlets.ExchangeVariable [] arrvariables = { new isf.servlets.ExchangeVariable_Long ("id_petr_config_campos" , "" , true) ,
                                                                  new isf.servlets.ExchangeVariable_Int ("obligatorio" , "" , true) ,
                                                                  new isf.servlets.ExchangeVariable_Long ("optimist_lock" , "" , true) };

                this.nInitialField = appendFields (arrvariables);
            }

            public Parametro ()
            {
                // Unlike the other no-argument constructors here, this one passes true for
                // bRepeatable, matching the count and indexed reads in
                // ConfiguracionPermisoTrabajo.
                this ("parametro" , true , false);

                writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
            }


            // <editor-fold defaultstate="collapsed" desc="idPetrConfigCampos (Variable)">

            public Long getIdPetrConfigCampos ()
                throws isf.servlets.InvalidRequest 
            {

                return (Long) readFieldValue (this.fields [this.nInitialField + 0] , false);

            }

            public boolean existsIdPetrConfigCampos ()
            {
                try { return getIdPetrConfigCampos () != null; } catch (isf.servlets.InvalidRequest e) { return false; }
            }

            // </editor-fold>


            // <editor-fold defaultstate="collapsed" desc="obligatorio (Variable)">

            public Integer getObligatorio ()
                throws isf.servlets.InvalidRequest 
            {

                // Offset + 1 is obligatorio, read as an Integer rather than a Long.
                return (Integer) readFieldValue (this.fields [this.nInitialField + 1] , false);

            }

            public boolean existsObligatorio ()
            {
                try { return getObligatorio () != null; } catch (isf.servlets.InvalidRequest e) { return false; }
            }

            // </editor-fold>


            // <editor-fold defaultstate="collapsed" desc="optimistLock (Variable)">

            public Long getOptimistLock ()
                throws isf.servlets.InvalidRequest 
            {

                // Offset + 2 selects optimist_lock, the third field.
                return (Long) readFieldValue (this.fields [this.nInitialField + 2] , false);

            }

            public boolean existsOptimistLock ()
            {
                try { return getOptimistLock () != null; } catch (isf.servlets.InvalidRequest e) { return false; }
            }

            // </editor-fold>

        }

    }

}
