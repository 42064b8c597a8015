package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiAssignForToMeasurementData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeHistoricoVcaracTipo;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDegeEstadosGen;
import com.cydenex.ocen.operacion.persistence.CenopeDegeIngeConfMeasures;
import com.cydenex.ocen.operacion.persistence.CenopeIngeEstados;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeDegeIngeEnergyHelper {
	
	/**
	 * Obtiene los tramos de indisponibilidades/degradaciones solapados.
	 * 
	 * @param conn Connection - conexion db
	 * @param language String - lenguaje para el manejo de db
	 * @param country String - pais
	 * @param listGroups ArrayList - lista de nodos
	 * @param codFuncion String - identificador funcion como string
	 * @param tsFecHorIni Timestamp - fecha inicial
	 * @param tsFecHorFin Timestamp - fecha final
	 * @param arrWhereGroups String[] -  lista de condiciones para sql
	 * @param arrWhereStations String[] -  lista de condiciones sql para centrales 
	 * @param lFilter long - filtro, si es distinto de 0 busca por central
	 * @param strTipoEntidad  String codigo de la entidad
	 * @param arrOldDates ArrayList -  fechas de los solapados
	 * @param arrOldDatesPi ArrayList -  fecha inicial y final de las pi solapadas
	 * @param listIndispTemp - lista a la que agregar los solapados
	 * @param errorBundle ResourceBundle - manejo de excepciones segun idioma
	 * 
	 * @return ArrayList - lista de tramos obtenidos
	 * 
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws CenBusinessRuleException
	 */
	private static ArrayList obtainDatesDegesIngesSolapadas(Connection conn, String language, 
			String country, ArrayList listGroups, String codFuncion, Timestamp tsFecHorIni, Timestamp tsFecHorFin, 
			String[] arrWhereGroups, String[] arrWhereStations, long lFilter, String strTipoEntidad, 
			ArrayList arrOldDates, ArrayList arrOldDatesPi, ArrayList listIndispTemp, ResourceBundle errorBundle) 
					throws CenBusinessRuleException, GcqsQuerySystemException, SQLException {

		ArrayList listIndisp = null;
		GcqsQuerySystem querySystem = null;
		String strMethod = null;
		String strQuery = null;
		long lSize = 0;
		List lIniDates = null;
		List lEndDates = null;
		String strNodo = null;
		Vector aux = new Vector();
		DegeIngeTramo tramo;

		try {
			aux.addElement(tsFecHorIni.toString());
			aux.addElement(tsFecHorFin.toString());
			aux.addElement(codFuncion);
			// The order of elements in aux is positional and must match the parameters of the
			// selected query method. It holds start, end and function code, then either a flag and
			// condition array for groups followed by a flag and condition array for stations, or,
			// per station, only the station conditions.
			if (lFilter == 0) {
				strMethod = "CENOPE_MET_GET_DATES_DEGES_INGES_SOLAPADAS";
				strQuery = "CENOPE_QRY_GET_DATES_DEGES_INGES_SOLAPADAS";
				// The flag before each condition array depends on the group count. No groups gives
				// "-1" for groups and "1" for stations. From 1 to 500 groups gives "1" for groups
				// and "-1" for stations. More than 500 gives "-1" for both, so 501 groups sends
				// "-1", "-1".
				if (listGroups == null || listGroups.isEmpty()) {
					aux.addElement("-1");
					aux.addElement(arrWhereGroups);
					aux.addElement("1");
					aux.addElement(arrWhereStations);
				} else if(listGroups.size()<=500){
					aux.addElement("1");
					aux.addElement(arrWhereGroups);
					aux.addElement("-1");
					aux.addElement(arrWhereStations);
				} else {
					aux.addElement("-1");
					aux.addElement(arrWhereGroups);
					aux.addElement("-1");
					aux.addElement(arrWhereStations);
				}

			} else {
				strMethod = "CENOPE_MET_GET_DATES_DEGES_INGES_SOLAPADAS_CENTRAL";
				strQuery = "CENOPE_QRY_GET_DATES_DEGES_INGES_SOLAPADAS_CENTRAL";
				aux.addElement(arrWhereStations);

			}
			// When the caller passes a list, rows are appended to it and that same list is
			// returned, so earlier content is kept and the caller's list is changed.
			if(listIndispTemp==null){
				listIndisp = new ArrayList();
			}else{
				listIndisp = listIndispTemp;
			}
			
			Vector vec_ArgumentsValues = new Vector();
			vec_ArgumentsValues.addElement(aux);

			querySystem = new GcqsQuerySystem(strMethod, vec_ArgumentsValues, 0L, "", 0L, language, country);
			querySystem.setConnection(conn);
			querySystem.execute();
			ResultSet rs = querySystem.getResultSet(strQuery);

			while (rs.next()) {
				tramo = new DegeIngeTramo();
				tramo.setCodCentral(rs.getLong("COD_CENTRAL"));
				tramo.setTsFecIni(rs.getTimestamp("FEC_HOR_INI"));
				tramo.setTsFecFin(rs.getTimestamp("FEC_HOR_FIN"));
				tramo.setEsDege(rs.getLong("ES_DEGE"));
				tramo.setIdEntidad(rs.getLong("ID_ENTIDAD"));
				tramo.setCalcPot(rs.getLong("IND_CALC_POT"));
				tramo.setCalcPotPi(rs.getLong("IND_CALC_POT_PI"));

				// Node, unavailable power, accumulation and nominal power are read only when no
				// station filter is set. With a filter these fields keep the defaults of
				// DegeIngeTramo.
				if (lFilter == 0) {
					tramo.setCodNodoAsociado(rs.getString("COD_NODO"));
					tramo.setPotIndisponible(rs.getDouble("POT_INDISPONIBLE"));
					tramo.setAcum(rs.getBoolean("ACUM"));
					tramo.setPotMaxima(rs.getDouble("POT_NOMINAL"));
				} 
				listIndisp.add(tramo);
			}

			// arrOldDates must hold two parallel lists: start timestamps at index 0 and end
			// timestamps at index 1, with the end list at least as long as the start list.
			if (arrOldDates != null) {
				lIniDates = (List) arrOldDates.get(0);
				lEndDates = (List) arrOldDates.get(1);
				if (lFilter == 0)
					lSize = listGroups.size();
				else
					lSize = arrWhereStations.length;

				// One synthetic tramo is added per date pair and per non-empty node, so 2 date
				// pairs and 3 nodes give 6 extra tramos. Each has entity id 0, which sets it apart
				// from rows read from the database.
				for (int i = 0; i < lIniDates.size(); i++) {
					for (int j = 0; j < lSize; j++) {
						if (lFilter == 0)
							strNodo = (String) listGroups.get(j);
						else
							strNodo = arrWhereStations[j];

						if (strNodo != null && !strNodo.isEmpty()) {
							tramo = new DegeIngeTramo();
							tramo.setTsFecIni((Timestamp) lIniDates.get(i));
							tramo.setTsFecFin((Timestamp) lEndDates.get(i));
							tramo.setIdEntidad(0L);
							if (lFilter == 0) {
								tramo.setCodNodoAsociado((String) listGroups.get(j));
								// This runs one station query per node and per date pair.
								tramo.setCodCentral(getStation(tramo.getCodNodoAsociado(), language, country, errorBundle, conn));
							} else {
								// Long.valueOf throws NumberFormatException if a station condition
								// is not a plain number.
								tramo.setCodCentral(Long.valueOf(arrWhereStations[j]));
							}
							// strTipoEntidad must not be null. Any value other than "DEGE" gives
							// esDege 0.
							if (strTipoEntidad.equals("DEGE"))
								tramo.setEsDege(1L);
							else
								tramo.setEsDege(0L);

							listIndisp.add(tramo);
						}
					}
				}
			}
			// Unlike arrOldDates, an empty arrOldDatesPi is skipped as well as a null one. The
			// same two parallel lists are expected.
			if (arrOldDatesPi != null && !arrOldDatesPi.isEmpty()) {
				lIniDates = (List) arrOldDatesPi.get(0);
				lEndDates = (List) arrOldDatesPi.get(1);
				if (lFilter == 0)
					lSize = listGroups.size();
				else
					lSize = arrWhereStations.length;

				for (int i = 0; i < lIniDates.size(); i++) {
					for (int j = 0; j < lSize; j++) {
						if (lFilter == 0)
							strNodo = (String) listGroups.get(j);
						else
							strNodo = arrWhereStations[j];

						if (strNodo != null && !strNodo.isEmpty()) {
							tramo = new DegeIngeTramo();
							tramo.setTsFecIni((Timestamp) lIniDates.get(i));
							tramo.setTsFecFin((Timestamp) lEndDates.get(i));
							tramo.setIdEntidad(0L);
							if (lFilter == 0) {
								tramo.setCodNodoAsociado((String) listGroups.get(j));
								tramo.setCodCentral(getStation(tramo.getCodNodoAsociado(), language, country, errorBundle, conn));
							} else {
								tramo.setCodCentral(Long.valueOf(arrWhereStations[j]));
							}
							if (strTipoEntidad.equals("DEGE"))
								tramo.setEsDege(1L);
							else
								tramo.setEsDege(0L);

							// This is the only difference from the block above: these tramos are
							// marked for PI power calculation.
							tramo.setCalcPotPi(1L);
							listIndisp.add(tramo);
						}
					}
				}
			}
		} finally {
			if (querySystem != null) {
				querySystem.closeStatements();
			}
		}

		return listIndisp;
	}
	
	/**
	 * Obtiene los tramos de indisponibilidades/degradaciones solapados con sus datos de acumulado
	 * 
	 * @param conn Connection - conexion db
	 * @param language String - lenguaje para el manejo de db
	 * @param country String - pais
	 * @param listGroups ArrayList - lista de nodos
	 * @param codFuncion String - identificador funcion como string
	 * @param tsFecHorIni Timestamp - fecha inicial
	 * @param tsFecHorFin Timestamp - fecha final
	 * @param arrWhereGroups String[] -  lista de condiciones para sql
	 * @param arrWhereStations String[] -  lista de condiciones sql para centrales   
	 * @param strTipoEntidad  String codigo de la entidad
	 * @param lEntidad Valor de la entidad
	 * @param bDelete  Indica si la entidad sera eliminada o no
	 * 
	 * @return ArrayList - lista de tramos obtenidos
	 * 
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws CenBusinessRuleException
	 */
	private static ArrayList obtainDegesIngesSolapadasAcum(Connection conn, String language, 
			String country, ArrayList listGroups, String codFuncion, Timestamp tsFecHorIni, Timestamp tsFecHorFin, 
			String[] arrWhereGroups, String[] arrWhereStations, String strTipoEntidad, long lEntidad, boolean bDelete) 
					throws CenBusinessRuleException, GcqsQuerySystemException, SQLException {

		ArrayList listIndisp = new ArrayList();
		GcqsQuerySystem querySystem = null;
		String strMethod = null;
		String strQuery = null;
		Vector aux = new Vector();
		DegeIngeTramo tramo;

		try {
			aux.addElement(tsFecHorIni.toString());
			aux.addElement(tsFecHorFin.toString());
			aux.addElement(codFuncion);
			
			// metodos definidos en QuerySystem
			strMethod = "CENOPE_MET_GET_DEGES_INGES_SOLAPADAS_ACUM";
			strQuery = "CENOPE_QRY_GET_DEGES_INGES_SOLAPADAS_ACUM";
			
			// Same flag rule as in obtainDatesDegesIngesSolapadas, but here listGroups must not be
			// null, since isEmpty is called on it directly.
			if (listGroups.isEmpty()) {
				aux.addElement("-1");
				aux.addElement(arrWhereGroups);
				aux.addElement("1");
				aux.addElement(arrWhereStations);
			} else if(listGroups.size()<=500){
				aux.addElement("1");
				aux.addElement(arrWhereGroups);
				aux.addElement("-1");
				aux.addElement(arrWhereStations);
			} else {
				aux.addElement("-1");
				aux.addElement(arrWhereGroups);
				aux.addElement("-1");
				aux.addElement(arrWhereStations);
			}

			Vector vec_ArgumentsValues = new Vector();
			vec_ArgumentsValues.addElement(aux);

			querySystem = new GcqsQuerySystem(strMethod, vec_ArgumentsValues, 0L, "", 0L, language, country);
			querySystem.setConnection(conn);
			querySystem.execute();
			ResultSet rs = querySystem.getResultSet(strQuery);

			while (rs.next()) {
				tramo = new DegeIngeTramo();
				tramo.setCodCentral(rs.getLong("COD_CENTRAL"));
				tramo.setTsFecIni(rs.getTimestamp("FEC_HOR_INI"));
				tramo.setTsFecFin(rs.getTimestamp("FEC_HOR_FIN"));
				tramo.setCodNodoAsociado(rs.getString("COD_NODO"));
				tramo.setPotIndisponible(rs.getDouble("POT_INDISPONIBLE"));
				tramo.setAcum(rs.getBoolean("ACUM"));
				tramo.setPotMaxima(rs.getDouble("POT_NOMINAL"));
				tramo.setOns(rs.getLong("ONS"));
				tramo.setCalcPot(rs.getLong("IND_CALC_POT"));
				tramo.setCalcPotPi(rs.getLong("IND_CALC_POT_PI"));
				tramo.setIdEntidad(rs.getLong("ID_ENTIDAD"));
				tramo.setEsDege(rs.getLong("ES_DEGE"));

				listIndisp.add(tramo);
			}

		} finally {
			if (querySystem != null) {
				querySystem.closeStatements();
			}
		}

		return listIndisp;
	}
	/**
	 * Obtiene lo historicos Potencia Maxima
	 * 
	 * @param tsFec Timestamp - fecha para buscar el historico de pnom
	 * @param strNodo String - codigo de elemento
	 * @param lIdTipoResto Long lIdtipo de resto para buscar la capacidad efectiva
	 * @param language - lenguaje para el manejo de db
	 * @param country - pais
	 * @param errorBundle - manejo de excepciones segun idioma
	 * @param conn - conexion db
	 * 
	 * @return History MaxPot
	 * 
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	
	public static double getHistPotMax (Timestamp tsFec, String strNodo, long lIdTipoResto, String language,
			String country, ResourceBundle errorBundle, Connection conn) 
					throws SQLException, CenBusinessRuleException {
		String strDate = "";
		String sWhere = null;
		double dValor = 0;
		long lIdElem = 0;
		List vList = null;
		List vecQS = null;
		CenbdeHistoricoVcaracTipo pCaracTipo = null;
		CenbdeValorCaracTipo pValorCarac = null;
		CenbdeElementos pElem = null;
		Object[][] obQueryValue = new Object[1][2];
		Iterator iterator = null;
		Object[] record = null;
		String strMethodName = "CENOPE_MET_BDI_GET_NODES_OF_UOG";
		Calendar cal = Calendar.getInstance();
		cal.setTime(tsFec);

		// Builds the date as dd/MM/yyyy in the default time zone. Calendar.MONTH is zero based,
		// hence the + 1. Example: day 5 with Calendar.MONTH 2 gives "05/03/" followed by the year.
		if (cal.get(Calendar.DAY_OF_MONTH) < 10) {
			strDate = strDate + "0" + cal.get(Calendar.DAY_OF_MONTH);
		} else {
			strDate = strDate + "" + cal.get(Calendar.DAY_OF_MONTH);
		}
		if ((cal.get(Calendar.MONTH) + 1) < 10) {
			strDate = strDate + "/0" + (cal.get(Calendar.MONTH) + 1);
		} else {
			strDate = strDate + "/" + (cal.get(Calendar.MONTH) + 1);
		}
		strDate = strDate + "/" + cal.get(Calendar.YEAR);

		// strNodo must be a numeric element id, otherwise the Long constructor throws
		// NumberFormatException.
		pElem = CenbdeElementos.read(conn, new Long(strNodo));

		// A group net node takes its own characteristic value, while any other node sums the
		// values of the elements returned by the query. If no value is found the result is 0.
		if (pElem.getCodTipoElemento().equals(CenOpeShared.getCodGroupNet())) {
			sWhere = "ID_TIPO_RESTO = " + lIdTipoResto + " AND "
					+ "ID_SECUENCIAL_INVENTARIO = "
					+ pElem.getIdSecuencialInventario();
			// Only the first matching characteristic row is used.
			vList = CenbdeValorCaracTipo.search(conn, sWhere, "");
			try {
				if (!vList.isEmpty()) {
					pValorCarac = ((CenbdeValorCaracTipo) vList.get(0));
					// Commas are turned into dots so a value with a decimal comma parses, e.g.
					// "12,345" becomes 12.345.
					dValor = dValor + Double.parseDouble(pValorCarac.getValorCaracteristica().replace(',', '.'));
					// Truncates toward zero to two decimals rather than rounding, so 12.349
					// becomes 12.34. The int cast needs the value to stay below about 21474836.47.
					// The summed branch below is not truncated.
					dValor = (int)(dValor * 100.0) / 100.0;
				}
			} catch (NumberFormatException e) {
				// A characteristic that cannot be parsed as a number is reported as a business
				// rule exception in the language of errorBundle.
				throw CenOpeTreatExceptions.getBusinessRuleException(e, errorBundle);
			}
		} else {
			obQueryValue[0][0] = new Long(strNodo);
			obQueryValue[0][1] = CenOpeShared.getIdComunModulosInge();
			vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue,strMethodName,"",
					language, country, 0L, 0L, errorBundle,conn);
			if (vecQS != null) {
				List queryNumberOne = (List) vecQS.get(0);
				iterator = queryNumberOne.iterator();
				while (iterator.hasNext()) {
					record = (Object[]) iterator.next();
					// The element id is taken from column index 2 of each returned row.
					lIdElem = new Long(record[2]+"");
					pElem = CenbdeElementos.read(conn, lIdElem);
					sWhere = "ID_TIPO_RESTO = " + lIdTipoResto
							+ " AND "
							+ "ID_SECUENCIAL_INVENTARIO = "
							+ pElem.getIdSecuencialInventario();
					vList = CenbdeValorCaracTipo.search(conn, sWhere, "");

					try {
						if (!vList.isEmpty()) {
							pValorCarac = ((CenbdeValorCaracTipo) vList.get(0));
							dValor = dValor + Double.parseDouble(pValorCarac.getValorCaracteristica().replace(',', '.'));
							
						}
					} catch (NumberFormatException e) {
						throw CenOpeTreatExceptions.getBusinessRuleException(e,errorBundle);
					}
				}
			}
		}

		return dValor;
	}
	/**
	 * Obtiene el cod de central
	 * 
	 * @param strNodo String - codigo del elemento
	 * @param language
	 * @param country
	 * @param errorBundle
	 * @param conn
	 * 
	 * @return long - cod de central
	 * 
	 * @throws SQLException
	 * @throws CenBusinessRuleException
	 */
	public static long getStation (String strNodo, String language, String country, ResourceBundle errorBundle, Connection conn) 
					throws SQLException, CenBusinessRuleException {
		long lCodCentral = 0;
		List vecQS = null;
		Object[][] obQueryValue = new Object[1][3];
		Iterator iterator = null;
		Object[] record = null;
		String strMethodName = "CENOPE_MET_BDI_OBT_CENTRAL";

		obQueryValue[0][0] = new Long(1L);
		obQueryValue[0][1] = new Long(strNodo);
		obQueryValue[0][2] = new Long(1L);

		vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName,"",
						language, country, 0L, 0L, errorBundle, conn);

		// If several rows are returned the last one wins. With no rows the result is 0.
		if (vecQS != null) {
			List queryNumberOne = (List) vecQS.get(0);
			iterator = queryNumberOne.iterator();
			while (iterator.hasNext()) {
				record = (Object[]) iterator.next();
				lCodCentral = new Long(record[0]+"");
			}
		}

		return lCodCentral;
	}
	
	/**
	 * Obtiene el cod de medida
	 * 
	 * @param strNodo - codigo del elemento
	 * @param strPower - tipo de medicion (DISP PI INDISP)
	 * @param conn - conexion db
	 * 
	 * @return long - cod de medida 
	 * 
	 * @throws SQLException
	 */
	
	private static long getCodMedida(String strNodo, String strPower, Connection conn) throws SQLException{
		long lCodMedida=0;
		List vList = null;
		CenopeDegeIngeConfMeasures pConf = null;

		// Only the first configuration row for the element is used. The result is 0 when there is
		// no row, when strPower is not one of the six listed names, or when the matching column is
		// null. The setMeasurement methods treat 0 as no measure.
		vList = CenopeDegeIngeConfMeasures.search(conn, "ID_SECUENCIAL_ELEMENTOS = " + strNodo, "");
		if (!vList.isEmpty()) {
			pConf = (CenopeDegeIngeConfMeasures) vList.get(0);
			if (strPower.equals("POT_DISPONIBLE") && (!pConf.isNullCodPotDisp())) {
				lCodMedida=pConf.getCodPotDisp();
			} else if (strPower.equals("POT_INDISPONIBLE") && (!pConf.isNullCodPotIndisp())) {
				lCodMedida=pConf.getCodPotIndisp();
			} else if (strPower.equals("POT_DISPONIBLE_PMO") && (!pConf.isNullCodPotDispPmo())) {
				lCodMedida=pConf.getCodPotDispPmo();
			} else if (strPower.equals("POT_INDISPONIBLE_PMO") && (!pConf.isNullCodPotIndispPmo())) {
				lCodMedida=pConf.getCodPotIndispPmo();
			} else if (strPower.equals("POT_DISPONIBLE_PI") && (!pConf.isNullCodPotDispPi())) {
				lCodMedida=pConf.getCodPotDispPi();
			} else if (strPower.equals("POT_INDISPONIBLE_PI") && (!pConf.isNullCodPotIndispPi())) {
				lCodMedida=pConf.getCodPotIndispPi();
			}
		}
		return lCodMedida;
	}
	
	/**
	 * Crea el objeto para el insert de la medida
	 * 
	 * @param tsFec Timestamp - fecha
	 * @param lCodMedida long - cod de medida
	 * @param dValue double - valor de la medida
	 * @param errorBundle - manejo de excepciones segun idioma
	 * @param conn - conexion db
	 * 
	 * @return CenBdiMeasureReadingsValuesData
	 * 
	 * @throws SQLException 
	 * @throws CenBusinessRuleException
	 */
	private static CenBdiMeasureReadingsValuesData setMeasurementInsert(Timestamp tsFec, long lCodMedida, double dValue, 
			ResourceBundle errorBundle, Connection conn) throws SQLException, CenBusinessRuleException {
		CenbdmMedidas pMedida = null;
		CenBdiMeasureReadingsValuesData measureData=null;

		// Returns null when the code is not positive or the measure does not exist, so callers
		// must check for null before inserting.
		if(lCodMedida>0){
			pMedida = CenbdmMedidas.read(conn, lCodMedida);

			if(pMedida!=null){

				measureData = new CenBdiMeasureReadingsValuesData();
				measureData.setMeasureCode(lCodMedida);
				measureData.setMeasureType(pMedida.getCodTipoMedida());
				measureData.setFlagOK(1L);
				measureData.setMeasureDate(tsFec);
				measureData.setValue(dValue);
				measureData.setCalendarDespl(0L);
				measureData.initReading();
				measureData.initTurnNumber();

			}
		}

		return measureData;
	}
	
	/**
	 * Crea el objeto de peticion de lectura de la medida en una fecha
	 * 
	 * @param tsFec Timestamp - fecha
	 * @param lCodMedida long - cod de medida
	 * 
	 * @return CenBdiMeasureReadingsRequestData
	 */
	
	private static CenBdiMeasureReadingsRequestData setMeasurementReading (Timestamp tsFec, long lCodMedida){

		// initAll runs before the setters so that they override its defaults. Start and end are
		// the same instant, so the request covers a single reading.
		CenBdiMeasureReadingsRequestData measureRq = new CenBdiMeasureReadingsRequestData();
		measureRq.initAll();
		measureRq.setMeasureCode(lCodMedida);
		measureRq.setIniDate(tsFec);
		measureRq.setEndDate(tsFec);
		
		return measureRq;
	}
	
	/**
	 * Crea el objeto de peticion de lectura de la medida en intervalo
	 * 
	 * @param tsFecIni Timestamp - fecha incial
	 * @param tsFecFin Timestamp - fecha final
	 * @param lCodMedida long - cod de medida
	 * 
	 * @return CenBdiMeasureReadingsRequestData
	 */
	private static CenBdiMeasureReadingsRequestData setMeasurementReadingInterval (Timestamp tsFecIni, Timestamp tsFecFin,
			long lCodMedida){

		CenBdiMeasureReadingsRequestData measureRq = new CenBdiMeasureReadingsRequestData();
		measureRq.initAll();
		measureRq.setMeasureCode(lCodMedida);
		measureRq.setIniDate(tsFecIni);
		measureRq.setEndDate(tsFecFin);
		
		return measureRq;
	} 
	
	/**
	 * Crea el objeto para la creacion de las medidas dependientes a calcular
	 * 
	 * @param tsFecIni Timestamp - fecha inicial
	 * @param tsFecFin Timestamp - fecha final
	 * @param lCodMedida long - cod de medida
	 * 
	 * @return CenBdiAssignForToMeasurementData
	 * 
	 * @throws SQLException 
	 * @throws CenBusinessRuleException
	 */
	private static CenBdiAssignForToMeasurementData setMeasurementAssign (Timestamp tsFecIni, 
			Timestamp tsFecFin, long lCodMedida) throws SQLException, CenBusinessRuleException {
		CenBdiAssignForToMeasurementData medDependPteCalcData = null;

		// Returns null for a code of 0 or less, as produced by getCodMedida when no measure is
		// configured.
		if(lCodMedida>0){

			medDependPteCalcData = new CenBdiAssignForToMeasurementData();
			medDependPteCalcData.setMeasureCode(lCodMedida);
			medDependPteCalcData.setFechaDesde(tsFecIni);
			medDependPteCalcData.setFechaHasta(tsFecFin);
		}

		return medDependPteCalcData;
	}
	
	/**
	 * Comprueba el indicador de calculo de potencia del estado de una entidad
	 * 
	 * @param lIdEntidad long - id entidad
	 * @param booEsDege boolean - degradacion o indisponibilidad
	 * @param conn - conexion db
	 * 
	 * @return indicador booRetorno
	 * 
	 * @throws SQLException 
	 */
	private static  boolean checkStatusFlgIndCalcPot(long lIdEntidad, boolean booEsDege, Connection conn) throws SQLException{
		boolean booRetorno = false;

		// booEsDege selects CenopeDegeDescargos and its state, otherwise CenopeIngeIncidencias and
		// its state. Returns false when no entity with that id exists.
		if(booEsDege){
			CenopeDegeEstadosGen pDegeEstados = null;

			CenopeDegeDescargos pDescargo = CenopeDegeDescargos.read(conn, lIdEntidad);
			if(pDescargo!=null){
				pDegeEstados = CenopeDegeEstadosGen.read(conn, pDescargo.getIdDegeEstado());
				booRetorno = pDegeEstados.getIndCalcPot();
			}

		}else{
			CenopeIngeEstados pIngeEstados = null;

			CenopeIngeIncidencias pIndisp = CenopeIngeIncidencias.read(conn, lIdEntidad);
			if(pIndisp!=null){
				pIngeEstados = CenopeIngeEstados.read(conn, pIndisp.getIdIngeEstado());
				booRetorno = pIngeEstados.getIndCalcPot();
			}
		}

		return booRetorno;
	}

	/**
	 * Comprueba el indicador de calculo de potencia PI del estado de una entidad
	 * 
	 * @param lIdEntidad long - id entidad
	 * @param booEsDege boolean - degradacion o indisponibilidad
	 * @param conn - conexion db
	 * 
	 * @return indicador booRetorno
	 * 
	 * @throws SQLException
	 */
	private static  boolean checkStatusFlgIndCalcPotPi(long lIdEntidad, boolean booEsDege, Connection conn) throws SQLException{
		boolean booRetorno = false;

		// Same lookup as checkStatusFlgIndCalcPot, but returns the PI indicator. Returns false
		// when the entity does not exist.
		if(booEsDege){
			CenopeDegeEstadosGen pDegeEstados = null;

			CenopeDegeDescargos pDescargo = CenopeDegeDescargos.read(conn, lIdEntidad);
			if(pDescargo!=null){
				pDegeEstados = CenopeDegeEstadosGen.read(conn, pDescargo.getIdDegeEstado());
				booRetorno = pDegeEstados.getIndCalcPotPi();
			}

		}else{
			CenopeIngeEstados pIngeEstados = null;

			CenopeIngeIncidencias pIndisp = CenopeIngeIncidencias.read(conn, lIdEntidad);
			if(pIndisp!=null){
				pIngeEstados = CenopeIngeEstados.read(conn, pIndisp.getIdIngeEstado());
				booRetorno = pIngeEstados.getIndCalcPotPi();
			}
		}

		return booRetorno;
	}
	
}
