package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpePdrSAGGASIncidenceResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePdrSAGGASRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePdrSAGGASIncidenceResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Service that returns, for one node and one day, the note records read through the query system,
 * shaped into a RegList reply.
 */
public final class CenOpePDRIncidence extends CenOpeStandardService {

	@Override
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * 
	 * @param object
	 *            ExecuteObject
	 * @throws CenBusinessRuleException
	 */
	protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		executeBusinessImpl(object);
	}

	/**
	 * Este metodo obtiene el resultado a devolver al usuario.
	 * 
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		// Returns the reply stored by executeBusinessImpl. The cast requires that object to be a
		// Result.
		Result result = (Result) object.getBusinessObject();

		return result;
	}

	/**
	 * Metodo principal que contiene el algoritmo del servicio
	 * 
	 * @param object
	 *            ExecuteObject
	 * @throws CenBusinessRuleException
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
		// parametros necesarios para la extraccion
		CenOpePdrSAGGASRequestDOMImpl REQUEST = (CenOpePdrSAGGASRequestDOMImpl) object
				.getRequest();
		ICenOpePdrSAGGASIncidenceResult result = null;
		long lCodCentral = 0;

		Timestamp tsFecHorRefOut = null;
		ICenOpePdrSAGGASIncidenceResult.RegList regList = null;
		try {
			// Se recupera las fechas de inicio y fin de consulta
			lCodCentral = REQUEST.getCodCentral();

			// Formats in the JVM default time zone, keeping only the date part of the request.
			// Timestamp.valueOf needs exactly "yyyy-mm-dd hh:mm:ss", which this concatenation
			// yields.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			String sDay = formatter.format(REQUEST.getFecha());

			// Default window is the whole requested day, 00:00:00 to 23:59:59, with both ends
			// inclusive.
			String sHour = "00:00:00";

			String sFechaHora = sDay.concat(" ").concat(sHour);

			Timestamp tsFecHorRefIn = Timestamp.valueOf(sFechaHora);

			sHour = "23:59:59";
			sFechaHora = sDay.concat(" ").concat(sHour);
			tsFecHorRefOut = Timestamp.valueOf(sFechaHora);

			// Records after the configured change date use a 06:00:00-to-05:59:59 window instead
			// of the calendar day. For requested day D the window becomes D 06:00:00 to D+1
			// 05:59:59. Only this start and end are passed to the query.
			if (applyChange(tsFecHorRefIn)) {

				CenRqHeaderData header = new CenRqHeaderData(object.getRequest(), object
						.getConnection());

				tsFecHorRefIn = CenBdiDateFunctionsHelper.truncDate(header, tsFecHorRefIn, "DD");
				// The start is truncated to the day, then moved six hours forward. The end is
				// derived from the new start, so this order must be kept.
				tsFecHorRefIn = CenBdiDateFunctionsHelper.moveDate(tsFecHorRefIn, 0, 0, 0, 6, 0, 0);
				// Adds one day and subtracts one second, so the end is one second before the next
				// window begins and the two never overlap.
				tsFecHorRefOut = CenBdiDateFunctionsHelper.moveDate(tsFecHorRefIn, 0, 0, 1, 0, 0,
						-1);

			}

			// Inicializar la respuesta
			result = new CenOpePdrSAGGASIncidenceResultDOMImpl();
			result.setUser(REQUEST.getUser());
			regList = new ICenOpePdrSAGGASIncidenceResult.RegList();
			// Obtenemos el registro de datos
			getRegistries(lCodCentral, tsFecHorRefIn, tsFecHorRefOut, regList, object);
			result.setRegList(regList);
			object.setBusinessObject(result);
		} catch (InvalidRequest e) {
			String Key = "InvalidXMLFormat";
			// The bundle message is formatted with _INPUT as its single argument.
			String MESSAGE = String_helper.format(object.getBundleValue(Key), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e,
					CenOpePDRIncidence._ERROR_BUSSINES_CODE, Key, MESSAGE);
		} catch (InvalidResult e) {
			String KEY = _ERROR_FORMATO_XML;
			String MESSAGE = object.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException(e,
					CenOpePDRIncidence._ERROR_BUSSINES_CODE, KEY, MESSAGE);
		} catch (SQLException e) {
			// Database and query-system failures are logged with the current time, then mapped to
			// their own bundle keys under the same business code.
			e.printStackTrace();
			_logInstance.error("["
					+ (new Timestamp(System.currentTimeMillis())).toString()
					+ "]: Error [" + e.toString() + "]");
			String KEY = _ERROR_BBDD;
			String MESSAGE = object.getBundleValue(KEY);

			throw Exception_helper.convertToCenBusinessRuleException(e,
					CenOpePDRIncidence._ERROR_BUSSINES_CODE, KEY, MESSAGE);
		} catch (GcqsQuerySystemException e) {
			_logInstance.error("["
					+ (new Timestamp(System.currentTimeMillis())).toString()
					+ "]: Error [" + e.toString() + "]");
			String KEY = _ERROR_QS;
			String MESSAGE = object.getBundleValue(KEY);

			throw Exception_helper.convertToCenBusinessRuleException(e,
					CenOpePDRIncidence._ERROR_BUSSINES_CODE, KEY, MESSAGE);
		} catch (BusinessRuleException e) {
			// The original description is used as both key and message of the new exception.
			throw new CenBusinessRuleException(CenOpePDRIncidence._ERROR_BUSSINES_CODE, e
					.getErrorDescription(), e.getErrorDescription());
		}
	}

	/**
	 * 
	 * @param lNode
	 *            long
	 * @param tsFecHorRefIn
	 *            Timestamp
	 * @param tsFecHorRefOut
	 *            Timestamp
	 * @param regList
	 *            RegList
	 * @param object
	 *            ExecuteObject
	 * @throws CenBusinessRuleException
	 * @throws InvalidRequest
	 * @throws InvalidResult
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 */
	private void getRegistries(long lNode, Timestamp tsFecHorRefIn, Timestamp tsFecHorRefOut,
			ICenOpePdrSAGGASIncidenceResult.RegList regList, ExecuteObject object)
			throws CenBusinessRuleException, InvalidRequest, InvalidResult, SQLException, GcqsQuerySystemException {

		// Header data supplies the user, profile, language, country and connection for the query.
		CenRqHeaderData header = new CenRqHeaderData(object.getRequest(), object.getConnection());
		List list = getRegData(header, lNode, tsFecHorRefIn, tsFecHorRefOut);
		// Se anaden a la coleccion
		long SIZE;
		CenOpePDRDataRegistry data = null;

		// Kept as a guard, although getRegData always returns a list.
		if (list != null) {
			SIZE = list.size();
			for (int i = 0; i < SIZE; i++) {
				// Records are appended in the order the result set returned them.
				data = (CenOpePDRDataRegistry) list.get(i);
				addResult(data, regList);
			}
		}
	}

	/**
	 * 
	 * @param header
	 *            CenRqHeaderData
	 * @param lCodNode
	 *            long
	 * @param tsFecHorRefIn
	 *            Timestamp
	 * @param tsFecHorRefOut
	 *            Timestamp
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @return List
	 */
	private List getRegData(CenRqHeaderData header, long lCodNode, Timestamp tsFecHorRefIn,
			Timestamp tsFecHorRefOut) throws SQLException, GcqsQuerySystemException {
		ResultSet rset = null;
		GcqsQuerySystem querySystem = null;
		// _TAM_INICIAL is zero, so these lists start with no preallocated capacity.
		List list = new ArrayList(_TAM_INICIAL);



		List vecArgs = new Vector(_TAM_INICIAL);
		List vecArgsList = new Vector(_TAM_INICIAL);
		CenOpePDRDataRegistry data = null;

		// cada vez que se ejecuta la QS se inicializa el vector
		vecArgs.add(Long.toString(lCodNode));
		// Argument order is node, start, end, all as strings. The query method binds them by
		// position. The inner list is wrapped in an outer list, one entry per query execution.
		vecArgs.add(tsFecHorRefIn.toString());
		vecArgs.add(tsFecHorRefOut.toString());
		vecArgsList.add(vecArgs);

		try {
			String sMethodName = "CENOPE_MET_PDR_GET_RELA_APUNTES";
			querySystem = new GcqsQuerySystem(sMethodName, (Vector) vecArgsList, header
					.getUser().getId(), header.getUser().getName(), header.getProfile().getId(),
					header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());

			querySystem.execute();
			List vecResults = querySystem.getResults();

			// With no results the list stays empty, so callers get an empty list, never null.
			if (!vecResults.isEmpty()) {

				// Only the first result entry is read, and its element at index 1 must be the
				// ResultSet.
				List vecAux = (Vector) vecResults.get(0);
				rset = (ResultSet) vecAux.get(1);

				while (rset.next()) {
					data = new CenOpePDRDataRegistry();

					data.setIdRelaApuntes(rset.getLong("ID_RELA_APUNTES"));
					data.setTsFecHorIniTs(rset.getTimestamp("FEC_HOR_INI"));
					data.setUserDescription(rset.getString("DES_USUARIO"));
					data.setNoteDescription(rset.getString("DES_APUNTE"));
					data.setDesEquipment(rset.getString("DES_INSTALACION"));
					data.setFlagCorrect(rset.getLong("IND_CORREGIDO"));
					data.setFlagININ(rset.getLong("IND_ININ"));
					data.setFlagComments(rset.getLong("IND_COMENT"));
					data.setDesNoteType(rset.getString("DES_TIPO_APUNTE"));


					list.add(data);
				}

			}

		} finally {
			// Statements are closed before the result set. Close errors are printed and swallowed
			// so they do not replace an exception already thrown by the query.
			if (querySystem != null)
				try {
					querySystem.closeStatements();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			if (rset != null)
				try {
					rset.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}

		}
		return list;
	}

	/**
	 * Dada una colecciones de tipo CenOpePDRDataRegistry, recupera los datos necesarios
	 * y se construye la respuesta para el usuario.
	 * 
	 * @param data
	 *            CenOpePDRDataRegistry
	 * @param regList
	 *            RegList
	 * @throws InvalidResult
	 */
	private void addResult(CenOpePDRDataRegistry data,
			ICenOpePdrSAGGASIncidenceResult.RegList regList) throws InvalidResult {

		ICenOpePdrSAGGASIncidenceResult.RegList.Reg reg = null;
		reg = new ICenOpePdrSAGGASIncidenceResult.RegList.Reg();

		String strValue = null;

		// Numeric fields are boxed here because the reply setters take Long objects.
		reg.setIdRelaApuntes(new Long(data.getIdRelaApuntes()));
		reg.setFecHorIni(data.getTsFecHorIniTs());
		reg.setDesUsuario(data.getUserDescription());
		strValue = data.getNoteDescription();
		// A missing note description is sent as an empty string. The other text fields are passed
		// through and may be null.
		if (strValue == null) {
			strValue = new String("");
		}
		reg.setDesApunte(strValue);
		reg.setDesInstalacion(data.getDesEquipment());
		reg.setIndCorregido(new Long(data.getFlagCorrect()));
		reg.setIndComentarios(new Long(data.getFlagComments()));
		reg.setIndInin(new Long(data.getFlagININ()));
		reg.setDesTipoApunte(data.getDesNoteType());

		regList.addReg(reg);
	}

	/**
	 * 
	 * @param ldtFecha
	 *            Timestamp
	 * @throws CenBusinessRuleException
	 * @return boolean
	 */
	private boolean applyChange(Timestamp ldtFecha) throws CenBusinessRuleException {

		boolean booApply = false;
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();

		// Strictly later than the change timestamp. A day starting exactly at that instant keeps
		// the calendar-day window. Milliseconds are cleared on both sides so they cannot tip the
		// comparison.
		Timestamp ldtFechaChange = Timestamp.valueOf(CenOpeShared.getOpeApplyDateChangePadi());

		cal1.setTime(ldtFecha);
		cal1.set(Calendar.MILLISECOND, 0);
		cal2.setTime(ldtFechaChange);
		cal2.set(Calendar.MILLISECOND, 0);

		if (cal1.compareTo(cal2) > 0) {
			booApply = true;
		}
		return booApply;
	}

	// Constantes utilizadas por la clase e utilizadas en caso de error
	private final String _ERROR_BBDD = "ErrorWhileOperatingDataBase";
	private final String _ERROR_QS = "ErrorWhileOperatingQuerySystem";
	private final String _ERROR_FORMATO_XML = "InvalidXMLFormat";
	/**
	 * One business error code, -100, is shared by every failure path of this service.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final int _INPUT = 0;
	private static final int _TAM_INICIAL = 0;

	private static Log _logInstance = Log.getInstance();

	/**
	 * Clase interna para el mantenimiento de los datos del registro extraido de la BBDD.
	 * 
	 */
	private class CenOpePDRDataRegistry {
		@Override
		public String toString() {
			return ObjectAnalyzer.toString(this, false, true);

		}

		/**
		 * @return Returns the _id_rela_apuntes.
		 */
		public final long getIdRelaApuntes() {
			return _id_rela_apuntes;
		}

		/**
		 * @return Returns the Timestamp _tsFecHorIniTs.
		 */
		public final Timestamp getTsFecHorIniTs() {
			return _tsFecHorIniTs;
		}

		/**
		 * @return Returns the _desEquipment.
		 */
		public final String getDesEquipment() {
			return _desEquipment;
		}

		/**
		 * @return Returns the _desUser.
		 */
		public final String getUserDescription() {
			return _desUser;
		}

		/**
		 * @return Returns the _desNote.
		 */
		public final String getNoteDescription() {
			return _desNote;
		}

		/**
		 * @return Returns the _desNoteType.
		 */
		public final String getDesNoteType() {
			return _desNoteType;
		}

		/**
		 * @return Returns the _flagInci.
		 */
		public final long getFlagInci() {
			return _flagInci;
		}

		/**
		 * @return Returns the _flagCorrect.
		 */
		public final long getFlagCorrect() {
			return _flagCorrect;
		}

		/**
		 * @return Returns the _flagComments.
		 */
		public final long getFlagComments() {
			return _flagComments;
		}

		/**
		 * @return Returns the _flagInin.
		 */
		public final long getFlagININ() {
			return _flagInin;
		}

		/**
		 * @param lvalue
		 *            The _id_rela_apuntes to set.
		 */
		private void setIdRelaApuntes(long lvalue) {
			this._id_rela_apuntes = lvalue;
		}

		/**
		 * @param tvalue
		 *            The _tsFecHorIniTs to set.
		 */
		private void setTsFecHorIniTs(Timestamp tvalue) {
			this._tsFecHorIniTs = tvalue;
		}

		/**
		 * @param svalue
		 *            The _desEquipment to set.
		 */
		private void setDesEquipment(String svalue) {
			this._desEquipment = svalue;
		}

		/**
		 * @param svalue
		 *            The _desUser to set.
		 */
		private void setUserDescription(String svalue) {
			this._desUser = svalue;
		}

		/**
		 * @param svalue
		 *            The _desNote to set.
		 */
		private void setNoteDescription(String svalue) {
			this._desNote = svalue;
		}

		/**
		 * @param svalue
		 *            The _desNoteType to set.
		 */
		private void setDesNoteType(String svalue) {
			this._desNoteType = svalue;
		}

		/**
		 * @param lvalue
		 *            The _flagInci to set.
		 */
		private void setFlagInci(long lvalue) {
			this._flagInci = lvalue;
		}

		/**
		 * @param lvalue
		 *            The _flagCorrect to set.
		 */
		private void setFlagCorrect(long lvalue) {
			this._flagCorrect = lvalue;
		}

		/**
		 * @param lvalue
		 *            The _flagComments to set.
		 */
		private void setFlagComments(long lvalue) {
			this._flagComments = lvalue;
		}

		/**
		 * @param lvalue
		 *            The _flagInin to set.
		 */
		private void setFlagININ(long lvalue) {
			this._flagInin = lvalue;
		}

		private long _id_rela_apuntes = 0;
		private Timestamp _tsFecHorIniTs = null;
		private String _desEquipment = null;
		private String _desUser = null;
		private String _desNote = null;
		private String _desNoteType = null;
		private long _flagInci = 0;
		private long _flagCorrect = 0;
		private long _flagComments = 0;
		private long _flagInin = 0;

	}

}
