/*
 * Reads a request that carries two Double figures, an email string and a list of records, each
 * record holding two long values. The interface declares typed getters, each with a matching
 * exists check. The nested __CenOpePdpFactorStretchProdBruta__ structure implements them: it
 * registers its fields and a ListaPdp child with the isf.servlets base class, then reads them back
 * by the offsets it stored. ListaPdp holds a repeatable Pdp child, so a caller reaches each record
 * through getListaPdp, then getPdpCount and getPdp(i). Every getter may throw InvalidRequest, and
 * each exists method turns that exception into false.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpePdpFactorStretchProdBrutaRequest extends  isf.servlets.Request,
    isf.servlets.IValidable
{
    public ListaPdp getListaPdp()
        throws isf.servlets.InvalidRequest;

    public boolean existsListaPdp();

    public Double getProdBrutaOrig()
        throws isf.servlets.InvalidRequest;

    public boolean existsProdBrutaOrig();

    public Double getProdBrutaStretch()
        throws isf.servlets.InvalidRequest;

    public boolean existsProdBrutaStretch();

    public String getEmail()
        throws isf.servlets.InvalidRequest;

    public boolean existsEmail();


    /**
     * Root structure named CenOpePdpFactorStretchProdBruta, built by its public constructor as
     * neither repeatable nor mandatory. It carries the same getter and exists methods that the
     * interface declares.
     */
    static class __CenOpePdpFactorStretchProdBruta__ extends isf.servlets.ExchangeStructure3
    {
        /**
         * Start index of this structure's three simple definitions within the inherited
         * simpleDefinitions array, as returned by appendSimpleDefinitions. The getters add 0, 1 or
         * 2 to it.
         */
        private int nInitialSimpleDefinition;
        /**
         * Offset of the ListaPdp child among the complex definitions. getListaPdp adds 0 to it.
         */
        private int nInitialComplexDefinition;
        /**
         * Per instance, so every instance of this class keeps its own session reference, and
         * writeSession replaces it for that instance only.
         */
        isf.servlets.Session SESSION = new isf.servlets.Session(){

                // Gives the anonymous Session subclass assigned to SESSION a new Session as its
                // initial value.
                protected isf.servlets.Session initialValue() {
                    return new isf.servlets.Session();
                }

            };

        protected __CenOpePdpFactorStretchProdBruta__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            // This local array shadows the inherited simpleDefinitions field, and its order fixes
            // the getter offsets: prod_bruta_orig is +0, prod_bruta_stretch +1 and email +2.
            // Reordering it without changing the getters makes each getter read the wrong field.
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
                                                              new isf.servlets.ExchangeVariable_Double("prod_bruta_orig", "", true),
                                                              new isf.servlets.ExchangeVariable_Double("prod_bruta_stretch", "", true),
                                                              new isf.servlets.ExchangeVariable_String("email", "")
                                                          };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            // ListaPdp is the only complex definition registered, so getListaPdp finds it at
            // offset +0.
            isf.servlets.ExchangeStructure[] complexDefinitions = {
                                                               new ListaPdp()
                                                           };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpePdpFactorStretchProdBruta__()
        {
            // Goes through the protected constructor so that all fields are registered before
            // writeArranger attaches a StructureArrangerNudeImpl2 to this instance.
            this("CenOpePdpFactorStretchProdBruta", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(__CenOpePdpFactorStretchProdBruta__.this));
        }

        void writeSession(isf.servlets.Session session)
        {
            // Only swaps the reference; the Session held before is not touched here.
            SESSION = session;
        }

        isf.servlets.Session readSession()
        {
            return SESSION;
        }

        public ListaPdp getListaPdp()
            throws isf.servlets.InvalidRequest
        {
            // Takes instance 0 of the lista_pdp structure, which is built as non-repeatable. The
            // cast holds because the child registered in the constructor is a ListaPdp.
            return  ((        (ListaPdp) readFinalStructureForRead(nInitialComplexDefinition +
                                                                          0).        readInstance(0)));
        }

        public boolean existsListaPdp()
        {
            try
            {
                // A null result and an InvalidRequest both report false, so callers cannot tell an
                // absent list from an unreadable one.
                return getListaPdp() != null;
            } catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

        public Double getProdBrutaOrig()
            throws isf.servlets.InvalidRequest
        {
            // Passes false as the second argument, while the long getters in Pdp pass true. The
            // boxed Double can be null, and existsProdBrutaOrig treats null as absent.
            return        (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition +
                                                                    0], false);
        }

        public boolean existsProdBrutaOrig()
        {
            try
            {
                return getProdBrutaOrig() != null;
            } catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

        public Double getProdBrutaStretch()
            throws isf.servlets.InvalidRequest
        {
            return        (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition +
                                                                    1], false);
        }

        public boolean existsProdBrutaStretch()
        {
            try
            {
                return getProdBrutaStretch() != null;
            } catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

        public String getEmail()
            throws isf.servlets.InvalidRequest
        {
            // Offset +2 selects email, the only String field and the only definition built without
            // the third constructor argument.
            return        (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition +
                                                                    2],
                                                  false);
        }

        public boolean existsEmail()
        {
            try
            {
                return getEmail() != null;
            } catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

    }


    /**
     * Wraps the repeatable pdp element and has no simple fields of its own.
     */
    static class ListaPdp extends isf.servlets.ExchangeStructure3
    {
        private int nInitialComplexDefinition;

        protected ListaPdp(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);

            isf.servlets.ExchangeStructure[] complexDefinitions = {
                                                               new Pdp()
                                                           };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public ListaPdp()
        {
            this("lista_pdp", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(ListaPdp.this));
        }

        public int getPdpCount()
            throws isf.servlets.InvalidRequest
        {
            // Counts the pdp instances present. existsPdp is true only when this count is above
            // zero, so an empty list reads as absent.
            return readFinalStructureForRead(nInitialComplexDefinition +
                                             0).readInstanceCount();
        }

        public Pdp getPdp(int nInstanceNumber)
            throws isf.servlets.InvalidRequest
        {
            // nInstanceNumber indexes the same instances that getPdpCount counts, so valid values
            // run from 0 to getPdpCount() - 1; with 3 records, getPdp(2) is the last.
            return (Pdp)
                     readFinalStructureForRead(nInitialComplexDefinition +
                                               0).readInstance(nInstanceNumber);
        }

        public boolean existsPdp()
        {
            try
            {
                return getPdpCount() > 0;
            } catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }


        /**
         * One list entry, built as repeatable and not mandatory, which lets lista_pdp hold several
         * of them.
         */
        static public class Pdp extends isf.servlets.ExchangeStructure3
        {
            private int nInitialSimpleDefinition;

            protected Pdp(String strName, boolean bRepeatable,
                          boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                // The order fixes the offsets: id_pdp is +0 and optimist_lock is +1.
                isf.servlets.ExchangeVariable[] simpleDefinitions = {
                                                                  new isf.servlets.ExchangeVariable_Long("id_pdp", "", true),
                                                                  new isf.servlets.ExchangeVariable_Long("optimist_lock", "", true)
                                                              };
                nInitialSimpleDefinition =
                        appendSimpleDefinitions(simpleDefinitions);
            }

            public Pdp()
            {
                this("pdp", true, false);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl2(Pdp.this));
            }

            public long getIdPdp()
                throws isf.servlets.InvalidRequest
            {
                // Passes true and unboxes the Long to a primitive long, so there is no null to
                // test. existsIdPdp decides presence only by whether InvalidRequest is thrown.
                return        (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition +
                                                                      0],
                                                    true);
            }

            public boolean existsIdPdp()
            {
                try
                {
                    // The value is discarded; only whether the call completes matters.
                    getIdPdp();
                    return true;
                } catch (isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

            public long getOptimistLock()
                throws isf.servlets.InvalidRequest
            {
                // Same pattern as getIdPdp, at offset +1.
                return        (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition +
                                                                      1],
                                                    true);
            }

            public boolean existsOptimistLock()
            {
                try
                {
                    getOptimistLock();
                    return true;
                } catch (isf.servlets.InvalidRequest ex)
                {
                    return false;
                }
            }

        }

    }


}
