/*
 * Rebuilds, month by month, the rows of the CENOPE_PAME_TERMO_INDIS table (per station, cause and
 * month) for the stations under one element. For each month, buildIndisSectionData first deletes
 * that period's rows for those stations. It then sums each station's measured energy for the
 * period, reads the per-cause values and stores each one as a percentage of that energy. A station
 * with no positive energy gets no rows; an error text goes into the caller's vErrors instead.
 * Every insert and delete is committed on its own, so a failure part way through leaves the
 * earlier months and rows in place.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopePameTermoIndis;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

public class CenOpeRameTermoIndispHelper
{
  /**
   * Bundle keys, method names and query names used below. The method bodies pass the same text as
   * literals, so changing a value here alone changes nothing.
   */
  static final String _CLASS_NAME = "com.cydenex.ocen.operacion.helper.CenOpeRameTermoIndispHelper";
  static final int _ZERO = 0;
  static final int _HUNDRED = 100;
  private static final int _ERROR_BUSSINES_CODE = -100;
  private static final String _INVALID_XML_FORMTAT = "InvalidXMLFormat";
  private static final String _INVALID_XML_REQUEST = "InvalidRequestXMLFormat";
  private static final String _ERROR_BBDD = "ErrorWhileOperatingDataBase";
  private static final String _ERROR_QS = "ErrorWhileOperatingQuerySystem";
  private static final String _ERROR_CORRUPTED_REGISTER = "CorruptedRegister";
  private static final String _KEY_NOT_VALUE_ENERGY_GRU = "ErrorEnerMaxTeoricaGru";
  private static final String _KEY_NOT_VALUE_ENERGY_CEN = "ErrorEnerMaxTeoricaCen";
  private static final String _STR_METHOD_REPORT_TERMO_INDIS = "CENOPE_MET_RAME_TERMO_GET_INDISP_DATA";
  private static final String _STR_QUERY_REPORT_TERMO_INDIS = "CENOPE_QRY_RAME_TERMO_GET_INDISP_DATA";
  private static final String _STR_METHOD_REPORT_TERMO_INDIS_MED = "CENOPE_MET_RAME_TERMO_GET_INDISP_MEDS";
  private static final String _STR_QUERY_REPORT_TERMO_INDIS_MED = "CENOPE_QRY_RAME_TERMO_GET_INDISP_MEDS";

  /**
   * The stations under idSecEle are read once and reused for every month's delete. vErrors is only
   * appended to and never cleared here, so it gathers the messages of all months in one call.
   */
  public static void buildIndisSectionData(CenRqHeaderData header, Date datFecIni, Date datFecFin, long idSecEle, Vector vErrors)
    throws BusinessRuleException, SQLException
  {
    Calendar calIni = Calendar.getInstance();
    Calendar calFin = Calendar.getInstance();
    calIni.setTime(datFecIni);
    calFin.setTime(datFecFin);
    // Pushing the end to the last day of its month makes the loop cover the end date's month
    // whatever its day, since the loop runs while the start is not after the end.
    calFin.set(Calendar.DAY_OF_MONTH, calFin.getActualMaximum(Calendar.DAY_OF_MONTH));
    try {
      Vector vCentrales = CenOpeRameComunHelper.getStationsUnderNode(header, idSecEle);
      while (!(calIni.after(calFin)))
      {
        Calendar calIniAux = Calendar.getInstance();
        Calendar calFinAux = Calendar.getInstance();
        Date fecha = new Date(calIni.getTime().getTime());

        // calculateDates fills calIniAux and calFinAux from the current pass's date. The period
        // they hold is the one deleted, measured and filled below.
        CenOpeRameTermoCaloriasHelper.calculateDates(fecha, fecha, calIniAux, calFinAux);

        Date datFecIniMes = new Date(calIniAux.getTime().getTime());
        Date datFecFinMes = new Date(calFinAux.getTime().getTime());

        header.getLog().trace("Se van a generar los datos de la seccion de disponibilidad para el intervalo " + datFecIniMes.toString() + " - " + datFecFinMes.toString());

        // The delete must come before the fill, because the fill only inserts with new ids.
        // Rerunning a month without it would store a second set of rows for the same stations and
        // period.
        deleteMonthlyIndisData(header, datFecIniMes, datFecFinMes, vCentrales);
        Hashtable htCentralMed = getTermoIndisMeds(header, new java.util.Date(datFecIniMes.getTime()), new java.util.Date(datFecFinMes.getTime()), idSecEle, vErrors);

        // Only the period start is passed on; fillTermoIndisTable works out its own end as one
        // month later.
        fillTermoIndisTable(header, datFecIniMes, idSecEle, htCentralMed, vErrors);
        // Each pass moves the start on by one month while keeping its day. The end is moved to the
        // last day of its month, so with a start of 15 Jan and an end of 10 Mar there are three
        // passes, 15 Jan, 15 Feb and 15 Mar.
        calIni.add(Calendar.MONTH, 1);
      }
    } catch (SQLException e) {
      e.printStackTrace();
      header.getLog().trace(e.getMessage());
      String KEY = "ErrorWhileOperatingDataBase";
      String MESSAGE = header.getErrBundle().getString("ErrorWhileOperatingDataBase");
      // An SQLException from any month stops the loop, but months already processed stay
      // committed.
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDataBase", MESSAGE);
    } catch (GcqsQuerySystemException e) {
      e.printStackTrace();
      header.getLog().trace(e.getMessage());
      String KEY = "ErrorWhileOperatingQuerySystem";
      // The query system's message is formatted into the bundle text, with 0 as the second
      // argument.
      String MESSAGE = String_helper.format(header.getErrBundle().getString("ErrorWhileOperatingQuerySystem"), e.getMessage(), new Integer(0));
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingQuerySystem", MESSAGE);
    } catch (InvalidResult e) {
      e.printStackTrace();
      header.getLog().trace(e.getMessage());
      String KEY = "InvalidXMLFormat";
      String MESSAGE = header.getErrBundle().getString("InvalidXMLFormat");
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidXMLFormat", MESSAGE);
    }
  }

  /**
   * Runs the availability query for the element and the month, and inserts one row per returned
   * record whose station has positive energy in htCentralMed. It needs the map built by
   * getTermoIndisMeds for the same period.
   */
  private static void fillTermoIndisTable(CenRqHeaderData header, Date datFecIni, long idSecEle, Hashtable htCentralMed, Vector vErrors)
    throws CenBusinessRuleException, GcqsQuerySystemException, SQLException, InvalidResult
  {
    GcqsQuerySystem querySystem = null;
    ResultSet rs = null;
    Vector aux = new Vector();
    ArrayList nodeMesShowedList = new ArrayList();
    Calendar calFecFin = Calendar.getInstance();
    try
    {
      calFecFin.setTime(new java.util.Date(datFecIni.getTime()));
      // The end is one calendar month after the start, so a start of 1 Mar gives 1 Apr. Both dates
      // go to the query as yyyy-mm-dd text from java.sql.Date.toString.
      calFecFin.add(Calendar.MONTH, 1);
      Date datFecFin = new Date(calFecFin.getTime().getTime());
      long lRegisterInsert = 0L;

      // The order of the arguments (element id, area element id, start, end) must match the
      // parameters the query method expects.
      aux.addElement(new Long(idSecEle).toString());
      aux.addElement(new Long(CenOpeShared.getOpeIdSecElemTermoArea()).toString());

      aux.addElement(datFecIni.toString());
      aux.addElement(datFecFin.toString());

      Vector vec_ArgumentsValues = new Vector();
      vec_ArgumentsValues.addElement(aux);

      querySystem = new GcqsQuerySystem("CENOPE_MET_RAME_TERMO_GET_INDISP_DATA", vec_ArgumentsValues, 0L, "", 0L, header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());

      querySystem.setConnection(header.getConn());
      querySystem.execute();
      rs = querySystem.getResultSet("CENOPE_QRY_RAME_TERMO_GET_INDISP_DATA");
      Date datActual = new Date(new java.util.Date().getTime());

      while (rs.next()) {
        long idSecEleCen = rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        // Records for stations missing from the map are skipped without any message.
        if (htCentralMed.containsKey(new Long(idSecEleCen))) {
          double valMed = ((Double)htCentralMed.get(new Long(idSecEleCen))).doubleValue();

          String causa = rs.getString("CODIGO");
          if (valMed > 0.0D) {
            CenopePameTermoIndis pCenopePameTermoIndis = new CenopePameTermoIndis();
            pCenopePameTermoIndis.newId(header.getConn());
            pCenopePameTermoIndis.setIdSecuencialElementos(idSecEleCen);
            pCenopePameTermoIndis.setIdCausa(rs.getLong("ID_CAUSA"));
            // The stored value is the record's VALOR as a percentage of the station's energy:
            // VALOR 30 with an energy of 120 gives 25.0.
            pCenopePameTermoIndis.setValor(rs.getDouble("VALOR") / valMed * 100.0D);
            pCenopePameTermoIndis.setFecha(datFecIni);

            pCenopePameTermoIndis.setCreateDateExtended(datActual);
            pCenopePameTermoIndis.setUpdateDateExtended(datActual);
            pCenopePameTermoIndis.setUpdateUser(header.getUser().getId() + "");
            pCenopePameTermoIndis.setUpdateProgram("com.cydenex.ocen.operacion.helper.CenOpeRameTermoIndispHelper");

            pCenopePameTermoIndis.insert(header.getConn());
            // Committing each insert means rows written before a later failure are kept.
            header.getConn().commit();
            ++lRegisterInsert;
          } else if (!(nodeMesShowedList.contains(new Long(idSecEleCen)))) {
            CenbdeElementos pCenbdeElementos = CenbdeElementos.read(header.getConn(), idSecEleCen);

            Object[] errors = { pCenbdeElementos.getNomFuncional(), datFecIni.toString(), datFecFin.toString() };
            String message = ((CenOpeResourceBundle)header.getErrBundle()).getString("ErrorEnerMaxTeoricaCen", errors);
            header.getLog().trace(message);
            vErrors.add(message);
            nodeMesShowedList.add(new Long(idSecEleCen));
          }
        }
      }
      header.getLog().trace("Registros insertados en la tabla CENOPE_PAME_TERMO_INDIS = " + lRegisterInsert);
    } finally {
      // The statements are closed before the result set, and both are closed even when an insert
      // or the query throws.
      if (querySystem != null) {
        querySystem.closeStatements();
      }
      if (rs != null)
        rs.close();
    }
  }

  /**
   * Builds a map from station id (Long) to the summed energy of its groups over the period. Only
   * idSecEle goes to the query; the dates are used only when reading each group's measures.
   */
  private static Hashtable getTermoIndisMeds(CenRqHeaderData header, java.util.Date datFecIni, java.util.Date datFecFin, long idSecEle, Vector vErrors)
    throws CenBusinessRuleException, SQLException, InvalidResult
  {
    GcqsQuerySystem querySystem = null;
    ResultSet rs = null;
    Hashtable htCentralMed = null;
    try {
      Vector aux = new Vector();

      aux.addElement(new Long(idSecEle).toString());

      htCentralMed = new Hashtable();

      Vector vec_ArgumentsValues = new Vector();
      vec_ArgumentsValues.addElement(aux);

      querySystem = new GcqsQuerySystem("CENOPE_MET_RAME_TERMO_GET_INDISP_MEDS", vec_ArgumentsValues, 0L, "", 0L, header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());

      querySystem.setConnection(header.getConn());
      querySystem.execute();
      rs = querySystem.getResultSet("CENOPE_QRY_RAME_TERMO_GET_INDISP_MEDS");
      Date datActual = new Date(new java.util.Date().getTime());

      while (rs.next()) {
        Vector vFechas = new Vector();
        Vector vValores = new Vector();
        double valorMed = 0.0D;

        String measureCode = rs.getString("COD_MED_ENER_NETTA_PROD");
        Long idCentral = new Long(rs.getLong("ID_CENTRAL"));
        String desGrupo = rs.getString("DES_GRUPO");

        // getMeasures fills vValores with Double values for the measure code between the two
        // dates. Their sum is the group's energy.
        CenOpeRameComunHelper.getMeasures(header.getConn(), measureCode, datFecIni, datFecFin, vFechas, vValores);
        for (int iVal = 0; iVal < vValores.size(); ++iVal) {
          valorMed += ((Double)vValores.get(iVal)).doubleValue();
        }
        if (valorMed > 0.0D) {
          // A station whose entry is already 0 stays 0 even when a later group has energy;
          // otherwise the group's energy is added to the entry.
          if (htCentralMed.containsKey(idCentral)) {
            if (((Double)htCentralMed.get(idCentral)).doubleValue() > 0.0D) {
              double valMedCen = ((Double)htCentralMed.get(idCentral)).doubleValue() + valorMed;
              htCentralMed.put(idCentral, new Double(valMedCen));
            }
          }
          else
            htCentralMed.put(idCentral, new Double(valorMed));
        }
        else {
          Object[] errors = { desGrupo, new Date(datFecIni.getTime()).toString(), new Date(datFecFin.getTime()).toString() };
          String message = ((CenOpeResourceBundle)header.getErrBundle()).getString("ErrorEnerMaxTeoricaGru", errors);
          header.getLog().trace(message);
          vErrors.add(message);
          // A group with no positive energy sets its station to 0, overwriting any sum so far.
          // Groups of 120 then 0 give 0, and fillTermoIndisTable then stores nothing for that
          // station.
          htCentralMed.put(idCentral, new Double(0.0D));
        }
      }
    } catch (BusinessRuleException e) {
      e.printStackTrace();
      header.getLog().trace(e.getMessage());
      header.getConn().rollback();
      // The business rule exception's own message is used both as the key and as the text, with no
      // bundle lookup.
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, e.getMessage(), e.getMessage());
    }
    catch (InvalidRequest e)
    {
      e.printStackTrace();
      header.getLog().trace(e.getMessage());
      header.getConn().rollback();
      String KEY = "InvalidRequestXMLFormat";
      String MESSAGE = header.getErrBundle().getString("InvalidRequestXMLFormat");
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, "InvalidRequestXMLFormat", MESSAGE);
    }
    catch (GcqsQuerySystemException e) {
      // Unlike the two cases above, a query system error does not roll back the connection.
      e.printStackTrace();
      String KEY = "ErrorWhileOperatingQuerySystem";
      String MESSAGE = header.getErrBundle().getString("ErrorWhileOperatingQuerySystem");
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingQuerySystem", MESSAGE);
    } finally {
      if (querySystem != null) {
        querySystem.closeStatements();
      }
      if (rs != null)
        rs.close();
    }
    return htCentralMed;
  }

  /**
   * Deletes the rows dated within the period that belong to the stations in vNodos, committing
   * each delete separately.
   */
  private static void deleteMonthlyIndisData(CenRqHeaderData header, Date datFecIni, Date datFecFin, Vector vNodos)
    throws SQLException, CenBusinessRuleException
  {
    long lRegistersDeleted = 0L;
    // Both ends are inclusive and compared as dates. The yyyy-mm-dd text of java.sql.Date matches
    // the YYYY-MM-DD mask.
    String strWhere = "FECHA >= TO_DATE('" + datFecIni.toString() + "','YYYY-MM-DD') AND FECHA <= TO_DATE('" + datFecFin.toString() + "','YYYY-MM-DD')";
    try
    {
      header.getLog().trace("Se van a eliminar registros de la tabla CENOPE_PAME_TERMO_INDIS");
      // The search returns every station's rows in the period; the station filter is applied in
      // the loop below.
      Vector vDatos = CenopePameTermoIndis.search(header.getConn(), strWhere, "");
      for (int i = 0; i < vDatos.size(); ++i) {
        CenopePameTermoIndis pCenopePameTermoBatch = (CenopePameTermoIndis)vDatos.get(i);
        // Vector.contains uses equals, so a row matches only if vNodos holds a Long equal to its
        // station id.
        if (vNodos.contains(new Long(pCenopePameTermoBatch.getIdSecuencialElementos()))) {
          pCenopePameTermoBatch.delete(header.getConn());
          header.getConn().commit();
          ++lRegistersDeleted;
        }
      }
      header.getLog().trace("Numero de registros eliminados en CENOPE_PAME_TERMO_INDIS = " + lRegistersDeleted++);
    } catch (SQLException e) {
      e.printStackTrace();
      header.getLog().trace(e.getMessage());
      // The rollback undoes only the uncommitted work; deletes already committed in the loop stay
      // done.
      header.getConn().rollback();
      String KEY = "ErrorWhileOperatingDataBase";
      String MESSAGE = header.getErrBundle().getString("ErrorWhileOperatingDataBase");
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDataBase", MESSAGE);
    }
    catch (GcgcCorruptedRegisterException e) {
      e.printStackTrace();
      header.getLog().trace(e.getMessage());
      header.getConn().rollback();
      String KEY = "CorruptedRegister";
      String MESSAGE = header.getErrBundle().getString("CorruptedRegister");
      throw Exception_helper.convertToCenBusinessRuleException(e, -100, "CorruptedRegister", MESSAGE);
    }
  }
}
