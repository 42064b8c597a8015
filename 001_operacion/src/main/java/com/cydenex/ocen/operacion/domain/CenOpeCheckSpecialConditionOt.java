/*
 * Checks whether a work order has any special condition in the open state. It reports the answer
 * as a one-element list holding 0 when none is open and 1 otherwise. The lookup takes a pooled
 * connection, searches with a text filter and frees the connection in a finally block.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenopeCoesCondEsp;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.db.Pool;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Vector;

public class CenOpeCheckSpecialConditionOt {

	public CenOpeCheckSpecialConditionOt() {
	}

    /**
     * Wraps the boolean as a code, so callers read element 0: 0 means no open condition, while 1
     * means an open condition or a failed lookup.
     */
    @SuppressWarnings("unchecked") public static ArrayList checkSpecialCondition(Long lIdOt)
	throws CenBusinessRuleException {
		
        ArrayList alReturn = new ArrayList(1);

		if (getSpecialCondition(lIdOt))
		    alReturn.add(new Long(0));
		else
		    alReturn.add(new Long(1));
		
		return alReturn;
	}

	/**
	 * Returns true when no open condition is found. Lookup errors are logged and treated as an
	 * open condition, so on failure this returns false.
	 */
	@SuppressWarnings("unchecked") private static boolean getSpecialCondition(Long lIdOt)
	throws CenBusinessRuleException {

       Connection conn = null;

       boolean bSeguir = true;

       // The filter is plain text. For example, id 42 gives "ID_OT = 42 AND ID_ESTADO = " followed
       // by the value from getOpeCoesEstadoAbierta; a null id is appended as "null".
       StringBuffer sSearch = new StringBuffer(25);
       sSearch.append("ID_OT = ");
       sSearch.append(lIdOt);
       sSearch.append(" AND ID_ESTADO = ");
       sSearch.append(CenOpeShared.getOpeCoesEstadoAbierta());
        
        try {

		   conn = Pool.getInstance().getConnection(CenOpeShared.getDbProfile(),
		   CenOpeCheckSpecialConditionOt.class.getName());

		   Vector vListSpecialCond = CenopeCoesCondEsp.search(conn,sSearch.toString(),"");
	       if (!vListSpecialCond.isEmpty())
               bSeguir = false; 

		} catch (CenBusinessRuleException e) {
			bSeguir = false;
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		} catch (SQLException e) {
			bSeguir = false;
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
		} finally {
			// Errors while freeing the connection are only logged and leave the returned value
			// unchanged.
			try {
				Pool.getInstance().freeConnection(CenOpeShared.getDbProfile(),
				CenOpeCheckSpecialConditionOt.class.getName(), conn);
			}  catch (CenBusinessRuleException e) {
				Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			}	
		}
		return bSeguir;
	}	
}
