/*
 * Applies an activation or deactivation request to one permission. setIndActivoPetr writes the
 * active flag on the permission row under optimistic locking, and setHistActividadPetr keeps the
 * activity history by opening or closing history periods. Both stamp their changes with the
 * requesting user's id as text and the system date from CenOpeComunHelper, and both work on the
 * caller's connection. Neither method calls the other, so the caller decides the order.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePetrHistActividad;
import com.cydenex.ocen.operacion.persistence.CenopePetrPermiso;
import com.cydenex.ocen.operacion.servlets.ICenOpePetrMarkActivoRequest;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CenOpePeTrHelper {
  
  

  
  /**
   * The request's id must match exactly one permission row. Zero rows, or more than one, lead to a
   * BusinessRuleException with code -100 and a message from the header's error bundle. Otherwise
   * the method returns the update's result.
   */
  public static boolean setIndActivoPetr(CenOpeRqHeaderData header,  ICenOpePetrMarkActivoRequest.ActivoList.ActivoReg regActivo,  Connection conn) throws InvalidResult, InvalidRequest, SQLException, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException {
  
    boolean booRet = false;
    CenopePetrPermiso petrDb = null;
    java.util.Vector vPermisos = null;
    Log logInstance = Log.getInstance();
    petrDb = new CenopePetrPermiso();

    vPermisos = CenopePetrPermiso.search(conn, "ID_PERMISO = " + regActivo.getIdPermiso(), "");
    if (vPermisos.size() == 1) {
      petrDb = (CenopePetrPermiso) vPermisos.elementAt(0);
      // The request's lock value must equal the stored one. A different value means the row
      // changed after the client read it, so the update is refused with
      // GcgcCorruptedRegisterException.
      if (petrDb.getOptimistLock() != regActivo.getOptimistLock()) {
        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + "Otro usuario esta intentando actualizar el PETR" + regActivo.getIdPermiso() + "  de la BBDD al mismo tiempo.]");
        throw new GcgcCorruptedRegisterException();
      }
      else {
        petrDb.setCodUsuarioAct(new String("") + header.getUser().getId());
        petrDb.setFecHorAct(CenOpeComunHelper.getSystemDate(header)); 
        petrDb.setActivo(regActivo.getIndActivo());
        booRet = petrDb.update(conn);
      }
    }     
    else {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + "No se ha encontrado el PETR " + regActivo.getIdPermiso() + " en la BBDD" + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("DefinitionNotFound", new Object[]{ ( ((CenOpeResourceBundle) header.getErrBundle()).getString("CodPermiso"))  }), (long)-100); 
    }
      
    return booRet;
    }

  /**
   * Finds the open history rows, those with no FECHA_FIN, and chooses an action from indActivo.
   * With "1" it inserts a new open row, even when an open row already exists. With "0" and no open
   * row, it inserts a row that is already closed, starting and ending today. Otherwise it closes
   * the first open row found, setting the end date and the deactivating user. Any other value with
   * no open row inserts an open row.
   */
  public static boolean setHistActividadPetr(CenOpeRqHeaderData header, ICenOpePetrMarkActivoRequest.ActivoList.ActivoReg regActivo, Connection conn) throws InvalidResult, InvalidRequest, SQLException, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException {
      boolean booRet = false;
      boolean bNoEncontrado = true;    
      CenopePetrHistActividad histPetrDb = null;
      java.util.Vector vHistPetr = null;
      histPetrDb = new CenopePetrHistActividad();
      Log logInstance = Log.getInstance();
      vHistPetr = CenopePetrHistActividad.search(conn, "ID_PERMISO = " + regActivo.getIdPermiso() + " AND FECHA_FIN IS NULL", "");
      if (vHistPetr.size() >= 1)  bNoEncontrado = false;
      //Alta de registro de historico (activacion, o sin registro abierto)
      if (regActivo.getIndActivo().equals("1") || bNoEncontrado) {
        histPetrDb.newId(conn);
        histPetrDb.setIdPermiso(regActivo.getIdPermiso());
        histPetrDb.setFechaInicioExtended(new Date(new java.util.Date().getTime()));
        histPetrDb.setCodUsuActivacion(new String("") + header.getUser().getId());
        histPetrDb.setCodUsuAct(new String("") + header.getUser().getId());
        histPetrDb.setFecHorAct(CenOpeComunHelper.getSystemDate(header)); 
        // Every new history row starts with lock value 1.
        histPetrDb.setOptimistLock(1L);
        if (regActivo.getIndActivo().equals("0") && bNoEncontrado) {
          histPetrDb.setFechaFinExtended(new Date(new java.util.Date().getTime()));
          histPetrDb.setCodUsuDesactivacion(new String("") + header.getUser().getId());
        }
        booRet = histPetrDb.insert(conn);          
        logInstance.info("Insertado registro en CENOPE_PETR_HIST_ACTIVIDAD CON ID_PERMISO = " + regActivo.getIdPermiso());
      }   
      //Actualizacion -> desactivacion del PETR (cierre del registro abierto)
      else if (vHistPetr.size() >= 1)  {     
        histPetrDb = (CenopePetrHistActividad) vHistPetr.elementAt(0);
        histPetrDb.setFechaFinExtended(new Date(new java.util.Date().getTime()));
        histPetrDb.setCodUsuDesactivacion(new String("") + header.getUser().getId());
        histPetrDb.setCodUsuAct(new String("") + header.getUser().getId());
        histPetrDb.setFecHorAct(CenOpeComunHelper.getSystemDate(header)); 
        booRet = histPetrDb.update(conn);
        logInstance.info("Actualizado registro en CENOPE_PETR_HIST_ACTIVIDAD CON ID_PERMISO = " + regActivo.getIdPermiso());
        }
      return booRet;
  }
}
