package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.funexp.helper.CenBdiDocInsertAssociationHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtDocTipoEntidad;
import com.cydenex.ocen.operacion.persistence.CenOpeCotaData;
import com.cydenex.ocen.operacion.persistence.CenOpeCotaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCotaPeriodicidadReg;
import com.cydenex.ocen.operacion.persistence.CenopeCotaReceptor;
import com.cydenex.ocen.operacion.persistence.CenopeCotaRegistros;
import com.cydenex.ocen.operacion.servlets.CenOpeCotaAltaCalendRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCotaAltaCalendResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCotaAltaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCotaAltaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCotaCambioRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCotaCambioResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCotaCopyDocExtRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCotaDelAgenRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCotaDelAgenResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCotaInsRelaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCotaInsRelaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCotaAltaCalendResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeCotaAltaResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeCotaCopyDocExtRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Service that runs the cota dialogues selected by the request method name: insert, read, resolve,
 * relatorio, agenda delete, document copy and calendar insert. Each call takes its own pooled
 * connection and commits only when the dialogue finishes without an exception.
 */
public class CenOpeCota implements Service
{
	
	public CenOpeCota()
	{}
	
	/**
	 * Path al fichero de recursos.
	 */
	private final String _szBundleClassName="com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
// - Atributos ------------------------------------------------------------------------------
	
	private final Log logInstance = Log.getInstance();
// - Atributos constantes -------------------------------------------------------------------
	
	private final long STATUS_READ = 2;
	  
	
	public Result execute(Request request) throws BusinessRuleException, InvalidResult, InvalidRequest
	{
		// 1) VARIABLES
		  int iopcion = -1;
		  int iret = 0;
		  Result rs = null;

		  //para control del idioma y del país
		  	Language language= request.getLanguage();
		  	Country country= request.getCountry();
		Method method = request.getMethod();
	
		  // Variables utilizadas por el Java Pool de Conexiones.
		// ---------------------------------------------------------------------------                              
		String methodName = null;
		Pool dbPool = null;
		Connection conn = null; 
		ResourceBundle errorBundle= null;
		String DB=null;

		try{
			// Obtenemos un pool de conexiones y nos conectamos
			//Cargo el bundle con los mensajes de error y el profile
			errorBundle =ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
			 // The connection profile name is read from the same bundle that holds the error
			 // messages.
			 DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			dbPool = Pool.getInstance();
			conn=dbPool.getConnection(DB,this.getClass().getName());
			// Autocommit is off so that the several inserts or updates of one dialogue are
			// committed as a single unit after the dispatch.
			conn.setAutoCommit(false);
		  // --------------------------------------------------
		  //2) Obtenemos la llamada al método
		  methodName=method.getMethodName();
		  //Log
		 Log.getInstance().info("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: "+
		  "Llamada al Método:["+methodName+"]"+
		  " Módulo:[OPE]"+ 
		  " IP:["+request.getIPAddress()+ "] "+						
		  "Usuario:["+request.getUser().getName()+"] ");

		  //3) Se elige el diálogo correctamente-------------------------------------------
		  CenOpeCotaData estructura_trabajo = null;

		  // Each method name maps to an iopcion code. convertStructResult uses the same codes to
		  // pick the result type, so a new dialogue needs a case in both switches. Names are
		  // compared case-sensitively.
		  if(methodName.compareTo("insertCota")==0) 
			{
				iopcion=0;
			}
			else if(methodName.compareTo("readCota")==0) 
			{
				iopcion=1;
			}
			else if(methodName.compareTo("resolveCota")==0) 
			{
				iopcion=2;
			}
			else if(methodName.compareTo("insertCotaRela")==0) 
			{
				iopcion=3;
			}
			else if(methodName.compareTo("delCotaAgen")==0) 
			{
				iopcion=4;
			}
			else if(methodName.compareTo("CenOpeCotaCopyDocExt")==0) 
			{
				iopcion=10;
			}
			else if(methodName.compareTo("insertCotaCalend")==0) 
			{
				iopcion=11;
			}

			// This is built even when iopcion is -1, because the switch below is what turns
			// unknown methods away.
			estructura_trabajo= new CenOpeCotaData(iopcion);
			
			//Información de cabecera.
			CenOpeRqHeaderData data = new CenOpeRqHeaderData(request, conn);

						// --------------------------------------------------

			switch(iopcion){
				case 0: iret=insertCota(conn, request, estructura_trabajo, data, errorBundle); 
						 break;

				// readCota returns a long. It is narrowed to int because the value is reported as
				// the Salida of the read result.
				case 1: iret=(int)readCota(conn,request,estructura_trabajo, errorBundle); 
						 break;

				case 2: iret=resolveCota(conn,request,estructura_trabajo, errorBundle); 
						 break;

				case 3: iret=insertCotaRela(conn,request,estructura_trabajo, errorBundle); 
						 break;

				case 4: iret=delCotaAgen(conn, request, estructura_trabajo, errorBundle); 
						 break;

				case 10: iret=copyDocExt(conn, request);
						 break; 
				case 11: iret=insertCotaCalend(conn, request, estructura_trabajo, data, errorBundle); 
						 break;
				// An unrecognised method name leaves iopcion at -1 and returns null here, before
				// any commit. The finally block still hands the connection back.
				default: return rs;
			}

			// Every write of the dialogue shares this connection with autocommit off, so all of
			// them become visible together only here. Any exception thrown earlier skips the
			// commit. The result is built after this point, so an InvalidResult from
			// convertStructResult still leaves the writes committed.
			conn.commit();
			//Log
		 Log.getInstance().info("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: "+
		  "Saliendo del Método:["+methodName+"]"+
		  " Módulo:[OPE]"+ 
		  " IP:["+request.getIPAddress()+ "] "+						
		  "Usuario:["+request.getUser().getName()+"] ");

			rs=convertStructResult(estructura_trabajo,iopcion,iret);
			rs.setUser(request.getUser());
		} 
		catch (MissingMandatoryFieldException e)
		{
			// Each caught failure becomes a BusinessRuleException with code -100 and a localized
			// message. The original exception is only logged and is not passed on as a cause.
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: "+"Error ["+ e.toString() +"]");			
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"),
							                -100L);
		}
		catch (InvalidValueFormatException e)
		{
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: "+"Error ["+ e.toString() +"]");			
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"),
							                -100L);
		}
		catch (InvalidResult e)
		{
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: "+"Error ["+ e.toString() +"]");						
			Object[] errores = {new Integer(1)};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat", errores),
											-100L);
		}
		catch (IllegalArgumentException e)
		{
			// Every IllegalArgumentException raised by a dialogue is reported with the
			// TimeConverse message, whatever its actual source.
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: "+"Error ["+ e.toString() +"]");			
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("TimeConverse"),
							                                               -100L);
		}
		catch (BusinessRuleException e)
		{
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: "+"Error ["+ e.toString() +"]");						
			// Business rule failures from the dialogues are rethrown unchanged, so their own
			// message and code reach the caller.
			throw e;
		}
		catch(SQLException e)
		{	
			Object[] errores = {e.toString()};
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: "+"Error ["+ e.toString() +"]");			
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores),
											-100L);
		}
		catch (GcqsQuerySystemException e)
		{
			Object[] errores = {e.toString()};
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: "+"Error ["+ e.toString() +"]");
			
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores),
											-100L);
		}
		catch (GcgcCorruptedRegisterException e)
		{
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: "+"Error ["+ e.toString() +"]");						
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"),
							                                               -100L);
		}

		finally 
		{
			// freeConnection needs the same profile name that was used to obtain the connection.
			// If getConnection failed, conn is null and nothing is released.
			if ( (conn != null) && (DB!= null) )
			{
				try
				{
					conn.rollback();
				}
				catch (SQLException e)
				{
					Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
				}
				dbPool.freeConnection(DB, this.getClass().getName(), conn);
			}

			conn = null;
		}
Log.getInstance().trace("*** CenOpeCota -> execute -> method: "+method);
if(rs==null)
{
	Log.getInstance().trace("*** CenOpeCota -> execute -> rs es null");	
}
		rs.setMethod(method);
		return(rs);
	}

//----- INICIO INSERT COTA ---------------------------------------------------------
	  /**
	  * Inserción de una cota y un periodo registro 
	  *
	  * @param  conn Connection con la base de datos
	  * @param  request Request (XML con los datos de la inserción)
	  * @return resul Siempre 0
	  * @throws BusinessRuleException,InvalidRequest,IllegalArgumentException,InvalidValueFormatException,MissingMandatoryFieldException,SQLException,GcqsQuerySystemException
	  */    
	private int insertCota(Connection conn, Request request, CenOpeCotaData estructura_trabajo, CenOpeRqHeaderData data, ResourceBundle errorBundle) throws 	BusinessRuleException, InvalidRequest, 
																												IllegalArgumentException, 
																												InvalidValueFormatException,
																												MissingMandatoryFieldException,
																												SQLException, GcqsQuerySystemException
																																				 
	{
		boolean booRet= false;
		CenOpeCotaAltaRequestDOMImpl rqa = null;
		rqa = (CenOpeCotaAltaRequestDOMImpl)request;
		rqa.validateMandatoryFields();
 //---ic. Inicialización de estructuras													
		estructura_trabajo.chargeData(rqa, data);
		int resul=0;

		int intNumUsu= 0, intNumTurno= 0;

		Vector descUserList= estructura_trabajo.getUsuarios();
		Vector descTurnoList= estructura_trabajo.getTurnos();

		intNumUsu= descUserList.size();
		intNumTurno= descTurnoList.size();

		// Debe haber al menos un destinatario.
		if ((intNumUsu == 0) && (intNumTurno == 0) && (estructura_trabajo.getIndTodosUsuarios() == 0))
		{
			// This is rejected only when there are no users, no shifts and the all-users flag is
			// 0. Any one of the three is enough.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("EmptyDestine"), -100L);
		}

//---e1. Si tipo debe ser comentario o tarea	
		if ( estructura_trabajo.getCodTipoTarea().compareTo(CenOpeCotaHelper.COMENTARIO) != 0 && 
		    estructura_trabajo.getCodTipoTarea().compareTo(CenOpeCotaHelper.TAREA) != 0 )
		{							
		  	// Only COMENTARIO and TAREA task types can be created through this dialogue. Any other
		  	// code is reported as BadType.
		  	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Commentary/Task")};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("BadType",errores),
							                -100L);									
		}

//---s1. Inserto cota
		CenopeCotaRegistros registroDb= null;
		// A null record means the cota row was not inserted. The destination period is therefore
		// never attempted without it.
		registroDb= CenOpeCotaHelper.insertCota(conn,estructura_trabajo);

		if (registroDb == null)
		{
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InsertCota"),
							                                               -100L);
		}
//---s2. Si ha ido bien calculo el periodo registro y lo inserto
		booRet= CenOpeCotaHelper.insertPeriodoDestino(conn,estructura_trabajo, data);

		if (!(booRet))
		{
			// The message depends on whether the shift calendar is active. The failure itself is
			// the same in both cases.
			if (CenOpeShared.getActivoCalendarioTurnos())
			{
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InsertPerdestCalTurnAct"),
					                                               -100L);				
			}
			else
			{
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InsertPerdest"),
							                                               -100L);				
			}

		}

		return(resul);
	}
//----- FIN INSERT COTA -----------------------------------------------------------------

//----- INICIO INSERT COTA CALENDARIO TURNOS ---------------------------------------------------------
	  /**
	  * Inserción de una cota y un periodo registro con Calendario de Turnos activado.
	  *
	  * @param  conn Connection con la base de datos
	  * @param  request Request (XML con los datos de la inserción)
	  * @return resul Siempre 0
	  * @throws BusinessRuleException,InvalidRequest,IllegalArgumentException,InvalidValueFormatException,MissingMandatoryFieldException,SQLException,GcqsQuerySystemException
	  */    
	private int insertCotaCalend(Connection conn, Request request, CenOpeCotaData estructura_trabajo, CenOpeRqHeaderData data, ResourceBundle errorBundle) throws 	BusinessRuleException, InvalidRequest, 
																												IllegalArgumentException, 
																												InvalidValueFormatException,
																												MissingMandatoryFieldException,
																												SQLException, GcqsQuerySystemException
																																				 
	{
		boolean booRet= false;
		CenOpeCotaAltaCalendRequestDOMImpl rqa = null;
		rqa = (CenOpeCotaAltaCalendRequestDOMImpl)request;
		rqa.validateMandatoryFields();
 //---ic. Inicialización de estructuras													
		estructura_trabajo.chargeData(rqa, data);
		int resul=0;

		int intNumUsu= 0, intNumTurno= 0;

		Vector descUserList= estructura_trabajo.getUsuarios();
		Vector descTurnoList= estructura_trabajo.getTurnos();

		intNumUsu= descUserList.size();
		intNumTurno= descTurnoList.size();

		// Debe haber al menos un destinatario.
		if ((intNumUsu == 0) && (intNumTurno == 0) && (estructura_trabajo.getIndTodosUsuarios() == 0))
		{
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("EmptyDestine"), -100L);
		}

//---e1. Si tipo debe ser comentario o tarea	
		if ( estructura_trabajo.getCodTipoTarea().compareTo(CenOpeCotaHelper.COMENTARIO) != 0 && 
		    estructura_trabajo.getCodTipoTarea().compareTo(CenOpeCotaHelper.TAREA) != 0 )
		{							
		  	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Commentary/Task")};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("BadType",errores),
							                -100L);									
		}

//---s1. Inserto cota
		CenopeCotaRegistros registroDb= null;
		registroDb= CenOpeCotaHelper.insertCota(conn,estructura_trabajo);

		if (registroDb == null)
		{
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InsertCota"),
							                                               -100L);
		}
//---s2. Si ha ido bien calculo el periodo registro y lo inserto
		booRet= CenOpeCotaHelper.insertPeriodoDestinoCalend(conn,estructura_trabajo, data);

		// The checks and the cota insert are the same as in insertCota. Only the destination
		// period goes through the calendar helper, and the result type that carries the new record
		// id is different.
		if (!(booRet))
		{
			if (CenOpeShared.getActivoCalendarioTurnos())
			{
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InsertPerdestCalTurnAct"),
					                                               -100L);				
			}
			else
			{
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InsertPerdest"),
							                                               -100L);				
			}

		}

		return(resul);
	}
//----- FIN INSERT COTA -----------------------------------------------------------------

//----- INICIO READ COTA ------------------------------------------------------ 
	  
	  /**
	  * Marca como leído el receptor de una cota existente
	  *
	  * @param  conn Connection con la base de datos
	  * @param  request Request (XML con los datos de la lectura)
	  * @return lRet Resultado de la actualización del receptor
	  * @throws BusinessRuleException,InvalidRequest,IllegalArgumentException,InvalidValueFormatException,MissingMandatoryFieldException,GcqsQuerySystemException,SQLException,GcgcCorruptedRegisterException
	  */    
	  
	private long readCota(Connection conn, Request request, CenOpeCotaData estructura_trabajo, ResourceBundle errorBundle) throws BusinessRuleException, 
																					 InvalidRequest,
																					 IllegalArgumentException, 
																					 InvalidValueFormatException,
																					 MissingMandatoryFieldException,
																					 GcqsQuerySystemException,
																					 SQLException, 
																					 GcgcCorruptedRegisterException
																																					
	{
		boolean booRet= false;
		long lRet=-1;
		CenOpeCotaCambioRequestDOMImpl rqc = null;
		rqc = (CenOpeCotaCambioRequestDOMImpl)request;
		rqc.validateMandatoryFields();
		//probar si la cabecera se necesita, es para el usuario receptor
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
 //---ic. Inicialización de estructuras													
		estructura_trabajo.chargeData(rqc, header);

		int resul=0;
		CenopeCotaReceptor recep=null;

//---s1. Leo el recep existe
		recep= CenOpeCotaHelper.existReceptorCota(conn, estructura_trabajo.getIdCotaReceptor());

		if (recep == null)
		{			
		  	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Commentary/Task")};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RecordNotFound",errores),-100L);			
		}
		// The receptor's periodicity id is copied into the working structure, so it travels with
		// the structure passed to the update.
		estructura_trabajo.setIdCotaPeriodicidadReg(recep.getIdCotaPeriodicidadReg());
//---e1. Incoherencias... Si estados nuevos al recibido no me vale y coresponde coda (return -1)		
		if (!(estructura_trabajo.getIdCotaEstados() == STATUS_READ && recep.getIdCotaEstados() < STATUS_READ))
		{			
		  	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Commentary/Task")};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("BadStatus",errores),-100L);			
		}
//---s2. Updateo el recep
		lRet=CenOpeCotaHelper.readCota(conn,estructura_trabajo,recep);

		// A return of -1 means the receptor was not updated. Any other value is returned and
		// becomes the Salida of the read result.
		if (lRet == -1)
		{			
		  	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Commentary/Task")};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("UpdateStatus",errores),-100L);
		}

		return(lRet);
	}
//----- FIN READ COTA --------------------------------------------------------------------------

//----- INICIO RESOLVE COTA ------------------------------------------------------ 
	  /**
	  * Inserta una resolución de una cota
	  *
	  * @param  conn Connection con la base de datos
	  * @param  request Request (XML con los datos de la inserción)
	  * @return resul Siempre 0
	  * @throws BusinessRuleException,InvalidRequest,IllegalArgumentException,InvalidValueFormatException,MissingMandatoryFieldException,GcqsQuerySystemException,SQLException,GcgcCorruptedRegisterException
	  */    
	private int resolveCota(Connection conn, Request request, CenOpeCotaData estructura_trabajo, ResourceBundle errorBundle ) throws BusinessRuleException, 
																					 InvalidRequest,
																					 IllegalArgumentException, 
																					 InvalidValueFormatException,
																					 MissingMandatoryFieldException,
																					 GcqsQuerySystemException,
																					 SQLException, 
																					 GcgcCorruptedRegisterException
																					 
	{
		boolean booRet= false;

		CenOpeCotaCambioRequestDOMImpl rqr = null;
		rqr = (CenOpeCotaCambioRequestDOMImpl)request;
		rqr.validateMandatoryFields();
		//Información de cabecera.
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
 //---ic. Inicialización de estructuras													
		estructura_trabajo.chargeData(rqr, header);

		int resul=0;
		CenopeCotaReceptor recep=null;
//---s1. Leo el recep existe
		recep= CenOpeCotaHelper.existReceptorCota(conn, estructura_trabajo.getIdCotaReceptor());
		
		//Antes de nada, dada la idCotaReceptor leida de la base de datos, pillamos la IdRelaConfigTuros
		//por si el CenopeCotaReceptor tuviese la tupla configurada para el nuevo univero de Turnos
		if(CenOpeShared.getActivoCalendarioTurnos())
		{
			// With the shift calendar active, the receptor's configuration id is loaded from the
			// database into recep, so resolveCotaCalend works with it.
			this.getIdRelaConfigTurnosRecep(header, recep, estructura_trabajo.getIdCotaReceptor(), errorBundle);
		}

		if (recep == null)
		{			
		  	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Commentary/Task")};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RecordNotFound",errores),
							                                               -100L);			
		}
//---e1. Incoherencias... Si estados cota no es leido --> no me vale		
		if (!(recep.getIdCotaEstados() == STATUS_READ))
		{			
		  	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Commentary/Task")};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("StatusNotRead",errores),-100L);
		}
//---e2. Inconsistencia entre fechas		
		if (estructura_trabajo.getFecHorRealizacionTs().compareTo(estructura_trabajo.getFecHorActTs()) > 0)
		{							
		  	// The realization timestamp may equal the current timestamp held in the structure, but
		  	// it may not be later.
		  	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("System")};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("DateBefore", errores),
							                -100L);									
		}
//---s2. Updateo el recep
		CenOpeRqHeaderData data = new CenOpeRqHeaderData(request, conn);
		if(CenOpeShared.getActivoCalendarioTurnos())
		{
			// Which helper runs depends on the calendar setting at the time of the call, and both
			// must leave the receptor resolved for booRet to be true.
			booRet=CenOpeCotaHelper.resolveCotaCalend(conn,estructura_trabajo,recep, data);
		}
		else
		{
			booRet=CenOpeCotaHelper.resolveCota(conn,estructura_trabajo,recep, data);
		}

		if (!(booRet))
		{			
		  	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Commentary/Task")};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("UpdateStatus",errores),-100L);
		}

		return(resul);
	}
//----- FIN RESOLVE COTA --------------------------------------------------------------------------
	
//----- INICIO GET ID RELA POR COTA-RECEPTOR ------------------------------------------------------ 
	  /**
	   * Dado un objeto CenopeCotaReceptor, obtenemos el idRelaConfigTurnos.
	  *
	   * @param header Información de cabecera de la petición
	   * @param recep Receptor al que habra que actualizar el idRelaConfigTurnos
	   * @param lIdCotaReceptor idCotaReceptor por el que se consulta
	   * @param errorBundle Bundle con los mensajes de error
	  * @throws CenBusinessRuleException,SQLException
	  */    
	public void getIdRelaConfigTurnosRecep(CenOpeRqHeaderData header, CenopeCotaReceptor recep, long lIdCotaReceptor, ResourceBundle errorBundle)throws CenBusinessRuleException,  SQLException
	{
		ResultSet rset = null;
		GcqsQuerySystem querySystem = null;
		Vector vecArgsList = new Vector();
        Vector vecArgs = new Vector();
        Vector vecResults = new Vector();
        Vector vecAux = new Vector();
        Long LArg = new Long(lIdCotaReceptor);
        long lIdRelaConfigTurnos = 0;
        // The receptor id is passed to the named query as a string argument.
        vecArgs.addElement(LArg.toString());                		
        vecArgsList.addElement(vecArgs);
		try
        {
            querySystem = new GcqsQuerySystem("CENOPE_MET_COTA_REL_RECEPTOR_TURNO",vecArgsList,
                                              header.getUser().getId(),header.getUser().getName(),
                                              header.getProfile().getId(),header.getLanguage().getLanguageCode(),
                                              header.getCountry().getCountryCode());
             querySystem.setConnection(header.getConn());
       		querySystem.execute();
            vecResults = querySystem.getResults();
			if (vecResults.size() > 0)
			{
				// The first result entry is used, and element 1 of that entry holds the ResultSet.
				vecAux = (Vector) vecResults.elementAt(0);
				rset = (ResultSet) vecAux.elementAt(1);			
				while (rset.next())
				{ 
					// Only a positive id overrides the receptor's value. Zero, which is also what
					// SQL NULL reads as through getLong, leaves it as it was. If several rows came
					// back, the last positive one would win.
					lIdRelaConfigTurnos = rset.getLong("ID_RELA_CONFIG_TURNOS");
					//El idCotaReceptor es unico en esa tabla, no deberian entrar en conflicto de tal manera que se sobreescriban entre si.
					if( lIdRelaConfigTurnos > 0)
					{
						recep.setIdRelaConfigTurnos(lIdRelaConfigTurnos);
					}
				}
			}
        }	
        catch (GcqsQuerySystemException e)
        { 
			logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()+"]: "+"Error ["+ e.toString() +"]");			
            // Query failures are converted to CenBusinessRuleException with code -100 and the
            // localized query-system message.
            throw Exception_helper.convertToCenBusinessRuleException(e, -100,CEN_ERR_OPERATING_QSYSTEM, ((CenOpeResourceBundle)errorBundle).getString(CEN_ERR_OPERATING_QSYSTEM));
        }
        finally
        {
        	// The ResultSet is closed before the statements of the query system that produced it.
        	if(rset != null)
        	{
	        	rset.close();
			}			
			if(querySystem != null)
			{
				querySystem.closeStatements();
			}
        }	
	}
//----- FIN GET ID RELA POR COTA-RECEPTOR --------------------------------------------------------------------------
	
//----- INICIO INSERTAR RELATORIO -----------------------------------------------------------------------------

	  /**
	  * Inserta un relatorio para un relatorio especificado
	  *
	  * @param  conn Connection con la base de datos
	  * @param  request Request (XML con los datos de la inserción)
	  * @return resul Siempre 0
	  * @throws BusinessRuleException,InvalidRequest,IllegalArgumentException,InvalidValueFormatException,MissingMandatoryFieldException,GcqsQuerySystemException,SQLException,GcgcCorruptedRegisterException
	  */    
	private int insertCotaRela(Connection conn, Request request, CenOpeCotaData estructura_trabajo, ResourceBundle errorBundle ) throws BusinessRuleException, 
																					 InvalidRequest,
																					 IllegalArgumentException, 
																					 InvalidValueFormatException,
																					 MissingMandatoryFieldException,
																					 GcqsQuerySystemException,
																					 SQLException, 
																					 GcgcCorruptedRegisterException
																					 
	{
		boolean booRet= false;

		CenOpeCotaInsRelaRequestDOMImpl rqi = null;
		rqi = (CenOpeCotaInsRelaRequestDOMImpl)request;
		rqi.validateMandatoryFields();
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
//---ic. Inicialización de estructura			
		estructura_trabajo.chargeData(rqi, header);
		int resul=0;

		// A relatorio can only be added when the request is marked as one. Otherwise NotFound is
		// reported for the relatorio destination.
		if (!(estructura_trabajo.getIndRelatorio()))
		{
		  	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Destine_Relarory")};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NotFound",errores),
							                                               -100L);			
		}
//---e1. Período existente--------------------------------------------------------------------		
		CenopeCotaPeriodicidadReg per=null;
		per=CenOpeCotaHelper.existPeriodicidadReg(conn,estructura_trabajo.getIdCotaPeriodicidadReg());

		if (per == null)
		{
		  	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Periodicity")};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NotFound",errores),
							                                               -100L);			
		}
//---e1. Registro coherente -------------------------------------------------------------------
		CenopeCotaRegistros reg=null;
		// The record is reached through the period, so both must exist before anything is
		// inserted.
		reg=CenOpeCotaHelper.existRegistros(conn,per.getIdCotaRegistros());

		if (reg == null)
		{			
		  	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Record")};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NotFound",errores),
							                                               -100L);			
		}
		
		// Node, task type, asset and subject are taken from the stored record and override
		// anything the request set. This makes the relatorio match the cota it belongs to.
		estructura_trabajo.setCodNodoAsociado(reg.getCodNodoAsociado());
		estructura_trabajo.setCodTipoTarea(reg.getCodTipoTarea());
		estructura_trabajo.setCodActivoFisico(reg.getCodActivoFisico());
		estructura_trabajo.setDesAsunto(reg.getDesAsunto());

		CenOpeRqHeaderData data = new CenOpeRqHeaderData(request, conn);
		booRet=CenOpeCotaHelper.insertCotaRela(conn, estructura_trabajo,per, data);

		if (!(booRet))
		{
		  	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Relatory")};
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InsertError",errores),
							                                               -100L);
		}

		return(resul);
	}
//----- FIN INSERTAR RELATORIO ------------------------------------------------------------------

//----- INICIO BORRAR AGENDA --------------------------------------------------------------------
	  /**
	  * Borra una agenda para una cota y usuario especificados.
	  *
	  * @param  conn Connection con la base de datos
	  * @param  request Request (XML con los datos del borrado)
	  * @return resul Siempre 0
	  * @throws BusinessRuleException,InvalidRequest,IllegalArgumentException,InvalidValueFormatException,MissingMandatoryFieldException,GcqsQuerySystemException,SQLException,GcgcCorruptedRegisterException
	  */    
	  
	private int delCotaAgen(Connection conn, Request request, CenOpeCotaData estructura_trabajo, ResourceBundle errorBundle ) throws BusinessRuleException, 
																					 InvalidRequest,
																					 IllegalArgumentException, 
																					 InvalidValueFormatException,
																					 MissingMandatoryFieldException,
																					 GcqsQuerySystemException,
																					 SQLException, 
																					 GcgcCorruptedRegisterException
																					 
	{
		boolean booRet= false;

		CenOpeCotaDelAgenRequestDOMImpl rqb = null;
		rqb= (CenOpeCotaDelAgenRequestDOMImpl)request;
		rqb.validateMandatoryFields();
		CenOpeRqHeaderData header = new CenOpeRqHeaderData(request, conn);
//---ic. Inicialización de estructura		
		estructura_trabajo.chargeData(rqb, header);
		int resul=0;

//---s1. Borro con exito el recep
		booRet=CenOpeCotaHelper.delCotaAgen(conn,estructura_trabajo);

		if (!(booRet))
		{			
		  	Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("Agend")};
			// A false result means nothing was deleted. It is reported as DeleteError and the
			// dialogue ends without a commit.
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("DeleteError"),
							                                               -100L);
		}

		return(resul);
	}
//----- FIN BORRAR AGENDA --------------------------------------------------

//----- INICIO CONVERT RESULT ----------------------------------------------------------------
		/**
	    * Convierte resultados para su salida tipo DOM
	    * 	
	    *@param rs: Estructura de trabajo.
	    *@param iopcion: Operación a realizar.
	    *@param iRet: Retorno de la operación.
	  	*	
		*@return Result formateado en DOM
	  	*
	  	*	@throws	InvalidResult
	  	*	
	  	*/ 
	  	private Result convertStructResult(CenOpeCotaData rs, int iopcion, int iRet) throws InvalidResult
	{
		Vector lista= null, listaD= null;
		int tamanio=0;
		CenOpeCotaCambioResultDOMImpl rsc = null;
Log.getInstance().trace("*** CenOpeCota -> convertStructResult -> iopcion: "+iopcion);	
		switch(iopcion)
		{
			case 0: CenOpeCotaAltaResultDOMImpl rsd = new CenOpeCotaAltaResultDOMImpl();
					ICenOpeCotaAltaResult.ListaSal listasal = new ICenOpeCotaAltaResult.ListaSal();
					// The new record id is read from the working structure after the insert.
					listasal.setIdCotaRegistro(rs.getIdCotaRegistros());	
					rsd.setListaSal(listasal);
					return(rsd);

			case 1: rsc = new CenOpeCotaCambioResultDOMImpl();
					// Only the read dialogue returns the helper's value. The other change
					// dialogues always report 1.
					rsc.setSalida(iRet);
					return(rsc);

			case 2: 
			case 9: rsc = new CenOpeCotaCambioResultDOMImpl();
					rsc.setSalida(1);
					return(rsc);
			case 3: CenOpeCotaInsRelaResultDOMImpl rsi = new CenOpeCotaInsRelaResultDOMImpl();
					rsi.setSalida(1);
					return(rsi);
			case 4: CenOpeCotaDelAgenResultDOMImpl rsb = new CenOpeCotaDelAgenResultDOMImpl();
					rsb.setSalida(1);
					return(rsb);
			case 10: CenOpeCotaCambioResultDOMImpl rsDoc = new CenOpeCotaCambioResultDOMImpl();
					rsDoc.setSalida(1);
Log.getInstance().trace("*** CenOpeCota -> convertStructResult -> OK");		
					return(rsDoc);
					
			// The calendar insert returns the new record id in its own result type, mirroring case
			// 0.
			case 11: CenOpeCotaAltaCalendResultDOMImpl rsCal = new CenOpeCotaAltaCalendResultDOMImpl();
					ICenOpeCotaAltaCalendResult.ListaSal listSal = new ICenOpeCotaAltaCalendResult.ListaSal();
					listSal.setIdCotaRegistro(rs.getIdCotaRegistros());	
					rsCal.setListaSal(listSal);
					return(rsCal);
			default: return(null);
		}
	}

	/**
	 * Método que se encarga de copiar todos los documentos de una cota a otras.
	 * 
	 * @param conn Conexión.
	 * @param request Petición.
	 * @return Del método invocado.
	 * @throws BusinessRuleException En cualuier error de negocio encontrado.
	 * @throws InvalidRequest En caso de peticioón no válida.
	 * @throws IllegalArgumentException En caso de errores.
	 * @throws InvalidValueFormatException En caso de errores.
	 * @throws MissingMandatoryFieldException En caso de errores.
	 * @throws SQLException En caso de errores.
	 * @throws GcqsQuerySystemException En caso de errores.
	 */
	private int copyDocExt(Connection conn, Request request) throws BusinessRuleException, 
																	 InvalidRequest,
																	 IllegalArgumentException, 
																	 InvalidValueFormatException,
																	 MissingMandatoryFieldException,
																	 SQLException, GcqsQuerySystemException
	{
		int iResult = 0;
		
		long lIdCotaOrigen = 0;
		long lIdCotaDestino = 0;
		int iNumCotaDestino = 0;
		
		ICenOpeCotaCopyDocExtRequest.ListaCotaDestino lstCota = null;
		ICenOpeCotaCopyDocExtRequest.ListaCotaDestino.IdCotaDestino refCota = null;
		Vector vCotaDestino = null;
		
		Vector vEntities = null;
		CenbdtDocTipoEntidad refEntityType = null;
		long lEntityType = 0;
		
		CenOpeCotaCopyDocExtRequestDOMImpl rqa = (CenOpeCotaCopyDocExtRequestDOMImpl)request;
		
		rqa.validateMandatoryFields();
		
		// Obtención del peticionario y destinos.
		lIdCotaOrigen = rqa.getIdCotaOrigen();
		
		// An origin id of 0 leaves the destination list null. In that case nothing is copied and
		// the method still returns 0.
		if (lIdCotaOrigen != 0)
		{
			
			lstCota = rqa.getListaCotaDestino();
			
			iNumCotaDestino = lstCota.getIdCotaDestinoCount();
			// The list is created only when there is at least one destination. With none it stays
			// null and the copy step is skipped.
			if (iNumCotaDestino > 0)
				vCotaDestino = new Vector();
			
			for(int i = 0; i < iNumCotaDestino; i++)
			{
					refCota = lstCota.getIdCotaDestino(i);
					
					// A destination equal to the origin is skipped. Repeated destinations are not
					// filtered and are copied once per occurrence.
					lIdCotaDestino = refCota.getId();
					
					// Sólo copiamos documentos si no es la misma.
					if (lIdCotaOrigen != lIdCotaDestino)
						vCotaDestino.add(new Long(lIdCotaDestino));
			}
		}
		
		// Lectura del tipo de entidad OPE_COTA.
		vEntities = CenbdtDocTipoEntidad.search(conn, "cod_tipo_entidad = '" + _ENTITY_COTA + "'", "");
		// If OPE_COTA is not found as an entity type, lEntityType stays 0 and no documents are
		// copied, with no error raised.
		if (vEntities != null && vEntities.size() > 0)
		{
			refEntityType = (CenbdtDocTipoEntidad)vEntities.get(0);
			
			lEntityType = refEntityType.getIdTipoEntidad();
		}
		
		// Copia de todos los documentos.
		iNumCotaDestino = (vCotaDestino != null) ? vCotaDestino.size() : 0;
		if (iNumCotaDestino > 0 && lEntityType != 0)
		{

			for(int i = 0; i < iNumCotaDestino; i++)
			{
				
					// Documents are associated under the same entity type on both sides, from the
					// origin cota to each destination in turn.
					lIdCotaDestino = ((Long)vCotaDestino.get(i)).longValue();
					
					Log.getInstance().trace("*** CenopeCota -> Va a copiar documentos");
					
					// Se copian dicha cota.
					CenBdiDocInsertAssociationHelper.copyEntityAssociation(lEntityType, lIdCotaOrigen, lEntityType, lIdCotaDestino);
					
					Log.getInstance().trace("*** CenopeCota -> Ha copiado documentos");
			}
			
		}
		
		// This always returns 0. The copy reports success through the fixed Salida of 1 set in
		// convertStructResult.
		return iResult;
	}

// - Constantes --------------------------------------------------------------------------	
	private final String _ENTITY_COTA = "OPE_COTA"; 
    
    /**
     * This bundle key is used both as the error code and to look up the message text.
     */
    private static final String CEN_ERR_OPERATING_QSYSTEM = "ErrorWhileOperatingQuerySystem";
}
