package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeIngeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIndisp;
import com.cydenex.ocen.operacion.persistence.CenopeIngeTramos;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeIndispFromFileINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeInGeIndispFromFileOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeIndispFromFileINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInGeIndispFromFileOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Service that manages the insertion of a programmed unavailability relative
 * to an gathering unit.
 * <p>
 * <strong>In a nutshell:</strong>
 * <ul>
 *   <li>Retrieves the information from the request.</li>
 *   <li>Inserts the indisponibility.</li>  
 *   <li>Sets de result.</li>  
 * </ul>
 * </p>
 * 
 */

public class CenOpeInGeIndispInsertFromFile extends CenOpeStandardService {

	/**
	 * The init date time of the indisponibility.
	 */
	private Date _fecHorIni = null;

	/**
	 * The end date time of the indisponibility.
	 */
	private Date _fecHorFin = null;

	/**
	 * THe reference of the indisponibility. Goes to the field <tt>.
	 * COD_INDISP  </tt> of the CENOPE_INGE_INDISP database
	 * table.
	 */
	private String _codIndisp = null;

	/**
	 * The state of the indisponibility. Goes to the field <tt>
	 * COD_INGE_ESTADO_IND</tt> of the CENOPE_INGE_INDISP
	 * database table.
	 */
	private String _estIndisp = null;

	/**
	 * The value of the available power. Goes to the field <tt>
	 * POT_DISPONIBLE </tt> of the CENOPE_INGE_INDISP data
	 * base table.
	 */
	private double _potDisponible;

	/**
	 * The version of the indisponibility. Goes to the field <tt>
	 * NUM_VERSION  </tt> of the CENOPE_INGE_INDISP da
	 * tabase table.
	 */
	private int _numVersion;

	/**
	 * The date time when the indisponibility is notified. Goes to the
	 * field <tt> FEC_HOR_ENVIO_TS </tt> of the CENOPE_INGE_INDISP
	 * database table.
	 */
	private Date _fecHorEnvio = null;

	/**
	 * Comment of the indisponibility. Goes to the field <tt>
	 * DES_COMENTARIO  </tt> of the CENOPE_INGE_INDISP da
	 * tabase table.
	 */
	private String _desComentario = null;

	/**
	 * The init period of the indisponibility. Goes to the field <tt>
	 * PERIODO_INI  </tt> of the CENOPE_INGE_INDISP da
	 * tabase table.
	 */
	private int _periodoIni;

	/**
	 * The end period of the indisponibility. Goes to the field <tt>
	 * PERIODO_FIN  </tt> of the CENOPE_INGE_INDISP da
	 * tabase table.
	 */
	private int _periodoFin;

	/**
	 * The identifier of the gathering unit that is going to be affected
	 * by the indisponibility.
	 */
	private int _lIdDetalleInge;

	/**
	 * The indicator that determines if the dates are in UTC.
	 */
	private Boolean _indiUtc = null;

	/**
	 * The field name that represents the version of the indisponibility
	 * in the database.
	 */
	private final String _NUM_VERSION_DB_FIELD = "NUM_VERSION";

	/**
	 * The CenopeIngeIndisp in which we are working.
	 */
	private CenopeIngeIndisp _cenopeIngeIndisp = null;

	private String _strCodMotivoIndisp = null;

	private long _flagCambioMotivo;

	private long _miniHidraulica = 0L;


	/**
	 * Displays the contents of the object.
	 * 
	 * @return the contents of the object in string format.
	 */
	@Override
	public String toString () {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Performs the business logic to insert a programmed unavailability
	 * into the database, depending on the data provided in the request
	 * and the information already stored in the database.
	 * 
	 * @param the ExecuteObject that contains all the information related
	 *        to the execution. The result is set in it.
	 * @throws CenBusinessRuleException if a specific business error has
	 *         been detected.
	 */
	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
		// The steps must run in this order: insertIndisp reads the fields filled by extractData,
		// and buildResult reads the record created by insertIndisp.
		ICenOpeInGeIndispFromFileOUTResult result = null;


		//Extracts the data from the request.
		extractData(object);

		//Inserts the indisponibility.
		insertIndisp(object);

		//Builds the result. 
		result = buildResult(object);

		//Sets the result in the object.
		object.setBusinessObject(result);

	}

	/** * Extracts the data from the request. */
	private void extractData(ExecuteObject object) throws CenBusinessRuleException {

		try {
			// Request.
			ICenOpeInGeIndispFromFileINRequest.NodoDatos dataNode = null;
			CenOpeInGeIndispFromFileINRequestDOMImpl request;
			//Strings.
			String strFecHorIni = null;
			String strFecHorFin = null;
			String strFecHorIniUTC = null;
			String strFecHorFinUTC = null;
			//Ints.
			int iHourIni = -1;
			int iHourEnd = -1;

			//Dates.
			SimpleDateFormat sdfUTC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
			sdfUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			//TimeZone y Calendar.
			TimeZone timezone = null;
			Calendar cCal = Calendar.getInstance();
			Date ldAux = null;

			//The request.
			request = (CenOpeInGeIndispFromFileINRequestDOMImpl) object.getRequest();
			//Validate mandatory fields.
			request.validateMandatoryFields();
			//The request-data node.
			dataNode = request.getNodoDatos();
			//Recovers data from the node.
			strFecHorIni = dataNode.getFecHorIni();
			strFecHorFin = dataNode.getFecHorFin();
			_codIndisp = dataNode.getCodIndisp();
			_estIndisp = dataNode.getEstIndisp();
			_potDisponible = dataNode.getPotDisponible();
			_numVersion = dataNode.getNumVersion();
			_fecHorEnvio = dataNode.getFecHorEnvio();
			_desComentario = dataNode.getDesComentario();
			_indiUtc = dataNode.getIndiUTC();

			// With the UTC indicator on, the dates are parsed as UTC and the periods are computed
			// from the UTC hour. Otherwise both dates and periods are taken as sent.
			if (_indiUtc != null && _indiUtc) {
				strFecHorIniUTC = strFecHorIni;
				strFecHorFinUTC = strFecHorFin;
				_fecHorIni = sdfUTC.parse(strFecHorIniUTC);
				_fecHorFin = sdfUTC.parse(strFecHorFinUTC);
				strFecHorIni = sdf.format(_fecHorIni);
				strFecHorFin = sdf.format(_fecHorFin);
				// Characters 11 to 13 are the hour digits of "yyyy-MM-dd HH:mm:ss". A value
				// shorter than 13 characters throws StringIndexOutOfBoundsException, which none of
				// the handlers below catches.
				iHourIni = (new Integer(strFecHorIniUTC.substring(11, 13))).intValue();
				iHourEnd = (new Integer(strFecHorFinUTC.substring(11, 13))).intValue();

				timezone = TimeZone.getDefault();

				// ldAux is 01:00 on the same calendar day, in the default time zone. Comparing its
				// daylight state with that of the date itself tells whether the clock change falls
				// on that day.
				cCal.setTimeInMillis(_fecHorIni.getTime());
				cCal.set(Calendar.HOUR_OF_DAY, 1);

				ldAux = new Date(cCal.getTimeInMillis());

				// Period is the UTC hour plus 2 or plus 3, depending on the daylight state at the
				// date and at 01:00 of that day. Example: UTC hour 10 on a summer day whose 01:00
				// is also in daylight gives period 13.
				if (timezone.inDaylightTime(_fecHorIni)) {
					if (iHourIni >= 1 && !timezone.inDaylightTime(ldAux)) {
						_periodoIni = new Integer(iHourIni).intValue() + 2;
					} else {
						_periodoIni = new Integer(iHourIni).intValue() + 3;
						// The result is kept in 1..24. Example: UTC hour 22 in daylight gives 25,
						// stored as 1.
						if (_periodoIni > 24) {
							_periodoIni = _periodoIni - 24;
						}
					}
				} else {
					if (iHourIni >= 1 && timezone.inDaylightTime(ldAux)) {
						_periodoIni = new Integer(iHourIni).intValue() + 3;
					} else {
						_periodoIni = new Integer(iHourIni).intValue() + 2;
						if (_periodoIni > 24) {
							_periodoIni = _periodoIni - 24;
						}
					}
				}

				// Same rule as for the start period, applied to the end date and end hour.
				cCal.setTimeInMillis(_fecHorFin.getTime());
				cCal.set(Calendar.HOUR_OF_DAY, 1);

				ldAux = new Date(cCal.getTimeInMillis());

				if (timezone.inDaylightTime(_fecHorFin)) {
					if (iHourEnd >= 1 && !timezone.inDaylightTime(ldAux)) {
						_periodoFin = new Integer(iHourEnd).intValue() + 2;
					} else {
						_periodoFin = new Integer(iHourEnd).intValue() + 3;
						if (_periodoFin > 24) {
							_periodoFin = _periodoFin - 24;
						}
					}
				} else {
					if (iHourEnd >= 1 && timezone.inDaylightTime(ldAux)) {
						_periodoFin = new Integer(iHourEnd).intValue() + 3;
					} else {
						_periodoFin = new Integer(iHourEnd).intValue() + 2;
						if (_periodoFin > 24) {
							_periodoFin = _periodoFin - 24;
						}
					}
				}
			} else {
				// Without the UTC indicator the dates are parsed in the JVM default time zone.
				_fecHorIni = sdf.parse(strFecHorIni);
				_fecHorFin = sdf.parse(strFecHorFin);
				_periodoIni = dataNode.getPeriodoIni();
				_periodoFin = dataNode.getPeriodoFin();
			}

			_lIdDetalleInge = dataNode.getIdIngeDetalle();

			// The motive is optional. When it is absent it stays null, and insertIndisp then
			// stores label value 1 instead.
			if (dataNode.existsCodMotivoIndisp()){
				_strCodMotivoIndisp = dataNode.getCodMotivoIndisp();
			}
			_flagCambioMotivo = dataNode.getFlagCambioMotiv();
			
			_miniHidraulica = dataNode.getMiniHidraulica();

		} catch (InvalidRequest e) {
			final String KEY = "InvalidRequestXMLFormat";
			final String MESSAGE = String_helper.format(object.getBundleValue(KEY), 
					new Integer(0));
			throw Exception_helper.
			convertToCenBusinessRuleException(e, -100, 
					KEY, MESSAGE);

		}  catch (MissingMandatoryFieldException e) {
			final String KEY = "MissingMandatoryFieldInRequestXML";
			final String MESSAGE = String_helper.format(object.getBundleValue(KEY), 
					new Integer(0));
			throw Exception_helper.
			convertToCenBusinessRuleException(e, -100, 
					KEY, MESSAGE);
		} catch (InvalidValueFormatException e) {
			final String KEY = "InvalidXMLFormat";
			final String MESSAGE = String_helper.format(object.getBundleValue(KEY), 
					new Integer(0));
			throw Exception_helper.
			convertToCenBusinessRuleException(e, -100, 
					KEY, MESSAGE);
		} catch (ParseException e) {
			final String KEY = "InvalidXMLFormat";
			final String MESSAGE = String_helper.format(object.getBundleValue(KEY), 
					new Integer(0));
			throw Exception_helper.
			convertToCenBusinessRuleException(e, -100, 
					KEY, MESSAGE);
		}
	}

	/**
	 * Inserts the indisponibility into de database.
	 * 
	 * @param object - ExecuteObject that contains all the
	 *        information related to the execution.
	 * @throws CenBusinessRuleException if a specific business error has
	 *         been detected.
	 */
	private void insertIndisp(ExecuteObject object) throws CenBusinessRuleException {
		// Variables.
		long lIdTramo = 0l;
		String sFIniIndisp = "";
		SimpleDateFormat DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat DateTimeFormatError = new SimpleDateFormat("dd-MM-yyyy"); 
		String sWhere = null;
		String sCodObtenido = "";
		Double DNumVersion = null;
		long lNumVersion = 0;
		CenopeIngeDetalle ingeDetalle;
		CenopeIngeIndisp CenopeIngeIndisp = new CenopeIngeIndisp ();
		Object[] errores;

		try {

			sWhere = "FEC_HOR_ENVIO_TS LIKE " + "TO_DATE('" + 
			DateTimeFormat.format(new Date(UtcFormatToStandardTime(_fecHorEnvio.getTime()))).toString() + 
			"','YYYY-MM-DD HH24:MI:SS')";

			// Quotes are doubled so the code stays inside the SQL literal.
			sCodObtenido = _codIndisp.substring(4, 6).replace("'", "''");

			sWhere += " AND COD_INDISP LIKE '%" + sCodObtenido + "%'";

			// maxByCriteria returns null when no row matches. The version then stays 0.
			DNumVersion = (Double)CenopeIngeIndisp.maxByCriteria(object.getConnection(), sWhere, _NUM_VERSION_DB_FIELD);			

			if (DNumVersion != null){
				lNumVersion = DNumVersion.longValue();
			}

			// The incoming version must be at least one above the highest version stored for the
			// same send time and code fragment. Example: stored maximum 3 requires 4 or more. With
			// nothing stored the maximum reads as 0, so 1 is required, and the initial-version
			// message is shown.
			if (_numVersion < lNumVersion + 1) {
				String KEY = null;
				String MESSAGE = null;

				if (lNumVersion == 0) {
					errores = new Object[2];
					errores[0] = DateTimeFormatError.format(_fecHorEnvio).toString();
					errores[1] = "1";
					KEY = "IndispErrorNumVersionInitial";
					MESSAGE = ((CenOpeResourceBundle)object.getBundle()).getString(KEY,errores);
				}
				else {
					errores = new Object[2];
					errores[0] = DateTimeFormatError.format(_fecHorEnvio).toString();
					errores[1] = String.valueOf(lNumVersion + 1);
					KEY = "IndispErrorNumVersion";
					MESSAGE = ((CenOpeResourceBundle)object.getBundle()).getString(KEY,errores);
				}

				throw new CenBusinessRuleException(-100, 
						KEY, 
						MESSAGE);

			}

			_cenopeIngeIndisp = new CenopeIngeIndisp();

			// The id is assigned before insert, and buildResult returns it to the caller.
			_cenopeIngeIndisp.newId(object.getConnection());


			if (_indiUtc != null && _indiUtc) {
				_cenopeIngeIndisp.setFecHorIniTs(new Timestamp(_fecHorIni.getTime()));
				_cenopeIngeIndisp.setFecHorFinTs(new Timestamp(_fecHorFin.getTime()));
			} else {
				_cenopeIngeIndisp.setFecHorIniTs(new Timestamp(_fecHorIni.getTime()));
				_cenopeIngeIndisp.setFecHorFinTs(new Timestamp(_fecHorFin.getTime()));
			}

			_cenopeIngeIndisp.setCodIndisp(_codIndisp); //Setting the _codIndisp.
			_cenopeIngeIndisp.setCodIngeEstadoInd(_estIndisp); //Setting the _estIndisp.

			_cenopeIngeIndisp.setPotDisponible(_potDisponible); //Setting field POT_DISPONIBLE.
			_cenopeIngeIndisp.setNumVersion(_numVersion);
			//Setting the FEC_HOR_ENVIO.
			_cenopeIngeIndisp.setFecHorEnvioTs(new Timestamp(UtcFormatToStandardTime(_fecHorEnvio.getTime())));

			_cenopeIngeIndisp.setDesComentario(_desComentario);
			_cenopeIngeIndisp.setPeriodoIni(_periodoIni);
			_cenopeIngeIndisp.setPeriodoFin(_periodoFin);

			//Find the idTramo if miniHidraulica is not activated.
			if (_miniHidraulica == 0) {
				//Getting the second information needed to recover the operative unit
				sFIniIndisp = DateTimeFormat.format(_fecHorIni);
				//Getting the tram's reference.
				lIdTramo = findIdTramo(object.getConnection(), this._lIdDetalleInge, sFIniIndisp);
				//Setting the tram's reference.
				_cenopeIngeIndisp.setIdIngeTramos(lIdTramo);
			} else {
				_cenopeIngeIndisp.setNullIdIngeTramos();
			}

			_cenopeIngeIndisp.setCodUsuarioAct(new String("") + object.getRequest().getUser().getId());
			_cenopeIngeIndisp.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));
			// A new record starts with optimistic lock 0. This value is returned in the result.
			_cenopeIngeIndisp.setOptimistLock(0L);
			_cenopeIngeIndisp.setIndAviso(false);
			_cenopeIngeIndisp.setIndAjeno(false);

			//Setting the incidence by means the unit.
			ingeDetalle = CenopeIngeDetalle.read(object.getConnection(), 
					this._lIdDetalleInge);
			// When the detail row is missing, the incidence is left unset.
			if (ingeDetalle != null) {
				_cenopeIngeIndisp.
				setIdIngeIncidencia(ingeDetalle.getIdIngeIncidencia());
			}

			_cenopeIngeIndisp.setIndOkOpsis(CenOpeShared.getIndOkOpSis());

			// Motive and label value are exclusive: a motive clears the label, and no motive
			// stores label 1.
			if (_strCodMotivoIndisp != null){
				_cenopeIngeIndisp.setCodMotivoIndisp(_strCodMotivoIndisp);

				_cenopeIngeIndisp.setNullIndEtiqvalor();
			} else {
				_cenopeIngeIndisp.setNullCodMotivoIndisp();
				_cenopeIngeIndisp.setIndEtiqvalor((long) 1);
			}

			// Only the exact value 1 sets the flag. Every other value stores false.
			if (_flagCambioMotivo == 1){
				_cenopeIngeIndisp.setFlagCambioMotivo(true);
			} else {
				_cenopeIngeIndisp.setFlagCambioMotivo(false);
			}
			
			_cenopeIngeIndisp.insert(object.getConnection());

			// The commit happens only after a successful insert. Any exception before this point
			// leaves the transaction uncommitted here.
			object.getConnection().commit();

		}catch (SQLException e) {
			final String KEY = "ErrorWhileOperatingDatabase";
			final String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
			throw Exception_helper.convertToCenBusinessRuleException(
					e, -100, KEY, MESSAGE);
		} catch (InvalidRequest e) {
			final String KEY = "InvalidRequestXMLFormat";
			final String MESSAGE = String_helper.format(object.getBundleValue(KEY), 
					new Integer(0));
			throw Exception_helper.
			convertToCenBusinessRuleException(e, -100, 
					KEY, MESSAGE);
		}
	}


	/**
	 * Method that associates the Utc format to de standard date format
	 * that the oracle manages.
	 * 
	 * @param utcDateTime - the UTC date in milliseconds.
	 * @return the date in milliseconds shifted by the default time-zone
	 *         offset, or 0 if it can not be converted.
	 * @throws CenBusinessRuleException if a specific business error has
	 *         been detected.
	 */
	private static long UtcFormatToStandardTime(long utcDateTime)
	throws CenBusinessRuleException {
		//Resultant object.
		long result = 0;
		//Calendar of the actual time.
		Calendar actualTime = Calendar.getInstance();
		//Time-zone offset.
		long offset = 0;

		//Setting the UTC time into the calendar.
		actualTime.setTimeInMillis(utcDateTime);
		//Getting the default time-zone into the global zone as offset.
		offset = actualTime.get(Calendar.ZONE_OFFSET) + 
		actualTime.get(Calendar.DST_OFFSET);
		//If the time in UTC format is ok.
		if ((utcDateTime > 0) && (offset >= 0))
			result = utcDateTime + offset;

		// Adds zone offset plus DST offset of the default time zone at that instant. Example: at
		// +2h, 12:00 UTC becomes 14:00, adding 7,200,000 ms. The result is 0 when the input is not
		// positive or the offset is negative, so zones west of UTC always yield 0.
		return result;    
	}

	/**
	 * Builds the result with the identifier and the optimistic lock of
	 * the inserted indisponibility.
	 */
	private CenOpeInGeIndispFromFileOUTResultDOMImpl 
	buildResult(ExecuteObject object) throws CenBusinessRuleException {
		CenOpeInGeIndispFromFileOUTResultDOMImpl result = null;

		try {
			result = new CenOpeInGeIndispFromFileOUTResultDOMImpl();
			result.setUser(object.getRequest().getUser());
			ICenOpeInGeIndispFromFileOUTResult.NodoDatos dataNode =
				new ICenOpeInGeIndispFromFileOUTResult.NodoDatos();
			dataNode.setIdIngeIndisp(_cenopeIngeIndisp.getIdIngeIndisp());
			dataNode.setOptimistLock(_cenopeIngeIndisp.getOptimistLock());
			result.setNodoDatos(dataNode);
		} catch(InvalidResult e) {
			final String KEY = "InvalidXMLFormat";
			final String MESSAGE = String_helper.format(object.getBundleValue(KEY), 
					new Integer(1));
			throw Exception_helper.
			convertToCenBusinessRuleException(e, -100, 
					KEY, MESSAGE);
		} catch(InvalidRequest e){
			// An InvalidRequest here is only printed, and the result is still returned with its
			// user unset.
			e.printStackTrace();
		}

		return result;
	}


	/**
	 * Overrides the method getResult of CenOpeStandardService. Retrieves
	 * the specific result that this service will return.
	 * 
	 * @return the result of the execution, that has been already stored
	 *         in the executeObject, by a prior step.
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		ICenOpeInGeIndispFromFileOUTResult result = 
			(ICenOpeInGeIndispFromFileOUTResult)object.getBusinessObject();
		try{
			// The user is set again on the result that executeBusiness stored. An exception here
			// is only printed, and the result is returned as it is.
			result.setUser(object.getRequest().getUser());
		} catch (InvalidResult e) {

			e.printStackTrace();
		} catch (InvalidRequest e) {

			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Method that determines if a date fits in some tram of a gathering
	 * unit. If it matches any of them, returns its identifier, on other
	 * case returns the first or the last tram by order, depending on
	 * whether the last tram starts after the date.
	 * 
	 * @param conn a valid Connection object to the database.
	 * @param lIdIngeDetalle an identifier of a gathering unit.
	 * @param sFecHorIni a string that represents the start date.
	 * @return the identifier of the tram, or 0 if none is found.
	 * @throws SQLException
	 */
	 
	public long findIdTramo(Connection    conn, 
							long          lIdIngeDetalle, 
							String        sFecHorIni)
	throws SQLException {
	// Variables 
		long lIdTramo = 0;
		long lNumOrden= 0;  	   
		String sWhere = "";
		String sSort = "";      
		Vector vTramos = new Vector();
		Timestamp tsFecHorTramo = null;
		Double dAux = null;
		CenopeIngeTramos ingeTramo = new CenopeIngeTramos();
		// Look for it within the short-terms plans.
		sWhere  = "FEC_HOR_INI_TS <= TO_DATE('" + sFecHorIni + "','YYYY-MM-DD HH24:MI:SS')";          
		sWhere += " AND FEC_HOR_FIN_TS >= TO_DATE('" + sFecHorIni + "','YYYY-MM-DD HH24:MI:SS')";             
		sWhere += " AND ID_INGE_DETALLE = " + lIdIngeDetalle;         
		vTramos = ingeTramo.search(conn, sWhere, sSort);     

		// Step 1 looks for a segment of the unit whose interval contains the date, with both ends
		// inclusive.
		if (vTramos.size() == 0) {
		// It hasn't been found in the short-terms plans.
			sWhere  = "ID_INGE_DETALLE = " + lIdIngeDetalle;         
			// Step 2: when nothing covers the date, the unit's segments are read ordered by
			// NUM_ORDEN, and the last one decides the fallback.
			sSort = "NUM_ORDEN";         
			vTramos = ingeTramo.search(conn, sWhere, sSort);         
		   
			if (vTramos.size() > 0) {
		
				ingeTramo = (CenopeIngeTramos)vTramos.elementAt(vTramos.size()-1);
				tsFecHorTramo = ingeTramo.getFecHorIniTs();
				// Timestamp.valueOf needs a fractional part in this form, so ".0" is appended to
				// the "yyyy-MM-dd HH:mm:ss" string.
				if (tsFecHorTramo.after(Timestamp.valueOf(sFecHorIni + ".0"))){
					lNumOrden =0;
					// When the last segment starts after the date, the lowest NUM_ORDEN is chosen.
					// Otherwise the highest one is chosen. A null aggregate leaves order 0, which
					// then matches no row unless one has order 0.
					dAux = (Double)ingeTramo.minByCriteria(conn, sWhere, sSort);
					if (dAux != null){lNumOrden = dAux.longValue();}
				}// Si fecha tramo menor o igual
				else {
					lNumOrden =0;
					dAux = (Double)ingeTramo.maxByCriteria(conn, sWhere, sSort);
					if (dAux != null){lNumOrden = dAux.longValue();}
				}

				// The sort text doubles as the aggregated column name above, and the filter is
				// narrowed to the chosen order.
				sWhere += " AND NUM_ORDEN = " + lNumOrden;
				vTramos = ingeTramo.search(conn, sWhere, sSort);
		   }
		}//fin if si vTramos.size() == 0
	  // When several rows match, the last one returned is used. When none match, the id stays 0.
	  if (vTramos.size() > 0) {
		 ingeTramo = (CenopeIngeTramos)vTramos.elementAt(vTramos.size()-1);
		 lIdTramo = ingeTramo.getIdIngeTramos();       
	  }
	  
	  	  
	  return (lIdTramo);      
   }
}//Fin CenOpeInGeIndispInsertFromFile
