/*
 * Inserts, updates or deletes UPS rows, chosen by the invoked method name. execute takes a pooled
 * connection with auto-commit off, dispatches to insertModifUPS or deleteUPS, commits, stamps the
 * method on the result, and in finally rolls back and frees the connection. insertModifUPS treats
 * an id of 0 as a new row and otherwise loads and updates the stored one, echoing each id and lock
 * value. deleteUPS refuses while the UPS still appears in CenopeTenConsigSeriesTemp,
 * CenopeTenSegTrSubest or CenopeTenSegReeSeries, and otherwise removes its CenopeTenNominales rows
 * and then the UPS. Checked failures are logged and rethrown as business-rule exceptions with code
 * -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenopeTenConsigSeriesTemp;
import com.cydenex.ocen.operacion.persistence.CenopeTenNominales;
import com.cydenex.ocen.operacion.persistence.CenopeTenSegReeSeries;
import com.cydenex.ocen.operacion.persistence.CenopeTenSegTrSubest;
import com.cydenex.ocen.operacion.persistence.CenopeTenUps;
import com.cydenex.ocen.operacion.servlets.CenOpeTenDeleteUpsResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeTenInsertModifUpsResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeTenDeleteUpsRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeTenDeleteUpsResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeTenInsertModifUpsRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeTenInsertModifUpsResult;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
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
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/** Operaciones 
 * de UPS
 */
public class CenOpeTenConfigUps implements Service 
{

  /**
   * Base name of the bundle loaded per request for localized error messages.
   */
  private static final String SZBUDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
  
  /** Method which process the invoked method
	 * @param		request					Object containing the method parameters
	 * @return		Result					Object containing the result of the invoked method
	 * @exception	BusinessRuleException				If some error occurs while processing the request
	 */
  public final Result execute( Request request ) throws BusinessRuleException
	{
  	Result rs=null;
  	Method method = null;
  	String methodName = null;
  	Country country = null;
  	Language language = null;
	Pool dbPool = null;
	Connection conn = null;
	String dB = null;
	 try{
		 rs= new ResultDOMImpl();
		 language = request.getLanguage();
	      country = request.getCountry();
	      // get the name of the mehtod
	      method = request.getMethod();
	      // - Retrieve the proper ResourceBundle to handle the error messages
	      errorBundle = ResourceBundle.getBundle( SZBUDLECLASSNAME, new Locale( language.getLanguageCode(), country.getCountryCode() ) );   
        
	      // get the database profile name
	      dB = CenFilePropertiesHelper.getProfileNameOPE( errorBundle );
	      // get pool isntance
	      dbPool = Pool.getInstance();
	      // request connection
	      conn = dbPool.getConnection( dB, this.getClass().getName() );   
	      // Auto-commit is off so all inserts, updates or deletes of one request commit or roll
	      // back together.
	      conn.setAutoCommit( false );
	      
	      methodName = method.getMethodName();
	      
	      if(methodName.compareTo("CenOpeTenInsertModifUPS") == 0)
	    	  rs = insertModifUPS(conn,request);
	      else if(methodName.compareTo("CenOpeTenDeleteUPS") == 0)
		      rs = deleteUPS(conn,request);
	      
	      // Commit happens only after the chosen method returned normally; any exception skips it
	      // and finally rolls back.
	      conn.commit();
	      rs.setMethod(method);
	      
	      }
	      
	      
	      catch (InvalidRequest ire){
	    	  ire.printStackTrace ();
	    	 
	    	  LOGINSTANCE.error('['+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" + ire.toString() + ']');  
	    	  // The numeric argument fills the InvalidXMLFormat message: 0 marks the
	    	  // InvalidRequest case here, 1 the InvalidResult case in the next catch.
	    	  Object[] errores = { new Integer(0)};
			  throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat", errores),-100 );
	      }
	      
	      
	      catch (InvalidResult ire){
	    	  ire.printStackTrace ();
	    	  LOGINSTANCE.error('['+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" + ire.toString() + ']');  
	    	  Object[] errores = { new Integer(1)};
			  throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores),-100 );  
		
	      }
		 
	      
	      catch (GcqsQuerySystemException gqe) {
	    	  gqe.printStackTrace ();
	    	  LOGINSTANCE.error('['+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" + gqe.toString() + ']');  
	    	  // The query-system text is passed as the message argument, so the client sees the
	    	  // underlying error.
	    	  Object[] errores = { gqe.toString()};
			  throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingQuerySystem",errores),-100 );  
									
	    	
	      }
	      
	      catch (SQLException ex){
	    	  ex.printStackTrace ();
	    	   Object[] errores = { ex.toString()};	    	     
	    	  LOGINSTANCE.error('['+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" + ex.toString() + ']');  
			  throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),-100 );  
	    	 
	      
	      }
	      
	      catch (MissingMandatoryFieldException e){
	    	   e.printStackTrace ();
	    	   LOGINSTANCE.error('['+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" + e.toString() + ']');  
			  throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"),-100 );  
	       	           
	      }
	      
	      catch (InvalidValueFormatException e){
	    	  e.printStackTrace ();
	    	  LOGINSTANCE.error('['+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" + e.toString() + ']');  
			  throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"),-100 );  
			
	      }
	      
	      catch (GcgcCorruptedRegisterException e){
	    	  e.printStackTrace ();
	    	  LOGINSTANCE.error('['+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" + e.toString() + ']');  
			  // Shown to the client with the RegisterWasModified message.
			  throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"),-100 );  	
	    	      	 
	      }
	      
	      
	      finally{
	    	  // After a commit the rollback has nothing left to undo; after a failure it discards
	    	  // partial writes. The profile name must be known to free the connection.
	    	  if (conn!=null){
		    	  try{
				        conn.rollback();
								}
							  catch( SQLException e )
				      {
							  LOGINSTANCE.error('['+(new Timestamp(System.currentTimeMillis())).toString()+"]: Error [" + e.toString() + ']');  
				      }
		    	  if( conn != null && dB != null )
		              dbPool.freeConnection(dB, this.getClass().getName(), conn); 
							conn = null;
			      }
	      }
	      
  
		return rs;
	}
  
  
  /** Inserts the new UPS of the request and updates the existing ones
	 *
	 * */
  
  private CenOpeTenInsertModifUpsResultDOMImpl  insertModifUPS(Connection conn,Request request) throws InvalidResult, InvalidRequest, GcqsQuerySystemException, SQLException, MissingMandatoryFieldException,
  			InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException
  {
	  // Processes every Ups element in request order and returns one result entry per element, in
	  // the same order.
	  ICenOpeTenInsertModifUpsRequest rq = (ICenOpeTenInsertModifUpsRequest)request;
	  ICenOpeTenInsertModifUpsRequest.Global rqGlobal = rq.getGlobal();
	  ICenOpeTenInsertModifUpsResult.Global rs= new ICenOpeTenInsertModifUpsResult.Global();
	  ICenOpeTenInsertModifUpsResult.Global.Ups rsUps;
	  ICenOpeTenInsertModifUpsRequest.Global.Ups rqUps;
	  CenOpeTenInsertModifUpsResultDOMImpl result = new CenOpeTenInsertModifUpsResultDOMImpl();
	  int iNumberUps;
	  boolean bNew = false;
	  String strWhere = null;
	  CenopeTenUps pTenUps = null;
	  long lIdUps;
	  List vList = null;
	  
	  // Validation runs before any row is touched, so a missing mandatory field fails the whole
	  // request with nothing written.
	  rq.validateMandatoryFields();
	  iNumberUps = rqGlobal.getUpsCount();
	  
	  for(int i=0; i<iNumberUps; i++)
	  {
		  lIdUps = 0;
		  rsUps = new ICenOpeTenInsertModifUpsResult.Global.Ups();

		  rqUps = rqGlobal.getUps(i);
		  
		  // An id of 0 marks a new UPS; only new rows take B1, B2 and B3 from the request, while
		  // existing rows keep their stored values for these.
		  if(rqUps.getIdUps() == 0)
		  {
			  bNew = true;
			  pTenUps = new CenopeTenUps();

			  pTenUps.setB1ups(rqUps.getB1ups());
			  pTenUps.setB2ups(rqUps.getB2ups());
			  pTenUps.setB3ups(rqUps.getB3ups());
		  }
		  else
		  {
			  lIdUps = rqUps.getIdUps();
			  bNew = false;
			  // For example id 42 gives the filter ID_UPS = 42; the first row found is the one
			  // updated.
			  strWhere = "ID_UPS = " + lIdUps;
			  
			  vList = CenopeTenUps.search(conn, strWhere, "");
			  pTenUps = (CenopeTenUps)vList.get(0);
		  }
		  pTenUps.setNota(rqUps.getNota());
		  // Only the request value 1 marks the row active; any other value stores it as inactive.
		  pTenUps.setActivo(rqUps.getActivo()==1);
		  
		  // An absent alternative clears the column instead of leaving the previous value in
		  // place.
		  if(rqUps.existsB1upsAlternativo())
		  	pTenUps.setB1upsAlternativo(rqUps.getB1upsAlternativo());
		  else
			pTenUps.setNullB1upsAlternativo();

		  			
		  // The audit user is the requesting user's id stored as text, written on both insert and
		  // update.
		  pTenUps.setCodUsuarioAct(String.valueOf(rq.getUser().getId()));

		  // The audit date is the current time converted to java.sql.Date.
		  pTenUps.setFecHorAct(new Date(new java.util.Date().getTime()));

	      
			if( bNew )
	        {
	        	// The id is generated before insert so that it can be returned to the client in
	        	// the result entry.
	        	pTenUps.newId(conn);
	        	rsUps.setOptimistLock(1);
	        	pTenUps.insert(conn);
	        }
	        else
	        {
	        	// Existing rows take the lock value supplied by the client before update, not the
	        	// one just read from the database.
	        	pTenUps.setOptimistLock(rqUps.getOptimistLock());
	            pTenUps.update( conn);
	        }
	        // Id and lock are read back from the row after the write, so the client gets the
	        // values the row holds after insert or update.
	        rsUps.setIdUps(pTenUps.getIdUps());
	        rsUps.setOptimistLock(pTenUps.getOptimistLock());
	        rs.addUps(rsUps);
	  }
	  result.setGlobal(rs);

	  return result;
  }
  /** Deletes a UPS and its nominal values, unless the UPS is still referenced
	 *
	 * */
  
  private CenOpeTenDeleteUpsResultDOMImpl  deleteUPS(Connection conn,Request request) throws InvalidResult, InvalidRequest, GcqsQuerySystemException, SQLException, MissingMandatoryFieldException,
			InvalidValueFormatException, GcgcCorruptedRegisterException, BusinessRuleException
  {
	  // Works on a single Ups element; the result reports 1 when the UPS was deleted and 0 when it
	  // was left in place because it is still referenced.
	  ICenOpeTenDeleteUpsRequest rq = (ICenOpeTenDeleteUpsRequest)request;
	  ICenOpeTenDeleteUpsRequest.Global.Ups rqUps = new ICenOpeTenDeleteUpsRequest.Global.Ups();
	  ICenOpeTenDeleteUpsResult.Ups rs=  new ICenOpeTenDeleteUpsResult.Ups();
	  CenOpeTenDeleteUpsResultDOMImpl result = new CenOpeTenDeleteUpsResultDOMImpl();
	  long lIdUps;
	  String strWhere = null;
	  CenopeTenUps pTenUps = null;
	  CenopeTenNominales pTenNominal = null;
	  List vListConsig= null; 
	  List vListSegRee= null;
	  List vListSegTr= null;
	  List vList = null;
	  
	  rq.validateMandatoryFields();
	  
	  rqUps = rq.getGlobal().getUps();
	  lIdUps = rqUps.getIdUps();
	  
	  strWhere = "ID_UPS = " + lIdUps;
	  // The id is echoed in the result whether or not the delete happens.
	  rs.setIdUps(lIdUps);
	  result.setUps(rs);
	  
	  // All three reference lookups use the same ID_UPS filter; for id 42 each searches ID_UPS =
	  // 42.
	  vListConsig = CenopeTenConsigSeriesTemp.search(conn, "ID_UPS = " + lIdUps, "");
	  vListSegTr = CenopeTenSegTrSubest.search(conn, "ID_UPS = " + lIdUps, "");
	  vListSegRee = CenopeTenSegReeSeries.search(conn, "ID_UPS = " + lIdUps, "");
	  

	  // A null list counts as no reference, the same as an empty one; a single row in any of the
	  // three lists blocks the delete.
	  if((vListConsig != null && !vListConsig.isEmpty())||(vListSegTr != null && !vListSegTr.isEmpty())||(vListSegRee != null && !vListSegRee.isEmpty()))
	  {
		  // Nothing is deleted in this branch, and the call still commits normally with result 0.
		  rs.setResult(0);
	  }
	  else
	  {
		  // The nominal rows of this UPS are deleted one by one before the UPS row itself, so none
		  // of them remains for it.
		  vList = CenopeTenNominales.search(conn, "ID_UPS = " + lIdUps, "");
		  
		  for(int i=0; i<vList.size(); i++)
		  {
			  pTenNominal = (CenopeTenNominales)vList.get(i);
			  pTenNominal.delete(conn);
		  }
		  
		  vList = CenopeTenUps.search(conn, strWhere, "");
		  pTenUps = (CenopeTenUps)vList.get(0);
		  pTenUps.delete(conn);
		  
		  // Set only after both the nominal rows and the UPS row were deleted without an
		  // exception.
		  rs.setResult(1);
	  }
	  

	  return result;
  }
  
  
			

/**
 * Set at the start of each execute, from the locale of its request.
 */
private ResourceBundle errorBundle = null;

/**
 * One shared logger used by execute for failures and for rollback errors.
 */
private static final Log LOGINSTANCE = Log.getInstance();
				
  
  

}
