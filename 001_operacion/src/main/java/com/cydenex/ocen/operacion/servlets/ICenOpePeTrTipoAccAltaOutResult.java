/*
 * Models a result tagged CenOpePeTrTipoAccAltaOut that carries two longs, id_tipoaccion and
 * optimist_lock. The constructor registers both variables and keeps the returned offset; each
 * setter writes its value at offset plus position and then calls updateSimpleStructure on the same
 * definition.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpePeTrTipoAccAltaOutResult
    extends isf.servlets.Result, isf.servlets.IValidable 
{

    public abstract void setIdTipoaccion (Long idTipoaccion)
        throws isf.servlets.InvalidResult ;
    public abstract void setOptimistLock (Long optimistLock)
        throws isf.servlets.InvalidResult ;

    public static class __CenOpePeTrTipoAccAltaOut__
        extends isf.servlets.ExchangeStructure3
    {


        /**
         * Start of this class's simple definitions, as returned by appendSimpleDefinitions; both
         * setters index from it.
         */
        private int nInitialSimpleDefinition;

        protected __CenOpePeTrTipoAccAltaOut__ (final String strTag , final boolean bRepeatable , final boolean bMandatory)
        {
            super (strTag , bRepeatable , bMandatory); 

            // Entry order fixes the setter offsets: id_tipoaccion is + 0 and optimist_lock is + 1.
            isf.servlets.ExchangeVariable [] arrvariables = { new isf.servlets.ExchangeVariable_Long ("id_tipoaccion" , "Id del nuevo tipo de acción del  permiso de trabajo" , true) ,
                                                              new isf.servlets.ExchangeVariable_Long ("optimist_lock" , "Optimist_lock" , true) };

            this.nInitialSimpleDefinition = appendSimpleDefinitions (arrvariables);
        }

        public __CenOpePeTrTipoAccAltaOut__ ()
        {
            this ("CenOpePeTrTipoAccAltaOut" , false , false);

            // Installed after the delegated constructor returns, so both variables are already
            // registered when the arranger is written.
            writeArranger (new isf.servlets.StructureArrangerNudeImpl2 (this));
        }


        // <editor-fold defaultstate="collapsed" desc="idTipoaccion (Variable)">

        public void setIdTipoaccion (final Long id_tipoaccion)
            throws isf.servlets.InvalidResult 
        {

            writeFieldValueObj (this.simpleDefinitions [this.nInitialSimpleDefinition + 0] , id_tipoaccion);
            // Follows the write and uses the same definition index; keep the two indexes in step
            // when editing.
            updateSimpleStructure (this.simpleDefinitions [this.nInitialSimpleDefinition + 0]);

        }

        // </editor-fold>


        // <editor-fold defaultstate="collapsed" desc="optimistLock (Variable)">

        public void setOptimistLock (final Long optimist_lock)
            throws isf.servlets.InvalidResult 
        {

            writeFieldValueObj (this.simpleDefinitions [this.nInitialSimpleDefinition + 1] , optimist_lock);
            // Offset + 1 here must match optimist_lock's position in the constructor's array.
            updateSimpleStructure (this.simpleDefinitions [this.nInitialSimpleDefinition + 1]);

        }

        // </editor-fold>

    }

}
