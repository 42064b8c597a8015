/*
 * Validates an insert-liberation request, writes one liberation record and one period record for
 * each node in the request's period list, commits, and returns the new liberation's id and
 * optimistic-lock value. executeBusiness hands off to executeBusinessImpl. That method calls
 * insertLiberation first, because the id generated there is what insertPeriods stamps on every
 * period row. The commit is reached only after both inserts return. The built result is stored as
 * the ExecuteObject's business object, which getResult later casts and returns. Request-format,
 * missing-field, value-format, SQL and result-building failures are all rethrown as
 * CenBusinessRuleException with code -100 and a message looked up from the bundle.
 */
package com.cydenex.ocen.sap.vc.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.vc.persistence.CensapVcLiberation;
import com.cydenex.ocen.sap.vc.persistence.CensapVcLiberationPeriod;
import com.cydenex.ocen.sap.vc.servlets.CenSapInsertLiberationRequestDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.CenSapInsertLiberationResultDOMImpl;
import com.cydenex.ocen.sap.vc.servlets.ICenSapInsertLiberationRequest;
import com.cydenex.ocen.sap.vc.servlets.ICenSapInsertLiberationResult;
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

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

public class CenSapInsertLiberation extends CenSapStandardService  {
  
  /**
   * Bundle keys that serve both as the error key of the converted exception and as the lookup for
   * its message text.
   */
  private final static String _INVALID_XML_FORMAT = "InvalidXMLFormat";
  private final static String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";
  private final static String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";
  private final static String _CANT_MAKE_ACTION_IN_TABLE = "CantMakeTheActionInTable";
  private final static String _INSERT = "Insert";
  private final static String _TABLE_NAME = "CENSAP_VC_LIBERATION";

  /**
   * Every converted exception carries this code; _INPUT is the single argument formatted into the
   * invalid-XML message.
   */
  private final static int _ERROR_BUSSINES_CODE = -100;
  private final static int _INPUT = 0;
  
  /**
   * toString
   * @return String
   */
  public String toString() {
     return ObjectAnalyzer.toString(this,false,true);
  }

  /**
   * <b>getResult</b>
   * <p>Description: Get the result object of this service.</p>
   * @param object ExecuteObject
   * @return Result
   * @throws CenBusinessRuleException
   */
  protected Result getResult (ExecuteObject object) throws CenBusinessRuleException {
      // Only returns what executeBusinessImpl stored through setBusinessObject, so it must run
      // after executeBusiness; a null business object yields null, and any other type fails the
      // cast.
      ICenSapInsertLiberationResult result = (ICenSapInsertLiberationResult)object.getBusinessObject();
      return result;
  }

  /**
   * <b>executeBusiness</b>
   * <p>Description: Inserts the liberation and its periods.</p>
   * @param object ExecuteObject
   * @throws CenBusinessRuleException
   */
  protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
     executeBusinessImpl( object );
  }
  
  /**
   * executeBusiness_implementation
   * @param object ExecuteObject
   */
  private static void executeBusinessImpl( ExecuteObject object)throws CenBusinessRuleException{

    // The cast to the DOM implementation is needed because validateMandatoryFields is called on it
    // below.
    CenSapInsertLiberationRequestDOMImpl REQUEST			  = (CenSapInsertLiberationRequestDOMImpl) object.getRequest();

    // RESULTS
    ICenSapInsertLiberationResult.CenSapDates  								rDates 				= null;
    ICenSapInsertLiberationResult.CenSapDates.Liberation    	rLiberation 	= null;
    ICenSapInsertLiberationResult                             result 				= null;

    Log logInstance									                      = Log.getInstance();
    CensapVcLiberation     				pCenSapInsertLiberation     = null;
    try {

				       
      // Runs before any field is read or written, so a missing field raises
      // MissingMandatoryFieldException while nothing has been inserted yet.
      REQUEST.validateMandatoryFields();
    
      ICenSapInsertLiberationRequest.CenSapDates.Liberation rqLiberation 		= REQUEST.getCenSapDates().getLiberation();
      ICenSapInsertLiberationRequest.CenSapDates.Period rqPeriod 		      = REQUEST.getCenSapDates().getPeriod();
    
      // The order matters: insertLiberation assigns the id through newId, and insertPeriods reads
      // that id to link each period row.
      pCenSapInsertLiberation		= insertLiberation(rqLiberation, object);
      insertPeriods(rqPeriod, pCenSapInsertLiberation, object);
      // Reached only when both inserts returned normally; any exception above skips this commit.
      object.commit();

      // FILL THE RESPONSE

      result 					= new CenSapInsertLiberationResultDOMImpl();
      rDates 					= new ICenSapInsertLiberationResult.CenSapDates();
      rLiberation    	= new ICenSapInsertLiberationResult.CenSapDates.Liberation();

      // Returns the id generated by newId and the lock value of 0 set in insertLiberation, so the
      // caller can address the new row in later updates.
      rLiberation.setIdLiberation(pCenSapInsertLiberation.getIdLiberation());
      rLiberation.setOptimistLock(pCenSapInsertLiberation.getOptimistLock());

      rDates.setLiberation(rLiberation);

      result.setCenSapDates( rDates );
      // getResult reads this object back, so the response exists only on the success path.
      object.setBusinessObject (result);

    }
    catch(InvalidRequest e){
      // InvalidRequest is reported with the invalid-XML bundle message, formatted with _INPUT as
      // its argument.
      String Key 	= _INVALID_XML_FORMAT;
      // GET THE MESSAGE TO SHOW
      String MESSAGE = String_helper.format (object.getBundleValue(_INVALID_XML_FORMAT),new Integer(_INPUT));
      //PROCESS THE ERROR
      throw Exception_helper.convertToCenBusinessRuleException(e ,_ERROR_BUSSINES_CODE,_INVALID_XML_FORMAT, MESSAGE);

    }
    catch(MissingMandatoryFieldException e) {

      // Only this branch and the SQL branch log before converting; the log line is prefixed with
      // the current timestamp.
      logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error [" +e.toString() +"]");
      //GET THE MESSAGE TO SHOW
      String KEY 	= _MISSING_MANDATORY_FIELD;
      String MESSAGE 	= object.getBundleValue(_MISSING_MANDATORY_FIELD);
     
      //PROCESS THE ERROR
      throw Exception_helper.convertToCenBusinessRuleException(e ,_ERROR_BUSSINES_CODE,
                                          _MISSING_MANDATORY_FIELD, MESSAGE);
    }
    catch(InvalidValueFormatException e){
    //GET THE MESSAGE TO SHOW
    String KEY		= _INVALID_REQ_XML_FORMAT;
    String MESSAGE	= object.getBundleValue(_INVALID_REQ_XML_FORMAT);
     
    //PROCESS THE ERROR
    throw Exception_helper.convertToCenBusinessRuleException(e ,_ERROR_BUSSINES_CODE,
                                          _INVALID_REQ_XML_FORMAT, MESSAGE);
    }
    catch(SQLException e) {
     // The SQL message is built from the bundle template, the localized text for the "Insert"
     // action and the table name constant.
     String strAction = _INSERT;
     logInstance.error(e.getMessage());
     //GET THE MESSAGE TO SHOW
     String KEY	=	_CANT_MAKE_ACTION_IN_TABLE;
     String MESSAGE = String_helper.format (object.getBundleValue(_CANT_MAKE_ACTION_IN_TABLE),
                                            object.getBundleValue(strAction),
                                            _TABLE_NAME);
     throw Exception_helper.convertToCenBusinessRuleException(e ,_ERROR_BUSSINES_CODE,
                                          _CANT_MAKE_ACTION_IN_TABLE, MESSAGE);
    }
    catch (InvalidResult ex) {
    // A failure while building the response is reported under the same invalid-XML key and message
    // as a bad request.
    Log.getInstance().error (ex.getMessage());
    String KEY     = _INVALID_XML_FORMAT;
    String MESSAGE = String_helper.format (object.getBundleValue(_INVALID_XML_FORMAT),
                                          new Integer(_INPUT));
    throw Exception_helper.convertToCenBusinessRuleException (ex, _ERROR_BUSSINES_CODE,
                                                _INVALID_XML_FORMAT, MESSAGE);
    
    }
  }
 
  /**
   * Builds a new liberation from the request fields, stamps the audit columns, obtains a new id on
   * the request's connection and inserts the row on that same connection. The filled object is
   * returned so the caller can read the generated id and lock value.
   */
  protected static CensapVcLiberation insertLiberation(ICenSapInsertLiberationRequest.CenSapDates.Liberation rqLiberation, 
                                    ExecuteObject object) 
  throws InvalidRequest, CenBusinessRuleException, SQLException {

    CensapVcLiberation     pCenSapInsertLiberation     = null;
    String str_program  = CenSapInsertLiberation.class.getName();
    long LONG_OPTIMIST  = 0L;

    pCenSapInsertLiberation  =  new CensapVcLiberation();

    pCenSapInsertLiberation.setIdNode (rqLiberation.getIdNode());
    pCenSapInsertLiberation.setLibExtraction(rqLiberation.getLibExtraction());
    pCenSapInsertLiberation.setTypeLiberation(rqLiberation.getTypeLiberation());
    pCenSapInsertLiberation.setIdDocument(rqLiberation.getIdDocument());
    pCenSapInsertLiberation.setLiberationPoint(rqLiberation.getLiberationPoint());
    pCenSapInsertLiberation.setBeneficiary(rqLiberation.getIdBeneficiary());
    pCenSapInsertLiberation.setTypeBeneficiary(rqLiberation.getTypeBeneficiary());
    // The initial date has no null check, unlike the end date, so it depends on the request
    // supplying it. The java.util date is converted to java.sql.Date through its millisecond time.
    pCenSapInsertLiberation.setInitialDateExtended(new Date(rqLiberation.getInitialDate().getTime()));
    // An absent end date is stored through setNullEndDate instead of a converted value, so the
    // column is explicitly set to null.
    if (rqLiberation.getEndDate() == null)
      pCenSapInsertLiberation.setNullEndDate();
    else
      pCenSapInsertLiberation.setEndDateExtended(new Date(rqLiberation.getEndDate().getTime()));

    pCenSapInsertLiberation.setSituation(rqLiberation.getSituation());
    // Note, obligatory, indemnification and both coefficients follow the same pattern: null in the
    // request maps to the matching setNull call, otherwise the value is copied as is.
    if ( rqLiberation.getNote() == null)
      pCenSapInsertLiberation.setNullNote();
    else
      pCenSapInsertLiberation.setNote(rqLiberation.getNote());
    if ( rqLiberation.getObligatory() == null)
      pCenSapInsertLiberation.setNullObligatory();
    else
      pCenSapInsertLiberation.setObligatory(rqLiberation.getObligatory());
    if ( rqLiberation.getIndemnification() == null)
      pCenSapInsertLiberation.setNullIndemnification();
    else
      pCenSapInsertLiberation.setIndemnification(rqLiberation.getIndemnification());
    if ( rqLiberation.getCoefEnergetic()== null)
      pCenSapInsertLiberation.setNullCoefficientEnergetic();
    else
      pCenSapInsertLiberation.setCoefficientEnergetic(rqLiberation.getCoefEnergetic());
    if ( rqLiberation.getCoefNote()== null)
      pCenSapInsertLiberation.setNullCoefficientNote();
    else
      pCenSapInsertLiberation.setCoefficientNote(rqLiberation.getCoefNote());
    pCenSapInsertLiberation.setMeasureUnit(rqLiberation.getMeasureUnit());
    pCenSapInsertLiberation.setUpdateProgram(str_program);
    // The audit user is the requesting user's id converted to a string.
    pCenSapInsertLiberation.setUpdateUser(String.valueOf(object.getRequest().
                                                         getUser().
                                                         getId()));
    // Creation and update dates both come from the current time, read in two separate calls.
    pCenSapInsertLiberation.setCreateDateExtended(new Date(new Timestamp(System.currentTimeMillis()).getTime()));
    pCenSapInsertLiberation.setUpdateDateExtended(new Date(new Timestamp(System.currentTimeMillis()).getTime()));
    // A newly inserted row starts with optimistic-lock value 0.
    pCenSapInsertLiberation.setOptimistLock(LONG_OPTIMIST);

    //GENERATE NEW ID
    pCenSapInsertLiberation.newId(object.getConnection());

    pCenSapInsertLiberation.insert(object.getConnection());
    
    return pCenSapInsertLiberation;
    
  } // End insertLiberation
  
  /**
   * Inserts one period row per node of the request's period list, each linked to the liberation's
   * id and given its own newId before insert. With zero nodes the loop body never runs and nothing
   * is inserted. If an insert fails partway, the SQLException propagates after the earlier rows
   * were written on the connection, and the caller's commit is skipped.
   */
  protected static void insertPeriods(ICenSapInsertLiberationRequest.CenSapDates.Period rqPeriod,
                                    CensapVcLiberation pCenSapInsertLiberation,
                                    ExecuteObject object) 
  throws InvalidRequest, CenBusinessRuleException, SQLException {

    CensapVcLiberationPeriod     pCenSapInLibePeriod     = null;
    ICenSapInsertLiberationRequest.CenSapDates.Period.Node rqNode = null;
    
    // Read once before the loop; it is valid only because insertLiberation already called newId on
    // this object.
    long ID_LIBERATION	= pCenSapInsertLiberation.getIdLiberation();
    String str_program  = CenSapInsertLiberation.class.getName();
    long LONG_OPTIMIST  = 0L;

    int	NUM_PERIODS		= rqPeriod.getNodeCount();
    
    // For example, with three nodes i takes 0, 1 and 2, so three period rows are created, all with
    // the same ID_LIBERATION.
    for (int i=0;i<NUM_PERIODS;i++) {
      pCenSapInLibePeriod  =  new CensapVcLiberationPeriod();
      rqNode = rqPeriod.getNode(i);
      pCenSapInLibePeriod.setIdLiberation (ID_LIBERATION);
      // As with the liberation, the node's initial date is converted without a null check, while a
      // null end date becomes setNullEndDate.
      pCenSapInLibePeriod.setInitialDateExtended (new Date(rqNode.getInitialDate().getTime()));
      if (rqNode.getEndDate() == null)
        pCenSapInLibePeriod.setNullEndDate();
      else
        pCenSapInLibePeriod.setEndDateExtended (new Date(rqNode.getEndDate().getTime()));
      pCenSapInLibePeriod.setVolume (rqNode.getVolume());
      
      pCenSapInLibePeriod.setUpdateProgram(str_program);
      pCenSapInLibePeriod.setUpdateUser(String.valueOf(object.getRequest().
                                                           getUser().
                                                           getId()));
      pCenSapInLibePeriod.setCreateDateExtended(new Date(new Timestamp(System.currentTimeMillis()).getTime()));
      pCenSapInLibePeriod.setUpdateDateExtended(new Date(new Timestamp(System.currentTimeMillis()).getTime()));
      // Every period row starts at lock value 0 with the same program name and user as its
      // liberation.
      pCenSapInLibePeriod.setOptimistLock(LONG_OPTIMIST);

      //GENERATE NEW ID
      pCenSapInLibePeriod.newId(object.getConnection());
      pCenSapInLibePeriod.insert(object.getConnection());
    }
    
  } // End insertPeriods
  
} // End CenSapInsertLiberation
