/*
 * Builds a W3C DOM document rooted at a DsTAO element and fills it with tbTAO rows for one
 * reference month, taking each row's values from the configurations that
 * CenopeBalanceRepMedSegas.search returns. getXmlIntegraTAO is the only public entry point. It
 * creates the root, then appends in this order: per-cargo delivery rows (type "0"), two LIT_
 * inventory rows ("1" and "2"), three quantity rows ("3", "4", "5") and one AO_ output row ("6").
 * A configuration is served either by a measure code, read through CenBdiMeasureReadingsHelper, or
 * by a formula code, evaluated by CenBdiFormuladorAuxHelper against readings keyed by code and
 * date. Values pass between the gathering and writing steps as locale-formatted strings, parsed by
 * getStringAsDouble and rounded half-up by getRoundedValueAsString. The bGetData flag selects
 * between two element naming schemes: Tipo/Fecha when false and Type/Date when true.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxFormulaData;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxHelper;
import com.cydenex.ocen.bdi.bdmef.helper.CenBdiFormuladorAuxMeasuresData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.domain.CenOpeBpSegasReportHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopeBalanceRepMedSegas;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *	Esta clase contiene funciones que generan el XML de intera con TAO.
 */

public class CenOpeBpSegasIntegraTAOIntHelper {

	/**
	 * Codigo de error de negocio.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;

	/*
	 *  Genera el XML de intera con TAO
	 */

public static org.w3c.dom.Document getXmlIntegraTAO(long lIdReport, CenRqHeaderData header, java.sql.Timestamp tsFecHorRef, boolean bGetData) throws isf.servlets.BusinessRuleException, isf.servlets.InvalidRequest {

		// Runs the four section builders against one shared document. Each builder finds the DsTAO
		// root by tag name and appends its rows, so the call order below is also the row order in
		// the output. The delivery and AO_ sections receive the reference timestamp. The LIT_ and
		// quantity sections receive the month-end timestamp computed first. Only SQLException is
		// translated here. BusinessRuleException and InvalidRequest raised by
		// getSetQuantityMeasurements leave through the throws clause unchanged.
		Document doc= null;
		java.util.Calendar cLastDay = null;
		java.sql.Timestamp tsFecHorFin = null;

		try {
			cLastDay = Calendar.getInstance();
			cLastDay.setTimeInMillis(tsFecHorRef.getTime());
			// Moves to the last day of the reference month and keeps the time of day. For example,
			// day 15 of a 30-day month at 10:00 becomes day 30 at 10:00. getActualMaximum follows
			// the calendar, so a leap-year February ends on day 29.
			cLastDay.set(Calendar.DAY_OF_MONTH, cLastDay.getActualMaximum(Calendar.DAY_OF_MONTH));
			tsFecHorFin = new Timestamp(cLastDay.getTimeInMillis());

//			 CREAR DOCUMENTO Y NODO RAIZ
		doc =	createDocumentDOMTAO(header);

//			 MEDIDA ENTREGAS
			gestMeasuresDeliveredOutput(doc,tsFecHorRef,header,bGetData);

//		 	 MEDIDA LNG EN TANQUES (EXCLUIDO HEELS).
		 	gestMeasuresLngInTanksHeelExcluded(doc,tsFecHorFin,header,bGetData);

//		 	 ESTABLECER CANTIDADES (INCLUYE ENERGIA EN MJ).
		 	getSetQuantityMeasurements(doc,tsFecHorFin,header,bGetData);

//			MEDIDA SALIDA REAL.
		 	gestMeasuresTotalActualOutput(doc,tsFecHorRef,header,bGetData);

		 	// The document is returned only after all four sections have finished. A section whose
		 	// configuration query finds nothing adds no rows. The exception is the quantity
		 	// section, which writes its three rows whenever the search returns a list, even an
		 	// empty one.
		 	return doc;

	  }catch (java.sql.SQLException e){
			// A database failure in any section ends the whole build, so no partial document is
			// returned. The failure is logged and rethrown as CenBusinessRuleException with code
			// -100 and the ErrorWhileOperatingDatabase text from the header's error bundle,
			// formatted with the SQL message.
			logInstance.error("["+  new Timestamp(System.currentTimeMillis()).toString() +"]: Error [" + e.toString()+"]");
			String sFinalKEY = "ErrorWhileOperatingDatabase";
			String sFinalMESSAGE = String_helper.format((header.getErrBundle()).getString(sFinalKEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,sFinalKEY,sFinalMESSAGE);
		}
	}

/*
	 * Crea el documento con nodo raiz.
	 */
		private static org.w3c.dom.Document createDocumentDOMTAO(CenRqHeaderData header) throws CenBusinessRuleException{
				// Creates an empty document with a builder from the default factory and adds the
				// single DsTAO root. Every later section looks that root up with
				// getElementsByTagName(...).item(0), and without it those lookups would return
				// null. A ParserConfigurationException is logged and rethrown as
				// CenBusinessRuleException with code -100 and key ErrorWhileExecutingMethod.
				org.w3c.dom.Document doc = null;
			try {
	//				 Crear el documento y los nodos cabecera.
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					DocumentBuilder builder = factory.newDocumentBuilder();
					doc = builder.newDocument();

	//					Insertar nodo raiz <DsTAO xmlns="http://tempuri.org/DsTAO.xsd">
					Element eDsTAO = doc.createElement(_XML_NODE_DSTAO);
					// xmlns is set as an ordinary attribute on an element created without a
					// namespace. It therefore appears in the serialized text, but the DOM nodes
					// carry no namespace URI, and tag-name lookups by plain names keep working.
					eDsTAO.setAttribute("xmlns", "http://tempuri.org/DsTAO.xsd");
					doc.appendChild(eDsTAO);
					return doc;
		} catch (ParserConfigurationException e) {
			logInstance.error("["+  new java.sql.Timestamp(System.currentTimeMillis()).toString() +"]: Error [" + e.toString()+"]");
			String sFinalKEY = "ErrorWhileExecutingMethod";
			String sFinalMESSAGE = String_helper.format((header.getErrBundle()).getString(sFinalKEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,sFinalKEY,sFinalMESSAGE);
		}


	}


/**
* Se obtiene los datos de las medidas entregadas.(DO)
 * @param doc
 * @param tsFecHorRef
 * @param header
 * @throws CenBusinessRuleException
 * @throws SQLException
 */
	private static void gestMeasuresDeliveredOutput (org.w3c.dom.Document doc,java.sql.Timestamp tsFecHorRef,CenRqHeaderData header, boolean bGetData)throws CenBusinessRuleException, java.sql.SQLException{
		// Builds one row per cargo run. It selects the configurations of both reports, prepares
		// ten per-day lists (one per quantity), lets getDeliveredOutputMeasurements fill them,
		// rewrites the cargo numbers, and hands everything to setDeliveredOutputResult. Each list
		// slot is a two-element String array: element 0 for the day's first cargo, element 1 for
		// the second. When the search returns null or an empty list, this section adds nothing.
		StringBuffer strQuery = new StringBuffer(_TAM_INICIAL);
 		java.util.List list =null;
		Calendar calReq = GregorianCalendar.getInstance();
		calReq.setTime(new java.util.Date(tsFecHorRef.getTime()));
		// Days in the reference month, for example 30 for a 30-day month. Every day list gets
		// exactly this many slots, so a reading's day of month minus one is always a valid index.
		int finalSIZEMAX = calReq.getActualMaximum(Calendar.DAY_OF_MONTH);
		String strEmpty = "";
		// Every slot of the ten day lists starts out as its own copy of this array.
		// setDeliveredOutputValues never writes into it; each write stores a fresh array in the slot.
		String [] sIni = {"",""};
		String [] strCarga = {"",""};

		// col serves only as a template of finalSIZEMAX empty strings. Copying it into each
		// ArrayList gives the lists their size, so set(i, ...) below can replace slots; set on an
		// empty list would throw IndexOutOfBoundsException.
		java.util.Collection col = new java.util.ArrayList(finalSIZEMAX);
		for (int i = 0; i < finalSIZEMAX; i++) {
			col.add(strEmpty);
		}

//		 Query útil para obtener datos de las medidas entregadas.
			strQuery.append("ID_REPORT IN (");
			// The WHERE fragment takes configurations from both the actual-output and the
			// quantity-quality report ids provided by CenOpeShared, joined into an IN list as
			// plain text, plus one extra column condition equal to 1.
			strQuery.append(CenOpeShared.getReportBpActualOutput());
			strQuery.append(", " );
			strQuery.append(CenOpeShared.getReportBpQuantityQuality());
			strQuery.append(") AND ENVIA_ALLEGRO = 1");

//			 Se ejecuta para extraer la configuración de las medidas a procesar.
				list = CenopeBalanceRepMedSegas.search(header.getConn(), strQuery.toString(), null);

			if(list!=null&&!list.isEmpty()){

//					Arrays que se enviaran a TAO.
				java.util.Collection colPre = new java.util.ArrayList(_DELIVERED_OUTPUT_SIZE);
				int initialSIZE = 0;
				Integer iEmpty = new Integer(initialSIZE);
				for (int i = 0; i < _DELIVERED_OUTPUT_SIZE; i++) {
					colPre.add(iEmpty);
				}

				// Ten parallel lists, one per quantity. In every list, index i stands for day i+1
				// of the month, and setDeliveredOutputResult walks all ten by that shared index.
				java.util.List listLNGVesselName= new java.util.ArrayList(col);
				java.util.List listCargoNo= new java.util.ArrayList(col);
				java.util.List listSumVolLoaded= new java.util.ArrayList(col);
				java.util.List listSumMassLoaded= new java.util.ArrayList(col);
				java.util.List listSumEnergyLoadedkWh= new java.util.ArrayList(col);
				java.util.List listSumEnergyLoadedMMBTU= new java.util.ArrayList(col);
				java.util.List listSumVolCooldown= new java.util.ArrayList(col);
				java.util.List listSumMassCooldown= new java.util.ArrayList(col);
				java.util.List listSumEnergyCooldownkWh= new java.util.ArrayList(col);
				java.util.List listSumEnergyCooldownMMBTU= new java.util.ArrayList(col);
				// Receives one Double per configuration that produced at least one numeric value.
				// That value is the sum of the configuration's values over the month, appended in
				// configuration order.
				java.util.List listTotales= new java.util.ArrayList();

				for (int i = 0; i < col.size(); i++) {
					// Element 0 of each pair holds the first cargo's value for the day and element
					// 1 the second's. This matches the plain and _2 configuration names handled in
					// setDeliveredOutputValues.
					listLNGVesselName.set(i,sIni.clone());
					listCargoNo.set(i,sIni.clone());
					listSumVolLoaded.set(i,sIni.clone());
					listSumMassLoaded.set(i,sIni.clone());
					listSumEnergyLoadedkWh.set(i,sIni.clone());
					listSumEnergyLoadedMMBTU.set(i,sIni.clone());
					listSumVolCooldown.set(i,sIni.clone());
					listSumMassCooldown.set(i,sIni.clone());
					listSumEnergyCooldownkWh.set(i,sIni.clone());
					listSumEnergyCooldownMMBTU.set(i,sIni.clone());
				}


				// Fills the day lists from readings or formula results. It must run before the
				// cargo-number rewrite below, because that loop reads the filled cargo pairs.
				getDeliveredOutputMeasurements(list,listLNGVesselName,listCargoNo,listSumVolLoaded,
						listSumMassLoaded,listSumEnergyLoadedkWh,listSumEnergyLoadedMMBTU,listSumVolCooldown,
						listSumMassCooldown,listSumEnergyCooldownkWh,listSumEnergyCooldownMMBTU,tsFecHorRef,header,listTotales);

//				Casuisticas en la que el numero cargo contiene un guion. En esta circunstancia en el doc XML
//			 	el nodo asociado a esta variable se crea con un "_".
					for (int i = 0; i < listCargoNo.size(); i++) {
						// Cargo numbers are rewritten in place inside the stored array.
						// replaceFirst takes a regular expression in which a lone hyphen is
						// literal, and only the first hyphen of each number changes: "AB-12-3"
						// becomes "AB_12-3".
						strCarga = (String[])listCargoNo.get(i);
						strCarga[0] = strCarga[0].replaceFirst("-","_" );
						strCarga[1] = strCarga[1].replaceFirst("-","_" );
						listCargoNo.set(i, strCarga);
					}

//				 Datos medidas entregadas. Con los arrays por día de cada medida se rellena el doc XML.
					setDeliveredOutputResult(doc,tsFecHorRef,listLNGVesselName,listCargoNo,listSumVolLoaded,listSumMassLoaded,
							listSumEnergyLoadedkWh,listSumEnergyLoadedMMBTU,listSumVolCooldown,listSumMassCooldown,listSumEnergyCooldownkWh,listSumEnergyCooldownMMBTU,header,bGetData);

			}

	}
/*
 * Se obtienen los datos de las medidas LNG EN TANQUES (EXCLUIDO HEELS).
 */
	private static void gestMeasuresLngInTanksHeelExcluded(org.w3c.dom.Document doc,java.sql.Timestamp tsFecHorFin,CenRqHeaderData header, boolean bGetData )throws CenBusinessRuleException, java.sql.SQLException{
			// Handles the LIT_ configurations of the actual-output report. Four two-slot lists
			// hold, per quantity, the value at the start of the period in slot 0 and the value at
			// tsFecHorFin in slot 1. getLNGinTanksMeasurements fills them and setLNGinTanksResult
			// writes one row per slot. With no matching configuration, no rows are added.
			StringBuffer strQuery = new StringBuffer(_TAM_INICIAL);
	 		java.util.List list =null;
			strQuery = new StringBuffer(_TAM_INICIAL);
			// DES_MEDIDA_OPE is matched by prefix with LIKE, so configurations with names outside
			// the four LIT_ constants are fetched too. Their values are read later but stored in
			// no list.
			strQuery.append("ID_REPORT = " );
			strQuery.append(CenOpeShared.getReportBpActualOutput());
			strQuery.append(" AND DES_MEDIDA_OPE like '");
			strQuery.append(_LNG_IN_TANKS);
			strQuery.append("%'");

//			 Se ejecuta para extraer la configuración de las medidas a procesar.
				list = CenopeBalanceRepMedSegas.search(header.getConn(),strQuery.toString(),null);

			if(list!=null&&!list.isEmpty()){
				String strEmpty ="";
//				Arrays que se enviaran a TAO.
				Collection colLNG = new java.util.ArrayList(_LNG_IN_TANKS_SIZE_MAX);
				for (int i = 0; i < _LNG_IN_TANKS_SIZE_MAX; i++) {
					colLNG.add(strEmpty);
				}
				java.util.List listSumVol= new java.util.ArrayList(colLNG);
				java.util.List listSumMass= new java.util.ArrayList(colLNG);
				java.util.List listSumEnergykWh= new java.util.ArrayList(colLNG);
				java.util.List listSumEnergyMMBTU= new java.util.ArrayList(colLNG);

				// Both helpers receive tsFecHorFin, the month-end timestamp. The first uses it as
				// the end reading date, and the second derives the row dates from it.
				getLNGinTanksMeasurements(list,listSumVol,listSumMass,listSumEnergykWh,listSumEnergyMMBTU,tsFecHorFin,header);


//				 Datos medidas LNG EN TANQUES (EXCLUIDO HEELS). Se convierte los datos del array
//				 a datos asociados a los nodos que se incluiran en el TAO (en funcion del tipo).
//
				setLNGinTanksResult(doc,tsFecHorFin,listSumVol,listSumMass,listSumEnergykWh,listSumEnergyMMBTU,header,bGetData);
			}


	}

/**
 * Se obtiene los datos de las medidas SALIDA REAL.
 */
	private static void gestMeasuresTotalActualOutput(org.w3c.dom.Document doc, java.sql.Timestamp tsFecHorRef, CenRqHeaderData header, boolean bGetData)throws java.sql.SQLException, CenBusinessRuleException {
			// Same pattern for the AO_ configurations, but each quantity is a single StringBuffer.
			// getActualOutputMeasurements appends the formatted value for the reference date, and
			// setActualOutputResult writes one type "6" row from the four buffers. Nothing is
			// written when the search finds no AO_ configuration.
			StringBuffer strQuery = new StringBuffer(_TAM_INICIAL);
	 		java.util.List list =null;
			strQuery = new StringBuffer(_TAM_INICIAL);
			strQuery.append("ID_REPORT = " );
			strQuery.append(CenOpeShared.getReportBpActualOutput());
			strQuery.append(" AND DES_MEDIDA_OPE like '");
			strQuery.append(_ACTUAL_OUTPUT);
			strQuery.append("%'");

//			 Se ejecuta para extraer la configuración de las medidas a procesar.
				list = CenopeBalanceRepMedSegas.search(header.getConn(),strQuery.toString(),null);

			if(list!=null&&!list.isEmpty()){
				// Buffers are passed so the callee can append its result. A buffer left untouched
				// stays empty, and setActualOutputResult prints it as zero.
				StringBuffer strSumVol = new StringBuffer("");
				StringBuffer strSumMass = new StringBuffer("");
				StringBuffer strSumEnergykWh = new StringBuffer("");
				StringBuffer strSumEnergyMMBTU = new StringBuffer("");

				// AO_ values are requested at the original reference timestamp, not at the month
				// end used by the LIT_ and quantity sections.
				getActualOutputMeasurements(list,strSumVol,strSumMass,strSumEnergykWh,strSumEnergyMMBTU,tsFecHorRef,header);
//				 Datos medidas Salida real. Se convierte los datos del array a datos asociados a los
//				 nodos que se incluiran en el TAO (en funcion del tipo).
				setActualOutputResult(doc,tsFecHorRef,strSumVol,strSumMass,strSumEnergykWh,strSumEnergyMMBTU,header,bGetData);

			}

}

/**
	 * 	* Obtención de los datos de las medidas de Entregas
	 *
	 */
	private static void getDeliveredOutputMeasurements(java.util.List list,List listLNGVesselName,
			List listCargoNo,List listSumVolLoaded,List listSumMassLoaded,List listSumEnergyLoadedkWh,
			List listSumEnergyLoadedMMBTU,List listSumVolCooldown,List listSumMassCooldown,
			List listSumEnergyCooldownkWh,List listSumEnergyCooldownMMBTU, Timestamp tsFecHorRef,
			CenRqHeaderData header, java.util.List listTotales) throws CenBusinessRuleException {


		// For each configuration, analizeConfMed returns either a month of readings (measure code)
		// or one formula result per day (formula code). Each value is rounded to four decimals in
		// the header locale and placed by date into the day lists through
		// setDeliveredOutputValues. A configuration with neither code contributes nothing.
		// Alongside, a running month total per configuration is added to listTotales.
		CenopeBalanceRepMedSegas confMed = null;
		java.sql.Timestamp tsFecHorMed = null;
		java.util.List lMeasurements= null;
		CenBdiMeasureReadingsValuesData values = null;
		CenBdiFormuladorAuxFormulaData fData = null;
		java.util.List lResultForms = null;
		Calendar calReq = GregorianCalendar.getInstance();
		calReq.setTime(new java.util.Date(tsFecHorRef.getTime()));
		// Calendar month of the reference date (0-based). setDeliveredOutputValues uses it to
		// decide whether a date maps to its own day slot or to slot 0.
		int iFinalREQMONTH = calReq.get(Calendar.MONTH);
		// Values placed in the day lists carry four decimals. setDeliveredOutputResult later
		// re-rounds them to 9, 3 or 0 decimals for its sums and output.
		int maxPrecission = 4;
		String sTotalValue = null;

		for(int i=0; i < list.size();i++) {
			confMed = (CenopeBalanceRepMedSegas)list.get(i);

			lResultForms = new java.util.ArrayList(_TAM_INICIAL);
			lMeasurements= new java.util.ArrayList(_TAM_INICIAL);

			// Fresh result lists are created per configuration, so values cannot carry from one
			// configuration to the next here. analizeConfMed fills whichever list applies.
			analizeConfMed(confMed,tsFecHorRef,lResultForms, lMeasurements,header);
				if (confMed.isNullCodFor()){
					if (!confMed.isNullCodMedida()){

//					 	Configurada con medida.
						sTotalValue ="";
						for(int j=0;j < lMeasurements.size();j++){
							String sValue ="";
							values =(CenBdiMeasureReadingsValuesData)lMeasurements.get(j);

							// A reading without an enum description is numeric: it is formatted
							// and added to the total, and a null value leaves sValue as "", which
							// still blanks the slot. A reading with an enum description
							// contributes getValueString instead and is not summed.
							if (values.getDescValueEnumIsNull()){
							if (!values.getValueIsNull()){
								sValue=getRoundedValueAsString(values.getValue(),maxPrecission,header);
//									Sumatorio total entregado.
								BigDecimal bdValue = new BigDecimal(Double.toString(values.getValue()));
								// The total is kept as a String, with "" meaning no value yet. The
								// first value seeds it and later values are added in double
								// arithmetic: 10.5 then 2.25 gives "10.5" then "12.75".
								if ("".equals(sTotalValue)){
									sTotalValue = Double.toString(bdValue.doubleValue());
								}else{
									BigDecimal bdValueAux =new BigDecimal(sTotalValue);
									sTotalValue = Double.toString(bdValue.doubleValue()+  bdValueAux.doubleValue());
								}
							}

							}else
									sValue =values.getValueString();

							// Readings without a date are not placed in any slot, although a
							// numeric one has already been counted in the total above.
							if (!values.getMeasureDateIsNull()){
//						 	Insertar el valor del día.
								tsFecHorMed = values.getMeasureDate();
								setDeliveredOutputValues(confMed,listLNGVesselName,listCargoNo,listSumVolLoaded,listSumMassLoaded,listSumEnergyLoadedkWh,listSumEnergyLoadedMMBTU,listSumVolCooldown,listSumMassCooldown,listSumEnergyCooldownkWh,listSumEnergyCooldownMMBTU,sValue,tsFecHorMed,iFinalREQMONTH);
							}
						}
//						Se inserta el sumatorio de todas las celdas.
						if (!"".equals(sTotalValue))
							listTotales.add(new Double(sTotalValue));
					}
				}else{

					// Formula branch. A null result writes "" into its day slot, replacing
					// anything stored earlier for that quantity, cargo element and day. Each
					// result's own FecHorRef decides the day, and non-null results are rounded to
					// four decimals and summed as in the measure branch.
					String sValue ="";
//					Sumatorio total entregado.
					sTotalValue ="";

//					Configurada con formula.
					for(int j=0;j < lResultForms.size();j++){
						fData =(CenBdiFormuladorAuxFormulaData)lResultForms.get(j);
						if (fData.getValue()==null){
							sValue ="";
						}else{
							sValue=getRoundedValueAsString(fData.getValue().doubleValue(),maxPrecission,header);
//							Sumatorio total entregado.
							BigDecimal bdValue = new BigDecimal(Double.toString(fData.getValue().doubleValue()));
							if ("".equals(sTotalValue)){
								sTotalValue = Double.toString(bdValue.doubleValue());
							}else{
								BigDecimal bdValueAux =new BigDecimal(sTotalValue);
								sTotalValue = Double.toString(bdValue.doubleValue()+  bdValueAux.doubleValue());
							}
						}
//						Insertar el valor del día.
						tsFecHorMed = fData.getFecHorRef();
						setDeliveredOutputValues(confMed,listLNGVesselName,listCargoNo,listSumVolLoaded,listSumMassLoaded,listSumEnergyLoadedkWh,listSumEnergyLoadedMMBTU,listSumVolCooldown,listSumMassCooldown,listSumEnergyCooldownkWh,listSumEnergyCooldownMMBTU,sValue,tsFecHorMed,iFinalREQMONTH);
					}
//					Se inserta el sumatorio de todas las celdas.
					if (!"".equals(sTotalValue))
					listTotales.add(new Double(sTotalValue));
				}
			}
	}

	/**
	 * Inserta nodo y valor.
	 * @param parentNode
	 * @param childName
	 * @param childValue
	 */
		private static void insertNewChildElement(Node parentNode, String childName, String childValue)
		{
			// Appends <childName>childValue</childName> to parentNode, using the parent's owner
			// document. An empty childValue still produces a Text child. setQuantity and
			// setActualOutputResult rely on this when they later overwrite the placeholder through
			// getChildNodes().item(0).
			Element newChild = parentNode.getOwnerDocument().createElement (childName);
			Node newChildValueNode = parentNode.getOwnerDocument().createTextNode (childValue);
			newChild.appendChild(newChildValueNode);
			parentNode.appendChild(newChild);
		}

	/*
	 * Analizar si la medida es desde formula o medida
	 * @param confMed
	 * @param tsFecHorRef
	 * @param lResultForms
	 * @param lMeasurements
	 * @param header
	 * @throws CenBusinessRuleException
	 */


	private static void analizeConfMed(CenopeBalanceRepMedSegas confMed, Timestamp tsFecHorRef,List lResultForms,List lMeasurements, CenRqHeaderData header) throws CenBusinessRuleException  {

		// Fetches one month of source data for one configuration into the caller's lists. A
		// measure code produces one readings request covering the month. A formula code produces
		// one evaluation request per day, starting at the month start. Readings go into
		// lMeasurements and formula results into lResultForms, both through addAll, so existing
		// entries are kept. Failures are rethrown as CenBusinessRuleException with code -100.
		java.util.List lResultFormsAux = new java.util.ArrayList(_TAM_INICIAL);
		java.util.List lMeasurementsAux = new java.util.ArrayList(_TAM_INICIAL);
		java.sql.Timestamp tsFecHorFormIni = null;
		java.sql.Timestamp tsFecHorForm = null;
		java.util.List lstMeasures = new java.util.ArrayList(_TAM_INICIAL);
		StringBuffer strKEY = null;
		Map hContextMeasures = new Hashtable(_TAM_INICIAL);
		java.util.List lstForms = new java.util.ArrayList(_TAM_INICIAL);
		CenBdiFormuladorAuxFormulaData fData = null;
		CenBdiMeasureReadingsRequestData data = null;
		CenBdiMeasureReadingsValuesData values = null;
		CenBdiFormuladorAuxMeasuresData mData = null;


	Calendar calReq = GregorianCalendar.getInstance();
	calReq.setTime(new java.util.Date(tsFecHorRef.getTime()));
	// Days in the reference month, used as the number of daily formula requests: 31 requests for a
	// 31-day month.
	int iFinalSIZEMAX = calReq.getActualMaximum(Calendar.DAY_OF_MONTH);

		try {
			logInstance.trace("CenOpeBpSegasIntegraTAOIntHelper: Init analizeConfMed() ... ");
//			Configurada con medida.
			if (confMed.isNullCodFor()){
				if (!confMed.isNullCodMedida()){

//						 Obtener los datos de la medida.
					data = getMonthlyMeasureData(confMed.getCodMedida(), tsFecHorRef, header);
					if(data !=null){
						lstMeasures.add(data);
					}
				}
			} else {
//						 Obtener los datos de la formula.
				lstForms = new java.util.ArrayList(iFinalSIZEMAX+1);
				// Formula requests are dated at the month start plus j days, for j = 0 to days-1,
				// so request j belongs to day j+1. All requests use order 1 and the
				// configuration's formula code.
				tsFecHorFormIni = CenBdiDateFunctionsHelper.truncDate(header,tsFecHorRef,"MM");
				for(int j=0; j < iFinalSIZEMAX;j++){
					fData = new  CenBdiFormuladorAuxFormulaData();
					fData.setCodFor(new Long(confMed.getCodFor()));
					fData.setOrder(new Long(1));
					tsFecHorForm= CenBdiDateFunctionsHelper.moveDate(tsFecHorFormIni,0,0, j, 0, 0, 0);
					fData.setFecHorRef(tsFecHorForm);
					lstForms.add(fData);
				}
			}


			if (!lstMeasures.isEmpty()){
				// One readings call covers the single month-wide request. The cast requires
				// lstMeasures to remain an ArrayList.
				lMeasurementsAux = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList)lstMeasures);
				lMeasurements.addAll(lMeasurementsAux);
			}
			if (!lstForms.isEmpty()) {
				for(int j=0;j < lMeasurements.size();j++){
					values =(CenBdiMeasureReadingsValuesData)lMeasurements.get(j);
					// Only readings without an enum description enter the formula context. A
					// missing value is stored as positive infinity rather than left null.
					if (values.getDescValueEnumIsNull()){
					mData = new  CenBdiFormuladorAuxMeasuresData();
					mData.setCodMeasure(new Long(values.getMeasureCode()));
					mData.setFecHorRef(values.getMeasureDate());
					if (values.getValueIsNull()){
						mData.setValue(new Double(Double.POSITIVE_INFINITY));
					}else{
						mData.setValue(new Double(values.getValue()));
					}
					// The context key is the measure code, a space, and
					// SQLLanguageHelper.simpleDateToFullString of the reading date, so code 42
					// gives "42 " followed by the date text. A later reading with the same code
					// and date replaces the earlier one. The buffer capacity of 5 is only a
					// starting size.
					strKEY = new StringBuffer(5);
					strKEY.append(mData.getCodMeasure());
					strKEY.append(' ');
					strKEY.append(isf.persistence.SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
					hContextMeasures.put(strKEY.toString(), mData);
					}
				}
					// All daily requests are evaluated in one call. Three empty Hashtables fill
					// the other context arguments, and the results are appended to the caller's
					// list.
					lResultFormsAux = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms,new Hashtable(_TAM_INICIAL),hContextMeasures,new Hashtable(_TAM_INICIAL), new Hashtable(_TAM_INICIAL),header);
					lResultForms.addAll(lResultFormsAux);
			}
			logInstance.trace("CenOpeBpSegasIntegraTAOIntHelper: End analizeConfMed() ... ");

		} catch (isf.servlets.BusinessRuleException ex) {
			ex.printStackTrace();
			logInstance.error("["+  new Timestamp(System.currentTimeMillis()).toString() +"]: Error [" + ex.toString()+"]");
			// The original error description becomes both key and message, so the caller sees the
			// underlying text rather than a bundle lookup.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());
		} catch (InvalidRequest e) {
			// InvalidRequest becomes InvalidXMLFormat, formatted with 0 as its argument. The
			// exception's own details are not carried over.
			String sFinalKEY = "InvalidXMLFormat";
			String sFinalMESSAGE = String_helper.format(header.getErrBundle().getString(sFinalKEY), new Integer(0));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,sFinalKEY,sFinalMESSAGE);
		}

		catch (java.sql.SQLException e) {
			logInstance.error("["+  new Timestamp(System.currentTimeMillis()).toString() +"]: Error [" + e.toString()+"]");
			String sFinalKEY = "ErrorWhileOperatingDatabase";
			String sFinalMESSAGE = String_helper.format((header.getErrBundle()).getString(sFinalKEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,sFinalKEY,sFinalMESSAGE);
		}

	}

	/*
		 * Inserta los datos en el array correspondiente.
		 */

		private static void setDeliveredOutputValues (CenopeBalanceRepMedSegas confMed, List listLNGVesselName,
				List listCargoNo, List listSumVolLoaded, List listSumMassLoaded, List listSumEnergyLoadedkWh,
				List listSumEnergyLoadedMMBTU, List listSumVolCooldown, List listSumMassCooldown,
				List listSumEnergyCooldownkWh, List listSumEnergyCooldownMMBTU, String sValue,
				java.sql.Timestamp tsFecHorMed, int iReqMonth) {
			// Stores sValue for one configuration and date into the matching day list. Names
			// without a suffix write element 0 of the day's pair, names ending in _2 write element
			// 1, and the other element is copied from the existing pair. A new array replaces the
			// slot on every write. A name matching none of the twenty constants changes nothing.
			int iPos = 0;
			String [] strValor = {"",""};
			String [] strLNGVesselName = {"",""};
			String [] strCargoNo = {"",""};
			String [] strSumVolLoaded = {"",""};
			String [] strSumMassLoaded = {"",""};
			String [] strSumEnergyLoadedkWh = {"",""};
			String [] strSumEnergyLoadedMMBTU = {"",""};
			String [] strSumVolCooldown = {"",""};
			String [] strSumMassCooldown = {"",""};
			String [] strSumEnergyCooldownkWh = {"",""};
			String [] strSumEnergyCooldownMMBTU= {"",""};
			Calendar cal = GregorianCalendar.getInstance();
			cal.setTime(new java.util.Date(tsFecHorMed.getTime()));
			// The year is not compared, so a date in the same month of another year still maps by
			// day. A date in any other month maps to index 0. For example, a reading on day 15 of
			// the request month goes to index 14.
			if(iReqMonth == cal.get(Calendar.MONTH)){
				iPos = cal.get(Calendar.DAY_OF_MONTH)-1;
			}
			// getDesMedidaOpe must return non-null here, because equals is called on it directly
			// for each comparison.
			if (( confMed.getDesMedidaOpe()).equals(_DO_LNG_VESSEL_NAME)){
				strValor = (String [])listLNGVesselName.get(iPos);
				strLNGVesselName[1]=strValor[1];
				strLNGVesselName[0]=sValue;
				listLNGVesselName.set(iPos, strLNGVesselName);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_CARGO_NO)){
				strValor = ((String [])listCargoNo.get(iPos));
				strCargoNo[1]=strValor[1];
				strCargoNo[0]=sValue;
				listCargoNo.set(iPos, strCargoNo);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_SUM_VOL_LOADED)){
				strValor = ((String [])listSumVolLoaded.get(iPos));
				strSumVolLoaded[1]=strValor[1];
				strSumVolLoaded[0]=sValue;
				listSumVolLoaded.set(iPos, strSumVolLoaded);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_SUM_MASS_LOADED)){
				strValor = ((String [])listSumMassLoaded.get(iPos));
				strSumMassLoaded[1]=strValor[1];
				strSumMassLoaded[0]=sValue;
				listSumMassLoaded.set(iPos, strSumMassLoaded);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_SUM_ENERGY_LOADED_KWH)){
				strValor = ((String [])listSumEnergyLoadedkWh.get(iPos));
				strSumEnergyLoadedkWh[1]= strValor[1];
				strSumEnergyLoadedkWh[0]=sValue;
				listSumEnergyLoadedkWh.set(iPos, strSumEnergyLoadedkWh);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_SUM_ENERGY_LOADED_MMBTU)){
				strValor = ((String [])listSumEnergyLoadedMMBTU.get(iPos));
				strSumEnergyLoadedMMBTU[1]= strValor[1];
				strSumEnergyLoadedMMBTU[0]=sValue;
				listSumEnergyLoadedMMBTU.set(iPos, strSumEnergyLoadedMMBTU);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_SUM_VOL_COOLDOWN)){
				strValor = ((String [])listSumVolCooldown.get(iPos));
				strSumVolCooldown[1]= strValor[1];
				strSumVolCooldown[0]=sValue;
				listSumVolCooldown.set(iPos, strSumVolCooldown);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_SUM_MASS_COOLDOWN)){
				strValor = ((String [])listSumMassCooldown.get(iPos));
				strSumMassCooldown[1]= strValor[1];
				strSumMassCooldown[0]=sValue;
				listSumMassCooldown.set(iPos, strSumMassCooldown);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_SUM_ENERGY_COOLDOWN_KWH)){
				strValor = ((String [])listSumEnergyCooldownkWh.get(iPos));
				strSumEnergyCooldownkWh[1]= strValor[1];
				strSumEnergyCooldownkWh[0]=sValue;
				listSumEnergyCooldownkWh.set(iPos, strSumEnergyCooldownkWh);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_SUM_ENERGY_COOLDOWN_MMBTU)){
				strValor = ((String [])listSumEnergyCooldownMMBTU.get(iPos));
				strSumEnergyCooldownMMBTU[1]= strValor[1];
				strSumEnergyCooldownMMBTU[0]=sValue;
				listSumEnergyCooldownMMBTU.set(iPos, strSumEnergyCooldownMMBTU);
			} else if (( confMed.getDesMedidaOpe()).equals(_DO_LNG_VESSEL_NAME_2)){
				strValor = (String [])listLNGVesselName.get(iPos);
				strLNGVesselName[0]=strValor[0];
				strLNGVesselName[1]=sValue;
				listLNGVesselName.set(iPos, strLNGVesselName);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_CARGO_NO_2)){
				// Example: DO_cargo_no_2 with value "C-7" on day 3 turns slot 2 from {"X",""} into
				// a new array {"X","C-7"}. Element 0 is preserved because it is copied from the
				// old pair.
				strValor = ((String [])listCargoNo.get(iPos));
				strCargoNo[0] = strValor[0];
				strCargoNo[1]= sValue;
				listCargoNo.set(iPos, strCargoNo);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_SUM_VOL_LOADED_2)){
				strValor = ((String [])listSumVolLoaded.get(iPos));
				strSumVolLoaded[0] = strValor[0];
				strSumVolLoaded[1]=sValue;
				listSumVolLoaded.set(iPos, strSumVolLoaded);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_SUM_MASS_LOADED_2)){
				strValor = ((String [])listSumMassLoaded.get(iPos));
				strSumMassLoaded[0] = strValor[0];
				strSumMassLoaded[1] =sValue;
				listSumMassLoaded.set(iPos, strSumMassLoaded);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_SUM_ENERGY_LOADED_KWH_2)){
				strValor = ((String [])listSumEnergyLoadedkWh.get(iPos));
				strSumEnergyLoadedkWh[0] = strValor[0];
				strSumEnergyLoadedkWh[1]= sValue;
				listSumEnergyLoadedkWh.set(iPos, strSumEnergyLoadedkWh);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_SUM_ENERGY_LOADED_MMBTU_2)){
				strValor = ((String [])listSumEnergyLoadedMMBTU.get(iPos));
				strSumEnergyLoadedMMBTU[0] = strValor[0];
				strSumEnergyLoadedMMBTU[1]= sValue;
				listSumEnergyLoadedMMBTU.set(iPos, strSumEnergyLoadedMMBTU);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_SUM_VOL_COOLDOWN_2)){
				strValor = ((String [])listSumVolCooldown.get(iPos));
				strSumVolCooldown[0] = strValor[0];
				strSumVolCooldown[1]= sValue;
				listSumVolCooldown.set(iPos, strSumVolCooldown);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_SUM_MASS_COOLDOWN_2)){
				strValor = ((String [])listSumMassCooldown.get(iPos));
				strSumMassCooldown[0] = strValor[0];
				strSumMassCooldown[1]= sValue;
				listSumMassCooldown.set(iPos, strSumMassCooldown);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_SUM_ENERGY_COOLDOWN_KWH_2)){
				strValor = ((String [])listSumEnergyCooldownkWh.get(iPos));
				strSumEnergyCooldownkWh[0] = strValor[0];
				strSumEnergyCooldownkWh[1]= sValue;
				listSumEnergyCooldownkWh.set(iPos, strSumEnergyCooldownkWh);
			} else if(( confMed.getDesMedidaOpe()).equals(_DO_SUM_ENERGY_COOLDOWN_MMBTU_2)){
				strValor = ((String [])listSumEnergyCooldownMMBTU.get(iPos));
				strSumEnergyCooldownMMBTU[0] = strValor[0];
				strSumEnergyCooldownMMBTU[1]= sValue;
				listSumEnergyCooldownMMBTU.set(iPos, strSumEnergyCooldownMMBTU);
			}
		}

/**
 *	* Insercción de los datos de las medidas entregadas en el nodo XML correspondiente.
 */
		private static void setDeliveredOutputResult (org.w3c.dom.Document doc ,java.sql.Timestamp tsFecHorRef,List listLNGVesselName,
				List listCargoNo, List listSumVolLoaded, List listSumMassLoaded, List listSumEnergyLoadedkWh,
				List listSumEnergyLoadedMMBTU, List listSumVolCooldown, List listSumMassCooldown,
				List listSumEnergyCooldownkWh, List listSumEnergyCooldownMMBTU, CenRqHeaderData header, boolean bGetData){
			// Walks the day slots in order and turns each run of consecutive days with the same
			// cargo number into one type "0" row. The day's first and second cargo are tracked
			// independently by the _1 and _2 variables. A row is emitted on the first day that
			// breaks a run, using values computed on the run's last day, and once more after the
			// loop for a run still open at month end. Quantities are summed over the run; the
			// vessel name is the first day's.
			NodeList refNodeList = null;
			Node refDsTAO = null;
			java.sql.Timestamp tsFecHorMed = null;
			java.sql.Timestamp tsFecHorIni = null;
			String sValue_1 = null;
			String sValue_2 = null;
			String sPrintedValue_1 = null;
			String sPrintedValue_2= null;
			boolean booCarga_1 = false;
			boolean booCargaAux_1 = false;
			boolean booCarga_2 = false;
			boolean booCargaAux_2 = false;
			java.sql.Timestamp tsFecHorCarga_1 = null;
			java.sql.Timestamp tsFecHorCarga_2 = null;
			String strVolLoaded_1="";
			String strMassLoadedAux_1="";
			String strEnergyLoadedkWhAux_1="";
			String strEnergyLoadedMMBTUAux_1="";
			String strVolCooldownAux_1="";
			String strMassCooldownAux_1="";
			String strEnergyCooldownkWhAux_1="";
			String strEnergyCooldownMMBTUAux_1="";
			String strVesselName_1 = "";
			String strCargoNo_1="";
			String strVolLoaded_2="";
			String strMassLoadedAux_2="";
			String strEnergyLoadedkWhAux_2="";
			String strEnergyLoadedMMBTUAux_2="";
			String strVolCooldownAux_2="";
			String strMassCooldownAux_2="";
			String strEnergyCooldownkWhAux_2="";
			String strEnergyCooldownMMBTUAux_2="";
			String strVesselName_2 = "";
			String strCargoNo_2="";
			boolean booContinueCarga_1=false;
			boolean booContinueCarga_2=false;

			Node tbTAO1 = null;
			Node tbTAO2 = null;
			 String sTipo_1=null;
			 String sBuque_1=null;
			 String sIdCarga_1=null;
			 String sIdCargaAux_1=null;
			 String sMass_1=null;
			 String sVolume_1=null;
			 String sEnergiaKwh_1=null;
			 String sEnergiaMmbtu_1=null;
			 String sMassCool_1=null;
			 String sVolumeCool_1=null;
			 String sEnergiaCoolKwh_1=null;
			 String sEnergiaCoolMmbtu_1=null;
			 String sTipo_2=null;
			 String sBuque_2=null;
			 String sIdCarga_2=null;
			 String sIdCargaAux_2=null;
			 String sMass_2=null;
			 String sVolume_2=null;
			 String sEnergiaKwh_2=null;
			 String sEnergiaMmbtu_2=null;
			 String sMassCool_2=null;
			 String sVolumeCool_2=null;
			 String sEnergiaCoolKwh_2=null;
			 String sEnergiaCoolMmbtu_2=null;
			 double dValue_1=0d;
			 double dValue_2=0d;
			// Precisions used below: running sums are kept at 9 decimals, and a single day's value
			// at 4. The written value is re-rounded to 3 decimals for volumes and masses and to 0
			// for energies.
			int iPrecission = 4;
			int maxPrecission = 9;
			Locale currentLocale = null;
			String strLanguageCode = ((header.getLanguage())).getLanguageCode();
			String strCountryCode = ((header.getCountry())).getCountryCode();
			currentLocale = new Locale(strLanguageCode, strCountryCode);
			// Dates print as day/month/year in the header's locale, built from the header's
			// language and country codes.
			SimpleDateFormat  formatter = new SimpleDateFormat("dd/MM/yyyy", currentLocale);

			refNodeList = doc.getElementsByTagName(_XML_NODE_DSTAO);
			// The root was created by createDocumentDOMTAO. Rows are appended to it directly as
			// they are emitted.
			refDsTAO = refNodeList.item(0);
			Calendar cal = GregorianCalendar.getInstance();
			cal.setTime(new java.util.Date(tsFecHorRef.getTime()));
			// First day of the reference month. Day i of the loop is this date plus i days.
			cal.set(Calendar.DAY_OF_MONTH, 1);
			tsFecHorIni = new java.sql.Timestamp(cal.getTime().getTime());
			tsFecHorCarga_1 = tsFecHorIni;
			tsFecHorCarga_2 = tsFecHorIni;

			// Month number of the first day. Emission checks compare the run date's month with it.
			int iREQMONTH=cal.get(Calendar.MONTH);
//		 Se recorren todas las celdas por día.
			for(int i=0; i < listLNGVesselName.size(); i++){
				// The previous day's flags are kept before they are overwritten. They decide below
				// whether a run ended today.
				booCargaAux_1=booCarga_1;
				booCargaAux_2=booCarga_2;
				tsFecHorMed=CenBdiDateFunctionsHelper.moveDate(tsFecHorIni,0,0, i, 0, 0, 0);

//			 Obtener el Array correspondiente al id_carga.
				String[] strValue = (String[])listCargoNo.get(i);
				if (i==29||i==30){
					System.out.println("PARAR ");
					Log.getInstance().trace("PARAR ");
				}
				 	// A blank or null cargo number ends any run in that element and is normalised
				 	// to "" in the stored pair. A non-blank number continues the run only if it
				 	// equals the number stored on the previous day. For example, "C_1","C_1","C_2"
				 	// on three days gives continue = false, true, false.
				 	if (strValue[0] !=null && !"".equals(strValue[0].trim())){
				 		booCarga_1=true;
						if (strValue[0].equals(strCargoNo_1)){
							booContinueCarga_1 = true;
				 		}else{
				 			booContinueCarga_1 = false;
				 		}
	 				}else{
	 					booContinueCarga_1 = false;
			 			booCarga_1=false;
			 			strValue[0]="";
			 			}
	 				// The second cargo element follows the same rule, independently of the first.
	 				// One element can continue while the other starts a new run.
	 				if (strValue[1] !=null && !"".equals(strValue[1].trim())){
				 		booCarga_2=true;
						if (strValue[1].equals(strCargoNo_2)){
							booContinueCarga_2 = true;
				 		}else{
				 			booContinueCarga_2 = false;
				 		}
	 				}else{
	 					booContinueCarga_2 = false;
			 			booCarga_2=false;
			 			strValue[1]="";
			 			}


//					 Se analiza si ha cambiado el id_carga respecto al día anterior. En caso positivo se procesa el día anterior.
			Calendar calFecHorCarga = GregorianCalendar.getInstance();
		 	// Emission must happen before today's quantities are computed, because sVolume_1,
		 	// sMass_1 and the related variables still hold the previous day's figures, which are
		 	// the run's final totals. tsFecHorCarga_1 holds the previous day's date, so the row is
		 	// dated on the run's last day. On day 0, booCargaAux_1 is false and the still-null
		 	// tbTAO1 is not touched.
		 	calFecHorCarga.setTime(new java.util.Date(tsFecHorCarga_1.getTime()));

			 	if(booCargaAux_1 && !booContinueCarga_1 && iREQMONTH == calFecHorCarga.get(Calendar.MONTH)){
					// In the Type/Date scheme the mass is written to _XML_NODE_LNG_LOADED and the
					// volume to _XML_NODE_LNG_COOLDOWN. In the Tipo/Fecha scheme they go to Mass
					// and Volume.
					if (bGetData){
						insertNewChildElement(tbTAO1, _XML_NODE_TYPE, sTipo_1);
						insertNewChildElement(tbTAO1, _XML_NODE_DATE, formatter.format(tsFecHorCarga_1));
						insertNewChildElement(tbTAO1, _XML_NODE_LNG_VESSEL_NAME, sBuque_1);
						insertNewChildElement(tbTAO1, _XML_NODE_CARGO_NO, sIdCargaAux_1);
						insertNewChildElement(tbTAO1, _XML_NODE_LNG_LOADED, sMass_1);
						insertNewChildElement(tbTAO1, _XML_NODE_LNG_COOLDOWN, sVolume_1);
						insertNewChildElement(tbTAO1, _XML_NODE_ENERGY_KWH, sEnergiaKwh_1);
						insertNewChildElement(tbTAO1, _XML_NODE_ENERGY_MMBTU, sEnergiaMmbtu_1);
						insertNewChildElement(tbTAO1, _XML_NODE_MASS_COOLDOWN_TON, sMassCool_1);
						insertNewChildElement(tbTAO1, _XML_NODE_VOLUME_COOLDOWN_M3, sVolumeCool_1);
						insertNewChildElement(tbTAO1, _XML_NODE_ENERGY_COOL_KWH, sEnergiaCoolKwh_1);
						insertNewChildElement(tbTAO1, _XML_NODE_ENERGY_COOL_MMBTU, sEnergiaCoolMmbtu_1);
					}else{
						insertNewChildElement(tbTAO1,_XML_NODE_TIPO, sTipo_1);
						insertNewChildElement(tbTAO1,_XML_NODE_FECHA, formatter.format(tsFecHorCarga_1));
						insertNewChildElement(tbTAO1,_XML_NODE_BUQUE, sBuque_1);
						insertNewChildElement(tbTAO1,_XML_NODE_ID_CARGA, sIdCargaAux_1);
						insertNewChildElement(tbTAO1, _XML_NODE_MASS, sMass_1);
						insertNewChildElement(tbTAO1, _XML_NODE_VOLUME, sVolume_1);
						insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_KWH, sEnergiaKwh_1);
						insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_MMBTU, sEnergiaMmbtu_1);
						insertNewChildElement(tbTAO1, _XML_NODE_MASS_COOL, sMassCool_1);
						insertNewChildElement(tbTAO1, _XML_NODE_VOLUME_COOL, sVolumeCool_1);
						insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_COOL_KWH, sEnergiaCoolKwh_1);
						insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_COOL_MMBTU, sEnergiaCoolMmbtu_1);
					}
					// The row is attached to the root only after all its columns are added.
					refDsTAO.appendChild(tbTAO1);
				}
			 	// Same emission test for the day's second cargo, using its own run date, flags and
			 	// values.
			 	calFecHorCarga.setTime(new java.util.Date(tsFecHorCarga_2.getTime()));
			 	if(booCargaAux_2 && !booContinueCarga_2 && iREQMONTH == calFecHorCarga.get(Calendar.MONTH)){
					if (bGetData){
						insertNewChildElement(tbTAO2, _XML_NODE_TYPE, sTipo_2);
						insertNewChildElement(tbTAO2, _XML_NODE_DATE, formatter.format(tsFecHorCarga_2));
						insertNewChildElement(tbTAO2, _XML_NODE_LNG_VESSEL_NAME, sBuque_2);
						insertNewChildElement(tbTAO2, _XML_NODE_CARGO_NO, sIdCargaAux_2);
						insertNewChildElement(tbTAO2, _XML_NODE_LNG_LOADED, sMass_2);
						insertNewChildElement(tbTAO2, _XML_NODE_LNG_COOLDOWN, sVolume_2);
						insertNewChildElement(tbTAO2, _XML_NODE_ENERGY_KWH, sEnergiaKwh_2);
						insertNewChildElement(tbTAO2, _XML_NODE_ENERGY_MMBTU, sEnergiaMmbtu_2);
						insertNewChildElement(tbTAO2, _XML_NODE_MASS_COOLDOWN_TON, sMassCool_2);
						insertNewChildElement(tbTAO2, _XML_NODE_VOLUME_COOLDOWN_M3, sVolumeCool_2);
						insertNewChildElement(tbTAO2, _XML_NODE_ENERGY_COOL_KWH, sEnergiaCoolKwh_2);
						insertNewChildElement(tbTAO2, _XML_NODE_ENERGY_COOL_MMBTU, sEnergiaCoolMmbtu_2);
					}else{
						insertNewChildElement(tbTAO2,_XML_NODE_TIPO, sTipo_2);
						insertNewChildElement(tbTAO2,_XML_NODE_FECHA, formatter.format(tsFecHorCarga_2));
						insertNewChildElement(tbTAO2,_XML_NODE_BUQUE, sBuque_2);
						insertNewChildElement(tbTAO2,_XML_NODE_ID_CARGA, sIdCargaAux_2);
						insertNewChildElement(tbTAO2, _XML_NODE_MASS, sMass_2);
						insertNewChildElement(tbTAO2, _XML_NODE_VOLUME, sVolume_2);
						insertNewChildElement(tbTAO2, _XML_NODE_ENERGIA_KWH, sEnergiaKwh_2);
						insertNewChildElement(tbTAO2, _XML_NODE_ENERGIA_MMBTU, sEnergiaMmbtu_2);
						insertNewChildElement(tbTAO2, _XML_NODE_MASS_COOL, sMassCool_2);
						insertNewChildElement(tbTAO2, _XML_NODE_VOLUME_COOL, sVolumeCool_2);
						insertNewChildElement(tbTAO2, _XML_NODE_ENERGIA_COOL_KWH, sEnergiaCoolKwh_2);
						insertNewChildElement(tbTAO2, _XML_NODE_ENERGIA_COOL_MMBTU, sEnergiaCoolMmbtu_2);
					}
					refDsTAO.appendChild(tbTAO2);
				}


//			 Se guarda el id_carga y la fecha del día actual.
			if (booContinueCarga_1){
				// Both branches move the run date to today. A continuing run keeps its stored
				// number; a new or empty one replaces the stored number with today's.
				strValue[0] = strCargoNo_1;
				tsFecHorCarga_1 = tsFecHorMed;
			}else{
				strCargoNo_1 = strValue[0];
				tsFecHorCarga_1 = tsFecHorMed;
				}
			if (booContinueCarga_2){
				strValue[1] = strCargoNo_2;
				tsFecHorCarga_2 = tsFecHorMed;
			}else{
				strCargoNo_2 = strValue[1];
				tsFecHorCarga_2 = tsFecHorMed;
				}
			// A fresh row element per cargo element is created every day. It is appended only when
			// a later day, or the code after the loop, ends its run, so elements created for days
			// inside a run are never attached.
			tbTAO1 = doc.createElement(_XML_NODE_TBTAO);
			tbTAO2 = doc.createElement(_XML_NODE_TBTAO);

		 	// Every delivery row carries type "0". The cargo numbers for the row are today's,
		 	// already normalised to "" when blank.
		 	sTipo_1=_TAO_DELIVERED_OUTPUT;
		 	sTipo_2=_TAO_DELIVERED_OUTPUT;
			sIdCargaAux_1=strValue[0];
			sIdCargaAux_2=strValue[1];

			dValue_1=0d;
			dValue_2=0d;
//				Cantidades LNG Embarcado metros cubicos.
			String[] strSumVolLoaded = (String[])listSumVolLoaded.get(i);
			sPrintedValue_1 = null;
			sPrintedValue_2 = null;
			// Null entries become "" so that getStringAsDouble, which requires a non-null
			// argument, reads them as 0.
			if (strSumVolLoaded[0]==null){
				strSumVolLoaded[0] = "";
			}
			if (strSumVolLoaded[1] ==null){
				strSumVolLoaded[1] = "";
			}
			if (booContinueCarga_1){
				if (booCarga_1 && !"".equals(strSumVolLoaded[0])){
					dValue_1= getStringAsDouble(strSumVolLoaded[0],header);
					dValue_1=dValue_1+getStringAsDouble(strVolLoaded_1,header);
					sValue_1=getRoundedValueAsString(dValue_1,maxPrecission,header);
					sPrintedValue_1=getRoundedValueAsString(dValue_1,maxPrecission,header);
					strVolLoaded_1 = sValue_1;
				}else{
					strSumVolLoaded[0] = strVolLoaded_1;
				}
			}else{
			strVolLoaded_1 = strSumVolLoaded[0];
			}
			// Reached when no sum was made: a new run, no cargo, or a continuing day without a
			// value whose slot now holds the accumulator. An empty string prints as zero.
			if (sPrintedValue_1 == null){
				sPrintedValue_1=getRoundedValueAsString(getStringAsDouble(strSumVolLoaded[0],header),iPrecission,header);
			}
			if (booContinueCarga_2){
				if (booCarga_2 && !"".equals(strSumVolLoaded[1])){
					dValue_2= getStringAsDouble(strSumVolLoaded[1],header);
					dValue_2=dValue_2+getStringAsDouble(strVolLoaded_2,header);
					sValue_2=getRoundedValueAsString(dValue_2,maxPrecission,header);
					sPrintedValue_2=getRoundedValueAsString(dValue_2,maxPrecission,header);
					strVolLoaded_2 = sValue_2;
				}else{
					strSumVolLoaded[1] = strVolLoaded_2;
				}
			}else{
			strVolLoaded_2 = strSumVolLoaded[1];
			}
			if (sPrintedValue_2 == null){
				sPrintedValue_2=getRoundedValueAsString(getStringAsDouble(strSumVolLoaded[1],header),iPrecission,header);
			}
			// Final rounding to 3 decimals parses back the locale string produced above.
			// Continuing the example, "150.750000000" becomes sVolume_1 = "150.750".
			sVolume_1=getRoundedValueAsString(getStringAsDouble(sPrintedValue_1,header),3,header);
			sVolume_2=getRoundedValueAsString(getStringAsDouble(sPrintedValue_2,header),3,header);

			dValue_1=0d;
			dValue_2=0d;
//				Cantidades LNG Embarcado GNEE.
			String[] strSumEnergyLoadedMMBTU = (String[])listSumEnergyLoadedMMBTU.get(i);
			sPrintedValue_1 = null;
			sPrintedValue_2 = null;
			if (strSumEnergyLoadedMMBTU[0]==null){
				strSumEnergyLoadedMMBTU[0] = "";
			}
			if (strSumEnergyLoadedMMBTU[1] ==null){
				strSumEnergyLoadedMMBTU[1] = "";
			}
			if (booContinueCarga_1){
				if (booCarga_1 && !"".equals(strSumEnergyLoadedMMBTU[0])){
					dValue_1= getStringAsDouble(strSumEnergyLoadedMMBTU[0],header);
					dValue_1=dValue_1+getStringAsDouble(strEnergyLoadedMMBTUAux_1,header);
					sValue_1=getRoundedValueAsString(dValue_1,maxPrecission,header);
					sPrintedValue_1= getRoundedValueAsString(dValue_1,maxPrecission,header);
					strEnergyLoadedMMBTUAux_1 = sValue_1;
				}else{
					strSumEnergyLoadedMMBTU[0] = strEnergyLoadedMMBTUAux_1;
				}
			}else{
			strEnergyLoadedMMBTUAux_1 = strSumEnergyLoadedMMBTU[0];
			}
			if (booContinueCarga_2){
				if (booCarga_2 && !"".equals(strSumEnergyLoadedMMBTU[1])){
					dValue_2= getStringAsDouble(strSumEnergyLoadedMMBTU[1],header);
					dValue_2=dValue_2+getStringAsDouble(strEnergyLoadedMMBTUAux_2,header);
					sValue_2=getRoundedValueAsString(dValue_2,maxPrecission,header);
					sPrintedValue_2=getRoundedValueAsString(dValue_2,maxPrecission,header);
					strEnergyLoadedMMBTUAux_2 = sValue_2;
				}else{
					strSumEnergyLoadedMMBTU[1] = strEnergyLoadedMMBTUAux_2;
				}
			}else{
			strEnergyLoadedMMBTUAux_2 = strSumEnergyLoadedMMBTU[1];
			}
			if (sPrintedValue_1 == null){
				sPrintedValue_1=getRoundedValueAsString(getStringAsDouble(strSumEnergyLoadedMMBTU[0],header),iPrecission,header);
			}
			// Energies are written with no decimals under half-up rounding: 1234.6 becomes "1,235"
			// in en_US.
			sEnergiaMmbtu_1=getRoundedValueAsString(getStringAsDouble(sPrintedValue_1,header),0,header);
			if (sPrintedValue_2 == null){
				sPrintedValue_2=getRoundedValueAsString(getStringAsDouble(strSumEnergyLoadedMMBTU[1],header),iPrecission,header);
			}
			sEnergiaMmbtu_2=getRoundedValueAsString(getStringAsDouble(sPrintedValue_2,header),0,header);

			// The vessel name follows the cargo run. A continuing run overwrites today's name with
			// the one stored on the run's first day, and a new run stores today's name.
			String[] strLNGVesselName = (String[])listLNGVesselName.get(i);
			if (strLNGVesselName[0]==null){
				strLNGVesselName[0] = "";
			}
			if (strLNGVesselName[1] ==null){
				strLNGVesselName[1] = "";
			}
			if (booContinueCarga_1){
				strLNGVesselName[0] = strVesselName_1;
				sBuque_1=strLNGVesselName[0];
			}else{
			strVesselName_1 = strLNGVesselName[0];
			sBuque_1=strVesselName_1;
			}
			if (booContinueCarga_2){
				strLNGVesselName[1] = strVesselName_2;
				sBuque_2=strLNGVesselName[1];
			}else{
			strVesselName_2 = strLNGVesselName[1];
			sBuque_2=strVesselName_2;
			}

			dValue_1=0d;
			dValue_2=0d;
//			 Cantidades LNG Embarcado toneladas.
			String[] strSumMassLoaded = (String[])listSumMassLoaded.get(i);
			sPrintedValue_1 = null;
			sPrintedValue_2 = null;
			if (strSumMassLoaded[0]==null){
				strSumMassLoaded[0] = "";
			}
			if (strSumMassLoaded[1] ==null){
				strSumMassLoaded[1] = "";
			}
			if (booContinueCarga_1){
				if (booCarga_1 && !"".equals(strSumMassLoaded[0])){
					dValue_1= getStringAsDouble(strSumMassLoaded[0],header);
					dValue_1=dValue_1+getStringAsDouble(strMassLoadedAux_1,header);
					sValue_1=getRoundedValueAsString(dValue_1,maxPrecission,header);
					sPrintedValue_1=getRoundedValueAsString(dValue_1,maxPrecission,header);
					strMassLoadedAux_1 = sValue_1;
				}else{
					strSumMassLoaded[0] = strMassLoadedAux_1;
				}
			}else{
			strMassLoadedAux_1 = strSumMassLoaded[0];
			}
			if (booContinueCarga_2){
				if (booCarga_2 && !"".equals(strSumMassLoaded[1])){
					dValue_2= getStringAsDouble(strSumMassLoaded[1],header);
					dValue_2=dValue_2+getStringAsDouble(strMassLoadedAux_2,header);
					sValue_2=getRoundedValueAsString(dValue_2,maxPrecission,header);
					sPrintedValue_2=getRoundedValueAsString(dValue_2,maxPrecission,header);
					strMassLoadedAux_2 = sValue_2;
				}else{
					strSumMassLoaded[1] = strMassLoadedAux_2;
				}
			}else{
			strMassLoadedAux_2 = strSumMassLoaded[1];
			}
			if (sPrintedValue_1 == null){
				sPrintedValue_1=getRoundedValueAsString(getStringAsDouble(strSumMassLoaded[0],header),iPrecission,header);
			}
			sMass_1=getRoundedValueAsString(getStringAsDouble(sPrintedValue_1,header),3,header);
			if (sPrintedValue_2 ==null){
				sPrintedValue_2=getRoundedValueAsString(getStringAsDouble(strSumMassLoaded[1],header),iPrecission,header);
			}
			sMass_2=getRoundedValueAsString(getStringAsDouble(sPrintedValue_2,header),3,header);

			// This block handles energy loaded in kWh from listSumEnergyLoadedkWh, with the same
			// accumulation, written with 0 decimals.
			dValue_1=0d;
			dValue_2=0d;
//			 Cantidades LNG Embarcado GNEE.
			String[] strSumEnergyLoadedkWh = (String[])listSumEnergyLoadedkWh.get(i);
			sPrintedValue_1 = null;
			sPrintedValue_2 = null;
			if (strSumEnergyLoadedkWh[0]==null){
				strSumEnergyLoadedkWh[0] = "";
			}
			if (strSumEnergyLoadedkWh[1] ==null){
				strSumEnergyLoadedkWh[1] = "";
			}
			if (booContinueCarga_1){
				if (booCarga_1 && !"".equals(strSumEnergyLoadedkWh[0])){
					dValue_1= getStringAsDouble(strSumEnergyLoadedkWh[0],header);
					dValue_1=dValue_1+getStringAsDouble(strEnergyLoadedkWhAux_1,header);
					sValue_1=getRoundedValueAsString(dValue_1,maxPrecission,header);
					sPrintedValue_1=getRoundedValueAsString(dValue_1,maxPrecission,header);
					strEnergyLoadedkWhAux_1 = sValue_1;
				}else{
					strSumEnergyLoadedkWh[0] = strEnergyLoadedkWhAux_1;
				}
			}else{
			strEnergyLoadedkWhAux_1 = strSumEnergyLoadedkWh[0];
			}
			if (booContinueCarga_2){
				if (booCarga_2 && !"".equals(strSumEnergyLoadedkWh[1])){
					dValue_2= getStringAsDouble(strSumEnergyLoadedkWh[1],header);
					dValue_2=dValue_2+getStringAsDouble(strEnergyLoadedkWhAux_2,header);
					sValue_2=getRoundedValueAsString(dValue_2,maxPrecission,header);
					sPrintedValue_2=getRoundedValueAsString(dValue_2,maxPrecission,header);
					strEnergyLoadedkWhAux_2 = sValue_2;
				}else{
					strSumEnergyLoadedkWh[1] = strEnergyLoadedkWhAux_2;
				}
			}else{
			strEnergyLoadedkWhAux_2 = strSumEnergyLoadedkWh[1];
			}
			if (sPrintedValue_1==null){
				sPrintedValue_1=getRoundedValueAsString(getStringAsDouble(strSumEnergyLoadedkWh[0],header),iPrecission,header);
			}
			sEnergiaKwh_1=getRoundedValueAsString(getStringAsDouble(sPrintedValue_1,header),0,header);
			if (sPrintedValue_2==null){
				sPrintedValue_2=getRoundedValueAsString(getStringAsDouble(strSumEnergyLoadedkWh[1],header),iPrecission,header);
			}
			sEnergiaKwh_2=getRoundedValueAsString(getStringAsDouble(sPrintedValue_2,header),0,header);

			// Cooldown volume: same scheme, written with 3 decimals.
			dValue_1=0d;
			dValue_2=0d;
//				Cantidades LNG Talonaje metros cubicos
			String[] strSumVolCooldown = (String[])listSumVolCooldown.get(i);
			sPrintedValue_1 = null;
			sPrintedValue_2 = null;
			if (strSumVolCooldown[0]==null){
				strSumVolCooldown[0] = "";
			}
			if (strSumVolCooldown[1] ==null){
				strSumVolCooldown[1] = "";
			}
			if (booContinueCarga_1){
				if (booCarga_1 && !"".equals(strSumVolCooldown[0])){
					dValue_1= getStringAsDouble(strSumVolCooldown[0],header);
					dValue_1=dValue_1+getStringAsDouble(strVolCooldownAux_1,header);
					sValue_1=getRoundedValueAsString(dValue_1,maxPrecission,header);
					sPrintedValue_1=getRoundedValueAsString(dValue_1,maxPrecission,header);
					strVolCooldownAux_1 = sValue_1;
				}else{
					strSumVolCooldown[0] = strVolCooldownAux_1;
				}
			}else{
			strVolCooldownAux_1 = strSumVolCooldown[0];
			}
			if (booContinueCarga_2){
				if (booCarga_2 && !"".equals(strSumVolCooldown[1])){
					dValue_2= getStringAsDouble(strSumVolCooldown[1],header);
					dValue_2=dValue_2+getStringAsDouble(strVolCooldownAux_2,header);
					sValue_2=getRoundedValueAsString(dValue_2,maxPrecission,header);
					sPrintedValue_2=getRoundedValueAsString(dValue_2,maxPrecission,header);
					strVolCooldownAux_2 = sValue_2;
				}else{
					strSumVolCooldown[1] = strVolCooldownAux_2;
				}
			}else{
			strVolCooldownAux_2 = strSumVolCooldown[1];
			}
			if (sPrintedValue_1==null){
				sPrintedValue_1=getRoundedValueAsString(getStringAsDouble(strSumVolCooldown[0],header),iPrecission,header);
			}
			sVolumeCool_1=getRoundedValueAsString(getStringAsDouble(sPrintedValue_1,header),3,header);
			if (sPrintedValue_2==null){
				sPrintedValue_2=getRoundedValueAsString(getStringAsDouble(strSumVolCooldown[1],header),iPrecission,header);
			}
			sVolumeCool_2=getRoundedValueAsString(getStringAsDouble(sPrintedValue_2,header),3,header);

			// Cooldown mass: same scheme, written with 3 decimals.
			dValue_1=0d;
			dValue_2=0d;
//				Cantidades LNG Talonaje toneladas.
			String[] strSumMassCooldown = (String[])listSumMassCooldown.get(i);
			sPrintedValue_1 = null;
			sPrintedValue_2 = null;
			if (strSumMassCooldown[0]==null){
				strSumMassCooldown[0] = "";
			}
			if (strSumMassCooldown[1] ==null){
				strSumMassCooldown[1] = "";
			}
			if (booContinueCarga_1){
				if (booCarga_1 && !"".equals(strSumMassCooldown[0])){
					dValue_1= getStringAsDouble(strSumMassCooldown[0],header);
					dValue_1=dValue_1+getStringAsDouble(strMassCooldownAux_1,header);
					sValue_1=getRoundedValueAsString(dValue_1,maxPrecission,header);
					sPrintedValue_1=getRoundedValueAsString(dValue_1,maxPrecission,header);
					strMassCooldownAux_1 = sValue_1;
				}else{
					strSumMassCooldown[0] = strMassCooldownAux_1;
				}
			}else{
			strMassCooldownAux_1 = strSumMassCooldown[0];
			}
			if (booContinueCarga_2){
				if (booCarga_2 && !"".equals(strSumMassCooldown[1])){
					dValue_2= getStringAsDouble(strSumMassCooldown[1],header);
					dValue_2=dValue_2+getStringAsDouble(strMassCooldownAux_2,header);
					sValue_2=getRoundedValueAsString(dValue_2,maxPrecission,header);
					sPrintedValue_2=getRoundedValueAsString(dValue_2,maxPrecission,header);
					strMassCooldownAux_2 = sValue_2;
				}else{
					strSumMassCooldown[1] = strMassCooldownAux_2;
				}
			}else{
			strMassCooldownAux_2 = strSumMassCooldown[1];
			}
			if (sPrintedValue_1==null){
				sPrintedValue_1=getRoundedValueAsString(getStringAsDouble(strSumMassCooldown[0],header),iPrecission,header);
			}
			sMassCool_1=getRoundedValueAsString(getStringAsDouble(sPrintedValue_1,header),3,header);
			if (sPrintedValue_2==null){
				sPrintedValue_2=getRoundedValueAsString(getStringAsDouble(strSumMassCooldown[1],header),iPrecission,header);
			}
			sMassCool_2=getRoundedValueAsString(getStringAsDouble(sPrintedValue_2,header),3,header);

			// Cooldown energy in kWh: same scheme, written with 0 decimals.
			dValue_1=0d;
			dValue_2=0d;
//			 Cantidades LNG Talonaje GNEE.
			String[] strSumEnergyCooldownkWh = (String[])listSumEnergyCooldownkWh.get(i);
			sPrintedValue_1 = null;
			sPrintedValue_2 = null;
			if (strSumEnergyCooldownkWh[0]==null){
				strSumEnergyCooldownkWh[0] = "";
			}
			if (strSumEnergyCooldownkWh[1] ==null){
				strSumEnergyCooldownkWh[1] = "";
			}
			if (booContinueCarga_1){
				if (booCarga_1 && !"".equals(strSumEnergyCooldownkWh[0])){
					dValue_1= getStringAsDouble(strSumEnergyCooldownkWh[0],header);
					dValue_1=dValue_1+getStringAsDouble(strEnergyCooldownkWhAux_1,header);
					sValue_1=getRoundedValueAsString(dValue_1,maxPrecission,header);
					sPrintedValue_1=getRoundedValueAsString(dValue_1,maxPrecission,header);
					strEnergyCooldownkWhAux_1 = sValue_1;
				}else{
					strSumEnergyCooldownkWh[0] = strEnergyCooldownkWhAux_1;
				}
			}else{
			strEnergyCooldownkWhAux_1 = strSumEnergyCooldownkWh[0];
			}
			if (booContinueCarga_2){
				if (booCarga_2 && !"".equals(strSumEnergyCooldownkWh[1])){
					dValue_2= getStringAsDouble(strSumEnergyCooldownkWh[1],header);
					dValue_2=dValue_2+getStringAsDouble(strEnergyCooldownkWhAux_2,header);
					sValue_2=getRoundedValueAsString(dValue_2,maxPrecission,header);
					sPrintedValue_2=getRoundedValueAsString(dValue_2,maxPrecission,header);
					strEnergyCooldownkWhAux_2 = sValue_2;
				}else{
					strSumEnergyCooldownkWh[1] = strEnergyCooldownkWhAux_2;
				}
			}else{
			strEnergyCooldownkWhAux_2 = strSumEnergyCooldownkWh[1];
			}
			if (sPrintedValue_1==null){
				sPrintedValue_1=getRoundedValueAsString(getStringAsDouble(strSumEnergyCooldownkWh[0],header),iPrecission,header);
			}
			sEnergiaCoolKwh_1=getRoundedValueAsString(getStringAsDouble(sPrintedValue_1,header),0,header);
			if (sPrintedValue_2==null){
				sPrintedValue_2=getRoundedValueAsString(getStringAsDouble(strSumEnergyCooldownkWh[1],header),iPrecission,header);
			}
			sEnergiaCoolKwh_2=getRoundedValueAsString(getStringAsDouble(sPrintedValue_2,header),0,header);

			// Cooldown energy in MMBTU: same scheme, written with 0 decimals.
			dValue_1=0d;
			dValue_2=0d;
//				Cantidades LNG Talonaje GNEE.
			String[] strSumEnergyCooldownMMBTU = (String[])listSumEnergyCooldownMMBTU.get(i);
			sPrintedValue_1 = null;
			sPrintedValue_2 = null;
			if (strSumEnergyCooldownMMBTU[0]==null){
				strSumEnergyCooldownMMBTU[0] = "";
			}
			if (strSumEnergyCooldownMMBTU[1] ==null){
				strSumEnergyCooldownMMBTU[1] = "";
			}
			if (booContinueCarga_1){
				if (booCarga_1 && !"".equals(strSumEnergyCooldownMMBTU[0])){
					dValue_1= getStringAsDouble(strSumEnergyCooldownMMBTU[0],header);
					dValue_1=dValue_1+getStringAsDouble(strEnergyCooldownMMBTUAux_1,header);
					sValue_1=getRoundedValueAsString(dValue_1,maxPrecission,header);
					sPrintedValue_1= getRoundedValueAsString(dValue_1,maxPrecission,header);
					strEnergyCooldownMMBTUAux_1 = sValue_1;
				}else{
					strSumEnergyCooldownMMBTU[0] = strEnergyCooldownMMBTUAux_1;
				}
			}else{
			strEnergyCooldownMMBTUAux_1 = strSumEnergyCooldownMMBTU[0];
			}
			if (booContinueCarga_2){
				if (booCarga_2 && !"".equals(strSumEnergyCooldownMMBTU[1])){
					dValue_2= getStringAsDouble(strSumEnergyCooldownMMBTU[1],header);
					dValue_2=dValue_2+getStringAsDouble(strEnergyCooldownMMBTUAux_2,header);
					sValue_2=getRoundedValueAsString(dValue_2,maxPrecission,header);
					sPrintedValue_2=getRoundedValueAsString(dValue_2,maxPrecission,header);
					strEnergyCooldownMMBTUAux_2 = sValue_2;
				}else{
					strSumEnergyCooldownMMBTU[1] = strEnergyCooldownMMBTUAux_2;
				}
			}else{
			strEnergyCooldownMMBTUAux_2 = strSumEnergyCooldownMMBTU[1];
			}
			if (sPrintedValue_1==null){
				sPrintedValue_1=getRoundedValueAsString(getStringAsDouble(strSumEnergyCooldownMMBTU[0],header),iPrecission,header);
			}
			sEnergiaCoolMmbtu_1=getRoundedValueAsString(getStringAsDouble(sPrintedValue_1,header),0,header);
			if (sPrintedValue_2==null){
				sPrintedValue_2=getRoundedValueAsString(getStringAsDouble(strSumEnergyCooldownMMBTU[1],header),iPrecission,header);
			}
			sEnergiaCoolMmbtu_2=getRoundedValueAsString(getStringAsDouble(sPrintedValue_2,header),0,header);
			}
//		Se insertan las últimas cargas pendientes.
		Calendar calFecHorCarga = GregorianCalendar.getInstance();
	 	// No later day exists to end a run still open on the last day, so that run is written
	 	// here, dated on the last day and carrying the values accumulated up to it.
	 	calFecHorCarga.setTime(new java.util.Date(tsFecHorCarga_1.getTime()));

	 	if(booCarga_1 && iREQMONTH == calFecHorCarga.get(Calendar.MONTH)){
			if (bGetData){
				insertNewChildElement(tbTAO1, _XML_NODE_TYPE, sTipo_1);
				insertNewChildElement(tbTAO1, _XML_NODE_DATE, formatter.format(tsFecHorCarga_1));
				insertNewChildElement(tbTAO1, _XML_NODE_LNG_VESSEL_NAME, sBuque_1);
				insertNewChildElement(tbTAO1, _XML_NODE_CARGO_NO, sIdCargaAux_1);
				insertNewChildElement(tbTAO1, _XML_NODE_LNG_LOADED, sMass_1);
				insertNewChildElement(tbTAO1, _XML_NODE_LNG_COOLDOWN, sVolume_1);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGY_KWH, sEnergiaKwh_1);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGY_MMBTU, sEnergiaMmbtu_1);
				insertNewChildElement(tbTAO1, _XML_NODE_MASS_COOLDOWN_TON, sMassCool_1);
				insertNewChildElement(tbTAO1, _XML_NODE_VOLUME_COOLDOWN_M3, sVolumeCool_1);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGY_COOL_KWH, sEnergiaCoolKwh_1);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGY_COOL_MMBTU, sEnergiaCoolMmbtu_1);
			}else{
				insertNewChildElement(tbTAO1,_XML_NODE_TIPO, sTipo_1);
				insertNewChildElement(tbTAO1,_XML_NODE_FECHA, formatter.format(tsFecHorCarga_1));
				insertNewChildElement(tbTAO1,_XML_NODE_BUQUE, sBuque_1);
				insertNewChildElement(tbTAO1,_XML_NODE_ID_CARGA, sIdCargaAux_1);
				insertNewChildElement(tbTAO1, _XML_NODE_MASS, sMass_1);
				insertNewChildElement(tbTAO1, _XML_NODE_VOLUME, sVolume_1);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_KWH, sEnergiaKwh_1);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_MMBTU, sEnergiaMmbtu_1);
				insertNewChildElement(tbTAO1, _XML_NODE_MASS_COOL, sMassCool_1);
				insertNewChildElement(tbTAO1, _XML_NODE_VOLUME_COOL, sVolumeCool_1);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_COOL_KWH, sEnergiaCoolKwh_1);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_COOL_MMBTU, sEnergiaCoolMmbtu_1);
			}
			refDsTAO.appendChild(tbTAO1);
		}
	 	calFecHorCarga.setTime(new java.util.Date(tsFecHorCarga_2.getTime()));
	 	// Same closing step for a run of the second cargo element still open at month end.
	 	if(booCarga_2 && iREQMONTH == calFecHorCarga.get(Calendar.MONTH)){
			if (bGetData){
				insertNewChildElement(tbTAO2, _XML_NODE_TYPE, sTipo_2);
				insertNewChildElement(tbTAO2, _XML_NODE_DATE, formatter.format(tsFecHorCarga_2));
				insertNewChildElement(tbTAO2, _XML_NODE_LNG_VESSEL_NAME, sBuque_2);
				insertNewChildElement(tbTAO2, _XML_NODE_CARGO_NO, sIdCargaAux_2);
				insertNewChildElement(tbTAO2, _XML_NODE_LNG_LOADED, sMass_2);
				insertNewChildElement(tbTAO2, _XML_NODE_LNG_COOLDOWN, sVolume_2);
				insertNewChildElement(tbTAO2, _XML_NODE_ENERGY_KWH, sEnergiaKwh_2);
				insertNewChildElement(tbTAO2, _XML_NODE_ENERGY_MMBTU, sEnergiaMmbtu_2);
				insertNewChildElement(tbTAO2, _XML_NODE_MASS_COOLDOWN_TON, sMassCool_2);
				insertNewChildElement(tbTAO2, _XML_NODE_VOLUME_COOLDOWN_M3, sVolumeCool_2);
				insertNewChildElement(tbTAO2, _XML_NODE_ENERGY_COOL_KWH, sEnergiaCoolKwh_2);
				insertNewChildElement(tbTAO2, _XML_NODE_ENERGY_COOL_MMBTU, sEnergiaCoolMmbtu_2);
			}else{
				insertNewChildElement(tbTAO2,_XML_NODE_TIPO, sTipo_2);
				insertNewChildElement(tbTAO2,_XML_NODE_FECHA, formatter.format(tsFecHorCarga_2));
				insertNewChildElement(tbTAO2,_XML_NODE_BUQUE, sBuque_2);
				insertNewChildElement(tbTAO2,_XML_NODE_ID_CARGA, sIdCargaAux_2);
				insertNewChildElement(tbTAO2, _XML_NODE_MASS, sMass_2);
				insertNewChildElement(tbTAO2, _XML_NODE_VOLUME, sVolume_2);
				insertNewChildElement(tbTAO2, _XML_NODE_ENERGIA_KWH, sEnergiaKwh_2);
				insertNewChildElement(tbTAO2, _XML_NODE_ENERGIA_MMBTU, sEnergiaMmbtu_2);
				insertNewChildElement(tbTAO2, _XML_NODE_MASS_COOL, sMassCool_2);
				insertNewChildElement(tbTAO2, _XML_NODE_VOLUME_COOL, sVolumeCool_2);
				insertNewChildElement(tbTAO2, _XML_NODE_ENERGIA_COOL_KWH, sEnergiaCoolKwh_2);
				insertNewChildElement(tbTAO2, _XML_NODE_ENERGIA_COOL_MMBTU, sEnergiaCoolMmbtu_2);
			}
			refDsTAO.appendChild(tbTAO2);
		}


}
/**
	 * Obtención de los datos de las medidas LNG EN TANQUES (EXCLUIDO HEELS).
	 */
	private static void getLNGinTanksMeasurements(java.util.List list,List listSumVol,
	List listSumMass,List listSumEnergykWh,List listSumEnergyMMBTU,Timestamp tsFecHorRef,CenRqHeaderData header)throws CenBusinessRuleException {

		// For each LIT_ configuration, requests two points: tsFecHorIni (the month truncated with
		// "MM" and moved back one day) and tsFecHorFin (the passed timestamp itself). Values are
		// rounded to 3 decimals for volume and mass, 0 for the two energies, and 4 otherwise. A
		// value is stored at index 1 when its date equals tsFecHorFin exactly, else at index 0.
		java.sql.Timestamp tsFecHorIni = null;
		java.sql.Timestamp tsFecHorFin = null;
		java.sql.Timestamp tsFecHorMed = null;
		java.util.List lMeasurements= new java.util.ArrayList(_TAM_INICIAL);
		java.util.List lResultForms= null;
		java.util.List lstMeasures= null;
		java.util.List lstForms= null;
		// hContextMeasures and lMeasurements are created once, outside the loop. The map keeps
		// entries from earlier configurations, and lMeasurements is replaced only when a
		// configuration requests readings.
		Map hContextMeasures = new Hashtable(_TAM_INICIAL);
		CenopeBalanceRepMedSegas confMed = null;
		CenBdiMeasureReadingsValuesData values = null;
		CenBdiFormuladorAuxFormulaData fData = null;
		CenBdiMeasureReadingsRequestData data = null;
		CenBdiFormuladorAuxMeasuresData mData = null;
		StringBuffer strKEY = null;
		int iPrecission = 4;

		try {
			logInstance.trace("CenOpeBpsegasIntegraTAOIntHelper: Init getLNGinTanksMeasurements()");
			for(int i=0;i < list.size();i++){
				confMed = (CenopeBalanceRepMedSegas)list.get(i);
				lstForms = new java.util.ArrayList(_TAM_INICIAL);
				lstMeasures = new java.util.ArrayList(_TAM_INICIAL);
				tsFecHorIni = CenBdiDateFunctionsHelper.truncDate(header,tsFecHorRef,"MM");
				// Moving the month start back one day gives the day before the reference month,
				// read as the opening point.
				tsFecHorIni = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 0, 0, -1, 0, 0, 0);
				// tsFecHorRef arrives from getXmlIntegraTAO as the month's last day, with the
				// original time of day.
				tsFecHorFin = tsFecHorRef;

				if (confMed.isNullCodFor()){
					if (!confMed.isNullCodMedida()){

//						 	Obtener los datos apropiados para la medida.
						data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(), tsFecHorIni, header);
						if(data !=null){
							lstMeasures.add(data);
						}
						data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(), tsFecHorFin, header);
						if(data !=null){
							lstMeasures.add(data);
						}
					}
				}else{
//						 Obtener los datos de la formula.
					fData = new  CenBdiFormuladorAuxFormulaData();
					fData.setCodFor(new Long(confMed.getCodFor()));
					fData.setOrder(new Long(1));
					fData.setFecHorRef(tsFecHorIni);
					lstForms.add(fData);

					fData = new  CenBdiFormuladorAuxFormulaData();
					fData.setCodFor(new Long(confMed.getCodFor()));
					fData.setOrder(new Long(1));
					fData.setFecHorRef(tsFecHorFin);
					lstForms.add(fData);
				}
				// Both measure requests are fetched in one call. The result list replaces
				// lMeasurements for this and any later formula configuration.
				if (!lstMeasures.isEmpty()){
					lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList)lstMeasures);
				}
				if (!lstForms.isEmpty()) {
					for(int j=0;j < lMeasurements.size();j++){
						values =(CenBdiMeasureReadingsValuesData)lMeasurements.get(j);
//							Convertir los datos de la medida para utilizarlos en la formula.
						if (values.getDescValueEnumIsNull()){
							mData = new  CenBdiFormuladorAuxMeasuresData();
							mData.setCodMeasure(new Long(values.getMeasureCode()));
							mData.setFecHorRef(values.getMeasureDate());
							if (values.getValueIsNull()){
								mData.setValue(new Double(Double.POSITIVE_INFINITY));
							}else{
								mData.setValue(new Double(values.getValue()));
							}

							strKEY = new StringBuffer(5);
							strKEY.append(mData.getCodMeasure());
							strKEY.append(' ');
							strKEY.append(isf.persistence.SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
							hContextMeasures.put(strKEY.toString(), mData);

						}
					}
						// Both formula points are evaluated in one call against the accumulated
						// context map.
						lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms,new Hashtable(_TAM_INICIAL),hContextMeasures,new Hashtable(_TAM_INICIAL), new Hashtable(_TAM_INICIAL),header);
				}

			if (confMed.isNullCodFor()){
				if (!confMed.isNullCodMedida()){
					for(int j=0;j < lMeasurements.size();j++){
						String sValue ="";
						values =(CenBdiMeasureReadingsValuesData)lMeasurements.get(j);

//						Damos valor
						if (values.getValueIsNull()){
							sValue ="";
						}else{
							// The rounding choice depends on the configuration name. Names other
							// than the four LIT_ constants get 4 decimals, but they are then
							// stored nowhere.
							if  (confMed.getDesMedidaOpe().equals(_LIT_SUM_VOL_IN_TANKS)
								||(confMed.getDesMedidaOpe()).equals(_LIT_SUM_MASS_IN_TANKS))
								sValue=getRoundedValueAsString(values.getValue(),3,header);
							else
								if ((confMed.getDesMedidaOpe()).equals(_LIT_SUM_ENERGY_IN_TANKS_KWH)
								||(confMed.getDesMedidaOpe()).equals(_LIT_SUM_ENERGY_IN_TANKS_MMBTU))
								sValue=getRoundedValueAsString(values.getValue(),0,header);
							else{
								sValue=getRoundedValueAsString(values.getValue(),iPrecission,header);
							}
						}

//						Insertar los datos correspondientes en el array.
						if (!values.getMeasureDateIsNull()){
							tsFecHorMed = values.getMeasureDate();

//							 Posicion 1 si la fecha es la final; si no, posicion 0.
							 int intPos = 0;
						   // Timestamp.equals compares down to the nanosecond. A reading dated on
						   // the last day at a different time lands in slot 0, where it replaces
						   // whatever the opening reading stored there.
						   if (tsFecHorMed.equals(tsFecHorFin)){
						   	intPos = 1;
						   }
							if ((confMed.getDesMedidaOpe()).equals(_LIT_SUM_VOL_IN_TANKS)){
							      listSumVol.set(intPos,sValue);
							} else if ((confMed.getDesMedidaOpe()).equals(_LIT_SUM_MASS_IN_TANKS)){
							 	listSumMass.set(intPos,sValue);
							} else if ((confMed.getDesMedidaOpe()).equals(_LIT_SUM_ENERGY_IN_TANKS_KWH)){
							 	listSumEnergykWh.set(intPos,sValue);
							} else if ((confMed.getDesMedidaOpe()).equals(_LIT_SUM_ENERGY_IN_TANKS_MMBTU)){
							 	listSumEnergyMMBTU.set(intPos, sValue);
							}
					    }
					}
				}
				}else{
//				Configurada con formula.
					String sValue ="";

					for(int j=0;j < lResultForms.size();j++){
						fData =(CenBdiFormuladorAuxFormulaData)lResultForms.get(j);
//								 Damos valor
								if (fData.getValue()==null || fData.getValue().isInfinite() || fData.getValue().isNaN()){
									sValue ="";
								}else{
									if ((confMed.getDesMedidaOpe()).equals(_LIT_SUM_VOL_IN_TANKS)
								||	(confMed.getDesMedidaOpe()).equals(_LIT_SUM_MASS_IN_TANKS))
								sValue=getRoundedValueAsString(fData.getValue().doubleValue(),3,header);
								else if ((confMed.getDesMedidaOpe()).equals(_LIT_SUM_ENERGY_IN_TANKS_KWH)
								||	(confMed.getDesMedidaOpe()).equals(_LIT_SUM_ENERGY_IN_TANKS_MMBTU))
								sValue=getRoundedValueAsString(fData.getValue().doubleValue(),0,header);
								else
								sValue = getRoundedValueAsString(fData.getValue().doubleValue(),iPrecission,header);
								}
//								 Insertar los datos correspondientes en el array.
						tsFecHorMed = fData.getFecHorRef();
//						Posicion 1 si la fecha es la final; si no, posicion 0.
						int intPos = 0;
					   if (tsFecHorMed.equals(tsFecHorFin)){
					   	intPos = 1;
					   }
						// Formula results are placed by their own FecHorRef using the same slot
						// rule as readings.
						if ((confMed.getDesMedidaOpe()).equals(_LIT_SUM_VOL_IN_TANKS)){
						     listSumVol.set(intPos,sValue);
						} else if ((confMed.getDesMedidaOpe()).equals(_LIT_SUM_MASS_IN_TANKS)){
						 	listSumMass.set(intPos,sValue);
						} else if ((confMed.getDesMedidaOpe()).equals(_LIT_SUM_ENERGY_IN_TANKS_KWH)){
						 	listSumEnergykWh.set(intPos,sValue);
						}else if ((confMed.getDesMedidaOpe()).equals(_LIT_SUM_ENERGY_IN_TANKS_MMBTU)){
						 	listSumEnergyMMBTU.set(intPos, sValue);
						}
				}
			}
		}
			logInstance.trace("CenOpeBpsegasIntegraTAOIntHelper: End getLNGinTanksMeasurements()");
		}catch (isf.servlets.BusinessRuleException ex) {
			ex.printStackTrace();
			logInstance.error("["+  new Timestamp(System.currentTimeMillis()).toString() +"]: Error [" + ex.toString()+"]");
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());
		} catch (InvalidRequest e) {
			String finalKEY = "InvalidXMLFormat";
			String finalMESSAGE = String_helper.format(header.getErrBundle().getString(finalKEY), new Integer(0));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,finalKEY,finalMESSAGE);
		}

		catch (java.sql.SQLException e) {
			logInstance.error("["+  new Timestamp(System.currentTimeMillis()).toString() +"]: Error [" + e.toString()+"]");
			String finalKEY = _ERROR_OPERATING_DATABASE;
			String finalMESSAGE = String_helper.format((header.getErrBundle()).getString(finalKEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,finalKEY,finalMESSAGE);
		}
	}

/**
	 *	* Insercción de los datos de las medidas LNG EN TANQUES (EXCLUIDO HEELS) en el nodo
	 *	 XML correspondiente.
	 */
		private static void setLNGinTanksResult (org.w3c.dom.Document doc, java.sql.Timestamp tsFecHorRef,List listSumVol,
				List listSumMass, List listSumEnergykWh,List listSumEnergyMMBTU,
				CenRqHeaderData header, boolean bGetData ) throws CenBusinessRuleException{

			// Writes one row per list slot. Slot 0 becomes type "1" dated at the month start. Slot
			// 1 becomes type "2" dated one day after tsFecHorRef, which is the first day of the
			// next month when tsFecHorRef is the month's last day. The values read for the day
			// before the month and for its last day are therefore dated at the start of this month
			// and of the next.
			NodeList refNodeList = null;
			Node refDsTAO = null;
			Node tbTAO = null;
			java.sql.Timestamp tsFecHorIni = null;
			java.sql.Timestamp tsFecHorFin = null;
			String sValue = null;
			int iPrecission = 4;
			Locale currentLocale = null;
			String strLanguageCode = ((header.getLanguage())).getLanguageCode();
			String strCountryCode = ((header.getCountry())).getCountryCode();
			currentLocale = new Locale(strLanguageCode, strCountryCode);
			SimpleDateFormat  formatter = new SimpleDateFormat("dd/MM/yyyy", currentLocale);

			refNodeList = doc.getElementsByTagName(_XML_NODE_DSTAO);
			refDsTAO = refNodeList.item(0);

		try {
			tsFecHorIni = CenBdiDateFunctionsHelper.truncDate(header,tsFecHorRef,"MM");
			// For a reference in a 31-day month, tsFecHorRef is day 31, and the second row is
			// dated day 1 of the following month in dd/MM/yyyy.
			tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorRef, 0, 0, 1, 0, 0, 0);
		} catch (BusinessRuleException ex) {
			ex.printStackTrace();
			logInstance.error("["+  new Timestamp(System.currentTimeMillis()).toString() +"]: Error [" + ex.toString()+"]");
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());
		}

		for (int i = 0; i < listSumVol.size(); i++) {
			tbTAO = doc.createElement(_XML_NODE_TBTAO);
				// Only two slots exist, so the else branch handles index 1.
				if (i == 0){
					if (bGetData){
						insertNewChildElement(tbTAO, _XML_NODE_TYPE, _TAO_INI_INV_WITHOUT_HEEL);
						insertNewChildElement(tbTAO, _XML_NODE_DATE, formatter.format(tsFecHorIni));
					}else{
						insertNewChildElement(tbTAO,_XML_NODE_TIPO, _TAO_INI_INV_WITHOUT_HEEL);
						insertNewChildElement(tbTAO,_XML_NODE_FECHA, formatter.format(tsFecHorIni));
					}
						sValue ="";
				// The Tipo/Fecha scheme carries empty Buque and Id_carga columns here and four
				// empty cooldown columns further down. The Type/Date scheme omits them.
				if (!bGetData){
					insertNewChildElement(tbTAO,_XML_NODE_BUQUE, sValue);
					insertNewChildElement(tbTAO,_XML_NODE_ID_CARGA, sValue);
				}
						// The stored strings are already rounded. Parsing and rounding them again
						// to 3 decimals (mass, volume) or 0 (energies) fixes the printed scale, so
						// "" gives "0.000" in en_US.
						sValue=getRoundedValueAsString(getStringAsDouble((String)listSumMass.get(i),header),3,header);
						if (bGetData){
							insertNewChildElement(tbTAO, _XML_NODE_LNG_LOADED_TIPO_1, sValue);
						}else{
							insertNewChildElement(tbTAO, _XML_NODE_MASS, sValue);
						}

						sValue=getRoundedValueAsString(getStringAsDouble((String)listSumVol.get(i),header),3,header);
						if (bGetData){
							insertNewChildElement(tbTAO, _XML_NODE_LNG_COOLDOWN_TIPO_1, sValue);
						}else{
							insertNewChildElement(tbTAO, _XML_NODE_VOLUME, sValue);
						}

						sValue=getRoundedValueAsString(getStringAsDouble((String)listSumEnergykWh.get(i),header),0,header);
						if (bGetData){
							insertNewChildElement(tbTAO, _XML_NODE_ENERGY_KWH_TIPO_1, sValue);
						}else{
							insertNewChildElement(tbTAO, _XML_NODE_ENERGIA_KWH, sValue);
						}

						sValue=getRoundedValueAsString(getStringAsDouble((String)listSumEnergyMMBTU.get(i),header),0,header);
						if (bGetData){
							insertNewChildElement(tbTAO, _XML_NODE_ENERGY_MMBTU_TIPO_1, sValue);
						}else{
							insertNewChildElement(tbTAO, _XML_NODE_ENERGIA_MMBTU, sValue);
						}

						sValue ="";
						if (!bGetData){
							insertNewChildElement(tbTAO, _XML_NODE_MASS_COOL, sValue);
							insertNewChildElement(tbTAO, _XML_NODE_VOLUME_COOL, sValue);
							insertNewChildElement(tbTAO, _XML_NODE_ENERGIA_COOL_KWH, sValue);
							insertNewChildElement(tbTAO, _XML_NODE_ENERGIA_COOL_MMBTU, sValue);
						}
				} else {
					if (bGetData){
						// The closing row uses the TIPO_2 column names in the Type/Date scheme and
						// the same shared names as row 0 in the Tipo/Fecha scheme.
						insertNewChildElement(tbTAO, _XML_NODE_TYPE, _TAO_FIN_INV_WITHOUT_HEEL);
						insertNewChildElement(tbTAO, _XML_NODE_DATE, formatter.format(tsFecHorFin));
					}else{
						insertNewChildElement(tbTAO,_XML_NODE_TIPO,  _TAO_FIN_INV_WITHOUT_HEEL);
						insertNewChildElement(tbTAO,_XML_NODE_FECHA, formatter.format(tsFecHorFin));
					}
					sValue ="";
					if (!bGetData){
						insertNewChildElement(tbTAO,_XML_NODE_BUQUE, sValue);
						insertNewChildElement(tbTAO,_XML_NODE_ID_CARGA, sValue);
					}

					sValue=getRoundedValueAsString(getStringAsDouble((String)listSumMass.get(i),header),3,header);
					if (bGetData){
						insertNewChildElement(tbTAO, _XML_NODE_LNG_LOADED_TIPO_2, sValue);
					}else{
						insertNewChildElement(tbTAO, _XML_NODE_MASS, sValue);
					}

					sValue=getRoundedValueAsString(getStringAsDouble((String)listSumVol.get(i),header),3,header);
					if (bGetData){
						insertNewChildElement(tbTAO, _XML_NODE_LNG_COOLDOWN_TIPO_2, sValue);
					}else{
						insertNewChildElement(tbTAO, _XML_NODE_VOLUME, sValue);
					}

					sValue=getRoundedValueAsString(getStringAsDouble((String)listSumEnergykWh.get(i),header),0,header);
					if (bGetData){
						insertNewChildElement(tbTAO, _XML_NODE_ENERGY_KWH_TIPO_2, sValue);
					}else{
						insertNewChildElement(tbTAO, _XML_NODE_ENERGIA_KWH, sValue);
					}

					sValue=getRoundedValueAsString(getStringAsDouble((String)listSumEnergyMMBTU.get(i),header),0,header);
					if (bGetData){
						insertNewChildElement(tbTAO, _XML_NODE_ENERGY_MMBTU_TIPO_2, sValue);
					}else{
						insertNewChildElement(tbTAO, _XML_NODE_ENERGIA_MMBTU, sValue);
					}

					sValue ="";
					if (!bGetData){
						insertNewChildElement(tbTAO, _XML_NODE_MASS_COOL, sValue);
						insertNewChildElement(tbTAO, _XML_NODE_VOLUME_COOL, sValue);
						insertNewChildElement(tbTAO, _XML_NODE_ENERGIA_COOL_KWH, sValue);
						insertNewChildElement(tbTAO, _XML_NODE_ENERGIA_COOL_MMBTU, sValue);
					}
				}
				refDsTAO.appendChild(tbTAO);

			}

	}

	/*
	 * 	MEDIDA TOTAL ACTUAL SALIDA DE GNEE DE LOS TANQUES DE ALMACENAMIENTO (INCLUYE ENERGÍA ENMJ).
	 * */
	private static void getSetQuantityMeasurements(org.w3c.dom.Document doc,java.sql.Timestamp tsFecHorRef,CenRqHeaderData header, boolean bGetData) throws BusinessRuleException, java.sql.SQLException, InvalidRequest{

		// Gathers the quantity-quality configurations, with no flag filter. It collects every
		// measure request and formula request for tsFecHorRef, fetches readings in one call,
		// evaluates formulas in one call, and passes everything to setQuantity. Unlike the other
		// sections it continues on an empty list, so the three quantity rows are still written,
		// with empty values; only a null list skips them. Exceptions propagate unchanged to the
		// caller.
		CenBdiFormuladorAuxFormulaData fData = null;
		CenBdiMeasureReadingsRequestData data = null;
		CenBdiMeasureReadingsValuesData values = null;
		CenBdiFormuladorAuxMeasuresData mData = null;
		CenopeBalanceRepMedSegas confMed = null;
		java.util.List lstForms = new java.util.ArrayList(_TAM_INICIAL);
		java.util.List lstMeasures = new java.util.ArrayList(_TAM_INICIAL);
		java.util.List lMeasurements = new java.util.ArrayList(_TAM_INICIAL);
		java.util.List lResultForms = new java.util.ArrayList(_TAM_INICIAL);
		java.util.List list=null;
		Map hContextMeasures = new Hashtable(_TAM_INICIAL);
		StringBuffer strKEY = null;
		StringBuffer strQuery = null;

		strQuery = new StringBuffer(_TAM_INICIAL);
		strQuery.append("ID_REPORT = " );
		// Only the report id restricts this query, so every configuration of that report takes
		// part.
		strQuery.append(CenOpeShared.getReportBpQuantityQuality());

//		 Se ejecuta para extraer la configuración de las medidas a procesar.
		list = CenopeBalanceRepMedSegas.search(header.getConn(),strQuery.toString(),null);
		if (list!=null){
			logInstance.trace("CenOpeSegasIntegraTAOIntHelper: Init getSetQuantityMeasurements()");

			for(int i=0; i < list.size();i++){

				confMed = (CenopeBalanceRepMedSegas)list.get(i);
				if (confMed.isNullCodFor()){
					if (!confMed.isNullCodMedida()){

//					 	 Obtener los datos apropiados para la medida.
						data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(), tsFecHorRef, header);
						if(data !=null){
							lstMeasures.add(data);
						}
					}
				}else{
//					 	Obtener los datos de la formula.
					fData = new  CenBdiFormuladorAuxFormulaData();
					fData.setCodFor(new Long(confMed.getCodFor()));
					fData.setOrder(new Long(1));
					fData.setFecHorRef(tsFecHorRef);
					lstForms.add(fData);
				}
			}

			if (!lstMeasures.isEmpty()){
				// All readings come back in one list. setQuantity later matches them to
				// configurations by measure code.
				lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList)lstMeasures);
			}
			if (!lstForms.isEmpty()) {
				for(int i=0;i < lMeasurements.size();i++){
					values =(CenBdiMeasureReadingsValuesData)lMeasurements.get(i);
//						Convertir los datos de la medida para utilizarlos en la formula.
					if (values.getDescValueEnumIsNull()){
						mData = new  CenBdiFormuladorAuxMeasuresData();
						mData.setCodMeasure(new Long(values.getMeasureCode()));
						mData.setFecHorRef(values.getMeasureDate());
						if (values.getValueIsNull()){
							mData.setValue(new Double(Double.POSITIVE_INFINITY));
						}else{
							mData.setValue(new Double(values.getValue()));
						}

						strKEY = new StringBuffer(5);
						strKEY.append(mData.getCodMeasure());
						strKEY.append(' ');
						strKEY.append(isf.persistence.SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
						hContextMeasures.put(strKEY.toString(), mData);

					}
				}
					// Formula evaluation sees only the readings fetched above, keyed by code and
					// date as in analizeConfMed.
					lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms,new Hashtable(_TAM_INICIAL),hContextMeasures,new Hashtable(_TAM_INICIAL), new Hashtable(_TAM_INICIAL),header);
					}
			// setQuantity receives the full configuration list plus the shared results. It removes
			// each matched entry from lResultForms and lMeasurements.
			setQuantity(doc,list,lResultForms,lMeasurements,tsFecHorRef,header,bGetData);
			logInstance.trace("CenOpeSegasIntegraTAOIntHelper: End getSetQuantityMeasurements()");
		}
	}

/**
	 * Se inicializan los nodos. Con cadenas vacias.
	 */
	private static void initQuantity(Node tbTAO1,String sTipoValue,String sDateValue, boolean bGetData)throws CenBusinessRuleException {
		// Adds placeholder columns with empty text to a fresh row for tipo "3", "4", "5" or "6".
		// setQuantity and setActualOutputResult then find each column by tag name and overwrite
		// its text node. Types 3 to 5 add one MJ column when CenOpeShared's MJ flag is true; type
		// 6 has none. Any other tipo leaves the row empty.
		String sValue = "";

		// Each type writes its own TIPO_n column names in the Type/Date scheme and the shared
		// Mass/Volume/Energia names in the Tipo/Fecha scheme.
		if (sTipoValue.equals(_TAO_INI_INV_WITH_HEEL)){
			if (bGetData){
				insertNewChildElement(tbTAO1, _XML_NODE_TYPE, sTipoValue);
				insertNewChildElement(tbTAO1, _XML_NODE_DATE, sDateValue);
				insertNewChildElement(tbTAO1, _XML_NODE_LNG_LOADED_TIPO_3, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_LNG_COOLDOWN_TIPO_3, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGY_KWH_TIPO_3, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGY_MMBTU_TIPO_3, sValue);
			}else{
				insertNewChildElement(tbTAO1,_XML_NODE_TIPO, sTipoValue);
				insertNewChildElement(tbTAO1,_XML_NODE_FECHA, sDateValue);
				insertNewChildElement(tbTAO1,_XML_NODE_BUQUE, sValue);
				insertNewChildElement(tbTAO1,_XML_NODE_ID_CARGA, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_MASS, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_VOLUME, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_KWH, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_MMBTU, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_MASS_COOL, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_VOLUME_COOL, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_COOL_KWH, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_COOL_MMBTU, sValue);
			}
			// The MJ column is appended last, after either naming scheme, and only when the flag
			// is set. setQuantity checks the same flag before looking the column up, since item(0)
			// of an empty NodeList would be null.
			if (CenOpeShared.get_BOP_Envio_MJ_Allegro()){
				insertNewChildElement(tbTAO1, _XML_NODE_LNG_STORAGE_TANKS_INITIAL_MJ, sValue);
			}
		}else if (sTipoValue.equals(_TAO_FIN_INV_WITH_HEEL)){
			if (bGetData){
				insertNewChildElement(tbTAO1, _XML_NODE_TYPE, sTipoValue);
				insertNewChildElement(tbTAO1, _XML_NODE_DATE, sDateValue);
				insertNewChildElement(tbTAO1, _XML_NODE_LNG_LOADED_TIPO_4, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_LNG_COOLDOWN_TIPO_4, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGY_KWH_TIPO_4, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGY_MMBTU_TIPO_4, sValue);
			}else{
				insertNewChildElement(tbTAO1,_XML_NODE_TIPO, sTipoValue);
				insertNewChildElement(tbTAO1,_XML_NODE_FECHA, sDateValue);
				insertNewChildElement(tbTAO1,_XML_NODE_BUQUE, sValue);
				insertNewChildElement(tbTAO1,_XML_NODE_ID_CARGA, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_MASS, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_VOLUME, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_KWH, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_MMBTU, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_MASS_COOL, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_VOLUME_COOL, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_COOL_KWH, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_COOL_MMBTU, sValue);
			}
			if (CenOpeShared.get_BOP_Envio_MJ_Allegro()){
				insertNewChildElement(tbTAO1, _XML_NODE_LNG_STORAGE_TANKS_FINAL_MJ, sValue);
			}

		}else if (sTipoValue.equals(_TAO_LNG_DIFFERENCE)){
			if (bGetData){
				insertNewChildElement(tbTAO1, _XML_NODE_TYPE, sTipoValue);
				insertNewChildElement(tbTAO1, _XML_NODE_DATE, sDateValue);
				insertNewChildElement(tbTAO1, _XML_NODE_LNG_LOADED_TIPO_5, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_LNG_COOLDOWN_TIPO_5, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGY_KWH_TIPO_5, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGY_MMBTU_TIPO_5, sValue);
			}else{
				insertNewChildElement(tbTAO1,_XML_NODE_TIPO, sTipoValue);
				insertNewChildElement(tbTAO1,_XML_NODE_FECHA, sDateValue);
				insertNewChildElement(tbTAO1,_XML_NODE_BUQUE, sValue);
				insertNewChildElement(tbTAO1,_XML_NODE_ID_CARGA, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_MASS, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_VOLUME, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_KWH, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_MMBTU, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_MASS_COOL, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_VOLUME_COOL, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_COOL_KWH, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_COOL_MMBTU, sValue);
			}
			if (CenOpeShared.get_BOP_Envio_MJ_Allegro()){
				insertNewChildElement(tbTAO1, _XML_NODE_DIFFERENCE_IN_LNG_STORAGE_TANKS_MJ, sValue);
			}
		}else if (sTipoValue.equals(_TAO_TOTAL_ACTUAL_OUTPUT)){
			// Type "6" gets the same layout without an MJ column.
			if (bGetData){
				insertNewChildElement(tbTAO1, _XML_NODE_TYPE, sTipoValue);
				insertNewChildElement(tbTAO1, _XML_NODE_DATE, sDateValue);
				insertNewChildElement(tbTAO1, _XML_NODE_LNG_LOADED_TIPO_6, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_LNG_COOLDOWN_TIPO_6, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGY_KWH_TIPO_6, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGY_MMBTU_TIPO_6, sValue);
			}else{
				insertNewChildElement(tbTAO1,_XML_NODE_TIPO, sTipoValue);
				insertNewChildElement(tbTAO1,_XML_NODE_FECHA, sDateValue);
				insertNewChildElement(tbTAO1,_XML_NODE_BUQUE, sValue);
				insertNewChildElement(tbTAO1,_XML_NODE_ID_CARGA, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_MASS, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_VOLUME, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_KWH, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_MMBTU, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_MASS_COOL, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_VOLUME_COOL, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_COOL_KWH, sValue);
				insertNewChildElement(tbTAO1, _XML_NODE_ENERGIA_COOL_MMBTU, sValue);
			}
		}
	}

/**
 *	* Inserción de los datos de las medidas de cantidades (inventario inicial, final y diferencia) en el nodo XML correspondiente.
*/
	private static void setQuantity (org.w3c.dom.Document doc,java.util.List list,List lResultForms,
			List lMeasurements,java.sql.Timestamp tsFecHorRef, CenRqHeaderData header, boolean bGetData) throws BusinessRuleException{

		// Creates three rows and seeds them with initQuantity: type "3" (month start), type "4"
		// (the day after tsFecHorRef) and type "5" (MM/yyyy of the month start). For each
		// configuration it finds a value and writes it into the column named by the configuration.
		// A measure configuration takes the first reading with its code, and a formula
		// configuration takes the first result with its formula code. The match is then removed
		// from its list. Rows are appended only at the end, in order 3, 4, 5.
		CenopeBalanceRepMedSegas confMed =null;
		CenBdiFormuladorAuxFormulaData fData = null;
		CenBdiMeasureReadingsValuesData values = null;
		NodeList refNodeList = null;
		Node refNode = null;
		Element tbTAO1 = null;
		Element tbTAO2 = null;
		Element tbTAO3 = null;
		String strDesMedidaOpe = null;
		java.sql.Timestamp tsFecHorIni = null;
		java.sql.Timestamp tsFecHorFin = null;
		// Precision is declared once, outside the loop, and never reset. A name in neither list
		// below keeps the precision set for the previous configuration, which starts at 4.
		int iPrecission = 4;
		Locale currentLocale = null;
		String strLanguageCode = ((header.getLanguage())).getLanguageCode();
		String strCountryCode = ((header.getCountry())).getCountryCode();
		currentLocale = new Locale(strLanguageCode, strCountryCode);
		SimpleDateFormat  formatter = new SimpleDateFormat("dd/MM/yyyy", currentLocale);
		// The difference row is dated by month and year only, for example "04/…" style MM/yyyy
		// text.
		SimpleDateFormat  formatter2 = new SimpleDateFormat("MM/yyyy", currentLocale);

		// The rows are built detached from the document and filled by name lookups on each row,
		// not on the whole document.
		tbTAO1 = doc.createElement(_XML_NODE_TBTAO);
		tbTAO2 = doc.createElement(_XML_NODE_TBTAO);
		tbTAO3 = doc.createElement(_XML_NODE_TBTAO);

		tsFecHorIni = CenBdiDateFunctionsHelper.truncDate(header,tsFecHorRef,"MM");
		// With tsFecHorRef on the month's last day, the type "4" row is dated on the first day of
		// the next month.
		tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHorRef, 0, 0, 1, 0, 0, 0);
		initQuantity(tbTAO1,_TAO_INI_INV_WITH_HEEL,formatter.format(tsFecHorIni).toString(),bGetData);
		initQuantity(tbTAO2,_TAO_FIN_INV_WITH_HEEL,formatter.format(tsFecHorFin).toString(),bGetData);
		// Seeding must happen before the loop, because every write below replaces a text node that
		// initQuantity created.
		initQuantity(tbTAO3,_TAO_LNG_DIFFERENCE,formatter2.format(tsFecHorIni).toString(),bGetData);

//		 Distribución de valores en sus nodos correspondientes en el doc formato XML.
		for(int i=0; i < list.size();i++){

			confMed = (CenopeBalanceRepMedSegas)list.get(i);
			String sValue = "";
			boolean booContinue = true;
			if (confMed.isNullCodFor()){
				if (!confMed.isNullCodMedida()){
					// booContinue stops the scan at the first reading whose code equals the
					// configuration's measure code.
					for(int j=0;booContinue && j < lMeasurements.size();j++){
							values =(CenBdiMeasureReadingsValuesData)lMeasurements.get(j);
							if (confMed.getCodMedida()==values.getMeasureCode()){
//								 	Damos valor
								if (values.getDescValueEnumIsNull() && !values.getValueIsNull()){

									// Numeric readings are rounded by name: 3 decimals for volumes
									// and masses, 0 for every energy name including the MJ ones. A
									// reading with an enum description uses that description. A
									// numeric reading with no value leaves sValue as "", which
									// writes an empty column.
									if (confMed.getDesMedidaOpe().equals(_TOTAL_VOLUME_INI)
										||confMed.getDesMedidaOpe().equals(_TOTAL_MASS_INI)
												||confMed.getDesMedidaOpe().equals(_TOTAL_VOLUME_FIN)
													||confMed.getDesMedidaOpe().equals(_TOTAL_MASS_FIN)
														||confMed.getDesMedidaOpe().equals(_VOLUME_DIFF)
															||confMed.getDesMedidaOpe().equals(_MASS_DIFF)){
										iPrecission = 3;
									}else
										if (confMed.getDesMedidaOpe().equals(_TOTAL_ENERGY_KWH_INI)
											||confMed.getDesMedidaOpe().equals(_TOTAL_ENERGY_MMBTU_INI)
												||confMed.getDesMedidaOpe().equals(_TOTAL_ENERGY_KWH_FIN)
													||confMed.getDesMedidaOpe().equals(_TOTAL_ENERGY_MMBTU_FIN)
														||confMed.getDesMedidaOpe().equals(_ENERGY_KWH_DIFF)
															||confMed.getDesMedidaOpe().equals(_ENERGY_MMBTU_DIFF)
																||confMed.getDesMedidaOpe().equals(_DESC_MEDIDA_BBDD_TOTAL_ENERGY_MJ_INI)
																	||confMed.getDesMedidaOpe().equals(_DESC_MEDIDA_BBDD_TOTAL_ENERGY_MJ_FIN)
																		||confMed.getDesMedidaOpe().equals(_DESC_MEDIDA_BBDD_ENERGY_MJ_DIFF)){
										iPrecission = 0;
									}

									sValue=getRoundedValueAsString(values.getValue(),iPrecission,header);
								}else{
									if (!values.getDescValueEnumIsNull()){
										sValue=values.getDescValueEnum();
								}
								}
								// Removing the matched reading keeps duplicate codes in step: two
								// configurations on code 7 take the first and second reading with
								// code 7 in list order.
								booContinue = false;
								lMeasurements.remove(j);
							}
					}
				}
			}else{
//						 Configurada con formula.
				for(int j=0;booContinue && j < lResultForms.size();j++){
					fData =(CenBdiFormuladorAuxFormulaData)lResultForms.get(j);
					// A formula result matches when its formula code equals the configuration's.
					// The comparison is on long values.
					if (confMed.getCodFor()==fData.getCodFor().longValue()){
							// Missing, infinite or NaN results leave sValue as "" and the column
							// empty, but the result is still consumed below.
							if (fData.getValue()==null || fData.getValue().isInfinite() || fData.getValue().isNaN()){
							}else{
								if (confMed.getDesMedidaOpe().equals(_TOTAL_VOLUME_INI)
										||confMed.getDesMedidaOpe().equals(_TOTAL_MASS_INI)
												||confMed.getDesMedidaOpe().equals(_TOTAL_VOLUME_FIN)
													||confMed.getDesMedidaOpe().equals(_TOTAL_MASS_FIN)
														||confMed.getDesMedidaOpe().equals(_VOLUME_DIFF)
														||confMed.getDesMedidaOpe().equals(_MASS_DIFF)){
												iPrecission = 3;
								}else
									if (confMed.getDesMedidaOpe().equals(_TOTAL_ENERGY_KWH_INI)
											||confMed.getDesMedidaOpe().equals(_TOTAL_ENERGY_MMBTU_INI)
												||confMed.getDesMedidaOpe().equals(_TOTAL_ENERGY_KWH_FIN)
													||confMed.getDesMedidaOpe().equals(_TOTAL_ENERGY_MMBTU_FIN)
														||confMed.getDesMedidaOpe().equals(_ENERGY_KWH_DIFF)
														||confMed.getDesMedidaOpe().equals(_ENERGY_MMBTU_DIFF)
															||confMed.getDesMedidaOpe().equals(_DESC_MEDIDA_BBDD_TOTAL_ENERGY_MJ_INI)
																||confMed.getDesMedidaOpe().equals(_DESC_MEDIDA_BBDD_TOTAL_ENERGY_MJ_FIN)
																	||confMed.getDesMedidaOpe().equals(_DESC_MEDIDA_BBDD_ENERGY_MJ_DIFF)){
													iPrecission = 0;
									}
									sValue=getRoundedValueAsString(fData.getValue().doubleValue(),iPrecission,header);
							}
						booContinue = false;
						lResultForms.remove(j);
					}
				}
			}

			// The configuration name selects both the row (Ini to type 3, Fin to type 4, Diff to
			// type 5) and the column. A name outside these constants writes nothing.
			strDesMedidaOpe = confMed.getDesMedidaOpe();
//			Insertar los valores en sus nodos correspondientes.
			if (strDesMedidaOpe.equals(_TOTAL_VOLUME_INI)){
				if (bGetData){
					refNodeList = tbTAO1.getElementsByTagName(_XML_NODE_LNG_COOLDOWN_TIPO_3);
				}else{
					refNodeList = tbTAO1.getElementsByTagName(_XML_NODE_VOLUME);
				}
				// item(0) of the matched element is the empty text node that initQuantity
				// inserted, so setNodeValue replaces it. The element exists because initQuantity
				// adds every column this branch can look up.
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode != null){
					refNode.setNodeValue(sValue);
				}
			} else if (strDesMedidaOpe.equals(_TOTAL_MASS_INI)){
				if (bGetData){
					refNodeList = tbTAO1.getElementsByTagName(_XML_NODE_LNG_LOADED_TIPO_3);
				}else{
					refNodeList = tbTAO1.getElementsByTagName(_XML_NODE_MASS);
				}
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode != null){
					refNode.setNodeValue(sValue);
				}
			} else if (strDesMedidaOpe.equals(_TOTAL_ENERGY_KWH_INI)){
				if (bGetData){
					refNodeList = tbTAO1.getElementsByTagName(_XML_NODE_ENERGY_KWH_TIPO_3);
				}else{
					refNodeList = tbTAO1.getElementsByTagName(_XML_NODE_ENERGIA_KWH);
				}
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode != null){
					refNode.setNodeValue(sValue);
				}
			} else if (strDesMedidaOpe.equals(_TOTAL_ENERGY_MMBTU_INI)){
				if (bGetData){
					refNodeList = tbTAO1.getElementsByTagName(_XML_NODE_ENERGY_MMBTU_TIPO_3);
				}else{
					refNodeList = tbTAO1.getElementsByTagName(_XML_NODE_ENERGIA_MMBTU);
				}
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode != null){
					refNode.setNodeValue(sValue);
				}
			} else if (strDesMedidaOpe.equals(_DESC_MEDIDA_BBDD_TOTAL_ENERGY_MJ_INI)){
				// MJ columns exist only when the flag is set, so the lookup is guarded by the same
				// flag. Otherwise the value is dropped.
				if (CenOpeShared.get_BOP_Envio_MJ_Allegro()){
					refNodeList = tbTAO1.getElementsByTagName(_XML_NODE_LNG_STORAGE_TANKS_INITIAL_MJ);
					refNode = refNodeList.item(0).getChildNodes().item(0);
					if(refNode != null){
						refNode.setNodeValue(sValue);
					}
				}
			} else if (strDesMedidaOpe.equals(_TOTAL_VOLUME_FIN)){
				if (bGetData){
					refNodeList = tbTAO2.getElementsByTagName(_XML_NODE_LNG_COOLDOWN_TIPO_4);
				}else{
					refNodeList = tbTAO2.getElementsByTagName(_XML_NODE_VOLUME);
				}
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode != null){
					refNode.setNodeValue(sValue);
				}
			} else if (strDesMedidaOpe.equals(_TOTAL_MASS_FIN)){
				if (bGetData){
					refNodeList = tbTAO2.getElementsByTagName(_XML_NODE_LNG_LOADED_TIPO_4);
				}else{
					refNodeList = tbTAO2.getElementsByTagName(_XML_NODE_MASS);
				}
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode != null){
					refNode.setNodeValue(sValue);
				}
			} else if (strDesMedidaOpe.equals(_TOTAL_ENERGY_KWH_FIN)){
				if (bGetData){
					refNodeList = tbTAO2.getElementsByTagName(_XML_NODE_ENERGY_KWH_TIPO_4);
				}else{
					refNodeList = tbTAO2.getElementsByTagName(_XML_NODE_ENERGIA_KWH);
				}
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode != null){
					refNode.setNodeValue(sValue);
				}
			} else if (strDesMedidaOpe.equals(_TOTAL_ENERGY_MMBTU_FIN)){
				if (bGetData){
					refNodeList = tbTAO2.getElementsByTagName(_XML_NODE_ENERGY_MMBTU_TIPO_4);
				}else{
					refNodeList = tbTAO2.getElementsByTagName(_XML_NODE_ENERGIA_MMBTU);
				}
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode != null){
					refNode.setNodeValue(sValue);
				}
			} else if (strDesMedidaOpe.equals(_DESC_MEDIDA_BBDD_TOTAL_ENERGY_MJ_FIN)){
				if (CenOpeShared.get_BOP_Envio_MJ_Allegro()){
					refNodeList = tbTAO2.getElementsByTagName(_XML_NODE_LNG_STORAGE_TANKS_FINAL_MJ);
					refNode = refNodeList.item(0).getChildNodes().item(0);
					if(refNode != null){
						refNode.setNodeValue(sValue);
					}
				}
			} else if (strDesMedidaOpe.equals(_VOLUME_DIFF)){
				if (bGetData){
					refNodeList = tbTAO3.getElementsByTagName(_XML_NODE_LNG_COOLDOWN_TIPO_5);
				}else{
					refNodeList = tbTAO3.getElementsByTagName(_XML_NODE_VOLUME);
				}
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode != null){
					refNode.setNodeValue(sValue);
				}
			} else if (strDesMedidaOpe.equals(_MASS_DIFF)){
				if (bGetData){
					refNodeList = tbTAO3.getElementsByTagName(_XML_NODE_LNG_LOADED_TIPO_5);
				}else{
					refNodeList = tbTAO3.getElementsByTagName(_XML_NODE_MASS);
				}
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode != null){
					refNode.setNodeValue(sValue);
				}
			} else if (strDesMedidaOpe.equals(_ENERGY_KWH_DIFF)){
				if (bGetData){
					refNodeList = tbTAO3.getElementsByTagName(_XML_NODE_ENERGY_KWH_TIPO_5);
				}else{
					refNodeList = tbTAO3.getElementsByTagName(_XML_NODE_ENERGIA_KWH);
				}
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode != null){
					refNode.setNodeValue(sValue);
				}
			} else if (strDesMedidaOpe.equals(_ENERGY_MMBTU_DIFF)){
				if (bGetData){
					refNodeList = tbTAO3.getElementsByTagName(_XML_NODE_ENERGY_MMBTU_TIPO_5);
				}else{
					refNodeList = tbTAO3.getElementsByTagName(_XML_NODE_ENERGIA_MMBTU);
				}
				refNode = refNodeList.item(0).getChildNodes().item(0);
				if(refNode != null){
					refNode.setNodeValue(sValue);
				}
			} else if (strDesMedidaOpe.equals(_DESC_MEDIDA_BBDD_ENERGY_MJ_DIFF)){
				if (CenOpeShared.get_BOP_Envio_MJ_Allegro()){
					refNodeList = tbTAO3.getElementsByTagName(_XML_NODE_DIFFERENCE_IN_LNG_STORAGE_TANKS_MJ);
					refNode = refNodeList.item(0).getChildNodes().item(0);
					if(refNode != null){
						refNode.setNodeValue(sValue);
					}
				}
			}
		}
//			Insertar los nodos en el documento XML.
			refNodeList = doc.getElementsByTagName(_XML_NODE_DSTAO);
			refNode = refNodeList.item(0);
			// The three quantity rows are attached together, after the LIT_ rows and before the
			// AO_ row.
			refNode.appendChild(tbTAO1);
			refNode.appendChild(tbTAO2);
			refNode.appendChild(tbTAO3);
	}


/**
 * Obtención de valores de las medidas MEDIDA TOTAL ACTUAL SALIDA DE GNEE DE LOS TANQUES DE ALMACENAMIENTO.
 *
 */
	private static void getActualOutputMeasurements(java.util.List list,StringBuffer strSumVol,
	StringBuffer strSumMass,StringBuffer strSumEnergykWh,StringBuffer strSumEnergyMMBTU, Timestamp tsFecHorRef, CenRqHeaderData header) throws CenBusinessRuleException{

		// For each AO_ configuration, requests one value at tsFecHorRef, by formula code when
		// present and otherwise by measure code. The value is rounded to 3 decimals for volume and
		// mass or 0 for energies, then appended to the buffer named by the configuration. A value
		// is appended only when evaluation returns exactly one formula result or exactly one
		// reading.
		CenopeBalanceRepMedSegas confMed =null;
		// lMeasurements and lResultForms live outside the loop and are replaced only by new calls.
		// A configuration that makes no request therefore sees the previous configuration's lists
		// in the size checks below.
		java.util.List lMeasurements = new java.util.ArrayList(_TAM_INICIAL);
		CenBdiMeasureReadingsValuesData values = null;
		CenBdiFormuladorAuxFormulaData fData = null;
		java.util.List lResultForms = new java.util.ArrayList(_TAM_INICIAL);
		CenBdiMeasureReadingsRequestData data = null;
		java.util.List lstMeasures = null;
		CenBdiFormuladorAuxMeasuresData mData = null;
		StringBuffer strKEY = null;
		Map hContextMeasures = new Hashtable(_TAM_INICIAL);
		java.util.List lstForms = null;
		// Precision is not reset per configuration. It starts at 4 and keeps the last value set by
		// a recognised name.
		int iPrecission = 4;

		try {
			logInstance.trace("CenOpeBpSegasRportActualOutput: Init getActualOutputMeasurements() ...");
			for(int i=0; i < list.size();i++){
				confMed = (CenopeBalanceRepMedSegas)list.get(i);
				lstForms = new java.util.ArrayList(_TAM_INICIAL);
				lstMeasures = new java.util.ArrayList(_TAM_INICIAL);
				// A formula code takes priority over a measure code in building the request.
				if (!confMed.isNullCodFor()){
//					 Obtener los datos de la formula.
					fData = new  CenBdiFormuladorAuxFormulaData();
					fData.setCodFor(new Long(confMed.getCodFor()));
					fData.setOrder(new Long(1));
					fData.setFecHorRef(tsFecHorRef);
					lstForms.add(fData);

				}else{
					if (!confMed.isNullCodMedida()){
					data = CenOpeBpSegasReportHelper.getMeasureData(confMed.getCodMedida(), tsFecHorRef, header);
					if(data !=null){
						lstMeasures.add(data);
					}
					}
				}


				// Readings are fetched per configuration, in a call covering at most the one
				// request built above.
				if (!lstMeasures.isEmpty()){
					lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header, (ArrayList)lstMeasures);
				}
				if (!lstForms.isEmpty()) {
					for(int j=0;j < lMeasurements.size();j++){
						values =(CenBdiMeasureReadingsValuesData)lMeasurements.get(j);
//						Convertir los datos de la medida para utilizarlos en la formula.
						if (values.getDescValueEnumIsNull()){
							mData = new  CenBdiFormuladorAuxMeasuresData();
							mData.setCodMeasure(new Long(values.getMeasureCode()));
							mData.setFecHorRef(values.getMeasureDate());
//							Damos valor
							if (!values.getValueIsNull()){
								mData.setValue(new Double(values.getValue()));
							}else{
								mData.setValue(new Double(Double.POSITIVE_INFINITY));
							}
							strKEY = new StringBuffer(5);
							strKEY.append(mData.getCodMeasure());
							strKEY.append(' ');
							strKEY.append(isf.persistence.SQLLanguageHelper.simpleDateToFullString(mData.getFecHorRef()));
							hContextMeasures.put(strKEY.toString(), mData);

						}
					}
						lResultForms = CenBdiFormuladorAuxHelper.evaluateFormulas(lstForms,new Hashtable(_TAM_INICIAL),hContextMeasures,new Hashtable(_TAM_INICIAL), new Hashtable(_TAM_INICIAL),header);
				}

				// The formula branch is tried first. If it does not apply, including for a formula
				// configuration without exactly one result, the measure branch runs whenever a
				// measure code is set and exactly one reading is held.
				if (!confMed.isNullCodFor() && lResultForms.size()==1){
//					 Configurada con formula.
					String sValue = "";

					fData = (CenBdiFormuladorAuxFormulaData)lResultForms.get(0);
					// Missing, infinite or NaN results append "", which setActualOutputResult
					// prints as zero.
					if (fData.getValue() !=null && !fData.getValue().isInfinite() && !fData.getValue().isNaN()){
						if (confMed.getDesMedidaOpe().equals(_AO_SUM_VOL_ACTUAL_OUTPUT)
							||confMed.getDesMedidaOpe().equals(_AO_SUM_MASS_ACTUAL_OUTPUT)){
							iPrecission = 3;
						}else
							if (confMed.getDesMedidaOpe().equals(_AO_SUM_ENERGY_ACTUAL_OUTPUT_KWH)||
								confMed.getDesMedidaOpe().equals(_AO_SUM_ENERGY_ACTUAL_OUTPUT_MMBTU)){
								iPrecission = 0;
						}
						sValue= getRoundedValueAsString(fData.getValue().doubleValue(),iPrecission,header);
					}else{
						sValue = "";
					}
//							 Insertar los datos correspondientes en el array.
					if (confMed.getDesMedidaOpe().equals(_AO_SUM_VOL_ACTUAL_OUTPUT)){
						strSumVol.append(sValue);
					} else if (confMed.getDesMedidaOpe().equals(_AO_SUM_MASS_ACTUAL_OUTPUT)){
						strSumMass.append(sValue);
					} else if (confMed.getDesMedidaOpe().equals(_AO_SUM_ENERGY_ACTUAL_OUTPUT_KWH)){
						strSumEnergykWh.append(sValue);
					} else if (confMed.getDesMedidaOpe().equals(_AO_SUM_ENERGY_ACTUAL_OUTPUT_MMBTU)){
						strSumEnergyMMBTU.append(sValue);
					}
				}else if (!confMed.isNullCodMedida() &&  lMeasurements.size()==1){
						// A reading with a null value appends "". The value is used as-is, with no
						// enum-description check here.
						String sValue = "";
					values =(CenBdiMeasureReadingsValuesData)lMeasurements.get(0);
//					Damos valor
					if (!values.getValueIsNull()){
						if (confMed.getDesMedidaOpe().equals(_AO_SUM_VOL_ACTUAL_OUTPUT)
							||confMed.getDesMedidaOpe().equals(_AO_SUM_MASS_ACTUAL_OUTPUT)){
							iPrecission = 3;
						}else
							if (confMed.getDesMedidaOpe().equals(_AO_SUM_ENERGY_ACTUAL_OUTPUT_KWH)||
								confMed.getDesMedidaOpe().equals(_AO_SUM_ENERGY_ACTUAL_OUTPUT_MMBTU)){
								iPrecission = 0;
						}
						sValue = getRoundedValueAsString(values.getValue(),iPrecission,header);
					}else{
						sValue = "";
						}
//					Insertar los datos correspondientes en el array.
					if (!values.getMeasureDateIsNull()){
						if (confMed.getDesMedidaOpe().equals(_AO_SUM_VOL_ACTUAL_OUTPUT)){
							strSumVol.append(sValue);
						} else if (confMed.getDesMedidaOpe().equals(_AO_SUM_MASS_ACTUAL_OUTPUT)){
							strSumMass.append(sValue);
						} else if (confMed.getDesMedidaOpe().equals(_AO_SUM_ENERGY_ACTUAL_OUTPUT_KWH)){
							strSumEnergykWh.append(sValue);
						} else if (confMed.getDesMedidaOpe().equals(_AO_SUM_ENERGY_ACTUAL_OUTPUT_MMBTU)){
							strSumEnergyMMBTU.append(sValue);
						}
				    }
				}


			}
			logInstance.trace("CenOpeBpSegasRportActualOutput: End getActualOutputMeasurements() ...");

		} catch (isf.servlets.BusinessRuleException ex) {
			ex.printStackTrace();
			logInstance.error("["+  new Timestamp(System.currentTimeMillis()).toString() +"]: Error [" + ex.toString()+"]");
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.getErrorDescription(),ex.getErrorDescription());
		} catch (InvalidRequest e) {
			String finalKEY = "InvalidXMLFormat";
			String finalMESSAGE = String_helper.format(header.getErrBundle().getString(finalKEY), new Integer(0));
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,finalKEY,finalMESSAGE);
		}

		catch (java.sql.SQLException e) {
			logInstance.error("["+  new Timestamp(System.currentTimeMillis()).toString() +"]: Error [" + e.toString()+"]");
			String finalKEY = _ERROR_OPERATING_DATABASE;
			String finalMESSAGE = String_helper.format((header.getErrBundle()).getString(finalKEY), e.getMessage());
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,finalKEY,finalMESSAGE);
		}

	}
/**
 *	* Insercción de los datos de las medidas MEDIDA TOTAL ACTUAL SALIDA DE GNEE en el nodo XML correspondiente.
 *
 */
		private static void setActualOutputResult(org.w3c.dom.Document doc,java.sql.Timestamp tsFecHorRef,
		StringBuffer strSumVol,StringBuffer strSumMass,StringBuffer strSumEnergykWh,StringBuffer strSumEnergyMMBTU,
		CenRqHeaderData header, boolean bGetData)throws CenBusinessRuleException{

			// Builds the last row: type "6", dated MM/yyyy of tsFecHorRef, created through
			// initQuantity. Its four value columns are overwritten with the buffer contents,
			// parsed and rounded to 3 decimals for mass and volume and 0 for energies. An empty
			// buffer prints as zero, for example "0.000".
			NodeList refNodeList = null;
			Node refDsTAO = null;
			Node refNode = null;
			Element tbTAO = null;

			int iMonth = 0;
			String strDate = null;
			int iPrecission = 4;
			Locale currentLocale = null;
			String strLanguageCode = ((header.getLanguage())).getLanguageCode();
			String strCountryCode = ((header.getCountry())).getCountryCode();
			currentLocale = new Locale(strLanguageCode, strCountryCode);
			// The month-and-year format matches the one setQuantity uses for the difference row.
			SimpleDateFormat  formatter2 = new SimpleDateFormat("MM/yyyy", currentLocale);


			refNodeList = doc.getElementsByTagName(_XML_NODE_DSTAO);
			refDsTAO = refNodeList.item(0);
			tbTAO = doc.createElement(_XML_NODE_TBTAO);
//		Fecha: mes de referencia.
			strDate = formatter2.format(tsFecHorRef);
			// Seeding creates the empty text nodes that the four lookups below overwrite.
			initQuantity(tbTAO,_TAO_TOTAL_ACTUAL_OUTPUT,strDate.toString(),bGetData);

		if (bGetData){
			refNodeList = tbTAO.getElementsByTagName(_XML_NODE_LNG_LOADED_TIPO_6);
		}else{
			refNodeList = tbTAO.getElementsByTagName(_XML_NODE_MASS);
		}
		// Each column holds the empty text node that initQuantity inserted, so item(0) returns it
		// and the value is written.
		refNode = refNodeList.item(0).getChildNodes().item(0);

		if(refNode != null){
			// The mass buffer goes to LNG_Actual_Output_ton or Mass, depending on the naming
			// scheme.
			refNode.setNodeValue((getRoundedValueAsString(getStringAsDouble(strSumMass.toString(),header),3,header)));
		}

		if (bGetData){
			refNodeList = tbTAO.getElementsByTagName(_XML_NODE_LNG_COOLDOWN_TIPO_6);
		}else{
			refNodeList = tbTAO.getElementsByTagName(_XML_NODE_VOLUME);
		}

		refNode = refNodeList.item(0).getChildNodes().item(0);
		if(refNode != null){
			refNode.setNodeValue(getRoundedValueAsString(getStringAsDouble(strSumVol.toString(),header),3,header));
		}

		if (bGetData){
			refNodeList = tbTAO.getElementsByTagName(_XML_NODE_ENERGY_KWH_TIPO_6);
		}else{
			refNodeList = tbTAO.getElementsByTagName(_XML_NODE_ENERGIA_KWH);
		}
		refNode = refNodeList.item(0).getChildNodes().item(0);
		if(refNode != null){
			refNode.setNodeValue((getRoundedValueAsString(getStringAsDouble(strSumEnergykWh.toString(),header),0,header)));
		}

		if (bGetData){
			refNodeList = tbTAO.getElementsByTagName(_XML_NODE_ENERGY_MMBTU_TIPO_6);
		}else{
			refNodeList = tbTAO.getElementsByTagName(_XML_NODE_ENERGIA_MMBTU);
		}
		refNode = refNodeList.item(0).getChildNodes().item(0);
		if(refNode != null){
			refNode.setNodeValue(getRoundedValueAsString(getStringAsDouble(strSumEnergyMMBTU.toString(),header),0,header));
		}
//			Insertar el nodo en el documento XML.
			refDsTAO.appendChild(tbTAO);

	}
	/**
	 * Builds the readings request for one measure over the whole month of tsFecHorRef. A copy of
	 * the operation header is made with the same connection, user, profile, language, country,
	 * session and authority, but with the resource bundle named by _BDI_BUNDLE_CLASSNAME for that
	 * locale; truncDate below receives this copy. Throws BusinessRuleException with code -100 and
	 * the MeasurementsNotConfig text from the original header's bundle when CenbdmMedidas.read
	 * finds no measure.
	 */
	private static CenBdiMeasureReadingsRequestData getMonthlyMeasureData(long lCodMeasure,java.sql.Timestamp tsFecHorRef, CenRqHeaderData headerOPE)throws BusinessRuleException, SQLException, InvalidRequest {

		CenBdiMeasureReadingsRequestData data=null;
		ResourceBundle errorBundle = null;
		java.sql.Timestamp tsFecHor = null;
		java.sql.Timestamp tsFecHorFin =  null;

//		 Construir un bundle propio de la BDI.
		 	errorBundle = ResourceBundle.getBundle(_BDI_BUNDLE_CLASSNAME,new Locale(((headerOPE.getLanguage())).getLanguageCode(), ((headerOPE.getCountry())).getCountryCode()));
//				 Construye una cabecera con los campos mas significativos.
				CenRqHeaderData header = new CenRqHeaderData(headerOPE.getConn(), headerOPE.getUser(), headerOPE.getProfile(), headerOPE.getLanguage(), headerOPE.getCountry());
				// Only the bundle differs from the original header. The session and authority ids
				// are copied after construction because the constructor takes neither.
				header.setErrBundle(errorBundle);
				header.setSessionId(headerOPE.getSessionId());
			 	header.setAuthorityId(headerOPE.getAuthorityId());

//			 	 Obtenemos los datos basicos de la medida.
				CenbdmMedidas measure = CenbdmMedidas.read(header.getConn(), lCodMeasure);
//			 	 Si la medida existe.
				if ( measure!=null){
					data = new CenBdiMeasureReadingsRequestData();
					data.setMeasureCode(lCodMeasure);
					// The start is tsFecHorRef truncated with "MM". The end is moveDate of that
					// start with +1 in the field before days and -1 day.
					tsFecHor = CenBdiDateFunctionsHelper.truncDate(header,tsFecHorRef,"MM");
					tsFecHorFin = CenBdiDateFunctionsHelper.moveDate(tsFecHor,0,1, -1, 0, 0, 0);
					data.setIniDate(tsFecHor);
				    data.setEndDate(tsFecHorFin);
					return data;
				}else{
					// This text comes from headerOPE's bundle, not from the bundle just loaded
					// into the copy.
					throw new BusinessRuleException(headerOPE.getErrBundle().getString("MeasurementsNotConfig"),-100L);
				}
	}

	/**
	 * Inserta el numero con decimales especificados
	 * @param dValue a insertar en el documento
	 * @return String conversión de los datos al formato del locale
	 */

		//Round (valor,decimales redondeo)
	private static String getRoundedValueAsString(double dValue,int iPrecission,CenRqHeaderData header) {
		// Two-argument form with the default half-up mode: 2.5 at 0 decimals gives "3", and 2.45
		// at 1 decimal gives "2.5".
		return getRoundedValueAsString(dValue, iPrecission, header, ROUNDING_MODE);
	}

		/**
		 * Rounds through a BigDecimal built from Double.toString, so the decimal text is rounded
		 * rather than the binary value: 2.675 gives 2.68 at 2 decimals. The rounded number is
		 * turned back into a double and formatted with exactly iPrecission fraction digits and the
		 * locale's grouping and decimal signs, so 1234.5 at 3 in en_US gives "1,234.500". NaN or
		 * infinite input makes the BigDecimal constructor throw NumberFormatException.
		 */
		private static String getRoundedValueAsString(double dValue,int iPrecission,CenRqHeaderData header,int roundingMode) {
			String strValue=null;
			Locale currentLocale = null;
			String strLanguageCode = ((header.getLanguage())).getLanguageCode();
			String strCountryCode = ((header.getCountry())).getCountryCode();
			currentLocale = new Locale(strLanguageCode, strCountryCode);
			NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
        	numberFormatter.setMaximumFractionDigits(iPrecission);
        	numberFormatter.setMinimumFractionDigits(iPrecission);

        	  // Rounding here, before formatting, fixes the rounding mode. NumberFormat's own
        	  // default mode is half-even, which would turn 2.5 at 0 decimals into "2".
        	  BigDecimal  bdValue = new BigDecimal(Double.toString(dValue));
	            bdValue = bdValue.setScale(iPrecission, roundingMode);
	            dValue = bdValue.doubleValue();

        	// The value is already at the target scale, so the formatter only pads it to the fixed
        	// number of digits.
        	strValue= numberFormatter.format(dValue);

        	return strValue;
		}


	/**
	 * Retorna el String como un valor doble para poder ser utilizado en cualquier calculo. Formato
	 * localizado según el idioma y pais de la cabecera.
	 * @return valor doble
	 */
	private static double getStringAsDouble(String strValue,CenRqHeaderData header) {
		// Parses a value previously formatted in the header locale, so grouping and decimal signs
		// round-trip: "1,234.5" gives 1234.5 in en_US. An empty string yields 0, which is how
		// empty slots and buffers print as zero. The parse reads the longest leading number, so
		// "12abc" gives 12. A null argument is not screened and must not be passed.
		double dValue=0;
		Locale currentLocale = null;
		// Only the empty string short-circuits. Blank text such as " " goes to the parser.
		if (!"".equals(strValue)){
			String strLanguageCode = ((header.getLanguage())).getLanguageCode();
			String strCountryCode = ((header.getCountry())).getCountryCode();
			currentLocale = new Locale(strLanguageCode, strCountryCode);
			NumberFormat numberFormatter = NumberFormat.getNumberInstance(currentLocale);
			try {
				dValue = numberFormatter.parse(strValue).doubleValue();
			} catch (ParseException ex1) {
				// Reached when the text does not start with a number in the locale's format.
				// Double.parseDouble then throws NumberFormatException for text it cannot read
				// either.
				dValue = Double.parseDouble(strValue);
			}
		}
		return dValue;
	}
/**
 *  Utilidades de escritura de log.
 */
private static Log logInstance = isf.util.log.Log.getInstance();
/**
 * Tamaño inicial de los vectores.
 */
private static final int _TAM_INICIAL = 5;

/*
 * Constante utilizada para montar sin Magic Number el array de arrays de Entregas.
 */
	private static final int _DELIVERED_OUTPUT_SIZE = 16;
	private static final int _INPUT = 0;

/*
 * Prefijos de las medidas de Entregas, LNG EN TANQUES (EXCLUIDO HEELS) y SALIDA REAL.
 */
	private static final String _DELIVERED_OUTPUT = "DO_";
	/**
	 * Prefix matched with LIKE by the LIT_ configuration query.
	 */
	private static final String _LNG_IN_TANKS = "LIT_";
	/**
	 * Two slots per LIT_ list: 0 for the reading before the month, 1 for the reading at the
	 * month-end timestamp.
	 */
	private static final int _LNG_IN_TANKS_SIZE_MAX = 2;
	/**
	 * Prefix matched with LIKE by the AO_ configuration query.
	 */
	private static final String _ACTUAL_OUTPUT = "AO_";

/*
 * Posiciones del array destinadas a las entregas.
 */
	private static final String _DO_LNG_VESSEL_NAME = "DO_lng_vessel_name";
	/**
	 * These names are compared with equals against DES_MEDIDA_OPE, so case matters:
	 * "DO_sum_energy_loaded_MMBTU" matches only with upper-case MMBTU.
	 */
	private static final String _DO_CARGO_NO = "DO_cargo_no";
	private static final String _DO_SUM_VOL_LOADED = "DO_sum_vol_loaded";
	private static final String _DO_SUM_MASS_LOADED = "DO_sum_mass_loaded";
	private static final String _DO_SUM_ENERGY_LOADED_KWH = "DO_sum_energy_loaded_kwh";
	private static final String _DO_SUM_ENERGY_LOADED_MMBTU = "DO_sum_energy_loaded_MMBTU";
	private static final String _DO_SUM_VOL_COOLDOWN = "DO_sum_vol_cooldown";
	private static final String _DO_SUM_MASS_COOLDOWN = "DO_sum_mass_cooldown";
	private static final String _DO_SUM_ENERGY_COOLDOWN_KWH = "DO_sum_energy_cooldown_kwh";
	private static final String _DO_SUM_ENERGY_COOLDOWN_MMBTU = "DO_sum_energy_cooldown_MMBTU";
	/**
	 * Names with the _2 suffix address element 1 of a day's pair, the second cargo of that day.
	 * The names above address element 0.
	 */
	private static final String _DO_LNG_VESSEL_NAME_2 = "DO_lng_vessel_name_2";
	private static final String _DO_CARGO_NO_2 = "DO_cargo_no_2";
	private static final String _DO_SUM_VOL_LOADED_2 = "DO_sum_vol_loaded_2";
	private static final String _DO_SUM_MASS_LOADED_2 = "DO_sum_mass_loaded_2";
	private static final String _DO_SUM_ENERGY_LOADED_KWH_2 = "DO_sum_energy_loaded_kwh_2";
	private static final String _DO_SUM_ENERGY_LOADED_MMBTU_2 = "DO_sum_energy_loaded_MMBTU_2";
	private static final String _DO_SUM_VOL_COOLDOWN_2 = "DO_sum_vol_cooldown_2";
	private static final String _DO_SUM_MASS_COOLDOWN_2 = "DO_sum_mass_cooldown_2";
	private static final String _DO_SUM_ENERGY_COOLDOWN_KWH_2 = "DO_sum_energy_cooldown_kwh_2";
	private static final String _DO_SUM_ENERGY_COOLDOWN_MMBTU_2 = "DO_sum_energy_cooldown_MMBTU_2";

/*
 * Posiciones del array destinadas a las LNG EN TANQUES (EXCLUIDO HEELS).
 */

	private static final String _LIT_SUM_VOL_IN_TANKS = "LIT_sum_vol_in_tanks";
	/**
	 * Compared with equals against DES_MEDIDA_OPE. They also choose the rounding: 3 decimals for
	 * volume and mass, 0 for both energies.
	 */
	private static final String _LIT_SUM_MASS_IN_TANKS = "LIT_sum_mass_in_tanks";
	private static final String _LIT_SUM_ENERGY_IN_TANKS_KWH = "LIT_sum_energy_in_tanks_kwh";
	private static final String _LIT_SUM_ENERGY_IN_TANKS_MMBTU = "LIT_sum_energy_in_tanks_MMBTU";

/*
 * Posiciones del array destinadas a las SALIDA REAL.
 */
	private static final String _AO_SUM_VOL_ACTUAL_OUTPUT = "AO_sum_vol_actual_output";
	/**
	 * Names that select the AO_ buffer to append to. Volume and mass round to 3 decimals, energies
	 * to 0.
	 */
	private static final String _AO_SUM_MASS_ACTUAL_OUTPUT = "AO_sum_mass_actual_output";
	private static final String _AO_SUM_ENERGY_ACTUAL_OUTPUT_KWH = "AO_sum_energy_actual_output_kwh";
	private static final String _AO_SUM_ENERGY_ACTUAL_OUTPUT_MMBTU = "AO_sum_energy_actual_output_MMBTU";

/*
 * Posiciones del array destinadas a las MEDIDA TOTAL ACTUAL SALIDA DE GNEE DE LOS TANQUES DE ALMACENAMIENTO.
 */
	private static final String _TOTAL_VOLUME_INI = "Total_Volume_Ini";
	/**
	 * Suffix Ini fills the type "3" row, Fin the type "4" row and Diff the type "5" row in
	 * setQuantity.
	 */
	private static final String _TOTAL_MASS_INI = "Total_Mass_Ini";
	private static final String _TOTAL_ENERGY_KWH_INI = "Total_Energy_kWh_Ini";
	private static final String _TOTAL_ENERGY_MMBTU_INI = "Total_Energy_MMBTU_Ini";
	private static final String _TOTAL_VOLUME_FIN = "Total_Volume_Fin";
	private static final String _TOTAL_MASS_FIN = "Total_Mass_Fin";
	private static final String _TOTAL_ENERGY_KWH_FIN = "Total_Energy_kWh_Fin";
	private static final String _TOTAL_ENERGY_MMBTU_FIN = "Total_Energy_MMBTU_Fin";
	/**
	 * Difference names go to the row seeded as type "5" and dated by month only.
	 */
	private static final String _VOLUME_DIFF = "Volume_Diff";
	private static final String _MASS_DIFF = "Mass_Diff";
	private static final String _ENERGY_KWH_DIFF = "Energy_kWh_Diff";
	private static final String _ENERGY_MMBTU_DIFF = "Energy_MMBTU_Diff";

	/**
	 * Constantes utilizadas para el XML de intera con TAO. Nodo TIPO.
	 */

	private static final String _TAO_DELIVERED_OUTPUT = "0";
	/**
	 * Values written in the Type or Tipo column: "0" deliveries, "1" and "2" LIT_ start and end,
	 * "3", "4" and "5" quantity rows, "6" the AO_ row. initQuantity dispatches on "3" to "6".
	 */
	private static final String _TAO_INI_INV_WITHOUT_HEEL = "1";
	private static final String _TAO_FIN_INV_WITHOUT_HEEL = "2";
	private static final String _TAO_INI_INV_WITH_HEEL = "3";
	private static final String _TAO_FIN_INV_WITH_HEEL ="4";
	private static final String _TAO_LNG_DIFFERENCE = "5";
	private static final String _TAO_TOTAL_ACTUAL_OUTPUT = "6";
/**
 * Clave que hace referencia a un error al manipular la B.D.
 */
 private static final String _ERROR_OPERATING_DATABASE = "ErrorWhileOperatingDatabase";
/**
 * Constantes para el XML de intera con TAO.
 */
	private static final String _XML_NODE_DSTAO = "DsTAO";
	/**
	 * Row element name. Every section appends rows of this name directly under DsTAO.
	 */
	private static final String _XML_NODE_TBTAO = "tbTAO";
	/**
	 * Each column has two names: the Tipo/Fecha/Buque/Id_carga family is used when bGetData is
	 * false, and Type/Date/LNG_Vessel_Name/Cargo_No. when it is true.
	 */
	private static final String _XML_NODE_TIPO = "Tipo";
	private static final String _XML_NODE_TYPE = "Type";
	private static final String _XML_NODE_FECHA = "Fecha";
	private static final String _XML_NODE_DATE = "Date";
	private static final String _XML_NODE_BUQUE = "Buque";
	private static final String _XML_NODE_LNG_VESSEL_NAME = "LNG_Vessel_Name";
	private static final String _XML_NODE_ID_CARGA = "Id_carga";
	/**
	 * The trailing dot is allowed in an XML element name, since a dot may appear anywhere but
	 * first.
	 */
	private static final String _XML_NODE_CARGO_NO = "Cargo_No.";
	private static final String _XML_NODE_MASS = "Mass";
	private static final String _XML_NODE_LNG_LOADED = "LNG_Loaded_Ton";
	/**
	 * TIPO_n names are the Type/Date-scheme columns of the row with type code n. For example,
	 * _XML_NODE_LNG_LOADED_TIPO_3 is the mass column of the type "3" row.
	 */
	private static final String _XML_NODE_LNG_LOADED_TIPO_1 = "LNG_Storage_Tanks_Initial_ton_Tanks_heel_excluded";
	private static final String _XML_NODE_LNG_LOADED_TIPO_2 = "LNG_Storage_Tanks_Final_ton_Tanks_heel_excluded";
	private static final String _XML_NODE_LNG_LOADED_TIPO_3 = "LNG_Storage_Tanks_Initial_ton";
	private static final String _XML_NODE_LNG_LOADED_TIPO_4 = "LNG_Storage_Tanks_Final_ton";
	private static final String _XML_NODE_LNG_LOADED_TIPO_5 = "Difference_in_LNG_Storage_Tanks_ton";
	private static final String _XML_NODE_LNG_LOADED_TIPO_6 = "LNG_Actual_Output_ton";
	private static final String _XML_NODE_VOLUME = "Volume";
	/**
	 * setDeliveredOutputResult writes the delivery row's volume into this column.
	 */
	private static final String _XML_NODE_LNG_COOLDOWN = "LNG_Loaded_m3";
	private static final String _XML_NODE_LNG_COOLDOWN_TIPO_1 = "LNG_Storage_Tanks_Initial_m3_Tanks_heel_excluded";
	private static final String _XML_NODE_LNG_COOLDOWN_TIPO_2 = "LNG_Storage_Tanks_Final_m3_Tanks_heel_excluded";
	private static final String _XML_NODE_LNG_COOLDOWN_TIPO_3 = "LNG_Storage_Tanks_Initial_m3";
	private static final String _XML_NODE_LNG_COOLDOWN_TIPO_4 = "LNG_Storage_Tanks_Final_m3";
	private static final String _XML_NODE_LNG_COOLDOWN_TIPO_5 = "Difference_in_LNG_Storage_Tanks_m3";
	private static final String _XML_NODE_LNG_COOLDOWN_TIPO_6 = "LNG_Actual_Output_m3";

	/**
	 * Energia_kWh and Energia_MMBTU are the Tipo/Fecha-scheme energy columns shared by every row
	 * type.
	 */
	private static final String _XML_NODE_ENERGIA_KWH = "Energia_kWh";
	private static final String _XML_NODE_ENERGY_KWH = "Energy_Loaded_kWh";
	private static final String _XML_NODE_ENERGY_KWH_TIPO_1 = "LNG_Storage_Tanks_Initial_kWh_Tanks_heel_excluded";
	private static final String _XML_NODE_ENERGY_KWH_TIPO_2 = "LNG_Storage_Tanks_Final_kWh_Tanks_heel_excluded";
	private static final String _XML_NODE_ENERGY_KWH_TIPO_3 = "LNG_Storage_Tanks_Initial_kWh";
	private static final String _XML_NODE_ENERGY_KWH_TIPO_4 = "LNG_Storage_Tanks_Final_kWh";
	private static final String _XML_NODE_ENERGY_KWH_TIPO_5 = "Difference_in_LNG_Storage_Tanks_kWh";
	private static final String _XML_NODE_ENERGY_KWH_TIPO_6 = "LNG_Actual_Output_kWh";
	private static final String _XML_NODE_ENERGIA_MMBTU = "Energia_MMBTU";
	private static final String _XML_NODE_ENERGY_MMBTU = "Energy_Loaded_MMBTU";
	private static final String _XML_NODE_ENERGY_MMBTU_TIPO_1 = "LNG_Storage_Tanks_Initial_MMBTU_Tanks_heel_excluded";
	private static final String _XML_NODE_ENERGY_MMBTU_TIPO_2 = "LNG_Storage_Tanks_Final_MMBTU_Tanks_heel_excluded";
	private static final String _XML_NODE_ENERGY_MMBTU_TIPO_3 = "LNG_Storage_Tanks_Initial_MMBTU";
	private static final String _XML_NODE_ENERGY_MMBTU_TIPO_4 = "LNG_Storage_Tanks_Final_MMBTU";
	private static final String _XML_NODE_ENERGY_MMBTU_TIPO_5 = "Difference_in_LNG_Storage_Tanks_MMBTU";
	private static final String _XML_NODE_ENERGY_MMBTU_TIPO_6 = "LNG_Actual_Output_MMBTU";
	/**
	 * Cooldown columns: the Mass_cool, Volume_Cool and Energia_Cool names serve bGetData false,
	 * and the Cooldown names serve true. Only delivery rows write values into them.
	 */
	private static final String _XML_NODE_MASS_COOL = "Mass_cool";
	private static final String _XML_NODE_MASS_COOLDOWN_TON = "Mass_Cooldown_Ton";
	private static final String _XML_NODE_ENERGIA_COOL_KWH = "Energia_Cool_kWh";
	private static final String _XML_NODE_ENERGY_COOL_KWH = "Energy_Cooldown_kWh";
	private static final String _XML_NODE_VOLUME_COOL = "Volume_Cool";
	private static final String _XML_NODE_VOLUME_COOLDOWN_M3 = "Volume_Cooldown_m3";
	private static final String _XML_NODE_ENERGIA_COOL_MMBTU = "Energia_Cool_MMBTU";
	private static final String _XML_NODE_ENERGY_COOL_MMBTU = "Energy_Cooldown_MMBTU";

	/**
	 * MJ columns exist only when CenOpeShared's MJ flag is true. initQuantity adds them, and
	 * setQuantity fills them under the same flag.
	 */
	private static final String _XML_NODE_LNG_STORAGE_TANKS_INITIAL_MJ = "LNG_Storage_Tanks_Initial_MJ";
	private static final String _XML_NODE_LNG_STORAGE_TANKS_FINAL_MJ = "LNG_Storage_Tanks_Final_MJ";
	private static final String _XML_NODE_DIFFERENCE_IN_LNG_STORAGE_TANKS_MJ = "Difference_in_LNG_Storage_Tanks_MJ";

	/**
	 * Configuration names whose values go to the MJ columns, rounded to 0 decimals in setQuantity.
	 */
	private static final String _DESC_MEDIDA_BBDD_TOTAL_ENERGY_MJ_INI = "Total_Energy_MJ_Ini";
	private static final String _DESC_MEDIDA_BBDD_TOTAL_ENERGY_MJ_FIN = "Total_Energy_MJ_Fin";
	private static final String _DESC_MEDIDA_BBDD_ENERGY_MJ_DIFF = "Energy_MJ_Diff";

	/**
	 * Bundle base name loaded by getMonthlyMeasureData for the header copy, resolved with the
	 * header's language and country.
	 */
	private static final String _BDI_BUNDLE_CLASSNAME = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";


	/**
	 * Default mode for getRoundedValueAsString. BigDecimal.ROUND_HALF_UP rounds a tie away from
	 * zero, so -2.5 at 0 decimals gives -3.
	 */
	private static final int ROUNDING_MODE = BigDecimal.ROUND_HALF_UP;
}
