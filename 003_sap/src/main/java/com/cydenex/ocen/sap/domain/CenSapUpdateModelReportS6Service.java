/*
 * Updates an S6 model report, its control-view and verification characteristics and their alarms
 * in one request, then returns the model's optimistic lock. executeBusiness hands off to
 * executeBusinessImpl, which validates the request, runs updateModelS6 on the ExecuteObject's
 * connection and commits only after that method returns. getResult later reads the reply stored on
 * the same ExecuteObject. updateModelS6 deletes the model's alarms that carry the looked-up
 * status, rewrites the model and each characteristic, then inserts an alarm wherever a failed
 * check's configuration asks for one and existAlarmRecognized finds no other-status alarm for that
 * day.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.helper.CenSapModelS6FlagsHelper;
import com.cydenex.ocen.sap.persistence.CensapConfS6;
import com.cydenex.ocen.sap.persistence.CensapConfS6Characteristics;
import com.cydenex.ocen.sap.persistence.CensapModelS6;
import com.cydenex.ocen.sap.persistence.CensapModelS6Charact;
import com.cydenex.ocen.sap.persistence.CensapS6Alarms;
import com.cydenex.ocen.sap.servlets.CenSapUpdateS6ModelRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapUpdateS6ModelResultDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapUpdateS6ModelRequest;
import com.cydenex.ocen.sap.servlets.ICenSapUpdateS6ModelResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Vector;

/**
 * Service that updates an S6 model report and returns its new optimistic lock.
 * 
 */
public class CenSapUpdateModelReportS6Service extends CenSapStandardService 
{
	/**
	 * Bundle key shared by an unreadable request and an InvalidResult, both formatted with _INPUT
	 * as the argument.
	 */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
	private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
	private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";	
	/**
	 * Bundle key shared by SQL and business-rule failures; the two catch blocks format it with
	 * different arguments.
	 */
	private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
	private static final String _INSERT = "Insert";
	/**
	 * Only placed into the SQL error message; no query here reads this table name.
	 */
	private static final String _TABLE_NAME = "CENSAP_VC_CONCESSION";	
	/**
	 * The one error code given to every CenBusinessRuleException this service throws.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final int _INPUT = 0;
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";  
	/**
	 * Parameter id passed to CenBdiRefCodParamHelper with the request's language and country; the
	 * value returned, parsed as a long, is both the status of new alarms and the status of the
	 * alarms deleted before regeneration.
	 */
	private static final long  _REF_COD_PARAM_STATUS = 74L;
  	
	/**
	 * Describes this service.
	 * @return String representation of this object.
	 */
	@Override
	public String toString()
	{
		return ObjectAnalyzer.toString(this ,false ,true );
	}
	
	/**
	 * <p>
	 * Gets the result from the execute object
	 * </p>
	 * 
	 * @param	object		the object to extract the result
	 * @exception	CenBusinessRuleException
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException 
	{
      // The object is whatever executeBusinessImpl stored with setBusinessObject; if the business
      // step threw, nothing was stored here by this service.
      ICenSapUpdateS6ModelResult result = 
          (ICenSapUpdateS6ModelResult)object.getBusinessObject();
      return result;
  	}
  	
	/**
	 * <p>
	 * This method controls the execution of the business rules.
	 * </p>
	 * 
	 * @param	historyObject	the execute object which has the user information
	 *							needed to update an S6 model report
	 * @exception	CenBusinessRuleException
	 */
	protected void executeBusiness( ExecuteObject historyObject ) throws CenBusinessRuleException
	{
		executeBusinessImpl( historyObject );
	}

	/**
	 * The request must be a CenSapUpdateS6ModelRequestDOMImpl, since the cast and updateModelS6
	 * both need it. Validation runs first, so missing fields stop the work before any row is
	 * touched; commit runs only after updateModelS6 returns, so a failure in any delete, update or
	 * insert never reaches it; the reply is built afterwards from the model that updateModelS6
	 * returned.
	 */
	private void executeBusinessImpl( ExecuteObject historyObject ) throws CenBusinessRuleException
	{
		CenSapUpdateS6ModelRequestDOMImpl request = (CenSapUpdateS6ModelRequestDOMImpl) historyObject.getRequest();
		ICenSapUpdateS6ModelResult result = null;
    	Log	log = Log.getInstance();
		CensapModelS6 pCensapModelS6 = null;

    	try
    	{
    		// Throws MissingMandatoryFieldException, caught below, before any database access.
    		request.validateMandatoryFields();
			pCensapModelS6 = updateModelS6( request, historyObject );
			historyObject.commit() ;
    		result = new CenSapUpdateS6ModelResultDOMImpl( );
    		ICenSapUpdateS6ModelResult.Data refData = new ICenSapUpdateS6ModelResult.Data();
    		// Returns the lock value the model holds after its update.
    		refData.setOptimistLock( new Long (pCensapModelS6.getOptimistLock()));
			result.setData( refData );
			historyObject.setBusinessObject( result );
		} 
		catch ( GcgcCorruptedRegisterException e ) //DETECTA REGISTRO CORRUPTO
		{  
			String messageCode = _CORRUPTED_REGISTER;
			// The corrupted-register message takes the exception's own message as its format
			// argument.
			String message = historyObject.getBundleValue( _CORRUPTED_REGISTER, new Object[] { e.getMessage() } );
			throw Exception_helper.convertToCenBusinessRuleException( (Exception)e, _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, message );
		}
		 catch( InvalidRequest e )//DETECTA XML REQUEST INVALIDO
    	{ 
			e.printStackTrace();
			//EL FORMATO DEL XML REQUEST NO ES CORRECTO
			String messageCode = _INVALID_XML_FORMAT;
			// InvalidRequest can come from the validation or from updateModelS6; both map to the
			// invalid-XML message.
			String message = String_helper.format( historyObject.getBundleValue( _INVALID_XML_FORMAT ), new Integer( _INPUT ) );
			throw Exception_helper.convertToCenBusinessRuleException( (Exception)e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, message );
		}
    	catch(MissingMandatoryFieldException e)//DETECTA CAMPOS OBLIGATORIOS VACIOS  
		{ 
			e.printStackTrace();
			// Unlike the other cases, this failure is also logged with a timestamp before
			// conversion.
			log.error("[" +new Timestamp(System.currentTimeMillis()).toString()+"]: "+ "Error [" + e.toString() + "]");
			String messageCode = _MISSING_MANDATORY_FIELD;
			String message = historyObject.getBundleValue( _MISSING_MANDATORY_FIELD );
			throw Exception_helper.convertToCenBusinessRuleException( (Exception)e, _ERROR_BUSSINES_CODE, _MISSING_MANDATORY_FIELD, message );
		}
		catch (InvalidValueFormatException e)//DETECTA  FORMATO INVALIDO
		{
			e.printStackTrace();
			//EL FORMATO DEL XML REQUEST NO ES CORRECTO
			String messageCode = _INVALID_REQ_XML_FORMAT;
			String message  = historyObject.getBundleValue( _INVALID_REQ_XML_FORMAT );
			throw Exception_helper.convertToCenBusinessRuleException( (Exception)e, _ERROR_BUSSINES_CODE, _INVALID_REQ_XML_FORMAT, message ); 
		}
		catch (SQLException e)  //ERROR EN LA BASE DE DATOS/TABLA
		{ 
			e.printStackTrace();
			String strAction = _INSERT;
			log.error( e.getMessage() );
			String  messageCode = _CANT_MAKE_ACTION_IN_TABLE;
			// Every SQLException, whether from a search, delete, update or insert, gets the same
			// message, built from the localized Insert action and _TABLE_NAME.
			String  message =String_helper.format( historyObject.getBundleValue( _CANT_MAKE_ACTION_IN_TABLE ), historyObject.getBundleValue( strAction ), _TABLE_NAME );
			throw Exception_helper.convertToCenBusinessRuleException( (Exception)e, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, message );
		}	
		catch ( InvalidResult ex )
		{   
			// updateModelS6 does not declare InvalidResult; when it comes from building the reply,
			// the commit has already run.
			ex.printStackTrace();
			Log.getInstance().error (ex.getMessage());
			String messageCode = _INVALID_XML_FORMAT;
			String message = String_helper.format(historyObject.getBundleValue( _INVALID_XML_FORMAT ), new Integer( _INPUT ) );
			throw Exception_helper.convertToCenBusinessRuleException( (Exception)ex, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, message );
		}
		catch ( BusinessRuleException ex )
		{    
			ex.printStackTrace();
			Log.getInstance().error (ex.getMessage());
			String messageCode = _CANT_MAKE_ACTION_IN_TABLE;
			// A BusinessRuleException from updateModelS6 uses the table-action message, formatted
			// here with _INPUT rather than an action and a table name.
			String message = String_helper.format(historyObject.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException( (Exception)ex, _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, message );
	   }
 }

/**
 * Updates the S6 model with its characteristics and generates the alarms they require.
 * @return CensapModelS6 the updated model.
 */
protected CensapModelS6 updateModelS6( CenSapUpdateS6ModelRequestDOMImpl rq, ExecuteObject historyObject )throws InvalidRequest,SQLException,BusinessRuleException,GcgcCorruptedRegisterException
{		
	// Every row written below carries the same audit values: this class name as program, the
	// requesting user's id as text, and today's date taken once here.
	String strClassName = this.getClass().getName();
	java.sql.Date dtToday = new java.sql.Date( new java.util.Date().getTime());		
	String strUserId = ""+historyObject.getRequest().getUser().getId();
	// The status is read as text from the reference parameter for the request's language and
	// country and parsed to a long.
	long lStatus = Long.valueOf( CenBdiRefCodParamHelper.getRefCodeParam( historyObject.getConnection(), _REF_COD_PARAM_STATUS, rq.getLanguage().getLanguageCode(), rq.getCountry().getCountryCode() ));
	CensapConfS6 refConfig = null;
	CensapModelS6 refModelS6 = null;
	ICenSapUpdateS6ModelRequest.Data refData = rq.getData();			
	long lIdModel = refData.getIdModel();
	Connection conn = historyObject.getConnection()	;
    // Loads every characteristic already stored for the model; the id is a long, so the
    // concatenated filter holds only digits.
    Vector vCharList = CensapModelS6Charact.search( conn, "id_model = " + String.valueOf(lIdModel), null );	
	CensapModelS6Charact refCharact = null;
	CensapS6Alarms  refAlarms = null;
	Vector vAlarms = null;
	
	// Deletes this model's alarms that still carry the status new alarms get, so resending a
	// report rebuilds them instead of piling up duplicates. Alarms whose status has changed are
	// kept, and existAlarmRecognized later uses them to block a new alarm for the same
	// characteristic, check and day.
	if (vCharList != null)
	{
		for (int i=0; i<vCharList.size(); i++)
		{
			refCharact = (CensapModelS6Charact)vCharList.get (i);
			vAlarms = CensapS6Alarms.search( conn, "id_characteristic = " + refCharact.getIdCharacteristic(), null );

			for (int j=0; j<vAlarms.size(); j++)
			{
				refAlarms = (CensapS6Alarms)vAlarms.get (j);
				if (refAlarms.getEstado() == lStatus)
				{					
					refAlarms.delete(conn);
				}
			}
		}
	}
	// The configuration comes from the request's id; its logo is copied to the model and its id
	// filters the alarm configuration rows below.
	refConfig = CensapConfS6.read( historyObject.getConnection(), refData.getIdConf() );
	refModelS6 = CensapModelS6.read( historyObject.getConnection(), lIdModel );	
	// Every header field is replaced by the request's value; no field is merged with what was
	// stored.
	refModelS6.setIdNode( refData.getIdSecuencialElementos() );
	refModelS6.setIdConf( refData.getIdConf() );
	refModelS6.setReportType( refData.getReportType() );
	refModelS6.setNote( refData.getNote() );
	refModelS6.setOrigin( refData.getOrigin() );
	refModelS6.setState( refData.getState() );
	refModelS6.setBlock( refData.getBlock() );	
	refModelS6.setLogo (refConfig.getLogo());
	
	// The report date, as a java.sql.Date, is the alarm date of every alarm inserted below and the
	// day compared in existAlarmRecognized.
	java.sql.Date dtDateReportS6 =new java.sql.Date( refData.getCreateDate().getTime());
	refModelS6.setCreateDateExtended( dtDateReportS6 );		
	refModelS6.setUserReport (refData.getUserReport());
	refModelS6.setUpdateDateExtended (dtToday );
	refModelS6.setUpdateUser( strUserId );
	refModelS6.setUpdateProgram( strClassName );
	// The lock sent in the request, not the one just read, is what update receives.
	refModelS6.setOptimistLock( refData.getOptimistLock() );
	refModelS6.update(conn);
	
	//Actualiza los datos de  CensapModelS6Charact       
	ICenSapUpdateS6ModelRequest.CharacteristicControlView refChar = null;
	ICenSapUpdateS6ModelRequest.CharacteristicControlView.ControlView refCV = null;
	CensapModelS6Charact refChars = null;
	Vector vResConfig = null;
		
	// Each control view is read by its characteristic id, overwritten with request values, typed
	// "CV" and updated with its own lock from the request.
	refChar = rq.getCharacteristicControlView();
	for (int i=0; i<refChar.getControlViewCount(); i++)
	{
		refCV = refChar.getControlView( i );		
		refChars = CensapModelS6Charact.read(conn, refCV.getIdCharacteristic());	
		
		refChars.setCodCheck( refCV.getCharacteristicCode() );
		refChars.setFlgCheck( refCV.getCharacteristicCheck() );
		refChars.setNote( refCV.getCharacteristicNote() );
		refChars.setCodTypeCharac( "CV" );
		refChars.setUpdateDateExtended( dtToday );
		refChars.setUpdateUser( strUserId );
		refChars.setUpdateProgram( strClassName );
		refChars.setOptimistLock( refCV.getOptimistLock() );	
		refChars.update(conn);
	
		 //Actualiza los datos de  CensapS6Alarms

		if ((CenBdiShared.getActivateCheckModS6() == 1   &&   refChars.getFlgCheck() ==  CenBdiShared.getReportS6NoOk())||
		(   CenBdiShared.getActivateCheckModS6() == 0   &&   refChars.getFlgCheck() == 0))
		{			
			// The enclosing condition picks failed checks: with the shared switch at 1, a flag
			// equal to getReportS6NoOk; with it at 0, a flag of 0; any other switch value
			// generates no alarm. Example: switch 0 and flag 0 reach this search, switch 0 and
			// flag 1 do not. Only the first configuration row for this config id, check code and
			// type "CV" is consulted.
			vResConfig = CensapConfS6Characteristics.search(historyObject.getConnection(), "id_conf = "+ refConfig.getIdConf()+ " and cod_check = '"+ escapeSqlLiteral(refChars.getCodCheck()) + "' and cod_type_charac='CV'", null );
			if(vResConfig.size() >  0)
			{
				CensapConfS6Characteristics refC = (CensapConfS6Characteristics) vResConfig.get(0);
				// An alarm is inserted only when that row asks for one and no alarm with a
				// different status exists for this characteristic, check and report day.
				if ( refC.getGenerateAlarm() && !existAlarmRecognized(refChars, dtDateReportS6, historyObject, lStatus))
				{
					CensapS6Alarms refAlarm = new CensapS6Alarms();
					
					refAlarm.setIdCharacteristic( refChars.getIdCharacteristic() );	
					refAlarm.setCodCheck( refChars.getCodCheck() );
					refAlarm.setAlarmDateExtended(dtDateReportS6);		
					refAlarm.setFecHoraActExtended (dtToday);
					refAlarm.setCodUsuarioAct( strUserId );
					refAlarm.setEstado( lStatus );
					// Each new alarm starts with lock 1 and the status looked up at the start.
					refAlarm.setOptimistLock(1);
					refAlarm.newId( historyObject.getConnection() );

					refAlarm.insert( historyObject.getConnection() );		
				}
			}
		}
	}

	ICenSapUpdateS6ModelRequest.CharacteristicVerification refCVER = null;
	ICenSapUpdateS6ModelRequest.CharacteristicVerification.Verification refVER = null;
	
	// Verification entries take the same steps as the control views, typed "VER" and matched
	// against "VER" configuration rows.
	refCVER = rq.getCharacteristicVerification();
	for (int i=0; i<refCVER.getVerificationCount(); i++)
	{
		refVER = refCVER.getVerification( i );		
		refChars = CensapModelS6Charact.read(conn, refVER.getIdCharacteristic());	
		
		refChars.setCodCheck( refVER.getCharacteristicCode() );
		refChars.setFlgCheck( refVER.getCharacteristicCheck () );
		refChars.setNote( refVER.getCharacteristicNote());
		refChars.setCodTypeCharac( "VER" );
		refChars.setUpdateDateExtended( dtToday );
		refChars.setUpdateUser( strUserId );
		refChars.setUpdateProgram( strClassName );
		refChars.setOptimistLock( refVER.getOptimistLock());
		refChars.update(conn);

		if ((CenBdiShared.getActivateCheckModS6() == 1   &&   refChars.getFlgCheck() ==  CenBdiShared.getReportS6NoOk())||
			(   CenBdiShared.getActivateCheckModS6() == 0   &&   refChars.getFlgCheck() == 0))
		{			
		
		// The check code is escaped before being placed between quotes in the filter.
		vResConfig = CensapConfS6Characteristics.search(historyObject.getConnection(), "id_conf = "+ refConfig.getIdConf()+ " and cod_check = '"+ escapeSqlLiteral(refChars.getCodCheck()) + "' and cod_type_charac='VER'", null );
			if(vResConfig.size() >  0)
			{
				CensapConfS6Characteristics refC = (CensapConfS6Characteristics) vResConfig.get(0);
				if ( refC.getGenerateAlarm() && !existAlarmRecognized(refChars, dtDateReportS6, historyObject, lStatus ))
				{
					
					CensapS6Alarms refAlarm= new CensapS6Alarms();	
					refAlarm.setIdCharacteristic( refChars.getIdCharacteristic() );	
					refAlarm.setCodCheck( refChars.getCodCheck() );
					refAlarm.setAlarmDate (dtDateReportS6);
					refAlarm.setFecHoraActExtended ( dtToday);
					refAlarm.setCodUsuarioAct( strUserId );
					refAlarm.setEstado( lStatus );
					refAlarm.setOptimistLock(1);
					refAlarm.newId( historyObject.getConnection()	);
										
					refAlarm.insert(historyObject.getConnection());		
				}
			}
		}  
	}

	// Flags are updated only after every characteristic and alarm write, through a header built
	// from the same request and connection, before executeBusinessImpl commits.
	CenRqHeaderData header = new CenRqHeaderData( rq, historyObject.getConnection(), historyObject.getBundle() );
	CenSapModelS6FlagsHelper flagsHelper = new CenSapModelS6FlagsHelper(header);
	flagsHelper.updateFlag(header, refModelS6, 0, true);	
	return refModelS6;
 }

	/**
	 * COMPRUEBA SI YA EXISTE UNA ALARMA CON OTRO ESTADO PARA LA CARACTERISTICA,
	 * EL CHECK Y EL DIA DEL INFORME, PARA AGREGAR SOLO UNA ALARMA
	 * POR DIA Y POR CHECK RECHAZADO.
	 */
	private boolean existAlarmRecognized(CensapModelS6Charact refChars, java.sql.Date dtDateReportS6, ExecuteObject houreseObject, long lStateNew ) throws SQLException, GcgcCorruptedRegisterException,CenBusinessRuleException
	{
		// Builds a filter on characteristic id, check code, report day and any status other than
		// lStateNew; a single matching alarm makes the result true.
		boolean lbExist = false;
		Vector vResAlarms = null;
		String strWhere = null;
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		strWhere = "id_characteristic = "+refChars.getIdCharacteristic();
		strWhere += " and cod_check = '"+  escapeSqlLiteral(refChars.getCodCheck())+"'";
		// The day is written with the dd/MM/yyyy pattern and read back by TO_DATE with the
		// matching DD/MM/YYYY mask, so both sides agree on day and month order.
		strWhere += " and alarm_date = TO_DATE('"+formatter.format(dtDateReportS6)+"','DD/MM/YYYY')";
		strWhere += " and estado <> "+  lStateNew;	
		vResAlarms = CensapS6Alarms.search(houreseObject.getConnection(), strWhere, null);
		if (vResAlarms.size() > 0)
			lbExist = true;
		return lbExist;
	}

	/**
	 * Doubles single quotes so the value can be placed inside a quoted SQL literal.
	 */
	private static String escapeSqlLiteral(String value)
	{
		// Example: a check code O'K becomes O''K, which SQL reads back as O'K; a null value stays
		// null, and concatenation then writes the text null between the quotes.
		return value == null ? null : value.replace("'", "''");
	}

}
