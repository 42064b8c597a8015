package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaEntrada;
import com.cydenex.ocen.bdi.persistence.CenbdmMedEnum;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeComunFormulaData;
import com.cydenex.ocen.operacion.persistence.CenOpeComunFormulaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeComunFormula;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeRelaEvAct;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Clase que modifica valores de una tabla
 *
 */
public class CenOpeRelaEvActInterfUpdate
{
	/**
	 * Nombre de la clase
	 *
	 */
	private static final String CLASS_NAME = "CenOpeRelaEvActInterfUpdate";

	/**
	 * Archivo con las propiedades generales de configuración de la acción CenOpeRelaEvActInterfInsert
	 *
	 */
	private static final String _SZFILEPROPERTIESGENERAL =
		"ocen.operacion.CenOpeRelaEvActInterfInsert.properties";

	/**
	 * Nombre de la clase RecursoBundle
	 *
	 */
	private static final String _SZBUNDLECLASSNAME =
		"com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Clave de la propiedad con el código de idioma
	 *
	 */
	private static final String _CTE_LANGUAGE_CODE = "languageCode";
	/**
	 * Clave de la propiedad con el código de país
	 *
	 */
	private static final String _CTE_COUNTRY_CODE = "countryCode";
	/**
	 * Clave de la propiedad con el identificador de usuario
	 *
	 */
	private static final String _CTE_USER_ID = "userId";
	/**
	 * Clave de la propiedad con el nombre de usuario
	 *
	 */
	private static final String _CTE_USER_NAME = "userName";
	/**
	 * Clave de la propiedad con el identificador de perfil
	 *
	 */
	private static final String _CTE_PROFILE = "profileId";
	/**
	 *  Campo ID_RELA_EV_ACT
	 */
	private static final int IDRELAEVACT = 1;
	/**
	 *  Campo OPTIMIST_LOCK
	 */
	private static final int OPTIMISTLOCK = 2;
	/**
	 *  Campo NOMBRE_EV_ACT
	 */
	private static final int NOMBRE = 3;
	/**
	 *  Campo COD_INICIO
	 */
	private static final int CODINICIO = 4;
	/**
	 *  Campo COD_FIN
	 */
	private static final int CONDFIN = 6;
	/**
	 *  Campo VALOR_FIN
	 */	
	private static final int VALORFIN = 7;
	
	/**
	 *  Campo INICIO_INDISPONIBILIDAD
	 */	
	private static final int INICIOINDISP = 8;
	
	/**
	 *  Campo FALLO_COMUNICACIONES
	 */	
	private static final int FALLOCOMUNIDACIONES = 9;
	
	/**
	 *  Campo ACTIVAR_ALARMA
	 */	
	private static final int ACTVIARALARMA = 10;	

	/**
	 *  Campo IAE
	 */	
	private static final int IAE = 11;
		
	/**
	 *  Campo DOCE
	 */	
	private static final int DOCE = 12;
	
	/**
	 *  Campo TIPO_ALARMA
	 */	
	private static final int TIPOALARMA = 13;
	
	/**
	 *  Campo SUBTIPO_ALARMA
	 */	
	private static final int SUBTIPOALARMA = 14;

	/**
	 *  Campo PRIORIDAD
	 */	
	private static final int PRIORIDAD = 16;
	
	/**
	 * Método manageEvAct
	 *
	 * @param	lstTrama		Trama de datos a comprobar
	 *
	 * @return	listaDevuelta Total de eventos y actividades evaluados, número de tratados y nombres de los KO
	 */
	public static ArrayList manageEvAct(ArrayList lstTrama) throws Exception
	{
		/* Se inicializa el result final */
		ArrayList arrLstRetorno=new ArrayList ();
		List lstDatos=null;
		String szLog="";

		Log.getInstance().info("Inicio de interfaz que modifica datos de la configuración de enventos y actividades");
		Connection conn = null;
		CenOpeRqHeaderData rqHeader = null;
		try
		{
			//Se ejecuta el acceso a base de datos
			rqHeader = createHeader();
			 conn = rqHeader.getConn();
			
			//Se formatea la información a almacenar en la BDD
			lstDatos=buildBeanObject(lstTrama);

			//Se trata la información
			arrLstRetorno=(ArrayList)processData(lstDatos, rqHeader);
			conn.commit();
			 // Positions 0, 1 and 2 always exist because processData fills all three.
			 szLog =	   "Se han evaluado un total de: "+arrLstRetorno.get(0) + " alarmas.\n" +arrLstRetorno.get(1)+ " de ellas han sido tratadas y "+arrLstRetorno.get(2)+" han sido KO.\n";
			 Log.getInstance().info(szLog);
			 CenOpeLogProcess.endMainExecution("OK", "OCENOPCAR_MASS", szLog);
		}
		finally
		{
			// Se cerrará la conexión a la base de datos si no lo estaba ya
			try
			{	
				if(conn != null && !conn.isClosed())
				{
					// Runs on every exit path while the connection is open. After a successful
					// commit there is nothing pending; after an exception it discards the
					// uncommitted work.
					conn.rollback();
				}
			}
			catch (SQLException e)
			{
				e.printStackTrace();
			}
			
			if (conn != null)
			{
				freeConnection(conn);
			}
			Log.getInstance().info("Fin de interfaz de Evento y actividades");
		}
		
		
		
		return arrLstRetorno;
	}

	/*
	 * Método createHeader
	 * 
	 * Se obtiene una conexión a la Base de Datos
	 * 
	 * @return
	 *  
	 */
	private static CenOpeRqHeaderData createHeader()
	{

		CenOpeRqHeaderData rqHeader = null;
		Properties propiedades = null;
		PropertiesLoader propertiesLoader = null;
		Pool dbPool = null;
		Connection conn = null;
		ResourceBundle errorBundle = null;
		long userId;
		String userName;
		String languageCode;
		String countryCode;
		long profileId;

		try
		{

			// Se obtiene una conexión a la Base de Datos 
			dbPool = Pool.getInstance();
			conn = dbPool.getConnection("dbcenope", "CenOpeRelaEvActInterfUpdate");
			// Auto-commit is off so the updates of one call become durable only through the
			// explicit commit calls, and are otherwise rolled back.
			conn.setAutoCommit(false);

			// Carga de las propiedades del fichero
			// @ocen.operacion.CenOpeRelaEvActInterfInsert.properties
			// generales para este tipo de Evento y Actividad
			
			propertiesLoader = PropertiesLoader.getInstance();
			// Reads the same properties file as the insert interface. It must hold languageCode,
			// countryCode, userId, userName and profileId.
			propiedades = propertiesLoader.getProperties(_SZFILEPROPERTIESGENERAL);

			// Se carga el Resource Bundle con el path
			// 'com.cydenex.ocen.util.bundle.CenOpeResourceBundle'
			errorBundle = ResourceBundle.getBundle(_SZBUNDLECLASSNAME, new Locale(propiedades
													.getProperty(_CTE_LANGUAGE_CODE), propiedades
													.getProperty(_CTE_COUNTRY_CODE)));

			propiedades = null;

			// Se recuperan los datos del usuario del fichero de propiedades
			propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIESGENERAL);

			userId = Long.parseLong(propiedades.getProperty(_CTE_USER_ID));
			userName = propiedades.getProperty(_CTE_USER_NAME);
			languageCode = propiedades.getProperty(_CTE_LANGUAGE_CODE);
			countryCode = propiedades.getProperty(_CTE_COUNTRY_CODE);
			profileId = Long.parseLong(propiedades.getProperty(_CTE_PROFILE));

			User user = new User(userId);
			user.setName(userName);
			Language language = new Language(languageCode);
			Country country = new Country(countryCode);
			Profile profile = new Profile(profileId);
			rqHeader = new CenOpeRqHeaderData(conn, user, profile, language, country);
			rqHeader.setErrBundle(errorBundle);

		}
		catch (Exception ex)
		{
			CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
			if (conn != null)
			{
				freeConnection(conn);
			}
		}

		// Any failure above is only logged, and null is returned instead of an exception. Failures
		// include the pool, the properties, or a non-numeric userId or profileId.
		return rqHeader;
	}

	/*
	 * Método freeConnection
	 * 
	 * Libera la conexión a la Base de Datos
	 * 
	 * @param conn Conexión a la base de datos de Oracle
	 *  
	 */
	private static void freeConnection(Connection conn)
	{
		Pool dbPool = null;
		try
		{
			// Only an open connection is handed back to the pool. Errors are logged, not thrown.
			if ( !conn.isClosed())
			{
				dbPool = Pool.getInstance();
				dbPool.freeConnection("dbcenope", "CenOpeRelaEvActInterfUpdate", conn);
			}
		}
		catch (Exception ex)
		{
			CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
		}
	}

	/**
	 * Método buildBeanObject
	 *
	 * Genera un objeto BEAN con todos los datos para
	 * tratarlo posteriormente con el método siguiente
	 * (processColumns)
	 *
	 * @param	lstTrama			Lista donde estan todos los parametos de entrada
	 *
	 */
	private static List buildBeanObject(List lstTrama)
	{
		ArrayList lstDatos=new ArrayList ();
		List lstColumns=new ArrayList ();
		CenOpeRelaEvActInterfData bean=null;
		CenBdiPlantillaCargaEntrada cEntrada=null;
		// Produces one bean per input row, in input order; each row is a list of
		// CenBdiPlantillaCargaEntrada columns. An empty input gives an empty list.
		for(int i=0;i<lstTrama.size();i++)
		{
			lstColumns=(List)lstTrama.get(i);
			bean=new CenOpeRelaEvActInterfData();
			for(int j=0;j<lstColumns.size();j++)
			{
				cEntrada=null;
				cEntrada=(CenBdiPlantillaCargaEntrada)lstColumns.get(j);
				processColumns(bean, cEntrada);
			}
			lstDatos.add(bean);
		}
		return lstDatos;
	}

	/**
	 * Método processColumns
	 *
	 * Asigna al objeto Bean el valor de una columna según su código
	 *
	 * @param	data			Objeto BEAN a rellenar
	 * @param	cEntrada		Columna de entrada con código y valor
	 */
	private static void processColumns(CenOpeRelaEvActInterfData data,CenBdiPlantillaCargaEntrada cEntrada)
	{
		// The column code arrives as text and must be numeric, otherwise NumberFormatException
		// leaves manageEvAct. Codes with no case, such as 5 and 15, are ignored. A repeated code
		// overwrites the earlier value.
		int iCod=Integer.parseInt(cEntrada.getCodigo());
		
		switch(iCod)
		{
			// Codes 1 and 2 must already carry a Long. The other numeric codes carry text parsed
			// with new Long, which throws NumberFormatException on null or non-numeric text.
			case CenOpeRelaEvActInterfUpdate.IDRELAEVACT:
				data.setIdRelaEvAct((Long)cEntrada.getValor());
				break;
			case CenOpeRelaEvActInterfUpdate.OPTIMISTLOCK:
				data.setOptimistLock((Long)cEntrada.getValor());
				break;
			case CenOpeRelaEvActInterfUpdate.NOMBRE:
				data.setNombre((String)cEntrada.getValor());
				break;
			case CenOpeRelaEvActInterfUpdate.CODINICIO:
				data.setCodInicio((String)cEntrada.getValor());
				break;
			case CenOpeRelaEvActInterfUpdate.CONDFIN:
				data.setCodFin((String)cEntrada.getValor());
				break;
			case CenOpeRelaEvActInterfUpdate.VALORFIN:
				data.setValorFin((String)cEntrada.getValor());
				break;	
			case CenOpeRelaEvActInterfUpdate.INICIOINDISP:
				data.setInicioIndisponibilidad(new Long((String)cEntrada.getValor()));
				break;
			case CenOpeRelaEvActInterfUpdate.FALLOCOMUNIDACIONES:
				data.setFalloComunicaciones(new Long((String)cEntrada.getValor()));
				break;	
			case CenOpeRelaEvActInterfUpdate.ACTVIARALARMA:
				data.setActivarAlarma(new Long((String)cEntrada.getValor()));
				break;
			case CenOpeRelaEvActInterfUpdate.IAE:
				data.setIae(new Long((String)cEntrada.getValor()));
				break;
			case CenOpeRelaEvActInterfUpdate.DOCE:
				data.setDoce(new Long((String)cEntrada.getValor()));
			break;	
			case CenOpeRelaEvActInterfUpdate.TIPOALARMA:
				data.setTipoAlarma((String)cEntrada.getValor());
				break;			
			case CenOpeRelaEvActInterfUpdate.SUBTIPOALARMA:
				data.setSubTipoAlarma((String)cEntrada.getValor());
				break;	

			case CenOpeRelaEvActInterfUpdate.PRIORIDAD:
				data.setPrioridad(new Long((String)cEntrada.getValor()));
				break;
			
		}
	}
	/**
	 * Método processData
	 *
	 * Se tratan todos los datos de la lista de objetos BEAN
	 *
	 * @param	lstDatos		Lista de objetos BEAN
	 */
	private static List processData(List lstDatos,CenOpeRqHeaderData rqHeader) throws SQLException
	{
		List lstAlarmas=null;
		List listReturn=new ArrayList ();
		List lstErrors=new ArrayList();
		StringBuffer strCodigo=null;
			strCodigo=new StringBuffer();
		// Se comprueban todos los datos
		lstAlarmas=checkData(lstDatos, lstErrors,rqHeader);
		
		for(int i=0;i<lstErrors.size();i++)
		{
			strCodigo.append(lstErrors.get(i));
		}
		// Una vez tratados todos los registros se almacenan solo si son todos correctos
		// o al menos uno
		if(lstDatos.size()>lstErrors.size())
		{
			// Reached only when at least one row passed checkData, since lstErrors holds one name
			// per rejected row. For example, 5 rows with 2 rejected send 3 rows to insertData,
			// while 3 rows with 3 rejected write nothing. From here on lstErrors holds the result
			// of insertData: [updated count, names not found].
			lstErrors.clear();
		lstErrors=insertData(lstAlarmas, rqHeader);
		strCodigo.append(lstErrors.get(1));
		}
		
		// Result layout: [0] is the total rows received. [1] is the rows updated, a Long from
		// insertData, or the text "0" when nothing was written. [2] is the names rejected by
		// checkData, appended one after another, followed by the names insertData did not find.
		// lstAlarmas is non-empty only when insertData ran.
		listReturn.add(0, new Integer(lstDatos.size()));
		if(!lstAlarmas.isEmpty())
		{
			listReturn.add(1, lstErrors.get(0));
			listReturn.add(2, strCodigo.toString());
		}
		else
		{
			listReturn.add(1, "0");
			listReturn.add(2, strCodigo.toString());
		}

		return listReturn;
	}
	/**
	 *
	 * @param lstDatos lista de objetos BEAN
	 * @param lstErrors Lista de errores
	 * @return List con los objetos bean ya testeados
	 */
	private static List checkData(List lstDatos, List lstErrors,CenOpeRqHeaderData rqHeader)
	{
		CenOpeRelaEvActInterfData bData = null;
		List lstAlarmas = new ArrayList();
		
		for (int i=0;i<lstDatos.size();i++)
		{
			try
			{
				bData = (CenOpeRelaEvActInterfData)lstDatos.get(i);
				// Rows with an unknown type and subtype pair are left out of the returned list, so
				// they never reach insertData.
				if (!checkSubTipoAlarm(rqHeader,bData.getTipoAlarma(),bData.getSubTipoAlarma()))
				{
					lstErrors.add(bData.getNombre());
					Log.getInstance().error("No se ha podido modificar el evento ID  "+ bData.getIdRelaEvAct()+" Nombre "+bData.getNombre()+" no el Subtipo de alarma no es correcto.");
				}
				else
				{
					// Se comprueba que si el valor INICIO_INDISPONIBILIDAD es == 0 , FALLO_COMUNICACIONES debe ser = 0
					// De lo contrario (si INICIO_INDISPONIBILIDAD es !== 0) se mantiene el valor que venga en la trama
					if (bData.getInicioIndisponibilidad() == 0){
						bData.setFalloComunicaciones(new Long(0));
					}
					if ( ((bData.getSubTipoAlarma() != null)) && (bData.getSubTipoAlarma().equals("")) ){
						bData.setSubTipoAlarma("");
					}
					lstAlarmas.add(bData);
				}
			}
			catch (Exception ex)
			{
				// Any exception while checking a row, such as a failed subtype query, rejects only
				// that row by name; the remaining rows are still checked.
				lstErrors.add(bData.getNombre());
			}
		}
		return lstAlarmas;
	}
	/**
	 * Método insertData
	 *
	 * Se almacenan todos los datos en base de datos
	 *
	 * @param	lstAlarmas		Lista de objetos BEAN
	 */
	private static List insertData(List lstAlarmas,CenOpeRqHeaderData rqHeader) throws SQLException
	{
		CenopeRelaEvAct pRelaEvAct = null;
		CenOpeRelaEvActInterfData bRelaEvAct = null;
		String strNombreEvAct="";
		List listReturn = new ArrayList();
		long cont = 0;
		Long size = new Long(lstAlarmas.size());
		
		for (int i=0;i<size;i++)
		{
			bRelaEvAct = (CenOpeRelaEvActInterfData)lstAlarmas.get(i);
			try{
				///Encapsula los datos y almacena la información.
				pRelaEvAct = null;
				pRelaEvAct =CenopeRelaEvAct.read(rqHeader.getConn(), bRelaEvAct.getIdRelaEvAct());
				if (pRelaEvAct != null)
				{
					pRelaEvAct.setDesNombreEvAct(bRelaEvAct.getNombre());
					//modificamos el comun_formula
					modifyFormulaData(rqHeader, pRelaEvAct, bRelaEvAct);
				    // Only the value 1 means true, here and in the flags below; any other value, 0
				    // included, writes false.
				    if (bRelaEvAct.getActivarAlarma()== 1){
				    	pRelaEvAct.setIndActivado(true);
					}
				    else 
				    {
				    	pRelaEvAct.setIndActivado(false);
					}
				    // The alarm fields below are written only when this returns true; otherwise
				    // the stored values are kept. They are IAE, type, subtype, DOCE,
				    // communications failure and priority. Name, formula, activation flag, lock,
				    // user and date are always written.
				    if (CenOpeShared.getActivateAlarmConfig())
				    {
				    if (bRelaEvAct.getIae()== 1){
				    	pRelaEvAct.setIndIae(true);
				    }
				    else{
				    	pRelaEvAct.setIndIae(false);
				    }
					// A null type or subtype clears the stored column instead of leaving it
					// unchanged.
					if (bRelaEvAct.getTipoAlarma()== null)
					{
						pRelaEvAct.setNullCodTipoAlarma();
					}
					else 
					{
						pRelaEvAct.setCodTipoAlarma(bRelaEvAct.getTipoAlarma());
					}
					if (bRelaEvAct.getSubTipoAlarma()== null){
						pRelaEvAct.setNullCodSubtipoAlarma();
					}
					else
					{	
						
						pRelaEvAct.setCodSubtipoAlarma(bRelaEvAct.getSubTipoAlarma());
					}
					
					if (bRelaEvAct.getDoce()== 1){
						pRelaEvAct.setIndDoce(true);
					}
					else
					{
						pRelaEvAct.setIndDoce(false);
					}
					if (bRelaEvAct.getFalloComunicaciones() == 1)
					{
						pRelaEvAct.setAlarmaCom(true);
					}
					else
					{
						pRelaEvAct.setAlarmaCom(false);
					}
					   
					pRelaEvAct.setPrioridad(bRelaEvAct.getPrioridad());
				    }

					pRelaEvAct.setOptimistLock(bRelaEvAct.getOptimistLock());
					pRelaEvAct.setCodUsuarioAct("" + rqHeader.getUser().getId());
					pRelaEvAct.setFecHorActExtended(CenOpeComunHelper.getSystemDate(rqHeader));
					pRelaEvAct.update(rqHeader.getConn());
					Log.getInstance().info("Se ha MODIFICADO el evento ID  "+ pRelaEvAct.getIdRelaEvAct()+" Por el usuario "+rqHeader.getUser().getId());
					// Counts only rows whose update returned without an exception.
					cont++;
				}
				else
				{
					// Ids with no stored row are not updated. Their names are collected with ", "
					// after each one, giving for example "A, B, ".
					strNombreEvAct=strNombreEvAct.concat(bRelaEvAct.getNombre()+ ", ");
				}
			}
			catch(Exception ex)
			{
				// A failing row is only logged: it is neither counted nor added to the returned
				// names, and the loop goes on with the next row.
				Log.getInstance().error("No se ha MODIFICADO el evento ID  "+ bRelaEvAct.getIdRelaEvAct()+" se ha producido un error "+ex.getMessage());
				
				if (pRelaEvAct != null && pRelaEvAct.getOptimistLock()<=bRelaEvAct.getOptimistLock())
				{
					Log.getInstance().error("ERROR DE OPTIMIST_LOCK con el evento ID  "+ pRelaEvAct.getIdRelaEvAct());
				}
			}
		}
		// Se mete en la lista que se va a devolver el String.
		listReturn.add(0, new Long(cont));
		listReturn.add(1, strNombreEvAct);
		// All updates made so far in this call are committed here, before control returns, so the
		// rollback in the finally block of manageEvAct cannot undo them.
		rqHeader.getConn().commit();
		return listReturn;
	}
	
	/**
	 * Modifica la formula cogiendo los datos de un objeto de tipo CenOpeRelaEvActInterfData (bRelaEvAct).
	 * 
	 * @param 	rqHeader		objeto con la información de sesión
	 * @param 	pRelaEvAct		objeto CenopeRelaEvAct
	 * @param  	bRelaEvAct		objeto con los datos de entrada del Evento/Actividad
	 * @throws	SQLException
	 * @throws 	BusinessRuleException 
	 * @throws 	GcgcCorruptedRegisterException 
	 *
	 */
	private static void modifyFormulaData(CenOpeRqHeaderData rqHeader, CenopeRelaEvAct pRelaEvAct,
			CenOpeRelaEvActInterfData bRelaEvAct) throws SQLException, BusinessRuleException,
			GcgcCorruptedRegisterException
	{
		// Both branches copy the current formula into a new row with the INICIO_INDISPONIBILIDAD
		// of the input (1 gives true, anything else false) and point the event at the new id. They
		// differ only in whether the old formula may be deleted.
		long idRelaEvAct = bRelaEvAct.getIdRelaEvAct();
		String sWhere = "ID_RELA_EV_ACT = '";
		sWhere += idRelaEvAct + "'";
		Vector vApuntes = CenopeRelaApuntes.search(rqHeader.getConn(), sWhere, "");
		// Stays 0 when no current formula is read, and 0 is then written to the event.
		long idComunFormula = 0;
		
		if (vApuntes.isEmpty())
		{
			//Si el Evento/Actividad no tiene ningún apunte asociado eliminaremos el ID_COMUN_FORMULA
			//actualmente asociado al Evento/Actividad (si lo tiene) y se modificara el Evento/Actividad 
			//con una nueva ID_COMUN_FORMULA si la tiene.
			//Es importante recalcar que antes de eliminar la formula hay que comprobar 
			//que ningún otro Evento/Actividad la utilice para borrarla.
			CenopeComunFormula formulaPersistence = new CenopeComunFormula();
			formulaPersistence = CenopeComunFormula.read(rqHeader.getConn(), pRelaEvAct.getIdComunFormula());
			
			if (formulaPersistence!=null)
			{
				CenOpeComunFormulaData formulaData = null;
				formulaData = new CenOpeComunFormulaData();
				formulaData.setIdFormula(formulaPersistence.getIdFormula());
				formulaData.setDesSql(formulaPersistence.getDesSql());
				formulaData.setIdParametro(formulaPersistence.getIdParametro());
				formulaData.setCodOperador(formulaPersistence.getCodOperador());
				formulaData.setDesOperando(formulaPersistence.getDesOperando());
				formulaData.setCodOperadorF(formulaPersistence.getCodOperadorF());
				formulaData.setDesOperandoF(formulaPersistence.getDesOperandoF());
				if (bRelaEvAct.getInicioIndisponibilidad() == 1)
				{
					formulaData.setInicioIndisp(true);
				}
				else
				{
					formulaData.setInicioIndisp(false);
				}
				

				idComunFormula = CenOpeComunFormulaHelper.insertFormula(rqHeader, formulaData, rqHeader.getErrBundle());
			}
			pRelaEvAct.setIdComunFormula(idComunFormula);
			
			// An id of 0 means no formula, so no lookup or delete is attempted.
			if (formulaPersistence!=null && formulaPersistence.getIdComunFormula()!=0)
			{
				sWhere = "ID_COMUN_FORMULA = '";
				sWhere += formulaPersistence.getIdComunFormula() + "'";
				Vector vEvActComunFormula = CenopeRelaEvAct.search(rqHeader.getConn(), sWhere, "");
				
				// The old formula is deleted only when no event row in the database still refers
				// to it.
				if (vEvActComunFormula.isEmpty())
				{
					formulaPersistence.delete(rqHeader.getConn());					
				}				
			}
		}
		else
		{
			//Si el Evento/Actividad tiene algún apunte asociado se crea una nueva formula
			//con los datos de la actual, sin eliminar la anterior.
			CenopeComunFormula formulaPersistence = new CenopeComunFormula();
			formulaPersistence = CenopeComunFormula.read(rqHeader.getConn(), pRelaEvAct.getIdComunFormula());
			
			if (formulaPersistence!=null)
			{
				CenOpeComunFormulaData formulaData = null;
				formulaData = new CenOpeComunFormulaData();
				formulaData.setIdFormula(formulaPersistence.getIdFormula());
				formulaData.setDesSql(formulaPersistence.getDesSql());
				formulaData.setIdParametro(formulaPersistence.getIdParametro());
				formulaData.setCodOperador(formulaPersistence.getCodOperador());
				formulaData.setDesOperando(formulaPersistence.getDesOperando());
				formulaData.setCodOperadorF(formulaPersistence.getCodOperadorF());
				formulaData.setDesOperandoF(formulaPersistence.getDesOperandoF());
				
				if (bRelaEvAct.getInicioIndisponibilidad() == 1)
				{
					formulaData.setInicioIndisp(true);
				}
				else
				{
					formulaData.setInicioIndisp(false);
				}

				idComunFormula = CenOpeComunFormulaHelper.insertFormula(rqHeader, formulaData, rqHeader.getErrBundle());
			}
			pRelaEvAct.setIdComunFormula(idComunFormula);
		}
	}
	/**
	 *	Método que comprueba la existencia de un subtipo de alarma
	 *
	 * @param 	header Parametros de sesión
	 *
	 * @param 	codAlarm codigo de la alarma
	 * 
	 * @param 	codSubAlarm Codigo de la sub-Alarma
	 * 
	 * @return	boolean	Indica si existe o no el valor
	 */
	public static boolean checkSubTipoAlarm(CenRqHeaderData header,String codAlarm,String codSubAlarm) throws CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException, CenDynamicQueryNoDataFoundException, SQLException
	{
		ArrayList listReg = null;
		StringBuffer strSelect = null;
		boolean bReturn = false;
		
		if (codAlarm == null && codSubAlarm == null)
		{
			// With both codes null no alarm type is set, and the row is accepted without querying.
			bReturn = true;
		} else
		{
			// Se escapan las comillas simples de los valores de entrada
			strSelect = new StringBuffer();
			strSelect.append("SELECT * FROM CENBDT_V_OPE_SUBTIPO_ALARMA ");
			// String.valueOf turns a null into the text "null", so when only one code is null the
			// query compares against that text. Doubled quotes keep the value inside the literal:
			// O'X becomes 'O''X'.
			strSelect.append("WHERE TIPO_ALARMA = '" + String.valueOf(codAlarm).replace("'", "''") + "' ");
			strSelect.append("AND CODIGO = '" + String.valueOf(codSubAlarm).replace("'", "''") + "'");
			
			listReg = new ArrayList();
			listReg = DynamicQueryObject.executeTempSentence(header.getConn(), strSelect.toString(), false);
			
			//Si la consulta devuelve algún registro, el subtipo existe.
			if (!listReg.isEmpty()) bReturn = true;
		}
		
		return bReturn;
	}
	
	/**
	 * Función que devuelve si el parametro y el valor esta siendo utilizado.
	 *
	 *
	 * @param 	header Parametros de sesión
	 * @param 	codTipoEnum COD_TIPO_ENUM para revisar
	 * @param 	idEnum ID_ENUM para revisar
	 *
	 * @return	boolean	Indica si está siendo utilizado o no
	 */
	public boolean checkUsedCodParamType(CenRqHeaderData header, 
										 long codTipoEnum, 
										 long idEnum) throws BusinessRuleException,
															 SQLException 
	{
		// Returns true when at least one CenbdmMedEnum row has this COD_TIPO_ENUM and ID_ENUM.
		// Both numbers are written into the condition as they are.
		Collection listParam = null;
		boolean bReturn = false;
		
		//Se comprueba si existe algún registro en CenbdmMedEnum con ese tipo y valor
		String stWhere = "WHERE COD_TIPO_ENUM = " + codTipoEnum + " AND ID_ENUM = " + idEnum;
		listParam = CenbdmMedEnum.search(header.getConn(), stWhere, null);
		
		if (!listParam.isEmpty()) bReturn = true;
		
		return bReturn;
	}
}
