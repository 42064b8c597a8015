/*
 * Describes the incoming request to delete IndInst records: an outer "CenOpeGestIndInstDelete"
 * structure holding a list of IndInst items, each with id_ind_inst and optimist_lock. Callers ask
 * getIndInstCount, then call getIndInst for each index from 0 to count minus 1, then read the two
 * long getters on each item. All access goes through readFinalStructureForRead, so nothing here
 * changes the request.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeGestIndInstDeleteRequest extends Request, IValidable
{

    public int getIndInstCount() throws InvalidRequest;

    public IndInst getIndInst(int index) throws InvalidRequest;

    static class __CenOpeGestIndInstDelete__ extends ExchangeStructure
    {

        /**
         * Offset of the IndInst definition in complexDefinitions, as returned by
         * appendComplexDefinitions in the constructor.
         */
        private int nInitialComplexDefinition;

        protected __CenOpeGestIndInstDelete__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure aedefinition[] =
            {
                new IndInst()
            };
            nInitialComplexDefinition = appendComplexDefinitions(aedefinition);
        }

        public __CenOpeGestIndInstDelete__()
        {
            this("CenOpeGestIndInstDelete", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getIndInstCount() throws InvalidRequest
        {
            // Gives the number of IndInst instances present. A loop over getIndInst should stay
            // below this value.
            return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }

        public IndInst getIndInst(int index) throws InvalidRequest
        {
            // The cast targets this interface's own IndInst, the type placed in the definition
            // array. The index is passed straight to readInstance without a range check here.
            return (IndInst)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
        }

    }

    static class IndInst extends ExchangeStructure
    {

        private int nInitialSimpleDefinition;

        protected IndInst(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);
            ExchangeVariable aedefinition[] =
            {
                new ExchangeVariable_Long("id_ind_inst", "Identificador de la indisponibilidad", true),
                new ExchangeVariable_Long("optimist_lock", "OptimistLock de la indisponibilidad", true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(aedefinition);
        }

        public IndInst()
        {
            this("IndInst", true, true);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public long getIdIndInst() throws InvalidRequest
        {
            // Unboxes to a primitive long, unlike the Comment getters of the insert-comment
            // request, which return the boxed value. Slot offset+0 is id_ind_inst.
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
        }


        public long getOptimistLock() throws InvalidRequest
        {
            // Slot offset+1 holds optimist_lock, the second entry of the constructor's array.
            return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
        }

    }

}
