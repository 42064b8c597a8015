/*
 * Defines the request shape for a beneficiary update as a tree of exchange structures: a root
 * holding one CenSapDates, which holds one Beneficiary with four scalar fields. Each constructor
 * registers its child definitions and keeps the base index that the registering call returns. Its
 * getters later add a fixed offset to that base index to find a definition. Reading goes from the
 * root through getCenSapDates to getBeneficiary and then to the field getters, and each step
 * returns instance 0 of the child it names.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * The request contract only exposes the CenSapDates level, so callers get to the beneficiary
 * fields through the nested structures below.
 */
public interface ICenSapUpdateBeneficiaryRequest extends Request, IValidable {
    public CenSapDates getCenSapDates() throws InvalidRequest;

    /**
     * Root of the request tree; its single complex child is a CenSapDates definition.
     */
    class __CenSapUpdateBeneficiary__ extends ExchangeStructure {
        /**
         * Base index of the complex definitions added by this class, set once in the constructor
         * and used as base plus offset by the getter.
         */
        private int nInitialComplexDefinition;

        /**
         * The flags reach super in mandatory-then-repeatable order, the reverse of this
         * constructor's parameters; the no-arg constructor passes false for both, so the swap has
         * no effect there.
         */
        protected __CenSapUpdateBeneficiary__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure acomplexdefinitions[] = {
                new CenSapDates()
            };
            // The returned base index is stored so that base plus 0 addresses the CenSapDates
            // entry from the array above.
            nInitialComplexDefinition = appendComplexDefinitions(acomplexdefinitions);
        }

        public __CenSapUpdateBeneficiary__() {
            this("CenSapUpdateBeneficiary", false, false);
            // Java requires the this(...) call to come first, so the definitions are already
            // registered when the arranger is attached to the finished structure.
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public CenSapDates getCenSapDates() throws InvalidRequest {
            // Resolves the definition at base plus 0 and takes instance 0 only, so any further
            // instances would be ignored; the cast matches the type registered in the constructor.
            return (CenSapDates) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }
    }

    /**
     * Middle level of the tree, holding exactly one Beneficiary definition.
     */
    class CenSapDates extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected CenSapDates(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure acomplexdefinitions[] = {
                new Beneficiary()
            };
            // Same base-index scheme as the root: base plus 0 is the Beneficiary entry.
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
                // The position of each entry here is the offset its getter uses: id_beneficiary 0,
                // beneficiary 1, type_beneficiary 2, optimist_lock 3. Reordering this array
                // silently changes which value each getter returns.
                ExchangeVariable asimpledefinitions[] = {
                    new ExchangeVariable_Long("id_beneficiary", "", true),
                    new ExchangeVariable_String("beneficiary", "", true),
                    new ExchangeVariable_String("type_beneficiary", "", true),
                    new ExchangeVariable_Long("optimist_lock", "", true)
                };
                // Base index for the four simple fields, used by all getters below.
                nInitialSimpleDefinition = appendSimpleDefinitions(asimpledefinitions);
            }

            public Beneficiary() {
                this("beneficiary", false, false);
                super.writeArranger(new StructureArrangerNudeImpl(this));
            }

            public long getIdBeneficiary() throws InvalidRequest {
                // The boxed Long is unboxed to the primitive return type, so a null result from
                // readFieldValue would throw NullPointerException at this line.
                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true);
            }

            public String getBeneficiary() throws InvalidRequest {
                // Unlike the two long getters, the string getters pass false as the second
                // argument and return the value without unboxing.
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
            }

            public String getTypeBeneficiary() throws InvalidRequest {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
            }

            public long getOptimistLock() throws InvalidRequest {
                // Offset 3 is optimist_lock, the last entry of the array; the value is unboxed to
                // long just as in getIdBeneficiary.
                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], true);
            }
        }

        public Beneficiary getBeneficiary() throws InvalidRequest {
            // Takes instance 0 of the Beneficiary definition at base plus 0.
            return (Beneficiary) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }
    }

}
