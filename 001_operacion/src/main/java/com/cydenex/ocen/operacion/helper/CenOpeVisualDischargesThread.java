/*
 * Reads the visual discharge flags for each element from the operations database and sends them to
 * the web portal through the OPEWBPWR01 interface. run opens a pooled connection for the OPE
 * profile, stores it on the request header and calls the send step. That step first runs the query
 * system method into a flat list of five values per row, then pairs each value with a field label
 * before launching the interface. The row count found while reading is kept in a field and sizes
 * the label list, so reading must come before inserting. run never throws failures; it keeps them
 * for getException, and it rolls back the connection and returns it to the pool at the end.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.util.timer.IWork;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeVisualDischargesThread implements IWork
{

  /**
   * Rows read by the last query; reset to zero before reading and used by insertDataIntoWebPortal
   * to build one label set per row.
   */
  private int piNumRegs = 0;

  /**
   * Insert count parsed from the interface response; stays zero when the response carries no
   * count.
   */
  private int piNumInserted = 0;

  /**
   * Failure from the last run, null when it succeeded; callers read it through getException after
   * run returns.
   */
  private CenBusinessRuleException peException = null;

  /**
   * Request header shared with the caller; run sets the pooled connection on it, and the query
   * system reads it back through getConn.
   */
  private CenRqHeaderData pstHeader = null;

  private ResourceBundle perrorBundle = null;


  /**
   * Code of the interface launched to insert the data.
   */
  private static final String _szInterfaceCode = "OPEWBPWR01";

  private static final String _QS_GET_VISUAL_DATA_TO_SEND_METHOD
    = "CENOPE_MET_GET_VISUAL_DATA_TO_SEND_WEBPORTAL";

  private static final String _QS_GET_VISUAL_DATA_TO_SEND_QUERY
    = "CENOPE_QRY_GET_VISUAL_DATA_TO_SEND_WEBPORTAL";

  /**
   * JDBC column indexes, starting at 1, read from each result row in this order.
   */
  private static final int _POS_ELEMENT_ID = 1;

  private static final int _POS_DISCHARGE_FLAG = 2;

  private static final int _POS_WORK_PERMIT_FLAG = 3;

  private static final int _POS_C_E_FLAG = 4;

  private static final int _POS_OTHERS_FLAG = 5;

  /**
   * Must equal the number of column positions above and of labels below, because values and labels
   * are matched by their index in two flat lists.
   */
  private static final int _NUM_FIELDS_BY_RECORD
    = 5;

  /**
   * Field labels sent alongside the values, in the same order as the column positions.
   */
  private static final String _LABEL_ELEMENT_ID = "ID_SECUENCIAL";

  private static final String _LABEL_DISCHARGE_FLAG = "DESCARGO_FLAG";

  private static final String _LABEL_WORK_PERMIT_FLAG = "PERMISO_FLAG";

  private static final String _LABEL_C_E_FLAG = "C_E_FLAG";

  private static final String _LABEL_OTHERS_FLAG = "OTROS_FLAG";

  private static final String CEN_ERR_OPERATING_DB
    = "ErrorWhileOperatingDatabase";

  private static final String CEN_ERR_EXECUTING_METHOD
    = "ErrorWhileExecutingMethod";

  private static final String CEN_ERR_OPERATING_QSYSTEM
    = "ErrorWhileOperatingQuerySystem";

  public CenOpeVisualDischargesThread(
    CenRqHeaderData stHeader,
    ResourceBundle errorBundle)
  {
    this.pstHeader = stHeader;

    perrorBundle = errorBundle;
  }

  public void run()
  {
    String szDB = null;

    Pool dbPool = null;

    Connection conn = null;

    Log logInstance = null;

    logInstance = Log.getInstance();

    try
    {
      logInstance.detail("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Inicio del Thread Descargos Visuales ["
          + Thread.currentThread().getName()
          + "]");

      // Profile name of the OPE database; the same name is needed again to return the connection
      // in the finally block.
      szDB = CenFilePropertiesHelper.getProfileNameOPE(perrorBundle);

      dbPool = Pool.getInstance();
      conn = dbPool.getConnection(
        szDB,
        this.getClass().getName());

      // Later steps take the connection from the header rather than from a parameter, so this must
      // happen before sending.
      pstHeader.setConn(conn);

      logInstance.trace("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Conexi\u00f3n a BBDD obtenida");

      sendVisualDataToWebPortal(
        pstHeader,
        perrorBundle);

      logInstance.detail("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Saliendo del Thread Descargos Visuales ["
          + Thread.currentThread().getName()
          + "]");

    }
    catch (CenBusinessRuleException e)
    {
      logInstance.error("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Thread Descargos Visuales ["
          + Thread.currentThread().getName()
          + "] Error : ["
          + e.toString()
          + "]");

      // Stored instead of thrown, so the work manager never sees the failure; the synchronous
      // caller reads it through getException.
      peException = e;
    }
    catch (Throwable e)
    {
      logInstance.error("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Thread Descargos Visuales ["
          + Thread.currentThread().getName()
          + "] Error : ["
          + e.toString()
          + "]");

      peException = Exception_helper.
        convertToCenBusinessRuleException(
        e,
        -100,
        CEN_ERR_EXECUTING_METHOD,
        ((CenOpeResourceBundle) perrorBundle).
        getString(CEN_ERR_EXECUTING_METHOD));
    }
    finally
    {
      // Discard any pending transaction before returning the connection to the pool
      try
      {
        // Rolling back even after success discards anything left uncommitted on the connection; a
        // failure here is only logged, and the connection is still freed below.
        if (conn != null)
        {
          conn.rollback();
        }
      }
      catch (SQLException e)
      {
        logInstance.error("[" 
            + new Timestamp(System.currentTimeMillis()).toString()
            + "]: Error Liberando Conexi\u00f3n [" + e.toString() + "]");

        Exception_helper.convertToCenBusinessRuleException(
          e,
          -100,
          CEN_ERR_OPERATING_DB,
          ((CenOpeResourceBundle) perrorBundle).
          getString(CEN_ERR_OPERATING_DB));
      }

      if (dbPool != null)
      {
        // Runs whenever the pool was obtained, returning the connection under the same profile and
        // owner name it was taken with.
        dbPool.freeConnection(
          szDB,
          this.getClass().getName(),
          conn);
      }

      conn = null;
    }
  }

  /**
   * Nothing to release here: the connection is already returned to the pool at the end of run.
   */
  public void release()
  {
  }

  public boolean isDaemon()
  {
    return false;
  }

  public CenBusinessRuleException getException()
  {
    return peException;
  }

  /**
   * Reads, then inserts; the order matters because insertDataIntoWebPortal sizes its labels from
   * piNumRegs, which the read sets. Business rule exceptions pass through unchanged. Any other
   * throwable, such as a NumberFormatException from parsing the insert count, is wrapped with the
   * ErrorWhileOperatingQuerySystem key.
   */
  private void sendVisualDataToWebPortal(
    CenRqHeaderData stHeader,
    ResourceBundle errorBundle)
    throws CenBusinessRuleException
  {

    ArrayList lstVisualData = null;

    Log logInstance = null;

    logInstance = Log.getInstance();

    try
    {

      logInstance.detail("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Inicio del m\u00e9todo sendVisualDataToWebPortal");

      lstVisualData = getVisualDataToSend(stHeader, errorBundle);

      // The list size is the field count, five per row, so three rows log Registros 3 and Campos
      // 15.
      logInstance.trace("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Datos a enviar obtenidos. Registros:["
          + this.piNumRegs
          + "]. Campos["
          + lstVisualData.size()
          + "]");


      insertDataIntoWebPortal(stHeader, lstVisualData, errorBundle);

      logInstance.trace("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Datos enviados.");

      logInstance.detail("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Saliendo del m\u00e9todo sendVisualDataToWebPortal. Registros obtenidos:["
          + this.piNumRegs
          + "] insertados ["
          + this.piNumInserted
          + "]");

    }
    catch (CenBusinessRuleException e)
    {

      logInstance.error("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error ["
          + e.toString()
          + "]");

      throw e;
    }
    catch (Throwable e)
    {
      logInstance.error("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error ["
          + e.toString()
          + "]");

      throw Exception_helper
          .convertToCenBusinessRuleException(
          e,
          -100,
          CEN_ERR_OPERATING_QSYSTEM,
          ((CenOpeResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_QSYSTEM));
    }
  }

  /**
   * Runs the query system method on the header's connection and flattens its result into one list
   * holding five strings per row, in column order, counting rows in piNumRegs. For example, two
   * rows give a list of ten strings and piNumRegs 2; no rows give an empty list and zero.
   */
  private ArrayList getVisualDataToSend(
    CenRqHeaderData stHeader,
    ResourceBundle errorBundle)
    throws CenBusinessRuleException
  {
    ArrayList lstTempQSystem = null;

    GcqsQuerySystem querySystem = null;

    ResultSet rsetObtained = null;

    Vector vArgumentsList = null;

    Vector vArgumentsQuery = null;

    Log logInstance = null;

    lstTempQSystem = new ArrayList();

    vArgumentsQuery = new Vector();
    vArgumentsList = new Vector();

    logInstance = Log.getInstance();

    logInstance.info("[" 
        + new Timestamp(System.currentTimeMillis()).toString()
        + "]: Inicio de getVisualDataToSend");

    try
    {

      // The method receives one argument vector for its query, and that vector is empty.
      vArgumentsList.addElement(vArgumentsQuery);

      // User, profile, language and country come from the header, so each of these getters must
      // return a non-null object.
      querySystem = new GcqsQuerySystem(
        _QS_GET_VISUAL_DATA_TO_SEND_METHOD,
        vArgumentsList,
        stHeader.getUser().getId(),
        stHeader.getUser().getName(),
        stHeader.getProfile().getId(),
        stHeader.getLanguage().getLanguageCode(),
        stHeader.getCountry().getCountryCode());

      logInstance.trace("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Objeto QuerySystem obtenido");

      querySystem.setConnection(stHeader.getConn());

      querySystem.execute();

      logInstance.trace("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: M\u00e9todo ejecutado");

      rsetObtained = querySystem.getResultSet(_QS_GET_VISUAL_DATA_TO_SEND_QUERY);

      logInstance.trace("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: ResultSet obtenido");

      // Reset so that a repeated run counts only the current result.
      this.piNumRegs = 0;

      while (rsetObtained.next())
      {

        lstTempQSystem.add(
          rsetObtained.getString((_POS_ELEMENT_ID)));

        lstTempQSystem.add(
          rsetObtained.getString((_POS_DISCHARGE_FLAG)));

        lstTempQSystem.add(
          rsetObtained.getString((_POS_WORK_PERMIT_FLAG)));

        lstTempQSystem.add(
          rsetObtained.getString((_POS_C_E_FLAG)));

        lstTempQSystem.add(
          rsetObtained.getString((_POS_OTHERS_FLAG)));

        piNumRegs++;
      }

      logInstance.trace("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Datos recuperados y recursos liberados");

      logInstance.info("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Fin del m\u00e9todo getVisualDataToSend. Registros devueltos: ["
          + this.piNumRegs
          + "]");

      return lstTempQSystem;
    }
    catch (GcqsQuerySystemException e)
    {
      logInstance.error("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error ["
          + e.toString()
          + "]");

      // Query system failures get the query system message; any other failure falls to the generic
      // method error below.
      throw Exception_helper
          .convertToCenBusinessRuleException(
          e,
          -100,
          CEN_ERR_OPERATING_QSYSTEM,
          ((CenOpeResourceBundle) errorBundle).getString(CEN_ERR_OPERATING_QSYSTEM));

    }
    catch (Throwable e)
    {
      logInstance.error("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error ["
          + e.toString()
          + "]");

      throw Exception_helper
          .convertToCenBusinessRuleException(
          e,
          -100,
          CEN_ERR_EXECUTING_METHOD,
          ((CenOpeResourceBundle) errorBundle).getString(CEN_ERR_EXECUTING_METHOD));
    }
    finally
    {
      try
      {
        // Closing happens whether or not reading succeeded. A close failure is only logged, so it
        // never replaces the returned list or an exception already being thrown.
        if (rsetObtained != null)
        {
          rsetObtained.close();
        }

        if (querySystem != null)
        {
          querySystem.closeStatements();
        }
      }
      catch (SQLException e)
      {
        logInstance.error("["
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error ["
          + e.toString()
          + "]"
        );
      }
    }

  }

  /**
   * Pairs the flat value list with a label list of the same length and launches the interface. It
   * then reads the inserted count from the first element of the first returned list.
   */
  private void insertDataIntoWebPortal(
    CenRqHeaderData stHeader,
    ArrayList lstInputArguments,
    ResourceBundle errorBundle)
    throws CenBusinessRuleException
  {
    ArrayList lstInputLabels = null;

    ArrayList lstTempOutputData = null;

    ArrayList lstReturned = null;

    String szInsertedRecords
      = "NO RECORDS INSERTED";

    Log logInstance = null;

    // Capacity is rows times five, the exact number of labels added below.
    lstInputLabels = new ArrayList(piNumRegs * _NUM_FIELDS_BY_RECORD);

    logInstance = Log.getInstance();

    logInstance.info("[" 
        + new Timestamp(System.currentTimeMillis()).toString()
        + "]: Inicio de insertDataIntoWebPortal");

    try
    {
      this.piNumInserted = 0;

      // One set of field labels per record, matching the flat value list
      for (int iIndex = 0;
        iIndex < piNumRegs;
        iIndex++)
      {
        lstInputLabels.add(_LABEL_ELEMENT_ID);

        lstInputLabels.add(_LABEL_DISCHARGE_FLAG);

        lstInputLabels.add(_LABEL_WORK_PERMIT_FLAG);

        lstInputLabels.add(_LABEL_C_E_FLAG);

        lstInputLabels.add(_LABEL_OTHERS_FLAG);
      }

      logInstance.trace("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Etiquetas generadas. Numero de Registros ["
          + this.piNumRegs + "].");

      lstTempOutputData = CenBdiInterfaceLaunchHelper.launchInterface(
        stHeader,
        _szInterfaceCode,
        lstInputArguments,
        lstInputLabels);

      logInstance.trace("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Llamada a ["
          + _szInterfaceCode
          + "] realizada."
      );

      // A null or empty response, or an empty first list, leaves the message as NO RECORDS
      // INSERTED and piNumInserted at zero.
      if (
        lstTempOutputData != null
        && !lstTempOutputData.isEmpty()
      )
      {
        lstReturned = (ArrayList) lstTempOutputData.get(0);

        if (
          lstReturned != null
          && !lstReturned.isEmpty()
        )
        {
          szInsertedRecords = (String) lstReturned.get(0);

          // A count that is not a number throws NumberFormatException, which this method does not
          // catch; sendVisualDataToWebPortal wraps it.
          piNumInserted = Integer.parseInt(szInsertedRecords);
        }
      }

      logInstance.info("[" 
          + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Fin del m\u00e9todo insertDataIntoWebPortal. Registros devueltos: ["
          + szInsertedRecords
          + "]"
      );
    }
    catch (BusinessRuleException e)
    {
      // Only business rule failures from the interface launch are converted here; other exceptions
      // propagate to the caller.
      logInstance.error("Error ["
        + e.toString()
        + "]");

      throw Exception_helper.convertToCenBusinessRuleException(
        e,
        -100,
        CEN_ERR_EXECUTING_METHOD,
        ((CenOpeResourceBundle) errorBundle).getString(CEN_ERR_EXECUTING_METHOD));
    }
  }

}
