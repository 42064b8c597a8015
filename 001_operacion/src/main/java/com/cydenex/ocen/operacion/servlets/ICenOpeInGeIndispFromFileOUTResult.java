/*
 * Builds the INGE_INDISP_FROM_FILE reply: a root structure with one NodoDatos child carrying two
 * long fields, id_inge_indisp and optimist_lock. Callers fill a NodoDatos through its setters and
 * then pass it to setNodoDatos on the root. Each write is followed by an update call on the
 * definition it touched.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Encapsula el Result para la operacion INGE_INDISP_FROM_FILE
*/
public interface ICenOpeInGeIndispFromFileOUTResult extends Result, IValidable
{
    public void setNodoDatos(NodoDatos nodo) throws InvalidResult;

    public class __CenOpeInGeIndispFromFileOUT__ extends ExchangeStructure
    {
        private int nInitialComplexDefinition;

        protected __CenOpeInGeIndispFromFileOUT__(String strName, boolean bRepeatable,
                boolean bMandatory)
        {
            // Flags go to ExchangeStructure as bMandatory and then bRepeatable; the public
            // constructor passes false for both.
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = { new NodoDatos() };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeInGeIndispFromFileOUT__()
        {
            this("CenOpeInGeIndispFromFileOUT", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setNodoDatos(NodoDatos nodo) throws InvalidResult
        {
            // Writes into the definition at offset 0 and then updates that same definition; both
            // steps must use the same index, or a different child would be updated.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(nodo);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

    public class NodoDatos extends ExchangeStructure
    {
        /**
         * Start index: id_inge_indisp is at offset 0 and optimist_lock at offset 1.
         */
        private int nInitialSimpleDefinition;

        protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);

            ExchangeVariable[] simpleDefinitions = {
                    new ExchangeVariable_Long("id_inge_indisp", "", true),
                    new ExchangeVariable_Long("optimist_lock", "", true)};
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public NodoDatos()
        {
            this("nodoDatos", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setIdIngeIndisp(long id_inge_indisp) throws InvalidResult
        {
            // The long is boxed to a Long before it is stored, then updateSimpleStructure runs on
            // the same definition.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(
                    id_inge_indisp));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setOptimistLock(long optimist_lock) throws InvalidResult
        {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(
                    optimist_lock));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }
    }
}
