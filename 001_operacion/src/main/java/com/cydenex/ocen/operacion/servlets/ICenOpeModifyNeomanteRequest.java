package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Interface java correspondiente al formato protocolar: CenOpeModifyNeomante
*/
public interface ICenOpeModifyNeomanteRequest extends Request, IValidable {
    public long getIdIndis()
        throws InvalidRequest;
    public boolean existsIdIndis();
    public String getTipoIndis()
        throws InvalidRequest;
    public boolean existsTipoIndis();
    public String getCodNeomante()
        throws InvalidRequest;
    public boolean existsCodNeomante();
    public int getOptimistLock()
        throws InvalidRequest;
    public boolean existsOptimistLock();
    /**
     * Request for CenOpeModifyNeomante. Offsets from nInitialSimpleDefinition: idIndis +0,
     * tipoIndis +1, codNeomante +2, optimistLock +3.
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

            // All four definitions carry the true flag. Even so, tipoIndis and codNeomante are
            // read with false and may come back null, while idIndis and optimistLock are read with
            // true and unboxed. Reordering the array breaks every offset below.
            ExchangeVariable simpleDefinitions[] = {
                new ExchangeVariable_Long("idIndis", "", true),
                new ExchangeVariable_String("tipoIndis", "", true),
                new ExchangeVariable_String("codNeomante", "", true),
                new ExchangeVariable_Int("optimistLock", "", true)
            };
            // Start index of these four entries, used as the base for all getter offsets.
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
            // SESSION is held per instance, so this replaces the session of this instance only.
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
         * Obtiene el valor de [idIndis]
        */
        public long getIdIndis()
            throws InvalidRequest
        {
            // Cast to Long and unboxed to long. existsIdIndis treats any InvalidRequest from here
            // as absent.
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
        }
        public boolean existsIdIndis()
        {
            try
            {
                getIdIndis();
                return true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }//END getIdIndis

        /**
         * Obtiene el valor de [tipoIndis]
        */
        public String getTipoIndis()
            throws InvalidRequest
        {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
        }
        public boolean existsTipoIndis()
        {
            try
            {
                return getTipoIndis() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }//END getTipoIndis

        /**
         * Obtiene el valor de [codNeomante]
        */
        public String getCodNeomante()
            throws InvalidRequest
        {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
        }
        public boolean existsCodNeomante()
        {
            try
            {
                return getCodNeomante() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }//END getCodNeomante

        /**
         * Obtiene el valor de [optimistLock]
        */
        public int getOptimistLock()
            throws InvalidRequest
        {
            // optimistLock is returned as a plain int, so a caller gets either a value or
            // InvalidRequest, never null.
            return ((Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], true)).intValue();
        }
        public boolean existsOptimistLock()
        {
            try
            {
                getOptimistLock();
                return true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }//END getOptimistLock

    }//END __CenOpeModifyNeomante__

}//END ICenOpeModifyNeomanteRequest
