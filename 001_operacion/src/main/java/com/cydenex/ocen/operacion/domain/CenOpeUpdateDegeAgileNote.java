/*
 * Updates the NotaTitular field of one CenopeDegeDetalle record and returns the note together with
 * the record's lock value. executeBusinessImpl validates the request and passes its process block
 * to updateDege. When updateDege reports success, it commits through the ExecuteObject, then
 * stores the result for getResult to return. updateDege reads the record by id, changes it only if
 * the record exists, and fills in the result item that the caller created.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDetalle;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateDegeAgileNoteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateDegeAgileNoteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateDegeAgileNoteRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateDegeAgileNoteResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

public class CenOpeUpdateDegeAgileNote extends CenOpeStandardService {
    protected static final int _INITIAL_SIZE = 20;


    public CenOpeUpdateDegeAgileNote() {
        super();
    }

    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    ;

    //definicion de constantes
    private static final int _INPUT = 0;
    /**
     * Code attached to every business exception raised here; _INPUT is the argument substituted
     * into the InvalidXMLFormat and CorruptedRegister messages.
     */
    private static final int _ERROR_BUSSINES_CODE = -100;


    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
        executeBusinessImpl(object);
    }


    /**
     * Extract the business result and returns it.
     *
     * @param object the ExecuteObject with the object information.
     * @return result  Result with the transaction
     * @throws CenBusinessRuleException in the interface of the bussines.
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException {

        // Null if executeBusinessImpl failed before storing its result.
        Result result = (Result) object.getBusinessObject();
        return result;
    }


    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
        Log logInstance = Log.getInstance();
        logInstance.trace("[JDO]: Estamos dentro del metodo");
        // The cast sits before the try block, so a request of any other type fails with a
        // ClassCastException that is not converted.
        CenOpeUpdateDegeAgileNoteRequestDOMImpl rqREQUEST = (CenOpeUpdateDegeAgileNoteRequestDOMImpl) object.getRequest();
        // The result item is created here and filled in place by updateDege.
        ICenOpeUpdateDegeAgileNoteResult.CenOpeProcess rsModify = new ICenOpeUpdateDegeAgileNoteResult.CenOpeProcess();
        ICenOpeUpdateDegeAgileNoteResult result = null;
        boolean booResult = false;

        try {
           /* We make sure the mandatory fields within the request bean are filled
		 * in.
		 */
            rqREQUEST.validateMandatoryFields();

            ICenOpeUpdateDegeAgileNoteRequest.CenOpeProcess rqModifyDege = rqREQUEST.getCenOpeProcess();

            booResult = updateDege(rqModifyDege, object, rsModify);
            // updateDege returns true whenever it returns normally, so the commit follows every
            // call that does not throw; any exception skips both the commit and the result.
            if (booResult) {
                object.commit();

            }
            result = (ICenOpeUpdateDegeAgileNoteResult) new CenOpeUpdateDegeAgileNoteResultDOMImpl();
            result.setCenOpeProcess(rsModify);

            object.setBusinessObject(result);

        }
        catch (InvalidRequest e) {
            String strKey = "InvalidXMLFormat";
            String strMESSAGE =
                    String_helper.format(object.getBundleValue(strKey), new Integer(_INPUT));

            throw Exception_helper.
                    convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
                    strKey, strMESSAGE);
        }
        catch (InvalidResult e) {
            String strKEY = "InvalidXMLFormat";
            String strMESSAGE = object.getBundleValue(strKEY);
            throw Exception_helper.
                    convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
                    strKEY, strMESSAGE);
        }
        catch (MissingMandatoryFieldException e) {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
                    "]: Error [" + e.toString() + "]");

            String strKEY = "MissingMandatoryFieldInRequestXML";
            String strMESSAGE = object.getBundleValue(strKEY);
            throw Exception_helper.
                    convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
                    strKEY, strMESSAGE);
        }
        catch (InvalidValueFormatException e) {
            String strKEY = "InvalidRequestXMLFormat";
            String strMESSAGE = object.getBundleValue(strKEY);
            throw Exception_helper.
                    convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
                    strKEY, strMESSAGE);
        }
        catch (SQLException e) {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() +
                    "]: Error [" + e.toString() + "]");

            String strKEY = "ErrorWhileOperatingDatabase";
            String strMESSAGE = object.getBundleValue(strKEY);

            throw Exception_helper.
                    convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
                    strKEY, strMESSAGE);
        }
        catch (GcgcCorruptedRegisterException e) {
            // Corrupted records map to the CorruptedRegister message, with _INPUT substituted into
            // it.
            String strKEY = "CorruptedRegister";
            String strMESSAGE = String_helper.format(object.getBundleValue(strKEY), new Integer(_INPUT));

            throw Exception_helper.
                    convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
                    strKEY, strMESSAGE);
        }


    }

    private boolean updateDege(ICenOpeUpdateDegeAgileNoteRequest.CenOpeProcess rqModifyDege,
                               ExecuteObject object,
                               ICenOpeUpdateDegeAgileNoteResult.CenOpeProcess rsModify)
            throws InvalidRequest, InvalidResult, CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {

        Long llDegeDetalle = null;
        String strNoteTitular = null;
        boolean booResult = true;
        CenopeDegeDetalle pCenopeDegeDetalle = null;
        ICenOpeUpdateDegeAgileNoteRequest.CenOpeProcess.ModifyData rqDetalleModify;
        // The modify block supplies both the target record id and the new note.
        rqDetalleModify = rqModifyDege.getModifyData();

        strNoteTitular = rqDetalleModify.getNoteTitular();
        llDegeDetalle = rqDetalleModify.getIdDegeDetalle();
        /*Buscamos los detalles que se nos indican*/
        pCenopeDegeDetalle = CenopeDegeDetalle.read(object.getConnection(), llDegeDetalle);
        /*Si existe hacemos el cambio.*/
        if (pCenopeDegeDetalle != null) {

            // A null note leaves the record's fields as read, yet update still runs for any record
            // found.
            if (strNoteTitular != null) {
                pCenopeDegeDetalle.setNotaTitular(strNoteTitular);
                // The lock value stored comes from the request, not from the record just read.
                pCenopeDegeDetalle.setOptimistLock(rqDetalleModify.getOptimist());
                // The audit user is the session user's id as text, and the date is the current
                // date at call time.
                pCenopeDegeDetalle.setCodUsuarioAct(String.valueOf(object.getSession().getUser().getId()));
                pCenopeDegeDetalle.setFecHorActExtended(new Date(System.currentTimeMillis()));
            }
            pCenopeDegeDetalle.update(object.getConnection());

        }
        else {
            // A missing record is only traced: no exception is raised, nothing is updated, and the
            // result still echoes the requested note without a lock value.
            Log.getInstance().trace("No se ha encontrado el registro correspondiente");
        }
        /*Modificamos los resultados a devolver*/

        ICenOpeUpdateDegeAgileNoteResult.CenOpeProcess.ModifyData rsTftModify = new ICenOpeUpdateDegeAgileNoteResult.CenOpeProcess.ModifyData();

        // The note echoed is the requested one, even when it is null or no record matched.
        rsTftModify.setNoteTitular(strNoteTitular);
        if (pCenopeDegeDetalle != null) {
            // The lock reported is the record's value after update.
            rsTftModify.setOptimist(pCenopeDegeDetalle.getOptimistLock());
        }

        rsModify.setModifyData(rsTftModify);
        return booResult;

    }

}
