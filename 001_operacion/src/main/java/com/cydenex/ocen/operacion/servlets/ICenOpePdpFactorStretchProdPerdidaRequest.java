/*
 * Reads a request holding two Double figures, an email string and a list of records, each record
 * carrying two long values. The interface declares typed getters, each paired with an exists
 * check. The nested __CenOpePdpFactorStretchProdPerdida__ structure implements them by registering
 * its fields and a ListaPdp child with the isf.servlets base class, keeping the returned offsets
 * to read them back. ListaPdp wraps a repeatable Pdp child, so records are reached through
 * getListaPdp, then getPdpCount and getPdp(i). The getters may throw InvalidRequest, and the
 * exists methods turn that exception into false.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpePdpFactorStretchProdPerdidaRequest extends  isf.servlets.Request,
    isf.servlets.IValidable
{
    public ListaPdp getListaPdp()
        throws isf.servlets.InvalidRequest;

    public boolean existsListaPdp();

    public Double getProdPerdidaOrig()
        throws isf.servlets.InvalidRequest;

    public boolean existsProdPerdidaOrig();

    public Double getProdPerdidaStretch()
        throws isf.servlets.InvalidRequest;

    public boolean existsProdPerdidaStretch();

    public String getEmail()
        throws isf.servlets.InvalidRequest;

    public boolean existsEmail();


    /**
     * Root structure named CenOpePdpFactorStretchProdPerdida, neither repeatable nor mandatory as
     * built by the public constructor. It carries the methods the interface declares.
     */
    static class __CenOpePdpFactorStretchProdPerdida__ extends isf.servlets.ExchangeStructure3
    {
        /**
         * Start of the three simple definitions in the inherited simpleDefinitions array; the
         * getters add 0, 1 or 2.
         */
        private int nInitialSimpleDefinition;
        /**
         * Offset of ListaPdp among the complex definitions; getListaPdp adds 0.
         */
        private int nInitialComplexDefinition;
        /**
         * Per instance, so each instance holds its own session reference, and writeSession swaps it
         * for that instance only.
         */
        isf.servlets.Session SESSION = new isf.servlets.Session(){

                // Gives the anonymous Session subclass assigned to SESSION a fresh Session as its
                // initial value.
                protected isf.servlets.Session initialValue() {
                    return new isf.servlets.Session();
                }

            };

        protected __CenOpePdpFactorStretchProdPerdida__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            // Shadows the inherited simpleDefinitions field. The order sets the offsets:
            // prod_perdida_orig is +0, prod_perdida_stretch +1 and email +2, so the array and the
            // getters must change together.
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
                                                              new isf.servlets.ExchangeVariable_Double("prod_perdida_orig", "", true),
                                                              new isf.servlets.ExchangeVariable_Double("prod_perdida_stretch", "", true),
                                                              new isf.servlets.ExchangeVariable_String("email", "")
                                                          };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            // The single complex definition, which getListaPdp reads at +0.
            isf.servlets.ExchangeStructure[] complexDefinitions = {
                                                               new ListaPdp()
                                                           };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpePdpFactorStretchProdPerdida__()
        {
            // Fields are registered in the protected constructor before writeArranger attaches the
            // arranger to this instance.
            this("CenOpePdpFactorStretchProdPerdida", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(__CenOpePdpFactorStretchProdPerdida__.this));
        }

        void writeSession(isf.servlets.Session session)
        {
            // Replaces the held reference; the earlier Session is left as it is.
            SESSION = session;
        }

        isf.servlets.Session readSession()
        {
            return SESSION;
        }

        public ListaPdp getListaPdp()
            throws isf.servlets.InvalidRequest
        {
            // Reads instance 0 of lista_pdp, which is non-repeatable. The cast relies on the child
            // registered in the constructor being a ListaPdp.
            return  ((        (ListaPdp) readFinalStructureForRead(nInitialComplexDefinition +
                                                                          0).        readInstance(0)));
        }

        public boolean existsListaPdp()
        {
            try
            {
                // Reports false both for a null list and for an InvalidRequest.
                return getListaPdp() != null;
            } catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

        public Double getProdPerdidaOrig()
            throws isf.servlets.InvalidRequest
        {
            // Passes false, unlike the Pdp long getters, which pass true. The Double may be null,
            // and existsProdPerdidaOrig counts null as absent.
            return        (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition +
                                                                    0], false);
        }

        public boolean existsProdPerdidaOrig()
        {
            try
            {
                return getProdPerdidaOrig() != null;
            } catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

        public Double getProdPerdidaStretch()
            throws isf.servlets.InvalidRequest
        {
            // Offset +1 is prod_perdida_stretch; reading it follows the same null rule as offset
            // +0.
            return        (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition +
                                                                    1], false);
        }

        public boolean existsProdPerdidaStretch()
        {
            try
            {
                return getProdPerdidaStretch() != null;
            } catch (isf.servlets.InvalidRequest ex)
            {
                return false;
            }
        }

        public String getEmail()
            throws isf.servlets.InvalidRequest
        {
            // Offset +2 is email, the one String definition built without the third argument.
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
     * Holds the repeatable pdp entries and no simple fields.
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
            // Number of pdp instances read. existsPdp is true only when this count is above zero.
            return readFinalStructureForRead(nInitialComplexDefinition +
                                             0).readInstanceCount();
        }

        public Pdp getPdp(int nInstanceNumber)
            throws isf.servlets.InvalidRequest
        {
            // Valid indexes run from 0 to getPdpCount() - 1; with 2 entries, getPdp(0) and
            // getPdp(1) are the only valid calls.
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
         * Built as repeatable and not mandatory, so the list can hold any number of entries.
         */
        static public class Pdp extends isf.servlets.ExchangeStructure3
        {
            private int nInitialSimpleDefinition;

            protected Pdp(String strName, boolean bRepeatable,
                          boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                // id_pdp sits at offset +0 and optimist_lock at +1.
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
                // Unboxed to a primitive long, so absence shows only as InvalidRequest, which
                // existsIdPdp catches.
                return        (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition +
                                                                      0],
                                                    true);
            }

            public boolean existsIdPdp()
            {
                try
                {
                    // Called only to see whether it throws; the value is ignored.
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
                // Same read as getIdPdp, at offset +1.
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
