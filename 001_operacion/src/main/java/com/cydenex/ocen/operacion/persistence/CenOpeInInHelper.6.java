package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIninPreJasperReportHelper;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.UtilReport;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.zip.DataFormatException;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;

public class CenOpeInInHelper {
    private static Log logInstance = Log.getInstance();

    /**
     * Applies the correction form to an incidence that must still be open (state 1). Text fields
     * left null keep their stored value. Corrective actions are then inserted, updated and
     * deleted, in that order, all on the caller's connection. An ActionSent error part way through
     * comes after earlier rows have already been written on that connection.
     */
    public static void modifyIncidenciaCorreccion(CenOpeRqHeaderData header, CenOpeInInCorreccionData in,
            Connection connection, ResourceBundle errorBundle) throws SQLException, BusinessRuleException,
            GcqsQuerySystemException, GcgcCorruptedRegisterException {

        boolean isModified = false;

        // Get the date
        java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

        // Get the incidence
        CenopeIninIncidencias incidencia = CenopeIninIncidencias.read(connection, in.getIdIncidencia());
        if (incidencia == null) {
            Object[] errores = { "" };
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound", errores), -100);
        }

        // The incidence must still be open (state 1).
        if (incidencia.getIdIninEstado() != 1) {
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncidenceIsClosed"), -100);
        }

        // Update all texts that were input in the form
        String planPreliminar = in.getPlanPreliminar();
        // A null text means "not in the form". An unchanged value skips both the setter and the
        // report invalidation, so only a real edit marks the reports built from that column out of
        // date.
        if (planPreliminar != null) {
            if (!planPreliminar.equals(incidencia.getDesPlanPrel())) {
                incidencia.setDesPlanPrel(planPreliminar);
                desactualizaInformes(getInforme2Update(header, in.getIdIncidencia(), "DES_PLAN_PREL",
                        "CENOPE_ININ_INCIDENCIAS"), connection, header);
            }
        }
        String planFinal = in.getPlanFinal();
        if (planFinal != null) {
            if (!planFinal.equals(incidencia.getDesPlanFinal())) {
                incidencia.setDesPlanFinal(planFinal);
                desactualizaInformes(getInforme2Update(header, in.getIdIncidencia(), "DES_PLAN_FINAL",
                        "CENOPE_ININ_INCIDENCIAS"), connection, header);
            }
        }
        String planNotas = in.getPlanNotas();
        if (planNotas != null) {
            if (!planNotas.equals(incidencia.getDesPlanNotes())) {
                incidencia.setDesPlanNotes(planNotas);
                desactualizaInformes(getInforme2Update(header, in.getIdIncidencia(), "DES_PLAN_NOTES",
                        "CENOPE_ININ_INCIDENCIAS"), connection, header);
            }
        }
        // The incidence row is updated on every call, even when no text changed, so its lock value
        // and audit user and date are always written.
        incidencia.setOptimistLock(in.getOptimistLock());
        incidencia.setCodUsuarioAct(new Long(in.getCodigoUsuarioActual()).toString());
        incidencia.setFecHorActExtended(fecHorActual);
        incidencia.update(connection);

        // Insert new corrective actions.
        for (int i = 0; i < in.getAccionesInsertCount(); i++) {
            CenopeIninAccCorr accion = new CenopeIninAccCorr();
            accion.newId(connection);
            accion.setIdIncidencia(in.getAccionInsert(i).getIdIncidencia());
            accion.setNumOrden(in.getAccionInsert(i).getNumeroOrden());
            accion.setDesAccion(in.getAccionInsert(i).getAccion());
            accion.setCodUsuRespon(in.getAccionInsert(i).getCodigoUsuario());
            accion.setFecHorPlazoEjecTs(in.getAccionInsert(i).getFecha());
            accion.setCodUsuarioAct(new Long(in.getCodigoUsuarioActual()).toString());
            accion.setFecHorActExtended(fecHorActual);
            accion.setIndEnviado(false);
            accion.insert(connection);
            isModified = true;
        }

        // Update corrective actions.
        for (int i = 0; i < in.getAccionesUpdateCount(); i++) {
            CenopeIninAccCorr accion = CenopeIninAccCorr.read(connection, in.getAccionUpdate(i).getIdAccionCorrectora());
            // Once an action has been sent it can no longer be changed. The check runs before any
            // field is overwritten.
            if (accion.getIndEnviado()) {
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ActionSent"), -100);
            }

            accion.setIdIncidencia(in.getAccionUpdate(i).getIdIncidencia());
            accion.setNumOrden(in.getAccionUpdate(i).getNumeroOrden());
            accion.setDesAccion(in.getAccionUpdate(i).getAccion());
            accion.setCodUsuRespon(in.getAccionUpdate(i).getCodigoUsuario());
            accion.setFecHorPlazoEjecTs(in.getAccionUpdate(i).getFecha());
            accion.setCodUsuarioAct(new Long(in.getCodigoUsuarioActual()).toString());
            accion.setFecHorActExtended(fecHorActual);
            accion.setOptimistLock(in.getAccionUpdate(i).getOptimistLock());
            accion.update(connection);
            isModified = true;
        }

        // Remove corrective actions.
        for (int i = 0; i < in.getAccionesDeleteCount(); i++) {
            CenopeIninAccCorr accion = CenopeIninAccCorr.read(connection, in.getAccionDelete(i).getIdAccionCorrectora());
            // Sent actions cannot be deleted either; the same ActionSent error aborts the rest of
            // the list.
            if (accion.getIndEnviado()) {
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("ActionSent"), -100);
            }
            accion.setOptimistLock(in.getAccionDelete(i).getOptimistLock());
            accion.delete(connection);
            isModified = true;
        }
        // One invalidation covers all action changes, and it runs only when at least one action
        // was inserted, updated or deleted.
        if (isModified) {
            desactualizaInformes(getInforme2Update(header, in.getIdIncidencia(), "DES_ACCION", "CENOPE_ININ_ACC_CORR"),
                    connection, header);
        }
    }

    /**
     * Sends a corrective action as a cota with task type "T" to the action's responsible user,
     * issued in the name of the incidence's responsible user. The action is marked as sent only
     * when insertPeriodoDestino returns true. Otherwise the cota row is still inserted, the action
     * stays unsent and can be sent again.
     */
    public static void sendIncidenciaAccionCorrectora(CenOpeRqHeaderData header, long idAccion, Connection connection,
            ResourceBundle errorBundle) throws SQLException, BusinessRuleException, GcqsQuerySystemException,
            GcgcCorruptedRegisterException {

        // Get the date
        java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

        // Get the corrective action
        CenopeIninAccCorr accion = CenopeIninAccCorr.read(connection, idAccion);
        // A missing action is reported with the same IncedenceNotFound message as a missing
        // incidence.
        if (accion == null) {
            Object[] errores = { "" };
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound", errores), -100);
        }

        // Get the incidence
        CenopeIninIncidencias incidencia = CenopeIninIncidencias.read(connection, accion.getIdIncidencia());
        if (incidencia == null) {
            Object[] errores = { "" };
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound", errores), -100);
        }

        // Build the cota
        CenOpeCotaData cotaData = new CenOpeCotaData(0);
        cotaData.setFecHorAct(fecHorActual);
        cotaData.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
        cotaData.setCodNodoAsociado(incidencia.getCodNodoAsociado());
        cotaData.setCodActivoFisico(incidencia.getCodActFisico());
        cotaData.setCodTipoTarea("T");

        // Set topic and text of the cota
        cotaData.setDesAsunto(((CenOpeResourceBundle) errorBundle).getString("ActionCorrectora"));
        // Keep only the first 14 characters of the formatted deadline
        String fecha = DateConverse.dateToString_ddMMyyhhmmss(new Date(accion.getFecHorPlazoEjecTs()
                .getTime()));
        // Only the first 14 characters of the formatted deadline are kept; a formatted string
        // shorter than 14 characters would throw StringIndexOutOfBoundsException.
        fecha = fecha.substring(0, 14);
        cotaData.setDesDescripcion(accion.getDesAccion() + ". "
                + ((CenOpeResourceBundle) errorBundle).getString("ExecutionDeadline") + ": " + fecha);

        cotaData.setCodEmisor(incidencia.getCodUsuarioRespon());

        // Set begin and end date equals to system date.
        cotaData.setFechaIni(fecHorActual);
        cotaData.setFechaFin(fecHorActual);
        cotaData.setIndRelatorio(false);

        // Add the responsible user as recipient
        Vector vUsuarios = cotaData.getUsuarios();
        CenOpeCotaData._UsuarioDestino usuario = new CenOpeCotaData._UsuarioDestino();
        usuario.setCodReceptor(accion.getCodUsuRespon());
        usuario.setIndUsuTurno(0);
        vUsuarios.addElement(usuario);

        CenOpeCotaHelper.insertCota(connection, cotaData);
        boolean valor = CenOpeCotaHelper.insertPeriodoDestino(connection, cotaData, header);
        if (valor) {
            accion.setIndEnviado(true);
            accion.update(connection);
        }
    }

    /**
     * Keeps at most one informe per incidence and report type. With none, it creates the informe
     * with version 1. With one, it marks the informe current and adds version max + 1. With more
     * than one, it fails with InformeRepeated. The returned id stays 0 unless a version row was
     * inserted.
     */
    public static long insertIncidenciaInforme(CenOpeInInInformeData data, Connection connection,
            ResourceBundle errorBundle, CenOpeRqHeaderData header) throws SQLException, BusinessRuleException,
            GcqsQuerySystemException, GcgcCorruptedRegisterException {
        java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);
        long numero = 0;
        long idVersion = 0;
        byte[] bytePdf = null;
        try {
            // Get the incidence
            CenopeIninIncidencias incidencia = CenopeIninIncidencias.read(connection, data.getIdIncidencia());
            if (incidencia == null) {
                Object[] errores = { "" };
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound", errores), -100);
            }

            // The incidence must still be open (state 1).
            if (incidencia.getIdIninEstado() != 1) {
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncidenceIsClosed"), -100);
            }

            // Get all the informes of this type for this incidence.
            String where = "ID_INCIDENCIA=" + data.getIdIncidencia() + " AND "
                    + "ID_ININ_TIPOS_INFORME=" + data.getIdTipoInforme();
            Vector v = CenopeIninInformes.search(connection, where, "");
            if (v.size() == 0) { // There is none, so we have to create a new one.
                numero = 1;
                // Create the informe.
                CenopeIninInformes informe = new CenopeIninInformes();
                informe.newId(connection);
                informe.setCodUsuarioAct(new Long(data.getCodigoUsuarioActual()).toString());
                informe.setFecHorActExtended(fecHorActual);
                informe.setIdIncidencia(data.getIdIncidencia());
                informe.setIdIninTiposInforme(data.getIdTipoInforme());
                // informeNeedsUpdate treats this flag as "report is current", so a newly written
                // version always clears the need to regenerate.
                informe.setIndActualizado(true);
                informe.insert(connection);

                // Create the version.
                CenopeIninVersiones version = new CenopeIninVersiones();
                version.newId(connection);
                version.setCodUsuarioAct(new Long(data.getCodigoUsuarioActual()).toString());
                version.setFecHorActExtended(fecHorActual);
                version.setIdIninInformes(informe.getIdIninInformes());
                version.setNumVersion(1L);
                // PDF output is stored as generated, but HTML is compressed first. Readers must
                // know which form a version holds: getIncidenciaInforme decompresses, and
                // getIncidenciaInformeByte returns the stored bytes.
                if (data.isPdf()) {
                    CenOpeIninPreJasperReportHelper jasperHelper = new CenOpeIninPreJasperReportHelper();
                    long ilUser = data.getCodigoUsuarioActual();
                    String idUser = Long.toString(ilUser);
                    bytePdf = jasperHelper.getPdf(data.getIdIncidencia(), data.getIdEmpresa(), data.getIdElemento(), data
                            .isContratista(), header, idUser);
                    version.setDesXml(bytePdf);
                    // The generated PDF is also handed back on data so the caller can mail it
                    // without reading the version again.
                    data.setBytePdf(bytePdf);
                } else {
                    version.setDesXml(UtilReport.compress(data.getHtml()));
                }
                version.insert(connection);
                idVersion = version.getIdIninVersiones();
            } else if (v.size() == 1) { // Ok, we have one informe
                CenopeIninInformes informe = (CenopeIninInformes) v.elementAt(0);
                informe.setCodUsuarioAct(new Long(data.getCodigoUsuarioActual()).toString());
                informe.setFecHorActExtended(fecHorActual);
                informe.setIndActualizado(true);
                informe.update(connection);

                // Get the max version for this informe
                String maxWhere = "ID_ININ_INFORMES=" + informe.getIdIninInformes();
                numero = 0;
                // The maximum comes back as a Double and is null when the informe has no versions
                // yet, so numbering restarts at 1. Example: stored versions 1, 2 and 3 give numero
                // 4.
                Double dAux = (Double) CenopeIninVersiones.maxByCriteria(connection, maxWhere, "NUM_VERSION");
                if (dAux != null) {
                    numero = dAux.longValue();
                }
                numero++;

                // Create the version
                CenopeIninVersiones version = new CenopeIninVersiones();
                version.newId(connection);
                version.setCodUsuarioAct(new Long(data.getCodigoUsuarioActual()).toString());
                version.setFecHorActExtended(fecHorActual);
                version.setIdIninInformes(informe.getIdIninInformes());
                version.setNumVersion(numero);

                if (data.isPdf()) {
                    CenOpeIninPreJasperReportHelper jasperHelper = new CenOpeIninPreJasperReportHelper();
                    long ilUser = data.getCodigoUsuarioActual();
                    String idUser = Long.toString(ilUser);
                    bytePdf = jasperHelper.getPdf(data.getIdIncidencia(), data.getIdEmpresa(), data.getIdElemento(), data
                            .isContratista(), header, idUser);
                    version.setDesXml(bytePdf);
                    data.setBytePdf(bytePdf);
                } else {
                    version.setDesXml(UtilReport.compress(data.getHtml()));
                }

                version.insert(connection);
                idVersion = version.getIdIninVersiones();
            } else { // There is more than one informe
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InformeRepeated"), -100);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return idVersion;
    }

    /**
     * Only valid for versions stored compressed (the HTML form). Bytes that do not inflate are
     * logged and reported as DecompressProblem.
     */
    public static String getIncidenciaInforme(long idVersion, Connection connection, ResourceBundle errorBundle)
            throws SQLException, BusinessRuleException {
        byte[] xmlZipped = null;
        try {
            xmlZipped = getIncidenciaInformeByte(idVersion, connection, errorBundle);
            return UtilReport.decompress(xmlZipped);
        } catch (DataFormatException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                    + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("DecompressProblem"), -100);
        }
    }

    /**
     * Returns the stored bytes untouched, which are either compressed HTML or a raw PDF depending
     * on how the version was written.
     */
    public static byte[] getIncidenciaInformeByte(long idVersion, Connection connection, ResourceBundle errorBundle)
            throws SQLException, BusinessRuleException {
        byte[] xmlZipped = null;
        CenopeIninVersiones record = CenopeIninVersiones.read(connection, idVersion);
        if (record == null) {
            Object[] errores = { "" };
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("IncedenceNotFound", errores), -100);
        } else {
            xmlZipped = record.getDesXml();
        }
        return xmlZipped;
    }

    /**
     * Returns true when no informe exists yet or its current flag is false. It returns false only
     * when the single informe is flagged current, and more than one informe fails with
     * InformeRepeated.
     */
    public static boolean informeNeedsUpdate(CenOpeInInInformeData data, Connection connection, ResourceBundle errorBundle)
            throws SQLException, BusinessRuleException {
        boolean toUpdate = true;
        // Get the informe
        String where = "ID_INCIDENCIA=" + data.getIdIncidencia() + " AND "
                + "ID_ININ_TIPOS_INFORME=" + data.getIdTipoInforme();
        Vector v = CenopeIninInformes.search(connection, where, "");
        if (v.size() == 0) { // There is none, so a new one has to be created
            toUpdate = true;
        } else if (v.size() == 1) { // Ok, we have one informe
            CenopeIninInformes informe = (CenopeIninInformes) v.elementAt(0);
            if (informe.getIndActualizado()) {
                toUpdate = false;
            } else {
                toUpdate = true;
            }
        } else { // There is more than one informe
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("InformeRepeated"), -100);
        }
        return toUpdate;
    }

    /**
     * Reads a version by id and returns its decompressed content; the same DecompressProblem rule
     * applies as in getIncidenciaInforme.
     */
    public static String createIncidenciaInforme(CenOpeInInInformeData data, long idVersion, Connection connection,
            ResourceBundle errorBundle) throws SQLException, BusinessRuleException {
        byte[] xmlZipped = null;

        CenopeIninVersiones version = CenopeIninVersiones.read(connection, idVersion);
        xmlZipped = version.getDesXml();

        try {
            String xml = UtilReport.decompress(xmlZipped);
            return xml;
        } catch (DataFormatException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                    + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("DecompressProblem"), -100);
        }
    }

    /**
     * Address, messaging and missing-file failures are all logged and surfaced as the same
     * SendingError.
     */
    public static void sendIncidenciaInforme(CenOpeInInInformeData data, String informe, Connection connection,
            ResourceBundle errorBundle) throws SQLException, BusinessRuleException {
        Vector to = data.getCorreosUsuarios();
        String from = data.getFrom();
        String subject = data.getAsunto();
        String body = data.getDescripcion();

        try {
            UtilReport.sendInforme(to, informe, from, subject, body);
        } catch (AddressException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                    + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("SendingError"), -100);
        } catch (MessagingException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                    + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("SendingError"), -100);
        } catch (FileNotFoundException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                    + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("SendingError"), -100);
        }
    }

    /**
     * The report type description names the attachment with spaces turned into underscores;
     * "Informe final" becomes "Informe_final".
     */
    public static void sendIncidenciaInforme(CenOpeInInInformeData data, String informe, Connection connection,
            ResourceBundle errorBundle, String sCodIncidencia) throws SQLException, BusinessRuleException {
        Vector to = data.getCorreosUsuarios();
        String from = data.getFrom();
        String subject = data.getAsunto();
        String body = data.getDescripcion();

        // Se envia la incidencia con el nombre del tipo de informe
        String type = CenopeIninTiposInforme.read(connection, data.getIdTipoInforme()).getDesTipoInforme();
        type = type.replace(' ', '_');
        try {
            UtilReport.sendInforme(to, informe, from, subject, body, type, sCodIncidencia);
        } catch (AddressException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                    + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("SendingError"), -100);
        } catch (MessagingException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                    + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("SendingError"), -100);
        } catch (FileNotFoundException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error ["
                    + e.toString() + "]");
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("SendingError"), -100);
        }
    }

    /**
     * Mails the PDF bytes as a single attachment whose file name comes from the report type and
     * incidence code. Every recipient entry must be a String or the cast below fails.
     */
    public static void sendIncidenciaInforme(CenOpeInInInformeData data, byte[] contentPdf, Connection connection,
            ResourceBundle errorBundle, String sCodIncidencia) throws SQLException, BusinessRuleException {

        // Se envia la incidencia con el nombre del tipo de informe
        String type = CenopeIninTiposInforme.read(connection, data.getIdTipoInforme()).getDesTipoInforme();
        type = type.replace(' ', '_');

        String szFileName = null;
        String[] bufTo = null;
        CenMailHelper objMail = null;
        InputStream is = null;

        //Se crea el objeto para enviar el correo
        objMail = new CenMailHelper(errorBundle);

        //Se Compone el correo con las personas hacia las que se quiere enviar
        bufTo = new String[data.getCorreosUsuarios().size()];
        for (int i = 0; i < data.getCorreosUsuarios().size(); i++) {
            bufTo[i] = (String) data.getCorreosUsuarios().get(i);            
        }
        objMail.setBufTo(bufTo);
        
        //Se compone el objeto de CenMail
        objMail.setSubject(data.getAsunto());
        objMail.setText(data.getDescripcion());
        objMail.setFrom(data.getFrom());
        
        //Se asigna el nombre del documento
        szFileName = UtilReport.obtenerNombreInformePdf(type, sCodIncidencia);
        
        // The map holds exactly one entry, keyed by the attachment file name.
        Map hNomBytesDocum = new HashMap();
        is = new ByteArrayInputStream(contentPdf);
        hNomBytesDocum.put(szFileName, is);
        objMail.setHNomBytesFich(hNomBytesDocum);
        objMail.sendMailAttachment();
    }

}
