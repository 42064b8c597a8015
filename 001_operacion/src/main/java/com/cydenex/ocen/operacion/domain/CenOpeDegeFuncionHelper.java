/*
 * Static helpers that keep the `CenopeDegeFuncionGrupodesc` rows linked to a descargo through
 * ID_DEGE_DESCARGO. They insert a row, delete one by its own id, delete all rows of a descargo,
 * and run an update that chooses between insert, delete and change. Each `ExecuteObject` overload
 * pulls the connection, and where needed the session user id as a string, then forwards to the
 * matching `Connection` overload. Nothing here commits, so the writes stay in the caller's
 * transaction.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDegeFuncionGrupodesc;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * Helper for cenope.degeFuncionGrupodesc
 */
public class CenOpeDegeFuncionHelper {

    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }
    
    public static void updateCenopeDegeFuncionGrupo(ExecuteObject _execute_object, Long idDegeDescargo, String codModoFuncionam, Long optimistLock)
    throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException {
        // The numeric user id is turned into a string because the rows store the acting user as
        // text.
        String user = String.valueOf(_execute_object.getSession().getUser().getId());
        updateCenopeDegeFuncionGrupo(_execute_object.getConnection(), user, idDegeDescargo, codModoFuncionam, optimistLock);
    }

    public static void newCenopeDegeFuncionGrupo(ExecuteObject _execute_object, Long idDegeDescargo, String codModoFuncionam)
    throws SQLException, CenBusinessRuleException {
        String user = String.valueOf(_execute_object.getSession().getUser().getId());
        newCenopeDegeFuncionGrupo(_execute_object.getConnection(), user, idDegeDescargo, codModoFuncionam);
    }

    public static void delCenopeDegeFuncionGrupoByIdDegeDescargo(ExecuteObject _execute_object, Long idDegeDescargo)
    throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
        delCenopeDegeFuncionGrupoByIdDegeDescargo(_execute_object.getConnection(), idDegeDescargo);
    }

    public static void delCenopeDegeFuncionGrupo(ExecuteObject _execute_object, Long idDegeFuncionGrupodesc, Long optimistLock)
    throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException {
        delCenopeDegeFuncionGrupo(_execute_object.getConnection(), idDegeFuncionGrupodesc, optimistLock);
    }
    
    public static void delCenopeDegeFuncionGrupoByIdDegeDescargo(Connection conn, Long idDegeDescargo)
    throws SQLException, GcgcCorruptedRegisterException{
        CenopeDegeFuncionGrupodesc pCenopeDegeFuncionGrupodesc = null;
        List vCenopeDegeFuncionGrupodesc = null;
        // The id is concatenated into the filter; a null id yields `ID_DEGE_DESCARGO = null`.
        String WHERE = "ID_DEGE_DESCARGO = " + idDegeDescargo;

        vCenopeDegeFuncionGrupodesc = CenopeDegeFuncionGrupodesc.search(conn, WHERE, null);

        // A null list is skipped; otherwise each matching row is deleted in turn, and the first
        // failure stops the loop.
        if (vCenopeDegeFuncionGrupodesc != null) {
            Iterator iter = vCenopeDegeFuncionGrupodesc.iterator();
            while (iter.hasNext()) {
                pCenopeDegeFuncionGrupodesc = (CenopeDegeFuncionGrupodesc) iter.next();
                pCenopeDegeFuncionGrupodesc.delete(conn);
            }
        }
    }
    
    public static void delCenopeDegeFuncionGrupo(Connection conn, Long idDegeFuncionGrupodesc, Long optimistLock)
    throws SQLException, GcgcCorruptedRegisterException{
        CenopeDegeFuncionGrupodesc pCenopeDegeFuncionGrupodesc = null;

        // Read by primary key; when no row is found, the method logs a trace and throws
        // `GcgcCorruptedRegisterException`.
        pCenopeDegeFuncionGrupodesc = CenopeDegeFuncionGrupodesc.read(conn, idDegeFuncionGrupodesc);

        if (pCenopeDegeFuncionGrupodesc != null) {
            // A null lock keeps the lock value read from the database; otherwise the caller's
            // value replaces it before the delete.
            if (optimistLock != null) {
                pCenopeDegeFuncionGrupodesc.setOptimistLock(optimistLock);
            }
            pCenopeDegeFuncionGrupodesc.delete(conn);
        } else {
            Log.getInstance().trace("Register to delete not found.");
            throw new isf.persistence.GcgcCorruptedRegisterException();
        }
    }

    public static void newCenopeDegeFuncionGrupo(Connection conn, String user, Long idDegeDescargo, String codModoFuncionam)
    throws SQLException{
        CenopeDegeFuncionGrupodesc pCenopeDegeFuncionGrupodesc = null;
        // A null mode inserts nothing, so the update helper with a null mode and no existing row
        // writes nothing.
        if (codModoFuncionam != null) {
            pCenopeDegeFuncionGrupodesc = new CenopeDegeFuncionGrupodesc();
            // The id comes from `newId` before the fields are set; no optimistic lock is set here.
            pCenopeDegeFuncionGrupodesc.newId(conn);
            pCenopeDegeFuncionGrupodesc.setCodModoFuncionam(codModoFuncionam);
            pCenopeDegeFuncionGrupodesc.setIdDegeDescargo(idDegeDescargo);
            pCenopeDegeFuncionGrupodesc.setCodUsuarioAct(user);
            pCenopeDegeFuncionGrupodesc.insert(conn);
        }
    }
    
    public static void updateCenopeDegeFuncionGrupo(Connection conn, String user, Long idDegeDescargo, String codModoFuncionam, Long optimistLock)
    throws SQLException, GcgcCorruptedRegisterException {
        CenopeDegeFuncionGrupodesc pCenopeDegeFuncionGrupodesc = null;
        List vCenopeDegeFuncionGrupodesc = null;
        String WHERE = "ID_DEGE_DESCARGO = " + idDegeDescargo;

        vCenopeDegeFuncionGrupodesc = CenopeDegeFuncionGrupodesc.search(conn, WHERE, null);

        // Only the first matching row is considered, even if the descargo has more.
        if (vCenopeDegeFuncionGrupodesc != null && !vCenopeDegeFuncionGrupodesc.isEmpty()) {
            pCenopeDegeFuncionGrupodesc = (CenopeDegeFuncionGrupodesc) vCenopeDegeFuncionGrupodesc.get(0);
            // A null mode removes the existing row by its own id, passing the caller's lock along.
            if (codModoFuncionam == null) {
                Long idDegeFuncGrp = new Long(pCenopeDegeFuncionGrupodesc.getIdDegeFuncionGrupodesc());                
                delCenopeDegeFuncionGrupo(conn, idDegeFuncGrp, optimistLock);
            } else if (!codModoFuncionam.equals(pCenopeDegeFuncionGrupodesc.getCodModoFuncionam())) {
                pCenopeDegeFuncionGrupodesc.setCodUsuarioAct(user);
                if (optimistLock != null) {
                    pCenopeDegeFuncionGrupodesc.setOptimistLock(optimistLock);
                } 
                pCenopeDegeFuncionGrupodesc.setCodModoFuncionam(codModoFuncionam);
                pCenopeDegeFuncionGrupodesc.update(conn);
            }
        } else {
            // With no existing row, a new one is inserted, unless the mode is null.
            newCenopeDegeFuncionGrupo(conn, user, idDegeDescargo, codModoFuncionam);
        }
    }
}
