package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiInsertMeasurementData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiUserHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeItRelDeriv;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionC;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionS;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.domain.CenOpeCalculoPIHBatchData;
import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelHidrMed;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelPlanifIdioma;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelPlanifProd;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelPlanifResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePlanifProdResultadoRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.util.mail.MailHelper;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.mail.internet.MimeUtility;

/**
 * Proceso batch del calculo PIH: calcula y guarda las medidas de las derivaciones, genera los
 * resultados de las planificaciones y los notifica por correo.
 */
public class CenOpeCalculoPIHBatchHelper 
{
	/**
	 * Devuelve una cadena con el contenido de la instancia para facilitar la depuración.
	 * 
	 * @return la cadena de texto con los atributos de la instancia y sus valores
	 */
	@Override
	public String toString() 
	{
		return ObjectAnalyzer.toString(this,false,true);
	}

	/**
	 * Only stores the date to process and the two headers; no query runs here. The OPE header goes
	 * to a static field and the BDI header to an instance field.
	 */
	public CenOpeCalculoPIHBatchHelper (CenRqHeaderData header,
										CenRqHeaderData headerBDI,
			    						Date dateReportParam)
	 throws CenBusinessRuleException,
			SQLException
	{
		// Fijar la fecha a procesar
		setDateReport(dateReportParam);
		// Fijar la cabecera
		setHeaderOPE(header);
		// Fijar la cabecera para el modulo BDI
		setHeaderBDI(headerBDI);
	}
	/**
	 * Recupera la fecha a procesar
	 * @return Date
	 */
	private Date getDateReport()
	{
		return pdateReport;
	}
	/**
	 * Fija la fecha a procesar
	 * @param dateReport
	 */
	private void setDateReport(Date dateReport)
	{
		pdateReport = dateReport;
	}
	/**
	 * Recupera la cabecera del modulo OCEN OPE
	 * @return CenRqHeaderData
	 */
	private static CenRqHeaderData getHeaderOPE()
	{
		// The OPE header is static: the last constructed instance sets it for every instance and
		// for the static overload of obtainElementsUnderDerivationsOfNode. An instance must
		// therefore exist before that overload is called.
		return pheaderOPE;
	}
	/**
	 * Fija la cabecera del modulo OCEN OPE
	 * @param CenRqHeaderData
	 */
	private void setHeaderOPE(CenRqHeaderData headerOPE)
	{
		// Writes the static header shared by all instances, so building a second helper replaces
		// the header that the first one uses.
		pheaderOPE = headerOPE;
	}
	/**
	 * Recupera la cabecera del modulo OCEN BDI
	 * @return CenRqHeaderData
	 */
	private CenRqHeaderData getHeaderBDI()
	{
		return pheaderBDI;
	}
	/**
	 * Fija la cabecera del modulo OCEN BDI
	 * @param CenRqHeaderData
	 */
	private void setHeaderBDI(CenRqHeaderData headerBDI)
	{
		pheaderBDI = headerBDI;
	}

	/**
	 * Invoca el metodo para obtener los elementos que son descendientes de una derivacion
	 * o derivacion grupos descendientes de una derivacon y elementos que son descendientes de
	 * una derivacon grupo. Lleva a cabo la llamada al QuerySystem.
	 * @param idNode ID del nodo relacion origen de la derivacion o derivacion grupo
	 * @param tipoRelDeriv Indica si el nodo es una derivacion o una derivacion grupo
	 * @return the list of elements associated to the derivation or derivation group
	 * @exception SQLException
	 * @exception CenBusinessRuleException
	 * @exception GcqsQuerySystemException
	 * @exception GcgcCorruptedRegisterException
	 * @exception InvalidRequest
	 */
	public static List obtainElementsUnderDerivationsOfNode(Long idNode, String tipoRelDeriv)
																throws SQLException,
																	   CenBusinessRuleException,
																	   GcqsQuerySystemException,
																	   GcgcCorruptedRegisterException,
																	   InvalidRequest
	{
		// Array de argumentos de entrada
		Object[][] objArg = (Object[][])null;
		// Resultado de la consulta
		List listData = null;
		List listValues = null;
		// Informar array con los argumentos que recibe la consulta
		objArg = new Object[_NUM_QRYS_MET_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE]
					[_NUM_ARGS_QRY_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE];
		// Codigo del tipo de elemento de la relacion
		objArg[0][0] = CenOpeShared.getCodTipoElementoDerivacion();
		// The argument order is fixed by the query: element type code, node id, relation type.
		objArg[0][1] = idNode;
		objArg[0][2] = tipoRelDeriv;
		// Llamar al QS
		listData = CenOpeQueryHelper.callQuerySystem
							(objArg,
							 _STR_METHOD_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE,
							 getHeaderOPE().getUser().getName(),
							 getHeaderOPE().getLanguage().getLanguageCode(),
							 getHeaderOPE().getCountry().getCountryCode(),
							 getHeaderOPE().getUser().getId(),
							 getHeaderOPE().getProfile().getId(),
							 getHeaderOPE().getConn());
		// Si existe el resultado de la consulta
		if(listData != null && !listData.isEmpty()){
			// Obtener la lista de derivaciones o derivacion grupo
			listValues = (List)((Vector)listData).elementAt(0);
		}
		// Null when the query returns nothing; otherwise the rows of the first and only query,
		// where one derivation can appear in several rows.
		return listValues;
	}

	/** 
	 * Metodo para calcular los valores de la variación de invaso para las derivaciones, el Indisponibilit&agrave; idr&aacute;ulica,
	 * la cota media día para el envasle principal de cada una de las derivaciones y actualizar los valores
	 * obtenidos en la BBDD.
	 * @param idNodeConnection ID del nodo relacion con el que conecta el nodo hidraulico
	 * @param madeCommit Indica si se debe hacer commit
	 * @exception BusinessRuleException si ocurre alguna condicion en el programa que no pueda tratarse convenientemente
	 * @exception SQLException si se produce alguna excepcion relacionada con la base de datos, y no se pueda procesar
	 * @exception GcqsQuerySystemException si ocurre un error en la Querysystem
	 * @exception GcgcCorruptedRegisterException si existe corrupcion en la informacion
	 * @exception InvalidRequest si ocurre alguna condicion en el programa que no pueda tratarse convenientemente
	 * @exception InvalidResult si se produce alguna excepcion relacionada con la base de datos, y no se pueda procesar
	 */

	public void batchCenOpeCalcValuesMeasurementsPIH (Long idNodeConnection, boolean madeCommit)
																  throws BusinessRuleException,
																		 SQLException,
																		 GcqsQuerySystemException,
																		 GcgcCorruptedRegisterException,
																		 InvalidRequest,
																		 InvalidResult
	{
		// Cojer la conexión de la cabecera
		Connection conn = getHeaderOPE().getConn();

		// Resultado de la consulta
		List listData = null;
		// Flow: load the derivations under the node, run the common calculations, then attach the
		// Monte derivations and run the same calculations on them. Finally write the measures of
		// the main set, trace the results and commit only if asked. Autocommit is switched off
		// first, so every write of this run stays in one transaction unless a callee commits.
		Object[] objRow = null;
		int i = 0;
		Long idDeriv = null;
		Long idElem = null;
		StringBuffer sSelectIn = null;
		CenOpeCalculoPIHBatchData.Derivation cDerivation = null;
		CenOpeCalculoPIHBatchData.Derivation cDerivationMonte = null;
		Vector vecData = null;

		// Desactivar el autocommit
		conn.setAutoCommit(false);

		// Recuperar las derivaciones
		listData = obtainElementsUnderDerivationsOfNode(idNodeConnection,
													    CenOpeShared.getTipoRelDerivDerivacionGrupo());

		// Si se ha recuperado la lista
		if(listData != null && !listData.isEmpty()){

			// Instancia de <code>CenOpeCalculoPIHBatchData</code>
			pCenOpeCalculoPIHBatchData = new CenOpeCalculoPIHBatchData(getDateReport());

			// Por cada elemento de la lista
			for(i = 0; i < listData.size(); i++){
				// Coger el objeto
				objRow = (Object[])((Vector)listData).elementAt(i);
				// Identificador de la derivacion
				idDeriv = new Long(objRow[_POS_ID_DERIV_UNDER].toString());

				// Si ya se ha tratado la derivacion
				if(pCenOpeCalculoPIHBatchData.containsDerivation(idDeriv)){

					// Coger la derivacion
					cDerivation = pCenOpeCalculoPIHBatchData.getDerivation(idDeriv);
				}
				// La derivacion si no está en la lista
				else{

					// The query returns one row per element, so the same derivation id repeats.
					// The derivation and its measures are loaded only the first time the id
					// appears, and later rows reuse it.
					cDerivation = pCenOpeCalculoPIHBatchData.getNewClassDerivation(idDeriv);

					// Cargar los valores de las distintas medidas asociadas a la derivacion
					pCenOpeCalculoPIHBatchData.addDerivation(cDerivation,
															 getHeaderOPE());
				}
			}
		}

	
		// Si hay datos
		if(pCenOpeCalculoPIHBatchData != null &&
		   pCenOpeCalculoPIHBatchData.getNumDerivations() > 0){
			// Realizar calculos comunes para calculo quotaAverInvPrinc y Indis. Hidráulica
			commonCalculationsDerivations(pCenOpeCalculoPIHBatchData);
		}

		/*
		+---------------------------------------------------------------------+
		|	1 Recuperar las derivaciones en Monte para las derivaciones-grupos|
		|	2 Asociar a cada derivacion-grupo sus derivaciones en Monte.	|
		+---------------------------------------------------------------------+
		*/
		if(pCenOpeCalculoPIHBatchData != null &&
		   pCenOpeCalculoPIHBatchData.getNumDerivations() > 0){

			// Informar la parte de la condicion SQL
			sSelectIn = new StringBuffer("COD_REL_FIN IN (");
			// Recorrer las derivaciones
			for(i = 0; i < pCenOpeCalculoPIHBatchData.getNumDerivations(); i++){
				// Separador
				if(i > 0){
					// The comma goes before every id except the first, so the list never ends with
					// a separator.
					sSelectIn.append(',');
				}
				// Obtener el ID
				sSelectIn.append(pCenOpeCalculoPIHBatchData.
														getListDerivations()[i].
														getIdDerivation().
														toString());
			}
			// The IN list is never empty here because this block runs only when there is at least
			// one derivation.
			sSelectIn.append(") AND TIPO_REL_DERIV = '");
			// Only relations of the Monte-derivation to Valle-derivation type are read, so
			// COD_REL_INI is the upstream derivation and COD_REL_FIN is one of the loaded
			// derivations.
			sSelectIn.append(CenOpeShared.getTipoRelDerivDerivacMonteDerivacValle() + "'");
			// Buscar las derivaciones
			vecData = CenbdeItRelDeriv.search(conn,
							  				  sSelectIn.toString(),
							  				  null);

			// Si se ha recuperado derivaciones
			if(vecData != null && !vecData.isEmpty()){

				// Instancia de <code>CenOpeCalculoPIHBatchData</code>
				pCenOpeCalculoPIHBatchDataMonte = new CenOpeCalculoPIHBatchData(getDateReport());

				// Recorrer la relacion de derivaciones-elementos
				for(i = 0; i < vecData.size(); i++){
					// Coger el elemento en Monte
					idElem = new Long(((CenbdeItRelDeriv)vecData.get(i)).getCodRelIni());
					// Coger la derivacion
					idDeriv = new Long(((CenbdeItRelDeriv)vecData.get(i)).getCodRelFin());
					// Si la derivacion no esta procesada
					if(!pCenOpeCalculoPIHBatchData.containsDerivation(idElem) &&
					   !pCenOpeCalculoPIHBatchDataMonte.containsDerivation(idElem)){
						// Obtenet la clase
						cDerivationMonte = pCenOpeCalculoPIHBatchDataMonte.getNewClassDerivation(idElem);
						// Anyadir la derivacion a la lista
						pCenOpeCalculoPIHBatchDataMonte.addDerivation(cDerivationMonte,
												  					  getHeaderOPE());
					}

					// Coger la derivacion
					cDerivation = pCenOpeCalculoPIHBatchData.getDerivation(idDeriv);

					// Si no esta la derivacion Monte
					if(!cDerivation.containsDerivationMonte(idElem)){
						// Anyadir el Id
						cDerivation.addDerivationMonte(idElem);
					}
				}
			}
		}

		// Si hay datos
		if(pCenOpeCalculoPIHBatchDataMonte != null &&
		   pCenOpeCalculoPIHBatchDataMonte.getNumDerivations() > 0){
			// Calculos comunes para calculo quotaAverInvPrinc y Indis. Hidraulica
			commonCalculationsDerivations(pCenOpeCalculoPIHBatchDataMonte);
		}

		// Actualizar el valor de las medidas
		// Si hay datos
		if(pCenOpeCalculoPIHBatchData != null &&
		   pCenOpeCalculoPIHBatchData.getNumDerivations() > 0){

			// Actualizar los valores de las medidas en la base de datos
			updataMeasurementsOnDataBase();

		}

		// Ver en el .trc resultados
		showResultsFileLOG();

		// Si hay que hacer el commit
		if(madeCommit){

			// Without madeCommit the transaction stays open and the caller must commit or roll
			// back. Autocommit is left off after return either way.
			conn.commit();
		}
	}

	/** 
	 * Método donde se hacen los calculos comunes para el calculo de la quotaAverInvPrinc y Indis. Hidraulica.
	 * para cada derivacion se calcula la variación de invaso, la quota Giornalera media  y la indis. hidráu-
	 * lica.
	 * para cada derivacion se calcula:
	 * - o La suma de las variaciones de invaso de sus elementos en Monte hasta el primero que tenga Ind.Hidr.
	 * 	definida. 
	 * - o La quota giornalera media del envalse principal (el siguiente de la lista de variaciones de invaso en
	 * 	Monte al último que se ha sumado porque tenía ind.Hidr.def.) 
	 * - o La Indis. Hidr. de la primera unidad para las que haya configurada
	 * @param cCenOpeCalculoPIHBatchData Clase de datos <code>CenOpeCalculoPIHBatchData</code>
	 * @exception BusinessRuleException si ocurre alguna condicion en el programa que no pueda tratarse convenientemente
	 * @exception SQLException si se produce alguna excepcion relacionada con la base de datos, y no se pueda procesar
	 * @exception GcqsQuerySystemException si ocurre un error en la Querysystem
	 * @exception GcgcCorruptedRegisterException si existe corrupcion en la informacion
	 * @exception InvalidRequest si ocurre alguna condicion en el programa que no pueda tratarse convenientemente
	 */

	private void commonCalculationsDerivations(CenOpeCalculoPIHBatchData cCenOpeCalculoPIHBatchData) 
			throws BusinessRuleException, InvalidRequest, GcgcCorruptedRegisterException,
			GcqsQuerySystemException, SQLException{
		// Fills the invasi of each derivation from the hydraulic-node relations, then computes the
		// invaso variation and the daily mean quota for derivations that have a calculation type,
		// and finally the hydraulic unavailability. The order matters: the per-derivation
		// calculation reads the invasi added in the first step.
		int i = 0;
		Long idDeriv = null;
		Long idElem = null;
		StringBuffer sSelectIn = null;
		CenOpeCalculoPIHBatchData.Derivation.Invaso cInvaso = null;
		CenOpeCalculoPIHBatchData.Derivation cDerivation = null;
		Vector vecData = null;
		Vector vecData2 = null;


		// 1 Busqueda de los elementos que deberán recibir las variaciones de
		// invaso en los días definidos en el período.
		/*
		+---------------------------------------------------------------------+
		|	1 Informar el valor de la variación de invaso para las derivacio-	|
		|	  nes (recuperar todos los invasos).								|
		+---------------------------------------------------------------------+
		*/
		// Informar la parte de la condicion SQL
		sSelectIn = new StringBuffer("COD_REL_FIN IN (");

		// Recorrer las derivaciones
		for(i = 0; i < cCenOpeCalculoPIHBatchData.getNumDerivations(); i++){
			// Separador
			if(i > 0){
				// The ids are joined with commas. With no derivations the clause would be an empty
				// IN (), which the callers avoid by checking the count first.
				sSelectIn.append(',');
			}
			// Obtener el ID
			sSelectIn.append(cCenOpeCalculoPIHBatchData.
							 getListDerivations()[i].
							 getIdDerivation().
							 toString());
		}
		// This relation type links upstream hydraulic nodes (COD_REL_INI) to the derivations
		// (COD_REL_FIN). Every COD_REL_FIN is therefore an id already loaded, which getDerivation
		// relies on below.
		sSelectIn.append(") AND TIPO_REL_DERIV = '");
		sSelectIn.append(CenOpeShared.getTipoRelDerivNodoHidMonteDerivacValle() + "'");
		// Buscar las derivaciones
		vecData = CenbdeItRelDeriv.search(getHeaderOPE().getConn(),
				  						  sSelectIn.toString(),
				  						  null);

		// Si se ha recuperado derivaciones
		if(vecData != null && !vecData.isEmpty()){

			// Recorrer la relacion de derivaciones-invaso
			for(i = 0; i < vecData.size(); i++){
				// Coger el elemento en Monte
				idElem = new Long(((CenbdeItRelDeriv)vecData.get(i)).getCodRelIni());
				// Coger la derivacion
				idDeriv = new Long(((CenbdeItRelDeriv)vecData.get(i)).getCodRelFin());
				// Coger la derivacion
				cDerivation = cCenOpeCalculoPIHBatchData.getDerivation(idDeriv);

				// Si no se conoce el invaso
				if(!cDerivation.containsInvaso(idElem)){

					// Informar la parte WHERE de la sentencia
					sSelectIn = new StringBuffer("ID_SECUENCIAL_ELEMENTOS = ");
					// An invaso already attached to the derivation is skipped, so a relation
					// repeated in the table does not add it twice.
					sSelectIn.append(idElem);

					// Obtener el tipo de elemento de la relacion
					vecData2 = CenbdeElementos.search(getHeaderOPE().getConn(),
							   		  sSelectIn.toString(),
							   		  null);

					// Si se ha recuperado elemento
					if(vecData2 != null && !vecData2.isEmpty()){

						// Tratar el invaso
						cInvaso = cDerivation.getNewClassInvaso(idElem,
												    ((CenbdeElementos)vecData2.get(0)).getCodTipoElemento());

						// An element with no row in ELEMENTOS is skipped without a message, and
						// that invaso takes no part in the later calculations.
						cDerivation.addInvaso(cInvaso,
											  getHeaderOPE());
					}
				}
			}
		}

		// 	3 Calculo para la derivación del valor de la variación de
		// 	invaso y de la quota Giornaliera media del envalse principal.
		/*
		+---------------------------------------------------------------------+
		|	1 Recorrer las derivaciones.										|
		|       - Si tiene informado CARA_TEC_TIPO_CALC_PROD, se invoca a	|
		|	      calculateVarInvAndQuotaAveInvPrincDerivDateReport con la	|
		|	      clase de derivación.										|
		+---------------------------------------------------------------------+
		*/
		// mirar si está informado el CARA_TEC_TIPO_CALC_PROD
		for(i = 0; i < cCenOpeCalculoPIHBatchData.getNumDerivations(); i++){

			// Only derivations with a production calculation type get the invaso variation and the
			// mean quota. The others keep those values unset and are not written later.
			if(cCenOpeCalculoPIHBatchData.getListDerivations()[i].
					getValueCaracTecTipoCalcoloProd() != null
					&& !cCenOpeCalculoPIHBatchData.getListDerivations()[i].
							   		equals("")){

				// Calcular y fijar los valores de Variación Invaso y
				// la quota Giornaliera media del envalse principal
				cCenOpeCalculoPIHBatchData.getListDerivations()[i].
									   calculateVarInvAndQuotaAveInvPrincDerivDateReport
									   									(getHeaderOPE());
			}
		}

		// 4 Cacular la indis. Hidraulica de las unidades de todas las der.
		// si hay alguna derivacion

		if(cCenOpeCalculoPIHBatchData != null &&
		   cCenOpeCalculoPIHBatchData.getNumDerivations() > 0){

			// Calcular y fijar los valores de los Indis. Hidraulica de cada
			// unidad para el caso general
			cCenOpeCalculoPIHBatchData.calculateMeasurementIndispHidra(getHeaderOPE());
		}



		// Returns with nothing more; the results are held in the derivation objects of the given
		// data.
		return;
	}

	/**
	 * Escribe en el log los resultados calculados para cada derivacion.
	 * 
	 * @exception SQLException
	 * @exception GcgcCorruptedRegisterException
	 */

	private void showResultsFileLOG() throws SQLException, GcgcCorruptedRegisterException{

		// Contador
		int i = 0;

		// Una derivacion
		CenOpeCalculoPIHBatchData.Derivation cDerivation = null;

		// Cadena donde montar el texto
		String sValue = null;

		// Instancia de la clase para manejar los logs
		Log logInstance = Log.getInstance();


		// si hay datos
		if(pCenOpeCalculoPIHBatchData != null &&
		   pCenOpeCalculoPIHBatchData.getNumDerivations() > 0){

			// Cabecera
			logInstance.trace("********** INICIO DE RESULTADOS DEL BATCH **********");

			// Recorrer las derivaciones
			for(i = 0; i < pCenOpeCalculoPIHBatchData.getNumDerivations(); i++){

				// Coger la derivacion
				cDerivation = pCenOpeCalculoPIHBatchData.getListDerivations()[i];

				// Cabecera
				logInstance.trace("**** INICIO DE DATOS DE LA DERIVACIÓN ****");

				// One block per derivation in the trace file, in the same order as the data array.
				logInstance.trace("ID_SECUENCIAL_ELEMENTOS: "
								+ cDerivation.getIdDerivation().
								  longValue());

				// Without a main invaso an empty value is traced instead of failing.
				if(cDerivation.getIdInvasoPrinc() == null){

					// An empty text marks that the value is unset.
					sValue = "";
				}
				// el ID
				else{
					sValue = String.valueOf(cDerivation.getIdInvasoPrinc().
										    longValue());
				}
				logInstance.trace("ID_ENVALSE_PRINCIPAL: " + sValue);

				// Si tiene valor
				if(cDerivation.getValueQuotaAveInvPrincDerivDateReport() != null &&
				   !cDerivation.getValueQuotaAveInvPrincDerivDateReport().isNaN()){

					// Valor fijado
					sValue = String.valueOf(cDerivation.getValueQuotaAveInvPrincDerivDateReport().
										    doubleValue());
				}
				// Valor no fijado
				else{
					// Null and NaN are both traced as empty, the same test that
					// updataMeasurementsOnDataBase uses to skip a measure.
					sValue = "";
				}
				// This is the mean quota of the main invaso for the processed date.
				logInstance.trace("Quota Media Giornaliera (para envalse principal): " +
								sValue);

				// Si tiene valor
				if(cDerivation.getValueMeasureIndispHidra() != null &&
				   !cDerivation.getValueMeasureIndispHidra().isNaN()){

					// Valor fijado
					sValue = String.valueOf(cDerivation.getValueMeasureIndispHidra().
										    doubleValue());
				}
				// Valor no fijado
				else{
					sValue = "";
				}
				// The unavailability value; unset or NaN is traced as empty.
				logInstance.trace("Indisponibilit\u00e0 Idraulica: " +
								sValue);

				// Cabecera
				logInstance.trace("**** FIN DE DATOS DE LA DERIVACIÓN    ****");
			}

			// Cabecera
			logInstance.trace("********** FIN DE RESULTADOS DEL BATCH **********");
		}
	}


	/**
	 * Comprueba si el valor puede formatearse con un maximo de digitos permitidos.
	 * @param doValue
	 * @return boolean
	 */
	private boolean getFormatValue(Double doValue)
	{
		// valor a devolver
		Double doReturnValue = new Double (doValue.doubleValue());

		// recuperar el locale del usuario <code>User</code>
		Locale currentLocale = new Locale(
							getHeaderOPE().getLanguage().getLanguageCode(),
							getHeaderOPE().getCountry().getCountryCode());
		// obtiene el formateador de numeros
		NumberFormat numberFormatter =
			NumberFormat.getNumberInstance(currentLocale);

		// booleano con valor final a devolver
		boolean enc = false;

		// variable que indica la precision del numero
		int iNumberPrecision = _NUM_MAX_DIGITS - 2;

		// variable con la informacion del numero en forma de String
		String strValue = null;

		// inicio del bucle que da valor a enc
		do{

			// The same precision is set as both the maximum and the minimum, so the text always
			// has exactly that many decimals and its length depends only on the integer part and
			// the locale.
			numberFormatter.setMaximumFractionDigits(iNumberPrecision);

			numberFormatter.setMinimumFractionDigits(iNumberPrecision);

			strValue = numberFormatter.format(doReturnValue);

			// _NUM_MAX_DIGITS counts every character, including grouping and decimal separators
			// and the sign. For example, in a locale that prints 1234.5 as "1,234.5", precision 48
			// gives 54 characters, and the loop steps down to 44, where "1,234." plus 44 decimals
			// is exactly 50.
			if(strValue.length() <= _NUM_MAX_DIGITS){
				enc = true;
			}
			// fin if length()
			else
			{
			  // Each failed try drops one decimal. The loop begins at _NUM_MAX_DIGITS - 2 (48) and
			  // tries down to 1 decimal, never 0.
			  iNumberPrecision--;
			}

		}// fin do
		while(!enc && iNumberPrecision > 0);

		// cuando se sale del bucle con un formato valido se reformatea el valor
		if(enc){

			// The value is reparsed only to confirm that the text is readable in the same locale.
			// The reparsed number is kept in the local parameter and does not change the caller's
			// value.
			try {
				doValue = new Double(
						numberFormatter.parse(strValue).
						doubleValue()
					);
			} catch (ParseException ex1) {

				// El valor no se puede interpretar; vuelve enc al valor de
				// false para q se propague el error.
				enc = false;

			} // fin catch
		} // fin if enc
		// False when even one decimal still exceeds 50 characters, or when the formatted text
		// cannot be parsed back. The measure is then not written.
		return enc;

	}

	/**
	 * Actualizar las medidas fijando los valores de cada elemento.
	 * @exception InvalidResult si se produce alguna excepcion relacionada con la base de datos, 
	 * y no se pueda procesar
	 * @exception BusinessRuleException si ocurre alguna condicion en el programa que no pueda 
	 * tratarse convenientemente
	 */

	private void updataMeasurementsOnDataBase() throws InvalidResult,
						  						   BusinessRuleException{

		// Contador
		int i = 0;

		// Una medida
		CenBdiMeasureReadingsValuesData cMeasureReadingsValuesData = null;

		// Una medida para informar
		CenBdiInsertMeasurementData cInsertMeasureData = null;

		// Lista de medidas
		ArrayList listMeasureReadingsValuesData = null;

		// Periodo diario
		Timestamp tPeriodDaily = null;

		// Una derivacion
		CenOpeCalculoPIHBatchData.Derivation cDerivation = null;



		// Writes the mean quota and the unavailability of each main derivation as daily readings
		// through the BDI insertion. Each reading is inserted on its own and is skipped if its
		// value is null or NaN or has no measure code. Assumes the main data is not null, which
		// the only caller checks.
		Log logInstance = null;

		// Instancia de la clase para manejar los logs
		logInstance = Log.getInstance();

		// Crear el calendario a partir de la fecha de calculo
		Calendar cCalendar = Calendar.getInstance();
		// The reading period is the processed date at 00:00:00.000 in the JVM's default time zone.
		cCalendar.setTime(getDateReport());
		// Fijar las horas, minutos, segundos y milisegundos a 0
		cCalendar.set(Calendar.HOUR_OF_DAY,0);
		cCalendar.set(Calendar.MINUTE,0);
		cCalendar.set(Calendar.SECOND,0);
		// Clearing the milliseconds as well keeps the timestamp at the start of the day, so
		// readings of the same measure and day have the same date.
		cCalendar.set(Calendar.MILLISECOND,0);
		// Obtener el periodo
		tPeriodDaily = new Timestamp(cCalendar.getTime().getTime());

		// Recuperar el primer dia del mes
		cCalendar.set(Calendar.DATE, 1);

		// Recorrer los elementos del array de derivaciones
		for(i = 0; i < pCenOpeCalculoPIHBatchData.getNumDerivations(); i++)
		{
			// lista de las distintas medidas con sus valores  a actualizar
			listMeasureReadingsValuesData = new ArrayList();

			// Coger la derivacion actual
			cDerivation = pCenOpeCalculoPIHBatchData.getListDerivations()[i];


			//------------------------
			// las medidas

			//Quota Giornaliera Media Envalse
			// si tiene asignada la medida para el envalse principal

			if(cDerivation.getValueQuotaAveInvPrincDerivDateReport() != null &&
			   !cDerivation.getValueQuotaAveInvPrincDerivDateReport().isNaN() &&
				 cDerivation.getIdInvasoPrinc()!= null &&
				 cDerivation.getInvaso(cDerivation.getIdInvasoPrinc()).getCodMeasureCotaMedDia() != null){

				// Requires that the main invaso id is found among the derivation's invasi; the
				// condition above already asks that invaso for its measure code.
				cMeasureReadingsValuesData = new CenBdiMeasureReadingsValuesData();

				// identificador de la medida
				//	(CODIGO_MEDIDA)
				cMeasureReadingsValuesData.
								setMeasureCode
								(cDerivation.getInvaso(cDerivation.getIdInvasoPrinc()).
									getCodMeasureCotaMedDia());

				// periodo
				cMeasureReadingsValuesData.
								setMeasureDate(tPeriodDaily);

				// valor de la lectura
				cMeasureReadingsValuesData.
								setValue(cDerivation.getValueQuotaAveInvPrincDerivDateReport());

				// va encolando las medidas
				listMeasureReadingsValuesData.add(cMeasureReadingsValuesData);

			}

			//--------------------
			// Indis. Hidraulica

			// si tiene asignada la medida de Indis. Hidraulica
			if(cDerivation.getValueMeasureIndispHidra() != null &&
			   !cDerivation.getValueMeasureIndispHidra().isNaN() &&
			   cDerivation.getCodMeasureIndispHidra() != null){

				// The unavailability measure code belongs to the derivation itself, not to an
				// invaso.
				cMeasureReadingsValuesData = new CenBdiMeasureReadingsValuesData();

				// identificador de la medida
				//	(CODIGO_MEDIDA)
				cMeasureReadingsValuesData.
								setMeasureCode
								(cDerivation.getCodMeasureIndispHidra().
									longValue());

				// periodo
				cMeasureReadingsValuesData.
								setMeasureDate(tPeriodDaily);

				// valor de la lectura
				cMeasureReadingsValuesData.
								setValue(cDerivation.getValueMeasureIndispHidra().
										 doubleValue());

				// At most two readings per derivation: the quota and the unavailability.
				listMeasureReadingsValuesData.add(cMeasureReadingsValuesData);

			}

			//----------------------
			// datos generales

			// si hay datos en la coleccion se rellena la medida
			// para q se actualice en la base de datos
			if(!listMeasureReadingsValuesData.isEmpty())
			{
				  // depuracion
				  logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " +
						"Lista de mediciones a insertar (listMeasureReadingsValuesData)");
		          // Only a trace of what is about to be sent; it changes nothing.
		          logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]:" +
		                  "   Numero de registros a enviar: (" +
		                  listMeasureReadingsValuesData.size() + ")");
	
		          // The readings are sent one at a time, so one that fails the format check does
		          // not stop the other.
		          for(int iConta = 0; iConta < listMeasureReadingsValuesData.size(); iConta++){
		        	  logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]:" +
	                       "     (" + iConta + ") " +
	                       " Cod_Medida = (" + new Long(((CenBdiMeasureReadingsValuesData)
	                		   listMeasureReadingsValuesData.get(iConta)).getMeasureCode()) + ") " +
                       " Fecha = (" + ((CenBdiMeasureReadingsValuesData)listMeasureReadingsValuesData.get(iConta)).
				       getMeasureDate().toString() + ") " +
                       " valor = (" + new Double(((CenBdiMeasureReadingsValuesData)listMeasureReadingsValuesData.get(iConta)).
									         getValue()) + ") ");
				       // The format check only decides whether the reading is sent; the value
				       // stored is the unformatted one.
				       if(getFormatValue(new Double (((CenBdiMeasureReadingsValuesData)listMeasureReadingsValuesData.get(iConta)).
						         getValue())))
				      {


			        	// indica si tiene desplazamiento o no
						((CenBdiMeasureReadingsValuesData)listMeasureReadingsValuesData.
								get(iConta)).setCalendarDespl(0L);

						// Inicializar las lecturas
						((CenBdiMeasureReadingsValuesData)listMeasureReadingsValuesData.
								get(iConta)).initReading();

						// Inicializar los numeros de turno
						((CenBdiMeasureReadingsValuesData)listMeasureReadingsValuesData.
								get(iConta)).initTurnNumber();

						// Llenar la lista con las lecturas de valores
						ArrayList listMeasureFor = new ArrayList();
						// A new one-element list per call, so each insertion sees exactly one
						// reading.
						listMeasureFor.add((CenBdiMeasureReadingsValuesData)listMeasureReadingsValuesData.
								get(iConta));

						// Crear el <code>CenBdiInsertMeasurementData</code>
						cInsertMeasureData = new CenBdiInsertMeasurementData();

						// fijar que es inserccion online
						cInsertMeasureData.setOnLine(true);
						// Que quede pendiente de calcular
						cInsertMeasureData.setPendingCalc(true);
						// Calcular al final de las demas inserciones
						cInsertMeasureData.setCalcAtEnd(true);
						// Fijar el flag de modificarse
						cInsertMeasureData.setModificaFlag(1L);
						// Fijar que no es un PI
						cInsertMeasureData.setFlagPI(0L);
						// Indicar si se deben hacer commits
						cInsertMeasureData.setDoCommits(true);

						// llamar al incertar de medidas
						CenBdiMeasurementHelper.insertMeasurement(
				            getHeaderBDI(),
				            listMeasureFor,
				            cInsertMeasureData);

				      }// fin if format
				      else
				      {
				    	 logInstance.trace("Esta medida no se actualizar\u00e1 por problemas de formato con su valor");
				      }
	            } // fi for

	 		}// fin if


		} // fin for

	}

	/**
	 * Metodo que calcula una fecha v&aacute;lida para tratar con sentencias
	 * SQL.
	 *
	 * @param fecha Fecha original,
	 * @param nperiodos N&uacute;mero de periodos durante los cuales se quiere
	 * saber la nueva fecha.
	 *
	 * @return java.sql.Date Fecha requerida.
	 */

	public static java.sql.Date calculaFecha (java.util.Date fecha, int nperiodos)
	{
	  // El calendario que nos permitir&aacute; calcular las
	  // distintas fechas.
	  Calendar calendar = Calendar.getInstance();

	  // recuperamos el calendario
	  calendar.clear();

	  // asignamos la fecha de entrada
	  calendar.setTime(fecha);


	  // a&ntilde;adimos el numero de periodos que nos indica el argumento nperiodos
	  calendar.add(Calendar.DATE,nperiodos);

	  // Adds whole calendar days and keeps the time of day of the input. Month and year roll over:
	  // adding 1 to the last day of a month gives day 1 of the next month. A negative count goes
	  // back. The result is a java.sql.Date holding the same instant.
	  return new java.sql.Date (calendar.getTime().getTime());

	}

	 /**
     * Retorna el paquete de mensajes del modulo de operacion
     * @return <code>ResourceBundle</code> que contiene los mensajes.
     * @exception CenBusinessRuleException
     * @design Devuelve un <code>ResourceBundle</code> con los mensajes especificos de error. Se obtiene, por medio del
     * 		   <code>PropertiesLoader</code>, el nombre de la clase del bundle y el idioma y pais del proceso.
     * 		   A continuacion, se obtiene el <code>ResourceBundle</code> correspondiente.
     */
	public static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException
	{
	  // El ResourceBundle
	  ResourceBundle errorBundle = null;

	  // El loader del fichero de properties.
	  PropertiesLoader propertiesLoader = null;

	  // El fichero de properties.
	  Properties prop = null;

	  // El nombre del paquete.
	  String bundleClass = null;

	  // Language and country come from the batch properties, not from any user, so every run uses
	  // the same locale.
	  String strLanguageCode = null;
	  String strCountryCode = null;


	  // Two properties files are read: one for the bundle name and one for the locale.
	  propertiesLoader = PropertiesLoader.getInstance();

	  // El nombre del bundle
	  // * Obtiene la cadena con el fichero del ocen.operacion.bundle.properties.
	  prop = propertiesLoader.getProperties("ocen.operacion.bundle.properties");
	  // Class name = bundle package + "." + baseNameBundle.
	  bundleClass = "com.cydenex.ocen.util.bundle" + "." + prop.getProperty("baseNameBundle");

	  prop = propertiesLoader.getProperties("ocen.operacion.processBG.properties");
	  strLanguageCode = prop.getProperty("language_code");
	  strCountryCode = prop.getProperty("country_code");

      // Loaded through CenOpeResourceBundle, unlike the BDI bundle, which goes through
      // ResourceBundle directly.
      errorBundle = CenOpeResourceBundle.getBundle(bundleClass,	new Locale(strLanguageCode,strCountryCode));

	  // With a missing bundle, ResourceBundle loading throws MissingResourceException, which this
	  // method does not catch.
	  return errorBundle;
	}

	   /**
     * Rellena los datos de una cabecera de request.
     *
     * @param header Cabecera de request a rellenar
     * @param conn Conexi&oacute;n a la base de datos
     * @param errorBundle <code>ResourceBundle</code> con los mensajes
     * @exception CenBusinessRuleException si ocurre alguna excepcion en el negocio controlada
     * @design   Lee desde el fichero de properties los valores del
     * 			<code>User</code>, <code>Language</code>, <code>Profile</code> y
     * 			<code>Country</code> por defecto para procesar y los establece en la cabecera.
     * </p>
     * @design   Establece el objeto <code>Connection</code> y los elementos obtenidos en la cabecera para
     * 			ser usados por posteriores requests.
     */
	public static void fillHeader(CenRqHeaderData header,
			   					  Connection conn,
			   					  ResourceBundle errorBundle) throws  CenBusinessRuleException
	{

	  // El loader del fichero de properties.
	  PropertiesLoader propertiesLoader = null;

	  // El fichero de properties.
	  Properties prop = null;

	  // Fills the header with the fixed batch identity: user name, language, country and profile
	  // from the properties, plus the system user id.
	  String strLanguageCode = null;
	  String strCountryCode = null;
	  String strLoginName = null;
	  String strProfile = null;
	  long userId = 0;

	  propertiesLoader = PropertiesLoader.getInstance();

	  prop = propertiesLoader.getProperties("ocen.operacion.processBG.properties");
	  strLanguageCode = prop.getProperty("language_code");
	  strCountryCode = prop.getProperty("country_code");
	  strLoginName = prop.getProperty("user_name");
	  strProfile = prop.getProperty("profile_id");
	  // The user id is not read from the properties; it is the daemon system user that
	  // CenOpeShared returns.
	  userId = CenOpeShared.getIdUsuarioSistemaParaDemonioOperacion();


      //fill header information
      User user = new User();
      user.setName(strLoginName);
      user.setId(userId);
      Language language = new Language();
      language.setLanguageCode(strLanguageCode);
      Country country = new Country();
      country.setCountryCode(strCountryCode);
      Profile profile = new Profile();
      // profile_id must be numeric. Long.parseLong throws NumberFormatException when the property
      // is absent or not a number.
      profile.setId((Long.parseLong(strProfile)));

      // The header keeps this connection, so later requests built from it share the same
      // transaction.
      header.setConn(conn);
      header.setErrBundle(errorBundle);
      header.setUser(user);
      header.setLanguage(language);
      header.setProfile(profile);
      header.setCountry(country);

	}

	   /**
     * Retorna el paquete de mensajes del modulo de infraestructura
     * @return <code>ResourceBundle</code> que contiene los mensajes.
     * @exception CenBusinessRuleException
     * @design Devuelve un <code>ResourceBundle</code> con los mensajes especificos de error. Se obtiene, por medio del
     * 		   <code>PropertiesLoader</code>, el nombre de la clase del bundle y el idioma y pais del proceso.
     * 		   A continuacion, se obtiene el <code>ResourceBundle</code> correspondiente.
     */
	public static ResourceBundle getErrorBundleBDI() throws CenBusinessRuleException
	{
	  // El paquete de mensajes.
	  ResourceBundle errorBundle = null;

	  // El loader del fichero de properties.
	  PropertiesLoader propertiesLoader = null;

	  // El fichero de properties.
	  Properties prop = null;

	  // El nombre del paquete.
	  String bundleClass = null;

	  // Same locale source as the OPE bundle, so both bundles always agree on language and
	  // country.
	  String strLanguageCode = null;
	  String strCountryCode = null;


	  propertiesLoader = PropertiesLoader.getInstance();

	  // El nombre del bundle
	  prop = propertiesLoader.getProperties("ocen.bdi.bundle.properties");
	  // The bundle class name is built the same way as for OPE, but read from the BDI properties
	  // file.
	  bundleClass = "com.cydenex.ocen.util.bundle" + "." + prop.getProperty("baseNameBundle");

	  prop = propertiesLoader.getProperties("ocen.operacion.processBG.properties");
	  strLanguageCode = prop.getProperty("language_code");
	  strCountryCode = prop.getProperty("country_code");

      // Plain ResourceBundle lookup, which falls back to less specific locales and then the base
      // bundle.
      errorBundle = ResourceBundle.getBundle(bundleClass,	new Locale(strLanguageCode,strCountryCode));

	  return errorBundle;
	}

  	/**
  	* Genera el texto con el log del resultado de la ejecucion.
  	* @param pPlanif Objetos <code>CenopePadiEnelPlanifProd<code>
  	* @param conn Objetos <code>Connection<code>
  	* @param errorBundle Objetos <code>ResourceBundle<code>
  	* @return StringBuffer con el resultado
  	* @exception InvalidRequest
  	* @exception GcqsQuerySystemException
  	* @exception GcgcCorruptedRegisterException
  	* @exception SQLException
  	* @exception CenBusinessRuleException
  	*/
	public static StringBuffer obtainResult(CenopePadiEnelPlanifProd pPlanif,
											Connection conn,
											ResourceBundle errorBundle,
											User user,
											Language language,
											Country country,
											Profile profile)
							throws InvalidRequest,
							GcqsQuerySystemException,
							GcgcCorruptedRegisterException,
							SQLException,
							CenBusinessRuleException{

		// Builds the notification text for one schedule: a heading with the period and the
		// execution date, then, for each day from FechaDesde to FechaHasta, the stored result logs
		// of every derivation under the group in the bundle's language. With no derivations it
		// returns an empty buffer.
		List vList = null;
		List vDerivations = new Vector();
		Object[] objRow = null;
		Long lIdDeriv = null;
		StringBuffer strRes = new StringBuffer("");
		java.sql.Date sqlDate = null;
		String strCodPartMesAgr = null;
		Calendar cCalendar = Calendar.getInstance();
		String strWhere = null;
		String strDateStart = null;
		String strDateEnd = null;
		// Resultado
		CenopePadiEnelPlanifResult pResult = null;

		// Cadena con los id de las derivaciones
		String strIn = "";

		// Fecha a trabajar
		String strDate = null;

		int j = 0;

		// Obtener las derivaciones descendientes de la derivacion grupo asociada al elemento

		vList = obtainElementsUnderDerivationsOfNode(new Long(pPlanif.getIdSecuencial()),
													  CenOpeShared.getTipoRelDerivDerivacionGrupo(),
													  user,
													  language,
													  country,
													  profile,
													  conn);

		// Si hay derivaciones
		if(vList != null &&
		   !vList.isEmpty()){

			// Heading del resultado
			strRes.append("--------------- " + errorBundle.getString("Period") + ": ");
			// The period is printed with java.sql.Date.toString, that is, in yyyy-mm-dd form.
			strRes.append(pPlanif.getFechaDesde().toString() + " - " + pPlanif.getFechaHasta().toString());

			strRes.append(" --------------- ");
			strRes.append(errorBundle.getString("ExecutionDate") + ": ");
			strRes.append(pPlanif.getFechaEjec().toString());

			// Recorrer las derivaciones
			for(int i = 0; i < vList.size(); i++){
				// Coger el objeto
				objRow = (Object[])((Vector)vList).elementAt(i);
				// Identificador de la derivacion
				lIdDeriv = new Long(objRow[_POS_ID_DERIV_UNDER].toString());
				// Obtener la derivacion en la lista y si no está
				if(!vDerivations.contains(lIdDeriv)){

					// Coger la derivacion
					vDerivations.add(lIdDeriv);
					// Anyadir el IDs
					strIn = strIn + lIdDeriv + ",";
				}
			}

			// Eliminar la ultima coma
			strIn = strIn.substring(0,strIn.length() - 1);

			// Informar las fechas de la planificacion
			// Anyo
			cCalendar.setTime(pPlanif.getFechaDesde());
			// The dates are rebuilt as YYYY/MM/DD with zero padding to match the TO_DATE mask:
			// month 3 and day 7 give "/03/07".
			strDateStart = Integer.toString(cCalendar.get(Calendar.YEAR));
			// Mes
			if(cCalendar.get(Calendar.MONTH) + 1 < 10){
				// Calendar.MONTH counts from 0, hence the +1.
				strDateStart = strDateStart + "/0" + (cCalendar.get(Calendar.MONTH) + 1);
			}
			else {
				strCodPartMesAgr = strCodPartMesAgr +
						(cCalendar.get(Calendar.MONTH) + 1);
				strDateStart = strDateStart + "/" + (cCalendar.get(Calendar.MONTH) + 1);
		   }
			// Dia
			if(cCalendar.get(Calendar.DAY_OF_MONTH) < 10){
				strDateStart = strDateStart + "/0" + cCalendar.get(Calendar.DAY_OF_MONTH);
			}
			else {
				strDateStart = strDateStart + "/" + cCalendar.get(Calendar.DAY_OF_MONTH);
			}



			// Anyo
			cCalendar.setTime(pPlanif.getFechaHasta());
			// Same formatting for the end date, which is inclusive in the BETWEEN below.
			strDateEnd = Integer.toString(cCalendar.get(Calendar.YEAR));
			// Mes
			if(cCalendar.get(Calendar.MONTH) + 1 < 10){
				strDateEnd = strDateEnd + "/0" + (cCalendar.get(Calendar.MONTH) + 1);
			}
			else {
				strDateEnd = strDateEnd + "/" + (cCalendar.get(Calendar.MONTH) + 1);
		   }
			// Dia
			if(cCalendar.get(Calendar.DAY_OF_MONTH) < 10){
				strDateEnd = strDateEnd + "/0" + cCalendar.get(Calendar.DAY_OF_MONTH);
			}
			else {
				strDateEnd = strDateEnd + "/" + cCalendar.get(Calendar.DAY_OF_MONTH);
			}

			// Obtener los resultados recuperando los que son de las derivaciones
			// de la derivacion grupo asociada al elemento en la BBDD,
			// periodo entre las fechas de calculo de la planificacion
			// y ordenados por fecha
			strWhere = "ID_SECUENCIAL IN (" +
									   strIn + ") AND " +
									   "FECHA_CALCULO BETWEEN " +
									   "TO_DATE('" + strDateStart + "','YYYY/MM/DD') " +
									   "AND TO_DATE('" + strDateEnd + "','YYYY/MM/DD')";

			// The ordering by date and then id is needed by the single cursor j in the day loop.
			vList = CenopePadiEnelPlanifResult.search(conn,strWhere,"FECHA_CALCULO, ID_SECUENCIAL");

			// Recorrer fechas de la planificacion
			for(sqlDate = pPlanif.getFechaDesde(); sqlDate.compareTo(pPlanif.getFechaHasta()) <= 0; sqlDate = calculaFecha(sqlDate,1)){

				// strDate and strCodPartMesAgr are rebuilt for each day; only the printed date is
				// used in the text.
				cCalendar.setTime(sqlDate);
				// Cadena para montar la fecha
				strCodPartMesAgr = String.valueOf(cCalendar.get(Calendar.YEAR));
				// Fecha a trabajar
				strDate = Integer.toString(cCalendar.get(Calendar.YEAR));
				// Mes
				if(cCalendar.get(Calendar.MONTH) + 1 < 10){
					// Year followed by a two-digit month, as in the partition code of
					// insertResults.
					strCodPartMesAgr = strCodPartMesAgr + "0" + (cCalendar.get(Calendar.MONTH) + 1);
					strDate = strDate + "/0" + (cCalendar.get(Calendar.MONTH) + 1);
				}
				else {
					strCodPartMesAgr = strCodPartMesAgr +
							(cCalendar.get(Calendar.MONTH) + 1);
					strDate = strDate + "/" + (cCalendar.get(Calendar.MONTH) + 1);
			   }
				// Dia
				if(cCalendar.get(Calendar.DAY_OF_MONTH) < 10){
					strDate = strDate + "/0" + cCalendar.get(Calendar.DAY_OF_MONTH);
				}
				else {
					strDate = strDate + "/" + cCalendar.get(Calendar.DAY_OF_MONTH);
				}


					// Indicar la fecha
					strRes.append("\n\n\n\t\t\t" + sqlDate.toString() + "\n\t");
					// Avanzar hasta que el valor de vResult tenga un valor diferente de la fecha
					CenopePadiEnelPlanifIdioma padiIdioma = null;
					// j is not reset for each day. The results come ordered by FECHA_CALCULO and
					// then ID_SECUENCIAL, so one cursor walks them once across all the days, and
					// each day stops at the first row of a later date. A row whose FECHA_CALCULO
					// never equals one of the walked days stops the cursor there, and no later day
					// prints rows.
					for(;j < vList.size();j++){
						pResult = (CenopePadiEnelPlanifResult)vList.get(j);
						// Cambio de fecha
						if(!pResult.getFechaCalculo().equals(sqlDate)){

							// The row that breaks the loop is left for the next day: j still
							// points at it.
							break;
						}
						// COD_IDIOMA is compared with the bundle language upper-cased. Only texts
						// stored with upper-case codes are found, that is, texts whose hsBundle
						// key in insertResults was upper-case.
						Vector vListIdioma = CenopePadiEnelPlanifIdioma.search(conn,
																	"ID_RESULT =" +
																	pResult.getIdResult() + " AND COD_IDIOMA = UPPER('" + errorBundle.getLocale().getLanguage() + "')", "");
						for(int i = 0; i < vListIdioma.size(); i++){
							padiIdioma = (CenopePadiEnelPlanifIdioma)vListIdioma.get(i);
							// Each stored text is followed by a line break, so results of several
							// derivations on one day come out one after another.
							strRes.append(padiIdioma.getLogResult());
							strRes.append("\n");
						}
					}
			}
		}

		// Holds only the heading and day blocks; no error line is added here for days without
		// results.
		return strRes;
	}

	/**
	 * Invoca el metodo para obtener los elementos que son descendientes de una derivacion
	 * o derivacion grupos descendientes de una derivacon y elementos que son descendientes de
	 * una derivacon grupo. Lleva a cabo la llamada al QuerySystem.
	 *
	 * @param idNode ID del nodo relacion origen de la derivacion o derivacion grupo
	 * @param tipoRelDeriv Indica si el nodo es una derivacion o una derivacion grupo
	 * @param user Usuario
	 * @param language Idioma
	 * @param country Pais
	 * @param profile Perfil
	 * @param conn Conexion
	 * @exception SQLException
	 * @exception CenBusinessRuleException
	 * @exception GcqsQuerySystemException
	 * @exception GcgcCorruptedRegisterException
	 * @exception InvalidRequest
	 */
	public static List obtainElementsUnderDerivationsOfNode(Long idNode,
															String tipoRelDeriv,
															User user,
															Language language,
															Country country,
															Profile profile,
															Connection conn)
																throws SQLException,
																	   CenBusinessRuleException,
																	   GcqsQuerySystemException,
																	   GcgcCorruptedRegisterException,
																	   InvalidRequest{
		// Array de argumentos de entrada
		Object[][] objArg = (Object[][])null;
		// Resultado de la consulta
		List listData = null;
		// Same query as the header-based overload, but with an explicit identity and connection,
		// so static callers do not depend on the static header.
		List listValues = null;

		// Informar array con los argumentos que recibe la consulta
		objArg = new Object[_NUM_QRYS_MET_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE]
							[_NUM_ARGS_QRY_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE];

		// Codigo del tipo de elemento de la relacion
		objArg[0][0] = CenOpeShared.getCodTipoElementoDerivacion();
		objArg[0][1] = idNode;
		objArg[0][2] = tipoRelDeriv;
		// Llamar al QS
		listData = CenOpeQueryHelper.callQuerySystem
							(objArg,
							 _STR_METHOD_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE,
							 user.getName(),
							 language.getLanguageCode(),
							 country.getCountryCode(),
							 user.getId(),
							 profile.getId(),
							 conn);
		// Si existe el resultado de la consulta
		if(listData != null && !listData.isEmpty()){

			// Obtener la lista de derivaciones o derivacion grupo
			listValues = (List)((Vector)listData).elementAt(0);

		}

		// Null when the query returns nothing; otherwise the rows of the first query, one Object[]
		// per element with the derivation id at _POS_ID_DERIV_UNDER, repeating ids.
		return listValues;
	}

	/**
	 * Inserta los resultados
	 * @param user
	 * @param language
	 * @param country
	 * @param profile
	 * @param conn
	 */
	public static StringBuffer insertResults(Long idDerivation,
										Date dateCalc,
									    User user,
								  	  	Language language,
									  	Country country,
									  	Profile profile,
									  	Connection conn,
									  	ResourceBundle errorBundle,
									  	Hashtable hsBundle)
										throws InvalidRequest,
											   GcqsQuerySystemException,
											   GcgcCorruptedRegisterException,
											   SQLException,
											   CenBusinessRuleException{
		// For each derivation under the group, checks the hydraulic configuration and the stored
		// readings of its eight measures for dateCalc. It saves an OK/KO result for production and
		// for PIH, and saves the log text in every language in hsBundle. The seven production
		// measures affect only the production result, and the PIH measure only the PIH result.
		List vList = null;
		List vDerivations = new Vector();
		Object[] objRow = null;
		Long lIdDeriv = null;
		StringBuffer strRes = null;
		// Derivacion actual
		CenbdeElementos pElem = null;
		// Hidraulica
		CenopePadiEnelHidrMed pHidr = null;
		// Mediciones
		CenbdmMedicionS pMed = null;
		CenbdmMedicionC pMedC = null;
		CenbdmMedidas pMedida = null;

		String strCodPartMesAgr = null;
		Calendar cCalendar = Calendar.getInstance();
		String strWhere = null;
		// Fecha a trabajar
		String strDate = null;
		// Resultado
		CenopePadiEnelPlanifResult pResult = null;
		// Log con los resultados
		CenopePadiEnelPlanifIdioma pIdioma = null;

		// Nueva
		boolean bNew = false;
		// The two flags start true further down, and any missing configuration, measure or reading
		// turns the matching one to false.
		boolean bPIHOK = false;
		boolean bProdOK = false;
		boolean bMedicionC = false;

		// Lista para los diferentes idiomas
		Hashtable hsResult = new Hashtable();

		// texto a incluir en el mensaje
		String strText = "";

		// array con los bundles correspondientes a las keys que se van a utilizar en el mensaje
		ArrayList lstBundles = new ArrayList();

		// Obtener los elementos derivados
		vList = obtainElementsUnderDerivationsOfNode(idDerivation,
				   									 CenOpeShared.getTipoRelDerivDerivacionGrupo(),
													 user,
													 language,
													 country,
													 profile,
													 conn);

		// Si hay datos
		if(vList != null &&
		   !vList.isEmpty()){

			// Recorrer los elementos para hacer los calculos
			for(int i = 0; i < vList.size(); i++){

				// Derivation ids are collected once each, since the query repeats them.
				objRow = (Object[])((Vector)vList).elementAt(i);
				// Identificador de la derivacion
				lIdDeriv = new Long(objRow[_POS_ID_DERIV_UNDER].toString());
				// Obtener la derivacion en la lista y si no está
				if(!vDerivations.contains(lIdDeriv)){

					// Coger la derivacion
					vDerivations.add(lIdDeriv);
				}
			}

			// Anyo
			cCalendar.setTime(dateCalc);
			// Cadena para el c&oacute;digo parcial de medida
			strCodPartMesAgr = String.valueOf(cCalendar.get(Calendar.YEAR));
			// Fecha a trabajar
			strDate = Integer.toString(cCalendar.get(Calendar.YEAR));
			// Mes
			if(cCalendar.get(Calendar.MONTH) + 1 < 10){
				// Year plus two-digit month, used as a LIKE prefix on COD_PART_MES_AGR: for month
				// 3 the prefix is the year followed by "03".
				strCodPartMesAgr = strCodPartMesAgr + "0" + (cCalendar.get(Calendar.MONTH) + 1);
				strDate = strDate + "/0" + (cCalendar.get(Calendar.MONTH) + 1);
			}
			else {
				strCodPartMesAgr = strCodPartMesAgr +
						(cCalendar.get(Calendar.MONTH) + 1);
				strDate = strDate + "/" + (cCalendar.get(Calendar.MONTH) + 1);
		   }
			// Dia
			if(cCalendar.get(Calendar.DAY_OF_MONTH) < 10){
				strDate = strDate + "/0" + cCalendar.get(Calendar.DAY_OF_MONTH);
			}
			else {
				strDate = strDate + "/" + cCalendar.get(Calendar.DAY_OF_MONTH);
			}

			// Recorrer derivaciones para generar el log
			for(int i = 0; i < vDerivations.size(); i++){

				// Resultado
				strRes = new StringBuffer("");


				// Obtener elemento
				vList = CenbdeElementos.search(conn,
											"ID_SECUENCIAL_ELEMENTOS = " + vDerivations.get(i).toString(),
											"");
				// Assumes the element exists; an empty search makes get(0) throw.
				pElem = (CenbdeElementos)vList.get(0);

				// Elemento
				strRes.append("\n" + errorBundle.getString("Shunt") + ":\t" + pElem.getNomFuncional() + "\n");

				//***** multiidioma ******************************************************************************
				// texto a incluir en el mensaje
				lstBundles = new ArrayList();
				// The element's functional name is inserted literally; only {n} markers are
				// replaced per language.
				strText = "\n{0}:\t" + pElem.getNomFuncional() + "\n";
				lstBundles.add("Shunt");


				// Adds the same line to the text of every language in hsBundle.
				hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
				//*************************************************************************************************

				// Obtener el resultado de la derivacion para la fecha de calculo
				strWhere = "ID_SECUENCIAL = " + pElem.getIdSecuencialElementos() +
															  " AND FECHA_CALCULO = " +
															  "TO_DATE('" +
															  strDate + "','YYYY/MM/DD')";
				// At most one result per derivation and calculation day; an existing one is
				// updated instead of duplicated.
				vList = CenopePadiEnelPlanifResult.search(conn, strWhere, "");

				if(vList != null && !vList.isEmpty()){

					// An existing row means the result and its language texts are updated rather
					// than inserted.
					pResult = (CenopePadiEnelPlanifResult)vList.get(0);
					bNew = false;
				}
				else{
					// A new result gets its derivation and date here; its id is assigned only at
					// insert time, just before the language texts need it.
					pResult = new CenopePadiEnelPlanifResult();
					pResult.setIdSecuencial(pElem.getIdSecuencialElementos());
					// The stored day keeps the time of day of dateCalc.
					pResult.setFechaCalculo(new java.sql.Date(dateCalc.getTime()));
					bNew = true;
				}

				// Se da por bueno el resultado salvo que se demuestre lo contrario
				bProdOK = true;
				// Both results start as OK and only fall to KO when a check fails.
				bPIHOK = true;

				// Recuperar hidraulica
				vList = CenopePadiEnelHidrMed.search(conn, "COD_NODO_HIDR_ASOCIADO = " + pElem.getIdSecuencialElementos(), "");
				// Si se ha encontrado hidraulica asociada a la derivaci&oacute;n
				if(vList != null &&
				   !vList.isEmpty()){

					// Coger la hidraulica
					pHidr = (CenopePadiEnelHidrMed)vList.get(0);

					// Mirar los datos
					// Prod
					if(new Long(pHidr.getCodCoeEnerMargProd()) == null){

						strRes.append("\n\t- " + errorBundle.getString("EnergyCoeffProd") + ":\t" +
											 "\t" +
											 errorBundle.getString("NotConfigMeasure"));
						//************ multiidioma *********** *******************************************************

						lstBundles = new ArrayList();
						strText = "\n\t- {0}:\t\t{1}";
						lstBundles.add("EnergyCoeffProd");
						lstBundles.add("NotConfigMeasure");


						hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
						bProdOK = false;
					}
					else{

						// Recuperar las mediciones
						strWhere = "COD_PART_MES_AGR LIKE '" + strCodPartMesAgr +"%' AND " +
												"COD_MEDIDA = " + pHidr.getCodCoeEnerMargProd() + " AND " +
												"FECHA = " +
												"TO_DATE('" +
												strDate + "','YYYY/MM/DD')";

						// The singular table is read first. Only when it has no row for that
						// measure, month prefix and day is the conjunta table read, and bMedicionC
						// records which table the row came from.
						vList = CenbdmMedicionS.search(conn, strWhere, "");

						// Si se indica que se busque también en Conjuntas
						bMedicionC = false;
						// Si no se ha encontrado registros en la tabla de Singular
						if(vList.isEmpty()){

							// The same WHERE clause fits both tables.
							vList = CenbdmMedicionC.search(conn, strWhere, "");

							bMedicionC = true;
						}

						// Si se ha encontrado calculos asociados a la derivacion
						if(vList != null &&
						   !vList.isEmpty()){

							// Indicar si se busca en Singular o en Conjuntas
							if(bMedicionC){
								pMedC = (CenbdmMedicionC)vList.get(0);
							}
							else{
								pMed = (CenbdmMedicionS)vList.get(0);
							}

							// Si no se ha informado valor de resultado
							if((bMedicionC && new Double(pMedC.getValor()) == null) ||
							   (!bMedicionC && new Double(pMed.getValor()) == null)){

								vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodCoeEnerMargProd(), "");

								// Si existe la medida en la base de datos
								if(vList != null &&
								   !vList.isEmpty()){

									pMedida = (CenbdmMedidas)vList.get(0);
									strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
														 "\t" +
														 errorBundle.getString("NotValueMeasureError"));
									bProdOK = false;
									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- " + pMedida.getDesMedida() + ":" +
											 "\t {0}";
									lstBundles.add("NotValueMeasureError");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
								}
								// Si no existe la medida en la base de datos
								else{
									strRes.append("\n\t- " + errorBundle.getString("EnergyCoeffProd") + ":" +
											errorBundle.getString("NotExistMeasure"));
									bProdOK = false;

									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- {0}:{1}";
									lstBundles.add("EnergyCoeffProd");
									lstBundles.add("NotExistMeasure");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
									//**************************************************************************
								}
							}
						}
						// Si no hay datos
						else{
							// Without a reading, the line names the measure by its description
							// when the measure exists, or by the generic label with
							// NotExistMeasure when it does not. Either way production becomes KO.
							vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodCoeEnerMargProd(), "");
							// Si existe la medida en la base de datos
							if(vList != null &&
							   !vList.isEmpty()){

								pMedida = (CenbdmMedidas)vList.get(0);
								strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
												 "\t" +
												 errorBundle.getString("NotValueMeasureError"));
								bProdOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- " + pMedida.getDesMedida() + ":" +
										 "\t {0}";
								lstBundles.add("NotValueMeasureError");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
							// Si no existe la medida en la base de datos
							else{
								strRes.append("\n\t- " + errorBundle.getString("EnergyCoeffProd") + ":" +
										errorBundle.getString("NotExistMeasure"));
								bProdOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- {0}:{1}";
								lstBundles.add("EnergyCoeffProd");
								lstBundles.add("NotExistMeasure");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
						}
					}

					// Datos
					if(new Long(pHidr.getCodCoeEnerMargPomp()) == null){

						strRes.append("\n\t- " + errorBundle.getString("EnergyCoeffPump") + ":" +
											 "\t" +
											 errorBundle.getString("NotConfigMeasure"));
						bProdOK = false;

						//************ multiidioma *********** *******************************************************

						lstBundles = new ArrayList();
						strText = "\n\t- {0}:\t{1}";
						lstBundles.add("EnergyCoeffProd");
						lstBundles.add("NotExistMeasure");


						hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
					}
					else{

						// Recuperar las mediciones
						strWhere = "COD_PART_MES_AGR LIKE '" + strCodPartMesAgr +"%' AND " +
												"COD_MEDIDA = " + pHidr.getCodCoeEnerMargPomp() + " AND " +
												"FECHA = " +
												"TO_DATE('" +
												strDate + "','YYYY/MM/DD')";

						vList = CenbdmMedicionS.search(conn, strWhere, "");

						// Si se indica que se busque también en Conjuntas
						bMedicionC = false;
						// Si no se ha encontrado registros en la tabla de Singular
						if(vList.isEmpty()){

							vList = CenbdmMedicionC.search(conn, strWhere, "");

							bMedicionC = true;
						}

						// Si se ha encontrado calculos asociados a la derivacion
						if(vList != null &&
						   !vList.isEmpty()){

							// Indicar si se busca en Singular o en Conjuntas
							if(bMedicionC){
								pMedC = (CenbdmMedicionC)vList.get(0);
							}
							else{
								pMed = (CenbdmMedicionS)vList.get(0);
							}

							// Si no se ha informado valor de resultado
							if((bMedicionC && new Double(pMedC.getValor()) == null) ||
							   (!bMedicionC && new Double(pMed.getValor()) == null)){

								vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodCoeEnerMargPomp(), "");
								// Si existe la medida en la base de datos
								if(vList != null &&
								   !vList.isEmpty()){

									pMedida = (CenbdmMedidas)vList.get(0);
									strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
														 "\t" +
														 errorBundle.getString("NotValueMeasureError"));
									bProdOK = false;
									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- " + pMedida.getDesMedida() + ":" +
											 "\t {0}";
									lstBundles.add("NotValueMeasureError");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
								}
								// Si no existe la medida en la base de datos
								else{
									strRes.append("\n\t- " + errorBundle.getString("EnergyCoeffPump") + ":" +
											"\t" +
											errorBundle.getString("NotExistMeasure"));
									bProdOK = false;
									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- {0}:\t{1}";
									lstBundles.add("EnergyCoeffPump");
									lstBundles.add("NotExistMeasure");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
								}
							}
						}
						// Si no hay datos
						else{
							vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodCoeEnerMargPomp(), "");
							// Si existe la medida en la base de datos
							if(vList != null &&
							   !vList.isEmpty()){

								pMedida = (CenbdmMedidas)vList.get(0);
								strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
												 "\t" +
												 errorBundle.getString("NotValueMeasureError"));
								bProdOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- " + pMedida.getDesMedida() + ":" +
										 "\t{0}";
								lstBundles.add("NotValueMeasureError");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
							// Si no existe la medida en la base de datos
							else{
								strRes.append("\n\t- " + errorBundle.getString("EnergyCoeffPump") + ":" +
										"\t" +
										errorBundle.getString("NotExistMeasure"));
								bProdOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- {0}:\t{1}";
								lstBundles.add("EnergyCoeffPump");
								lstBundles.add("NotExistMeasure");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
						}
					}

					// Producci&oacute;n
					if(new Long(pHidr.getCodProduccionDia()) == null){

						strRes.append("\n\t- " + errorBundle.getString("Production") + ":" +
								  "\t" +
								  errorBundle.getString("NotConfigMeasure"));
						bProdOK = false;
						//************ multiidioma *********** *******************************************************

						lstBundles = new ArrayList();
						strText = "\n\t- {0}:\t{1}";
						lstBundles.add("Production");
						lstBundles.add("NotConfigMeasure");


						hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
					}
					else{

						// Recuperar las mediciones
						strWhere = "COD_PART_MES_AGR LIKE '" + strCodPartMesAgr +"%' AND " +
												"COD_MEDIDA = " + pHidr.getCodProduccionDia() + " AND " +
												"FECHA = " +
												"TO_DATE('" +
												strDate + "','YYYY/MM/DD')";

						vList = CenbdmMedicionS.search(conn, strWhere, "");

						// Si se indica que se busque también en Conjuntas
						bMedicionC = false;
						// Si no se ha encontrado registros en la tabla de Singular
						if(vList.isEmpty()){

							vList = CenbdmMedicionC.search(conn, strWhere, "");

							bMedicionC = true;
						}

						// Si se ha encontrado calculos asociados a la derivacion
						if(vList != null &&
						   !vList.isEmpty()){

							// Indicar si se busca en Singular o en Conjuntas
							if(bMedicionC){
								pMedC = (CenbdmMedicionC)vList.get(0);
							}
							else{
								pMed = (CenbdmMedicionS)vList.get(0);
							}

							// Si no se ha informado valor de resultado
							if((bMedicionC && new Double(pMedC.getValor()) == null) ||
							   (!bMedicionC && new Double(pMed.getValor()) == null)){

								vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodProduccionDia(), "");
								// Si existe la medida en la base de datos
								if(vList != null &&
								   !vList.isEmpty()){

									pMedida = (CenbdmMedidas)vList.get(0);
									strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
														 "\t" +
														 errorBundle.getString("NotValueMeasureError"));
									bProdOK = false;
									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- " + pMedida.getDesMedida() + ":" +
											 "\t {0}";
									lstBundles.add("NotValueMeasureError");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
								}
								// Si no existe la medida en la base de datos
								else{
									strRes.append("\n\t- " + errorBundle.getString("Production") + ":" +
											"\t" +
											errorBundle.getString("NotExistMeasure"));
									bProdOK = false;
									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- {0}:\t{1}";
									lstBundles.add("Production");
									lstBundles.add("NotExistMeasure");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
								}
							}
						}
						// Si no hay datos
						else{
							vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodProduccionDia(), "");
							// Si existe la medida en la base de datos
							if(vList != null &&
							   !vList.isEmpty()){

								pMedida = (CenbdmMedidas)vList.get(0);
								strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
												 "\t" +
												 errorBundle.getString("NotValueMeasureError"));
								bProdOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- " + pMedida.getDesMedida() + ":" +
										 "\t {0}";
								lstBundles.add("NotValueMeasureError");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
							// Si no existe la medida en la base de datos
							else{
								strRes.append("\n\t- " + errorBundle.getString("Production") + ":" +
										"\t" +
										errorBundle.getString("NotExistMeasure"));
								bProdOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- {0}:\t{1}";
								lstBundles.add("Production");
								lstBundles.add("NotExistMeasure");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
						}
					}

					// Consumo
					if(new Long(pHidr.getCodConsumoDia()) == null){

						strRes.append("\n\t- " + errorBundle.getString("PumpingConsumption") + ":" +
											 "\t" +
											 errorBundle.getString("NotConfigMeasure"));
						bProdOK = false;
						//************ multiidioma *********** *******************************************************

						lstBundles = new ArrayList();
						strText = "\n\t- {0}:\t{1}";
						lstBundles.add("PumpingConsumption");
						lstBundles.add("NotConfigMeasure");


						hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
					}
					else{

						// Recuperar las mediciones
						strWhere = "COD_PART_MES_AGR LIKE '" + strCodPartMesAgr +"%' AND " +
												"COD_MEDIDA = " + pHidr.getCodConsumoDia() + " AND " +
												"FECHA = " +
												"TO_DATE('" +
												strDate + "','YYYY/MM/DD')";

						vList = CenbdmMedicionS.search(conn, strWhere, "");

						// Si se indica que se busque también en Conjuntas
						bMedicionC = false;
						// Si no se ha encontrado registros en la tabla de Singular
						if(vList.isEmpty()){

							vList = CenbdmMedicionC.search(conn, strWhere, "");

							bMedicionC = true;
						}

						// Si se ha encontrado calculos asociados a la derivacion
						if(vList != null &&
						   !vList.isEmpty()){

							// Indicar si se busca en Singular o en Conjuntas
							if(bMedicionC){
								pMedC = (CenbdmMedicionC)vList.get(0);
							}
							else{
								pMed = (CenbdmMedicionS)vList.get(0);
							}

							// Si no se ha informado valor de resultado
							if((bMedicionC && new Double(pMedC.getValor()) == null) ||
							   (!bMedicionC && new Double(pMed.getValor()) == null)){

								vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodConsumoDia(), "");
								// Si existe la medida en la base de datos
								if(vList != null &&
								   !vList.isEmpty()){

									pMedida = (CenbdmMedidas)vList.get(0);
									strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
														 "\t" +
														 errorBundle.getString("NotValueMeasureError"));
									bProdOK = false;
									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- " + pMedida.getDesMedida() + ":" +
											 "\t {0}";
									lstBundles.add("NotValueMeasureError");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
								}
								// Si no existe la medida en la base de datos
								else{
									strRes.append("\n\t- " + errorBundle.getString("PumpingConsumption") + ":" +
											"\t" +
											errorBundle.getString("NotExistMeasure"));
									bProdOK = false;
									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- {0}:\t{1}";
									lstBundles.add("PumpingConsumption");
									lstBundles.add("NotExistMeasure");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
								}
							}
						}
						// Si no hay datos
						else{
							vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodConsumoDia(), "");
							// Si existe la medida en la base de datos
							if(vList != null &&
							   !vList.isEmpty()){

								pMedida = (CenbdmMedidas)vList.get(0);
								strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
												 "\t" +
												 errorBundle.getString("NotValueMeasureError"));
								bProdOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- " + pMedida.getDesMedida() + ":" +
										 "\t {0}";
								lstBundles.add("NotValueMeasureError");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
							// Si no existe la medida en la base de datos
							else{
								strRes.append("\n\t- " + errorBundle.getString("PumpingConsumption") + ":" +
										"\t" +
										errorBundle.getString("NotExistMeasure"));
								bProdOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- {0}:\t{1}";
								lstBundles.add("PumpingConsumption");
								lstBundles.add("NotExistMeasure");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
						}
					}

					// VInvasoDia
					if(new Long(pHidr.getCodVariacInvaDia() )== null){

						strRes.append("\n\t- " + errorBundle.getString("DeltaInvaso") + ":" +
											 "\t" +
											 errorBundle.getString("NotConfigMeasure"));
						bProdOK = false;
						//************ multiidioma *********** *******************************************************

						lstBundles = new ArrayList();
						strText = "\n\t- {0}:\t{1}";
						lstBundles.add("DeltaInvaso");
						lstBundles.add("NotConfigMeasure");


						hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
					}
					else{

						// Recuperar las mediciones
						strWhere = "COD_PART_MES_AGR LIKE '" + strCodPartMesAgr +"%' AND " +
												"COD_MEDIDA = " + pHidr.getCodVariacInvaDia() + " AND " +
												"FECHA = " +
												"TO_DATE('" +
												strDate + "','YYYY/MM/DD')";

						vList = CenbdmMedicionS.search(conn, strWhere, "");

						// Si se indica que se busque también en Conjuntas
						bMedicionC = false;
						// Si no se ha encontrado registros en la tabla de Singular
						if(vList.isEmpty()){

							vList = CenbdmMedicionC.search(conn, strWhere, "");

							bMedicionC = true;
						}

						// Si se ha encontrado calculos asociados a la derivacion
						if(vList != null &&
						   !vList.isEmpty()){

							// Indicar si se busca en Singular o en Conjuntas
							if(bMedicionC){
								pMedC = (CenbdmMedicionC)vList.get(0);
							}
							else{
								pMed = (CenbdmMedicionS)vList.get(0);
							}

							// Si no se ha informado valor de resultado
							if((bMedicionC && new Double(pMedC.getValor()) == null) ||
							   (!bMedicionC && new Double(pMed.getValor()) == null)){

								vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodVariacInvaDia(), "");
								// Si existe la medida en la base de datos
								if(vList != null &&
								   !vList.isEmpty()){

									pMedida = (CenbdmMedidas)vList.get(0);
									strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
														 "\t" +
														 errorBundle.getString("NotValueMeasureError"));
									bProdOK = false;
									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- " + pMedida.getDesMedida() + ":" +
											 "\t {0}";
									lstBundles.add("NotValueMeasureError");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
								}
								// Si no existe la medida en la base de datos
								else{
									strRes.append("\n\t- " + errorBundle.getString("DeltaInvaso") + ":" +
											"\t" +
											errorBundle.getString("NotExistMeasure"));
									bProdOK = false;
									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- {0}:\t{1}";
									lstBundles.add("DeltaInvaso");
									lstBundles.add("NotExistMeasure");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
								}
							}
						}
						// Si no hay datos
						else{
							vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodVariacInvaDia(), "");
							// Si existe la medida en la base de datos
							if(vList != null &&
							   !vList.isEmpty()){

								pMedida = (CenbdmMedidas)vList.get(0);
								strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
												 "\t" +
												 errorBundle.getString("NotValueMeasureError"));
								bProdOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- " + pMedida.getDesMedida() + ":" +
										 "\t {0}";
								lstBundles.add("NotValueMeasureError");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
							// Si no existe la medida en la base de datos
							else{
								strRes.append("\n\t- " + errorBundle.getString("DeltaInvaso") + ":" +
										"\t" +
										errorBundle.getString("NotExistMeasure"));
								bProdOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- {0}:\t{1}";
								lstBundles.add("DeltaInvaso");
								lstBundles.add("NotExistMeasure");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
						}
					}

					// Producibilidad Propia
					if(new Long(pHidr.getCodProductivPropiaEne()) == null){

						strRes.append("\n\t- " + errorBundle.getString("OwnProducibilidad") + ":" +
											 "\t" +
											 errorBundle.getString("NotConfigMeasure"));
						bProdOK = false;
						//************ multiidioma *********** *******************************************************

						lstBundles = new ArrayList();
						strText = "\n\t- {0}:\t{1}";
						lstBundles.add("OwnProducibilidad");
						lstBundles.add("NotConfigMeasure");


						hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
					}
					else{

						// Recuperar las mediciones
						strWhere = "COD_PART_MES_AGR LIKE '" + strCodPartMesAgr +"%' AND " +
												"COD_MEDIDA = " + pHidr.getCodProductivPropiaEne() + " AND " +
												"FECHA = " +
												"TO_DATE('" +
												strDate + "','YYYY/MM/DD')";

						vList = CenbdmMedicionS.search(conn, strWhere, "");

						// Si se indica que se busque también en Conjuntas
						bMedicionC = false;
						// Si no se ha encontrado registros en la tabla de Singular
						if(vList.isEmpty()){

							vList = CenbdmMedicionC.search(conn, strWhere, "");

							bMedicionC = true;
						}

						// Si se ha encontrado calculos asociados a la derivacion
						if(vList != null &&
						   !vList.isEmpty()){

							// Indicar si se busca en Singular o en Conjuntas
							if(bMedicionC){
								pMedC = (CenbdmMedicionC)vList.get(0);
							}
							else{
								pMed = (CenbdmMedicionS)vList.get(0);
							}

							// Si no se ha informado valor de resultado
							if((bMedicionC && new Double(pMedC.getValor()) == null) ||
							   (!bMedicionC && new Double(pMed.getValor()) == null)){

								vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodProductivPropiaEne(), "");
								// Si existe la medida en la base de datos
								if(vList != null &&
								   !vList.isEmpty()){

									pMedida = (CenbdmMedidas)vList.get(0);
									strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
														 "\t" +
														 errorBundle.getString("NotValueMeasureError"));
									bProdOK = false;
									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- " + pMedida.getDesMedida() + ":" +
											 "\t {0}";
									lstBundles.add("NotValueMeasureError");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
								}
								// Si no existe la medida en la base de datos
								else{
									strRes.append("\n\t- " + errorBundle.getString("OwnProducibilidad") + ":" +
											"\t" +
											errorBundle.getString("NotExistMeasure"));
									bProdOK = false;
									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- {0}:\t{1}";
									lstBundles.add("OwnProducibilidad");
									lstBundles.add("NotExistMeasure");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
								}
							}
						}
						// Si no hay datos
						else{
							vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodProductivPropiaEne(), "");
							// Si existe la medida en la base de datos
							if(vList != null &&
							   !vList.isEmpty()){

								pMedida = (CenbdmMedidas)vList.get(0);
								strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
												 "\t" +
												 errorBundle.getString("NotValueMeasureError"));
								bProdOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- " + pMedida.getDesMedida() + ":" +
										 "\t {0}";
								lstBundles.add("NotValueMeasureError");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
							// Si no existe la medida en la base de datos
							else{
								strRes.append("\n\t- " + errorBundle.getString("OwnProducibilidad") + ":" +
										"\t" +
										errorBundle.getString("NotExistMeasure"));
								bProdOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- {0}:\t{1}";
								lstBundles.add("OwnProducibilidad");
								lstBundles.add("NotExistMeasure");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
						}
					}

					// Producibilidad Total
					if(new Long(pHidr.getCodProductivTotalEne()) == null){

						strRes.append("\n\t- " + errorBundle.getString("TotalProducibilidad") + ":" +
											 "\t" +
											 errorBundle.getString("NotConfigMeasure"));
						bProdOK = false;
						//************ multiidioma *********** *******************************************************

						lstBundles = new ArrayList();
						strText = "\n\t- {0}:\t{1}";
						lstBundles.add("TotalProducibilidad");
						lstBundles.add("NotConfigMeasure");


						hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
					}
					else{

						// Recuperar las mediciones
						strWhere = "COD_PART_MES_AGR LIKE '" + strCodPartMesAgr +"%' AND " +
												"COD_MEDIDA = " + pHidr.getCodProductivTotalEne() + " AND " +
												"FECHA = " +
												"TO_DATE('" +
												strDate + "','YYYY/MM/DD')";

						vList = CenbdmMedicionS.search(conn, strWhere, "");

						// Si se indica que se busque también en Conjuntas
						bMedicionC = false;
						// Si no se ha encontrado registros en la tabla de Singular
						if(vList.isEmpty()){

							vList = CenbdmMedicionC.search(conn, strWhere, "");

							bMedicionC = true;
						}

						// Si se ha encontrado calculos asociados a la derivacion
						if(vList != null &&
						   !vList.isEmpty()){

							// Indicar si se busca en Singular o en Conjuntas
							if(bMedicionC){
								pMedC = (CenbdmMedicionC)vList.get(0);
							}
							else{
								pMed = (CenbdmMedicionS)vList.get(0);
							}

							// Si no se ha informado valor de resultado
							if((bMedicionC && new Double(pMedC.getValor()) == null) ||
							   (!bMedicionC && new Double(pMed.getValor()) == null)){

								vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodProductivTotalEne(), "");
								// Si existe la medida en la base de datos
								if(vList != null &&
								   !vList.isEmpty()){

									pMedida = (CenbdmMedidas)vList.get(0);
									strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
														 "\t" +
														 errorBundle.getString("NotValueMeasureError"));
									bProdOK = false;
									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- " + pMedida.getDesMedida() + ":" +
											 "\t {0}";
									lstBundles.add("NotValueMeasureError");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
								}
								// Si no existe la medida en la base de datos
								else{
									strRes.append("\n\t- " + errorBundle.getString("TotalProducibilidad") + ":" +
											"\t" +
											errorBundle.getString("NotExistMeasure"));
									bProdOK = false;
									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- {0}:\t{1}";
									lstBundles.add("TotalProducibilidad");
									lstBundles.add("NotExistMeasure");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
								}
							}
						}
						// Si no hay datos
						else{
							vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodProductivTotalEne(), "");
							// Si existe la medida en la base de datos
							if(vList != null &&
							   !vList.isEmpty()){

								pMedida = (CenbdmMedidas)vList.get(0);
								strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
												 "\t" +
												 errorBundle.getString("NotValueMeasureError"));
								bProdOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- " + pMedida.getDesMedida() + ":" +
										 "\t {0}";
								lstBundles.add("NotValueMeasureError");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
							// Si no existe la medida en la base de datos
							else{
								strRes.append("\n\t- " + errorBundle.getString("TotalProducibilidad") + ":" +
										"\t" +
										errorBundle.getString("NotExistMeasure"));
								bProdOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- {0}:\t{1}";
								lstBundles.add("TotalProducibilidad");
								lstBundles.add("NotExistMeasure");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
						}
					}

					// Produccion media diaria
					if(new Long(pHidr.getCodProductivMedDia()) == null){

						strRes.append("\n\t- " + errorBundle.getString("AverageProd") + ":" +
											 "\t" +
											 errorBundle.getString("NotConfigMeasure"));
						bProdOK = false;
						//************ multiidioma *********** *******************************************************

						lstBundles = new ArrayList();
						strText = "\n\t- {0}:\t{1}";
						lstBundles.add("AverageProd");
						lstBundles.add("NotConfigMeasure");


						hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
					}
					else{

						// Recuperar las mediciones
						strWhere = "COD_PART_MES_AGR LIKE '" + strCodPartMesAgr +"%' AND " +
												"COD_MEDIDA = " + pHidr.getCodProductivMedDia() + " AND " +
												"FECHA = " +
												"TO_DATE('" +
												strDate + "','YYYY/MM/DD')";

						vList = CenbdmMedicionS.search(conn, strWhere, "");

						// Si se indica que se busque también en Conjuntas
						bMedicionC = false;
						// Si no se ha encontrado registros en la tabla de Singular
						if(vList.isEmpty()){

							vList = CenbdmMedicionC.search(conn, strWhere, "");

							bMedicionC = true;
						}

						// Si se ha encontrado calculos asociados a la derivacion
						if(vList != null &&
						   !vList.isEmpty()){

							// Indicar si se busca en Singular o en Conjuntas
							if(bMedicionC){
								pMedC = (CenbdmMedicionC)vList.get(0);
							}
							else{
								pMed = (CenbdmMedicionS)vList.get(0);
							}

							// Si no se ha informado valor de resultado
							if((bMedicionC && new Double(pMedC.getValor()) == null) ||
							   (!bMedicionC && new Double(pMed.getValor()) == null)){

								vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodProductivMedDia(), "");
								// Si existe la medida en la base de datos
								if(vList != null &&
								   !vList.isEmpty()){

									pMedida = (CenbdmMedidas)vList.get(0);
									strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
														 "\t" +
														 errorBundle.getString("NotValueMeasureError"));
									bProdOK = false;
									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- " + pMedida.getDesMedida() + ":" +
											 "\t {0}";
									lstBundles.add("NotValueMeasureError");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
								}
								// Si no existe la medida en la base de datos
								else{
									strRes.append("\n\t- " + errorBundle.getString("AverageProd") + ":" +
											"\t" +
											errorBundle.getString("NotExistMeasure"));
									bProdOK = false;
									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- {0}:\t{1}";
									lstBundles.add("AverageProd");
									lstBundles.add("NotExistMeasure");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
								}
							}
						}
						// Si no hay datos
						else{
							vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodProductivMedDia(), "");
							// Si existe la medida en la base de datos
							if(vList != null &&
							   !vList.isEmpty()){

								pMedida = (CenbdmMedidas)vList.get(0);
								strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
												 "\t" +
												 errorBundle.getString("NotValueMeasureError"));
								bProdOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- " + pMedida.getDesMedida() + ":" +
										 "\t {0}";
								lstBundles.add("NotValueMeasureError");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
							// Si no existe la medida en la base de datos
							else{
								strRes.append("\n\t- " + errorBundle.getString("AverageProd") + ":" +
										"\t" +
										errorBundle.getString("NotExistMeasure"));
								bProdOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- {0}:\t{1}";
								lstBundles.add("AverageProd");
								lstBundles.add("NotExistMeasure");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
						}
					}

					// PIH
					if(new Long(pHidr.getCodPih()) == null){

						strRes.append("\n\t- " + errorBundle.getString("PIH") + ":" +
											 "\t" +
											 errorBundle.getString("NotConfigMeasure"));
						bPIHOK = false;
						//************ multiidioma *********** *******************************************************

						lstBundles = new ArrayList();
						strText = "\n\t- {0}:\t{1}";
						lstBundles.add("PIH");
						lstBundles.add("NotConfigMeasure");


						hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
					}
					else{

						// Recuperar las mediciones
						strWhere = "COD_PART_MES_AGR LIKE '" + strCodPartMesAgr +"%' AND " +
												"COD_MEDIDA = " + pHidr.getCodPih() + " AND " +
												"FECHA = " +
												"TO_DATE('" +
												strDate + "','YYYY/MM/DD')";

						vList = CenbdmMedicionS.search(conn, strWhere, "");

						// Si se indica que se busque también en Conjuntas
						bMedicionC = false;
						// Si no se ha encontrado registros en la tabla de Singular
						if(vList.isEmpty()){

							vList = CenbdmMedicionC.search(conn, strWhere, "");

							bMedicionC = true;
						}

						// Si se ha encontrado calculos asociados a la derivacion
						if(vList != null &&
						   !vList.isEmpty()){

							// Indicar si se busca en Singular o en Conjuntas
							if(bMedicionC){
								pMedC = (CenbdmMedicionC)vList.get(0);
							}
							else{
								pMed = (CenbdmMedicionS)vList.get(0);
							}

							// Si no se ha informado valor de resultado
							if((bMedicionC && new Double(pMedC.getValor()) == null) ||
							   (!bMedicionC && new Double(pMed.getValor()) == null)){

								vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodPih(), "");
								// Si existe la medida en la base de datos
								if(vList != null &&
								   !vList.isEmpty()){

									pMedida = (CenbdmMedidas)vList.get(0);
									strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
														 "\t" +
														 errorBundle.getString("NotValueMeasureError"));
									bPIHOK = false;
									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- " + pMedida.getDesMedida() + ":" +
											 "\t {0}";
									lstBundles.add("NotValueMeasureError");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
								}
								// Si no existe la medida en la base de datos
								else{
									strRes.append("\n\t- " + errorBundle.getString("PIH") + ":" +
											"\t" +
											errorBundle.getString("NotExistMeasure"));
									bPIHOK = true;
									//************ multiidioma *********** *******************************************************

									lstBundles = new ArrayList();
									strText = "\n\t- {0}:\t{1}";
									lstBundles.add("PIH");
									lstBundles.add("NotExistMeasure");


									hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
								}
							}
						}
						// Si no hay datos
						else{
							vList = CenbdmMedidas.search(conn, "COD_MEDIDA = " + pHidr.getCodPih(), "");
							// Si existe la medida en la base de datos
							if(vList != null &&
							   !vList.isEmpty()){

								pMedida = (CenbdmMedidas)vList.get(0);
								strRes.append("\n\t- " + pMedida.getDesMedida() + ":" +
												 "\t" +
												 errorBundle.getString("NotValueMeasureError"));
								bPIHOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- " + pMedida.getDesMedida() + ":" +
										 "\t {0}";
								lstBundles.add("NotValueMeasureError");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
							// Si no existe la medida en la base de datos
							else{
								strRes.append("\n\t- " + errorBundle.getString("PIH") + ":" +
										"\t" +
										errorBundle.getString("NotExistMeasure"));
								bPIHOK = false;
								//************ multiidioma *********** *******************************************************

								lstBundles = new ArrayList();
								strText = "\n\t- {0}:\t{1}";
								lstBundles.add("PIH");
								lstBundles.add("NotExistMeasure");


								hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
							}
						}
					}
				}
				// Si no se ha encontrado hidraulica asociada a la derivacion
				else{

					// A derivation with no hydraulic node configuration fails both results, and
					// only this one line is written for it.
					strRes.append("\n\t- " + errorBundle.getString("NotConfiguratedNodeError"));

					bPIHOK = false;
					bProdOK = false;

					//************ multiidioma *********** *******************************************************

					lstBundles = new ArrayList();
					strText = "\n\t- {0}";
					lstBundles.add("NotConfiguratedNodeError");


					hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
				}

				// Si PIH OK
				if(bPIHOK){

					// OK_RESULT and KO_RESULT are stored as literal text, not bundle keys.
					pResult.setResultPih(OK_RESULT);
				}
				else{
					pResult.setResultPih(KO_RESULT);
				}

				// Si PRODUCCION OK
				if(bProdOK){
					pResult.setResultProd(OK_RESULT);
				}
				else{
					pResult.setResultProd(KO_RESULT);
				}
				// Si PIH y PROD OK anyadir el mensaje de calculo correcto
				if(bProdOK && bPIHOK){

					// The success line appears only when both checks passed; any KO line above
					// stands alone.
					strRes.append("\n\t- " + errorBundle.getString("CalculationOK"));

					// texto a incluir en el mensaje
					lstBundles = new ArrayList();
					strText = "\n\t- {0}";
					lstBundles.add("CalculationOK");


					hsResult = resultTranslate(hsBundle,hsResult,strText,lstBundles);
				}

				// The stored log is in the language of errorBundle only; the other languages go to
				// the PlanifIdioma rows.
				pResult.setLogResult(strRes.toString());
				pResult.setCodUsuarioAct(String.valueOf(user.getId()));
				// The update timestamp is the current day, kept as a java.sql.Date.
				pResult.setFecHorActExtended(new java.sql.Date(new Date().getTime()));

				// Si hay que insertar
				if(bNew){
					// The id is assigned before the insert so that the language rows below can
					// reference it.
					pResult.newId(conn);
					pResult.insert(conn);
				}
				// Si hay que actualizar
				else{
					pResult.update(conn);
				}
				// Insertar el log con el detalle del resultado
				Enumeration e = hsResult.keys();
				while(e.hasMoreElements()){

					// One row per language, linked by ID_RESULT and COD_IDIOMA.
					pIdioma = new CenopePadiEnelPlanifIdioma();
					String strKey  = e.nextElement().toString();

					// The key is stored as COD_IDIOMA exactly as it appears in hsBundle;
					// obtainResult looks it up upper-cased.
					Vector vIdioma = CenopePadiEnelPlanifIdioma.search(conn, "ID_RESULT = " + pResult.getIdResult() + " AND COD_IDIOMA = '" + strKey +"'", "");
					if(!vIdioma.isEmpty()){
						pIdioma = (CenopePadiEnelPlanifIdioma)vIdioma.get(0);
					}
					else{
						pIdioma = new CenopePadiEnelPlanifIdioma();
					}
					// The accumulated text of this language for the current derivation.
					StringBuffer strResult = (StringBuffer)hsResult.get(strKey);
					pIdioma.setCodIdioma(strKey);
					pIdioma.setIdResult(pResult.getIdResult());
					pIdioma.setLogResult(strResult.toString());
					pIdioma.setCreateDateExtended(new java.sql.Date(new Date().getTime()));
					pIdioma.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
					pIdioma.setUpdateUser(String.valueOf(user.getId()));
					pIdioma.setUpdateProgram(NAME_CLASS);
					// Si hay que insertar
					if(bNew){
						pIdioma.newId(conn);
						pIdioma.insert(conn);
					}
					// Si hay que actualizar
					else{
						pIdioma.update(conn);
					}
					// Each language's text is removed once it has been saved, so hsResult is empty
					// again when the next derivation starts and its texts never carry the previous
					// derivation's lines. Removing the key just returned does not disturb the
					// Hashtable enumeration that is still running.
					hsResult.remove(strKey);
				}
			}
		}

		// Holds only the last derivation's text in the errorBundle language; null when there are
		// no derivations.
		return strRes;
	}

	/**
	 * Crea un StringBuffer por cada idioma donde se transforman los bundles del messagebundle del module correspondiente
	 * a el idioma de cada uno
	 * @param hsBundle Objetos <code>Hashtable</code>
	 * @param hsResult Objetos <code>Hashtable</code>
	 * @param strText Objetos <code>String</code>
	 * @param lstBundles claves de los textos a sustituir en <code>strText</code>
	 * @return Objetos <code>Hashtable</code>
	 */
	private static Hashtable resultTranslate(Hashtable hsBundle, Hashtable hsResult, String strText, ArrayList lstBundles){
		// For each language bundle, replaces the markers {0}, {1}, … in strText with the texts of
		// the keys in lstBundles, in list order, and appends the result to that language's buffer
		// in hsResult. For example, "\n\t- {0}:\t{1}" with ["Production","NotConfigMeasure"]
		// becomes a tab-separated line in each language. With an empty lstBundles nothing is
		// appended.
		String strKey = "";
		String strMessage = "";
		String strNewText = "";
		Enumeration e = hsBundle.keys();

		// recorrer los elementos del hashtable de bundles para traducir el mensaje a cada uno de los idiomas que
		// contiene
		while(e.hasMoreElements()){

			// StringBuffer donde se escribe el mensaje
			StringBuffer strCuerpo = new StringBuffer("");
			// Identificador del bundle
			strKey = e.nextElement().toString();
			// ResourceBundle del idioma del resultset
			ResourceBundle bundleIdioma = (ResourceBundle)hsBundle.get(strKey);

			// texto
			strNewText = strText;
			// recorrer el array de lstBundles que contiene las key a recuperar del bundle; la posición
			// de cada clave en la lista indica el marcador {i} que sustituye en el texto
			for(int i = 0; i < lstBundles.size(); i++){
				// String.replace replaces every occurrence, so a marker repeated in the text, or a
				// "{0}" inside a measure description already joined into strText, is replaced too.
				// A key missing from a bundle throws MissingResourceException.
				strMessage = strNewText.replace("{" + i + "}", bundleIdioma.getString(String.valueOf(lstBundles.get(i))));
				strNewText = strMessage;
			}

			// para cada element ya existe el bundle
			if(hsResult.containsKey(strKey)){
				// recuperar el mensaje
				strCuerpo= (StringBuffer)hsResult.get(strKey);
				// The buffer in the table is changed in place, so the put below only matters for a
				// new language.
				strCuerpo.append(strMessage);
			}
			// si no existe el bundle en el hashtable
			else{
				strCuerpo.append(strMessage);
			}
			// Languages keep separate buffers, keyed by the bundle key.
			hsResult.put(strKey,strCuerpo);
		}

		// The same table that was passed in, returned so that callers can reassign it.
		return hsResult;
	}


	/**
	 * Genera una nueva planificaci&oacute;n para ejecutar autom&aacute;ticamente
	 * en fechas futuras.
	 *
	 * @param pPlanif Objeto <code>CenopePadiEnelPlanifProd<code>
	 * @param conn Objeto <code>Connection<code>
  	 * @param errorBundle Objeto <code>ResourceBundle<code>
  	 * @exception SQLException
  	 */
	public static void setRecalculo(CenopePadiEnelPlanifProd pPlanif,
									Connection conn,
									ResourceBundle errorBundle) throws SQLException{
		// Plans the next period of a schedule: same length, starting the day after FechaHasta. For
		// example, a schedule from day 1 to day 10 gives iDif 9, a new period from day 11 to day
		// 20, and an execution date of day 21, or tomorrow if day 21 is not after now.
		java.sql.Date sqlDate = null;
		Calendar cDesde = Calendar.getInstance();
		Calendar cHasta = Calendar.getInstance();
		String strWhere = null;
		List vPlanif = null;

		// Crear una nueva planificaci&oacute;n con los siguientes datos:
		// 1. La nueva FECHA_DESDE sea 1 d&iacute;a posterior a la FECHA_HASTA de la planificaci&oacute;n
		// 2. El total de d&iacute;as entre la FECHA_HASTA y la FECHA_DESDE se a&ntilde;ade a la FECHA_HASTA para obtener la nueva FECHA_HASTA.
		// 3. En caso de que la nueva FECHA_EJEC sea posterior a hoy, se usa; en caso contrario, 1 d&iacute;a posterior a hoy.
		// 4. Los campos del resto de campos se copian de la planificaci&oacute;n original.
		// 5. Antes de insertar una nueva planificaci&oacute;n, comprobar que no exista otra para la misma fecha y derivacion.
		CenopePadiEnelPlanifProd pPlanifNew = new CenopePadiEnelPlanifProd();
		pPlanifNew.setIdUsuario(pPlanif.getIdUsuario());
		pPlanifNew.setIdSecuencial(pPlanif.getIdSecuencial());
		pPlanifNew.setNotificacion(pPlanif.getNotificacion());
		pPlanifNew.setEmail(pPlanif.getEmail());
		pPlanifNew.setRecalculo(pPlanif.getRecalculo());
		pPlanifNew.setNivel(pPlanif.getNivel());
		cDesde.setTime(pPlanif.getFechaDesde());
		cHasta.setTime(pPlanif.getFechaHasta());

		// Calcular las diferencias en dias entre la FECHA_HASTA y FECHA_DESDE
		long lDif = cHasta.getTimeInMillis() - cDesde.getTimeInMillis();

		// Whole days between the two dates; integer division drops any leftover hours.
		int iDif = new Long(lDif / (1000 * 60 * 60 * 24)).intValue();

		// Calcular la nueva fecha en el caso de FECHA_DESDE
		pPlanifNew.setFechaDesde(calculaFecha(pPlanif.getFechaHasta(),1));
		// Calcular la nueva fecha en el caso de FECHA_HASTA
		pPlanifNew.setFechaHasta(calculaFecha(pPlanif.getFechaHasta(),iDif + 1));

		// Calcular la nueva fecha en el caso de FECHA_EJEC
		sqlDate = calculaFecha(pPlanif.getFechaHasta(),iDif + 2);
		// Si la FECHA_EJEC no es posterior a hoy
		if(sqlDate.compareTo(new Date()) <= 0){

			// 1 d&iacute;a posterior a hoy
			pPlanifNew.setFechaEjec(calculaFecha(new Date(), 1));
		}
		else{
			// FECHA_EJEC correspondiente
			pPlanifNew.setFechaEjec(calculaFecha(pPlanif.getFechaHasta(),iDif + 2));
		}

		// A schedule with the same element, period and execution date means this recalculation
		// already exists.
		strWhere = "FECHA_EJEC = TO_DATE('" + pPlanifNew.getFechaEjec().toString() + "','YYYY/MM/DD')" +
							" AND ID_SECUENCIAL  = " + pPlanif.getIdSecuencial() +
							" AND FECHA_DESDE = TO_DATE('" + pPlanifNew.getFechaDesde().toString() + "','YYYY/MM/DD')" +
							" AND FECHA_HASTA = TO_DATE('" + pPlanifNew.getFechaHasta().toString() + "','YYYY/MM/DD')";
		// The fields copied above are not part of this check.
		vPlanif = CenopePadiEnelPlanifProd.search(conn,strWhere,"");

		pPlanifNew.setFecHorActExtended(new java.sql.Date(new Date().getTime()));

		// The updating user is a translated text from the bundle, not a user id.
		pPlanifNew.setCodUsuarioAct(errorBundle.getString("AutoRecalc"));

		// Si no existe otra planificacion para la misma fecha y derivacion, realizar la insercion
		if(vPlanif != null &&
		   !vPlanif.isEmpty()){

			// When a duplicate exists nothing is written.
			pPlanifNew = null;
		}
		else {

			// The id is assigned right before the insert.
			pPlanifNew.newId(conn);

			pPlanifNew.insert(conn);
		}
	}

	/**
	 * M&eacute;todo para el env&iacute;o de mail.
	 *
	 * @param strMailTo Cadena con la lista destinatarios del mail
	 * @param strbMail Objeto <code>StringBuffer<code> con el mensaje a enviar
	 * @exception BusinessRuleException
	 * @see isf.util.mail.MailHelper
	 */
	public static void sendMail(String strMailTo, StringBuffer strbMail, ResourceBundle errorBundle)
									throws BusinessRuleException{

		// A single recipient: the whole strMailTo goes as one address.
		String[] to = new String[1];
		String[] cc  = null, bcc = null;
		String subject = null;
		String from = null;
		String text = null;
		String host = null;
		String auth = null;
		String user = null;
		String pwd = null;
		// The mail is sent with no attachments.
		String[] files = new String[0];
		boolean bAuth = false;
		// System.getProperties() returns the JVM's own property set, not a copy. The SMTP host
		// stored in it below stays set for everything else in the process.
		Properties properties = System.getProperties();

		// AddressException is a subclass of MessagingException in JavaMail, so its catch has to
		// stay before the MessagingException one. Otherwise a bad address would be reported as a
		// mail that was not sent.
		try{

			Properties props = PropertiesLoader.getInstance().
							   getProperties("ocen.mail.properties");

			// obtiene la direccion del host del servidor de mail
			host = props.getProperty("mailserver");
			auth = props.getProperty("mailauth");

			// DIRECCION MAIL DE ORIGEN
			from = props.getProperty("from");
			// ASUNTO DEL MAIL
			subject = errorBundle.getString(SUBJECT_MAIL);
			// DIRECCION MAIL DESTINO
			to[0] = strMailTo;

			// MENSAJE A ENVIAR
			text = strbMail.toString();
			// establecemos en el servidor smtp la maquina con el servicio smtp
			properties.put(_STR_HOST_SMTP,host);
			// Enviar el mail
			if(auth != null){

				// new Boolean(text) is true only for "true" in any case; any other value means
				// plain SMTP.
				bAuth = new Boolean(auth).booleanValue();
			}

			if(bAuth){

				user = props.getProperty("mailuser");
				pwd = props.getProperty("mailpwd");

				// Credentials are used only when both user and password are non-empty; otherwise
				// the mail goes without them even with mailauth on.
				if(user != null &&
				   !user.equals("") &&
				   pwd != null &&
				   !pwd.equals("")){

					// CON USUARIO Y CONTRASE&Ntilde;A
					MailHelper.sendMail(host, from, to, cc, bcc,
										MimeUtility.encodeText(subject),
										text, files, null, user, pwd);
				}
				else{
					// SIN USUARIO NI CONTRASE&Ntilde;A
					MailHelper.sendMail(host, from, to, cc, bcc,
										MimeUtility.encodeText(subject),
										text, files);
				}
			}
			else{
				// SOLO SMTP
				MailHelper.sendMail(host, from, to, cc, bcc,
									MimeUtility.encodeText(subject),
									text, files);
			}
		}
		catch(AddressException ex2){

			// direccion de correo incorrecta
			throw new BusinessRuleException(errorBundle.getString(_WRONG_EMAIL_ADDRESS), -100L);
		}
		catch (MessagingException ex3){
			// exception correspondiente al envio del mail
			throw new BusinessRuleException(errorBundle.getString(_MAIL_NOT_SENT), -100L);
		}
		catch(UnsupportedEncodingException ex){

			// Encoding failures of the subject, and any other error, are wrapped with code -100
			// and the same message twice. Exceptions thrown from the earlier catch blocks do not
			// reach the later ones.
			throw new CenBusinessRuleException(-100, ex.getMessage() , ex.getMessage());
		}
		// cualquier otra excepcion que pueda surgir
		catch(Exception e){

			// Catch-all: any other runtime or checked failure surfaces as CenBusinessRuleException
			// with code -100.
			throw new CenBusinessRuleException(-100, e.getMessage() , e.getMessage());
		}
	}

	/**
	 * Indica si una derivación es hija de otra
	 * @param strCodFather C&oacute;digo del elemento padre
	 * @param strCodSon C&oacute;digo del elemento hijo
	 * @param header Cabecera
	 * @return boolean
	 * @exception GcqsQuerySystemException si ocurre un error en la Querysystem
	 * @exception SQLException
	 */
	public static boolean isSon(String strCodFather,
								  String strCodSon,
								  CenRqHeaderData header) throws GcqsQuerySystemException,
				   													  SQLException{

		// Runs the query that tells whether strCodSon hangs directly from strCodFather. It returns
		// false when the query gives no rows.
		List vResultQs = null;
		List vArguments = new Vector(1);
		List vArgForQuery = new Vector(1);
		List lAux = null;

		// The query name the QuerySystem resolves; its two arguments are the father code and the
		// son code, in that order.
		String sMethodName = "CENBDI_ARBOL_ES_NODO_HIJO";

		GcqsQuerySystem querySystem = null;

		ResultSet rs = null;

		boolean bHijo = false;

		try{

			vArgForQuery.add(strCodFather);
			vArgForQuery.add(strCodSon);

			vArguments.add(vArgForQuery);

			// The identity for the call comes from the header, so the header must carry user,
			// profile, language and country.
			querySystem = new GcqsQuerySystem(sMethodName,
											  (Vector)vArguments,
											  header.getUser().getId(),
											  header.getUser().getName(),
											  header.getProfile().getId(),
											  header.getLanguage().getLanguageCode(),
											  header.getCountry().getCountryCode());

			// The query runs on the header's connection, inside its transaction.
			querySystem.setConnection(header.getConn());
			querySystem.execute();
			vResultQs = querySystem.getResults();

			// Si existe el resultado de la consulta
			if(!vResultQs.isEmpty()){

				// Position 0 of the first result; the ResultSet is expected at position 1.
				lAux = ((Vector)vResultQs.get(0));
				// Si se ha obtenido el ResultSet (posicion 1)
				if(lAux.get(1) != null){

					// Recuperar el ResultSet
					rs = (ResultSet)lAux.get(1);

					// Por cada fila devuelta
					while(rs.next()){

						// Si es descendiente directo
						bHijo = rs.getBoolean("IS_A_SON");

					}

					// Cerrar cursor
					if(rs != null){
						// Closed only when reading succeeds; the statements are closed in finally
						// in every case.
						rs.close();
					}
				}

			}

		}
		finally{
			// Runs even when the query or the reading throws.
			if(querySystem != null){
				querySystem.closeStatements();
			}
	 	}

		// With several rows, the last row's IS_A_SON wins.
		return bHijo;
	}


	/**
	  * Controla el envio de mail para los diferentes idiomas.
	  * @param vPlanif
	  * @param header
	  * @param errorBundle
	  * @throws GcgcCorruptedRegisterException
	  * @throws InvalidRequest
	  * @throws SQLException
	  * @throws GcqsQuerySystemException
	  * @throws BusinessRuleException
	  */
	public static void gestMail(List vPlanif, CenRqHeaderData header, ResourceBundle errorBundle)
										throws GcgcCorruptedRegisterException,
												  InvalidRequest,
												  SQLException,
												  GcqsQuerySystemException,
												  BusinessRuleException{

		// For every schedule with notification on, builds its result text and mails it. The
		// language comes from the user of the recipient address, then from the schedule's user,
		// and otherwise errorBundle is used.
		CenopePadiEnelPlanifProd pPlanif = null;
		String strTo = null;
		// Recorrer el resultado para enviar a cada usuario un mail donde se muestra el log con los resultados.
		for(int i=0 ;i < vPlanif.size(); i++){

			StringBuffer strbResult = new StringBuffer("");
			pPlanif = (CenopePadiEnelPlanifProd)vPlanif.get(i);
			// Schedules without notification are skipped; nothing is built for them.
			if(pPlanif.getNotificacion()){
				strTo = pPlanif.getEmail();
				Locale localeUser = header.getErrBundle().getLocale();
				// The header locale read just above is replaced at once; only the lookup result
				// counts.
				localeUser = CenBdiUserHelper.getUserLocaleFromMail(header.getConn(),strTo,false);
				Locale localeUserPlanif = header.getErrBundle().getLocale();
				localeUserPlanif = CenBdiUserHelper.getUserLocale(header.getConn(),pPlanif.getIdUsuario(),false);

				ResourceBundle rBundleEnv = null;
				// The recipient's own locale wins over that of the schedule owner.
				if(localeUser != null){
					// The header's language and country are overwritten and stay changed for later
					// schedules and after this method returns. The default branch therefore keeps
					// whatever locale an earlier schedule left.
					header.setLanguage(new Language(localeUser.getLanguage()));
					header.setCountry(new Country(localeUser.getCountry()));
					Log.getInstance().trace("IDIOMA EMAIL: " + header.getLanguage().getLanguageCode());
					rBundleEnv =	ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", localeUser);
				}
				else if(localeUserPlanif != null){
					header.setLanguage(new Language(localeUserPlanif.getLanguage()));
					header.setCountry(new Country(localeUserPlanif.getCountry()));
					Log.getInstance().trace("IDIOMA PLANIFICA: " + header.getLanguage().getLanguageCode());
					rBundleEnv =	ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle",localeUserPlanif);
				}
				else{
					// The log shows the header language, which may be one left by an earlier
					// schedule.
					Log.getInstance().trace("IDIOMA DEFECTO: " + header.getLanguage().getLanguageCode());
					rBundleEnv = errorBundle;
				}
				// An empty text is still mailed when the group has no derivations.
				strbResult = obtainResult(pPlanif,
										  header.getConn(),
										  rBundleEnv,
										  header.getUser(),
										  header.getLanguage(),
										  header.getCountry(),
										  header.getProfile());
						// Enviar el mail
						sendMail(strTo,strbResult,rBundleEnv);
			}

		}
	}

	/**
	 * Indica el Id de la planificacion anterior realizada por el usuario.
	 *
	 * @param lIdUser Id. &Uacute;nico del usuario
	 * @param lIdSecuencial Id. &Uacute;nico del elemento a caluclar
	 * @param rq Objeto <code>ICenOpePlanifProdResultadoRequest</code>
	 * @param conn Objeto <code>Connection</code>
	 * @return long Valor del Id. de la planificacion
	 * @exception GcqsQuerySystemException si ocurre un error en la Querysystem
	 * @exception SQLException
	 * @exception InvalidRequest si ocurre alguna condicion en el programa que no pueda tratarse convenientemente
	 */
	public static long getPlanifPrev(Long lIdUser,
							  Long lIdSecuencial,
							  ICenOpePlanifProdResultadoRequest rq,
							  Connection conn) throws  GcqsQuerySystemException,
							  SQLException,
							  InvalidRequest{

	    // Asks for the user's previous schedule of this element. It returns -1 when there is none.
	    List vResultQs = null;
	    List vArguments = new Vector(1);
	    List vArgForQuery = new Vector(1);
	    List lAux = null;

	    String sMethodName = "CENOPE_MET_GET_PLANIF_PROD_LAST_USER";

	    GcqsQuerySystem querySystem = null;

	    ResultSet rs = null;
	    // -1 is the value for "no previous schedule".
	    long lIdPlanif = -1;

	    try{

	    	// The ids are passed as text; a null id becomes the text "null".
	    	vArgForQuery.add(String.valueOf(lIdUser));
	    	vArgForQuery.add(String.valueOf(lIdSecuencial));

	    	vArguments.add(vArgForQuery);

	    	querySystem = new GcqsQuerySystem(sMethodName,
	    			  						  (Vector)vArguments,
	    			  						  rq.getUser().getId(),
	    			  						  rq.getUser().getName(),
	    			  						  rq.getProfile().getId(),
	    			  						  rq.getLanguage().getLanguageCode(),
	    			  						  rq.getCountry().getCountryCode());

    		querySystem.setConnection(conn);
    		querySystem.execute();
    		vResultQs = querySystem.getResults();

    		// Si existe el resultado de la consulta
    		if(!vResultQs.isEmpty()){

    			lAux = ((Vector)vResultQs.get(0));
    			// Si se ha obtenido el ResultSet (posicion 1)
    			if(lAux.get(1) != null){

    				// Recuperar el ResultSet
    				rs = (ResultSet)lAux.get(1);

    				// Por cada fila devuelta
    				while(rs.next()){

    					// Id de la planificacion
    					lIdPlanif = rs.getLong("ID_PLANIF");

    				}


    				// Cerrar cursor
    				if(rs != null){
    					rs.close();
    				}
    			}

    		}

	    }
	    finally{
	    	if(querySystem != null){
	    		querySystem.closeStatements();
	    	}
		}
	    // With several rows, the last ID_PLANIF read is returned.
	    return lIdPlanif;
	}

	/**
	 * La fecha a procesar
	 */
	private Date pdateReport = null;
	/**
	 * la cabecera para el modulo BDI
	 */
	private CenRqHeaderData pheaderBDI = null;
	/**
	 * la cabecera para el modulo OPE
	 */
	private static CenRqHeaderData pheaderOPE = null;
	/**
	 * Datos de trabajo
	 */
	private CenOpeCalculoPIHBatchData pCenOpeCalculoPIHBatchData = null;
	/**
	 * Datos de trabajo Monte
	 */
	private CenOpeCalculoPIHBatchData pCenOpeCalculoPIHBatchDataMonte = null;

	/**
	 * El nombre identificador de la clase.
	 */
	public final static String NAME_CLASS = "com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper";

	/*-----------------------------------------------------------------------*\
	|**                    CONSTANTES PRIVADAS DE LA CLASE              	 	**|
	\*-----------------------------------------------------------------------*/

	/**
	 * Número máximo de digitos permitidos por el programa para almacenar un
	 * valor numérico.
	 */
	private final static int _NUM_MAX_DIGITS = 50;

	/**
	 * Nombre del m&eacute;todo invocado al QuerySystem para recuperar las
	 * derivaciones descendientes de una derivacion o de una derivacion grupo.
	 */
	private static final String _STR_METHOD_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE =
			"CENOPE_MET_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE"; // NON-NLS

	/**
	 * N&uacute;mero de queries incluidos en el m&eacute;todo
	 */
	private static final int _NUM_QRYS_MET_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE =
			1;

	/**
	 * N&uacute;mero de argumentos de la consulta
	 */
	private static final int _NUM_ARGS_QRY_GET_ELEMENTS_UNDER_DERIVATIONS_OF_NODE =
			3;

	// POSICIONES DE LOS RESULTADOS DE LA QRY CENOPE_QRY_GET_ELEMENTS_UNDER_DERIVATIONS

	/**
	 * Posicion del ID de la derivacion
	 */
	private static final int _POS_ID_DERIV_UNDER = 0;

	/*-----------------------------------------------------------------------*\
	|**                      CONSTANTES PRIVADAS	              	 	 	**|
	\*-----------------------------------------------------------------------*/
	/**
	 * Paquete de los bundles de mensajes
	 */
	private static final String _SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle"; // NON-LS-1

	/**
	 * Referencia al fichero de propiedades.
	 */
	private static final String _SZ_OPE_PROPERTIES_BUNDLE = "ocen.operacion.bundle.properties"; // NON-LS-1

	/**
	 * Nombre del bundle
	 */
	private static final String _CTE_BUNDLE_NAME = "baseNameBundle"; // NON-LS-1

	/**
	 *  El nombre del bundle para leer de su fichero externo.
	 */
	private static final String _SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.processBG.properties"; // NON-LS-1

	/**
	 *  Idioma
	 */
	private static final String _CTE_LANGUAGE_CODE = "language_code"; // NON-LS-1

	/**
	 *  Pais
	 */
	private static final String _CTE_COUNTRY_CODE = "country_code"; // NON-LS-1

	/**
	 *  Usuario
	 */
	private static final String _CTE_USER_NAME = "user_name"; // NON-LS-1


	/**
	 * Campo donde va el valor del profile
	 */
	private static final String _CTE_PROFILE = "profile_id";

	/**
	 * Referencia al fichero de propiedades para los mensajes de BDI
	 */
	private static final String _SZ_BDI_PROPERTIES_BUNDLE = "ocen.bdi.bundle.properties"; // NON-LS-1


	/**
	 * La clave de texto correspondiente al literal OK.
	 */
	private static final String OK_RESULT = "OK";

	/**
	 * La clave de texto correspondiente al literal KO.
	 */
	private static final String KO_RESULT = "KO";

	/**
	 * La clave de texto correspondiente al literal Period.
	 */
	private static final String PERIOD_BUNDLE = "Period";

	/**
	 * La clave de texto correspondiente al literal Deriv.
	 */
	private static final String DERIV_BUNDLE = "Shunt";



	/**
	 * La clave de texto correspondiente al literal NO_CONFIGURATED_NODO.
	 */
	private static final String NO_CONFIGURATED_NODO = "NotConfiguratedNodeError";

	/**
	 * La clave de texto correspondiente al literal NO_CONFIG_MEASURE.
	 */
	private static final String NO_CONFIG_MEASURE = "NotConfigMeasure";

	/**
	 * La clave de texto correspondiente al literal NO_EXIST_MEASURE.
	 */
	private static final String NO_EXIST_MEASURE = "NotExistMeasure";

	/**
	 * La clave de texto correspondiente al literal MEASURE_COE_ENER_MARG_PROD.
	 */
	private static final String MEASURE_COE_ENER_MARG_PROD = "EnergyCoeffProd";

	/**
	 * La clave de texto correspondiente al literal NO_VALUE_MEASURE.
	 */
	private static final String NO_VALUE_MEASURE = "NotValueMeasureError";

	/**
	 * La clave de texto correspondiente al literal MEASURE_COE_ENER_MARG_POMP.
	 */
	private static final String MEASURE_COE_ENER_MARG_POMP = "EnergyCoeffPump";

	/**
	 * La clave de texto correspondiente al literal MEASURE_PROD_DIA.
	 */
	private static final String MEASURE_PROD_DIA = "Production";

	/**
	 * La clave de texto correspondiente al literal MEASURE_CONS_DIA.
	 */
	private static final String MEASURE_CONS_DIA = "PumpingConsumption";

	/**
	 * La clave de texto correspondiente al literal MEASURE_VARIAC_INVA_DIA.
	 */
	private static final String MEASURE_VARIAC_INVA_DIA = "DeltaInvaso";

	/**
	 * La clave de texto correspondiente al literal MEASURE_PROD_PROP_ENE.
	 */
	private static final String MEASURE_PROD_PROP_ENE = "OwnProducibilidad";

	/**
	 * La clave de texto correspondiente al literal MEASURE_PROD_TOT_ENE.
	 */
	private static final String MEASURE_PROD_TOT_ENE = "TotalProducibilidad";

	/**
	 * La clave de texto correspondiente al literal MEASURE_PROD_MED_DIA.
	 */
	private static final String MEASURE_PROD_MED_DIA = "AverageProd";

	/**
	 * La clave de texto correspondiente al literal MEASURE_PIH.
	 */
	private static final String MEASURE_PIH = "PIH";

	/**
	 * La clave de texto correspondiente al literal EXE_DATE.
	 */
	private static final String EXE_DATE = "ExecutionDate";

	/**
	 * La clave de texto correspondiente al literal CALCOLO_OK.
	 */
	private static final String CALCOLO_OK = "CalculationOK";

	/**
	 * Propiedad que contiene el valor del servidor SMTP
	 */
	private static final String _STR_HOST_SMTP = "mail.smtp.host"; // NON-LS-1

	/**
	 * La clave de texto correspondiente al literal _WRONG_EMAIL_ADDRESS.
	 */
	private static final String _WRONG_EMAIL_ADDRESS = "WrongEmailAddress";

	/**
	 * La clave de texto correspondiente al literal _MAIL_NOT_SENT.
	 */
	private static final String _MAIL_NOT_SENT = "MailNotSent";

	/**
	 * La clave de texto correspondiente al literal SUBJECT_MAIL.
	 */
	private static final String SUBJECT_MAIL = "LogCalcProdPIH";

	/**
	 * La clave de texto correspondiente al literal AUTO_RECALC.
	 */
	private static final String AUTO_RECALC = "AutoRecalc";
}
