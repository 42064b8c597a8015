package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtPiafRelElementos;
import com.cydenex.ocen.operacion.helper.CenOpeIndispDeliHelper;
import com.cydenex.ocen.operacion.helper.CenOpeInterfWebServiceHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.persistence.CenopePiafIndispRelCausa;
import com.cydenex.ocen.operacion.persistence.CenopePiafIndispRelEstados;
import com.cydenex.ocen.operacion.persistence.CenopePiafIndispRelSubtipo;
import com.cydenex.ocen.operacion.persistence.CenopePiafIndispRelTipo;
import com.cydenex.ocen.operacion.persistence.CenopePiafRelTipoInstal;
import com.cydenex.ocen.operacion.servlets.CenOpePiAfIndispRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePiAfIndispRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle_es;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * Clase CenOpePiAfIndisp.
 */
public class CenOpePiAfIndisp {
	
	/** Atributo STR_CLASS_NAME. */
	private static final String STR_CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpePiAfIndisp";
	
	/** Atributo SZ_OPE_PROPERTIES_BUNDLE. */
	private static final String SZ_OPE_PROPERTIES_BUNDLE = "ocen.operacion.bundle.properties";
	
	/** Atributo SZ_BUNDLE_PACKAGE. */
	private static final String SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";
	
	/** Atributo CHAR_POINT. */
	private static final char CHAR_POINT = '.';
	
	/** Atributo CTE_BUNDLE_NAME. */
	private static final String CTE_BUNDLE_NAME = "baseNameBundle";
	
	/** Atributo SZ_FILE_PROPERTIES_GENERAL. */
	private static final String SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.batchProcessList.InterfacePiAf.properties";
	
	/** Atributo CTE_LANGUAGE_CODE. */
	private static final String CTE_LANGUAGE_CODE = "language_code";
	
	/** Atributo CTE_COUNTRY_CODE. */
	private static final String CTE_COUNTRY_CODE = "country_code";
	
	/** Atributo CTE_USER_ID. */
	private static final String CTE_USER_ID = "user_id";
	
	/** Atributo CTE_PROFILE. */
	private static final String CTE_PROFILE = "profile_id";
	
	/** Atributo ERROR_BUSSINES_CODE. */
	private static final int ERROR_BUSSINES_CODE = -100;
	
	/** Atributo CL. */
	private static final String CL = "\" ";
	
	/** Atributo _INVALID_XML_FORMAT. */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	
	/** Atributo CANT_MAKE_ACTION_IN_TABLE. */
	private static final String CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	
	/** Atributo _REGISTER_WAS_MOD. */
	private static final String _REGISTER_WAS_MOD = "RegisterWasModified";	

	/**
	 * Método add mod indisp.
	 * 
	 * @param strXml
	 *            Objeto: str xml
	 * @return array list
	 * @throws CenBusinessRuleException
	 *             el cen business rule exception
	 */
	public static ArrayList addModIndisp(String strXml) throws CenBusinessRuleException {

		// Definicion de variables

		CenOpePiAfIndispRequestDOMImpl rq = null;
		ArrayList aDataOut = new ArrayList();
		ResourceBundle errorBundle = null;
		CenRqHeaderData header = null;
		Connection conn = null;

		String strResult = "";
		boolean bOk = false;

		try {						

			Log.getInstance().info("*** INICIO interfaz COD_INTERFASE = PIAF_INDIS ***");
			// 1. hago un log para mostrar el xml
			Log.getInstance().trace("XML que llega de Indisponibilidades: "+strXml);

			// 2. Recupero el bundle de errores de OPE
			errorBundle = getErrorBundleOPE();

			// 3. Recuperar conexion BDD
			conn = CenOpeInterfWebServiceHelper.getConnection(errorBundle);

			// 4. Inicializar informacion de la cabecera con datos del properties
			header = new CenRqHeaderData();
			fillHeader(header, conn, errorBundle);

			// 5. Obtener el objeto rq
			rq = getRequest(strXml, header);

			// 6. Comenzar el procesamiento
			strResult = processDoc(rq, header, errorBundle);

			Log.getInstance().info("**** RESULT **** --> "+strResult);
			// Se añade el resultado a la salida
			aDataOut.add(strResult);

			Log.getInstance().info("*** FIN interfaz COD_INTERFASE = PIAF_INDIS ***");
			bOk = true;

		} catch (BusinessRuleException e) {

			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, e.getErrorDescription(), e
					.getErrorDescription());

		} catch (InvalidRequest e) {

			Log.getInstance().error(e.getMessage());
			String sKEY = _INVALID_XML_FORMAT;

			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e
					.getMessage());

		} catch (SQLException e) {

			Log.getInstance().error(e.getMessage());
			String sKEY = CANT_MAKE_ACTION_IN_TABLE;

			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e
					.getMessage());

		} catch (GcgcCorruptedRegisterException e) {
			Log.getInstance().error(e.getMessage());
			String sKEY = _REGISTER_WAS_MOD;

			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e
					.getMessage());

		}catch (ParseException e) {
			Log.getInstance().error(e.getMessage());
			String sKEY = _INVALID_XML_FORMAT;

			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, sKEY, e
					.getMessage());

		}finally{
			// commit
			try{

				if (null != conn && bOk) {
					conn.commit();
				} else if (null != conn) {
					conn.rollback();
				}

			}catch(SQLException ex){
				Log.getInstance().error(
						new StringBuilder("[").append(
										new Timestamp(System.currentTimeMillis()).toString()).append(
										"]: Error [").append(ex.toString()).append("]").toString());
			}			

			if(null !=conn){
				com.cydenex.ocen.operacion.helper.CenOpeInterfWebServiceHelper
						.liberarConexion(conn);
			}
		}
		return aDataOut;
	}

	/**
	 * Construct and recover the request object to process the document.
	 * 
	 * @param strXML
	 *            Objeto: str xml
	 * @param header
	 *            Objeto: header
	 * @return request
	 */
	public static CenOpePiAfIndispRequestDOMImpl getRequest(String strXML, CenRqHeaderData header) {

		// Definicion de variables

		CenOpePiAfIndispRequestDOMImpl request = null;

		String stHead = null;
		String stXmlFinal = null;

		stHead = new StringBuilder("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>").append(
				"<content method=\"").append(
				"CenOpePiAfIndisp").append(
				CL).append("sessionId=\"").append(header.getSessionId()).append(CL).append(
				"authorityId=\"").append(header.getAuthorityId()).append(CL).append("user=\"")
				.append(header.getUser().getId()).append(CL).append("userName=\"").append(
						header.getUser().getName()).append(CL).append("language=\"").append(
						header.getLanguage().getLanguageCode()).append(CL).append("country=\"")
				.append(header.getCountry().getCountryCode()).append("\">").toString();

		stXmlFinal = stHead.concat(strXML).concat("</content>");

		request = new CenOpePiAfIndispRequestDOMImpl(DOMHelper.stringToDOM(stXmlFinal));

		return request;
	}	

	/**
	 * Parse the request object.
	 * 
	 * @param rq
	 *            Objeto: rq
	 * @param header
	 *            Objeto: header
	 * @param errorBundle
	 *            Objeto: error bundle
	 * @return String
	 * @throws InvalidRequest
	 *             el invalid request
	 * @throws BusinessRuleException
	 *             el business rule exception
	 * @throws SQLException
	 *             el SQL exception
	 * @throws ParseException
	 *             el parse exception
	 * @throws GcgcCorruptedRegisterException
	 *             el gcgc corrupted register exception
	 */
	private static String processDoc(CenOpePiAfIndispRequestDOMImpl rq, CenRqHeaderData header,
			ResourceBundle errorBundle) throws InvalidRequest, BusinessRuleException,
			SQLException, ParseException, GcgcCorruptedRegisterException {

		// Definicion de variables

		String strResult = "Todo OK";

		CenopeIndispIndisp pCenopeIndisp = null;

		//1. Validar que todos los campos estan rellenos
		if (validateMandatory(rq, errorBundle)) {

			//2. Recuperamos todos los nodos <indisponibilidad>
			ICenOpePiAfIndispRequest.Indisponibilidades listIndisp = rq.getIndisponibilidades();

			//3. Recorrer cada nodo <indisponibilidad>
			for (int i = 0; i < listIndisp.getIndisponibilidadCount(); i++) {
				ICenOpePiAfIndispRequest.Indisponibilidades.Indisponibilidad indisp = listIndisp
						.getIndisponibilidad(i);
				//4. Buscamos en la tabla CENOPE_INDISP_INDISP si existe la indisponibilidad, y comprobar si se debe de insertar o modificar
				List listIndispDB = CenopeIndispIndisp.search(header.getConn(),
						"EVENT_ID = '" + escapeSqlLiteral(indisp.getAfEventId()) + "'", "");

				if (listIndispDB.isEmpty()) {

					// No existe la indisponibilidad con este event_id
					// Insertar
					Log.getInstance().trace(
							" [ SE VA A INSERTAR UNA NUEVA INDISPONIBILIDAD "+
							"event_id = "+indisp.getAfEventId()+" ] ");
										
					pCenopeIndisp = new CenopeIndispIndisp();
					pCenopeIndisp.newId(header.getConn());
					
					addModIndisp(pCenopeIndisp, indisp, errorBundle, true, header);
				}
				else {

					// Ya existe una indisponibilidad con este event_id
					// Modificar
					Log.getInstance().trace(
							" [ SE VA A MODIFICAR LA INDISPONIBILIDAD CON event_id = " +
							indisp.getAfEventId()+" ] ");
					
					CenopeIndispIndisp pIndisp = (CenopeIndispIndisp) listIndispDB.get(0);
					
					addModIndisp(pIndisp, indisp, errorBundle, false, header);
				}
			}			
			//5. Commit del listado de indisponibilidades
			header.getConn().commit();
		}
		return strResult;
	}

	/**
	 * Metodo para añadir/modificar un objeto indisponibilidad.
	 * 
	 * @param pIndispDB
	 *            Objeto: indisp db
	 * @param indisp
	 *            Objeto: Mensaje XML recibido con los datos de la indisponibilidad.
	 * @param errorBundle
	 *            Objeto: error bundle
	 * @param booNew
	 *            Objeto: boo new
	 * @param header
	 *            Objeto: header
	 * @throws SQLException
	 *             el SQL exception
	 * @throws InvalidRequest
	 *             el invalid request
	 * @throws BusinessRuleException
	 *             el business rule exception
	 * @throws ParseException
	 *             el parse exception
	 * @throws GcgcCorruptedRegisterException
	 *             el gcgc corrupted register exception
	 */
	private static void addModIndisp(CenopeIndispIndisp pIndispDB,
			ICenOpePiAfIndispRequest.Indisponibilidades.Indisponibilidad indisp,
			ResourceBundle errorBundle, boolean booNew, CenRqHeaderData header)
			throws SQLException, InvalidRequest, BusinessRuleException, ParseException,
			GcgcCorruptedRegisterException {

		// Definicion de variables

		String strExc = null;

		Calendar calFecFin = Calendar.getInstance();
		Calendar calFecIni = Calendar.getInstance();

		SimpleDateFormat sdfUTC = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		sdfUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		// Datos para todas las indisponibilidades a insertar
		pIndispDB.setUpdateProgram(STR_CLASS_NAME);
		pIndispDB.setUpdateUser(Long.toString(header.getUser().getId()));
		pIndispDB.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
		pIndispDB.setCalcDate(new Date(new java.util.Date().getTime()));			

		// CLAVE y datos necesarios para crearlas: tipo instalacion y su instalacion.
		// 1. Recuperar la relacion del tipo de instalacion PiAf
		List listRelTipoInstal = CenopePiafRelTipoInstal.search(header.getConn(),
				"COD_TIPO_INSTAL_PIAF = '" + escapeSqlLiteral(indisp.getTipoInstalacion()) + "'", "");
		if (!listRelTipoInstal.isEmpty()) {

			// 2. Relacion del tipo de instalacion PiAf con el tipo de instalacion de OCEN
			CenopePiafRelTipoInstal pRelTipoInstal = (CenopePiafRelTipoInstal) listRelTipoInstal.get(0);

			// Metemos en la indisp el tipo de instalacion
			pIndispDB.setTipoInstalacion(pRelTipoInstal.getCodTipoInstal());

			// 3. Recuperamos el id_nodo de la instalacion
			List listElement = CenbdtPiafRelElementos.search(header.getConn(),
					"INSTALACION_PIAF = '"+ escapeSqlLiteral(indisp.getInstalacion()) + "'", "");
			
			if (!listElement.isEmpty()) {
				CenbdtPiafRelElementos pPiAfRelElem = (CenbdtPiafRelElementos) listElement.get(0);
				
				// 4. El grupo solo se modifica si viene el campo Grupo
				pIndispDB.setIdNodoInstal(pPiAfRelElem.getIdSecuencialElementos());

				if (indisp.existsGrupo()) {										
					List listElementGroup = CenbdtPiafRelElementos.search(
							header.getConn(),"INSTALACION_PIAF = '"+ escapeSqlLiteral(indisp.getGrupo()) + "'", "");
					if (!listElementGroup.isEmpty()) {
						CenbdtPiafRelElementos pPiAfRelElem1 = (CenbdtPiafRelElementos) listElementGroup.get(0);
						
						// 5. Metemos en el objeto el grupo
						pIndispDB.setIdNodoGrupo(pPiAfRelElem1.getIdSecuencialElementos());
					}
					else {
						// Si no se encuentra el nodo del grupo a insertar, entonces no podemos insertar ninguna indisp
						Log.getInstance().trace("(ID_NODO_GRUPO) INSTALACION_PIAF = '" + indisp.getGrupo() + "'");
						// No existe relacion instalacion interfaz PiAf para el grupo
						strExc = ((CenOpeResourceBundle) errorBundle)
								.getString("XMLPiAfIndispNoExisteRelInstalPiAf");
						throw new BusinessRuleException(strExc, ERROR_BUSSINES_CODE);
					}
				}
			}
			else {
				// Si no se encuentra el nodo de la instalacion a insertar, entonces no podemos insertar ninguna indisp
				Log.getInstance().trace("(ID_NODO_INSTAL) INSTALACION_PIAF = '" + indisp.getInstalacion() + "'");
				// No existe relacion instalacion interfaz PiAf para el ID = getInstalacion
				strExc = ((CenOpeResourceBundle) errorBundle)
						.getString("XMLPiAfIndispNoExisteRelInstalPiAf");
				throw new BusinessRuleException(strExc, ERROR_BUSSINES_CODE);
			}
		}
		else {
			// Si no se encuentra el nodo relacionado con el tipo de instalacion a insertar, entonces no podemos insertar ninguna indisp
			Log.getInstance().trace("(TIPO_INSTAL) COD_TIPO_INSTAL_PIAF = '" + indisp.getTipoInstalacion() + "'");
			// No existe relacion tipo de instalacion interfaz PiAf
			strExc = ((CenOpeResourceBundle) errorBundle)
					.getString("XMLPiAfIndispNoExisteRelTipoInstalPiAf");
			throw new BusinessRuleException(strExc, ERROR_BUSSINES_CODE);
		}

		// Origen
		pIndispDB.setOrigen(indisp.getOrigen());
		
		// Fecha hora inicio
		// Esto es la que queremos meter en Indisponibilidades, "fechaHoraRealIniUTC"
		java.util.Date fecHorIni = sdfUTC.parse(indisp.getFechaInicioUTC().toString());
		
		// Se ponen los segundos a cero
		calFecIni.setTime(fecHorIni);
		calFecIni.set(Calendar.SECOND, 0);
		fecHorIni=calFecIni.getTime();
		
		pIndispDB.setFecHorIniRealTs(new Timestamp(fecHorIni.getTime()));

		// Fecha hora final y duracion
		if (indisp.existsFechaFinUTC()) {			
			java.util.Date fecHorFin = sdfUTC.parse(indisp.getFechaFinUTC().toString());
			
			// Se ponen los segundos a cero
			calFecFin.setTime(fecHorFin);
			calFecFin.set(Calendar.SECOND, 0);
			fecHorFin=calFecFin.getTime();
			
			pIndispDB.setFecHorFinRealTs(new Timestamp(fecHorFin.getTime()));

			long lDuracion = CenBdiDateFunctionsHelper.getMinutesBetweenRefDates(
					fecHorIni, fecHorFin);
			
			pIndispDB.setDuracion(lDuracion);

			// Si tiene fecha fin es que la indisponibilidad ha finalizado
			pIndispDB.setFecFinRealNula(false);
		}
		else {
			pIndispDB.setNullDuracion();
			pIndispDB.setNullFecHorFinRealTs();
			
			// Si no tiene fecha fin es que la indisponibilidad está todavia vigente
			pIndispDB.setFecFinRealNula(true);
		}

		// Ver si vienen o no todos los campos opcionales que son:

		// Energia no producida
		if (indisp.existsEnergiaNoProducida()) {
			pIndispDB.setEnergiaNoProduc(indisp.getEnergiaNoProducida());
		}
		else {
			pIndispDB.setNullEnergiaNoProduc();
		}

		// Energia perdida
		if (indisp.existsEnergiaPerdida()) {
			pIndispDB.setEnergiaPerdida(indisp.getEnergiaPerdida());
		}
		else {
			pIndispDB.setNullEnergiaPerdida();
		}

		// Energia producible
		if (indisp.existsEnergiaProducible()) {
			pIndispDB.setEnergiaProducible(indisp.getEnergiaProducible());
		}
		else {
			pIndispDB.setNullEnergiaProducible();
		}

		// Energia producida
		if (indisp.existsEnergiaProducida()) {
			pIndispDB.setEnergiaProducida(indisp.getEnergiaProducida());
		}
		else {
			pIndispDB.setNullEnergiaProducida();
		}

		// Horas de funcionamiento en horas Ok
		if (indisp.existsHorasFuncionamientoOk()) {
			/*
			 * Nos viene en segundos; se pasa a horas redondeando a tres decimales.
			 */
			double doReturnValue=0.0;
			BigDecimal bdValue = new BigDecimal(
					Double.toString(new Double(indisp.getHorasFuncionamientoOk()).doubleValue() / 3600)).setScale(3, BigDecimal.ROUND_HALF_UP);
			doReturnValue=bdValue.doubleValue();
			pIndispDB.setHorasViento(doReturnValue);
		}
		else {
			pIndispDB.setNullHorasViento();
		}

		// Indicativo IAE
		if (indisp.getIndicativoIAE()) {
			pIndispDB.setIndicativoIae(true);
		}
		else {
			pIndispDB.setIndicativoIae(false);
		}

		// Observaciones
		if (indisp.existsObservaciones()) {
			pIndispDB.setObservaciones(indisp.getObservaciones());
		}
		else {
			pIndispDB.setNullObservaciones();
		}

		// Caracterizado
		if (indisp.existsCaracterizada()) {
			if (indisp.getCaracterizada()) {
				pIndispDB.setCaracterizado(true);
				pIndispDB.setCasoCarac(9);								
			}
			else {
				pIndispDB.setCaracterizado(false);
			}
		}
		else {
			// Si no viene el campo, no esta caracterizada
			pIndispDB.setCaracterizado(false);
		}

		// Nombre
		if (indisp.existsNombre()) {
			pIndispDB.setNombre(indisp.getNombre());
		}
		else {
			pIndispDB.setNullNombre();
		}
		
		// Validado:
		// ->Si viene a "true", marcar como "validada" a "true".
		// ->Si viene a "false" o no existe, la indisponibilidad está "pendiente de validar" y
		// hay que marcar validada como false.
		if (indisp.existsValidado()){
			if (indisp.getValidado()){
				pIndispDB.setValidado(true);				
			}
			else{
				pIndispDB.setValidado(false);
			}
		}
		else{
			pIndispDB.setValidado(false);
		}

		// Causa
		/* Si viene valor se consulta la tabla de relacion y se recupera el codigo;
		 * si no viene se deja a null.
		 */
		if (indisp.existsCausa()) {			
			List listCausa = CenopePiafIndispRelCausa.search(header.getConn(),
					"CODIGO_PIAF = '" + escapeSqlLiteral(indisp.getCausa()) + "'", "");

			if (listCausa.isEmpty()) {
				// NO SE ENCUENTRA EN LA TABLA el código de la causa asociado al CODIGO_PIAF
				Log.getInstance().trace(
						"No se encuentra en la tabla CENOPE_PIAF_INDISP_REL_CAUSA el c\u00f3digo de la causa asociado al CODIGO_PIAF = "
								+ indisp.getCausa());
				strExc = ((CenOpeResourceBundle) errorBundle)
						.getString("XMLPiAfIndispNoExisteRelCausaPiAf");
				throw new BusinessRuleException(strExc, ERROR_BUSSINES_CODE);
			}
			CenopePiafIndispRelCausa pRelCausa = (CenopePiafIndispRelCausa) listCausa.get(0);
			pIndispDB.setCodCausa(pRelCausa.getCodigo());
		}
		else {
			pIndispDB.setNullCodCausa();
		}

		// Tipo
		/* Si viene valor se consulta la tabla de relacion y se recupera el codigo;
		 * si no viene se deja a null.
		 */
		if (indisp.existsClasificacionTipo()) {			
			List listTipo = CenopePiafIndispRelTipo.search(
					header.getConn(),"CODIGO_PIAF = '" + escapeSqlLiteral(indisp.getClasificacionTipo()) + "'", "");

			if (listTipo.isEmpty()) {
				// NO SE ENCUENTRA EN LA TABLA el código del tipo asociado al CODIGO_PIAF
				Log.getInstance().trace(
						"No se encuentra en la tabla CENOPE_PIAF_INDISP_REL_TIPO el c\u00f3digo del tipo asociado al CODIGO_PIAF = "
								+ indisp.getClasificacionTipo());
				strExc = ((CenOpeResourceBundle) errorBundle)
						.getString("XMLPiAfIndispNoExisteRelTipoPiAf");
				throw new BusinessRuleException(strExc, ERROR_BUSSINES_CODE);			
			}
			CenopePiafIndispRelTipo pRelTipo = (CenopePiafIndispRelTipo) listTipo.get(0);

			pIndispDB.setCodTipo(pRelTipo.getCodigo());
		}
		else {
			pIndispDB.setNullCodTipo();
		}

		// Subtipo
		/* Si viene valor se consulta la tabla de relacion y se recupera el codigo;
		 * si no viene se deja a null.
		 */
		if (indisp.existsClasificacionSubtipo()) {
			List listSubTipo = CenopePiafIndispRelSubtipo.search(header.getConn(),
					"CODIGO_PIAF = '" + escapeSqlLiteral(indisp.getClasificacionSubtipo()) + "'", "");

			if (listSubTipo.isEmpty()) {
				// NO SE ENCUENTRA EN LA TABLA el código del tipo asociado al CODIGO_PIAF
				Log.getInstance().trace(
						"No se encuentra en la tabla CENOPE_PIAF_INDISP_REL_SUBTIPO el c\u00f3digo del tipo asociado al CODIGO_PIAF = "
								+ indisp.getClasificacionSubtipo());
				strExc = ((CenOpeResourceBundle) errorBundle)
						.getString("XMLPiAfIndispNoExisteRelSubtipoPiAf");
				throw new BusinessRuleException(strExc, ERROR_BUSSINES_CODE);
			}
			CenopePiafIndispRelSubtipo pRelSubTipo = (CenopePiafIndispRelSubtipo) listSubTipo.get(0);
			pIndispDB.setCodSubtipo(pRelSubTipo.getCodigo());
		}
		else {
			pIndispDB.setNullCodSubtipo();
		}

		// Estado
		// Campo obligatorio, ya comprobado en validateMandatory.
		if (indisp.existsEstado()) {
			List listEstado = CenopePiafIndispRelEstados.search(header.getConn(),
					"COD_ESTADO_PIAF = " + indisp.getEstado(), "");

			if (listEstado.isEmpty()) {
				// NO SE ENCUENTRA EN LA TABLA el código del estado asociado al COD_ESTADO_PIAF
				Log.getInstance().trace(
						"No se encuentra en la tabla CENOPE_PIAF_INDISP_REL_ESTADOS el c\u00f3digo del estado asociado al COD_ESTADO_PIAF = "
								+ indisp.getEstado());
				strExc = ((CenOpeResourceBundle) errorBundle)
						.getString("XMLPiAfIndispNoExisteRelEstadoPiAf");
				throw new BusinessRuleException(strExc, ERROR_BUSSINES_CODE);
			}
			CenopePiafIndispRelEstados pRelEstados = (CenopePiafIndispRelEstados) listEstado.get(0);
			pIndispDB.setCodEstado(pRelEstados.getCodEstado());
		}

		//Ya tendriamos la anotacion con todos los datos. Hay que ver si es una insercion o una modificacion.
		// Si es una insercion, cod_indisp se obtiene de la generación del código y optimistLock = 1
		// Si es una modificación, se actualiza el registro existente ( update )
		if (booNew) {

			CenOpeRqHeaderData headerOPE = new CenOpeRqHeaderData(header.getConn(), header
					.getUser(), header.getProfile(), header.getLanguage(), header.getCountry());

			//CAMPOS AUDITORIA PROPIA LOCAL
			pIndispDB.setCreateDateExtended(new Date(new java.util.Date().getTime()));
			pIndispDB.setOptimistLock(1);
			pIndispDB.setFecHorSolicitudTs(new Timestamp(new java.util.Date().getTime()));

			//CAMPO PROPIO PIAF
			pIndispDB.setEventId(indisp.getAfEventId());

			//CAMPOS CALCULADOS INTERNAMENTE
			pIndispDB.setCodIndisp(CenOpeIndispDeliHelper.generateNextCodeIndisp(pIndispDB.getIdNodoInstal(),
					new java.util.Date(pIndispDB.getFecHorIniRealTs().getTime()), headerOPE));

			pIndispDB.insert(header.getConn());

			Log.getInstance().trace("Indisponibilidad insertada con c\u00f3digo: "+pIndispDB.getCodIndisp()
					+ " y ID_INDISP = "+pIndispDB.getIdIndisp());
		}
		else {
			pIndispDB.setOptimistLock(pIndispDB.getOptimistLock());
			pIndispDB.update(header.getConn());

			Log.getInstance().trace("Indisponibilidad modificada con c\u00f3digo: "+pIndispDB.getCodIndisp()
					+ " y ID_INDISP = "+pIndispDB.getIdIndisp());
		}
	}

	/**
	 * Escapa las comillas simples de un valor para usarlo dentro de un literal SQL.
	 * 
	 * @param value
	 *            Objeto: valor
	 * @return valor escapado
	 */
	private static String escapeSqlLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Metodo para validar que todos los campos obligatorios tienen valor.
	 * 
	 * @param rq
	 *            Objeto: Mensaje XML recibido con los datos de la indisponibilidad.
	 * @return true, si correcto, false si no.
	 * @throws InvalidRequest
	 *             el invalid request
	 * @throws BusinessRuleException
	 *             el business rule exception
	 */
	private static boolean validateMandatory(CenOpePiAfIndispRequestDOMImpl rq,
			ResourceBundle errorBundle) throws InvalidRequest, BusinessRuleException {

		// Definicion de variables

		boolean bOK = true;
		String strExc = null;

		Log.getInstance().trace("Empezamos a validar que todos los campos obligatorios vienen rellenos...");

		if (rq.existsIndisponibilidades()) {

			if (rq.getIndisponibilidades().getIndisponibilidadCount() > 0) {

				ICenOpePiAfIndispRequest.Indisponibilidades listIndisp = rq.getIndisponibilidades();

				for (int i = 0; i < listIndisp.getIndisponibilidadCount() && bOK; i++) {

					ICenOpePiAfIndispRequest.Indisponibilidades.Indisponibilidad indisp = listIndisp
							.getIndisponibilidad(i);

					Log.getInstance().trace("*** Validamos la Indisponibilidad "+(i+1)+" ***");					

					Log.getInstance().trace("## NODO XML <afEventId>");
					if (indisp.existsAfEventId()) {
						Log.getInstance().trace("   Valor campo <afEventId> --> " + indisp.getAfEventId());

						Log.getInstance().trace("## NODO XML <tipoInstalacion>");

						if (indisp.existsTipoInstalacion()) {
							Log.getInstance().trace(
									"   Valor campo <tipoInstalacion> --> "
											+ indisp.getTipoInstalacion());

							Log.getInstance().trace("## NODO XML <instalacion>");
							if (indisp.existsInstalacion()) {
								Log.getInstance().trace(
										"   Valor campo <instalacion> --> " + indisp.getInstalacion());

								Log.getInstance().trace("## NODO XML <origen>");

								if (indisp.existsOrigen()) {
									Log.getInstance().trace("   Valor campo <origen> --> " 
											+ indisp.getOrigen());

									Log.getInstance().trace("## NODO XML <fechaInicioUTC>");

									if (indisp.existsFechaInicioUTC()) {
										Log.getInstance().trace(
												"   Valor campo <fechaInicioUTC> --> "
														+ indisp.getFechaInicioUTC());

										Log.getInstance().trace("## NODO XML <indicativoIAE>");

										if (indisp.existsIndicativoIAE()) {
											Log.getInstance().trace(
													"   Valor campo <indicativoIAE> --> "
															+ indisp.getIndicativoIAE());											
											
											Log.getInstance().trace("## NODO XML <estado>");

											if (indisp.existsEstado()) {
												Log.getInstance().trace("   Valor campo <estado> --> " + indisp.getEstado());
											} else {
												bOK = false;
												Log.getInstance().trace("   El campo <estado> es nulo.");
												strExc = ((CenOpeResourceBundle) errorBundle)
														.getString("XMLPiAfIndispFieldEstadoNull");
												throw new BusinessRuleException(strExc,
														ERROR_BUSSINES_CODE);
											}
										} else {
											bOK = false;
											Log.getInstance().trace(
													"   El campo <indicativoIAE> es nulo.");
											strExc = ((CenOpeResourceBundle) errorBundle)
													.getString("XMLPiAfIndispFieldIndicativoIaeNull");
											throw new BusinessRuleException(strExc,
													ERROR_BUSSINES_CODE);
										}
									} else {
										bOK = false;
										Log.getInstance()
												.trace("   El campo <fechaInicioUTC> es nulo.");
										strExc = ((CenOpeResourceBundle) errorBundle)
												.getString("XMLPiAfIndispFieldFechaInicioNull");
										throw new BusinessRuleException(strExc, ERROR_BUSSINES_CODE);
									}
								} else {
									bOK = false;
									Log.getInstance().trace("   El campo <origen> es nulo.");
									strExc = ((CenOpeResourceBundle) errorBundle)
											.getString("XMLPiAfIndispFieldOrigenNull");
									throw new BusinessRuleException(strExc, ERROR_BUSSINES_CODE);
								}
							} else {
								bOK = false;
								Log.getInstance().trace("   El campo <instalacion> es nulo.");
								strExc = ((CenOpeResourceBundle) errorBundle)
										.getString("XMLPiAfIndispFieldInstalacionNull");
								throw new BusinessRuleException(strExc, ERROR_BUSSINES_CODE);
							}

						} else {
							bOK = false;
							Log.getInstance().trace("   El campo <tipoInstalacion> es nulo.");
							strExc = ((CenOpeResourceBundle) errorBundle)
									.getString("XMLPiAfIndispFieldTipoInstalNull");
							throw new BusinessRuleException(strExc, ERROR_BUSSINES_CODE);
						}
					} else {
						bOK = false;
						Log.getInstance().trace("   El campo <afEventId> es nulo.");
						strExc = ((CenOpeResourceBundle) errorBundle)
								.getString("XMLPiAfIndispFieldAfEventIdNull");
						throw new BusinessRuleException(strExc, ERROR_BUSSINES_CODE);						
					}
				}
			} else {
				bOK = false;
				Log.getInstance().trace("No existe ning\u00fan nodo <indisponibilidad>, no hay nada que insertar/modificar.");
				strExc = ((CenOpeResourceBundle) errorBundle).getString("XMLPiAfIndispNoExisteNodoIndisp");
				throw new BusinessRuleException(strExc, ERROR_BUSSINES_CODE);
			}
		} else {
			bOK = false;
			Log.getInstance().trace("No existe el nodo <indisponibilidades>, no se hace nada.");
			strExc = ((CenOpeResourceBundle) errorBundle).getString("XMLPiAfIndispNodoPrincipalNull");	    			
			throw new BusinessRuleException(strExc, ERROR_BUSSINES_CODE);
		}
		return bOK;
	}

	/**
	 * Recovers the Error Bundle from the OPE module.
	 * 
	 * @return errorBundle Resource bundle with the error info.
	 */
	private static ResourceBundle getErrorBundleOPE() throws CenBusinessRuleException{

		// Definicion de variables

		ResourceBundle errorBundle = null;
		PropertiesLoader propertiesLoader = null;
		Properties prop = null;
		String bundleClass = null;		

		// Recojo informacion del bundle de errores

		String strLanguageCode = null;
		String strCountryCode = null;

		propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader.getProperties(SZ_OPE_PROPERTIES_BUNDLE);

		bundleClass = SZ_BUNDLE_PACKAGE + CHAR_POINT + prop.getProperty(CTE_BUNDLE_NAME);

		prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);
		strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
		strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);

		errorBundle = CenOpeResourceBundle_es.getBundle(bundleClass, new Locale(
				strLanguageCode, strCountryCode));

		return errorBundle;
	}

	/**
	 * Method fillHeader.
	 * 
	 * @param header
	 *            Object: header
	 * @param conn
	 *            Object: conn
	 * @param errorBundle
	 *            Object: errorBundle
	 */
	private static void fillHeader(CenRqHeaderData header, Connection conn,
			ResourceBundle errorBundle) {

		// Definicion de variables

		PropertiesLoader propertiesLoader = null;
		Properties prop = null;

		String strLanguageCode = null;
		String strCountryCode = null;
		String strLoginName = null;
		String strProfile = null;

		propertiesLoader = PropertiesLoader.getInstance();
		prop = propertiesLoader.getProperties(SZ_FILE_PROPERTIES_GENERAL);

		strLanguageCode = prop.getProperty(CTE_LANGUAGE_CODE);
		strCountryCode = prop.getProperty(CTE_COUNTRY_CODE);
		strLoginName = prop.getProperty(CTE_USER_ID);
		strProfile = prop.getProperty(CTE_PROFILE);

		User user = new User();
		user.setId(Long.valueOf(strLoginName));

		Language language = new Language();
		language.setLanguageCode(strLanguageCode);

		Country country = new Country();
		country.setCountryCode(strCountryCode);

		Profile profile = new Profile();
		profile.setId(Long.parseLong(strProfile));

		header.setConn(conn);
		header.setErrBundle(errorBundle);
		header.setUser(user);
		header.setLanguage(language);
		header.setProfile(profile);
		header.setCountry(country);
		header.setLog(Log.getInstance());
	}
}
