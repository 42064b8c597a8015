package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpeIntAgileBatchHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

/**
 * Batch que lee el fichero Agile y escribe sus datos en BBDD.
 */
public class CenOpeIntAgileFileInputBatch
{
  //Nombre de la clase
  private static final String CLASS_NAME = CenOpeIntAgileFileInputBatch.class.getName();

  /**
   * Devuelve una representación de este objeto => ISFToString
   *@return: La clase detallada.
   */
  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * Método main
   * @param String de argumentos.
   */
   public static void main(String[] args)
   {
      // Command-line arguments are ignored.
      start();
   }

   /**
    * Método start
    * Método de nivel superior que se encarga de ejecutar el batch.
    */
   public static void start()
   {
      /** Parte de la declaración de objetos */
      CenRqHeaderData rqHeader = null;
      Connection conn = null;
      // Element 0 and element 1 are passed as the two lists to formatDataAgile, so at least two
      // entries are expected.
      List listData = null;
      List listFormatData = null;

      // The steps run in order on one connection. This method commits only after every row has
      // been written.
      try
      {
        //Mostramos mensaje de inicio
        Log.getInstance().trace("Start AgileFileInputBatch Date:" + new Date(System.currentTimeMillis()));

        // Obtenemos la conexión
        conn = CenOpeIntAgileBatchHelper.createConnection(CLASS_NAME);

        // Inicializamos la cabecera de request para captar el userCode y la instalación
        rqHeader = CenOpeIntAgileBatchHelper.getRequestHeader(conn);

        // Obtenemos los datos que extraemos del fichero
        listData = CenOpeIntAgileBatchHelper.getDataFromFileAgile(rqHeader);

        // Obtenemos los datos recogidos del fichero formateados.
        listFormatData = CenOpeIntAgileBatchHelper.formatDataAgile((List)listData.get(0), (List)listData.get(1));

        // Escribimos los datos en BBDD.
        CenOpeIntAgileBatchHelper.setDatiReadDege(listFormatData, rqHeader);

        //Commit en BBDD.
        conn.commit();
      }
      // Excepción de tipo SQL
      catch (SQLException ex)
      {
        ex.printStackTrace();
        Log.getInstance().error(" ERROR EN INTERFASE AGILE " + ex);
      }
      // Excepción recogida si algún registro ha sido modificado por otro usuario
      catch (GcgcCorruptedRegisterException ex)
      {
        ex.printStackTrace();
        Log.getInstance().error(" ERROR EN INTERFASE AGILE " + ex);
      }
      catch(Exception e)
      {
        // Every exception is logged and not rethrown, so start always returns and the end trace is
        // written.
        Log.getInstance().error(e.toString() );
        e.printStackTrace();
      }
      // Liberamos la conexión
      finally
      {
        if(conn != null)
        {
          // The connection is freed with the same class name used to create it.
          CenOpeIntAgileBatchHelper.freeConnection(conn, CLASS_NAME);
        }
      }
      Log.getInstance().trace("End AgileFileInputBatch");
   }
}
