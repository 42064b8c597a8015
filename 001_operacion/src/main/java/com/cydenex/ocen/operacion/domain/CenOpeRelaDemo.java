/*
 * Seeds and keeps feeding OPE and MAM test tables from SQL script files under ./ope/. main checks
 * the arguments and opens one connection per database, then startBatch finds the scripts. loadOPE
 * and loadMAM clear the earlier test rows, look up the central, foco and caseta nodes and insert
 * the initial rows. Afterwards a Timer task runs one line of each script per period, filling the
 * placeholders with node ids, negative apunte ids and random readings. At end of file the script
 * is reopened and its cycle starts again. Static fields carry the node ids, counters and open
 * readers from the setup to the timer thread.
 */
package com.cydenex.ocen.operacion.domain;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Clase que rellena de forma aleatoria algunas tablas de OPE y 
 * MAM para realizar las pruebas funcionales
 * <br/>
 * Resumiendo:
 * <br/>Inicio --> Vacia las tablas de pruebas e inserta los registros iniciales.
 * <br/>Ejecuciones periodicas --> Se ejecuta una linea de cada script:
 * <br/> i > Mam: insercion de lecturas con valores aleatorios
 * <br/> ii > Ope: insercion de apuntes
 * <br/>
 */
public class CenOpeRelaDemo
{
  /**
   * logger de la clase
   */   
  private static Log _logInstance = Log.getInstance(); 

  /**
   * Contador para generar los ID's de los apuntes insertados
   * (sustituye a CENOPE_SEQ_RELA_APUNTES.NEXTVAL)
   */ 
  private static int iIdRelaOPE = 0; 

  /**
   * Node ids: main sets the associated node and the period, loadOPE sets the central node, and
   * loadMAM sets the foco and the two casetas.
   */
  private static Long l_CTE_TIMER;
  private static Long l_CTE_NODO_ASOCIADO;
  private static Long l_CTE_NODO_CENTRAL;
  private static Long l_CTE_NODO_FOCO;
  private static Long l_CTE_NODO_CASETA1;
  private static Long l_CTE_NODO_CASETA2;
  /**
   * ID_ELEM_ARBOL values of the foco and casetas in the virtual tree, read by loadMAM as strings
   * and put into the SCRIPT_MAM1 lines as they are.
   */
  private static String s_CTE_NODO_VIRTUAL_FOCO;
  private static String s_CTE_NODO_VIRTUAL_CASETA1;
  private static String s_CTE_NODO_VIRTUAL_CASETA2;
  /**
   * Count of MAM lines run since the last reopen. It drives the out-of-hour and range flag
   * patterns in the timer task and goes back to 0 at end of file.
   */
  private static int iIdNumMAM =0;

  //Definimos los ficheros para realizar el update
  private static File  _oFileOPE;
  /**
   * Set in startBatch and then read and replaced by the timer task. Timer runs its tasks one after
   * another on a single background thread, so each reader is used by only one thread at a time
   * once scheduling starts.
   */
  private static File _oFileMAM;
  private static FileReader _frFileOPE;
  private static FileReader _frFileMAM;
  private static BufferedReader _bfReaderOPE; 
  private static BufferedReader _bfReaderMAM;

  /**
   * True once the matching script is found. They decide which initial load runs and which database
   * each tick touches.
   */
  private static boolean bOPE = false;
  private static boolean bMAM = false;

  

/**
 * Punto de entrada del batch
 * @param pArgs lista de parametros:
 * <br/>pArgs[0] = valor identificativo del nodo asociado (obligatorio)
 * <br/>pArgs[1] = Timer que indica la frecuencia en ms con la que se ejecuta el metodo
 * <br/>update (obligatorio)
 */  
  public static void main(String[] pArgs)
  {
    Pool dbPool=null;
    Connection connOPE = null;
    Connection connMAM = null;


	_logInstance.trace("BEGIN CenOpeRelaDemo");

	try 
	{      		
		// Exactly two arguments are accepted, the node id and the period; any other count only
		// logs the usage line.
		int iLength = pArgs.length;
		if (iLength==2) //recogemos ID_NODO
		{  
		  // These connections serve only the initial loads and are freed in finally once
		  // startBatch returns; the timer task gets its own connections on each tick.
		  dbPool = Pool.getInstance();
		  connOPE = dbPool.getConnection("dbcenope",new CenOpeRelaDemo().getClass().getName());
		  connMAM = dbPool.getConnection("dbcenmam",new CenOpeRelaDemo().getClass().getName());

		  switch (iLength)
		  {
			case 1: l_CTE_NODO_ASOCIADO = Long.valueOf(pArgs[0]);
			break;
			case 2: l_CTE_NODO_ASOCIADO = Long.valueOf(pArgs[0]);
			        // Period in ms for the timer. Timer.schedule rejects a period of zero or less,
			        // and startBatch catches and logs that exception.
			        l_CTE_TIMER = Long.valueOf(pArgs[1]);
			break;	  	  
			default:
		  }

		  startBatch(connOPE,connMAM);
		}
		else
		{
		  _logInstance.trace("El formato correcto es CenOpeRelaDemo  [ID_NODE(LONG) [TIME_REFRESH(ms)]]");
		}
	}
	catch(BusinessRuleException e)
	{
	  _logInstance.trace("Error: [" + e.toString() + ']');
	  return;
	}
	catch(NumberFormatException e)
	{
	  _logInstance.trace("Error: [El formato del parámetro DATE debe ser 'YYYY-MM-DD' y/o el parámetro ID_NODE debe ser de tipo Long]");
	  return;
	}
	catch(Exception e)
	{
	  _logInstance.trace("Error: [" + e.toString() + ']');
	  return;
	}   
    finally
    {
      // Runs on both the success and the error paths, returning the connections taken above to the
      // pool under the same names and owner.
      if(connOPE != null)
      {
        dbPool.freeConnection("dbcenope",new CenOpeRelaDemo().getClass().getName(),connOPE);
      }
      if(connMAM != null)
      {
        dbPool.freeConnection("dbcenmam",new CenOpeRelaDemo().getClass().getName(),connMAM);
      }   
    }

  } 
  


  /**
   * Metodo privado que crea el timer que ejecuta cada l_CTE_TIMER milisegundos un trozo de código dado
   * @param pConnOPE Conexion a BBDD. Conexion a la BBDD de OPE
   * @param pConnMAM Conexion a BBDD. Conexion a la BBDD de MAM
   */
	private static void startBatch(Connection pConnOPE,Connection pConnMAM)
	throws BusinessRuleException
	{
    // Relative path, so the scripts are looked up under the process working directory.
    String rutadir = "./ope/";        

    try
    {        
      File dir = new File(rutadir);
      _logInstance.trace("PATH: " + dir.getAbsolutePath());
      // listFiles returns null when the path is not a directory, which leaves both flags false and
      // schedules nothing.
      File[] cont = dir.listFiles();
      if (cont != null)
      {
        int MAX = cont.length;
        if (MAX != 0)
        {
          for (int i = 0; i < MAX; i++)
          {
            String file_sql = cont[i].getName();
            // Matched by suffix. If several files match, the last one listed wins and the readers
            // opened earlier are replaced. SCRIPT_MAM1.sql does not end with SCRIPT_MAM.sql, so
            // the initial MAM script is never taken as the periodic one.
            if (file_sql.endsWith("SCRIPT_APUNTES.sql"))
            {
              _oFileOPE = new File(rutadir +'/'+ file_sql);
              _frFileOPE = new FileReader(_oFileOPE);
              _bfReaderOPE = new BufferedReader(_frFileOPE);
              bOPE = true;
            }
            if (file_sql.endsWith("SCRIPT_MAM.sql"))
            {
              _oFileMAM = new File(rutadir +'/'+ file_sql);
              _frFileMAM = new FileReader(_oFileMAM);
              _bfReaderMAM = new BufferedReader(_frFileMAM);
              bMAM = true;
            }
          }
        }
      }

      // The initial loads run before the timer starts, so the central node id used in the OPE
      // lines is already set when the first tick runs.
      if (bOPE || bMAM)
      {
        if (bOPE) loadOPE(pConnOPE);
        if (bMAM) loadMAM(pConnMAM);

        // new Timer() makes a non-daemon thread, which keeps the JVM running after main returns.
        Timer tempo = new Timer();
        TimerTask tarea = new TimerTask()
        {

          // One tick runs at most one OPE line and one MAM line, each committed alone. A failing
          // statement is logged, and the next tick goes on with the next line of the file.
          public void run()
          {
            Pool dbPool=null;
            Connection connOPE = null;
            Connection connMAM = null;
            PreparedStatement psOPE = null;
            PreparedStatement psMAM = null;
            String lineaOPE = null;
            String lineaMAM = null;  
            String strDelete = null;
            double dValor = 0;
            String sP_Date = ":P_DATE";
            String sLimit = ":P_FLAG_LIMIT";
            String sRange = ":P_FLAG_RANGE";
            String sErr = "Error [";

            try     
            {     

              if (bOPE)
              {
                dbPool = Pool.getInstance();
                // Each tick takes a fresh connection from the pool and returns it in finally.
                connOPE = dbPool.getConnection("dbcenope",getClass().getName());
                // With autocommit off, the insert or cleanup is only written by the explicit
                // commit below.
                connOPE.setAutoCommit(false);

                // Obtenemos una línea SQL del fichero
                lineaOPE = _bfReaderOPE.readLine();
                // The counter is decremented before use, so successive lines get ids -1, -2, -3
                // and so on. Negative ids mark rows the cleanup DELETEs can remove.
                if (lineaOPE != null)
                {
                  //Regeneramos ID's comunes a todos los batchs            
                  iIdRelaOPE--;       

                  // Guardamos la línea en la BBDD
                  lineaOPE = replace(lineaOPE,":COD_INSTALACION",l_CTE_NODO_ASOCIADO.toString());
                  lineaOPE = replace(lineaOPE,":COD_NODO",l_CTE_NODO_CENTRAL.toString());
                  lineaOPE = replace(lineaOPE,":ID_RELA_EV_ACT","-1");
                  // Every occurrence of the sequence expression in the line is replaced by the
                  // negative counter value, e.g. -3 on the third line.
                  lineaOPE = replace(lineaOPE,"CENOPE_SEQ_RELA_APUNTES.NEXTVAL",String.valueOf(iIdRelaOPE));  //Este campo es el que realmente se mueve


                  _logInstance.trace(lineaOPE);
                  psOPE = connOPE.prepareStatement(lineaOPE);
                  psOPE.executeUpdate();
                  connOPE.commit();
                }
                // On end of file no insert runs this tick. The tick deletes the negative-id
                // apuntes, resets the counter and reopens the file so the next tick starts at its
                // first line.
                if (lineaOPE == null)
                {
                  //Fin del fichero: se vuelve a empezar
                  try
                  {

                    _frFileOPE.close();

                    //Se borran los apuntes creados durante la ejecucion
                   strDelete = "DELETE FROM CENOPE_RELA_APUNTES WHERE ID_RELA_APUNTES < 0";
                   psOPE = connOPE.prepareStatement(strDelete);
                   psOPE.execute();
                   connOPE.commit();

                   //Empezar de nuevo
                   iIdRelaOPE = 0;
                   // The new reader is left in the static field, so the next tick reads from the
                   // start of the script.
                   _frFileOPE = new FileReader (_oFileOPE);
                   _bfReaderOPE = new BufferedReader(_frFileOPE);
                  }
                  catch (IOException ex)
                  {
                    ex.printStackTrace();
                  }
                }
              }


              if (bMAM)
              {
                dbPool = Pool.getInstance();
                connMAM = dbPool.getConnection("dbcenmam",getClass().getName());
                connMAM.setAutoCommit(false);


                // Obtenemos una línea SQL del fichero
                lineaMAM = _bfReaderMAM.readLine();
                // The counter is increased before use, so the first line gets 1 and every fourth
                // line (4, 8, 12) gets the out-of-hour date.
                if (lineaMAM != null)
                {
                  iIdNumMAM++; 

                  // Math.random is in [0,1), so the reading lies in [1,101), and the same value is
                  // used for both the raw and the corrected value.
                  dValor = Math.random() * 100 + 1;
                  lineaMAM = replace(lineaMAM,":P_VALOR",String.valueOf(dValor));
                  lineaMAM = replace(lineaMAM,":P_VAL_CORRECTO",String.valueOf(dValor));

                  //Una de cada 4 medidas sale fuera de hora.
                  if (iIdNumMAM % 4 == 0)
                  {
                    // SYSDATE-0.1 is a tenth of a day earlier, 2.4 hours before now, and the limit
                    // flag 1 goes with it.
                    lineaMAM = replace(lineaMAM,sP_Date,"SYSDATE-0.1");
                    lineaMAM = replace(lineaMAM,sLimit,"1");
                  }
                  else
                  {
                    lineaMAM = replace(lineaMAM,sP_Date,"SYSDATE");
                    lineaMAM = replace(lineaMAM,sLimit,"0");
                  }

                  //Criticidad del apunte que se vaya a generar en OPE:
                  //  - pares --> 1
                  //  - multiplos de 3 --> 2
                  //  - multiplos de 5 --> 3
                  //  - resto --> 1
                  if (iIdNumMAM % 2 == 0) 
                  {
                    // Even is checked first, then 3, then 5: 2 and 6 give 1, 3 and 9 give 2, 15
                    // gives 2 because 3 is tested before 5, 25 gives 3, and 7 gives 1.
                    lineaMAM = replace(lineaMAM,sRange,"1");                  
                  }
                  else 
                  {
                    if (iIdNumMAM % 3 == 0) lineaMAM = replace(lineaMAM,sRange,"2");    
                    else                   
                    {  
                      if (iIdNumMAM % 5 == 0) lineaMAM = replace(lineaMAM,sRange,"3");
                      else lineaMAM = replace(lineaMAM,sRange,"1");
                    }
                  }

                    _logInstance.trace("lineaMAM: " + lineaMAM);

                  // The line is run as a statement with all placeholders already replaced by
                  // literal text, so no parameters are bound.
                  psMAM = connMAM.prepareStatement(lineaMAM);
                  psMAM.executeUpdate();

                  connMAM.commit();
                }
                // Unlike OPE, no MAM rows are deleted here. Only the counter and reader are reset,
                // so the flag patterns start over from 1.
                if (lineaMAM == null)
                {
                  //Fin del fichero: se vuelve a empezar
                  try
                  {

                    _frFileMAM.close();

                    //Empezar de nuevo
                    iIdNumMAM = 0;
                    _frFileMAM = new FileReader (_oFileMAM);
                    _bfReaderMAM = new BufferedReader(_frFileMAM);
                  }
                  catch (IOException ex)
                  {
                    ex.printStackTrace();
                  }
                }
              }
            }//try
            catch(SQLException e) 
            {
              _logInstance.error(sErr + e.toString() + ']');
            }
            catch(Exception e) 
            {
              _logInstance.error(sErr + e.toString() + ']');
            }
            finally
            {
              try 
              {
                // Connections are freed before their statements are closed. Closing errors are
                // only printed, so the next tick still runs.
                if(connOPE != null)
                {
                    dbPool.freeConnection("dbcenope",getClass().getName(), connOPE);
                }
                if(connMAM != null)
                {
                    dbPool.freeConnection("dbcenmam",getClass().getName(), connMAM);
                }
                if (psOPE != null) psOPE.close();     
                if (psMAM != null) psMAM.close(); 
              }
              catch (SQLException e)
              {
                e.printStackTrace();
              }   
            }
          }
        };
        // Delay 0 runs the first tick at once; later ticks follow each previous one by the given
        // period.
        tempo.schedule(tarea,0,l_CTE_TIMER.longValue());
      }
    }
    catch(Exception e)
    {
      // Exceptions from opening files, the loads or scheduling are logged and not rethrown, so
      // main's finally still frees its connections.
      _logInstance.error("Error [" + e.toString() + ']');
    }

  }



  /**
   * Metodo privado que vacia e introduce los registros iniciales en la BBDD de OPE
   * @param pConn Conexion a BBDD
   *
   */
  private static void loadOPE(Connection pConn)
  throws BusinessRuleException
  {
      String strSQL = null;

      String sError = "Error [";

      PreparedStatement ps = null;
      ResultSet rs = null;

      try     
      {

        // Oracle hierarchical query starting at the associated node. Each step takes the row whose
        // COD_FUNCIONAL equals the previous row's COD_FUNCIONAL_PADRE, so it climbs through the
        // ancestors and keeps those of type CEN.
        strSQL = "SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'CEN'"  
                      + " START WITH ID_SECUENCIAL_ELEMENTOS = " + l_CTE_NODO_ASOCIADO.toString()
                      + " CONNECT BY PRIOR " 
                      + "COD_FUNCIONAL_PADRE = COD_FUNCIONAL";


        ps = pConn.prepareStatement(strSQL);
        rs = ps.executeQuery();
        // The result of next is not checked, so the first returned row is taken as the central
        // node; with no row, getLong throws and the catch below logs it.
        rs.next();
        l_CTE_NODO_CENTRAL = new Long (rs.getLong("ID_SECUENCIAL_ELEMENTOS"));

     
        //Limpiamos las tablas de OPE y metemos datos iniciales
        //-------------------------------------------------
        strSQL = "DELETE FROM CENOPE_RELA_APUNTES WHERE ID_RELA_APUNTES < 0";
        // Both DELETEs remove only negative ids, the range used for the rows this class creates.
        ps.executeUpdate(strSQL);

        strSQL = "DELETE FROM CENOPE_RELA_EV_ACT WHERE ID_RELA_EV_ACT < 0";
        ps.executeUpdate(strSQL);


        //Se crea el registro de compensación que nos permite que se creen los eventos
        //en la tabla: ---------------------------------------------------------------
        strSQL = "INSERT INTO CENOPE_RELA_EV_ACT "
                 + "( ID_RELA_EV_ACT, COD_USUARIO_ACT, FEC_HOR_ACT, OPTIMIST_LOCK, "
                 + "COD_TIPO_APUNTE, COD_TIPO_GENERACION, DES_NOMBRE_EV_ACT, COD_INSTALACION, "
                 + "COD_NODO_ASOCIADO, DES_PLANTILLA, IND_ACTUAL_VISIBLE, NUM_OCURRENCIAS, "
                 + "ID_COMUN_FORMULA, ID_EV_ACT_REF, IND_ACTIVADO, IND_ANOMALIA, "
                 + "IND_ANOMALIA_AUTO, COD_EQUIPO_AFECTADO, IND_RELEVANTE, COD_FOR, "
                 + "VAL_OPERADOR, COD_TIPO_EV_ACT, SMS )"
                 + "VALUES (-1,99,SYSDATE,1,'EV','X','Evento Automatico',:COD_INSTALACION,:COD_INSTALACION,NULL,1,0,NULL,NULL,1,0,0,"
                 + ":COD_NODO,0,NULL,0,1,NULL)";
        // replace substitutes every occurrence, so both COD_INSTALACION slots in VALUES get the
        // associated node id.
        strSQL = replace(strSQL,":COD_INSTALACION",l_CTE_NODO_ASOCIADO.toString());
        strSQL = replace(strSQL,":COD_NODO",l_CTE_NODO_CENTRAL.toString());
        ps.executeUpdate(strSQL);

        ps.close();
        // The deletes and the compensation row with id -1 are committed together. The timer lines
        // set ID_RELA_EV_ACT to -1, pointing at this row.
        pConn.commit();

      }
      catch(SQLException e) 
      {
        _logInstance.error(sError + e.toString() + ']');
      }
      catch(Exception e) 
      {
        _logInstance.error(sError + e.toString() + ']');
      }
      finally
      {
        try 
        {
          if (ps!= null)
          {
            ps.close();	        
          }   
          if (rs!= null)
          {
            rs.close();	        
          } 
        }  
        catch (SQLException e)
        {
          e.printStackTrace();
        }
        

      }  
  }
  
    /**
   * Metodo privado que vacia e introduce los registros iniciales en la BBDD de MAM
   * @param pConn Conexion a BBDD
   *
   */

  private static void loadMAM(Connection pConn)
  throws BusinessRuleException
  {

    String rutadir = "./ope/";    
    FileReader frFile=null;
    BufferedReader bfReader=null;
    String linea=null;
    String strSQL = null;
    PreparedStatement ps = null;  
    ResultSet rs = null;
    int iNum = 0;
    double dValor = 0;
    
    String sRange = ":P_FLAG_RANGE";


    String sError = "Error [";

    try     
    {

      //Cargar parametros basicos de ficheros
      //Foco asociado al nodo central
      strSQL = "SELECT ID_ELEM_ARBOL, ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM VIR, " 
               + " CENBDE_ELEMENTOS ELEM "
               + "WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE"
               + " WHERE GLOBAL_CTE = 'MAM_id_arbol_virtual') AND "
               + "ID_ELEMENTO_PADRE = " + l_CTE_NODO_CENTRAL.toString() + " AND "
               + "VIR.ID_ELEMENTO = ELEM.ID_SECUENCIAL_ELEMENTOS AND "
               + "ELEM.COD_TIPO_ELEMENTO = "
               + "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'MAM_COD_TIPO_FOCO') "
               + "ORDER BY ID_ELEMENTO DESC";

      // Foco children of the central node in the virtual tree named by MAM_id_arbol_virtual,
      // ordered by ID_ELEMENTO descending.
      ps = pConn.prepareStatement(strSQL);
      rs =  ps.executeQuery();
      // Only the first row, the foco with the highest ID_ELEMENTO, is used.
      rs.next();
      
      l_CTE_NODO_FOCO = new Long (rs.getLong("ID_ELEMENTO"));
      s_CTE_NODO_VIRTUAL_FOCO = rs.getString("ID_ELEM_ARBOL");

      //Buscamos las casetas asociadas
      strSQL = "SELECT ID_ELEM_ARBOL, ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM VIR, " 
               + " CENBDE_ELEMENTOS ELEM "
               + "WHERE ID_ARBOL = (SELECT VALOR FROM CENBDT_GLOBAL_CTE"
               + " WHERE GLOBAL_CTE = 'MAM_id_arbol_virtual') AND "
               + "ID_ELEMENTO_PADRE = " + l_CTE_NODO_CENTRAL.toString() + " AND "
               + "VIR.ID_ELEMENTO = ELEM.ID_SECUENCIAL_ELEMENTOS AND "
               + "ELEM.COD_TIPO_ELEMENTO <> "
               + "(SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'MAM_COD_TIPO_FOCO') "
               + "ORDER BY ID_ELEMENTO DESC";

      // The same tree and parent, but every child type except the foco, also highest ID first.
      ps = pConn.prepareStatement(strSQL);
      rs =  ps.executeQuery();
      rs.next();
      l_CTE_NODO_CASETA1 = new Long (rs.getLong("ID_ELEMENTO"));
      s_CTE_NODO_VIRTUAL_CASETA1 = rs.getString("ID_ELEM_ARBOL");
      // The second row gives caseta 2; both calls assume at least two non-foco children exist.
      rs.next();
      l_CTE_NODO_CASETA2 = new Long (rs.getLong("ID_ELEMENTO"));
      s_CTE_NODO_VIRTUAL_CASETA2 = rs.getString("ID_ELEM_ARBOL");

      //Limpiamos datos anteriores
      //------------------------------------------
      strSQL = "DELETE FROM CENMAM_INSTANT_MEASUREMENTS WHERE ID_INSTANT_MEASUREMENT < 0";      
      // Test rows are again marked by negative ids, except in CENMAM_MEASURES, where they are
      // marked by ids of 1000000000 and above, and in CENBDT_TABLA, where they are marked by a
      // code starting with '-'.
      ps.executeUpdate(strSQL);

      strSQL = "DELETE FROM CENMAM_CONFIG_MEASURE_PHOTO WHERE ID_MEASURE_PHOTO < 0";
      ps.executeUpdate(strSQL);

      strSQL = "DELETE FROM CENMAM_INSTANT_MEASURES_BDM WHERE ID_INSTANT_MEASURE < 0";
      ps.executeUpdate(strSQL);

      strSQL = "DELETE FROM CENMAM_MEASURES WHERE ID_MEASURE >= 1000000000";
      ps.executeUpdate(strSQL);
 
      strSQL = "DELETE FROM CENMAM_CONFIG_NODE_PHOTO WHERE ID_NODE_PHOTO < 0";
      ps.executeUpdate(strSQL);

      strSQL = "DELETE FROM CENMAM_CONFIG_PHOTO WHERE ID_PHOTO < 0";
      ps.executeUpdate(strSQL);

      strSQL = "DELETE FROM CENMAM_CONFIG_PHOTO WHERE ID_PHOTO < 0";
      ps.executeUpdate(strSQL);

      strSQL = "DELETE FROM CENBDT_DOC_ENTIDADES_DOCUM WHERE ID_ENTIDADES_DOCUM < 0";
      ps.executeUpdate(strSQL);

      strSQL = "DELETE FROM CENBDT_DOCUMENTOS WHERE ID_DOCUM < 0";
      ps.executeUpdate(strSQL);

      strSQL = "DELETE FROM CENMAM_CONFIG_PHOTO WHERE ID_PHOTO < 0";
      ps.executeUpdate(strSQL);

      strSQL = "DELETE FROM CENBDT_TABLA WHERE substr(cod, 1, 1) = '-'";
      ps.executeUpdate(strSQL);


      // Same directory scan as startBatch, but for the initial MAM script, which is run whole
      // right away.
      File dir = new File(rutadir);
      _logInstance.trace("PATH:" + dir.getAbsolutePath());
      File[] cont = dir.listFiles();
      if (cont != null)
      {
        int MAX = cont.length;
        if (MAX != 0)
        {
          for (int i = 0; i < MAX; i++)
          {
            String file_sql = cont[i].getName();
            if (file_sql.endsWith("SCRIPT_MAM1.sql"))
            {
              File oFile = new File(rutadir +'/'+ file_sql);
              frFile = new FileReader (oFile);
              bfReader = new BufferedReader(frFile);

              while((linea=bfReader.readLine())!=null)
              {
                // Per-line counter with the same 4, 2, 3 and 5 patterns as the timer task. It is
                // separate from iIdNumMAM, so the periodic script starts its own count at 1.
                iNum++;
                linea = replace(linea,":P_NODO_CENTRAL",l_CTE_NODO_CENTRAL.toString());
                linea = replace(linea,":P_NODO_FOCO",l_CTE_NODO_FOCO.toString());
                linea = replace(linea,":P_NODO_CASETA1",l_CTE_NODO_CASETA1.toString());
                linea = replace(linea,":P_NODO_CASETA2",l_CTE_NODO_CASETA2.toString());      
                linea = replace(linea,":P_NODO_VIRTUAL_FOCO",s_CTE_NODO_VIRTUAL_FOCO);
                linea = replace(linea,":P_NODO_VIRTUAL_CASETA1",s_CTE_NODO_VIRTUAL_CASETA1);      
                linea = replace(linea,":P_NODO_VIRTUAL_CASETA2",s_CTE_NODO_VIRTUAL_CASETA2);  
                
                // One random value per line, in [1,101), written to both value placeholders.
                dValor = Math.random() * 100 + 1;
                linea = replace(linea,":P_VALOR",String.valueOf(dValor));
                linea = replace(linea,":P_VAL_CORRECTO",String.valueOf(dValor));
                //una de cada 4 lecturas fuera de hora
                if (iNum % 4 == 0) 
                {
                  // Every fourth line (iNum 4, 8, 12) gets a date 2.4 hours back and the limit
                  // flag 1.
                  linea = replace(linea,":P_DATE","SYSDATE-0.1");
                  linea = replace(linea,":P_FLAG_LIMIT","1");
                }
                else 
                {
                  linea = replace(linea,":P_DATE","SYSDATE");
                  linea = replace(linea,":P_FLAG_LIMIT","0");
                }
                if (iNum % 2 == 0) 
                {
                  // Same order as the timer: 6 gives 1, 9 gives 2, 15 gives 2, 25 gives 3, 7 gives
                  // 1.
                  linea = replace(linea,sRange,"1");                  
                }
                else 
                {
                  if (iNum % 3 == 0) linea = replace(linea,sRange,"2");    
                  else                   
                  {  
                    if (iNum % 5 == 0) linea = replace(linea,sRange,"3");
                    else linea = replace(linea,sRange,"1");
                  }
                }
                  _logInstance.trace(linea);
                // The previous statement, first the query statement and then each earlier line, is
                // closed before a new one is prepared for this line.
                ps.close();
                ps = pConn.prepareStatement(linea);
                ps.executeUpdate();
              }      
            }        
          }
        }
      }
      ps.close();
      // All deletes and script lines are committed at once. A failure before this point skips the
      // commit and is only logged.
      pConn.commit();
    }//try
    catch(SQLException e) 
    {
      _logInstance.error(sError + e.toString() + ']');
    }
    catch(Exception e) 
    {
      _logInstance.error(sError + e.toString() + ']');
    }
    finally
    {
      try 
      {
        // Releases the statement, the last result set and the script reader; the try/catch here
        // keeps a close failure from hiding the earlier log.
        if (ps != null) ps.close();
        if (rs != null) rs.close();
        if (bfReader != null) bfReader.close();
        if (frFile != null)  frFile.close();
      }
      catch (SQLException e)
      {
        e.printStackTrace();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }

  }
  
  /**
   * Literal replace of every occurrence of pattern, scanned left to right with no regular
   * expressions. For example, replace("a:Xb:X", ":X", "7") gives "a7b7". The pattern must be
   * non-empty, since an empty one would match at s again and again without moving forward.
   */
  private static String replace(String str, String pattern, String replace)
  { 
    int s = 0; 
    int e = 0; 
    StringBuffer result = new StringBuffer(); 

    // Each match copies the text between the previous match end s and this match start e, then the
    // replacement, then moves s past the pattern, so replaced text is never searched again.
    while ((e = str.indexOf(pattern, s)) >= 0) 
    { 
      result.append(str.substring(s, e)); 
      result.append(replace); 
      s = e+pattern.length(); 
    } 
    // Appends whatever follows the last match, or the whole string when the pattern is not found.
    result.append(str.substring(s));  
    return result.toString(); 
  }
   
}
