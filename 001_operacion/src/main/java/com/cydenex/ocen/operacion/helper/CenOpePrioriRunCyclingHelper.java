/*
 * Applies incoming priority, cycling and pre-notice settings to stored records, and logs each
 * change as entries sent to the dispatch centre. setConfigPrioriAndCycling walks the priority
 * entries and then the pre-notice entries of the request. For each one it reads the stored row,
 * copies over the fields that differ, and builds a message text from the bundle. When the element
 * has an enabled link to the dispatch receiver, setApunteLibroRegistro writes the paired log-book
 * entries and communication rows. The changed row is then updated, and createPrioritizationHist or
 * createPreavisoHist inserts a history copy of it.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaApuntesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaComunicDgData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePreavisoGrupos;
import com.cydenex.ocen.operacion.persistence.CenopePreavisoGruposH;
import com.cydenex.ocen.operacion.persistence.CenopePrioriFuncCicla;
import com.cydenex.ocen.operacion.persistence.CenopePrioriFuncCiclaH;
import com.cydenex.ocen.operacion.persistence.CenopeRelaRecepComunicDg;
import com.cydenex.ocen.operacion.servlets.CenOpePrioriPreavisoINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePrioriPreavisoINRequest;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Clase Helper de priorizacion y ciclado
 */

public class CenOpePrioriRunCyclingHelper
{
    
    /** Constantes relativas a las claves de mensajes a mostrar segun los datos modificados */
    public static final String _MODIFY_PRIORI_CICLADO = "MensajeModifiPrioriCicla";
    /**
     * Each message key has a twin ending in "Motivo". setConfigPrioriAndCycling picks the twin
     * instead of the plain key when CenOpeShared.getOpeActivatePrioriDesMensajeMotivo() returns
     * true.
     */
    public static final String _MODIFY_PRIORI_CICLADO_DES_MOTIVO = "MensajeModifiPrioriCiclaMotivo";
    public static final String _MODIFY_CICLADO = "MensajeModifiCiclado";
    public static final String _MODIFY_CICLADO_DES_MOTIVO = "MensajeModifiCicladoMotivo";
    public static final String _MODIFY_PRIORI = "MensajeModifiPrioridad";
    public static final String _MODIFY_PRIORI_DES_MOTIVO = "MensajeModifiPrioridadMotivo";
    public static final String _MODIFY_PREAVISO = "MensajeModifiPreaviso";
    public static final String _MODIFY_PREAVISO_2 = "MensajeModifiPreaviso2";
    public static final String _MODIFY_PREAVISO_2_DES_MOTIVO = "MensajeModifiPreaviso2Motivo";
    public static final String _MODIFY_MOTIVO = "MensajeModifiMotivo";
    public static final String _MODIFY_MOTIVO_DES_MOTIVO = "MensajeModifiMotivoMotivo";
    public static final String _MODIFY_MOTIVO_PREA = "MensajeModifiMotivoPrea";
    public static final String _MODIFY_MOTIVO_PREA_2 = "MensajeModifiMotivoPrea2";
    public static final String _MODIFY_MOTIVO_PREA_2_DES_MOTIVO = "MensajeModifiMotivoPrea2Motivo";
    
    /** C&oacute;digo de elemento despacho */
    public static final String _COD_RECEPTOR_DESPACHO = "1";
    
    /** Tipo de comunicación que se envía */
    public static final String _TIPO_COMUNICACION = "MS";
    
    /** Nombre de la clase del helper */
    private static final String CLASS_NAME = new CenOpePrioriRunCyclingHelper ().getClass ().getName ();
    
    /**
     * M&eacute;todo que aplica la configuraci&oacute;n de prioridad, ciclado y preaviso recibida.
     *
     * @param conn Conexi&oacute;n a BD.
     * @param prioriFunc PrioriFunc
     * @param errorBundle ResourceBundle
     * @param header CenOpeRqHeaderData
     *
     * @return True o false
     *
     * @exception InvalidRequest Excepci&oacute;n producida cuando la request no se puede leer
     * @exception SQLException Excepci&oacute;n producida cuando la operaci&oacute;n contra la BD no se ejecuta correctamente
     * @exception GcqsQuerySystemException GcqsQuerySystemException
     * @exception BusinessRuleException BusinessRuleException
     * @exception GcgcCorruptedRegisterException GcgcCorruptedRegisterException
     * @exception MissingMandatoryFieldException MissingMandatoryFieldException
     * @exception InvalidValueFormatException InvalidValueFormatException
     */
    public static boolean setConfigPrioriAndCycling (Connection conn,
                                                     CenOpePrioriPreavisoINRequestDOMImpl prioriFunc,
                                                     ResourceBundle errorBundle,
                                                     CenOpeRqHeaderData header)
                                                      throws InvalidRequest, SQLException, GcqsQuerySystemException, BusinessRuleException,
                                                        GcgcCorruptedRegisterException, MissingMandatoryFieldException, InvalidValueFormatException
    {
        /** flag que habilita o desabilita la descripcion del motivo */
        boolean activateDesMotivo = false;
        
        /** Mensaje para adjuntar a apunte */
        String mensajeBundle = "";
        
        // The flag is read once per call, so every message built in both loops uses the same key
        // variant.
        activateDesMotivo = CenOpeShared.getOpeActivatePrioriDesMensajeMotivo ();

        // The method returns false when the request has neither priority entries nor pre-notice
        // entries, before anything is read or written.
        if (prioriFunc.getGruposPrioridad ().getPrioridadCount () < 1 && prioriFunc.getGruposPreaviso ().getPreavisoCount () < 1)
            return (false);

        // desMensaje and preavisoMensaje are declared outside the loops and keep their value
        // between iterations. Every branch that reaches setApunteLibroRegistro assigns desMensaje
        // first, so no earlier entry's text is sent.
        String desMensaje = "";
        String preavisoMensaje = "";
        String prioriCiclado = "";
        boolean modifyPrioridad;
        boolean modifyCiclado;
        boolean modifyMotivo;

        // Cumplimentar la informacion para todos los elementos existentes

        for (int i = 0; i < prioriFunc.getGruposPrioridad ().getPrioridadCount (); i++)
        {
            // Both ids come from the same request entry i. idPrioridad picks the row to update,
            // and idElemento picks the element used for the name and the dispatch link lookup.
            long idPrioridad = prioriFunc.getGruposPrioridad ().getPrioridad (i).getIdPrioridad ();
            long idElemento = prioriFunc.getGruposPrioridad ().getPrioridad (i).getIdElemento ();

            // A missing row ends the method with false right away. Rows already updated, history
            // already inserted and log entries already written for earlier entries in this call
            // have gone through their connections before the return.
            CenopePrioriFuncCicla param = CenopePrioriFuncCicla.read (conn, idPrioridad);
            if (param == null) return (false);

            // A null field in the request means "leave this value as stored". Only non-null values
            // that differ from the stored one count as changes.
            String prioridad = prioriFunc.getGruposPrioridad ().getPrioridad (i).getDesPrioridad ();
            String ciclado = prioriFunc.getGruposPrioridad ().getPrioridad (i).getCiclado ();
            String motivo = prioriFunc.getGruposPrioridad ().getPrioridad (i).getMotivo ();

            // The three flags are reset for each entry, so a change in one entry does not trigger
            // messages or updates for the next.
            modifyPrioridad = false;
            modifyCiclado = false;
            modifyMotivo = false;

            // equals is called on the request value, so a stored null compared with a non-null
            // request value counts as a change.
            if (prioridad != null && !prioridad.equals (param.getPrioridad ()))
            {
                modifyPrioridad = true;
                param.setPrioridad (prioridad);
            }

            if (ciclado != null && !ciclado.equals (param.getCiclado ()))
            {
                modifyCiclado = true;
                param.setCiclado (ciclado);
            }

            if (motivo != null && !motivo.equals (param.getMotivo ()))
            {
                modifyMotivo = true;
                param.setMotivo (motivo);
            }

            // Text is only built and sent when at least one field changed. Entries that match what
            // is stored make no database writes at all.
            if (modifyPrioridad || modifyCiclado || modifyMotivo)
            {
                Object[] arg = new Object[3];

                // Busqueda del nombre funcional de la central
                CenbdeElementos elementModify = new CenbdeElementos ();
                // The element's functional name is the first message argument in every branch
                // below.
                elementModify = CenbdeElementos.read (conn, idElemento);
                String centralName = elementModify.getNomFuncional ();

                // Consulta de la relacion entre el receptor del mensaje y lo emisores que admite
                CenopeRelaRecepComunicDg relaRecepComunicDg = null;
                List listComunicDg = null;
                String strWhere = null;
                // The filter joins the numeric element id and the dispatch receiver code "1". For
                // element 42 it reads COD_INST_EMISOR = 42 AND COD_INST_RECEPTOR = 1.
                strWhere = "COD_INST_EMISOR = " + idElemento + " AND COD_INST_RECEPTOR = " + _COD_RECEPTOR_DESPACHO;
                listComunicDg = CenopeRelaRecepComunicDg.search (conn, strWhere, null);
                // Only the first matching link is used. When no link exists, or the link is
                // disabled, the change is only logged as an error; the row update and history
                // below still happen.
                if (listComunicDg != null && !listComunicDg.isEmpty ())
                {
                    relaRecepComunicDg = (CenopeRelaRecepComunicDg)listComunicDg.get (0);
                    long idRelaRecepComunicDg = relaRecepComunicDg.getIdRelaRecepComunicDg ();
                    if (relaRecepComunicDg.getIndHabilitada ())
                    {
                        // The branches are checked in order, so the first match wins. A combined
                        // priority and cycling change uses one key with the argument
                        // "prioridad/ciclado". For example, "A" and "B" give "A/B". The motive is
                        // always the third argument.
                        if (modifyPrioridad && modifyCiclado)
                        {
                            arg[0] = centralName;
                            arg[1] = prioridad + "/" + ciclado;
                            arg[2] = motivo;
                            if (activateDesMotivo == false)
                            {
                                mensajeBundle = _MODIFY_PRIORI_CICLADO;
                            }
                            else
                            {
                                mensajeBundle = _MODIFY_PRIORI_CICLADO_DES_MOTIVO;
                            }
                            desMensaje = ((CenOpeResourceBundle)errorBundle).getString (mensajeBundle, arg);
                        }
                        else if (modifyPrioridad)
                        {
                            arg[0] = centralName;
                            arg[1] = prioridad;
                            arg[2] = motivo;
                            if (activateDesMotivo == false)
                            {
                                mensajeBundle = _MODIFY_PRIORI;
                            }
                            else
                            {
                                mensajeBundle = _MODIFY_PRIORI_DES_MOTIVO;
                            }
                            desMensaje = ((CenOpeResourceBundle)errorBundle).getString (mensajeBundle, arg);
                        }
                        else if (modifyCiclado)
                        {
                            arg[0] = centralName;
                            arg[1] = ciclado;
                            arg[2] = motivo;
                            if (activateDesMotivo == false)
                            {
                                mensajeBundle = _MODIFY_CICLADO;
                            }
                            else
                            {
                                mensajeBundle = _MODIFY_CICLADO_DES_MOTIVO;
                            }
                            desMensaje = ((CenOpeResourceBundle)errorBundle).getString (mensajeBundle, arg);
                        }
                        else if (!modifyPrioridad && !modifyCiclado && modifyMotivo)
                        {
                            arg[0] = centralName;
                            prioriCiclado = "";
                            // Both stored values are unchanged here, so they describe the current
                            // setting. If either one is null the argument stays an empty string
                            // instead of showing "null".
                            if (param.getPrioridad () != null && param.getCiclado () != null)
                            {
                                prioriCiclado = param.getPrioridad () + "/" + param.getCiclado ();
                            }
                            arg[1] = prioriCiclado;
                            arg[2] = motivo;
                            if (activateDesMotivo == false)
                            {
                                mensajeBundle = _MODIFY_MOTIVO;
                            }
                            else
                            {
                                mensajeBundle = _MODIFY_MOTIVO_DES_MOTIVO;
                            }
                            desMensaje = ((CenOpeResourceBundle)errorBundle).getString (mensajeBundle, arg);
                        }
                        // The log-book entries and communication rows are written before
                        // param.update. A failure there leaves this entry's row and history
                        // unwritten.
                        setApunteLibroRegistro (conn, errorBundle, header, prioriFunc.getGruposPrioridad ()
                            .getPrioridad (i).getIdElemento (), desMensaje, idRelaRecepComunicDg);
                    }
                    else
                    {
                        Log.getInstance ().error (
                            "La comunicación entre la central: " + centralName + " y el despacho de generación no esta habilitada.");
                    }
                }
                else
                {
                    Log.getInstance ().error (
                        "No existe comunicación entre el elemento: " + centralName + " y el despacho de generación.");
                }

            }

            // The audit fields are stamped with the request user and
            // CenOpeComunHelper.getSystemDate(header). The history insert runs after the update,
            // so it copies the new values, including the fecModif just set.
            if (modifyPrioridad || modifyCiclado || modifyMotivo)
            {
                param.setOptimistLock (param.getOptimistLock ());
                param.setCodUsuarioAct (Long.toString (header.getUser ().getId ()));
                param.setFecHorActExtended (CenOpeComunHelper.getSystemDate (header));
                param.setFecModifExtended (CenOpeComunHelper.getSystemDate (header));
                param.update (conn);

                // The history row is inserted through header.getConn(), not through the conn
                // parameter used for the update above.
                createPrioritizationHist (header, errorBundle, param);
            }
        }

        // In the pre-notice loop modifyPrioridad means the pre-notice value changed. modifyCiclado
        // is not used here.
        for (int i = 0; i < prioriFunc.getGruposPreaviso ().getPreavisoCount (); i++)
        {
            long idPreaviso = prioriFunc.getGruposPreaviso ().getPreaviso (i).getIdPreaviso ();
            long idElemento = prioriFunc.getGruposPreaviso ().getPreaviso (i).getIdElemento ();
            // The group number is the first argument of both pre-notice messages.
            long centralGrup = prioriFunc.getGruposPreaviso ().getPreaviso (i).getGrupo ();

            // A missing pre-notice row returns false. Any priority updates made in the first loop
            // have already been applied.
            CenopePreavisoGrupos param = CenopePreavisoGrupos.read (conn, idPreaviso);
            if (param == null) return (false);

            // En este bucle modifyPrioridad indica la modificacion del preaviso
            modifyPrioridad = false;
            modifyMotivo = false;

            String motivo = prioriFunc.getGruposPreaviso ().getPreaviso (i).getMotivo ();
            // The whole entry is ignored unless a motive is given. A new pre-notice value with a
            // null motive is neither compared nor stored.
            if (motivo != null)
            {
                double preaviso = prioriFunc.getGruposPreaviso ().getPreaviso (i).getDesPreaviso ();

                // This is an exact double comparison. Any difference, however small, counts as a
                // change and is written.
                if (preaviso != param.getPreaviso ())
                {
                    modifyPrioridad = true;
                    param.setPreaviso (preaviso);
                    Log.getInstance ().detail (String.valueOf (preaviso));
                }

                if (!motivo.equals (param.getMotivo ()))
                {
                    modifyMotivo = true;
                    param.setMotivo (motivo);
                    Log.getInstance ().detail (String.valueOf (motivo));
                }
                // preavisoMensaje holds the requested value as text. Because changes need a
                // non-null motive, it is always set for the current entry when a message is built.
                preavisoMensaje = String.valueOf (preaviso);
            }

            if (modifyPrioridad || modifyMotivo)
            {
                // Pre-notice messages take four arguments: group, element name, pre-notice value
                // and motive.
                Object[] arg = new Object[4];

                // Busqueda del nombre funcional de la central
                CenbdeElementos elementModify = new CenbdeElementos ();
                elementModify = CenbdeElementos.read (conn, idElemento);
                String centralName = elementModify.getNomFuncional ();

                // Consulta de la relacion entre el receptor del mensaje y lo emisores que admite
                CenopeRelaRecepComunicDg relaRecepComunicDg = null;
                List listComunicDg = null;
                String strWhere = null;
                strWhere = "COD_INST_EMISOR = " + idElemento + " AND COD_INST_RECEPTOR = " + _COD_RECEPTOR_DESPACHO;
                listComunicDg = CenopeRelaRecepComunicDg.search (conn, strWhere, null);
                if (listComunicDg != null && !listComunicDg.isEmpty ())
                {
                    relaRecepComunicDg = (CenopeRelaRecepComunicDg)listComunicDg.get (0);
                    long idRelaRecepComunicDg = relaRecepComunicDg.getIdRelaRecepComunicDg ();
                    if (relaRecepComunicDg.getIndHabilitada ())
                    {
                        // A changed pre-notice value takes priority over a motive-only change.
                        // Both branches pass the same arguments and differ only in the message
                        // key.
                        if (modifyPrioridad)
                        {
                            arg[0] = centralGrup;
                            arg[1] = centralName;
                            arg[2] = preavisoMensaje;
                            arg[3] = motivo;
                            if (activateDesMotivo == false)
                            {
                                mensajeBundle = _MODIFY_PREAVISO_2;
                            }
                            else
                            {
                                mensajeBundle = _MODIFY_PREAVISO_2_DES_MOTIVO;
                            }
                            desMensaje = ((CenOpeResourceBundle)errorBundle).getString (mensajeBundle, arg);
                        }
                        else if (!modifyPrioridad && modifyMotivo)
                        {
                            arg[0] = centralGrup;
                            arg[1] = centralName;
                            arg[2] = preavisoMensaje;
                            arg[3] = motivo;
                            if (activateDesMotivo == false)
                            {
                                mensajeBundle = _MODIFY_MOTIVO_PREA_2;
                            }
                            else
                            {
                                mensajeBundle = _MODIFY_MOTIVO_PREA_2_DES_MOTIVO;
                            }
                            desMensaje = ((CenOpeResourceBundle)errorBundle).getString (mensajeBundle, arg);
                        }
                        // As in the priority loop, the log entries go out before the row update,
                        // using the element id of the same entry.
                        setApunteLibroRegistro (conn, errorBundle, header, prioriFunc.getGruposPreaviso ().getPreaviso (i)
                            .getIdElemento (), desMensaje, idRelaRecepComunicDg);
                    }
                    else
                    {
                        Log.getInstance ().error (
                            "La comunicación entre la central: " + centralName + " y el despacho de generación no esta habilitada.");
                    }
                }
                else
                {
                    Log.getInstance ().error (
                        "No existe comunicación entre el elemento: " + centralName + " y el despacho de generación.");
                }

            }

            // The same audit stamping and update as for priority rows, followed by a history
            // insert into the pre-notice history table.
            if (modifyPrioridad || modifyMotivo)
            {
                param.setOptimistLock (param.getOptimistLock ());
                param.setCodUsuarioAct (Long.toString (header.getUser ().getId ()));
                param.setFecHorActExtended (CenOpeComunHelper.getSystemDate (header));
                param.setFecModifExtended (CenOpeComunHelper.getSystemDate (header));
                param.update (conn);

                createPreavisoHist (header, errorBundle, param);
            }
        }

        // True only means that every entry was processed without a missing row. It is returned
        // even when nothing changed or no message could be sent.
        return (true);
    }

    /**
     * M&eacute;todo que registra los apuntes y la comunicaci&oacute;n con el despacho.
     *
     * @param conn Conexi&oacute;n a BD.
     * @param errorBundle ResourceBundle
     * @param header CenOpeRqHeaderData
     * @param codElemento long
     * @param desMensaje String
     * @param idRelaRecepComunicDg long
     *
     * @exception InvalidRequest Excepci&oacute;n producida cuando la request no se puede leer
     * @exception SQLException SQLException
     * @exception BusinessRuleException BusinessRuleException
     * @exception GcqsQuerySystemException GcqsQuerySystemException
     * @exception GcgcCorruptedRegisterException GcgcCorruptedRegisterException
     */
    public static void setApunteLibroRegistro (Connection conn,
                                               ResourceBundle errorBundle,
                                               CenOpeRqHeaderData header,
                                               long codElemento,
                                               String desMensaje,
                                               long idRelaRecepComunicDg) throws InvalidRequest, SQLException, BusinessRuleException,
                                                GcqsQuerySystemException, GcgcCorruptedRegisterException
    {
        // A Prioridad built with its no-arg constructor is passed to the data constructors below;
        // none of its fields are set here.
        ICenOpePrioriPreavisoINRequest.GruposPrioridad.Prioridad inPrioridad 
            = new ICenOpePrioriPreavisoINRequest.GruposPrioridad.Prioridad ();

        CenOpeRelaHelper relaHelp = new CenOpeRelaHelper ();
        CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData (inPrioridad, header);
        Date fecHorActual = CenOpeComunHelper.getSystemDate (header);

        // The first entry is the emitter side, type "CE". Its installation is the element and its
        // affected equipment is "1", the dispatch receiver code.
        relaApuntes.setFecHorIniExtended (fecHorActual);
        Long lCodElemento = codElemento;
        relaApuntes.setCodInstalacion (lCodElemento.toString ());
        relaApuntes.setCodUsuario (Long.toString (header.getUser ().getId ()));
        relaApuntes.setDesApunte (desMensaje);
        relaApuntes.setCodTipoApunte ("CE");
        relaApuntes.setDesDescripcion (desMensaje);
        relaApuntes.setCodEquipoAfectado ("1");
        // The returned id links the emitter entry to the communication rows, and is used later to
        // reload it for the status change.
        long idRelaApuntesEm = relaHelp.insertRelaApuntes (header, relaApuntes);
        // The same data object is reused for the receiver entry, type "CR", with installation and
        // affected equipment swapped. Fields set for the first insert and not overwritten here,
        // such as user and apunte text, carry over unchanged.
        relaApuntes.setCodInstalacion ("1");
        relaApuntes.setCodEquipoAfectado (lCodElemento.toString ());
        relaApuntes.setCodTipoApunte ("CR");
        relaApuntes.setFecHorApunteExtended (fecHorActual);
        relaApuntes.setFecHorIniExtended (fecHorActual);
        // The receiver entry is inserted already in state 2. The emitter entry only reaches that
        // state through changeStatusRelaApuntes at the end.
        relaApuntes.setIdRelaEstados (2L);
        relaApuntes.setDesDescripcion (desMensaje);
        long idRelaApuntesRec = relaHelp.insertRelaApuntes (header, relaApuntes);

        // The communication data holds both entry ids, so it can only be built after both inserts
        // have returned.
        CenOpeRelaComunicDgData relaComunicDg = new CenOpeRelaComunicDgData (inPrioridad);
        relaComunicDg.setIdRelaApuntesEmisor (idRelaApuntesEm);
        relaComunicDg.setIdRelaApuntesReceptor (idRelaApuntesRec);
        relaComunicDg.setCodTipoInstruccion (null);
        relaComunicDg.setCodInstalacion (lCodElemento.toString ());
        relaComunicDg.setIdRelaRecepComunicDg (idRelaRecepComunicDg);
        relaComunicDg.setDesContenido (desMensaje);
        relaComunicDg.setId_tipo_comunicacion (_TIPO_COMUNICACION);
        // Two communication rows are inserted from the same object. They differ only in
        // installation: first the element, then "1" for the dispatch side.
        relaHelp.insertRelaComunicDg (header, relaComunicDg);
        relaComunicDg.setCodInstalacion ("1");
        relaHelp.insertRelaComunicDg (header, relaComunicDg);

        // The emitter entry is reloaded by id instead of reusing relaApuntes, which now holds the
        // receiver values.
        relaApuntes = new CenOpeRelaApuntesData (header, idRelaApuntesEm);
        relaApuntes.setIdRelaEstados (2L);

        // Moving the emitter entry to state 2 is done last, after the receiver entry and both
        // communication rows exist.
        relaHelp.changeStatusRelaApuntes (header, relaApuntes, "Cambio de Estado Automatico", "1");

    }

    /**
     * M&eacute;todo que crea el hist&oacute;rico de Priorizaci&oacute;n y ciclado
     *
     * @throws SQLException SQLException
     * @param header CenOpeRqHeaderData
     * @param errorBundle ResourceBundle
     * @param param CenopePrioriFuncCicla
     */
    public static void createPrioritizationHist (CenOpeRqHeaderData header, ResourceBundle errorBundle, CenopePrioriFuncCicla param)
                                                                                                                                  throws SQLException
    {

        // A new history row is given its own id from header.getConn() before its fields are
        // filled.
        CenopePrioriFuncCiclaH pPrioriFuncCicla = null;
        pPrioriFuncCicla = new CenopePrioriFuncCiclaH ();

        // The history timestamps come from the JVM clock, not from
        // CenOpeComunHelper.getSystemDate(header). Create and update times share one instant.
        Timestamp tsActualDate = new Timestamp ( (new java.util.Date ()).getTime ());

        pPrioriFuncCicla.newId (header.getConn ());
        // CLASS_NAME, the helper's fully qualified class name, is recorded as the program that
        // wrote the row.
        pPrioriFuncCicla.setUpdateProgram (CLASS_NAME);
        pPrioriFuncCicla.setCreateUser (header.getUser ().getId ());
        pPrioriFuncCicla.setUpdateUser (header.getUser ().getId ());
        pPrioriFuncCicla.setCreateDateTs (tsActualDate);
        pPrioriFuncCicla.setUpdateDateTs (tsActualDate);
        // Each history row starts with optimistic lock 1, whatever the lock value of the source
        // row.
        pPrioriFuncCicla.setOptimistLock (1L);
        pPrioriFuncCicla.setIdElemento (param.getIdElemento ());
        // These values are copied from param after it was updated, so the history records the new
        // setting and its modification date.
        pPrioriFuncCicla.setPrioridad (param.getPrioridad ());
        pPrioriFuncCicla.setCiclado (param.getCiclado ());
        pPrioriFuncCicla.setMotivo (param.getMotivo ());
        pPrioriFuncCicla.setFecModifExtended (param.getFecModif ());
        pPrioriFuncCicla.insert (header.getConn ());
    }

    /**
     * M&eacute;todo que crea el hist&oacute;rico de preaviso de grupos
     *
     * @throws SQLException SQLException
     * @param header CenOpeRqHeaderData
     * @param errorBundle ResourceBundle
     * @param param CenopePreavisoGrupos
     */
    public static void createPreavisoHist (CenOpeRqHeaderData header, ResourceBundle errorBundle, CenopePreavisoGrupos param) throws SQLException
    {

        // This mirrors createPrioritizationHist for pre-notice rows, copying group, pre-notice
        // value and motive instead of priority and cycling.
        CenopePreavisoGruposH pPreaviso = null;
        pPreaviso = new CenopePreavisoGruposH ();

        // As in the priority history, both timestamps use the same JVM-clock instant.
        Timestamp tsActualDate = new Timestamp ( (new java.util.Date ()).getTime ());

        pPreaviso.newId (header.getConn ());
        pPreaviso.setUpdateProgram (CLASS_NAME);
        pPreaviso.setCreateUser (header.getUser ().getId ());
        pPreaviso.setUpdateUser (header.getUser ().getId ());
        pPreaviso.setCreateDateTs (tsActualDate);
        pPreaviso.setUpdateDateTs (tsActualDate);
        // The lock starts at 1 for each inserted history row.
        pPreaviso.setOptimistLock (1L);
        pPreaviso.setIdElemento (param.getIdElemento ());
        // Group and pre-notice value are read from param after setConfigPrioriAndCycling has
        // stored the requested values, so they reflect the change.
        pPreaviso.setGrupo (param.getGrupo ());
        pPreaviso.setPreaviso (param.getPreaviso ());
        pPreaviso.setMotivo (param.getMotivo ());
        pPreaviso.setFecModifExtended (param.getFecModif ());
        // The insert uses header.getConn(), the same connection used for newId above.
        pPreaviso.insert (header.getConn ());
    }

}
