package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeDiaryPartHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeDiaryPartResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiGeneralRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDiaryPartRequest;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Parte diario.
 */
public class CenOpeDiaryPartService implements Service {
	
	// Nombre del bundle de recursos
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	
	// Nombre de la plantilla del parte diario
	private final String _szTemplateParteName = "PlantillaParte.rtf";
	
	// Número de filas de las tablas
	private final int iNumFilas = 7;
	
	// Datos acumulados
	private final String DATOS_ACUMULADOS = "r";
	
	// Incidencias
	private final String INCIDENCIAS = "i";
	
	/* Referencia a los Logs */
	private Log logInstance = Log.getInstance();
	
	// Vectores que contienen los datos a pintar en el parte diario
	private Vector vItems = new Vector();
	/**
	 * Kept in step with vItems: every name added there gets exactly one value at the same index
	 * here, in every branch, including the blank " " rows. The two are built to be paired by
	 * position, so one missing or extra value shifts every later pair.
	 */
	private Vector vValores = new Vector();
	
	// Hashtables para decodificar las descripciones de combustibles y unidades
	private Hashtable htCombustibles = null;
	private Hashtable htUnidades = null;
	
	/**
	* Implementación del método abstracto execute de la interfaz de servicios.
	*/
	public Result execute(Request request) throws InvalidResult, BusinessRuleException {
		Result rs = null;
		Language language = null;
		Country country = null;
		Method method = null;
		String methodName = null;
		ResourceBundle errorBundle = null;
		Pool dbPool = null;
		Connection conn = null;
		String DB = null;
		
		try {
			rs = new ResultDOMImpl();
			rs.setUser(request.getUser());
			language = request.getLanguage();
			country = request.getCountry();
			
			method = request.getMethod();
			methodName = method.getMethodName();
			// The bundle locale comes from the request's language and country; the bundle also
			// supplies the database profile name.
			errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
			DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection (DB,this.getClass().getName());
			conn.setAutoCommit(false);
			
			// Método de generación y envío del parte diario
			if (methodName.compareTo("CenOpePaDiSendInf") == 0) {
				//Enviar los datos a los distintos métodos para la generación del parte final.
				CenOpeRqHeaderData header = new CenOpeRqHeaderData(request,conn,errorBundle, logInstance);
				
				// Obtener las tablas de decodificación de combustibles y unidades
				htCombustibles = obtenerDesCombustibles(header);
				// Loaded ahead of every section that decodes fuel or unit codes: consumption,
				// costs, prices and accumulated data.
				htUnidades = obtenerDesUnidades(header);
				
				// Obtener el XML de entrada
				Document xmlEntrada = obtenerXMLEntrada(request);
				// The general request wraps the XML built here from the group code and date, and
				// every section that takes rqGeneral shares it.
				CenOpePaDiGeneralRequestDOMImpl rqGeneral = new CenOpePaDiGeneralRequestDOMImpl(xmlEntrada);
				
				// The request must implement ICenOpeDiaryPartRequest; otherwise the cast throws
				// and the generic catch turns it into a BusinessRuleException.
				ICenOpeDiaryPartRequest rqDiaryPartRequest = (ICenOpeDiaryPartRequest)request;
				
				// Obtener los datos del elemento y la fecha
				String StrElemento = rqDiaryPartRequest.getElemento();
				String StrFecha = rqDiaryPartRequest.getFechaFormateada();
				// Element and date are the first two template items.
				this.vItems.addElement("elemento");
				this.vValores.addElement(StrElemento);
				this.vItems.addElement("fecha");
				this.vValores.addElement(StrFecha);
				
				// Obtener los datos de remitente y destinatarios
				String StrRemitente = rqDiaryPartRequest.getRemitente();
				// Subject and message fall back to a single space when absent.
				String StrAsunto = " ";
				if (rqDiaryPartRequest.getAsunto()!=null)
					StrAsunto = rqDiaryPartRequest.getAsunto();
				String StrMensaje = " ";
				if (rqDiaryPartRequest.getMensaje() != null)
					StrMensaje = rqDiaryPartRequest.getMensaje();
				ICenOpeDiaryPartRequest.Destinatarios destinatarios = rqDiaryPartRequest.getDestinatarios();
				ICenOpeDiaryPartRequest.Destinatarios.Destinatario destinatario = null;
				int iDestinatarios = destinatarios.getDestinatarioCount();
				// One address per recipient, in request order. With zero recipients the array is
				// empty and sendMail is still called.
				String[] StrDestinatarios = new String[iDestinatarios];
				for (int i = 0; i < iDestinatarios; i++){
					destinatario = destinatarios.getDestinatario(i);
					StrDestinatarios[i] = destinatario.getEmail();
				}
				
				/*******************************************************************************************************/
				/**********************************1. BALANCE DE ENERGÍA -- e1, e2, ....,e27,g1...g7************************/
				// Obtener los datos del balance de energía
				CenOpePaDiBalanceEnergia refBalEnergia =  new CenOpePaDiBalanceEnergia();
				CenOpePaDiBalanceEnergia.CenOpePaDiDatosBalEnergia datosBalEnergia = refBalEnergia.getDatosBalEnergia();
				datosBalEnergia = refBalEnergia.obtenerBalanceEnergia(rqGeneral, conn, errorBundle, logInstance);
				// Sections run in this order, and each appends its own items and values. The
				// template fill in step 8 must come after all of them.
				generarXMLRespuestaBalEnergia(datosBalEnergia);
				
				/*******************************************************************************************************/
				/**********************************2. CONSUMOS  -- cc11,...,cc76 (7 filas), ce11,...,ce76 (7 filas), ec11,...,ec76 (7 filas)*/
				CenOpePaDiCostesPrecios refConsumos = new CenOpePaDiCostesPrecios();
				// The same class serves consumption (true) and costs and prices (false, step 4).
				CenOpePaDiCostesPrecios.CenOpePaDiDatosCostesPrecios datosConsumo =	refConsumos.obtenerCostesPrecios(true, rqGeneral,	conn, errorBundle, logInstance);
				generarXMLRespuestaConsumos(datosConsumo);
				
				/*******************************************************************************************************/
				/**********************************3. HORAS DE FUNCIONAMIENTO --h11,h12, h21,h22, h31, h32 ************************/
				// Obtener las horas de funcionamiento
				CenOpePaDiHorasFunc refHorasFunc = new CenOpePaDiHorasFunc();
				Vector vHorasFunc = refHorasFunc.obtenerHorasFuncionamiento(rqGeneral, conn, errorBundle, logInstance);
				generarXMLRespuestaHorasFunc(vHorasFunc);
				
				/*******************************************************************************************************/
				/**********************************4. COSTES Y PRECIOS --c11,...,c76, p11,...,p75 (7 filas)	************/
				CenOpePaDiCostesPrecios refCostesPrecios = new CenOpePaDiCostesPrecios();
				CenOpePaDiCostesPrecios.CenOpePaDiDatosCostesPrecios datosCostesPrecios =	refCostesPrecios.obtenerCostesPrecios(false, rqGeneral, conn, errorBundle, logInstance);
				generarXMLRespuestaCostesPrecios(datosCostesPrecios);
				
				/*******************************************************************************************************/
				/**********************************5. OBTENER LOS DATOS ACUMULADOS--r11, r12,...r21,r22,.....,r71,...r75...(7filas)*/
				Vector vDatosAcumulados = getDatosAcumulados(request,conn,header);
				generarXMLRespuesta(this.DATOS_ACUMULADOS,vDatosAcumulados);
				
				/*******************************************************************************************************/
				/**********************************6. OBTENER LAS INCIDENCIAS--i11,i12,... i51,...,i57..(5 filas)*/
				Vector vIncidencias = getIncidencias(request,conn,header);
				generarXMLRespuesta(this.INCIDENCIAS,vIncidencias);
				
				/*******************************************************************************************************/
				/**********************************7. OBTENER LOS DATOS GRAFICA--GRAFICO*************************************/
				CenOpePaDiCurvaCarga refCurva = new CenOpePaDiCurvaCarga();
				CenOpePaDiCurvaCarga.CenOpePaDiDatosCurva datosCurva = refCurva.obtenerCurvaCarga(rqGeneral, conn, errorBundle, logInstance);
				generarXMLRespuestaCurvaCarga(datosCurva, errorBundle);
				
				/*******************************************************************************************************/
				/**********************************8. CARGA LA plantilla RTF************************************************/
				CenOpeDiaryPartHelper refDiaryPart = new CenOpeDiaryPartHelper();
				String strFicheroRTF = refDiaryPart.loadTemplatePart(this._szTemplateParteName);
				// Inserts every collected item into the template text. It must stay after the last
				// section, or later items are left out.
				strFicheroRTF = refDiaryPart.itemInsert(vItems, vValores, strFicheroRTF);
				
				/*******************************************************************************************************/
				/**********************************9. ENVÍA E-MAIL CON EL FICHERO RTF*****************************************/
				// Obtener el nombre del servidor de correo
				Properties props = PropertiesLoader.getInstance().getProperties("ocen.mail.properties");
				String host = props.getProperty("mailserver");
				try{
					// Address and messaging failures are printed and swallowed, so the caller
					// still gets the ok result.
					refDiaryPart.sendMail(host, StrDestinatarios, StrRemitente, StrAsunto,StrMensaje,strFicheroRTF, this._szTemplateParteName);
			    }
				catch (AddressException ae){
				   ae.printStackTrace();
			    }
			    catch (MessagingException me){
				  me.printStackTrace();
			  	}
			    // Replaces the plain result built at the top. For any other method name, that
			    // plain result carrying only the user is returned.
			    rs = obtainResult();
			    
			}
		}
		catch (InvalidRequest e) {
			this.logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			// errorBundle is cast to CenOpeResourceBundle for its getString with arguments, and
			// every error maps to code -100.
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100);
		}
		catch (SQLException e) {
			Object[] errores = {e.toString()};
			this.logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" +e.toString() +"]");
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		catch (Exception e) {
			Object[] errores = {e.toString()};
			this.logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");
			throw new BusinessRuleException (((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		finally {
			// The connection goes back to the pool on every path, but only when both the
			// connection and its profile name were obtained.
			if (conn != null && DB != null) {
				dbPool.freeConnection(DB, this.getClass().getName(), conn);
			}
			conn = null;
		} //try-catch
		
		return rs;
	} //execute


	private CenOpeDiaryPartResultDOMImpl obtainResult () throws InvalidResult {
		CenOpeDiaryPartResultDOMImpl result = new CenOpeDiaryPartResultDOMImpl();
		result.setMsgResult("ok");
		return result;
	}

	///////////////////////////////////////////
	//MÉTODO QUE CREA EL ÁRBOL DEL DOM DE QUERY
	///////////////////////////////////////////
	private Document obtenerXMLEntrada(Request request) throws Exception
	{
		Document document = null;

		String head = "";
		
		Language language 	= request.getLanguage();
		Country  country	= request.getCountry();
		
		java.lang.String StrUserId = String.valueOf(request.getUser().getId());
		java.lang.String StrUserName = request.getUser().getName();
        
		ICenOpeDiaryPartRequest rqDiaryPartRequest = null;
		
        rqDiaryPartRequest = (ICenOpeDiaryPartRequest)request;
        // Mandatory fields are checked before any value is read, so a missing group code or date
        // fails here.
        rqDiaryPartRequest.validateMandatoryFields();
        		
		// Obtener el código de grupo y la fecha para generar el XML de entrada
        // para el balance de energía. 
		String StrMetodo = "CenOpePaDiGetBalEne";
		String StrCodGrupo = rqDiaryPartRequest.getCodGrupo();
		Date dFecha = rqDiaryPartRequest.getFecha();
		
	    head = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>";
	    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	    DocumentBuilder builder = factory.newDocumentBuilder();
	    document = builder.newDocument();
	    
	    // The root element carries the method CenOpePaDiGetBalEne and the caller's identity;
	    // cod_grupo and fecha are its only children.
	    Element lin = document.createElement("content");
	    lin.setAttribute("method", StrMetodo);
		lin.setAttribute("user", StrUserId);
		lin.setAttribute("userName", StrUserName);
		lin.setAttribute("language", String.valueOf(language));
		lin.setAttribute("country", String.valueOf(country));
		
		// Código de grupo
		Element col = document.createElement("cod_grupo");
		col.appendChild(document.createTextNode(StrCodGrupo));
		lin.appendChild(col);
		
		// Fecha
		col = document.createElement("fecha");
		// Uses the same pattern as the accumulated and incident queries, so all three send the
		// date in one format.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		col.appendChild(document.createTextNode(formatter.format(dFecha)));
		lin.appendChild(col);
		
		document.appendChild(lin);
    	  
    	return document;
	}
	
	/////////////////////////////////////////////////
	//MÉTODOS PARA LLENAR LAS VARIABLES DEL FICHERO RTF
	/////////////////////////////////////////////////

	/**
	 * Rellena los datos del balance de energía.
	 * 
	 * @param datos
	 * @throws Exception
	 */
	private void generarXMLRespuestaBalEnergia(CenOpePaDiBalanceEnergia.CenOpePaDiDatosBalEnergia datos) throws Exception {
		// 1. Balance de Energía
		// 1.1. Datos del Día
		double dActBrutaDia = datos.getActBrutaDia();
		// Losses are gross minus net. For example, gross 200 and net 190 give 10 MWh and 5
		// percent. A zero gross, possible or possible-gross total yields NaN or Infinity, which
		// roundDecimal turns into 0.
		double dPerdConsAuxMwhDia = datos.getActBrutaDia() - datos.getActNetaDia();
		double dPerdConsAuxPorcDia = (100 * dPerdConsAuxMwhDia) / datos.getActBrutaDia();
		double dActNetaDia = datos.getActNetaDia();
		double dReactivaDia = datos.getReactivaDia();
		double dDisponibleDia = datos.getPosibleDia()- datos.getIndisponibleDia();
		// Not requested is possible minus unavailable minus programmed: 300 − 50 − 200 gives 50.
		double dNoSolicitadaDia = dDisponibleDia - datos.getProgDia();
		double dIndisponibleDia = datos.getIndisponibleDia();
		double dIndisponiblePorcDia = (100 * datos.getIndisponibleDia()) / datos.getPosibleDia();
		// Load factor: gross 200 over possible gross 250 gives 80.
		double dFactorDia = (100 * datos.getActBrutaDia()) / datos.getPosBrutaDia();
		
		// Redondear los decimales.
		dActBrutaDia = roundDecimal(dActBrutaDia);
		dPerdConsAuxMwhDia = roundDecimal(dPerdConsAuxMwhDia);
		dPerdConsAuxPorcDia = roundDecimal(dPerdConsAuxPorcDia);
		dActNetaDia = roundDecimal(dActNetaDia);
		dReactivaDia = roundDecimal(dReactivaDia);
		dDisponibleDia = roundDecimal(dDisponibleDia);
		dNoSolicitadaDia = roundDecimal(dNoSolicitadaDia);
		dIndisponibleDia = roundDecimal(dIndisponibleDia);
		dIndisponiblePorcDia = roundDecimal(dIndisponiblePorcDia);
		dFactorDia = roundDecimal(dFactorDia);
		
		// Item codes per period are not contiguous. The day fills e1–e3, e10–e12, e19, e20 and
		// e25, and month and year take the slots after each.
		this.vItems.addElement("e1");
		this.vValores.addElement(new Double(dActBrutaDia));
		this.vItems.addElement("e2");
		this.vValores.addElement(new Double(dPerdConsAuxMwhDia));
		this.vItems.addElement("e3");
		this.vValores.addElement(new Double(dPerdConsAuxPorcDia));
		this.vItems.addElement("e10");
		this.vValores.addElement(new Double(dActNetaDia));
		this.vItems.addElement("e11");
		this.vValores.addElement(new Double(dReactivaDia));
		this.vItems.addElement("e12");
		this.vValores.addElement(new Double(dNoSolicitadaDia));
		this.vItems.addElement("e19");
		this.vValores.addElement(new Double(dIndisponibleDia));
		this.vItems.addElement("e20");
		this.vValores.addElement(new Double(dIndisponiblePorcDia));
		this.vItems.addElement("e25");
		this.vValores.addElement(new Double(dFactorDia));
		
		// 1.2. Datos del Mes
		double dActBrutaMes = datos.getActBrutaMes();
		double dPerdConsAuxMwhMes = datos.getActBrutaMes() - datos.getActNetaMes();
		double dPerdConsAuxPorcMes = (100 * dPerdConsAuxMwhMes) / datos.getActBrutaMes();
		double dActNetaMes = datos.getActNetaMes();
		double dReactivaMes = datos.getReactivaMes();
		double dDisponibleMes = datos.getPosibleMes()- datos.getIndisponibleMes();
		double dNoSolicitadaMes = dDisponibleMes - datos.getProgMes();
		double dIndisponibleMes = datos.getIndisponibleMes();
		double dIndisponiblePorcMes = (100 * datos.getIndisponibleMes()) / datos.getPosibleMes();
		double dFactorMes = (100 * datos.getActBrutaMes()) / datos.getPosBrutaMes();
		
		// Redondear los decimales.
		dActBrutaMes = roundDecimal(dActBrutaMes);
		dPerdConsAuxMwhMes = roundDecimal(dPerdConsAuxMwhMes);
		dPerdConsAuxPorcMes = roundDecimal(dPerdConsAuxPorcMes);
		dActNetaMes = roundDecimal(dActNetaMes);
		dReactivaMes = roundDecimal(dReactivaMes);
		dDisponibleMes = roundDecimal(dDisponibleMes);
		dNoSolicitadaMes = roundDecimal(dNoSolicitadaMes);
		dIndisponibleMes = roundDecimal(dIndisponibleMes);
		dIndisponiblePorcMes = roundDecimal(dIndisponiblePorcMes);
		dFactorMes = roundDecimal(dFactorMes);
		
		this.vItems.addElement("e4");
		this.vValores.addElement(new Double(dActBrutaMes));
		this.vItems.addElement("e5");
		this.vValores.addElement(new Double(dPerdConsAuxMwhMes));
		this.vItems.addElement("e6");
		this.vValores.addElement(new Double(dPerdConsAuxPorcMes));
		this.vItems.addElement("e13");
		this.vValores.addElement(new Double(dActNetaMes));
		this.vItems.addElement("e14");
		this.vValores.addElement(new Double(dReactivaMes));
		this.vItems.addElement("e15");
		this.vValores.addElement(new Double(dNoSolicitadaMes));
		this.vItems.addElement("e21");
		this.vValores.addElement(new Double(dIndisponibleMes));
		this.vItems.addElement("e22");
		this.vValores.addElement(new Double(dIndisponiblePorcMes));
		this.vItems.addElement("e26");
		this.vValores.addElement(new Double(dFactorMes));

		
		// 1.3. Datos del Año
		double dActBrutaAno = datos.getActBrutaAno();
		double dPerdConsAuxMwhAno = datos.getActBrutaAno() - datos.getActNetaAno();
		double dPerdConsAuxPorcAno = (100 * dPerdConsAuxMwhAno) / datos.getActBrutaAno();
		double dActNetaAno = datos.getActNetaAno();
		double dReactivaAno = datos.getReactivaAno();
		double dDisponibleAno = datos.getPosibleAno()- datos.getIndisponibleAno();
		double dNoSolicitadaAno = dDisponibleAno - datos.getProgAno();
		double dIndisponibleAno = datos.getIndisponibleAno();
		double dIndisponiblePorcAno = (100 * datos.getIndisponibleAno()) / datos.getPosibleAno();
		double dFactorAno = (100 * datos.getActBrutaAno()) / datos.getPosBrutaAno();
		
		// Redondear los decimales.
		dActBrutaAno = roundDecimal(dActBrutaAno);
		dPerdConsAuxMwhAno = roundDecimal(dPerdConsAuxMwhAno);
		dPerdConsAuxPorcAno = roundDecimal(dPerdConsAuxPorcAno);
		dActNetaAno = roundDecimal(dActNetaAno);
		dReactivaAno = roundDecimal(dReactivaAno);
		dDisponibleAno = roundDecimal(dDisponibleAno);
		dNoSolicitadaAno = roundDecimal(dNoSolicitadaAno);
		dIndisponibleAno = roundDecimal(dIndisponibleAno);
		dIndisponiblePorcAno = roundDecimal(dIndisponiblePorcAno);
		dFactorAno = roundDecimal(dFactorAno);		
		
		this.vItems.addElement("e7");
		this.vValores.addElement(new Double(dActBrutaAno));
		this.vItems.addElement("e8");
		this.vValores.addElement(new Double(dPerdConsAuxMwhAno));
		this.vItems.addElement("e9");
		this.vValores.addElement(new Double(dPerdConsAuxPorcAno));
		this.vItems.addElement("e16");
		this.vValores.addElement(new Double(dActNetaAno));
		this.vItems.addElement("e17");
		this.vValores.addElement(new Double(dReactivaAno));
		this.vItems.addElement("e18");
		this.vValores.addElement(new Double(dNoSolicitadaAno));
		this.vItems.addElement("e23");
		this.vValores.addElement(new Double(dIndisponibleAno));
		this.vItems.addElement("e24");
		this.vValores.addElement(new Double(dIndisponiblePorcAno));
		this.vItems.addElement("e27");
		this.vValores.addElement(new Double(dFactorAno));
		

		// 2. Informe Ejecución
		double dProgDia = datos.getProgDia();
		// Deviation is net day energy against the programme: 190 − 200 gives −10.
		double dDesvio = datos.getActNetaDia() - dProgDia;
		double dPosDia = datos.getPosibleDia();
		
		// Redondear los decimales.
		dProgDia = roundDecimal(dProgDia);
		dDesvio = roundDecimal(dDesvio);
		dPosDia = roundDecimal(dPosDia);	
		
		// g1, g2, g4 and g5 repeat the day figures already rounded above.
		this.vItems.addElement("g1");
		this.vValores.addElement(new Double(dDisponibleDia));
		this.vItems.addElement("g2");
		this.vValores.addElement(new Double(dIndisponibleDia));
		this.vItems.addElement("g3");
		this.vValores.addElement(new Double(dProgDia));
		this.vItems.addElement("g4");
		this.vValores.addElement(new Double(dNoSolicitadaDia));
		this.vItems.addElement("g5");
		this.vValores.addElement(new Double(dActNetaDia));
		this.vItems.addElement("g6");
		this.vValores.addElement(new Double(dDesvio));
		this.vItems.addElement("g7");
		this.vValores.addElement(new Double(dPosDia));
	}
	
	/**
	 * Rellena los datos correspondientes a los consumos.
	 * 
	 * @param datos
	 * @throws Exception
	 */
	private void generarXMLRespuestaConsumos(CenOpePaDiCostesPrecios.CenOpePaDiDatosCostesPrecios datos) throws Exception {
		Vector vConsumos = datos.getConsumos();
		Vector vConsumosNetos = datos.getConsumosNetos();
		Vector vExistencias = datos.getExistencias();
		
		// 1. Consumos
		for (int i = 1; i <= iNumFilas; i++) {
			// Six item names per row are added before knowing whether the row has data, so both
			// branches must add exactly six values.
			this.vItems.addElement("cc" + i + "1");
			this.vItems.addElement("cc" + i + "2");
			this.vItems.addElement("cc" + i + "3");
			this.vItems.addElement("cc" + i + "4");
			this.vItems.addElement("cc" + i + "5");
			this.vItems.addElement("cc" + i + "6");
			
			// Comprobar si hay datos para esa fila
			if (i <= vConsumos.size())
			{
				// Row layout is fuel code, unit code, day, month, year, and a sixth value.
				Vector vAux = (Vector) vConsumos.elementAt(i-1);
				
				// Decodificar los códigos de combustible y unidades.
				String StrDesCombustible = (String) this.htCombustibles.get(vAux.elementAt(0));
				// The unit code is turned into a String because the table keys come from
				// getString. The fuel code is looked up as it is, so it only matches when it is a
				// String equal to a COD value. An unknown code puts null in the slot, and a null
				// key throws.
				String StrDesUnidad = (String) this.htUnidades.get(String.valueOf(vAux.elementAt(1)));
				
				this.vValores.addElement(StrDesCombustible);
				this.vValores.addElement(StrDesUnidad);

				// Redondear los decimales.
				double dValorDia =  roundDecimal(((Double)vAux.elementAt(2)).doubleValue());				
				double dValorMes =  roundDecimal(((Double)vAux.elementAt(3)).doubleValue());				
				double dValorAno =  roundDecimal(((Double)vAux.elementAt(4)).doubleValue());				
				
				this.vValores.addElement(new Double(dValorDia));
				this.vValores.addElement(new Double(dValorMes));
				this.vValores.addElement(new Double(dValorAno));
								
				// The sixth column is copied without rounding or decoding.
				this.vValores.addElement(vAux.elementAt(5));
			}
			else
			{
				// No hay datos para esa fila. Se devuelven cadenas vacías.
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
			}
		}
		
		// 2. Consumos Netos
		for (int i = 1; i <= iNumFilas; i++) {
			this.vItems.addElement("ce" + i + "1");
			this.vItems.addElement("ce" + i + "2");
			this.vItems.addElement("ce" + i + "3");
			this.vItems.addElement("ce" + i + "4");
			this.vItems.addElement("ce" + i + "5");
			this.vItems.addElement("ce" + i + "6");
			
			// Comprobar si hay datos para esa fila
			if (i <= vConsumosNetos.size())
			{
				// Net consumption rows carry two unit codes, so three descriptions are followed by
				// the day, month and year values.
				Vector vAux = (Vector) vConsumosNetos.elementAt(i-1);
				
				// Decodificar los códigos de combustible y unidades.
				String StrDesCombustible = (String) this.htCombustibles.get(vAux.elementAt(0));
				String StrDesUnidad1 = (String) this.htUnidades.get(String.valueOf(vAux.elementAt(1)));
				String StrDesUnidad2 = (String) this.htUnidades.get(String.valueOf(vAux.elementAt(2)));
				
				this.vValores.addElement(StrDesCombustible);
				this.vValores.addElement(StrDesUnidad1);
				this.vValores.addElement(StrDesUnidad2);

				// Redondear los decimales.
				double dValorDia =  roundDecimal(((Double)vAux.elementAt(3)).doubleValue());				
				double dValorMes =  roundDecimal(((Double)vAux.elementAt(4)).doubleValue());				
				double dValorAno =  roundDecimal(((Double)vAux.elementAt(5)).doubleValue());				
				
				this.vValores.addElement(new Double(dValorDia));
				this.vValores.addElement(new Double(dValorMes));
				this.vValores.addElement(new Double(dValorAno));
			}
			else
			{
				// No hay datos para esa fila. Se devuelven cadenas vacías.
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
			}
		}
		
		// 3. Existencias
		for (int i = 1; i <= iNumFilas; i++)
		{
			this.vItems.addElement("ec" + i + "1");
			this.vItems.addElement("ec" + i + "2");
			this.vItems.addElement("ec" + i + "3");
			this.vItems.addElement("ec" + i + "4");
			this.vItems.addElement("ec" + i + "5");
			this.vItems.addElement("ec" + i + "6");
			
			// Comprobar si hay datos para esa fila
			if (i <= vExistencias.size())
			{
				// Stock rows hold fuel, unit, initial, in and out. The final stock is derived from
				// the rounded figures, for example 10.00 + 5.00 − 3.00 gives 12.00.
				Vector vAux = (Vector) vExistencias.elementAt(i-1);
				
				// Decodificar los códigos de combustible y unidades.
				String StrDesCombustible = (String) this.htCombustibles.get(vAux.elementAt(0));
				String StrDesUnidad = (String) this.htUnidades.get(String.valueOf(vAux.elementAt(1)));
				
				this.vValores.addElement(StrDesCombustible);
				this.vValores.addElement(StrDesUnidad);
				
				// Redondear los decimales.
				double dResIni = roundDecimal(((Double)vAux.elementAt(2)).doubleValue());				
				double dEntrada = roundDecimal(((Double)vAux.elementAt(3)).doubleValue());				
				double dSalida = roundDecimal(((Double)vAux.elementAt(4)).doubleValue());				
				
				// El residuo final se calcula
				double dResFin = dResIni + dEntrada - dSalida;
				
				this.vValores.addElement(new Double(dResIni));
				this.vValores.addElement(new Double(dEntrada));
				this.vValores.addElement(new Double(dSalida));
				this.vValores.addElement(new Double(dResFin));
			}
			else
			{
				// No hay datos para esa fila. Se devuelven cadenas vacías.
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
			}
		}
	}
	
	/**
	 * Rellena los datos correspondientes a los costes y precios.
	 * 
	 * @param datos
	 * @throws Exception
	 */
	private void generarXMLRespuestaCostesPrecios(CenOpePaDiCostesPrecios.CenOpePaDiDatosCostesPrecios datos) throws Exception {
		Vector vPrecios = datos.getPrecios();
		Vector vCostes = datos.getCostes();

		// 1. Costes
		for (int i = 1; i <= iNumFilas; i++) {
			this.vItems.addElement("c" + i + "1");
			this.vItems.addElement("c" + i + "2");
			this.vItems.addElement("c" + i + "3");
			this.vItems.addElement("c" + i + "4");
			this.vItems.addElement("c" + i + "5");
			this.vItems.addElement("c" + i + "6");
			
			// Comprobar si hay datos para esa fila
			if (i <= vCostes.size())
			{
				Vector vAux = (Vector) vCostes.elementAt(i-1);
				
				// Decodificar los códigos de combustible y unidades.
				String StrDesCombustible = (String) this.htCombustibles.get(vAux.elementAt(0));
				String StrDesUnidad1 = (String) this.htUnidades.get(String.valueOf(vAux.elementAt(1)));
				String StrDesUnidad2 = (String) this.htUnidades.get(String.valueOf(vAux.elementAt(2)));
				
				this.vValores.addElement(StrDesCombustible);
				this.vValores.addElement(StrDesUnidad1);
				this.vValores.addElement(StrDesUnidad2);

				// Redondear los decimales.
				double dValorDia =  roundDecimal(((Double)vAux.elementAt(3)).doubleValue());				
				double dValorMes =  roundDecimal(((Double)vAux.elementAt(4)).doubleValue());				
				double dValorAno =  roundDecimal(((Double)vAux.elementAt(5)).doubleValue());				
				
				this.vValores.addElement(new Double(dValorDia));
				this.vValores.addElement(new Double(dValorMes));
				this.vValores.addElement(new Double(dValorAno));
			}
			else
			{
				// No hay datos para esa fila. Se devuelven cadenas vacías.
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
			}
		}
		
		// 2. Precios
		for (int i = 1; i <= iNumFilas; i++) {
			// Price rows have five columns, not six: fuel, two units, a rounded value, and a fifth
			// value copied as it is.
			this.vItems.addElement("p" + i + "1");
			this.vItems.addElement("p" + i + "2");
			this.vItems.addElement("p" + i + "3");
			this.vItems.addElement("p" + i + "4");
			this.vItems.addElement("p" + i + "5");
			
			// Comprobar si hay datos para esa fila
			if (vPrecios != null && i <= vPrecios.size())
			{
				// Only the price vector is checked for null; when it is null, all seven rows are
				// blank.
				Vector vAux = (Vector) vPrecios.elementAt(i-1);
				
				// Decodificar los códigos de combustible y unidades.
				String StrDesCombustible = (String) this.htCombustibles.get(vAux.elementAt(0));
				String StrDesUnidad1 = (String) this.htUnidades.get(String.valueOf(vAux.elementAt(1)));
				String StrDesUnidad2 = (String) this.htUnidades.get(String.valueOf(vAux.elementAt(2)));
				
				this.vValores.addElement(StrDesCombustible);
				this.vValores.addElement(StrDesUnidad1);
				this.vValores.addElement(StrDesUnidad2);

				// Redondear los decimales.
				double dValor =  roundDecimal(((Double)vAux.elementAt(3)).doubleValue());
				
				this.vValores.addElement(new Double(dValor));

				this.vValores.addElement(vAux.elementAt(4));
			}
			else
			{
				// No hay datos para esa fila. Se devuelven cadenas vacías.
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
			}
		}
	}
	
	/**
	 * Rellena los datos correspondientes a las horas de funcionamiento.
	 * 
	 * @param vHorasFunc
	 * @throws Exception
	 */
	private void generarXMLRespuestaHorasFunc(Vector vHorasFunc) throws Exception {
		// Inicializar los enteros que contienen los datos para generar el RTF
		int iHorasDia = 0, iHorasMes = 0, iHorasAno = 0;
		double dMinDia = 0, dMinMes = 0, dMinAno = 0;
		String strMinDia = "", strMinMes = "", strMinAno = "";
		
		// When the vector is null, no h items and no values are added, which keeps the two vectors
		// in step.
		if (vHorasFunc != null)
		{
			// Si vHorasFunc es distinto de null, se insertan los items
			// aunque no haya datos.
			vItems.addElement("h11");
			vItems.addElement("h12");
			vItems.addElement("h21");
			vItems.addElement("h22");
			vItems.addElement("h31");
			vItems.addElement("h32");
			
			if (vHorasFunc.size() > 0)
			{
				// Si se han leído de la BD datos para horas de funcionamiento,
				// se toman del vector de respuesta. Si no, se rellena con cadenas vacías.
				Vector vDatos = (Vector)vHorasFunc.elementAt(0);
				
				// A present but null first element leaves the hours at "0" and the fractions at
				// "".
				if (vDatos != null)
				{
					// Obtener la primera fila de datos.
					CenOpePaDiHorasFunc.CenOpePaDiDatosHorasFunc refDatos = (CenOpePaDiHorasFunc.CenOpePaDiDatosHorasFunc) vDatos.elementAt(0);
					
					// Hours are truncated toward zero. The second field holds the decimal digits
					// of the fractional hour as text, not minutes: 7.25 gives "7" and "25", and
					// 7.0 gives "7" and "0".
					iHorasDia = (new Double(refDatos.getHorasFuncDia())).intValue();
					iHorasMes = (new Double(refDatos.getHorasFuncMes())).intValue();
					iHorasAno = (new Double(refDatos.getHorasFuncAno())).intValue();
					dMinDia = refDatos.getHorasFuncDia() - iHorasDia;
					dMinMes = refDatos.getHorasFuncMes() - iHorasMes;
					dMinAno = refDatos.getHorasFuncAno() - iHorasAno;
					strMinDia = String.valueOf(dMinDia).substring(2);
					strMinMes = String.valueOf(dMinMes).substring(2);
					strMinAno = String.valueOf(dMinAno).substring(2);
				}
				
				vValores.addElement(String.valueOf(iHorasDia));
				vValores.addElement(String.valueOf(iHorasMes));
				vValores.addElement(String.valueOf(iHorasAno));
				vValores.addElement(strMinDia);
				vValores.addElement(strMinMes);
				vValores.addElement(strMinAno);
			}
			else
			{
				vValores.addElement(" ");
				vValores.addElement(" ");
				vValores.addElement(" ");
				vValores.addElement(" ");
				vValores.addElement(" ");
				vValores.addElement(" ");
			}
		}
	}
	
	/**
	 * Rellena los datos correspondientes a la curva de carga.
	 * 
	 * @param datos
	 * @throws Exception
	 */
	private void generarXMLRespuestaCurvaCarga (CenOpePaDiCurvaCarga.CenOpePaDiDatosCurva datos, ResourceBundle errorBundle) throws Exception {
		// Inicializar los arrays que contienen los datos para generar el gráfico
		String[] strX = null;
		int[] intY = null;
		
		Vector vGrafico = datos.getGrafico();
		
		// With no chart data, the arrays stay null and are handed to the helper as they are.
		if (vGrafico != null)
		{
			// Formatear los datos del gráfico
			strX = new String[vGrafico.size()];
			intY = new int[vGrafico.size()];
			for (int i = 0; i < vGrafico.size(); i++) {
				// X labels keep the date text from index 10 on, dropping a 10-character day part.
				// A null date gives an empty label, and a shorter text throws.
				CenOpePaDiCurvaCarga.CenOpePaDiDatosGrafico refCurva = (CenOpePaDiCurvaCarga.CenOpePaDiDatosGrafico) vGrafico.elementAt(i);
				
				// Rellenar los datos referentes a la fecha. Se eliminan los
				// primeros 10 caracteres (la parte del día).
				if (refCurva.getFecha() != null)
					strX[i] = String.valueOf(refCurva.getFecha()).substring(10);
				else
					strX[i] = "";
				
				// Mean power is truncated to an int toward zero: 123.9 plots as 123.
				intY[i] = (new Double(refCurva.getPotMedia())).intValue();
			}
		}

		// Inicializar la clase del helper para la generación de gráficos
		CenOpeDiaryPartHelper refGrafico = new CenOpeDiaryPartHelper();
		// The chart is a fixed 1000 × 400. Titles come from the bundle, and the X title is left
		// empty.
		refGrafico.setWidth(1000);
		refGrafico.setHeigth(400);
		refGrafico.setTitle(((CenOpeResourceBundle)errorBundle).getString("TitlePadi"));
		refGrafico.setXTitle("");
		refGrafico.setYTitle(((CenOpeResourceBundle)errorBundle).getString("TitlePadiY"));
		refGrafico.setValues(intY);
		refGrafico.setHeaders(strX);
		
		// Crear el gráfico
		refGrafico.drawGraph();
		
		// Obtener el gráfico JPEG codificado en hexadecimal
		String strGrafico = refGrafico.getEncodeHexJPEGGraph();
		
		// The chart is a single item holding the JPEG as hex text.
		this.vItems.addElement("GRAFICO");
		this.vValores.addElement(strGrafico);
	}
	
	/**
	 * Obtiene los datos acumulados desde la BD.
	 * 
	 * @param request
	 * @param conn
	 * @param header
	 * @return
	 * @throws Exception
	 */
	private Vector getDatosAcumulados(Request request,Connection conn,CenOpeRqHeaderData header) throws Exception
	{
		Vector vResultados = new Vector();
		String[] StrResultados = null;
		
		ResultSet rsQuery = null;
		GcqsQuerySystem querySystem = null;
		
		Vector vArguments = new Vector(), vArgumentsForQuery = new Vector();
		
		// Consulta a ejecutar
		String sMethodName = "CENOPE_MET_PADI_ACU_VALORES";
		
		String StrId = "", StrCodUnidad = "", StrDesConcepto = "", StrSumaDia = "", StrSumaMes = "", StrSumaAnio = "", StrFechaValor = "";
		
		try
		{
			ICenOpeDiaryPartRequest rqDiaryPartRequest = null;
			rqDiaryPartRequest = (ICenOpeDiaryPartRequest)request;
			String StrCodGrupo = rqDiaryPartRequest.getCodGrupo();
			Date dFecha = rqDiaryPartRequest.getFecha();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String StrFecha = formatter.format(dFecha);
			
			// Ten positional arguments, in the order the named query expects them: date, group,
			// date, group, date, date, group, date, date, group. Any change to the query's
			// parameters means changing this list.
			vArgumentsForQuery.addElement(StrFecha);
			vArgumentsForQuery.addElement(StrCodGrupo);
			vArgumentsForQuery.addElement(StrFecha);
			vArgumentsForQuery.addElement(StrCodGrupo);
			vArgumentsForQuery.addElement(StrFecha);
			vArgumentsForQuery.addElement(StrFecha);
			vArgumentsForQuery.addElement(StrCodGrupo);
			vArgumentsForQuery.addElement(StrFecha);
			vArgumentsForQuery.addElement(StrFecha);
			vArgumentsForQuery.addElement(StrCodGrupo);
			vArguments.addElement(vArgumentsForQuery);

			// Every query call passes the caller's user, profile, language and country from the
			// header.
			querySystem = new GcqsQuerySystem(sMethodName,vArguments, header.getUser().getId(), header.getUser().getName(),header.getProfile().getId(), header.getLanguage().getLanguageCode(),header.getCountry().getCountryCode());
			querySystem.execute();
			//Obtenemos el resultado de la query.
			Vector vResults = querySystem.getResults();
			//Cogemos el primer elemento del vector de resultados.
			Vector vAux = (Vector) vResults.elementAt(0);
			// The first result entry holds the query name at index 0 and its ResultSet at index 1.
			// Any other name, or a null set, leaves the list empty.
			String name = (String) vAux.elementAt(0);

			if (name.equals("CENOPE_QRY_PADI_ACU_VALORES"))
			{
				if (vAux.elementAt(1) != null)
				{
					rsQuery = (ResultSet) vAux.elementAt(1);
					if (rsQuery != null)
					{
						while (rsQuery.next())
						{
							// Id del concepto
							StrId = rsQuery.getString("ID_PADI_CONFIG_CPTO_ACU");
							StrCodUnidad = rsQuery.getString("COD_UNIDAD");
							StrDesConcepto = rsQuery.getString("DES_CONCEPTO");
							StrSumaDia = rsQuery.getString("SUMA_DIA");
							StrSumaMes = rsQuery.getString("SUMA_MES");
							StrSumaAnio = rsQuery.getString("SUMA_ANIO");
							
							// Column order is fixed: id, unit code, description, then day, month
							// and year sums. generarXMLRespuesta reads indexes 1 to 5 by these
							// positions.
							StrResultados = new String[6];
							StrResultados[0] = StrId;
							StrResultados[1] = StrCodUnidad;
							StrResultados[2] = StrDesConcepto;
							StrResultados[3] = StrSumaDia;
							StrResultados[4] = StrSumaMes;
							StrResultados[5] = StrSumaAnio;
							
							vResultados.addElement(StrResultados);
						}
						
						rsQuery.close();
					}
				}
			}
		}
		finally
		{
			// Statements are closed even when reading fails; the result set itself is closed only
			// after a full read.
			if (querySystem != null)
				querySystem.closeStatements();
		}
		
		return vResultados;
	}
	
	/**
	 * Obtiene la lista de incidencias desde la BD.
	 * 
	 * @param request
	 * @param conn
	 * @param header
	 * @return
	 * @throws Exception
	 */
	private Vector getIncidencias(Request request, Connection conn, CenOpeRqHeaderData header) throws Exception
	{
		Vector vResultados = new Vector();
		String[] StrResultados = null;
		
		ResultSet rsQuery = null;
		GcqsQuerySystem querySystem = null;
		
		Vector vArguments = new Vector(), vArgumentsForQuery = new Vector();
		
		// Consulta a ejecutar
		String sMethodName = "CENOPE_MET_PADI_ININ";
		String StrCodigo = "", StrFechaInicio = "", StrFechaFin = "", StrEstado = "", StrElemAfectado = "", StrPotAfectada = "", StrEnergIndisp = "";
		
		try
		{
			ICenOpeDiaryPartRequest rqDiaryPartRequest = null;
			rqDiaryPartRequest = (ICenOpeDiaryPartRequest)request;
			String StrCodGrupo = rqDiaryPartRequest.getCodGrupo();
			Date dFecha = rqDiaryPartRequest.getFecha();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String StrFecha = formatter.format(dFecha);
			
			// Here the group code comes first, then the date.
			vArgumentsForQuery.addElement(StrCodGrupo);
			vArgumentsForQuery.addElement(StrFecha);
			vArguments.addElement(vArgumentsForQuery);

			querySystem = new GcqsQuerySystem(sMethodName,vArguments, header.getUser().getId(), header.getUser().getName(),header.getProfile().getId(), header.getLanguage().getLanguageCode(),header.getCountry().getCountryCode());
			querySystem.execute();
			//Obtenemos el resultado de la query.
			Vector vResults = querySystem.getResults();
			//Cogemos el primer elemento del vector de resultados.
			Vector vAux = (Vector) vResults.elementAt(0);
			String name = (String) vAux.elementAt(0);

			if (name.equals("CENOPE_QRY_PADI_ININ"))
			{
				if (vAux.elementAt(1) != null)
				{
					rsQuery = (ResultSet) vAux.elementAt(1);
					if (rsQuery != null)
					{
						while (rsQuery.next())
						{
							// Datos de la incidencia
							StrCodigo = rsQuery.getString("COD_ININ_INCIDENCIAS_USU");
							StrFechaInicio = rsQuery.getString("FEC_HOR_INI_TS");
							StrFechaFin = rsQuery.getString("FEC_HOR_FIN_TS");
							StrEstado = rsQuery.getString("DES_ESTADO");
							StrElemAfectado = rsQuery.getString("NOM_FUNCIONAL");
							StrPotAfectada = rsQuery.getString("POT_AFECTADA");
							StrEnergIndisp = rsQuery.getString("NUM_ENERG_INDISPONIBLE");
							
							// Order is code, start, end, state, affected element, affected power,
							// unavailable energy.
							StrResultados = new String[7];
							StrResultados[0] = StrCodigo;
							StrResultados[1] = StrFechaInicio;
							StrResultados[2] = StrFechaFin;
							StrResultados[3] = StrEstado;
							StrResultados[4] = StrElemAfectado;
							StrResultados[5] = StrPotAfectada;
							StrResultados[6] = StrEnergIndisp;
							
							vResultados.addElement(StrResultados);
						}
							
						rsQuery.close();
					}
				}
			}
		}
		finally
		{
			if (querySystem != null)
				querySystem.closeStatements();
		}
		
		return vResultados;
	}
	
	/**
	 * Rellena el vector de resultados con los datos obtenidos desde la BD.
	 * 
	 * @param strTipo Tipo de tabla para la que se generan los datos.
	 * @param vDatos Vector que contiene los datos.
	 * @throws Exception
	 */
	private void generarXMLRespuesta(String strTipo, Vector vDatos) throws Exception {
		// Cálculo del número de filas de la tabla
		int iNumMaxFilas = 0;
				
		// Accumulated data uses seven rows of five columns. Any other type, meaning incidents,
		// uses five rows of seven.
		if (strTipo.equals(this.DATOS_ACUMULADOS))
			iNumMaxFilas = this.iNumFilas;
		else
			iNumMaxFilas = 5;
		
		for (int i = 1; i <= (iNumMaxFilas); i++)
		{
			this.vItems.addElement(strTipo + i + "1");
			this.vItems.addElement(strTipo + i + "2");
			this.vItems.addElement(strTipo + i + "3");
			this.vItems.addElement(strTipo + i + "4");
			this.vItems.addElement(strTipo + i + "5");

			if (strTipo.equals(this.INCIDENCIAS))
			{
				this.vItems.addElement(strTipo + i + "6");
				this.vItems.addElement(strTipo + i + "7");
			}
			
			// Comprobar si hay datos para esa fila
			if ((i-1) < vDatos.size())
			{
				// Rows beyond the data, and null rows, are padded with blanks. Data beyond the row
				// limit is not shown.
				String[] StrAux = (String[])vDatos.elementAt(i-1);
				
				if (StrAux != null)
				{
					if (strTipo.equals(this.DATOS_ACUMULADOS))
					{
						// Shown order differs from stored order: description, unit description,
						// then day, month and year. The unit description is null when the code is
						// not in the table.
						this.vValores.addElement(StrAux[2]);
						this.vValores.addElement((String)this.htUnidades.get(StrAux[1]));
						this.vValores.addElement(StrAux[3]);
						this.vValores.addElement(StrAux[4]);
						this.vValores.addElement(StrAux[5]);
					}

					if (strTipo.equals(this.INCIDENCIAS))
					{
						this.vValores.addElement(StrAux[0]);
						// Start and end keep their first 16 characters and the element at most
						// its first 15. A missing end is shown blank. A null or shorter start
						// throws, and execute reports it as a BusinessRuleException. Affected
						// power is trimmed.
						this.vValores.addElement(StrAux[1].substring(0, 16));
						this.vValores.addElement(StrAux[2] == null ? " " : StrAux[2].substring(0, 16));
						this.vValores.addElement(StrAux[3]);
						this.vValores.addElement(StrAux[4].substring(0, Math.min(15, StrAux[4].length())));
						this.vValores.addElement(StrAux[5].trim());
						this.vValores.addElement(StrAux[6]);
					}
				}
				else
				{
					// No hay datos para esa fila. Se devuelven cadenas vacías.
					this.vValores.addElement(" ");
					this.vValores.addElement(" ");
					this.vValores.addElement(" ");
					this.vValores.addElement(" ");
					this.vValores.addElement(" ");

					if (strTipo.equals(this.INCIDENCIAS))
					{
						this.vValores.addElement(" ");
						this.vValores.addElement(" ");
					}
				}
			}
			else
			{
				// No hay datos para esa fila. Se devuelven cadenas vacías.
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");
				this.vValores.addElement(" ");

				if (strTipo.equals(this.INCIDENCIAS))
				{
					this.vValores.addElement(" ");
					this.vValores.addElement(" ");
				}
			}
		}
	}
	
	/**
	 * Obtiene la tabla de decodificación de código-descripción para combustibles desde la BD.
	 * 
	 * @param header
	 * @return
	 * @throws Exception
	 */
	private Hashtable obtenerDesCombustibles (CenOpeRqHeaderData header) throws Exception	{
		Hashtable htComb = null;
		
		// Ejecutar la consulta
		ResultSet rsQuery = null;
		GcqsQuerySystem querySystem = null;
		
		
		Vector vArguments = new Vector(), vArgumentsForQuery = new Vector();
		
		// Consulta a ejecutar
		String sMethodName = "CENOPE_MET_PADI_COMBUSTIBLES";
		
		try
		{
			// The query takes no parameters, but one empty argument vector is still passed.
			vArguments.add(vArgumentsForQuery);
			querySystem = new GcqsQuerySystem(sMethodName,vArguments, header.getUser().getId(), header.getUser().getName(),header.getProfile().getId(), header.getLanguage().getLanguageCode(),header.getCountry().getCountryCode());
			querySystem.execute();

			//Obtenemos el resultado de la query.
			Vector vResults = querySystem.getResults();
			//Cogemos el primer elemento del vector de resultados.
			Vector vAux = (Vector) vResults.elementAt(0);	

			// Returns null when the query gives no result set; otherwise codes map to
			// descriptions, and a later duplicate code replaces the earlier one. A null code or
			// description throws, since Hashtable rejects nulls.
			if (vAux.elementAt(1) != null)
			{
				// Inicializar la hashtable con los datos de combustibles
				htComb = new Hashtable();
				
				rsQuery = (ResultSet) vAux.elementAt(1);
				while (rsQuery.next())
				{
					htComb.put(rsQuery.getString("COD"), rsQuery.getString("DESCRIPCION"));
				}
			}
			
			if (rsQuery != null)
				rsQuery.close();
		}
		finally
		{
			if (querySystem != null)
				querySystem.closeStatements();
		}		
		return htComb;
	}
	
	/**
	 * Obtiene la tabla de decodificación de código-descripción para unidades desde la BD.
	 * 
	 * @param header
	 * @return
	 * @throws Exception
	 */
	private Hashtable obtenerDesUnidades (CenOpeRqHeaderData header) throws Exception	{
		// This local hides the field of the same name; the caller assigns the returned table to
		// the field.
		Hashtable htUnidades = null;
		
		// Ejecutar la consulta
		ResultSet rsQuery = null;
		GcqsQuerySystem querySystem = null;
		
		Vector vArguments = new Vector(), vArgumentsForQuery = new Vector();
		
		// Consulta a ejecutar
		String sMethodName = "CENOPE_MET_PADI_UNIDADES";
		
		try
		{
			vArguments.add(vArgumentsForQuery);
			querySystem = new GcqsQuerySystem(sMethodName,vArguments, header.getUser().getId(), header.getUser().getName(),header.getProfile().getId(), header.getLanguage().getLanguageCode(),header.getCountry().getCountryCode());
			querySystem.execute();

			//Obtenemos el resultado de la query.
			Vector vResults = querySystem.getResults();
			//Cogemos el primer elemento del vector de resultados.
			Vector vAux = (Vector) vResults.elementAt(0);	
			
			// Same as for fuels: null without a result set, otherwise keyed by the COD_UNIDAD
			// text.
			if (vAux.elementAt(1) != null)
			{
				// Inicializar la hashtable con los datos de unidades
				htUnidades = new Hashtable();
				
				rsQuery = (ResultSet) vAux.elementAt(1);
				while (rsQuery.next())
				{
					htUnidades.put(rsQuery.getString("COD_UNIDAD"), rsQuery.getString("DES_UNIDAD"));
				}
			}
			
			if (rsQuery != null)
				rsQuery.close();
		}
		finally
		{
			if (querySystem != null)
				querySystem.closeStatements();
		}		
		return htUnidades;
	}
	
    private double roundDecimal(double dValor) {
    	double dResultado = 0;
    	
    	Double DValor = new Double(dValor);

    	// new BigDecimal(double) takes the exact binary value, so HALF_UP applies to that value.
    	// 1.005 is stored just below and becomes 1.0, while 0.125 is exact and becomes 0.13. NaN
    	// and infinities, which BigDecimal cannot hold, come back as 0.
    	if ((!DValor.isInfinite() && !DValor.isNaN()))
    	    dResultado = new BigDecimal(dValor).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
    	
    	return dResultado;
    }    
	
} //Class CenOpeDiaryPartService
