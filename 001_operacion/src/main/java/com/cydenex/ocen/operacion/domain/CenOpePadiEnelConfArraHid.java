/*
 * Applies one batch of inserts, updates and deletes to CenopePadiEnelConfArraHid rows and reports
 * the resulting keys and lock values. executeBusiness hands off to executeBusinessImpl, which
 * validates the request and then processes every New entry through nuevoHid, every Modified entry
 * through modificarHid and every Deleted entry through borrarHid, in that order, all on the
 * ExecuteObject's connection. It commits once after the three loops and stores the filled result
 * on the ExecuteObject, where getResult later reads it. Each checked failure is turned into a
 * CenBusinessRuleException carrying code -100 and a resource-bundle key and message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelConfArraHid;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateArraHidRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateArraHidResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateArraHidRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateArraHidResult;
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


public class CenOpePadiEnelConfArraHid extends CenOpeStandardService
{

	/**
	 * Starting index for all three loops, and also the argument formatted into the
	 * InvalidXMLFormat message.
	 */
	private static final int _INPUT                      = 0;
	/**
	 * Error code attached to every CenBusinessRuleException raised by executeBusinessImpl;
	 * borrarHid uses 100 for its not-found case instead.
	 */
	private static final int _ERROR_BUSSINES_CODE        =       -100;
	/**
	 * Used both as the error key and as the bundle key for the message when a
	 * GcgcCorruptedRegisterException is caught.
	 */
	private static final String _CORRUPTED_REGISTER      = "CorruptedRegister";
	private static final int _TAMANIO = 100;



    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }

	public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
    {
    	executeBusinessImpl(object);
    }
	/**
	 * Counts for the three kinds start at zero. A kind with no entries skips its loop, but its
	 * empty container is still attached to the result.
	 */
	private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
	{
		int intNumNew = 0, intNumModified = 0, intNumDeleted = 0;

		CenOpeUpdateArraHidRequestDOMImpl REQUEST = (CenOpeUpdateArraHidRequestDOMImpl)
		object.getRequest();

		ICenOpeUpdateArraHidRequest.CenOpeUpdatedArraHid.NewArraHid.New rqNew = null;
		ICenOpeUpdateArraHidRequest.CenOpeUpdatedArraHid.ModifiedArraHid.Modified rqModified = null;
		ICenOpeUpdateArraHidRequest.CenOpeUpdatedArraHid.DeletedArraHid.Deleted rqDeleted = null;

		ICenOpeUpdateArraHidResult result = null;
		ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid rsHid = null;
		ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.NewArraHid rsNewHid = null;
		ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.NewArraHid.New rsNew = null;
		ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.ModifiedArraHid rsModifiedHid = null;
		ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.ModifiedArraHid.Modified rsModified = null;
		ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.DeletedArraHid rsDeletedHid = null;
		ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.DeletedArraHid.Deleted rsDeleted = null;

		CenopePadiEnelConfArraHid pCenopePadiEnelConfArraHid = null;

		Log logInstance = Log.getInstance();

	try
	{
        // One result container per kind is created up front; the loops below fill them from the
        // persisted objects, not from the request.
        result = new CenOpeUpdateArraHidResultDOMImpl();
        rsHid = new ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid();
        rsNewHid = new ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.NewArraHid();
        rsModifiedHid = new ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.ModifiedArraHid();
        rsDeletedHid = new ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.DeletedArraHid();

        // Validation must run before the counts are read; a missing field surfaces as
        // MissingMandatoryFieldException and is caught below.
        REQUEST.validateMandatoryFields();

        intNumNew = REQUEST.getCenOpeUpdatedArraHid().getNewArraHid().getNewCount();

        intNumModified = REQUEST.getCenOpeUpdatedArraHid().getModifiedArraHid().getModifiedCount();

        intNumDeleted = REQUEST.getCenOpeUpdatedArraHid().getDeletedArraHid().getDeletedCount();

		// Inserts in request order. The reply for each entry carries the IdSecuencial and
		// OptimistLock of the object returned by nuevoHid, so a new row reports lock 0. The object
		// created on the first line of the body is replaced by that returned object.
		for(int i = _INPUT; i < intNumNew ; i++)
		{
			pCenopePadiEnelConfArraHid = new CenopePadiEnelConfArraHid();

			rsNew = new ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.NewArraHid.New();
			rqNew = REQUEST.getCenOpeUpdatedArraHid().getNewArraHid().getNew(i);

			pCenopePadiEnelConfArraHid = nuevoHid(rqNew, object);
			rsNew.setIdSecuencial(new Long(pCenopePadiEnelConfArraHid.getIdSecuencial()));
			rsNew.setOptimistLock(new Long(pCenopePadiEnelConfArraHid.getOptimistLock()));
			rsNewHid.addNew(rsNew);

		}
			// rsHid is the same object in each of the three setCenOpeUpdatedArraHid calls, so each
			// call hands the result the same growing container.
			rsHid.setNewArraHid(rsNewHid);
			result.setCenOpeUpdatedArraHid(rsHid);

		// Updates in request order; each reply entry holds IdConfArranHidro and the OptimistLock
		// value that modificarHid set from the request.
		for(int i = _INPUT; i < intNumModified ; i++)
		{
			pCenopePadiEnelConfArraHid = new CenopePadiEnelConfArraHid();

			rsModified = new ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.ModifiedArraHid.Modified();
			rqModified = REQUEST.getCenOpeUpdatedArraHid().getModifiedArraHid().getModified(i);

			pCenopePadiEnelConfArraHid = modificarHid(rqModified, object);
			rsModified.setIdConfArranHidro(new Long(pCenopePadiEnelConfArraHid.getIdConfArranHidro()));
			rsModified.setOptimistLock(new Long(pCenopePadiEnelConfArraHid.getOptimistLock()));
			rsModifiedHid.addModified(rsModified);
		}
			rsHid.setModifiedArraHid(rsModifiedHid);
			result.setCenOpeUpdatedArraHid(rsHid);

		// Deletions reply with only IdConfArranHidro, not a lock value.
		for(int i = _INPUT; i < intNumDeleted ; i++)
		{
			pCenopePadiEnelConfArraHid = new CenopePadiEnelConfArraHid();

			rsDeleted = new ICenOpeUpdateArraHidResult.CenOpeUpdatedArraHid.DeletedArraHid.Deleted();
			rqDeleted = REQUEST.getCenOpeUpdatedArraHid().getDeletedArraHid().getDeleted(i);

			pCenopePadiEnelConfArraHid = borrarHid(rqDeleted, object);
			rsDeleted.setIdConfArranHidro(new Long(pCenopePadiEnelConfArraHid.getIdConfArranHidro()));
			rsDeletedHid.addDeleted(rsDeleted);
		}
			rsHid.setDeletedArraHid(rsDeletedHid);
			result.setCenOpeUpdatedArraHid(rsHid);

			// Reached only if every entry in all three loops succeeded; any exception above leaves
			// commit uncalled and no result is stored.
			object.commit();
			// getResult reads this stored object back, so it only returns this batch's result
			// after executeBusiness completes.
			object.setBusinessObject(result);

		}catch (BusinessRuleException ex)
		{
			// Logged with a timestamp, then rethrown using the error description as both key and
			// message.
			logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error " + "[" + ex.toString() + "]");
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());

		}
		catch (InvalidRequest e)
		{
            // Not logged; the bundle message is formatted with _INPUT, that is 0, as its argument.
            String Key = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(_INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, Key, MESSAGE);
		}
		catch (InvalidResult e)
		{
            // Same key as for InvalidRequest, but the bundle message is used without formatting.
            String KEY = "InvalidXMLFormat";
            String MESSAGE = object.getBundleValue("InvalidXMLFormat");
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (MissingMandatoryFieldException e)
		{
			// Logged before conversion, as the SQL and corrupted-register cases are too.
			logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error " + "[" + e.toString() + "]");
            String KEY = "MissingMandatoryFieldInRequestXML";
            String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
        catch (InvalidValueFormatException e)
		{

            // Not logged before conversion.
            String KEY = "InvalidRequestXMLFormat";
            String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch(SQLException e)
		{
			logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error " + "[" + e.toString() + "]");
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = object.getBundleValue("ErrorWhileOperatingDatabase");
            throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch(GcgcCorruptedRegisterException e)
		{
			logInstance.error( "[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error " + "[" + e.toString() + "]");
            String KEY = _CORRUPTED_REGISTER;
            String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);
            throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE, KEY, MESSAGE);
        }
	}

    /**
     * Casts whatever executeBusiness stored on the ExecuteObject to Result; meant to be called
     * after executeBusiness.
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException
    {
    	Result result= (Result) object.getBusinessObject();
        return result;
    }

    /**
     * Copies the four data fields from the request, stamps the requesting user's id and the
     * current date, and starts the lock at 0. newId assigns the key from the connection before
     * insert writes the row, and the same object, now carrying that key, is returned to the
     * caller.
     */
    protected static CenopePadiEnelConfArraHid nuevoHid(ICenOpeUpdateArraHidRequest.CenOpeUpdatedArraHid.NewArraHid.New rqNew, ExecuteObject object)
    throws  InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
    {
    	long LONG_OPTIMIST = 0;

   		CenopePadiEnelConfArraHid pCenopePadiEnelConfArraHid = new CenopePadiEnelConfArraHid();
		pCenopePadiEnelConfArraHid.setIdSecuencial(rqNew.getIdSecuencial());
		pCenopePadiEnelConfArraHid.setProduccion(rqNew.getProduccion());
		pCenopePadiEnelConfArraHid.setSincrono(rqNew.getSincrono());
		pCenopePadiEnelConfArraHid.setBombeo(rqNew.getBombeo());
       	pCenopePadiEnelConfArraHid.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
        // java.sql.Date built from the current millisecond time.
        pCenopePadiEnelConfArraHid.setFecHorActExtended(new Date(new java.util.Date().getTime()));
        pCenopePadiEnelConfArraHid.setOptimistLock(LONG_OPTIMIST);
        pCenopePadiEnelConfArraHid.newId(object.getConnection());
		pCenopePadiEnelConfArraHid.insert(object.getConnection());
		return pCenopePadiEnelConfArraHid;
    }

    /**
     * Reads the stored row by IdConfArranHidro and overwrites only the fields the request
     * supplies, so this is a partial update. User and date are always restamped, and the lock is
     * taken from the request, not from the row just read.
     */
    protected static CenopePadiEnelConfArraHid modificarHid(ICenOpeUpdateArraHidRequest.CenOpeUpdatedArraHid.ModifiedArraHid.Modified rqModified, ExecuteObject object)
    throws  InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
    {
	    CenopePadiEnelConfArraHid pCenopePadiEnelConfArraHid = null;
		pCenopePadiEnelConfArraHid = new CenopePadiEnelConfArraHid();
        pCenopePadiEnelConfArraHid = CenopePadiEnelConfArraHid.read(object.getConnection(), rqModified.getIdConfArranHidro());
	    // A null request field keeps the stored value; for example, a request with only Produccion
	    // set changes only Produccion among these four fields.
	    if(rqModified.getIdSecuencial()!= null)
	    pCenopePadiEnelConfArraHid.setIdSecuencial(rqModified.getIdSecuencial());

	    if(rqModified.getProduccion()!= null)
	    pCenopePadiEnelConfArraHid.setProduccion(rqModified.getProduccion());

	    if(rqModified.getSincrono()!= null)
	    pCenopePadiEnelConfArraHid.setSincrono(rqModified.getSincrono());

	    if(rqModified.getBombeo()!= null)
	    pCenopePadiEnelConfArraHid.setBombeo(rqModified.getBombeo());

       	pCenopePadiEnelConfArraHid.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
        pCenopePadiEnelConfArraHid.setFecHorActExtended(new Date(new java.util.Date().getTime()));
        // The lock value sent in the request replaces the one read from the row before update
        // runs.
        pCenopePadiEnelConfArraHid.setOptimistLock(rqModified.getOptimistLock());

		pCenopePadiEnelConfArraHid.update(object.getConnection());

		return pCenopePadiEnelConfArraHid;
    }

    /**
     * Looks up the row by IdConfArranHidro, copies the request's lock value onto it and deletes
     * it; the read object is returned so the caller can report its key.
     */
    protected static CenopePadiEnelConfArraHid borrarHid(ICenOpeUpdateArraHidRequest.CenOpeUpdatedArraHid.DeletedArraHid.Deleted rqDeleted, ExecuteObject object)
    throws  InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException
    {
   		CenopePadiEnelConfArraHid pCenopePadiEnelConfArraHid = new CenopePadiEnelConfArraHid();
        pCenopePadiEnelConfArraHid = CenopePadiEnelConfArraHid.read(object.getConnection(), rqDeleted.getIdConfArranHidro());
        // A missing row raises code 100 with key RegisterNotFound. Its message is formatted with
        // the table name and the requested id, for example "PADI_ENEL_CONF_ARRA_HID: 42".
        if (pCenopePadiEnelConfArraHid == null)
            throw new CenBusinessRuleException(100, "RegisterNotFound",
                String_helper.format(object.getBundleValue("RegisterNotFound"), "PADI_ENEL_CONF_ARRA_HID: " + rqDeleted.getIdConfArranHidro()));
        // The lock value from the request, not the one read, is set before delete runs.
        pCenopePadiEnelConfArraHid.setOptimistLock(rqDeleted.getOptimistLock());
		pCenopePadiEnelConfArraHid.delete(object.getConnection());
		return pCenopePadiEnelConfArraHid;
    }
}
