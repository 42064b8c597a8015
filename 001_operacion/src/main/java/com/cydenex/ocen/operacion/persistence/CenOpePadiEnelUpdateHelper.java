package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtUnidad;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.servlets.CenOpePadiMeasureReadingRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePadiMeasureReadingResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiMeasureReadingRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiMeasureReadingResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.log.Log;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpePadiEnelUpdateHelper {
	
	private static final String _SZ_BUNDLE_CLASS_NAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private static final long _REF_COD_PARAM_BLOCKED = 3127;
	private static final String _READING_NOT_BLOCKED = "0";
	/**
	 * This is the last hour offset, not a count. The do-while in setMeasurementEnelReading runs
	 * iIndex from 0 to 23, so an hourly measure gets 24 rows, at the start hour plus 0 through
	 * plus 23.
	 */
	private static final int _NUM_HOURS = 23;


	/**
	 * Default constructor.
	 */
	public CenOpePadiEnelUpdateHelper() {
	}


	/**
	 * Getter para todo el objeto en forma de texto.
	 * @return	String con el contenido del objeto
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}


	/**
	 * Recupera y devuelve las lecturas pedidas por el usuario. Devolverá tanto las lecturas disponibles en la base de datos
	 * como las lecturas que debería tener pero no tiene (las añade con valor a null para forzar a la operación a leerlas)
	 * 
	 * @param	stHeader	Cabecera de mensaje de servicio web en curso
	 * @param	rq	Petición de medidas enviadas por el usuario
	 * @return	ICenOpePadiMeasureReadingResult con el resultado de la operación, conteniendo todas las lecturas devueltas y
	 * generadas por la operación de Recuperar Medidas de Puntos de Suministro ENEL.
	 * @throws	InvalidResult	Excepción producida si ocurre algún error durante la generación del XML del objeto de
	 * respuesta
	 * @throws	InvalidRequest	Excepción que se produce si la petición del usuario posee una estructura o un contenido
	 * inválido.
	 * @throws	BusinessRuleException	Se produce al haber detectado algún error de reglas de negocio al obtener las lecturas
	 * que derivan en la imposibilidad de seguir con la operación. Debe traer un mensaje de error que se mostrará al usuario.
	 * @throws	CenBusinessRuleException	Se produce al haber detectado algún error de reglas de negocio al obtener las lecturas
	 * que derivan en la imposibilidad de seguir con la operación. Debe traer un mensaje de error que se mostrará al usuario.
	 * @throws	ParseException	Se produce cuando se ha producido un error al obtener las fechas desde los datos enviados
	 * en la petición.
	 * @throws	SQLException	SQLException producida por errores al tratar con la base de datos.
	 */
	public static ICenOpePadiMeasureReadingResult getMeasurements(CenRqHeaderData stHeader,
                                                                  CenOpePadiMeasureReadingRequestDOMImpl rq)
			throws InvalidResult, InvalidRequest, SQLException, CenBusinessRuleException, BusinessRuleException,
			ParseException {
		
		ResourceBundle errorBundle = null;
		List lstReadingsObtained = null;
		Log logInstance = null;
		ICenOpePadiMeasureReadingResult rs = null;


		// Creo mis atributos
		logInstance = Log.getInstance();
		errorBundle = ResourceBundle.getBundle(_SZ_BUNDLE_CLASS_NAME, new Locale(rq.getLanguage()
																					.getLanguageCode(), rq
																					.getCountry()
																					.getCountryCode()));


		// Recupero las medidas existentes
		lstReadingsObtained = getPadiEnelMeasureReadings(stHeader, rq);


		// Obtengo el XML de respuesta
		rs = getResult(lstReadingsObtained, stHeader);


		// Si todo ha ido bien, devuelvo el objeto de respuesta con todas las lecturas
		return rs;
	}


	/**
	 * Crea u consulta la estructura de lecturas demandadas pidiendo los datos al helper. Para ello crea las lecturas
	 * vac√≠as con los datos de la consulta y a√±ade a estos datos la lectura, el estado de la misma y el periodo. La lectura
	 * puede quedar como no disponible (nula) para forzar a la operaci√≥n a obtener la lectura de los dem√°s sistemas. Todas
	 * las a√±adidas se considerar√°n calculadas por la operaci√≥n.
	 * 
	 * @param	stHeader	Cabecera de mensaje de servicio web en curso
	 * @param	rq	Petici√≥n de medidas enviadas por el usuario
	 * @return	List con todas las lecturas obtenidas.
	 * @throws	InvalidRequest	Excepci√≥n que se produce si la petici√≥n del usuario posee una estructura o un contenido
	 * inv√°lido.
	 * @throws	BusinessRuleException	Se produce al haber detectado alg√∫n error de reglas de negocio al obtener las lecturas
	 * que derivan en la imposibilidad de seguir con la operaci√≥n. Debe traer un mensaje de error que se mostrar√° al usuario.
	 * @throws	CenBusinessRuleException	Se produce al haber detectado alg√∫n error de reglas de negocio al obtener las lecturas
	 * que derivan en la imposibilidad de seguir con la operaci√≥n. Debe traer un mensaje de error que se mostrar√° al usuario.
	 * @throws	ParseException	Se produce cuando se ha producido un error al obtener las fechas desde los datos enviados
	 * en la petici√≥n.
	 * @throws	SQLException	SQLException producida por errores al tratar con la base de datos.
	 */
	private static List getPadiEnelMeasureReadings(CenRqHeaderData stHeader,
                                                   CenOpePadiMeasureReadingRequestDOMImpl rq)
			throws InvalidRequest, SQLException, CenBusinessRuleException, BusinessRuleException, ParseException {
		
		final int NUM_MEASURES;
		CenBdiMeasureReadingsRequestData stTempRequest = null;
		ICenOpePadiMeasureReadingRequest.MEASURELIST rqMeasureList = rq.getMEASURELIST();
		ICenOpePadiMeasureReadingRequest.MEASURELIST.MEASURE rqMeasure = null;
		List lstMeasuresRequest = null;
		List lstEnelReadings = null;
		List lstReadings = null;
		java.util.Date dtInitDate = null;
		java.sql.Timestamp dtInitTime = null;
		java.util.Date dtEndDate = null;
		java.sql.Timestamp dtEndTime = null;
		java.sql.Timestamp dtInitDateRef = null;
		java.sql.Timestamp dtEndDateRef = null;
		Calendar calendar = null;
		int iIndex = 0;
		long lCodMedida = 0;
		CenbdmMedidas cenbdmMedida = null;
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		
		NUM_MEASURES = rqMeasureList.getMEASURECount();
		lstMeasuresRequest = new ArrayList(NUM_MEASURES);
		calendar = new GregorianCalendar();
		
		// Leo las fechas enviadas por el usuario para pasarlas al helper
		for (iIndex = 0; iIndex < NUM_MEASURES; iIndex++) {
			rqMeasure = rqMeasureList.getMEASURE(iIndex);
			stTempRequest = new CenBdiMeasureReadingsRequestData();
			stTempRequest.setMeasureCode(rqMeasure.getCODMEDIDA());
			lCodMedida = rqMeasure.getCODMEDIDA();
			// Each requested measure needs its CenbdmMedidas record, because its time zone id
			// drives both date conversions.
			cenbdmMedida = CenbdmMedidas.read(stHeader.getConn(), lCodMedida);
			dtInitDate = sdf.parse(rqMeasure.getFECHADESDE());
			// FECHADESDE and FECHAHASTA are parsed as yyyy-MM-dd HH:mm:ss in the measure's time
			// zone and converted to server time for the query. mergeObtainedMeasuresData converts
			// the returned dates back.
			dtInitDateRef = new java.sql.Timestamp(CenBdiTimeZoneHelper
					.getInstance()
					.convertToServerDateByIdTimeZone(new java.util.Date(dtInitDate.getTime()),
                                                     cenbdmMedida.getIdZonaHoraria()).getTime());
			calendar.setTime(dtInitDateRef);
			dtInitTime = new java.sql.Timestamp(calendar.getTime().getTime());
			stTempRequest.setIniDate(dtInitTime);
			dtEndDate = sdf.parse(rqMeasure.getFECHAHASTA());
			dtEndDateRef = new java.sql.Timestamp(CenBdiTimeZoneHelper
					.getInstance()
					.convertToServerDateByIdTimeZone(new java.util.Date(dtEndDate.getTime()),
                                                     cenbdmMedida.getIdZonaHoraria()).getTime());
			calendar.setTime(dtEndDateRef);
			dtEndTime = new java.sql.Timestamp(calendar.getTime().getTime());
			stTempRequest.setEndDate(dtEndTime);
			lstMeasuresRequest.add(stTempRequest);
		}
		
		
		Log.getInstance().trace("CenOpePaDiHelper - " + stHeader.getUser());
		
		
		// Pido las lecturas al helper
		lstReadings = CenBdiMeasureReadingsHelper.getMeasurementReadings(stHeader, (ArrayList) lstMeasuresRequest);
		
		
		// Combino las medidas obtenidas con las medidas pedidas para añadir las que falten (las considero calculadas)
		lstEnelReadings = mergeObtainedMeasuresData(stHeader, rq, lstReadings);
		
		
		// Devuelvo la lista de medidas querida
		return lstEnelReadings;
	}
	
	
	/**
	 * Combina las medidas obtenidas desde los helpers de lecturas y las partes optimales con todos los puntos solicitados
	 * por el usuario.
	 * 
	 * @param	stHeader	Cabecera de mensaje de servicio web en curso
	 * @param	rq	Petici√≥n de medidas enviadas por el usuario
	 * @param	lstMeasuresReadings	Lista de objetos CenBdiMeasureReadingsValuesData con las lecturas obtenidas por el
	 * helper
	 * @return	List con todas las lecturas obtenidas.
	 * @throws	InvalidRequest	Excepci√≥n que se produce si la petici√≥n del usuario posee una estructura o un contenido
	 * inv√°lido.
	 * @throws	BusinessRuleException	Se produce al haber detectado alg√∫n error de reglas de negocio al obtener las lecturas
	 * que derivan en la imposibilidad de seguir con la operaci√≥n. Debe traer un mensaje de error que se mostrar√° al usuario.
	 * @throws	SQLException	SQLException producida por errores al tratar con la base de datos.
	 * @throws	CenBusinessRuleException	Se produce al haber detectado alg√∫n error de reglas de negocio al obtener las lecturas
	 * que derivan en la imposibilidad de seguir con la operaci√≥n. Debe traer un mensaje de error que se mostrar√° al usuario.
	 * @throws	ParseException	Se produce cuando se ha producido un error al obtener las fechas desde los datos enviados
	 * en la petición.
	 */
	private static List mergeObtainedMeasuresData(CenRqHeaderData stHeader,
												  CenOpePadiMeasureReadingRequestDOMImpl rq, List lstMeasuresReadings)
			throws InvalidRequest, SQLException, CenBusinessRuleException, BusinessRuleException, ParseException {
		
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		CenbdmMedidas cenbdmMedida = null;
		java.util.Date dFecInitRef = null;
		List lstResultEnelReadings = null;
		CenBdiMeasureReadingsValuesData stTempReading = null;
		long lTempMeasureCode = 0;
		String szCodeBlocked = null;
		int iNumInfos = 0;
		int _NUM_READINGS = 0;
		int firstCompare = 0;
		int iInfoIndex = 0;
		int iReadingIndex = 0;
		Log logInstance = null;
		ICenOpePadiMeasureReadingRequest.MEASURELIST rqMeasureList = rq.getMEASURELIST();
		ICenOpePadiMeasureReadingRequest.MEASURELIST.MEASURE rqMeasure = null;


		iNumInfos = rqMeasureList.getMEASURECount();
		// Creo una lista para guardar todos los datos solicitados por el usuario
		_NUM_READINGS = lstMeasuresReadings.size();
		lstResultEnelReadings = new ArrayList(_NUM_READINGS);
		logInstance = Log.getInstance();
		
		
		// Obtengo los valores de estado de las lecturas para calcularlas
		szCodeBlocked = CenBdiRefCodParamHelper
				.getRefCodeParam(stHeader.getConn(), _REF_COD_PARAM_BLOCKED, stHeader.getLanguage()
																					  .getLanguageCode(),
								 stHeader.getCountry().getCountryCode());
		
		
		// Ordeno la lista de medidas
		CenBdiMeasureReadingsHelper.orderValuesDataList(stHeader, lstMeasuresReadings);
		
		
		// Voy recorriendo la lista de medidas enviadas por el usuario haciendo las operaciones, e insertando en lstResultReadings
		// todas correctas
		for (iInfoIndex = 0; iInfoIndex < iNumInfos; iInfoIndex++) {
			rqMeasure = rqMeasureList.getMEASURE(iInfoIndex);
			lTempMeasureCode = rqMeasure.getCODMEDIDA();
			// This counts matches for the current requested measure. Zero means nothing was
			// obtained for it, and an empty row set is built from the request after the inner
			// loop. In that case no reading is passed, so without a period one empty row is added.
			firstCompare = 0;
			
			
			// Recorro la lista de lecturas obtenidas por el helper y obtengo la primera para comprobar si se corresponde a la
			// medida
			for (iReadingIndex = 0; iReadingIndex < _NUM_READINGS; iReadingIndex++) {
				stTempReading = (CenBdiMeasureReadingsValuesData) lstMeasuresReadings.get(iReadingIndex);
				// A match needs only the same measure code, not a date inside the requested range.
				// Every obtained reading is scanned for every requested measure.
				if (stTempReading.getMeasureCode() == lTempMeasureCode) {
					// Aumento un ˝ndice para controlar que he a˝adido alguna lectura
					firstCompare++;
					// Obtengo el estado de la medida y sus datos
					cenbdmMedida = CenbdmMedidas.read(stHeader.getConn(), lTempMeasureCode);
					dFecInitRef = new java.util.Date(CenBdiTimeZoneHelper
							.getInstance()
							.convertToClientDateByIdTimeZone(new java.util.Date(stTempReading
																						.getMeasureDate()
																						.getTime()),
                                                             cenbdmMedida.getIdZonaHoraria()).getTime());
					// The reading's date goes from server time back to the measure's own time
					// zone. That lets it match the hourly slots, which are built from the
					// request's FECHADESDE in that zone. This changes the object inside
					// lstMeasuresReadings.
					stTempReading.setMeasureDate(new java.sql.Timestamp(dFecInitRef.getTime()));
					// A˝ado la lectura a la lista de puntos optimales a devolver
					setMeasurementEnelReading(lstResultEnelReadings, lTempMeasureCode, rqMeasure
							.getDESCMEDIDA(), stTempReading, rqMeasure.getCODPERIODO(), sdf
							.parse(rqMeasure.getFECHADESDE()));
				}
			}
			
			
			// Si no hay lecturas se crea un objeto dummy con null y 0
			if (firstCompare == 0)
				setMeasurementEnelReading(lstResultEnelReadings, lTempMeasureCode, rqMeasure.getDESCMEDIDA(),
										  null, rqMeasure.getCODPERIODO(), sdf.parse(rqMeasure
										  .getFECHADESDE()));
		}
		
		
		// Devuelvo la lista con todas las medidas perfectas y todas las lecturas
		return lstResultEnelReadings;
	}


	/**
	 * Actualiza la lectura pasada como parametro en la lista en caso de que ésta ya la tenga, y si no la añade
	 * (generando una lectura por hora si la periodicidad es horaria).
	 * 
	 * @param	lstResultEnelReadings	List donde se generar√°n las lecturas a devolver
	 * @param	lTempMeasureCode	long con el c√≥digo de la medida a buscar o a crear
	 * @param	sDescMeasure	String con la descripci√≥n de la medida
	 * @param	stTempReading	Objeto CenBdiMeasureReadingsValuesData con la lectura que crear en caso necesario
	 * @param	lPeriodicity	Long con la periodicidad de la lectura (para saber si debe repetir 24 horas)
	 * @param	dFecInit	Date con la fecha inicial de las lecturas a generar
	 * @throws	CenBusinessRuleException	Se produce al haber detectado alg√∫n error de reglas de negocio al obtener las lecturas
	 * que derivan en la imposibilidad de seguir con la operaci√≥n. Debe traer un mensaje de error que se mostrar√° al usuario.
	 * @throws	SQLException	SQLException producida por errores al tratar con la base de datos.
	 */
	private static void setMeasurementEnelReading(List lstResultEnelReadings, long lTempMeasureCode,
												  String sDescMeasure, CenBdiMeasureReadingsValuesData stTempReading,
												  Long lPeriodicity, java.util.Date dFecInit)
    throws CenBusinessRuleException, SQLException {
		
		// This is the period code that means hourly. Any other non-null CODPERIODO gives a single
		// row.
		final long PERIODICITY_MEASURE = new Long(CenOpeShared.getMeasurePeriodicityHour()).longValue();
		CenBdiMeasureReadingsValuesData stTempEnelReading = null;
		CenBdiMeasureReadingsValuesData stAuxReading = null;
		int iIndex = 0;
		boolean bHorario = false;
		boolean bGenerated = false;
		boolean bPlaced = false;
		java.util.Date dFecInitRef = null;
		CenbdmMedidas cenbdmMedida = null;
		
		
		// Si la lectura corresponde a la medida, recorro la lista para buscarla y sobreescribir los datos
		if (stTempReading != null && lTempMeasureCode == stTempReading.getMeasureCode()) {
			// A reading overwrites a row only when its measure code and date equal an already
			// built row. It then copies the value and flags, and the method returns. A reading
			// that matches no row falls through; it builds the measure's rows only if none exist
			// yet, otherwise it is appended. So the first reading of a measure creates its hourly
			// set, and later readings fill slots in it or are added after it.
			for (int i = 0; i < lstResultEnelReadings.size(); i++) {
				stAuxReading = (CenBdiMeasureReadingsValuesData) lstResultEnelReadings.get(i);
				bGenerated |= stAuxReading.getMeasureCode() == lTempMeasureCode;
				// Si coincide le actualizo los campos; compruebo la fecha
				if (stAuxReading.getMeasureCode() == stTempReading.getMeasureCode() && stAuxReading.getMeasureDate().equals(stTempReading.getMeasureDate())) {
					stAuxReading.setValue(stTempReading.getValue());
					stAuxReading.setCodFlagValidMe(stTempReading.getCodFlagValidMe());
					stAuxReading.setDescFlagValidMe(stTempReading.getDescFlagValidMe());
					stAuxReading.setCodFlagBloqueoMe(stTempReading.getCodFlagBloqueoMe());
					stAuxReading.setDescFlagBloqueoMe(stTempReading.getDescFlagBloqueoMe());
					return;
				}
			}
		}
		
		
		// Without a period, no slots are generated and only stTempReading is added, or one empty
		// row at the start date when there is no reading.
		if ((lPeriodicity != null || stTempReading == null) && !bGenerated) {
			bHorario = lPeriodicity != null && PERIODICITY_MEASURE == lPeriodicity.longValue();
			// Si tiene periodicidad horaria genero tantas lecturas como horas tenga la medida
			do {
				stTempEnelReading = new CenBdiMeasureReadingsValuesData();
				stTempEnelReading.setMeasureCode(lTempMeasureCode);
				stTempEnelReading.setDescMeasure(sDescMeasure);
				stTempEnelReading.setMeasureDate(getHourIncr(dFecInit, iIndex));
				// Empty slots carry no value, only _READING_NOT_BLOCKED as their validity code.
				stTempEnelReading.setCodFlagValidMe(_READING_NOT_BLOCKED);
				// Si la lectura recibida corresponde a esta hora la añado a ella en lugar de la vacía
				if (stTempReading != null) {
					// Timestamp equals compares milliseconds and nanoseconds. The reading must
					// land on the exact instant produced by getHourIncr to take the place of the
					// empty slot.
					if (stTempEnelReading.getMeasureDate().equals(stTempReading.getMeasureDate())
							&& stTempEnelReading.getMeasureCode() == stTempReading.getMeasureCode()) {
						lstResultEnelReadings.add(stTempReading);
						bPlaced = true;
					} else {
						lstResultEnelReadings.add(stTempEnelReading);
					}
				} else {
					lstResultEnelReadings.add(stTempEnelReading);
				}
			} while (++iIndex <= _NUM_HOURS && bHorario);
			if (bPlaced || stTempReading == null)
				return;
		}
		lstResultEnelReadings.add(stTempReading);
	}
	
	
	/**
	 * Recibe una fecha y devuelve un Timestamp con esa fecha incrementada en las horas indicadas.
	 * 
	 * @param	iIncr	int con la cantidad de horas que incrementar en la fecha
	 * @param	dFec	Date con la fecha de referencia
	 * @return	Timestamp con la fecha con las horas sumadas
	 */
	private static java.sql.Timestamp getHourIncr(java.util.Date dFec, int iIncr) {
		Calendar cal = null;
		// Calendar.add on HOUR adds elapsed hours in the default time zone, so offset 5 from 00:00
		// gives 05:00. On a day when the clock changes, the rows stay one hour apart while their
		// wall clock hours skip or repeat one.
		cal = Calendar.getInstance();
		cal.setTime(dFec);
		// Le sumo la hora a la fecha
		cal.add(Calendar.HOUR, iIncr);
		return new java.sql.Timestamp(cal.getTime().getTime());
	}


	/**
	 * Each merged reading maps to one ROW, in list order. Nullable numeric fields become null when
	 * unset, except MEASURETYPE and DESPCALEN, which default to 0. MEASURETYPE and USER also fall
	 * back to 0 when their value does not parse as a number.
	 */
	private static CenOpePadiMeasureReadingResultDOMImpl getResult(List listaMedReading, CenRqHeaderData stHeader)
			throws InvalidResult {
		String strDesUnidad = "";
		String strWhere = null;
		long lCodUnidad = 0;
		long lCodMeasure = 0;
		CenbdtUnidad bdtUni = null;
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		java.util.Iterator it;
		ICenOpePadiMeasureReadingResult rs = null;
		try {
			rs = new CenOpePadiMeasureReadingResultDOMImpl();
		} catch (InvalidResult irs) {
			throw irs;
		}
		CenBdiMeasureReadingsValuesData elem = null;
		ICenOpePadiMeasureReadingResult.QueryResult rsListaMed = null;
		rsListaMed = new ICenOpePadiMeasureReadingResult.QueryResult();
		ICenOpePadiMeasureReadingResult.QueryResult.ROW rsMed = null;
		it = listaMedReading.iterator();
		while (it.hasNext()) {
			elem = (CenBdiMeasureReadingsValuesData) it.next();
			rsMed = new ICenOpePadiMeasureReadingResult.QueryResult.ROW();
			if (elem.getMeasureCodeIsNull()) {
				rsMed.setCODMEDIDA(null);
			} else {
				rsMed.setCODMEDIDA(new Long(elem.getMeasureCode()));
			}
			if (elem.getMeasureTypeIsNull()) {
				rsMed.setMEASURETYPE(new Long(0));
			} else {
				try {
					rsMed.setMEASURETYPE(new Long(elem.getMeasureType()));
				} catch (NumberFormatException e) {
					rsMed.setMEASURETYPE(new Long(0));
				}
			}
			rsMed.setDESCMEDIDA(elem.getDescMeasure());
			// The date is written in the same pattern the request used. For obtained readings it
			// is already converted back to the measure's time zone.
			rsMed.setFECHAMEDICION(sdf.format(elem.getMeasureDate()));
			if (elem.getCalendarDesplIsNull()) {
				rsMed.setDESPCALEN(new Long(0));
			} else {
				rsMed.setDESPCALEN(new Long(elem.getCalendarDespl()));
			}
			if (elem.getValueIsNull()) {
				rsMed.setVALORMED(null);
			} else {
				rsMed.setVALORMED(new Double(elem.getValue()));
			}
			if (elem.getCounterIncreaseIsNull()) {
				rsMed.setVALORCONTADOR(null);
			} else {
				rsMed.setVALORCONTADOR(new Long(elem.getCounterIncrease()));
			}
			if (elem.getCodValueEnumIsNull()) {
				rsMed.setCODVALORENUM(null);
			} else {
				rsMed.setCODVALORENUM(new Long(elem.getCodValueEnum()));
			}
			rsMed.setDESCVALORENUM(elem.getDescValueEnum());
			if (elem.getFlagPiIsNull()) {
				rsMed.setFLAGMED(null);
			} else {
				rsMed.setFLAGMED(new Long(elem.getFlagPi()));
			}
			rsMed.setCODFLAGVALIDMED(elem.getCodFlagValidMe());
			rsMed.setDESCFLAGVALIDMED(elem.getDescFlagValidMe());
			rsMed.setCODFLAGPDTECALCULARMED(elem.getCodFlagPdteCalMe());
			rsMed.setDESCFLAGPDTECALCULARMED(elem.getDescFlagPdteCalMe());
			rsMed.setCODFLAGBLOQUEOMED(elem.getCodFlagBloqueoMe());
			rsMed.setDESCFLAGBLOQUEOMED(elem.getDescFlagBloqueoMe());
			if (elem.getOptimistLockIsNull()) {
				rsMed.setOPTIMISTLOCK(null);
			} else {
				rsMed.setOPTIMISTLOCK(new Long(elem.getOptimistLock()));
			}
			if (elem.getCodUserActIsNull()) {
				rsMed.setUSER(null);
			} else {
				try {
					rsMed.setUSER(new Long(elem.getCodUserAct()));
				} catch (NumberFormatException e) {
					rsMed.setUSER(new Long(0));
				}
			}
			// Evito buscar la unidad dos veces
			if (elem.getMeasureCode() == lCodMeasure) {
				rsMed.setUNIDAD(strDesUnidad);
			} else {
				if (elem.getCodUnidadIsNull()) {
					rsMed.setUNIDAD("");
				} else {
					lCodUnidad = elem.getCodUnidad();
					// A failed unit lookup leaves the unit empty instead of failing the whole
					// response.
					try {
						bdtUni = CenbdtUnidad.read(stHeader.getConn(), lCodUnidad);
						if (bdtUni != null) {
							strDesUnidad = bdtUni.getDesUnidad();
							rsMed.setUNIDAD(strDesUnidad);
							// Guardo el c√≥digo de esta medida para evitar alguna b√∫squeda
							lCodMeasure = elem.getMeasureCode();
						} else {
							rsMed.setUNIDAD("");
						}
					} catch (SQLException e) {
						rsMed.setUNIDAD("");
					}
				}
			}
			rsListaMed.addROW(rsMed);			
		}
		rs.setQueryResult(rsListaMed);
		return (CenOpePadiMeasureReadingResultDOMImpl) rs;
	}
}
