/*
 * Inserts a document row and one argument row per requested argument, then returns the new
 * document id and optimistic lock. The request is validated first. insertDocument fills a
 * CensapVcDocument from the request document, assigns it a new id and inserts it, then calls
 * insertArgument with that id. Commit follows both steps, and the result is built only afterwards.
 * Each row gets lock 0, the class name as update program and the request user's id as update user.
 * Checked exceptions become CenSapBusinessRuleException-style business errors with code -100.
 */
package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.persistence.CensapVcDocument;
import com.cydenex.ocen.sap.vc.persistence.CensapVcDocumentArg;
import com.cydenex.ocen.sap.vc.servlets.CenSapInsertDocumentRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapInsertDocumentResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapInsertDocumentRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapInsertDocumentResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Inserts a document and its arguments.
 */
public class CenSapInsertDocument extends CenSapStandardService
{

 /**
  * Keys use in generate messages errors.
  */
 private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";
 private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
 private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
 private static final String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
 private static final String _INSERT = "Insert";
 /**
  * Table name placed in the database error message, together with the localized "Insert" action.
  */
 private static final String _TABLE_NAME = "CENSAP_VC_DOCUMENT";
 private static final int _ERROR_BUSSINES_CODE = -100;
 private static final int _INPUT = 0;

 public String toString()
 {
  return ObjectAnalyzer.toString( this, false, true );
 }

 /**
  * Returns the result stored by executeBusinessImpl after the commit.
  */
 protected Result getResult( final ExecuteObject object ) throws CenBusinessRuleException
 {
  final ICenSapInsertDocumentResult result = (ICenSapInsertDocumentResult)object.getBusinessObject();
  return result;
 }

 protected void executeBusiness( final ExecuteObject object ) throws  CenBusinessRuleException
 {
  executeBusinessImpl( object );
 }

 /**
   * Execute business task
   * @param object Parameters to the business task execution
   * @throws CenBusinessRuleException if a business rule fails
   */
 private static void executeBusinessImpl( final ExecuteObject object ) throws CenBusinessRuleException
 {
  final CenSapInsertDocumentRequestDOMImpl REQUEST = (CenSapInsertDocumentRequestDOMImpl)object.getRequest();
  ICenSapInsertDocumentResult.CenSapDates rDates =null;
  ICenSapInsertDocumentResult.CenSapDates.Document rDocu = null;
  ICenSapInsertDocumentResult result=null ;
  final Log logInstance = Log.getInstance();
  CensapVcDocument pCenSapInsertDocument = null;

  try
  {
    // Validation runs before any database call, so a missing mandatory field writes nothing.
    REQUEST.validateMandatoryFields();

    //Get the requested document
    ICenSapInsertDocumentRequest.CenSapDates.Document rqDocument = REQUEST.getCenSapDates().getDocument();

    //Database operations
    pCenSapInsertDocument = insertDocument ( rqDocument, object );
    // Commits only after the document and all its argument rows were inserted; an exception from
    // either skips the commit.
    object.commit();
    //Set return values
    result = new CenSapInsertDocumentResultDOMImpl();
    rDates =  new ICenSapInsertDocumentResult.CenSapDates();
    rDocu =  new ICenSapInsertDocumentResult.CenSapDates.Document();

    // The id is the one assigned by newId in insertDocument, and the lock is the initial 0.
    rDocu.setIdDocument( pCenSapInsertDocument.getIdDocument() );
    rDocu.setOptimistLock( pCenSapInsertDocument.getOptimistLock() );

    rDates.setDocument( rDocu );
    result.setCenSapDates( rDates );

    object.setBusinessObject( result );

  }// convert the errors into business rule errors
   catch( InvalidRequest e )
  {
   // Unlike the mandatory-field and SQL cases, this case and the invalid-format case are not
   // logged before conversion.
   final String Key = _INVALID_XML_FORMAT ;
   final String MESSAGE = String_helper.format( object.getBundleValue( _INVALID_XML_FORMAT ), new Integer( _INPUT ) );
   throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE );
  }
   catch( MissingMandatoryFieldException e )
   {
    // Logs a timestamp and the exception text. The message below is the raw bundle value, not
    // formatted.
    logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
    final String KEY = _MISSING_MANDATORY_FIELD ;
    final String MESSAGE = object.getBundleValue( _MISSING_MANDATORY_FIELD );
    throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, _MISSING_MANDATORY_FIELD, MESSAGE );
   }
   catch( InvalidValueFormatException e )
   {
    final String KEY = _INVALID_REQ_XML_FORMAT ;
    final String MESSAGE = object.getBundleValue( _INVALID_REQ_XML_FORMAT );
    throw Exception_helper.convertToCenBusinessRuleException( e, _ERROR_BUSSINES_CODE, _INVALID_REQ_XML_FORMAT, MESSAGE );
   }
   catch( SQLException e )
   {
    String strAction = _INSERT;
    logInstance.error( e.getMessage() );
    final String KEY = _CANT_MAKE_ACTION_IN_TABLE ;
    // Formats the cant-make-action message with the localized text for "Insert" and the table
    // name.
    final String MESSAGE = String_helper.format( object.getBundleValue( _CANT_MAKE_ACTION_IN_TABLE ), ( object.getBundleValue( strAction )), _TABLE_NAME );
    throw  Exception_helper.convertToCenBusinessRuleException( e,  _ERROR_BUSSINES_CODE, _CANT_MAKE_ACTION_IN_TABLE, MESSAGE );
   }
   catch (InvalidResult ex)
   {
     // Raised while building the result, after the commit has already happened.
     Log.getInstance().error(ex.getMessage());
     final String KEY = _INVALID_XML_FORMAT ;
     final String MESSAGE = String_helper.format( object.getBundleValue( _INVALID_XML_FORMAT ), new Integer( _INPUT ) );
     throw  Exception_helper.convertToCenBusinessRuleException( ex,  _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE );

   }
 }

 /**
  * Copies the request document into a new CensapVcDocument, inserts it on the request's connection
  * and then inserts its arguments. Returns the bean carrying the id assigned by newId.
  */
 protected static CensapVcDocument insertDocument ( ICenSapInsertDocumentRequest.CenSapDates.Document rqDocument,
                                              ExecuteObject object )
                                  throws  InvalidRequest,
                                          CenBusinessRuleException, SQLException
 {
  CensapVcDocument pCenSapInsertDocument = null;
  final String str_program = CenSapInsertDocument.class.getName();
  // Every new row starts at optimistic-lock value 0.
  final long LONG_OPTIMIST = 0;

  //Initialize bean
  pCenSapInsertDocument = new CensapVcDocument();
  pCenSapInsertDocument.setIdNode( rqDocument.getIdNode() );
  pCenSapInsertDocument.setTypeDocument( rqDocument.getTypeDocument() );
  // Optional fields are emission date, document number, end date and SIPAD code. Each one absent
  // from the request is set explicitly null through its setNull method.
  if( rqDocument.getEmissionDate() != null )
  {
    pCenSapInsertDocument.setEmissionDateExtended( new java.sql.Date( (rqDocument.getEmissionDate()).getTime() ) );
  }else{
    pCenSapInsertDocument.setNullEmissionDate();
  }
  if( rqDocument.getNumDocument() == null )
  {
   pCenSapInsertDocument.setNullNumDocument();
  }else{
   pCenSapInsertDocument.setNumDocument( rqDocument.getNumDocument() );
  }
  pCenSapInsertDocument.setBeneficiary( rqDocument.getIdBeneficiary() );
  pCenSapInsertDocument.setTypeBeneficiary( rqDocument.getTypeBeneficiary() );
  // Initial date has no null check, so it must be present; a null here throws NullPointerException
  // rather than a business exception.
  pCenSapInsertDocument.setInitialDateExtended( new java.sql.Date( (rqDocument.getInitialDate()).getTime() ) );
  if( rqDocument.getEndDate() == null )
  {
   pCenSapInsertDocument.setNullEndDate();
  }else{
   pCenSapInsertDocument.setEndDateExtended( new java.sql.Date( (rqDocument.getEndDate()).getTime() ) );
  }
  pCenSapInsertDocument.setActive( rqDocument.getActive() );
  pCenSapInsertDocument.setDescription( rqDocument.getDescription() );
  if( rqDocument.getSipadCode() == null )
  {
   pCenSapInsertDocument.setNullSipadCode();
  }else{
   pCenSapInsertDocument.setSipadCode( rqDocument.getSipadCode() );
  }
  pCenSapInsertDocument.setUpdateProgram( str_program );
  // The update user is the numeric id of the request's user, stored as text.
  pCenSapInsertDocument.setUpdateUser( String.valueOf( object.getRequest().getUser().getId() ) );
  // Create and update dates are both set to the current day.
  pCenSapInsertDocument.setCreateDateExtended( new java.sql.Date( (new java.util.Date()).getTime() ) );
  pCenSapInsertDocument.setUpdateDateExtended( new java.sql.Date( (new java.util.Date()).getTime() ) );
  pCenSapInsertDocument.setOptimistLock( LONG_OPTIMIST );


  //Execute the insertion of new values to database
  pCenSapInsertDocument.newId( object.getConnection() );
  pCenSapInsertDocument.insert( object.getConnection() );
  //insert the arguments of the document
  insertArgument ( rqDocument.getTypeArgument(), pCenSapInsertDocument.getIdDocument(), object );

  return ( pCenSapInsertDocument );
 }

 /**
  * Inserts one CensapVcDocumentArg per argument in the request, each linked to l_id_document and
  * given its own id by newId. With zero arguments nothing is inserted. If an insert fails partway,
  * the earlier rows stay on the connection and the SQLException propagates before the caller's
  * commit.
  */
 protected static void insertArgument ( ICenSapInsertDocumentRequest.CenSapDates.Document.TypeArgument rqArgument,
                                        long l_id_document,
                                              ExecuteObject object )
                        throws  InvalidRequest,
                                CenBusinessRuleException, SQLException
 {
  final String str_program = CenSapInsertDocument.class.getName();
  final long LONG_OPTIMIST = 0;

  CensapVcDocumentArg pArg = null;

  for ( int i = 0; i < rqArgument.getArgumentCount(); i++ )
  {
   pArg = new CensapVcDocumentArg();
   // The i-th argument's value is stored as the row's type argument.
   String str_arg = rqArgument.getArgument( i ).getValue();
   //setting data
   pArg.setIdDocument( l_id_document );
   pArg.setTypeArgument( str_arg );
   pArg.setUpdateProgram( str_program );
   pArg.setUpdateUser( String.valueOf( object.getRequest().getUser().getId() ) );
   pArg.setCreateDateExtended( new java.sql.Date( (new java.util.Date()).getTime() ) );
   pArg.setUpdateDateExtended( new java.sql.Date( (new java.util.Date()).getTime() ) );
   pArg.setOptimistLock( LONG_OPTIMIST );
   //insertion
   pArg.newId( object.getConnection() );
   pArg.insert( object.getConnection() );
  }
 }
}
