package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Interface java correspondiente al formato protocolar: CenOpeOperEspComentarios
*/
public interface ICenOpeOperEspComentariosRequest extends Request, IValidable {
    public long getIdOperEsp()
        throws InvalidRequest;
    public boolean existsIdOperEsp();
    public Date getFecha()
        throws InvalidRequest;
    public boolean existsFecha();
    public String getComentario()
        throws InvalidRequest;
    public boolean existsComentario();
    /**
     * Request for CenOpeOperEspComentarios. Offsets: idOperEsp +0, fecha +1, comentario +2.
     */
    public static class __CenOpeOperEspComentarios__
        extends ExchangeStructure3
    {
        private int nInitialSimpleDefinition;

        /**
         * CenOpeOperEspComentarios con nombre, repeticion y obligatoriedad indicadas
        */
        protected __CenOpeOperEspComentarios__(String strName, boolean bRepeatable,
            boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);

            // fecha is declared as DateTime, so its getter can cast the raw value to Date before
            // converting it.
            ExchangeVariable simpleDefinitions[] = {
                new ExchangeVariable_Long("idOperEsp", "", true),
                new ExchangeVariable_DateTime("fecha", "", true),
                new ExchangeVariable_String("comentario", "", true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }//END CenOpeOperEspComentarios

        /**
         * CenOpeOperEspComentarios opcional y sin repeticion
        */
        public __CenOpeOperEspComentarios__()
        {
            this("CenOpeOperEspComentarios", false, false);
            //CONFIGURING PROTOCOL ARRANGER
            writeArranger(new StructureArrangerNudeImpl2(this));
        }//END CenOpeOperEspComentarios

        /**
         * Escribe el valor de la sesion de usuario del puesto en el exchange
        */
        void writeSession(Session session)
        {
            // SESSION is held per instance, so this replaces the session of this instance only,
            // and getFecha uses it.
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
         * Obtiene el valor de [idOperEsp]
        */
        public long getIdOperEsp()
            throws InvalidRequest
        {
            // Unboxed to long. Absence shows only as InvalidRequest, which existsIdOperEsp
            // catches.
            return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true)).longValue();
        }
        public boolean existsIdOperEsp()
        {
            try
            {
                getIdOperEsp();
                return true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }//END getIdOperEsp

        /**
         * Obtiene el valor de [fecha] convertido a la zona horaria del servidor
        */
        public Date getFecha()
            throws InvalidRequest
        {
            // The raw fecha is read with false and converted to server time using the id of
            // SESSION's user. SESSION must therefore hold a user before this is called; that user
            // is the one written through this instance's writeSession.
            return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false), SESSION.getUser().getId());
        }
        /**
         * Goes through getFecha, so it also depends on the session user. It answers false only for
         * a null date or an InvalidRequest; other exceptions from the conversion are not caught.
         */
        public boolean existsFecha()
        {
            try
            {
                return getFecha() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }//END getFecha

        /**
         * Obtiene el valor de [comentario]
        */
        public String getComentario()
            throws InvalidRequest
        {
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
        }
        public boolean existsComentario()
        {
            try
            {
                return getComentario() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }//END getComentario

    }//END __CenOpeOperEspComentarios__

}//END ICenOpeOperEspComentariosRequest
