/*
 * Deletes the indisponibility records named in a request, clearing or detaching their related
 * records first. executeBusinessImpl validates the request and checks that each id exists. It then
 * runs the six borradoAsoc helpers (alarms, deli links, OT, AM, IAE and history relations) and
 * deletes the record. When a deleted record's installation type equals
 * CenOpeShared.getProcessAlaIndispSetType(), it queues AERO records with the same installation
 * node and real start and end times, and deletes them afterwards in the same way. All steps share
 * the ExecuteObject's connection, the commit is reached only after every deletion succeeds, and
 * getResult returns the result the run stored.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeAlarAlarmas;
import com.cydenex.ocen.operacion.persistence.CenopeAlarIndispAsoc;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeIndispAm;
import com.cydenex.ocen.operacion.persistence.CenopeIndispDeli;
import com.cydenex.ocen.operacion.persistence.CenopeIndispHistRel;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIae;
import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.persistence.CenopeIndispOt;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispBorradoIndispINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeIndispBorradoIndispOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndispBorradoIndispOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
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
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Le delegated service class for the indisponibility deletion operation.
 */
public class CenOpeIndispBorradoIndispService extends CenOpeStandardService {

    // *********************************
    // CONSTANTS *
    // *********************************
    private static final int INPUT = 0;

    /**
     * Error code passed to every CenBusinessRuleException this class throws, whatever the
     * underlying cause.
     */
    private static final int ERROR_BUSSINES_CODE = -100;

    /**
     * Resource bundle key used for the message when a persistence call raises
     * GcgcCorruptedRegisterException.
     */
    private static final String CORRUPTED_REGISTER = "CorruptedRegister";

    /**
     * Prefix of every where clause here; the numeric id is appended directly, so id 42 gives
     * "ID_INDISP = 42".
     */
    private static final String COLUMN_INDISP = "ID_INDISP = ";

    public String toString() {
        // Builds a textual dump of this service through ObjectAnalyzer.
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Le delegating method for the indisponibility deletion operation.
     *
     * @param object
     * An execution object which conversationContext
     * is used to get the per instance information needed
     * to execute the business operation.
     * @throws CenBusinessRuleException
     */
    public void executeBusiness(ExecuteObject object)
            throws CenBusinessRuleException {

        // Returns nothing itself; the outcome is stored in the ExecuteObject and read back later
        // through getResult.
        this.executeBusinessImpl(object);
    }

    /**
     * Le delegated operation implementation.
     *
     * @param object
     * An execution object which conversationContext
     * is used to get the per instance information needed
     * to execute the business operation.
     * @throws CenBusinessRuleException
     */
    private void executeBusinessImpl(ExecuteObject object) throws
            CenBusinessRuleException {

        // The cast requires the request to be this operation's DOM implementation; a
        // ClassCastException is not among the exceptions caught below.
        CenOpeIndispBorradoIndispINRequestDOMImpl rq =
                (CenOpeIndispBorradoIndispINRequestDOMImpl) object.getRequest();

        // Stays null until validation passes, so the catch blocks never touch a partly built
        // result.
        ICenOpeIndispBorradoIndispOUTResult rs = null;
        String sWhere = "";
        Vector vAux = new Vector();
        CenopeIndispIndisp pCenopeIndispIndisp = null;
        ResourceBundle resourceBundle = object.getBundle();
        Log logInstance = Log.getInstance();

        // listIndispAero holds one search result per ALA record, while listIndispAeroBorrar
        // gathers AERO ids across all iterations so they are deleted only after the requested
        // records.
        Vector listIndispAero = new Vector();
        Vector listIndispAeroBorrar = new Vector();
        String strWhere = "";

        /*
         *  Execute the business operation.
         *  Iterate over the input parameters as they are packaged in arrays.
         */

        try {

            // 1. Validate input fields
            // ------------------------
            rq.validateMandatoryFields();

            // 2. Create output
            // ----------------
            rs = new CenOpeIndispBorradoIndispOUTResultDOMImpl();

            // 3. Proceso del borrado
            // ----------------------
            for (int i = 0; i < rq.getIndispCount(); i++) {

                //Se comprueba si existe la indisp que se va a borrar
                sWhere = COLUMN_INDISP + rq.getIndisp(i).getIdIndisp().longValue();
                // Searches by id with no ordering; at most the first match is used below as the
                // record to delete.
                vAux = CenopeIndispIndisp.search(object.getConnection(), sWhere, "");
                // A missing id aborts the whole request before the commit, and the message is
                // formatted with INPUT (0) as its parameter.
                if (vAux.isEmpty()) {
                    String strKey = "ErrorAsocIndispNotExit";
                    String strMessage = String_helper.format(resourceBundle.getString(strKey),
                                                             new Integer(INPUT));
                    throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, strMessage);
                }

                // Related records are handled before the record itself so nothing still references
                // it at deletion time; the user id goes only to the alarm helper, which stamps it
                // on updated alarms.
                borradoAsocIndispAlarm(object, rq.getIndisp(i).getIdIndisp(), rq.getUser().getId());
                borradoAsocIndispDeli(object, rq.getIndisp(i).getIdIndisp());
                borradoAsocIndispOt(object, rq.getIndisp(i).getIdIndisp());
                borradoAsocIndispAm(object, rq.getIndisp(i).getIdIndisp());
                borradoAsocIndispIae(object, rq.getIndisp(i).getIdIndisp());
                borradoAsocIndispHistRel(object, rq.getIndisp(i).getIdIndisp());

                //Buscamos la indisp, ya borradas sus asociaciones, para borrar
                pCenopeIndispIndisp = (CenopeIndispIndisp) vAux.get(0);
                // For an ALA record, the query selects AERO records with the same ID_NODO_INSTAL,
                // a non-null ID_NODO_GRUPO and exactly equal real start and end timestamps,
                // compared via to_date with 'yyyy-mm-dd hh24:mi:ss'.
                if (pCenopeIndispIndisp.getTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispSetType())) {
                    // Se buscan las indisponibilidades de tipo AERO con la misma instalación y fechas
                    // para borrarlas después.
                    strWhere = "TIPO_INSTALACION = '" +
                               CenOpeShared.getProcessAlaIndispAeroType() + "'" +
                               " AND ID_NODO_INSTAL = " +
                               pCenopeIndispIndisp.getIdNodoInstal() +
                               " AND ID_NODO_GRUPO IS NOT NULL" +
                               " AND FEC_HOR_INI_REAL_TS = to_date('" +
                               SQLLanguageHelper.simpleDateToFullString(pCenopeIndispIndisp.getFecHorIniRealTs()) +
                               "', 'yyyy-mm-dd hh24:mi:ss')" +
                               " AND FEC_HOR_FIN_REAL_TS = to_date('" +
                               SQLLanguageHelper.simpleDateToFullString(pCenopeIndispIndisp.getFecHorFinRealTs()) +
                               "', 'yyyy-mm-dd hh24:mi:ss')";
                    // The where text is built by concatenating values read from the database
                    // record, not from the request.
                    listIndispAero = CenopeIndispIndisp.search(object.getConnection(), strWhere, "");
                    if (! listIndispAero.isEmpty()) {
                        for (int ind = 0; ind < listIndispAero.size(); ind++) {
                            CenopeIndispIndisp pIndInd = (CenopeIndispIndisp) listIndispAero.get(ind);
                            // Skips ids already queued, so an AERO record matched by several
                            // deleted ALA records is deleted only once.
                            if (! listIndispAeroBorrar.contains(pIndInd.getIdIndisp())) {
                                listIndispAeroBorrar.add(new Long(pIndInd.getIdIndisp()));
                            }
                        }
                    }
                }

                //Borrado de la indisponibilidad
                pCenopeIndispIndisp.setOptimistLock(rq.getIndisp(i).getOptimistLock());
                // The delete uses the optimistic-lock value sent by the client for this record,
                // copied onto the record just above.
                pCenopeIndispIndisp.delete(object.getConnection());
                //Añadimos la ID_INDISP a la lista de outputIndisp
                rs.addIdIndisp(rq.getIndisp(i).getIdIndisp());
            }

            // Borrar las indisp. de tipo AERO asociadas a las indisp. de ALA borradas
            for (int k = 0; k < listIndispAeroBorrar.size(); k++) {
                // The queued Long is turned back into a Long through its string form before
                // reading the record by primary key.
                CenopeIndispIndisp pInd = CenopeIndispIndisp.read(object.getConnection(),
                                                                  Long.valueOf(listIndispAeroBorrar.get(k).
                        toString()));
                // A queued id may no longer exist, for instance when it was also listed in the
                // request and already deleted above; a null read is simply skipped.
                if (pInd != null) {
                    Log.getInstance().trace("Se borra la indisponibilidad automatica de tipo AERO con ID_INDISP = " +
                                            pInd.getIdIndisp());
                    // AERO records get the same cleanup as requested ones, in the same order,
                    // before their own deletion.
                    borradoAsocIndispAlarm(object, pInd.getIdIndisp(), rq.getUser().getId());
                    borradoAsocIndispDeli(object, pInd.getIdIndisp());
                    borradoAsocIndispOt(object, pInd.getIdIndisp());
                    borradoAsocIndispAm(object, pInd.getIdIndisp());
                    borradoAsocIndispIae(object, pInd.getIdIndisp());
                    borradoAsocIndispHistRel(object, pInd.getIdIndisp());

                    //Borrado de la indisponibilidad
                    pInd.setOptimistLock(pInd.getOptimistLock());
                    // Here the lock value is the one just read from the database, not one supplied
                    // by the client.
                    pInd.delete(object.getConnection());
                    //Añadimos la ID_INDISP a la lista de outputIndisp
                    rs.addIdIndisp(pInd.getIdIndisp());
                }
            }

            //Hacemos el commit de los cambios realizados
            object.commit();

            // Output validation runs after the commit, so a failure here reports an error even
            // though the deletions are already stored.
            rs.validateMandatoryFields();
            // Stored so that getResult can return it for this same ExecuteObject.
            object.setBusinessObject(rs);

        }// try
        catch (BusinessRuleException ex) {
            // The rule's description serves both as message key and as message text.
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(),
                                               ex.getErrorDescription());
        } catch (InvalidRequest e) {
            String key = "InvalidXMLFormat";
            // The message for a malformed request is formatted with INPUT as its parameter, unlike
            // the InvalidResult case, which uses the bundle text unchanged.
            String message = String_helper.format(object.getBundleValue(key),
                                                  new Integer(INPUT));
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        }

        catch (InvalidResult e) {
            String key = "InvalidXMLFormat";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        }

        catch (MissingMandatoryFieldException e) {
            // Only missing fields, SQL errors and corrupted registers are logged, each prefixed
            // with the current timestamp, before being converted.
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
                              "]: Error [" + e.toString() +
                              "]");
            String key = "MissingMandatoryFieldInRequestXML";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        }

        catch (InvalidValueFormatException e) {
            String key = "InvalidRequestXMLFormat";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        }

        catch (SQLException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
                              "]: Error [" + e.toString() +
                              "]");
            String key = "ErrorWhileOperatingDatabase";
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        }

        catch (GcgcCorruptedRegisterException e) {
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() +
                              "]: Error [" + e.toString() +
                              "]");
            String key = CORRUPTED_REGISTER;
            String message = object.getBundleValue(key);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message);
        }

    }

    /**
     * Alarms are kept but detached: their ID_INDISP is set to null and the update date, user id
     * (as text) and program name are stamped. The alarm-to-indisp association rows matching the
     * same id are then deleted.
     */
    private void borradoAsocIndispAlarm(ExecuteObject object, long lIndisp,
                                        long lUser) throws
            SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
        String sWhere = "";
        Vector vAux = new Vector();
        CenopeAlarAlarmas pCenopeAlarAlarmas = null;
        CenopeAlarIndispAsoc pAlarIndisp = null;

        sWhere = COLUMN_INDISP + lIndisp;

        vAux = CenopeAlarAlarmas.search(object.getConnection(), sWhere, "");
        if (!vAux.isEmpty()) { //Modificamos a nulos el ID_INDISP de la tabla ALARMAS
            for (int i = 0; i < vAux.size(); i++) {
                pCenopeAlarAlarmas = (CenopeAlarAlarmas) vAux.get(i);
                pCenopeAlarAlarmas.setNullIdIndisp();
                pCenopeAlarAlarmas.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
                pCenopeAlarAlarmas.setUpdateUser(Long.toString(lUser));
                // The program name is the fully qualified name of this service class, obtained
                // from a fresh instance.
                pCenopeAlarAlarmas.setUpdateProgram(new CenOpeIndispBorradoIndispService().getClass().getName());

                pCenopeAlarAlarmas.update(object.getConnection());
            }
        }

        // Reuses the same where clause, since the association rows are keyed by the same ID_INDISP
        // column.
        vAux = CenopeAlarIndispAsoc.search(object.getConnection(), sWhere, "");
        for (int i = 0; i < vAux.size(); i++) {
            pAlarIndisp = (CenopeAlarIndispAsoc) vAux.get(i);
            pAlarIndisp.delete(object.getConnection());
        }

    } //borradoAsocIndispAlarm

    /**
     * Each link row is deleted, then the descargo it pointed to is read and its TieneIndisp flag
     * is cleared with audit fields. Here the user comes from the session, not from a parameter.
     */
    private void borradoAsocIndispDeli(ExecuteObject object, long lIndisp) throws
            SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
        String sWhere = "";
        Vector vAux = new Vector();

        CenopeIndispDeli pCenopeIndispDeli = null;
        CenopeDeliDescargos pCenopeDeli = null;

        sWhere = COLUMN_INDISP + lIndisp;

        vAux = CenopeIndispDeli.search(object.getConnection(), sWhere, "");
        if (!vAux.isEmpty()) {
            for (int i = 0; i < vAux.size(); i++) {
                pCenopeIndispDeli = (CenopeIndispDeli) vAux.get(i);
                pCenopeIndispDeli.delete(object.getConnection());

                // The descargo id is taken from the link object after its delete call; the read
                // result is used without a null check.
                pCenopeDeli = CenopeDeliDescargos.read(object.getConnection(),
                                                       pCenopeIndispDeli.
                                                       getIdDeliDescargos());
                pCenopeDeli.setTieneIndisp(false);
                pCenopeDeli.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
                pCenopeDeli.setUpdateUser(Long.toString(object.getSession().getUser().getId()));
                pCenopeDeli.setUpdateProgram(new CenOpeIndispBorradoIndispService().getClass().getName());

                //Actualizamos la TIENE_INDISP a false
                pCenopeDeli.update(object.getConnection());
            }
        }

    } //borradoAsocIndispDeli

    /**
     * Deletes every OT link row whose ID_INDISP matches; an empty search leaves nothing to do.
     */
    private void borradoAsocIndispOt(ExecuteObject object, long lIndisp) throws
            SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
        String sWhere = "";
        Vector vAux = new Vector();
        CenopeIndispOt pCenopeIndispOt = null;

        sWhere = COLUMN_INDISP + lIndisp;
        vAux = CenopeIndispOt.search(object.getConnection(), sWhere, "");
        if (!vAux.isEmpty()) {
            for (int i = 0; i < vAux.size(); i++) {
                pCenopeIndispOt = (CenopeIndispOt) vAux.get(i);
                pCenopeIndispOt.delete(object.getConnection());
            }
        }
    } //borradoAsocIndispOt

    /**
     * Deletes every AM row linked to the indisponibility id, one delete per row.
     */
    private void borradoAsocIndispAm(ExecuteObject object, long lIndisp) throws
            SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
        String sWhere = "";
        Vector vAux = new Vector();
        CenopeIndispAm pCenopeIndispAm = null;

        sWhere = COLUMN_INDISP + lIndisp;
        vAux = CenopeIndispAm.search(object.getConnection(), sWhere, "");
        if (!vAux.isEmpty()) {
            for (int i = 0; i < vAux.size(); i++) {
                pCenopeIndispAm = (CenopeIndispAm) vAux.get(i);
                pCenopeIndispAm.delete(object.getConnection());
            }
        }
    } //borradoAsocIndispAm

    /**
     * Deletes every IAE row linked to the indisponibility id, one delete per row.
     */
    private void borradoAsocIndispIae(ExecuteObject object, long lIndisp) throws
            SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
        String sWhere = "";
        Vector vAux = new Vector();
        CenopeIndispIae pCenopeIndispIae = null;

        sWhere = COLUMN_INDISP + lIndisp;

        vAux = CenopeIndispIae.search(object.getConnection(), sWhere, "");
        if (!vAux.isEmpty()) {
            for (int i = 0; i < vAux.size(); i++) {
                pCenopeIndispIae = (CenopeIndispIae) vAux.get(i);
                pCenopeIndispIae.delete(object.getConnection());
            }
        }
    } //borradoAsocIndispIae

    /**
     * Deletes the history relation rows for the id; it runs last among the helpers in both
     * deletion loops.
     */
    private void borradoAsocIndispHistRel(ExecuteObject object, long lIndisp) throws
            SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
        String sWhere = "";
        Vector vAux = new Vector();
        CenopeIndispHistRel pCenopeIndispHistRel = null;

        sWhere = COLUMN_INDISP + lIndisp;

        vAux = CenopeIndispHistRel.search(object.getConnection(), sWhere, "");
        if (!vAux.isEmpty()) {
            for (int i = 0; i < vAux.size(); i++) {
                pCenopeIndispHistRel = (CenopeIndispHistRel) vAux.get(i);
                pCenopeIndispHistRel.delete(object.getConnection());
            }
        }
    } //borradoAsocIndispHistRel

    /**
     * Returns the Result object stored as business object.
     *
     * @param object
     * An execution object which conversationContext
     * is used to get the per instance information needed
     * to get the Result Object.
     * @return result The Result object expected as result from
     * executing the remote operation.
     * @throws CenBusinessRuleException
     */
    public Result getResult(ExecuteObject object) throws
            CenBusinessRuleException {

        // Returns whatever business object the ExecuteObject holds; after a successful run this is
        // the result holding the ids of the deleted records.
        Result result = (Result) object.getBusinessObject();
        return result;

    }

}
