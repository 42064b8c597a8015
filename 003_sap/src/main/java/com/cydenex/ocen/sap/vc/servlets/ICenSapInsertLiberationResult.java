/*
 * Builds the response for the insert as a write-only tree: a root holding one CenSapDates, which
 * holds one liberation record carrying id_liberation and optimist_lock as Long values. Each setter
 * writes through the child or field found at the base index kept by its constructor plus a fixed
 * offset, then calls the matching update method on that same definition. It uses ExchangeStructure
 * and StructureArrangerNudeImpl instead of the request side's ExchangeStructure3 and
 * StructureArrangerNudeImpl2, and its CenSapDates has no period part.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Result contract with a single setter that places the CenSapDates part into the response.
 */
public interface ICenSapInsertLiberationResult extends Result, IValidable
{
    public void setCenSapDates(CenSapDates cenSapDates) throws InvalidResult;

    public static class __CenSapInsertLiberation__ extends ExchangeStructure
    {
        private int nInitialComplexDefinition;

        protected __CenSapInsertLiberation__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);

            ExchangeStructure aSubStructures[] = {
                new CenSapDates(),
            };
            // Base index of the single CenSapDates child; setCenSapDates writes at this index plus
            // 0.
            nInitialComplexDefinition=appendComplexDefinitions(aSubStructures);
        }

        public __CenSapInsertLiberation__()
        {
            this("CenSapInsertLiberation", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setCenSapDates(CenSapDates cenSapDates) throws InvalidResult
        {
            // Writes the given object as the only instance of the child at base plus 0, then
            // updates the complex definition at the same offset; both calls must use the same
            // index.
            readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(cenSapDates);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }
    }

    public static class CenSapDates extends ExchangeStructure
    {
        private int nInitialComplexDefinition;

        protected CenSapDates(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);

            // Only Liberation is registered, at offset 0, which setLiberation writes to.
            ExchangeStructure aSubStructures[] = {
                new Liberation(),
            };
            nInitialComplexDefinition=appendComplexDefinitions(aSubStructures);
        }

        public CenSapDates()
        {
            this("CenSapDates", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setLiberation(Liberation liberation) throws InvalidResult
        {
            // Same write-then-update sequence as the root setter, applied to the liberation child
            // at offset 0.
            readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(liberation);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }

        public static class Liberation extends ExchangeStructure
        {
            private int nInitialSimpleDefinition;

            protected Liberation(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);

                // id_liberation is offset 0 and optimist_lock offset 1; the two setters below
                // depend on this order.
                ExchangeVariable aSimpleDefinitions[] = {
                    new ExchangeVariable_Long("id_liberation", "", true),
                    new ExchangeVariable_Long("optimist_lock", "", true),
                };
                nInitialSimpleDefinition=appendSimpleDefinitions(aSimpleDefinitions);
            }

            public Liberation()
            {
                this("liberation", false, false);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public void setIdLiberation(long id_liberation) throws InvalidResult
            {
                // Boxes the primitive into a Long before writing, then updates the field
                // definition at the same offset.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(id_liberation));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
            }

            public void setOptimistLock(long optimist_lock) throws InvalidResult
            {
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Long(optimist_lock));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
            }
        }
    }
}
