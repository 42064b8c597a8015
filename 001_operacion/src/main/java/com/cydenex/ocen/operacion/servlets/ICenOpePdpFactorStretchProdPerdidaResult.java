/*
 * Returns a single long named result. The interface declares setResult, and the nested
 * __CenOpePdpFactorStretchProdPerdida__ structure registers one long definition and implements
 * setResult as a write followed by a structure update on that definition.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpePdpFactorStretchProdPerdidaResult extends  isf.servlets.Result,
    isf.servlets.IValidable
{
    void setResult(long myResult)
        throws isf.servlets.InvalidResult;


    static class __CenOpePdpFactorStretchProdPerdida__ extends isf.servlets.ExchangeStructure3
    {
        /**
         * Start index of the result definition; setResult adds 0 to it.
         */
        private int nInitialSimpleDefinition;
        /**
         * Held per instance, so writeSession replaces it for that instance only.
         */
        isf.servlets.Session SESSION = new isf.servlets.Session(){

                protected isf.servlets.Session initialValue() {
                    return new isf.servlets.Session();
                }

            };

        protected __CenOpePdpFactorStretchProdPerdida__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            // The only simple definition here, so result is at offset +0.
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
                                                              new isf.servlets.ExchangeVariable_Long("result", "", true)
                                                          };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public __CenOpePdpFactorStretchProdPerdida__()
        {
            this("CenOpePdpFactorStretchProdPerdida", false, false);
            // The arranger is attached only after the result definition has been registered.
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(__CenOpePdpFactorStretchProdPerdida__.this));
        }

        void writeSession(isf.servlets.Session session)
        {
            SESSION = session;
        }

        isf.servlets.Session readSession()
        {
            return SESSION;
        }

        public void setResult(long myResult)
            throws isf.servlets.InvalidResult
        {
            // The long is boxed into a Long and written first, then updateSimpleStructure runs on
            // the same definition. Both steps are needed for the value to pass through the
            // structure update.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                                                 0], new Long(myResult));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                                                    0]);
        }

    }


}
