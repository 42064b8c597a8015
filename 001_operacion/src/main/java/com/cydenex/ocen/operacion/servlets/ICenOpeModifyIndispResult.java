package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Interface java correspondiente al formato protocolar: CenOpeModifyIndisp
*/
public interface ICenOpeModifyIndispResult extends Result, IValidable {
    public void setSol(int mySol)
        throws InvalidResult;
    /**
     * Result for CenOpeModifyIndisp, carrying only sol at offset +0 from nInitialSimpleDefinition.
     */
    public static class __CenOpeModifyIndisp__
        extends ExchangeStructure3
    {
        private int nInitialSimpleDefinition;

        /**
         * CenOpeModifyIndisp con nombre, repeticion y obligatoriedad indicadas
        */
        protected __CenOpeModifyIndisp__(String strName, boolean bRepeatable,
            boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);

            // Per its description, sol is -1 on failure and 0 when the operation succeeded.
            ExchangeVariable simpleDefinitions[] = {
                new ExchangeVariable_Int("sol", "Indica si ha habido fallo, -1 es fallo, 0 ok")
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }//END CenOpeModifyIndisp

        /**
         * CenOpeModifyIndisp opcional y sin repeticion
        */
        public __CenOpeModifyIndisp__()
        {
            this("CenOpeModifyIndisp", false, false);
            //CONFIGURING PROTOCOL ARRANGER
            writeArranger(new StructureArrangerNudeImpl2(this));
        }//END CenOpeModifyIndisp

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
         * Escribe el valor de sol
        */
        public void setSol(int mySol)
            throws InvalidResult
        {
            // The value is boxed into an Integer and written first. updateSimpleStructure is then
            // called on the same definition, a pair every setter in these classes keeps together.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Integer(mySol));
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
        }//END setSol

    }//END __CenOpeModifyIndisp__

}//END ICenOpeModifyIndispResult
