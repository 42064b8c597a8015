/*
 * Models a request whose root, tagged CenOpePeTrTipoAccModifIn, holds one nodoDatos node with four
 * values: id_tipoaccion, des_tipoaccion, orden and optimist_lock. The root registers a NodoDatos
 * definition and reads it back as instance 0; NodoDatos registers its four variables and each
 * getter reads at the stored offset plus the variable's position. Each exists method calls its
 * getter and turns a null or an InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;

public interface ICenOpePeTrTipoAccModifInRequest
    extends isf.servlets.Request, isf.servlets.IValidable 
{


    // <editor-fold defaultstate="collapsed" desc="nodoDatos (ExchangeComplexStructure)">

    public abstract com.cydenex.ocen.operacion.servlets.ICenOpePeTrTipoAccModifInRequest.NodoDatos getNodoDatos ()
        throws isf.servlets.InvalidRequest ; 

    public abstract boolean existsNodoDatos ();

    // </editor-fold>

    public static class __CenOpePeTrTipoAccModifIn__
        extends isf.servlets.ExchangeStructure3
    {


        /**
         * Offset from appendComplexDefinitions; getNodoDatos reads at + 0.
         */
        private int nInitialComplexDefinition;

        protected __CenOpePeTrTipoAccModifIn__ (final String strTag , final boolean bRepeatable , final boolean bMandatory)
        {
            super (strTag , bRepeatable , bMandatory); 

            ExchangeStructure [] arrkeystructures = { new NodoDatos() };

            this.nInitialComplexDefinition = appendComplexDefinitions (arrkeystructures);
        }

        public __CenOpePeTrTipoAccModifIn__ ()
        {
            this ("CenOpePeTrTipoAccModifIn" , false , false);

            // The arranger is installed only here, after the protected constructor has registered
            // the definitions.
            writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
        }


        // <editor-fold defaultstate="collapsed" desc="nodoDatos (ExchangeComplexStructure)">

        public NodoDatos getNodoDatos ()
            throws isf.servlets.InvalidRequest 
        {

            // Reads the first instance only; an InvalidRequest from the lookup reaches the caller.
            return (NodoDatos) readFinalStructureForRead (this.nInitialComplexDefinition + 0).readInstance (0);

        }

        public boolean existsNodoDatos ()
        {
            try { return getNodoDatos () != null; } catch (isf.servlets.InvalidRequest e) { return false; }
        }

        // </editor-fold>

    }

    public static class NodoDatos
        extends isf.servlets.ExchangeStructure3
    {


        /**
         * Base index for the four variables; each getter adds its entry's position in the
         * constructor's array.
         */
        private int nInitialSimpleDefinition;

        protected NodoDatos (final String strTag , final boolean bRepeatable , final boolean bMandatory)
        {
            super (strTag , bRepeatable , bMandatory); 

            // Order sets the getter offsets: id_tipoaccion + 0, des_tipoaccion + 1, orden + 2,
            // optimist_lock + 3. Inserting an entry at the front would shift every later getter
            // onto the wrong variable.
            isf.servlets.ExchangeVariable [] arrvariables = { new isf.servlets.ExchangeVariable_Long ("id_tipoaccion" , "" , true) ,
                                                              new isf.servlets.ExchangeVariable_String ("des_tipoaccion" , "" , true) ,
                                                              new isf.servlets.ExchangeVariable_Long ("orden" , "" , true) ,
                                                              new isf.servlets.ExchangeVariable_Long ("optimist_lock" , "" , true) };

            this.nInitialSimpleDefinition = appendSimpleDefinitions (arrvariables);
        }

        public NodoDatos ()
        {
            this ("nodoDatos" , false , false);

            writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
        }


        // <editor-fold defaultstate="collapsed" desc="idTipoaccion (Variable)">

        public Long getIdTipoaccion ()
            throws isf.servlets.InvalidRequest 
        {

            return (Long) readFieldValue (this.simpleDefinitions [this.nInitialSimpleDefinition + 0] , false);

        }

        public boolean existsIdTipoaccion ()
        {
            try { return getIdTipoaccion () != null; } catch (isf.servlets.InvalidRequest e) { return false; }
        }

        // </editor-fold>


        // <editor-fold defaultstate="collapsed" desc="desTipoaccion (Variable)">

        public String getDesTipoaccion ()
            throws isf.servlets.InvalidRequest 
        {

            // Offset + 1 is des_tipoaccion, the only String among the four, hence the String cast.
            return (String) readFieldValue (this.simpleDefinitions [this.nInitialSimpleDefinition + 1] , false);

        }

        public boolean existsDesTipoaccion ()
        {
            try { return getDesTipoaccion () != null; } catch (isf.servlets.InvalidRequest e) { return false; }
        }

        // </editor-fold>


        // <editor-fold defaultstate="collapsed" desc="orden (Variable)">

        public Long getOrden ()
            throws isf.servlets.InvalidRequest 
        {

            // Offset + 2 selects orden, the third entry.
            return (Long) readFieldValue (this.simpleDefinitions [this.nInitialSimpleDefinition + 2] , false);

        }

        public boolean existsOrden ()
        {
            try { return getOrden () != null; } catch (isf.servlets.InvalidRequest e) { return false; }
        }

        // </editor-fold>


        // <editor-fold defaultstate="collapsed" desc="optimistLock (Variable)">

        public Long getOptimistLock ()
            throws isf.servlets.InvalidRequest 
        {

            // Offset + 3 selects optimist_lock, the last entry.
            return (Long) readFieldValue (this.simpleDefinitions [this.nInitialSimpleDefinition + 3] , false);

        }

        public boolean existsOptimistLock ()
        {
            // Returns false both when optimist_lock is null and when reading it throws
            // InvalidRequest.
            try { return getOptimistLock () != null; } catch (isf.servlets.InvalidRequest e) { return false; }
        }

        // </editor-fold>

    }

}
