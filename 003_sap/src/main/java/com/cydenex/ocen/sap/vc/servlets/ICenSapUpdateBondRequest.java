/*
 * Defines the request shape for a bond update: a root holding one CenSapDates, which holds one
 * Bond with twenty-one typed scalar fields. Each constructor registers its child definitions and
 * keeps the returned base index. Every getter reads the definition at that base plus a fixed
 * offset and casts the value to the Java type matching the variable class declared at that
 * position. Callers walk from getCenSapDates to getBond to the field getters, and each complex
 * step takes instance 0.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

/**
 * Only the CenSapDates level is exposed, so bond fields are reached through the nested structures.
 */
public interface ICenSapUpdateBondRequest extends Request, IValidable {
    public CenSapDates getCenSapDates() throws InvalidRequest;

    /**
     * Root of the bond request tree, with exactly one CenSapDates child.
     */
    class __CenSapUpdateBond__ extends ExchangeStructure {
        private int nInitialComplexDefinition;

        /**
         * The flags go to super in mandatory-then-repeatable order, the reverse of the parameter
         * list; both are false when this is built through the no-arg constructor.
         */
        protected __CenSapUpdateBond__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure acomplexdefinitions[] = {
                new CenSapDates()
            };
            // Base plus 0 will address the CenSapDates entry from the array above.
            nInitialComplexDefinition = appendComplexDefinitions(acomplexdefinitions);
        }

        public __CenSapUpdateBond__() {
            this("CenSapUpdateBond", false, false);
            super.writeArranger(new StructureArrangerNudeImpl(this));
        }

        public CenSapDates getCenSapDates() throws InvalidRequest {
            // Takes instance 0 of the child at base plus 0 and casts it to the registered
            // CenSapDates type.
            return (CenSapDates) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }
    }

    class CenSapDates extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected CenSapDates(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure acomplexdefinitions[] = {
                new Bond()
            };
            // Base index for the Bond definition used by getBond.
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
                // Array position is the getter offset, from id_bond at 0 to optimist_lock at 20.
                // Eight entries pass a third argument of true and the rest use the two-argument
                // form. Inserting or moving an entry shifts every later offset, so each getter
                // below must stay in step with this order.
                ExchangeVariable asimpledefinitions[] = {
                    new ExchangeVariable_Long("id_bond", "", true),
                    new ExchangeVariable_Long("id_node", "", true),
                    new ExchangeVariable_Long("id_document", "", true),
                    new ExchangeVariable_String("id_beneficiary", "", true),
                    new ExchangeVariable_String("type_beneficiary", "", true),
                    new ExchangeVariable_String("type_bond", ""),
                    new ExchangeVariable_Date("initial_date", "", true),
                    new ExchangeVariable_Date("end_date", ""),
                    new ExchangeVariable_Boolean("obligatory", ""),
                    new ExchangeVariable_Boolean("indemnification", ""),
                    new ExchangeVariable_String("situation", "", true),
                    new ExchangeVariable_Date("initial_period", ""),
                    new ExchangeVariable_Date("end_period", ""),
                    new ExchangeVariable_String("note", ""),
                    new ExchangeVariable_Double("limit_quota", ""),
                    new ExchangeVariable_String("type_sowing", ""),
                    new ExchangeVariable_String("species", ""),
                    new ExchangeVariable_Long("amount", ""),
                    new ExchangeVariable_String("acquitted", ""),
                    new ExchangeVariable_String("place", ""),
                    new ExchangeVariable_Long("optimist_lock", "", true)
                };
                // Base index for all twenty-one simple fields.
                nInitialSimpleDefinition = appendSimpleDefinitions(asimpledefinitions);
            }

            public Bond() {
                this("bond", false, false);
                super.writeArranger(new StructureArrangerNudeImpl(this));
            }

            public Long getIdBond() throws InvalidRequest {
                // Every getter in this class passes false as the second argument and returns a
                // boxed type, so a null value is passed on to the caller instead of failing on
                // unboxing.
                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
            }

            public Long getIdNode() throws InvalidRequest {
                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
            }

            public Long getIdDocument() throws InvalidRequest {
                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
            }

            public String getIdBeneficiary() throws InvalidRequest {
                // Offset 3 was declared as ExchangeVariable_String, so this bond id_beneficiary is
                // read as a String, unlike the Long id_beneficiary in the beneficiary request.
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
            }

            public String getTypeBeneficiary() throws InvalidRequest {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
            }

            public String getTypeBond() throws InvalidRequest {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
            }

            public Date getInitialDate() throws InvalidRequest {
                // Offset 6 is initial_date, declared with ExchangeVariable_Date, hence the
                // java.util.Date cast.
                return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
            }

            public Date getEndDate() throws InvalidRequest {
                return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false);
            }

            public Boolean getObligatory() throws InvalidRequest {
                // Offsets 8 and 9 are the two ExchangeVariable_Boolean entries, obligatory and
                // indemnification.
                return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], false);
            }

            public Boolean getIndemnification() throws InvalidRequest {
                return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9], false);
            }

            public String getSituation() throws InvalidRequest {
                // Offset 10 is situation, one of the String fields declared with the third
                // argument true.
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10], false);
            }

            public Date getInitialPeriod() throws InvalidRequest {
                // Offsets 11 and 12 are the period start and end dates; both use the two-argument
                // form.
                return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+11], false);
            }

            public Date getEndPeriod() throws InvalidRequest {
                return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+12], false);
            }

            public String getNote() throws InvalidRequest {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+13], false);
            }

            public Double getLimitQuota() throws InvalidRequest {
                // Offset 14 is the only ExchangeVariable_Double in the array, so it is the only
                // getter here that returns Double.
                return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+14], false);
            }

            public String getTypeSowing() throws InvalidRequest {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+15], false);
            }

            public String getSpecies() throws InvalidRequest {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+16], false);
            }

            public Long getAmount() throws InvalidRequest {
                // Offset 17 is amount, declared as ExchangeVariable_Long, so it comes back as a
                // boxed Long.
                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+17], false);
            }

            public String getAcquitted() throws InvalidRequest {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+18], false);
            }

            public String getPlace() throws InvalidRequest {
                return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+19], false);
            }

            public Long getOptimistLock() throws InvalidRequest {
                // Offset 20 is optimist_lock, the last entry; returning Long here, rather than a
                // primitive as in the beneficiary request, means null is not unboxed.
                return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+20], false);
            }
        }

        public Bond getBond() throws InvalidRequest {
            // Takes instance 0 of the Bond definition at base plus 0.
            return (Bond) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }
    }

}
