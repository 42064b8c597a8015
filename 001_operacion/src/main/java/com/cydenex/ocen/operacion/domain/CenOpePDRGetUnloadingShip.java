package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePadiRegasConfMedidas;
import com.cydenex.ocen.operacion.persistence.CenopePadiRegasRelSubMed;
import com.cydenex.ocen.operacion.persistence.CenopePadiRegasSubapartados;
import com.cydenex.ocen.operacion.servlets.ICenOpePdrSAGGASResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds one Reg per active subsection of the ship section, filling the day, month and year value
 * and status from the first reading of each configured measure.
 */
public final class CenOpePDRGetUnloadingShip extends CenOpePDR {

	private static final int _TAM_INICIAL = 0;				// Tamaño inicial de las colecciones.
	
	public final String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	* Retorna el ID del apartado que se va a tratar.
	*/
	protected String getIdApartado()  {
		String strValue = null;
		try{
			strValue = CenOpeShared.getSaggasShip();
		}catch(CenBusinessRuleException e){
			Log.getInstance().trace("[Se ha producido un error al recoger la cte: OPE_PDR_ID_APARTADO_SHIP]");
		}
		return strValue;
	}
	
	/**
	* Retorna la medida diaria acorde con el apartado.
	*/
	protected String getDiaryMeasure()  { return "REGAS-SH-D";}
	
	/**
	* Retorna la medida mensual acorde con el apartado.
	*/
	protected String getMonthlyMeasure()  { return "REGAS-SH-M";}
	
	/**
	* Retorna la medida anual acorde con el apartado.
	*/
	protected String getAnnualMeasure()  { return "REGAS-SH-A";}
		

	/**
	 * Obtiene los PDR de un designador y las mediciones para cada uno.
	 * @param	lNode		Código de instalación en el sistema.
	 * @param	tsFecHorRef	Timestamp con la fecha de búsqueda.
	 * @param	regList		OUT: Lista de PDR para componer el mensaje XML de vuelta.
	 */
	protected void getMeasurements(	long lNode,													// IN: Nodo de búsqueda.
									Timestamp tsFecHorRef,										// IN: Fecha de búsqueda.
									ICenOpePdrSAGGASResult.RegList regList,							// OUT: Estructura resultado.
									ExecuteObject exeObj	) throws CenBusinessRuleException,
																				InvalidRequest,
																				InvalidResult,
																				SQLException,
																				BusinessRuleException {
		       		
		// Declaraciones cabecera.
		List lstMeasures 									= null;							// Lista de peticiones al helper.
		List lMeasurements 									= new ArrayList(_TAM_INICIAL);	// Lecturas devueltas por el helper.
		ICenOpePdrSAGGASResult.RegList.Reg reg						= null;			// Elemento a rellenar.
	
		
		CenopePadiRegasRelSubMed subMed						= null;
		CenBdiMeasureReadingsRequestData data				= null;			// Estructura de datos.
		CenBdiMeasureReadingsValuesData values 				= null;			// Estructura de resultados.
		// The same map is passed to every getMeasureData call made for this request.
		Map hDates											= new Hashtable(_TAM_INICIAL);			
		
		
		// Obtenemos la estructura donde guardar datos generales de la cabecera del mensaje.
		CenRqHeaderData header = new CenRqHeaderData(exeObj.getRequest(), exeObj.getConnection());
		
		StringBuffer strquery = new StringBuffer(_TAM_INICIAL);
			
		// Paso I. Obtenemos todos los datos del designador correspondiente y los vamos añadiendo a la respuesta
		// -------
		strquery.append("ID_APARTADO = ");
		strquery.append(getIdApartado());
		// Subsections come back in ascending ID_SUBAPARTADO order, and the Regs are added to
		// regList in that order.
		List list = CenopePadiRegasSubapartados.search(exeObj.getConnection(), strquery.toString(), "ID_SUBAPARTADO ASC");
		CenopePadiRegasSubapartados sub = null;
		CenopePadiRegasConfMedidas confMed = null;
		int SIZE = list.size();
		for (int i = 0; i < SIZE; i++) {
			sub = (CenopePadiRegasSubapartados) list.get(i);
			if (isSubApartActive(lNode, sub.getIdSubapartado(), exeObj)) {
				// Paso II. Rellenamos el elemento de respuesta.
				// --------
				reg = new ICenOpePdrSAGGASResult.RegList.Reg();
				// These defaults mean a period with no matching configured measure yields an empty
				// value, id 0 and result 0.
				reg.setDia("");
				reg.setIdMedidaDia(0);
				reg.setResultDia(0);
				reg.setMes("");
				reg.setIdMedidaMes(0);
				reg.setResultMes(0);
				reg.setAnio("");
				reg.setIdMedidaAnio(0);
				reg.setResultAnio(0);
				// Paso II.A. Recuperamos cada medida configurada para el subapartado y la instalación.
				// -----------
				strquery = new StringBuffer(_TAM_INICIAL);
				strquery.append("ID_SUBAPARTADO = ");
				strquery.append(sub.getIdSubapartado());
				strquery.append(" AND COD_INSTALACION = " + lNode);
				// No order is given. If two configured measures share the same period name, the
				// one read last overwrites the other.
				List listMed = CenopePadiRegasRelSubMed.search(exeObj.getConnection(), strquery.toString(), null);
				int SIZE_MED = listMed.size();
				for (int j = 0; j < SIZE_MED; j++) {
					subMed = (CenopePadiRegasRelSubMed) listMed.get(j);
					long ID_CONF_MEDIDA = subMed.getIdConfMedida();
					confMed = CenopePadiRegasConfMedidas.read(exeObj.getConnection(), ID_CONF_MEDIDA);
					if (confMed != null) {
						String sValue = "";
						// The value and result start empty and 0 for every configured measure.
						long lResult = 0;
						// Hay que recuperar los datos de la consulta a SAGGAS.
						// Si la medida tiene valor lo recuperamos de forma normal.
						// Si no, se comprueban antes los flags de pendiente de cálculo (2) y de bloqueo (1);
						// sin error el valor queda vacío y el resultado a 0.
						data = getMeasureData(confMed.getCodMedidaBdm(), tsFecHorRef, hDates, exeObj);
						// When no request data is built, the period still gets this measure's id,
						// with an empty value and result 0.
						if(data != null){
							// Inicializamos la lista que contendrá la estructura de datos de la petición del medidor.
							lstMeasures = new ArrayList(0);
							lstMeasures.add(data);
				
							_logInstance.trace("CenOpePDR - " + header.getUser());
							lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList) lstMeasures);
							
							if(lMeasurements.size() > 0) {
								// Only the first reading is used, and any others are ignored.
								values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(0);
								// The pending-calculation flag (2) takes precedence over the block
								// flag (1). Both are checked whether or not the value is null.
								if (!values.getCodFlagPdteCalMeIsNull())
									lResult = 2;
								else if (!values.getCodFlagBloqueoMeIsNull())
									lResult = 1;
								
								// A null numeric value falls back to the text value. It stays
								// empty if that is also null.
								if(values.getValueIsNull()){
									if(values.getValueString() != null)
										sValue = values.getValueString();
								}
								else
									// Formateamos el valor según el idioma y país de la cabecera para conservar los decimales.
									sValue = getFormatValue(values.getValue(), header);
							}
							else{
								// Sin lecturas: comprobamos si la medida está bloqueada.
								boolean BOORESULT = isMeasureBlocked(confMed.getCodMedidaBdm(), tsFecHorRef, exeObj);
								// With no readings, the only status that can be set is blocked
								// (1). Otherwise it stays 0.
								if(BOORESULT)
									lResult = 1;
							}
						}
						String strDesMedidaOpe = confMed.getDesMedidaOpe();
						if(strDesMedidaOpe != null) {
							// Measures are matched to a period by exact name. A name matching none
							// of the three leaves the Reg unchanged.
							if(strDesMedidaOpe.equals(getDiaryMeasure())) {
								reg.setDia(sValue);
								reg.setIdMedidaDia(confMed.getCodMedidaBdm());
								// Resultado: 0 sin error, 1 bloqueo, 2 pendiente de cálculo.
								reg.setResultDia(lResult);
							}
							else if(strDesMedidaOpe.equals(getMonthlyMeasure())) {
								reg.setMes(sValue);
								reg.setIdMedidaMes(confMed.getCodMedidaBdm());
								reg.setResultMes(lResult);
							}
							else if(strDesMedidaOpe.equals(getAnnualMeasure())) {
								reg.setAnio(sValue);
								reg.setIdMedidaAnio(confMed.getCodMedidaBdm());
								reg.setResultAnio(lResult);
							}
						}
					}
				}
				// Paso II.B. Ponemos la descripción y la unidad del subapartado.
				// -----------
				reg.setSubDescripcion(sub.getDescripcion());
				// Description, unit and magnitude always come from the subsection row, even when
				// no measure matched.
				reg.setSubUnidad(sub.getUnidad());
				reg.setCodMagnitud(sub.getCodMagnitud());
				// The Reg is added even when it has no configured measures, carrying only its
				// default values.
				regList.addReg(reg);
				
			}
		
		}	
	}
	
	/**
	 * Formats with the locale's separators, up to 3 decimals and no trailing zeros. For example,
	 * with en/US, 1234.5678 gives "1,234.568" and 2.0 gives "2".
	 */
	private static final String getFormatValue(double doValue, CenRqHeaderData header){
	
		String strValue = null;
		Locale currentLocale = null;
		Double doReturnValue = null;

		String strLanguageCode = header.getLanguage().getLanguageCode();
		String strCountryCode = header.getCountry().getCountryCode();
		
		// The locale is built from the language and country codes in the request header.
		currentLocale = new Locale(strLanguageCode, strCountryCode);
		NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
		numberFormatter.setMaximumFractionDigits(3);
		numberFormatter.setMinimumFractionDigits(0);
		strValue = numberFormatter.format(doValue);
		
		return strValue;
	}
	


    private static Log _logInstance = Log.getInstance();
}
