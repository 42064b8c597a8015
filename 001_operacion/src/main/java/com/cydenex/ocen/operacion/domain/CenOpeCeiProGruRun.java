package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProCalHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiProGruRunRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiProGruRunResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiProGruRunResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkItem;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Runs the group process calculation as background work and lets the client collect the result by
 * polling with a key.
 */
public class CenOpeCeiProGruRun extends CenOpeStandardService
{
    /**
     * State value for scheduled but not finished work; the finished state is written as the
     * literal 1. It is also the format argument of the database and request error messages.
     */
    private final static int _INPUT = 0;     /** Initial state*/
    
    /**
     * Code for every error except a CenBusinessRuleException raised inside the work, which keeps
     * its own code.
     */
    private final static int _ERROR_BUSINESS_CODE = -100;
    
    /**
	 * Default constructor 
	 *
	 */
	public CenOpeCeiProGruRun()
	{
		super();
	}    
    
	/**
	 * Executes the service.
	 *
	 */
    public void executeBusiness(ExecuteObject pExecObj) throws CenBusinessRuleException
    {
    	executeBusinessImpl(pExecObj);
    }
	
    /**
     * The first call with dataReady false schedules the calculation on the CEI work manager and
     * returns a key. Later calls with that key poll hmDataState until the result or error is
     * ready. When CenCeiShared.getCenOpeCeiProGruRun() is false, the call waits for the work, so
     * the same call returns the finished result.
     */
    private void executeBusinessImpl(ExecuteObject pExecObj)
    throws CenBusinessRuleException
	{	
		Integer intState = null;
		boolean bLaunchThread = false;
		// Captured by the background work and read again from the work's thread.
		CenOpeCeiProGruRunRequestDOMImpl REQUEST = (CenOpeCeiProGruRunRequestDOMImpl) pExecObj.getRequest();
		// Every path that reaches setKey assigns this first: either the not-ready result built
		// below or the result read from hmData.
		ICenOpeCeiProGruRunResult finalResult = null;
		Log logInstance = Log.getInstance();
		try
		{
			//Obtiene o crea llave de acceso
			//--- Revisar si la primera solicitud. Crear una llave.
			String strKey;
			// Reusing the client's key makes a poll read the entries written by the work it
			// launched earlier.
			if (REQUEST.getKey() != null)
			{
				strKey = REQUEST.getKey();
			}
			else
			{		
				Date datActual = new Date();
				// Session id, user and the current Date text are joined with no separator. For
				// example, session "S1" and user "ana" give "S1ana" followed by the date text.
				strKey = REQUEST.getSessionId() + REQUEST.getUser() + datActual.toString();
			}
			if ( REQUEST.getDataReady() != null )
			{
				// Only an explicit false launches the work; null or true means the call just polls
				// an existing key.
				bLaunchThread = ! REQUEST.getDataReady().booleanValue();
			}
			//Obtiene fechas del periodo a procesar desde el evento del grupo
			CenopeCeiGruEve pGruEve = CenopeCeiGruEve.read(pExecObj.getConnection(), 
				REQUEST.getIdGruEve().longValue());
			// Only the period start is read from the group event.
			Date fecIniPerTs = pGruEve.getFecIniPerTs();
			// The period end is set to the start, so the period passed to the executing-flag calls
			// and the timer is a single instant.
			Date fecFinPerTs = fecIniPerTs;

			//Vector con id y codigo del tipo de elemento
			Vector vElementAgreFis = new Vector();

			//Recupera el id del elemento padre de nivel 2
			Long idSecElemento = CenCeiComunHelper.getIdSecElemPadre(
					CenCeiComunHelper.getRequestHeader(pExecObj.getConnection()),
					pGruEve.getIdSecuencialElementos(), CenBdiShared.getCodTipoElementoNivel2());
			
			//Carga el id en el vector agregacion fisica
			if (idSecElemento == null)
				vElementAgreFis.add("NULL");
			else
				vElementAgreFis.add("" + idSecElemento);
			
			//Agrega el codigo del tipo de elemento de nivel 3
			vElementAgreFis.add(CenBdiShared.getCodTipoElementoNivel3()); 

			//Codifica el vector con el Id del elemento con tipo definido
			Vector vIdSecEleWithCodAgreFis = new Vector();

			//Agrega el Id del elemento con su codigo de tipo
			vIdSecEleWithCodAgreFis.add(vElementAgreFis);

			//Declara variable que maneja ejecucion del hilo
			CenOpeCeiServBackTimer servBackTimer =
				new CenOpeCeiServBackTimer(pExecObj, strKey,
						vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);

			//Verifica el estado de la ejecución
			if (!hmDataState.containsKey(strKey))
			{
				//Crea una instancia del resultado
				finalResult = new CenOpeCeiProGruRunResultDOMImpl();
				//Marca el indicador del estado de los datos no listos
				finalResult.setDataReady(new Boolean(false));
				//Ejecuta el thread sí es requerido
				if (bLaunchThread)
				{
					//Marca el indicador del estado de los datos a no disponible
					hmDataState.put(strKey, new Integer(_INPUT));
					//Define un thread
					class BackGroundThread implements IWork
					{
						//Run method (IWork Interface)
						public void run()
						{
							Pool dbPool = null;
							Connection conn = null;
							CenOpeRqHeaderData header = null;
							// Cleared only for the CeiExecutionCalc code, so a run refused because
							// another calculation holds the flag does not release that flag.
							boolean bResetFlag = true;
							// Set by every catch block and used to decide the rollback in the
							// finally block.
							boolean bError = false;
							//Factibilidad del commit
							boolean bCommitable = true;
							// bCommitable stays true on every error path, so the finally block
							// keeps the error entries for the next poll; it becomes false only
							// when isCommitable rejects a completed run.
							try
							{
								//Define el identificador idParTip (en null)
								Long idParTip = null;
								//Crea instancia del resultado
								ICenOpeCeiProGruRunResult RESULT = new CenOpeCeiProGruRunResultDOMImpl();
								//Valida campos obligatorios
								REQUEST.validateMandatoryFields();
								//--- Crear conexion.
								dbPool = Pool.getInstance();
								// The work may outlive this request, whose connection is committed
								// at the end of executeBusinessImpl, so it takes its own pooled
								// connection; the finally block frees it.
								conn = dbPool.getConnection("dbcenope", 
										"com.cydenex.ocen.operacion.domain.CenOpeCeiProGruRun");
								//--- Colocar el auto commit en falso
								conn.setAutoCommit(false);
								//Recupera el header
								header = CenCeiComunHelper.getRequestHeader(conn);
								//Marca como cálculo en ejecución
								CenOpeCeiProCalHelper.setExecutingCalc(header, "1",
										_NOM_SERV, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
								//Arranca timer
								servBackTimer.startTimer();
								//Id secuencial del elemento
								long idSecEle = REQUEST.getIdSecuencialElementos().longValue();
								//Id del evento del grupo
								long idGruEve = REQUEST.getIdGruEve().longValue();
								//Puede tener un valor númerico ó un valor null
								if (REQUEST.getIdParTip() != null)
									idParTip = REQUEST.getIdParTip();
								//Vector de parametros a ser actualizados
								Vector vParamUpdate = null;
								//Genera los parametros de salida por proceso
								Hashtable htIdProValue = 
									CenOpeCeiProCalHelper.generateParamTemOut(header, idSecEle,
											idGruEve, idParTip, null, true, vParamUpdate);

								//Actualiza los parametros de salida
								CenOpeCeiProHelper.updateParameterOutDevTot(header, idSecEle, idGruEve);
								// These updates go through the header built on the background
								// connection with auto-commit off, so they are committed or rolled
								// back together with the weighted offers below.
								CenOpeCeiProHelper.updateParameterOutCSO(header, idSecEle, idGruEve);
								CenOpeCeiProHelper.updateParameterOutCSE(header, idSecEle, idGruEve);
								CenOpeCeiProHelper.updateParameterOutWithCost(header, idSecEle, idGruEve);
								
								//Actualiza las ofertas ponderadas
								CenOpeCeiProCalHelper.proccessCalculateWeighed(header, idGruEve);
								//Obtiene todo los "Keys" existentes
								ArrayList alIdPro = CenCeiComunHelper.getKeysFromHashtable(htIdProValue);
								//Definición un objeto que inicializa la lista
								ICenOpeCeiProGruRunResult.LisPro lisPro = new ICenOpeCeiProGruRunResult.LisPro();
								//Asigna la lista al resultado
								RESULT.setLisPro(lisPro);
								//Regorre la colección de valores obtenidos
								for (int iIdPro = 0; iIdPro < alIdPro.size(); iIdPro++)
								{
									//Definición un objeto que instancia el propio "Pro"
									ICenOpeCeiProGruRunResult.LisPro.Pro pro =
										new ICenOpeCeiProGruRunResult.LisPro.Pro();
									//Agrega el proceso a la lista
									lisPro.addPro(pro);
									//Recupera el valor de la llave
									Long idPro = (Long) alIdPro.get(iIdPro);
									//Obtiene el conjunto de datos asociados al valor
									Vector vValues = (Vector) htIdProValue.get(idPro);
									//Asigna a cada una de las variables los valores recuperados
									String nomProGen = (String) vValues.get(0);
									// vValues layout: 0 process name, 1 description, 2 Integer
									// error code, 3 error description, which may be null.
									String desProGen = (String) vValues.get(1);
									Integer codError = (Integer) vValues.get(2);
									String desError = null;
									if (vValues.get(3) != null)
										desError = (String) vValues.get(3);
									
									//Asigna valores al objeto proceso
									pro.setIdPro(idPro);
									pro.setNomProGen(nomProGen);
									pro.setDesProGen(desProGen);
									pro.setCodError(codError);
									if (desError != null)
										pro.setDesError(desError);
								}
								//Determina la factibilidad del comiteo
								bCommitable = CenOpeCeiServBackAction.isCommitable(header, _NOM_SERV, strKey);
								//Determina si puede ser comiteado
								if (bCommitable)
								{
									//Commit the transaction
									conn.commit();
								}
								else
								{
									// When isCommitable rejects the run, the finally block also
									// drops every entry for this key, including the result just
									// stored.
									conn.rollback();
								}
								//marca los datos
								hmData.put(strKey, RESULT);
								//marca como lista la data, tras el commit
								hmDataState.put(strKey, new Integer(1));
							}
							catch (InvalidRequest e)
							{
								//Imprime la traza del stack
								e.printStackTrace();
								
								//Imprime el mensaje de error
								logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
										+ "]: Error [" + e.toString() + "]");
						
								//Definir llave/mensaje
								String Key = "InvalidRequestXMLFormat";
								//Define el mensaje de error
								String MESSAGE = header.getErrBundle().getString(Key);
								//marca como lista la data
								hmDataState.put(strKey, new Integer(1));
								//marca el mensaje de error
								hmErrors.put(strKey, MESSAGE);
								//marca el código de error
								hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));								
								//Marca el error generado
								bError = true;
													
								//Cancela todo debido al error			
							} 
							catch (InvalidResult e)
							{
								//Imprime la traza del stack
								e.printStackTrace();
								//Imprime el mensaje de error
								logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
										+ "]: Error [" + e.toString() + "]");
								//Definir llave/mensaje
								String KEY = "InvalidXMLFormat";
								//Define el mensaje de error
								String MESSAGE = header.getErrBundle().getString(KEY);
								//marca como lista la data
								hmDataState.put(strKey, new Integer(1));
								//marca el mensaje de error
								hmErrors.put(strKey, MESSAGE);
								//marca el código de error
								hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));								
								//Marca el error generado
								bError = true;
								
								//Cancela todo debido al error
							}
							catch(MissingMandatoryFieldException e)
							{
								//Imprime la traza del stack
								e.printStackTrace();
								//Imprime el mensaje de error
								logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
										+ "]: Error [" + e.toString() + "]");
								//Definir llave/mensaje
								String KEY = "MissingMandatoryFieldInRequestXML";
								//Define el mensaje de error
								String MESSAGE = header != null ? header.getErrBundle().getString(KEY) :
									pExecObj.getBundleValue(KEY);
								//marca como lista la data
								hmDataState.put(strKey, new Integer(1));
								//marca el mensaje de error
								hmErrors.put(strKey, MESSAGE);
								//marca el código de error
								hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
								//Marca el error generado
								bError = true;								
								
								//Cancela todo debido al error
							}
							catch(InvalidValueFormatException e)
							{
								//Imprime la traza del stack
								e.printStackTrace();
								//Imprime el mensaje de error
								logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
										+ "]: Error [" + e.toString() + "]");
								//Definir llave/mensaje
								String KEY = "InvalidRequestXMLFormat";
								//Define el mensaje de error
								String MESSAGE = header != null ? header.getErrBundle().getString(KEY) :
									pExecObj.getBundleValue(KEY);
								//marca como lista la data
								hmDataState.put(strKey, new Integer(1));
								//marca el mensaje de error
								hmErrors.put(strKey, MESSAGE);
								//marca el código de error
								hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
								//Marca el error generado
								bError = true;
								
								//Cancela todo debido al error
							}
							catch(CenBusinessRuleException e)
							{
								//Imprime la traza del stack
								e.printStackTrace();
								//Imprime el mensaje de error
								logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
										+ "]: Error [" + e.toString() + "]");
								//Si el cálculo ya está en ejecución no se reinicia el indicador
								if (e.getCode().equals("CeiExecutionCalc"))
									bResetFlag = false;
								//marca como lista la data
								hmDataState.put(strKey, new Integer(1));
								//marca el mensaje de error
								hmErrors.put(strKey, e.getMessage());
								//marca el código de error
								hmErrorCode.put(strKey, new Long(e.getErrorCode()));
								//Marca el error generado
								bError = true;								
								
								//Cancela todo debido al error
							}
							catch (Exception e)
							{
								//Imprime la traza del stack
								e.printStackTrace();
								//Imprime el mensaje de error
								logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
										+ "]: Error [" + e.toString() + "]");
								
								//Define el mensaje de error
								String MESSAGE = e.getMessage();
								//marca como lista la data
								hmDataState.put(strKey, new Integer(1));
								//marca el mensaje de error
								hmErrors.put(strKey, MESSAGE);
								//marca el código de error
								hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
								//Marca el error generado
								bError = true;								
								
								//Cancela todo debido al error
							}
							finally
							{
								// Rollback happens only after a caught error. The executing flag
								// is set back to "0" only while the timer started in the try block
								// is still running.
								try
								{
									//Verifica si existe algún error
									if (bError && conn != null)
									{
										//realiza un rollback
										conn.rollback();
									}

									//Verifica si se debe reiniciar el indicador de ejecución
									if (bResetFlag)
									{
										//Verifica si existe alguna ejecución en vigencia
										if (servBackTimer != null && servBackTimer.isAlive())
										{
											//Detiene el timer
											servBackTimer.stopTimer();
											//Marca como cálculo NO en ejecución
											CenOpeCeiProCalHelper.setExecutingCalc(header, "0",
													_NOM_SERV, strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
										}
									}
								}
								catch (SQLException e)
								{
									//Imprime la traza del stack
									e.printStackTrace();
									//Imprime el mensaje de error
									logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
											+ "]: Error [" + e.toString() + "]");
									//Definir llave/mensaje
									String KEY = "ErrorWhileOperatingDatabase";
									//Define el mensaje de error
									String MESSAGE = header.getErrBundle().getString(KEY);
									//marca como lista la data
									hmDataState.put(strKey, new Integer(1));
									//marca el mensaje de error
									hmErrors.put(strKey, MESSAGE);
									//marca el código de error
									hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
								}
								catch (CenBusinessRuleException e)
								{
									//Imprime la traza del stack
									e.printStackTrace();
									//Imprime el mensaje de error
									logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
											+ "]: Error [" + e.toString() + "]");
									//marca como lista la data
									hmDataState.put(strKey, new Integer(1));
									//marca el mensaje de error
									hmErrors.put(strKey, e.getMessage());
									//marca el código de error
									hmErrorCode.put(strKey, new Long(_ERROR_BUSINESS_CODE));
								}
								//Verifica si puede ser o no comiteada
								if (! bCommitable)
								{
									//Remueve la información de acceso
									hmDataState.remove(strKey);
									// Clearing all four maps leaves no trace of this key, so the
									// next poll behaves as if nothing had been scheduled for it.
									hmData.remove(strKey);
									hmErrors.remove(strKey);
									hmErrorCode.remove(strKey);
								}
                                
								// The connection is freed only if the pool handed one out.
								if(conn != null)
									//Libera la conexión
									dbPool.freeConnection("dbcenope", conn);
							}
						}
						/**
						 * Nothing to release; the connection is freed in the finally block of run.
						 */
						public void release()
						{
						}
						public boolean isDaemon()
						{
							// The work is not scheduled as a daemon.
							return false;
						}
					}	    		    	   
	    		    
					//Ejecuta el Thread
					BackGroundThread thread = new BackGroundThread();
					//Instanciacion del administrador del proceso
					IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
					//Control del WorkManager
					IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerCEIDefault());
					//Arreglo de trabajos
					Collection waitedWorks = new ArrayList(1);
					//Submision de trabajos
					IWorkItem submittedWorkItems = workManager.schedule(thread);
					//Depositar trabajos en el vector
					waitedWorks.add(submittedWorkItems);
					//Definición de acción de acuerdo a los datos
					if(!CenCeiShared.getCenOpeCeiProGruRun())
						//Espera a que termine el trabajo
						workManager.waitForAll(waitedWorks, Long.MAX_VALUE);
				}
				else
				{
					//Marca el estado del cálculo
					CenOpeCeiProCalHelper.setExecutingCalc(
							new CenOpeRqHeaderData(pExecObj.getRequest(), pExecObj.getConnection(),
									pExecObj.getBundle(), logInstance), null, _NOM_SERV,
									strKey, vIdSecEleWithCodAgreFis, fecIniPerTs, fecFinPerTs);
				}

			}
			//Verifica si se encuetra en su sitio el resultado
			if (hmDataState.containsKey(strKey))
			{
				//Recupera el estado de los datos
				intState = (Integer) hmDataState.get(strKey);
				//Verifica el estado de los datos
				if (intState.intValue() == _INPUT)
				{
					//Instancia una implementación para el resultado
					finalResult = new CenOpeCeiProGruRunResultDOMImpl();
					//Marca el indicador del estado de los datos no listos
					finalResult.setDataReady(new Boolean(false));
				}
				else
				//Correspondiente a READY ó 1
				{
					//Recurpera el valor desde el HashTable 
					finalResult = (CenOpeCeiProGruRunResultDOMImpl) hmData.get(strKey);
					// A ready result is handed out once; a later poll with the same key finds no
					// state and gets a not-ready result.
					hmDataState.remove(strKey);
					hmData.remove(strKey);
					//Verifica si existe algún error
					if (hmErrors.containsKey(strKey))
					{
						//Recupera el mensaje de error 
						String sError = (String) hmErrors.get(strKey);
						// Error entries are removed before the throw, so each error is reported
						// once. Every put into hmErrors in this class is paired with a put into
						// hmErrorCode, so the cast below finds a value.
						hmErrors.remove(strKey);
						//recupera el código de error
						int errorCode = ((Long) hmErrorCode.get(strKey)).intValue();
						hmErrorCode.remove(strKey);
						//Retorna el mensaje de error
						throw new CenBusinessRuleException(errorCode, sError, sError);
					}
					//Marca el indicador del estado de los datos a Ok
					finalResult.setDataReady(new Boolean(true));
				}
			}
			//Notifica el identificador para que el cliente
			finalResult.setKey(strKey);
			//Asigna el resultado al objeto en cuestión
			pExecObj.setBusinessObject(finalResult);
			//Never forget to commit your transactions!		
			pExecObj.commit();
		}
		catch (GcqsQuerySystemException e)
		{
			//Imprime la traza del stack
			e.printStackTrace();
			//Imprime el mensaje de error
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
					+ "]: Error [" + e.toString() + "]");
			//Definir llave/mensaje
			String Key = "ErrorWhileOperatingDatabase";
			//Define el mensaje de error
			String MESSAGE = String_helper.format(pExecObj.getBundleValue(Key),
					new Integer(_INPUT));
			//De las inteface de erro debe prevenir a la capa superior
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE, Key, MESSAGE);

		}
		catch (InvalidRequest e)
		{
			//Imprime la traza del stack
			e.printStackTrace();
			//Imprime el mensaje de error
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
					+ "]: Error [" + e.toString() + "]");
			//Definir llave/mensaje
			String Key = "InvalidRequestXMLFormat";
			//Define el mensaje de error
			String MESSAGE = String_helper.format(pExecObj.getBundleValue(Key),
					new Integer(_INPUT));
			//De las inteface de erro debe prevenir a la capa superior
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE, Key, MESSAGE);
		}
		catch (SQLException e)
		{
			//Imprime la traza del stack
			e.printStackTrace();
			//Imprime el mensaje de error
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
					+ "]: Error [" + e.toString() + "]");
			//Definir llave/mensaje
			String Key = "ErrorWhileOperatingDatabase";
			//Define el mensaje de error
			String MESSAGE = pExecObj.getBundleValue(Key);
			//De las inteface de erro debe prevenir a la capa superior
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE, Key, MESSAGE);
		}
		catch (InvalidResult e)
		{
			//Imprime la traza del stack
			e.printStackTrace();
			//Imprime el mensaje de error
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
					+ "]: Error [" + e.toString() + "]");
			//Definir llave/mensaje
			String KEY = "InvalidXMLFormat";
			//Define el mensaje de error
			String MESSAGE = pExecObj.getBundleValue(KEY);
			//De las inteface de erro debe prevenir a la capa superior
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE, KEY, MESSAGE);
		}
		catch (CenBusinessRuleException e)
		{
			//Imprime la traza del stack
			e.printStackTrace();
			//Imprime el mensaje de error
			logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString()
					+ "]: Error [" + e.toString() + "]");
			//Propaga el error en curso
			throw e;
		}
		catch (InterruptedException e)
		{
			// Raised while waiting for the scheduled work; mapped to the generic business code.
			e.printStackTrace();
			//De las inteface de erro debe prevenir a la capa superior
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE, "ErrorWhileExecutingMethod", e.getMessage());
		}
		catch (WorkException e)
		{
			// Raised by the work manager when scheduling or waiting fails; mapped to the generic
			// business code.
			e.printStackTrace();
			//De las inteface de erro debe prevenir a la capa superior
			throw Exception_helper.convertToCenBusinessRuleException(e,
					_ERROR_BUSINESS_CODE, "ErrorWhileExecutingMethod", e.getMessage());
		}
	}

	/*
	 * Returns the result of the executed task. (non-Javadoc)
	 * 
	 * @see com.cydenex.ocen.domain.ICenOpeStandardService#getResult(com.cydenex.ocen.domain.ExecuteObject)
	 */
	public Result getResult(ExecuteObject pExecObj)
			throws CenBusinessRuleException
	{
		/*
		 * Note that the real business result should be in the ExecuteObject.
		 */
		Result pResult = (Result) pExecObj.getBusinessObject();

		// Returns the object stored by executeBusinessImpl, which carries the key for the next
		// poll.
		return pResult;
	}

	/**
	 * Static and shared by every request and instance, keyed by strKey. State 0 (_INPUT) means the
	 * work is scheduled and not finished, and 1 means a result or an error is waiting. Entries
	 * stay until a poll reads state 1 or a non-commitable run removes them.
	 */
	private static Hashtable hmDataState = new Hashtable();
	private static Hashtable hmData = new Hashtable();
	private static Hashtable hmErrors = new Hashtable();
	private static Hashtable hmErrorCode = new Hashtable();
	/**
	 * Service name passed to the executing-flag calls and to isCommitable for this key.
	 */
	private static String _NOM_SERV = "CenOpeCeiProGruRun";
}
