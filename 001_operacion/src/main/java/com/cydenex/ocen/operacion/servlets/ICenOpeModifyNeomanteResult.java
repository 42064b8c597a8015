package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Interface java correspondiente al formato protocolar: CenOpeModifyNeomante
*/
public interface ICenOpeModifyNeomanteResult extends Result, IValidable {
    public void setReturn(long myReturn)
        throws InvalidResult;
    /**
     * Result for CenOpeModifyNeomante, holding one long named return at offset +0.
     */
    public static class __CenOpeModifyNeomante__
        extends ExchangeStructure3
    {
        private int nInitialSimpleDefinition;

        /**
         * CenOpeModifyNeomante con nombre, repeticion y obligatoriedad indicadas
        */
        protected __CenOpeModifyNeomante__(String strName, boolean bRepeatable,
            boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);

            ExchangeVariable simpleDefinitions[] = {
                new ExchangeVariable_Long("return", "", true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }//END CenOpeModifyNeomante

        /**
         * CenOpeModifyNeomante opcional y sin repeticion
        */
        public __CenOpeModifyNeomante__()
        {
            this("CenOpeModifyNeomante", false, false);
            //CONFIGURING PROTOCOL ARRANGER
            writeArranger(new StructureArrangerNudeImpl2(this));
        }//END CenOpeModifyNeomante

        /**
         * Escribe el valor de la sesion de usuario del puesto en el exchange
        */
        void writeSession(Session session)
        {
            // Per-instance field: assigning it changes the session of this instance only.
            SESSION = session;
        }//END writeSession

        /**
         * Obtiene el valor de la sesion de usuario del puesto en el exchange
        */
        Session readSession()
        {
            return SESSION;
        }

        /**
         * Sesion de usuario del exchange
        */
        Session SESSION = new Session() {
                protected Session initialValue()
                {
                    return (new Session());
                }
            };

        /**
         * Escribe el valor de return
        */
        public void setReturn(long myReturn)
            throws InvalidResult
        {
            // Boxed into a Long before writing. updateSimpleStructure then runs on the same
            // definition, keeping the write and the update paired.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(myReturn));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
        }//END setReturn

    }//END __CenOpeModifyNeomante__

}//END ICenOpeModifyNeomanteResult
