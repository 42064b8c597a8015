package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelPlanifProd;
import com.cydenex.ocen.operacion.persistence.CenopeVertiValores;
import com.cydenex.ocen.operacion.persistence.CenopeVertiValoresH;
import com.cydenex.ocen.operacion.persistence.CenopeVertiVertidos;
import com.cydenex.ocen.operacion.persistence.CenopeVertiVertidosH;
import com.cydenex.ocen.operacion.servlets.CenOpeRepeatSpillRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRepeatSpillResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRepeatSpillRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRepeatSpillResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.IWork;
import isf.util.timer.IWorkManager;
import isf.util.timer.IWorkManagerFactory;
import isf.util.timer.WorkException;
import isf.util.timer.WorkManagerHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Adds the repetition of spill values to the queue of work and lets the 
 * user query the result later with the same session and user.
 */
public class CenOpeVertiRepeatSpill extends CenOpeStandardService
{

	// Reference to resource bundle for messages
	private static final String szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	//Initial size of each hashtable
	private static final int _INITIAL_SIZE = 10;
	
	//Visualization methods
    public String toString()
	{
		// Uses ObjectAnalyzer to render the fields of this service.
		return ObjectAnalyzer.toString(this, false, true);

	}

	/**
	 * Process a request for a process executed at background to be executed.
	 */
	public void executeBusiness(ExecuteObject object)
		throws CenBusinessRuleException
	{
		executeBusinessImpl(object);
	}
	
	/**
	 * Gives back the result of the last executeBusiness call on this object.
	 */
	public Result getResult(ExecuteObject eoObject) throws CenBusinessRuleException {
		
		// Returns the result that executeBusinessImpl stored as the business object.
		Result rs = (Result) eoObject.getBusinessObject();
		return rs;	
	}
	
	// Process a request for a process to be executed.
	  private void executeBusinessImpl(ExecuteObject object)
		throws CenBusinessRuleException {
		
	//Log
	Log finalogInstance = Log.getInstance();	
		
    // Input and output objects
    Request rq = object.getRequest ();		
    
    Result rs = null;
    Language language = null; 
    Country country = null;
    boolean bEjecucion = false;
    Integer intState = null;
    
      try {

    	  //	Prepare the result message
        rs = new ResultDOMImpl();

        //Get the client locale
        language = rq.getLanguage();
        country = rq.getCountry();
        // The bundle chosen from the request language and country is also used by the background
        // work to find the database profile name.
        ResourceBundle errorBundle = ResourceBundle.getBundle( szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
          
	    	//Get using the parameters from the input request XML message.
        CenOpeRepeatSpillRequestDOMImpl vertidoRq = (CenOpeRepeatSpillRequestDOMImpl)rq;
        vertidoRq.validateMandatoryFields();
        // The key that identifies the process of this client
        String strKey = object.getRequest().getSessionId() + object.getRequest().getUser();
        bEjecucion = vertidoRq.getEjecucion();
        /* State of the process 0: executing/storing, 1: result/error */
	  	//Check the state of the query.
        if (hmQueriesState.containsKey(strKey))
		{
		// Check the state of the query.	
		intState = (Integer) hmQueriesState.get(strKey);          
		// State 0 means the work is still running, so the caller gets a "not ready" result and the
		// tables are left untouched.
		if (intState.intValue() == 0)
	         rs = getResultStateProcess(false);
		else
		{
		    //Get result xml message.
		    rs = (ICenOpeRepeatSpillResult)hmQueries.get(strKey);
		    // Both entries are removed on the first poll after completion, so a result or error is
		    // handed out once; the next call with the same key is treated as a new request.
		    hmQueriesState.remove(strKey);
		    hmQueries.remove(strKey);

		    if(hmErrors.containsKey(strKey))
		    {
		       String sError = (String)hmErrors.get(strKey);		       
		       hmErrors.remove(strKey);
		       
		       // A failure stored by the background work reaches the caller only here, on the poll
		       // after it finished, as a business error with code -100.
		       throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, sError, sError);				        					
		    }
		    else
		    {
                ((ICenOpeRepeatSpillResult)rs).setReady(1);    // 0 -> Not ready / 1 -> Ready			  
		    }			  
 		}			
		}
		else {
		        // The process is not in the hashtable, is new
				
				//Get result xml message.
				rs = getResultStateProcess(false);
		        
				// With no stored state and the execution flag off, the caller only gets a "not
				// ready" result and no work is scheduled.
				if(bEjecucion)				
				{
				    //Store the query state in the hash table for later query
					hmQueriesState.put(strKey, new Integer(0));
				  
				    IWorkManagerFactory workManagerFactory = WorkManagerHelper.getWorkManagerFactory();
				    IWorkManager workManager = workManagerFactory.getWorkManager(CenOpeShared.getWorkManagerParteDefault()); 

				    class GenerationThread implements IWork
				    {
				        public void run()
				        {
				          Pool dbPool = null;
						  Connection conn = null;						 
						  
						  String strDB = null;

				          try   
				          {
				        	//Get db pool instance.
				            strDB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
							dbPool = Pool.getInstance();
							conn = dbPool.getConnection(strDB, getClass().getName());			  
							//	Begin trasaction ("setAutoCommit(false)")
							conn.setAutoCommit(false);								
							
							// The result is stored before the state becomes 1, so a poll that sees
							// state 1 always finds the result in hmQueries.
							hmQueries.put(strKey, repeatSpills(object.getRequest(), conn));

							//Store the query state (executed) in the hash table for later query
							hmQueriesState.put(strKey, new Integer(1));					  
				          }
				          catch(SQLException e)
				          {
					          e.printStackTrace();
				              //Write information in the log.
						      finalogInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");

 				        	  // On a database error the message is stored and the state set to 1,
 				        	  // so the next poll throws it to the caller.
 				        	  String strKEY = "ErrorWhileOperatingDatabase"; //CEN
							  String strMESSAGE = object.getBundleValue(strKEY);
								
							  //Store the query state (executed) in the hash table for later query
							  hmQueriesState.put(strKey, new Integer(1));
							  hmErrors.put(strKey, strMESSAGE);				        	  
				          }
				          catch(BusinessRuleException ex)
				          {
				              //Error is signaled as error businness message.
					          ex.printStackTrace();
				              //Write information in the log.
						      finalogInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ex.toString()+"]");
							
							  //Store the query state (executed) in the hash table for later query
							  hmQueriesState.put(strKey, new Integer(1));
							  // Business errors keep their own description, which is what the
							  // caller later sees.
							  hmErrors.put(strKey, ex.getErrorDescription());      
					      } 
				          catch(InvalidResult e)
				          {              								
					          e.printStackTrace();
				              //Write information in the log.
						      finalogInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
				              
				              String strKEY = "InvalidXMLFormat";
							  String strMESSAGE = object.getBundleValue(strKEY);
								
							  //Store the query state (executed) in the hash table for later query
							  hmQueriesState.put(strKey, new Integer(1));
							  hmErrors.put(strKey, strMESSAGE);				              
				          }
				          catch(InvalidRequest e)
				          {
				        	  e.printStackTrace();
				              //Write information in the log.
						      finalogInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");

 				        	  String sKeyMessage = "InvalidXMLFormat";
							  String strMESSAGE = String_helper.format(object.getBundleValue(sKeyMessage), new Integer(0));
								
							  //Store the query state (executed) in the hash table for later query
							  hmQueriesState.put(strKey, new Integer(1));
							  hmErrors.put(strKey, strMESSAGE);				        	  				        	  
				          }
				          
				          catch(GcgcCorruptedRegisterException e)
				          {
				        	  e.printStackTrace();
				              //Write information in the log.
						      finalogInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
						      
 				        	  String strKEY = "ErrorWhileExecutingMethod";
							  String strMESSAGE = String_helper.format(object.getBundleValue(strKEY), new Integer(0));
								
							  //Store the query state (executed) in the hash table for later query
							  hmQueriesState.put(strKey, new Integer(1));
							  hmErrors.put(strKey, strMESSAGE);				        	  				        	  

				          }				          
				          catch(GcqsQuerySystemException e)
				          {
 				        	  String strKEY = "ErrorWhileExecutingMethod";
							  String strMESSAGE = String_helper.format(object.getBundleValue(strKEY), new Integer(0));
			
							  e.printStackTrace();
								
							  Exception_helper.convertToCenBusinessRuleException(e,
									          _ERROR_BUSSINES_CODE,   // Error code
									          strKEY,
									          strMESSAGE);   // the "written" message            	  

							  //Store the query state (executed) in the hash table for later query
							  hmQueriesState.put(strKey, new Integer(1));
							  hmErrors.put(strKey, strMESSAGE);
				          }
					      //any other Exception:
				          catch(Exception e)
				          {				        	
					          e.printStackTrace();
				              //Write information in the log.
						      finalogInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
							
							  //Store the query state (executed) in the hash table for later query
							  String strMESSAGE = e.getMessage();
							  // Any other failure is reported with the exception message as it
							  // stands.
							  hmQueriesState.put(strKey, new Integer(1));
							  hmErrors.put(strKey, strMESSAGE);
				          }
				          finally
				          {
							  //	Release database connection if any.
							  if (conn != null && strDB != null)
							  {
								  // The connection is returned to the pool only when both the
								  // profile name and the connection were obtained.
								  dbPool.freeConnection(strDB, getClass().getName(), conn);
							  }  
								
							  //	Set to null input objects.
							  conn=null;
				          }
				        }
				        
				        public void release(){}
						/**
						 * The work is not a daemon and release has nothing to free.
						 */
						public boolean isDaemon() {
					        return false;
				        }
				    }
				    // The work runs later on the shared work manager; a scheduling failure comes
				    // back as WorkException and is turned into a business error below.
				    workManager.schedule(new GenerationThread());	
				}
		}
		
		//	Set XML message result (to the application controller like server that invoques the service
		object.setBusinessObject(rs);
      }
      catch(InvalidResult e)
      {
          String strKEY = "InvalidXMLFormat";
    	  String strMESSAGE = String_helper.format(object.getBundleValue(strKEY), new Integer(1));
     	
      	  throw Exception_helper.convertToCenBusinessRuleException(e,
  				          _ERROR_BUSSINES_CODE,    // Error code
  				          strKEY,
  				          strMESSAGE);    // the "written" message
      }
      catch(InvalidRequest e)
      {
          String strKEY = "InvalidXMLFormat";
    	  String strMESSAGE = String_helper.format(object.getBundleValue(strKEY), new Integer(0));

      	  throw Exception_helper.convertToCenBusinessRuleException(e,
  				          _ERROR_BUSSINES_CODE,    // Error code
  				          strKEY,
  				          strMESSAGE);    // the "written" message              	  
	  }
      catch(MissingMandatoryFieldException e)
      {
          String strKEY = "InvalidXMLFormat";
    	  String strMESSAGE = String_helper.format(object.getBundleValue(strKEY), new Integer(0));

      	  throw Exception_helper.convertToCenBusinessRuleException(e,
  				          _ERROR_BUSSINES_CODE,    // Error code
  				          strKEY,
  				          strMESSAGE);    // the "written" message              	  
	  }
      catch(InvalidValueFormatException e)
      {
          String strKEY = "InvalidXMLFormat";
    	  String strMESSAGE = String_helper.format(object.getBundleValue(strKEY), new Integer(0));

      	  throw Exception_helper.convertToCenBusinessRuleException(e,
  				          _ERROR_BUSSINES_CODE,    // Error code
  				          strKEY,
  				          strMESSAGE);  // the "written" message              	  
	  }       
      catch(WorkException e)
      {
    	  String strKEY = "ErrorWhileExecutingMethod";
    	  String strMESSAGE = String_helper.format(object.getBundleValue(strKEY), new Integer(0));
		
    	  throw Exception_helper.convertToCenBusinessRuleException(e,
  				          _ERROR_BUSSINES_CODE,    // Error code
  				          strKEY,
  				          strMESSAGE);   // the "written" message 
      }
    } // End executeBusinessImpl(ExecuteObject object) 
	  /**
	   * Repeats the last known daily value of each requested spill up to yesterday or its end
	   * date, plans production recalculations and writes history, all on the given connection.
	   */
	  private ResultDOMImpl repeatSpills(Request rq, Connection conn) throws BusinessRuleException, MissingMandatoryFieldException,
	  																		InvalidValueFormatException, InvalidRequest, InvalidResult,
	  																		SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException
	  {		
		  long lIdVertido = 0;
		  Date dEndDate = null, dLastInsert = null, dAux = null, dToday = null;
		  double dEnergiaPrevista = 0, dLastValue = 0;
		  String strWhere = null;
		  List list = null; 
		  boolean bNew = false;
		  int i = 0, j = 0;
		  
		  //REQUEST & RESULT
		  CenOpeRepeatSpillRequestDOMImpl spillRq = (CenOpeRepeatSpillRequestDOMImpl)rq;
		  spillRq.validateMandatoryFields();
		  ICenOpeRepeatSpillRequest.Vertido vertido = null;
		  
		  //Data Objects.
		  CenopeVertiValores pValores = null;
		  CenopePadiEnelPlanifProd pPlanif = null;
		  CenopeVertiVertidos pVertido = null;
		  CenbdeElementos pElem = null;
		  List vList = null;
		  
		  Calendar cToday = Calendar.getInstance(), cAux = Calendar.getInstance();
		  
		  // Today is cut to midnight in the default time zone; the fill loop stops before this
		  // day.
		  cToday.setTimeInMillis(System.currentTimeMillis());
		  cToday.set(Calendar.HOUR_OF_DAY, 0);
		  cToday.set(Calendar.MINUTE, 0);
		  cToday.set(Calendar.SECOND, 0);
		  cToday.set(Calendar.MILLISECOND, 0);
		  dToday = new Date(cToday.getTimeInMillis());
		  
		  ResultDOMImpl rs = new ResultDOMImpl();
		  CenOpeRepeatSpillResultDOMImpl res = new CenOpeRepeatSpillResultDOMImpl();
		  
		  for(i = 0; i < spillRq.getVertidoCount(); ++i){
			  vertido = spillRq.getVertido(i);
			  
			  lIdVertido = vertido.getIdVertido();
			  // The end date and last insert date are cut to midnight so that the day comparisons
			  // in the loop ignore the time of day.
			  dEndDate = new Date(vertido.getFechaFin().getTime());
			  cAux.setTimeInMillis(dEndDate.getTime());
			  cAux.set(Calendar.HOUR_OF_DAY, 0);
			  cAux.set(Calendar.MINUTE, 0);
			  cAux.set(Calendar.SECOND, 0);
			  cAux.set(Calendar.MILLISECOND, 0);
			  dEndDate = new Date(cAux.getTimeInMillis());
			  dLastInsert = new Date(vertido.getLastInsert().getTime());
			  cAux.setTimeInMillis(dLastInsert.getTime());
			  cAux.set(Calendar.HOUR_OF_DAY, 0);
			  cAux.set(Calendar.MINUTE, 0);
			  cAux.set(Calendar.SECOND, 0);
			  cAux.set(Calendar.MILLISECOND, 0);
			  dLastInsert = new Date(cAux.getTimeInMillis());
			  dLastValue = vertido.getLastValue();
			  			  
			  j = 0;
			  
			  pVertido = null;
			  vList = CenopeVertiVertidos.search(conn, "ID_VERTIDO = " + lIdVertido, "");
			  
			  if(vList != null && !vList.isEmpty())
				  pVertido = (CenopeVertiVertidos) vList.get(0);
			  
			  // If a value row already exists for the last inserted day, its stored value replaces
			  // the last value sent in the request.
			  vList = CenopeVertiValores.search(conn, "ID_VERTIDO = " + lIdVertido + " AND FECHA = TO_DATE('" + dLastInsert.toString() + "','YYYY-MM-DD')", "");
			  
			  if(!(vList.isEmpty())){
				 // The first matching row is used when more than one exists for the day.
				 pValores = (CenopeVertiValores) vList.get(0);
				 dLastValue = pValores.getValor();
			  }
			  
			  dAux = calculaFecha(dLastInsert, 1);
			  
			  // Days are filled from the day after the last insert while they are before today and
			  // not after the end date. For example, with last insert on day D, today D+5 and end
			  // D+10, days D+1 to D+4 are written.
			  while(dAux.compareTo(dToday) < 0 && dAux.compareTo(dEndDate) <= 0){
				  ++j;
				  bNew = false;
				  strWhere = "ID_VERTIDO = " + lIdVertido + " AND FECHA = TO_DATE('" + dAux.toString() + "','YYYY-MM-DD')";
				  list = CenopeVertiValores.search(conn, strWhere, "");
				  // An existing row for the day is reused; otherwise a new row with a new id is
				  // inserted.
				  if(list != null && !list.isEmpty()) pValores = (CenopeVertiValores)list.get(0); 
				  else{					  
					  pValores = new CenopeVertiValores();
					  bNew = true;
				  }
				  
				  // Existing rows for a day are overwritten, and both value and rolling get the
				  // same carried-forward value.
				  pValores.setIdVertido(lIdVertido);
				  pValores.setValor(dLastValue);
				  pValores.setRolling(dLastValue);
				  pValores.setFechaExtended(dAux);
				  pValores.setCreateDateExtended(new java.sql.Date(System.currentTimeMillis()));
				  pValores.setUpdateDateExtended(new java.sql.Date(System.currentTimeMillis()));
				  pValores.setUpdateProgram(this.getClass().getName());
				  pValores.setUpdateUser(String.valueOf(rq.getUser().getId()));
				  
				  if(bNew){
					  pValores.newId(conn);
					  pValores.insert(conn);
				  }
				  else pValores.update(conn);
				  
				  // Plan a production recalculation every 31 days and at the end of the period
				  if(pVertido != null && (j % 31 == 0 || dAux.compareTo(calculaFecha(dToday, -1)) == 0 || dAux.compareTo(dEndDate) == 0)){
					  pPlanif = new CenopePadiEnelPlanifProd();
					  // The central node code must parse as a long; otherwise the
					  // NumberFormatException ends the background work as a generic error.
					  pPlanif.setIdSecuencial(Long.parseLong(pVertido.getCodNodoCentral()));
					  pPlanif.setIdUsuario(rq.getUser().getId());
					  // After a 31-day block, j goes back to 0 and the plan starts 31 days before
					  // the current day. Otherwise it covers the j days of the last partial block;
					  // with j = 5 it starts 4 days before the current day.
					  if(j % 31 == 0){
						  j = 0;
						  pPlanif.setFechaDesde(calculaFecha(dAux, -31));
					  }
					  else pPlanif.setFechaDesde(calculaFecha(dAux, -j + 1));				   
					  pPlanif.setFechaHasta(dAux);
					  // The planned recalculation is set to run tomorrow.
					  pPlanif.setFechaEjec(calculaFecha(dToday, 1));
					  pPlanif.setRecalculo(false);
					  pPlanif.setNotificacion(false);
					  vList = CenbdeElementos.search(conn, "ID_SECUENCIAL_ELEMENTOS = " +  pPlanif.getIdSecuencial(), "");
					  // The element for the node is taken from the first search row, so the node
					  // must exist in the elements table.
					  pElem = (CenbdeElementos) vList.get(0);
					  pPlanif.setNivel(pElem.getNumNivel());
					  pPlanif.setFecHorActExtended(new java.sql.Date((new java.util.Date()).getTime()));
					  pPlanif.setCodUsuarioAct(CenOpeShared.getOpeCodUsuarioSfioro());			  
					  pPlanif.newId(conn);
					  pPlanif.insert(conn);
				  }
				  
				  dAux = calculaFecha(dAux, 1);			  
			  }
			  
			  if(pVertido != null){
				  // Lost energy is recalculated after the fill loop, so the sum of rolling over
				  // all rows of the spill includes the days just written.
				  dEnergiaPrevista = CenopeVertiValores.sumRolling(conn, "ID_VERTIDO = " + lIdVertido);
				  pVertido.setEnergiaPerdida(dEnergiaPrevista);
				  pVertido.update(conn);

				  // The history snapshot is taken after the spill and its values were updated, so it
				  // records the repeated values.
				  insertHistSpill(pVertido, rq, conn);
			  }
		  }
		  
		  // Auto-commit is off, so all spills in the request are committed together only here; an
		  // exception before this point leaves nothing committed by this method.
		  conn.commit();
		  
		  rs = res;
		  
		  return rs;
	  }
	  
	  /**
	   * Adds nperiodos days through Calendar, so month and year changes are handled and negative
	   * values go back; the time of day of fecha is kept.
	   */
	  public static Date calculaFecha(java.util.Date fecha, int nperiodos) {
		  
		  Calendar calendar = Calendar.getInstance();
		  // setTime replaces every field anyway; clear only resets the calendar before it.
		  calendar.clear();
	  				
		  calendar.setTime(fecha);
		  calendar.add(Calendar.DAY_OF_MONTH, nperiodos);
		  return new Date(calendar.getTime().getTime());	
	  }
    
    /** 
     * Creates a result containing information about the state of the process:
     * executing or result. 
     * @param bError   Set error flag.
     * @return Result  Containing the result xml message of the request.
     * @exception InvalidResult  Result hasn't the correct format.
     */
    private ICenOpeRepeatSpillResult getResultStateProcess(boolean bError)
	   throws InvalidResult
    {
		// Create an empty result for the request    
		ICenOpeRepeatSpillResult result = new CenOpeRepeatSpillResultDOMImpl();
		
        //Check the state of the process.
		if (!bError)
			result.setReady(0);   // 0 -> Not ready / 1 -> Ready
		else
		    result.setReady(1);  // 0 -> Not ready / 1 -> Ready
		    
		// Get result xml message.
		return result;  
	} 
    
	//Add the information in the history tables of the spill.
    protected void insertHistSpill(CenopeVertiVertidos pVertido, Request rq, Connection conn)
		throws InvalidRequest, 
			   CenBusinessRuleException, 
			   SQLException
	{
		List vList = null;
		//Data objects.
		CenopeVertiVertidosH pVertiH = new CenopeVertiVertidosH();
		CenopeVertiValores pValor = null;
		CenopeVertiValoresH pValorH = null;
		
		pVertiH.setIdVertido(pVertido.getIdVertido());
		pVertiH.setCodVertido(pVertido.getCodVertido());
		pVertiH.setCodElementoAfectado(pVertido.getCodElementoAfectado());
		pVertiH.setCodNodoCentral(pVertido.getCodNodoCentral());
		pVertiH.setFecHorIniTs(new Timestamp(pVertido.getFecHorIni().getTime()));
		pVertiH.setFecHorFinTs(new Timestamp(pVertido.getFecHorFin().getTime()));
		pVertiH.setCodCausa(pVertido.getCodCausa());
		pVertiH.setCodUnidad(pVertido.getCodUnidad());
		pVertiH.setCodEstado(pVertido.getCodEstado());
		
		// Optional spill fields are copied only when not null, leaving them unset in the history
		// row.
		if(!pVertido.isNullCodFuncion()) 			
			pVertiH.setCodFuncion(pVertido.getCodFuncion());
		if(!pVertido.isNullIdDerivacion())
			pVertiH.setIdDerivacion(pVertido.getIdDerivacion());
		if(!pVertido.isNullCodEleParteCentral())
			pVertiH.setCodEleParteCentral(pVertido.getCodEleParteCentral());
		if(!pVertido.isNullIdCausa())
			pVertiH.setIdCausa(pVertido.getIdCausa());
		if(!pVertido.isNullEnergiaPerdida())
			pVertiH.setEnergiaPerdida(pVertido.getEnergiaPerdida());
		
		pVertiH.setCreateDateTs(new Timestamp(new java.util.Date().getTime()));
		pVertiH.setCreateProgram(this.getClass().getName());
		pVertiH.setCreateUser(String.valueOf(rq.getUser().getId()));
		// The header needs its id before the value rows are inserted, since each value row is
		// linked to it by getIdVertiH.
		pVertiH.newId(conn);
		pVertiH.insert(conn);
		
		// Every value row of the spill is copied to history, not only the days written in this
		// run.
		vList = CenopeVertiValores.search(conn, "ID_VERTIDO = " + pVertido.getIdVertido(), "");
		
		for(int i = 0; i < vList.size(); ++i){
			pValor = (CenopeVertiValores) vList.get(i);
			pValorH = new CenopeVertiValoresH();
			pValorH.setCreateProgram(this.getClass().getName());
			pValorH.setCreateUser(String.valueOf(rq.getUser().getId()));
			pValorH.setCreateDateTs(new Timestamp(new java.util.Date().getTime()));      
			pValorH.setIdVertiH(pVertiH.getIdVertiH());
			pValorH.setFechaTs(new Timestamp(pValor.getFecha().getTime()));
			
			if(!pValor.isNullValor()) 			
				pValorH.setValor(pValor.getValor());
			
			if(!pValor.isNullRolling()) 			
				pValorH.setRolling(pValor.getRolling());
			
			pValorH.newId(conn);
			pValorH.insert(conn);			
		}
	}
    
	//HashTable to take the states of the process.
	private static Hashtable hmQueriesState = new Hashtable(_INITIAL_SIZE);
	//HashTable to take the results of the process.
	private static Hashtable hmQueries = new Hashtable(_INITIAL_SIZE);
	//HashTable to take the errors of the process.
	private static Hashtable hmErrors = new Hashtable(_INITIAL_SIZE);	
	
	private static final int _INPUT = 0;
	
	private static final int _ERROR_BUSSINES_CODE = -100;
} // end CenOpeVertiRepeatSpill
