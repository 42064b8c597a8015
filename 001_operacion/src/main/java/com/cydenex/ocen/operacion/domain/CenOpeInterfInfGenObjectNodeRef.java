/*
 * Filters a list of report-table entries for one node. An entry is kept when its code has a row in
 * the module-instance relation table for that node id. The method opens its own pooled connection
 * through createHeader, which also builds the header from a properties file. The finally block
 * returns that connection to the pool. When the header cannot be built, an empty list is returned
 * without any lookup.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.persistence.CenbdtInformeTabla;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeBdiRelModInst;
import com.cydenex.ocen.util.Exception_helper;

import isf.db.Pool;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

public final class CenOpeInterfInfGenObjectNodeRef {

  private static final String SZBUNDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

  private static final String CLASS_NAME = "CenOpeInterfInfGenObjectNodeRef";

  private static final String SZFILEPROPERTIESGENERAL = "ocen.operacion.CenOpeInterfInfGenObjectNodeRef.properties";

  private static final String CTE_ID = "id";

  private static final String CTE_NAME = "name";

  private static final String CTE_LANGUAGE_CODE = "languageCode";

  private static final String CTE_COUNTRY_CODE = "countryCode";

  private static final String CTE_PROFILE = "profileId";

  private static final String _ERROR_DB = "ErrorWhileOperatingDatabase";

  private static final int _ERROR_BUSSINES_CODE = -100;

  /**
   * Returns a new list in input order, holding only the matching entries; the input list is not
   * modified. Every element must be a CenbdtInformeTabla, and lNode must be non-null once any
   * entry has a code.
   */
  @SuppressWarnings({ "rawtypes", "unchecked" })
  public static ArrayList getObjectNodeRef(ArrayList lstDataInput,
      Long lNode) {

    ArrayList lstDataOutput = new ArrayList();

    List lInst = new Vector();

    Log.getInstance().info(
        "*** Inicio interfaz COD_INTERFASE = OPE_NODREF ***");

    Connection conn = null;

    CenOpeRqHeaderData rqHeader = null;

    try {

      rqHeader = createHeader();
      // createHeader has logged its failure and returned null: no row can be checked.
      if (rqHeader == null) {
        return lstDataOutput;
      }
      conn = rqHeader.getConn();

      for (int i = 0; i < lstDataInput.size(); i++) {

        CenbdtInformeTabla pInformeBD = (CenbdtInformeTabla) lstDataInput
            .get(i);

        Log.getInstance().trace(
            "Comprobamos el objeto " + pInformeBD.getDes() + " / " + pInformeBD.getDesLarga());

        // Entries with a null code are skipped and never appear in the output.
        if (!pInformeBD.isNullCod()) {

          Log.getInstance().trace(
              "Configurado ID_COMUN_MODULOS = " + pInformeBD.getCod());

          Log.getInstance().trace(
              "Buscamos en CENOPE_BDI_REL_MOD_INST si para el ID_COMUN_MODULOS"
                  + " está configurado el ID_SECUENCIAL_ELEMENTOS = "
                  + lNode.longValue());

          // A single relation row for the pair (entry code, node id) is enough to keep the entry;
          // duplicate input entries are each checked and kept separately.
          lInst = CenopeBdiRelModInst.search(conn,
              "ID_COMUN_MODULOS = "
                  + pInformeBD.getCod() + " AND ID_BDI_INST = "
                  + lNode.longValue(), "");

          if (!lInst.isEmpty()) {
            lstDataOutput.add(pInformeBD);
            Log.getInstance().trace(
                "El ID_SECUENCIAL_ELEMENTOS es nodo de referencia.");
          } else {
            Log.getInstance().trace(
                "El ID_SECUENCIAL_ELEMENTOS no es nodo de referencia.");
          }

        } else {
          Log.getInstance().trace(
              "No se encuentra configurado ningún ID_COMUN_MODULOS");
        }

        Log.getInstance().trace(
            "------------------------------------------------------------------");

      }
    } catch (SQLException e) {
      // rqHeader is non-null here, because SQLException can only come from the search, which runs
      // after the null check.
      String key = _ERROR_DB;
      String message = rqHeader.getErrBundle().getString(key);
      Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key,
          message);
    } finally {

      // The connection was opened by createHeader and is owned by this method, so it is freed here
      // on the normal return, the early return and the exception path alike.
      if (conn != null) {
        freeConnection(conn);

        Log.getInstance().info("Se libera la conexión con BD...");
      }

      Log.getInstance().info("*** Fin interfaz COD_INTERFASE = OPE_NODREF ***");

    }

    return lstDataOutput;
  }

  /**
   * Returns the connection only when it is still open; any error is logged as a business error and
   * not propagated.
   */
  private static void freeConnection(Connection conn) {
    Pool dbPool = null;
    try {
      if (!conn.isClosed()) {
        dbPool = Pool.getInstance();
        dbPool.freeConnection("dbcenope", CLASS_NAME, conn);
      }
    } catch (Exception ex) {
      CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
    }
  }

  /**
   * Any failure, such as a missing property, a non-numeric id, a missing bundle or a pool error,
   * is logged. The connection already taken is freed and null is returned, so the caller never
   * gets a half-built header.
   */
  private static CenOpeRqHeaderData createHeader() {
    CenOpeRqHeaderData rqHeader = null;
    Properties propiedades = null;
    PropertiesLoader propertiesLoader = null;
    Pool dbPool = null;
    Connection conn = null;
    ResourceBundle errorBundle = null;

    try {
      dbPool = Pool.getInstance();
      conn = dbPool.getConnection("dbcenope", CLASS_NAME);
      // Auto-commit is turned off even though this class only reads.
      conn.setAutoCommit(false);

      propertiesLoader = PropertiesLoader.getInstance();
      propiedades = propertiesLoader
          .getProperties(SZFILEPROPERTIESGENERAL);

      errorBundle = ResourceBundle.getBundle(SZBUNDLECLASSNAME,
          new Locale(propiedades.getProperty(CTE_LANGUAGE_CODE), propiedades.getProperty(CTE_COUNTRY_CODE)));

      // The same properties file is loaded a second time; both reads use the same locale keys.
      propiedades = null;
      propiedades = PropertiesLoader.getInstance().getProperties(
          SZFILEPROPERTIESGENERAL);

      // The id and profile properties must parse as long values, or the catch block below returns
      // null.
      long userId = Long.parseLong(propiedades.getProperty(CTE_ID));
      String userName = propiedades.getProperty(CTE_NAME);
      String languageCode = propiedades
          .getProperty(CTE_LANGUAGE_CODE);
      String countryCode = propiedades
          .getProperty(CTE_COUNTRY_CODE);
      long profileId = Long.parseLong(propiedades.getProperty(CTE_PROFILE));

      User user = new User(userId);
      user.setName(userName);
      Language language = new Language(languageCode);
      Country country = new Country(countryCode);
      Profile profile = new Profile(profileId);

      rqHeader = new CenOpeRqHeaderData(conn, user, profile,
          language, country);

      rqHeader.setErrBundle(errorBundle);
    } catch (Exception ex) {
      CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
      if (conn != null) {
        freeConnection(conn);
      }
      rqHeader = null;
    }

    return rqHeader;
  }

}
