/*
 * Builds the daily tanker distribution data for one gas day. Tanker rows come from
 * CenshpGcCisternas.search, and each row gets a subject code, a plant description and a plant
 * holder. Consecutive rows with the same day, order number, holder and delivery note are folded
 * into one Hashtable in the caller's list, holding the latest PCS, the summed weight and a REPARTO
 * list with one subject/energy/destination entry per tanker. Configuration constants and the
 * GcqsQuerySystem used for plant descriptions live in static fields, which is why the entry method
 * is synchronized. execQueryDesPlantaDestino replaces that query object on every call, and the
 * entry method closes the last one in its finally block.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpGcPlanta;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcCisternas;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.shp.util.CenShpUtilities;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenShpGetDataRepartoDiarioHelper {

	private static final String DATE_FORMAT = "yyyy-MM-dd";
	private static final String _DATE_FORMAT_DIA_GAS = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	private static final String _SZFILEPROPERTIES = "ocen.shp.CenShpGcInterfacesXML.properties";
	private static final String ERROR_QUERY_SYSTEM = "ErrorQuerySystem";
	private static final String _CTE_LANGUAGE_CODE = "languageCode";
	private static final String _CTE_COUNTRY_CODE = "countryCode";

	/**
	 * lstDatos is appended to, never cleared. A missing regularized energy or weight, a missing
	 * raw energy or a missing plant stops the whole run with a BusinessRuleException.
	 */
	public static synchronized void createFicheroCargaCis(Date dateBegin, Connection conn, ResourceBundle errorBundle, List lstDatos,boolean booIndCorr) throws BusinessRuleException, SQLException {
		/**
		 * Fills the list with the tanker deliveries of the gas day
		 * 
		 * @param dateBegin Date. The gas day date
		 * @param conn Connection. The JDBC connection
		 * @param errorBundle ResourceBundle. The error messages
		 * @param lstDatos a list with the data required for the file
		 * @param booIndCorr only the tankers pending validation
		 * @throws  BusinessRuleException
		 */
		// Constantes globales para todos los medidores
		Log log = Log.getInstance();
		Hashtable htDatos = null;
		Hashtable htReparto = null;
		// These static fields are rewritten from the global constants on every call.
		strCTETIPOCLIENTE = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_CLIENTE", errorBundle);
		log.trace("_CTE_TIPO_CLIENTE=" + strCTETIPOCLIENTE + ";");
		
		// Se recoge si el número de pedido está activo
		cteActiveNPedido = CenShpShared.getActiveNumPedido( conn, errorBundle);
		log.trace("_SHP_ACTIVE_NUM_PEDIDO=" + cteActiveNPedido + ";");
		
		String strCTECODIGOMCC = CenShpShared.getGlobalCteString(conn, CenShpShared.SHP_GC_COD_MEDICION_MCC, errorBundle);
		log.trace ("_CTE_CODIGO_MCC=" + strCTECODIGOMCC + ";");
		
		// Se recoje el tipo de concepto de contrato
		strCTETIPOCONTRATO = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_CONTRATO", errorBundle);
		log.trace ("_CTE_TIPO_CONTRATO=" + strCTETIPOCONTRATO + ";");
		
		// Se recoge el tipo de Conexion
		strCTETIPOPUNTOCONEX = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_PUNTO_CONEXION", errorBundle);
		log.trace ("_CTE_TIPO_PUNTO_CONEX=" + strCTETIPOPUNTOCONEX);

		// Se recoge la categoría PCCC
		strCTECATPCCC = CenShpShared.getGlobalCteString(conn, "SHP_GC_CATEGORIA_PCCC", errorBundle);
		log.trace ("_CTE_CAT_PCCC=" + strCTECATPCCC + ";");
		
		// Se recoge el estado pendiente de validar
		String strCTEPTEVALIDAR = CenShpShared.getGlobalCteString(conn, "SHP_GC_ESTADO_PDT_VALIDAR", errorBundle);
		log.trace ("_CTE_PTE_VALIDAR=" + strCTEPTEVALIDAR + ";");

		// Tipo de cliente Comercializadora
		strCTEIDENTTIPOCLIENTE = CenShpShared.getGlobalCteString(conn, "SHP_GC_IDENT_TIPO_CLIENTE", errorBundle);
		log.trace ("_CTE_IDENT_TIPO_CLIENTE =" + strCTEIDENTTIPOCLIENTE + ";");
		
		// Constantes por medidor
		long lVariable = 0;
		long lPesoCis = 0;
		double dPcs = 0;
		Date datfechaAux = null;
		Date datFechaDiaGas = null;
		Date datFechaDiaGasAnt = null;
		List veccisternas = new Vector();
		String strVariable = "";
		String pattern2 = "###";
		String pattern3 = "###.####";
		DecimalFormat myFormatter2 = new DecimalFormat(pattern2);
		DecimalFormat myFormatter3 = new DecimalFormat(pattern3);
		String strenergia="";
		String stralbaran = "";
		String strAlbAnt = "-1";
		String stNumPedidoAnt = "-1";
		String strTitularAnt = "-1";
		String strTitular = "";
		String strpcs = "";
		String strdestino ="";
		String sDateFormatDiaGas = "";
		String strSujeto = "";
		String strhoraMedicion = "";
		String strtipoPeriodo = "";
		String stNumPedido = "";
		long lNumCisternas = 0;
		long dblPeso = 0l;
		CenshpGcPlanta pPlanta= null;
		SimpleDateFormat dat2 = new SimpleDateFormat(DATE_FORMAT);
		List results = null;
		List aux = null;
		CenshpGcCisternas pCisternas = null;
		try {
			log.trace ( "<-- Begin createFicheroCargaCis() -->" );
			
			// The day range is built from dateBegin's yyyy-MM-dd text, which matches the TO_DATE
			// mask, and both bounds pass through CENSHP_F_CAMBIO_FECHA.
			String strwhere = "fecha_salida >= CENSHP_F_CAMBIO_FECHA(TO_DATE('" + dateBegin	+ "', 'YYYY-MM-DD'), 0, 0, 0)  "; 
			strwhere += " AND fecha_salida <= CENSHP_F_CAMBIO_FECHA(TO_DATE('" + dateBegin + "', 'YYYY-MM-DD'), 1, -1, 0)";
			
			// This excludes rows whose delivery note contains the regularization marker; the next
			// condition drops rows with order number 0 or zero weight.
			strwhere += " AND N_ALBARAN NOT LIKE '%" + CenShpShared.getCisRegularización() + "%'";
			
			strwhere+= " AND N_PEDIDO <> 0 AND PESO <> 0";
	
			// Si es corrección me traigo las cisternas pte validar
			if (booIndCorr) {strwhere += " AND ESTADO = " + CenShpShared.getEstadoPteValidar();}; 
			
			// Sorting by departure, order, plant and delivery note keeps rows that may merge next
			// to each other, because the grouping below only compares each row with the previous
			// one.
			String strsort = "fecha_salida,n_pedido,planta,n_albaran,estado, id_cliente asc";
			veccisternas = CenshpGcCisternas.search(conn, strwhere, strsort);
			
			SimpleDateFormat formatterDiaGas = new SimpleDateFormat ( _DATE_FORMAT_DIA_GAS );
			// This sentinel day means the first tanker never matches a previous key and always
			// starts a new group.
			datFechaDiaGasAnt = new Date(dat2.parse("1900-01-01").getTime());
			lNumCisternas = veccisternas.size();
			for (int i = 0; i < lNumCisternas; i++) {
				pCisternas = (CenshpGcCisternas)veccisternas.get(i);
				// The day part of the departure is taken by parsing its text with yyyy-MM-dd. A
				// ParseException ends the run with ErrorCreateFileCargaCisternas.
				datFechaDiaGas = new Date(dat2.parse((pCisternas.getFechaSalida().toString())).getTime());

				// Obtengo el sujeto
				strVariable = CenShpShared.searchCodeExternal(conn, errorBundle, String.valueOf(pCisternas.getIdCliente()), strCTETIPOCLIENTE); 
				strSujeto = strVariable;
				
				datfechaAux = pCisternas.getFechaRegulariz();

				// A non-null regularization date switches to the regularized energy and weight,
				// and both of them must be present.
				if (datfechaAux !=null){ // Compruebo si se ha regularizado
					if (pCisternas.isNullEnergiaRegulariz()){
						log.trace(errorBundle.getString("ErrorCreateCargaCisFieldNull")+" ENERGIA_REGULARIZ");
						throw new BusinessRuleException(errorBundle.getString("ErrorCreateCargaCisFieldNull")+" ENERGIA_REGULARIZ", CenShpShared.ERROR_CODE);
					} else {
						// Recojo la energía Regularizada
						lVariable = pCisternas.getEnergiaRegulariz();
					}
					if (pCisternas.isNullPesoRegulariz()) {
						log.trace(errorBundle.getString("ErrorCreateCargaCisFieldNull")+" PESO_REGULARIZ");
						throw new BusinessRuleException(errorBundle.getString("ErrorCreateCargaCisFieldNull")+" PESO_REGULARIZ", CenShpShared.ERROR_CODE);
					} else {
						// Recojo El peso Regularizado
						lPesoCis = new Double(pCisternas.getPesoRegulariz()).longValue();
					}	
				} else {
					if (pCisternas.isNullEnergia()){ // Comprobar que el campo energia no es null
						log.trace(errorBundle.getString("ErrorCreateCargaCisFieldNull")+" ENERGIA");
						throw new BusinessRuleException(errorBundle.getString("ErrorCreateCargaCisFieldNull")+" ENERGIA", CenShpShared.ERROR_CODE);
					} else {
						lVariable = pCisternas.getEnergia(); 
					}	
					// The unregularized weight is read without a null check.
					lPesoCis = new Double(pCisternas.getPeso()).longValue();
				}
				// La energía se formatea sin decimales
				strenergia = myFormatter2.format(Math.round(lVariable));
				
				// horaMedicion
				strhoraMedicion = new Time(pCisternas.getFechaSalida().getTime()).toString();
				// A null delivery note is only logged. stralbaran then keeps the previous tanker's
				// value and can still match the previous key.
				if (pCisternas.isNullNAlbaran()){ // Comprobar que el campo albaran no es null
					log.trace(errorBundle.getString("ErrorCreateCargaCisFieldNull")+" N_ALBARAN");
				} else {
					stralbaran = pCisternas.getNAlbaran();
					if (i==0){
						strAlbAnt=stralbaran;
					}
				}
				// Al PCS le aplico 4 decimales
				dPcs = pCisternas.getPcs();
				// The ###.#### pattern keeps up to four decimals and drops trailing zeros, so 11.5
				// gives "11.5". The replace turns a locale decimal comma into a dot.
				strpcs = myFormatter3.format(dPcs);
				strpcs = strpcs.replace(',','.');
				
				if (pCisternas.isNullPlanta()){ // Comprobar que el campo planta no es null
					log.trace(errorBundle.getString("ErrorCreateCargaCisFieldNull")+" PLANTA");
					throw new BusinessRuleException(errorBundle.getString("ErrorCreateCargaCisFieldNull")+" PLANTA", CenShpShared.ERROR_CODE);
				}
				else {
					// Recojo el código de la planta 
					List vDescPlantaDest = new Vector();
					strVariable = pCisternas.getPlanta();
					
					// Obtenemos la descripcion de la planta
					ResultSet resultDescripPlantaDest = null;
					// Each call runs the plant description query on a new static querySystem. Only
					// the first row's DES_PLANTA is used, and a plant with no row gets an empty
					// destination.
					results = execQueryDesPlantaDestino(conn, errorBundle, strVariable);
		            aux = (Vector) results.get(0);
		            resultDescripPlantaDest = (ResultSet) aux.get(1);
		            
		            if (resultDescripPlantaDest.next()) {
		            	vDescPlantaDest.add(resultDescripPlantaDest.getString("DES_PLANTA"));
		            	strdestino =  vDescPlantaDest.get(0).toString();
					} else {
						strdestino = "";
					}
				}
				
				// The holder comes from the first CenshpGcPlanta row with this code. If there is
				// no such row or its holder is null, strTitular keeps the previous tanker's
				// holder.
				if(!pCisternas.isNullPlanta()){
					// Recojo el titular
					List lstPlanta = CenshpGcPlanta.search(conn,"COD_PLANTA = '"+ pCisternas.getPlanta() +"'",null);
					if(!lstPlanta.isEmpty()){
						pPlanta = (CenshpGcPlanta)lstPlanta.get(0);
						if (!pPlanta.isNullTitular()){
							strTitular = pPlanta.getTitular();
						}
					}
				}
								
				// This is midnight of the departure day formatted with the date-time pattern, so
				// FECHA_SALIDA reads as the day followed by T00:00:00Z.
				Calendar cal = Calendar.getInstance();
	            cal.setTime(pCisternas.getFechaSalida());
	            cal.set(Calendar.HOUR_OF_DAY, 0);
	            cal.set(Calendar.MINUTE, 0);
	            cal.set(Calendar.SECOND, 0);
	            cal.set(Calendar.MILLISECOND, 0);
	            sDateFormatDiaGas = formatterDiaGas.format(cal.getTime());
				
				// Obtenemos fecha gas
				sDateFormatDiaGas = formatterDiaGas.format(cal.getTime());
				
				// Null and empty order numbers both become the empty string, so they group
				// together.
				if (!pCisternas.isNullNPedido() && !pCisternas.getNPedido().equals("")) {
					stNumPedido = pCisternas.getNPedido();
				} else {
					stNumPedido = "";
				}
				
				// Si coincide con el anterior agrupamos 
				if(datFechaDiaGas.equals(datFechaDiaGasAnt) && stNumPedido.equals(stNumPedidoAnt) && strTitular.equals(strTitularAnt) && stralbaran.equals(strAlbAnt))
				{
					// The last list element is this htDatos. Removing it here and re-adding it
					// after the branch keeps one entry per group.
					lstDatos.remove(lstDatos.size()-1);

					//Obtengo los datos de la hashtable y la actualizo
					htDatos.put("PCS",strpcs);
					
					//Obtengo el peso y lo actualizo
					dblPeso = (Long) htDatos.get("PESO");
					dblPeso = dblPeso + lPesoCis;
					htDatos.put("PESO", dblPeso);

					//Actualizamos el reparto
					ArrayList lstReparto = (ArrayList) htDatos.get("REPARTO");
					htReparto = new Hashtable();
					htReparto.put("SUJETO", strSujeto);
					htReparto.put("CANTIDAD", strenergia);
					htReparto.put("DESTINO", strdestino);
					lstReparto.add(htReparto);
					htDatos.put("REPARTO", lstReparto);

				}else{
					// A new group gets its own Hashtable and REPARTO list, and its HORA and
					// ALBARAN stay those of its first tanker.
					htDatos = new Hashtable();
					htDatos.put("FECHA_SALIDA", sDateFormatDiaGas);
					htDatos.put("PEDIDO", stNumPedido);

					htDatos.put("TITULAR", strTitular);
					htDatos.put("PCS", strpcs);
					htDatos.put("ALBARAN", stralbaran);
					htDatos.put("HORA", strhoraMedicion);
					htDatos.put("PESO", lPesoCis);

					htReparto = new Hashtable();
					htReparto.put("SUJETO", strSujeto);
					htReparto.put("CANTIDAD", strenergia);
					htReparto.put("DESTINO", strdestino);

					ArrayList lstReparto = new ArrayList();
					lstReparto.add(htReparto);
					htDatos.put("REPARTO", lstReparto);
				}
				lstDatos.add(htDatos);
				// The current key becomes the previous key for the next tanker.
				datFechaDiaGasAnt = datFechaDiaGas;
				stNumPedidoAnt = stNumPedido;
				strTitularAnt = strTitular;
				strAlbAnt = stralbaran;

			} //fin del for
			if(lNumCisternas == 0){ 
				datFechaDiaGas = dateBegin;
				datFechaDiaGas = CenShpUtilities.calculaFecha(datFechaDiaGas,strtipoPeriodo,-1); 
			}
		} catch (SQLException e) {
			throw new BusinessRuleException(errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE);
		} catch (ParseException e) {
			throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargaCisternas"), CenShpShared.ERROR_CODE);
		} finally {
			// Closes the statements of the last plant description query and clears the static
			// field, so the next call starts without an open query object.
			if (querySystem != null) {
				try {
					querySystem.closeStatements();
				}
				catch (SQLException ex) {
					querySystem = null;
				}
				querySystem = null;
			}
		}
	}

	/**
	 * Obtiene la descripción de la planta con el código indicado
	 */
	private static List execQueryDesPlantaDestino(Connection conn, ResourceBundle errorBundle, String codigo)
			throws BusinessRuleException {
		// Returns the raw result list, and the caller reads the ResultSet at position 1 of its
		// first entry. Any failure becomes a BusinessRuleException naming the query method, with
		// "*" added for exceptions that are not query exceptions.
		String strmethodName = "CENSHP_GC_LOAD_FILES_MED_DESCRIP_PLANTA_DESTIN_METHOD";
		List results = new Vector();
		Vector arguments = new Vector(1);
		Log log = Log.getInstance();
		Properties propiedades = null;
		try {
			log.trace("<--------------BEGIN execQueryPosicion()-------------->");

			propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIES);
			String strLanguage = propiedades.getProperty(_CTE_LANGUAGE_CODE);
			String strCountry = propiedades.getProperty(_CTE_COUNTRY_CODE);

			Vector argV1 = new Vector(1);

			argV1.add(codigo);
			
			
			// Se añade a la lista de todos los argumentos
			arguments.add(argV1);
			
			// Each call closes and replaces the static querySystem; the caller closes the last one in its finally.
			if (querySystem != null) {
				try {
					querySystem.closeStatements();
				} catch (SQLException ex) {
					log.error(ex.toString());
				}
			}
			querySystem = new GcqsQuerySystem(strmethodName, arguments, 0, null, 0, strLanguage, strCountry);
			querySystem.setConnection(conn);
			querySystem.execute();
			
			results = querySystem.getResults();
		} catch (GcqsQuerySystemException e) {
			log.error(e.toString());
			throw new BusinessRuleException(errorBundle.getString(ERROR_QUERY_SYSTEM) + " " + strmethodName,
					CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			log.error(e.toString());
			throw new BusinessRuleException(errorBundle.getString(ERROR_QUERY_SYSTEM) +
					" " + strmethodName + "*", CenShpShared.ERROR_CODE);
		}

		log.trace("<----------------END execQueryDesPlantaDestino()---------------->");
		return results;
	} 
	
	//Parametros
	private static GcqsQuerySystem querySystem = null;
	/**
	 * Client type code used to look up each tanker's external subject; it is set at the start of
	 * each createFicheroCargaCis call.
	 */
	private static String strCTETIPOCLIENTE = null;//tipo de cliente a null
	private static boolean cteActiveNPedido = false;
	private static String strCTETIPOCONTRATO = null;
	private static String strCTETIPOPUNTOCONEX = null;
	private static String strCTECATPCCC = null;
	private static String strCTEIDENTTIPOCLIENTE = null;
	
}
