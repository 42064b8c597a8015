/*
 * Maintains the seismic export configuration of a portal: one file-level record
 * (CensapSismiConfigFile) holding separators, format and header flag, and a list of column records
 * (CensapSismiConfigColumn). executeBusinessImpl runs seismicFile, commits, and stores an empty
 * ResultDOMImpl for getResult. seismicFile first inserts or updates the file record when the mod
 * flag is 1, then applies each column's A, M or B action in list order. Database, request-format
 * and corrupted-register failures become CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.sap.persistence.CensapSismiConfigColumn;
import com.cydenex.ocen.sap.persistence.CensapSismiConfigFile;
import com.cydenex.ocen.sap.servlets.CenSapSeismicFileRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapSeismicFileRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;

/**
 * Servicio que implementa la clase CenSapSeismicFile
 */
public class CenSapSeismicFile extends CenSapStandardService
{

    /**
     * Code given to every exception converted in this class.
     */
    private final static int _ERROR_BUSSINES_CODE = -100;
    /** Cono de error de formato XMl */
    private final static String _ERROR_XML = "InvalidRequestXMLFormat";
    /**
     * Bundle key for the database error message built from an SQLException.
     */
    private final static String _KEY_DATABASE_ERROR = "ErrorWhileOperatingDatabase";
    /**
     * Bundle key used when a GcgcCorruptedRegisterException is caught in seismicFile.
     */
    private final static String _KEY_CORRUPTED_REGISTER = "CorruptedRegister";
    /** Parametro entrada para errores */
    private final static int _INPUT = 0;

    /**
     * Ejecuta el servicio.
     *
     * @exception CenBusinessRuleException
     *                Errores debidos a las reglas del buniess
     * @param objApp
     *            Execute Object
     */
    protected void executeBusiness(ExecuteObject objApp)
        throws CenBusinessRuleException
  {
    executeBusinessImpl(objApp);
  }

  /**
   * Returns what executeBusinessImpl stored in finally: normally the empty ResultDOMImpl, and null
   * only if its constructor threw.
   */
  protected Result getResult(ExecuteObject objApp)
        throws CenBusinessRuleException
  {
    return (Result) objApp.getBusinessObject();
  }

  /**
   * Implementacion de executeBusiness
   *
   * @exception CenBusinessRuleException
   *                Errores debidos a las reglas del buniess
   * @param objApp
   *            Execute Object
   */
  private void executeBusinessImpl(ExecuteObject objApp) throws CenBusinessRuleException
  {
    // Kept outside the try so finally can store it on every path.
    ResultDOMImpl resultado = null;

    try
    {
      resultado = new ResultDOMImpl();

      // CenBusinessRuleException from seismicFile, including converted database errors, skips the
      // commit and passes through; only InvalidResult is remapped below.
      seismicFile(objApp, objApp.getRequest());
      // Reached only when seismicFile returned, so rows written before a failure are not
      // committed.
      objApp.commit();
    }
    catch (InvalidResult ex)
    {
      Log.getInstance().error(Exception_helper.getStackTrace(ex));
      // El formato del XML es incorrecto
      String keyErrorXML = _ERROR_XML;
      String errorXML = objApp.getBundleValue(keyErrorXML);

      throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE,
          keyErrorXML, errorXML);
    }
    finally
    {
      // Resultado busness
      objApp.setBusinessObject(resultado);
    }
  }

  /**
   * funcion para altas, bajas y modificaciones de las configuraciones sismicas
   *
  */
  private void seismicFile(ExecuteObject objApp, Request request) throws  CenBusinessRuleException
  {
      // The cast fails with ClassCastException, outside the try, for any other Request type.
      CenSapSeismicFileRequestDOMImpl request1 = (CenSapSeismicFileRequestDOMImpl) request;
      // One timestamp, taken at the start of the call, is stamped on the file record whether it is
      // inserted or updated.
      Date dtFecHorAct = new Date(System.currentTimeMillis());

    try
    {
        CensapSismiConfigColumn configColumn = null;
        CensapSismiConfigFile configFile = null;

        ICenSapSeismicFileRequest objData = request1;

        ICenSapSeismicFileRequest.ColumnList columnList = objData.getColumnList();
        ICenSapSeismicFileRequest.ColumnList.Column column = null;

        // The caller's id as a decimal string; it is stored only on inserted file and column
        // records, not on updates.
        String strUser = Long.toString(request.getUser().getId());

        // Only a mod value of exactly 1 touches the file record; any other value skips to the
        // column loop. mod must be present, since longValue is called without a null check.
        if (objData.getMod().longValue() == 1)
        {
            //Alta de cabecera y ficheros
            if (objData.getNFile() == null)
            {
                // No file id in the request means a new file record is created for the portal.
                configFile = new CensapSismiConfigFile();

                configFile.newId(objApp.getConnection());

                configFile.setIdSismiPortals(objData.getIdPortal());
                configFile.setFieldSeparator(objData.getSeparadorCampo());
                configFile.setDecimalSeparator(objData.getSeparadorDecimal());
                configFile.setFormatFile(objData.getFormato());
                if (objData.getCabecera().longValue() == 1)
                {
                    configFile.setIncludeHeader(true);
                }
                else
                {
                    configFile.setIncludeHeader(false);
                }
                configFile.setCodUsuarioAct(strUser);
                // New file records start at lock version 1.
                configFile.setOptimistLock(1);
                configFile.setFecHorActExtended(dtFecHorAct);

                configFile.insert(objApp.getConnection());
            }
            else
            {
            //Modificación configuración existente
                long lonIdFile = objData.getNFile().longValue();

                // Reads by the given file id; portal, user and lock version are left as stored,
                // and no lock version is compared.
                configFile = CensapSismiConfigFile.read(objApp.getConnection(), lonIdFile);

                configFile.setFieldSeparator(objData.getSeparadorCampo());
                configFile.setDecimalSeparator(objData.getSeparadorDecimal());
                configFile.setFormatFile(objData.getFormato());
                configFile.setFecHorActExtended(dtFecHorAct);

                if (objData.getCabecera().longValue() == 1)
                {
                    configFile.setIncludeHeader(true);
                }
                else
                {
                    configFile.setIncludeHeader(false);
                }

                configFile.update(objApp.getConnection());
            }
        }

        // Columns are processed even when mod is not 1, one at a time in list order; an empty list
        // writes nothing.
        for (int i=0; i<columnList.getColumnCount(); i++)
        {
            column = columnList.getColumn(i);
            // Action codes are case-sensitive; any code other than "A", "M" or "B" leaves that
            // column untouched.
            if (column.getTipoAccion().equals("A"))
            {
                configColumn = new CensapSismiConfigColumn();

                configColumn.newId(objApp.getConnection());
                // New columns are linked to the portal id, not to the file record's id.
                configColumn.setIdSismiPortals(objData.getIdPortal());
                configColumn.setCodUsuarioAct(strUser);
                configColumn.setParameter(column.getParametrosSismicos());
                configColumn.setPosition(column.getPosicion());
                configColumn.setTitle(column.getTitulo());
                configColumn.setOptimistLock(1);

                configColumn.insert(objApp.getConnection());
            }
            else if (column.getTipoAccion().equals("M"))
            {
                // nCol must be present for M and B, as longValue is called on it directly.
                long lonIdColumn = column.getNCol().longValue();

                configColumn = CensapSismiConfigColumn.read(objApp.getConnection(), lonIdColumn);

                // Only parameter, position and title change; the stored user and lock version
                // stay.
                configColumn.setParameter(column.getParametrosSismicos());
                configColumn.setPosition(column.getPosicion());
                configColumn.setTitle(column.getTitulo());

                configColumn.update(objApp.getConnection());
            }
            else if (column.getTipoAccion().equals("B"))
            {
                long lonIdColumn = column.getNCol().longValue();

                // Deletion goes through the entity loaded by nCol.
                configColumn = CensapSismiConfigColumn.read(objApp.getConnection(), lonIdColumn);

                configColumn.delete(objApp.getConnection());
            }
        }
    }
    catch (InvalidRequest ex)
    {
      // Only this catch logs; the SQL and corrupted-register catches convert without logging.
      Log.getInstance().error(Exception_helper.getStackTrace(ex));

      // El formato del XML de entrada es incorrecto
      String keyErrorXML = _ERROR_XML;
      String errorXML = String_helper.format(objApp.getBundleValue(keyErrorXML),
          new Integer(_INPUT));

      throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE,
          keyErrorXML, errorXML);
    }
    catch (SQLException ex)
    {
      // Error al teratar la informacon de la base de datos
      String keyDatabaseError = _KEY_DATABASE_ERROR;
      // An SQLException from any read, newId, insert, update or delete above is reported with its
      // message and _INPUT.
      String databaseError = String_helper.format(objApp.getBundleValue(keyDatabaseError),
          ex.getMessage(), new Integer(_INPUT));

      throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE,
          keyDatabaseError, databaseError);
    }
    catch (GcgcCorruptedRegisterException ex)
    {
      // El registro de la base de datos esta corrupto
      String keyCorruptedRegister = _KEY_CORRUPTED_REGISTER;
      String corruptedRegister = String_helper.format(objApp.getBundleValue(keyCorruptedRegister),
          ex.getMessage(), new Integer(_INPUT));

      throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE,
          keyCorruptedRegister, corruptedRegister);
    }
  }

}
