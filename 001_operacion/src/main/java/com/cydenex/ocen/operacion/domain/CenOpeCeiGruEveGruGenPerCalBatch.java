/*
 * Command-line batch that recomputes group-event periods for a node over a date range. It accepts
 * up to four optional arguments, in this order: start date, end date, commit flag and node id.
 * Missing arguments default to the current date, the shared termo-area element id and a property
 * value. calculateDates normalises the range, and a pooled connection is opened with auto-commit
 * off. Before calculating, the batch registers an executing-calculation marker, retrying while
 * another process holds it, and starts a background timer; it then runs calculateGruEveForBatch.
 * The work is committed only when the commit flag is true and rolled back on a caught error. The
 * finally block stops the timer, clears the marker with "0" and returns the connection to the
 * pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.domain.ExecuteObjectHelper;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGruEveGruGenPerCalHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProCalHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Vector;

/**
 * <p>Title: ocen.operacion</p>
 * <p>Description: Batch para ejecutar el calculo de los tramos de los grupos.</p>
 */
public class CenOpeCeiGruEveGruGenPerCalBatch 
{
  /**
   * The first two constants are joined as "ocen.operacion.batchProcessList.CeiGruEvePerCalBatch",
   * the node whose commit_default property supplies the commit flag when no third argument is
   * given.
   */
  private static final String _PATH_ROOT_NODE = "ocen.operacion.batchProcessList";
  private static final String _CSI_BATCH_NODE = "CeiGruEvePerCalBatch";
  private static final String _COMMIT_DEFAULT_NODE = "commit_default";
  
  /**
   * Metodo Main
   */
  public static void main ( String args[] )
  {
    /** Pool de conexciones **/
    Pool          poolConexiones = null;
    /** Conexion **/
    Connection    conexion       = null;
    /** Clase que contiene datos para una peticion **/
    CenOpeRqHeaderData requestHeaderData = null;
    /** argumentos **/
    Long idNodeConnection= null;
    Boolean commitArgument = null;
    Vector<Vector<String>> vIdSecEleWithCodAgreFis = null;
    Date fecIniPerTs = null;
    Date fecFinPerTs = null;
    String strKey = null;
    CenOpeCeiServBackTimer servBackTimer = null;
    
    /** error general de ejecucion de la transaccion **/
    boolean bError=false;
    // Set by an invalid argument. The program still applies the defaults below, then returns
    // before opening any connection.
    boolean bExitProgram = false;
    
    try 
    {
	  // Control de entrada
	  // 0 argumentos. La fecha la cogemos por defecto, el commit lo cogemos de la propiedad de conf.properties y el idNode del batch
	  // 1 argumento. Nos pasan el inicializador del periodo y cogemos como final esa fecha. El commit lo cogemos de la propiedad y el idNode del batch
	  // 2 argumentos. El inicializador del periodo y el final. El commit de la propiedad y el infoNode del batch
	  // 3 argumentos. El inicializador del periodo, el final y el commit. El idNode cogido del batch
	  // 4 argumentos. El inicializador del periodo, el final, el commit y el infoNode

      if ( args.length > 4) 
      {
        // With more than four arguments the usage line is printed and main returns; finally then
        // finds no timer and no connection to release.
        System.out.println("El formato correcto es CenOpeCeiGruEveGruGenPerCalBatch  [DATE_INI(formato 'YYYY-MM-DD') [DATE_END(formato 'YYYY-MM-DD') [COMMIT(TRUE or FALSE) [ID_NODE(LONG)]]]]\n");
        return;
      }
      
	  java.util.Date datActual = new java.util.Date();
	  Calendar cCalendarIni = Calendar.getInstance();
	  cCalendarIni.setTime(datActual);
	  
	  Calendar cCalendarFin = Calendar.getInstance();
	  cCalendarFin.setTime(datActual);
	  
      // The cases deliberately fall through, so four arguments run all four branches and one
      // argument runs only case 1. A break on an invalid value stops the fall-through, which
      // leaves the earlier arguments unparsed.
      switch ( args.length )
      {
        case 4:
          idNodeConnection = Long.valueOf(args[3]);
        case 3:
          // Comparison ignores case, so "true" and "False" are both accepted; any other value sets
          // bExitProgram.
          if ( args[2].compareToIgnoreCase("TRUE") == 0 || args[2].compareToIgnoreCase("FALSE") == 0 )
            commitArgument = new Boolean(args[2].compareToIgnoreCase("TRUE") == 0);
          else 
          {
            System.out.println("El parámetro COMMIT debe ser 'TRUE' o 'FALSE'\n");
            bExitProgram = true;
            break;
          }
        case 2:
            // Only a length above 10 is rejected. Year, month and day are read from fixed
            // positions 0–4, 5–7 and 8–10, and the month is decremented because Calendar months
            // are zero-based. The time of day keeps the current time.
            if ( args[1].length() > 10 ) 
            {
              System.out.println("El formato del parámetro DATE_END debe ser 'YYYY-MM-DD'\n");
              bExitProgram = true;
              break;
            }
            else 
            {
              cCalendarFin.set(Integer.parseInt(args[1].substring(0,4)),Integer.parseInt(args[1].substring(5,7)) - 1,Integer.parseInt(args[1].substring(8,10)));
            }
    	  case 1:
    	      if ( args[0].length() > 10 ) 
    	      {
    	        System.out.println("El formato del parámetro DATE_INI debe ser 'YYYY-MM-DD'\n");
    	        bExitProgram = true;
    	        break;
    	      }
    	      else 
    	      {
    	        cCalendarIni.set(Integer.parseInt(args[0].substring(0,4)),Integer.parseInt(args[0].substring(5,7)) - 1,Integer.parseInt(args[0].substring(8,10)));
    	        // Si hay un solo argumento, entonces fecha final es igual a fecha inicial
    	        if ( args.length == 1 )
    	          cCalendarFin.set(Integer.parseInt(args[0].substring(0,4)),Integer.parseInt(args[0].substring(5,7)) - 1,Integer.parseInt(args[0].substring(8,10)));
    	      }
      }
        
      // Defaults are filled before the bExitProgram check, so they are also computed for a run
      // that is about to stop.
      if ( idNodeConnection == null )
        idNodeConnection = new Long(CenOpeShared.getOpeIdSecElemTermoArea());
      if ( commitArgument == null )
        commitArgument = new Boolean(Properties_helper.getPropertyFromNode(_PATH_ROOT_NODE + "." + _CSI_BATCH_NODE,_COMMIT_DEFAULT_NODE).compareToIgnoreCase("TRUE") == 0);

      if ( bExitProgram )
        return;
      
      Date dateIni = new Date(cCalendarIni.getTime().getTime());
      Date dateFin = new Date(cCalendarFin.getTime().getTime());
      
	  // The two calendars are overwritten here by the helper, and the timestamps and period dates
	  // below are all taken from them.
	  CenOpeCeiGruEveGruGenPerCalHelper.calculateDates(dateIni, dateFin, cCalendarIni, cCalendarFin);
	  
	  java.sql.Timestamp tsFecIni = new java.sql.Timestamp(cCalendarIni.getTime().getTime());
	  java.sql.Timestamp tsFecFin = new java.sql.Timestamp(cCalendarFin.getTime().getTime());
      
      tsFecIni.setNanos(0);
      tsFecFin.setNanos(0);

      System.out.println("---- CSI GROUP EVENT BATCH ----");
      System.out.println("CSI GROUP EVENT BATCH STARTED");
      System.out.println("---------------------------------------");
      System.out.println("DATE_INI: " + tsFecIni.toString());
      System.out.println("DATE_FIN: " + tsFecFin.toString());
      System.out.println("COMMIT: " + commitArgument.toString());
      System.out.println("ID_SECUENCIAL_ELEMENTOS: " + idNodeConnection.toString());
      System.out.println("---------------------------------------");
  
      poolConexiones = Pool.getInstance();
      conexion       = poolConexiones.getConnection("dbcenope", "com.cydenex.ocen.operacion.domain.CenOpeCeiGruEveGruGenPerCalBatch");
      // Auto-commit is off, so the marker update and the batch calculation on this connection are
      // kept or discarded together by the commit or rollback below.
      conexion.setAutoCommit(false);
        
      // Cargo la header con la conexion
      requestHeaderData = CenCeiComunHelper.getRequestHeader(conexion);
      
	  fecIniPerTs = new Date(cCalendarIni.getTime().getTime());
	  
	  // When start and end fall on the same day, month and year, both variables refer to the same
	  // Date object.
	  if ( cCalendarIni.get(Calendar.DATE) == cCalendarFin.get(Calendar.DATE) && cCalendarIni.get(Calendar.MONTH) == cCalendarFin.get(Calendar.MONTH) && cCalendarIni.get(Calendar.YEAR) == cCalendarFin.get(Calendar.YEAR) )
	    fecFinPerTs = fecIniPerTs;
	  else
	    fecFinPerTs = new Date(cCalendarFin.getTime().getTime());
	  
        
		    // Lanzamos proceso del servicio back
		    Vector<String> vElementAgreFis = new Vector<String>();
		    // The parent element is looked up at level-2 type first and then at level-1. If
		    // neither exists, the literal string "NULL" is stored. Each entry is a pair of that id
		    // and the level-3 type code.
		    Long idSecElemento = CenCeiComunHelper.getIdSecElemPadre(requestHeaderData,idNodeConnection,CenBdiShared.getCodTipoElementoNivel2());
		    if ( idSecElemento == null ) 
		      idSecElemento = CenCeiComunHelper.getIdSecElemPadre(requestHeaderData,idNodeConnection,CenBdiShared.getCodTipoElementoNivel1());
		    if ( idSecElemento == null ) 
		      vElementAgreFis.add("NULL");
		    else 
		      vElementAgreFis.add(idSecElemento + "");
		    vElementAgreFis.add(CenBdiShared.getCodTipoElementoNivel3());
		    vIdSecEleWithCodAgreFis = new Vector<Vector<String>>();
		    vIdSecEleWithCodAgreFis.add(vElementAgreFis);
		    // The key combines IP address, user name and the start time text. The same key is used
		    // to set the marker here and to clear it in finally.
		    strKey = CenOpeCeiProCalHelper.getIPAddress(requestHeaderData) + requestHeaderData.getUser().getName() + datActual.toString();
		    // Reintentamos el numero de veces configurado hasta que desactive el calculo anterior
		    for ( int i = 1; i <= CenOpeCeiServBackTimer._OPE_CEI_NUMBER_OF_RETRIES_BATCH; i++ )
		    {
		      try 
		      {
	            CenOpeCeiProCalHelper.setExecutingCalc(requestHeaderData,"1",_NOM_SERV,strKey,vIdSecEleWithCodAgreFis,fecIniPerTs,fecFinPerTs);
		      }
		      catch ( CenBusinessRuleException be ) 
		      {
		        if ( be.getCode().equals("CeiExecutionCalc") ) 
		        {
		          if ( i < CenOpeCeiServBackTimer._OPE_CEI_NUMBER_OF_RETRIES_BATCH ) 
		          {
		            requestHeaderData.getLog().warning("Unable to set CeiExecutionCalc, there is a running process. Retrying " + (CenOpeCeiServBackTimer._OPE_CEI_NUMBER_OF_RETRIES_BATCH - i) + " times more.");
		            Thread.sleep(CenCeiShared.getTimeTimer().longValue() * 1000);
		            continue;
		          }
		          else 
		          {
		            requestHeaderData.getLog().warning("Unable to set CeiExecutionCalc, there is a running process.");
		            throw be;
		          }
		        }
		        else 
		          throw be;
		      }
		      // Reached only when setExecutingCalc succeeded, which ends the retry loop.
		      break;
		    }
	        ExecuteObject executeObject = ExecuteObjectHelper.getExecuteObjectOpe(requestHeaderData);
	        // The timer is started only after the marker is set, and finally clears the marker
	        // only while this timer is alive.
	        servBackTimer = new CenOpeCeiServBackTimer(executeObject,strKey,vIdSecEleWithCodAgreFis,fecIniPerTs,fecFinPerTs);
	        servBackTimer.startTimer();
      
      CenOpeCeiGruEveGruGenPerCalHelper.calculateGruEveForBatch(requestHeaderData,idNodeConnection,tsFecIni,tsFecFin);

	  // When the flag is false and no error occurred, nothing is committed or rolled back
	  // explicitly before the connection is freed.
	  if(commitArgument.booleanValue())
	    conexion.commit();
    }
    catch(GcqsQuerySystemException e) 
    {
      e.printStackTrace();
      requestHeaderData.getLog().error(e.getMessage());      
      bError=true;
    }
    catch(InterruptedException e) 
    {
      e.printStackTrace();
      requestHeaderData.getLog().error(e.getMessage());
      bError = true;
    }
    catch(CenBusinessRuleException e) 
    {
      e.printStackTrace();
      requestHeaderData.getLog().error(e.getMessage());
      bError = true;
    }
    catch(SQLException e) 
    {
      e.printStackTrace();
      requestHeaderData.getLog().error(e.getMessage());
      bError = true;
    }
    finally
    {
      // Stopping the timer comes before resetting the marker to "0"; a failure there is only
      // logged, so rollback and connection release still run.
      if ( servBackTimer != null && servBackTimer.isAlive()) 
      {
        servBackTimer.stopTimer();
        try 
        {
          CenOpeCeiProCalHelper.setExecutingCalc(requestHeaderData,"0",_NOM_SERV,strKey,vIdSecEleWithCodAgreFis,fecIniPerTs,fecFinPerTs);
        }
        catch(CenBusinessRuleException be) 
        {
          be.printStackTrace();
          requestHeaderData.getLog().error(be.getMessage());
        }
      }
      // Si ha habido error, deshacemos la transaccion.
      if(conexion!=null)
      {
        // Rollback runs only when one of the caught exceptions set bError.
        if(bError)
        {
          try
          {
            conexion.rollback();
            requestHeaderData.getLog().trace("Rollback completed.");
          }
          catch ( java.sql.SQLException sqle) 
          {
            requestHeaderData.getLog().trace("Couldn't rollback the transaction: " + sqle.getMessage());
          }
        }
      }
      if(conexion!=null)
      {
        // The finish message is printed only when a connection was obtained, since it sits inside
        // this null check.
        poolConexiones.freeConnection("dbcenope",conexion);
        System.out.println("CSI GROUP CALCULATION PROCESSES BATCH FINISHED");
      }
    }
  }
  
  /** Nombre del servicio **/
  private static String _NOM_SERV = "CenOpeCeiGruEveGruGenPerCalBatch";
}
