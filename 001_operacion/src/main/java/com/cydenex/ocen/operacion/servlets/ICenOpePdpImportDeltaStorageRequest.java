/*
 * Reads a request holding one delta_storage block. That block has a year and repeatable derivation
 * entries; each entry has a code and a mandatory periods block of repeatable month and delta-value
 * pairs. Nested ExchangeStructure3 subclasses mirror this nesting; each registers its simple
 * fields and child structures in its constructor and keeps the offsets it gets back. A caller
 * walks it as getDeltaStorage, getDerivationCount and getDerivation(i), getPeriods, then
 * getPeriodCount and getPeriod(j). The getters throw InvalidRequest when the base class cannot
 * read a value, and the exists methods turn that into false.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpePdpImportDeltaStorageRequest extends  isf.servlets.Request,
    isf.servlets.IValidable
{
    public DeltaStorage getDeltaStorage()
        throws isf.servlets.InvalidRequest;

    public boolean existsDeltaStorage();


    /**
     * Root structure named CenOpePdpImportDeltaStorage, with no simple fields and a single
     * DeltaStorage child.
     */
    static class __CenOpePdpImportDeltaStorage__ extends isf.servlets.ExchangeStructure3
    {
        /**
         * Offset of the DeltaStorage child among the complex definitions; getDeltaStorage adds 0.
         */
        private int nInitialComplexDefinition;
        /**
         * Per instance of this class, so writeSession swaps it for that instance only.
         */
        isf.servlets.Session SESSION = new isf.servlets.Session(){

                // Gives the anonymous Session subclass in SESSION a new Session as its initial
                // value.
                protected isf.servlets.Session initialValue() {
                    return new isf.servlets.Session();
                }

            };

        protected __CenOpePdpImportDeltaStorage__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);

            // DeltaStorage is the only complex definition, which is why it is read at +0.
            isf.servlets.ExchangeStructure[] complexDefinitions = {
                                                               new DeltaStorage()
                                                           };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpePdpImportDeltaStorage__()
        {
            this("CenOpePdpImportDeltaStorage", false, false);
            // writeArranger runs after the child is registered by the protected constructor.
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(__CenOpePdpImportDeltaStorage__.this));
        }

        void writeSession(isf.servlets.Session session)
        {
            // Swaps the reference for this instance; the previous Session is not touched.
            SESSION = session;
        }

        isf.servlets.Session readSession()
        {
            return SESSION;
        }

        public DeltaStorage getDeltaStorage()
            throws isf.servlets.InvalidRequest
        {
            // Reads instance 0 of delta_storage, which is built non-repeatable. The cast depends
            // on the registered child being a DeltaStorage.
            return  ((        (DeltaStorage) readFinalStructureForRead(nInitialComplexDefinition +
                                                                          0).        readInstance(0)));
        }

        public boolean existsDeltaStorage()
        {
            try
            {
                // A null block and an InvalidRequest both give false.
                return getDeltaStorage() != null;
            } catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

    }


    /**
     * Holds the year plus the list of derivation entries.
     */
    static class DeltaStorage extends isf.servlets.ExchangeStructure3
    {
        /**
         * Start of the year definition in the inherited simpleDefinitions array.
         */
        private int nInitialSimpleDefinition;
        /**
         * Offset of the Derivation child among the complex definitions.
         */
        private int nInitialComplexDefinition;

        protected DeltaStorage(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            // year is the only simple definition here, at offset +0.
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
                                                              new isf.servlets.ExchangeVariable_Long("year", "", true)
                                                          };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            // Derivation is registered as the single complex child, read at +0.
            isf.servlets.ExchangeStructure[] complexDefinitions = {
                                                               new Derivation()
                                                           };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public DeltaStorage()
        {
            this("delta_storage", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(DeltaStorage.this));
        }

        public int getDerivationCount()
            throws isf.servlets.InvalidRequest
        {
            // Number of derivation entries. existsDerivation is true only when the count is above
            // zero, so an empty list reads as absent.
            return readFinalStructureForRead(nInitialComplexDefinition +
                                             0).readInstanceCount();
        }

        public Derivation getDerivation(int nInstanceNumber)
            throws isf.servlets.InvalidRequest
        {
            // Indexes match getDerivationCount: with two entries, the count is 2 and only
            // getDerivation(0) and getDerivation(1) are valid.
            return (Derivation)
                     readFinalStructureForRead(nInitialComplexDefinition +
                                               0).readInstance(nInstanceNumber);
        }

        public boolean existsDerivation()
        {
            try
            {
                return getDerivationCount() > 0;
            } catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }


        public long getYear()
            throws isf.servlets.InvalidRequest
        {
            // Passes true and unboxes to a primitive long, so there is no null case; existsYear
            // relies on InvalidRequest alone.
            return        (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition +
                                                                 0], true);
        }

        public boolean existsYear()
        {
            try
            {
                // The value is discarded; the call is made only to see whether it throws.
                getYear();
                return true;
            } catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

        /**
         * One derivation entry, repeatable and not mandatory. It holds a code and one periods
         * block.
         */
        static public class Derivation extends isf.servlets.ExchangeStructure3
        {
            /**
             * Start of derivation_code in the inherited simpleDefinitions array.
             */
            private int nInitialSimpleDefinition;
            /**
             * Offset of the Periods child among the complex definitions.
             */
            private int nInitialComplexDefinition;

            protected Derivation(String strName, boolean bRepeatable,
                                 boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                // derivation_code is the only simple definition, at offset +0.
                isf.servlets.ExchangeVariable[] simpleDefinitions = {
                                                                  new isf.servlets.ExchangeVariable_String("derivation_code", "", true)
                                                              };
                nInitialSimpleDefinition =
                        appendSimpleDefinitions(simpleDefinitions);

                // Periods is the only complex child, read at +0 by getPeriods.
                isf.servlets.ExchangeStructure[] complexDefinitions = {
                                                                   new Periods()
                                                               };
                nInitialComplexDefinition =
                        appendComplexDefinitions(complexDefinitions);
            }

            public Derivation()
            {
                // The arranger is attached after the code field and the Periods child are
                // registered.
                this("derivation", true, false);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl2(Derivation.this));
            }

            public Periods getPeriods()
                throws isf.servlets.InvalidRequest
            {
                // Takes instance 0 of the periods structure, which is built non-repeatable, and
                // casts it to Periods.
                return  ((        (Periods) readFinalStructureForRead(nInitialComplexDefinition +
                                                                                                                                                          0).                                                                                                        readInstance(0)));
            }

            public boolean existsPeriods()
            {
                try
                {
                    // Reports false for a null result as well as for an InvalidRequest.
                    return getPeriods() != null;
                } catch (isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }


            public String getDerivationCode()
                throws isf.servlets.InvalidRequest
            {
                // Passes false and returns a String that may be null; existsDerivationCode treats
                // null as absent.
                return        (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition +
                                                                        0],
                                                      false);
            }

            public boolean existsDerivationCode()
            {
                try
                {
                    return getDerivationCode() != null;
                } catch (isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

            /**
             * Wraps the repeatable period entries and has no simple fields.
             */
            static public class Periods extends isf.servlets.ExchangeStructure3
            {
                private int nInitialComplexDefinition;

                protected Periods(String strName, boolean bRepeatable,
                                  boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);

                    isf.servlets.ExchangeStructure[] complexDefinitions = {
                                                                       new Period()
                                                                   };
                    nInitialComplexDefinition =
                            appendComplexDefinitions(complexDefinitions);
                }

                public Periods()
                {
                    // Built as mandatory and non-repeatable; it is the only mandatory structure in
                    // this request.
                    this("periods", false, true);
                    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(Periods.this));
                }

                public int getPeriodCount()
                    throws isf.servlets.InvalidRequest
                {
                    // Number of period instances; existsPeriod is true only when this count is
                    // above zero.
                    return readFinalStructureForRead(nInitialComplexDefinition +
                                                     0).readInstanceCount();
                }

                public Period getPeriod(int nInstanceNumber)
                    throws isf.servlets.InvalidRequest
                {
                    // Valid indexes run from 0 to getPeriodCount() - 1; with 12 periods,
                    // getPeriod(11) is the last.
                    return (Period)
                             readFinalStructureForRead(nInitialComplexDefinition +
                                                       0).readInstance(nInstanceNumber);
                }

                public boolean existsPeriod()
                {
                    try
                    {
                        return getPeriodCount() > 0;
                    } catch (isf.servlets.InvalidRequest ex)
                    {
                        return false;
                    }
                }


                /**
                 * One period entry, repeatable and not mandatory, holding a month and a delta
                 * value.
                 */
                static public class Period extends isf.servlets.ExchangeStructure3
                {
                    /**
                     * Start of the two period definitions; month is +0 and delta_value is +1.
                     */
                    private int nInitialSimpleDefinition;

                    protected Period(String strName, boolean bRepeatable,
                                     boolean bMandatory)
                    {
                        super(strName, bRepeatable, bMandatory);
                        // The order fixes the offsets the getters use, so reordering the array
                        // means updating getMonth and getDeltaValue too.
                        isf.servlets.ExchangeVariable[] simpleDefinitions = {
                                                                          new isf.servlets.ExchangeVariable_Long("month", "", true),
                                                                          new isf.servlets.ExchangeVariable_Double("delta_value", "", true)
                                                                      };
                        nInitialSimpleDefinition =
                                appendSimpleDefinitions(simpleDefinitions);
                    }

                    public Period()
                    {
                        this("period", true, false);
                        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(Period.this));
                    }

                    public long getMonth()
                        throws isf.servlets.InvalidRequest
                    {
                        // Unboxes the Long to a long, so absence shows up only as InvalidRequest.
                        return        (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition +
                                                                              0],
                                                            true);
                    }

                    public boolean existsMonth()
                    {
                        try
                        {
                            getMonth();
                            return true;
                        } catch (isf.servlets.InvalidRequest ex)
                        {
                            return false;
                        }
                    }

                    public double getDeltaValue()
                        throws isf.servlets.InvalidRequest
                    {
                        // Offset +1 is delta_value, cast to Double and unboxed. For a period with
                        // month 3 and delta value 12.5, getMonth returns 3 and getDeltaValue
                        // returns 12.5.
                        return        (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition +
                                                                                1],
                                                              true);
                    }

                    public boolean existsDeltaValue()
                    {
                        try
                        {
                            // Only whether the read throws matters; the value is dropped.
                            getDeltaValue();
                            return true;
                        } catch (isf.servlets.InvalidRequest ex)
                        {
                            return false;
                        }
                    }

                }

            }

        }

    }


}
