/*
 * Reads the nine fields of a CenOpeModifyIndisp request: eight text fields and one integer id. The
 * interface declares a getter and an exists check for each field, and the nested class supplies
 * them. Its constructor registers the fields as exchange variables in a fixed order and keeps the
 * offset at which they start. Each getter then reads its field by that offset plus its position.
 * Each exists method calls its getter and turns a thrown InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Interface java correspondiente al formato protocolar: CenOpeModifyIndisp
*/
public interface ICenOpeModifyIndispRequest extends Request, IValidable {
    /**
     * Throws InvalidRequest when the field cannot be read. The matching exists method turns that
     * into false.
     */
    public String getOrden()
        throws InvalidRequest;
    public boolean existsOrden();
    public String getEstado()
        throws InvalidRequest;
    public boolean existsEstado();
    public String getFecHorIniTs()
        throws InvalidRequest;
    public boolean existsFecHorIniTs();
    public String getFecHorFinTs()
        throws InvalidRequest;
    public boolean existsFecHorFinTs();
    public String getNumVersion()
        throws InvalidRequest;
    public boolean existsNumVersion();
    public String getPotencia()
        throws InvalidRequest;
    public boolean existsPotencia();
    public String getMotivo()
        throws InvalidRequest;
    public boolean existsMotivo();
    public String getComentario()
        throws InvalidRequest;
    public boolean existsComentario();
    /**
     * Returned as a primitive int, so there is no null case. existsIdIngeIndisp only reports
     * whether the read succeeds.
     */
    public int getIdIngeIndisp()
        throws InvalidRequest;
    public boolean existsIdIngeIndisp();
    /**
     * Holds the field definitions and the per-instance session, and serves all the interface's
     * reads.
     */
    public static class __CenOpeModifyIndisp__
        extends ExchangeStructure3
    {
        /**
         * Start index of this class's definitions within the inherited simpleDefinitions table.
         * Every getter adds its fixed position to this index.
         */
        private int nInitialSimpleDefinition;

        /**
         * CenOpeModifyIndisp con nombre, repeticion y obligatoriedad indicadas
        */
        protected __CenOpeModifyIndisp__(String strName, boolean bRepeatable,
            boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);

            // This local array shadows the inherited table only inside the constructor. The order
            // here fixes the getter offsets: orden is +0 and id_inge_indisp is +8. Reordering or
            // inserting an entry silently shifts every later getter.
            ExchangeVariable simpleDefinitions[] = {
                new ExchangeVariable_String("orden", "Campo Orden del panel"),
                new ExchangeVariable_String("estado", "Campo Estado del panel"),
                new ExchangeVariable_String("fec_hor_ini_ts", "Campo Fecha Inicio del panel"),
                new ExchangeVariable_String("fec_hor_fin_ts", "Campo Fecha Fin del panel"),
                new ExchangeVariable_String("num_version", "Campo Version Mensaje del panel"),
                new ExchangeVariable_String("potencia", "Campo Potencia del panel"),
                new ExchangeVariable_String("motivo", "Campo Motivo del panel"),
                new ExchangeVariable_String("comentario", "Campo Comentario del panel"),
                new ExchangeVariable_Int("id_inge_indisp", "ID de la indisponibilidad", true)
            };
            // If appendSimpleDefinitions returns k, the getters read orden at k and motivo at k+6.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }//END CenOpeModifyIndisp

        /**
         * CenOpeModifyIndisp opcional y sin repeticion
        */
        public __CenOpeModifyIndisp__()
        {
            // The chained constructor must come first, so the fields are already registered when
            // the arranger is built with this. Only this no-argument path installs an arranger;
            // the protected constructor sets none here.
            this("CenOpeModifyIndisp", false, false);
            //CONFIGURING PROTOCOL ARRANGER
            writeArranger(new StructureArrangerNudeImpl2(this));
        }//END CenOpeModifyIndisp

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
            // Returns whatever writeSession last stored. Until writeSession is called, that is the
            // anonymous Session built at field initialization.
            return SESSION;
        }

        /**
         * Sesion de usuario del exchange
        */
        Session SESSION = new Session() {
                // This override only builds a plain Session. Nothing in this class calls it.
                protected Session initialValue()
                {
                    return (new Session());
                }
            };

        /**
         * Obtiene el valor de [orden]
        */
        public String getOrden()
            throws InvalidRequest
        {
            // The text fields are read with false, while the integer field is read with true. The
            // cast assumes the ExchangeVariable_String definition yields a String or null.
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
        }
        public boolean existsOrden()
        {
            try
            {
                // A field that reads back as null counts as absent, the same as one that fails to
                // read.
                return getOrden() != null;
            }
            catch(InvalidRequest ex)
            {
                // The InvalidRequest is swallowed, so callers cannot tell a bad value from a
                // missing one.
                return false;
            }
        }//END getOrden

        /**
         * Obtiene el valor de [estado]
        */
        public String getEstado()
            throws InvalidRequest
        {
            // Offset +1 matches the position of estado in the constructor array.
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
        }
        public boolean existsEstado()
        {
            try
            {
                return getEstado() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }//END getEstado

        /**
         * Obtiene el valor de [fec_hor_ini_ts]
        */
        public String getFecHorIniTs()
            throws InvalidRequest
        {
            // Offset +2, fec_hor_ini_ts. The value comes back as a raw String; no date parsing is
            // done here.
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
        }
        public boolean existsFecHorIniTs()
        {
            try
            {
                return getFecHorIniTs() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }//END getFecHorIniTs

        /**
         * Obtiene el valor de [fec_hor_fin_ts]
        */
        public String getFecHorFinTs()
            throws InvalidRequest
        {
            // Offset +3, fec_hor_fin_ts. Like the start field, it is returned unparsed.
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
        }
        public boolean existsFecHorFinTs()
        {
            try
            {
                return getFecHorFinTs() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }//END getFecHorFinTs

        /**
         * Obtiene el valor de [num_version]
        */
        public String getNumVersion()
            throws InvalidRequest
        {
            // Offset +4, num_version.
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
        }
        public boolean existsNumVersion()
        {
            try
            {
                return getNumVersion() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }//END getNumVersion

        /**
         * Obtiene el valor de [potencia]
        */
        public String getPotencia()
            throws InvalidRequest
        {
            // Offset +5, potencia. It is kept as a String, so any numeric conversion is left to
            // the caller.
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
        }
        public boolean existsPotencia()
        {
            try
            {
                return getPotencia() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }//END getPotencia

        /**
         * Obtiene el valor de [motivo]
        */
        public String getMotivo()
            throws InvalidRequest
        {
            // Offset +6, motivo.
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
        }
        public boolean existsMotivo()
        {
            try
            {
                return getMotivo() != null;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }//END getMotivo

        /**
         * Obtiene el valor de [comentario]
        */
        public String getComentario()
            throws InvalidRequest
        {
            // Offset +7, comentario, the last text field.
            return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false);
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

        /**
         * Obtiene el valor de [id_inge_indisp]
        */
        public int getIdIngeIndisp()
            throws InvalidRequest
        {
            // Offset +8 is the only field read with true and cast to Integer. That matches its
            // ExchangeVariable_Int definition, which was built with a third argument of true.
            return ((Integer) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], true)).intValue();
        }
        public boolean existsIdIngeIndisp()
        {
            try
            {
                // The value is discarded; the call serves only to see whether reading throws.
                getIdIngeIndisp();
                // Since the getter returns an int, no null comparison is possible. Success alone
                // means the field exists.
                return true;
            }
            catch(InvalidRequest ex)
            {
                return false;
            }
        }//END getIdIngeIndisp

    }//END __CenOpeModifyIndisp__

}//END ICenOpeModifyIndispRequest
