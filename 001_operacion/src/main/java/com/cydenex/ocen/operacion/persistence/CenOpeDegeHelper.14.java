package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.UtilReport;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.domain.gcrs.ResolveReportService;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Profile;
import isf.servlets.Result;
import isf.servlets.User;
import isf.servlets.gcrs.ReportRequestDOMImp;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CenOpeDegeHelper {


	static Log logInstance = Log.getInstance();

	/**
	 * Devuelve el identificador numerico como literal SQL
	 */
	private static String idLiteral(String sId) {
		// Parsing to long keeps anything but a number out of the SQL text, e.g. " 0042 " gives
		// "42". Non-numeric input throws NumberFormatException. Null gives the SQL literal null,
		// which an equality test never matches.
		return (sId == null) ? "null" : String.valueOf(Long.parseLong(sId.trim()));
	}


	/**********************************************************
	 * Enviamos un mail con el informe del descargo al dar de alta el estado del descargo
	 **********************************************************/
	public static void enviarMailInforme(CenOpeRqHeaderData header, long idDescargo, long idResto, String nombreHtml, String nombreMetodo, String str_ip, int numQuerysMetodos,
			ResourceBundle errorBundle, long lCodEstado) throws BusinessRuleException,SQLException, GcqsQuerySystemException {

		Connection conn = header.getConn();

		String str_informe = ""; // almacenara el resultado en formato string

		long lIdLogoImagenReport = Long.valueOf(CenOpeShared.getIdLogoImage()).longValue();
		String strSubject = null;

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance(); // TODO: observar si es thread_safe
		DocumentBuilder builder;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ReportSystemError"), -100);
		}

		Document document = builder.newDocument();

		Element root = document.createElement("content");
		root.setAttribute("method", "getReport");

		// get user session information from service request header
		User user = header.getUser();
		root.setAttribute("user", Long.toString(user.getId()));
		root.setAttribute("userName", user.getName());
		Profile profile = header.getProfile();
		root.setAttribute("profileId", Long.toString(profile.getId()));
		root.setAttribute("sessionId", "1");
		root.setAttribute("language", header.getLanguage().getLanguageCode());
		root.setAttribute("country", header.getCountry().getCountryCode());
		root.setAttribute("sessionId", header.getSessionId());
		root.setAttribute("authorityId", header.getAuthorityId());

		// set query parameters
		Element query = document.createElement("Query");
		Element method = document.createElement("method");

		method.appendChild(document.createTextNode(nombreMetodo));
		query.appendChild(method);
		// One ArgumentList per query of nombreMetodo, in query order. Index 0 takes (descargo,
		// user), 2 takes (resto, descargo, user), 3 takes the descargo three times, and 1 and any
		// index from 4 on take only the descargo. This matches the argument lists
		// comprobarRequisitos builds for CENOPE_MET_DEGE_INFORME.
		for (int i=0; i<numQuerysMetodos; i++){
			Element argumentList = document.createElement("ArgumentList");
			Element argument = document.createElement("argument");
			if (i==2){
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(idResto));
				argumentList.appendChild(argument);
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(idDescargo));
				argumentList.appendChild(argument);
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(user.getId()));
				argumentList.appendChild(argument);
			}else if (i==3){
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(idDescargo));
				argumentList.appendChild(argument);
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(idDescargo));
				argumentList.appendChild(argument);
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(idDescargo));
				argumentList.appendChild(argument);
			}
				else if (i==0){
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(idDescargo));
				argumentList.appendChild(argument);
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(user.getId()));
				argumentList.appendChild(argument);
			}else {
				argument = document.createElement("argument");
				argument.setAttribute("value", Long.toString(idDescargo));
				argumentList.appendChild(argument);
				}
			query.appendChild(argumentList);
		}


		Element reportTemplate = document.createElement("ReportTemplate");
		reportTemplate.appendChild(document.createTextNode(nombreHtml));

		root.appendChild(query);
		root.appendChild(reportTemplate);
		document.appendChild(root);

		// creacion del informe
		try {
			ReportRequestDOMImp request = new ReportRequestDOMImp(document);
			request.setIPAddress(str_ip);
			ResolveReportService reportService = new ResolveReportService();
			Result result = reportService.execute(request);
			str_informe = result.toString();
		} catch (Exception e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			e.printStackTrace();
			// Any failure while building the report becomes the same ReportSystemError rule
			// exception with code -100 as a parser setup failure.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ReportSystemError"), -100);
		}

		String sCodDescargo = "";
		String sElemento = null;
		// Only the first detail row is used. With no row, the descargo code stays "" and the
		// element stays null, so the element query below runs with a null id.
		Vector vDescargos = CenopeDegeDetalle.search(conn, "ID_DEGE_DESCARGO = " + idDescargo, "");
		if (vDescargos != null & vDescargos.size() > 0)
		{
			CenopeDegeDetalle refDege = (CenopeDegeDetalle) vDescargos.get(0);
			if (refDege != null)
			{
				sCodDescargo = refDege.getCodDegeDescargosUsu();
				sElemento = refDege.getCodNodoAsociado();
			}
		}

		
		// Hay que obtener las direcciones a las que enviar el informe: correos de los usuarios del grupo
		GcqsQuerySystem querySystem = null;		
		String sMethodName = "CENBDT_CONSULTA_USU_CORREO_GRU";
		Vector vecResult = new Vector();
		Vector vecArgs = new Vector();
		Vector vecArgsList = new Vector();
		ResultSet rset = null;
		Vector vDestinatarios = new Vector();

		try 
		{
			/* 1. Montaje de los parametros de entrada del metodo */
			vecArgs.addElement(new String("")+CenOpeShared.getIdGrupoMailReportDege());
			vecArgsList.addElement(vecArgs);

			/* 2. Ejecucion del metodo */
			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.setConnection(conn);
			querySystem.execute();
			vecResult = querySystem.getResults();

			if(vecResult.size() != 0){
				// Element 1 of the first query's entry holds its ResultSet; each row adds one
				// DIRECCION_CORREO recipient.
				Vector queryNumber = (Vector) vecResult.get(0); //Vector con le QR que hizo el metodo
				rset = (ResultSet)queryNumber.elementAt(1);
				while(rset.next()){
					String to = rset.getString("DIRECCION_CORREO");
					vDestinatarios.add(to);
				}
			}
		}
		finally 
		{
			if (querySystem!=null)
				querySystem.closeStatements();
			if (rset!=null)
				rset.close();
		}
				
		////////////////////////////
		// Envío de correo //
		////////////////////////////
		Properties props = PropertiesLoader.getInstance().getProperties("ocen.mail.mail_bdi.properties");
		String str_mailUser = props.getProperty("from");
		Properties props_file = PropertiesLoader.getInstance().getProperties("ocen.bdi.comun.CenBdiGenericReports.properties");
		String str_address = props_file.getProperty("DocumFileReadServlet");
		String str_address_new = str_address + "?ID_DOCUM=" + lIdLogoImagenReport;
		// replaceFirst reads its first argument as a regular expression, so the dot matches any
		// character. Only the first logo reference in the report is pointed at the document
		// servlet with ID_DOCUM set to the logo id.
		str_informe = str_informe.replaceFirst("images/logo_company.bmp", str_address_new);
		CenopeDegeEstadosGen pEstados = null;
		Vector vEstados = null;
		Vector vEstadoBueno = null;
		String sEstado = null;

		vEstados = CenopeDegeEstadosGen.search(header.getConn(), "ID_DEGE_ESTADO <> " + lCodEstado, "");
		vEstadoBueno = CenopeDegeEstadosGen.search(header.getConn(), "ID_DEGE_ESTADO = " + lCodEstado, "");
		// The state lCodEstado must exist; an empty result makes get(0) throw before any mail is
		// sent.
		pEstados = (CenopeDegeEstadosGen) vEstadoBueno.get(0);
		sEstado = pEstados.getDesEstado();

		// State descriptions are used as regular expressions and replacement text. Every other
		// state's description in the report becomes the current state's, so the mail always shows
		// the state being registered. A description holding regex characters or "$" matches or
		// replaces differently.
		for (int i = 0; i<vEstados.size(); i++)
		{
			pEstados = (CenopeDegeEstadosGen) vEstados.get(i);
			if (pEstados.getIdDegeEstado() != lCodEstado)
				str_informe = str_informe.replaceAll(pEstados.getDesEstado(),sEstado);
		}

		//Recuperamos el grupo y el ces (central: no se muestra)
		String sQuery = null;
		ArrayList lstViewCols = null;
		// Subject parameters: central, group, descargo code and the descargo's current state
		// description. The last stays null when that state is not found.
		String[] sParams = new String[4];
		RegOutBD reg = null;
		
		sQuery = "" +
				"SELECT  (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE COD_TIPO_ELEMENTO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_station_net') START WITH ID_SECUENCIAL_ELEMENTOS = A.ID_SECUENCIAL_ELEMENTOS CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS CENTRAL, A.NOM_FUNCIONAL AS GRUPO " +
				"\t   FROM CENBDE_V_ELEMENTOS A " +
				"  WHERE A.ID_SECUENCIAL_ELEMENTOS = " + idLiteral(sElemento) + "";
		lstViewCols = DynamicQueryObject.executeTempSentence(conn, sQuery, false);

		reg = (RegOutBD)(RegOutBD)lstViewCols.get(0);
		sParams[0] = reg.getString();
		sParams[1] = reg.getString();
		sParams[2] = sCodDescargo;
		long lEstadoDescargo = 0;
		Vector vDeges = null;
		CenopeDegeDescargos rfDege = null;
		
		vDeges = CenopeDegeDescargos.search(conn, "ID_DEGE_DESCARGO = " + idDescargo, "");
		if (vDeges != null & vDeges.size() > 0)
		{
			rfDege = (CenopeDegeDescargos) vDeges.get(0);
			if (rfDege != null)
			{
				lEstadoDescargo = rfDege.getIdDegeEstado();
			}
		}
		
		Vector vEstadosDege = CenopeDegeEstadosGen.search(conn, "ID_DEGE_ESTADO = " + lEstadoDescargo, "");
		CenopeDegeEstadosGen rfEstDeges = null;
		
		if (vEstadosDege != null & vEstadosDege.size() > 0)
		{
			rfEstDeges = (CenopeDegeEstadosGen) vEstadosDege.get(0);
			if (rfEstDeges != null)
			{
				sParams[3] = rfEstDeges.getDesEstado();
			}
		}

		try{
			// Only the requested status gets the "request" subject; every other state uses the
			// cancellation subject.
			if (lEstadoDescargo == (new Long(CenOpeShared.getDegeStatusRequested()).longValue()))
				strSubject = ((CenOpeResourceBundle)errorBundle).getString("SubjectChangeStatusReq", sParams);
			else
				strSubject = ((CenOpeResourceBundle)errorBundle).getString("SubjectChangeStatusAnu", sParams);

			UtilReport.sendInforme(vDestinatarios, str_informe, str_mailUser, strSubject, null,".", "Report_" + 
									((CenOpeResourceBundle)errorBundle).getString("Indisponibilidad")+"_" + sCodDescargo);
    	}catch (FileNotFoundException e){
    		e.printStackTrace();
    	}catch (AddressException e){
    		e.printStackTrace();
    	}catch (MessagingException e){
    		e.printStackTrace();
    	}
	}	

		
	/**********************************************************
	 * Comprobar si se verifican las condiciones para añadir el estado
	 **********************************************************/
	public static boolean comprobarRequisitos (Connection conn, CenOpeRqHeaderData header, long lIdCausa, long lIdResto, long lCodDescargo, long lCodEstado)
	throws GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException, BusinessRuleException, InvalidResult, GcqsQuerySystemException {

		boolean result = false;
		GcqsQuerySystem querySystem = null;
		String up;
		boolean bOpr = false;
		boolean bTypeSubT;
		CenopeComunCausa refCausa;
		ResultSet rset = null;

		try 
		{
			Vector vCausas = CenopeComunCausa.search(conn, "ID_CAUSA = " + lIdCausa,"");
			if (vCausas != null & vCausas.size() > 0)
			{
				refCausa = (CenopeComunCausa) vCausas.get(0);
				if (refCausa != null)
				{
					bOpr = refCausa.getOpr();
				}
			}

			// Ejecutar la consulta de informe
			String sMethodName = "CENOPE_MET_DEGE_INFORME";
			Vector vecResult = new Vector();
			Vector vecArgs = new Vector();
			Vector vecArgs1 = new Vector();
			Vector vecArgs2 = new Vector();
			Vector vecArgs3 = new Vector();
			Vector vecArgsList = new Vector();

			vecArgs.addElement(String.valueOf(lCodDescargo));
			vecArgs.addElement(Long.toString(header.getUser().getId()));
			vecArgsList.addElement(vecArgs);

			vecArgs1.addElement(String.valueOf(lCodDescargo));
			vecArgsList.addElement(vecArgs1);
			vecArgs2.addElement(String.valueOf(lIdResto));
			vecArgs2.addElement(String.valueOf(lCodDescargo));
			vecArgs2.addElement(Long.toString(header.getUser().getId()));
			vecArgsList.addElement(vecArgs2);
			vecArgs3.addElement(String.valueOf(lCodDescargo));
			vecArgs3.addElement(String.valueOf(lCodDescargo));
			vecArgs3.addElement(String.valueOf(lCodDescargo));
			vecArgsList.addElement(vecArgs3);

			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());

			querySystem.setConnection(conn);
			querySystem.execute();

			// Only the CENOPE_QRY_DEGE_INFORME_TR result is read, but the method still needs all
			// four argument lists, in this order.
			rset = querySystem.getResultSet("CENOPE_QRY_DEGE_INFORME_TR");

			vecResult = new Vector();
			up = "";

			// up starts as "" rather than null, so when the report query returns no row the checks
			// below still run. Only a row whose UP column is null makes the result false here.
			if (rset.next()) {
				up = rset.getString("UP");
			}

			bTypeSubT = false;
			if (up != null)
			{
				// State code 5 with an OPR cause passes without the UPTS lookup. Every other case
				// needs an OPR cause and at least one UPTS row for this UP.
				if (lCodEstado==5 && bOpr)
				{
					result = true;
				}
				else 
				{
					String sMethod = "CENOPE_MET_DEGE_UPTS";
					Vector vArgs = new Vector();
					Vector vArgsList = new Vector();
					vArgs.add(up);
					vArgsList.add(vArgs);
					querySystem = new GcqsQuerySystem(sMethod, vArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
					querySystem.setConnection(conn);
					querySystem.execute();
					rset = querySystem.getResultSet("CENOPE_QRY_DEGE_UPTS");
					if (rset.next())
						bTypeSubT = true;
					if (bOpr && bTypeSubT)
						result = true;
				}
			}
		}
		finally 
		{
			if (querySystem!=null)
				querySystem.closeStatements();
		}

		return result;

	}	
		

	/**
	 * Insertar en tabla  CENOPE_DEGE_INGE_VARIACION
	 */
	public static boolean insertVariaciones(Connection conn, CenopeDegeDescargos descDb, CenOpeRqHeaderData header, long lIdAplicacion)
	throws SQLException, GcqsQuerySystemException, BusinessRuleException {

		List vDesc = null;
		List vTramos = null;
		List vElem = null;
		List vEstados = null;
		List vRel = null;
		List vValorCaract = null;
		List vFuncion = null;
		boolean booRet = true;
		CenopeDegeIngeVariacion variacionDb = new CenopeDegeIngeVariacion();
		CenopeDegeDetalle pDegeDetalle = null;
		CenopeDegeFuncionGrupodesc pDegeFuncionGrupodesc = null;
		CenopeDegeTramos pDegeTramos = null;
		CenbdeElementos pElemento = null;
		CenopeDegeEstadosGen pEstados = null;
		CenopeDegeIngeRel pRel = null;
		CenbdeValorCaracTipo pValorCaract = null;
		
		
		Log.getInstance().trace("TRAZA - insertVariaciones(1): " + descDb.getIdDegeDescargo());

		
		
		Timestamp fechaActual = CenOpeComunHelper.getSystemDateTs(header);
		
		////////////////////
		// Cabecera Varia //
		////////////////////
		
		vDesc = CenopeDegeDetalle.search(conn, "ID_DEGE_DESCARGO = " + descDb.getIdDegeDescargo(), "");

		if (vDesc != null)
		{
			for (int i = 0; i<vDesc.size(); i++)
			{
				pDegeDetalle =(CenopeDegeDetalle) vDesc.get(i);
				
				vTramos = CenopeDegeTramos.search(conn, "ID_DEGE_DETALLE = " + pDegeDetalle.getIdDegeDetalle(), "");
				if (vTramos != null)
				{
					// booRet stops this loop after the first failed insert. Later details still
					// run their search, but insert nothing more.
					for (int j = 0; j<vTramos.size() && booRet; j++){
						pDegeTramos = (CenopeDegeTramos) vTramos.get(j);
						
						// Key is detail id and tramo id joined by a dash, e.g. detail 12 and tramo
						// 3 give "12-3".
						variacionDb.setIdIndispPianif(String.valueOf(pDegeDetalle.getIdDegeDetalle())
								.concat("-").concat(String.valueOf(pDegeTramos.getIdDegeTramos())));
						variacionDb.setDataInizioTs(new Timestamp(pDegeTramos.getFecHorIniTs().getTime()));
						variacionDb.setDataFineTs(new Timestamp(pDegeTramos.getFecHorFinTs().getTime()));
						variacionDb.setPotenzaDisponibile(pDegeTramos.getPotDisponible());
						// The same object is reused for every row, so a new id is taken before
						// each insert.
						variacionDb.newId(conn);
						variacionDb.setCreateDateTs(new Timestamp(fechaActual.getTime()));
						variacionDb.setUpdateProgram(new CenOpeDegeHelper().getClass().getName());
						variacionDb.setUpdateUser(String.valueOf(header.getUser().getId()));
						variacionDb.setUpdateDateTs(new Timestamp(fechaActual.getTime()));
						variacionDb.setOptimistLock(1);
						
						variacionDb.setTipoVariacion("CAMBIO_STATO");
						
						// A descargo in the rejected-WA status is recorded with the description of
						// state 5 instead of its own.
						if (descDb.getIdDegeEstado() == (new Long(CenOpeShared.getDegeStatusRejectedWA()).longValue()))
							vEstados = CenopeDegeEstadosGen.search(conn, "ID_DEGE_ESTADO = 5", "");	
						else
							vEstados = CenopeDegeEstadosGen.search(conn, "ID_DEGE_ESTADO = " + descDb.getIdDegeEstado(), "");	

						if (vEstados != null && vEstados.size() > 0)
						{
							pEstados = (CenopeDegeEstadosGen) vEstados.get(0);
							// The description is stored upper-cased.
							variacionDb.setStato((pEstados.getDesEstado()).toUpperCase());
						}

						vRel = CenopeDegeIngeRel.search(conn, "ID_DEGE_DETALLE = " + pDegeDetalle.getIdDegeDetalle(), "");
						if (vRel != null && vRel.size() > 0)
						{
							pRel = (CenopeDegeIngeRel) vRel.get(0);
							variacionDb.setRelazionePianifReale(String.valueOf(pRel.getIdDegeDetalle())
									.concat("-").concat(String.valueOf(pRel.getIdIngeDetalle())));
						}
						
						vElem = CenbdeElementos.search(conn, "ID_SECUENCIAL_ELEMENTOS = " + idLiteral(pDegeDetalle.getCodNodoAsociado()), "");
						if (vElem != null && vElem.size() > 0)
						{
							pElemento = (CenbdeElementos) vElem.get(0);
							variacionDb.setGruppo(pElemento.getCodFuncional());

							vValorCaract = CenbdeValorCaracTipo.search(conn, "ID_TIPO_RESTO = " + CenOpeShared.getIdTipoRestoPtGestore() + " AND ID_SECUENCIAL_INVENTARIO = " + pElemento.getIdSecuencialInventario(), "");
							if (vValorCaract != null && vValorCaract.size() > 0)
							{
								pValorCaract = (CenbdeValorCaracTipo) vValorCaract.get(0);
								// The characteristic value must be numeric after trimming, or new
								// Long throws NumberFormatException.
								variacionDb.setIdSecuencialElementos(new Long(pValorCaract.getValorCaracteristica().trim()));
							}
						}
						
						vFuncion = CenopeDegeFuncionGrupodesc.search(conn, "ID_DEGE_DESCARGO = " + descDb.getIdDegeDescargo(), "");
						if (vFuncion != null && vFuncion.size() > 0)
						{
							pDegeFuncionGrupodesc = (CenopeDegeFuncionGrupodesc) vFuncion.get(0);
							variacionDb.setFuncion(pDegeFuncionGrupodesc.getCodModoFuncionam());
						}
						
						variacionDb.setIdAplicacion(lIdAplicacion);

						booRet = variacionDb.insert(conn);
					}
				}
			}
		}

		return booRet;
	} // insertVariaciones 	



	/***********************************************************************
	 * 	obtiene el ID_SECUENCIAL_ELEMENTOS del nodo de referencia a partir
	 * 	del elemento y del codigo del modulo
	 ********************************************************************/

	public static long findRefNode (long lCodModule, String sIdSecEl,  CenOpeRqHeaderData header)
	throws InvalidRequest ,SQLException,  GcqsQuerySystemException {
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		long lIdSec = 0;

		String sMethodName = "CENOPE_MET_BDI_NODOS_MODULO";
		Vector vecResults = new Vector();

		Vector vecArgsList = new Vector();
		Vector vecArgs = new Vector();
		Vector vecAux = new Vector();

		// The company id argument is fixed at 1.
		Long LIdSeqEmpresa = new Long (1);
		Long LCodMod = new Long (lCodModule);

		// Argument order is company, element and module, as the query method expects.
		vecArgs.addElement(LIdSeqEmpresa.toString());
		vecArgs.addElement(sIdSecEl);
		vecArgs.addElement(LCodMod.toString());
		vecArgsList.addElement(vecArgs);

		try
		{
			querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
			querySystem.setConnection(header.getConn());
			querySystem.execute();

			// Obtain the Vector of Results from running the query system
			vecResults = (Vector)querySystem.getResults();

			if (vecResults.size() > 0)
			{
				//Como el metodo de consulta a BD, solo ejecuta una query system, y recoge su resultado,
				//obtenemos la primera query ejecutada y su resulset
				vecAux = (Vector) vecResults.elementAt(0);
				rset = (ResultSet)vecAux.elementAt(1);
				while(rset.next())
				{
					lIdSec = rset.getLong("ID_SECUENCIAL_ELEMENTOS");
				}
			}
		}
		finally 
		{
			if (rset!=null)
			{
				rset.close();
			}
			if (querySystem!=null)
			{
				querySystem.closeStatements();
			}
		}

		return lIdSec;
	}


}
