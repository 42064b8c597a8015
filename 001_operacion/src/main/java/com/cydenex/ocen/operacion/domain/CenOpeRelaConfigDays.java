/*
 * Applies a batch of edits to stored day-count configuration rows inside one database transaction.
 * execute loads the localized message bundle, reads the database profile name from it and takes a
 * pooled connection with auto-commit off. It then validates and updates each relation from the
 * request through ejecutaUpdate and commits once at the end. Every checked failure becomes a
 * BusinessRuleException with code -100, and the finally block always rolls back and returns the
 * connection to the pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenopeRelaConfigDays;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaConfigDaysRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaConfigDaysResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaConfigDaysRequest;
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

public class CenOpeRelaConfigDays implements Service {
    /**
     * Base name of the message bundle; the error handlers cast the loaded bundle to
     * CenOpeResourceBundle to format messages with arguments, so this name must resolve to that
     * class.
     */
    private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    private Log logInstance = Log.getInstance();;
    public Result execute(Request request) throws BusinessRuleException,
            InvalidResult, InvalidRequest {
        Language language = request.getLanguage();
        Country country = request.getCountry();
        String DB = null;
        request.getMethod();
        String szMethodName = null;
        Pool dbPool = null;
        Connection conn = null;
        ResourceBundle errorBundle = null;
        try {
            // The bundle is loaded before anything else because both the database profile name and
            // every error message come from it.
            errorBundle = ResourceBundle
                    .getBundle(
                            _szBundleClassName,
                            new Locale(language.getLanguageCode(), country
                                    .getCountryCode()));
            DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
            dbPool = Pool.getInstance();
            conn = dbPool.getConnection(DB, this.getClass().getName());
            // With auto-commit off, all relation updates share one transaction: the single commit
            // below applies them all, or the rollback in finally discards those already written
            // when a later item fails.
            conn.setAutoCommit(false);
            int i = 0;
            // The request must be this DOM implementation; any other Request type fails the cast
            // with a ClassCastException, which none of the catch blocks handle.
            CenOpeRelaConfigDaysRequestDOMImpl cdr = 
                (CenOpeRelaConfigDaysRequestDOMImpl)request;
            int iNumCambios = 
                cdr.getCenOpeRelaConfigDaysList().getRelacionCount();
            // With zero relations nothing is written or committed, yet the method still returns
            // the success value 1.
            if (iNumCambios > 0){
                for (i=0; i<iNumCambios; i++){
                    ICenOpeRelaConfigDaysRequest.CenOpeRelaConfigDaysList.Relacion rel = 
                        cdr.getCenOpeRelaConfigDaysList().getRelacion(i);
                    rel.validateMandatoryFields();
                    this.ejecutaUpdate(conn, rel);
                }
                conn.commit();
            }
        } catch (BusinessRuleException e) {
            logInstance.error("[" + new Timestamp(System
                    .currentTimeMillis()).toString() + "]: Error [" + e
                    .toString() + "]");
            throw e;
        } catch (SQLException e) {
            Object[] args = new Object[1];
            args[0] = e.toString();
            logInstance.error("[" + new Timestamp(System
                    .currentTimeMillis()).toString() + "]: Error [" + e
                    .toString() + "]");

            // SQL errors surface as a BusinessRuleException with code -100, whose localized text
            // carries the SQL exception's message as its argument.
            throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(
                    "ErrorWhileOperatingDatabase", args),
                    -100L);

        } catch (MissingMandatoryFieldException e) {
			e.printStackTrace();
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(
					"ErrorWhileOperatingDatabase", new Object[] { e.toString() }), -100L);
		} catch (InvalidValueFormatException e) {
			e.printStackTrace();
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(
					"ErrorWhileOperatingDatabase", new Object[] { e.toString() }), -100L);
		} catch (GcgcCorruptedRegisterException e) {
			e.printStackTrace();
			throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(
					"ErrorWhileOperatingDatabase", new Object[] { e.toString() }), -100L);
		} finally {
            // Rollback runs on every path, even after a successful commit when it has nothing left
            // to undo; the connection is then freed under the same profile and class name it was
            // taken with.
            if ((conn != null) && (DB != null)) {
                try {
                    conn.rollback();
                } catch (SQLException e) {
                    Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
                }
                dbPool.freeConnection(DB, this.getClass().getName(), conn);
            }
            conn = null;
        }

        // Reached only when no exception escaped; the value 1 is the success indicator.
        CenOpeRelaConfigDaysResultDOMImpl resOpe = new CenOpeRelaConfigDaysResultDOMImpl();
        resOpe.setReturnValue(new Long(1L));
        return resOpe;
    }

    /**
     * Reads the stored row by the item's id, copies the optimistic-lock value, installation code
     * and day count from the request item, stamps the current date and writes it back; the boolean
     * from update() is returned, but execute ignores it.
     */
    private boolean ejecutaUpdate (Connection _conn, ICenOpeRelaConfigDaysRequest.CenOpeRelaConfigDaysList.Relacion item) throws SQLException, InvalidRequest, GcgcCorruptedRegisterException {
        try {
            CenopeRelaConfigDays cen = CenopeRelaConfigDays.read(_conn, item.getIdCenopeRelaConfigDays());
            cen.setOptimistLock(item.getOptimistLock());
            cen.setCodInstalacion(item.getCodInstalacion());
            cen.setNumDias(item.getNumDias());
            cen.setFecHorActExtended(new Date(System
                    .currentTimeMillis()));
            // The updating user code is the first 24 characters of this object's toString(), which
            // this class does not override, so it starts with the fully qualified class name, e.g.
            // "com.cydenex.ocen.operaci", the same on every call.
            cen.setCodUsuarioAct(toString().substring(0,24));
            return (cen.update(_conn));
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        } catch (InvalidRequest e) {
            e.printStackTrace();
            throw e;
        } catch (GcgcCorruptedRegisterException e) {
            e.printStackTrace();
            throw e;
        }
    }
}
