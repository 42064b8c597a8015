/*
 * Marks a monthly reporting record as consolidated or not consolidated, and can email the report
 * to configured recipients. executeBusinessImpl loads the record by id and checks that the
 * requester matches the user stored on it. When consolidating with the consumption check switched
 * on, it calls validateReportingConsumes, which compares stored measures with values returned by
 * the CMB interface. It then updates the record and, if asked, calls enviarReport. That method
 * builds subject and body from the report configuration and attaches either the stored binary or a
 * spreadsheet generated from a template. The outcome is a numeric code on the result object, and
 * failures are rethrown as CenBusinessRuleException with a bundle key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdtValidacionIndicadoresOpeHelper;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiInterfazCmbOpeCEPCData;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoDestinatarios;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateExcelFormula;
import com.cydenex.ocen.bdi.report.persistence.CenbdtInformePlantilla;
import com.cydenex.ocen.combustibles.util.ComparatorDouble;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpePadiConsumesCmbHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePadiConfReportingMen;
import com.cydenex.ocen.operacion.persistence.CenopePadiConsumosModif;
import com.cydenex.ocen.operacion.persistence.CenopePadiReportingMensual;
import com.cydenex.ocen.operacion.servlets.CenOpePadiReportingConsolidationRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePadiReportingConsolidationResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiReportingConsolidationResult;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * getResult only hands back what executeBusiness stored on the ExecuteObject, so it is meaningful
 * only after executeBusiness has run on the same object.
 */
public class CenOpePadiReportingConsolidationService extends CenOpeStandardService {

    // ------------------------------------------------------------ constantes
    private static final int INPUT = 0;
    private static final int WARNING_BUSSINES_CODE = 100;
    /**
     * Code passed to every CenBusinessRuleException raised by executeBusinessImpl, whatever the
     * underlying exception.
     */
    private static final int ERROR_BUSSINES_CODE = -100;

    /**
     * Serves as both the bundle key for the message and the error key of the thrown exception when
     * a corrupted register is met.
     */
    private static final String CORRUPTED_REGISTER = "CorruptedRegister";

    /**
     * Table and column that enviarReport reads the stored report binary from when the report is
     * already consolidated.
     */
    private static final String TABLE_NAME = "CENOPE_PADI_REPORTING_MENSUAL";
    private static final String FIELD_DOCUMENT = "REPORT_BLOB";
    /**
     * Compared with the configured current extension to decide whether the attachment is named
     * .xlsx or .xls.
     */
    private static final String EXTENSION_XLSX = "XLSX";

    private static final String STR_KEY = "ErrorPadiReportingNotExit";

    /**
     * Initial capacity of the interface list in validateReportingConsumes; the helper's returned
     * list replaces it whenever measures are compared.
     */
    private static final int _INITIAL_SIZE = 100;

    public String toString() {

        // Builds the text through ObjectAnalyzer, passing false and true as its two flags.
        return ObjectAnalyzer.toString(this, false, true);
    }

    // ---------------------------------------------------------------- methods
    /**
     * Consolida o desconsolida el Reporting Mensual y, si se pide, lo env&iacute;a por correo.
     */
    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {

        // Public entry point that only delegates, so all validation, database work and exception
        // mapping live in executeBusinessImpl.
        executeBusinessImpl(object);
    }

    /**
     * Consolida o desconsolida el Reporting Mensual y, si se pide, lo env&iacute;a por correo.
     */
    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

        CenOpePadiReportingConsolidationRequestDOMImpl rq = (CenOpePadiReportingConsolidationRequestDOMImpl) object.getRequest();
        ICenOpePadiReportingConsolidationResult rs = null;

        String sWhere = "";
        // Outcome code sent back as codMensaje: -1 no record with that id, -2 record belongs to
        // another consolidating user, -4 consumption mismatch; -3, 0, 1 and 2 come from
        // enviarReport.
        long lReturn = 0;
        List vAux = null;
        CenopePadiReportingMensual pCenopePadi = null;
        CenopePadiConfReportingMen pConfReport = null;
        // A value of -1 tells validateReportingConsumes not to fetch any measures, which makes it
        // return true.
        long lIdSecElemReport = 0;

        Log logInstance = Log.getInstance();

        try {

            // Runs before any database access, so an incomplete request ends in the
            // MissingMandatoryFieldInRequestXML error without touching data.
            rq.validateMandatoryFields();
            rs = new CenOpePadiReportingConsolidationResultDOMImpl();
            // A value of 1 selects the consolidate/deconsolidate path on an existing record; any
            // other value only sends the report.
            if (rq.getConsolidaDesconsolida().longValue() == 1) {
                sWhere = "ID_REPORTING_MENSUAL = " + rq.getIdReportingMensual().longValue();
                // Only the first row returned is used; the id comes from a Long, so the condition
                // holds a plain number.
                vAux = CenopePadiReportingMensual.search(object.getConnection(), sWhere, "");
                if (vAux.isEmpty()) {
                    lReturn = -1;
                } else {
                    pCenopePadi = (CenopePadiReportingMensual) (vAux.get(0));

                    // The user id is compared as its decimal string form, so the record must
                    // already hold the requester's id as text; anyone else gets -2 and nothing is
                    // updated.
                    if (!pCenopePadi.getUserConsolida().equals(Long.toString(rq.getUser().getId()))) {
                        lReturn = -2;
                    } else {

                        //si esta activa la comprobacion de consumos y se consolida, se validan los consumos
                        if (CenOpeShared.getOpeActCheckConsumeCmb() && rq.getConsolidation().longValue() == 1) {

                            CenOpeRqHeaderData header = null;
                            // Header bundling request, connection, bundle and log that the
                            // consumption helpers need for their queries.
                            header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection(), object.getBundle(), logInstance);

                            // Reads the configuration the record points to; its ValConsumos flag
                            // decides whether measures are really compared.
                            pConfReport = CenopePadiConfReportingMen.read(object.getConnection(), pCenopePadi.getIdConfigReport());

                            //se comprueba si la configuracion exige validar los consumos
                            if (!pConfReport.isNullValConsumos() && pConfReport.getValConsumos()) {
                                // The configured element sequence becomes the node whose enabled
                                // and boot measures are loaded.
                                lIdSecElemReport = pConfReport.getIdSecuencialElementos();
                            } else {
                                lIdSecElemReport = -1L;
                            }
                            // The validation writes the lists of failing plants into rs whether it
                            // passes or not, so the client still sees them when -4 is returned.
                            if (!this.validateReportingConsumes(header, pCenopePadi, lIdSecElemReport, rs)) {
                                lReturn = -4;
                            }
                        }

                        //si la validacion de consumos falla, no se actualiza y se le informa al usuario
                        if (lReturn != -4) {

                            // Only a consolidation value of 1 sets the flag; 0 or any other value
                            // unconsolidates the record.
                            pCenopePadi.setConsolidado(rq.getConsolidation().longValue() == 1);
                            pCenopePadi.setUserConsolida(Long.toString(rq.getUser().getId()));
                            // Copies the version the client sent into the record before updating
                            // it.
                            pCenopePadi.setOptimistLock(rq.getOptimistLock());
                            pCenopePadi.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
                            pCenopePadi.setUpdateUser(Long.toString(rq.getUser().getId()));
                            // Records this service's class name as the program that made the
                            // update.
                            pCenopePadi.setUpdateProgram(new CenOpePadiReportingConsolidationService().getClass().getName());
                            pCenopePadi.update(object.getConnection());

                            // Here only a send value of exactly 1 mails the report, and the new
                            // consolidated state is passed on so enviarReport picks the stored
                            // binary or the template.
                            if (rq.getEnviar().longValue() == 1) {
                                lReturn = this.enviarReport(rq, object, pCenopePadi.getConsolidado());
                            }

                            // If enviarReport returns -3, the id, lock and consolidation are not
                            // copied into the result, even though the record was already updated
                            // above.
                            if (lReturn >= 0) {
                                rs.setIdReportingMensual(new Long(pCenopePadi.getIdReportingMensual()));
                                rs.setOptimistLock(new Long(pCenopePadi.getOptimistLock()));

                                // A null consolidated flag is reported as 0, the same as false.
                                if (!pCenopePadi.isNullConsolidado() && pCenopePadi.getConsolidado()) {
                                    rs.setConsolidation(new Long(1));
                                } else {
                                    rs.setConsolidation(new Long(0));
                                }
                            }
                        }
                    }
                }
            } else {
                // In the send-only path any positive value sends, and false makes enviarReport
                // generate the attachment from the template.
                if (rq.getEnviar() > 0) {
                    lReturn = this.enviarReport(rq, object, false);
                }
            }
            // Set on every path, including -1, -2 and -4, where no update was made and the commit
            // has nothing of this call to store.
            rs.setCodMensaje(new Long(lReturn));
            // commit
            object.commit();
            rs.validateMandatoryFields();
            object.setBusinessObject(rs);
        } catch (BusinessRuleException ex) {
            // Business rule failures keep their description and use it as both the key and the
            // message.
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
        } catch (InvalidRequest e) {
            String key = "InvalidXMLFormat";
            // The bundle message is formatted with INPUT (0) as its only argument.
            String message = String_helper.format(object.getBundleValue(key), new Integer(INPUT));
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        } catch (InvalidResult e) {
            String key = "InvalidXMLFormat";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        } catch (MissingMandatoryFieldException e) {
            // Only this case, SQL errors and corrupted registers are written to the log before
            // being rethrown.
            logInstance.error("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString()
                    + "]: " + "Error " + "[" + e.toString() + "" + "]"
            );
            String key = "MissingMandatoryFieldInRequestXML";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        } catch (InvalidValueFormatException e) {
            String key = "InvalidRequestXMLFormat";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        } catch (java.sql.SQLException e) {
            logInstance.error("["
                    + (new Timestamp(System.currentTimeMillis())).toString() + "]: " + "Error " + "[" + e.toString() + "" + "]");
            String key = "ErrorWhileOperatingDatabase";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        } catch (GcgcCorruptedRegisterException e) {
            logInstance.error("["
                    + (new Timestamp(System.currentTimeMillis())).toString() + "]: " + "Error " + "[" + e.toString() + "" + "]");
            String key = CORRUPTED_REGISTER;
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        } catch (Exception e) {
            // Any other exception, runtime ones included, is rethrown with its full stack trace as
            // the message.
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, "ErrorWhileExecutingMethod", Exception_helper.getStackTrace(e));
        }
    }

    /**
     * Env&iacute;a por correo el Reporting Mensual a los destinatarios configurados.
     */
    private long enviarReport(CenOpePadiReportingConsolidationRequestDOMImpl rq, ExecuteObject object, boolean bConsolidado) throws Exception {

        // Returns -3 when neither a record id nor a date is available, 0 when there are no active
        // recipients, 1 after mailing in the consolidation path and 2 after mailing in the
        // send-only path.
        CenMailHelper objMail = null;
        InputStream is = null;
        ByteArrayOutputStream outputStream = null;
        String[] bufTo = null;
        String sSubject = "";
        String sMensaje = "";
        String sNodos = null;
        String sFecha = null;
        StringBuffer strQuery = null;
        boolean bEsta = false;
        long lReturn = 0;
        Timestamp tsFecha = null;

        Vector listDestinatarios = null;
        List lstParam = null;
        List lConfig = null;
        // Maps each attachment file name to the stream that supplies its bytes; only one entry is
        // ever added.
        Map hNomBytesDocum = new HashMap();

        CenOpeResourceBundle errorBundle = null;

        CenopePadiReportingMensual pReportingMen = null;
        CenopePadiConfReportingMen pConfReport = null;
        CenbdtCorreoDestinatarios pDestinatario = null;
        CenbdtInformePlantilla pInformePlantilla = null;

        errorBundle = (CenOpeResourceBundle) object.getBundle();

        // Month and year text reused in the subject, the body and the attachment name.
        DateFormat dtFormat = new SimpleDateFormat("MM/yyyy");
        // Full timestamp passed as the second template parameter when the spreadsheet is
        // generated.
        DateFormat dtFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        //si es una consolida o desconsolida, se consulta la fecha
        if (rq.getIdReportingMensual() != null && rq.getIdReportingMensual() > 0) {
            pReportingMen = CenopePadiReportingMensual.read(object.getConnection(), rq.getIdReportingMensual());
            tsFecha = pReportingMen.getFecConsolidadoTs();
            pConfReport = CenopePadiConfReportingMen.read(object.getConnection(), pReportingMen.getIdConfigReport());
        } else {
            // Without a record id, the configuration is looked up by the requested node, and only
            // the first match is used.
            lConfig = CenopePadiConfReportingMen.search(object.getConnection(), "ID_SECUENCIAL_ELEMENTOS = " + rq.getNodo(), "");
            if (!lConfig.isEmpty()) {
                pConfReport = (CenopePadiConfReportingMen) lConfig.get(0);
            }
            // A request with no date cannot name the month, so -3 skips both the mail and the
            // indicator step.
            if (rq.existsFecha()) {
                tsFecha = new java.sql.Timestamp(rq.getFecha().getTime());
            } else {
                //se le informa al front por error
                lReturn = -3;
            }
        }

        if (lReturn >= 0) {
            // Only recipients of the configuration's mail concept whose ENVIAR is 1 are selected.
            listDestinatarios = CenbdtCorreoDestinatarios.search(object.getConnection(), "ID_CORREO_CONCEPTOS = " + pConfReport.getIdCorreoConceptos() + " AND ENVIAR = 1", "");

            if (!listDestinatarios.isEmpty()) {
                // One address per recipient, kept in query order.
                bufTo = new String[listDestinatarios.size()];
                for (int i = 0; i < listDestinatarios.size(); i++) {
                    pDestinatario = (CenbdtCorreoDestinatarios) listDestinatarios.get(i);
                    bufTo[i] = pDestinatario.getEmail();
                }
                sFecha = dtFormat.format(tsFecha);
                // Subject is the configured prefix followed by the month text, and the body is the
                // prefix, the user name, "-" and the month text.
                if (rq.getConsolidaDesconsolida().longValue() == 1) {
                    if (rq.getEnviar().longValue() == 1) {
                        sSubject = pConfReport.getAsuntoRespSi().concat(sFecha);
                        sMensaje = pConfReport.getCuerpoRespSi().concat(rq.getUser().getName()).concat("-").concat(sFecha);
                    } else {
                        sSubject = pConfReport.getAsuntoRespNo().concat(sFecha);
                        sMensaje = pConfReport.getCuerpoRespNo().concat(rq.getUser().getName()).concat("-").concat(sFecha);
                    }
                    lReturn = 1;
                } else {
                    // Membership is a text containment test of the node id's decimal form against
                    // the configured node string.
                    sNodos = CenOpeShared.getOpeReportingMensualNodos();
                    bEsta = sNodos.contains(String.valueOf(pConfReport.getIdSecuencialElementos()));

                    // For listed nodes the send value picks the "Si" or the "No" texts.
                    if (bEsta) {
                        if (rq.getEnviar().longValue() == 1) {
                            sSubject = pConfReport.getAsuntoRespSi().concat(sFecha);
                            sMensaje = pConfReport.getCuerpoRespSi().concat(rq.getUser().getName()).concat("-").concat(sFecha);

                        } else {
                            sSubject = pConfReport.getAsuntoRespNo().concat(sFecha);
                            sMensaje = pConfReport.getCuerpoRespNo().concat(rq.getUser().getName()).concat("-").concat(sFecha);

                        }
                    } else {
                        // Nodes not in the list always get the "Si" subject and body.
                        sSubject = pConfReport.getAsuntoRespSi().concat(sFecha);
                        sMensaje = pConfReport.getCuerpoRespSi().concat(rq.getUser().getName()).concat("-").concat(sFecha);
                    }

                    // Marks a mail sent from the send-only path, as opposed to 1 for the
                    // consolidation path.
                    lReturn = 2;
                }

                objMail = new CenMailHelper(errorBundle);
                objMail.setBufTo(bufTo);

                objMail.setSubject(sSubject);
                objMail.setText(sMensaje);

                //si esta consolidado, se obtiene el Blob guardado; si no, se genera desde la plantilla
                if (bConsolidado) {
                    CampoBinarioOracle pCB = new CampoBinarioOracle();
                    strQuery = new StringBuffer("");
                    strQuery.append("ID_CONFIG_REPORT = ");
                    strQuery.append(pConfReport.getIdConfigReport());
                    // The row is matched on configuration, consolidated flag and the exact
                    // timestamp to the second, written through TO_DATE.
                    strQuery.append(" AND CONSOLIDADO = 1");
                    strQuery.append(" AND FEC_CONSOLIDADO_TS = TO_DATE('");
                    strQuery.append(SQLLanguageHelper.simpleDateToFullString(tsFecha));
                    strQuery.append("','yyyy-mm-dd hh24:mi:ss')");
                    outputStream = new ByteArrayOutputStream();
                    // Copies the binary column into outputStream.
                    pCB.obtenerCampoBinarioIsNull(outputStream, object.getConnection(), TABLE_NAME, FIELD_DOCUMENT, strQuery.toString());
                } else {
                    // The template receives two parameters in order: the node id and the full
                    // timestamp.
                    pInformePlantilla = CenbdtInformePlantilla.read(object.getConnection(), pConfReport.getCodInformePlantilla());
                    lstParam = new ArrayList();
                    lstParam.add(String.valueOf(pConfReport.getIdSecuencialElementos()));
                    lstParam.add(dtFormat2.format(tsFecha));
                    outputStream = CenBdiGenerateExcelFormula.processPlantillaToByte(pInformePlantilla.getIdDocum(), lstParam);
                }

                is = new ByteArrayInputStream(outputStream.toByteArray());
                // The file name embeds the month text, so it contains a slash, as in
                // "Reporting_Mensual_MM/yyyy.xlsx".
                if (CenOpeShared.getOpeReportingMensualExtensionVigente().equals(EXTENSION_XLSX)) {
                    hNomBytesDocum.put("Reporting_Mensual_" + sFecha + ".xlsx", is);
                } else {
                    hNomBytesDocum.put("Reporting_Mensual_" + sFecha + ".xls", is);
                }

                objMail.setHNomBytesFich(hNomBytesDocum);
                // Sends a single mail with the subject, body and one attachment to every address
                // in bufTo.
                objMail.sendMailAttachment();

            }
        }
        //envio de indicadores operacionales para el nodo de validacion configurado
        if (CenBdiShared.getNodoValidacionIndiCiclos() != null && pConfReport != null && tsFecha != null && String.valueOf(pConfReport.getIdSecuencialElementos()).equals(CenBdiShared.getNodoValidacionIndiCiclos())) {
            // Runs whether or not a mail went out, but only when a configuration and a date exist
            // and the node equals the configured validation node.
            CenRqHeaderData header = null;
            header = new CenRqHeaderData();
            header.setConn(object.getConnection());
            header.setUser(rq.getUser());
            header.setLanguage(rq.getLanguage());
            header.setCountry(rq.getCountry());
            header.setProfile(rq.getProfile());
            // Sends the operational indicators for the month of tsFecha and the configuration's
            // node.
            CenBdtValidacionIndicadoresOpeHelper.sendOperationalIndicators(header, tsFecha, pConfReport.getIdSecuencialElementos());
        }

        // Callers treat any negative value as failure and 0 or more as success.
        return lReturn;
    }

    /**
     * Validacion de los consumos pedidos a CMB con respecto a los consumos
     * informados en el Reporting Mensual.
     */
    @SuppressWarnings("null")
    private boolean validateReportingConsumes(CenOpeRqHeaderData header, CenopePadiReportingMensual pCenopePadi, long lIdSecElemReport, ICenOpePadiReportingConsolidationResult rs) throws SQLException, BusinessRuleException, GcqsQuerySystemException, InvalidRequest, InvalidResult {

        // Returns false if any compared plant differs in total or boot consumption, and fills rs
        // with the plant names grouped by kind of mismatch.
        Log logInstance = Log.getInstance();
        boolean validated = true;
        List<CenBdiInterfazCmbOpeCEPCData> aldInterface = new ArrayList<>(_INITIAL_SIZE);
        Map<Long, Double> hMeasuresConsume = new HashMap<>();
        Map<Long, Double> hMeasuresBootConsume = new HashMap<>();
        // Maps from plant code to plant name, so each plant is listed at most once per kind of
        // mismatch.
        Map<Long, String> hCNVTotal = new HashMap<>();
        Map<Long, String> hCNVBoot = new HashMap<>();
        int roundMeasures = 0;
        String sCNVTotalAndBoot = "";
        String sCNVTotal = "";
        String sCNVBoot = "";
        String sSeparador = ";";
        long codBootMeasure = 0;
        List<CenopePadiConsumosModif> listPadiConsumosModif = null;
        List<CenopePadiConsumosModif> listMedidasArranque = null;

        logInstance.info("Begin validateReportingConsumes");
        //se calculan los decimales
        roundMeasures = (new Long(CenOpeShared.getDecimalsPadiConsumos())).intValue();

        //Solo si la configuracion exige validar los consumos
        if (lIdSecElemReport != -1) {

            //Obtencion de los consumos prendidos
            listPadiConsumosModif = CenOpePadiConsumesCmbHelper.getAllEnabledCmb(lIdSecElemReport, header);

            //Obtencion de las medidas de arranque
            listMedidasArranque = CenOpePadiConsumesCmbHelper.getAllBootMeasuresCmb(lIdSecElemReport, header);

        }

        //Exite medidas Configuradas en CENOPE_PADI_CONSUMOS_MODIF
        if (listPadiConsumosModif != null && !listPadiConsumosModif.isEmpty()
                && listMedidasArranque != null && !listMedidasArranque.isEmpty()) {

            //obtengo el ulimo dia del mes de la fecha del Consolidado del PADI
            Date fechaConsolidado = CenOpeDateHelper.lastDay(new Date(pCenopePadi.getFecConsolidadoTs().getTime()));

            //Obtengo todos los consumos del Reporting Consolidado
            hMeasuresConsume = CenOpePadiConsumesCmbHelper.getMeasures(header, fechaConsolidado, listPadiConsumosModif);

            // Boot measures from the reporting for the same last day of the consolidated month.
            hMeasuresBootConsume = CenOpePadiConsumesCmbHelper.getMeasures(header, fechaConsolidado, listMedidasArranque);

            //Obtengo los consumos del CMB
            aldInterface = CenOpePadiConsumesCmbHelper.callInterfazConsumesCmb(header, listPadiConsumosModif, fechaConsolidado);

            //comparo los consumos del Reporting Mensual con los consumos del CMB
            for (CenBdiInterfazCmbOpeCEPCData interfazData : aldInterface) {

                // Only measures the interface returns that also exist in the reporting are
                // compared; all others are ignored.
                if (hMeasuresConsume.containsKey(interfazData.getCodMeasure())) {
                    Double valorPadi = null;
                    // A stored measure with no value counts as 0.
                    if (hMeasuresConsume.get(interfazData.getCodMeasure()) == null) {
                        valorPadi = new Double(0);
                    } else {
                        valorPadi = hMeasuresConsume.get(interfazData.getCodMeasure());
                    }
                    // Index 0 of the converted list holds the total value and index 1 the boot
                    // value.
                    List<Double> lValoresCmb = CenOpePadiConsumesCmbHelper.converUnit(header, interfazData);
                    Double valorCmb = null;

                    if (lValoresCmb.get(0) == null) {
                        valorCmb = new Double(0);
                    } else {
                        valorCmb = lValoresCmb.get(0);
                    }

                    Double valorBootCmb = null;
                    if (lValoresCmb.get(1) == null) {
                        valorBootCmb = new Double(0);
                    } else {
                        valorBootCmb = lValoresCmb.get(1);
                    }

                    // Values are compared after ComparatorDouble.round with the configured
                    // decimals, so differences removed by rounding do not fail validation.
                    if (ComparatorDouble.round(valorPadi, roundMeasures) != ComparatorDouble.round(valorCmb, roundMeasures)) {
                        validated = false;

                        //Cada central se registra una sola vez
                        if (!hCNVTotal.containsKey(interfazData.getCodCentral())) {
                            // The plant is recorded under its code the first time a total mismatch
                            // is found.
                            hCNVTotal.put(interfazData.getCodCentral(), interfazData.getCentral());
                            logInstance.trace("La central " + interfazData.getCentral() + " NO permite Consolidar el Reporting Mensual por Consumo Total.");
                        }
                    }
                    //Valido la medida boot
                    if (valorBootCmb != null && valorBootCmb > 0) {
                        // Maps the total measure to its boot measure code, which is then looked up
                        // among the reporting's boot measures.
                        codBootMeasure = CenOpePadiConsumesCmbHelper.getBootMeasure(header, interfazData.getCodMeasure());

                        // If the reporting has no such boot measure, there is nothing to compare
                        // and no mismatch is recorded.
                        if (hMeasuresBootConsume.containsKey(codBootMeasure)) {
                            Double valorBootPadi = null;
                            if (hMeasuresBootConsume.get(codBootMeasure) == null) {
                                valorBootPadi = new Double(0);
                            } else {
                                valorBootPadi = hMeasuresBootConsume.get(codBootMeasure);
                            }
                            
                            if (ComparatorDouble.round(valorBootPadi, roundMeasures) != ComparatorDouble.round(valorBootCmb, roundMeasures)) {
                                validated = false;
                                if (!hCNVBoot.containsKey(interfazData.getCodCentral())) {
                                    hCNVBoot.put(interfazData.getCodCentral(), interfazData.getCentral());
                                    logInstance.trace("La central " + interfazData.getCentral() + " NO permite Consolidar el Reporting Mensual por Consumo de Arranque.");
                                }
                            }
                        }
                    }
                }
            }

            // Plants failing both checks go only into sCNVTotalAndBoot and are removed from
            // hCNVBoot, so none is listed twice.
            Iterator<Map.Entry<Long, String>> entriesTotal = hCNVTotal.entrySet().iterator();
            while (entriesTotal.hasNext()) {
                Map.Entry<Long, String> entry = entriesTotal.next();

                if (hCNVBoot.containsKey(entry.getKey())) {
                    // Each name is followed by ";", so two plants A and B give "A;B;".
                    sCNVTotalAndBoot += entry.getValue() + sSeparador;
                    hCNVBoot.remove(entry.getKey());
                } else {
                    sCNVTotal += entry.getValue() + sSeparador;
                }
            }

            // Only plants whose sole failure was boot consumption remain here.
            Iterator<Map.Entry<Long, String>> entriesBoot = hCNVBoot.entrySet().iterator();
            while (entriesBoot.hasNext()) {
                Map.Entry<Long, String> entry = entriesBoot.next();
                sCNVBoot += entry.getValue() + sSeparador;
            }

            // Each of the three strings stays empty when no plant fell into its group.
            rs.setCnvTotalAndBoot(sCNVTotalAndBoot);
            rs.setCnvTotal(sCNVTotal);
            rs.setCnvBoot(sCNVBoot);
            logInstance.info("End validateReportingConsumes - Validated = " + validated);
            return validated;
        } else {
            logInstance.info("[" + (new java.sql.Timestamp(System.currentTimeMillis())).toString()
                    + "]: " + "Llamada "
                    + " al  Método:"
                    + "[CenOpePadiReportingConsolidationService]"
                    + " no existe medidas totalizadores configuradas en CENOPE_PADI_CONSUMOS_MODIF");
            // Returned when validation is not configured, or when either the enabled or the boot
            // measure list is empty.
            return true;
        }
    }

    /**
     * Devuelve el resultado guardado en el objeto de ejecuci&oacute;n.
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException {

        // Null if executeBusiness has not run on this object or threw before storing the result.
        Result result = (Result) object.getBusinessObject();

        return result;
    }
}
