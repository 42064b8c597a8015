package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidaTag;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.bdi.persistence.CenbdtErrorCli;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeAlarPiDatos;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Batch en Java que avisa por correo en caso de recibir alarmas de la misma señal (COD_TAG_MEDIDA) con fechas decrecientes.
 */
public class CenOpeAlarmasPIBatch {
	
	//Nombre clase
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeAlarmasPIBatch";
	
	//Fichero de parametrización
	private static final String _SZ_PROPERTIES = "ocen.operacion.processBG";

	
	/******** CONSTANTES *****************/
	//Identifica el idioma
	private static final String _CTE_LANGUAGE = "language_code";
	//Identifica el país
	private static final String _CTE_COUNTRY = "country_code";
	//Identifica el nombre de usuario
	private static final String _CTE_USER_NAME = "user_name";
	//Parámetro identificador del usuario
	private static final String _CTE_USER_ID = "user_id";
	//Parámetro identificador del Profile
	private static final String _CTE_PROFILE = "profile_id";
	//ERROR GENERICO 
	private static final String ERROR = "Error inesperado: ";
	
	//Milisegundos en un día
	private static final long MILLSECS_PER_DAY = 24 * 60 * 60 * 1000;
	//Formato base de fechas
	private static final String _DATE_FORMAT = "', 'yyyy-mm-dd hh24:mi:ss')";
	//Patrón de fecha y hora
	private static final String _PATRON_FEC_HOR = "dd/MM/yyyy HH:mm:ss";
	//Patrón de fecha
	private static final String _PATRON_FEC = "dd/MM/yyyy";
	//**********escribimos las tablas
	private static final String INICIO_DIV_CABECERA = "<td class=celda> <div align='center'>";
	private static final String INICIO_DIV_FILA ="<td class=texto> <div align='center'>";
	private static final String FIN_DIV = "</div></td>";
			
	// Fin miembros estaticos

	/**
	 * Punto de entrada al proceso.
	 * Parametros de entrada:
	 *   -p1: fecha desde la que se va a buscar informacion. Formato: dd/mm/aaaa. (OPCIONAL)
	 *        La ejecución sin parámetros implica que la fecha de búsqueda es la fecha actual - 1 día.
	 * @param args 
	 */
	public static void main( String[] args )
	{
		// This stays null until fillHeader returns, so the finally block only cleans up a
		// connection obtained through the header.
		CenOpeRqHeaderData rqHeaderData = null;
		
		try
		{
			// When PI alarm processing is inactive nothing runs, and no execution is registered
			// with CenBdiLogMonitor.
			if (CenOpeShared.getAlarPiDatosActivo())
			{
				CenBdiLogMonitor.initExecution("OCENOPALARPI");
				Log.getInstance().trace("CenOpeAlarmasPIBatch Inicio");
				rqHeaderData = fillHeader();
				java.sql.Date dFecha = null;
				
				SimpleDateFormat sdFormat = 
					new SimpleDateFormat(_PATRON_FEC);
				// Only the first argument is read, as dd/MM/yyyy. A text that cannot be parsed
				// ends the run as NOK through the ParseException handler.
				if (args != null && args.length > 0)
				{
					dFecha = new java.sql.Date(sdFormat.parse(args[0]).getTime());
		}
				
				revisarAlarmas(rqHeaderData, dFecha);
				
				Log.getInstance().trace("CenOpeAlarmasPIBatch Terminó Ok");
				CenBdiLogMonitor.endExecutionOK();
			}			
		}
		catch (SQLException e)
		{
			// Each checked exception closes the execution as NOK with its message. Runtime
			// exceptions are not caught here.
			CenBdiLogMonitor
				.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
		catch (BusinessRuleException e) {
			CenBdiLogMonitor
				.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
		catch (GcqsQuerySystemException e) {
			CenBdiLogMonitor
				.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
		catch (GcgcCorruptedRegisterException e) {
			CenBdiLogMonitor
				.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
		} 
		catch (ParseException e) {
			CenBdiLogMonitor
				.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
		finally
		{
			// This rollback runs on every exit, including after the commit in revisarAlarmas,
			// where it has nothing left to undo. After a failure it discards the deletions made by
			// borrarAntiguos, because autocommit was turned off in fillHeader.
			if (rqHeaderData != null && rqHeaderData.getConn() != null)
			{
				try
				{
					rqHeaderData.getConn().rollback();
				}
				catch (SQLException sex)
				{
					Log.getInstance().error("Error in rollback");
				}
				// The connection goes back to the pool and is cleared from the header after the
				// rollback attempt, even if the rollback itself failed.
				freeConnection(rqHeaderData.getConn());
				rqHeaderData.setConn(null);
			}
		}
	}
	
	/**
	 * Busca las alarmas registradas en CENOPE_ALAR_PI_DATOS para la fecha de entrada:
	 * -Busca registros con COD_TAG_MEDIDA repetido y comprueba si la fecha de las alarmas es creciente.
	 * Ante cualquier error dispara el envio de correos.
	 * 
	 * Posteriormente se borran de la tabla CENOPE_ALAR_PI_DATOS las alarmas antiguas. 
	 * @param rqHeaderData
	 * @param dFecha
	 * @throws SQLException 
	 * @throws GcqsQuerySystemException 
	 * @throws BusinessRuleException 
	 * @throws GcgcCorruptedRegisterException 
	 * @throws ParseException 
	 */
	private static void revisarAlarmas(CenOpeRqHeaderData rqHeaderData, java.sql.Date dFecha) 
		throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException, ParseException 
	{
		java.util.Date dFechaDesde = null;
		java.util.Date dFechaHasta = null;
		CenopeAlarPiDatos pAlarPIDato = null;
		HashMap<String, java.util.Date> hAlarmas = new HashMap<String, java.util.Date>();
		ArrayList<CenopeAlarPiDatos> lErrores = new ArrayList<CenopeAlarPiDatos>();
		//si nos pasan una fecha, el intervalo es [fecha introducida, fecha introducida + 1 día]
		if (dFecha != null){
			dFechaDesde = new java.util.Date(dFecha.getTime());
			Log.getInstance().trace("Fecha de búsqueda introducida como parámetro");
			// With a date argument the window is that calendar day. Example: 04/03/2024 gives
			// [04/03 00:00, 05/03 00:00). MILLSECS_PER_DAY is 86,400,000, which still fits in an
			// int multiplication.
			dFechaHasta= new java.util.Date(dFechaDesde.getTime()+ MILLSECS_PER_DAY);
		}
		else{
			//Calculamos en intervalo: [Fecha actual - 1 día, Fecha actual]
			dFechaDesde = new java.util.Date(CenOpeComunHelper.getSystemDate(rqHeaderData).getTime() - MILLSECS_PER_DAY);
			// Hasta is truncated to midnight below, so the default window is the whole previous
			// day. Desde comes from CenOpeComunHelper.getSystemDate and hasta from the JVM clock.
			// Example: a run at 05/03 10:15 searches [04/03 00:00, 05/03 00:00).
			dFechaHasta = new java.util.Date();
			Log.getInstance().trace("Fecha de búsqueda = Fecha actual - 1 DÍA");
		}
		
		//Informa la fecha y hora a las 00:00:00 de las fechas de búsqueda
		Calendar calendar = Calendar.getInstance(); 
		calendar.setTime(dFechaDesde);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		dFechaDesde = calendar.getTime();
		
		calendar.setTime(dFechaHasta);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		dFechaHasta = calendar.getTime();
	
		//Genera el filtro de búsqueda
		Log.getInstance().trace(" - FECHA DE BÚSQUEDA DESDE: " 
				+ new SimpleDateFormat(_PATRON_FEC_HOR).format(dFechaDesde));	
		Log.getInstance().trace(" - FECHA DE BÚSQUEDA HASTA: " 
				+ new SimpleDateFormat(_PATRON_FEC_HOR).format(dFechaHasta));	
		// The window is filtered on the reception time (FEC_HOR_PI_TS) and is half open, [desde,
		// hasta). A row received exactly at hasta belongs to the next run. _DATE_FORMAT closes the
		// TO_DATE call with its mask, so the date text before it must follow that mask.
		String sWhere = "FEC_HOR_PI_TS >= TO_DATE('"
						+ SQLLanguageHelper.simpleDateToFullString(dFechaDesde) 	
						+ _DATE_FORMAT ;
		sWhere += " AND FEC_HOR_PI_TS" 
				+ " < TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(dFechaHasta)
				+ _DATE_FORMAT ;
	
		//ordenamos por fecha ascendente y luego por ID
		String sOrder = "FEC_HOR_PI_TS ASC, " 
				+ "ID_PI_DATO ASC";
		
		//Recupera los registros de CENOPE_ALAR_PI_DATOS
		Vector vAlarPIDatos =  CenopeAlarPiDatos.search(rqHeaderData.getConn(), sWhere, sOrder);
			
		Log.getInstance().trace("Query --> SELECT * FROM CENOPE_ALAR_PI_DATOS WHERE "+sWhere+" ORDER BY " + sOrder);
		
		if (!vAlarPIDatos.isEmpty())
		{
			//Obtiene el mapa de últimas fechas de alarma para cada señal
			hAlarmas = getUltimasFechasAlarmas(rqHeaderData, dFechaDesde);
			
			//Recorre los registros del intervalo buscado
			Log.getInstance().trace("ALARMAS PROCESADAS:");
			for (int i=0; i< vAlarPIDatos.size(); i++)
			{
				pAlarPIDato = (CenopeAlarPiDatos) vAlarPIDatos.get(i);
				java.util.Date dFechaRecibida = pAlarPIDato.getFechHorAlarmaTs();
				String strFechaRecibida = new SimpleDateFormat(_PATRON_FEC_HOR).format(dFechaRecibida);
				
				Log.getInstance().trace(" Alarma recibida de PI --> {ID_PI_DATO = " + pAlarPIDato.getIdPiDato()
							+ ", ID_TAG = " + pAlarPIDato.getIdTag()
							+ ", COD_TAG_MEDIDA = " + pAlarPIDato.getCodTagMedida()
							+ ", FECH_HOR_ALARMA = "+ strFechaRecibida + "}");

				//Si ya ha habido otro registro con el mismo tag, se compara la fecha de la alarma con la última registrada
				//si es menor se añade a la lista de errores
				if (hAlarmas.containsKey(pAlarPIDato.getCodTagMedida()))
				{
					java.util.Date dUltimaFecha = hAlarmas.get(pAlarPIDato.getCodTagMedida());
					String strUltimaFecha = new SimpleDateFormat(_PATRON_FEC_HOR).format(dUltimaFecha);
					
					Log.getInstance().trace(" - Otra aparición de la señal (COD_TAG_MEDIDA = "+ pAlarPIDato.getCodTagMedida() +")");
					// Before is strict, so an alarm with the same time as the stored one counts as
					// OK. A late alarm is not stored, so the map keeps the highest date seen.
					// Later alarms are checked against that maximum. Example: 10:00 OK, 09:00 KO,
					// 09:30 also KO, because it is compared with 10:00.
					if (dFechaRecibida.before(dUltimaFecha))
					{
						//Se añade a lista de errores porque su fecha es menor
						Log.getInstance().trace("   * KO --> Fecha de alarma recibida menor que la anterior ("+strFechaRecibida +" < "+strUltimaFecha+")");
						lErrores.add(pAlarPIDato);
					}
					else 
					{
						//Todo ok, se informa el mapa de fechas de alarmas con la fecha recibida en la alarma.
						Log.getInstance().trace("   * OK");
						hAlarmas.remove(pAlarPIDato.getCodTagMedida());
						hAlarmas.put(pAlarPIDato.getCodTagMedida(), dFechaRecibida);
					}
				}
				else
				{
					//No habia ninguna otra aparicion de la se~nal, se agrega su fecha al HashMap
					Log.getInstance().trace(" - Primera aparición de la señal (COD_TAG_MEDIDA = "+ pAlarPIDato.getCodTagMedida() +")");
					hAlarmas.put(pAlarPIDato.getCodTagMedida(), pAlarPIDato.getFechHorAlarmaTs());
				}
		}
		}
		else {
			Log.getInstance().trace("No hay alarmas para la fecha: " + new SimpleDateFormat(_PATRON_FEC).format(dFechaDesde));
		}
		
		//HA habido algún error
		if (lErrores.size() > 0)
		{
			Log.getInstance().trace("Hay incoherencias para enviar");
			//Se envia el correo
			sendMail(rqHeaderData, lErrores, dFechaDesde);
		}
		
		//Se borra todo antiguo
		borrarAntiguos(rqHeaderData);

		// This is the only commit of the batch. An exception thrown anywhere before it leaves
		// nothing persisted.
		rqHeaderData.getConn().commit();
	}

	/**
	 * Obtiene la última fecha de alarma para cada señal.
	 * 
	 * Para ello crea un HashMap<String, java.util.Date>, donde: 
	 * CAMPO1 (identificador): String --> COD_TAG_MEDIDA
	 * CAMPO2 (valor): java.util.Date --> fecha alarma
	 *  
	 * @param dFechaBusqueda
	 * @return HashMap<String, java.util.Date>
	 * @throws SQLException
	 * @throws GcqsQuerySystemException 
	 * @throws ParseException 
	 */
	private static HashMap<String, java.util.Date> getUltimasFechasAlarmas(CenOpeRqHeaderData rqHeaderData, java.util.Date dFechaBusqueda) 
		throws SQLException, GcqsQuerySystemException, ParseException
	{
		HashMap<String, java.util.Date> hAlarmas = new HashMap<String, java.util.Date>();
		java.util.Date dFecha = new java.util.Date();
		GcqsQuerySystem querySystem = null;
		ResultSet rs = null;
		// The same pattern formats the query argument and parses FECHA_ALARMA. That column must
		// therefore arrive as text in this exact form, otherwise the ParseException ends the batch
		// as NOK.
		SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		try
		{
			Log.getInstance().trace("Obtenemos ultimas fechas de alarmas para cada señal");
			String strMethod = "CENOPE_MET_ALAR_PI_DATOS_FECHAS";
			Vector vecResults = null;
			Vector vecArgumentsValues = null;
			Vector vecArgumentsForQuery = null;
			vecArgumentsForQuery = new Vector();
			vecArgumentsForQuery.addElement(formato.format(dFechaBusqueda));
			
			vecArgumentsValues = new Vector();
			vecArgumentsValues.add(vecArgumentsForQuery);
			
			querySystem = new GcqsQuerySystem(strMethod, vecArgumentsValues, 0, null, 0,
						rqHeaderData.getLanguage().getLanguageCode(),
						rqHeaderData.getCountry().getCountryCode());
			querySystem.setConnection(rqHeaderData.getConn());
			querySystem.execute();
			vecResults = querySystem.getResults();
			if (!vecResults.isEmpty()) {
				Vector vecAux = (Vector)vecResults.elementAt(0);
				// The ResultSet is taken from position 1 of the first result vector returned by
				// the query system.
				rs = (ResultSet)vecAux.get(1);
				//recorremos el conjunto de datos y añadimos en un HashMap cada registro
				while (rs.next()) {
					dFecha = formato.parse(rs.getString("FECHA_ALARMA"));
					// If the query returns a tag more than once, the last row read wins.
					hAlarmas.put(rs.getString("COD_TAG_MEDIDA"), dFecha);
				}
				}
		}
			finally
		{
				if (querySystem != null) 
				querySystem.closeStatements();
			if (rs != null) 
				rs.close(); 
		}
		
		return hAlarmas;
	}
	
	/**
	 * Envía por correo los errores encontrados 
	 * @param rqHeaderData
	 * @param lErrores Listas de entidades con errores
	 * @param dFechaBusqueda
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	private static void sendMail( CenOpeRqHeaderData rqHeaderData, ArrayList<CenopeAlarPiDatos> lErrores, java.util.Date dFechaBusqueda) 
		throws SQLException, GcqsQuerySystemException, BusinessRuleException
	{
		String strIdioma = "";
		String strFecha = "";
		String[] strDestinatarios = null; 
		CenMailHelper objMail = null ;
		String strAsunto = "";		//Asunto del correo
		String strCuerpo = "";		//Cuerpo del correo
		String strTabla = "";		//Tabla con los errores
		
		strFecha = new SimpleDateFormat(_PATRON_FEC).format(dFechaBusqueda);
		// Obtengo los destinatarios del mail
		strDestinatarios = getMailList(rqHeaderData.getConn());
		// If no address is found the errors are only logged as a warning. getMailList returns an
		// empty array when the group has no rows.
		if (strDestinatarios != null  && strDestinatarios.length > 0)
		{
			//Obtengo el idioma del mensaje
			strIdioma = rqHeaderData.getLanguage().getLanguageCode().toUpperCase();
			// obtenerErrorCli returns "" when a text is missing for the language, so missing
			// translations give empty subject or cells rather than an error.
			strAsunto= obtenerErrorCli("OPE_ALAR_PI_TEXTO_ASUNTO", strIdioma, rqHeaderData.getConn());
			Log.getInstance().trace("Idioma en el que se envia el correo: "+strIdioma);
			//obtener el cuerpo del mail
			strTabla = obtenerDatos(rqHeaderData, lErrores);
			strCuerpo = obtenerTextoMensaje(rqHeaderData.getConn(), strTabla, strIdioma, strFecha);
	        //ESCRIBIR EL CORREO
			objMail = new CenMailHelper(rqHeaderData.getErrBundle());
			objMail.setBufTo(strDestinatarios);
			objMail.setSubject(strAsunto + " (" + strFecha + ")");
			objMail.setText(strCuerpo);
			
			try
			{
			objMail.sendMailHTML();
				Log.getInstance().detail("Mail sent");
			}
			catch (BusinessRuleException e){
				// A failed send is only logged as a business error. The batch still deletes old
				// rows and commits, so those alarms are not reported again.
				CenBdiLogMonitor.businessError(CenOpeAlarmasPIBatch.ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
			}
		}
		else
			Log.getInstance().warning("No addresses to notify.");
	}
	
	/**
	 * Obtiene la lista de correos destinatarios en función del identificador de grupo de
	 * correo de las alarmas PI.
	 * 
	 * @param conn Conexión a BBDD.
	 * @return Array con las direcciones de correo obtenidas.
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	private static String[] getMailList(Connection conn)
	throws CenBusinessRuleException, SQLException
	{
		String[] lReceivers = null;
		Vector	vMailAddresses = null;
		
		// The recipients are the addresses linked in CENBDT_CORREO_GRUPOS_DET to the group
		// configured for PI alarms. The group id is inserted into the SQL text between quotes.
		vMailAddresses = CenbdtCorreoElectronico.search(conn, 
				  " ID_CORREO_ELECTRONICO" 
				  + " IN (SELECT ID_CORREO_ELECTRONICO" 
				  + " FROM "
				  + "CENBDT_CORREO_GRUPOS_DET" 
				  + " WHERE ID_CORREO_GRUPO = '" 
				  + CenOpeShared.getGrupoCorreoAlarPI() + "')", "");
		
		if(vMailAddresses != null){
			lReceivers = new String[vMailAddresses.size()];
			for(int i = 0; i < vMailAddresses.size(); i++)	{
				// guarda la direccion de correo en la lista de destinatarios
				lReceivers[i] = ((CenbdtCorreoElectronico)vMailAddresses.get(i)).getDireccionCorreo(); 
			}
		}	
		
		return lReceivers;
	}
	/**
	 * Returns "" when no CenbdtErrorCli row exists for the code and language.
	 */
	private static String obtenerErrorCli(String strError, String strIdioma, Connection conn) throws
			 SQLException{
		 String strDesError = "";
		 //obtenemos el mensaje de error asociado.
		 CenbdtErrorCli pErrorCli = CenbdtErrorCli.read(conn, strError,strIdioma);
		 if (pErrorCli != null) {
			 strDesError = pErrorCli.getDesError();
		 }
		 return strDesError;
	 }
	/**
	 * 
	 * @param conn Connection, conexión BBDD
	 * @param strTabla String, tabla con los detalles de los errores del correo
	 * @param strIdioma String, idioma en el que se envia el correo
	 * @param strFecha String, fecha de búsqueda que aparecerá en el correo
	 * @return String Cuerpo que aparecerá en el correo
	 * @throws SQLException
	 */
	private static String  obtenerTextoMensaje(Connection conn, String strTabla, String strIdioma, String strFecha)
	throws SQLException{
		String strCuerpo="";	
	      strCuerpo = "<html><head><meta http-equiv='Content-Type' content='text/html; charset=iso-8859-1'>" +
	            	  "<style type='text/css'>" +
	            	  ".table" +
	            		"   {" +
	            		"    font-family: Verdana, Arial, Helvetica, sans-serif;" +
	            		"  font-size: 8pt;" +
	            		"  font-style: normal;" +
	            		"  line-height: normal;" +
	            		"  font-weight: bold; " +
	            		"horizontal-align: center;" +
	            		"  text-align: center ; " +
	            		" border-color:black ; " +
	            		"border-width:1px ; " +
	            		" border-style:solid ; " +
	            		" width:100%;" +
	            		"}" +
	            		".celda" +
	            		"{" +
	            		"    border-collapse: collapse; border-width: 1px; border-color: black; border-style: solid; background-color: #bdbdbd;" +
	            		"}" +
	            		".texto {" +
	            		"   font-family: Verdana, Arial, Helvetica, sans-serif;" +
	            		"font-size: 9pt; " +
	            		"font-style: normal; " +
	            		"font-weight: normal;" +
	            		"line-height: 1.0;" +
	            		"text-align: left;" +
	            		"vertical-align: centre;" +
	            		"height='25'; " +
	            		"border-width: 1px ;  " +
	            		"border-collapse: collapse; border-width: 1px; border-color: black; border-style: solid;" +
	            		"}" +
	            		".textoCorreo {" +
	            		"   font-family: Calibri;" +
	            		"  font-size: 11pt; " +
	            		"font-style: normal; " +
	            		"font-weight: normal;" +
	            		"}" +
	            	"</style></head>" +
	            	"<body><br class=texto>" +
					//primer texto del cuerpo con la fecha de búsqueda
	            	String_helper.format(obtenerErrorCli("OPE_ALAR_PI_TEXTO_CUERPO_1", strIdioma, conn),strFecha) + "</br>" +
	            	//salto de linea
	            	 "<br>&nbsp;</br>" +
	            	//tabla con 5 cabeceras
	            	 "<table class=table border='0' cellspacing='0'>" +
	     	        	" <tr height='25'>" +
	     	        	INICIO_DIV_CABECERA+ obtenerErrorCli("OPE_ALAR_PI_CABECERA1", strIdioma, conn) + FIN_DIV +
	     	        	INICIO_DIV_CABECERA+ obtenerErrorCli("OPE_ALAR_PI_CABECERA2", strIdioma, conn) + FIN_DIV +
	     	        	INICIO_DIV_CABECERA+ obtenerErrorCli("OPE_ALAR_PI_CABECERA3", strIdioma, conn) + FIN_DIV +
	     	        	INICIO_DIV_CABECERA+ obtenerErrorCli("OPE_ALAR_PI_CABECERA4", strIdioma, conn) + FIN_DIV +
	     	        	INICIO_DIV_CABECERA+ obtenerErrorCli("OPE_ALAR_PI_CABECERA5", strIdioma, conn) + FIN_DIV +
	     	        	" </tr>"+
	     	        	//RESTO DE TABLA
	     	        	strTabla +
	     	        	"</table>" +
	     	        	//salto de linea
	            	 "<br>&nbsp;</br>" +
	            	 "<br class=texto>" + obtenerErrorCli("OPE_ALAR_PI_TEXTO_CUERPO_2", strIdioma, conn) + "</br>"+
	            	  "</body></html>";
	
		       return strCuerpo;
	}
	/**
	 * 
	 * @param headerData
	 * @param lErrores
	 * @return String Datos con los detalles de los errores, pinta en html la tabla del correo
	 * @throws GcqsQuerySystemException
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	private static String obtenerDatos(CenOpeRqHeaderData headerData, ArrayList<CenopeAlarPiDatos> lErrores) 
		throws GcqsQuerySystemException, SQLException, BusinessRuleException
	{
		String strTexto= "";
		CenopeAlarPiDatos pDato = null;
		GcqsQuerySystem querySystem = null;
		ResultSet rs = null;
		String col1 = "";
		String col2 = "";
		String col3 = "";
		String col4 = "";
		String col5 = "";
		
		//Recorre los registros con incoherencias, para mostrarlos en el correo        
		for (int i= 0; i< lErrores.size(); i++) 
		{
			pDato = lErrores.get(i);
			col1 = new SimpleDateFormat(_PATRON_FEC_HOR).format(new java.util.Date(pDato.getFecHorPiTs().getTime()));
			col2 = getDesMedida(headerData, pDato); 
			col3 = pDato.getCodTagMedida();
			col4 = new SimpleDateFormat(_PATRON_FEC_HOR).format(new java.util.Date(pDato.getFechHorAlarmaTs().getTime()));
			col5 = pDato.getValor();
			// The columns are reception time, signal description, COD_TAG_MEDIDA, alarm time and
			// VALOR, in the same order as the five headers.
			strTexto+= " <tr height='25'>" +
			INICIO_DIV_FILA+col1+ FIN_DIV +
			INICIO_DIV_FILA+col2+ FIN_DIV +
			INICIO_DIV_FILA+col3+ FIN_DIV +
			INICIO_DIV_FILA+col4+ FIN_DIV +
			INICIO_DIV_FILA+col5+ FIN_DIV +
			"</tr>";
		}
		
		return strTexto;
	}
	
	/**
	 * Obtiene la descripción de la señal de alarma para el CenopeAlarPiDatos pasado como parámetro
	 * Si la alarma no tiene tag (ID_TAG = -1), devuelve el texto de alarma desconocida con el código y el valor.
	 * En caso de que no exista el TAG o no tenga asociada una medida, devuelve ""
	 * @param headerData
	 * @param pDato CenopeAlarPiDatos
	 * @return Descrpición de la señal de alarma
	 * @throws SQLException
	 */
	private static String getDesMedida(CenOpeRqHeaderData headerData, CenopeAlarPiDatos pDato) throws SQLException
	{
		String strDesMedida = "";
		
		// -1 marks an alarm with no tag. Its description is built from the bundle text
		// UnknownAlarm, the tag code and the value instead of a database lookup.
		if (pDato.getIdTag() == -1)
		{
			//Alarma sin tag asociado
			strDesMedida = headerData.getErrBundle().getString("UnknownAlarm")+ " - "+
												// COD_TAG_MEDIDA
												pDato.getCodTagMedida() + " - " +
												// VALOR (CODIGO DE LA ALARMA)
												pDato.getValor();
		}
		else
		{
			Vector vMedidaTag = CenbdmMedidaTag.search(headerData.getConn(), "ID_TAG = " +pDato.getIdTag(), null);
			if (!vMedidaTag.isEmpty()){
				// Only the first CenbdmMedidaTag found for the tag is used. With no link or no
				// measure the description stays "".
				CenbdmMedidas pMedida = CenbdmMedidas.read(headerData.getConn(), ((CenbdmMedidaTag)vMedidaTag.get(0)).getCodMedida());
				if (pMedida != null)
				{
					strDesMedida = pMedida.getDesMedida();
				}
				}
		}
		
		return strDesMedida;
	}
	
	/**
	 * Borra las alarmas antiguas
	 * @param rqHeaderData
	 * @throws SQLException 
	 * @throws GcgcCorruptedRegisterException 
	 * @throws GcqsQuerySystemException 
	 */
	private static void borrarAntiguos(CenOpeRqHeaderData rqHeaderData) 
		throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException
	{
		GcqsQuerySystem querySystem = null;
		ResultSet rs = null;
		// 0 serves as a "nothing read" marker. The message below is logged when the query returned
		// no rows, or when the last row read had ID 0.
		long lIdDelete = 0;
		CenopeAlarPiDatos pCenopeAlarPiDatos = null; 
		
			try
			{
				Log.getInstance().trace("Obtenemos registros antiguos");
				String strMethod = "CENOPE_MET_ALAR_PI_DATOS_BORRAR";
				Vector vecResults = null;
				Vector vecArgumentsValues = null;
				Vector vecArgumentsForQuery = null;
				vecArgumentsForQuery = new Vector();
				
				vecArgumentsValues = new Vector();
				vecArgumentsValues.add(vecArgumentsForQuery);
				
				querySystem = new GcqsQuerySystem(strMethod, vecArgumentsValues, 0, null, 0,
							rqHeaderData.getLanguage().getLanguageCode(),
							rqHeaderData.getCountry().getCountryCode());
				querySystem.setConnection(rqHeaderData.getConn());
				querySystem.execute();
				vecResults = querySystem.getResults();
				if (!vecResults.isEmpty()) {
					Vector vecAux = (Vector)vecResults.elementAt(0);
					rs = (ResultSet)vecAux.get(1);
					//recorremos el conjunto de datos
					while (rs.next()) {
						lIdDelete = rs.getLong("ID_PI_DATO");
					
					Log.getInstance().trace(" --> Borrar ID_PI_DATO = " + lIdDelete);
						// Each old row is read and deleted one by one on the batch connection,
						// inside the transaction that revisarAlarmas commits.
						pCenopeAlarPiDatos = CenopeAlarPiDatos.read(rqHeaderData.getConn(), lIdDelete);
						pCenopeAlarPiDatos.delete(rqHeaderData.getConn());	
					}
					}
				if (lIdDelete == 0){
					Log.getInstance().trace("No existen registros antiguos");
			}

			}
				finally
				{
					if (querySystem != null) 
					querySystem.closeStatements();
			if (rs != null) 
						rs.close(); 
			}
				
		
}
	
	/**
	 * Rellena la cabecera con la información necesaria para ejecutar el proceso
	 * a partir de la información contenida en el fichero de parametrización.
	 * @return CenOpeRqHeaderData
	 * @throws SQLException
	 */
	 private static CenOpeRqHeaderData fillHeader() throws SQLException
	 {
		Pool	dbPool = null;
		ResourceBundle	errorBundle = null;
		Connection conn = null;
		User user = null;
		Profile profile = null;
		Country country = null;
		Language  language = null;

		String strUserName = null;
		String strLanguage = null;
		String strCountry  = null;
		String userId      = null;
		String profileId   = null;
		CenOpeRqHeaderData batchSession = null;
		
	/************************** RECOGEMOS LOS DATOS DEL PROPERTIES *******************************/
		//recogemos el nombre de usuario 
		strUserName  = Properties_helper.getPropertyFromNode(_SZ_PROPERTIES,_CTE_USER_NAME);
		//recogemos idioma, país, ID de usuario y perfil
		strLanguage  = Properties_helper.getPropertyFromNode(_SZ_PROPERTIES,_CTE_LANGUAGE);
		strCountry  = Properties_helper.getPropertyFromNode(_SZ_PROPERTIES,_CTE_COUNTRY);
		userId       = Properties_helper.getPropertyFromNode(_SZ_PROPERTIES,_CTE_USER_ID);
		profileId  = Properties_helper.getPropertyFromNode(_SZ_PROPERTIES,_CTE_PROFILE);
		
	/*************************************** CREAMOS LOS OBJETOS *****************************************/
		//Creamos la Connection
		dbPool = Pool.getInstance();
		// The pool name and this class name must match the ones given to freeConnection, which
		// uses _CLASS_NAME with the same value.
		conn = dbPool.getConnection("dbcenope", 
					new CenOpeAlarmasPIBatch().getClass().getName());
		// Autocommit is off, so deletions stay pending until the commit in revisarAlarmas or the
		// rollback in main.
		conn.setAutoCommit(false);
		
		//Creamos el User
		user = new User();
		// user_id and profile_id must be numeric in the properties file. Long.parseLong throws a
		// runtime exception, which main does not catch.
		user.setId(Long.parseLong(userId));
		user.setName(strUserName);
		
		//Creamos el Country
		country = new Country();
		country.setCountryCode(strCountry);
		
		//Creamos el Language
		language = new Language();
		language.setLanguageCode(strLanguage);
		profile = new Profile();
		profile.setId(Long.parseLong(profileId));
		
		///Cargamos el bundle de errores
		errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale(language.getLanguageCode(), country.getCountryCode()));
		
		//Creamos la cabecera
		batchSession = new CenOpeRqHeaderData(conn,user,profile,language,country);
		
		//Informamos el ErrorBundle
		batchSession.setErrBundle(errorBundle);
		return batchSession;	
  
	 }
	 
	 
	 private static void freeConnection(Connection connection)
		{
			Pool	refPool = null;
			
			refPool  = Pool.getInstance();
			refPool.freeConnection("dbcenope", CenOpeAlarmasPIBatch._CLASS_NAME, connection);
		
		}
	 
	
}
