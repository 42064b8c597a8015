/*
 * Creates, changes and removes the functioning-mode group rows (CenopeIngeFuncionGrupo) tied to
 * one incidence id. The ExecuteObject overloads take the connection and turn the session user's id
 * into a string, then hand off to the Connection overloads, which do the work.
 * updateCenopeIngeFuncionGrupo is the main entry point. It looks up the row for the incidence and,
 * depending on the mode passed, deletes it, rewrites it, leaves it alone or inserts a new one
 * through the other methods here. None of the methods here calls commit or rollback on the
 * connection.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeIngeFuncionGrupo;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

public class CenOpeIngeFuncionHelper {

    public String toString () {
        // The text is produced reflectively by ObjectAnalyzer from this object.
        return ObjectAnalyzer.toString (this, false, true);
    }

    public static void updateCenopeIngeFuncionGrupo (ExecuteObject theExecuteObject, Long idIngeIncidencia, 
                                                     String codModoFuncionam, Long optimistLock)
    throws CenBusinessRuleException, SQLException, GcgcCorruptedRegisterException{
        // The session user's numeric id, as a string, is what gets stored as the updating user
        // (codUsuarioAct) on created or changed rows.
        String user = String.valueOf(theExecuteObject.getSession().getUser().getId());
        updateCenopeIngeFuncionGrupo(theExecuteObject.getConnection(), user, idIngeIncidencia, codModoFuncionam, optimistLock);
    }

    public static void newCenopeIngeFuncionGrupo (ExecuteObject theExecuteObject, Long idIngeIncidencia, String codModoFuncionam) 
                throws SQLException, CenBusinessRuleException{
        String user = String.valueOf(theExecuteObject.getSession().getUser().getId());
        newCenopeIngeFuncionGrupo(theExecuteObject.getConnection(), user, idIngeIncidencia, codModoFuncionam);         
    }
    
    public static void delCenopeIngeFuncionGrupoByIdIngeIncidencia(ExecuteObject theExecuteObject, Long idIngeIncidencia) 
                throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException{
        // Unlike the other ExecuteObject overloads, no user is taken from the session, because
        // rows are only removed.
        delCenopeIngeFuncionGrupoByIdIngeIncidencia(theExecuteObject.getConnection(),idIngeIncidencia);
    }

    public static void delCenopeIngeFuncionGrupo(ExecuteObject theExecuteObject, Long idIngeFuncionGrupo, Long optimistLock) 
                throws SQLException, GcgcCorruptedRegisterException, CenBusinessRuleException{
        delCenopeIngeFuncionGrupo(theExecuteObject.getConnection(),idIngeFuncionGrupo, optimistLock);
    }
    
    
    
    public static void delCenopeIngeFuncionGrupoByIdIngeIncidencia(Connection conn, Long idIngeIncidencia) 
                throws SQLException, GcgcCorruptedRegisterException{
        CenopeIngeFuncionGrupo pCenopeIngeFuncionGrupo = null;
        List vCenopeIngeFuncionGrupo = null;
        
        String WHERE = "ID_INGE_INCIDENCIA = " + idIngeIncidencia;

        // Every row whose incidence id matches is removed, not just the first; a null search
        // result or no matches leaves the table unchanged.
        vCenopeIngeFuncionGrupo = CenopeIngeFuncionGrupo.search (conn, WHERE, null);
        if (vCenopeIngeFuncionGrupo != null) {
            Iterator iter=vCenopeIngeFuncionGrupo.iterator();
            while(iter.hasNext()) {
                pCenopeIngeFuncionGrupo = (CenopeIngeFuncionGrupo)iter.next();
                pCenopeIngeFuncionGrupo.delete(conn);
            }
        }        
    }

    public static void delCenopeIngeFuncionGrupo(Connection conn, Long idIngeFuncionGrupo, Long optimistLock) 
                throws SQLException, GcgcCorruptedRegisterException{
        CenopeIngeFuncionGrupo pCenopeIngeFuncionGrupo = null;
        
        pCenopeIngeFuncionGrupo = CenopeIngeFuncionGrupo.read(conn,idIngeFuncionGrupo);
        if (pCenopeIngeFuncionGrupo != null) {
            // A null lock leaves the value just read from the database in place; otherwise the
            // caller's value replaces it before delete is called.
            if(optimistLock != null){
                pCenopeIngeFuncionGrupo.setOptimistLock(optimistLock);
            }
            pCenopeIngeFuncionGrupo.delete(conn);
        }else{
            // A missing id is not ignored: it is traced and raised as
            // GcgcCorruptedRegisterException.
            Log.getInstance().trace("Register to delete not found.");
            throw new GcgcCorruptedRegisterException();
        }       
    }
    
    public static void newCenopeIngeFuncionGrupo(Connection conn, String user, Long idIngeIncidencia, String codModoFuncionam) 
                throws SQLException {
        CenopeIngeFuncionGrupo pCenopeIngeFuncionGrupo = null;
        // A null mode inserts nothing. This lets updateCenopeIngeFuncionGrupo pass a null mode
        // here when no row exists and still do nothing.
        if(codModoFuncionam != null){
            pCenopeIngeFuncionGrupo =  new CenopeIngeFuncionGrupo();
            // The id is taken from the connection before any field is set, so the row has its key
            // when insert runs.
            pCenopeIngeFuncionGrupo.newId(conn);
            
            pCenopeIngeFuncionGrupo.setCodModoFuncionam(codModoFuncionam);
            pCenopeIngeFuncionGrupo.setIdIngeIncidencia(idIngeIncidencia);   
            pCenopeIngeFuncionGrupo.setCodUsuarioAct(user);       
            // The update timestamp is the current time, stored as a java.sql.Date.
            pCenopeIngeFuncionGrupo.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));            
            pCenopeIngeFuncionGrupo.insert(conn);            
        }
    }
    
    public static void updateCenopeIngeFuncionGrupo (Connection conn, String user, Long idIngeIncidencia, 
                                                     String codModoFuncionam, Long optimistLock)
    throws SQLException, GcgcCorruptedRegisterException {
        CenopeIngeFuncionGrupo pCenopeIngeFuncionGrupo = null;
        List vCenopeIngeFuncionGrupo = null;
        
        String WHERE = "ID_INGE_INCIDENCIA= " + idIngeIncidencia;
        
        vCenopeIngeFuncionGrupo = CenopeIngeFuncionGrupo.search (conn,  WHERE, null);
        // Only the first row found is handled; further rows for the same incidence stay as they
        // are.
        if (vCenopeIngeFuncionGrupo != null && !vCenopeIngeFuncionGrupo.isEmpty()) {
            // Worked cases: a row with mode A and a null mode is deleted; mode B rewrites user and
            // mode; mode A again writes nothing. With no row, mode B inserts a new row, and a null
            // mode does nothing.
            pCenopeIngeFuncionGrupo = (CenopeIngeFuncionGrupo)vCenopeIngeFuncionGrupo.get(0);
            
            if(codModoFuncionam == null){
                // No se envía un modo de funcionamiento, se elimina el registro.
                Long idIngeFuncGrp = new Long (pCenopeIngeFuncionGrupo.getIdIngeFuncionGrupo());
                // The lock passed in is used only on this delete path; the update path below does
                // not set it on the row.
                delCenopeIngeFuncionGrupo(conn, idIngeFuncGrp, optimistLock);	
            }else{
                // El código de modo de funcionamiento ha cambiado, se modifica el registro.
                if(!codModoFuncionam.equals(pCenopeIngeFuncionGrupo.getCodModoFuncionam())){
                    pCenopeIngeFuncionGrupo.setCodUsuarioAct(user);               
                    pCenopeIngeFuncionGrupo.setCodModoFuncionam(codModoFuncionam);                    
                    pCenopeIngeFuncionGrupo.update(conn);
                }
            }            
        }else{
            // El registro buscado no se ha encontrado ahora hay que crearlo.
            newCenopeIngeFuncionGrupo(conn, user, idIngeIncidencia, codModoFuncionam);
        }
    }
}
