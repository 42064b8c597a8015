/*
 * Models a request whose root, tagged CenOpePeTrTipoAccBajaIn, holds one nodoDatos node carrying
 * two longs, id_tipoaccion and optimist_lock. Each class registers its definitions in its
 * constructor, keeps the offset it gets back, and reads by offset plus position. Callers read
 * getNodoDatos and then its getters; the exists methods report presence as a boolean instead of
 * throwing InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;

public interface ICenOpePeTrTipoAccBajaInRequest
    extends isf.servlets.Request, isf.servlets.IValidable 
{


    // <editor-fold defaultstate="collapsed" desc="nodoDatos (ExchangeComplexStructure)">

    public abstract com.cydenex.ocen.operacion.servlets.ICenOpePeTrTipoAccBajaInRequest.NodoDatos getNodoDatos ()
        throws isf.servlets.InvalidRequest ; 

    public abstract boolean existsNodoDatos ();

    // </editor-fold>

    public static class __CenOpePeTrTipoAccBajaIn__
        extends isf.servlets.ExchangeStructure3
    {


        /**
         * Offset from appendComplexDefinitions; the NodoDatos entry sits at offset + 0, which
         * getNodoDatos relies on.
         */
        private int nInitialComplexDefinition;

        protected __CenOpePeTrTipoAccBajaIn__ (final String strTag , final boolean bRepeatable , final boolean bMandatory)
        {
            super (strTag , bRepeatable , bMandatory); 

            // This NodoDatos is built with its public constructor, so it gets its own arranger
            // before being registered here.
            ExchangeStructure [] arrkeystructures = { new NodoDatos() };

            this.nInitialComplexDefinition = appendComplexDefinitions (arrkeystructures);
        }

        public __CenOpePeTrTipoAccBajaIn__ ()
        {
            this ("CenOpePeTrTipoAccBajaIn" , false , false);

            writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
        }


        // <editor-fold defaultstate="collapsed" desc="nodoDatos (ExchangeComplexStructure)">

        public NodoDatos getNodoDatos ()
            throws isf.servlets.InvalidRequest 
        {

            // Reads instance 0 only; NodoDatos's public constructor passes false for bRepeatable.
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


        private int nInitialSimpleDefinition;

        protected NodoDatos (final String strTag , final boolean bRepeatable , final boolean bMandatory)
        {
            super (strTag , bRepeatable , bMandatory); 

            // Order fixes the indexes used below: id_tipoaccion at offset + 0, optimist_lock at
            // offset + 1; both are longs, matching the getters' casts.
            isf.servlets.ExchangeVariable [] arrvariables = { new isf.servlets.ExchangeVariable_Long ("id_tipoaccion" , "" , true) ,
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
            // InvalidRequest is caught and reported as false, the same answer as a null value.
            try { return getIdTipoaccion () != null; } catch (isf.servlets.InvalidRequest e) { return false; }
        }

        // </editor-fold>


        // <editor-fold defaultstate="collapsed" desc="optimistLock (Variable)">

        public Long getOptimistLock ()
            throws isf.servlets.InvalidRequest 
        {

            // Offset + 1 is optimist_lock; reordering the constructor's array without changing
            // this index would return the wrong variable.
            return (Long) readFieldValue (this.simpleDefinitions [this.nInitialSimpleDefinition + 1] , false);

        }

        public boolean existsOptimistLock ()
        {
            try { return getOptimistLock () != null; } catch (isf.servlets.InvalidRequest e) { return false; }
        }

        // </editor-fold>

    }

}
