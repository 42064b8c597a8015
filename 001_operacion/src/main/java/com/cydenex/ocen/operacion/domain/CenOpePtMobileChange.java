/*
 * Applies a batch of PT changes sent from a mobile client and returns one result entry per PT.
 * execute opens a pooled connection with auto-commit off and stores the locale bundle in the
 * errorBundle field, which the helpers read. When the method name matches, it runs changePtcc; it
 * maps any exception to a CenBusinessRuleException, and it rolls back and frees the connection in
 * finally. changePtcc gives each PT its own transaction: for a PT whose mobile flag is set, it
 * applies LAA changes, Pruebas changes and firma versions, then a release-and-history step, and
 * commits. Each PT step returns the PT optimistic lock it leaves behind, and the next step starts
 * from it, so call order matters. A PT that is not flagged gets result 0, a committed one gets 1,
 * and one that throws gets -1 after its own rollback.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenopePtccFirmasHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePtccFirmasData;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccAccAislamiento;
import com.cydenex.ocen.operacion.persistence.CenopePtccFirmas;
import com.cydenex.ocen.operacion.persistence.CenopePtccHcoPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopePtccPruebas;
import com.cydenex.ocen.operacion.servlets.CenOpePTMobileChangeRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePTMobileChangeResResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePTMobileChangeRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePTMobileChangeResResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.xml.XMLHelper;

import java.io.StringReader;
import java.io.StringWriter;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/**
 * Implementacion de la clase de negocio del servicio CenOpePtMobileChange
 * 
 */
public class CenOpePtMobileChange extends CenOpeStandardService {


    /**
     * Execute operation
     * 
     * @param object - Execute object
     */
    protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {

        // Delegates to execute. The Result built there is stored in the ExecuteObject, and
        // getResult reads it back from there after this returns.
        execute(object);
    }

    /**
     * Execute operation
     * 
     * @param object - Execute object
     */
    private void execute(ExecuteObject object) throws CenBusinessRuleException {

        // Declared outside the try so the finally block can tell whether a connection and profile
        // name were obtained. If the failure happens before the pool hands out a connection, both
        // stay null and nothing is rolled back or freed.
        Result rs = null;
        Language language = null;
        Country country = null;
        String methodName = null;
        Pool dbPool = null;
        Connection conn = null;
        String db = null;

        try {
            // Building successful result start
            rs = new ResultDOMImpl();

            language = object.getRequest().getLanguage();
            country = object.getRequest().getCountry();
            methodName = object.getRequest().getMethod().getMethodName();

            // Assigns the errorBundle field rather than a local, because checkPermTrabajoMobile
            // reads the field directly and only works after this line has run. The locale combines
            // the request's language code and country code; language es with country ES, for
            // example, selects that locale's variant of CenOpeResourceBundle.
            errorBundle = ResourceBundle.getBundle(szBundleClassName, new Locale(language.getLanguageCode(), country
                .getCountryCode()));

            // The profile name is chosen through the bundle and names the pool entry. The same db
            // string must be passed back to freeConnection in the finally block, so it is kept in
            // a variable.
            db = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
            dbPool = isf.db.Pool.getInstance();
            conn = dbPool.getConnection(db, this.getClass().getName());
            // With auto-commit off, all writes for one PT stay pending until changePtcc commits
            // them. Whatever is still uncommitted when this method leaves is discarded by the
            // rollback in finally.
            conn.setAutoCommit(false);

            // Exact, case-sensitive match. Any other method name skips changePtcc and leaves the
            // empty result built above.
            if (methodName.compareTo("CenOpePtMobileChange") == 0)
                rs = changePtcc(object.getRequest(), conn, errorBundle);

            rs.setMethod(object.getRequest().getMethod());

            rs.setUser(object.getRequest().getUser());

            // getResult returns exactly this object, so it is stored as the last step of the try
            // block. When an exception is thrown, nothing is stored.
            object.setBusinessObject(rs);

            // Building successful result finish

        }
        catch (MissingMandatoryFieldException e) {

            // Every catch block follows one pattern: log the exception with a timestamp, look up a
            // bundle key, format its message with argument 0, and rethrow it as a
            // CenBusinessRuleException with code -100. Only the key differs between blocks, so the
            // catch order decides which key a caller sees. The specific types must stay above the
            // final catch of Exception.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_ERROR
                + e.toString() + "]");
            String strKey = "MissingMandatoryFieldInRequestXML";
            String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
        }
        catch (InvalidValueFormatException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_ERROR
                + e.toString() + "]");
            String strKey = "InvalidRequestXMLFormat";
            String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
        }
        catch (InvalidRequest e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_ERROR
                + e.toString() + "]");
            String strKey = "InvalidXMLFormat";
            String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
        }
        catch (InvalidResult e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_ERROR
                + e.toString() + "]");
            String strKey = "InvalidXMLFormat";
            String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
        }
        catch (SQLException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_ERROR
                + e.toString() + "]");
            // SQLException and GcqsQuerySystemException both map to ErrorWhileOperatingDatabase,
            // and InvalidRequest and InvalidResult both map to InvalidXMLFormat. Callers cannot
            // tell the two members of either pair apart by key.
            String strKey = "ErrorWhileOperatingDatabase";
            String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
        }
        catch (GcgcCorruptedRegisterException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_ERROR
                + e.toString() + "]");
            String strKey = "RegisterWasModified";
            String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
        }
        catch (GcqsQuerySystemException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_ERROR
                + e.toString() + "]");
            String strKey = "ErrorWhileOperatingDatabase";
            String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
        }
        catch (Exception e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + LITERAL_ERROR
                + e.toString() + "]");
            // Catches everything else, including runtime exceptions such as a ClassCastException
            // thrown in changePtcc, and reports it under GenericError.
            String strKey = "GenericError";
            String strMessage = String_helper.format(object.getBundleValue(strKey), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, strKey, strMessage);
        }
        // Error handling logic finish
        finally {
            // The rollback also runs on success; after changePtcc has committed each PT, it only
            // discards work that no commit covered. A rollback failure is only logged, so the
            // connection is still returned to the pool under the same profile name and owner class
            // name used to obtain it.
            if ((conn != null) && (db != null)) {

                try {
                    conn.rollback();
                }
                catch (SQLException sex) {
                    Log.getInstance().error("Error in rollback");
                }
                dbPool.freeConnection(db, this.getClass().getName(), conn);

            }
            conn = null;
        }

    }

    /**
     * Runs the per-PT loop and builds the response. Each ChangePt is checked, applied and
     * committed on its own. Any exception inside one PT is caught, rolled back and turned into a
     * -1 entry, so one bad PT does not stop the rest of the batch. The mandatory-field check and a
     * failing rollback escape to execute instead. The result holds one ResultChangePt per ChangePt
     * handled, in request order, each carrying the PT id, a lock value, a result code and a
     * message.
     */
    private Result changePtcc(Request rq, Connection conn, ResourceBundle errorBundle)
        throws BusinessRuleException,
            MissingMandatoryFieldException,
            InvalidValueFormatException,
            InvalidRequest,
            InvalidResult,
            SQLException,
            GcgcCorruptedRegisterException,
            GcqsQuerySystemException {

        // A request of any other type fails this cast with ClassCastException, which execute
        // reports as GenericError.
        CenOpePTMobileChangeRequestDOMImpl ptccModRq = (CenOpePTMobileChangeRequestDOMImpl) rq;

        ICenOpePTMobileChangeRequest.Global.ChangePt ptccChange = null;

        CenOpePTMobileChangeResResultDOMImpl changeResult =
            new CenOpePTMobileChangeResResultDOMImpl();

        // Built once per request from the request and the open connection. It is passed to the
        // helpers, which write their rows through header.getConn().
        CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);

        ICenOpePTMobileChangeResResult.Global resultChangeGlobal =
            new ICenOpePTMobileChangeResResult.Global();

        ICenOpePTMobileChangeResResult.Global.ResultChangePt resultChangePt = null;

        int numChanges;
        Long optimistLock;
        // The request XML is logged in full before validation, so even a request that fails
        // validation appears in the log.
        if (ptccModRq != null) {
        	printXmlInLog(ptccModRq);
        }

        if (ptccModRq != null) {
            // Runs outside the per-PT try, so a missing mandatory field aborts the whole request
            // before any PT is read or written.
            ptccModRq.validateMandatoryFields();

            numChanges = ptccModRq.getGlobal().getChangePtCount();
            logInstance.trace("PTCC Mobile. El número de pts a procesar es: " + numChanges);
            // Every iteration ends in either a commit or a rollback of the connection, so PTs
            // committed earlier in the loop stay saved when a later one fails. For example, with
            // three PTs where only the second throws, the results are 1, -1, 1, and only the first
            // and third are persisted.
            for (int i = 0; i < numChanges; i++) {
                ptccChange = ptccModRq.getGlobal().getChangePt(i);
                try {
                    // Reads the stored PT; only a PT whose mobile flag is currently set accepts
                    // changes. A PT id with no stored row throws NotFound, which the catch below
                    // turns into a -1 entry.
                    if (checkPermTrabajoMobile(
                        conn,
                        ptccChange.getIdPermTrabajo())) {
                        // Order matters here. LAA changes start from the lock the request sent,
                        // Pruebas changes start from the lock the LAA step returns, and firma
                        // versions never touch the PT lock. Example: a request lock of 5 with one
                        // state change and one agente change in the LAA part gives 7, and one
                        // Pruebas state change then gives 8.
                        if (ptccChange.existsChangePtDataChanges()) {
                            /*
                             * Actualizamos LAA, LAA de pruebas y firmas
                             */
                            optimistLock =
                                executeLaaChangeState(conn, header, ptccChange, errorBundle);
                            optimistLock =
                                executeLaaChangeStatePruebas(
                                    conn,
                                    header,
                                    ptccChange,
                                    errorBundle,
                                    optimistLock);
                            executeChangesFirmas(
                                header,
                                errorBundle,
                                ptccChange);
                        }
                        else {
                            // Without data changes, the release-and-history step starts from the
                            // lock the request carries.
                            optimistLock = ptccChange.getOptimistLock();
                        }
                        /*
                         * Liberamos el PT si procede y lo registramos en el historico
                         */
                        optimistLock =
                            registerHcoUnlockUploadPt(
                                conn,
                                ptccChange,
                                errorBundle,
                                header,
                                optimistLock);
                        /*
                         * Generar XML respuesta
                         */
                        conn.commit();
                        // Reached only after the release-and-history step and the commit both
                        // succeed. The reported lock is the running value left by the last step;
                        // it is not re-read from the row.
                        resultChangePt =
                            new ICenOpePTMobileChangeResResult.Global.ResultChangePt();
                        resultChangePt.setIdPermTrabajo(ptccChange.getIdPermTrabajo());
                        resultChangePt.setOptimistLock(optimistLock);
                        resultChangePt.setResult(1L);
                        resultChangePt.setResultMessage("OK");

                        resultChangeGlobal.addResultChangePt(resultChangePt);

                    }
                    else {

                        // Nothing is written for a PT that is not flagged. Its entry reports 0 and
                        // echoes the request's lock unchanged.
                        logInstance
                            .info("PTCC Mobile. Changes not load, id_perm_trabajo: "
                                + ptccChange.getIdPermTrabajo() + " is not blocked, IND_MOBILE = 0");

                        resultChangePt =
                            new ICenOpePTMobileChangeResResult.Global.ResultChangePt();
                        resultChangePt.setIdPermTrabajo(ptccChange.getIdPermTrabajo());
                        resultChangePt.setOptimistLock(ptccChange.getOptimistLock());
                        resultChangePt.setResult(0L);
                        resultChangePt.setResultMessage("PTCC id_perm_trabajo: "
                            + ptccChange.getIdPermTrabajo() + " NOT BLOCKED");

                        resultChangeGlobal.addResultChangePt(resultChangePt);

                    }
                }
                catch (Exception e) {
                    // Undoes every write of this PT that was not yet committed, including work
                    // done before a failed commit. If the rollback itself throws SQLException,
                    // that escapes the loop and execute fails the whole request. The entry echoes
                    // the request's original lock and the exception message, which can be null.
                    conn.rollback();
                    logInstance.info("PTCC Mobile. Error in pt: ["+ptccChange.getIdPermTrabajo() +"]");
                    
                    // The full stack trace is logged only at trace level; the info line above
                    // carries just the PT id.
                    String strException =Exception_helper.getStackTrace(e);
                    logInstance.trace(strException);
                    
                    ICenOpePTMobileChangeResResult.Global.ResultChangePt resultChangePtExcep =
                        new ICenOpePTMobileChangeResResult.Global.ResultChangePt();
                    resultChangePtExcep.setIdPermTrabajo(ptccChange.getIdPermTrabajo());
                    resultChangePtExcep.setOptimistLock(ptccChange.getOptimistLock());
                    resultChangePtExcep.setResult(-1L);
                    resultChangePtExcep.setResultMessage(e.getMessage());

                    resultChangeGlobal.addResultChangePt(resultChangePtExcep);
                }
            }

        }
        // Set even when no PT was processed, so the result always has a Global object, possibly
        // with no entries.
        changeResult.setGlobal(resultChangeGlobal);
        return changeResult;

    }

	/**
	 * Stores the firma versions sent for one PT. For each version it reserves the next version
	 * number, inserts a version row, then applies each firma: A inserts a new firma with its
	 * history, M updates one. Two maps live for the whole call: one from IdFirmasConfig to the
	 * firma id created here, one from firma id to its latest lock. Example: version 1 creates
	 * config 10, giving firma id 200 with lock 1. Version 2 then sends M for config 10 without id
	 * or lock, so id 200 and lock 1 are used, and the lock returned by the update replaces 1.
	 */
	private void executeChangesFirmas(CenOpeRqHeaderData header, ResourceBundle errorBundle,
			ICenOpePTMobileChangeRequest.Global.ChangePt ptccChange) throws InvalidRequest, SQLException,
			GcqsQuerySystemException, BusinessRuleException,
			GcgcCorruptedRegisterException {
		CenOpePtccFirmasData ptccFirmasData = new CenOpePtccFirmasData();
		HashMap<Long, Long> hFirmasConfigIdFirmas = new HashMap<Long,Long>();
		HashMap<Long, Long> hIdFirmasOptimistLock = new HashMap<Long,Long>();
		CenopePtccFirmas pNewFirma = null;
		// Called only when the PT has data changes. A count of zero writes nothing.
		int numVersiones = ptccChange.getChangePtDataChanges().getDataChangesFirmasCount();
		logInstance.trace("PTCC Mobile. El número de versiones a sincronizar es: " + numVersiones);
		for(int j=0; j<numVersiones; j++){
			ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChangesFirmas versionesFirmas = ptccChange.getChangePtDataChanges().getDataChangesFirmas(j);
			// The helper is called once per version entry, so two versions in one request get two
			// separate calls and two separate version rows.
			long lNumVersion = CenopePtccFirmasHelper.getNextNumVersion(header, ptccChange.getIdPermTrabajo());
			ptccFirmasData.setUpdateProgram(sUpdateProgram);
			ptccFirmasData.setIdPermTrabajo(ptccChange.getIdPermTrabajo());
			// The tablet stored on the version row is taken from the version's first firma.
			ptccFirmasData.setTablet(versionesFirmas.getListFirmas().getFirma(0).getTablet());
			ptccFirmasData.setNumVersion(lNumVersion);
			long idFirmasVersion = CenopePtccFirmasHelper.insertFirmasVersion(header, ptccFirmasData);
			int numFirmasVersion = versionesFirmas.getListFirmas().getFirmaCount();
			for(int k=0; k<numFirmasVersion; k++){
				ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChangesFirmas.ListFirmas.Firma firma = versionesFirmas.getListFirmas().getFirma(k);
				// getModo is compared with the create and modify codes. A mode matching neither
				// falls through, and that firma is skipped without error.
				if (firma.getModo().equals(sCreateFirma)){
					ptccFirmasData = new CenOpePtccFirmasData(firma, ptccChange.getIdPermTrabajo(), sUpdateProgram, Long.valueOf(lNumVersion));
					pNewFirma = CenopePtccFirmasHelper.insertFirmaAndHco(header, ptccFirmasData, idFirmasVersion);
					// Records the new firma under its config id, and its lock under the new firma
					// id, so a later M without ids can find both.
					hFirmasConfigIdFirmas.put(ptccFirmasData.getIdFirmasConfig(),pNewFirma.getIdFirmas());
					hIdFirmasOptimistLock.put(pNewFirma.getIdFirmas(), pNewFirma.getOptimistLock());
				} else if(firma.getModo().equals(sModifyFirma)){
					// When the request carries both an id and a lock, the update uses them as sent
					// and neither map is touched.
					if (firma.existsIdFirmas()&&firma.existsOptimistLock()){
						ptccFirmasData = new CenOpePtccFirmasData(firma, ptccChange.getIdPermTrabajo(), sUpdateProgram, Long.valueOf(lNumVersion));
						CenopePtccFirmasHelper.updateFirmaAndHco(header, ptccFirmasData, idFirmasVersion);
					}
					else{
						// Without an id and lock, the firma must have been created earlier in this
						// same call. Otherwise the error names the mode and the missing fields,
						// and changePtcc rolls back the whole PT.
						if(!hFirmasConfigIdFirmas.containsKey(firma.getIdFirmasConfig())){
							//error no valido id firmas ni optimistlock => no hemos dado de alta el id_firma en la creacion
							Object[] errores = new Object[] {sModifyFirma,"<id_firmas> y/o <optimist_lock>"};
							throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString(ERROR_FIRMA_ARGUMENT, errores), -100L);
						} else {
							Long lIdFirmas = hFirmasConfigIdFirmas.get(firma.getIdFirmasConfig());
							Long lOptimistLock = hIdFirmasOptimistLock.get(lIdFirmas);
							ptccFirmasData = new CenOpePtccFirmasData(firma, ptccChange.getIdPermTrabajo(), sUpdateProgram, Long.valueOf(lNumVersion));
							ptccFirmasData.setIdFirmas(lIdFirmas);
							ptccFirmasData.setOptimistLock(lOptimistLock);
							pNewFirma =CenopePtccFirmasHelper.updateFirmaAndHco(header, ptccFirmasData, idFirmasVersion);
							// Keeps the lock returned by this update, so a further M for the same
							// config in a later version uses the current value.
							hIdFirmasOptimistLock.put(pNewFirma.getIdFirmas(), pNewFirma.getOptimistLock());
						}
					}
				}
			}
		}
	}

    /**
     * Returns the PT's IndMobile flag. A missing PT throws a BusinessRuleException built from the
     * NotFound text with the Outage text as its argument. It reads the errorBundle field, not a
     * parameter, so execute must have set that field first.
     */
    private boolean checkPermTrabajoMobile(Connection conn, Long idPermTrabajo)
        throws SQLException,
            InvalidRequest,
            BusinessRuleException {
        boolean bIndMobile = false;

        CenopePtccPermTrabajo ptccUpdte = null;
        ptccUpdte = CenopePtccPermTrabajo.read(conn, idPermTrabajo);
        if (ptccUpdte != null) {
            if (ptccUpdte.getIndMobile())
                bIndMobile = true;
        }
        else {
            Object[] errores = new Object[] {((CenOpeResourceBundle) errorBundle)
                .getString(OUTAGE)};
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                .getString(NOTFOUND, errores), -100L);
        }

        return bIndMobile;

    }

    /**
     * Applies the custody entries of one DataChanges block. Each entry adds a history row copied
     * from the PT's newest one, with the custody action, the entry's tablets, users and
     * observaciones, and its fechaCambio as the row time; fields missing from the entry are stored
     * as null. After the loop, the PT row is updated once, from the last entry only. Example: lock
     * 6 with three entries writes three history rows and one PT update and returns 7; with no
     * entries nothing is written and 6 is returned.
     */
    private Long insertHcoPtChangeCustody(
        Connection conn,
        ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChanges ptccModRq,
        Long idPermTrabajo,
        Long loptimistLock,
        ResourceBundle errorBundle,
        CenOpeRqHeaderData header)
        throws InvalidRequest,
            SQLException,
            GcqsQuerySystemException,
            BusinessRuleException,
            GcgcCorruptedRegisterException {

        int numChanges = 0;
        Long optimistLock = loptimistLock;
        ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChanges.DataChangesCustody.Custody changesCustody =
            null;
        CenopePtccHcoPermTrabajo pHcoPTDb = new CenopePtccHcoPermTrabajo();
        CenopePtccPermTrabajo ptccUpdte = null;

        // The action text is looked up with the request's country code whether or not there are
        // any entries.
        String strAccion =
            CenOpeComunHelper.obtenerErrorCli(
                "OPE_PTCC_ACCION_CAMBIO_CUSTODIA",
                header.getCountry().getCountryCode(),
                header.getConn());

        if (ptccModRq.existsDataChangesCustody()) {
            numChanges = ptccModRq.getDataChangesCustody().getCustodyCount();
        }
        logInstance.trace("PTCC Mobile. El número de cambios de custoria a procesar es: "
            + numChanges);
        for (int i = 0; i < numChanges; i++) {
            changesCustody = ptccModRq.getDataChangesCustody().getCustody(i);

            // History rows are written only for a positive PT id. The PT update after the loop
            // does not depend on this check.
            if (idPermTrabajo > 0) {
                // The search is repeated for every entry, ordered by FEC_HOR_ACT descending, and
                // element 0, the newest row, serves as the template. If the PT has no history row,
                // that entry adds none.
                Vector vHcoPT =
                    CenopePtccHcoPermTrabajo.search(conn, ID_PERM_TRABAJO
                        + idPermTrabajo, FEC_HOR_ACT_DESC);

                if (!vHcoPT.isEmpty()) {
                    CenopePtccHcoPermTrabajo pHcoPermTrab =
                        new CenopePtccHcoPermTrabajo();
                    pHcoPermTrab = (CenopePtccHcoPermTrabajo) vHcoPT.elementAt(0);

                    pHcoPermTrab.setAccion(strAccion);

                    if (changesCustody.existsTabletOrigin())
                        pHcoPermTrab.setTabletOrigen(changesCustody.getTabletOrigin());
                    else
                        pHcoPermTrab.setNullTabletOrigen();

                    if (changesCustody.existsTabletDestination())
                        pHcoPermTrab.setTabletDestino(
                            changesCustody.getTabletDestination());
                    else
                        pHcoPermTrab.setNullTabletDestino();

                    if (changesCustody.existsUserOrigin())
                        pHcoPermTrab.setUserOrigen(changesCustody.getUserOrigin());
                    else
                        pHcoPermTrab.setNullUserOrigen();

                    if (changesCustody.existsUserDestination())
                        pHcoPermTrab.setUserDestino(changesCustody.getUserDestination());
                    else
                        pHcoPermTrab.setNullUserDestino();

                    if (changesCustody.existsObservaciones())
                        pHcoPermTrab.setObservaciones(changesCustody.getObservaciones());
                    else
                        pHcoPermTrab.setNullObservaciones();

                    // The history row's time is the change time the entry carries, while the PT
                    // row below gets the system date.
                    pHcoPermTrab
                        .setFecHorActExtended(new Date(
                            (changesCustody.getFechaCambio()).getTime()));

                    pHcoPermTrab.setModMobile(true);

                    insertHcoPTDB(pHcoPTDb, pHcoPermTrab, header);
                }

            }

        }

        if (numChanges > 0) {
            // When there were entries, the loop leaves changesCustody holding the last one. A
            // missing PT row raises NotFound.
            ptccUpdte = CenopePtccPermTrabajo.read(conn, idPermTrabajo);
            if ((ptccUpdte == null) || (changesCustody == null)) {
                Object[] errores = new Object[] {((CenOpeResourceBundle) errorBundle)
                    .getString(OUTAGE)};
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                    .getString(NOTFOUND, errores), -100L);
            }
            // Only fields present in the last entry overwrite the PT; absent ones keep their
            // stored values. The history rows above differ: there, absent fields become null.
            if (changesCustody.existsTabletOrigin())
                ptccUpdte.setTabletOrigen(changesCustody.getTabletOrigin());
            if (changesCustody.existsTabletDestination())
                ptccUpdte.setTabletDestino(changesCustody.getTabletDestination());
            if (changesCustody.existsTabletDestination())
                ptccUpdte.setTabletDestino(changesCustody.getTabletDestination());
            if (changesCustody.existsUserOrigin())
                ptccUpdte.setUserOrigen(changesCustody.getUserOrigin());
            if (changesCustody.existsUserDestination())
                ptccUpdte.setUserDestino(changesCustody.getUserDestination());

            // Records the acting user's id and the system date from CenOpeComunHelper as the PT's
            // last update.
            ptccUpdte.setCodUsuAct(Long.toString(header.getUser().getId()));
            ptccUpdte
                .setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(header)
                    .getTime()));
            ptccUpdte.update(conn);
            // The returned lock is the incoming value plus one, computed here rather than read
            // back from the updated row.
            optimistLock++;
        }

        return optimistLock;

    }

    /**
     * Same steps as insertHcoPtChangeCustody, for the custody entries of a Pruebas block. The one
     * difference is that a field missing from an entry keeps the copied history row's value
     * instead of becoming null. The new row therefore inherits the previous tablets, users and
     * observaciones. It also updates the PT once from the last entry and returns the incoming lock
     * plus one when any entry exists.
     */
    private Long insertHcoPtChangeCustodyPruebas(
        Connection conn,
        ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChangesPruebas ptccModRqPruebas,
        Long idPermTrabajo,
        Long lOptimistLock,
        ResourceBundle errorBundle,
        CenOpeRqHeaderData header)
        throws InvalidRequest,
            SQLException,
            GcqsQuerySystemException,
            BusinessRuleException,
            GcgcCorruptedRegisterException {

        int numChanges = 0;
        Long optimistLock = lOptimistLock;
        ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChangesPruebas.DataChangesCustodyPruebas.Custody changesCustody =
            null;
        CenopePtccHcoPermTrabajo pHcoPTDb = new CenopePtccHcoPermTrabajo();
        CenopePtccPermTrabajo ptccUpdte = null;

        String strAccion =
            CenOpeComunHelper.obtenerErrorCli(
                "OPE_PTCC_ACCION_CAMBIO_CUSTODIA",
                header.getCountry().getCountryCode(),
                header.getConn());

        if (ptccModRqPruebas.existsDataChangesCustodyPruebas()) {
            numChanges = ptccModRqPruebas.getDataChangesCustodyPruebas().getCustodyCount();
        }
        logInstance.trace("PTCC Mobile. El número de cambios de custoria a procesar es: "
            + numChanges);
        for (int i = 0; i < numChanges; i++) {
            changesCustody = ptccModRqPruebas.getDataChangesCustodyPruebas().getCustody(i);

            if (idPermTrabajo > 0) {
                // Newest history row first; with no history row for the PT, this entry writes
                // nothing.
                Vector vHcoPT =
                    CenopePtccHcoPermTrabajo.search(conn, ID_PERM_TRABAJO
                        + idPermTrabajo, FEC_HOR_ACT_DESC);

                if (!vHcoPT.isEmpty()) {
                    CenopePtccHcoPermTrabajo pHcoPermTrab =
                        new CenopePtccHcoPermTrabajo();
                    pHcoPermTrab = (CenopePtccHcoPermTrabajo) vHcoPT.elementAt(0);

                    pHcoPermTrab.setAccion(strAccion);

                    // Absent fields are left as copied from the template rather than cleared.
                    if (changesCustody.existsTabletOrigin())
                        pHcoPermTrab.setTabletOrigen(changesCustody.getTabletOrigin());

                    if (changesCustody.existsTabletDestination())
                        pHcoPermTrab.setTabletDestino(
                            changesCustody.getTabletDestination());

                    if (changesCustody.existsUserOrigin())
                        pHcoPermTrab.setUserOrigen(changesCustody.getUserOrigin());

                    if (changesCustody.existsUserDestination())
                        pHcoPermTrab.setUserDestino(changesCustody.getUserDestination());

                    if (changesCustody.existsObservaciones())
                        pHcoPermTrab.setObservaciones(changesCustody.getObservaciones());

                    pHcoPermTrab
                        .setFecHorActExtended(new Date(
                            (changesCustody.getFechaCambio()).getTime()));

                    pHcoPermTrab.setModMobile(true);

                    insertHcoPTDB(pHcoPTDb, pHcoPermTrab, header);
                }

            }

        }

        if (numChanges > 0) {
            // The PT is updated once, with the last entry's present fields. A missing PT row
            // raises NotFound and the whole PT is rolled back.
            ptccUpdte = CenopePtccPermTrabajo.read(conn, idPermTrabajo);
            if ((ptccUpdte == null) || (changesCustody == null)) {
                Object[] errores = new Object[] {((CenOpeResourceBundle) errorBundle)
                    .getString(OUTAGE)};
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                    .getString(NOTFOUND, errores), -100L);
            }

            if (changesCustody.existsTabletOrigin())
                ptccUpdte.setTabletOrigen(changesCustody.getTabletOrigin());
            if (changesCustody.existsTabletDestination())
                ptccUpdte.setTabletDestino(changesCustody.getTabletDestination());

            if (changesCustody.existsTabletDestination())
                ptccUpdte.setTabletDestino(changesCustody.getTabletDestination());
            if (changesCustody.existsUserOrigin())
                ptccUpdte.setUserOrigen(changesCustody.getUserOrigin());
            if (changesCustody.existsUserDestination())
                ptccUpdte.setUserDestino(changesCustody.getUserDestination());

            ptccUpdte.setCodUsuAct(Long.toString(header.getUser().getId()));
            ptccUpdte
                .setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(header)
                    .getTime()));
            ptccUpdte.update(conn);
            // Plus one, computed as in the non-Pruebas custody step.
            optimistLock++;
        }

        return optimistLock;

    }

    /**
     * Final step for every flagged PT, with or without data changes. When LiberatePt is 1, it
     * clears the PT's mobile flag, so later requests for this PT get result 0 from
     * checkPermTrabajoMobile. It then writes one history row from the newest one. A released PT
     * gets the OPE_PTCC_ACCION_SUBIDA action and a cleared mobile flag; any other PT gets
     * OPE_PTCC_ACCION_AUTO. Destination user, destination tablet and observaciones are cleared in
     * both cases.
     */
    private Long registerHcoUnlockUploadPt(
        Connection conn,
        ICenOpePTMobileChangeRequest.Global.ChangePt ptccModRq,
        ResourceBundle errorBundle,
        CenOpeRqHeaderData header,
        Long loptimistLock)
        throws SQLException,
            GcgcCorruptedRegisterException,
            BusinessRuleException,
            GcqsQuerySystemException,
            InvalidRequest {

        Long optimistLock = loptimistLock;

        // Any LiberatePt value other than 1, or no value at all, leaves the PT flagged.
        if (ptccModRq.existsLiberatePt()
            && (ptccModRq.getLiberatePt().longValue() == 1)) {
            CenopePtccPermTrabajo ptccUpdte = CenopePtccPermTrabajo.read(conn, ptccModRq.getIdPermTrabajo());
            if (ptccUpdte == null) {
                Object[] errores = new Object[] {((CenOpeResourceBundle) errorBundle)
                    .getString(OUTAGE)};
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                    .getString(NOTFOUND, errores), -100L);
            }
            ptccUpdte.setIndMobile(false);
            // Unlike the other steps, this one writes the running lock onto the row before the
            // update. The value returned is then read back from the row rather than computed by
            // adding one.
            ptccUpdte.setOptimistLock(optimistLock);
            ptccUpdte.update(conn);
            optimistLock = ptccUpdte.getOptimistLock();
        }
        // Runs whether or not the PT was released. With no history row for the PT, no row is
        // written and the lock is returned as it stands.
        CenopePtccHcoPermTrabajo pHcoPTDb = new CenopePtccHcoPermTrabajo();
        Vector vHcoPT =
            CenopePtccHcoPermTrabajo.search(conn, ID_PERM_TRABAJO
                + ptccModRq.getIdPermTrabajo(), FEC_HOR_ACT_DESC);

        if (!vHcoPT.isEmpty()) {
            CenopePtccHcoPermTrabajo pHcoPermTrab = new CenopePtccHcoPermTrabajo();
            pHcoPermTrab = (CenopePtccHcoPermTrabajo) vHcoPT.elementAt(0);
            String strCodError;
            if (ptccModRq.existsLiberatePt()
                && (ptccModRq.getLiberatePt().longValue() == 1)) {
                pHcoPermTrab.setIndMobile(false);
                strCodError = "OPE_PTCC_ACCION_SUBIDA";
            }
            else {
                strCodError = "OPE_PTCC_ACCION_AUTO";
            }
            
            String strAccion =
                CenOpeComunHelper.obtenerErrorCli(
                    strCodError,
                    header.getCountry().getCountryCode(),
                    header.getConn());

            pHcoPermTrab.setAccion(strAccion);
            // The history time here is the JVM's current time, not the system date helper that the
            // PT updates use.
            pHcoPermTrab.setFecHorActExtended(new Date((new java.util.Date())
                .getTime()));
            pHcoPermTrab.setModMobile(true);
            pHcoPermTrab.setNullUserDestino();
            pHcoPermTrab.setNullTabletDestino();
            pHcoPermTrab.setNullObservaciones();
            insertHcoPTDB(pHcoPTDb, pHcoPermTrab, header);
        }
        return optimistLock;
    }

	/**
	 * Logs the incoming request XML at info level. XMLHelper turns the DOM into a string, which is
	 * passed through an identity Transformer, one created with no stylesheet, into a StringWriter.
	 * Transformer errors are only printed to standard error and the log line is skipped; they
	 * never stop the request.
	 */
	private void printXmlInLog(CenOpePTMobileChangeRequestDOMImpl ptccModRq) {
		Document xmlEntrada = ptccModRq.getDocument();
    	String sXmlResult = "";
    	StringWriter writer = new StringWriter();
        StreamResult result = new StreamResult(writer);
        Source src = new StreamSource(new StringReader(XMLHelper.getDocumentXML(xmlEntrada)));
    	TransformerFactory tf = TransformerFactory.newInstance();    	
    	try{
    	 Transformer transformer;
    	 transformer = tf.newTransformer();
    	 transformer.transform (src, result);
    	 sXmlResult = writer.toString();
    	 logInstance.info("PTCC Mobile. XML to change CenOpePtMobileChange --> "+sXmlResult);
    	} catch (TransformerConfigurationException e) {
    		e.printStackTrace();
		} catch (TransformerException e) {
			e.printStackTrace();
		}
	}

    /**
     * Applies the DataChanges blocks of one PT. For each block it first updates every listed LAA
     * row. It then runs the PT state change, the agente descargo change and the custody entries,
     * in that order, each taking and returning the running PT lock. LAA row updates use their own
     * locks from the request and leave the PT lock alone. Example: incoming lock 5 and one block
     * with a state change and two custody entries gives 7, one step for the state change and one
     * for custody.
     */
    private Long executeLaaChangeState(
        Connection conn,
        CenOpeRqHeaderData header,
        ICenOpePTMobileChangeRequest.Global.ChangePt ptccModRq,
        ResourceBundle errorBundle)
        throws InvalidRequest,
            SQLException,
            GcgcCorruptedRegisterException,
            InvalidResult,
            GcqsQuerySystemException,
            BusinessRuleException {

        int numElemChanges =
            ptccModRq.getChangePtDataChanges().getDataChangesCount();
        // Starts from the lock the request sent for this PT; with no DataChanges blocks, that
        // value is returned unchanged.
        Long ptccOptimistLock = ptccModRq.getOptimistLock();

        logInstance.trace("PTCC Mobile. El número de ejecuciones LAA a procesar en el ptcc : "
            + numElemChanges);
        for (int i = 0; i < numElemChanges; i++) {
            ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChanges pttcDataChanges =
                ptccModRq.getChangePtDataChanges().getDataChanges(i);

            // LAA Changes part
            int numElemLaaChange = 0;
            if (pttcDataChanges.existsListLaa())
                numElemLaaChange = pttcDataChanges.getListLaa().getLaaCount();

            for (int j = 0; j < numElemLaaChange; j++) {
                logInstance.trace("PTCC Mobile. Ejecucion del LAA " + (j + 1));
                ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChanges.ListLaa.Laa ptccChangesLaa =
                    pttcDataChanges.getListLaa().getLaa(j);

                CenopePtccAccAislamiento ptccAA = null;

                // A missing LAA row raises NotFound, which makes changePtcc roll back the whole
                // PT.
                ptccAA = CenopePtccAccAislamiento.read(conn, ptccChangesLaa.getIdAccAislamiento());
                if (ptccAA == null) {
                    Object[] errores = new Object[] {((CenOpeResourceBundle) errorBundle)
                        .getString(OUTAGE)};
                    throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                        .getString(NOTFOUND, errores), -100L);
                }
                // For the Hecho flags, 1 sets true, any other value sets false, and an absent
                // element leaves the stored value. Absent dates and agent descriptions, by
                // contrast, are cleared to null.
                if (ptccChangesLaa.existsSecEjecHecho()) {
                    if (ptccChangesLaa.getSecEjecHecho().longValue() == 1)
                        ptccAA.setSecEjecHecho(true);
                    else
                        ptccAA.setSecEjecHecho(false);

                }
                if (ptccChangesLaa.existsSecEjecFechaHecho())
                    ptccAA.setSecEjecFechaHechoExtended(new Date(
                        (ptccChangesLaa.getSecEjecFechaHecho()).getTime()));
                else
                    ptccAA.setNullSecEjecFechaHecho();
                if (ptccChangesLaa.existsSecEjecAgenteDesc())
                    ptccAA.setSecEjecAgenteDesc(ptccChangesLaa.getSecEjecAgenteDesc());
                else
                    ptccAA.setNullSecEjecAgenteDesc();

                if (ptccChangesLaa.existsSecLevHecho()) {
                    if (ptccChangesLaa.getSecLevHecho().longValue() == 1)
                        ptccAA.setSecLevHecho(true);
                    else
                        ptccAA.setSecLevHecho(false);
                }
                if (ptccChangesLaa.existsSecLevFechaHecho())
                    ptccAA.setSecLevFechaHechoExtended(new Date(
                        (ptccChangesLaa.getSecLevFechaHecho()).getTime()));
                else
                    ptccAA.setNullSecLevFechaHecho();
                if (ptccChangesLaa.existsSecLevAgenteDesc())
                    ptccAA.setSecLevAgenteDesc(ptccChangesLaa.getSecLevAgenteDesc());
                else
                    ptccAA.setNullSecLevAgenteDesc();

                // Observaciones and candado are copied whether or not the request carries them.
                ptccAA.setObservaciones(ptccChangesLaa.getObservaciones());
                ptccAA.setCandado(ptccChangesLaa.getCandado());

                // Each LAA row is updated with the lock the client sent for that row, separate
                // from the PT lock. The update time comes from the system date helper.
                ptccAA.setOptimistLock(ptccChangesLaa.getOptimistLock());
                ptccAA.setFecHorActExtended(new Date(
                    CenOpeComunHelper.getSystemDate(header).getTime()));

                ptccAA.update(conn);

            }

            // The state change runs first on the current PT lock. Each later step starts from the
            // value the previous one returns.
            ptccOptimistLock =
                ptccChangeState(
                    conn,
                    header,
                    ptccModRq,
                    errorBundle,
                    pttcDataChanges,
                    ptccOptimistLock);
            ptccOptimistLock =
                ptccChangeAgenteDesc(
                    conn,
                    header,
                    ptccModRq,
                    errorBundle,
                    pttcDataChanges,
                    ptccOptimistLock);
            ptccOptimistLock =
                insertHcoPtChangeCustody(
                    conn,
                    pttcDataChanges,
                    ptccModRq.getIdPermTrabajo(),
                    ptccOptimistLock,
                    errorBundle,
                    header);
        }
        return ptccOptimistLock;
    }

    /**
     * When the block carries PtModifAgenteDes, sets the PT's agente descargo; otherwise the lock
     * is returned unchanged. The PT row is updated with the acting user and system date, and the
     * lock goes up by one. A history row copied from the newest one then records the change with
     * the OPE_PTCC_ACCION_PT_MODIFICADO action, the new agent and the change time from the
     * request, with destination user, destination tablet and observaciones cleared.
     */
    private Long ptccChangeAgenteDesc(
        Connection conn,
        CenOpeRqHeaderData header,
        ICenOpePTMobileChangeRequest.Global.ChangePt ptccModRq,
        ResourceBundle errorBundle,
        ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChanges pttcDataChanges,
        Long lptccOptimistLock)
        throws InvalidRequest,
            SQLException,
            GcqsQuerySystemException,
            BusinessRuleException,
            GcgcCorruptedRegisterException {

        Long ptccOptimistLock = lptccOptimistLock;
        CenopePtccHcoPermTrabajo pHcoPTDb = new CenopePtccHcoPermTrabajo();
        CenopePtccPermTrabajo ptccUpdte = null;
        if (pttcDataChanges.existsPtModifAgenteDes()) {
            String agenteDescargo =
                pttcDataChanges.getPtModifAgenteDes().getAgenteDescargo();

            ptccUpdte = CenopePtccPermTrabajo.read(conn, ptccModRq.getIdPermTrabajo());
            if (ptccUpdte == null) {
                Object[] errores = new Object[] {((CenOpeResourceBundle) errorBundle)
                    .getString(OUTAGE)};
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                    .getString(NOTFOUND, errores), -100L);
            }
            ptccUpdte.setAgenteDesc(agenteDescargo);

            ptccUpdte.setCodUsuAct(Long.toString(header.getUser().getId()));
            ptccUpdte
                .setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(header).getTime()));
            ptccUpdte.update(conn);
            ptccOptimistLock++;

            // With no history row for the PT, the PT update still stands and only the history
            // entry is skipped.
            Vector vHcoPT = CenopePtccHcoPermTrabajo.search(conn, ID_PERM_TRABAJO + ptccModRq.getIdPermTrabajo(), FEC_HOR_ACT_DESC);

            String strAccion =
                CenOpeComunHelper.obtenerErrorCli(
                    "OPE_PTCC_ACCION_PT_MODIFICADO",
                    header.getCountry().getCountryCode(),
                    header.getConn());

            if (!vHcoPT.isEmpty()) {
                CenopePtccHcoPermTrabajo pHcoPermTrab = new CenopePtccHcoPermTrabajo();
                pHcoPermTrab = (CenopePtccHcoPermTrabajo) vHcoPT.elementAt(0);
                pHcoPermTrab.setAccion(strAccion);
                pHcoPermTrab.setAgenteDesc(agenteDescargo);
                pHcoPermTrab.setFecHorActExtended(new Date((pttcDataChanges
                    .getPtModifAgenteDes().getFechaCambio()).getTime()));
                pHcoPermTrab.setModMobile(true);
                pHcoPermTrab.setNullUserDestino();
                pHcoPermTrab.setNullTabletDestino();
                pHcoPermTrab.setNullObservaciones();
                insertHcoPTDB(pHcoPTDb, pHcoPermTrab, header);

            }
        }
        return ptccOptimistLock;
    }

    /**
     * Same as ptccChangeAgenteDesc, for a Pruebas block carrying PtModifAgenteDesPruebas,
     * including the plus one on the lock and the history row.
     */
    private Long ptccChangeAgenteDescPruebas(
        Connection conn,
        CenOpeRqHeaderData header,
        ICenOpePTMobileChangeRequest.Global.ChangePt ptccModRq,
        ResourceBundle errorBundle,
        ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChangesPruebas pttcDataChangesPruebas,
        Long lptccOptimistLock)
        throws InvalidRequest,
            SQLException,
            GcqsQuerySystemException,
            BusinessRuleException,
            GcgcCorruptedRegisterException {

        long ptccOptimistLock = lptccOptimistLock;
        CenopePtccHcoPermTrabajo pHcoPTDb = new CenopePtccHcoPermTrabajo();
        CenopePtccPermTrabajo ptccUpdte = null;
        if (pttcDataChangesPruebas.existsPtModifAgenteDesPruebas()) {
            String agenteDescargo =
                pttcDataChangesPruebas.getPtModifAgenteDesPruebas().getAgenteDescargo();

            ptccUpdte =
                CenopePtccPermTrabajo.read(
                    conn,
                    ptccModRq.getIdPermTrabajo());
            if (ptccUpdte == null) {
                Object[] errores = new Object[] {((CenOpeResourceBundle) errorBundle)
                    .getString(OUTAGE)};
                throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                    .getString(NOTFOUND, errores), -100L);
            }
            ptccUpdte.setAgenteDesc(agenteDescargo);

            ptccUpdte.setCodUsuAct(Long.toString(header.getUser().getId()));
            ptccUpdte
                .setFecHorActExtended(new Date(CenOpeComunHelper.getSystemDate(
                    header)
                    .getTime()));
            ptccUpdte.update(conn);
            ptccOptimistLock++;

            Vector vHcoPT =
                CenopePtccHcoPermTrabajo.search(conn, ID_PERM_TRABAJO
                    + ptccModRq.getIdPermTrabajo(), FEC_HOR_ACT_DESC);

            String strAccion =
                CenOpeComunHelper.obtenerErrorCli(
                    "OPE_PTCC_ACCION_PT_MODIFICADO",
                    header.getCountry().getCountryCode(),
                    header.getConn());

            if (!vHcoPT.isEmpty()) {
                CenopePtccHcoPermTrabajo pHcoPermTrab =
                    new CenopePtccHcoPermTrabajo();
                pHcoPermTrab = (CenopePtccHcoPermTrabajo) vHcoPT.elementAt(0);
                pHcoPermTrab.setAccion(strAccion);
                pHcoPermTrab.setAgenteDesc(agenteDescargo);
                pHcoPermTrab.setFecHorActExtended(new Date(
                    (pttcDataChangesPruebas.getPtModifAgenteDesPruebas().getFechaCambio()).getTime()));
                pHcoPermTrab.setModMobile(true);
                pHcoPermTrab.setNullUserDestino();
                pHcoPermTrab.setNullTabletDestino();
                pHcoPermTrab.setNullObservaciones();
                insertHcoPTDB(pHcoPTDb, pHcoPermTrab, header);

            }
        }
        return ptccOptimistLock;
    }

    /**
     * Applies the DataChangesPruebas blocks of one PT, in the same shape as executeLaaChangeState.
     * Each block updates its listed CenopePtccPruebas rows, then runs the Pruebas state change,
     * the agente descargo change and the custody entries, each taking and returning the running PT
     * lock. Each Pruebas row is updated with its own lock from the request.
     */
    private Long executeLaaChangeStatePruebas(
        Connection conn,
        CenOpeRqHeaderData header,
        ICenOpePTMobileChangeRequest.Global.ChangePt ptccModRq,
        ResourceBundle errorBundle,
        Long lOptimistLock)
        throws InvalidRequest,
            SQLException,
            GcgcCorruptedRegisterException,
            InvalidResult,
            GcqsQuerySystemException,
            BusinessRuleException {

        // The incoming Long is unboxed here. A request lock that is null, with no DataChanges
        // block to replace it, fails with NullPointerException, which changePtcc reports as -1 for
        // the PT.
        long optimistLock = lOptimistLock;
        int numElemChangePrueba =
            ptccModRq.getChangePtDataChanges().getDataChangesPruebasCount();
        logInstance.trace("PTCC Mobile. El número de ejcuciones de LAA pruebas a procesar es: "
            + numElemChangePrueba);
        for (int i = 0; i < numElemChangePrueba; i++) {
            ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChangesPruebas pttcDataChangesPruebas =
                ptccModRq.getChangePtDataChanges().getDataChangesPruebas(i);

            int numElemLaaChangePrueba = 0;

            if (pttcDataChangesPruebas.existsListLaaPruebas())
                numElemLaaChangePrueba =
                    pttcDataChangesPruebas.getListLaaPruebas().getLaaPruebasCount();

            for (int j = 0; j < numElemLaaChangePrueba; j++) {
                logInstance.trace("PTCC Mobile. Ejecucion del LAA pruebas " + (j + 1));
                ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChangesPruebas.ListLaaPruebas.LaaPruebas ptccChangesLaaPruebas =
                    pttcDataChangesPruebas.getListLaaPruebas().getLaaPruebas(j);

                CenopePtccPruebas pPtccPrueba = null;

                pPtccPrueba =
                    CenopePtccPruebas.read(conn, ptccChangesLaaPruebas.getIdPtccPrueba());
                if (pPtccPrueba == null) {
                    Object[] errores = new Object[] {((CenOpeResourceBundle) errorBundle)
                        .getString(OUTAGE)};
                    throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
                        .getString(NOTFOUND, errores), -100L);
                }
                // For the Hecho flags, 1 sets true, any other value sets false, and an absent
                // element leaves the stored value. Absent dates and agent descriptions are cleared
                // to null.
                if (ptccChangesLaaPruebas.existsDescHecho()) {
                    if (ptccChangesLaaPruebas.getDescHecho().longValue() == 1)
                        pPtccPrueba.setDescHecho(true);
                    else
                        pPtccPrueba.setDescHecho(false);
                }
                if (ptccChangesLaaPruebas.existsDescFechaHecho())
                    pPtccPrueba.setDescFechaHechoExtended(new Date((ptccChangesLaaPruebas
                        .getDescFechaHecho()).getTime()));
                else
                    pPtccPrueba.setNullDescFechaHecho();
                if (ptccChangesLaaPruebas.existsDescAgenteDesc())
                    pPtccPrueba.setDescAgenteDesc(ptccChangesLaaPruebas
                        .getDescAgenteDesc());
                else
                    pPtccPrueba.setNullDescAgenteDesc();

                if (ptccChangesLaaPruebas.existsPruebaHecho()) {
                    if (ptccChangesLaaPruebas.getPruebaHecho().longValue() == 1)
                        pPtccPrueba.setPruebaHecho(true);
                    else
                        pPtccPrueba.setPruebaHecho(false);
                }
                if (ptccChangesLaaPruebas.existsPruebaFechaHecho())
                    pPtccPrueba.setPruebaFechaHechoExtended(new Date(
                        (ptccChangesLaaPruebas.getPruebaFechaHecho()).getTime()));
                else
                    pPtccPrueba.setNullPruebaFechaHecho();
                if (ptccChangesLaaPruebas.existsPruebaAgenteDesc())
                    pPtccPrueba.setPruebaAgenteDesc(ptccChangesLaaPruebas
                        .getPruebaAgenteDesc());
                else
                    pPtccPrueba.setNullPruebaAgenteDesc();

                // Observaciones is copied whether or not the request carries it.
                pPtccPrueba.setObservaciones(ptccChangesLaaPruebas.getObservaciones());
                // getClass().toString() yields the class name prefixed with "class ", so this
                // update program value differs from the sUpdateProgram string used for firma rows.
                pPtccPrueba.setUpdateProgram(this.getClass().toString());
                pPtccPrueba
                    .setUpdateDateExtended(new Date(CenOpeComunHelper.getSystemDate(
                        header).getTime()));
                // The row's own lock from the request, separate from the PT lock this method
                // threads through.
                pPtccPrueba.setOptimistLock(ptccChangesLaaPruebas.getOptimistLock());
                pPtccPrueba.update(conn);

            }

            // Same order as for the LAA blocks: state change, then agente descargo, then custody,
            // each starting from the lock the previous step returned.
            optimistLock =
                ptccPruebasChangeState(
                    conn,
                    header,
                    ptccModRq,
                    errorBundle,
                    pttcDataChangesPruebas,
                    optimistLock);
            optimistLock =
                ptccChangeAgenteDescPruebas(
                    conn,
                    header,
                    ptccModRq,
                    errorBundle,
                    pttcDataChangesPruebas,
                    optimistLock);
            optimistLock =
                insertHcoPtChangeCustodyPruebas(
                    conn,
                    pttcDataChangesPruebas,
                    ptccModRq.getIdPermTrabajo(),
                    optimistLock,
                    errorBundle,
                    header);

        }
        return optimistLock;
    }

    /**
     * Runs the state change of a DataChanges block if present; otherwise returns the lock
     * unchanged. CenOpePtccHelper first turns the change, the PT id and the current lock into a
     * CenOpePtccCambioEstadoData. It then executes it through the same helper with the offline
     * flag set.
     */
    private Long ptccChangeState(
        Connection conn,
        CenOpeRqHeaderData header,
        ICenOpePTMobileChangeRequest.Global.ChangePt ptccModRq,
        ResourceBundle errorBundle,
        ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChanges pttcDataChanges,
        Long loptimistLock)
        throws InvalidRequest,
            SQLException,
            GcgcCorruptedRegisterException,
            GcqsQuerySystemException,
            BusinessRuleException,
            InvalidResult {

        long optimistLock = loptimistLock;
        if (pttcDataChanges.existsChangeState()) {
            ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChanges.ChangeState ptccChangeState =
                pttcDataChanges.getChangeState();
            boolean boOffline = true;
            CenOpePtccCambioEstadoData rqCambioEstadoData =
                new CenOpePtccCambioEstadoData();
            // The bundle is placed on the header before the data structure is built from the
            // header.
            header.setErrBundle(errorBundle);
            CenOpePtccHelper.createDataStructureMobileFromRequest(
                ptccChangeState,
                ptccModRq.getIdPermTrabajo(),
                Long.valueOf(optimistLock),
                rqCambioEstadoData,
                header);

            try {
                logInstance.trace("PTCC Mobile. Ejecucion cambio de estado PT: "
                    + ptccModRq.getIdPermTrabajo() + " al estado: "
                    + ptccChangeState.getIdEstado());
                CenOpePtccHelper.ptccChangeState(
                    conn,
                    errorBundle,
                    rqCambioEstadoData,
                    true,
                    boOffline);
                // The lock advances by one only when the helper returns normally. RemoteException
                // and ParseException are logged and rethrown as BusinessRuleException, so
                // changePtcc rolls back this PT and reports -1.
                optimistLock++;

            }
            catch (RemoteException e) {
                logInstance.error("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + LITERAL_ERROR + e.toString() + "]");
                throw new BusinessRuleException(e.toString(), -100L);
            }
            catch (ParseException e) {
                logInstance.error("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + LITERAL_ERROR + e.toString() + "]");
                throw new BusinessRuleException(e.toString(), -100L);
            }

        }
        return optimistLock;
    }

    /**
     * Pruebas counterpart of ptccChangeState. It builds the state data from ChangeStatePruebas and
     * passes true for both helper flags.
     */
    private Long ptccPruebasChangeState(
        Connection conn,
        CenOpeRqHeaderData header,
        ICenOpePTMobileChangeRequest.Global.ChangePt ptccModRq,
        ResourceBundle errorBundle,
        ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChangesPruebas pttcDataChangesPruebas,
        Long loptimistLock)
        throws InvalidRequest,
            SQLException,
            GcgcCorruptedRegisterException,
            GcqsQuerySystemException,
            BusinessRuleException,
            InvalidResult {

        long optimistLock = loptimistLock;
        if (pttcDataChangesPruebas.existsChangeStatePruebas()) {
            ICenOpePTMobileChangeRequest.Global.ChangePt.ChangePtDataChanges.DataChangesPruebas.ChangeStatePruebas ptccChangeStatePruebas =
                pttcDataChangesPruebas.getChangeStatePruebas();
            CenOpePtccCambioEstadoData rqCambioEstadoData =
                new CenOpePtccCambioEstadoData();
            // As in ptccChangeState, the bundle goes on the header before the data structure is
            // built.
            header.setErrBundle(errorBundle);
            CenOpePtccHelper.createDataStructureMobileFromRequest(
                ptccChangeStatePruebas,
                ptccModRq.getIdPermTrabajo(),
                Long.valueOf(optimistLock),
                rqCambioEstadoData,
                header);

            try {
                logInstance.trace("PTCC Mobile. Ejecucion cambio de estado PT: "
                    + ptccModRq.getIdPermTrabajo() + " al estado: "
                    + ptccChangeStatePruebas.getIdEstado());
                CenOpePtccHelper.ptccChangeState(
                    conn,
                    errorBundle,
                    rqCambioEstadoData,
                    true,
                    true);
                // The lock advances by one only when the helper returns normally. On
                // RemoteException or ParseException it is rethrown as BusinessRuleException.
                optimistLock++;

            }
            catch (RemoteException e) {
                logInstance.error("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + LITERAL_ERROR + e.toString() + "]");
                throw new BusinessRuleException(e.toString(), -100L);
            }
            catch (ParseException e) {
                logInstance.error("["
                    + new Timestamp(System.currentTimeMillis()).toString()
                    + LITERAL_ERROR + e.toString() + "]");
                throw new BusinessRuleException(e.toString(), -100L);
            }

        }
        return optimistLock;
    }

    /**
     * Insert HCO PT
     * 
     * @return el id HCO inserted
     */

    private long insertHcoPTDB(
        CenopePtccHcoPermTrabajo pHcoPTDb,
        CenopePtccHcoPermTrabajo pHcoPermTrab,
        CenOpeRqHeaderData header)
        throws SQLException,
            GcqsQuerySystemException,
            BusinessRuleException {

        // Builds and inserts a new history row from a template row. Each call first gets a fresh
        // id, then copies the template's fields, using the acting user from the header, the
        // template's FecHorAct as the row time, and lock 1. Nullable fields are copied either as a
        // value or as an explicit null. Callers reuse the same pHcoPTDb object for every row they
        // write within one method, and the new row's id is returned.
        pHcoPTDb.newId(header.getConn());
        pHcoPTDb.setAlcance(pHcoPermTrab.getAlcance());
        pHcoPTDb.setCodArea(pHcoPermTrab.getCodArea());
        pHcoPTDb.setCodAreaEjec(pHcoPermTrab.getCodAreaEjec());
        pHcoPTDb.setCodEjecutor(pHcoPermTrab.getCodEjecutor());
        pHcoPTDb.setCodElemento(pHcoPermTrab.getCodElemento());
        pHcoPTDb.setCodNodoAsociado(pHcoPermTrab.getCodNodoAsociado());
        pHcoPTDb.setCodPermTrabajo(pHcoPermTrab.getCodPermTrabajo());
        pHcoPTDb.setCodRiesgoEsp(pHcoPermTrab.getCodRiesgoEsp());
        pHcoPTDb.setCodSolicitante(pHcoPermTrab.getCodSolicitante());
        pHcoPTDb.setCodSupervisor(pHcoPermTrab.getCodSupervisor());
        // The acting user comes from the header, not the template.
        pHcoPTDb.setCodUsuAct(String.valueOf(header.getUser().getId()));
        pHcoPTDb.setDesAreaEjec(pHcoPermTrab.getDesAreaEjec());
        pHcoPTDb.setDesEjecutor(pHcoPermTrab.getDesEjecutor());
        pHcoPTDb.setDuracion(pHcoPermTrab.getDuracion());
        pHcoPTDb.setElementDesc(pHcoPermTrab.getElementDesc());
        // The row time is the template's FecHorAct, which each caller sets just before calling.
        pHcoPTDb
            .setFecHorActExtended(new Date(pHcoPermTrab.getFecHorAct().getTime()));
        pHcoPTDb.setFecHorIniExtended(pHcoPermTrab.getFecHorIni());
        pHcoPTDb.setFecHorSolicitudExtended(pHcoPermTrab.getFecHorSolicitud());
        pHcoPTDb.setGenerico(pHcoPermTrab.getGenerico());
        pHcoPTDb.setIdDeinTiposDesc(pHcoPermTrab.getIdDeinTiposDesc());
        pHcoPTDb.setIdEstado(pHcoPermTrab.getIdEstado());
        pHcoPTDb.setIdPermTrabajo(pHcoPermTrab.getIdPermTrabajo());
        pHcoPTDb.setIndDescargo(pHcoPermTrab.getIndDescargo());
        pHcoPTDb.setIndPruebas(pHcoPermTrab.getIndPruebas());
        pHcoPTDb.setIndRiesgosEsp(pHcoPermTrab.getIndRiesgosEsp());
        
        // Item elemento is copied only when CenOpeShared.getPtccUnificados returns false;
        // otherwise it is stored as null.
        if(!CenOpeShared.getPtccUnificados()){
            pHcoPTDb.setItemElemento(pHcoPermTrab.getItemElemento());
        }else{
            pHcoPTDb.setNullItemElemento();
        }
        
        // Every new history row starts at lock 1, whatever the template's lock is.
        pHcoPTDb.setOptimistLock(1L);
        pHcoPTDb.setOtInterface(pHcoPermTrab.getOtInterface());
        pHcoPTDb.setOtros(pHcoPermTrab.getOtros());
        // IdPtccTipo is set only when the template has one; unlike the fields below, it has no
        // explicit null branch.
        if (!pHcoPermTrab.isNullIdPtccTipo())
            pHcoPTDb.setIdPtccTipo(pHcoPermTrab.getIdPtccTipo());
        if (pHcoPermTrab.isNullCopiaSolicitante())
            pHcoPTDb.setNullCopiaSolicitante();
        else
            pHcoPTDb.setCopiaSolicitante(pHcoPermTrab.getCopiaSolicitante());
        if (pHcoPermTrab.isNullIndDescargado())
            pHcoPTDb.setNullIndDescargado();
        else
            pHcoPTDb.setIndDescargado(pHcoPermTrab.getIndDescargado());
        if (pHcoPermTrab.isNullIndTierra())
            pHcoPTDb.setNullIndTierra();
        else
            pHcoPTDb.setIndTierra(pHcoPermTrab.getIndTierra());
        if (pHcoPermTrab.isNullTomasTierra())
            pHcoPTDb.setNullTomasTierra();
        else
            pHcoPTDb.setTomasTierra(pHcoPermTrab.getTomasTierra());
        if (pHcoPermTrab.isNullPruebasAut())
            pHcoPTDb.setNullPruebasAut();
        else
            pHcoPTDb.setPruebasAut(pHcoPermTrab.getPruebasAut());

        if (pHcoPermTrab.isNullPruebasAut())
            pHcoPTDb.setNullPruebasAut();
        else
            pHcoPTDb.setPruebasAut(pHcoPermTrab.getPruebasAut());

        if (pHcoPermTrab.isNullDescargoAut())
            pHcoPTDb.setNullDescargoAut();
        else
            pHcoPTDb.setDescargoAut(pHcoPermTrab.getDescargoAut());

        if (pHcoPermTrab.isNullOtrasCondiciones())
            pHcoPTDb.setNullOtrasCondiciones();
        else
            pHcoPTDb.setOtrasCondiciones(pHcoPermTrab.getOtrasCondiciones());

        if (pHcoPermTrab.isNullElementosAdicionales())
            pHcoPTDb.setNullElementosAdicionales();
        else
            pHcoPTDb.setElementosAdicionales(pHcoPermTrab.getElementosAdicionales());

        if (pHcoPermTrab.isNullEjecutorExterno())
            pHcoPTDb.setNullEjecutorExterno();
        else
            pHcoPTDb.setEjecutorExterno(pHcoPermTrab.getEjecutorExterno());

        if (!pHcoPermTrab.isNullCodAreaSupervisor())
            pHcoPTDb.setCodAreaSupervisor(pHcoPermTrab.getCodAreaSupervisor());
        else
            pHcoPTDb.setNullCodAreaSupervisor();

        if (pHcoPermTrab.getOtExterna())
            pHcoPTDb.setOtExterna(true);
        else
            pHcoPTDb.setOtExterna(false);

        // The mobile flag is false here when registerHcoUnlockUploadPt has just released the PT,
        // and is otherwise copied from the newest history row.
        if (pHcoPermTrab.getIndMobile())
            pHcoPTDb.setIndMobile(true);
        else
            pHcoPTDb.setIndMobile(false);

        if (!pHcoPermTrab.isNullAccion())
            pHcoPTDb.setAccion(pHcoPermTrab.getAccion());
        else
            pHcoPTDb.setNullAccion();

        if (!pHcoPermTrab.isNullTabletOrigen())
            pHcoPTDb.setTabletOrigen(pHcoPermTrab.getTabletOrigen());
        else
            pHcoPTDb.setNullTabletOrigen();

        if (!pHcoPermTrab.isNullTabletDestino())
            pHcoPTDb.setTabletDestino(pHcoPermTrab.getTabletDestino());
        else
            pHcoPTDb.setNullTabletDestino();

        if (!pHcoPermTrab.isNullUserDestino())
            pHcoPTDb.setUserDestino(pHcoPermTrab.getUserDestino());
        else
            pHcoPTDb.setNullUserDestino();

        if (!pHcoPermTrab.isNullUserOrigen())
            pHcoPTDb.setUserOrigen(pHcoPermTrab.getUserOrigen());
        else
            pHcoPTDb.setNullUserOrigen();

        if (!pHcoPermTrab.isNullObservaciones())
            pHcoPTDb.setObservaciones(pHcoPermTrab.getObservaciones());
        else
            pHcoPTDb.setNullObservaciones();

        if (!pHcoPermTrab.isNullAgenteDesc())
            pHcoPTDb.setAgenteDesc(pHcoPermTrab.getAgenteDesc());
        else
            pHcoPTDb.setNullAgenteDesc();
        if (!pHcoPermTrab.isNullFechaDescarga())
            pHcoPTDb.setFechaDescarga(pHcoPermTrab.getFechaDescarga());
        else
            pHcoPTDb.setNullFechaDescarga();

        // Every caller in this class sets ModMobile to true on the template before calling.
        pHcoPTDb.setModMobile(pHcoPermTrab.getModMobile());

        pHcoPTDb.insert(header.getConn());

        return pHcoPTDb.getIdHcoPermTrabajo();

    }

    /**
     * Base name passed to ResourceBundle.getBundle in execute.
     */
    private static String szBundleClassName =
        "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    
    /**
     * Set by execute on each request and read by the helper methods; it stays null until execute
     * has run on this instance.
     */
    private ResourceBundle errorBundle = null;

    private final Log logInstance = Log.getInstance();

    /**
     * Joins the timestamp and the exception text in error logs, giving lines of the form
     * "[<timestamp>]: Error [<exception>]".
     */
    private static final String LITERAL_ERROR = "]: Error [";
    /**
     * Bundle keys for the not-found error: the NotFound message is formatted with the Outage text
     * as its argument.
     */
    private static final String OUTAGE = "Outage";
    private static final String NOTFOUND = "NotFound";
    /**
     * Prefix of the history search filter; with id 42 the filter reads "ID_PERM_TRABAJO = 42". It
     * is paired with FEC_HOR_ACT_DESC so that element 0 of the result is the newest row.
     */
    private static final String ID_PERM_TRABAJO = "ID_PERM_TRABAJO = ";
    private static final String FEC_HOR_ACT_DESC = "FEC_HOR_ACT DESC";
    /**
     * Update program value recorded on firma rows.
     */
    private static String sUpdateProgram = "com.cydenex.ocen.operacion.domain.CenOpePtMobileChange";
    /**
     * Firma modo codes: A creates a firma, M modifies one.
     */
    private static String sCreateFirma = "A";
    private static String sModifyFirma = "M";
    /**
     * Key of the error raised when an M firma has no id or lock and no firma for its config was
     * created earlier in the same call.
     */
    private static final String ERROR_FIRMA_ARGUMENT = "ErrorPtccMobileChangeFirmaArgumentos";
    
    /**
     * Returns the Result that execute stored in the ExecuteObject, cast back from its
     * business-object slot.
     */
    protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
        Result result = (Result) object.getBusinessObject();
        return result;
    }

}
