package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.sap.persistence.CensapAlarmasMed;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

/*
 * <p>Title: CenSapIntPwayObtainData.java </p>
 * 
 * Esta clase implementa los métodos de negocio para obtener 
 * los límites de alarma de una medición que se envían a SAP.
 *
 */
public final class CenSapIntPwayObtainData
{
  //--------------------------------------------------------------------
  // Properties
  //--------------------------------------------------------------------
  // identifica su nodo de propiedades de objeto de negocio
  private static final String _NODE_PROPERTY = "ocen.sap.general";
  // identifica perfil de la base de datos
  private static final String _PROFILE = "dbProfileName";
  // identifica el nombre de la clase para retornos de conexiones
  private static final String _CLASS_NAME = "com.cydenex.ocen.sap.domain.CenSapIntPwayObtainData";

  //--------------------------------------------------------------------
  // Métodos públicos estáticos
  //--------------------------------------------------------------------
  /**
   * Método que recibe un arreglo con el ID de la medición que se envía
   * a SAP y devuelve los límites de alarma de los tipos 2, 1, 3 y 4
   * (null si no existen o no tienen límite).
   *
   */
  public static ArrayList setObtainDataInterface(ArrayList arrArgument)
  {
    double     ftvalue = 0;
    long       liCodTipAlarm = 0;
    long       liCodMeasure  = 0;
    Connection conn          = null;

    ArrayList arrParam = new ArrayList();
    try
    {
      conn = createConnection();

      // primero indentifico el ID de la medición
      Long loIdMedicion = (Long)arrArgument.get(0);
      // The first element must be a Long. Any other type throws ClassCastException, which the
      // catch does not handle, though the finally still returns the connection.
      liCodMeasure = loIdMedicion.longValue();
      // primera petición, tipo de alarma 2
      liCodTipAlarm = 2L;
      // The four reads share one connection and run in a fixed order, and reordering them changes
      // the positions in the result.
      CensapAlarmasMed sapAlarmasMed = CensapAlarmasMed.read(conn, liCodTipAlarm, liCodMeasure);
      if( sapAlarmasMed == null )
      {
        arrParam.add(null);
      }
      else
      {
        ftvalue = sapAlarmasMed.getLimite();
        if (sapAlarmasMed.isNullLimite() == true)
        {
          arrParam.add(null);
        }
        else
        {
          arrParam.add(new Double(ftvalue));
        }
      }

      // segunda petición, tipo de alarma 1
      liCodTipAlarm = 1L;
      sapAlarmasMed  = CensapAlarmasMed.read(conn, liCodTipAlarm, liCodMeasure);
      if( sapAlarmasMed == null )
      {
        arrParam.add(null);
      }
      else
      {
        ftvalue = sapAlarmasMed.getLimite();
        if (sapAlarmasMed.isNullLimite() == true)
        {
          arrParam.add(null);
        }
        else
        {
          arrParam.add(new Double(ftvalue));
        }
      }

      // tercera petición, tipo de alarma 3
      liCodTipAlarm = 3L;
      sapAlarmasMed  = CensapAlarmasMed.read(conn, liCodTipAlarm, liCodMeasure);
      if( sapAlarmasMed == null )
      {
        arrParam.add(null);
      }
      else
      {
        ftvalue = sapAlarmasMed.getLimite();
        if (sapAlarmasMed.isNullLimite() == true)
        {
          arrParam.add(null);
        }
        else
        {
          arrParam.add(new Double(ftvalue));
        }
      }

      // última petición, tipo de alarma 4
      liCodTipAlarm = 4L;
      sapAlarmasMed  = CensapAlarmasMed.read(conn, liCodTipAlarm, liCodMeasure);
      if( sapAlarmasMed == null )
      {
        arrParam.add(null);
      }
      else
      {
        ftvalue = sapAlarmasMed.getLimite();
        if (sapAlarmasMed.isNullLimite() == true)
        {
          arrParam.add(null);
        }
        else
        {
          arrParam.add(new Double(ftvalue));
        }
      }
    }
    catch (SQLException ex)
    {
      ex.printStackTrace();
      // The error is logged and not rethrown, so callers can tell a failure from missing limits
      // only by the list size.
      Log.getInstance().error(" Error en Interfaz SAP de Pway 60 " + ex);
    }
    finally
    {
      if (conn != null)
      {
        freeConnection(conn);
      }
    }

    // The list holds one entry per alarm type in the order 2, 1, 3, 4, so callers read by
    // position. A missing row and a null limit both give null. After an SQLException only the
    // entries added before the failure are present.
    return arrParam;
  }
  //--------------------------------------------------------------------
  // Métodos privados
  //--------------------------------------------------------------------
  /**
   * Crea una conexion a base de datos y determina el perfil que se
   * va a usar para el manejo.
   *
   * @throws SQLException
   */
  private static Connection createConnection() throws SQLException
  {
    Connection conn = null;
    // identifica the base de datos a usar
    String profileDB = Properties_helper.getPropertyFromNode(_NODE_PROPERTY, _PROFILE);
    conn = Pool.getInstance().getConnection(profileDB, _CLASS_NAME);
    // Auto-commit is off and nothing here commits, since the method only reads.
    conn.setAutoCommit(false);

    return conn;
  }
  /**
   * Libera la conexion devolviéndola al pool de conexiones
   */
  private static void freeConnection(Connection conn)
  {
    // identifica the base de datos a usar
    String profileDB = Properties_helper.getPropertyFromNode(_NODE_PROPERTY, _PROFILE);
    // The profile is read again here and must name the same pool the connection was taken from in
    // createConnection.
    Pool.getInstance().freeConnection(profileDB, _CLASS_NAME, conn);
  }
}
