/*
 * Builds the result of a beneficiary update with the same root, CenSapDates and beneficiary
 * nesting as the request, but the beneficiary here carries only id_beneficiary and optimist_lock.
 * A caller fills a Beneficiary through its setters, hangs it on a CenSapDates with setBeneficiary,
 * and passes that to the root's setCenSapDates. Each setter first writes the value into its
 * definition and then calls the matching update method on that same definition.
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
 * The result contract only accepts a complete CenSapDates, so the nested pieces must be built
 * before this setter is called.
 */
public interface ICenSapUpdateBeneficiaryResult extends Result, IValidable {
    public void setCenSapDates(CenSapDates CenSapDates) throws InvalidResult;

    class __CenSapUpdateBeneficiary__ extends ExchangeStructure {
        /**
         * Base index for the single CenSapDates child, stored by the constructor.
         */
        private int nInitialComplexDefinition;

        /**
         * Parameters arrive as repeatable then mandatory but reach super as mandatory then
         * repeatable; the public constructor passes false for both.
         */
        protected __CenSapUpdateBeneficiary__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure acomplexdefinitions[] = {
                new CenSapDates()
            };
            nInitialComplexDefinition = appendComplexDefinitions(acomplexdefinitions);
        }

        public __CenSapUpdateBeneficiary__() {
            this("CenSapUpdateBeneficiary", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setCenSapDates(CenSapDates CenSapDates) throws InvalidResult {
            // Stores the given object as the only instance of the definition at base plus 0.
            readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(CenSapDates);
            // The update call runs on the same entry that was just written, after the write, so it
            // works on the new instance.
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }
    }

    class CenSapDates extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected CenSapDates(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure acomplexdefinitions[] = {
                new Beneficiary()
            };
            // Base plus 0 addresses the Beneficiary definition used by setBeneficiary.
            nInitialComplexDefinition = appendComplexDefinitions(acomplexdefinitions);
        }

        public CenSapDates() {
            this("CenSapDates", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public static class Beneficiary extends ExchangeStructure {
            private int nInitialSimpleDefinition;

            protected Beneficiary(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);
                // Only two fields make up the result beneficiary: offset 0 id_beneficiary and
                // offset 1 optimist_lock; the setters rely on these positions.
                ExchangeVariable asimpledefinitions[] = {
                    new ExchangeVariable_Long("id_beneficiary", "", true),
                    new ExchangeVariable_Long("optimist_lock", "", true)
                };
                nInitialSimpleDefinition = appendSimpleDefinitions(asimpledefinitions);
            }

            public Beneficiary() {
                this("beneficiary", false, false);
                super.writeArranger(new StructureArrangerNudeImpl(this));
            }

            public void setIdBeneficiary(long id_beneficiary) throws InvalidResult {
                // Boxes the primitive into a Long for the object-based write, then updates offset
                // 0 so the structure holds the new value.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(id_beneficiary));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
            }

            public void setOptimistLock(long optimist_lock) throws InvalidResult {
                // Offset 1 is optimist_lock; the write and update pair follows the same order as
                // setIdBeneficiary.
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], new Long(optimist_lock));
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
            }
        }

        public void setBeneficiary(Beneficiary beneficiary) throws InvalidResult {
            // Stores the beneficiary as the only instance of the child at base plus 0, then
            // updates that entry.
            readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(beneficiary);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }
    }

}
