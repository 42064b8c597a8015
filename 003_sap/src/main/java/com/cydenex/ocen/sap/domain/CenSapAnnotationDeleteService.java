package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.persistence.CensapAnnotations;
import com.cydenex.ocen.sap.servlets.CenSapAnnotationDeleteResultDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapAnnotationDeleteRequest;
import com.cydenex.ocen.sap.servlets.ICenSapAnnotationDeleteResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * This class contains the business logic of delete a old annotation.
 *
 */
public class CenSapAnnotationDeleteService extends CenSapStandardService {

  /**
   * Invalid XML file format.
   */
  private static final String _ERROR_XML = "InvalidRequestXMLFormat";

  /**
   * Constant for read the request atribute of exceptions.
   */
  private static final int _INPUT = 0;
  
  /**
   * Constant value for the bussines exception.
   */
  private static final int _ERROR_BUSSINES_CODE = -100;

  /**
   * Constant of corrupted register exception.
   */
  private static final String _CORRUPTED_REGISTER = "CorruptedRegister";

  /**
   * Constant key for an action that cannot be made in a table.
   */
  private static final String _CANT_MAKE_ACTION_IN_TABLE =
      "CantMakeTheActionInTable";

  /**
   * Constant for the operation name.
   */
  private static final String _OPERATION = "";

  /**
   * Constant for the table name.
   */
  private static final String _TABLE_NAME = "CensapAnnotations";

  /**
   * Method toString.
   */
  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * Implements the protected method to do the annotation delete logic.
   *
   * @param object
   *              Object To Execute
   * @exception CenBusinessRuleException
   *                error of application
   */
  protected void executeBusiness(ExecuteObject object) throws 
      CenBusinessRuleException {
    executeBusinessImpl(object);
  }

  /**
   * Implements the private method to do the annotation delete logic.
   *
   * @param object
   *              Object To Execute
   *
   * @throws CenBusinessRuleException
   *               error of business validation
   */
  private void executeBusinessImpl(ExecuteObject object) throws
  CenBusinessRuleException {
    // Commit is reached only after the delete has finished and the result has been built. Any
    // exception skips it.
    try {

      /**
       * Declaration of the persistence objects
       */
      CensapAnnotations pAnnotation = null;

      /**
       * Transformation of an object
       */
      ICenSapAnnotationDeleteRequest REQUEST;
      // The request must implement ICenSapAnnotationDeleteRequest; otherwise the cast throws
      // ClassCastException.
      REQUEST = (ICenSapAnnotationDeleteRequest) object.getRequest();

      ICenSapAnnotationDeleteRequest.CenSapAnnotation rqAnnotation = REQUEST.
          getCenSapAnnotation();

      /**
       * Delete the old annotation
       */
      pAnnotation = deleteAnnotation(rqAnnotation, object);

      /**
       * Creation of the result object
       */
      ICenSapAnnotationDeleteResult result =
          new CenSapAnnotationDeleteResultDOMImpl();

      /**
       * Send annotation value of the result
       */

      ICenSapAnnotationDeleteResult.
      CenSapAnnotation rAnnotation =
          new ICenSapAnnotationDeleteResult.
          CenSapAnnotation();
      // The id comes from the row that was read and deleted, so it echoes the id in the request.
      rAnnotation.setIdAnnotation(pAnnotation.getIdAnnotation());

      /*
       * Send the deleted annotation
       */
      result.setCenSapAnnotation(rAnnotation);

      /**
       * Process commit
       */
      object.commit();

      /**
       * Send result object
       */
      object.setBusinessObject(result);
    } catch (InvalidRequest e) {

      /**
       * Exception treatment
       */
      String KEY = _ERROR_XML;
      // The request message placeholder is filled with _INPUT, which is 0.
      String MESSAGE = String_helper.format(object.getBundleValue(KEY),
                                   new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e,
          _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    } catch (InvalidResult e) {

      /**
       * Exception treatment
       */
      String KEY = _ERROR_XML;
      // The result message is used as it is, without format arguments.
      String MESSAGE = object.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e,
          _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
  }

  /**
   * Method deleteAnnotation. Delete the annotation
   *
   * @param rqAnnotation  CenSapAnnotation object.
   * @param object ExecuteObject
   *
   *
   * @throws CenBusinessRuleException
   * @throws InvalidRequest
   */
  protected CensapAnnotations deleteAnnotation(ICenSapAnnotationDeleteRequest.
                                               CenSapAnnotation rqAnnotation,
                                               ExecuteObject object) throws
  CenBusinessRuleException, InvalidRequest {

    long loIdAnnotation = rqAnnotation.getIdAnnotation();
    // The client's lock value replaces the one loaded by read, so delete receives the version the
    // client saw, not the one currently stored.
    long loOptimistLock = rqAnnotation.getOptimistLock();
    Connection conn = object.getConnection();
    CensapAnnotations pAnnotation = null;

    try {
      /*
       * There is an object CensapAnnotations
       * to be deleted
       */
      pAnnotation = CensapAnnotations.read(conn, loIdAnnotation);
      if (pAnnotation == null)
        throw new CenBusinessRuleException(100, "RegisterNotFound",
            String_helper.format(object.getBundleValue("RegisterNotFound"), "ANNOTATION: " + loIdAnnotation));
      pAnnotation.setOptimistLock(loOptimistLock);
      //Delete the register
      pAnnotation.delete(conn);
    } catch (SQLException e) {

      /**
       *  Exception treatment
       */
      String KEY = _CANT_MAKE_ACTION_IN_TABLE;
      // Read and delete failures share one message, formatted with _OPERATION and the table name
      // CensapAnnotations.
      String MESSAGE = String_helper.format(object.getBundleValue(KEY),
                                   _OPERATION, _TABLE_NAME);
      throw Exception_helper.convertToCenBusinessRuleException(e,
          _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    } catch (GcgcCorruptedRegisterException e) {

      /**
       * Exception treatment
       */
      String KEY = _CORRUPTED_REGISTER;
      // A corrupted register keeps the same error code, -100, but uses its own message key.
      String MESSAGE = object.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e,
          _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    return pAnnotation;

  }

  /**
   * Implements the protected method to return the annotation delete result.
   *
   * @param object
   *            object the business result.
   *
   * @return the result that contains the business result.
   *
   * @throws CenBusinessRuleException
   *            error of application
   */
  protected Result getResult(ExecuteObject object)
      throws CenBusinessRuleException {
    /**
     * Send the object result to Result
     */
    ICenSapAnnotationDeleteResult result =
        (ICenSapAnnotationDeleteResult) object.getBusinessObject();
    // Returns the result stored by executeBusinessImpl after the commit.
    return result;

  }

}
