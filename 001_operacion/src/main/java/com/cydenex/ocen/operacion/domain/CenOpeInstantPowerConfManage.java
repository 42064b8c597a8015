/*
 * Creates or updates one instant power configuration record from a request and returns its id and
 * optimistic-lock value. executeBusiness validates the request and passes its data to
 * manageInstantPower. That method chooses addInstantPower when the id is negative and
 * updateInstantPower otherwise, then wraps the saved record's id and lock in a result. The result
 * is stored on the ExecuteObject before the commit, and getResult returns it. Each checked failure
 * is turned into a CenBusinessRuleException with code -100 and a message looked up by a bundle
 * key.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeInstantPowerConf;
import com.cydenex.ocen.operacion.servlets.CenOpeInstantPowerConfManageResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeInstantPowerConfManageRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeInstantPowerConfManageResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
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

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

public class CenOpeInstantPowerConfManage extends CenOpeStandardService 
{

  /**
   * Shared error code for every exception this service raises.
   */
  private static final int _ERROR_BUSSINES_CODE = -100;
  /**
   * Argument formatted into the InvalidXMLFormat bundle message.
   */
  private static final int _INPUT = 0; 

  /**
   * Bundle key used when the record to update cannot be read.
   */
  private static final String _BUN_ERR_CORRUPTED = "CorruptedRegister";

  /**
   * @return the class details in a string
   */
  public String toString()
  {
	  return ObjectAnalyzer.toString(this, false, true);
  }

  /* (non-Javadoc)
   * @see com.cydenex.ocen.domain.CenOpeStandardService#executeBusiness(com.cydenex.ocen.domain.ExecuteObject)
   */
  protected void executeBusiness(ExecuteObject object)
      throws CenBusinessRuleException 
  {
    //Request
    ICenOpeInstantPowerConfManageRequest REQUEST = (ICenOpeInstantPowerConfManageRequest) object.getRequest();

    Log logInstance = Log.getInstance();
    ICenOpeInstantPowerConfManageResult result = null;
        
    try
    {
       // Validation runs before any database access, so a missing field fails without touching the
       // connection.
       REQUEST.validateMandatoryFields();
       
       result = manageInstantPower(object, REQUEST.getInstantPowerData());
       object.setBusinessObject(result);
       // The result is stored before the commit, so it is already set on the ExecuteObject even
       // when the commit throws; a commit SQLException is reported as ErrorWhileOperatingDatabase.
       object.commit();
    }
    catch (BusinessRuleException ex)
    {
      // Unlike the other conversions, this keeps the separate extended description of the business
      // exception.
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,
                                         ex.getErrorDescription(),
                                         ex.getExtendedErrorDescription());
    }
    // genericas por si nos despistamos en algo.
    catch (InvalidRequest e)
    {
      String KEY = "InvalidXMLFormat";
      String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(_INPUT));
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (MissingMandatoryFieldException e)
    {
      // Missing fields and database errors are logged with a timestamp before conversion; the
      // other cases are not.
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
                              + e.toString() + "]");
        
      String KEY = "MissingMandatoryFieldInRequestXML";
      String MESSAGE = object.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (InvalidValueFormatException e)
    {
      String KEY = "InvalidRequestXMLFormat";
      String MESSAGE = object.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (SQLException e)
    {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
            + e.toString() + "]");
      String KEY = "ErrorWhileOperatingDatabase";
      String MESSAGE = object.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (GcgcCorruptedRegisterException e)
    {
      // Raised by update when the persistence layer reports the record as changed, mapped to the
      // RegisterWasModified message.
      String KEY = "RegisterWasModified";
      String MESSAGE = object.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
    catch (InvalidResult e)
    {
      Log.getInstance().trace("Error while building the result.");
      String KEY = "InvalidXMLFormat";
      String MESSAGE = object.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
  }


  private ICenOpeInstantPowerConfManageResult manageInstantPower(
    ExecuteObject object, 
    ICenOpeInstantPowerConfManageRequest.InstantPowerData instantPowerData) 
  throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException, InvalidResult
  {
    ICenOpeInstantPowerConfManageResult retval = null;
    CenopeInstantPowerConf pCenopeInstantPowerConf = null;
    
    // A negative id such as -1 means a new record and goes to insert; 0 and any positive id go to
    // update.
    if (instantPowerData.getIdInstantPowerConf() < 0)
    {
    	pCenopeInstantPowerConf = this.addInstantPower(object, instantPowerData);
    }
    else
    {
    	pCenopeInstantPowerConf = this.updateInstantPower(object, instantPowerData);
    }
    retval = new CenOpeInstantPowerConfManageResultDOMImpl();
    
    // Both values are read after the insert or update, so a new record reports the id assigned by
    // newId.
    retval.setIdInstantPowerConf(new Long(pCenopeInstantPowerConf.getIdInstantPowerConf()));
    retval.setOptimistLock(new Long(pCenopeInstantPowerConf.getOptimistLock()));
	
    return retval;


  }


  private CenopeInstantPowerConf updateInstantPower(
    ExecuteObject object,
    ICenOpeInstantPowerConfManageRequest.InstantPowerData instantPowerData) 
  throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException
  {
	CenopeInstantPowerConf pCenopeInstantPowerConf = null;

    //Leamos el registro a actualizar.
    pCenopeInstantPowerConf = CenopeInstantPowerConf.read(object.getConnection(), instantPowerData.getIdInstantPowerConf());
    
    if (pCenopeInstantPowerConf == null)
    { // No encontrado
      Log.getInstance().trace("InstantPowerConf no found");
      
      // The same bundle text fills both the description and the extended description.
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, object.getBundleValue(_BUN_ERR_CORRUPTED), object.getBundleValue(_BUN_ERR_CORRUPTED));
    }
    //Actualizaremos el registro.
	pCenopeInstantPowerConf.setUpdateDate(new Date(System.currentTimeMillis()));
	// The lock value sent by the client is copied onto the record before update, so the
	// persistence layer works with the caller's value rather than the one just read.
	pCenopeInstantPowerConf.setOptimistLock(instantPowerData.getOptimistLock());
	pCenopeInstantPowerConf.setIdSecuencialElementos(instantPowerData.getIdSecuencialElementos());
	pCenopeInstantPowerConf.setPotEfectiva(instantPowerData.getPotEfectiva());
	pCenopeInstantPowerConf.setPotEficiente(instantPowerData.getPotEficiente());
	pCenopeInstantPowerConf.setUpdateProgram(this.getClass().getName());
	// The updating user comes from the session, not from a request header.
	pCenopeInstantPowerConf.setUpdateUser(String.valueOf(object.getSession().getUser().getId()));
	// Update may throw GcgcCorruptedRegisterException, which executeBusiness converts.
	pCenopeInstantPowerConf.update(object.getConnection());
    
	return pCenopeInstantPowerConf;
  }


  private CenopeInstantPowerConf addInstantPower(
    ExecuteObject object, ICenOpeInstantPowerConfManageRequest.InstantPowerData instantPowerData)
    throws InvalidRequest, CenBusinessRuleException, SQLException
  {
    CenopeInstantPowerConf pCenopeInstantPowerConf = null;
    
	pCenopeInstantPowerConf = new CenopeInstantPowerConf();

	// The id must be set before insert, and manageInstantPower returns it to the caller.
	pCenopeInstantPowerConf.newId(object.getConnection());

	pCenopeInstantPowerConf.setUpdateProgram(this.getClass().getName());
	// Creation and update dates each take their own current-time reading.
	pCenopeInstantPowerConf.setCreateDate(new Date(System.currentTimeMillis()));
	pCenopeInstantPowerConf.setUpdateDate(new Date(System.currentTimeMillis()));
	pCenopeInstantPowerConf.setUpdateUser(String.valueOf(object.getSession().getUser().getId()));
	pCenopeInstantPowerConf.setIdSecuencialElementos(instantPowerData.getIdSecuencialElementos());
	pCenopeInstantPowerConf.setPotEfectiva(instantPowerData.getPotEfectiva());
	pCenopeInstantPowerConf.setPotEficiente(instantPowerData.getPotEficiente());
	// Nothing is committed here; the commit happens in executeBusiness after the result is stored.
	pCenopeInstantPowerConf.insert(object.getConnection());
	
	return pCenopeInstantPowerConf;
  }

  /* (non-Javadoc)
 * @see com.cydenex.ocen.domain.CenOpeStandardService#getResult(com.cydenex.ocen.domain.ExecuteObject)
 */
protected Result getResult(ExecuteObject object) 
  {
    ICenOpeInstantPowerConfManageResult result = null;

    // Returns the result stored by executeBusiness, or null if that step failed before storing it.
    result = (ICenOpeInstantPowerConfManageResult)object.getBusinessObject();

    return result;    
  }

}
