/*
 * Deletes the link between one engineering incident and an entry, and, when that entry names
 * another entry through its IdRelaDg, the same incident's link to that entry too. execute opens a
 * pooled connection with auto-commit off, validates the request and calls deleteRelation once per
 * entry. Each deleteRelation call removes the matching link rows, recomputes the entry's incident
 * indicator and commits its own work. The finally block rolls back anything still uncommitted and
 * returns the connection to the pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenopeIngeRelRela;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.servlets.CenOpeDeleteIngeRelRelaRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeleteIngeRelRelaResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeleteIngeRelRelaResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Service to delete relations between inges & apuntes.
 */
public class CenOpeDeleteIngeRelRela implements Service
{
    /**
     * Resolved per request locale in execute; the error handlers cast the loaded bundle to
     * CenOpeResourceBundle, so the bundle this name finds must be of that class.
     */
    private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

    // domain object for log
    private Log logInstance = Log.getInstance();

    /**
     * @throws BusinessRuleException
     * @throws InvalidResult
     * @throws InvalidRequest
     */
    public Result execute(Request request)
        throws BusinessRuleException, InvalidResult, InvalidRequest, GcgcCorruptedRegisterException
    {
        Language language = request.getLanguage();
        Country country = request.getCountry();

        String methodName = request.getMethod().getMethodName();

        Pool dbPool = null;
        Connection conn = null;

        ResourceBundle errorBundle = null;
        String DB = null;
        ICenOpeDeleteIngeRelRelaResult.IndRelaApuntes iiRelaResult = new ICenOpeDeleteIngeRelRelaResult.IndRelaApuntes();
        CenOpeDeleteIngeRelRelaResultDOMImpl res = new CenOpeDeleteIngeRelRelaResultDOMImpl();

        try
        {
            logInstance.trace("INIT CenOpeDeleteIngeRelRela");

            errorBundle = ResourceBundle.getBundle(
                _szBundleClassName,
                new Locale(language.getLanguageCode(), country.getCountryCode()));

            // The profile name read from the bundle picks the database pool; it is also the key
            // used when the connection is freed.
            DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);

            dbPool = Pool.getInstance();
            conn = dbPool.getConnection(DB, this.getClass().getName());
            // With auto-commit off, the only commits are the ones inside deleteRelation.
            conn.setAutoCommit(false);

            CenOpeDeleteIngeRelRelaRequestDOMImpl relIngeApunt = (CenOpeDeleteIngeRelRelaRequestDOMImpl) request;
            relIngeApunt.validateMandatoryFields();

            long idInge = relIngeApunt.getEnlace().getIdIngeIncidencia();
            long idApun = relIngeApunt.getEnlace().getIdRelaApuntes();

            //Extraemos la EG asociada a esta RG.
            //y borramos ésta igualmente.
            res = deleteRelation(conn, request, idInge, idApun);
            // Read after the first deleteRelation has committed, so the record reflects the
            // updated indicator and lock.
            CenopeRelaApuntes apunte = CenopeRelaApuntes.read(conn, idApun);
            // Only a positive IdRelaDg triggers the second deletion; its result is discarded, so
            // the response carries the optimistic lock of the requested entry only.
            if (apunte != null && apunte.getIdRelaDg() > 0 ) {
               deleteRelation(conn, request, idInge, apunte.getIdRelaDg());
            }
        }
        catch (BusinessRuleException e)
        {
            logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString()+"]");
            throw e;
        }
        catch (SQLException e)
        {
            Object[] errores = new Object[] {e.toString()};
            logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString()+"]");
            // Database errors are logged and rethrown as a business error with code -100 and the
            // localized message filled with the exception text.
            throw new BusinessRuleException(
                ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
        }
        catch (MissingMandatoryFieldException e)
        {
            Object[] errores = new Object[] {e.toString()};
            logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString()+"]");
            throw new BusinessRuleException(
                ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase" , errores), -100);
        }
        catch (InvalidValueFormatException e)
        {
            Object[] errores = new Object[] {e.toString()};
            logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString()+"]");
            throw new BusinessRuleException(
                ((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase" , errores), -100);
        }
        finally
        {
            // DB is assigned before conn, so a non-null conn means DB is set too.
            if (conn != null && DB != null)
            {
                try
                {
                    // Undoes only work done after the last commit; if the second deleteRelation
                    // fails, the first deletion stays committed.
                    conn.rollback();
                }
                catch (SQLException e)
                {
                    Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                }
                dbPool.freeConnection(DB, this.getClass().getName(), conn);
            }
            conn = null;
        }


        logInstance.trace("END CenOpeDeleteIngeRelRela");

        return res;
    }

    /**
     * Elimina una relacion de apuntes entre inge y apunte.
     * Comprueba si quedan mas registros ligados al apunte,
     * si no actualiza la entrada para indicar que ya no tiene
     * mas ingeniorias asociadas.
     *
     * @param conn
     * @param rq
     * @param idInge
     * @param idApunte
     * @return
     * @throws CenBusinessRuleException
     * @throws InvalidResult
     * @throws InvalidRequest
     * @throws SQLException
     * @throws GcgcCorruptedRegisterException
     */
    private CenOpeDeleteIngeRelRelaResultDOMImpl deleteRelation (Connection conn, Request rq, long idInge, long idApunte)
        throws CenBusinessRuleException, InvalidResult, InvalidRequest, SQLException, GcgcCorruptedRegisterException {

        CenopeIngeRelRela relacion;
        boolean flagRelaApuntes = false;
        ICenOpeDeleteIngeRelRelaResult.IndRelaApuntes iiRelaResult = new ICenOpeDeleteIngeRelRelaResult.IndRelaApuntes();
        CenOpeDeleteIngeRelRelaResultDOMImpl res = new CenOpeDeleteIngeRelRelaResultDOMImpl();

        //Buscamos todas las relaciones que hay en inge_rela_apuntes relacionadas con este apunte.
        String strWhere = "ID_RELA_APUNTES = " + idApunte;
        // Every link row for the entry is fetched, not just the one for idInge, so the loop can
        // tell whether other incidents remain.
        Vector relas = CenopeIngeRelRela.search(conn, strWhere, "");

        //Recorremos el resultado y borramos las entradas con la ingenieria.
        //A continuacion chequeamos si algún registro tiene otra incidencia ligada.
        for (int i = 0; i < relas.size(); i++) {
            // Rows for idInge are deleted; any other row sets the flag. For links with incidents 5
            // and 7 and idInge 5, the row for 5 is deleted and the flag becomes true; with only
            // incident 5, the flag stays false.
            relacion = (CenopeIngeRelRela) relas.get(i);

            // Si es el registro correspondiente (ingenieria buscada).
            if (relacion.getIdIngeIncidencia() == idInge)
                // Borramos esta relacion.
                relacion.delete(conn);
            else
                flagRelaApuntes = true;
        }

        //Modificamos la entrada en rela_apuntes actualizando.
        CenopeRelaApuntes record = CenopeRelaApuntes.read(conn, idApunte);

        // With no entry record, nothing is updated, yet the link deletions are still committed and
        // the result carries no lock.
        if (record != null) {
            // Si aun quedan registros asociados con ingenieria.
            record.setIndIncidencia(flagRelaApuntes);
            // The update timestamp is set to the current day as a java.sql.Date.
            record.setFecHorAct(new Date(System.currentTimeMillis()));

            // Actualizar el registro.
            record.update(conn);
        }
        // Commits the deletions and the update together, which makes each call its own
        // transaction.
        conn.commit();
        if (record != null) {
            // The lock value is read from the record object after update, so the caller can use it
            // for its next optimistic check.
            iiRelaResult.setOptimistLock(new Long(record.getOptimistLock()));
        }
        res.setIndRelaApuntes(iiRelaResult);
        return res;
    }
}
