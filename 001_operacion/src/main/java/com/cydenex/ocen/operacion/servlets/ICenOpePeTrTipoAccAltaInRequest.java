/*
 * Models a request whose root, tagged CenOpePeTrTipoAccAltaIn, holds one nodoDatos node with a
 * des_tipoaccion string and an orden long. Each class registers its definitions in its
 * constructor, keeps the offset it gets back, and reads entries by that offset plus position.
 * Callers go through getNodoDatos and then the node's getters, or use the exists methods to test
 * presence without handling InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;

public interface ICenOpePeTrTipoAccAltaInRequest
    extends isf.servlets.Request, isf.servlets.IValidable 
{


    // <editor-fold defaultstate="collapsed" desc="nodoDatos (ExchangeComplexStructure)">

    public abstract com.cydenex.ocen.operacion.servlets.ICenOpePeTrTipoAccAltaInRequest.NodoDatos getNodoDatos ()
        throws isf.servlets.InvalidRequest ; 

    public abstract boolean existsNodoDatos ();

    // </editor-fold>

    public static class __CenOpePeTrTipoAccAltaIn__
        extends isf.servlets.ExchangeStructure3
    {


        /**
         * Offset returned by appendComplexDefinitions; getNodoDatos reads at offset + 0, so
         * NodoDatos must stay the first entry of the array built in the constructor.
         */
        private int nInitialComplexDefinition;

        protected __CenOpePeTrTipoAccAltaIn__ (final String strTag , final boolean bRepeatable , final boolean bMandatory)
        {
            super (strTag , bRepeatable , bMandatory); 

            ExchangeStructure [] arrkeystructures = { new NodoDatos() };

            this.nInitialComplexDefinition = appendComplexDefinitions (arrkeystructures);
        }

        public __CenOpePeTrTipoAccAltaIn__ ()
        {
            this ("CenOpePeTrTipoAccAltaIn" , false , false);

            // Only the public constructor writes the arranger; the protected one registers
            // definitions but installs none.
            writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
        }


        // <editor-fold defaultstate="collapsed" desc="nodoDatos (ExchangeComplexStructure)">

        public NodoDatos getNodoDatos ()
            throws isf.servlets.InvalidRequest 
        {

            // Reads instance 0, the single nodoDatos this structure expects; an InvalidRequest
            // from the lookup reaches the caller.
            return (NodoDatos) readFinalStructureForRead (this.nInitialComplexDefinition + 0).readInstance (0);

        }

        public boolean existsNodoDatos ()
        {
            // True only when the node reads without error and is non-null; InvalidRequest becomes
            // false, so an invalid request and an absent node look the same.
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

            // Array order sets each index: des_tipoaccion at offset + 0, orden at offset + 1, as
            // the getters assume; reordering entries breaks both reads.
            isf.servlets.ExchangeVariable [] arrvariables = { new isf.servlets.ExchangeVariable_String ("des_tipoaccion" , "" , true) ,
                                                              new isf.servlets.ExchangeVariable_Long ("orden" , "" , true) };

            this.nInitialSimpleDefinition = appendSimpleDefinitions (arrvariables);
        }

        public NodoDatos ()
        {
            this ("nodoDatos" , false , false);

            writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
        }


        // <editor-fold defaultstate="collapsed" desc="desTipoaccion (Variable)">

        public String getDesTipoaccion ()
            throws isf.servlets.InvalidRequest 
        {

            return (String) readFieldValue (this.simpleDefinitions [this.nInitialSimpleDefinition + 0] , false);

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

            return (Long) readFieldValue (this.simpleDefinitions [this.nInitialSimpleDefinition + 1] , false);

        }

        public boolean existsOrden ()
        {
            try { return getOrden () != null; } catch (isf.servlets.InvalidRequest e) { return false; }
        }

        // </editor-fold>

    }

}
