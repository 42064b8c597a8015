package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.docum.domain.CenBdiDocumData;
import com.cydenex.ocen.bdi.docum.domain.CenBdiInsertFastDocumentService;
import com.cydenex.ocen.bdi.docum.helper.CenBdiDocumentHelper;
import com.cydenex.ocen.bdi.docum.helper.DocumFileWriteServlet;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeTipoResto;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.bdi.persistence.CenbdtDiccionario;
import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeRelaHelper {

	/**
	 * closeShiftConsolidarInforme
	 * Consolida en BD el informe Excel
	 * 
	 * @param conn Connection
	 * @param errorBundle ResourceBundle de errores
	 * @param vecRelaconfigTurnos vector de RelaConfigTurnos
	 * @param header cabecera peticion
	 * @param intCountApuntes Numero de apunte
	 * @param instCodInstRelaApuntes codigo central 
	 * @param idRelaApunteCierreTurno apunte de cierre de turno al que se asocia el documento
	 * @param baosInformeExcel documento Excel a almacenar binario
	 * @param stExtension extension del documento
	 * @return nombreFicheroExcel el nombre del informe
	 * @exception CenBusinessRuleException En caso de error de negocio
	 * @exception SQLException En caso de excepcion SQL
	 */
	public static String closeShiftConsolidarInforme(
			Connection conn, 
			ResourceBundle errorBundle,
			Vector vecRelaconfigTurnos,
			CenOpeRqHeaderData header,			
			int intCountApuntes,
			Long instCodInstRelaApuntes,
			long idRelaApunteCierreTurno,
			ByteArrayOutputStream baosInformeExcel,
			String stExtension) throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
		// recogemos del vecRelaconfig_turnos los datos a modificar
		long idRelaConfigTurnos;		
		CenopeRelaConfigTurnos pRelaConfigTurnos;
		
		CenbdtDocumentos pNewDocument = null;
		CenBdiDocumData data = new CenBdiDocumData();
	    DateFormat dtFormatNombre = new SimpleDateFormat("dd/MM/yyyy");
	    //Construcción del RQHeader para el BDI	    
	    CenRqHeaderData rqHeaderBdi = getHeaderBdi(header);	    
	    
	    long idTipoEntidad = getBdiDocumData(conn, errorBundle, header, "OPE_EVACT", header.getLanguage().getLanguageCode(), data, Log.getInstance());
		CenbdeElementos elem = null;
		
		// The vector is indexed by the entry counter, so every element must be a Long and
		// intCountApuntes must be a valid index into it.
		idRelaConfigTurnos = (((Long)vecRelaconfigTurnos.elementAt(intCountApuntes)).longValue());
		pRelaConfigTurnos = new CenopeRelaConfigTurnos();
		// This shift configuration is read on the header connection, while the element lookup
		// below uses the conn parameter.
		pRelaConfigTurnos = CenopeRelaConfigTurnos.read(header.getConn(), idRelaConfigTurnos);
		// Only the first element with this sequential id is used, so at least one such element
		// must exist.
		elem = ((CenbdeElementos)CenbdeElementos.search(conn, "ID_SECUENCIAL_ELEMENTOS = "+ instCodInstRelaApuntes, "").get(0));
		
		//Insercion del documento Excel
		String nombreDocum = dtFormatNombre.format(new Date(System.currentTimeMillis()));
		nombreDocum+=" - ";
		nombreDocum+=pRelaConfigTurnos.getDesTurno();
		nombreDocum+=" - ";
		nombreDocum+=((CenOpeResourceBundle)header.getErrBundle()).getString("RelaEvCierreTituloDoc");
		// The file name is taken before the functional code is prefixed. For example, the title
		// becomes "<codFuncional> - dd/MM/yyyy - <turno> - <literal>", while the file is
		// "dd/MM/yyyy - <turno> - <literal>.<ext>".
		String sNombreFichero = nombreDocum +"." +stExtension; 
		nombreDocum = elem.getCodFuncional() + " - " +nombreDocum;
		
		data.setTituloDocum(nombreDocum);
		data.setNodo(instCodInstRelaApuntes);
		data.setTipoAlmacenamiento("BD");
		data.setCodEstadoDocum(CenBdiShared.ID_ESTADO_DOC_VIGOR);
		data.setVersionDocum(new Long(1));
		data.setDocFlag(false);
		data.setBFlagConsolidado(false);
		
		// Creamos el documento como archivo
		pNewDocument = CenBdiDocumentHelper.modifyOrInsertDoc(rqHeaderBdi, data);
		
		// Creamos la asociacion entre la entidad y el documento
		CenBdiInsertFastDocumentService.insertAsoc(rqHeaderBdi, idTipoEntidad, idRelaApunteCierreTurno, pNewDocument.getIdDocum());
		
		//Comprobamos si el nombre del fichero es valido.
		sNombreFichero = DocumFileWriteServlet.checkNameFile(sNombreFichero);
		pNewDocument.setNombreFichero(sNombreFichero);
		pNewDocument.setDocFlag(true);
		
		// Argumentos obtenidos para escribir en Campo Binario
		if(!CenOpeShared.getRelaCloseShiftWithJdbc()){
			Log.getInstance().detail("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: weblogic jdbc connection false");
			pNewDocument.setDocBytes(baosInformeExcel.toByteArray());	
		}else{
			Log.getInstance().detail("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: weblogic jdbc connection true");
			StringBuffer str_Buffer = new StringBuffer("ID_DOCUM =");
			str_Buffer.append(pNewDocument.getIdDocum());
			CampoBinarioOracle pCB = new CampoBinarioOracle();
			try {
				pCB.escribirCampoBinario(baosInformeExcel, conn, "Cenbdt_Documentos", "DOC_BYTES", str_Buffer.toString());
			} catch (Exception e) {				
				header.getLog().error(e.toString());
				e.printStackTrace();
				Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", ((CenOpeResourceBundle)header.getErrBundle()).getString("ErrorWhileExecutingMethod"));
			}
		}
		// The consolidated flag is set only after the bytes have been attached or written. The
		// update and commit run on the BDI header's connection, which is the caller's header
		// connection.
		pNewDocument.setFlagConsolidado(true);
		// Actualizamos el documento
		pNewDocument.update(rqHeaderBdi.getConn());
		rqHeaderBdi.getConn().commit();
		
		return 	sNombreFichero;	
		
	}//closeShiftConsolidarInforme
	
	
	/**
	 * Adds a comment to the shift-close entry. The acting user and the commenting user are both
	 * the current user, and both timestamps come from the system date. The comment is committed at
	 * once.
	 */
	public static void insertRelaComentario(CenOpeRqHeaderData header, long idRelaApunteCierreTurno, String literalError)
	throws SQLException, GcqsQuerySystemException, BusinessRuleException {
		CenopeRelaComentarios relaComentariosDb = new CenopeRelaComentarios();		
		// The id must be assigned before the insert.
		relaComentariosDb.newId(header.getConn());
		relaComentariosDb.setCodUsuarioAct(new String("")+ header.getUser().getId());
		relaComentariosDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
		relaComentariosDb.setIdRelaApuntes(idRelaApunteCierreTurno);
		relaComentariosDb.setFecHorComentarioExtended(CenOpeComunHelper.getSystemDate(header));
		relaComentariosDb.setCodUsuarioComentario(new String("")+ header.getUser().getId());
		relaComentariosDb.setDesComentario(literalError);
		relaComentariosDb.insert(header.getConn());
		header.getConn().commit();
	}//insertRelaComentario
	
	
	/**
	 * Obtiene el central o unidad de gestion
	 * 
	 * @param  pElem  elemento
	 * @param  header Cabecera de peticion
	 * @return lIdElem ID SECUENCIAL del central
	 * @exception CenBusinessRuleException Cualquier excepcion es tratada y convertida en un CenBusinessRuleException
	 */
	public static long getDesUg(CenbdeElementos pElem, CenOpeRqHeaderData header) throws CenBusinessRuleException, SQLException {
		CenbdeTipoResto pTipoResto = null;
		CenbdeValorCaracTipo pValor = null;
		CenbdeElementos pElemAux = null;
		List vList = null;
		long lIdTipoResto = 0, lIdCentral = 0, lIdElem = 0, lNumNivel = 0;
		String CODIGO_DESCRIPCION_CORTA = CenOpeShared.getOpeCodCaractNombreCorto();
		String strDesUg = null;
		
		Object [][] obQueryValue = new Object[1][2];
		List vecQs = null;
		Iterator iterator = null;
		Object[] record = null;
		String strMethodName="CENOPE_MET_BDI_GET_NODES_OF_UOG";
			
			//***********************Obtencion del ID_SECUENCIAL_ELEMENTOS SI NO ES UG *****************************
			if (!pElem.getCodTipoElemento().equals(CenOpeShared.getCodGroupNet()))
			{
				obQueryValue[0][0]=CenOpeShared.getCodStationNet();
				obQueryValue[0][1]=new Long(pElem.getIdSecuencialElementos());
				vecQs =CenOpeQuerySystemHelper.callQuerySystem(obQueryValue,"CENBDI_MET_COMUN_GET_ELEMENTS_UP_NODE_BY_TYPE",
						header.getUser().getName(),header.getLanguage().getLanguageCode(),
						header.getCountry().getCountryCode(),header.getUser().getId(),
						header.getProfile().getId(),header.getErrBundle(), header.getConn());
				if(vecQs!=null)
				{
					List queryNumberOne = (List)vecQs.get(0);
					iterator = queryNumberOne.iterator();
					while(iterator.hasNext())
					{
						record=(Object[])iterator.next();
						// If several rows come back, the last one wins.
						lIdCentral=new Long(record[0]+"").longValue();
					}
				}
				// Any id of zero or less means no station was found, and the element's own id is
				// returned.
				if(!((lIdCentral<=0||lIdCentral==-1)))
				{
					obQueryValue[0][0]=CenOpeShared.getCodGroupNet();
					obQueryValue[0][1]=new Long(lIdCentral);
					vecQs =CenOpeQuerySystemHelper.callQuerySystem(obQueryValue,"CENBDI_MET_COMUN_GET_ELEMENTS_UNDER_NODE_BY_TYPE",
							header.getUser().getName(),header.getLanguage().getLanguageCode(),
							header.getCountry().getCountryCode(),header.getUser().getId(),
							header.getProfile().getId(),header.getErrBundle(), header.getConn());
					if(vecQs!=null)
					{
						List queryNumberOne = (List)vecQs.get(0);
						iterator = queryNumberOne.iterator();
						while(iterator.hasNext())
						{
							record=(Object[])iterator.next();
							// This keeps the smallest level (column 5) among the group-type
							// elements under the station. For example, levels 4, 3 and 5 give 3.
							if(lNumNivel==0||lNumNivel>new Long(record[5]+"").longValue())
								lNumNivel=new Long(record[5]+"").longValue();
						}
					}
//                  Mientras el elemento con el tipo de resto sea un nivel mas profundo,se busca un nivel mas arriba del elemento (hasta el nombre de UG)
					if(pElem.getNumNivel()>lNumNivel)
					{
						obQueryValue[0][0]=lNumNivel;
						obQueryValue[0][1]=new Long(pElem.getIdSecuencialElementos());
						vecQs =CenOpeQuerySystemHelper.callQuerySystem(obQueryValue,"CENBDI_MET_COMUN_GET_ELEMENT_UP_NODE_BY_LEVEL",
								header.getUser().getName(),header.getLanguage().getLanguageCode(),
								header.getCountry().getCountryCode(),header.getUser().getId(),
								header.getProfile().getId(),header.getErrBundle(), header.getConn());
						if(vecQs!=null)
						{
							List queryNumberOne = (List)vecQs.get(0);
							iterator = queryNumberOne.iterator();
							while(iterator.hasNext())
							{
								record=(Object[])iterator.next();
								// If several ancestors come back, the last row wins.
								lIdElem=new Long(record[0]+"").longValue();
							}
						}
					}
					else lIdElem = pElem.getIdSecuencialElementos();
				}
				else
				{
					lIdElem=pElem.getIdSecuencialElementos();
				}
			}//fin if
			else
			{
				lIdElem=pElem.getIdSecuencialElementos();
			}
			//*****************************************************************************
		
		return lIdElem;
	}
	
	/**
	 * Returns one address per mail entry of the group, in search order. The group id is a long, so
	 * it is concatenated into the condition as digits only.
	 */
	public static String[] getMailListGrupoCorreo(Connection conn, long idCorreoGrupo) throws CenBusinessRuleException, SQLException
	{
		String[] lReceivers = null;
		Vector<CenbdtCorreoElectronico> arrayResult = CenbdtCorreoElectronico.search( conn, " ID_CORREO_ELECTRONICO IN (SELECT ID_CORREO_ELECTRONICO FROM CENBDT_CORREO_GRUPOS_DET WHERE ID_CORREO_GRUPO = "+idCorreoGrupo+")","");
		// A null search result yields null, not an empty array.
		if (arrayResult != null)
		{
			lReceivers = new String[arrayResult.size()];
			for (int i = 0; i < arrayResult.size(); i++)
			{
				lReceivers[i] = arrayResult.get(i).getDireccionCorreo();
			}			
		}
		return lReceivers;
	}

	/**
	 * Closes the incidents linked to this entry. Only incidents whose state, compared as text,
	 * equals the open state are moved to the closed state, stamped with tsFec. Incidents in other
	 * states are left as they are.
	 */
	public void closeInIn(long lIdRelaApuntes, java.sql.Timestamp tsFec, CenOpeRqHeaderData header) 
		throws SQLException, 
		InvalidRequest,
		BusinessRuleException,
		GcgcCorruptedRegisterException, 
		GcqsQuerySystemException, 
		ParseException{
		List vList = null;
		CenOpeInInEstadoData data = null;
		CenopeIninRelRela pInInRela = null;
		CenopeIninIncidencias pInIn = null;
		
		vList = CenopeIninRelRela.search(header.getConn(), "ID_RELA_APUNTES = " + lIdRelaApuntes, "");
		
		for(int i=0; i<vList.size(); i++){
			pInInRela = (CenopeIninRelRela)vList.get(i);
			pInIn = CenopeIninIncidencias.read(header.getConn(), pInInRela.getIdIncidencia());
			if(String.valueOf(pInIn.getIdIninEstado()).equals(CenOpeShared.getIninStateOpen())){

				data = new CenOpeInInEstadoData(
						pInIn,
						CenOpeShared.getIninStateClose(),
						header.getUser().getId(),
						((CenOpeResourceBundle)header.getErrBundle()).getString("ChangeStatusInInRela"),
						tsFec, true);
				
				CenOpeInInHelper.modifyIncidenciaEstado(data, header, header.getErrBundle(), null);
			}//if
		}//for
	}//closeInIn

	
	/**
	 * Builds a header for BDI calls that shares the caller's connection, user, profile, language,
	 * country, session and authority. Only the message bundle differs, and it is chosen by
	 * language plus country. Commits made through it therefore commit the caller's connection.
	 */
	public static CenRqHeaderData getHeaderBdi(CenRqHeaderData header){
		CenRqHeaderData rqHeaderBdi = null;
        ResourceBundle errorBundleBdi = null;
        errorBundleBdi = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenBdiResourceBundle", new Locale(header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode()));
        rqHeaderBdi = new CenRqHeaderData(header.getConn(), header.getUser(), header.getProfile(), header.getLanguage(), header.getCountry());
	    rqHeaderBdi.setErrBundle(errorBundleBdi);
	    rqHeaderBdi.setSessionId(header.getSessionId());
	    rqHeaderBdi.setAuthorityId(header.getAuthorityId());
	    
	    return rqHeaderBdi;
	    
	}
	
/*****************************************************************************
 * Obtiene el perfil asociado al usuario
 * (para el tratamiento del usuario como perfil)
 * 
 * @param lUserId
 * @param header
 * @return lIdPerfilReturn
 * @throws SQLException
 * @throws GcqsQuerySystemException
 * @throws CenBusinessRuleException
 */
	public static long getProfileUser(long lUserId, CenOpeRqHeaderData header) 
		throws SQLException, GcqsQuerySystemException, CenBusinessRuleException{

		Vector vArgumentsForQuery = new Vector();
		Vector vArguments = new Vector();
		Vector vResults = new Vector();
		boolean lbPermitted = false;
		GcqsQuerySystem querySystem = null;
		long lIdPerfilReturn = 0L;
		boolean bEncontrado = false;
		

		java.util.ArrayList arPermisos = new ArrayList();
		vArgumentsForQuery.addElement(Long.valueOf(lUserId).toString());
		vArguments.addElement(vArgumentsForQuery);
		querySystem = new GcqsQuerySystem("CENOPE_MET_GET_PERFIL_TO_USERS", vArguments, header.getUser().getId(), 
				header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
		querySystem.setConnection(header.getConn());
		querySystem.execute();
		vResults = querySystem.getResults();
		if(vResults.size() > 0 ){
			Vector vAux = (Vector)vResults.elementAt(0);
			if(vAux.elementAt(1) != null){
				java.sql.ResultSet rs;
				for(rs = (java.sql.ResultSet)vAux.elementAt(1); rs.next() && !bEncontrado;){
					lIdPerfilReturn = rs.getLong("ID_PERFIL");
					bEncontrado = true;
				}//for
				if(rs != null) rs.close();
			}//if
		}//if
		return lIdPerfilReturn;
	}//getProfileUser

	
	
	/**
	 * Obtiene el idSecuencialElemDemanda para obtener posteriormente su código.
	 * @param conn Connection
	 * @param data CenOpeRqHeaderData
	 * @param idSecuencialElem Id Elemento 
	 * @return idSecuencialDem idSecuencialElemento 
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException
	 */
	public String getIdSecuencialElemDem(CenOpeRqHeaderData data, Connection conn, String idSecuencialElem)
			throws SQLException, GcqsQuerySystemException {

		String idSecuencialDem = null;
		GcqsQuerySystem querySystem = null;		
		ResultSet rs = null;
		
		Vector vArguments = null;
		Vector vArgumentsForQuery = null;
		vArguments = new Vector(1);
		vArgumentsForQuery = new Vector(1);
		
		vArgumentsForQuery.addElement(idSecuencialElem);
		vArguments.addElement(vArgumentsForQuery);
		
		String sMethodName = "CENOPE_MET_GET_ELEMENT_TIPO_DEM";		
		querySystem = new GcqsQuerySystem(sMethodName, vArguments, data.getUser().getId(), 
				data.getUser().getName(), data.getProfile().getId(), data.getLanguage().getLanguageCode(),
				data.getCountry().getCountryCode());
		
		//Establecer la conexión
		querySystem.setConnection(conn);		
		//Ejecutar el GcqsQuerySystem
		querySystem.execute();			
		//Obtener los resultados del GcqsQuerySystem
		Vector vResults = querySystem.getResults();		
		// The query must return at least one result entry.
		Vector vAux = (Vector) vResults.elementAt(0);		
		String name = (String) vAux.elementAt(0);		
		// The row is read only when the entry belongs to the expected query. Otherwise, or when
		// there is no row, null is returned.
		if ((name.equals("CENOPE_QRY_GET_ELEMENT_TIPO_DEM"))
				&& (vAux.elementAt(1) != null)) {
			rs = (ResultSet) vAux.elementAt(1);			
			if (rs.next()) {
				idSecuencialDem = rs.getString("ID_SECUENCIAL_ELEMENTOS");								
			}//if if			
			if (rs != null) {
				rs.close();		
			}//if
		}
				
		return idSecuencialDem;
		
	}//getIdSecuencialElemDem
	
	

	/**
	 * Obtenemos el usuario destinatario del email:
	 * Si tiene establecido el usuario asociado se toma por defecto.
	 * En caso de no tenerlo asociado se toma el email.
	 * 
	 * @param conn Connection
	 * @param data CenOpeRqHeaderData
	 * @param sUserEmail User Email
	 * @param sEmail Email
	 * @param sGruposEmail Grupos Email
	 * @return sUserTo usario destinatario
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */	

	public String getUserDestino(Connection conn, CenOpeRqHeaderData data, String sUserEmail, String sEmail, String sGruposEmail) throws CenBusinessRuleException, SQLException {
		String sUserTo = "";
		if (sUserEmail != null && !sUserEmail.trim().equals("") || sEmail != null && !sEmail.trim().equals("") ||
				sGruposEmail != null && !sGruposEmail.trim().equals("")) {
			if (sUserEmail != null && !sUserEmail.trim().equals("")) {
				sUserTo = getUserListByCodUsuarios(conn, data, sUserEmail);
			}
			if (sEmail != null && !sEmail.trim().equals("")) {
				if (sUserTo != null && sUserTo.trim().length() > 0 && !sUserTo.endsWith(";")) {
					sUserTo = sUserTo + ";" + sEmail.trim();
				} else {
					sUserTo = sUserTo + sEmail.trim();
				}
			}
			if(sGruposEmail != null && (!sGruposEmail.trim().equals("")) && (!sGruposEmail.equals("0"))){
				if (sUserTo != null && sUserTo.trim().length() > 0 && !sUserTo.endsWith(";")) {
					sUserTo = sUserTo + ";" + getUserListByIdCorreoGrupo(conn, sGruposEmail, data);
				} else {
					sUserTo = sUserTo + getUserListByIdCorreoGrupo(conn, sGruposEmail, data);
				}
			}
		}
		return sUserTo;
	}
	//getUserDestino()

	
	/**
	 * Metodo que busca la traducción de una palabra o frase en el diccionario,
	 * si no fuera posible, dejaría la frase o palabra inicial.
	 * 
	 * @param conn Connection
	 * @param data CenOpeRqHeaderData
	 * @param sLiteralBase Literal
	 * @return sLiteralTraduc literal traducido
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	public String getTraductionToDictionary(Connection conn, CenOpeRqHeaderData data, String sLiteralBase) throws CenBusinessRuleException, SQLException {
		String sLiteralTraduc = sLiteralBase;
		List vList = null;
		
		// Se escapan las comillas simples del literal para no romper la condicion SQL
		vList = CenbdtDiccionario.search(conn, 
				"TEXTO_BASE = '"+ String.valueOf(sLiteralBase).replace("'", "''")+"'" +
				" AND LOCALE = '" + data.getLanguage().getLanguageCode().toUpperCase()+ "'", "");
		
		if (!vList.isEmpty()) {
			sLiteralTraduc = ((CenbdtDiccionario)vList.get(0)).getTextoTrad();
		}//if
		return(sLiteralTraduc); 
	}//getTraductionToDictionary
	
	
	

	/********************************************************************************************/
	/*                  Obtener la lista de emails asociados con los grupos de correo           */
	/********************************************************************************************/


	/**
	 * Crea la cadena con los correos separados por; de los Grupos de correo pasados por parametros.
	 *
	 * @param conn Connection, connection to the database
	 * @param idGroup String, ids de los grupos de correo
	 * @param header cabecera peticion
	 * @return cadena de correos separados por ";"
	 * @throws CenBusinessRuleException error
	 */
	private static String getUserListByIdCorreoGrupo(Connection conn, String idGroup, CenOpeRqHeaderData header)
		throws  CenBusinessRuleException{

		String strTo = null;
		String strMail = "";
		GcqsQuerySystem querySystem = null;
		String sMethodName="CENOPE_MET_GET_DIRECCION_CORREO";
		
		Vector vecResult = new Vector();

		// Both ";" and "," are accepted as group separators, so "1;2,3" becomes the three ids 1, 2
		// and 3.
		idGroup = idGroup.replace(";", ",");
		String[] lstGrupos = idGroup.split(","); 
		// The query takes a second list alongside the groups, and it is passed here with the
		// single value "0".
		String[] lstCorreos = new String[1];
		lstCorreos[0] = "0";		
		
		Vector vecArgumentsForQuery = new Vector(2);
		vecArgumentsForQuery.add(lstGrupos);
		vecArgumentsForQuery.add(lstCorreos);
		
		Vector vecArgumentsValues = new Vector(1);
		vecArgumentsValues.add(vecArgumentsForQuery);
		
		try {
			// Se crea el querySystem
			querySystem = new GcqsQuerySystem(sMethodName, vecArgumentsValues, header.getUser().getId(), 
					header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(), 
					header.getCountry().getCountryCode());
			// Establecer la conexión con la base de datos
			querySystem.setConnection(conn);
			// Ejecutar el querySystem
			querySystem.execute();
			// Obtiene los resultados devueltos
			vecResult = querySystem.getResults();
			if (!vecResult.isEmpty()) {
				// Recorrer el vector y ver los resultados devueltos de cada
				// una de las operaciones realizadas.
				Vector queryNumber = (Vector) vecResult.get(0);
				ResultSet rset = (ResultSet) queryNumber.elementAt(1);

				// The first address starts the list, and each later one is appended after a ";".
				while (rset.next()) {
					if (strTo == null) {
						strTo = rset.getString("DIRECCION_CORREO");
					}else{
						strMail = rset.getString("DIRECCION_CORREO");
						strTo = strTo + ";" + strMail;
					}
				}

				rset.close();
			}		
		} catch (SQLException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		} catch (GcqsQuerySystemException e) {
			throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
		}

		return strTo;
	}

}
