/*
 * Sends a red-card block event to a SAP web service through an Axis2 stub, and mails a report when
 * the call times out or the reply carries error codes. sendDataWS reads the endpoint, credentials,
 * sender and recipient from CenOpeShared. It fills a send header and an event holding the card and
 * work-permit values cut to their field sizes, then calls the stub in a retry loop driven by the
 * configured attempt count and pause. Two flags set by that loop decide whether sendMail runs once
 * per failing reply item, once for the timeout, or not at all. sendMail builds the subject and
 * body from bundle texts and hands them to CenBdiListMailHelper.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.helper.CenBdiListMailHelper;
import com.cydenex.ocen.bdi.comun.helper.CenRqHeaderHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja.Char12;
import com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja.Char19;
import com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja.Char50;
import com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja.Char8;
import com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja.ZPM_WS_BLOQ_TARJETA_ROJAStub;
import com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja.ZpmBloqTarjetaRoja;
import com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja.ZpmBloqTarjetaRojaResponse;
import com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja.ZpmCabenvioTr;
import com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja.ZpmEventoTr;
import com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja.ZpmResultadoTr;
import com.cydenex.ocen.operacion.ws.relatorio.TarjetaRoja.ZpmResultadoTrTab;
import com.cydenex.ocen.util.CenAxis2HttpClientHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.InterruptedIOException;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;

import org.apache.axis2.AxisFault;

/**
 * Holds only constants and static methods: every call builds its own stub and request objects, so
 * calls share nothing except the class lock taken by sendDataWS.
 */
public class CenOpeRelaCallWSTarjetaRoja {

    /**
     * Error code given to every BusinessRuleException that sendDataWS throws or converts, whether
     * it comes from a database error, a query error or a business rule error.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;
    private static final String MAIL_SUBJECT = "RelaWSTarjRojaAsunto";
    /**
     * Prefix of every mail body line, so each label/value pair starts on a new, tab-indented line.
     */
    private static final String LINE_TAB_NEW = "\n\t";
    private static final String _sBDIBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";

    /**
     *
     * Método encargado de las llamadas al WS de Tarjeta Roja de SAP y (si
     * procede) el envío del mail informativo de la llamada
     *
     * @throws BusinessRuleException
     *
     */
    public synchronized static void sendDataWS(CenOpeRqHeaderData header, ResourceBundle bundle, String valTarjRoja, String valPermTrab, String desInstal, long lIdSecElem) throws BusinessRuleException {

        // Starts empty and is replaced only by a call that returns. It is read after the loop only
        // when booSend is still true and no timeout remains, which means the last call returned.
        ZpmBloqTarjetaRojaResponse respuesta = new ZpmBloqTarjetaRojaResponse();
        ZpmCabenvioTr zpmCabEnvio = new ZpmCabenvioTr();
        ZpmEventoTr zpmEvento = new ZpmEventoTr();
        ZpmBloqTarjetaRoja zpmBloqTarjRoja = new ZpmBloqTarjetaRoja();

        // Starts true so the loop runs at least once when attempts are configured. If it is still
        // true after the loop, every attempt timed out, or none was made, and the timeout mail is
        // chosen.
        boolean bTimeOut = true;
        // Stays true after a successful call or after timeouts. An unknown host or any other
        // non-timeout fault clears it, so no mail is sent.
        boolean booSend = true;
        // Time of the first timed-out attempt, used as the error time in the timeout mail; it
        // stays empty if no attempt timed out.
        String sFecHorTimeOut = "";
        String sUrl = "";
        String sUser = "";
        String sPass = "";

        /*
         * Deben de llegar 2 parámetros: String valTarjRoja, que es el valor del campo Tarjeta Roja String valPermTrab, que es el valor del campo Permiso de Trabajo
         */
        try {
            // A single system date feeds both the message id and the send time, so both header
            // fields carry the same instant.
            Date dFecHor = CenOpeComunHelper.getSystemDate(header);
            // Accedemos a los datos necesarios para la llamada al WS
            sUrl = CenOpeShared.getRelaWSTarjRojaURL();
            Log.getInstance().trace("** URL de llamada: " + sUrl);
            sUser = CenOpeShared.getRelaWSTarjRojaUsuarioConn();
            Log.getInstance().trace("** USUARIO de conexión al WSDL: " + sUser);
            sPass = CenOpeShared.getRelaWSTarjRojaPasswordConn();
            Log.getInstance().trace("** PASSWORD de conexión al WSDL: ********");
            // Creamos el objeto ZPM_WS_BLOQ_TARJETA_ROJAStub para realizar la llamada
            ZPM_WS_BLOQ_TARJETA_ROJAStub tarjRojaStub = new ZPM_WS_BLOQ_TARJETA_ROJAStub(sUrl);

            //Añadimos el usuario y clave de conexión
            CenAxis2HttpClientHelper.configureBasicAuthentication(tarjRojaStub, sUser, sPass);

            Char50 idMsj = new Char50();
            // The message id is the date to the millisecond as 17 digits, then a hyphen and the
            // configured sender code, e.g. 17 digits followed by "-" and the sender.
            String strFecha = CenOpeDateHelper.convertDateToString(dFecHor, "yyyyMMddHHmmssSSS");
            strFecha = strFecha.concat("-").concat(CenOpeShared.getRelaWSTarjRojaRemitente());
            idMsj.setChar50(strFecha);
            zpmCabEnvio.setIdmensaje(idMsj);
            Log.getInstance().trace("** VALOR CAMPO IdMensaje = " + strFecha);
            Char50 remitente = new Char50();
            remitente.setChar50(CenOpeShared.getRelaWSTarjRojaRemitente());
            zpmCabEnvio.setRemitente(remitente);
            Log.getInstance().trace("** VALOR CAMPO Remitente = " + remitente.toString());
            Char50 destinatario = new Char50();
            destinatario.setChar50(CenOpeShared.getRelaWSTarjRojaDestinatario());
            zpmCabEnvio.setDestinatario(destinatario);
            Log.getInstance().trace("** VALOR CAMPO Destinatario = " + destinatario.toString());
            Char19 fechaEnvio = new Char19();
            // The send time drops the milliseconds, giving exactly 19 characters, which matches
            // the Char19 field.
            fechaEnvio.setChar19(CenOpeDateHelper.convertDateToString(dFecHor, "yyyy-MM-dd'T'HH:mm:ss"));
            zpmCabEnvio.setFechaenvio(fechaEnvio);
            Log.getInstance().trace("** VALOR CAMPO FechaEnvio = " + fechaEnvio.toString());
            Char8 tRoja = new Char8();
            Log.getInstance().trace("Valor del campo TARJ.ROJA, antes de truncar a 8 = " + valTarjRoja);

            // The card value is cut to its first 8 characters, e.g. "ABCDEFGHIJ" becomes
            // "ABCDEFGH", while shorter values pass unchanged. A null value throws
            // NullPointerException here, which the RuntimeException handler only logs, so nothing
            // is sent.
            if (valTarjRoja.length() > 8) {
                tRoja.setChar8(valTarjRoja.substring(0, 8));
            } else {
                tRoja.setChar8(valTarjRoja);
            }

            zpmEvento.setTarjetaroja(tRoja);
            Log.getInstance().trace("** VALOR CAMPO TarjetaRoja = " + tRoja.toString());
            Char12 pt = new Char12();
            Log.getInstance().trace("Valor del campo PT que llega, antes de truncar a 12 = " + valPermTrab);

            // Every branch sets a permit node, so the event always carries one. It is empty when
            // no value arrives or when the CenOpeShared flag is on; otherwise it is the value cut
            // to 12 characters, e.g. a 15-character value keeps its first 12.
            if (valPermTrab != null && valPermTrab != "") {
                if (CenOpeShared.getOpeRelaInterfSGMSendNodePT()) {
                    Log.getInstance().trace("** VALOR CAMPO PermisoTrabajo NULO a petición de SAP.");
                    pt.setChar12("");
                    zpmEvento.setPermisotrabajo(pt);
                } else {
                    if (valPermTrab.length() > 12) {
                        pt.setChar12(valPermTrab.substring(0, 12));
                    } else {
                        pt.setChar12(valPermTrab);
                    }
                    zpmEvento.setPermisotrabajo(pt);
                    Log.getInstance().trace("** VALOR CAMPO PermisoTrabajo = " + pt.toString());

                }
            } else {
                Log.getInstance().trace("** VALOR CAMPO PermisoTrabajo = campo NULO");
                pt.setChar12("");
                zpmEvento.setPermisotrabajo(pt);
            }

            zpmBloqTarjRoja.setICabeceraenvio(zpmCabEnvio);
            zpmBloqTarjRoja.setIDatosrecibidos(zpmEvento);

            Log.getInstance().trace("Realizamos la llamada a través de la clase ZPM_WS_BLOQ_TARJETA_ROJAStub...");

            // ********** CONFIGURACIÓN DE LOS REINTENTOS EN CASO DE TIME OUT
            for (int i = 0; i < CenOpeShared.getRelaWSTarjRojaNumIntentosTimeOut() && bTimeOut; i++) {

                try {
                    Log.getInstance().trace(" ** ANTES DE LLAMAR ** ");

                    // AxisFaults from this call are handled in the catch below; any other
                    // RemoteException leaves the loop and reaches the outer handler, which only
                    // logs it.
                    respuesta = tarjRojaStub.zpmBloqTarjetaRoja(zpmBloqTarjRoja);

                    Log.getInstance().trace(" ** DESPUÉS DE LLAMAR ** ");

                    // No se produce timeout
                    bTimeOut = false;

                } catch (AxisFault e) {

                    // Any fault ends the retries unless it is recognised as a timeout below.
                    bTimeOut = false;
                    if (e.getCause() != null) {
                        Log.getInstance().trace("CAUSA DEL ERROR: " + e.getCause().toString());

                        // The unknown-host case is found only by searching the cause's text, and
                        // it turns off the mail. The timeout test below is still applied to the
                        // same fault.
                        if (e.getCause().toString().indexOf("UnknownHostException") != -1) {
                            booSend = false;
                            bTimeOut = false;
                            Log.getInstance().trace("Error de tipo -- UnknownHostException --, no hacemos nada, no se envía y el cambio de estado sigue adelante.");
                        }
                    }

                    Log.getInstance().trace("MENSAJE ERROR AXIS: " + e.getMessage());

                    // Comprobamos si se trata de un TIME OUT
                    int index = e.getMessage().indexOf("404");

                    // SE TRATA DE UN ERROR DE TIMEOUT
                    if (index != -1 || e.getCause() instanceof InterruptedIOException) {
                        // A fault whose message contains "404", or whose cause is a read or
                        // connect timeout, counts as a timeout and triggers another attempt
                        // after the pause.
                        bTimeOut = true;
                        Log.getInstance().trace("Es timeout: " + Exception_helper.getStackTrace(e) + ". INTENTO = " + i);

                        // Recogemos la fecha y hora en la primera iteración, para generar el error
                        if (i == 0) {
                            // Only the first timeout records its time, so the mail reports when
                            // the failure began rather than when the last attempt failed.
                            sFecHorTimeOut = CenOpeDateHelper.convertDateToString(CenOpeComunHelper.getSystemDate(header), "yyyy-MM-dd'T'HH:mm:ss");
                        }
                        // Pausamos un cierto tiempo entre cada llamada timeout
                        try {
                            // The pause is the configured seconds times 1000 ms, e.g. 5 gives 5000
                            // ms. It also follows the last attempt, and because the method is
                            // synchronized, other callers wait through every pause.
                            Thread.sleep(CenOpeShared.getRelaWSTarjRojaNumSegTimeOut() * 1000L);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }

                    } else {
                        // Any fault that is neither a timeout nor caught by the test above ends
                        // the loop and suppresses the mail.
                        booSend = false;
                        bTimeOut = false;
                        e.getMessage();
                    }
                } finally {
                    // The request XML is logged once, for the attempt that ends the loop; attempts
                    // that time out, including a final one, are not logged.
                    if (!bTimeOut) {
                        //Dejo el XML en modo detail
                        Log.getInstance().detail("XML_In WSDL: " + CenAxis2HttpClientHelper.printRequest(tarjRojaStub));
                    }
                }
            }

            // SI se ha realizado la llamada y ha ido bien o es TimeOut
            if (booSend) {
                // The mail helper gets a header built from the caller's connection, user, profile,
                // language and country, with the BDI error bundle attached for its own messages.
                CenRqHeaderData headerBdi = new CenRqHeaderData(header.getConn(), header.getUser(), header.getProfile(), header.getLanguage(), header.getCountry());
                headerBdi.setErrBundle(CenRqHeaderHelper.getBundleBDI());
                if (!bTimeOut) {

                    // Each reply item whose code is not "0" produces its own mail, so a reply with
                    // three failing items sends three mails and items with code "0" send none.
                    ZpmResultadoTrTab zpmResult = respuesta.getEResultadoTab();
                    ZpmResultadoTr[] items = zpmResult.getItem();

                    for (int j = 0; j < items.length; j++) {

                        String tipoError = items[j].getTipoerror().getChar1();
                        Log.getInstance().detail("RESPUESTA tipoError = " + items[j].getTipoerror().getChar1());
                        String fechaHoraError = items[j].getFechahoraerror().getChar19();
                        Log.getInstance().detail("RESPUESTA fechaHoraError = " + items[j].getFechahoraerror().getChar19());
                        String codError = items[j].getCoderror().toString();
                        Log.getInstance().detail("RESPUESTA codError = " + items[j].getCoderror());
                        String descError = items[j].getDescerror().toString();
                        Log.getInstance().detail("RESPUESTA descError = " + items[j].getDescerror());

                        if (!codError.equals("0")) {
                            Log.getInstance().trace("Se ha producido un error de tipo 1 o 2. Enviamos mail...");
                            sendMail(valTarjRoja, tipoError, fechaHoraError, codError, descError, desInstal, lIdSecElem, bundle, headerBdi);
                        }
                    }

                } else if (bTimeOut) {
                    Log.getInstance().trace("Se ha producido un error de TimeOut. Enviamos mail...");
                    // The timeout mail leaves type, code and description empty; the empty type
                    // makes sendMail write its timeout text as the description.
                    sendMail(valTarjRoja, "", sFecHorTimeOut, "", "", desInstal, lIdSecElem, bundle, headerBdi);
                }
            }
            // Excepciones Genéricas
        } catch (RemoteException e) {
            Log.getInstance().trace(" ** EXCEPCIÓN 1 ** ");
            Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");

        } catch (SQLException e) {

            Log.getInstance().trace(" ** EXCEPCIÓN 2 ** ");
            Object[] errores = {e.toString()};
            Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) bundle).getString("ErrorWhileOperatingDatabase", errores), _ERROR_BUSSINES_CODE);

        } catch (GcqsQuerySystemException e) {
            Log.getInstance().trace(" ** EXCEPCIÓN 3 ** ");
            Object[] errores = {e.toString()};
            Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) bundle).getString("ErrorWhileOperatingDatabase", errores), _ERROR_BUSSINES_CODE);
        } catch (BusinessRuleException e) {
            Log.getInstance().trace(" ** EXCEPCIÓN 4 ** ");
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, String.valueOf(e.getErrorCode()), e.getMessage());
        } catch (RuntimeException e) {
            Log.getInstance().trace(" ** EXCEPCIÓN 5 ** ");
            Log.getInstance().error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            e.printStackTrace();
        }

    }

    /**
     * Builds the subject from the bundle pattern filled with desInstal, plus " - " and the card
     * value as passed to sendDataWS, not cut to 8. E.g. a filled pattern "X" and card "ABC" give
     * "X - ABC". The body has four indented label/value lines and a closing newline-tab, and both
     * go to CenBdiListMailHelper with the fixed process key and the element id.
     */
    private static void sendMail(String sTarjRoja, String tipoError, String fecHorError, String codError, String descError, String desInstal, long lIdSecElem, ResourceBundle errorBundle, CenRqHeaderData headerBdi) throws CenBusinessRuleException {

        String sParams[] = new String[1];
        String strSubject = "";

        StringBuffer sbText = null;

        // Cargamos los textos a través del bundle
        String sTipoError = ((CenOpeResourceBundle) errorBundle).getString("RelaWSTarjRojaTipoError");
        String sFecHor = ((CenOpeResourceBundle) errorBundle).getString("RelaWSTarjRojaFechaHora");
        String sCodError = ((CenOpeResourceBundle) errorBundle).getString("RelaWSTarjRojaCodError");
        String sDescError = ((CenOpeResourceBundle) errorBundle).getString("RelaWSTarjRojaDescError");
        String sMsjTimeOut = ((CenOpeResourceBundle) errorBundle).getString("RelaWSTarjRojaTimeOut");

        // Generamos el asunto del correo
        sParams[0] = desInstal;
        strSubject = ((CenOpeResourceBundle) errorBundle).getString(MAIL_SUBJECT, sParams);
        strSubject = strSubject + " - " + sTarjRoja;

        // Generamos el cuerpo
        sbText = new StringBuffer();

        sbText.append(LINE_TAB_NEW + sTipoError + tipoError);
        sbText.append(LINE_TAB_NEW + sFecHor + fecHorError);
        sbText.append(LINE_TAB_NEW + sCodError + codError);
        // A non-empty type comes from a reply item, whose description is shown. The timeout call
        // passes an empty type, so its description line shows the bundle's timeout text.
        if (tipoError != null && tipoError != "") {
            sbText.append(LINE_TAB_NEW + sDescError + descError);
        } else {
            sbText.append(LINE_TAB_NEW + sDescError + sMsjTimeOut);
        }

        sbText.append(LINE_TAB_NEW);

        Log.getInstance().trace("-- LLAMAMOS A BDI PARA ENVIAR CORREO --");
        Log.getInstance().trace("-- ASUNTO: " + strSubject);
        Log.getInstance().trace("-- CUERPO: " + sbText.toString());

        CenBdiListMailHelper.sendMailProcess(headerBdi, "RELA_BLOQ_TARJ", lIdSecElem, strSubject, sbText.toString());

        Log.getInstance().trace("-- CORREO ENVIADO --");
    }
}
