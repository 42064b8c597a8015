/*
 * Maintains input-parameter rows and their dependent rows (conditions, condition values,
 * valid-period rows and values) through persistence classes, using the connection, user, log and
 * error bundle carried by the request header. Filters are built as SQL WHERE text by concatenating
 * numeric ids, and each write stamps update time, user id and this class's name before inserting
 * or updating. Insert/update methods return the row id and its optimistic-lock value so the caller
 * can send that lock back on the next change. Validation methods report a blocking dependency by
 * throwing a business warning instead of returning false. Copy helpers map ids from a source
 * sequential element to a target one. SQLException and GcgcCorruptedRegisterException are
 * converted to CenBusinessRuleException with code -100 and a bundle message.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.domain.CenCeiShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGraTipConAdq;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParConEstVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParGen;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInp;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpConVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpTipConAdq;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpValMas;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpVig;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTip;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTipMas;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProPas;
import com.cydenex.ocen.operacion.persistence.CenopeCeiProTipConAdq;
import com.cydenex.ocen.operacion.persistence.CenopeDispositionElem;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;

import java.sql.Date;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Class that coordinates the insertion and search of parameters for the input
 * elements of configuration files
 */

public class CenOpeCeiParInpHelper {

  /**
   * Stored as the program audit field on input, condition, condition-value, valid-period, value
   * and event-group rows written by this class.
   */
  private final static String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpeCeiParInpHelper";

  //Error message keys
  private final static String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
  /**
   * Bundle key for GcgcCorruptedRegisterException, formatted with the exception message the same
   * way as the database-error key.
   */
  private final static String _KEY_CORRUPTED_ERROR = "CorruptedRegister";
  /**
   * Warning key raised by validateInputBeforeCopy when the target element already has input
   * parameters.
   */
  private final static String _KEY_EXISTS_DATA_BEFORE_COPY = "CeiExistDataBeforeCopy";
  /**
   * Business error code given to every converted SQL or corrupted-register exception; the
   * not-found checks use 100 instead.
   */
  private final static int _ERROR_BUSINESS_CODE = -100;
  /**
   * Previous/current keys are chosen in validateValuesBefore by comparing a valid-period row's
   * configuration with the element's active group configuration.
   */
  private final static String _KEY_EXISTS_PREVIOUS_VALUES = "CeiExistsPreviousValuesConfig";
  private final static String _KEY_EXISTS_CURRENT_VALUES = "CeiExistsCurrentValuesConfig";
  private final static String _KEY_EXISTS_CON_GRAPH = "CeiExistsGraphCondition";
  private final static String _KEY_EXISTS_CON_PAR_INPUT = "CeiExistsInputParamCondition";
  /**
   * The two order keys are raised when condition values or conditions are not numbered 1, 2, 3...
   * without gaps.
   */
  private final static String _KEY_NOT_ORDER_VAL = "CeiNotInputValuesByOrder";
  private final static String _KEY_NOT_ORDER_CON = "CeiNotInputCondByOrder";
  private final static String _KEY_EXISTS_PRO = "CeiExistsProStep";
  /**
   * Raised during copy when a disposition value is not linked to the target sequential element.
   */
  private final static String _KEY_NOT_SAME_ASSETO = "CeiNotBelongToSameDisposition";
  private final static String _KEY_NOT_EXISTS_INP_PARAM = "CeiNotExistInputParCopy";
  /**
   * Delete/update keys wrap any failure from validateBefore, carrying the inner message as the
   * first argument.
   */
  private final static String _KEY_PAR_INP_NOT_DELETE = "CeiNotDeleteInputParam";
  private final static String _KEY_PAR_CON_NOT_UPDATE = "CeiNotUpdateInputParam";
  private final static String _KEY_NOT_EXISTS_INP_VAL_COPY = "CeiNotExistInputValParCopy";

  /**
   * Checks if there are data in the current operation, the operation can proceed
   * if no data exists
   *
   * @param header              Request header
   * @param idSecuencialElementos Sequential elements identifier
   * @return <b>true</b> if the validation is correct
   * @exception CenBusinessRuleException
   */

  public static boolean validateInputBeforeCopy(CenOpeRqHeaderData header, long idSecuencialElementos) throws CenBusinessRuleException {
    // Never set to false; the method either returns true or throws, so callers should rely on the
    // exception.
    boolean bValid = true;
    //Validate if exists input param
    try {
      // Any input parameter already attached to the element is enough to block the copy; ordering
      // is irrelevant, hence the null order argument.
      Vector vRegs = CenopeCeiParInp.search(header.getConn(), "ID_SECUENCIAL_ELEMENTOS = " + idSecuencialElementos, null);
      if (vRegs.size() > 0) {
        throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
            _KEY_EXISTS_DATA_BEFORE_COPY,
            null);
      }
    } catch (SQLException e) {
      e.printStackTrace();
      // The bundle text is formatted with the driver message and a zero placeholder before
      // conversion, so the caller sees the database cause.
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }
    return bValid;
  }

  /**
   * Deletes an input parameter configuration file
   *
   * @param header   Header request
   * @param idParInp  Input param identifier
   * @param optLock Optimist lock
   * @exception CenBusinessRuleException
   */

  public static void deleteParInp(CenOpeRqHeaderData header, long idParInp, long optLock) throws
      CenBusinessRuleException {
    //Delete all reference tables before
    try {
      //Delete input conditions table
      String strWhere = "ID_PAR_INP = " + idParInp;
      // Children are removed before the parent row: for each condition its values first, then the
      // condition, then valid-period rows, then values, and finally the input row and possibly its
      // general parameter.
      Vector vParInpCon = CenopeCeiParInpCon.search(header.getConn(), strWhere, null);

      for (int iParInpCon = 0; iParInpCon < vParInpCon.size(); iParInpCon++) {
        CenopeCeiParInpCon pParInpCon = (CenopeCeiParInpCon) vParInpCon.get(iParInpCon);

        //Delete input conditions values
        Vector vParInpConVal = CenopeCeiParInpConVal.search(header.getConn(), "ID_PAR_INP_CON = " +
            pParInpCon.getIdParInpCon(), null);
        // Values go before their owning condition, matching the delete-children-first rule of this
        // method.
        for (int iParInpConVal = 0; iParInpConVal < vParInpConVal.size(); iParInpConVal++) {
          CenopeCeiParInpConVal pParInpConVal = (CenopeCeiParInpConVal) vParInpConVal.get(iParInpConVal);
          pParInpConVal.delete(header.getConn());
        }
        // No lock is applied to child rows; only the parent input row receives the caller's
        // optimistic lock.
        pParInpCon.delete(header.getConn());
      }

      //Delete input times valid values
      Vector vParInpVig = CenopeCeiParInpVig.search(header.getConn(), strWhere, null);

      // Valid-period rows (one per configuration the parameter was current in) are removed
      // regardless of configuration.
      for (int iParInpVig = 0; iParInpVig < vParInpVig.size(); iParInpVig++) {
        CenopeCeiParInpVig pParInpVig = (CenopeCeiParInpVig) vParInpVig.get(iParInpVig);
        pParInpVig.delete(header.getConn());
      }

      //Delete input parameter values
      Vector vParInpVal = CenopeCeiParInpVal.search(header.getConn(), strWhere, "");

      // All stored values of the parameter are removed, whatever event group they belong to.
      for (int iParInpVal = 0; iParInpVal < vParInpVal.size(); iParInpVal++) {
        CenopeCeiParInpVal pParTemVal = (CenopeCeiParInpVal) vParInpVal.get(iParInpVal);
        pParTemVal.delete(header.getConn());
      }

      // The parent is read only after its children are gone; if it does not exist a
      // RegisterNotFound error with code 100 names the table and id, while the child deletions
      // already issued on the connection stay as they are.
      CenopeCeiParInp pCenopeCeiParInp = CenopeCeiParInp.read(header.getConn(), idParInp);
      if (pCenopeCeiParInp == null)
          throw new CenBusinessRuleException(100, "RegisterNotFound",
              String_helper.format(header.getErrBundle().getString("RegisterNotFound"), "CEI_PAR_INP: " + idParInp));
      // The lock from the caller is set on the freshly read object just before delete, so the
      // delete works with the version the caller last saw.
      pCenopeCeiParInp.setOptimistLock(optLock);
      // Captured before delete because the row is the only source of the general parameter id
      // needed for the cleanup below.
      long idParGen = pCenopeCeiParInp.getIdParGen();
      pCenopeCeiParInp.delete(header.getConn());

      //Delete general param
      if (CenCeiComunHelper.idParGenNotUsed(header, idParGen)) {
        // The shared general parameter is deleted only when idParGenNotUsed reports it unused, and
        // that check runs after this input row is gone.
        CenCeiComunHelper.deleteParGen(header, idParGen);
      }
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    } catch (GcgcCorruptedRegisterException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);

    }
  }
  /**
   * Delete an input parameter condition
   *
   * @throws CenBusinessRuleException
   */
  public static void deleteParInpCon(CenOpeRqHeaderData header, long idParInpCon,
                                     long optLock, Vector vTipConAdqAssetto) throws CenBusinessRuleException {
    // Deleting a condition removes each of its values first, checking every value against
    // disposition use when the condition type is a disposition type.
    try {
      //Delete input conditions values
      String strWhere = "ID_PAR_INP_CON = " + idParInpCon;
      // Values are fetched before the condition is read; an empty list just leads straight to the
      // condition delete.
      Vector vParInpConVal = CenopeCeiParInpConVal.search(header.getConn(), strWhere, null);

      CenopeCeiParInpCon pCenopeCeiParInpCon = CenopeCeiParInpCon.read(header.getConn(), idParInpCon);
      // The caller's list must hold Long objects, since contains compares them with a new Long of
      // this condition's type id; a list built by getTipConAdq has that form.
      boolean bAssettoCond = vTipConAdqAssetto.contains(new Long(pCenopeCeiParInpCon.getIdParInpTipConAdq()));
      for (int iParInpConVal = 0; iParInpConVal < vParInpConVal.size(); iParInpConVal++) {
        CenopeCeiParInpConVal pParInpConVal = (CenopeCeiParInpConVal) vParInpConVal.get(iParInpConVal);
        if (bAssettoCond){
          // Each value's decoded text is taken as a disposition sequential id; a non-numeric value
          // makes the Long constructor throw NumberFormatException.
          Vector vIdSecDisp = new Vector();
          vIdSecDisp.add(new Long(pParInpConVal.getValDecod()));
          // Checked one value at a time, so the first disposition still in use stops the loop with
          // a CeiParInpNotDelConDisposition warning before that value is deleted.
          validateAssettoConditionBeforeDelete(header, pCenopeCeiParInpCon.getIdParInp(), vIdSecDisp);
        }

          pParInpConVal.delete(header.getConn());
      }

      // Only the condition row gets the caller's optimistic lock; its values were deleted without
      // one.
      pCenopeCeiParInpCon.setOptimistLock(optLock);
      pCenopeCeiParInpCon.delete(header.getConn());

    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    } catch (GcgcCorruptedRegisterException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);
    }
  }

  /**
   * Deletes an input parameter condition value
   *
   * @param header   Header request
   * @param idParInpConVal Input param condition value identifier
   * @param optLock Optimist lock
   */

  public static void deleteParInpConVal(CenOpeRqHeaderData header, long idParInpConVal,
                                        long optLock, long idParInp, boolean bAssettoCond) throws CenBusinessRuleException {

    // Unlike deleteParInpCon, the caller decides whether the value belongs to a disposition
    // condition and supplies the owning input parameter id.
    try {
      //Delete input conditions values
      CenopeCeiParInpConVal pCenopeCeiParInpConVal = CenopeCeiParInpConVal.read(header.getConn(), idParInpConVal);
      // A missing value row raises RegisterNotFound with code 100 and the table and id in the
      // message.
      if (pCenopeCeiParInpConVal == null)
          throw new CenBusinessRuleException(100, "RegisterNotFound",
              String_helper.format(header.getErrBundle().getString("RegisterNotFound"), "CEI_PAR_INP_CON_VAL: " + idParInpConVal));
      pCenopeCeiParInpConVal.setOptimistLock(optLock);
      // When flagged, the decoded value is checked as a disposition id through the update variant,
      // so a failure carries the CeiParInpNotModConDisposition key.
      if(bAssettoCond){
      Vector vIdSecDisp = new Vector();
      vIdSecDisp.add(new Long(pCenopeCeiParInpConVal.getValDecod()));
      validateAssettoConditionBeforeUpdate(header,idParInp,vIdSecDisp);
      }
      pCenopeCeiParInpConVal.delete(header.getConn());
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    } catch (GcgcCorruptedRegisterException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);

    }
  }

  /**
   * Creates a condition when idParInpCon is null (new id from newId, creation timestamp, no lock)
   * or reads and updates the existing one with the caller's lock; returns {id, lock}.
   */
  public static long[] insertUpdateParInpCon(CenOpeRqHeaderData header, Long idParInpCon,
                                             long idParInp, long optLock, long ordParInpCon, long idParInpTipConAdq,
                                             Long idPar, String codOpe) throws CenBusinessRuleException {
    // Slot 0 holds the condition id and slot 1 its optimistic lock after the write.
    long result[] = new long[2];
    try {

      CenopeCeiParInpCon pCenopeCeiParInpCon = null;
      boolean bNew;
      if (idParInpCon != null) {
        //Read existing model
        pCenopeCeiParInpCon = CenopeCeiParInpCon.read(header.getConn(), idParInpCon.longValue());
        bNew = false;
      } else {
        //Create new model
        pCenopeCeiParInpCon = new CenopeCeiParInpCon();
        //Generate an identifier
        pCenopeCeiParInpCon.newId(header.getConn());
        bNew = true;
      }

      // One timestamp from the current clock is used for both creation and update fields, so a new
      // row gets identical values.
      Date datActual = new Date( (new java.util.Date()).getTime());
      pCenopeCeiParInpCon.setIdParInp(idParInp);
      pCenopeCeiParInpCon.setOrdParInpCon(ordParInpCon);
      pCenopeCeiParInpCon.setIdParInpTipConAdq(idParInpTipConAdq);
      // The compared parameter is optional; null is written as SQL NULL through setNullIdPar
      // rather than as zero.
      if (idPar != null) {
        pCenopeCeiParInpCon.setIdPar(idPar.longValue());
      } else {
        pCenopeCeiParInpCon.setNullIdPar();
      }
      // codOpe is the comparison operator later matched in validateInpConValForVig against the
      // equal, distinct, greater, less and or-equal codes.
      pCenopeCeiParInpCon.setCodOpe(codOpe);
      if (bNew) {
        pCenopeCeiParInpCon.setFecHorCreacionExtended(datActual);
      }
      pCenopeCeiParInpCon.setFecHorActExtended(datActual);
      // The numeric user id is turned into text by string concatenation.
      pCenopeCeiParInpCon.setCodUsuarioAct(header.getUser().getId() + "");
      pCenopeCeiParInpCon.setProgramaAct(_CLASS_NAME);

      // New rows keep whatever lock the fresh object holds; only updates carry the caller's value.
      if (!bNew) {
        pCenopeCeiParInpCon.setOptimistLock(optLock);
      }

      if (bNew) {
        pCenopeCeiParInpCon.insert(header.getConn());
      } else {
        pCenopeCeiParInpCon.update(header.getConn());
      }

      // Read back after insert or update, so the caller gets the lock value the object holds after
      // the write.
      result[0] = pCenopeCeiParInpCon.getIdParInpCon();
      result[1] = pCenopeCeiParInpCon.getOptimistLock();
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    } catch (GcgcCorruptedRegisterException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);

    }
    return result;
  }

  /**
   * Same create-or-update pattern as insertUpdateParInpCon, for one value of a condition; valDecod
   * is stored as text and is later read as a disposition id or a state-value id depending on the
   * condition type.
   */
  public static long[] insertUpdateParInpConVal(CenOpeRqHeaderData header, Long idParInpConVal,
                                                long idParInpCon, long optLock, long ordParInpConVal,
                                                String valDecod) throws CenBusinessRuleException {
    // Slot 0 holds the value id and slot 1 its optimistic lock.
    long result[] = new long[2];
    try {

      CenopeCeiParInpConVal pCenopeCeiParInpConVal = null;
      boolean bNew;
      if (idParInpConVal != null) {
        //Read existing model
        pCenopeCeiParInpConVal = CenopeCeiParInpConVal.read(header.getConn(), idParInpConVal.longValue());
        bNew = false;
      } else {
        //Create new model
        pCenopeCeiParInpConVal = new CenopeCeiParInpConVal();
        //Generate an identifier
        pCenopeCeiParInpConVal.newId(header.getConn());
        bNew = true;
      }

      Date datActual = new Date( (new java.util.Date()).getTime());
      pCenopeCeiParInpConVal.setIdParInpCon(idParInpCon);
      // The order number is not checked here; validateParInpConVal checks that orders run 1, 2,
      // 3... for the condition.
      pCenopeCeiParInpConVal.setOrdParInpConVal(ordParInpConVal);
      pCenopeCeiParInpConVal.setValDecod(valDecod);

      // Creation time is set only on insert; the update time below is refreshed on every call.
      if (bNew) {
        pCenopeCeiParInpConVal.setFecHorCreacionExtended(datActual);
      }
      pCenopeCeiParInpConVal.setFecHorActExtended(datActual);
      pCenopeCeiParInpConVal.setCodUsuarioAct(header.getUser().getId() + "");
      pCenopeCeiParInpConVal.setProgramaAct(_CLASS_NAME);

      // The caller's lock is applied only to existing rows before update.
      if (!bNew) {
        pCenopeCeiParInpConVal.setOptimistLock(optLock);
      }

      // The new flag set earlier selects insert or update on the header's connection.
      if (bNew) {
        pCenopeCeiParInpConVal.insert(header.getConn());
      } else {
        pCenopeCeiParInpConVal.update(header.getConn());
      }

      // Returned id and lock are read from the object after the write.
      result[0] = pCenopeCeiParInpConVal.getIdParInpConVal();
      result[1] = pCenopeCeiParInpConVal.getOptimistLock();
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    } catch (GcgcCorruptedRegisterException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);

    }
    return result;
  }


  /**
   * Inserts or updates an input parameter configuration
   *
   * @param header   Header request
   * @param idParInp  Input parameter identifier
   * @param optLock Optimist lock
   * @param idSecEle Sequential element identifier
   * @param idParGen General parameter identifier
   * @param idParTipMas Mask parameter identifier
   * @param codUnidad Units identifier
   * @param idParLoc Location identifier
   * @param codForMedDia Way of measuring identifier
   * @param codMedDia Measurement interval identifier
   * @return Identifier and optimist lock for the inserted or updated register
   */

  public static long[] insertUpdateParInp(CenOpeRqHeaderData header, long idSecEle, Long idParInp,
                                          long optLock, long idParGen, long idParTipMas, Long codUnidad,
                                          Long idParLoc, Long codForMedDia, Long codMedDia) throws CenBusinessRuleException {
    // Slot 0 holds the input parameter id and slot 1 its optimistic lock.
    long result[] = new long[2];
    try {

      CenopeCeiParInp pCenopeCeiParInp = null;
      boolean bNew;
      if (idParInp != null) {
        //Read existing model
        pCenopeCeiParInp = CenopeCeiParInp.read(header.getConn(), idParInp.longValue());
        bNew = false;
      } else {
        //Create new model
        pCenopeCeiParInp = new CenopeCeiParInp();
        //Generate an identifier
        pCenopeCeiParInp.newId(header.getConn());
        bNew = true;
      }

      Date datActual = new Date( (new java.util.Date()).getTime());
      // Element and general parameter are assigned before the field check, but the check reads
      // stored values through getFieldsCanNotChanged rather than from this object.
      pCenopeCeiParInp.setIdSecuencialElementos(idSecEle);
      pCenopeCeiParInp.setIdParGen(idParGen);
      // For updates only: when any key field differs from the stored row, the full dependency
      // check of validateBeforeUpdate runs and throws if the parameter is referenced. Example:
      // stored COD_UNIDAD 5, incoming 7 makes validateFieldToModify return false, so the
      // dependency checks run.
      if (!bNew && !validateFieldToModify(header,idParInp.longValue(), idParGen, idParTipMas,
          codUnidad, idParLoc, codForMedDia, codMedDia)){
       validateBeforeUpdate(header, idParInp.longValue(), idSecEle);
      }
      // Mask id is mandatory; the four following fields are optional and written as SQL NULL when
      // the argument is null.
      pCenopeCeiParInp.setIdParTipMas(idParTipMas);
      if (codUnidad != null) {
        pCenopeCeiParInp.setCodUnidad(codUnidad.longValue());
      } else {
        pCenopeCeiParInp.setNullCodUnidad();
      }
      if (idParLoc != null) {
        pCenopeCeiParInp.setIdParLoc(idParLoc.longValue());
      } else {
        pCenopeCeiParInp.setNullIdParLoc();
      }
      if (codForMedDia != null) {
        pCenopeCeiParInp.setCodForMedDia(codForMedDia.longValue());
      } else {
        pCenopeCeiParInp.setNullCodForMedDia();
      }
      if (codMedDia != null) {
        pCenopeCeiParInp.setCodMedDia(codMedDia.longValue());
      } else {
        pCenopeCeiParInp.setNullCodMedDia();
      }

      // Creation time only for new rows; update time, user and program are refreshed every time.
      if (bNew) {
        pCenopeCeiParInp.setFecHorCreacionExtended(datActual);
      }
      pCenopeCeiParInp.setFecHorActExtended(datActual);
      pCenopeCeiParInp.setCodUsuarioAct(header.getUser().getId() + "");
      pCenopeCeiParInp.setProgramaAct(_CLASS_NAME);

      // An update uses the lock the caller last received, a new row does not take one.
      if (!bNew) {
        pCenopeCeiParInp.setOptimistLock(optLock);
      }

      // Insert or update happens only after the modification check above has passed.
      if (bNew) {
        pCenopeCeiParInp.insert(header.getConn());
      } else {
        pCenopeCeiParInp.update(header.getConn());
      }

      // Returned lock is the one held after the write.
      result[0] = pCenopeCeiParInp.getIdParInp();
      result[1] = pCenopeCeiParInp.getOptimistLock();
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    } catch (GcgcCorruptedRegisterException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);

    }
    return result;
  }

  /**
   * Validates if exists valid dates for current operation for one input parameter
   *
   * @param header   Header request
   * @param idParInp  Input parameter identifier
   * @param idSecuencialElementos Sequential elements identifier
   * @return <b>true</b> if the validation is correct
   * @exception CenBusinessRuleException
   */

  private static boolean validateValuesBefore(CenOpeRqHeaderData header, long idParInp,
                                              long idSecuencialElementos) throws
      CenBusinessRuleException {
    // Stays true unless a valid-period row exists, in which case the method throws rather than
    // returning false.
    boolean lb_ret = true;

    try {
      // Looks for the element's active configuration group, identified by the activated flag value
      // from CenCeiShared.
      String strWhere1 = "ID_SECUENCIAL_ELEMENTOS = " + idSecuencialElementos +
          " AND FLG_GRU_CON_VIG = '" +
          CenCeiShared.getValorFlagActivado() + "'";
      // Without an active group no valid-period check is made at all; with several, only the first
      // row returned is used.
      Vector vTipos = CenopeCeiGruCon.search(header.getConn(), strWhere1, "");
      if (vTipos.size() > 0) {
        CenopeCeiGruCon pCenopeCeiGruCon = null;
        pCenopeCeiGruCon = (CenopeCeiGruCon) vTipos.get(0);

        Vector vVal = null;
        String strWhere2 = "ID_PAR_INP = " + idParInp;
        // Any valid-period row for this parameter, in any configuration, blocks the action.
        vVal = CenopeCeiParInpVig.search(header.getConn(), strWhere2, "");

        if (vVal.size() > 0) {
          lb_ret = false;

          CenopeCeiParInpVig pParInpVig = (CenopeCeiParInpVig) vVal.get(0);
          // The first row's configuration decides the message: a different configuration than the
          // active group's means previous values, the same one means current values.
          if (pParInpVig.getIdCon() != pCenopeCeiGruCon.getIdCon()) {
            throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
                _KEY_EXISTS_PREVIOUS_VALUES,
                null);

          } else {
            throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
                _KEY_EXISTS_CURRENT_VALUES,
                null);
          }
        }
      }
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }
    return lb_ret;
  }

  /**
   * Validates if the operation can proceed for an input parameter that exists in graphs
   *
   * @param header   Header request
   * @param idParInp  Input parameter identifier
   * @return <b>true</b> if the validation is correct
   * @exception CenBusinessRuleException
   */

  private static boolean validateGraphBefore(CenOpeRqHeaderData header, long idParInp) throws
      CenBusinessRuleException {
    // Returns true only when nothing is found; a graph condition referencing the parameter raises
    // a warning instead of returning false.
    boolean lb_ret = true;

    try {
      // Graph condition types are selected by the input element class code; only the first
      // matching type row is consulted.
      String strWhere1 = "COD_ELE_CLA = '" + CenCeiShared.getCodEleClaInput() + "'";
      Vector vTipos = CenopeCeiGraTipConAdq.search(header.getConn(), strWhere1, "");
      if (vTipos.size() > 0) {
        CenopeCeiGraTipConAdq pCenopeCeiGraTipConAdq = null;
        pCenopeCeiGraTipConAdq = (CenopeCeiGraTipConAdq) vTipos.get(0);

        // Graph conditions of that type whose ID_PAR is this input parameter count as references.
        String strWhere2 = "ID_GRA_TIP_CON_ADQ = " + pCenopeCeiGraTipConAdq.getIdGraTipConAdq() +
            " AND ID_PAR = " + idParInp;
        Vector vCond = CenopeCeiGraCon.search(header.getConn(), strWhere2, "");
        if (vCond.size() > 0) {
          lb_ret = false;
          throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
              _KEY_EXISTS_CON_GRAPH,
              null);

        }
      }
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }
    return lb_ret;
  }
  /**
   * Validates if the operation can proceed for an input parameter that exists in conditions of other input
   * parameters
   *
   * @param header   Header request
   * @param idParInp  Input parameter identifier
   * @return <b>true</b> if the validation is correct
   * @exception CenBusinessRuleException
   */

  private static boolean validateInputBefore(CenOpeRqHeaderData header, long idParInp) throws
      CenBusinessRuleException {
    // Returns true unless another input parameter's condition refers to this one, in which case a
    // warning is thrown.
    boolean lb_ret = true;

    try {
      // Input condition types of the input element class; only the first matching type row is
      // used.
      String strWhere1 = "COD_ELE_CLA = '" + CenCeiShared.getCodEleClaInput() + "'";
      Vector vTipos = CenopeCeiParInpTipConAdq.search(header.getConn(), strWhere1, "");
      if (vTipos.size() > 0) {
        CenopeCeiParInpTipConAdq pCenopeCeiParInpTipConAdq = null;
        pCenopeCeiParInpTipConAdq = (CenopeCeiParInpTipConAdq) vTipos.get(0);

        // Conditions of that type whose ID_PAR equals this id are conditions of other input
        // parameters that compare against it.
        String strWhere2 = "ID_PAR_INP_TIP_CON_ADQ = " + pCenopeCeiParInpTipConAdq.getIdParInpTipConAdq() +
            " AND ID_PAR = " + idParInp;
        Vector vCond = CenopeCeiParInpCon.search(header.getConn(), strWhere2, "");
        if (vCond.size() > 0) {
          lb_ret = false;
          throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
              _KEY_EXISTS_CON_PAR_INPUT,
              null);

        }
      }
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }
    return lb_ret;
  }

  /**
   * Validates if the operation can proceed for an input parameter
   *
   * @param header   Header request
   * @param idParInp  Input parameter identifier
   * @param idSecuencialElementos Sequential elements identifier
   * @return <b>true</b> if the validation is correct
   * @exception CenBusinessRuleException
   */
  public static boolean validateBeforeDelete(CenOpeRqHeaderData header, long idParInp,
                                          long idSecuencialElementos) throws CenBusinessRuleException{
    // True on success; any CenBusinessRuleException from the checks, database errors included, is
    // traced and rethrown under the not-delete key with the inner message as argument.
    boolean bRet = true;
    try {
      // The delete action code is passed through to validateForBefore; the other checks are the
      // same as for update.
      bRet = validateBefore(header, idParInp, idSecuencialElementos, CenCeiShared.getCodAccServJavaBorrar());
    } catch (CenBusinessRuleException e) {
      Object errors[] = {e.getMessage()};
      header.getLog().trace(e.getMessage());
      throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
                                                     _KEY_PAR_INP_NOT_DELETE,
                                                     errors);
    }
    return bRet;
  }

  /**
   * Validates if the operation can proceed for an input parameter
   *
   * @param header   Header request
   * @param idParInp  Input parameter identifier
   * @param idSecuencialElementos Sequential elements identifier
   * @return <b>true</b> if the validation is correct
   * @exception CenBusinessRuleException
   */
  public static boolean validateBeforeUpdate(CenOpeRqHeaderData header, long idParInp,
                                          long idSecuencialElementos) throws CenBusinessRuleException{
    // Same wrapping as validateBeforeDelete but with the update action code and the not-update
    // message key.
    boolean bRet = true;
    try {
      bRet = validateBefore(header, idParInp, idSecuencialElementos, CenCeiShared.getCodAccServJavaModificar());
    } catch (CenBusinessRuleException e) {
      Object errors[] = {e.getMessage()};
      header.getLog().trace(e.getMessage());
      throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
                                                     _KEY_PAR_CON_NOT_UPDATE,
                                                     errors);
    }
    return bRet;
  }

  /**
   * Validates if an operation can be executed before according to the action
   *
   * @param header   Header request
   * @param idParInp  Input parameter identifier
   * @param codAction Action code
   * @return <b>true</b> if the validation is correct
   * @exception CenBusinessRuleException
   */

  private static boolean validateBefore(CenOpeRqHeaderData header, long idParInp, long idSecuencialElementos, String codAction) throws CenBusinessRuleException {
    // Checks run in a fixed order: input conditions, validateSerBefore, graphs, process steps,
    // validateForBefore, then valid-period values. Once bValid is false later checks are skipped;
    // the private checks in this class throw on failure, so the first failing one's warning is
    // what reaches the caller.
    boolean bValid = true;

    if (!validateInputBefore(header, idParInp)) {
      bValid = false;
    }

    if (bValid && !CenCeiComunHelper.validateSerBefore(header,CenCeiShared.getCodEleClaInput(),
                                               idParInp)) {
      bValid = false;
    }

    if (bValid && !validateGraphBefore(header,idParInp)) {
      bValid = false;
    }

    if (bValid && !validateProcessBefore(header,idParInp)) {
      bValid = false;
    }

    // codAction is used only by this check; the action-specific difference between delete and
    // update lies there.
    if (bValid && !CenCeiComunHelper.validateForBefore(header,CenCeiShared.getCodEleClaInput(),
                                               idParInp,codAction)) {
      bValid = false;
    }

    // The valid-period check comes last and uses the sequential element id to find the active
    // configuration group.
    if (bValid && !validateValuesBefore(header,idParInp, idSecuencialElementos)) {
      bValid = false;
    }
    return bValid;
  }

  /**
   * Validates if sequential number of the input condition values is correct
   *
   * @param header   Header request
   * @param idParInpCon  Input condition identifier
   * @return <b>true</b> if the validation is correct
   * @exception CenBusinessRuleException
   */

  public static boolean validateParInpConVal(CenOpeRqHeaderData header, long idParInpCon) throws CenBusinessRuleException {
    // Returns true or throws; an empty value list passes.
    boolean bRet = true;
    int numOrdenPrev = 0;
    String strWhere = "ID_PAR_INP_CON = " + idParInpCon;
    try {
      // Sorted ascending so each order can be compared with its expected position: rows ordered 1,
      // 2, 4 fail at the third row, which expects 3; rows 1, 1 fail at the second.
      Vector vRegs = CenopeCeiParInpConVal.search(header.getConn(), strWhere, "ORD_PAR_INP_CON_VAL ASC");
      for (int iReg = 0; iReg < vRegs.size(); iReg++) {
        CenopeCeiParInpConVal pCenopeCeiParInpConVal = (CenopeCeiParInpConVal) vRegs.get(iReg);
        if (pCenopeCeiParInpConVal.getOrdParInpConVal() != numOrdenPrev + 1)
          throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
              _KEY_NOT_ORDER_VAL,
              null);
        // The counter advances once per row, so the expected order equals the row's position plus
        // one.
        numOrdenPrev++;
      }
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }
    return bRet;
  }

  /**
   * Validates if sequential number of the input conditions are correct
   *
   * @param header   Header request
   * @param idParInp  Input parameter identifier
   * @return <b>true</b> if the validation is correct
   * @exception CenBusinessRuleException
   */

  public static boolean validateParInpCon(CenOpeRqHeaderData header, long idParInp) throws CenBusinessRuleException {
    // Returns true or throws; a parameter with no conditions passes.
    boolean bRet = true;
    int numOrdenPrev = 0;
    String strWhere = "ID_PAR_INP = " + idParInp;
    try {
      // Same contiguity rule for conditions: after sorting, orders must be exactly 1, 2, 3... with
      // no gaps or repeats.
      Vector vRegs = CenopeCeiParInpCon.search(header.getConn(), strWhere, "ORD_PAR_INP_CON ASC");
      for (int iReg = 0; iReg < vRegs.size(); iReg++) {
        CenopeCeiParInpCon pCenopeCeiParInpCon = (CenopeCeiParInpCon) vRegs.get(iReg);
        if (pCenopeCeiParInpCon.getOrdParInpCon() != numOrdenPrev + 1)
          throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
              _KEY_NOT_ORDER_CON,
              null);
        numOrdenPrev++;
      }
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }
    return bRet;
  }

  /**
   * Validates if the operation can proceed for an input parameter in process steps
   *
   * @param header   Header request
   * @param idParInp  Input parameter identifier
   * @return <b>true</b> if the validation is correct
   * @exception CenBusinessRuleException
   */

  private static boolean validateProcessBefore(CenOpeRqHeaderData header, long idParInp) throws
      CenBusinessRuleException {
    // Returns true when no process uses the parameter; otherwise a CeiExistsProStep warning is
    // thrown, so a false result is never returned.
    boolean lb_ret = true;
    boolean bThrow=false;

    try {
      // First phase: for every parameter type of the input class, look for process steps referring
      // to this parameter; the first hit ends the scan.
      String strWhere1 = "COD_PAR_CLA = '" + CenCeiShared.getCodEleClaInput() + "'";
      Vector vTipos = CenopeCeiParTip.search(header.getConn(), strWhere1, "");
      if (vTipos.size() > 0) {
        CenopeCeiParTip pCenopeCeiParTip = null;
        Vector vPro = null;
        for (int iTipo = 0; iTipo < vTipos.size(); iTipo++) {
          pCenopeCeiParTip = (CenopeCeiParTip) vTipos.get(iTipo);
          String strWhere2 = "ID_PAR_TIP = " + pCenopeCeiParTip.getIdParTip() +
              " AND ID_PAR = " + idParInp;
          vPro = CenopeCeiProPas.search(header.getConn(), strWhere2, "");

          if (vPro.size() > 0) {
            bThrow=true;
            break;
          }
        }
      }

      // Second phase runs only when no process step was found: process conditions of any
      // input-class condition type that compare against this parameter.
      if(!bThrow){
        String strWhere3 = "COD_ELE_CLA = '" + CenCeiShared.getCodEleClaInput() + "'";
        Vector vCon = CenopeCeiProTipConAdq.search(header.getConn(), strWhere3, null);
        if (vCon.size() >0){
          for(int iCon=0; iCon<vCon.size(); iCon++){
            CenopeCeiProTipConAdq pTipConAdq = (CenopeCeiProTipConAdq) vCon.get(iCon);
            String strWhere4 = "ID_PRO_TIP_CON_ADQ = " + pTipConAdq.getIdProTipConAdq() +
                " AND ID_PAR = " + idParInp;
            Vector vPro = CenopeCeiProCon.search(header.getConn(), strWhere4, null);
            if (vPro.size()>0){
              lb_ret = false;
              bThrow = true;
              break;
            }

          }
        }
      }

      // Both phases share one outcome flag, so a step and a condition reference produce the same
      // warning.
      if (bThrow) {
        throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
            _KEY_EXISTS_PRO,
            null);

      }
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }
    return lb_ret;
  }

  /**
   * Gets value in copy to the input condition
   *
   * @param header   Header request
   * @param idSecEle Sequential element identifier
   * @param idParInpTipConAdq Input parameter condition identifier
   * @param idPar  Parameter identifier
   * @param valDecod Decoded value in original operation
   * @return Decoded value in copy operation
   * @exception CenBusinessRuleException
   */

  public static String obtainConValDecodInCopy(CenOpeRqHeaderData header,
                                               long idSecEle, long idParInpTipConAdq,long idPar,
                                               String valDecod) throws CenBusinessRuleException {
    // Null is returned when the condition type's class is neither the disposition class nor the
    // configuration class.
    String valDecodResult = null;
    try {
      CenopeCeiParInpTipConAdq pTipConAdq = CenopeCeiParInpTipConAdq.read(header.getConn(), idParInpTipConAdq);
      // Disposition values are not remapped: the id must already be linked to the target element.
      // Example: valDecod " 42 " is trimmed and parsed as 42, searched with the target element,
      // and on success " 42 " is returned unchanged, spaces included.
      if (pTipConAdq.getCodEleCla().equals(CenCeiShared.getCodEleClaAsseto())){
        //The disposition must belong to the target sequential element
        long idSecDisposition = Long.parseLong(valDecod.trim());
        String strWhere = "ID_SEC_DISPOSITION = " + idSecDisposition + " AND ID_SECUENCIAL_ELEMENTOS = " + idSecEle;
        Vector vReg = CenopeDispositionElem.search(header.getConn(), strWhere, "");
        // No link between the disposition and the target element stops the copy with the
        // CeiNotBelongToSameDisposition warning.
        if (vReg.size() == 0) {
          throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
              _KEY_NOT_SAME_ASSETO,
              null);
        }
        valDecodResult = valDecod;
      }else if (pTipConAdq.getCodEleCla().equals(CenCeiShared.getCodEleClaConfig())){
        // Configuration values are state-value ids, mapped through CenOpeCeiParConHelper to the
        // matching id in the copy; non-numeric text makes the Long constructor throw
        // NumberFormatException.
        valDecodResult = String.valueOf(CenOpeCeiParConHelper.obtainIdParConEstValCopy(header,idPar,new Long(valDecod).longValue()));
      }
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }
    return valDecodResult;
  }

  /**
   * Gets parameter identifier in copy operation
   *
   * @param header   Header request
   * @param idSecEle Sequential element identifier
   * @param idParInp Input parameter identifier
   * @return Identifier for input parameter in copy operation
   * @exception CenBusinessRuleException
   */

  public static long[] obtainIdParInpCopy(CenOpeRqHeaderData header, long idSecEle, long idParInp) throws CenBusinessRuleException {
    // Starts at zero but is always replaced, since the not-found branch throws.
    long idParInpNew = 0;

    // Slot 0 holds the target input parameter id, slot 1 its mask id.
    long result [] = new long[2];
    long idParTipMas;

    try {
      // The source row supplies the general parameter and mask used to find the counterpart.
      CenopeCeiParInp pParInp = CenopeCeiParInp.read(header.getConn(), idParInp);
      long idParGen = pParInp.getIdParGen();

      //Find for general param in target sequential element
      String strWhere = "ID_PAR_GEN = " + idParGen + " AND ID_SECUENCIAL_ELEMENTOS = " + idSecEle +
          " AND ID_PAR_TIP_MAS = " + pParInp.getIdParTipMas();

      // The counterpart must share both general parameter and mask with the source; with several
      // matches the first returned is used.
      Vector vReg = CenopeCeiParInp.search(header.getConn(), strWhere, "");

      if (vReg.size() > 0) {
        CenopeCeiParInp pParInpNew = (CenopeCeiParInp) vReg.get(0);
        idParInpNew = pParInpNew.getIdParInp();
        // Because the search filters on the mask, this always equals the source mask id.
        idParTipMas = pParInpNew.getIdParTipMas();
      } else {
        CenopeCeiParGen pParGen = CenopeCeiParGen.read(header.getConn(), idParGen);
        // The warning names the general parameter by its code so the user can tell which parameter
        // is missing in the target.
        Object errors[] = {pParGen.getCodParGen()};
        throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
            _KEY_NOT_EXISTS_INP_PARAM,
            errors);
      }
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }
    result[0] = idParInpNew;
    result[1] = idParTipMas;
    return result;
  }

  /**
   * Checks is a input parameter uses a general parameters group
   * (calendar, time, sequential time)
   *
   * @param header   Header request
   * @param idParInp  Input parameter identifier
   * @return <b>true</b> if it uses a general parameters group
   * @exception CenBusinessRuleException
   */

  public static boolean isParInpUsingMask(CenOpeRqHeaderData header, long idParInp) throws CenBusinessRuleException {
    // True when the mask has multi-value rows or is the reference-calendar mask; false otherwise.
    boolean bRet = false;
    try {
      //Check if exists multiple values
      CenopeCeiParInp pParInp = CenopeCeiParInp.read(header.getConn(), idParInp);
      String strWhere = "ID_PAR_TIP_MAS = " + pParInp.getIdParTipMas();
      // Any value-mask row for the parameter's mask id is enough.
      Vector vMas = CenopeCeiParInpValMas.search(header.getConn(), strWhere, "");
      if (vMas.size() > 0) {
        bRet = true;
      } else {
        //Check if exists a reference calendar
        CenopeCeiParTipMas pParTipMas = CenopeCeiParTipMas.read(header.getConn(), pParInp.getIdParTipMas());
        // Without value-mask rows, the mask's code is compared with the reference-calendar code
        // from CenCeiShared.
        if (pParTipMas.getCodMas().equals(CenCeiShared.getCodMasRefCau())) {
          bRet = true;
        }
      }

    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }
    return bRet;
  }

  /**
   * Gets parameter identifier for input condition in copy operation
   *
   * @param header   Header request
   * @param idSecEle Sequential element identifier
   * @param idParInpTipConAdq Input type
   * @param idPar Parameter identifier
   * @return Identifier in target
   * @exception CenBusinessRuleException
   */

  public static long obtainIdParInpConInCopy(CenOpeRqHeaderData header, long idSecEle, long idParInpTipConAdq, long idPar) throws CenBusinessRuleException {
    // Dispatches on the class code of the condition type to the copy helper of the configuration,
    // input, output or temporal family and returns only the mapped parameter id.
    boolean bSetNull = false;
    long idParNew = 0;
    long idParTipMas = 0;
    long result[] = new long[2];
    try {
      CenopeCeiParInpTipConAdq pTipConAdq = CenopeCeiParInpTipConAdq.read(header.getConn(), idParInpTipConAdq);
      // Each branch asks its family helper for the counterpart in the target element; those
      // helpers throw when no counterpart exists.
      if (pTipConAdq.getCodEleCla().equals(CenCeiShared.getCodEleClaConfig())) {
        //Find for current param in target sequential element
        result = CenOpeCeiParConHelper.obtainIdParConCopy(header, idSecEle, idPar);
        idParNew = result[0];
        idParTipMas = result[1];
        if (CenOpeCeiParConHelper.isParConUsingMask(header, idParNew)) {
          bSetNull = true;
        }
      } else if (pTipConAdq.getCodEleCla().equals(CenCeiShared.getCodEleClaInput())) {
        //Find for current param in target sequential element
        result = CenOpeCeiParInpHelper.obtainIdParInpCopy(header, idSecEle, idPar);
        idParNew = result[0];
        idParTipMas = result[1];
        if (CenOpeCeiParInpHelper.isParInpUsingMask(header, idParNew)) {
          bSetNull = true;
        }
      } else if (pTipConAdq.getCodEleCla().equals(CenCeiShared.getCodEleClaOutput())) {
        //Find for current param in target sequential element
        result = CenOpeCeiParOutHelper.obtainIdParOutCopy(header, idSecEle, idPar);
        idParNew = result[0];
        idParTipMas = result[1];
        if (CenOpeCeiParOutHelper.isParOutUsingMask(header, idParNew)) {
          bSetNull = true;
        }
      } else if (pTipConAdq.getCodEleCla().equals(CenCeiShared.getCodEleClaTemporal())) {
        //Find for current param in target sequential element
        result = CenOpeCeiParTemHelper.obtainIdParTemCopy(header, idSecEle, idPar);
        idParNew = result[0];
        idParTipMas = result[1];
        if (CenOpeCeiParTemHelper.isParTemUsingMask(header, idParNew)) {
          bSetNull = true;
        }
      }
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }
    // Zero is returned when the class code matches none of the four families.
    return idParNew;
  }

  /**
   * Delete input parameters with conditions not valid
   *
   * @param header   Header request
   * @param idSecEle Sequential element identifier
   * @param idCon Configuration identifier
   * @exception CenBusinessRuleException
   */
  public static void deleteNotValidVig(CenOpeRqHeaderData header, long idSecEle, long idCon) throws
    CenBusinessRuleException {
    // Removes valid-period rows of one element and configuration whose conditions no longer hold
    // for that configuration; it is the counterpart of insertVigs.
    try {
      String strWhere = "ID_SECUENCIAL_ELEMENTOS = " + idSecEle + " AND ID_CON = " + idCon;
      Vector vInpVig = CenopeCeiParInpVig.search(header.getConn(), strWhere, null);
      for (int iVig = 0; iVig < vInpVig.size(); iVig++){
        CenopeCeiParInpVig pVig = (CenopeCeiParInpVig) vInpVig.get(iVig);
        // getIdCon equals idCon here because of the search filter; conditions are evaluated
        // against that configuration's parameter values.
        if (!validateInpConForVig(header, pVig.getIdParInp(), pVig.getIdCon())){
          pVig.delete(header.getConn());
        }
      }
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }catch (GcgcCorruptedRegisterException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);

    }
  }

  /**
   * Checks if the configuration file input valid equals the condition value in valid time
   *
   * @param header   Header request
   * @param idParInp Input param identifier
   * @param idCon Configuration identifier
   * @return Indicates if the input parameter conditions are met
   * @exception CenBusinessRuleException
   */

  private static boolean validateInpConForVig(CenOpeRqHeaderData header, long idParInp, long idCon) throws
    CenBusinessRuleException {
    // Conditions are combined with AND: the loop stops at the first one that fails. A parameter
    // without conditions returns true.
    boolean bRet = true;
    try {
      String strWhere = "ID_PAR_INP = " + idParInp;
      Vector vInpCon = CenopeCeiParInpCon.search(header.getConn(), strWhere, null);
      for(int iInpCon = 0; iInpCon<vInpCon.size() && bRet; iInpCon++){
        CenopeCeiParInpCon pInpCon = (CenopeCeiParInpCon) vInpCon.get(iInpCon);
        CenopeCeiParInpTipConAdq  pAdq = CenopeCeiParInpTipConAdq.read(header.getConn(), pInpCon.getIdParInpTipConAdq());
        // Only conditions on configuration parameters are evaluated; conditions of any other class
        // are left true here.
        if (pAdq.getCodEleCla().equals(CenCeiShared.getCodEleClaConfig())){
          // Value of the compared configuration parameter within this configuration; with no value
          // the condition counts as failed.
          Double dValor = CenCeiComunHelper.getValueParameter(header, CenCeiShared.getCodEleClaConfig(), new Long(pInpCon.getIdPar()), new Long(idCon));
          if (dValor!=null){
            // The condition's stored operator code drives the comparison against each of its
            // values.
            bRet = validateInpConValForVig(header, pInpCon.getIdParInpCon(),
                                  pInpCon.getCodOpe(), dValor);
          }else{
            bRet = false;
          }
        }
      }
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }
    return bRet;
  }

  /**
   * Checks if the configuration file input probe valid equals the condition value
   *
   * @param header   Header request
   * @param idParInpCon Input condition identifier
   * @param operator Way of comparison
   * @param value Value for configuration file input
   * @return Indicates if the value meets the condition
   * @exception CenBusinessRuleException
   */

  private static boolean validateInpConValForVig(CenOpeRqHeaderData header, long idParInpCon,
                                                 String operator, Double value) throws CenBusinessRuleException {
    // Values are combined with OR: the loop stops at the first value that satisfies the operator,
    // and an empty value list returns false.
    boolean bRet = false;
    try {
      String strWhere = "ID_PAR_INP_CON = " + idParInpCon;
      Vector vInpConVal = CenopeCeiParInpConVal.search(header.getConn(), strWhere, null);
      for(int iVal = 0; iVal < vInpConVal.size() && !bRet; iVal++){
        CenopeCeiParInpConVal pConVal = (CenopeCeiParInpConVal) vInpConVal.get(iVal);
        // Each decoded value is read as the id of a state value; its numeric value is then
        // resolved through getValueConEstVal.
        CenopeCeiParConEstVal pConEstVal =
                CenopeCeiParConEstVal.read(header.getConn(), new Long(pConVal.getValDecod()));
        Double valueConEstVal =
                CenCeiComunHelper.getValueConEstVal(header, pConEstVal.getIdParConEstVal());

        // Example with the greater operator: value 10.0 against state values 12 then 8 gives false
        // for 12 and true for 8, so the result is true. Equality uses Double.equals, under which
        // 0.0 and -0.0 differ.
        if (operator.equals(CenCeiShared.getCodOpeMatIgual())){
          bRet = value.equals(valueConEstVal);
        }else if (operator.equals(CenCeiShared.getCodOpeMatDistinto())){
          bRet = !value.equals(valueConEstVal);
        }else if (operator.equals(CenCeiShared.getCodOpeMatMayor())){
          bRet = value.compareTo(valueConEstVal) > 0;
        }else if (operator.equals(CenCeiShared.getCodOpeMatMenor())){
          bRet = value.compareTo(valueConEstVal) < 0;
        }else if(operator.equals(CenCeiShared.getCodOpeMatMayorIgual())){
          bRet = value.compareTo(valueConEstVal) >= 0;
        }else if(operator.equals(CenCeiShared.getCodOpeMatMenorIgual())){
          // An operator code matching none of the six branches leaves the result false for that
          // value.
          bRet = value.compareTo(valueConEstVal) <= 0;
        }
      }
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }
    return bRet;
  }

  /**
   * Insert input parameters valid values to new configuration
   *
   * @param header   Header request
   * @param idSecEle Sequential element identifier
   * @param idCon Configuration identifier
   * @exception CenBusinessRuleException
   */

  public static void insertVigs(CenOpeRqHeaderData header, long idSecEle, long idCon) throws CenBusinessRuleException {
    // Null when getPrevGroupConf finds no previous configuration; new rows then start with empty
    // acquisition settings.
    Long idConPrev = null;
    try {
      idConPrev = CenCeiComunHelper.getPrevGroupConf(header, idSecEle, idCon);
      String strWhereInp = "ID_SECUENCIAL_ELEMENTOS = " + idSecEle;
      // Every input parameter of the element is considered for the new configuration.
      Vector vInp = CenopeCeiParInp.search(header.getConn(), strWhereInp, null);
      for (int iInp = 0; iInp < vInp.size(); iInp++){
        CenopeCeiParInp pInp = (CenopeCeiParInp) vInp.get(iInp);

        //Check if the parameter are in current configuration
        String strWhereVig = "ID_PAR_INP = " + pInp.getIdParInp() + " AND ID_CON = " + idCon + " AND " +
                             "ID_SECUENCIAL_ELEMENTOS = " + idSecEle;
        // An existing valid-period row for the same parameter, configuration and element prevents
        // a duplicate insert, so repeating the call adds nothing new.
        Vector vVig = CenopeCeiParInpVig.search(header.getConn(), strWhereVig, null);

        //Check if the parameter is valid for the new configuration
        if (vVig.size() == 0 && validateInpConForVig(header, pInp.getIdParInp(), idCon)) {
          String flgParInpAdqMan = null;
          String flgParInpAdqAut = null;
          Long idParInpCal = null;
          String valParInpAdqConDecod = null;
          Double limValInfParInp = null;
          Double limValSupParInp = null;
          // Settings are carried over from the previous configuration's row when one exists (first
          // one found); otherwise all stay null and are written as SQL NULL.
          if (idConPrev != null){

            String strWhereVigPrev = "ID_SECUENCIAL_ELEMENTOS = " + idSecEle + " AND ID_CON = " +
                                     idConPrev.longValue() + " AND ID_PAR_INP = " + pInp.getIdParInp();
            Vector vVigPrev = CenopeCeiParInpVig.search(header.getConn(), strWhereVigPrev, null);
            if (vVigPrev.size() > 0) {
              CenopeCeiParInpVig pVig = (CenopeCeiParInpVig) vVigPrev.get(0);
              flgParInpAdqMan = pVig.getFlgParInpAdqMan();
              flgParInpAdqAut = pVig.getFlgParInpAdqAut();
              // Numeric fields are copied only when not null in the previous row, so a null stays
              // null instead of becoming zero.
              if (!pVig.isNullIdParInpCal()){
                idParInpCal = new Long(pVig.getIdParInpCal());
              }
              valParInpAdqConDecod = pVig.getValParInpAdqConDecod();
              if (!pVig.isNullLimValInfParInp()){
                limValInfParInp = new Double(pVig.getLimValInfParInp());
              }
              if (!pVig.isNullLimValSupParInp()){
                limValSupParInp = new Double(pVig.getLimValSupParInp());
              }
            }
          }

          // Called only for parameters whose configuration conditions hold for the new
          // configuration, per validateInpConForVig.
          insertParInpVig(header, idSecEle, pInp.getIdParInp(), idCon, flgParInpAdqMan, flgParInpAdqAut, idParInpCal,
                          valParInpAdqConDecod, limValInfParInp, limValSupParInp);
        }
      }
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
    }
  }

  /**
   * Inserts input parameter valids values
   *
   * @param header   Header request
   * @param idSecEle Sequential element identifier
   * @param idParInp Input param identifier
   * @param idCon Configuration identifier
   * @param flgParInpAdqMan Manual acquisition flag
   * @param flgParInpAdqAut Automatic acquisition flag
   * @param idParInpCal Calibration parameter identifier
   * @param valParInpAdqConDecod Acquisition value parameter identifier
   * @param limValInfParInp Inferior limit value
   * @param limValSupParInp Higher limit value
   * @exception CenBusinessRuleException
   */

  private static void insertParInpVig(CenOpeRqHeaderData header, long idSecEle, long idParInp,
                                      long idCon, String flgParInpAdqMan, String flgParInpAdqAut,
                                      Long idParInpCal, String valParInpAdqConDecod, Double limValInfParInp,
                                      Double limValSupParInp) throws CenBusinessRuleException {
    // Always creates a new row with a fresh id; duplicates are avoided by the caller's existence
    // check.
    try {
      CenopeCeiParInpVig pVig = new CenopeCeiParInpVig();
      pVig.newId(header.getConn());
      pVig.setIdSecuencialElementos(idSecEle);
      pVig.setIdParInp(idParInp);
      pVig.setIdCon(idCon);
      // Each nullable argument is written as SQL NULL when null, never as an empty string or zero.
      if (flgParInpAdqMan != null){
        pVig.setFlgParInpAdqMan(flgParInpAdqMan);
      }else{
        pVig.setNullFlgParInpAdqMan();
      }
      if (flgParInpAdqAut != null){
        pVig.setFlgParInpAdqAut(flgParInpAdqAut);
      }else{
        pVig.setNullFlgParInpAdqAut();
      }
      if (idParInpCal != null){
        pVig.setIdParInpCal(idParInpCal.longValue());
      }else{
        pVig.setNullIdParInpCal();
      }
      if (valParInpAdqConDecod != null){
        pVig.setValParInpAdqConDecod(valParInpAdqConDecod);
      }else{
        pVig.setNullValParInpAdqConDecod();
      }
      if (limValInfParInp != null){
        pVig.setLimValInfParInp(limValInfParInp.doubleValue());
      }else{
        pVig.setNullLimValInfParInp();
      }
      if (limValSupParInp != null){
        pVig.setLimValSupParInp(limValSupParInp.doubleValue());
      }else{
        pVig.setNullLimValSupParInp();
      }

      // Creation and update timestamps get the same instant since the row is new.
      Date datActual = new Date((new java.util.Date()).getTime());
      pVig.setFecHorCreacionExtended(datActual);
      pVig.setFecHorActExtended(datActual);
      pVig.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
      pVig.setProgramaAct(_CLASS_NAME);

      pVig.insert(header.getConn());

    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }
  }


  /**
   * Inserts or updates input parameter values
   *
   * @param header   Header request
   * @param idParInpVal  Input parameter values identifier
   * @param optLock Optimist lock
   * @param idParInp Input param identifier
   * @param idGruEve Event group identifier
   * @param valParInpDecod Input parameter value
   * @param codParInpAdq Acquisition code
   * @return The inserted or updated identifier and optimist lock.
   * @exception CenBusinessRuleException
   */

  public static long[] insertUpdateParInpVal(CenOpeRqHeaderData header,
                                             Long idParInpVal, Long optLock,
                                             long idParInp, long idGruEve,
                                             String valParInpDecod,
                                             String codParInpAdq) throws
      CenBusinessRuleException {
    // Slot 0 holds the value id and slot 1 its optimistic lock.
    long result[] = new long[2];
    try {

      CenopeCeiParInpVal pCenopeCeiParInpVal = null;
      boolean bNew;
      if (idParInpVal != null) {
        //Read existing model
        pCenopeCeiParInpVal = CenopeCeiParInpVal.read(header.getConn(),idParInpVal.longValue());
        bNew = false;
      } else {
        //Create new model
        pCenopeCeiParInpVal = new CenopeCeiParInpVal();
        //Generate an identifier
        pCenopeCeiParInpVal.newId(header.getConn());
        bNew = true;
      }

      Date datActual = new Date( (new java.util.Date()).getTime());
      pCenopeCeiParInpVal.setIdParInp(idParInp);
      pCenopeCeiParInpVal.setIdGruEve(idGruEve);
      // Decoded value and acquisition code are optional and become SQL NULL when null.
      if(valParInpDecod!=null){
        pCenopeCeiParInpVal.setValParInpDecod(valParInpDecod);
      }else{
        pCenopeCeiParInpVal.setNullValParInpDecod();
      }
      if(codParInpAdq!=null){
        pCenopeCeiParInpVal.setCodParInpAdq(codParInpAdq);
      }else{
        pCenopeCeiParInpVal.setNullCodParInpAdq();
      }

      // Existing rows take the caller's lock; new rows take a creation timestamp instead.
      if (bNew) {
        pCenopeCeiParInpVal.setFecHorCreacionExtended(datActual);
      }
      else{
        pCenopeCeiParInpVal.setOptimistLock(optLock.longValue());
      }
      pCenopeCeiParInpVal.setFecHorActExtended(datActual);
      pCenopeCeiParInpVal.setCodUsuarioAct(header.getUser().getId() +
                                           "");
      pCenopeCeiParInpVal.setProgramaAct(_CLASS_NAME);

      // Insert for new rows, update with the caller's lock for existing ones.
      if (bNew) {
        pCenopeCeiParInpVal.setFecHorCreacionExtended(datActual);
        pCenopeCeiParInpVal.insert(header.getConn());
      } else {
        pCenopeCeiParInpVal.update(header.getConn());
      }

      // After the value is saved, the event group is read to find its sequential element.
      CenopeCeiGruEve cGruEve = CenopeCeiGruEve.read(header.getConn(), idGruEve);
      // Id of the element's input parameter identified by the CodParInpValCarBruMed code; only
      // values of that parameter trigger the recalculation below.
      long idParInpCarBruMed = CenCeiComunHelper.getIdPar(header,
                               new Long(cGruEve.getIdSecuencialElementos()),
                               CenCeiShared.getCodEleClaInput(),
                               CenCeiShared.getCodParInpValCarBruMed());
      if (idParInp == idParInpCarBruMed){
        // The group's period-calculation type is recomputed by CenOpeCeiGruEveGruGenPerCalHelper
        // and written back with fresh audit fields, on the same connection and after the value
        // row.
        String codTipPerCal = CenOpeCeiGruEveGruGenPerCalHelper.getCodTipPerCal(header, idGruEve);
        cGruEve.setCodTipPerCal(codTipPerCal);

        cGruEve.setFecHorActExtended(datActual);
        cGruEve.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
        cGruEve.setProgramaAct(_CLASS_NAME);
        cGruEve.update(header.getConn());
      }
      // Returned id and lock belong to the value row, not to the event group.
      result[0] = pCenopeCeiParInpVal.getIdParInpVal();
      result[1] = pCenopeCeiParInpVal.getOptimistLock();
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(
          _KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e,
          _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    } catch (GcgcCorruptedRegisterException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_CORRUPTED_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_CORRUPTED_ERROR, MESSAGE);

    }
    return result;
  }

  /**
   * Validates if assetto condition is correct
   *
   * @return <b>true</b> if the validation is correct
   * @throws CenBusinessRuleException
   */

  public static boolean validateAssettoConditionBeforeUpdate(CenOpeRqHeaderData header, long idParInp,
                                                                Vector vIdSecDisp) throws CenBusinessRuleException {
    // On failure the input's general parameter code is looked up so the
    // CeiParInpNotModConDisposition warning names it next to the inner message.
    boolean bRet = true;
    try {
      bRet = validateAssettoConditionBefore(header, idParInp, vIdSecDisp);
    } catch (CenBusinessRuleException ex) {
      try {
        // A SQLException during this lookup replaces the disposition warning with the database
        // error.
        CenopeCeiParInp pInp = CenopeCeiParInp.read(header.getConn(), idParInp);
        CenopeCeiParGen pGen = CenopeCeiParGen.read(header.getConn(), pInp.getIdParGen());
        Object errors[] = {pGen.getCodParGen(),ex.getMessage()};
        throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
                                                       "CeiParInpNotModConDisposition",
                                                       errors);
      } catch (SQLException e) {
        e.printStackTrace();
        String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
        throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
      }
    }
    return bRet;
  }

  /**
   * Validates if assetto condition is correct
   *
   * @return <b>true</b> if the validation is correct
   * @throws CenBusinessRuleException
   */

  public static boolean validateAssettoConditionBeforeDelete(CenOpeRqHeaderData header, long idParInp,
                                                                Vector vIdSecDisp) throws CenBusinessRuleException {
    // Same as the update variant but with the CeiParInpNotDelConDisposition key; deleteParInpCon
    // uses this one.
    boolean bRet = true;
    try {
      bRet = validateAssettoConditionBefore(header, idParInp, vIdSecDisp);
    } catch (CenBusinessRuleException ex) {
      try {
        CenopeCeiParInp pInp = CenopeCeiParInp.read(header.getConn(), idParInp);
        CenopeCeiParGen pGen = CenopeCeiParGen.read(header.getConn(), pInp.getIdParGen());
        Object errors[] = {pGen.getCodParGen(),ex.getMessage()};
        throw CenCeiComunHelper.getCeiExceptionWarning(header.getErrBundle(),
                                                       "CeiParInpNotDelConDisposition",
                                                       errors);
      } catch (SQLException e) {
        e.printStackTrace();
        String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
        throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);
      }
    }
    return bRet;
  }

  /**
   * Validates if assetto condition is correct
   *
   * @return <b>true</b> if the validation is correct
   * @throws CenBusinessRuleException
   */

  private static boolean validateAssettoConditionBefore(CenOpeRqHeaderData header, long idParInp,
                                                                Vector vIdSecDisp) throws CenBusinessRuleException {
    // Disposition use is checked only for parameters that have ever had a valid-period row; others
    // pass without any disposition query.
    boolean bRet = true;
    if (hasParInpBeenCurrent(header, idParInp)){
      // The dispositions from the caller's vector are handed to validateDispositionNotUsed with
      // its flag set to true.
      bRet = CenCeiComunHelper.validateDispositionNotUsed(header,vIdSecDisp,true);
    }
    return bRet;
  }

  /**
   * Checks if input parameter has valid values in any configuration
   *
   * @return <b>true</b> if has been current
   * @throws CenBusinessRuleException
   */

  private static boolean hasParInpBeenCurrent(CenOpeRqHeaderData header, long idParInp) throws CenBusinessRuleException {
    // True when at least one valid-period row exists for the parameter in any configuration.
    boolean bRet = false;
    String sWhere = "ID_PAR_INP = " + idParInp;
    try {
      Vector vInpVig = CenopeCeiParInpVig.search(header.getConn(), sWhere, null);
      if (vInpVig.size() > 0) {
        bRet = true;
      }
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }
    return bRet;
  }

  /**
   * Gets vector with all input condition types
   *
   * @return vector with all input condition types
   * @throws CenBusinessRuleException
   */

  public static Vector getTipConAdq(CenOpeRqHeaderData header, String codEleCla) throws CenBusinessRuleException {
    // Returns the ids of the input condition types of one element class as Long objects, the form
    // deleteParInpCon's contains check compares against.
    Vector vTipConAdq = new Vector();
    try {
      //Quotes are doubled so the value stays inside the SQL literal
      String sWhere = "COD_ELE_CLA = '" + String.valueOf(codEleCla).replace("'", "''") + "'";
      // A null code becomes the text null through String.valueOf, so it matches only a stored
      // class code of that text. Example: A'B is sent as 'A''B'.
      Vector vParInpTipConAdq = CenopeCeiParInpTipConAdq.search(header.getConn(), sWhere, null);
      for (int iTipConAdq = 0; iTipConAdq < vParInpTipConAdq.size(); iTipConAdq++){
        CenopeCeiParInpTipConAdq pTipConAdq = (CenopeCeiParInpTipConAdq) vParInpTipConAdq.get(iTipConAdq);
        vTipConAdq.add(new Long(pTipConAdq.getIdParInpTipConAdq()));
      }
    } catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }
    return vTipConAdq;
  }

  /**
   * Gets decoded value for input condition parameter
   *
   * @return decoded value for input condition parameter
   * @throws CenBusinessRuleException
   */

  public static String getInpConValDecod(CenOpeRqHeaderData header, long idParInpConVal)
    throws CenBusinessRuleException {
    try {
      // Returns the raw stored text; interpretation as disposition or state-value id is left to
      // the caller.
      CenopeCeiParInpConVal pInpConVal = CenopeCeiParInpConVal.read(header.getConn(), idParInpConVal);
      String valDecod = pInpConVal.getValDecod();
      return valDecod;
    }catch (SQLException e) {
      e.printStackTrace();
      String MESSAGE = String_helper.format(header.getErrBundle().getString(_KEY_DATABASE_ERROR), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _KEY_DATABASE_ERROR, MESSAGE);

    }
  }

  /**
   * Validate if the fields that changed are correct
   *
   * @return <b>true</b> if none of the fields that can not be changed has changed
   * @throws CenBusinessRuleException
   */

  private static boolean validateFieldToModify(CenOpeRqHeaderData header, long idParInp, long idParGen,
                                              long idParTipMas, Long codUnidad, Long idParLoc,
                                              Long codForMedDia, Long codMedDia) throws CenBusinessRuleException{
    // True means none of the key fields changed, so insertUpdateParInp skips the dependency
    // checks.
    boolean bValid = true;
    long idParGenOld;
    long idParTipMasOld;
    Long codUnidadOld = null;
    Long idParLocOld = null;
    Long codForMedDiaOld = null;
    Long codMedDiaOld = null;
    Vector vIdParInp = new Vector();
    vIdParInp.add(new Long(idParInp));

    // Stored values come from getFieldsCanNotChanged keyed by input id and then by column name;
    // ID_PAR_GEN and ID_PAR_TIP_MAS are cast directly, so both entries must be present.
    Hashtable htFieldsCanNotChanged = (Hashtable) CenCeiComunHelper.getFieldsCanNotChanged(header,
        "CENOPE_CEI_PAR_INP",vIdParInp).get(new Long(idParInp));
    idParGenOld = ((Long)htFieldsCanNotChanged.get("ID_PAR_GEN")).longValue();
    idParTipMasOld = ((Long)htFieldsCanNotChanged.get("ID_PAR_TIP_MAS")).longValue();
    // The optional columns may be absent from the map; an absent key is treated as a stored null.
    if (htFieldsCanNotChanged.containsKey("COD_UNIDAD")){
      codUnidadOld = ((Long)htFieldsCanNotChanged.get("COD_UNIDAD"));
    }
    if (htFieldsCanNotChanged.containsKey("ID_PAR_LOC")){
      idParLocOld = ((Long)htFieldsCanNotChanged.get("ID_PAR_LOC"));
    }
    if (htFieldsCanNotChanged.containsKey("COD_FOR_MED_DIA")){
      codForMedDiaOld = ((Long)htFieldsCanNotChanged.get("COD_FOR_MED_DIA"));
    }
    if (htFieldsCanNotChanged.containsKey("COD_MED_DIA")){
      codMedDiaOld = ((Long)htFieldsCanNotChanged.get("COD_MED_DIA"));
    }

    // Checked in order; the first difference decides and later fields are not examined.
    if (idParGen!=idParGenOld){
      bValid = false;
    }else if (idParTipMasOld!=idParTipMas){
      bValid = false;
    }else if ((codUnidad == null && codUnidadOld != null) ||
              (codUnidad != null && codUnidadOld == null) ||
              (codUnidad != null && codUnidadOld != null && !codUnidad.equals(codUnidadOld))){
      bValid = false;
    }else if ((idParLoc == null && idParLocOld != null) ||
              (idParLoc != null && idParLocOld == null) ||
              (idParLoc != null && idParLocOld != null && !idParLoc.equals(idParLocOld))){
      bValid = false;
    }else if (codForMedDiaOld!=null&&codForMedDia != null && !codForMedDia.equals(codForMedDiaOld)){
      bValid = false;
    }else if (codMedDiaOld!=null&&codMedDia != null && !codMedDia.equals(codMedDiaOld)){
      bValid = false;
    }
    return bValid;
  }
}
