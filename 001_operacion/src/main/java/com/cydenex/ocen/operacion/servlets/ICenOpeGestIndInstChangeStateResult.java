/*
 * Describes the reply to a state change of IndInst records. The outer structure, named
 * "CenOpeGestIndInstChangeState", registers one complex definition, IndInst, and each IndInst
 * carries two long fields, id_ind_inst and optimist_lock. A handler fills IndInst objects through
 * their setters, then appends them with addIndInst or drops one by position with removeIndInst.
 * Every write to the framework structure is followed by the matching update call on the same
 * definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeGestIndInstChangeStateResult extends Result, IValidable
{

    public void addIndInst(IndInst IndInst) throws InvalidResult;

    public void removeIndInst(int index) throws InvalidResult;

    static class __CenOpeGestIndInstChangeState__ extends ExchangeStructure
    {

        /**
         * Offset returned by appendComplexDefinitions. IndInst is the only complex definition
         * appended here, so it lives at this offset plus 0 in complexDefinitions.
         */
        private int nInitialComplexDefinition;

        protected __CenOpeGestIndInstChangeState__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure aedefinition[] =
            {
                new IndInst()
            };
            nInitialComplexDefinition = appendComplexDefinitions(aedefinition);
        }

        public __CenOpeGestIndInstChangeState__()
        {
            this("CenOpeGestIndInstChangeState", false, false);
            // The no-argument constructor attaches the arranger after delegating, while the
            // protected constructor does not, so code that calls the protected one directly gets
            // no arranger from here.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void addIndInst(IndInst IndInst) throws InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(IndInst);
            // The same index is used for the write and for the update, which keeps both calls
            // pointed at the IndInst definition.
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeIndInst(int index) throws InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }


    }

    static class IndInst extends ExchangeStructure
    {

        /**
         * Start of this structure's own fields in simpleDefinitions. For example, if
         * appendSimpleDefinitions returns 3, id_ind_inst is at index 3 and optimist_lock is at
         * index 4.
         */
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


        public void setIdIndInst(long id_ind_inst)
                throws InvalidResult
        {
            // The long is boxed because writeFieldValueObj takes an object. Slot offset+0 is
            // id_ind_inst, the first entry of the array built in the constructor.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_ind_inst));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setOptimistLock(long optimist_lock)
                throws InvalidResult
        {
            // Slot offset+1 is optimist_lock, the second array entry. Reordering that array would
            // swap which setter writes which field.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(optimist_lock));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

    }

}
