/*
 * Removes the link between a parada and an unavailability record, and marks that record as not
 * characterized. It opens its own pooled connection and loads the bundle for the locale configured
 * under PATH_ROOT_NODE. It finds the link rows for the parada id, then updates the linked record
 * and deletes the link in one transaction. The outcome is a one-element list: "0" on success, and
 * "1" when no link exists or anything fails, in which case the work is rolled back. The connection
 * goes back to the pool whenever one was obtained.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenopeIndispIndisp;
import com.cydenex.ocen.operacion.persistence.CenopeIndispOt;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeIndispDesassociateOtsParadas {

    
    /**
     * Configuration node holding the language and country codes used for the bundle locale.
     */
    private static final String PATH_ROOT_NODE = "ocen.operacion.processBG";
    
    /** Identificador del usuario */
    private static final String CTE_USER_ID         = "INT_MAN_OPE_DESASS_OT";
    
    
    /** IDIOMA VALUE */
    private static final String _CTE_LANGUAGE_CODE  = "language_code";    
    /** País */
    private static final String _CTE_COUNTRY_CODE   = "country_code";   
    
    /**
     * Passed as the owner name to both getConnection and freeConnection, and recorded as the
     * update program.
     */
    private static final String _STR_CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeIndispDesassociateOtsParadas";    
    
    private static final int INPUT = 0;

    /**
     * Forces the result to a single "1" and rolls back when a connection was obtained. A failure
     * of the rollback itself is only printed, so the caller still gets "1".
     */
    private static void rollbackOnError(Connection conn, ArrayList result) {
        result.clear();
        result.add("1");
        try {
            if (conn != null)
                conn.rollback();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    

    
    /** *************************************************************
     * Devolvemos una lista con el retorno. En la pos. 0 se coloca
     * "0" por defecto y "1" si no hay relación con la parada o si hay error.
     * @param lIdParada identificador de la parada
     * @return ArrayList con resultado.
     * *************************************************************/
    public static ArrayList desassociateOtsParadas(Long lIdParada) {
        // Any exception is logged and the work is rolled back. The result then becomes "1".
        Connection conn = null;
        String sWhere = "";
        String strDbProfile = null;
        Vector vAux = new Vector();
        Vector vAux1 = new Vector();
        CenopeIndispOt pCenopeIndispOt = null;
        CenopeIndispIndisp pCenopeIndispIndisp = null;
        ResourceBundle resourceBundle = null;
        ArrayList result = new ArrayList();
        // Defaults to "0". It is replaced by "1" only on the no-link path or in rollbackOnError,
        // so the list always holds one element.
        result.add("0");
        Log logInstance = Log.getInstance();
        
        try {
            strDbProfile = CenOpeShared.getDbProfile();
            conn     = Pool.getInstance().getConnection(strDbProfile,_STR_CLASS_NAME);
            String strCountry = Properties_helper.getPropertyFromNode(PATH_ROOT_NODE, _CTE_COUNTRY_CODE);
            String strLanguage = Properties_helper.getPropertyFromNode(PATH_ROOT_NODE, _CTE_LANGUAGE_CODE);
            // The locale is built from the configured language and country codes.
            resourceBundle = (CenOpeResourceBundle)ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale(strLanguage, strCountry));            
            
            //1. Obtener indisOt.
            sWhere = "ID_PARADA = " + lIdParada.longValue();
            // Searches by parada id. A null id fails at longValue before any query, and the
            // generic catch then rolls back and returns "1".
            vAux = CenopeIndispOt.search(conn, sWhere, "");
          
            // No link: the result is "1" with no changes made, and the commit below still runs.
            if (vAux.isEmpty()) {
                String strKey = "ErrorDesasocAMIndisp";
                String strMessage = String_helper.format(resourceBundle.getString("ErrorDesasocAMIndisp"), new Integer(0));
                result.clear();
                result.add("1");
            }
            else {
                // Only the first link found is handled; any further links for the same parada are
                // left in place.
                pCenopeIndispOt = (CenopeIndispOt)vAux.get(0);
                //actualizar indisp
                String sWhere1 = "ID_INDISP = " + pCenopeIndispOt.getIdIndisp();
                vAux1 = CenopeIndispIndisp.search(conn, sWhere1, "");
                // If the linked record is missing, get(0) throws, and the generic catch rolls back
                // and returns "1".
                pCenopeIndispIndisp = (CenopeIndispIndisp)vAux1.get(0); 
                pCenopeIndispIndisp.setUpdateProgram(_STR_CLASS_NAME);
                pCenopeIndispIndisp.setUpdateUser(CTE_USER_ID);
                pCenopeIndispIndisp.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
                // The record is marked as not characterized, with audit program, user and today's
                // date, before the link row is deleted.
                pCenopeIndispIndisp.setCaracterizado(false);
                pCenopeIndispIndisp.update(conn);
                //borrar relación de indisp_ot
                pCenopeIndispOt.delete(conn);   
            }
          
            // The update and the delete are committed together; an exception before this point
            // leaves both undone through the rollback.
            conn.commit();
        }
        catch (SQLException e1) {            
            e1.printStackTrace();
            rollbackOnError(conn, result);
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e1.toString() + "]");            
          } 
        catch (GcgcCorruptedRegisterException e2) {
            e2.printStackTrace();
            rollbackOnError(conn, result);
            logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e2.toString() + "]");
        }
        catch(Exception e) {
            e.printStackTrace();
            rollbackOnError(conn, result);
        } finally {
            // Runs on every path, including after a failed rollback, but only when a connection
            // was obtained.
            if (conn != null)
                Pool.getInstance().freeConnection(strDbProfile, _STR_CLASS_NAME, conn);
        }        
        
        return result;
    }           
}
