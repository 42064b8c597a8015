/*
 * Builds the reply to deleting IndInst records: an outer "CenOpeGestIndInstDelete" structure with
 * a list of IndInst items. Unlike the request's IndInst, each item here carries only id_ind_inst.
 * A handler creates an IndInst, calls setIdIndInst, and appends it with addIndInst, or removes one
 * by position with removeIndInst. This IndInst is a separate class from the request's, so
 * instances read from the request cannot be added here directly.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeGestIndInstDeleteResult extends Result, IValidable
{

    public void addIndInst(IndInst IndInst) throws InvalidResult;

    public void removeIndInst(int index) throws InvalidResult;

    static class __CenOpeGestIndInstDelete__ extends ExchangeStructure
    {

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

        public void addIndInst(IndInst IndInst) throws InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(IndInst);
            // The update is needed after each add so the list change is registered on the IndInst
            // definition at the stored offset.
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeIndInst(int index) throws InvalidResult
        {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
            // Removal is by position, so any item after the removed one takes a lower index.
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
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
                new ExchangeVariable_Long("id_ind_inst", "Identificador de la indisponibilidad", true)
            };
            // Only one simple definition is appended, so offset+0 is the only valid slot for this
            // IndInst.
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
            // Boxes the id and writes it to the sole slot, then registers the change with
            // updateSimpleStructure.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_ind_inst));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

    }

}
