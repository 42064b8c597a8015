/*
 * Describes an incoming request as a tree of named structures. A root holds one CenSapDates, which
 * holds one liberation record of sixteen typed fields and one period with a list of node entries,
 * each carrying two dates and a volume. Each protected constructor registers its children or
 * fields in array order and keeps the base index that the append call returns. Every getter reads
 * that base plus a fixed offset, so array order and getter offsets must change together. Public
 * no-argument constructors name the structure and attach a StructureArrangerNudeImpl2 once its
 * definitions are registered. Each exists method returns false instead of throwing when the read
 * fails with InvalidRequest.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Combines the Request and IValidable contracts with one accessor pair for the CenSapDates part of
 * the message.
 */
public interface ICenSapInsertLiberationRequest extends Request, IValidable
{
    /**
     * Throws InvalidRequest when the part cannot be read; callers that only need to test presence
     * can use existsCenSapDates instead.
     */
    public CenSapDates getCenSapDates() throws InvalidRequest;
    public boolean existsCenSapDates();

    /**
     * Root of the request tree; it registers no simple fields of its own, only one CenSapDates
     * child.
     */
    public static class __CenSapInsertLiberation__ extends ExchangeStructure3
    {
        /**
         * Value returned by appendComplexDefinitions; getters treat it as the position of the
         * first child registered here and add a fixed offset to it.
         */
        private int nInitialComplexDefinition;

        protected __CenSapInsertLiberation__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);

            // Array order fixes the offsets: CenSapDates is the only entry, so it sits at offset
            // 0, which getCenSapDates reads.
            ExchangeStructure aSubStructures[] = {
                new CenSapDates(),
            };
            nInitialComplexDefinition=appendComplexDefinitions(aSubStructures);
        }

        public __CenSapInsertLiberation__()
        {
            // The root is named CenSapInsertLiberation and passes false for both repeatable and
            // mandatory; the arranger is set only after this(...) has registered the child.
            this("CenSapInsertLiberation", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public CenSapDates getCenSapDates() throws InvalidRequest
        {
            // Reads instance 0 of the child at base plus 0; the cast relies on that slot holding
            // the CenSapDates created in the constructor, and a different type would raise
            // ClassCastException.
            return  (CenSapDates)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }

        public boolean existsCenSapDates()
        {
            try
            {
                // A null result and a thrown InvalidRequest both count as absent, so this method
                // never propagates InvalidRequest.
                return getCenSapDates()!=null;
            }

            catch (InvalidRequest ex)
            {
                return false;
            }
        }
    }

    /**
     * Middle level of the request tree, holding one liberation record and one period as its two
     * single children.
     */
    public static class CenSapDates extends ExchangeStructure3
    {
        private int nInitialComplexDefinition;

        protected CenSapDates(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);

            // Liberation lands at base plus 0 and Period at base plus 1; reordering this array
            // without changing getLiberation and getPeriod would make their casts fail.
            ExchangeStructure aSubStructures[] = {
                new Liberation(),
                new Period(),
            };
            nInitialComplexDefinition=appendComplexDefinitions(aSubStructures);
        }

        public CenSapDates()
        {
            this("CenSapDates", false, false);
            this.writeArranger(new StructureArrangerNudeImpl2(this));
        }

        public Liberation getLiberation() throws InvalidRequest
        {
            // Reads instance 0 of the first child; Liberation is built as non-repeatable, so only
            // one instance is read.
            return  (Liberation)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }

        public boolean existsLiberation()
        {
            try
            {
                return getLiberation()!=null;
            }

            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        public Period getPeriod() throws InvalidRequest
        {
            // Offset 1 selects the Period registered second in the constructor.
            return  (Period)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
        }

        public boolean existsPeriod()
        {
            try
            {
                return getPeriod()!=null;
            }

            catch (InvalidRequest ex)
            {
                return false;
            }
        }

        /**
         * Flat record of sixteen typed values; it registers simple definitions only and no child
         * structures.
         */
        public static class Liberation extends ExchangeStructure3
        {
            /**
             * Position of the id_node entry in simpleDefinitions; each getter adds its field's
             * offset to this value.
             */
            private int nInitialSimpleDefinition;

            protected Liberation(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);

                // Entry order is the contract with the getters below, offsets 0 to 15 following
                // this list; situation is the tenth entry and is read at offset 9. The Java type
                // comes from the variable class: Long for id_node and id_document, Date for the
                // two dates, Boolean for obligatory and indemnification, Double for
                // coef_energetic, and String for the rest.
                ExchangeVariable aSimpleDefinitions[] = {
                    new ExchangeVariable_Long("id_node", "", true),
                    new ExchangeVariable_String("lib_extraction", "", true),
                    new ExchangeVariable_String("type_liberation", "", true),
                    new ExchangeVariable_Long("id_document", "", true),
                    new ExchangeVariable_String("liberation_point", "", true),
                    new ExchangeVariable_String("id_beneficiary", "", true),
                    new ExchangeVariable_String("type_beneficiary", "", true),
                    new ExchangeVariable_Date("initial_date", "", true),
                    new ExchangeVariable_Date("end_date", ""),
                    new ExchangeVariable_String("situation", "", true),
                    new ExchangeVariable_String("note", ""),
                    new ExchangeVariable_Boolean("obligatory", ""),
                    new ExchangeVariable_Boolean("indemnification", ""),
                    new ExchangeVariable_Double("coef_energetic", ""),
                    new ExchangeVariable_String("coef_note", ""),
                    new ExchangeVariable_String("measure_unit", "", true),
                };
                // If this returned 4, getIdNode would read simpleDefinitions[4] and getMeasureUnit
                // would read simpleDefinitions[19].
                nInitialSimpleDefinition=appendSimpleDefinitions(aSimpleDefinitions);
            }

            public Liberation()
            {
                // Named liberation in lower case, unlike the CenSapDates container; false is
                // passed for both repeatable and mandatory.
                this("liberation", false, false);
                this.writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public Long getIdNode() throws InvalidRequest
            {
                // Reads the value at offset 0 and casts it to Long; a stored value of another type
                // would fail the cast with ClassCastException.
                return (Long)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+0], false));
            }

            public boolean existsIdNode()
            {
                try
                {
                    // Null and InvalidRequest both map to false; every field below repeats this
                    // same pattern.
                    return getIdNode()!=null;
                }

                catch (InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getLibExtraction() throws InvalidRequest
            {
                return (String)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+1], false));
            }

            public boolean existsLibExtraction()
            {
                try
                {
                    return getLibExtraction()!=null;
                }

                catch (InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getTypeLiberation() throws InvalidRequest
            {
                // Offset 2. The String entries at offsets 1, 2, 4, 5, 6, 9, 10, 14 and 15 share a
                // type, so a mismatch between the array and these offsets returns the wrong text
                // instead of throwing.
                return (String)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+2], false));
            }

            public boolean existsTypeLiberation()
            {
                try
                {
                    return getTypeLiberation()!=null;
                }

                catch (InvalidRequest ex)
                {
                    return false;
                }
            }

            public Long getIdDocument() throws InvalidRequest
            {
                return (Long)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+3], false));
            }

            public boolean existsIdDocument()
            {
                try
                {
                    return getIdDocument()!=null;
                }

                catch (InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getLiberationPoint() throws InvalidRequest
            {
                return (String)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+4], false));
            }

            public boolean existsLiberationPoint()
            {
                try
                {
                    return getLiberationPoint()!=null;
                }

                catch (InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getIdBeneficiary() throws InvalidRequest
            {
                return (String)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+5], false));
            }

            public boolean existsIdBeneficiary()
            {
                try
                {
                    return getIdBeneficiary()!=null;
                }

                catch (InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getTypeBeneficiary() throws InvalidRequest
            {
                return (String)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+6], false));
            }

            public boolean existsTypeBeneficiary()
            {
                try
                {
                    return getTypeBeneficiary()!=null;
                }

                catch (InvalidRequest ex)
                {
                    return false;
                }
            }

            public Date getInitialDate() throws InvalidRequest
            {
                // Offset 7, the first Date entry; the record's initial_date is separate from the
                // one each period node carries.
                return (Date)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+7], false));
            }

            public boolean existsInitialDate()
            {
                try
                {
                    return getInitialDate()!=null;
                }

                catch (InvalidRequest ex)
                {
                    return false;
                }
            }

            public Date getEndDate() throws InvalidRequest
            {
                // Offset 8, right after initial_date; a swap of the two Date entries would go
                // unnoticed by the casts because both are Date.
                return (Date)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+8], false));
            }

            public boolean existsEndDate()
            {
                try
                {
                    return getEndDate()!=null;
                }

                catch (InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getSituation() throws InvalidRequest
            {
                return (String)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+9], false));
            }

            public boolean existsSituation()
            {
                try
                {
                    return getSituation()!=null;
                }

                catch (InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getNote() throws InvalidRequest
            {
                return (String)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+10], false));
            }

            public boolean existsNote()
            {
                try
                {
                    return getNote()!=null;
                }

                catch (InvalidRequest ex)
                {
                    return false;
                }
            }

            public Boolean getObligatory() throws InvalidRequest
            {
                // Returns the Boolean wrapper rather than a primitive, so null can come back, and
                // existsObligatory separates that case from false.
                return (Boolean)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+11], false));
            }

            public boolean existsObligatory()
            {
                try
                {
                    return getObligatory()!=null;
                }

                catch (InvalidRequest ex)
                {
                    return false;
                }
            }

            public Boolean getIndemnification() throws InvalidRequest
            {
                return (Boolean)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+12], false));
            }

            public boolean existsIndemnification()
            {
                try
                {
                    return getIndemnification()!=null;
                }

                catch (InvalidRequest ex)
                {
                    return false;
                }
            }

            public Double getCoefEnergetic() throws InvalidRequest
            {
                // Offset 13, cast to Double to match the ExchangeVariable_Double entry at that
                // position.
                return (Double)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+13], false));
            }

            public boolean existsCoefEnergetic()
            {
                try
                {
                    return getCoefEnergetic()!=null;
                }

                catch (InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getCoefNote() throws InvalidRequest
            {
                return (String)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+14], false));
            }

            public boolean existsCoefNote()
            {
                try
                {
                    return getCoefNote()!=null;
                }

                catch (InvalidRequest ex)
                {
                    return false;
                }
            }

            public String getMeasureUnit() throws InvalidRequest
            {
                // Offset 15, the last entry; a new field appended to the array would be read at
                // offset 16.
                return (String)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+15], false));
            }

            public boolean existsMeasureUnit()
            {
                try
                {
                    return getMeasureUnit()!=null;
                }

                catch (InvalidRequest ex)
                {
                    return false;
                }
            }
        }

        /**
         * Container for node entries; it registers one complex definition and no simple fields.
         */
        public static class Period extends ExchangeStructure3
        {
            private int nInitialComplexDefinition;

            protected Period(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);

                ExchangeStructure aSubStructures[] = {
                    new Node(),
                };
                nInitialComplexDefinition=appendComplexDefinitions(aSubStructures);
            }

            public Period()
            {
                // Named period; its single child template is a Node, whose own constructor passes
                // true for repeatable.
                this("period", false, false);
                this.writeArranger(new StructureArrangerNudeImpl2(this));
            }

            public int getNodeCount() throws InvalidRequest
            {
                // Number of node instances held by the child at base plus 0; callers walk getNode
                // from 0 to this count minus one.
                return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
            }

            public Node getNode(int n) throws InvalidRequest
            {
                // Unlike the single-child getters, this takes the instance index, so getNode(2)
                // reads the third node.
                return  (Node)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
            }

            public boolean existsNode()
            {
                try
                {
                    // Presence is tested by count rather than by null because this child can hold
                    // several instances; a count of 0 or an InvalidRequest gives false.
                    return getNodeCount()>0;
                }

                catch (InvalidRequest ex)
                {
                    return false;
                }
            }

            /**
             * One dated volume entry of a period, with initial_date, end_date and volume at
             * offsets 0, 1 and 2.
             */
            public static class Node extends ExchangeStructure3
            {
                private int nInitialSimpleDefinition;

                protected Node(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);

                    ExchangeVariable aSimpleDefinitions[] = {
                        new ExchangeVariable_Date("initial_date", "", true),
                        new ExchangeVariable_Date("end_date", ""),
                        new ExchangeVariable_Double("volume", "", true),
                    };
                    nInitialSimpleDefinition=appendSimpleDefinitions(aSimpleDefinitions);
                }

                public Node()
                {
                    // The only structure in this request built with true for repeatable, which
                    // matches Period reading it by count and index.
                    this("node", true, false);
                    this.writeArranger(new StructureArrangerNudeImpl2(this));
                }

                public Date getInitialDate() throws InvalidRequest
                {
                    return (Date)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+0], false));
                }

                public boolean existsInitialDate()
                {
                    try
                    {
                        return getInitialDate()!=null;
                    }

                    catch (InvalidRequest ex)
                    {
                        return false;
                    }
                }

                public Date getEndDate() throws InvalidRequest
                {
                    // Offset 1; like the record's end_date, this Date sits next to another Date,
                    // so the casts would not catch a swap of the two.
                    return (Date)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+1], false));
                }

                public boolean existsEndDate()
                {
                    try
                    {
                        return getEndDate()!=null;
                    }

                    catch (InvalidRequest ex)
                    {
                        return false;
                    }
                }

                public Double getVolume() throws InvalidRequest
                {
                    // Offset 2, cast to Double to match the ExchangeVariable_Double volume entry.
                    return (Double)(readFieldValue(simpleDefinitions[this.nInitialSimpleDefinition+2], false));
                }

                public boolean existsVolume()
                {
                    try
                    {
                        return getVolume()!=null;
                    }

                    catch (InvalidRequest ex)
                    {
                        return false;
                    }
                }
            }
        }
    }
}
