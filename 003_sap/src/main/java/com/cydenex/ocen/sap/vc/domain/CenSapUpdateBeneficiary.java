/*
 * Updates one row of the CENSAP_VC_BENEFICIARY table from a parsed request and hands its key and
 * lock value back to the caller. executeBusiness delegates to executeBusinessImpl. That method
 * validates the request, passes the beneficiary block to updateBeneficiary, commits, and stores a
 * result object on the ExecuteObject; getResult later reads that same object back.
 * updateBeneficiary loads the current row by id, overwrites the editable and audit columns, and
 * writes the row back on the request's connection. Each checked failure is turned into a
 * CenBusinessRuleException with code -100 and a message looked up in the resource bundle by key.
 */
package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.persistence.CensapVcBeneficiary;
import com.cydenex.ocen.sap.vc.servlets.CenSapUpdateBeneficiaryRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapUpdateBeneficiaryResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapUpdateBeneficiaryRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapUpdateBeneficiaryResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;

public class CenSapUpdateBeneficiary extends CenSapStandardService
{
	
	private static final String _INVALID_XML_FORMAT   =	"InvalidXMLFormat";
	private static final String _MISSING_MANDATORY_FIELD= "MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	private static final String _MODIFY = 				"Modify";
	private static final String _TABLE_NAME = 			"CENSAP_VC_BENEFICIARY";
	private static final String _CORRUPTED_REGISTER =			"CorruptedRegister";

	/**
	 * One error code is shared by every failure branch below, so only the bundle key and message
	 * tell the causes apart.
	 */
	private static final int _ERROR_BUSSINES_CODE =  -100;
	/**
	 * Passed as the only format argument to the InvalidXMLFormat bundle message, in both branches
	 * that use that key.
	 */
	private static final int _INPUT = 0;		
	
	public String toString()
	{
		return ObjectAnalyzer.toString( this, false, true );
    }
    
	/**
	 * Returns what executeBusinessImpl stored with setBusinessObject, so it yields a result only
	 * after a successful executeBusiness; the cast assumes that stored object is an
	 * ICenSapUpdateBeneficiaryResult.
	 */
	protected Result getResult( ExecuteObject object ) 
		throws CenBusinessRuleException
	{
	    ICenSapUpdateBeneficiaryResult result = (ICenSapUpdateBeneficiaryResult) object.getBusinessObject();
	    return result;
	}
		
	protected void executeBusiness( ExecuteObject object )
		throws CenBusinessRuleException
	{
		executeBusinessImpl( object );
	}
	
	/**
	 * The request on the ExecuteObject must be a CenSapUpdateBeneficiaryRequestDOMImpl, because
	 * the cast below is not covered by any catch branch.
	 */
	private static void executeBusinessImpl( ExecuteObject object )
		throws CenBusinessRuleException
	{
		//Recupero Request
		CenSapUpdateBeneficiaryRequestDOMImpl REQUEST =
					( CenSapUpdateBeneficiaryRequestDOMImpl )object.getRequest();

		//Dati specifici al sistema
		ICenSapUpdateBeneficiaryResult.CenSapDates rDates = null;
		ICenSapUpdateBeneficiaryResult.CenSapDates.Beneficiary rBene = null;				

		//Risultato esplicito
		ICenSapUpdateBeneficiaryResult result = null;
		Log logInstance = Log.getInstance();
		CensapVcBeneficiary pCenSapUpdateBeneficiary = null;
		try
		{
			//Recupero i dati dal request
			REQUEST.validateMandatoryFields();

			//CensapVcBeneficiary input
			ICenSapUpdateBeneficiaryRequest.CenSapDates  rqDates = REQUEST.getCenSapDates();
			ICenSapUpdateBeneficiaryRequest.CenSapDates.Beneficiary rqBene = rqDates.getBeneficiary();

			//Aggiorno il beneficiario
			pCenSapUpdateBeneficiary = updateBeneficiary( rqBene, object );
			// The commit comes before the result is built, so an exception raised while filling
			// the result is reported after the row change is already committed.
			object.commit();
            
            //Identificativi ritornati al chiamante
            //Preparo il result con gli oggetti (vuoti) da riempire
            result = new CenSapUpdateBeneficiaryResultDOMImpl();
            rDates = new ICenSapUpdateBeneficiaryResult.CenSapDates();
            rBene = new ICenSapUpdateBeneficiaryResult.CenSapDates.Beneficiary();
            
            // The id and lock are read from the row object after its update, not copied from the
            // request.
            rBene.setIdBeneficiary( pCenSapUpdateBeneficiary.getIdBeneficiary() );
            rBene.setOptimistLock( pCenSapUpdateBeneficiary.getOptimistLock() );

            rDates.setBeneficiary( rBene );

            result.setCenSapDates( rDates );
            object.setBusinessObject( result );
		}
		catch( isf.servlets.InvalidRequest e )
		{
		   String Key = _INVALID_XML_FORMAT;
		   String MESSAGE = String_helper.format( object.getBundleValue( _INVALID_XML_FORMAT ), new Integer( _INPUT ) );
		   throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE );
		}
		catch ( MissingMandatoryFieldException e )
		{
		  // Only this branch prefixes its log line with the current time, formatted as a
		  // java.sql.Timestamp string.
		  logInstance.error( "[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]" );
		  String KEY     = _MISSING_MANDATORY_FIELD;
		  String MESSAGE = object.getBundleValue( _MISSING_MANDATORY_FIELD );
		  throw Exception_helper.convertToCenBusinessRuleException( e,  _ERROR_BUSSINES_CODE, _MISSING_MANDATORY_FIELD, MESSAGE );
		}
		catch ( InvalidValueFormatException e )
		{
		  String KEY     = _INVALID_REQ_XML_FORMAT;
		  String MESSAGE = object.getBundleValue( _INVALID_REQ_XML_FORMAT );
		  throw Exception_helper.convertToCenBusinessRuleException( e,  _ERROR_BUSSINES_CODE, _INVALID_REQ_XML_FORMAT, MESSAGE );
		}		  
		catch( InvalidResult ex )
		{
			Log.getInstance().error( ex.getMessage() );
									
			String KEY     = _INVALID_XML_FORMAT;
			String MESSAGE = String_helper.format( object.getBundleValue( _INVALID_XML_FORMAT ), new Integer( _INPUT ) );
			throw Exception_helper.convertToCenBusinessRuleException( ex,  _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE );
		}
	    catch ( SQLException e )
	    {
	      String strAction = null;

	      strAction = _MODIFY;
	      logInstance.error( e.getMessage() );
	      String KEY     = _CANT_MAKE_ACTION_IN_TABLE;
	      // The message takes two arguments: the localized text for the Modify key and the literal
	      // table name. It names CENSAP_VC_BENEFICIARY whether the SQL error came from the read or
	      // from the update.
	      String MESSAGE = String_helper.format( object.getBundleValue( _CANT_MAKE_ACTION_IN_TABLE ), 
	    		  							 object.getBundleValue( strAction ), _TABLE_NAME );                 
	      throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE );
	    }
	    catch ( GcgcCorruptedRegisterException e )
	    {
	      Log.getInstance().error( e.getMessage() );
	      String KEY     = _CORRUPTED_REGISTER;
	      // A corrupted-register error from the read or the update gets its own bundle key, and
	      // its message has no format arguments.
	      String MESSAGE = object.getBundleValue( _CORRUPTED_REGISTER );
	      throw Exception_helper.convertToCenBusinessRuleException( e,  _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, MESSAGE ); 
	    }
	  }
				
	  /**
	   * Returns the same row object it wrote, so the caller sees the values it holds after update;
	   * committing is left to the caller.
	   */
	  protected static CensapVcBeneficiary updateBeneficiary( ICenSapUpdateBeneficiaryRequest.CenSapDates.Beneficiary rqBene, 
			  													ExecuteObject object ) 
		throws isf.servlets.InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
	{
		CensapVcBeneficiary pCenSapUpdateBeneficiary = null;

		//Parametri di PK
		long long_id_beneficiary = 0;
		
	    // The fully qualified class name is stored as the update program,
	    // "com.cydenex.ocen.sap.vc.domain.CenSapUpdateBeneficiary".
	    String str_program = CenSapUpdateBeneficiary.class.getName();

	    //Recupero dei parametri dal body dell'oggetto
    	long_id_beneficiary = rqBene.getIdBeneficiary();
    	
	    //Aggiornamento table CENSAP_VC_BENEFICIARY
    	//Lettura della riga attuale della tabella
    	pCenSapUpdateBeneficiary = CensapVcBeneficiary.read( object.getConnection(), long_id_beneficiary );
    	
    	//Inserisco i nuovi valori: per le PK meglio settare anche quelle presenti
    	pCenSapUpdateBeneficiary.setIdBeneficiary( rqBene.getIdBeneficiary() );
    	pCenSapUpdateBeneficiary.setBeneficiary( rqBene.getBeneficiary() );
    	pCenSapUpdateBeneficiary.setTypeBeneficiary( rqBene.getTypeBeneficiary() );
	    pCenSapUpdateBeneficiary.setUpdateProgram( str_program );
	    // The user id is turned into text with String.valueOf, so an id of 42 is stored as "42".
	    pCenSapUpdateBeneficiary.setUpdateUser( String.valueOf( object.getRequest ().getUser().getId() ) );
	    pCenSapUpdateBeneficiary.setUpdateDateExtended( new java.sql.Date( new java.util.Date().getTime() ) );
	    // The lock value comes from the request rather than from the row just read, so the write
	    // carries the version the caller sent.
	    pCenSapUpdateBeneficiary.setOptimistLock( rqBene.getOptimistLock() );
	    // Writes on the same connection that read used, so the later commit covers both.
	    pCenSapUpdateBeneficiary.update( object.getConnection() );
		
		return pCenSapUpdateBeneficiary;
	}
}
