package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenopeCoesCondEsp;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.db.Pool;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CenOpeCoesSolicitudesMto {

  /**
   * Returns a one-element list holding TRUE when no special condition is linked to lIdSolic, and
   * FALSE when at least one is.
   */
  public static ArrayList checkCoes(Long lIdSolic) throws SQLException, CenBusinessRuleException, GcqsQuerySystemException {
    List alReturn = new ArrayList(1);
    
    if (getCoesAssociate(lIdSolic)) {
      alReturn.add(new Boolean(true));
    } else {
      alReturn.add(new Boolean(false));
    }

    return (ArrayList) alReturn;
  }
  
  /**
   * True means the search found no rows. If the search throws, the error is rethrown to the
   * caller instead of returning a result.
   */
  private static boolean getCoesAssociate(Long lIdSolic) throws CenBusinessRuleException, SQLException {
    Connection conn = null;
    boolean bSeguir = true;
    
    try {
      conn = Pool.getInstance().getConnection(CenOpeShared.getDbProfile(), new CenOpeCoesSolicitudesMto().getClass().getName());
      Vector vListCoes = CenopeCoesCondEsp.search(conn, "ID_SOLICITUD = " + lIdSolic, "");
      
	  // si existe cualquier condicion  especial con este idsolici se devuelve false
      if (vListCoes.size() > 0) bSeguir = false;

      
    }
    finally {
      try {
        // The connection is released under the same profile and class name used to obtain it.
        Pool.getInstance().freeConnection(CenOpeShared.getDbProfile(), new CenOpeCoesSolicitudesMto().getClass().getName(), conn);
      } catch (CenBusinessRuleException e) {
        e.printStackTrace();
      }
    }
   
    
	return bSeguir;
    
  }
  
}
