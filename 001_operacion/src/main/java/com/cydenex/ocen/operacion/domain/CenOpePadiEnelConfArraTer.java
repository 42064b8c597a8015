/*
 * Applies one batch request of new, modified and deleted PADI_ENEL_CONF_ARRA_TER rows through the
 * connection of the shared ExecuteObject. executeBusinessImpl validates the request and walks the
 * new entries through nuevoTer, then the modified ones through modificarTer, then the deleted ones
 * through borrarTer. Each entry adds one item to the matching section of a single result. After
 * all three passes it commits once and stores the result on the ExecuteObject, where getResult
 * later reads it, so executeBusiness must run first. Checked failures are logged or not per type,
 * then rethrown as CenBusinessRuleException with code -100 and a bundle message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelConfArraTer;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateArraTerRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateArraTerResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateArraTerRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateArraTerResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;

/**
 * Stateless apart from its constants; all per-call state travels in the ExecuteObject passed to
 * each method.
 */
public class CenOpePadiEnelConfArraTer extends CenOpeStandardService {
    /**
     * Passed as the format argument of the InvalidXMLFormat message when the request cannot be
     * parsed.
     */
    private static final int _INPUT = 0;

    /**
     * Code carried by every exception translated in executeBusinessImpl; the missing-row error in
     * borrarTer uses 100 instead.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;
    /**
     * Bundle key used for both the message lookup and the error key when a corrupted register is
     * reported.
     */
    private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
    private static final int _TAMANIO = 100;

    @Override
	public String toString(){
        return ObjectAnalyzer.toString(this, false, true);
    }

    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
        executeBusinessImpl(object);
    }

    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
    	int intNumNew               = 0 ;
    	int intNumModified          = 0 ;
    	int intNumDeleted           = 0 ;

        // The request must be the DOM implementation; any other type fails this cast with a
        // ClassCastException, which none of the handlers below catch.
        CenOpeUpdateArraTerRequestDOMImpl REQUEST = (CenOpeUpdateArraTerRequestDOMImpl) object.getRequest();

        ICenOpeUpdateArraTerRequest.CenOpeUpdatedArraTer.NewArraTer.New rqNew = null;
        ICenOpeUpdateArraTerRequest.CenOpeUpdatedArraTer.ModifiedArraTer.Modified rqModified = null;
        ICenOpeUpdateArraTerRequest.CenOpeUpdatedArraTer.DeletedArraTer.Deleted rqDeleted = null;

        ICenOpeUpdateArraTerResult result = null;
        ICenOpeUpdateArraTerResult.CenOpeUpdatedArraTer rsTer = null;
        ICenOpeUpdateArraTerResult.CenOpeUpdatedArraTer.NewArraTer rsNewTer = null;
        ICenOpeUpdateArraTerResult.CenOpeUpdatedArraTer.NewArraTer.New rsNew = null;
        ICenOpeUpdateArraTerResult.CenOpeUpdatedArraTer.ModifiedArraTer rsModifiedTer = null;
        ICenOpeUpdateArraTerResult.CenOpeUpdatedArraTer.ModifiedArraTer.Modified rsModified = null;
        ICenOpeUpdateArraTerResult.CenOpeUpdatedArraTer.DeletedArraTer rsDeletedTer = null;
        ICenOpeUpdateArraTerResult.CenOpeUpdatedArraTer.DeletedArraTer.Deleted rsDeleted = null;

        CenopePadiEnelConfArraTer pCenopePadiEnelConfArraTer = null;
        Log logInstance = Log.getInstance();

        try {
            // The result and all three section holders are built before any work, so a request
            // with zero entries in a section still yields that section, empty.
            result = new CenOpeUpdateArraTerResultDOMImpl();

            rsTer = new ICenOpeUpdateArraTerResult.CenOpeUpdatedArraTer();
            rsNewTer = new ICenOpeUpdateArraTerResult.CenOpeUpdatedArraTer.NewArraTer();
            rsModifiedTer = new ICenOpeUpdateArraTerResult.CenOpeUpdatedArraTer.ModifiedArraTer();
            rsDeletedTer = new ICenOpeUpdateArraTerResult.CenOpeUpdatedArraTer.DeletedArraTer();

            // Runs before any count is read or row written, so a request missing a mandatory field
            // fails with nothing inserted, updated or deleted.
            REQUEST.validateMandatoryFields();

            // A count of zero skips its loop; the three passes always run in the order new,
            // modified, deleted.
            intNumNew = REQUEST.getCenOpeUpdatedArraTer().getNewArraTer().getNewCount();
            intNumModified = REQUEST.getCenOpeUpdatedArraTer().getModifiedArraTer().getModifiedCount();
            intNumDeleted = REQUEST.getCenOpeUpdatedArraTer().getDeletedArraTer().getDeletedCount();

            /*
             * RQNEW
             */
            for(int i = 0; i < intNumNew; i++){
            	pCenopePadiEnelConfArraTer = new CenopePadiEnelConfArraTer();
            	rsNew = new ICenOpeUpdateArraTerResult.CenOpeUpdatedArraTer.NewArraTer.New();
            	rqNew = REQUEST.getCenOpeUpdatedArraTer().getNewArraTer().getNew(i);
            	// The freshly built object above is discarded; the reference now holds the row
            	// that nuevoTer inserted.
            	pCenopePadiEnelConfArraTer = nuevoTer(rqNew,object);
                // Values are read back from the row object after insert, so the lock reported here
                // is the 0 set in nuevoTer.
                rsNew.setIdSecuencial(new Long(pCenopePadiEnelConfArraTer.getIdSecuencial()));
                rsNew.setOptimistLock(new Long(pCenopePadiEnelConfArraTer.getOptimistLock()));
                rsNewTer.addNew(rsNew);
            }
            rsTer.setNewArraTer(rsNewTer);
            // The same rsTer is set again after each pass; later passes only add sections to that
            // object.
            result.setCenOpeUpdatedArraTer(rsTer);

            /*
             * RQMODIFIED
             */
            for(int i = 0; i < intNumModified; i++){
            	pCenopePadiEnelConfArraTer = new CenopePadiEnelConfArraTer();
            	rsModified = new ICenOpeUpdateArraTerResult.CenOpeUpdatedArraTer.ModifiedArraTer.Modified();
            	rqModified = REQUEST.getCenOpeUpdatedArraTer().getModifiedArraTer().getModified(i);
            	pCenopePadiEnelConfArraTer = modificarTer(rqModified, object);
                // Modified entries report the stored key and the lock from the request, since
                // modificarTer copies that lock onto the row before update.
                rsModified.setIdConfArranTer(new Long(pCenopePadiEnelConfArraTer.getIdConfArranTer()));
                rsModified.setOptimistLock(new Long(pCenopePadiEnelConfArraTer.getOptimistLock()));
                rsModifiedTer.addModified(rsModified);
            }
            rsTer.setModifiedArraTer(rsModifiedTer);
            result.setCenOpeUpdatedArraTer(rsTer);
            /*
             * RQDELETED
             */
            for(int i = 0; i < intNumDeleted; i++){
            	pCenopePadiEnelConfArraTer = new CenopePadiEnelConfArraTer();
            	rsDeleted = new ICenOpeUpdateArraTerResult.CenOpeUpdatedArraTer.DeletedArraTer.Deleted();
            	rqDeleted = REQUEST.getCenOpeUpdatedArraTer().getDeletedArraTer().getDeleted(i);
            	pCenopePadiEnelConfArraTer = borrarTer(rqDeleted,object);
            	// Deleted entries report only the key; no lock is returned for a removed row.
            	rsDeleted.setIdConfArranTer(new Long(pCenopePadiEnelConfArraTer.getIdConfArranTer()));
            	rsDeletedTer.addDeleted(rsDeleted);
            }
            rsTer.setDeletedArraTer(rsDeletedTer);
            result.setCenOpeUpdatedArraTer(rsTer);

            // Reached only when every entry succeeded; an exception from any row skips both the
            // commit and setBusinessObject.
            object.commit();
            object.setBusinessObject(result);
        } catch (BusinessRuleException ex) {
            // Keeps the original description as both fields of the rethrown exception, so the
            // caller sees the rule's own text instead of a bundle message.
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
        } catch (InvalidRequest e) {
            String Key = "InvalidXMLFormat";
            // Only this handler formats its message, with _INPUT (0) as the argument; the
            // InvalidResult handler below uses the raw bundle text.
            String MESSAGE = String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(CenOpePadiEnelConfArraTer._INPUT));
            throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"InvalidXMLFormat",MESSAGE);
        } catch (InvalidResult e) {
            String KEY = "InvalidXMLFormat";
            String MESSAGE = object.getBundleValue("InvalidXMLFormat");
            throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"InvalidXMLFormat",MESSAGE);
        } catch (isf.servlets.MissingMandatoryFieldException e) {
            // Logged with a timestamp before translation; the InvalidRequest, InvalidResult and
            // InvalidValueFormatException handlers translate without logging.
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY = "MissingMandatoryFieldInRequestXML";
            String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");
            throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"MissingMandatoryFieldInRequestXML",MESSAGE);
        } catch (InvalidValueFormatException e) {
            String KEY = "InvalidRequestXMLFormat";
            String MESSAGE =  object.getBundleValue("InvalidRequestXMLFormat");
            throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"InvalidRequestXMLFormat",MESSAGE);
        } catch (SQLException e) {
            // Any database failure from read, newId, insert, update, delete or commit lands here
            // as ErrorWhileOperatingDatabase.
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = object.getBundleValue("ErrorWhileOperatingDatabase");
            throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"ErrorWhileOperatingDatabase",MESSAGE);
        } catch (GcgcCorruptedRegisterException e) {
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String KEY = _CORRUPTED_REGISTER;
            String MESSAGE = object.getBundleValue(_CORRUPTED_REGISTER);
            throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,_CORRUPTED_REGISTER,MESSAGE);
        }
    }

    /**
     * Returns whatever executeBusiness stored; if executeBusiness has not completed, the business
     * object returned is whatever the ExecuteObject held before.
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
        Result result = (Result)object.getBusinessObject();

        return result;
    }

    /**
     * Copies all twelve data fields from the request without null checks, unlike modificarTer,
     * then stamps the acting user, the current date and a lock of 0.
     */
    protected static CenopePadiEnelConfArraTer nuevoTer(ICenOpeUpdateArraTerRequest.CenOpeUpdatedArraTer.NewArraTer.New rqNew, ExecuteObject object) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
    	long LONG_OPTIMIST = 0L;
    	CenopePadiEnelConfArraTer pCenopePadiEnelConfArraTer = new CenopePadiEnelConfArraTer();
        pCenopePadiEnelConfArraTer.setIdSecuencial(rqNew.getIdSecuencial());
        pCenopePadiEnelConfArraTer.setExiCalor(rqNew.getExiCalor());
        pCenopePadiEnelConfArraTer.setExiTibio(rqNew.getExiTibio());
        pCenopePadiEnelConfArraTer.setExiFrio(rqNew.getExiFrio());
        pCenopePadiEnelConfArraTer.setExiTotal(rqNew.getExiTotal());
        pCenopePadiEnelConfArraTer.setOtCalor(rqNew.getOtCalor());
        pCenopePadiEnelConfArraTer.setOtTibio(rqNew.getOtTibio());
        pCenopePadiEnelConfArraTer.setOtFrio(rqNew.getOtFrio());
        pCenopePadiEnelConfArraTer.setOtTotal(rqNew.getOtTotal());
        pCenopePadiEnelConfArraTer.setTotal(rqNew.getTotal());
        pCenopePadiEnelConfArraTer.setRequeridoOpr(rqNew.getRequeridoOpr());
        pCenopePadiEnelConfArraTer.setTotalFallido(rqNew.getTotalFallido());

        // The audit user is the numeric id of the request's user, stored as text.
        pCenopePadiEnelConfArraTer.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
        // Only the millisecond value of the current time is kept, wrapped in a java.sql.Date.
        pCenopePadiEnelConfArraTer.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
        pCenopePadiEnelConfArraTer.setOptimistLock(0L);
        
        // newId runs before insert on the same connection so the row carries its identifier when
        // written.
        pCenopePadiEnelConfArraTer.newId(object.getConnection());
        pCenopePadiEnelConfArraTer.insert(object.getConnection());
        return pCenopePadiEnelConfArraTer;
    }

    /**
     * Reads the stored row by IdConfArranTer and overwrites only fields the request sends as
     * non-null; for example a request carrying only Total=5 changes Total and keeps the other
     * eleven stored values.
     */
    protected static CenopePadiEnelConfArraTer modificarTer(ICenOpeUpdateArraTerRequest.CenOpeUpdatedArraTer.ModifiedArraTer.Modified rqModified, ExecuteObject object) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
        CenopePadiEnelConfArraTer pCenopePadiEnelConfArraTer = null;
        pCenopePadiEnelConfArraTer = new CenopePadiEnelConfArraTer();
        // The object built on the line above is replaced by the row returned from read.
        pCenopePadiEnelConfArraTer = CenopePadiEnelConfArraTer.read(object.getConnection(),rqModified.getIdConfArranTer());

        if (rqModified.getIdSecuencial() != null)
            pCenopePadiEnelConfArraTer.setIdSecuencial(rqModified.getIdSecuencial());

        if (rqModified.getExiCalor() != null)
            pCenopePadiEnelConfArraTer.setExiCalor(rqModified.getExiCalor());

        if (rqModified.getExiTibio() != null)
            pCenopePadiEnelConfArraTer.setExiTibio(rqModified.getExiTibio());

        if (rqModified.getExiFrio() != null)
            pCenopePadiEnelConfArraTer.setExiFrio(rqModified.getExiFrio());

        if (rqModified.getExiTotal() != null)
            pCenopePadiEnelConfArraTer.setExiTotal(rqModified.getExiTotal());

        if (rqModified.getOtCalor() != null)
            pCenopePadiEnelConfArraTer.setOtCalor(rqModified.getOtCalor());

        if (rqModified.getOtTibio() != null)
            pCenopePadiEnelConfArraTer.setOtTibio(rqModified.getOtTibio());

        if (rqModified.getOtFrio() != null)
            pCenopePadiEnelConfArraTer.setOtFrio(rqModified.getOtFrio());

        if (rqModified.getOtTotal() != null)
            pCenopePadiEnelConfArraTer.setOtTotal(rqModified.getOtTotal());

        if (rqModified.getTotal() != null)
            pCenopePadiEnelConfArraTer.setTotal(rqModified.getTotal());

        if (rqModified.getRequeridoOpr() != null)
            pCenopePadiEnelConfArraTer.setRequeridoOpr(rqModified.getRequeridoOpr());

        if (rqModified.getTotalFallido() != null)
            pCenopePadiEnelConfArraTer.setTotalFallido(rqModified.getTotalFallido());

        // User and date are restamped on every update, even when no data field was sent.
        pCenopePadiEnelConfArraTer.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
        pCenopePadiEnelConfArraTer.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
        // The lock comes from the request rather than from the stored row, so the update works
        // from the version value the client sent.
        pCenopePadiEnelConfArraTer.setOptimistLock(rqModified.getOptimistLock());

        pCenopePadiEnelConfArraTer.update(object.getConnection());

        return pCenopePadiEnelConfArraTer;
    }

    /**
     * Loads the row by its key, requires it to exist, applies the client's lock and deletes it,
     * returning the loaded object so the caller can report its key.
     */
    protected static CenopePadiEnelConfArraTer borrarTer(ICenOpeUpdateArraTerRequest.CenOpeUpdatedArraTer.DeletedArraTer.Deleted rqDeleted, ExecuteObject object) throws InvalidRequest, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
        CenopePadiEnelConfArraTer pCenopePadiEnelConfArraTer = new CenopePadiEnelConfArraTer();
        pCenopePadiEnelConfArraTer = CenopePadiEnelConfArraTer.read(object.getConnection(),rqDeleted.getIdConfArranTer());
        // A missing row becomes error 100 with the RegisterNotFound message naming the table and
        // requested key, for example "PADI_ENEL_CONF_ARRA_TER: 42".
        if (pCenopePadiEnelConfArraTer == null)
            throw new CenBusinessRuleException(100, "RegisterNotFound",
                String_helper.format(object.getBundleValue("RegisterNotFound"), "PADI_ENEL_CONF_ARRA_TER: " + rqDeleted.getIdConfArranTer()));
        // Set after the existence check so delete runs with the request's lock value instead of
        // the one just read.
        pCenopePadiEnelConfArraTer.setOptimistLock(rqDeleted.getOptimistLock());
        pCenopePadiEnelConfArraTer.delete(object.getConnection());
        return pCenopePadiEnelConfArraTer;
    }
}
