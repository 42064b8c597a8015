/*
 * Publishes the daily plan messages tied to a Decadale plan and records that they were sent.
 * executeBusinessImpl validates the request, fetches the messages for the request's Decadale id,
 * publishes each through CenOpeIntTibcoPianoHelper, marks the related plans as sent through
 * setSendProca and commits. It then writes a non-relevant log entry through
 * CenOpeProcaPlanesRelaHelper for the first daily plan linked to the Decadale row, and commits
 * again. The result is left on the ExecuteObject for getResult. Each checked failure is rethrown
 * as a CenBusinessRuleException with code -100 and a bundle message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.interfaces.tibco.helper.CenOpeIntTibcoPianoHelper;
import com.cydenex.ocen.interfaces.tibco.helper.CenTibIppPianoGiornalieroData;
import com.cydenex.ocen.operacion.persistence.CenopeProcaDecadale;
import com.cydenex.ocen.operacion.persistence.CenopeProcaPlanes;
import com.cydenex.ocen.operacion.persistence.CenopeProcaRelDiarioDecad;
import com.cydenex.ocen.operacion.servlets.CenOpeProcaSendDecadaleRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeProcaSendDecadaleResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeProcaSendDecadaleResult;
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
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.List;
import java.util.Vector;

public class CenOpeProcaSendDecadale extends CenOpeStandardService {

    public String toString(){
        return ObjectAnalyzer.toString(this, false, true);
    }

  /**
   * Public entry point; all the work is in executeBusinessImpl, which stores its result on object
   * instead of returning it.
   */
  public void executeBusiness( ExecuteObject    object )
  throws CenBusinessRuleException {
    executeBusinessImpl( object );
  }

  private void executeBusinessImpl( ExecuteObject    object )
  throws CenBusinessRuleException {

    CenTibIppPianoGiornalieroData         IppPianoGiornalieroData = null;
    long                                  loIdPlanDeca  =  0;
    List                                  listPianos = null;
    int                                   intNumPianos = 0;
    CenRqHeaderData                       header = null;
    Log logInstance = Log.getInstance();

    try{
      CenOpeProcaSendDecadaleRequestDOMImpl request = (CenOpeProcaSendDecadaleRequestDOMImpl)(object.getRequest());

      // Runs first, so a request that lacks mandatory fields ends in the
      // MissingMandatoryFieldException handler before any database read or publish.
      request.validateMandatoryFields();

      ICenOpeProcaSendDecadaleResult result = new CenOpeProcaSendDecadaleResultDOMImpl();
      loIdPlanDeca      = request.getIdProcaDecadale();
      header = new CenRqHeaderData( object.getRequest(),object.getConnection());
      // A null list skips both the publishing and the send-state update, while an empty list still
      // runs setSendProca and the commit.
      listPianos = CenOpeIntTibcoPianoHelper.getIppPianoDecadaleList(loIdPlanDeca,object.getConnection());
      if(listPianos != null){
        intNumPianos = listPianos.size();
        for(int i = 0; i < intNumPianos; i++){
          IppPianoGiornalieroData = (CenTibIppPianoGiornalieroData)listPianos.get(i);
          // Messages are published one by one in list order. The send states below are written and
          // committed only after the loop finishes without an exception.
          CenOpeIntTibcoPianoHelper.publishIppPianoGiorDeca( header, IppPianoGiornalieroData );
        }
        setSendProca(loIdPlanDeca,object.getConnection());
        // Commits the plan states on the connection on their own, before the log step, so a later
        // failure while logging leaves them committed.
        object.getConnection().commit();
      }

      // When no Decadale row exists (null), no log entry is written, but the call still reports
      // success.
      CenopeProcaDecadale decadale = CenopeProcaDecadale.read(object.getConnection(),loIdPlanDeca);

      if (decadale != null) {
          // Only the first linked row is used, and its daily plan supplies the installation id for
          // the log entry. If there is no row or no plan, nothing is logged.
          Vector planes = CenopeProcaRelDiarioDecad.search(object.getConnection(),"ID_PROCA_DECADALE = " + decadale.getIdProcaDecadale(),
                                                           null);
          if (planes.size() > 0) {
              CenopeProcaRelDiarioDecad rela = (CenopeProcaRelDiarioDecad)planes.get(0);

              CenopeProcaPlanes planDiario = CenopeProcaPlanes.read(object.getConnection(), rela.getIdPlan());

              if (null != planDiario) {
                  // The plan date and period bounds are converted to java.sql.Date. The entry is
                  // marked not relevant and credited to the requesting user, and the two bundle
                  // keys give its summary and description.
                  CenOpeProcaPlanesRelaHelper.insertRela(object,
                                                                new java.sql.Date(decadale.getFecPlan().getTime()),
                                                                planDiario.getIdSecuencialElementos(),
                                                                false,
                                                                request.getUser().getId(),
                                                                new java.sql.Date(decadale.getFecIniPeriodo().getTime()),
                                                                new java.sql.Date(decadale.getFecFinPeriodo().getTime()),
                                                                _RELA_SEND_PLAN,
                                                                _RELA_DESC_SEND_PLAN);
                  // Needed because insertRela does not commit its own insert.
                  object.commit();
              }
          }
      }



      // _CORRECT (1) is the only value ever set here; errors leave through the exceptions below.
      result.setResult(_CORRECT);

      object.setBusinessObject( result );

    }
    catch(SQLException e) {
      // Database errors are logged with a timestamp and mapped to the ErrorWhileOperatingDatabase
      // message.
      logInstance.error( "[" + (new Timestamp( System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      String KEY = _ERROR_WHILE_OPERATING_DATABASE;
      String MESSAGE = object.getBundleValue(_ERROR_WHILE_OPERATING_DATABASE);

      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
          _ERROR_WHILE_OPERATING_DATABASE, MESSAGE);
    }
    catch(BusinessRuleException ex) {
      logInstance.error( "[" + (new Timestamp( System.currentTimeMillis())).toString() + "]: Error [" + ex.toString() + "]");
      // The original error description is reused as both the message and the detail of the new
      // exception.
      throw new CenBusinessRuleException( _ERROR_BUSSINES_CODE, ex.getErrorDescription(),ex.getErrorDescription());
    }
    catch(InvalidRequest e) {
      String Key = _INVALID_XML_FORMAT;
      // The invalid-XML message is formatted with _INPUT (0) as its argument. This case and
      // InvalidResult are not logged.
      String MESSAGE = String_helper.format(object.getBundleValue(_INVALID_XML_FORMAT), new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e,
                                                         _ERROR_BUSSINES_CODE,
                                                         _INVALID_XML_FORMAT,
                                                         MESSAGE);
    }
    catch(InvalidResult e) {
      String KEY = _INVALID_XML_FORMAT;
      String MESSAGE = object.getBundleValue(_INVALID_XML_FORMAT);

      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _INVALID_XML_FORMAT, MESSAGE);
    }
    catch (MissingMandatoryFieldException e) {
      logInstance.error( "[" + (new Timestamp( System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      String KEY = _MISSING_MANDATORY_FIELD_IN_REQUEST_XML;
      String MESSAGE = object.getBundleValue(_MISSING_MANDATORY_FIELD_IN_REQUEST_XML);

      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
          _MISSING_MANDATORY_FIELD_IN_REQUEST_XML, MESSAGE);
    }
    catch(InvalidValueFormatException e) {
      String KEY = _INVALID_XML_REQUEST_FORMAT;
      String MESSAGE = object.getBundleValue(_INVALID_XML_REQUEST_FORMAT);

      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
          _INVALID_XML_REQUEST_FORMAT, MESSAGE);
    }
    catch (GcqsQuerySystemException e) {
      // The query-system message is the bundle pattern with the exception's own message as {0}.
      String[] error = {e.getMessage()};
      logInstance.error( "[" + (new Timestamp( System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
      String KEY = _ERROR_QUERY_SYSTEM_EXCEPTION;
      String MESSAGE_TMP = object.getBundleValue(_ERROR_QUERY_SYSTEM_EXCEPTION);
      String MESSAGE = MessageFormat.format(MESSAGE_TMP,error);
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _ERROR_QUERY_SYSTEM_EXCEPTION, MESSAGE);

    }
    catch (GcgcCorruptedRegisterException e) {
      String KEY = _CORRUPTED_REGISTER;
      String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);

      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, _CORRUPTED_REGISTER, MESSAGE);
    }
  }

  /**
   * Returns whatever executeBusiness stored, or null if it has not stored a result.
   */
  public Result getResult( ExecuteObject    object )
  throws CenBusinessRuleException {
    Result result = (Result)object.getBusinessObject();
    return result;
  }

    /**
     * Sets every plan that getProcaPlanes returns for the Decadale id to the send state from
     * CenOpeShared, and updates each row on conn. A null list counts as zero plans. No commit
     * happens here; executeBusinessImpl commits right after the call.
     */
    public void setSendProca( long                                loIdPlanDecadale,
                              Connection                          conn)
    throws CenBusinessRuleException,
           SQLException,
           GcgcCorruptedRegisterException {

      List               listProcas = null;
      int                intNumProcas = 0;
      CenopeProcaPlanes  pCenopeProcaPlanes = null;

      listProcas  = CenOpeIntTibcoPianoHelper.getProcaPlanes(loIdPlanDecadale,conn);

      if(listProcas != null){
        intNumProcas = listProcas.size();
      }

      for(int i = 0; i < intNumProcas; i++){
        pCenopeProcaPlanes   = (CenopeProcaPlanes)listProcas.get(i);
        pCenopeProcaPlanes.setIppState(CenOpeShared.getOpeProcaSend());
        pCenopeProcaPlanes.update(conn);
      }
    }

  /**
   * Success value written into the result.
   */
  private final static Long   _CORRECT = new Long(1);

  private final static int _INPUT = 0;
  /**
   * The one error code used for every mapped exception.
   */
  private final static int _ERROR_BUSSINES_CODE = -100;

  /**
   * Bundle key whose pattern insertRela fills with the installation name and the plan date.
   */
  private static final String _RELA_SEND_PLAN = "ProcaRelaDesApunteEnvioDec";

  /**
   * Bundle key for the log entry's description, used without formatting.
   */
  private static final String _RELA_DESC_SEND_PLAN = "ProcaRelaDesDescEnvioDec";

  private static final String _ERROR_QUERY_SYSTEM_EXCEPTION = "ErrorWhileOperatingQuerySystem";

  private static final String _ERROR_WHILE_OPERATING_DATABASE = "ErrorWhileOperatingDatabase";

  private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";

  private static final String _MISSING_MANDATORY_FIELD_IN_REQUEST_XML = "MissingMandatoryFieldInRequestXML";

  private static final String _INVALID_XML_REQUEST_FORMAT = "InvalidRequestXMLFormat";

  private static final String _CORRUPTED_REGISTER = "CorruptedRegister";

}
