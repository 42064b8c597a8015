package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

/**
 * Helper que recupera la potencia acreditada de un grupo consumidor
 */
public class CenOpePaDiCCPbaCapacidadHelper {

  /** TAMAÑO INICIAL DE LA COLECCIÓN */
  private static final int _TAM_INICIAL = 10;


  /**
   * Representación del objeto como cadena
   *
   * @return String Cadena que describe el objeto
   */
  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }


  /**
   * Método que recupera los valores de la potencia acreditada de un grupo consumidor.
   *
   * @param header               Cabecera con los datos de la petición y la conexión
   * @param sCodGrupo            Código Grupo Consumidor
   * @return Vector              Pares fecha - valor de la potencia acreditada
   * @exception SQLException
   * @exception GcgcCorruptedRegisterException
   * @exception GcqsQuerySystemException
   * @exception BusinessRuleException
   */
  public static Vector obtenerPotAcreditada(CenOpeRqHeaderData header, String sCodGrupo)
      throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {

    // -----------------------------------------------------------------------------------------------------------
    // VARIABLES NECESARIAS PARA RECUPERAR LA POTENCIA ACREDITADA
    // -----------------------------------------------------------------------------------------------------------
    GcqsQuerySystem querySystem = null;
    ResultSet rset = null;
    List vecArgs = new Vector(_TAM_INICIAL);
    List vecArgsList = new Vector(_TAM_INICIAL);
    List vecResults = new Vector(_TAM_INICIAL);
    List vecAux = new Vector(_TAM_INICIAL);

  Timestamp tsFecha = null;
  double dValor = 0.0;
  List vDatos = null;

    vecArgs.add(sCodGrupo);
    vecArgsList.add(vecArgs);

    try {
      String sMethodName = "CENOPE_MET_PADICC_OBTENER_POT_ACREDITADA";
      querySystem = new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(),
                                        header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
      querySystem.setConnection(header.getConn());
      querySystem.execute();
      vecResults = querySystem.getResults();

      // Returns null when the query gives no result sets, and an empty Vector when the result set
      // has no rows.
      if (vecResults.size() > 0) {

        vecAux = (Vector)vecResults.get(0);
        rset = (ResultSet)vecAux.get(1);
        vDatos = new Vector(_TAM_INICIAL);
        while (rset.next()) {
          // Copying through getTime keeps milliseconds only; any finer nanoseconds are dropped.
          tsFecha = new Timestamp(rset.getTimestamp("FECHA").getTime());
          // getDouble returns 0.0 for SQL NULL.
          dValor = rset.getDouble("VALOR");
          // The result is flat and alternates date and value: two rows give [t1, v1, t2, v2], so
          // element 2k is a Timestamp and 2k+1 a Double.
          vDatos.add(tsFecha);
          vDatos.add(new Double(dValor));
        }
        if (rset != null) {
          //.............................
          // CIERRE DEL SET.
          //.............................
          rset.close();
        }

      }

    }
    finally {
      // The ResultSet is closed only on normal completion; closeStatements always runs.
      if (querySystem != null) {
        querySystem.closeStatements();
      }
    }

    return ((Vector)vDatos);
  }
}
