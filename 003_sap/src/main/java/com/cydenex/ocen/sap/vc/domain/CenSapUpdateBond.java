/*
 * Updates one row of the CENSAP_VC_BOND table from a parsed request and returns the row's id and
 * lock value. executeBusiness runs executeBusinessImpl, which validates the request, hands the
 * bond block to updateBond, commits, and stores a result object that getResult later casts and
 * returns. updateBond reads the current row by id, copies each request field onto it, and clears
 * optional columns through their setNull methods when the request value is null. It then stamps
 * the audit columns and writes the row on the request's connection. Each checked failure becomes a
 * CenBusinessRuleException with code -100 and a bundle message chosen by key.
 */
package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.persistence.CensapVcBond;
import com.cydenex.ocen.sap.vc.servlets.CenSapUpdateBondRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapUpdateBondResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapUpdateBondRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapUpdateBondResult;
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

public class CenSapUpdateBond extends CenSapStandardService
{
	
	private static final String _INVALID_XML_FORMAT   =	"InvalidXMLFormat";
	private static final String _MISSING_MANDATORY_FIELD= "MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	private static final String _MODIFY = 				"Modify";
	private static final String _TABLE_NAME = 			"CENSAP_VC_BOND";
	private static final String _CORRUPTED_REGISTER =			"CorruptedRegister";

	/**
	 * Every catch branch below uses this code; the bundle key is what separates one failure from
	 * another.
	 */
	private static final int _ERROR_BUSSINES_CODE =  -100;
	/**
	 * Used as the only format argument of the InvalidXMLFormat message.
	 */
	private static final int _INPUT = 0;		
	
	public String toString()
	{
		return ObjectAnalyzer.toString( this, false, true );
    }
    
	/**
	 * Returns the object executeBusinessImpl stores on success, so it is usable only after
	 * executeBusiness has completed without throwing.
	 */
	protected Result getResult( ExecuteObject object ) 
		throws CenBusinessRuleException
	{
	    ICenSapUpdateBondResult result = (ICenSapUpdateBondResult) object.getBusinessObject();
	    return result;
	}
		
	protected void executeBusiness( ExecuteObject object )
		throws CenBusinessRuleException
	{
		executeBusinessImpl( object );
	}
	
	/**
	 * The cast of the request to CenSapUpdateBondRequestDOMImpl has to succeed, since no catch
	 * branch below covers it.
	 */
	private static void executeBusinessImpl( ExecuteObject object )
		throws CenBusinessRuleException
	{
		//Recupero Request
		CenSapUpdateBondRequestDOMImpl REQUEST =
					( CenSapUpdateBondRequestDOMImpl )object.getRequest();

		//Dati specifici al sistema
		ICenSapUpdateBondResult.CenSapDates rDates = null;
		ICenSapUpdateBondResult.CenSapDates.Bond rBond = null;				

		//Risultato esplicito
		ICenSapUpdateBondResult result = null;
		Log logInstance = Log.getInstance();
		CensapVcBond pCenSapUpdateBond = null;
		try
		{
			//Recupero i dati dal request
			REQUEST.validateMandatoryFields();

			//CensapVcBond input
			ICenSapUpdateBondRequest.CenSapDates  rqDates = REQUEST.getCenSapDates();
			ICenSapUpdateBondRequest.CenSapDates.Bond rqBond = rqDates.getBond();

			//Aggiorno il vincolo
			pCenSapUpdateBond = updateBond( rqBond, object );
			// The commit precedes result building, so any exception while filling the result is
			// raised with the row change already committed.
			object.commit();
            
            //Identificativi ritornati al chiamante
            //Preparo il result con gli oggetti (vuoti) da riempire
            result = new CenSapUpdateBondResultDOMImpl();
            rDates = new ICenSapUpdateBondResult.CenSapDates();
            rBond = new ICenSapUpdateBondResult.CenSapDates.Bond();
            
            // The id and lock are taken from the row object after its update, so the caller gets
            // the values the row now holds.
            rBond.setIdBond( pCenSapUpdateBond.getIdBond() );
            rBond.setOptimistLock( pCenSapUpdateBond.getOptimistLock() );

            rDates.setBond( rBond );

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
		  // This is the one branch that adds a timestamp prefix to its log line.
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
	      // Formats the message with the localized Modify text and the literal CENSAP_VC_BOND
	      // name, whichever SQL call failed.
	      String MESSAGE = String_helper.format( object.getBundleValue( _CANT_MAKE_ACTION_IN_TABLE ), 
	    		  							 object.getBundleValue( strAction ), _TABLE_NAME );                 
	      throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE );
	    }
	    catch ( GcgcCorruptedRegisterException e )
	    {
	      Log.getInstance().error( e.getMessage() );
	      String KEY     = _CORRUPTED_REGISTER;
	      // The CorruptedRegister message is used as is, with no format arguments.
	      String MESSAGE = object.getBundleValue( _CORRUPTED_REGISTER );
	      throw Exception_helper.convertToCenBusinessRuleException( e,  _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, MESSAGE ); 
	    }
	  }
				
	  /**
	   * Loads the row by the request's bond id and rewrites every other mapped column. The id
	   * itself is not set again, unlike in the beneficiary update. The changed row object is
	   * returned, and the commit is left to the caller.
	   */
	  protected static CensapVcBond updateBond( ICenSapUpdateBondRequest.CenSapDates.Bond rqBond, 
			  													ExecuteObject object ) 
		throws isf.servlets.InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
	{
		CensapVcBond pCenSapUpdateBond = null;

		//Parametri di PK
		long long_id_bond = 0;
		
	    // The fully qualified class name is recorded as the update program.
	    String str_program = CenSapUpdateBond.class.getName();

	    //Recupero dei parametri dal body dell'oggetto
    	long_id_bond = rqBond.getIdBond();
    	
	    //Aggiornamento table CENSAP_VC_BOND
    	//Lettura della riga attuale della tabella
    	pCenSapUpdateBond = CensapVcBond.read( object.getConnection(), long_id_bond );
    	
    	//Inserisco i nuovi valori
    	pCenSapUpdateBond.setIdNode( rqBond.getIdNode() );
    	pCenSapUpdateBond.setIdDocument( rqBond.getIdDocument() );
    	// The bond's beneficiary column receives the beneficiary id from the request.
    	pCenSapUpdateBond.setBeneficiary( rqBond.getIdBeneficiary() );
    	pCenSapUpdateBond.setTypeBeneficiary( rqBond.getTypeBeneficiary() );
    	// Each java.util.Date below becomes a java.sql.Date built from the same millisecond value
    	// via getTime.
    	pCenSapUpdateBond.setTypeBond( rqBond.getTypeBond() );
    	//Il set per le date e' differente
        pCenSapUpdateBond.setInitialDateExtended( new java.sql.Date( rqBond.getInitialDate().getTime() ) );
        //Il null e' trattato diversamente sulle date
	    if( rqBond.getEndDate() == null )
	      pCenSapUpdateBond.setNullEndDate();
	    else    
        	pCenSapUpdateBond.setEndDateExtended( new java.sql.Date( rqBond.getEndDate().getTime() ) );    	
	    // Each optional field follows one rule: a null request value calls the matching setNull
	    // method, and any other value is copied. For example, a null note clears the note column
	    // instead of keeping its old value.
	    if( rqBond.getObligatory()== null )
	      pCenSapUpdateBond.setNullObligatory();
	    else    
	    	pCenSapUpdateBond.setObligatory( rqBond.getObligatory() );
	    if( rqBond.getIndemnification()== null )
	      pCenSapUpdateBond.setNullIndemnification();
	    else    
	    	pCenSapUpdateBond.setIndemnification( rqBond.getIndemnification() );
    	// Situation, like the ids and types above, is copied with no null branch.
    	pCenSapUpdateBond.setSituation( rqBond.getSituation() );
    	//Il set per le date e' differente
    	if( rqBond.getInitialPeriod() == null || rqBond.getEndPeriod() == null )
    	{
            //Il null e' trattato diversamente sulle date
    		pCenSapUpdateBond.setNullInitialPeriod();
    		// The two period dates are kept as a pair. If either is null, both are cleared; for
    		// example, a start period with no end period leaves both columns null.
    		pCenSapUpdateBond.setNullEndPeriod();
    	}
    	else
    	{
	        // Both dates are set only when both are present.
	        pCenSapUpdateBond.setInitialPeriod( new java.sql.Date( rqBond.getInitialPeriod().getTime() ) );
	    	pCenSapUpdateBond.setEndPeriod( new java.sql.Date( rqBond.getEndPeriod().getTime() ) );
    	}
	    if( rqBond.getNote()== null )
	      pCenSapUpdateBond.setNullNote();
	    else    
	    	pCenSapUpdateBond.setNote( rqBond.getNote() );
	    if( rqBond.getLimitQuota() == null )
	      pCenSapUpdateBond.setNullLimitQuota();
	    else
	    	pCenSapUpdateBond.setLimitQuota( rqBond.getLimitQuota() );
	    if( rqBond.getTypeSowing()== null )
	      pCenSapUpdateBond.setNullTypeSowing();
	    else
	    	pCenSapUpdateBond.setTypeSowing( rqBond.getTypeSowing() );
	    if( rqBond.getSpecies()== null )
	      pCenSapUpdateBond.setNullSpecies();
	    else
	    	pCenSapUpdateBond.setSpecies( rqBond.getSpecies() );
	    if( rqBond.getAmount() == null )
	      pCenSapUpdateBond.setNullAmount();
	    else
	    	pCenSapUpdateBond.setAmount( rqBond.getAmount() );
	    if( rqBond.getAcquitted() == null )
	      pCenSapUpdateBond.setNullAcquitted();
	    else    
	    	pCenSapUpdateBond.setAcquitted( rqBond.getAcquitted() );
	    if( rqBond.getPlace() == null )
	    	pCenSapUpdateBond.setNullPlace();
	    else    
	    	pCenSapUpdateBond.setPlace( rqBond.getPlace() );
	    // The audit columns are written after all data fields: program name, requesting user id as
	    // text (42 becomes "42"), and the current time.
	    pCenSapUpdateBond.setUpdateProgram( str_program );
	    pCenSapUpdateBond.setUpdateUser( String.valueOf( object.getRequest ().getUser().getId() ) );
	    pCenSapUpdateBond.setUpdateDateExtended( new java.sql.Date( new java.util.Date().getTime() ) );
	    // The lock value is taken from the request, not from the row just read, so the write
	    // carries the version the caller sent.
	    pCenSapUpdateBond.setOptimistLock( rqBond.getOptimistLock() );
	    // The write uses the same connection as the read, so the commit in executeBusinessImpl
	    // covers it.
	    pCenSapUpdateBond.update( object.getConnection() );
		
		return pCenSapUpdateBond;
	}
}
