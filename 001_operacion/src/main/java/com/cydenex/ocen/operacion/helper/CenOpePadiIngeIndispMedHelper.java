/*
 * Inserts one CenopePadiIngeIndisp comment row for each incidencia of a request in a single pass
 * of insetIngeIndispMea. Each incidencia must have a user code and at least one of ID_INGE and
 * ID_INDISP. Optional fields are set or explicitly nulled, and getVersion then numbers the row by
 * counting stored rows that share either id. One date, taken once per call, fills the create and
 * update dates and also replaces a missing modification date. Any SQLException is logged with the
 * incidencia's ids and rethrown as a CenBusinessRuleException built from errorBundle.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePadiIngeIndisp;
import com.cydenex.ocen.operacion.servlets.CenOpePadiIngeIndispMedRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiIngeIndispMedRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.servlets.InvalidRequest;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Helper para la tabla IngeIndisp, 
 * usada para insertar comentarios de modificaciones en la búsqueda de indisponibilidades
 */
public class CenOpePadiIngeIndispMedHelper
{

  /**
   * Pattern for the incidencia fecha string; the text must carry the date and a 24-hour time down
   * to seconds.
   */
  private final static String _DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

  public void CenOpePadiIngeIndispMedHelper()
  {
  }

/**
 * Insertar los comentarios de INGE_INDISP
 * @param con
 * @param padiIngeIndispRequest
 * @param errorBundle
 * @param header
 * @return Boolean
 * @throws InvalidRequest
 * @throws CenBusinessRuleException
 */
  public static boolean insetIngeIndispMea(Connection con, CenOpePadiIngeIndispMedRequestDOMImpl padiIngeIndispRequest,
      ResourceBundle errorBundle, CenOpeRqHeaderData header) 
          throws InvalidRequest, CenBusinessRuleException
  {
    CenopePadiIngeIndisp newMeasurement = null;
    String sWhere = null;
    long version = 0L;
    boolean bReturn = false;
    // Computed once before the loop, after passing through CenOpeDateHelper.resetDateInProcess, so
    // every row inserted by one call shares the same create, update and fallback modification
    // date.
    Date dActualSqlDate = new java.sql.Date(CenOpeDateHelper.resetDateInProcess(new java.util.Date()).getTime()); 
    ICenOpePadiIngeIndispMedRequest.Incidencia incidencia = null;

    try
    {

      for (int i = 0; i < padiIngeIndispRequest.getIncidenciaCount(); i++)
      {
        incidencia = padiIngeIndispRequest
            .getIncidencia(i);

        /*
         * inserccion del comentario
         */
        newMeasurement = new CenopePadiIngeIndisp();
        // The id is obtained through con before any other field is set.
        newMeasurement.newId(con);
        newMeasurement.setUpdateProgram("CenOpePadiIngeIndispInsertMed");
        // A missing user code throws before this incidencia is inserted; rows already inserted for
        // earlier incidencias in the loop are not undone by this method.
        if (!incidencia.existsCodUsuario())
        {
          String sMessage = "Error. El cod_usuario es vac\u00edo para  ID INGE - "
            + incidencia.getIdInge() + "  ID INDISP - " + incidencia.getIdIndisp();
          Log.getInstance().trace(sMessage);
          throw CenOpeTreatExceptions.getBusinessRuleException(sMessage);
        }
        newMeasurement.setUpdateUser(String.valueOf(incidencia.getCodUsuario()));

        newMeasurement.setCreateDateExtended(dActualSqlDate);
        newMeasurement.setUpdateDateExtended(dActualSqlDate);

        // Either id may be absent on its own, but not both, because getVersion builds its filter
        // from whichever ids are present.
        if (!incidencia.existsIdInge() && !incidencia.existsIdIndisp())
        {
          String sMessage = "Error. El registro que intenta insertar tiene el ID_INGE e ID_INDISP vacio. "
            + " Usuario - " + incidencia.getCodUsuario();
          Log.getInstance().trace(sMessage);
          throw CenOpeTreatExceptions.getBusinessRuleException(sMessage);
        }
        if (incidencia.existsIdInge())
        {
          newMeasurement.setIdInge(incidencia.getIdInge());
        }
        else
        {
          newMeasurement.setNullIdInge();
        }
        if (incidencia.existsIdIndisp())
        {
          newMeasurement.setIdIndisp(incidencia.getIdIndisp());
        }
        else
        {
          newMeasurement.setNullIdIndisp();
        }
        if (incidencia.existsEqAfectado())
        {
          newMeasurement.setEqAfectado(incidencia.getEqAfectado());
        }
        else
        {
          newMeasurement.setNullEqAfectado();
        }
        if (incidencia.existsComentario())
        {
          newMeasurement.setComentario(incidencia.getComentario());
        }
        else
        {
          newMeasurement.setNullComentario();
        }

        //obtener la siguiente version
        version = getVersion(con, newMeasurement, errorBundle);
        newMeasurement.setVersion(version);

        // Without a fecha, the modification date falls back to the same date used for creation.
        if (incidencia.existsFecha())
        {
          newMeasurement.setFecModifExtended(CenOpeDateHelper.convertStringToDate(incidencia.getFecha(), _DATE_FORMAT));
        }
        else
        {
          newMeasurement.setFecModifExtended(dActualSqlDate);
        }

        // bReturn is overwritten on each pass, so the method reports only the last insert, and it
        // returns false when the request has no incidencias.
        bReturn = newMeasurement.insert(con);
      }

    }
    catch (SQLException e)
    {
      Log.getInstance().trace(
          "Error SQLException al insertar el registro. ID INGE - " + incidencia.getIdInge()
              + "  ID INDISP - " + incidencia.getIdIndisp() + " Usuario - "
              + incidencia.getCodUsuario());
      throw CenOpeTreatExceptions.getBusinessRuleException(e, errorBundle);
    }

    return bReturn;
  }

/**
 * Devuelve la version a insertar en un registro nuevo
 * @param con
 * @param newMeasurement
 * @param errorBundle
 * @return
 * @throws CenBusinessRuleException
 */
  private static long getVersion(Connection con, CenopePadiIngeIndisp newMeasurement,
      ResourceBundle errorBundle) throws CenBusinessRuleException
  {
    StringBuffer sWhere = null;
    long version = 0L;
    try
    {
      sWhere = new StringBuffer();

      // Filter example: ids 5 and 9 give "ID_INGE = 5 OR  ID_INDISP = 9", and only ID_INDISP 9
      // gives " ID_INDISP = 9". The caller guarantees at least one id, so the filter is never
      // empty.
      if (!newMeasurement.isNullIdInge())
      {
        sWhere.append("ID_INGE = ");
        sWhere.append(newMeasurement.getIdInge());
      }

      if (!newMeasurement.isNullIdInge() && !newMeasurement.isNullIdIndisp())
      {
        sWhere.append(" OR ");
      }

      if (!newMeasurement.isNullIdIndisp())
      {
        sWhere.append(" ID_INDISP = ");
        sWhere.append(newMeasurement.getIdIndisp());
      }

      List vRes = CenopePadiIngeIndisp.search(con, sWhere.toString(), "version desc");
      // The version is the count of matching rows plus one, whatever version values they hold:
      // three matching rows give 4, and none gives 1. The "version desc" order has no effect on
      // the count.
      if (!vRes.isEmpty())
      {
        version = vRes.size() + 1;
      }
      else
      {
        version = 1L;
      }

    }
    catch (SQLException e)
    {
      Log.getInstance().trace(
          "Error SQLException a buscar los registros asociados a. ID INGE - " + newMeasurement.getIdInge()
              + "  ID INDISP - " + newMeasurement.getIdIndisp() + " Usuario - "
              + newMeasurement.getUpdateUser());
      throw CenOpeTreatExceptions.getBusinessRuleException(e, errorBundle);
    }
    return version;
   
  }
}
