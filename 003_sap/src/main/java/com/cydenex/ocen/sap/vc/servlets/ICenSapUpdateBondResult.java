/*
 * Builds the result of a bond update with the same root, CenSapDates and bond nesting as the
 * request, but the bond carries only id_bond and optimist_lock. A caller sets both values on a
 * Bond, attaches it to a CenSapDates with setBond, and passes that to the root's setCenSapDates.
 * Every setter writes into a definition and then calls the matching update method on that same
 * definition.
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
 * The contract takes a fully built CenSapDates, so the bond must be assembled and attached first.
 */
public interface ICenSapUpdateBondResult extends Result, IValidable {
    public void setCenSapDates(CenSapDates CenSapDates) throws InvalidResult;

    class __CenSapUpdateBond__ extends ExchangeStructure {
        private int nInitialComplexDefinition;

        /**
         * Constructor parameters are repeatable then mandatory, but super receives mandatory then
         * repeatable; the public constructor passes false for both.
         */
        protected __CenSapUpdateBond__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure acomplexdefinitions[] = {
                new CenSapDates()
            };
            nInitialComplexDefinition = appendComplexDefinitions(acomplexdefinitions);
        }

        public __CenSapUpdateBond__() {
            this("CenSapUpdateBond", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setCenSapDates(CenSapDates CenSapDates) throws InvalidResult {
            // Stores the given object as the sole instance of the child at base plus 0.
            readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(CenSapDates);
            // Runs the update on the entry written just before.
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }
    }

    class CenSapDates extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected CenSapDates(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure acomplexdefinitions[] = {
                new Bond()
            };
            // Base plus 0 addresses the Bond definition that setBond writes into.
            nInitialComplexDefinition = appendComplexDefinitions(acomplexdefinitions);
        }

        public CenSapDates() {
            this("CenSapDates", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public static class Bond extends ExchangeStructure {
            private int nInitialSimpleDefinition;

            protected Bond(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                // Two fields, id_bond at offset 0 and optimist_lock at offset 1; the setters below
                // hard-code these offsets.
                ExchangeVariable asimpledefinitions[] = {
                    new ExchangeVariable_Long("id_bond", "", true),
                    new ExchangeVariable_Long("optimist_lock", "", true)
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(asimpledefinitions);
            }

            public Bond() {
                this("bond", false, false);
                super.writeArranger(new StructureArrangerNudeImpl(this));
            }

            public void setIdBond(long id_bond) throws InvalidResult {
                // Boxes the primitive id into a Long, writes it at offset 0, then updates that
                // definition.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(id_bond));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
            }

            public void setOptimistLock(long optimist_lock) throws InvalidResult {
                // Offset 1 is optimist_lock; the write comes before the update, as in setIdBond.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Long(optimist_lock));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
            }
        }

        public void setBond(Bond bond) throws InvalidResult {
            // Stores the bond as the only instance of the child at base plus 0, then updates that
            // entry.
            readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(bond);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }
    }

}
