/*
 * Handles three request kinds for an operacion especial: saving it together with its limitaciones,
 * fugas/venteos and otros, deleting it with every row tied to it, and adding a comment.
 * executeBusinessImpl chooses the handler from the request's method name and parses the request
 * document into the matching DOM request object. It commits the connection only after the handler
 * returns, then stores the result in the execution context; each exception is turned into a
 * CenBusinessRuleException with code -100. Saving writes the main row first, then each child list,
 * then a history row that snapshots the row and its children. Deletion works the other way round:
 * history children, history rows, comments, current children, and the main row last.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeOperEsp;
import com.cydenex.ocen.operacion.persistence.CenopeOperEspComentarios;
import com.cydenex.ocen.operacion.persistence.CenopeOperEspFugaVenteo;
import com.cydenex.ocen.operacion.persistence.CenopeOperEspHco;
import com.cydenex.ocen.operacion.persistence.CenopeOperEspHcoFugaVent;
import com.cydenex.ocen.operacion.persistence.CenopeOperEspHcoLimitacion;
import com.cydenex.ocen.operacion.persistence.CenopeOperEspHcoOtros;
import com.cydenex.ocen.operacion.persistence.CenopeOperEspLimitaciones;
import com.cydenex.ocen.operacion.persistence.CenopeOperEspOtros;
import com.cydenex.ocen.operacion.servlets.CenOpeOperEspComentariosRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeOperEspComentariosResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeOperEspDeleteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeOperEspDeleteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeOperEspRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeOperEspResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeOperEspRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeOperEspResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Holds no per-request state: every handler is static and takes its connection, user and bundle
 * from its arguments, so the only shared members are the constants and LOCK.
 */
public class CenOpeOperEspService extends CenOpeStandardService {


    /**
     * Bundle key for the message used on request or result format errors, and also for any
     * exception that no narrower catch handles.
     */
    private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
    /**
     * Error code given to every CenBusinessRuleException this class raises or converts.
     */
    private static final int _ERROR_BUSSINES_CODE   = -100;

    /**
     * Bundle key used when the persistence layer reports GcgcCorruptedRegisterException.
     */
    private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
    /**
     * Prefix of the WHERE clause that selects rows by operacion id; the id is appended directly,
     * so id 42 gives "ID_OPER_ESP = 42".
     */
    private static final String _ID_OPER_ESP        = "ID_OPER_ESP = ";
    /**
     * Argument that String_helper.format puts into the InvalidXMLFormat message.
     */
    private static final int    _INPUT              = 0;
    /**
     * Stored as the update program on every row this class inserts or updates, history rows
     * included.
     */
    private static final String CLASS_NAME          = "com.cydenex.ocen.operacion.domain.CenOpeOperEspService";

    /**
     * Separator in error log lines, which come out as "[<timestamp>]: Error [<exception text>]".
     */
    private static final String LITERAL_ERROR       = "]: Error [";
    /**
     * Bundle key for the message reported on any SQLException.
     */
    private static final String ERROR_DATABASE      = "ErrorWhileOperatingDatabase";

    /**
    * Returns a string that represents the value of this object. It mainly used
    * for debugging purposes.
    *
    * @return a string representation of the receiver instance.
    */
    @Override
	public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }
    @Override
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
        // Returns whatever executeBusinessImpl stored with setBusinessObject, which is null when
        // the method name matched no handler.
        return (Result)object.getBusinessObject();
    }

    /**
    * Does the operation.
    *
    * @param object The execution context holding the request, connection and bundle.
    * @throws CenBusinessRuleException
    */
    protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
        // Kept as a thin override so that all the work stays in a static method that uses nothing
        // but the ExecuteObject.
        executeBusinessImpl(object);
    }

    /**
    * Does the operation implementation: dispatches on the request method name,
    * commits the connection and stores the result in the execution context.
    *
    * @param object The execution context holding the request, connection and bundle.
    * @throws CenBusinessRuleException
    */
    private static void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
        // The request supplies both the method name and the XML document that each handler parses.
        Request rq   = object.getRequest();
        Result  rs   = null;
        Log     logInstance = Log.getInstance();
        String  sMethod = "";
         try {
        	 // The method name is compared exactly and case-sensitively below, and only three
        	 // names are handled.
        	 sMethod = rq.getMethod().getMethodName();
			// Context construccion
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, object.getConnection());
			// The bundle has to be set before any handler runs, because generaCodigo takes its
			// error messages from the header.
			header.setErrBundle((CenOpeResourceBundle)object.getBundle());

			// compareTo == 0 is plain string equality; a name that matches none of the branches
			// leaves rs null, and that null is still committed and stored.
			if (sMethod.compareTo("CenOpeOperEsp") == 0) {
				// Parsing the document can throw InvalidRequest, which the second catch maps to
				// the InvalidXMLFormat message.
				CenOpeOperEspRequestDOMImpl operEsp = new CenOpeOperEspRequestDOMImpl(rq.getDocument());
				rs = insertOperEsp(operEsp, object, header);
            } else if (sMethod.compareTo("CenOpeOperEspDelete") == 0) {
				CenOpeOperEspDeleteRequestDOMImpl operEsp = new CenOpeOperEspDeleteRequestDOMImpl(rq.getDocument());
				// Deletion and comments need only the raw connection, so they get no header.
				rs = deleteOperEsp(operEsp, object.getConnection());
            } else if (sMethod.compareTo("CenOpeOperEspComentarios") == 0) {
				CenOpeOperEspComentariosRequestDOMImpl comentario = new CenOpeOperEspComentariosRequestDOMImpl(rq.getDocument());
				rs = insertComentario(comentario, object.getConnection());
            }

            // Reached only when the handler finishes without an exception; no commit runs on any
            // of the failure paths below.
            object.getConnection().commit();
            object.setBusinessObject(rs);
        }
        catch (BusinessRuleException ex) {
            // The error description serves as both the key and the message of the new exception.
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
        }
        catch (InvalidRequest e) {
            String key = _INVALID_XML_FORMAT;
            // The bundle text for InvalidXMLFormat is formatted with _INPUT before it is
            // converted.
            String message = String_helper.format(object.getBundleValue(key), Integer.valueOf(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        }
        catch (SQLException e) {
            // Database errors are logged with a timestamp before mapping, since the user only sees
            // the generic ErrorWhileOperatingDatabase text.
            logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+LITERAL_ERROR+e.toString()+"]");
            String key = ERROR_DATABASE;
            String message = object.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        }
        catch (InvalidResult ex) {
            // Only the exception message is logged here, with no timestamp.
            Log.getInstance().error(ex.getMessage());
            String key = _INVALID_XML_FORMAT;
            String message = String_helper.format(object.getBundleValue(key), Integer.valueOf(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, key, message);
        }
        catch (GcgcCorruptedRegisterException e) {
            // Logged in the same timestamped format as SQL errors, then reported with the
            // CorruptedRegister key.
            logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+LITERAL_ERROR+e.toString()+"]");
            String key = _CORRUPTED_REGISTER;
            String message = object.getBundleValue(key);
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        }
        catch (Exception e) {
            // Catch-all: any other exception, including whatever insertOperEsp raises that matches
            // none of the types above, is reported with the InvalidXMLFormat key.
            String key = _INVALID_XML_FORMAT;
            String message = String_helper.format(object.getBundleValue(key), Integer.valueOf(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        }
    }

	/**
	 * Inserts a comment for an operacion especial.
	 *
	 * @param rq
	 * @param connection
	 *
	 * @return
	 *
	 * @throws InvalidResult
	 * @throws SQLException
	 * @throws InvalidRequest
	 */
	private static Result insertComentario(CenOpeOperEspComentariosRequestDOMImpl rq, Connection connection) throws InvalidResult, SQLException, InvalidRequest {
		CenOpeOperEspComentariosResultDOMImpl rs = new CenOpeOperEspComentariosResultDOMImpl();
		// A single server timestamp is used for both the create and the update time of the
		// comment.
		Date      date = new Date(new java.util.Date().getTime());
		CenopeOperEspComentarios com1 = new CenopeOperEspComentarios();

		// The id is drawn before insert so that it can be returned in the result once the row is
		// written.
		com1.newId(connection);
		com1.setUpdateProgram(CenOpeOperEspService.CLASS_NAME);
        // The requesting user's numeric id is stored as text, both as update user and as usuario.
        com1.setUpdateUser(Long.toString(rq.getUser().getId()));
        com1.setCreateDateTs(new Timestamp(date.getTime()));
        com1.setUpdateDateTs(new Timestamp(date.getTime()));
        // New rows start with optimistic lock 1.
        com1.setOptimistLock(1L);
        com1.setIdOperEsp(rq.getIdOperEsp());
        // The comment's fecha comes from the request, not from the server clock.
        com1.setFechaTs(new Timestamp(rq.getFecha().getTime()));
        com1.setUsuario(Long.toString(rq.getUser().getId()));
        com1.setComentario(rq.getComentario());
		// Only this single row is written; the operacion itself is not read or changed.
		com1.insert(connection);

        // Result.
        rs.setIdOperEspComentario(com1.getIdOperEspComent());

		// The caller commits after this returns, so the new comment is not committed until then.
		return rs;
	}

    /**
     * Deletes an operacion especial together with its history and dependent records.
     *
     * @param operEsp
     * @param connection
     * @return
     * @throws InvalidRequest
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     * @throws InvalidResult
     * @throws CenBusinessRuleException
     */
    private static Result deleteOperEsp(CenOpeOperEspDeleteRequestDOMImpl operEsp, Connection connection) throws InvalidRequest, SQLException, GcgcCorruptedRegisterException, InvalidResult, CenBusinessRuleException {
        // The flag starts at 0 and becomes 1 only after every delete below has run; any exception
        // propagates, so a result holding 0 is never returned.
        CenOpeOperEspDeleteResultDOMImpl rs = new CenOpeOperEspDeleteResultDOMImpl();
        rs.setDeleted(0L);
        // Matches current children, comments and history rows of this operacion by its id.
        String szWhere = _ID_OPER_ESP + operEsp.getIdOperEsp();
        // History children carry no operacion id of their own, so they are found through a
        // subquery over this operacion's history rows.
        String szWhereHco = "ID_OPER_ESP_HCO IN (SELECT ID_OPER_ESP_HCO FROM CENOPE_OPER_ESP_HCO WHERE ID_OPER_ESP = "+ operEsp.getIdOperEsp() + ")";

        //Fugas venteos histórico.
        List<CenopeOperEspHcoFugaVent> lstOperEspHcoFugVent = CenopeOperEspHcoFugaVent.search(connection, szWhereHco, "");
        // Rows are deleted one at a time; an empty search result simply skips the loop.
        for(int i=0;i<lstOperEspHcoFugVent.size();i++) {
            lstOperEspHcoFugVent.get(i).delete(connection);
        }

        //Limitaciones histórico
        List<CenopeOperEspHcoLimitacion> lstOperEspHcoLimitacion = CenopeOperEspHcoLimitacion.search(connection, szWhereHco, "");
        for(int i=0;i<lstOperEspHcoLimitacion.size();i++) {
            lstOperEspHcoLimitacion.get(i).delete(connection);
        }

        //Otros Histórico
        List<CenopeOperEspHcoOtros> lstOperEspHcoOtros = CenopeOperEspHcoOtros.search(connection, szWhereHco, "");
        for(int i=0;i<lstOperEspHcoOtros.size();i++) {
            lstOperEspHcoOtros.get(i).delete(connection);
        }

        //Id Oper Especial Histórico
        List<CenopeOperEspHco> lstOperEspHco = CenopeOperEspHco.search(connection, szWhere, "");
        for(int i=0;i<lstOperEspHco.size();i++) {
            lstOperEspHco.get(i).delete(connection);
        }

        //Buscar Comentarios.
        List<CenopeOperEspComentarios> lstOperEspCom = CenopeOperEspComentarios.search(connection, szWhere, "");
        for(int i=0;i<lstOperEspCom.size();i++) {
            lstOperEspCom.get(i).delete(connection);
        }

        //Buscar Fugas Venteo.
        List<CenopeOperEspFugaVenteo> lstOperEspFugVent = CenopeOperEspFugaVenteo.search(connection, szWhere, "");
        for(int i=0;i<lstOperEspFugVent.size();i++) {
            lstOperEspFugVent.get(i).delete(connection);
        }

        //Buscar Limitaciones.
        List<CenopeOperEspLimitaciones> lstOperEspLimitacion = CenopeOperEspLimitaciones.search(connection, szWhere, "");
        for(int i=0;i<lstOperEspLimitacion.size();i++) {
            lstOperEspLimitacion.get(i).delete(connection);
        }

        //Buscar otros.
        List<CenopeOperEspOtros> lstOperEspOtros = CenopeOperEspOtros.search(connection, szWhere, "");
        for(int i=0;i<lstOperEspOtros.size();i++) {
            lstOperEspOtros.get(i).delete(connection);
        }

        // The main row is read and deleted last, after every row these filters tie to its id has
        // been removed.
        CenopeOperEsp oesp = CenopeOperEsp.read(connection, operEsp.getIdOperEsp());
        oesp.delete(connection);
        rs.setDeleted(1L);

        return rs;
    }

    /**
    * Inserts a new operacion especial or updates an existing one, with its
    * limitaciones, fugas/venteos and otros, and saves a historic copy.
    *
    * @param rq
    * @param object
    * @param header
    * @return
    * @throws Exception
    */
    private static CenOpeOperEspResultDOMImpl insertOperEsp(CenOpeOperEspRequestDOMImpl rq, ExecuteObject object, CenOpeRqHeaderData header) throws Exception {
        // One date drives every timestamp written while handling this save.
        Date      date = new Date(new java.util.Date().getTime());
        CenOpeOperEspResultDOMImpl rs = new CenOpeOperEspResultDOMImpl();
        // This fresh object is used only on the insert path; the update path replaces it with a
        // copy of the stored row.
        CenopeOperEsp operEsp = new CenopeOperEsp();
        ICenOpeOperEspRequest.InfoGeneral infoGeneral = rq.getInfoGeneral();

        boolean boInsert = false;
		// An operacion id of -1 in the request marks a new operacion.
		if (rq.getInfoGeneral().getIdOperEsp() == -1) {
            // The code is generated before any row is written, so reaching the yearly limit aborts
            // the save with nothing inserted.
            String strOpeEspCod = generaCodigo(header);
			boInsert = true;
			operEsp.setCodigo(strOpeEspCod);
			operEsp.newId(object.getConnection());
			operEsp.setCreateDateTs(new Timestamp(date.getTime()));
			// Version starts at 1, and usuario, the creating user, is set only on insert.
			operEsp.setVersion(1L);
			operEsp.setUsuario(Long.toString(rq.getUser().getId()));
		}
		else {
			// The update path edits a copy of the stored row and raises its version by one, so
			// version 3 becomes 4, and the history row records that number.
			operEsp = CenopeOperEsp.read(object.getConnection(), infoGeneral.getIdOperEsp()).copy();
			operEsp.setVersion(operEsp.getVersion() + 1);
		}

		// Audit fields are set on both paths.
		operEsp.setUpdateProgram(CenOpeOperEspService.CLASS_NAME);
		operEsp.setUpdateDateTs(new Timestamp(date.getTime()));
		operEsp.setUpdateUser(Long.toString(rq.getUser().getId()));
		// The optimistic lock value comes from the request, not from the stored row.
		operEsp.setOptimistLock(infoGeneral.getOptimistLock());
		// The provisional start date is always copied; each of the three optional dates, when
		// absent, is stored as null, which clears any earlier value on update.
		operEsp.setFecIniPrevistaExtended(new Date(infoGeneral.getFechaIniPrevista().getTime()));
        if (infoGeneral.existsFechaFinPrevista()) {
            operEsp.setFecFinPrevistaExtended(new Date(infoGeneral.getFechaFinPrevista().getTime()));
        }
        else {
            operEsp.setNullFecFinPrevista();
        }

        if (infoGeneral.existsFechaIniReal()) {
            operEsp.setFecIniRealExtended(new Date(infoGeneral.getFechaIniReal().getTime()));
        }
        else {
            operEsp.setNullFecIniReal();
        }

        if (infoGeneral.existsFechaFinReal()) {
            operEsp.setFecFinRealExtended(new Date(infoGeneral.getFechaFinReal().getTime()));
        }
        else {
            operEsp.setNullFecFinReal();
        }

		operEsp.setEstado(infoGeneral.getEstado());
        // The cancellation time is set each time estado equals the cancelled value, so saving an
        // already cancelled operacion again overwrites it with the current time.
        if (infoGeneral.getEstado().equals(CenOpeShared.getOpeOperEspEstadoCancelado()))
            operEsp.setFechaCancelacionTs(new Timestamp(date.getTime()));
		operEsp.setPosicion(infoGeneral.getPosicion());
		operEsp.setTlfPosicion(infoGeneral.getTlfPosicion());
		operEsp.setCt(infoGeneral.getCt());
		operEsp.setDescripcion(infoGeneral.getDescripcion());
		operEsp.setTipoInfraest(infoGeneral.getTipoInfraestructura());

		// The same flag chooses between insert and update.
		if (boInsert) {
			operEsp.insert(object.getConnection());
		}
		else {
			operEsp.update(object.getConnection());
		}

        // Children are saved after the main row so that its id, which comes from newId on insert,
        // is available; each call returns only the rows it inserted or updated.
        List<CenopeOperEspLimitaciones> lstLim = updateLimitaciones(rq.getLimitaciones(), operEsp.getIdOperEsp(), header);

        List<CenopeOperEspFugaVenteo> lstFV = updateFugasVenteos(rq.getFugasVenteos(), operEsp.getIdOperEsp(), header);

        List<CenopeOperEspOtros> lstOtros = updateOtros(rq.getOtros(), operEsp.getIdOperEsp(), header);

        //Save RS
        ICenOpeOperEspResult.InfoGeneral rsInfoGen = new ICenOpeOperEspResult.InfoGeneral();
        // The result gives the client the id, optimistic lock, code and version, the version as
        // text.
        rsInfoGen.setIdOperEsp(operEsp.getIdOperEsp());
        rsInfoGen.setOptimistLock(operEsp.getOptimistLock());
        rsInfoGen.setCodigo(operEsp.getCodigo());
        rsInfoGen.setVersion(Long.toString(operEsp.getVersion()));
        rs.setInfoGeneral(rsInfoGen);


        //Save Historic.
        saveHistoric(operEsp, object.getConnection(), lstLim, lstFV, lstOtros, boInsert, header);

        return rs;
    }

    /**
     * Lets only one thread at a time in this JVM run generaCodigo, so two concurrent saves cannot
     * read the same sequence value; it has no effect across separate processes.
     */
    private static final Object LOCK = new Object();

    /**
     * Generates the next code in the form yyyyMMdd-NNN, using the current
     * year's sequence.
     */
    public static String generaCodigo(CenOpeRqHeaderData header) throws CenBusinessRuleException
    {
        synchronized (LOCK) {
            Calendar cal = Calendar.getInstance();

            String strMes;               // Mes
            String strDia;               // Day
            // The year is not padded and also serves as the query parameter for the yearly
            // sequence.
            String strAno = Integer.toString(cal.get(Calendar.YEAR));
            String strCodigoPT;
            List queryNumberOne = null;
            String sKey;

            // Calendar.MONTH is zero-based, hence the +1; month and day are then padded to two
            // digits, so month 3 and day 5 give "03" and "05".
            strMes = Integer.toString(cal.get(Calendar.MONTH) + 1);
            strDia = Integer.toString(cal.get(Calendar.DAY_OF_MONTH));
            if (strMes.length() < 2)
                strMes = "0".concat(strMes);

            if (strDia.length() < 2)
                strDia = "0".concat(strDia);

            // Stays as is when the query returns no rows, and the increment below then turns it
            // into "002".
            String numSecuencia = "001";
            // The prefix uses today's full date, while the sequence it is paired with counts per
            // year.
            String strAnoMesDia = strAno.concat(strMes).concat(strDia);
            Iterator iterator = null;
            Object[] record = null;
            strCodigoPT = "";
            // The query takes a single parameter, the year string.
            Object obQueryValue[][] = new Object[1][1];
            obQueryValue[0][0] = strAno;
            // The first element of the query result is the row list; each row is an Object[] whose
            // first column holds a sequence value.
            List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, "CENOPE_MET_OPER_ESP_CODIGO", header);
            if (vecQS == null)
                Log.getInstance().detail("Error al ejecutar la consulta: CENOPE_MET_OPER_ESP_CODIGO");
            else
                queryNumberOne = (List)vecQS.get(0);

            // Only the last row's first column survives the loop, so the query must put the
            // current highest sequence in its last row.
            iterator = queryNumberOne.iterator();
            while (iterator.hasNext()) {
                record = (Object[])iterator.next();
                numSecuencia = record[0].toString();
            }

            // A value of 999 or more raises LimitOpesEspYear; 998 still passes and yields 999, the
            // highest sequence that can be issued.
            if (Long.valueOf(numSecuencia).longValue() >= 999L) {
                sKey = "LimitOpesEspYear";
                throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, sKey, header.getErrBundleString(sKey));
            }

            try {

                // Increment, then left-pad to three digits: "7" becomes "8" and then "008", while
                // "41" becomes "042".
                numSecuencia = Integer.toString(Integer.parseInt(numSecuencia) + 1);
                int longitudSecuencia = numSecuencia.length();
                for (int i = 0; i < 3 - longitudSecuencia; i++) {
                    numSecuencia = "0".concat(numSecuencia);
                }
            }
            catch (NumberFormatException e) {
                // A value that cannot be parsed as an int is logged and reported with the
                // ErrorGeneratingCode key.
                Log.getInstance().error("["+new Timestamp(System.currentTimeMillis()).toString()+LITERAL_ERROR+e.toString()+"]");
                throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, "ErrorGeneratingCode", header.getErrBundleString("ErrorGeneratingCode"));
            }

            // Produces the form yyyyMMdd-NNN, for example a prefix followed by "-008".
            strCodigoPT = strAnoMesDia.concat("-").concat(numSecuencia);

            return strCodigoPT;
        }
    }

	/**
	 * Inserts, updates or deletes the otros of an operacion especial.
	 *
	 * @param otros
	 * @param idOperEsp
	 * @param header
	 * @return the inserted or updated records
	 * @throws InvalidRequest
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	private static List<CenopeOperEspOtros> updateOtros(ICenOpeOperEspRequest.Otros otros, long idOperEsp,
	        CenOpeRqHeaderData header) throws InvalidRequest, SQLException, GcgcCorruptedRegisterException {
        // One timestamp covers every otros row in this request.
        Date date = new Date(new java.util.Date().getTime());
		//Save. Otros
		int i;
		List<CenopeOperEspOtros> lstOtros = new ArrayList<CenopeOperEspOtros>();
        // Each entry is either deleted, inserted or updated; only the last two end up in the
        // returned list.
        for (i = 0; i < otros.getOtroCount(); i++) {

		    // Fill Otros.
            ICenOpeOperEspRequest.Otros.Otro otro = otros.getOtro(i);
            CenopeOperEspOtros oeOtros = new CenopeOperEspOtros();

            // An entry whose accion is present and equals 2 is read by its id and deleted, and is
            // left out of the returned list.
            if (otro.existsAccion() && otro.getAccion() == 2) {
                oeOtros = CenopeOperEspOtros.read(header.getConn(), otro.getIdOtro()).copy();

                oeOtros.delete(header.getConn());
            }
            else {
                // An id of -1 marks a new row, which gets a fresh id and a create time.
                if (otro.getIdOtro() == -1L) {
                    oeOtros.newId(header.getConn());
                    oeOtros.setCreateDateTs(new Timestamp(date.getTime()));
                }
                else {
                    // An existing row is read and copied, so fields the request does not set keep
                    // their stored values.
                    oeOtros = CenopeOperEspOtros.read(header.getConn(), otro.getIdOtro()).copy();
                }

                oeOtros.setUpdateProgram(CenOpeOperEspService.CLASS_NAME);
                // The update user comes from the entry's own user field, not from the request
                // header.
                oeOtros.setUpdateUser(String.valueOf(otro.getUser()));
                oeOtros.setUpdateDateTs(new Timestamp(date.getTime()));
                oeOtros.setOptimistLock(otro.getOptimistLock());
                // Always set, which ties new rows to the operacion just saved.
                oeOtros.setIdOperEsp(idOperEsp);

                // Start and end dates are optional; an absent one is stored as null.
                if (otro.existsFechaInicio()) {
                    oeOtros.setFechaInicioExtended(new Date(otro.getFechaInicio().getTime()));
                }
                else {
                    oeOtros.setNullFechaInicio();
                }

                if (otro.existsFechaFin()) {
                    oeOtros.setFechaFinExtended(new Date(otro.getFechaFin().getTime()));
                }
                else {
                    oeOtros.setNullFechaFin();
                }

                oeOtros.setDuracion(otro.getDuracion());
                oeOtros.setDescripcion(otro.getDescripcion());

                // The same -1 test as above chooses between insert and update.
                if (otro.getIdOtro() == -1L) {
                    oeOtros.insert(header.getConn());
                }
                else {
                    oeOtros.update(header.getConn());
                }

				// saveHistoric copies this list directly when the operacion is new.
				lstOtros.add(oeOtros);
            }
        }

		return lstOtros;
	}

	/**
	 * Inserts, updates or deletes the fugas/venteos of an operacion especial.
	 *
	 * @param fugasVenteos
	 * @param idOperEsp
	 * @param header
	 * @return the inserted or updated records
	 * @throws InvalidRequest
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
    private static List<CenopeOperEspFugaVenteo> updateFugasVenteos(ICenOpeOperEspRequest.FugasVenteos fugasVenteos, long idOperEsp,
	        CenOpeRqHeaderData header) throws InvalidRequest, SQLException, GcgcCorruptedRegisterException {
        // One timestamp covers every fuga/venteo row in this request.
        Date date = new Date(new java.util.Date().getTime());
		List<CenopeOperEspFugaVenteo> lstFV = new ArrayList<CenopeOperEspFugaVenteo>();
        for (int i = 0; i < fugasVenteos.getFugaVenteoCount(); i++) {
			ICenOpeOperEspRequest.FugasVenteos.FugaVenteo fv = fugasVenteos.getFugaVenteo(i);
			CenopeOperEspFugaVenteo oeFV = new CenopeOperEspFugaVenteo();

            // An entry whose accion is present and equals 2 is read, deleted and left out of the
            // returned list.
            if (fv.existsAccion() && fv.getAccion() == 2) {
                oeFV = CenopeOperEspFugaVenteo.read(header.getConn(), fv.getIdFugaVenteo()).copy();

                oeFV.delete(header.getConn());
            }
			else {   // insert or update
				// An id of -1 means a new row with a fresh id; any other id reads and copies the
				// stored row.
				if (fv.getIdFugaVenteo() == -1L) {
					oeFV.newId(header.getConn());
                    oeFV.setCreateDateTs(new Timestamp(date.getTime()));
                }
                else {
                    oeFV = CenopeOperEspFugaVenteo.read(header.getConn(), fv.getIdFugaVenteo()).copy();
                }

				// Fill operEspFugaVenteo.
                oeFV.setUpdateProgram(CenOpeOperEspService.CLASS_NAME);
                // The update user and the optimistic lock come from the entry itself.
                oeFV.setUpdateUser(String.valueOf(fv.getUser()));
				oeFV.setUpdateDateTs(new Timestamp(date.getTime()));
				oeFV.setOptimistLock(fv.getOptimistLock());
				oeFV.setIdOperEsp(idOperEsp);
				if (fv.existsFechaInicio())
					oeFV.setFechaInicioExtended(new Date(fv.getFechaInicio().getTime()));
				else 
					oeFV.setNullFechaInicio();
				if (fv.existsFechaFin())
					oeFV.setFechaFinExtended(new Date(fv.getFechaFin().getTime()));
				else
					oeFV.setNullFechaFin();
                // Tipo and duracion are always copied, while pcs, presion and cantidad are
                // optional and stored as null when absent.
                oeFV.setTipo(fv.getTipo());
				if (fv.existsPcs())
					oeFV.setPcs(fv.getPcs());
				else
					oeFV.setNullPcs();
				if (fv.existsPresion())
					oeFV.setPresion(fv.getPresion());
				else
					oeFV.setNullPresion();
				if (fv.existsCantidad())
					oeFV.setCantidad(fv.getCantidad());
				else
					oeFV.setNullCantidad();
				oeFV.setDuracion(fv.getDuracion());

				// The same -1 test chooses between insert and update.
				if (fv.getIdFugaVenteo() == -1L)
					oeFV.insert(header.getConn());
				else
					oeFV.update(header.getConn());

				// Only rows that were inserted or updated are collected for the history.
				lstFV.add(oeFV);
			}
		}
		return lstFV;
	}

	/**
	 * Inserts, updates or deletes the limitaciones of an operacion especial.
	 *
	 * @param limitaciones
	 * @param idOperEsp
	 * @param header
	 * @return the inserted or updated records
	 * @throws InvalidRequest
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
    private static List<CenopeOperEspLimitaciones> updateLimitaciones(ICenOpeOperEspRequest.Limitaciones limitaciones, long idOperEsp,
	        CenOpeRqHeaderData header) throws InvalidRequest, SQLException, GcgcCorruptedRegisterException{
        // One timestamp covers every limitacion row in this request.
        Date date = new Date(new java.util.Date().getTime());
		List<CenopeOperEspLimitaciones> lstLim = new ArrayList<CenopeOperEspLimitaciones>();
        for (int i = 0; i < limitaciones.getLimitacionCount(); i++) {
			ICenOpeOperEspRequest.Limitaciones.Limitacion lim = limitaciones.getLimitacion(i);
			CenopeOperEspLimitaciones oeLim = new CenopeOperEspLimitaciones();

            // An entry whose accion is present and equals 2 is read, deleted and left out of the
            // returned list.
            if (lim.existsAccion() && lim.getAccion() == 2) {
                oeLim = CenopeOperEspLimitaciones.read(header.getConn(), lim.getIdLimitacion()).copy();

                oeLim.delete(header.getConn());
            }
			else
			{
                // An id of -1 means a new row with a fresh id; any other id reads and copies the
                // stored row.
                if (lim.getIdLimitacion() == -1L) {
					oeLim.newId(header.getConn());
                    oeLim.setCreateDateTs(new Timestamp(date.getTime()));
                }
                else {
                    oeLim = CenopeOperEspLimitaciones.read(header.getConn(), lim.getIdLimitacion()).copy();
                }


				// Fill operEspLimitaciones.
                oeLim.setUpdateProgram(CenOpeOperEspService.CLASS_NAME);
                // The update user and the optimistic lock come from the entry, not from the
                // header.
                oeLim.setUpdateUser(String.valueOf(lim.getUser()));
				oeLim.setUpdateDateTs(new Timestamp(date.getTime()));
				oeLim.setOptimistLock(lim.getOptimistLock());
				oeLim.setIdOperEsp(idOperEsp);
				if (lim.existsFechaInicio())
					oeLim.setFechaInicioExtended(new Date(lim.getFechaInicio().getTime()));
				else
					oeLim.setNullFechaInicio();
				if (lim.existsFechaFin())
					oeLim.setFechaFinExtended(new Date(lim.getFechaFin().getTime()));
				else
					oeLim.setNullFechaFin();
				// The service id and the contracted limit are optional and stored as null when
				// absent.
				if (lim.existsIdServicio())
					oeLim.setIdServicio(lim.getIdServicio());
				else
					oeLim.setNullIdServicio();
				if (lim.existsLimitContrat())
					oeLim.setLimitContrat(lim.getLimitContrat());
				else
					oeLim.setNullLimitContrat();
				// The physical limit and the description are always copied.
				oeLim.setLimitFisica(lim.getLimitFisica());
				oeLim.setDescripcion(lim.getDescripcion());

				// The same -1 test chooses between insert and update.
				if (lim.getIdLimitacion() == -1L)
					oeLim.insert(header.getConn());
				else
					oeLim.update(header.getConn());

				// Only rows that were inserted or updated are collected for the history.
				lstLim.add(oeLim);
			}
		}
		return lstLim;
	}

	/**
	 * Saves a historic copy of the operacion especial and its dependent records.
	 *
	 * @param operEsp
	 * @param connection
	 * @param lstLim
	 * @param lstFV
	 * @param lstOtros
	 * @param newOperEsp
	 * @param header
	 * @throws SQLException
	 */
	private static void saveHistoric(CenopeOperEsp operEsp, Connection connection,
	        List<CenopeOperEspLimitaciones> lstLim, List<CenopeOperEspFugaVenteo> lstFV, List<CenopeOperEspOtros> lstOtros, boolean newOperEsp, CenOpeRqHeaderData header)
	        throws SQLException{
        Date date = new Date(new java.util.Date().getTime());
		// Each save adds a new history row, so every version of the operacion gets its own
		// snapshot.
		CenopeOperEspHco operEspHco = new CenopeOperEspHco();

		// The history row's id is drawn first because its child history rows refer to it.
		operEspHco.newId(connection);
        operEspHco.setIdOperEsp(operEsp.getIdOperEsp());
		operEspHco.setUpdateProgram(CenOpeOperEspService.CLASS_NAME);
		operEspHco.setUpdateDateTs(new Timestamp(date.getTime()));
		operEspHco.setCreateDateTs(new Timestamp(date.getTime()));
        // The history row records the header's user, while the history children record each
        // child's own update user.
        operEspHco.setUpdateUser(String.valueOf(header.getUser().getId()));
		operEspHco.setOptimistLock(1L);
		// Values are copied from the saved object, so dates nulled during this save are copied as
		// they stand there.
		operEspHco.setFecIniPrevistaExtended(operEsp.getFecIniPrevista());
		operEspHco.setFecFinPrevistaExtended(operEsp.getFecFinPrevista());
		operEspHco.setFecIniRealExtended(operEsp.getFecIniReal());
		operEspHco.setFecFinRealExtended(operEsp.getFecFinReal());
		operEspHco.setEstado(operEsp.getEstado());
		operEspHco.setCodigo(operEsp.getCodigo());
        // The version ties this snapshot to the version number produced by this save.
        operEspHco.setVersion(operEsp.getVersion());
		operEspHco.setPosicion(operEsp.getPosicion());
		operEspHco.setTlfPosicion(operEsp.getTlfPosicion());
		operEspHco.setCt(operEsp.getCt());
		operEspHco.setDescripcion(operEsp.getDescripcion());
		operEspHco.setTipoInfraest(operEsp.getTipoInfraest());
        operEspHco.setUsuario(String.valueOf(header.getUser().getId()));

		// Inserted before its children so that their rows can carry its id.
		operEspHco.insert(connection);

        // For a new operacion the returned lists hold every child, so they are copied as they are;
        // for an existing one they hold only the entries in this request, so all current children
        // are read back by operacion id to snapshot untouched ones too.
        if (newOperEsp) {
			insertLimitacionesHco(lstLim, operEspHco.getIdOperEspHco(), header);
			insertFugasVenteosHco(lstFV, operEspHco.getIdOperEspHco(), header);
			insertOtrosHco(lstOtros, operEspHco.getIdOperEspHco(), header);
        }
        else {
			modifyLimitacionesHco(operEspHco.getIdOperEsp(), operEspHco.getIdOperEspHco(), header);
			modifyFugasVenteosHco(operEspHco.getIdOperEsp(), operEspHco.getIdOperEspHco(), header);
			modifyOtrosHco(operEspHco.getIdOperEsp(), operEspHco.getIdOperEspHco(), header);
		}
	}

	/**
	 * Copies the current fugas/venteos of the operacion especial into the history.
	 *
	 * @param idOperEsp
	 * @param idOperEspHco
	 * @param header
	 *
	 * @throws SQLException
	 */
	private static void modifyFugasVenteosHco(long idOperEsp, long idOperEspHco, CenOpeRqHeaderData header)
	        throws SQLException {
		// Runs after updateFugasVenteos, so rows deleted in this request are already gone and are
		// not copied.
		String szWhere = "ID_OPER_ESP = " + idOperEsp;
		List<CenopeOperEspFugaVenteo> lstFV = CenopeOperEspFugaVenteo.search(header.getConn(), szWhere, "");

		insertFugasVenteosHco(lstFV, idOperEspHco, header);
	}

	/**
	 * Copies the current otros of the operacion especial into the history.
	 *
	 * @param idOperEsp
	 * @param idOperEspHco
	 * @param header
	 * @throws SQLException
	 */
	private static void modifyOtrosHco(long idOperEsp, long idOperEspHco, CenOpeRqHeaderData header)
	        throws SQLException {
		// Reads all current otros of the operacion, including ones this request did not touch.
		String szWhere = "ID_OPER_ESP = " + idOperEsp;
		List<CenopeOperEspOtros> lstOtros = CenopeOperEspOtros.search(header.getConn(), szWhere, "");

		insertOtrosHco(lstOtros, idOperEspHco, header);
	}

	/**
	 * Copies the current limitaciones of the operacion especial into the history.
	 *
	 * @param idOperEsp
	 * @param idOperEspHco
	 * @param header
	 *
	 * @throws SQLException
	 */
	private static void modifyLimitacionesHco(long idOperEsp, long idOperEspHco, CenOpeRqHeaderData header)
	        throws SQLException {
		// Reads all current limitaciones of the operacion, including ones this request did not
		// touch.
		String szWhere = "ID_OPER_ESP = " + idOperEsp;
		List<CenopeOperEspLimitaciones> lstLim = CenopeOperEspLimitaciones.search(header.getConn(), szWhere, "");

		insertLimitacionesHco(lstLim, idOperEspHco, header);
	}

	/**
	 * Inserts historic records for the given otros.
	 *
	 * @param lstOtros
	 * @param idOperEspHco
	 * @param header
	 * @throws SQLException
	 */
	private static void insertOtrosHco(List<CenopeOperEspOtros> lstOtros, long idOperEspHco, CenOpeRqHeaderData header)
	        throws SQLException {
        Date date = new Date(new java.util.Date().getTime());
		// A single history object is reused; each pass draws a new id and sets every field again
		// before inserting, so each child gets its own history row.
		CenopeOperEspHcoOtros oeOtrosHco = new CenopeOperEspHcoOtros();
		for (int i = 0; i < lstOtros.size(); i++) {
			oeOtrosHco.newId(header.getConn());
			oeOtrosHco.setUpdateProgram(CenOpeOperEspService.CLASS_NAME);
			// Copies the child's own update user, not the header user.
			oeOtrosHco.setUpdateUser(String.valueOf(lstOtros.get(i).getUpdateUser()));
			oeOtrosHco.setCreateDateTs(new Timestamp(date.getTime()));
			oeOtrosHco.setUpdateDateTs(new Timestamp(date.getTime()));
			oeOtrosHco.setOptimistLock(1L);
			// Links the copy to the history row created in saveHistoric.
			oeOtrosHco.setIdOperEspHco(idOperEspHco);
			// Keeps the child's id, so a history entry can be matched to its current row.
			oeOtrosHco.setIdOtros(lstOtros.get(i).getIdOtros());
			oeOtrosHco.setFechaInicioExtended(lstOtros.get(i).getFechaInicio());
			oeOtrosHco.setFechaFinExtended(lstOtros.get(i).getFechaFin());
			oeOtrosHco.setDuracion(lstOtros.get(i).getDuracion());
			oeOtrosHco.setDescripcion(lstOtros.get(i).getDescripcion());
			oeOtrosHco.insert(header.getConn());
		}
	}

	/**
	 * Inserts historic records for the given fugas/venteos.
	 *
	 * @param lstFV
	 * @param idOperEspHco
	 * @param header
	 * @throws SQLException
	 */
	private static void insertFugasVenteosHco(List<CenopeOperEspFugaVenteo> lstFV, long idOperEspHco,
	        CenOpeRqHeaderData header) throws SQLException {
        Date date = new Date(new java.util.Date().getTime());
		// A single history object is reused; each pass draws a new id and resets every field
		// before inserting.
		CenopeOperEspHcoFugaVent oeFVHco = new CenopeOperEspHcoFugaVent();
		for (int i = 0; i < lstFV.size(); i++) {
			oeFVHco.newId(header.getConn());
			oeFVHco.setUpdateProgram(CenOpeOperEspService.CLASS_NAME);
			oeFVHco.setUpdateUser(String.valueOf(lstFV.get(i).getUpdateUser()));
			oeFVHco.setCreateDateTs(new Timestamp(date.getTime()));
			oeFVHco.setUpdateDateTs(new Timestamp(date.getTime()));
			oeFVHco.setOptimistLock(1L);
			oeFVHco.setIdOperEspHco(idOperEspHco);
			// Keeps the fuga/venteo id and links the copy to the history row.
			oeFVHco.setIdFugaVenteo(lstFV.get(i).getIdFugaVenteo());
			oeFVHco.setTipo(lstFV.get(i).getTipo());
			oeFVHco.setFechaInicioExtended(lstFV.get(i).getFechaInicio());
			oeFVHco.setFechaFinExtended(lstFV.get(i).getFechaFin());
			// Pcs, presion and cantidad are copied as the getters return them, without the
			// existence checks used when saving the child.
			oeFVHco.setPcs(lstFV.get(i).getPcs());
			oeFVHco.setPresion(lstFV.get(i).getPresion());
			oeFVHco.setCantidad(lstFV.get(i).getCantidad());
			oeFVHco.setDuracion(lstFV.get(i).getDuracion());
			oeFVHco.insert(header.getConn());
		}
	}

	/**
	 * Inserts historic records for the given limitaciones.
	 *
	 * @param lstLim
	 * @param idOperEspHco
	 * @param header
	 * @throws SQLException
	 */
	private static void insertLimitacionesHco(List<CenopeOperEspLimitaciones> lstLim, long idOperEspHco,
	        CenOpeRqHeaderData header) throws SQLException {
        Date date = new Date(new java.util.Date().getTime());
		// A single history object is reused; each pass draws a new id and resets every field
		// before inserting.
		CenopeOperEspHcoLimitacion oeLimHco = new CenopeOperEspHcoLimitacion();
		for (int i = 0; i < lstLim.size(); i++) {
			oeLimHco.newId(header.getConn());
			oeLimHco.setUpdateProgram(CenOpeOperEspService.CLASS_NAME);
			oeLimHco.setUpdateUser(String.valueOf(lstLim.get(i).getUpdateUser()));
			oeLimHco.setCreateDateTs(new Timestamp(date.getTime()));
			oeLimHco.setUpdateDateTs(new Timestamp(date.getTime()));
			oeLimHco.setOptimistLock(1L);
			oeLimHco.setIdOperEspHco(idOperEspHco);
			// Keeps the limitacion id so the history entry can be matched to its current row.
			oeLimHco.setIdLimitacion(lstLim.get(i).getIdLimitacion());
			oeLimHco.setFechaInicioExtended(lstLim.get(i).getFechaInicio());
			oeLimHco.setFechaFinExtended(lstLim.get(i).getFechaFin());
			// A value of 0 from the getters is stored as null in the history, so a limitacion with
			// service id 0 gets a null service id there; the contracted limit is handled the same
			// way.
			if (lstLim.get(i).getIdServicio() != 0L)
				oeLimHco.setIdServicio(lstLim.get(i).getIdServicio());
			else
				oeLimHco.setNullIdServicio();
			if (lstLim.get(i).getLimitContrat() != 0L)
				oeLimHco.setLimitContrat(lstLim.get(i).getLimitContrat());
			else
				oeLimHco.setNullLimitContrat();
			// The physical limit and the description are copied without checks.
			oeLimHco.setLimitFisica(lstLim.get(i).getLimitFisica());
			oeLimHco.setDescripcion(lstLim.get(i).getDescripcion());
			oeLimHco.insert(header.getConn());
		}
	}
}
//-----------------------------------------------------------------------------
// End of CenOpeOperEspService class
//-----------------------------------------------------------------------------
